/*
 * Shows one friend's profile from the FriendInfo passed in the launching intent and, when the
 * intent marks that person as already a friend, pages their recommended videos into a five-column
 * grid. onCreate binds views, then initData reads the intent and sets up the grid, then
 * bindListeners attaches listener objects that each hold this activity and call back into its
 * package-level members. showState switches the screen between loading, grid and two error panels.
 * Recommendation pages and the add-friend request run as async tasks whose callbacks also receive
 * this activity; pageNumber and recommendPageInfo together decide whether loadNextPage fetches
 * more. While keyBlocked is set, or the top layout is visible, key input is held back.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.VideoDetailsRecommendAdapter2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FriendsPageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.AddFriendsTask;
import com.obvivex.tv.task.ChannelFriendBehavioralTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.VerticalGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 *   我的好友详情
 */
public class MyFriendDetailsActivity extends BaseActivity {
	/** 头像 **/
	private ImageView iconImage;
	/** 好友数 **/
	private CustomTextView friendCountText;
	/** 用户名 **/
	private CustomTextView nameText;
	/** id **/
	private CustomTextView idText;
	/** 邮箱 **/
	private CustomTextView emailText;
	/** 显示是否是好友 **/
	private CustomTextView isFriendText;
	/** 她的推荐 **/
	private CustomTextView recommendText;
	private CustomTextView addText;
	/** 添加好友按钮 **/
	private OnKeyDownButton addButton;
	/** 好友推荐GridView **/
	VerticalGridView gridView;
	/** 焦点图片 **/
	private ImageView focusImage;
	/** 正在加载 **/
	private RelativeLayout loadingLayout;
	/** 错误显示 **/
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	RelativeLayout topLayout,bottomLayout;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	static final int MSG_SELECT_NEXT_ROW = 301;
	static final int MSG_REDRAW_FLY = 302;
	static final int MSG_FOCUS_GRID = 303;
	static final int MSG_FOCUS_FLY = 300;
	Handler handler = new FriendDetailsFlyHandler(this);
	boolean isLoadingMore;
	int currentRow;
	VideoBasePageInfo recommendPageInfo;
	FriendsPageInfo.FriendInfo friendInfo = null;
	VideoDetailsRecommendAdapter2 adapter = null;
	private RelativeLayout.LayoutParams bottomLayoutParams;
	
	private static final int PAGE_SIZE = 30;
	/** 是否屏蔽按键 **/
	boolean keyBlocked = false,  isFriend/**是否是好友**/, 
			isFirstLoad = true;
	private int pageNumber = 0;
	protected int state = 0;
	int rowHeight = 380;
	
