/*
 * Renders a horizontal strip of focusable cards for the playback screen, showing either
 * recommended videos or online channels, and rebuilds all children on each setItemList or
 * setOnliveItemList call. Recommend cards get click, focus and up or right key listeners; online
 * cards parse each channel's EPG string for their title and progress bar and get click, long-click
 * and focus listeners. Those listeners and the handler are built around this view and share its
 * package-visible fields, such as the focus helper, callbacks and currentEpg. startOnlinePlay
 * resolves a category index from a shared list, hands the chosen channel to the online play
 * callback and stores last-channel preferences.
 */
package com.obvivex.tv.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.common.parse.OnlineEpgParser;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.task.ChannelClassifyListTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 回看列表控件
 */
public class HorizontalPlayerBackListView extends LinearLayout {

	Context context;
	private ArrayList<VideoBasePageInfo.VideoBaseInfo> videoList;
	private ArrayList<VideoBasePageInfo.OnLineInfo> onlineList;
	private ImageView leftArrow, rightArrow;
	FocusAnimator focusHelper;
	/**
	 * Screen x and y of the anchor passed to setFocusImageView, or {0, 0} when no anchor is given.
	 */
	int[] focusLocation;
	private ProgressBar progressBar;
	com.obvivex.tv.common.popup.OnlinePlayListener onlinePlayCallback;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	boolean focusable = true;
	FocusChangeListener liveFocusListener;

	Handler handler = new PlayerBackHandler(this);
	boolean initialized = false;
	/**
	 * Overwritten for each online card during a build, so afterwards it holds the last card's EPG
	 * entry, or null if that card's EPG failed to parse.
	 */
	OnlineEpgPageInfo.OnlineEpgInfo currentEpg = null;
	int lastIndex;

	public HorizontalPlayerBackListView(Activity context) {
		super(context);
		this.context = context;
		this.videoList = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();
		this.onlineList = new ArrayList<VideoBasePageInfo.OnLineInfo>();
		this.focusHelper = new FocusAnimator();
		this.imageLoader = ImageLoaderHelper.newInstance();
		this.imageOptions = ImageLoaderHelper.configurationOption(
				R.drawable.default_vertical_image,
				R.drawable.default_vertical_image);
	}

