/*
 * A popup listing live channels on the left and the selected channel's program schedule on the
 * right. The constructor finds both lists, wires listeners and prefetches child channel lists into
 * ToolUtils.childChannelListMap. Either show overload creates the adapters and fills
 * channelGroups. After that the listener classes read and write the popup's package-private state:
 * selectedIndex, epgFocused, loadPending and selectedParentIndex. Selecting a channel maps its
 * English name to a cached child channel; for an uncached category, a handler message starts an
 * asynchronous fetch whose callback starts playback. startPlayer saves the category index to
 * shared preferences and dismisses the popup.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.AppointmentOnliveActivity;
import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.adapter.ChannelEpgAdapter;
import com.obvivex.tv.adapter.EpgAppointmentAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.entities.CurrentChannelEpg;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.ChannelClassifyListTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 频道和节目单
 */
public class EpgChannelPopup extends PopupWindow {
	/**
	 * Intent extra names; EpgItemClickListener2 writes the same strings as literals.
	 */
	private static final String CHANNEL_TYPE_KEY = "epg_channeltype";
	private static final String CHILD_CHANNEL_KEY = "epg_childchannel";
	private static final String SHOW_INFO_KEY = "epg_showinfo";
	/**
	 * Message code that ChannelMessageHandler2 switches on; selectChannel sends it with a category
	 * type in obj.
	 */
	static final int LOAD_CHANNEL_MSG = 1000;
	private View anchorView;
	Activity activity;
	ChannelEpgAdapter channelAdapter = null; // 频道适配器
	EpgAppointmentAdapter epgAdapter = null; // 节目单适配器
	/**
	 * Program schedules keyed by English channel name; the second show overload swaps in the
	 * caller's map object itself.
	 */
	HashMap<String, List<ShowInfo>> epgCache = new HashMap<String, List<ShowInfo>>();
	ListView channelListView = null; // 频道
	ListView appointmentListView = null; // 节目单
	/**
	 * Channel groups in row order; positions from the channel ListView index straight into this
	 * list.
	 */
	List<CurrentChannelEpg> channelGroups = new ArrayList<CurrentChannelEpg>();
	/**
	 * Group last passed to selectChannel; ChildListCallback2 compares its englishName with each
	 * fetched child channel.
	 */
	CurrentChannelEpg selectedGroup = null;
	/**
	 * Row of the last selected channel, written by ChannelSelectedListener2 and read when focus
	 * returns, when an appointment ends and when a program is opened.
	 */
	int selectedIndex = 0;
	/**
	 * True while focus is in the program list; EpgSelectedListener moves the highlight only then.
	 */
	boolean epgFocused = false;
	/**
	 * Set by ChildListCallback2 just before playback; while true, selectChannel stops sending load
	 * messages for uncached categories.
	 */
	boolean loadPending = false;
	VideoBaseInfo videoBaseInfo;
	/**
	 * The no-argument Handler constructor binds it to the looper of the thread constructing the
	 * popup.
	 */
	private Handler handler = new ChannelMessageHandler2( this );
	/**
	 * Category index of the last child channel found by findChildChannel; stays -1 until one is
	 * found and is sent as the channel type extra.
	 */
	int selectedParentIndex = -1;

	public EpgChannelPopup(Activity activity, View view, int width, int height) {
		super(view, width, height);
		this.activity = activity;
		this.anchorView = view;
		// initViews needs anchorView; both bind methods need the ListViews it looks up, so this
		// order is required. Adapters are created only later, in show.
		initViews();
		bindListeners();

		// bind epg item lister
		bindAppointmentListeners();

		// 加载频道列表数据
		loadChannelLists();
	}

	/**
	 * Leaves activity, anchorView and both lists null; show and the listeners dereference them, so
	 * only the other constructor yields a usable popup.
	 */
	public EpgChannelPopup(Context context) {
		super(context);
	}

