/*
 * Keeps a static reference to the application, a list of open activities, and start-up work.
 * onCreate sets the static instance, configures the image loader, stops lower-priority background
 * packages, starts a VitamioInitThread, creates the activity list and launches an AdsTask check.
 * Activities register through addActivity and removeActivity, and the finish helpers close either
 * every registered activity or only those of one class.
 */
package com.obvivex.tv.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.task.AdsTask;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InlinedApi")
public class ObviVexApp extends Application implements Thread.UncaughtExceptionHandler {
	private static final String TAG=ObviVexApp.class.getSimpleName();
	// 把所有的页面都放在集合中
	private List<Activity> activityList;
	/**
	 * Set in onCreate; getContext returns it unchanged, so it is null until the application has
	 * been created.
	 */
	static ObviVexApp instance;

	private void startApkLoadThread(){
		VitamioInitThread apkLoadThread = new VitamioInitThread(this);
		apkLoadThread.start();
	}

	/**
	 *清理后台阻塞进程后台进程
	 *
	 */
	private  void killBackgroundApps(){
		// For each running process whose importance is 300 or higher, where larger values mean
		// lower priority, every package in it except the three listed is passed to
		// killBackgroundProcesses.
		ActivityManager myManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcess = myManager.getRunningAppProcesses();
		if (runningProcess !=null) {
			for (int i=0;i<runningProcess.size();i++) {
				ActivityManager.RunningAppProcessInfo radp = runningProcess.get(i);
				Logger2.debug(TAG,"processName:"+radp.processName + "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014importance\uff1a" + radp.importance);

				String[] pkgNameList = radp.pkgList;
				if (radp.importance >= 300){
					for (int j = 0; j < pkgNameList.length; j++) {
						if(!pkgNameList[j].equals("com.obvivex.control.tv") && !pkgNameList[j].equals("com.obvivex.control.plugin") && !pkgNameList[j].equals("com.obvivex.tv"))
							myManager.killBackgroundProcesses(pkgNameList[j]);//杀死进程
					}
				}
			}
		}
	}

    public static void checkLoadApkSo(Context context) {
        // Runs an AdsTask on ToolUtils.FULL_TASK_EXECUTOR with an ApkLibDownloadCallback bound to
        // the given context.
        new AdsTask(context, new ApkLibDownloadCallback(context))
                .executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    private static void createInstance() {
		instance = new ObviVexApp();
		instance.onCreate();
	}

	/**
	 * If no instance exists yet, builds one with the constructor and calls its onCreate directly,
	 * which also repeats all start-up work on that object.
	 */
	public static ObviVexApp getApplication() {
		if (null == instance) {
			createInstance();
		}
		return instance;
	}
	public static ObviVexApp getContext() {
		return instance;
	}

	// 添加页面
	public void addActivity(Activity activity) {
		// The contains check means an activity added twice is listed once; activityList is created
		// in onCreate, so calling this before onCreate would throw.
		if (!activityList.contains(activity)) {
			activityList.add(activity);
		}
	}

	// 关闭应用
	public void finishAllActivity() {

		for (Activity activity : activityList) {
			if (activity != null) {
				activity.finish();
			}
		}
	}

	// 关闭预约页面
	public void finishAppointmentActivity() {
		for (Activity activity : activityList) {
			if (activity != null && (activity instanceof AppointmentOnliveActivity)) {
				activity.finish();
			}
		}
	}

	// 关闭播放页面
	public void finishPlayerActivity() {
		for (Activity activity : activityList) {
			// Matches the exact PlayerActivity class, so subclasses are not finished, unlike the
			// instanceof checks in the other finish helpers.
			if (activity != null && activity.getClass() ==  PlayerActivity.class) {
				activity.finish();
			}
		}
	}
	
	// 关闭视频详情页
	public void finishVideoDetaislActivity() {
		for (Activity activity : activityList) {
			if (activity != null && (activity instanceof VideoDetailsActivity)) {
				activity.finish();
			}
		}
	}

	// 删除页面
	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	public List<Activity> getListActity() {
		return activityList;
	}
	
	 @Override
	    public void onCreate() {
	        super.onCreate();
	        instance = this;
			//初始化ImageLoader
			ImageLoaderHelper.configurationImageLoader(this);
			ImageLoaderHelper.configurationImageLoader(this);

			killBackgroundApps();

        	startApkLoadThread();

			//创建一个ActivityList
			activityList = new ArrayList<Activity>();

            checkLoadApkSo(instance);
	 }
	 
	@Override
	public void 	onLowMemory() {
		super.onLowMemory();
		Logger2.debug(TAG, "-------------------------------> : onLowMemory()");
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Only logs the thread and the message; the exception is neither rethrown nor passed on
		// here.
		Logger2.debug(TAG,"ObviVexApp-------------------------->:UncaughtException caught in thread:" + thread + " Excaption message : " +  ex.getMessage());
	}

}
