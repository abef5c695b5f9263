/*
 * Hosts one playback screen: onCreate picks a player fragment from intent flags and swaps it into
 * the layout. The fragment that is shown reports back through two setters, one for remote-control
 * key events and one for reloading live channel info. onActivityResult turns the result of a
 * chooser screen into one of two outcomes. It either starts a new playback and finishes this
 * activity, or, when the live fragment is showing, passes the chosen channel to that fragment.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obvivex.common.player.KeyEventListener;
import com.obvivex.tv.R;
import com.obvivex.tv.callback.OnlivePlayInfoListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.fragment.PlayerMVFragment;
import com.obvivex.tv.fragment.PlayerNewsFragment;
import com.obvivex.tv.fragment.PlayerOnliveFragment;
import com.obvivex.tv.fragment.PlayerTVFragment;

import java.util.ArrayList;

/**
 * 播放页面控制类，根据 intent 中的标志加载对应的播放 Fragment。
 */
public class PlayerActivity extends BaseActivity {
	private FragmentManager fragmentManager = null;

	/** 遥控器按键回调。 */
	private KeyEventListener controlKeyDownListener;

	/** 直播是显示EPG窗口回调。 */
	private OnlivePlayInfoListener showEPGWindowCallback;

	/**
	 * These are used as request codes, not result codes: onActivityResult switches on requestCode
	 * and ignores resultCode.
	 */
	public static final int RESULT_UPDATE_VIDEOPLAYER = 1;
	public static final int RESULT_UPDATE_DRAMA = 2;
	public static final int RESULT_UPDATE_DETAILS = 3;

	public FrameLayout mainFrameLayout;
	public Fragment fragment = null;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the framework throws, so these
		// window calls come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.player_activity);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mainFrameLayout = (FrameLayout) findViewById(R.id.player_main_frame);
		// This is called before this instance registers itself through addActivity at the end of
		// onCreate.
		application.finishPlayerActivity();
		fragmentManager = getSupportFragmentManager();
		addPlayerFragment();
		// Writes an empty string under this preference key each time a player screen is created.
		ToolUtils.setSharedPreferences(this, "video.auto_startUp.player", "");
		application.addActivity(this);
	}

	Handler handler = new PlayerHomePressHandler(this);

	/**
	 * 根据 intent 中的直播、新闻、MV 标志选择要加载的播放 Fragment。
	 */
	private void addPlayerFragment() {
		Intent intent = getIntent();
		boolean isOnLive = intent.getBooleanExtra("isOnLive", false);
		boolean isNews = intent.getBooleanExtra("isNews", false);
		boolean isPlayMV = intent.getBooleanExtra("isPlayMV", false);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The flags are checked in a fixed order, live then news then MV, so the first true flag
		// wins. An intent with both isOnLive and isNews set gets the live fragment, and an intent
		// with no flags gets the on-demand fragment.
		if (isOnLive) {
			// 直播模式
			fragment = PlayerOnliveFragment.newInstance(false);
		} else if (isNews) {
			// 新闻模式
			fragment = PlayerNewsFragment.newInstance(false);
		} else if (isPlayMV) {
			// MV模式
			fragment = PlayerMVFragment.newInstance(true, false);
		} else {
			// 点播模式
			fragment = PlayerTVFragment.newInstance();
		}
		// replace removes any fragment already in the container. The tag "videoPlayer" is how
		// other code can look this fragment up.
		transaction.replace(R.id.player_main_rel, fragment, "videoPlayer");
		transaction.commit();// 必须放在 transaction.replace之后

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result carries no intent, so nothing happens and the current
		// playback keeps running.
		if (data != null) {
			switch (requestCode) {
			case RESULT_UPDATE_VIDEOPLAYER:
				final ChildChannel curChildChannel = (ChildChannel) data
						.getSerializableExtra("childChannel");
				final ArrayList<ChildChannel> channels = (ArrayList<ChildChannel>) data
						.getSerializableExtra("childList");
				// The defaults apply when the chooser leaves these extras out: position 0 and page
				// 1.
				int liveChannelPosition = data.getIntExtra("position", 0);
				VideoDetailResourceInfo resourceinfo = (VideoDetailResourceInfo) data.getSerializableExtra("resourceinfo");
				VideoDetailInfo videoDetailInfo = (VideoDetailInfo) data.getSerializableExtra("videoDetailsInfo");
				int pageIndex = data.getIntExtra("pageIndex", 1);
				// The isChooseDaram extra takes priority over the live check. Episode choices
				// always restart on-demand playback and close this screen.
				if (data.getBooleanExtra("isChooseDaram", false)) {
					PlayerHelper.startVideoPlay(resourceinfo, videoDetailInfo,
							liveChannelPosition, pageIndex, null, this);
					finish();
				} else if (this.fragment instanceof PlayerOnliveFragment) {
					// This needs setShowEPGWindowCallback to have been called, normally by the
					// live fragment. Otherwise showEPGWindowCallback is null here.
					showEPGWindowCallback.loadOnlivePlayInfo(curChildChannel, channels, true, liveChannelPosition);
				} else {
					// Any fragment other than the live one starts a new live player and this
					// activity finishes.
					PlayerHelper.startOnLiveVideoPlayer(this, curChildChannel, true, false, channels,
							liveChannelPosition);
					finish();
				}
				break;
			case RESULT_UPDATE_DRAMA:// 单回请求选择播放
				resourceinfo = (VideoDetailResourceInfo) data.getSerializableExtra("resourceinfo");
				videoDetailInfo = (VideoDetailInfo) data.getSerializableExtra("videoDetailsInfo");
				pageIndex = data.getIntExtra("pageIndex", 1);
				PlayerHelper.startVideoPlay(resourceinfo, videoDetailInfo, data.getIntExtra(
						"position", 0), pageIndex, null, this);
				finish();
				break;
			case RESULT_UPDATE_DETAILS:
				finish();
				break;
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (fragment != null) {
			fragment = null;
		}
		if (fragmentManager != null) {
			fragmentManager = null;
		}
		if (controlKeyDownListener != null) {
			controlKeyDownListener = null;
		}

		application.removeActivity(this);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (controlKeyDownListener != null) {
			controlKeyDownListener.onKeyDown(keyCode, event);
		}
		// The listener gets every key, but returning false without calling super reports the key
		// as not consumed here.
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (controlKeyDownListener != null) {
			controlKeyDownListener.onKeyUp(keyCode, event);
		}
		return false;
	}

	/**
	 * The shown fragment registers here to receive onKeyDown and onKeyUp. A later call replaces
	 * the earlier listener.
	 */
	public void setControlKeyDownListener(KeyEventListener controlKeyDownListener) {
		this.controlKeyDownListener = controlKeyDownListener;
	}

	public void setShowEPGWindowCallback(OnlivePlayInfoListener showEPGWindowCallback) {
		this.showEPGWindowCallback = showEPGWindowCallback;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Logs the isRemote extra. A missing extra logs false.
		Logger2.info("*isRemote*" + getIntent().getBooleanExtra("isRemote", false));
	}
}
