/*
 * Drives the home screen's small preview window. It restores or picks a current channel, then
 * decides from the first LIVE entry whether to play a live channel, a vod item or a category, and
 * adds or removes the player fragment inside the window. Channel lists are taken from
 * ToolUtils.childChannelListMap when cached. Otherwise the controller posts a code to its
 * PlayerHandler, which loads the list through getChannelListByType and calls back into this class.
 * currentChannel, the liveStarted and vodStarted flags and pendingWebId are the state shared with
 * that handler and its callbacks, and a player is added only while the window frame has focus.
 */
package com.obvivex.tv.common.popup;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ChannelUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.CategoryFlags;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.entities.OnliveSource;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.fragment.HomeOnlineFragment;
import com.obvivex.tv.fragment.HomeOnlineKeyListener;
import com.obvivex.tv.fragment.PlayerNewsFragment;
import com.obvivex.tv.fragment.PlayerOnliveFragment;
import com.obvivex.tv.task.ChannelClassifyListTask;

import java.util.ArrayList;
import java.util.List;

public class SmallWindowController {
	private static final int MSG_LOAD_CHILD_LIST = 2;
	private static final int MSG_ONLINE_INFO = 5;
	private static final int MSG_PLAY_CHANNEL = 7;
	private static final int MSG_SAVED_PLAY = 0;
	/**
	 * copyChannel and initSmallWindowData change this object in place, but getOnlineInfo replaces
	 * it with the matching list element.
	 */
	ChannelClassifyEpgInfo.ChildChannel currentChannel = new ChannelClassifyEpgInfo.ChildChannel();
	/**
	 * Set when the live player fragment is added; PlayerHandler code 1 clears it and removes
	 * liveFragment.
	 */
	boolean liveStarted = false;
	Fragment liveFragment;
	ArrayList<VideoBasePageInfo.VideoBaseInfo> liveVideoList = null;
	Fragment newsFragment;
	private NewsVideoInfo newsVideoInfo = new NewsVideoInfo();
	public FrameLayout smallWindowFrameLayout = null;
	ImageView selectImageView;
	/**
	 * The vod counterpart of liveStarted, cleared by code 8, which also removes newsFragment.
	 */
	boolean vodStarted = false;
	private FrameLayout itemFrameLayout;
	HomeFragmentActivity activity;
	HomeOnlineFragment homeFragment;
	public boolean initSmallEpg;
	/**
	 * Set once playFromChannelList launches the full player; bootReceiverStartPlayer skips
	 * auto-start while it is true.
	 */
	public boolean isStartVideoPlayer = false;

	public int currentParenIndex = 0;
	String lastChannelTag;
	/**
	 * The web id whose list PlayerHandler code 6 loads.
	 */
	String pendingWebId = "";
	/**
	 * Category position used by bootReceiverStartPlayer; it defaults to "2" and is replaced by a
	 * non-empty saved parent_index.
	 */
	String parentIndex = "2";
	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
	 * constructs this controller.
	 */
	Handler playerHandler = new PlayerHandler(this);

	/**
	 * Views and listeners are bound at once, so v must contain the frame, select image and item
	 * frame ids.
	 */
	public SmallWindowController(HomeFragmentActivity activity, HomeOnlineFragment f, View v, HomeOnlineKeyListener l) {
		this.activity = activity;
		this.homeFragment = f;
		initViews(v, l);
	}

	private void startNewsPlayer() {
		// Without focus, the vod player is not added. Instead the highlight is cleared and code 8
		// is posted, replacing any pending one, to remove a running vod fragment.
		if (this.smallWindowFrameLayout.isFocused()) {
			this.vodStarted = true;
			this.activity.getIntent().putExtra("isNews", true);
			this.activity.getIntent().putExtra("isFromLauncher", true);
			this.activity.getIntent().putExtra("channel", this.newsVideoInfo);
			FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
			// A transaction that has just begun holds no operations, so the add goes ahead here.
			if (ft.isEmpty()) {
				ft.add(R.id.relative_online, this.newsFragment, "videoPlayer");
				ft.addToBackStack(null);
				// commitAllowingStateLoss lets the add run even after the activity has saved its
				// state, though the change may then be lost on restore.
				ft.commitAllowingStateLoss();
			}
		} else {
			this.selectImageView.setSelected(false);
			this.playerHandler.removeMessages(8);
			this.playerHandler.sendEmptyMessage(8);
		}
	}

