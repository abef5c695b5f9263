/*
 * Shows one page of favourite channels in a grid, taking a slice of ITEM_SIZE entries from the
 * hosting ChannelCollectActivity at this fragment's position. A click resolves the channel's
 * classify type from the 1-based index in its TvChannel. If the child channel list for that type
 * is cached in ToolUtils, it plays at once; otherwise it posts message 0 to CollectItemHandler.
 * playChannel finds the channel in the child list, starts the live player, updates the stored sort
 * and saves the last channel. Focus changes scale items up or down with one shared
 * AnimationBuilder.
 */
package com.obvivex.tv.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelCollectActivity;
import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.adapter.ChannelCollectAdapter2;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.Channel;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.entities.TvChannel;
import com.obvivex.tv.task.ChannelClassifyListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道收藏GridView item Fragment
 *
 */
@SuppressLint("HandlerLeak")
public class ChannelCollectItemFragment extends BaseFragment {
	
	private static final String TAG = ChannelCollectItemFragment.class.getSimpleName();
	/**
	 * Created in onCreate through DialogUtils, before any view exists.
	 */
	public Dialog loadingDialog;
	View rootView;
	/**
	 * Set from getActivity in onCreate, so the host must be a ChannelCollectActivity or the cast
	 * fails.
	 */
	ChannelCollectActivity activity;
	GridView gridView;
	private ChannelCollectAdapter2 adapter;
	List<Channel> channelItems;
	/**
	 * Read from the arguments in onCreate and passed with ITEM_SIZE to subDataList and
	 * getSortEntityList to choose this page's slice.
	 */
	private int position;
	/**
	 * 界面中ITEM的个数
	 */
	public static final int ITEM_SIZE = 4;

	/**
	 * Filled from the same position and size as channelItems, so entries in the two lists line up.
	 */
	List<TvChannel> sortEntities = null;

	@SuppressLint("HandlerLeak")
	private Handler handler = new CollectItemHandler(this);
	private AnimationBuilder focusAnimator;
	
	/**
	 * Each listener is built with this fragment, so the click, selection, focus and long-click
	 * handling all call back into it.
	 */
	private void setListeners() {
		gridView.setOnItemClickListener(new CollectItemClickListener(this));
		gridView.setOnItemSelectedListener(new CollectItemSelectListener(this));
		gridView.setOnFocusChangeListener(new CollectFocusListener(this));
		gridView.setOnItemLongClickListener(new CollectItemLongClickListener(this));
	}

	void playChannelEntry(Channel channel, TvChannel sort) {
		if (channel != null&&sort!=null) {
			List<ChannelClassifyInfo> classifyList = ToolUtils.channelClassifyList;
			if (classifyList != null && !classifyList.isEmpty()) {
				String type = "";
				try {
					// getChannelType is a 1-based index into channelClassifyList, so "3" reads
					// entry 2. A non-numeric or out-of-range value is swallowed and leaves type as
					// "".
					type = classifyList.get(Integer.parseInt(sort.getChannelType()) - 1).type;
				} catch (Exception e) {
				}
				// A cached child list for the type plays immediately. A miss hands the channel and
				// type to the handler as message 0, and the list is fetched from there.
				if (ToolUtils.childChannelListMap.containsKey(type)) {
					this.playChannel(channel, ToolUtils.childChannelListMap.get(type), type);
				} else {
					List<Object> params = new ArrayList<Object>();
					params.add(channel);
					params.add(type);
					Message msg = handler.obtainMessage(0);
					msg.obj = params;
					handler.sendMessage(msg);
				}
			} else {
				ToastUtil.toastShort(this.getActivity(), "该频道暂时无法播放");
			}
		} else {
			ToastUtil.toastShort(this.getActivity(), "该频道暂时无法播放");
		}
	}

