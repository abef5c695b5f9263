/*
 * Fetches account data for an info id from the address getXXMPInfo builds, maps the JSON reply
 * onto an XmppAccountInfo and hands it to an EntityInfoReplyListener. runTask keeps the object in
 * xmpInfo and returns the body or a status word; deliverResult gives null for "error" or "fail"
 * and xmpInfo for anything else.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.XmppAccountInfo;
import com.obvivex.tv.callback.EntityInfoReplyListener;

import org.json.JSONException;

public class XmpInfoTask extends BaseTask {
	private Context context;
	private XmppAccountInfo xmpInfo;
	private EntityInfoReplyListener listener;
	private String infoId;
	public XmpInfoTask(Context context, String infoId ,EntityInfoReplyListener listener) {
		super();
		this.context = context;
		this.infoId = infoId;
		this.listener = listener;
	}
	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getXXMPInfo(infoId);
			Logger2.d("AsyncGetXXMPInfo:" + url);
			result = HttpClientUtil.getConnection(url);
			// A null body is "fail"; a throw from the request, the mapping or the toString below
			// is "error".
			if (result == null) {
				result = "fail";
			} else {
				xmpInfo = parse(result);
				Logger2.d("xmpInfo.toString():"+xmpInfo.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}
	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("error".equals(result)) {
				listener.back(null);
			} else if ("fail".equals(result)) {
				listener.back(null);
			} else {
				listener.back(xmpInfo);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
	/**
	 * Delegates to JsonUtil.fromJson with XmppAccountInfo as the target type; runTask's catch
	 * turns its exceptions into "error".
	 */
	public XmppAccountInfo parse(String res) throws IllegalAccessException,
			InstantiationException, JSONException {
		return JsonUtil.fromJson(XmppAccountInfo.class, res);
	}
}