	/**
	 * Maps state codes to panels: 0 loading, 1 grid, 3 and 4 the error panel with different
	 * messages; any other value changes nothing. In 3 and 4 errorText becomes focusable so the
	 * D-pad still has a target while the grid is hidden, and case 1 turns that off again.
	 */
	void showState(int state) {
		switch (state) {
		case 0:// 加载
			addButton.setVisibility(View.GONE);
			addText.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			break;
		case 1: // 显示gridview
			errorLayout.setVisibility(View.GONE);
			addButton.setVisibility(View.GONE);
			addText.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorText.setFocusable(false);
			gridView.setVisibility(View.VISIBLE);
			recommendText.setVisibility(View.VISIBLE);
			break;
		case 3:	// 网络错误
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText("亲，木有好友推荐或者网络掉链子了哦~");
			gridView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorText.setFocusable(true);
			addButton.setVisibility(View.GONE);
			addText.setVisibility(View.GONE);
			break;
			
		case 4: // 没有推荐
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText("亲，木有好友推荐哦，赶紧让好友去推荐影片吧！");
			gridView.setVisibility(View.GONE);
			errorText.setFocusable(true);
			addButton.setVisibility(View.GONE);
			addText.setVisibility(View.GONE);
			break;
		}
	}
	/**
	 * 添加好友
	 **/
	void loadFriendDetail(final FriendsPageInfo.FriendInfo info){
		// The loading state also hides the add button and its text while the request runs.
		showState(0);
		// The request goes for info.id, and its result is handed to
		// FriendDetailsAddResultListener, which holds this activity.
		new AddFriendsTask(this, info.id, new FriendDetailsAddResultListener(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/** 加载头像 **/
	private void loadAvatar(String link) {
		ImageLoaderHelper.loadingImage(imageLoader, link, iconImage,imageOptions, null, null);
	}
	
	/**
	 * flag true restarts at page 1 and shows loading; flag false continues from the current page.
	 * Example: after a fresh load pageNumber goes 0 to 1, then each later call asks for 2, 3 and
	 * so on. friendInfo must be non-null because its id is read here.
	 */
	void loadRecommend(final boolean flag){
		if ( flag ){
			pageNumber = 0;
			showState(0);
		}
		pageNumber += 1;
		// Page number and size go to the task as strings, with page size 30 and type "recommend";
		// flag is passed on to FriendDetailsPageCallback.
		new ChannelFriendBehavioralTask(this, String.valueOf(pageNumber), String.valueOf(PAGE_SIZE), "recommend", 2, friendInfo.id, new FriendDetailsPageCallback(this, flag)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	private void bindViews() {
		iconImage = (ImageView)findViewById(R.id.myfriends_details_activity_icon);
		friendCountText = (CustomTextView)findViewById(R.id.myfriends_details_activity_friend_count);
		nameText = (CustomTextView)findViewById(R.id.myfriends_details_activity_name);
		idText = (CustomTextView)findViewById(R.id.myfriends_details_activity_id);
		emailText = (CustomTextView)findViewById(R.id.myfriends_details_activity_email);
		isFriendText = (CustomTextView)findViewById(R.id.myfriends_details_activity_is_friend);
		recommendText = (CustomTextView)findViewById(R.id.myfriends_details_activity_friends_recommend);
		addButton = (OnKeyDownButton)findViewById(R.id.myfriends_details_activity_add_btn);
		addText = (CustomTextView)findViewById(R.id.myfriends_details_activity_friends_add_text);
		focusImage = (ImageView)findViewById(R.id.myfriends_details_activity_focsu_image);
		gridView = (VerticalGridView)findViewById(R.id.myfriends_details_activity_gridview);
		loadingLayout = (RelativeLayout)findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout)findViewById(R.id.error_show_layout);
		errorText = (CustomTextView)findViewById(R.id.error_show_tv);
		// Leaves 60 px of bottom padding under the error message.
		errorText.setPadding(0, 0, 0, 60);
		topLayout = (RelativeLayout)findViewById(R.id.myfriends_details_activity_top_layout);
		bottomLayout = (RelativeLayout)findViewById(R.id.myfriends_details_activity_bottom_layout);
	}

	/**
	 * Asks the grid for the pixel height of heightNum rows, then lays it out full width directly
	 * below the recommend title; initData starts it at one row.
	 */
	void setGridHeight(final int heightNum){
		int gridViewHeight = gridView.getGridViewHeight(this, heightNum);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
				, gridViewHeight);
		layoutParams.addRule(RelativeLayout.BELOW, R.id.myfriends_details_activity_friends_recommend);
		gridView.setLayoutParams(layoutParams);
	}
	
	/**
	 * flag true gives the bottom layout a top margin from resources; flag false keeps the top
	 * margin at zero and anchors it below the top layout. Both reuse the single bottomLayoutParams
	 * made in initData, so a BELOW rule added once stays on later calls, and this must not run
	 * before initData.
	 */
	void setBottomMargin(boolean flag ){
		int bottomLeft = getResources().getDimensionPixelSize(R.dimen.myfriends_details_bottom_layout_margin_left);
		int left = getResources().getDimensionPixelSize(R.dimen.myfriends_details_margin_left);
		int top = 0;
		if (flag){
			top = getResources().getDimensionPixelSize(R.dimen.myfriends_details_margin_top);
		}else{
			bottomLayoutParams.addRule(RelativeLayout.BELOW, R.id.myfriends_details_activity_top_layout);
		}
		bottomLayoutParams.setMargins(bottomLeft, top, left, 0);
		bottomLayout.setLayoutParams(bottomLayoutParams);
	}
	
	
	/**
	 * Views must already be bound, because the avatar, labels and grid set up here use them.
	 */
	private void initData() {
		imageLoader = ImageLoaderHelper.newInstance();
		imageOptions = ImageLoaderHelper.configurationOption(R.drawable.default_friend_logo,R.drawable.default_friend_logo, 90);
		Intent intent = getIntent();
		// The FriendInfo extra must be present: loadAvatar reads its avatar link on the next
		// lines.
		friendInfo = (FriendsPageInfo.FriendInfo)intent.getSerializableExtra(MyFriendsActivity.FRIEND_INFO);
		// A missing extra counts as not a friend.
		isFriend = intent.getBooleanExtra(MyFriendsActivity.IS_FRIEND, false);
		loadAvatar(friendInfo.avatarImgLink);
		updateFriendState();
		fillFriendInfo();
		adapter = new VideoDetailsRecommendAdapter2(this);
		bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		setGridHeight(1); gridView.setFocusImageView(focusImage, null);
		gridView.setNumColumns(5);
		gridView.setCustomNumColumns(5);
		gridView.setIsRightOnKeyDown(false);
		gridView.setIsLeftOnKeyDown(false);
		gridView.setAdapter(adapter);
	}

	private void fillFriendInfo(){
		if(friendInfo != null){
			nameText.setText(friendInfo.username);
			idText.setText(friendInfo.userId);
			emailText.setText(friendInfo.email);
			friendCountText.setText(friendInfo.pwd);
		}
	}
	
	/**
	 * For a friend it sets the label, hides the add controls, shows the grid and starts a fresh
	 * recommendation load. Otherwise it only hides the loading panel and clears the label, so no
	 * recommendation request is made.
	 */
	final void updateFriendState(){
		if ( isFriend ){
			isFriendText.setText("已是好友");
			addButton.setVisibility(View.GONE);
			addText.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			loadRecommend(true);
		}else{
			loadingLayout.setVisibility(View.GONE);
			isFriendText.setText("");
		}
	}
	
	private void bindListeners() {
		addButton.setOnClickListener(new FriendDetailsClickListener(this));
		gridView.setOnGridViewItemSelectedListener(new FriendDetailsItemSelectedListener(this));
		gridView.setOnItemClickListener(new FriendDetailsItemClickListener(this));
		gridView.setOnScrollListener(new FriendDetailsScrollListener(this));
		gridView.setOnKeyListener(new FriendDetailsKeyListener(this));
	}
	
	/**
	 * Fetches only while no page has arrived yet or the current page is below the total, both
	 * parsed as integers. Example: current "2" and total "3" loads page 3; "3" and "3" does
	 * nothing; a non-numeric value throws NumberFormatException. isLoadingMore is set before the
	 * request goes out.
	 */
	final void loadNextPage(){
		if ( null == recommendPageInfo || (Integer.parseInt(recommendPageInfo.currentPage) < Integer.parseInt(recommendPageInfo.totalPage) )){
			isLoadingMore = true;
			loadRecommend(false);
		}
	}

	/**
	 * Does nothing when the grid is empty. It selects the first item, and if that item's view
	 * carries a MediaItemViewHolder tag, sizes the fly highlight to its logo and posts
	 * MSG_FOCUS_FLY, removing any pending one first so only one stays queued.
	 */
	protected void focusGrid() {
		if(gridView != null  &&  gridView.getCount() > 0){
			gridView.requestFocus();
			gridView.setSelection(0);
			if (gridView.getChildCount() > 0 ){
				MediaItemViewHolder holder = (MediaItemViewHolder) gridView.getChildAt(0).getTag();
				if ( null != holder){
					gridView.setFlyWidthAndHeight(holder.logo);
					handler.removeMessages(MSG_FOCUS_FLY);
					handler.sendEmptyMessage(MSG_FOCUS_FLY);
				}
			}
		}
	}
	
	/**
	 * Slides the bottom layout vertically by animationY pixels over 500 ms and keeps it at the end
	 * position; the listener receives the same distance.
	 */
	public void animationShowTwoRow(int animationY){
		Logger2.d("", "top_layout.getHeight():" + topLayout.getHeight());
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, animationY);
		ta.setDuration(500);
		ta.setFillAfter(true);
		ta.setFillEnabled(true);
		ta.setAnimationListener(new FriendDetailsAnimationListener(this, animationY));
		bottomLayout.startAnimation(ta);
	}
	
	/**
	 * While keyBlocked is set, every key event, down or up, is consumed. DPAD_UP is also consumed
	 * while the top layout is visible, so focus cannot move up into it; all other keys go to the
	 * default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if ( keyBlocked ){
			return true;
		}
		
		if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ){
			if (topLayout.getVisibility() == View.VISIBLE ) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myfriends_details_main);
		loadBackground((ImageView)this.findViewById(R.id.base_bg_iv));
		bindViews();
		initData();
		bindListeners();
		application.addActivity(this);
	}



	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Removes the activity from the application's list and clears the image loader's memory cache.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
		ImageLoaderHelper.clearMemoryCache();
	}


}
