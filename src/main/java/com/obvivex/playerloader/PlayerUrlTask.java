package com.obvivex.playerloader;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class PlayerUrlTask extends AsyncTask<String, Void, String> {

		final PlayerUrlLoader loader;
		
		Method callbackMethod;
		
		Object target;
		
		String url;
		
		String pageUrl;
		
		boolean loaded;
		
		PlayerUrlTask(PlayerUrlLoader loader, String apkUrl, String directory, String fileName, String url) {
			this.loader = loader;
			this.url = apkUrl;
			this.pageUrl = url;
			this.loaded = loadDex(directory, fileName);
		}
		
		@SuppressLint("NewApi")
		private boolean loadDex(String directory, String fileName) {
			DexClassLoader dexLoader = new DexClassLoader(directory + fileName, loader.activity.getDir("dex", 0).getAbsolutePath(), null, loader.activity.getClassLoader());
			try {
				//从插件apk中加载PlayerUrlActivity类
				Class<?> playerUrlActivity = dexLoader.loadClass("com.obvivex.playerurl.PlayerUrlActivity");
				Constructor<?> playerUrlConstructor = playerUrlActivity.getConstructor();
				target = playerUrlConstructor.newInstance();
				callbackMethod = playerUrlActivity.getMethod("getPlayerUrl", Object.class, Object.class);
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
					//向PlayerUrlActivity实例的getPlayerUrl方法传入参数，得到播放地址
					Object resultObject = callbackMethod.invoke(target, url,pageUrl);
					result = resultObject.toString();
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
			if (loader.stringCallback != null) {
				loader.stringCallback.end(result);
			}
		}
	}