	/**
	 * 将在线预约实体转换为点播实体
	 * 
	 * @param onlineEpgInfo
	 * @return
	 */
	private VideoBaseInfo toVideoBaseInfo(OnlineEpgInfo onlineEpgInfo) {
		VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
		videoBaseInfo.bpic = onlineEpgInfo.bpic;
		videoBaseInfo.classId = onlineEpgInfo.classId;
		videoBaseInfo.desc = onlineEpgInfo.desc;
		videoBaseInfo.imageLink = onlineEpgInfo.imageLink;
		videoBaseInfo.lpic = onlineEpgInfo.lpic;
		videoBaseInfo.mpic = onlineEpgInfo.mpic;
		videoBaseInfo.title = onlineEpgInfo.title;
		videoBaseInfo.videoId = onlineEpgInfo.videoId;
		// id is filled from videoId too, so both fields carry the same value.
		videoBaseInfo.id = onlineEpgInfo.videoId;
		return videoBaseInfo;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Both lists are looked up inside the popup's own content view, not in the activity.
		channelListView = (ListView) anchorView.findViewById(R.id.video_details_zhibo_popupwindow_listview);
		appointmentListView = (ListView) anchorView.findViewById(R.id.video_details_zhibo_popupwindow_yuyue_listview);

	}

	/**
	 * 绑定节目单数据单击事件（播放、预约等）
	 */
	private void bindAppointmentListeners() {

		// The three appointment callbacks after these two lines are registered through static
		// setters on AppointmentOnliveActivity rather than on an instance.
		appointmentListView.setOnItemSelectedListener(new EpgSelectedListener(this));
		appointmentListView.setOnItemClickListener(new EpgItemClickListener2(this));

		// 预约成功
		AppointmentOnliveActivity.setOnAppointmentSucListener(new AppointmentSuccessListener2(this));

		// 取消预约成功
		AppointmentOnliveActivity.setOnCancelAppointmentSucListener(new AppointmentCancelListener2(this));

		// 取消预约的内容结束
		AppointmentOnliveActivity.setOnAppointmentEndListener(new AppointmentEndListener(this));

		appointmentListView.setOnKeyListener(new ChannelBackKeyListener(this));

	}

	/**
	 * 频道列表数据绑定单击、滑动等事件
	 */
	private void bindListeners() {
		// 频道列表单击事件
		channelListView.setOnItemClickListener(new ChannelItemClickListener2(this));
		// 频道列表滑动监听
		channelListView.setOnScrollListener(new ChannelScrollListener(this));
		// 频道列表按键跳转到节目单
        channelListView.setOnKeyListener( new EpgForwardKeyListener(this));

		// 频道选中事件
		channelListView.setOnItemSelectedListener(new ChannelSelectedListener2(this));
	}

	/**
	 * 加载频道列表 子频道联网接口
	 * 
	 */
	private void loadChannelLists() {
		// Index 0 of channelClassifyList is skipped here, in findChildChannel and in
		// selectChannel; only later entries are treated as categories with child lists.
		final List<ChannelClassifyInfo> channelClassifyList = ToolUtils.channelClassifyList;
		for (int i = 1; i < channelClassifyList.size(); i++) {
			// 获取子频道的参数
			final String type = channelClassifyList.get(i).type;
			if (!ToolUtils.childChannelListMap.containsKey(type)) {
				// A null listener means the result only fills the cache and nothing is played.
				getChannelListByType(type, null);
			}
		}
	}

	/**
	 * 初始化频道和节目单列表适配器
	 */
	private void initAdapters() {
		// Runs on every show, so each show builds new adapters and attaches them in place of the
		// previous ones.
		channelAdapter = new ChannelEpgAdapter(activity);
		epgAdapter = new EpgAppointmentAdapter(activity);

		channelListView.setAdapter(channelAdapter);
		appointmentListView.setAdapter(epgAdapter);
	}

