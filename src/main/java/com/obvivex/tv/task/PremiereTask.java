/*
 * Fetches one page of premiere content for a channel on behalf of the signed-in user and passes it
 * to an ObjectStatusListener. runTask requires a stored login token: without one it returns
 * "error" and sends no request. With a token it builds the premiere URL from the token, channel,
 * pageNo and pageSize and parses the body with MusicPageParser into pageInfo. It returns a status
 * string, which deliverResult maps to onBack(pageInfo) or onBack(null).
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.parse.MusicPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

public class PremiereTask extends BaseTask {

	private Context context;
	private String channel;
	private int pageNo;
	private int pageSize;
	private VideoBasePageInfo pageInfo;

	private ObjectStatusListener callback = null;

	public PremiereTask(Context context, int pageNo,int pageSize,String channel,ObjectStatusListener call) {
		super();
		this.context = context;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.channel = channel;
		this.callback = call;
	}

	@Override
	protected String runTask(String... params) {
		String s = null;
		try {
			String token = LoginHelper.getToken(context);
			// TextUtils.isEmpty treats null and zero-length tokens alike, so either one skips the
			// request.
			if (!TextUtils.isEmpty(token)){	
				String url=ApiUrlBuilder.getInstance().getPremiereURL(token, channel, pageNo, pageSize);
				if(s == null){
					Logger2.d("AsyncGetPremiere:" + url);
					s = HttpClientUtil.getConnection(url);
				}
				if(s == null){
					// With no body, pageInfo keeps its earlier value, but deliverResult still
					// sends null for "fail".
					s = "fail";
				}else{
					pageInfo = MusicPageParser.parseData(s);

				}
			}else{
				Logger2.d("AsyncGetPremiere - Token", "Token is null !");
				s = "error";
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			s = "error";
		}
		return s;
	}

	protected void deliverResult(String result) {

		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				callback.onBack(null);
			} else if ("fail".equals(result)) {
				callback.onBack(null);
			} else {
				callback.onBack(pageInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

}
