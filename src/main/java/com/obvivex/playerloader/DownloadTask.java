package com.obvivex.playerloader;

import android.os.AsyncTask;

import java.io.File;

class DownloadTask extends AsyncTask<String, Void, String> {

		final PlayerUrlLoader installer;

		DownloadTask(PlayerUrlLoader installer) {
			this.installer = installer;
		}

		@Override
		protected String doInBackground(String... params) {
			String FILE_ROOT = installer.activity.getFilesDir().getAbsolutePath() + File.separator + "apk" + File.separator;
			File file = new File(FILE_ROOT);
			if (!file.exists()) {
				file.mkdirs();
			}
			return installer.downloadingApkFromService(params[0], "ObvivexPlayerUrl.apk", file) ? "true" : "false";
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("true".equals(result)) {
				installer.boolCallback.end(true);
			} else {
				installer.boolCallback.end(false);
			}
		}
	}