	private void initViews(View v, HomeOnlineKeyListener l) {
		this.smallWindowFrameLayout = ((FrameLayout) v.findViewById(R.id.frame_online));
		this.selectImageView = ((ImageView) v.findViewById(R.id.home_online_select_imageview));
		this.itemFrameLayout = ((FrameLayout) v.findViewById(R.id.home_online_frame_item0));
		initPlayers(l);
	}

	/**
	 * Fields are copied into the existing object rather than replacing it; the m3u8List reference
	 * is shared with the source, not cloned.
	 */
	void copyChannel(ChannelClassifyEpgInfo.ChildChannel ch) {
		this.currentChannel.channelId = ch.channelId;

		this.currentChannel.city = ch.city;
		this.currentChannel.en_name = ch.en_name;
		this.currentChannel.icon = ch.icon;
		this.currentChannel.m3u8 = ch.m3u8;
		this.currentChannel.m3u8Json = ch.m3u8Json;
		this.currentChannel.m3u8List = ch.m3u8List;
		this.currentChannel.title = ch.title;
		this.currentChannel.zh_name = ch.zh_name;
	}

	private void initPlayers(HomeOnlineKeyListener l) {
		// Any exception is swallowed. If the map lookup throws, both fragments stay null. If the
		// LIVE list is null or empty, the fragments are created but newsVideoInfo gets no url. The
		// frame listeners below are set either way.
		try {
			this.liveVideoList = ToolUtils.mSpecialImageVideoInfo.specialHashMap.get(CategoryFlags.LIVE_FLAG);
			this.liveFragment = PlayerOnliveFragment.newInstance(true);
			this.newsFragment = PlayerNewsFragment.newInstance(true);
			String str = this.liveVideoList.get(0).id;
			NewsVideoInfo ni = this.newsVideoInfo;
			// The news item's url is the id of the first LIVE entry.
			ni.url = str;
			ni = this.newsVideoInfo;
			ni.title = "未知";
		} catch (Exception e) {
		}
		this.smallWindowFrameLayout.setOnKeyListener(l);
		this.smallWindowFrameLayout.setOnFocusChangeListener(new ChannelFocusListener2(this));
		this.smallWindowFrameLayout.setOnClickListener(new SmallWindowClickListener(this));
	}

	/**
	 * Picks the start path from the type of the first LIVE entry. For "live" with both webId and
	 * id set, it looks up that exact channel. Otherwise it uses the category in tag. When the list
	 * is empty or its first entry is null, nothing happens.
	 */
	void playChannelByType(String tag) {
		if ((this.liveVideoList != null) && (this.liveVideoList.size() > 0) && (this.liveVideoList.get(0) != null)) {
			String type = this.liveVideoList.get(0).type;
			if ("live".equals(type)) {
				String webId = this.liveVideoList.get(0).webId;
				String id = this.liveVideoList.get(0).id;
				// Only an empty webId or id falls back to the category path; a null one fails both
				// tests and goes to the exact lookup.
				if (("".equals(webId)) || ("".equals(id)))
					getFocusOnlineData(this.liveFragment, tag);
				else
					getFocusOnlineDataSpec(this.liveFragment, webId, tag, id);
			} else if ("vod".equals(type)) {
				startNewsPlayer();
			} else {
				getFocusOnlineData(this.liveFragment, tag);
			}
		}
	}

