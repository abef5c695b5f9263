package com.obvivex.apkupdate;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class PlayerUrlTask extends AsyncTask<String, Void, String> {

		final ApkInstaller installer;
		
		Method callbackMethod;
		
		Object target;
		
		String url;
		String pageUrl;
		String mediaId;
		String mediaName;
		
		boolean loaded;
		
		PlayerUrlTask(ApkInstaller installer, String address, String directory, String fileName, String url,String mediaId,String mediaName) {
			this.installer = installer;
			this.url = address;
			this.pageUrl = url;
			this.mediaId = mediaId;
			this.mediaName = mediaName;
			this.loaded = loadDex(directory, fileName);
		}
		
		@SuppressLint("NewApi")
		private boolean loadDex(String directory, String fileName) {
			DexClassLoader loader = new DexClassLoader(directory + fileName, installer.activity.getDir("dex", 0).getAbsolutePath(), null, installer.activity.getClassLoader());
			try {
				//从插件apk中加载PlayerUrlActivity类
				Class<?> playerUrlActivity = loader.loadClass("com.obvivex.playerurl.PlayerUrlActivity");
				Constructor<?> playerUrlConstructor = playerUrlActivity.getConstructor();
				target = playerUrlConstructor.newInstance();
				callbackMethod = playerUrlActivity.getMethod("getErrorCallback", String.class,String.class,String.class,String.class);
				callbackMethod.setAccessible(true);
				return true;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			if (loaded) {
				try {
					//调用PlayerUrlActivity实例的getErrorCallback方法，成功后返回固定结果
					callbackMethod.invoke(target, url,pageUrl,mediaId,mediaName);
					result = "Sucsses";
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (installer.stringCallback != null) {
				installer.stringCallback.end(result);
			}
		}
	}