	/**
	 * Searches datas linearly for a matching channelId, and id keeps that index for the player.
	 * channel.type must be non-null, since isEmpty is called on it.
	 */
	final void playChannel(Channel channel, ArrayList<ChildChannel> datas, String channelType) {
		ChildChannel currentChannel = null;
		int id = 0;
		int size;
		for (int i = 0, length = size = datas.size(); i < length; i++) {
			final ChildChannel item = datas.get(i);
			if (channel.channelId.equals(item.channelId)) {
				currentChannel = item;
				id = i;
				break;
			}
		}
		List<ChannelClassifyInfo> classifyList = ToolUtils.channelClassifyList;
		// The search starts at 1 and current defaults to 1, so entry 0 is never compared. For
		// example, with types [a, b, c], "c" gives 2, while "a" or an unknown type gives 1.
		int current = 1;
		for (int i = 1; i < classifyList.size(); i++) {
			String type = channel.type.isEmpty() ? channelType : channel.type; // 类型
			if (type.equals(classifyList.get(i).type)) {
				current = i;
				break;
			}
		}
		if (currentChannel != null) {
			// Starts playback with the whole list and the found index, then stores the classify
			// index as the channel's sort value.
			PlayerHelper.startOnLiveVideoPlayer(activity, currentChannel, true, false, datas, id);
			ChannelHelper.UpdateSort(this.activity, currentChannel, String.valueOf(current));
			// Stored as "id|name|firstM3u8|classifyIndex". It reads m3u8List.get(0), so it is only
			// stored when the list is not empty.
			if (!currentChannel.m3u8List.isEmpty()) {
				ToolUtils.setSharedPreferences(activity, "last_channel", new StringBuilder(String.valueOf(currentChannel.channelId)).append("|")
						.append(currentChannel.zh_name).append("|").append(currentChannel.m3u8List.get(0)).append("|").append(current).toString());
			}
		} else {
			ToastUtil.toastLong(this.activity, "该频道暂时无法播放！");
		}
	}

	/**
	 * The adapter is attached before the data is copied in. The two addAll calls take this page's
	 * slice of channels and their sort entities.
	 */
	private void initDatas() {
		Logger2.debug(TAG, "initDatas()");
		this.channelItems = new ArrayList<Channel>();
		sortEntities = new ArrayList<TvChannel>();
		adapter = new ChannelCollectAdapter2(this.activity);
		gridView.setAdapter(adapter);
		this.channelItems.addAll(this.activity.subDataList(this.position, ITEM_SIZE));
		sortEntities.addAll(activity.getSortEntityList(position, ITEM_SIZE));
		adapter.setData(channelItems);
	}

	private void initViews(View view) {
		Logger2.debug(TAG, "initViews()");
		gridView = (GridView) view.findViewById(R.id.application_center_item_gv);
	}

	public static ChannelCollectItemFragment newInstance(int position) {
		Logger2.debug(TAG, "newInstance()");
		ChannelCollectItemFragment fragment = new ChannelCollectItemFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("fragment.current.position", position);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Fetches the child channel list for type asynchronously. The callback is given both the type
	 * and the caller's listener.
	 */
	public void getChannelListByType(String type, ChildListListener listener) {
		ChannelClassifyListTask task = new ChannelClassifyListTask(this.getActivity(), type, 
				new CollectChildListCallback(this, type, listener));
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Logger2.debug(TAG, "onActivityCreated()");
		super.onActivityCreated(savedInstanceState);
		// The grid gets an adapter only when the host's dataList exists and is non-empty.
		// Otherwise the page stays empty.
		if (this.activity != null && this.activity.dataList != null&&this.activity.dataList.size()>0) {
			this.initDatas();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = (ChannelCollectActivity) this.getActivity();
		focusAnimator = new AnimationBuilder();
		// getArguments is non-null only for instances made through newInstance, which stores this
		// key.
		this.position = getArguments().getInt("fragment.current.position");
		this.loadingDialog = DialogUtils.showProgressBar(this.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.channel_collect_fragment, container, false);
		this.initViews(view);
		this.setListeners();
		return view;
	}

	@Override
	public void onDestroy() {
		Logger2.debug(TAG, "onDestroy()");
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		Logger2.debug(TAG, "onStart()");
		this.gridView.requestFocus();
	}

	public void setLeftFocus() {
		gridView.setSelection(-1);
	}

	/**
	 * Selects the first item of this page.
	 */
	public void setRightFocus() {
		gridView.setSelection(0);
	}
	
	@Override
	public void showLooseFocusAinimation(View view) {
		view.setBackgroundResource(R.color.transparent);
		focusAnimator.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
		view.startAnimation(focusAnimator.createAnimation());
	}

	@Override
	public void showOnFocusAnimation(View view) {
		view.setBackgroundResource(R.drawable.frame_selected);
		focusAnimator.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
		view.startAnimation(focusAnimator.createAnimation());
	}
}