	/**
	 * 加载子频道信息(异步)
	 * @param type
     * @param listener
     */
	public void getChannelListByType(final String type, ChildListListener listener) {

		// The task runs on ToolUtils.FULL_TASK_EXECUTOR; its result reaches
		// ChildChannelRequestCallback, which caches it and then calls listener.
		new ChannelClassifyListTask(activity, type,
				new ChildChannelRequestCallback(this, type, listener))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 展示预约频道浮层
	 * @param videoBaseInfo 资源
	 * @param onlineEpgPageInfo
     */
	public void show( VideoBaseInfo videoBaseInfo, OnlineEpgPageInfo onlineEpgPageInfo ) {
		try {
			initAdapters();
			this.setFocusable(true);
			this.setBackgroundDrawable( new PaintDrawable( activity.getResources().getColor( R.color.bg_back_alpha ) ) );
			this.setAnimationStyle(R.style.PopupwindowAnimBottom);
			// The popup sits at the bottom of the activity's video_details_fragment view; an
			// exception in setup or parsing ends show without being rethrown.
			this.showAtLocation( (View) activity.findViewById( R.id.video_details_fragment ), Gravity.BOTTOM, 0, 0 );

			parseChannelList(onlineEpgPageInfo);
		} catch (Exception e) {
		}
	}

	/**
	 * 解析频道和节目单列表
	 *
	 * @param onlineEpgPageInfo
	 *            在线预约数据
	 */
	private void parseChannelList(OnlineEpgPageInfo onlineEpgPageInfo) {
		// Integer.parseInt throws NumberFormatException for a non-numeric totalrecords; show
		// catches it, so the new channel adapter is left without items.
		final List<OnlineEpgInfo> onlineEpgInfos = onlineEpgPageInfo.onlineEpgInfo;
		// The loop bound comes from totalrecords, capped at the number of entries in the list.
		final int shows = Math.min(Integer.parseInt(onlineEpgPageInfo.totalrecords), onlineEpgInfos.size());
		channelGroups.clear();
		for (int i = 0; i < shows; i++) {

			final String chinese = onlineEpgInfos.get(i).chaneseName;
			boolean showNow = false;
			boolean equal = false;

			// Skips any entry whose channel name already appeared earlier, so each name forms one
			// group, built at its first occurrence.
			for (int j = 0; j < i; j++) {
				// 若存在相同频道则过滤
				if (onlineEpgInfos.get(i).chaneseName.equals(onlineEpgInfos.get(j).chaneseName)) {
					equal = true;
					break;
				}
			}

			if (!equal) {
				final CurrentChannelEpg tcgroup = new CurrentChannelEpg();
				// Scanning from i onward gathers every entry for this name; earlier indices cannot
				// match because i is the first occurrence. For names A, B, A, group A holds
				// entries 0 and 2, B holds entry 1, and index 2 is skipped.
				for (int x = i; x < onlineEpgInfos.size(); x++) {
					final OnlineEpgInfo show = onlineEpgInfos.get(x);
					// 按频道名称分组
					if (chinese.equals(onlineEpgInfos.get(x).chaneseName) && null != show) {
						// Header fields are overwritten on every match, so the last matching entry
						// supplies englishName and intervalTime.
						tcgroup.chaneseName = show.chaneseName;
						tcgroup.englishName = show.englishName;
						tcgroup.intervalTime = show.intervalTime;
						tcgroup.systemTime = onlineEpgPageInfo.systemTime;
						tcgroup.epgList.add(show);
					}
				}

				// 过滤预约无当前时间的节目单的频道
				for (int j = 0; j < tcgroup.epgList.size(); j++) {
					// Comparing from the constant side makes a null now count as false.
					if ("true".equals(tcgroup.epgList.get(j).now)) {
						showNow = true;
					}
				}

				// Only channels with a program marked as airing now are listed.
				if (showNow) {
					channelGroups.add(tcgroup);
				}
			}
		}

		// channelGroups is cleared before the loop, so each call to show lists only its own groups.
		channelAdapter.setItem(channelGroups);
	}

	/**
	 * 在线节目实体转换为节目信息实体
	 * @param onlineEpgInfo 在线节目实体
	 * @return
     */
	final ShowInfo toShowInfo( OnlineEpgInfo onlineEpgInfo ) {
		// Field-by-field copy used by EpgItemClickListener2 to send the clicked program as an
		// intent extra.
		final ShowInfo epgInfo = new ShowInfo();
		epgInfo.startTime = onlineEpgInfo.startTime;
		epgInfo.endTime = onlineEpgInfo.endTime;
		epgInfo.percentage = onlineEpgInfo.percentage;

		epgInfo.englishName = onlineEpgInfo.englishName;
		epgInfo.chaneseName = onlineEpgInfo.chaneseName;
		epgInfo.intervalTime = onlineEpgInfo.intervalTime;
		epgInfo.imageLink = onlineEpgInfo.imageLink;

		epgInfo.lpic = onlineEpgInfo.lpic;
		epgInfo.bpic = onlineEpgInfo.bpic;
		epgInfo.mpic = onlineEpgInfo.mpic;
		epgInfo.title = onlineEpgInfo.title;
		epgInfo.classId = onlineEpgInfo.classId;
		epgInfo.videoId = onlineEpgInfo.videoId;

		epgInfo.director = onlineEpgInfo.director;
		epgInfo.actor = onlineEpgInfo.actor;
		epgInfo.desc = onlineEpgInfo.desc;

		epgInfo.now = onlineEpgInfo.now;
		epgInfo.next = onlineEpgInfo.next;

		return epgInfo;
	}

	// 正式的数据结构
	public void show(final VideoBaseInfo videoBaseInfo,
			final List<CurrentChannelEpg> channels, final HashMap<String, List<ShowInfo>> epgCache) {

		// Adapters are rebuilt and the popup shown before any data is set; the channel adapter
		// receives the caller's list while channelGroups holds its own list of the same elements.
		try {
			initAdapters();
			this.setFocusable(true);
			this.setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.bg_back_alpha)));
			this.setAnimationStyle(R.style.PopupwindowAnimBottom);
			this.showAtLocation((View) activity.findViewById(R.id.video_details_fragment),
					Gravity.BOTTOM, 0, 0);