	void playFromChannelList(ArrayList<ChannelClassifyEpgInfo.ChildChannel> channelList, String channelType) {
		int parentPosition;
		try {
			// Saved positions are one-based on top of the helper's value, so a returned "2" is
			// stored as 3.
			parentPosition = 1 + Integer.parseInt(ChannelUtils.getParentChannelPosition(channelType));
		} catch (Exception e) {
			// If the position is missing or not a number, the window is re-enabled and 0 is saved
			// as the position.
			this.smallWindowFrameLayout.setEnabled(true);
			parentPosition = 0;
		}
		int pp = 0;
		// pp is the index of currentChannel's id in the list, or 0 if it is absent;
		// currentChannel.channelId must not be null, since equals is called on it.
		for (int i = 0; i < channelList.size(); i++) {
			if (this.currentChannel.channelId.equals(channelList.get(i).channelId)) {
				pp = i;
				break;
			}
		}

		// The small-window live fragment is removed before the full player starts.
		stopPlay(this.liveFragment);
		this.isStartVideoPlayer = true;
		PlayerHelper.startOnLiveVideoPlayer(this.activity, this.currentChannel, true, false, channelList, pp);
		ChannelHelper.UpdateSort(this.activity, this.currentChannel, String.valueOf(parentPosition));
		// This is stored as "channelId|zh_name|firstM3u8|parentPosition", which
		// initSmallWindowData splits back apart. It is only stored when m3u8List is not empty.
		if (!this.currentChannel.m3u8List.isEmpty())
			ToolUtils.setSharedPreferences(this.activity, "last_channel", this.currentChannel.channelId + "|" + this.currentChannel.zh_name + "|" + this.currentChannel.m3u8List.get(0)
					+ "|" + parentPosition);
		// parent_index is written even when last_channel is not, and bootReceiverStartPlayer reads
		// it back on the next start.
		ToolUtils.setSharedPreferences(this.activity, "parent_index", String.valueOf(parentPosition));
	}

