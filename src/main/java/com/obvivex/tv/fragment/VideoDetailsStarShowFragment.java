/*
 * Shows the current video's cast on the details screen: a row of star names with a profile line,
 * and a reel of the chosen star's videos. Becoming visible posts a delayed MSG_LOAD_STARS.
 * loadActors parses the actor or director list and requests star details. setStarList fills the
 * activity-wide starDetailInfoHashMap and the name row. loadStarVideos fills the reel from
 * starVideoHashMap or from a fresh request. setStarState and setReelState switch the loading,
 * content and error views and update activity.isStarLoaded and reelShown.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.SearchActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.PersonInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.task.GetVideoDetailTask;
import com.obvivex.tv.task.StarGroupDetailTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.HorizontalScrollRecommendListView;
import com.obvivex.tv.widget.HorizontalScrollStarListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoDetailsStarShowFragment extends BaseFragment {

	/**
	 * Codes for handler. This class posts MSG_FOCUS_STAR and MSG_LOAD_STARS and removes
	 * MSG_STAR_DETAIL; the other codes are not posted here.
	 */
	static final int MSG_FOCUS_REEL = 195;
	static final int MSG_FOCUS_STAR = 194;
	static final int MSG_SHOW_STAR = 193;
	static final int MSG_STAR_DETAIL = 191;
	static final int MSG_LOAD_STARS = 190;
	private int num;
	private DirectionKeyListener focusInter;
	private CustomTextView showTextView;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorTextView;

	private CustomTextView errorText;
	private CustomTextView actorBriefTextView;
	private HorizontalScrollStarListView starListView;
	HorizontalScrollRecommendListView reelListView;

	private static final int DEFAULT_PAGE_SIZE = 30;
	private ProgressBar progressBar;
	/**
	 * Reel pages cached by actor name; loadStarVideos reads the cache and onDestroy clears it.
	 */
	public HashMap<String, VideoBasePageInfo> starVideoHashMap = new HashMap<String, VideoBasePageInfo>();

	protected int starPageIndex = 0;
	protected int starPageCount = 0;
	private StarGroupDetailTask actorTask;
	protected boolean dataLoaded = false;

	VideoDetailsActivity activity;

	private ImageView focusImageView;

	VideoBasePageInfo starVideoPageInfo;
	VideoDetailInfo videoDetailInfo;

	private GetVideoDetailTask starVideoTask;
	/**
	 * Star names in parse order, appended by loadActors and given to the name row together with
	 * the detail map.
	 */
	ArrayList<String> actorNames = new ArrayList<String>();
	String currentStar;
	/** 影视列表是否已显示，换明星后是否等待重新加载 */
	boolean reelShown = false, reelReloadPending = false;

	private PersonInfo starDetailInfo;

	/**
	 * Both lists share the activity's single focus image. onCreateView calls this after initViews,
	 * because the views must already exist.
	 */
	private void bindListeners() {
		starListView.setFocusImageView(focusImageView, null);
		reelListView.setFocusImageView(focusImageView, null);
		starListView.setOnBtnFocusListener(new StarShowNameCallback(this));
		starListView.setOnBtnItemClickListener(new StarShowNameListener(this));
		starListView.setOnFocusInter(new StarShowPagerKeyListener(this));
		reelListView.setOnBtnItemClickListener(new StarShowItemCallback(this));
		reelListView.setOnFocusInter(new StarShowListKeyListener(this));
	}

	Handler handler = new StarShowHandler(this);


	/**
	 * 设置明星展示的状态
	 * 
	 * @param state
	 *            状态类型
	 */
	void setStarState(int state) {
		// States are 0 loading, 1 shown and 4 no data, and activity.isStarLoaded is true only in
		// state 1. State 0 uses INVISIBLE, which keeps the row's space; state 4 uses GONE, which
		// frees it for errorText. The method needs the views and activity set up by onCreateView.
		switch (state) {
		case 0:
			activity.isStarLoaded = false;
			progressBar.setVisibility(View.VISIBLE);
			actorBriefTextView.setVisibility(View.INVISIBLE);
			starListView.setVisibility(View.INVISIBLE);
			break;
		case 1:
			activity.isStarLoaded = true;
			progressBar.setVisibility(View.GONE);
			actorBriefTextView.setVisibility(View.VISIBLE);
			starListView.setVisibility(View.VISIBLE);
			break;
		case 4:
			activity.isStarLoaded = false;
			progressBar.setVisibility(View.GONE);
			actorBriefTextView.setVisibility(View.GONE);
			starListView.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(activity.getResources()
					.getString(R.string.no_data));
			break;
		default:
			break;
		}
	}

	/**
	 * Both branches finish the current activity after starting the next one. Any other classId,
	 * such as "7", sends the whole info to VideoDetailsActivity. A null info does nothing.
	 */
	void jumpToDetail(VideoBasePageInfo.VideoBaseInfo info) {
		if (info != null) {
			// 分类标签如果为空或者“null”则跳转到搜索页
			if (info.classId == null || "".equals(info.classId)|| "null".equals(info.classId)) {
				final Intent intent = new Intent(getActivity(),SearchActivity.class);
				intent.putExtra("search", info.title);
				startActivity(intent);
				activity.finish();
				return;
			}

			Intent intent = new Intent(getActivity(),VideoDetailsActivity.class);
			intent.putExtra("video_base_info", info);
			this.startActivity(intent);
			activity.finish();
		}
	}

	/**
	 * activity is set in onCreateView, which runs earlier in the lifecycle, so it is not
	 * null-checked here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		num = getArguments() != null ? getArguments().getInt(
				"num") : 0;
		videoDetailInfo = activity.videoDetailInfo;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View root = inflater.inflate(
				R.layout.video_details_star_show_fragment, container, false);
		activity = (VideoDetailsActivity) getActivity();
		focusImageView = activity.focusImageView;
		initViews(root);
		bindListeners();
		return root;
	}

	public static Fragment newInstance(int num, DirectionKeyListener listener) {

		final VideoDetailsStarShowFragment f = new VideoDetailsStarShowFragment();
		f.setOnFocusInter(listener);
		final Bundle bundle = new Bundle();
		bundle.putInt("num", num);
		f.setArguments(bundle);
		return f;
	}

	private void initViews(View root) {
		showTextView = (CustomTextView) root
				.findViewById(R.id.video_star_show_fragment_tv);
		loadingLayout = (RelativeLayout) root
				.findViewById(R.id.error_loading_layout);
		progressBar = (ProgressBar) root
				.findViewById(R.id.details_star_show_progress_bar);
		errorLayout = (RelativeLayout) root
				.findViewById(R.id.error_show_layout);
		errorTextView = (CustomTextView) root.findViewById(R.id.error_show_tv);

		errorText = (CustomTextView) root
				.findViewById(R.id.details_star_show_error_text);
		actorBriefTextView = (CustomTextView) root
				.findViewById(R.id.video_star_show_fragment_actor_brief);
		reelListView = (HorizontalScrollRecommendListView) root
				.findViewById(R.id.video_details_show_reel_horizontal_lv);
		reelListView.setTextVisibility(View.GONE);
		starListView = (HorizontalScrollStarListView) root
				.findViewById(R.id.video_details_star_show_horizontal_lv);
	}

	/**
	 * Shows the header text, preselects the button for actorId and posts MSG_FOCUS_STAR 600 ms
	 * later. Any pending one is removed first, so repeated calls give a single message.
	 */
	public void setListViewDefaultFocus(long actorId) {
		showTextView.setVisibility(View.VISIBLE);
		starListView.setDefaultFocusBtn(actorId);
		handler.removeMessages(MSG_FOCUS_STAR);
		handler.sendEmptyMessageDelayed(MSG_FOCUS_STAR, 600);

	}

	void loadStarVideos(final String actor) {

		// Example: the first call for "A" misses the cache, shows state 0 and requests page 1 of
		// 30 videos of this video's type for "A". A call made once the map holds "A" shows its
		// page at once.
		starVideoPageInfo = this.starVideoHashMap.get(actor);

		if (starVideoPageInfo != null) {
			reelListView.setItemList(starVideoPageInfo.videoBaseInfo);
			setReelState(1);
			// As after a fresh load (StarShowPageCallback), reelReloadPending is cleared so DOWN from the
			// pager can enter the reel.
			reelReloadPending = false;
		} else {
			setReelState(0);
			String videoType = VideoTypeCode.getVideoType(videoDetailInfo.classId);
			starVideoTask = new GetVideoDetailTask(getActivity(), videoType, "1",
					String.valueOf(DEFAULT_PAGE_SIZE), actor, new StarShowPageCallback(this, actor));
			starVideoTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	/**
	 * Uses the director list when actor is empty; the pipe is escaped because split takes a regex.
	 * For example, "A|B||C" splits into A, B, "", C, and the empty name is skipped, so actorNames
	 * gains A, B, C while "A,B,,C" goes to StarGroupDetailTask. Having no names sets state 4, and
	 * a null item does nothing.
	 */
	void loadActors(VideoDetailInfo item) {
		if (item != null) {
			String actors = item.actor;

			if (TextUtils.isEmpty(item.actor)) {
				actors = item.director;
			}
			if (item != null && !TextUtils.isEmpty(actors)) {
				final String[] names = actors.split("\\|");
				String starString = actors.replaceAll("\\|", ",");
				for (int i = 0; i < names.length; i++) {
					if (!TextUtils.isEmpty(names[i])) {
						actorNames.add(names[i]);
					}
				}
				if (actorNames.size() > 0) {
					// 获取明星信息
					actorTask = new StarGroupDetailTask(getActivity(), starString, new StarShowListCallback(this));
					actorTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
				} else {
					setStarState(4);
				}
			} else {
				setStarState(4);
			}

		}
	}


	/**
	 * Each PersonInfo is stored in the activity-wide map under its name, and a later entry with
	 * the same name replaces an earlier one. The row is then built from actorNames in parse order.
	 * A null list changes nothing.
	 */
	void setStarList(List<PersonInfo> list) {
		final int size;
		if (list != null) {
			size = list.size();
			for (int i = 0; i < size; i++) {
				PersonInfo starInfo = list.get(i);
				activity.starDetailInfoHashMap.put(starInfo.name, starInfo);
			}
			starListView.setItemList(actorNames, activity.starDetailInfoHashMap);
		}
	}

	/**
	 * Example: a profile of "  " trims to empty and "NULL" matches "null", so both show
	 * video_star_brief_nodata. "Actor bio" is shown after the 明星简介： prefix. A null info also shows
	 * the no-data text.
	 */
	void showStarBrief(PersonInfo info) {
		if (actorBriefTextView == null) {
			return;
		}
		if (info != null) {
			if (TextUtils.isEmpty(info.profile.trim()) ||"null".equalsIgnoreCase(info.profile.trim())) {
				actorBriefTextView.setText(R.string.video_star_brief_nodata);
			} else {
				actorBriefTextView.setText("明星简介：" + info.profile);
			}
		} else {
			actorBriefTextView.setText(R.string.video_star_brief_nodata);
		}
	}

	/**
	 * 显示明星简介
	 * 
	 * @param name
	 */
	void showStar(String name) {
		// An empty name, a missing activity or map, or a name without details all fall back to the
		// no-data brief.
		if (!TextUtils.isEmpty(name) && activity != null && activity.starDetailInfoHashMap != null) {
			starDetailInfo = activity.starDetailInfoHashMap.get(name);
			if (starDetailInfo != null) {
				showStarBrief(starDetailInfo);
			} else {
				showStarBrief(null);
			}
		} else {
			showStarBrief(null);
		}

	}

	/**
	 * Hides the header text, runs the activity's two-row animation with 0 and marks the pager as
	 * focused. It then reports key position 2 with this page's num to focusInter.
	 */
	final void showStarPanel() {
		showTextView.setVisibility(View.INVISIBLE);

		if (activity != null) {
			activity.animationShowTwoRow(0);
			activity.isPagerFocus = true;
		}
		if (focusInter != null) {
			focusInter.onKeyForPosition(2, num);
		}
	}

	/**
	 * 设置影视列表的状态
	 * 
	 * @param state
	 *            ：状态
	 */
	void setReelState(int state) {

		// States are 0 loading, 1 list shown, 3 network error and 4 no data; state 5 only shows a
		// short toast and leaves the views as they are. reelShown is true only after state 1.
		switch (state) {
		case 0:
			reelShown = false;
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			reelListView.setVisibility(View.GONE);
			break;
		case 1:
			reelShown = true;
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			reelListView.setVisibility(View.VISIBLE);
			break;
		case 4:
			reelShown = false;
			loadingLayout.setVisibility(View.GONE);
			reelListView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorTextView.setVisibility(View.VISIBLE);
			errorTextView.setText(activity.getResources().getString(R.string.no_data));
			break;
		case 3:
			reelShown = false;
			reelListView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorTextView.setVisibility(View.VISIBLE);
			errorTextView.setText(activity.getResources().getString(R.string.error_net));
			break;
		case 5:
			reelShown = false;
			ToastUtil.toastShort(activity, activity.getResources().getString(R.string.error_net));
			break;
		}
	}

	/**
	 * Empties the reel cache, drops a pending MSG_STAR_DETAIL, and cancels a running reel request
	 * with interruption.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (starVideoHashMap != null) {
			starVideoHashMap.clear();
		}

		if (handler != null) {
			handler.removeMessages(MSG_STAR_DETAIL);
		}
		if (starVideoTask != null && !starVideoTask.isCancelled()) {
			starVideoTask.cancel(true);
		}
		starVideoTask = null;
	}

	public void setOnFocusInter(DirectionKeyListener focusInter) {
		this.focusInter = focusInter;
	}

	/**
	 * Acts only while dataLoaded is false. If activity is set, which happens only in onCreateView
	 * and is needed by setStarState, the loading state shows at once. MSG_LOAD_STARS is then
	 * posted 300 ms later, replacing any pending one.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser && !dataLoaded) {
			if (activity != null) {
				setStarState(0);
			}
			handler.removeMessages(MSG_LOAD_STARS);
			handler.sendEmptyMessageDelayed(MSG_LOAD_STARS, 300);
		}
	}
}