			// 填充数据
			channelGroups.clear();
			channelGroups.addAll(channels);
			this.videoBaseInfo = videoBaseInfo;
			// The field now refers to the caller's map object, so later lookups see its contents
			// as they stand then.
			this.epgCache = epgCache;
			channelAdapter.setItem(channels);
		} catch (Exception e) {
		}
	}

	/**
	 * 根据频道的英文名称查询子频道的详细信息
	 * @param en_name 频道英文名
	 * @return ChildChannel
     */
	final ChildChannel findChildChannel( final String en_name ) {
		// Returns null when no cached category lists a child with this English name.
		ChildChannel channel = null;
		final List <ChannelClassifyInfo> list = ToolUtils.channelClassifyList;
		for (int i = 1; i < list.size(); i++) {
			final String parent = list.get( i ).type; // 获得父频道Id
			// 查询该父频道下的子频道信息是否存在
			if (ToolUtils.childChannelListMap.containsKey( parent )) {
				final ArrayList<ChildChannel> childChannelList = ToolUtils.childChannelListMap.get( parent );
				// 根据频道的英文名称进行比较，若存在则读取该子频道的信息
				for (int j = 0; j < childChannelList.size(); j++) {
					if( en_name.equals( childChannelList.get( j ).en_name ) ) {
						channel = childChannelList.get( j );
						selectedParentIndex = i;
						// break leaves only the inner loop; the outer loop goes on, so a later
						// category with the same name overwrites channel and selectedParentIndex.
						break;
					}
				}
			} else {
				// The fetch is asynchronous, so an uncached category cannot add to this call's
				// result.
				getChannelListByType( parent, null );
			}

		}
		return channel;
	}

	/**
	 * 选中频道
	 * @param position 下标
     */
	void selectChannel(final int position) {
		// Throws IndexOutOfBoundsException if position is outside channelGroups.
		selectedGroup = channelGroups.get(position);
		final List <ChannelClassifyInfo> channelClassifyInfos = ToolUtils.channelClassifyList;
		outter: for (int i = 1; i < channelClassifyInfos.size(); i++) {
			final String parent = channelClassifyInfos.get( i ).type; // 获得父频道Id
			// 查询该父频道下的子频道信息是否存在
			if (ToolUtils.childChannelListMap.containsKey( parent )) {
				final ArrayList<ChildChannel> childChannelList = ToolUtils.childChannelListMap.get( parent );
				for (int j = 0; j < childChannelList.size(); j++) {
					final ChildChannel channel = childChannelList.get( j );
					if (selectedGroup.englishName.equals( channel.en_name )) {
						final ChildChannel selected = childChannelList.get( j );
						// 开始播放节目
                        startPlayer( i + 1, j, selected, childChannelList );
						// Stops at the first cached match; startPlayer has already dismissed the
						// popup.
						break outter;
					}
				}
			} else {
				// 若缓存中的频道数据不存在，则发送消息更新频道缓存
				if( loadPending ) {
					// Once ChildListCallback2 has started playback, no further load requests are
					// sent.
					return;
				}
				// One message per uncached category, and the scan goes on, so a later cached
				// category that holds the channel still starts playback at once. With categories
				// all, news and sports, news uncached and the channel at index 3 in sports, a load
				// message goes out for news and startPlayer(3, 3, ...) runs.
				final Message msg = handler.obtainMessage( LOAD_CHANNEL_MSG );
				msg.obj = channelClassifyInfos.get( i ).type;
				handler.sendMessage( msg );
			}
		}
	}

    /**
     * 播放节目单
     * @param parentType 频道类型
     * @param childType 子频道类型
     * @param channel 频道
     * @param childClist 子频道列表
     */
	final void startPlayer( int parentType, int childType, ChildChannel channel, ArrayList<ChildChannel> childClist ) {
        // 记录父频道的index，预约成功后再次进入播放列表需要展示
		ToolUtils.setSharedPreferences( activity, "parent_index", String.valueOf( parentType ) );
        // 播放节目
		PlayerHelper.startOnLiveVideoPlayer( activity, channel, true, false, childClist, childType );
		// Dismissal follows the player launch; the saved parent_index is the category position
		// plus one, as the callers compute it.
		dismiss();
	}

    /**
     * 展示选中频道的节目单
     * @param position
     * @param showInfos
     */
	final void showEpgList( int position, List<ShowInfo> showInfos ) {
		// showInfos is null when epgCache has no entry for the channel; it is passed unchanged to
		// ToolUtils.getCurrentEPGShowInfo to pick the current program.
		ShowInfo current = ToolUtils.getCurrentEPGShowInfo( showInfos, System.currentTimeMillis() );
        // 设置中文频道名称
		epgAdapter.setZhChannel( channelGroups.get(position).chaneseName );
        final List<OnlineEpgInfo> temp = channelGroups.get( position ).epgList;
        // Lists of more than four programs are cut to start at the program airing now: with 7
        // entries and now at index 2, rows 2 to 6 are shown. Four or fewer are shown whole.
        if( temp.size() > 4 ) {
            int now = 0;                        // 正在播放的节目index
            for (int i = 0; i < temp.size(); i++) {
                if( "true".equals( temp.get( i ).now ) ) {
                    now = i;            // 若正在播放的节目不为空，则获取index；否则默认为0；
                    break;
                }
            }
            // subList is a view backed by the group's epgList, not a separate list.
            final List<OnlineEpgInfo> list = temp.subList( now, temp.size() );  // 取正在播放及之后的节目数据展示
            epgAdapter.setDatas( list, current );								// 绑定节目数据
        } else {
            epgAdapter.setDatas( temp, current );								// 绑定节目数据
        }
    }
}
