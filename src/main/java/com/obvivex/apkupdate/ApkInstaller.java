package com.obvivex.apkupdate;

import android.app.Activity;

import java.io.File;
import java.io.InputStream;

import obvivex.android.common.download.FileDownloader;
import obvivex.android.common.otherapk.FileHelper;

public class ApkInstaller {

	private static final String APK_FILE_NAME = "ObvivexPlayerUrl.apk";
	
	/**
	 * 加载apk所要获取的activity基类对象
	 */
	Activity activity;
	
	/**
	 * 下载apk结束之后回调接口
	 */
	BooleanCallback boolCallback;
	
	StringCallback stringCallback;
	
	public ApkInstaller(Activity activity) {
		this.activity = activity;
	}

	/**
	 * apk下载异步任务
	 * @param address 所要下载apk地址
	 */
	public void dowloadingApk(String address, BooleanCallback callback) {
		this.boolCallback = callback;
		new DownloadTask(this).execute(address);
	}
	
	public int downFile(String filePaht,String fileName,String address){
		InputStream inputStream = null;
		File file = null;
		try {
			FileHelper fh = new FileHelper(activity);
			if (!fh.isFileExist(filePaht + fileName)) {
				//复制
				String assetsPath = fileName;
				inputStream = getFromAssets(assetsPath);
				file = fh.writeToSDFromInput(filePaht, fileName, inputStream);
		} else {
			//存在
			return 1;
		}
		
	}catch (Exception e) {
		e.printStackTrace();
	} finally {
		try {
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	if (file == null) {
		return -1;
	} else {
		return 0;
	}
}
	
	/**
	 * 下载指定地址apk包
	 * @param address apk下载地址
	 * @param apkName 保存apk名称
	 * @param dest 保存apk到的目录
	 * @return 是否下载成功
	 */
	public boolean downloadingApkFromService(String address, String apkName, File dest) {
		File file = new File(dest, apkName);
		File tmp = new File(dest, "_temp");
		FileDownloader downloader = new FileDownloader(file, tmp, address, 0L);
		downloader.setSleepSeconds(5L);
		downloader.setHandler(null);
		return downloader.download();
	}

	public InputStream getFromAssets(String fileName) { 
		InputStream in = null;
		try { 
			in = activity.getResources().getAssets().open(fileName); 
		} catch (Exception e) { 
			e.printStackTrace(); 
		}
		return in; 
	}
	
	/**
	 * 加载apk运行方法
	 */
	public void loadingApkRunMethod(String net_url,String url,String mediaId,String mediaName,StringCallback callback) {
		this.stringCallback = callback;
		String FILE_ROOT = activity.getFilesDir().getAbsolutePath() + File.separator + "apk" + File.separator;
		new PlayerUrlTask(this, net_url,FILE_ROOT, APK_FILE_NAME,url,mediaId,mediaName).execute("");
	}

}