	final void loadChildChannels(String channelType) {
		// The list played is always the one for the first LIVE entry's web id; channelType is only
		// carried along as the message's second element.
		String webId = ToolUtils.mSpecialImageVideoInfo.specialHashMap.get(CategoryFlags.LIVE_FLAG).get(0).webId;
		try {
			if (ToolUtils.childChannelListMap.containsKey(webId)) {
				// Passing webId as the channel type makes playFromChannelList look up that web
				// id's parent position.
				playFromChannelList(ToolUtils.childChannelListMap.get(webId), webId);
			} else {
				// On a cache miss, code 2 is posted with the list [webId, channelType], and its
				// callback calls playFromChannelList with channelType once the list loads.
				this.playerHandler.removeMessages(2);
				List list = new ArrayList<String>();
				list.add(webId);
				list.add(channelType);
				Message msg = this.playerHandler.obtainMessage(2);
				msg.obj = list;
				this.playerHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			this.smallWindowFrameLayout.setEnabled(true);
			e.printStackTrace();
		}
	}

	public void bootReceiverStartPlayer() {
		String pres_channel = ToolUtils.getSharedPreferences(this.activity, "parent_index");
		String auto_startUp = ToolUtils.getSharedPreferences(this.activity, "video.auto_startUp");
		String auto_startUp_player = ToolUtils.getSharedPreferences(this.activity, "video.auto_startUp.player");
		String default_home_page = ToolUtils.getSharedPreferences(this.activity, "video.default.home.page");
		if ((pres_channel != null) && (!"".equals(pres_channel)))
			this.parentIndex = pres_channel;
		// Auto-start needs default home page "1", auto_startUp "0", a non-empty player setting,
		// and no full player already started.
		if ((default_home_page != null) && (!"".equals(default_home_page)) && (!this.isStartVideoPlayer) && (default_home_page.equals("1")) && (!TextUtils.isEmpty(auto_startUp)) && ("0".equals(auto_startUp)) && (auto_startUp_player != null) && (!"".equals(auto_startUp_player))) {
			getOnlineInfo(this.parentIndex);
			// The navigation focus image is hidden once playback is requested.
			this.activity.mNavFocImageView.setVisibility(View.GONE);
		}
	}

	public void getChannelListByType(String url, ChildListListener l) {
		if ((this.activity != null) && (this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing()))
			this.activity.loadingDialog.dismiss();
		// The load runs on ToolUtils.FULL_TASK_EXECUTOR; ChildChannelLoadCallback gets the url and
		// the listener and handles the result.
		new ChannelClassifyListTask(this.activity, url, new ChildChannelLoadCallback(this, url, l)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public void getChannelListByType1() {
		// Reloads the list whose url is the frame's tag, which initSmallWindowData sets to a
		// parent position string.
		String url = (String) this.smallWindowFrameLayout.getTag();
		new ChannelClassifyListTask(this.activity, url, new ChildChannelCacheCallback(this, url)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public ChannelClassifyEpgInfo.ChildChannel getChildChannel(OnlineEpgPageInfo epgInfo, List<ChannelClassifyEpgInfo.ChildChannel> childList) {
		ChannelClassifyEpgInfo.ChildChannel childChannel = null;
		// Returns null for null input, an EPG page with no entries, or no channel whose en_name
		// equals the first EPG entry's englishName.
		if ((epgInfo == null) || (epgInfo.onlineEpgInfo.size() <= 0) || (childList == null))
			return childChannel;
		// Only the first EPG entry is matched against the list.
		OnlineEpgPageInfo.OnlineEpgInfo epg = epgInfo.onlineEpgInfo.get(0);
		for (int i = 0; i < childList.size(); i++)
			if (epg.englishName.equals(childList.get(i).en_name)) {
				childChannel = childList.get(i);
				break;
			}
		return childChannel;
	}

	public void getFocusOnlineData(Fragment f, String parentIndex) {
		try {
			// parentIndex is one-based, so "3" selects channelClassifyList index 2, and that
			// category's type is the cache key. A non-numeric or out-of-range index is swallowed
			// and nothing plays.
			int index = Integer.parseInt(parentIndex) - 1;
			ChannelClassifyInfo ce = ToolUtils.channelClassifyList.get(index);
			String str = ce.type;
			if (ToolUtils.childChannelListMap.containsKey(str)) {
				ArrayList<ChannelClassifyEpgInfo.ChildChannel> childList = ToolUtils.childChannelListMap.get(str);
				startPlayFocus(f, this.currentChannel, childList);
			} else {
				// On a miss, code 4 loads the SATELLITE list, whatever the category type was.
				this.playerHandler.removeMessages(4);
				Message msg = this.playerHandler.obtainMessage(4);
				msg.obj = f;
				this.playerHandler.sendMessage(msg);
			}
		} catch (Exception e) {
		}
	}

	public void getFocusOnlineDataSpec(Fragment f, String type, String parentIndex, String id) {
		// type is the LIVE entry's web id and id is its channel id; a cached list without that id
		// falls back to the category path.
		if (ToolUtils.childChannelListMap.containsKey(type)) {
			ArrayList<ChannelClassifyEpgInfo.ChildChannel> childList = ToolUtils.childChannelListMap.get(type);
			ChannelClassifyEpgInfo.ChildChannel matched = null;
			for (int i = 0; i < childList.size(); i++) {
				if (id.equals(childList.get(i).channelId)) {
					matched = childList.get(i);
					break;
				}
			}
			if (matched != null) {
				startPlayFocus(f, matched, childList);
			} else {
				getFocusOnlineData(f, parentIndex);
			}
		} else {
			// On a miss, the web id is stored for code 6, and any pending code 4 is dropped so
			// that only the exact lookup runs.
			this.pendingWebId = type;
			this.playerHandler.removeMessages(4);
			this.playerHandler.removeMessages(6);
			Message msg = this.playerHandler.obtainMessage(6);
			msg.obj = f;
			this.playerHandler.sendMessage(msg);
		}

	}

	public void getOnlineInfo(String parentIndex) {
		if (ToolUtils.mSpecialImageVideoInfo != null) {
			ArrayList<VideoBasePageInfo.VideoBaseInfo> liveList = ToolUtils.mSpecialImageVideoInfo.specialHashMap.get(CategoryFlags.LIVE_FLAG);
			if ((liveList != null) && (liveList.size() > 0)) {
				String type = liveList.get(0).type;
				if ("live".equals(type)) {
					String webId = liveList.get(0).webId;
					String id = liveList.get(0).id;
					// A list not cached yet (at boot the home has loaded only its own types) is loaded first.
					if (!ToolUtils.childChannelListMap.containsKey(webId)) {
						// The listener reruns this method with the same parentIndex once the load
						// completes.
						getChannelListByType(webId, list -> getOnlineInfo(parentIndex));
					} else {
						ArrayList<ChannelClassifyEpgInfo.ChildChannel> channelList = ToolUtils.childChannelListMap.get(webId);
						// A match replaces currentChannel with the list's own object; without a
						// match the previous currentChannel stays.
						for (int i = 0; i < channelList.size(); i++)
							if (id.equals(channelList.get(i).channelId)) {
								this.currentChannel = channelList.get(i);
								break;
							}
						if (this.currentChannel != null)
							playFromChannelList(channelList, webId);
						else
							getFocusOnlineData(this.liveFragment, parentIndex);
					}
				} else if ("vod".equals(type)) {
					// vod items go straight to the floating player with newsVideoInfo, without the
					// focus check.
					PlayerHelper.startFloatVideoPlayer1(this.activity, this.newsVideoInfo, false, true);
				} else {
					// Any other type plays from the first LIVE entry's web-id list through
					// loadChildChannels.
					loadChildChannels(parentIndex);
				}
			}
		}
	}

	public void getOnliveEPGClassify() {
		this.activity.getChannelClassify();
	}

	public void initSmallWindowData() {
		String ch = ToolUtils.getSharedPreferences(this.activity, "last_channel");
		ArrayList<OnliveSource> sourceList;
		if (!TextUtils.isEmpty(ch)) {
			// saved as "channelId|zh_name|m3u8|parentIndex"
			String[] parts = ch.split("\\|");
			if ((parts != null) && (parts.length > 0) && (parts.length > 0))
				this.currentChannel.channelId = parts[0];
			if ((parts != null) && (parts.length > 1) && (parts.length > 1))
				this.currentChannel.zh_name = parts[1];
			if ((parts != null) && (parts.length > 2) && (parts.length > 2))
				this.currentChannel.m3u8 = parts[2];
			// A saved entry with fewer than four parts keeps parent position "3".
			String tag = "3";
			if ((parts != null) && (parts.length > 3) && (parts.length > 3))
				tag = parts[3];
			this.smallWindowFrameLayout.setTag(tag);
			// Each "|"-separated url becomes one OnliveSource; a value read from the saved entry
			// is a single url, because the entry was already split on "|".
			String[] m3u8Uris = this.currentChannel.m3u8.split("\\|");
			sourceList = new ArrayList<OnliveSource>();
			for (int i = 0; i < m3u8Uris.length; i++) {
				OnliveSource channelSource = new OnliveSource();
				channelSource.setM3u8Uri(m3u8Uris[i]);
				sourceList.add(channelSource);
			}
			this.currentChannel.m3u8List = sourceList;
		} else {
			// With no saved channel and no categories loaded, nothing is set and auto-start is not
			// tried.
			if ((ToolUtils.channelClassifyList == null) || (ToolUtils.channelClassifyList.size() == 0)) {
				return;
			}
			if (ToolUtils.childChannelListMap.containsKey("SATELLITE")) {
				ArrayList<ChannelClassifyEpgInfo.ChildChannel> satelliteList = ToolUtils.childChannelListMap.get("SATELLITE");
				// The cached SATELLITE list's third channel becomes the default channel.
				copyChannel(satelliteList.get(2));
			} else {
				this.playerHandler.removeMessages(3);
				// Otherwise code 3 runs after 200 ms and loads SATELLITE to make the same copy.
				this.playerHandler.sendEmptyMessageDelayed(3, 200L);
			}
			this.smallWindowFrameLayout.setTag("3");
			// Position "3" is saved so that auto-start and the next start use it.
			ToolUtils.setSharedPreferences(this.activity, "parent_index", "3");
		}
		// Runs on both paths except the early return, so auto-start is checked after the channel
		// is restored.
		bootReceiverStartPlayer();
	}

	public void refreshUI(boolean isRefresh) {
		// Nothing reloads until categories exist and isRefresh is true.
		if ((ToolUtils.channelClassifyList == null) || (ToolUtils.channelClassifyList.isEmpty()))
			return;
		if (!isRefresh)
			return;
		initSmallWindowData();
	}

	public void startPlayFocus(Fragment f, ChannelClassifyEpgInfo.ChildChannel c, ArrayList<ChannelClassifyEpgInfo.ChildChannel> childList) {
		// The live fragment is added only while the frame has focus; the intent extras carry the
		// channel, its list and its index in that list.
		if (this.smallWindowFrameLayout.isFocused()) {
			int position = StringUtils2.getChildIndex(c, childList);
			this.liveStarted = true;
			this.activity.getIntent().putExtra("isOnLive", true);
			this.activity.getIntent().putExtra("isFromLauncher", true);
			this.activity.getIntent().putExtra("channel", c);
			this.activity.getIntent().putExtra("channel_list", childList);
			this.activity.getIntent().putExtra("position", position);
			FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
			if (ft.isEmpty()) {
				ft.add(R.id.relative_online, f, "videoPlayer");
				ft.addToBackStack(null);
				ft.commitAllowingStateLoss();
			}
		} else {
			// Losing focus clears the highlight, drops pending codes 0, 2 and 4, and posts code 1,
			// which stops a started live player and re-enables the frame.
			this.selectImageView.setSelected(false);
			this.playerHandler.removeMessages(0);
			this.playerHandler.removeMessages(2);
			this.playerHandler.removeMessages(4);
			this.playerHandler.sendEmptyMessage(1);
		}
	}

	public void startPlaySpec(Fragment f, ArrayList<ChannelClassifyEpgInfo.ChildChannel> childList) {
		// If the LIVE entry cannot be read, id stays empty.
		String id = "";
		try {
			ArrayList<VideoBasePageInfo.VideoBaseInfo> liveList = ToolUtils.mSpecialImageVideoInfo.specialHashMap.get(CategoryFlags.LIVE_FLAG);
			id = liveList.get(0).id;
		} catch (Exception e) {
		}
		ChannelClassifyEpgInfo.ChildChannel matched = null;
		for (int i = 0; i < childList.size(); i++) {
			if (id.equals(childList.get(i).channelId)) {
				matched = childList.get(i);
				break;
			}
		}
		// When no channel matches, nothing happens: no player is added and no stop code is posted.
		if (matched != null)
			if (this.smallWindowFrameLayout.isFocused()) {
				int position = StringUtils2.getChildIndex(matched, childList);
				this.liveStarted = true;
				this.activity.getIntent().putExtra("isOnLive", true);
				this.activity.getIntent().putExtra("isFromLauncher", true);
				this.activity.getIntent().putExtra("channel", matched);
				this.activity.getIntent().putExtra("channel_list", childList);
				this.activity.getIntent().putExtra("position", position);
				FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
				if (ft.isEmpty()) {
					ft.add(R.id.relative_online, f, "videoPlayer");
					ft.addToBackStack(null);
					ft.commitAllowingStateLoss();
				}
			} else {
				this.selectImageView.setSelected(false);
				this.playerHandler.removeMessages(0);
				this.playerHandler.removeMessages(2);
				this.playerHandler.removeMessages(4);
				// Code 6 is dropped too, since this path is reached through it.
				this.playerHandler.removeMessages(6);
				this.playerHandler.sendEmptyMessage(1);
			}

	}

	@SuppressLint({"NewApi"})
	public void stopPlay(Fragment f) {
		// Skipped once the activity is flagged as destroyed; the removal is added to the back
		// stack.
		if (!this.activity.isDestory) {
			FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
			ft.remove(f);
			ft.addToBackStack(null);
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * The same removal as stopPlay, used by code 8 for the news fragment.
	 */
	public void stopVodPlay(Fragment f) {
		if (!this.activity.isDestory) {
			FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
			ft.remove(f);
			ft.addToBackStack(null);
			ft.commitAllowingStateLoss();
		}
	}

}
