/*
 * Shows a welcome background while startup work runs: configuration loading, an APK update check
 * and reading init.json. init.json is read from local storage first; when that succeeds,
 * checkLoadTime2 waits out the remaining minimum display time and then opens HomeFragmentActivity.
 * When it fails, an AsyncLoadInitJsonTask loads it, with a callback. A connectivity receiver calls
 * back into this activity, and regaining the network repeats the three startup loads. Pressing
 * back twice within two seconds ends the process.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApkUpdateThread;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.receivers.HomeActivityReceiver;
import com.obvivex.tv.receivers.NetworkStateListener;
import com.obvivex.tv.task.AsyncAutoRegisterTask;
import com.obvivex.tv.task.AsyncLoadInitJsonTask;
import com.obvivex.tv.task.LoginTask;
import com.obvivex.tv.task.SpecialVideoTask;

import java.io.File;

public class SplashActivity extends BaseActivity implements NetworkStateListener {
	static final String TAG = SplashActivity.class.getSimpleName();
	public static final int ACTION_UPDATE_OTHER_APK = 10000;

	private ImageView welcomeBg;
	
	private AsyncLoadInitJsonTask initTask;
	private SpecialVideoTask welcomeTask;
	private AsyncAutoRegisterTask updateTask;
	private LoginTask apkTask;

	private HomeActivityReceiver homeReceiver;

	/**
	 * -1 means no minimum display time is known; checkLoadTime2 then waits a fixed 3 s.
	 */
	int loadSeconds = -1;

	/**
	 * Set in onCreate before any loading starts, so the elapsed time includes all startup work.
	 */
	private long startTime;

	private boolean isLoggedIn = false;
	private boolean loaded = false;
	
	Handler handler=new SplashDownloadHandler(this);
	Runnable skipRunnable=new SplashDlnaStarter(this);
	
	private Bitmap bgBitmap;

	@Override
	public void onAcceptMessage(String message) {}
	
	private void loadWelcomeBg(){
		String path = ToolUtils.getSharedPreferences(this, "image.welcome.url");
		// The bitmap is kept in bgBitmap so onDestroy can recycle it; checkWelcomeBgUpdate is then
		// given the same path and a WelcomePosterCallback.
		bgBitmap=BackgroundManager.loadBg(getBaseContext(), path, R.drawable.splash_bg, true);
		welcomeBg.setImageBitmap(bgBitmap);
		
		BackgroundManager manager=new BackgroundManager();
		manager.checkWelcomeBgUpdate(this, path,new WelcomePosterCallback(this));
	}
	
	private void loadConfig() {
		new SpecialVideoTask(this, new SplashNoopCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	private void getInitJson2() {
		Logger2.d(TAG, "getInitJson()");
		String json = null;
		try {
			// Any failure, such as a missing file or a parse error, sets json to null, which sends
			// loading to the network task below.
			byte[] bs = FileUtils.readByte(this, "INIT.JSON");
			json=new String(bs);
			if(json!=null&&!"".equals(json))SharedPrefsParser.parseData(json);
		}catch(Exception e){
			Logger2.d(TAG, "Try again load local init.json parseData exception : " + e.getMessage());
			json = null;
		}
		
		if (json != null) {
			// A successful local read still goes through the minimum display time check, and the
			// flag records that init.json did not come from the network.
			checkLoadTime2();
			ToolUtils.loadInitJsonFromNet = false;
			Logger2.d(TAG, "Get init.json from local");
		} else {
			initTask = new AsyncLoadInitJsonTask(this, new InitJsonCallback(this));
			initTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}
	
	final void checkLoadTime2() {
		Logger2.d(TAG, "checkLoadTime()");
		
		long endTime = System.currentTimeMillis();
		// The login token is cleared each time this check runs, before navigating.
		LoginHelper.clearToken(this);
		if (loadSeconds > 0) {
			Logger2.d(TAG, "checkLoadTime - Loading time from net , loadSeconds : " + loadSeconds);
			// Example: loadSeconds 5 and 1,200 ms elapsed gives 1,200 < 5,000, so home opens after
			// 5,000 - 1,200 = 3,800 ms; 6,000 ms elapsed opens it at once.
			long intervalTime =(endTime-startTime); 
			if( intervalTime>= loadSeconds * 1000) {
				Logger2.d(TAG, "checkLoadTime - Loading time >= 5s");
				goHome();
			} else {
				Logger2.d(TAG, "checkLoadTime - Loading time < 5s");
				new Handler().postDelayed(new SplashInitTask(this), loadSeconds*1000-intervalTime);
			}
		} else {
			Logger2.d(TAG, "checkLoadTime - Loading time is null , goto home three seconds later");
			new Handler().postDelayed(new SplashLaunchTask(this), 3000);
		}
	}

	final void goHome(){
		Intent intent = new Intent(SplashActivity.this, HomeFragmentActivity.class);
		intent.putExtra("intent.param", "intent.param");
		// Home receives the login flag, which is false unless set elsewhere.
		intent.putExtra("intent.user.is.login", isLoggedIn);
		startActivity(intent);
		finish();
	}

	private void registerNetReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// Listens for connectivity changes and Wi-Fi hotspot state changes; the receiver reports
		// through this activity's NetworkStateListener methods and is unregistered in onDestroy.
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
		homeReceiver = new HomeActivityReceiver(this);
		registerReceiver(homeReceiver, intentFilter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);
		
		welcomeBg = (ImageView) findViewById(R.id.welcome_bg_iv);
		
		startTime = System.currentTimeMillis();
		registerNetReceiver();
		loadWelcomeBg();
		loadConfig();
		dowlondApk();
		
		getInitJson2();
		
		// skipRunnable runs 500 ms after creation, independently of the init.json path.
		handler.postDelayed(skipRunnable, 500);
		
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels each task still held and clears the reference.
		if (initTask != null && !initTask.isCancelled())
			initTask.cancel(true);

		initTask = null;
		if (welcomeTask != null && !welcomeTask.isCancelled())
			welcomeTask.cancel(true);

		welcomeTask = null;
		if (updateTask != null && !updateTask.isCancelled())
			updateTask.cancel(true);

		updateTask = null;
		if (apkTask != null && !apkTask.isCancelled())
			apkTask.cancel(true);
		
		if(homeReceiver!=null){
			unregisterReceiver(homeReceiver);
		}
		apkTask = null;
		// Recycles the welcome bitmap only if it has not been recycled yet, then requests garbage
		// collection.
		if(bgBitmap!=null&&!bgBitmap.isRecycled()){
			bgBitmap.recycle();
			System.gc();
		}
		finish();
		application.removeActivity(this);
	}

	private long lastBackPress = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first ACTION_DOWN of back is handled here without calling super; repeats
			// and other keys go to default handling.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				handleBackPress();
				return false;
			}
			// other back events fall through to the default handling
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	// Exits the process when back is pressed twice within two seconds.
	private void handleBackPress() {
		// A first press, or one more than 2,000 ms after the last, only records the time.
		if (System.currentTimeMillis() - lastBackPress > 2000) {
			lastBackPress = System.currentTimeMillis();
		} else {
			// A second press within 2,000 ms finishes the activity and kills the whole process.
			finish();
			Process.killProcess(Process.myPid());
			System.exit(0);
		}
	}

	@Override
	public void onUpdateWeather() {
		
	}
	
	public void dowlondApk(){
		// Only whether this APK file already exists in the app's file directory is passed to
		// ApkUpdateThread.
		File file = new File(FileUtils.getFilePath(this), "ObvivexPlayerUrl.apk");
		boolean exist = false;
		if(file != null){
			exist = file.exists();
		}else{
			exist = false;
		}
		
		Logger2.d(TAG, "dowlondApk："+exist);
		new ApkUpdateThread(this, exist, new SplashUrlCallback(this)).start();
	}
	
	@Override
	public void onNetworkDisabled() {
		ToastUtil.toastLong(this, getResources().getString(R.string.error_load_data)+"------来自广播");
	}

	@Override
	public void onNetworkEnabled() {
		// Repeats the same three loads that onCreate starts.
		loadConfig();
		dowlondApk();
		getInitJson2();
	}

}
