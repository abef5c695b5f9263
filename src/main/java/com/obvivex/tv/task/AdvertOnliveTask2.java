/*
 * Fetches live-channel advert data for one channel id on a background thread. It parses the data,
 * stamps the request URL onto the adverts, publishes the result in the shared
 * ToolUtils.mAdvertOnliveInfo field, and hands it to the listener on the UI thread. runTask
 * returns the raw response. It returns the sentinel "fail" when the GET yields null and "error"
 * when any step throws. deliverResult maps both sentinels to a null callback and any other string
 * to the parsed advertInfo.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.AdvertOnliveListener;
import com.obvivex.tv.common.parse.AdvertOnliveParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.AdvertOnliveInfo;

public class AdvertOnliveTask2 extends BaseTask {
	private Context context;
	private String channelId;
	/**
	 * Written in runTask on the worker thread and read in deliverResult; AsyncTask orders
	 * doInBackground before onPostExecute.
	 */
	private AdvertOnliveInfo advertInfo;
	private AdvertOnliveListener callback;

	public AdvertOnliveTask2(Context context, String channelId, AdvertOnliveListener callback) {
		this.context = context;
		this.channelId = channelId;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {
			String url = ApiUrlBuilder.getInstance().getAdvertOnliveURL(channelId);
			Logger2.debug("AsyncAdvertOnlive:" + url);
			Logger2.info("hello", "直播广告的" + url);
			connection = HttpClientUtil.getConnection(url);
			if (connection == null) {
				connection = "fail";
			} else {
				// Clearing first means that if parsing below throws, the shared field is left null
				// rather than holding an earlier channel's advert.
				if (ToolUtils.mAdvertOnliveInfo != null) {
					ToolUtils.mAdvertOnliveInfo = null;
				}

				advertInfo = AdvertOnliveParser.parseData(connection);
				// Channel-wide adverts carry a list, and every entry gets the URL; otherwise only
				// the single demo advert is stamped.
				if (advertInfo.isAdChannel()) {
					int size = advertInfo.getPushAdList().size();
					for (int i = 0; i < size; i++) {
						advertInfo.getPushAdList().get(i).setRecommendUrl(url);
					}
				} else {
					advertInfo.getAdDemo().setRecommendUrl(url);
				}
                Logger2.info("hello", "进 网络");
				// Published only after stamping succeeds, so readers of the shared field see the
				// URL already set.
				ToolUtils.mAdvertOnliveInfo = advertInfo;
			}
		} catch (Exception e) {
			connection = "error";
		}
		return connection;
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

	protected void deliverResult(String resp) {
		super.onPostExecute(resp);
		// A cancelled task delivers nothing, so the listener is not called at all.
		if (!isCancelled()) {
			if ("error".equals(resp)) {
				callback.back(null);
			} else if ("fail".equals(resp)) {
				callback.back(null);
			} else { 
				callback.back(advertInfo);
			}

		}
	}

}
