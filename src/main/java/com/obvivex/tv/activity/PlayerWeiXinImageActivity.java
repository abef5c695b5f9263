/*
 * Shows a paged image viewer over a list passed in the intent, with a slideshow mode that the
 * Enter or center key turns on and off. Timed WHAT_AUTO_PLAY messages on mHandler drive the
 * slideshow, and playNext advances the pager and can schedule the next message. Manual page
 * changes and leaving the screen cancel pending messages. onStop finishes the activity, so the
 * viewer does not stay in the background.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.PlayWeiXinAdapter;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnkeyDownViewPager;
import com.obvivex.tv.widget.PageChangeCallback;

import java.util.ArrayList;

public class PlayerWeiXinImageActivity extends BaseActivity implements PageChangeCallback {

	private ArrayList<XmppJsonInfo> infoList;

	private static final int WHAT_AUTO_PLAY = 12;
	/**
	 * This is the gap between automatic page advances while looping; the first advance after a
	 * toggle uses a 1000 ms delay instead.
	 */
	private static final long DELAY_MILLIS = 5000;
	private FragmentManager fragmentManager = null;
	private int currentPosition = 0;

	PlayWeiXinAdapter adapter;
	private boolean isSlideMode = false;
	OnkeyDownViewPager viewPager;
	private LinearLayout menuLayout;// 菜单布局
	private CustomTextView tipTextView;// 提示文字

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.weixinimage_fragment_activity);
		fragmentManager = getSupportFragmentManager();
		infoList = (ArrayList<XmppJsonInfo>) getIntent().getSerializableExtra("xmppJsonInfos");
		currentPosition = getIntent().getIntExtra("playPosition", 0);
		initViews();
	}

	private void initViews() {
		viewPager = (OnkeyDownViewPager) findViewById(R.id.weixinimage_ViewPager);
		menuLayout = (LinearLayout) findViewById(R.id.play_menu_linearlayout);
		menuLayout.setOnClickListener(new PlayerWeiXinImageClickListener(this));

		viewPager.setOnViewPagerChangerListener(this);
		// The xmppJsonInfos extra must be present: infoList.size() runs here, and the list length
		// sets the page count.
		adapter = new PlayWeiXinAdapter(fragmentManager, infoList.size());
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(currentPosition);
		tipTextView = (CustomTextView) findViewById(R.id.weixinimage_fragment_activity_textp);
	}

	public Handler mHandler = new PlayerWeiXinImageHandler(this);

	final void playNext(boolean shouldLoop) {
		// This does nothing when the list is empty or the pager has not been set up yet.
		if (!infoList.isEmpty() && viewPager != null) {
			currentPosition = viewPager.getCurrentItem(); // the key listeners run before the pager moves
			int max = infoList.size();
			// Example with 3 images: from item 1 it scrolls with animation to 2, and from item 2
			// it jumps without animation back to 0.
			if (currentPosition + 1 < max) {
				currentPosition = currentPosition + 1;
				viewPager.setCurrentItem(currentPosition, true);
			} else {
				currentPosition = 0;
				viewPager.setCurrentItem(currentPosition, false);
			}
			// Each looping call queues the next message, so the slideshow keeps going until
			// something removes WHAT_AUTO_PLAY.
			if (shouldLoop) {
				Message message = mHandler.obtainMessage(WHAT_AUTO_PLAY);
				message.obj = true;
				mHandler.sendMessageDelayed(message, DELAY_MILLIS);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		removeHandler();
		this.finish();
		application.removeActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				executeMenu();// 点击菜单
			}
			break;
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			// Each press flips slide mode and switches the tip text between two fixed labels.
			if (isSlideMode) {
				isSlideMode = false;
				tipTextView.setText("\u5207\u6362\u5e7b\u706f\u7247\u6a21\u5f0f");
			} else {
				isSlideMode = true;
				tipTextView.setText("\u9000\u51fa\u5e7b\u706f\u7247\u6a21\u5f0f");
			}
			// Removing the pending message first keeps a single auto-play message queued. Its obj
			// tells the handler whether slide mode is now on or off.
			mHandler.removeMessages(WHAT_AUTO_PLAY);
			Message message = mHandler.obtainMessage(WHAT_AUTO_PLAY);
			message.obj = isSlideMode;
			mHandler.sendMessageDelayed(message, 1000);
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * 进入菜单页面
	 */
	public void executeMenu() {
		// The index is read when the key is pressed, so the runnable acts on that page even if the
		// pager moves during the 500 ms delay.
		final int item = viewPager.getCurrentItem();
		Handler handler = new Handler();
		Runnable runnable = new PlayerWeiXinImageRotateRunnable(this, item);
		handler.postDelayed(runnable, 500);
	}

	public void removeHandler() {
		if (mHandler != null) {
			mHandler.removeMessages(WHAT_AUTO_PLAY);
			// After this mHandler is null. pageChangeLeft and pageChangeRight check for that, but
			// playNext and onKeyDown do not.
			mHandler = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen cancels the slideshow and closes the activity.
		removeHandler();
		this.finish();
	}

	@Override
	public void pageChangeLeft() {
		// A manual swipe left or right syncs currentPosition and cancels the pending auto-advance.
		if (viewPager != null) {
			currentPosition = viewPager.getCurrentItem();
		}
		if (mHandler != null) {
			mHandler.removeMessages(WHAT_AUTO_PLAY);
		}
	}

	@Override
	public void pageChangeRight() {
		if (viewPager != null) {
			currentPosition = viewPager.getCurrentItem();
		}
		if (mHandler != null) {
			mHandler.removeMessages(WHAT_AUTO_PLAY);
		}
	}

}
