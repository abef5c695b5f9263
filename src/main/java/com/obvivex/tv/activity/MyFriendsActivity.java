/*
 * Lists the user's friends in a five-column grid, loaded page by page, and offers an edit mode for
 * deleting friends. onCreate binds views, sets up the grid and listener objects, then posts
 * MSG_LOAD_FRIENDS to MyFriendsHandler 400 ms later. The handler, listeners and task callbacks all
 * receive this activity and call back into its package-level methods. pageNumber and
 * friendsPageInfo decide what loadNextPage fetches. The delete button puts the adapter into delete
 * mode and swaps in the confirm button; BACK or the confirm button leaves that mode. When an
 * activity started with REQUEST_CODE returns RESULT_OK, the list reloads after 500 ms.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.FriendsGridAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.FriendsPageInfo;
import com.obvivex.tv.task.AsyncDelFriendsTask;
import com.obvivex.tv.task.FriendsTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.VerticalGridView;

/**
 * 好友主界面
 */
public class MyFriendsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * onActivityResult reloads only for this request code together with RESULT_OK.
	 */
	public static final int REQUEST_CODE = 1016;
	static final int MSG_FRIENDS_LOADED = 211;

	static final int MSG_LOAD_FRIENDS = 212;
	static final int MSG_SHOW_FLY = 213;
	static final int MSG_SELECT_FIRST_FRIEND = 214;
	private static final int PAGE_SIZE = 30;
	/**
	 * Extra keys shared with MyFriendDetailsActivity, which reads the FriendInfo and the friend
	 * flag under them.
	 */
	public static String FRIEND_INFO = "friend_info";
	public static String IS_FRIEND = "is_friend";

	protected OnKeyDownButton deleteConfirmButton;
	protected OnKeyDownButton deleteButton;
	protected RelativeLayout editLayout;

	VerticalGridView gridView;
	private ImageView topIcon;
	private CustomTextView topTitle;
	private CustomTextView topRightText;
	private ImageView focusImage;
	ImageView arrowImage;

	/** 加载 **/
	private RelativeLayout loadingLayout;
	/** 加载失败显示 **/
	private RelativeLayout errorLayout;
	private CustomTextView errorText;

	FriendsPageInfo friendsPageInfo;
	FriendsGridAdapter friendsAdapter;
	boolean isLoadingMore;
	int currentRow;

	public String myFriendsMapKey = "my_friends", mostAttentionMapKey = "most_attention",
			newAddMapKey = "new_add", queryMapKey = "query";
	private boolean isDestroyed = false;
	private int pageNumber = 0;

	Handler handler = new MyFriendsHandler(this);

	/**
	 * Position that restoreSelection tries to select again.
	 */
	int savedPosition = 0;
	boolean firstLoadFocused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myfriends_main);
		loadBackground((ImageView) this.findViewById(R.id.base_bg_iv));
		bindViews();
		initData();
		bindListeners();
		application.addActivity(this);
		if (handler != null) {
			handler.sendEmptyMessageDelayed(MSG_LOAD_FRIENDS, 400);
		}
	}

	/**
	 * 0 hides the grid, its fly highlight and the arrow behind the loading panel; 1 shows the
	 * grid; 5 shows the grid as well, now empty, with a short toast. Other codes change nothing.
	 */
	void showState(int state) {
		switch (state) {
			case 0:// 加载
				errorLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.GONE);
				gridView.setEffectFlyVisible(View.GONE);
				arrowImage.setVisibility(View.GONE);
				break;
			case 1: // 显示gridview
				errorLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.GONE);
				errorText.setFocusable(false);
				gridView.setVisibility(View.VISIBLE);
				break;
			case 5: // 没有好友
				errorLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.GONE);
				errorText.setFocusable(false);
				gridView.setVisibility(View.VISIBLE);
				ToastUtil.toastShort(this, "暂时没有好友哦！");
				break;
		}
	}

	/** 更新删除按钮的显示 **/
	final void setDeleteButtonsVisibility(int deleteVisibility, int confirmVisibility) {
		deleteButton.setVisibility(deleteVisibility);
		deleteConfirmButton.setVisibility(confirmVisibility);
	}

	/** 删除好友 **/
	void openFriendDetail(FriendsPageInfo.FriendInfo info) {
		// The loading panel covers the grid while the delete task runs for info.id;
		// DeleteFriendResultCallback gets the result.
		showState(0);
		new AsyncDelFriendsTask(this, info.id, new DeleteFriendResultCallback(this))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);

	}

	/** 设置删除按钮可获取焦点 **/
	void setDeleteButtonFocusable(boolean flag) {
		// Focusability is set for both key and touch mode so the button stays out of D-pad
		// navigation until re-enabled.
		if (deleteButton != null) {
			deleteButton.setFocusable(flag);
			deleteButton.setFocusableInTouchMode(flag);
		}

	}

	/** 绑定views **/
	private void bindViews() {
		gridView = (VerticalGridView) findViewById(R.id.myfriends_main_gridview);
		focusImage = (ImageView) findViewById(R.id.myfriends_main_focus_image);
		arrowImage = (ImageView) findViewById(R.id.arrow_image);
		topIcon = (ImageView) findViewById(R.id.top_icon_iv);
		topTitle = (CustomTextView) findViewById(R.id.top_title_tv);
		topRightText = (CustomTextView) findViewById(R.id.top_right_tv);
		loadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) findViewById(R.id.error_show_tv);
		deleteConfirmButton = (OnKeyDownButton) findViewById(R.id.top_del_cpl_btn);
		// Pressing left on the confirm button keeps focus on it.
		deleteConfirmButton.setNextFocusLeftId(R.id.top_del_cpl_btn);
		deleteConfirmButton.setNextFocusDownId(R.id.channel_feature_gridview);
		deleteButton = (OnKeyDownButton) findViewById(R.id.top_del_btn);
		setDeleteButtonFocusable(false);
	}

	/** 设置完成按钮可获取焦点 **/
	final void setDeleteConfirmFocusable(boolean flag) {
		if (deleteConfirmButton != null) {
			deleteConfirmButton.setFocusable(flag);
			deleteConfirmButton.setFocusableInTouchMode(flag);
		}
	}

	private void initData() {
		topIcon.setImageResource(R.drawable.the_my_friends);
		topTitle.setText(R.string.user_friends);
		gridView.setIsViewLocation(true);
		gridView.setNumColumns(5);
		gridView.setCustomNumColumns(5);
		// Integer division runs before the multiply, so two thirds rounds down early: a dimension
		// of 200 px gives 200/3 = 66, then 132, not 133.
		int topMargin = getResources().getDimensionPixelSize(R.dimen.myfriends_gridview_margin_top) / 3 * 2;
		int leftMargin = getResources().getDimensionPixelSize(R.dimen.myfriends_gridview_margin_left) / 3 * 2;
		gridView.setGridViewRelHeightAndMoveInstanceMyFriends(this, topMargin, leftMargin, R.id.myfriends_main_top);
		gridView.setFocusImageView(focusImage, null);
		gridView.setIsRightOnKeyDown(false);
		gridView.setIsLeftOnKeyDown(false);
		friendsAdapter = new FriendsGridAdapter(this, true);
		gridView.setAdapter(friendsAdapter);
	}

	/**
	 * 加载好友列表
	 */
	final void loadFriends(final boolean flag) {
		if (flag) {
			pageNumber = 0;
			friendsPageInfo = null;
			showState(0);
		}
		pageNumber += 1;
	
		new FriendsTask(this, String.valueOf(pageNumber), String.valueOf(PAGE_SIZE),  new MyFriendsPageCallback(this, flag))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	private void bindListeners() {
		deleteConfirmButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		gridView.setOnScrollListener(new MyFriendsScrollListener(this));
		gridView.setOnGridViewItemSelectedListener(new MyFriendsItemSelectedListener(this));
		gridView.setOnFocusChangeListener(new MyFriendsFocusListener(this));
		gridView.setOnItemClickListener(new MyFriendsItemClickListener(this));
		gridView.setOnNavFocusListener(0, new MyFriendsGridCallback(this));
	}

	/** 恢复选中位置 **/
	final void restoreSelection() {
		if (gridView.getCount() > savedPosition) {
			gridView.setSelection(savedPosition);
		} else {
			if (gridView.getCount() > savedPosition - 1) {
				gridView.setSelection(savedPosition - 1);
			} else
				gridView.setSelection(0);
		}
		setDeleteConfirmFocusable(true);
	}

	/** 退出编辑模式 **/
	private void exitEditMode() {
		// Hides the per-item delete buttons, redraws the grid, then swaps the confirm button back
		// to the delete button.
		friendsAdapter.setDelButtonVisible(false);
		friendsAdapter.notifyDataSetChanged();
		deleteConfirmButton.setVisibility(View.GONE);
		deleteButton.setVisibility(View.VISIBLE);
	}

	final void resetList() {
		// Empties the adapter, hides both buttons and blanks the counter through initCount(0, 0),
		// then shows state 5 with its toast.
		friendsAdapter.setData(null);
		friendsAdapter.setDelButtonVisible(false);
		setDeleteButtonsVisibility(View.GONE, View.GONE);
		initCount(0, 0);
		friendsAdapter.notifyDataSetChanged();
		showState(5);
	}

	final void loadNextPage() {
		// Same paging rule as the details screen: fetches while no page info exists or currentPage
		// is below totalPage, both parsed as integers.
		if (friendsPageInfo == null
				|| (Integer.parseInt(friendsPageInfo.currentPage) < Integer.parseInt(friendsPageInfo.totalPage))) {
			isLoadingMore = true;
			loadFriends(false);
		}
	}

	/**
	 * Sizes the fly highlight to the first visible child, if there is one.
	 */
	protected void focusFirstItem() {
		if (gridView.getChildCount() > 0) {
			View view = gridView.getChildAt(0);
			if (view != null) {
				gridView.setFlyWidthAndHeight(view);
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// BACK on key-down while the confirm button is visible leaves edit mode and consumes the
		// event; otherwise finish() is called and the event still goes on to the default dispatch.
		// Key-up events always pass through.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) &&  (event.getKeyCode() == KeyEvent.KEYCODE_BACK) ) {
			if (deleteConfirmButton.getVisibility() == View.VISIBLE) {
				exitEditMode();
				return true;
			}else{
				finish();
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * The total used is the larger of the grid's item count and totalVideoCount, and the text
	 * shows selectedPosition over total minus one. Example: selected 3 with total 12 shows "3/11";
	 * a total of 1 or less leaves the text empty.
	 */
	public void initCount(int selectedPosition, int totalVideoCount) {
		int total = gridView.getCount();
		if (total > totalVideoCount)
			totalVideoCount = total;
		StringBuffer sb = new StringBuffer();
		sb.append(selectedPosition);
		sb.append("/");
		sb.append((totalVideoCount - 1));
		if (totalVideoCount <= 1) {
			topRightText.setText(null);
		} else {
			topRightText.setText(sb.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			// Reload sequence: show loading, make both buttons unfocusable, hide the fly
			// highlight, then replace any pending load message with one due in 500 ms.
			showState(0);
			setDeleteButtonFocusable(false); // 设置不能拿到焦点
			setDeleteConfirmFocusable(false); // 设置不能拿到焦点
			gridView.setEffectFlyVisible(View.GONE);
            handler.removeMessages(MSG_LOAD_FRIENDS);
			handler.sendEmptyMessageDelayed(MSG_LOAD_FRIENDS, 500);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_del_btn:
			// Entering delete mode shows every item's delete button and hides the delete button
			// itself in favour of the confirm button.
			friendsAdapter.setDelButtonVisible(true);
			friendsAdapter.notifyDataSetChanged();
			v.setVisibility(View.GONE);
			deleteConfirmButton.setVisibility(View.VISIBLE);
			// The select-first-friend message is reposted 300 ms after delete mode starts; any
			// earlier pending one is removed first, so only one is pending.
			handler.removeMessages(MSG_SELECT_FIRST_FRIEND);
			handler.sendEmptyMessageDelayed(MSG_SELECT_FIRST_FRIEND, 300);
			break;

		case R.id.top_del_cpl_btn:
			exitEditMode();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The flag is set before super.onDestroy; onResume reads it.
		isDestroyed = true;
		super.onDestroy();
		finish();
		application.removeActivity(this);
		ImageLoaderHelper.clearMemoryCache();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isDestroyed) {

		}

	}

}