	/**
	 * Accepts any Context, but the build methods cast it to Activity, so using this view outside
	 * an Activity fails once items are set.
	 */
	public HorizontalPlayerBackListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.videoList = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();
		this.onlineList = new ArrayList<VideoBasePageInfo.OnLineInfo>();
		this.focusHelper = new FocusAnimator();
		this.imageLoader = ImageLoaderHelper.newInstance();
		this.imageOptions = ImageLoaderHelper.configurationOption(
				R.drawable.default_vertical_image,
				R.drawable.default_vertical_image);
	}

	/**
	 * Without a progress bar set this returns early, so the strip's visibility and focusability
	 * are left as they are.
	 */
	private void showContent() {
		if (progressBar == null) {
			return;
		}
		progressBar.setVisibility(View.GONE);
		this.setVisibility(View.VISIBLE);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
	}

	/**
	 * contentType is only compared on the first card, so a null type throws NullPointerException
	 * only when the list is not empty.
	 */
	private void addRecommendItems(LinearLayout linearlayout, String contentType, boolean focusable) {
		linearlayout.removeAllViews();
		if (videoList == null) {
			return;
		}

		int size = this.videoList.size();
		for (int i = 0; i < size; i++) {
			VideoBasePageInfo.VideoBaseInfo rb = this.videoList.get(i);
			View convertView = LayoutInflater.from(this.context).inflate(
					R.layout.video_details_recommend_item, null);
			ImageView iv = (ImageView) convertView
					.findViewById(R.id.video_recommend_item_logo);
			CustomTextView tv = (CustomTextView) convertView
					.findViewById(R.id.video_recommend_item_title);
			ImageView iv1 = (ImageView) convertView
					.findViewById(R.id.video_details_rec_angle);
			String posterUrl = rb.bpic;
			int width = LayoutUtils.getGridViewItemWidth((Activity) this.context);
			int height = LayoutUtils.getGridViewItemHeight((Activity) this.context);
			// The corner badge appears only on the first card, only for type online and only when
			// built with focusable true, which the three-argument setItemList never passes.
			if (i == 0 && contentType.equals("online") && focusable) {
				iv1.setVisibility(VISIBLE);
				iv1.setImageResource(R.drawable.angle_drama_logo);
			} else {
				iv1.setVisibility(GONE);
			}
			// The poster gets the grid item size, and the title spans the same width pinned to the
			// poster's bottom.
			iv.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width,
					LayoutParams.WRAP_CONTENT);
			params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			tv.setLayoutParams(params1);
			tv.setBackgroundResource(R.color.bg_deep_back_alpha);
			tv.setText(rb.title);
			convertView.setOnFocusChangeListener(new PlayerBackFocusListener(
					this, size, i));
			// Only the last item gets the right-key listener. A view holds only one OnKeyListener,
			// so below it is chained with the up-key listener.
			if (size - 1 == i) {
				convertView.setOnKeyListener(new PlayerBackRightKeyListener(
						this));
			}

			LinearLayout.LayoutParams l_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every card but the last gets a right margin, so there is spacing between cards but
			// none after the final one.
			if (i == size - 1) {
				l_params.setMargins(0, 0, 0, 0);
			} else {
				l_params.setMargins(
						0,
						0,
						getResources().getDimensionPixelSize(
								R.dimen.mediaplayer_back_window_padding),
						0);
			}
			convertView.setLayoutParams(l_params);
			convertView.setFocusable(true);
			convertView.setFocusableInTouchMode(true);
			// Below API 11 each card gets a selector background and padding from dimensions; from
			// API 11 on, neither is applied here.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				convertView.setBackgroundResource(R.drawable.item_selector);
				convertView
						.setPadding(
								getResources()
										.getDimensionPixelSize(
												R.dimen.player_back_item_padding_left),
								getResources()
										.getDimensionPixelSize(
												R.dimen.player_back_item_padding_top),
								getResources()
										.getDimensionPixelSize(
												R.dimen.player_back_item_padding_right),
								getResources()
										.getDimensionPixelSize(
												R.dimen.player_back_item_padding_bottom));
			}
			convertView.setOnClickListener(new VideoDetailsClickListener2(this,
					rb));
			// For the last card the right-key listener runs first and the up-key listener is asked
			// only if it returns false; other cards get the up-key listener alone.
			convertView.setOnKeyListener(size - 1 == i
					? chainKeyListeners(new PlayerBackRightKeyListener(this), new PlayerBackUpKeyListener(this))
					: new PlayerBackUpKeyListener(this));
			linearlayout.addView(convertView);
			ImageLoaderHelper.loadingImage(this.imageLoader, posterUrl, iv,
					this.imageOptions, null, null);
		}
	}

	/**
	 * Short-circuit OR: second is never called once first consumes the event, and both listeners
	 * must be non-null.
	 */
	private static View.OnKeyListener chainKeyListeners(final View.OnKeyListener first,
			final View.OnKeyListener second) {
		return new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return first.onKey(v, keyCode, event) || second.onKey(v, keyCode, event);
			}
		};
	}

	private void setHorOnlineScollView(LinearLayout linearlayout) {
		linearlayout.removeAllViews();
		if (onlineList == null) {
			return;
		}
		int size = this.onlineList.size();
		for (int i = 0; i < size; i++) {
			VideoBasePageInfo.OnLineInfo rb = this.onlineList.get(i);
			View convertView = LayoutInflater.from(this.context).inflate(
					R.layout.videoplayer_back_online_item, null);
			LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.videoplayer_back_online_item_linearlayout);
			ImageView iv = (ImageView) convertView
					.findViewById(R.id.videoplayer_back_online_item_logo);
			ImageView iv1 = (ImageView) convertView
					.findViewById(R.id.videoplayer_back_online_setlogo);
			CustomTextView tv = (CustomTextView) convertView
					.findViewById(R.id.videoplayer_back_online_item_title);
			ProgressBar pb = (ProgressBar) convertView.findViewById(R.id.videoplayer_back_online_item_progress);
			String posterUrl = rb.bpic;
			int itemWidth = LayoutUtils.getGridViewItemWidth((Activity) this.context);
			int itemHeight = LayoutUtils.getGridViewItemHeight((Activity) this.context);
			iv.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
			// The title and progress block is pinned to the card bottom at a fixed height and has
			// the same width as the poster.
			int bottomHeight = context.getResources().getDimensionPixelSize(R.dimen.online_back_bottom_height);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(itemWidth,bottomHeight);
			params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ll.setLayoutParams(params1);
			// If the EPG string fails to parse or is empty, the whole block is skipped and title
			// and progress stay at the layout defaults. currentEpg is then null.
			currentEpg = null;
			try {
				OnlineEpgPageInfo info = OnlineEpgParser.parseData(rb.epgs);
				// get(0) throws on an empty EPG list, which the outer catch absorbs like a parse
				// failure; the card's tag is then not set.
				currentEpg = info.onlineEpgInfo.get(0);
				convertView.setTag(currentEpg);
				tv.setText(rb.title == null ?"" : rb.title);
				int percent = 0;
				try {
					// A non-numeric percentage such as an empty string leaves percent at 0, while
					// "45" shows 45; ProgressBar clamps the value to its range.
					percent = Integer.parseInt(currentEpg.percentage);
				}catch (Exception e) {
					e.printStackTrace();
				}
				pb.setProgress(percent);
			}catch (Exception e) {
				e.printStackTrace();
			}
			convertView.setOnFocusChangeListener(new PlayerBackLongPressFocusListener(
					this, size, i));
			// The last online card gets its own right-key listener and no up-key chaining, unlike
			// the recommend cards.
			if (size - 1 == i) {
				convertView.setOnKeyListener(new PlayerBackRightKeyAltListener(
						this));
			}
			convertView.setOnLongClickListener(new VideoDetailsLongClickListener(this, rb));
			ImageLoaderHelper.loadingImage(this.imageLoader, posterUrl, iv,
					this.imageOptions, null, null);
			// currentEpg is null when parsing failed; the set logo is then not loaded.
			if (currentEpg != null) {
				ImageLoaderHelper.loadingImage(this.imageLoader, currentEpg.icon, iv1,
						this.imageOptions, null, null);
			}

			// Card height is the grid item height minus a dimension, e.g. 300 px minus 20 px gives
			// 280 px, while the width matches the poster.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					itemWidth,
					itemHeight - context.getResources().getDimensionPixelSize(R.dimen.playnew_margin_left));
			if (i == size - 1) {
				params.setMargins(0, 0, 0, 0);
			} else {
				params.setMargins(
						0,
						0,
						getResources().getDimensionPixelSize(
								R.dimen.mediaplayer_back_window_padding),
						0);
			}
			
			convertView.setLayoutParams(params);
			convertView.setFocusable(true);
			convertView.setFocusableInTouchMode(true);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				convertView.setBackgroundResource(R.drawable.item_selector);
				convertView
						.setPadding(
								getResources()
										.getDimensionPixelSize(
												R.dimen.player_back_item_padding_left),
								getResources()
										.getDimensionPixelSize(
												R.dimen.player_back_item_padding_top),
								getResources()
										.getDimensionPixelSize(
												R.dimen.player_back_item_padding_right),
								getResources()
										.getDimensionPixelSize(
												R.dimen.player_back_item_padding_bottom));
			}
			convertView.setOnClickListener(new OnlineItemClickListener(this, rb));
			linearlayout.addView(convertView);
		}
	}


	/**
	 * 获取频道列表
	 */

	public void getChannelListByType(String type, ChildListListener back) {
		// Loads the channel list for the type on a background executor; the result goes to a
		// ChildChannelCacheCallback holding this view, the type and the caller's listener.
		new ChannelClassifyListTask(context, type,
				new ChildChannelCacheCallback(this, type, back))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);

	}
	
	/**
	 * Records the anchor's screen location and passes the selected view to the focus helper.
	 */
	public void setFocusImageView(View selectedView, View anchorView){
		if(anchorView != null){
			focusLocation = LayoutUtils.getViewLocationXY(anchorView);
		} else {
			focusLocation = new int[2];
		}
		focusHelper.setFocusView(selectedView);
	}

	/**
	 * Copies the items, treating null as an empty list, then rebuilds with the corner badge
	 * allowed and reveals the strip.
	 */
	public void setItemList(ArrayList<VideoBasePageInfo.VideoBaseInfo> items,
	                        String type) {
		this.videoList.clear();
		if (items != null) {
			this.videoList.addAll(items);
		}
		addRecommendItems(this, type, true);
		showContent();
	}
	
	/**
	 * Same as the two-argument overload, except that isfree is not read and the badge is always
	 * suppressed.
	 */
	public void setItemList(ArrayList<VideoBasePageInfo.VideoBaseInfo> items,
			String type, boolean isfree) {
		this.videoList.clear();
		if (items != null) {
			this.videoList.addAll(items);
		}
		addRecommendItems(this, type, false);
		showContent();
	}

	public void setLeftArrow(ImageView leftArrow) {
		this.leftArrow = leftArrow;
	}

	public void setOnLiveFocusListener(FocusChangeListener liveListener) {
		this.liveFocusListener = liveListener;
	}

	/**
	 * The callback is stored even when items is null, and in that case the strip is emptied.
	 */
	public void setOnliveItemList(ArrayList<VideoBasePageInfo.OnLineInfo> items,
			com.obvivex.tv.common.popup.OnlinePlayListener onlinePlayCallback) {
		this.onlineList.clear();
		this.onlinePlayCallback = onlinePlayCallback;
		if (items != null) {
			this.onlineList.addAll(items);
		}
		setHorOnlineScollView(this);
	}

	public void setProgressBar(ProgressBar progress) {
		this.progressBar = progress;
	}

	public void setRightArrow(ImageView rightArrow) {
		this.rightArrow = rightArrow;
	}

	public void startOnlinePlay(
			ChannelClassifyEpgInfo.ChildChannel cChannel,
			ArrayList<ChannelClassifyEpgInfo.ChildChannel> cList, String type) {
		// Linear search for the category whose type equals the argument; when none matches, index
		// stays 0, the same as a match at the first entry, e.g. types A, B, C with type B give
		// index 1.
		int index = 0;
		int size = ToolUtils.channelClassifyList.size();
		List<ChannelClassifyInfo> items = ToolUtils.channelClassifyList;
		for (int i = 0; i < size; i++) {
			String title = items.get(i).type;
			if (type.equals(title)) {
				index = i;
				break;
			} else {
				continue;
			}

		}
		// onlinePlayCallback must be set through setOnliveItemList first. The saved last_channel
		// string is id|name|first m3u8|index, so it is only saved when m3u8List is not empty.
		if (cChannel != null) {
			onlinePlayCallback.iOnlinePlay(cChannel, cList);
			// UpdateSort receives the zero-based category index as a string.
			ChannelHelper.UpdateSort(context, cChannel, String.valueOf(index));
			if (!cChannel.m3u8List.isEmpty()) {
				ToolUtils.setSharedPreferences(context, "last_channel",
						cChannel.channelId + "|" + cChannel.zh_name + "|"
								+ cChannel.m3u8List.get(0) + "|" + index);
			}
			// parent_index is stored one-based, so index 1 saves "2".
			ToolUtils
					.setSharedPreferences(context, "parent_index", (index + 1) + "");
		} else {
			// A null channel only shows a short toast; nothing is played or saved.
			ToastUtil
					.toastShort(context, "\u8be5\u9891\u9053\u6682\u65f6\u65e0\u6cd5\u64ad\u653e");
		}
	}

	/**
	 * Hides the left arrow on the first index and the right arrow on the last, e.g. size 5 with
	 * index 4 shows only the left arrow, and size 1 with index 0 hides both; nothing happens
	 * unless both arrows are set.
	 */
	public void updateSelect(int size, int index) {
		if (leftArrow == null || rightArrow == null) {
			return;
		}
		if (index == 0) {
			leftArrow.setVisibility(View.INVISIBLE);
		} else {
			leftArrow.setVisibility(View.VISIBLE);
		}
		if (index + 1 == size) {
			rightArrow.setVisibility(View.INVISIBLE);
		} else {
			rightArrow.setVisibility(View.VISIBLE);
		}
	}

}
