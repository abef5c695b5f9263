/*
 * Submits a user suggestion (contact, content, type and a source string) with a POST request and
 * passes the parsed ApiResponse to an EntityCallbackListener. The request is sent only when
 * LoginHelper returns a non-empty token; without one, runTask returns "error" at once. A non-empty
 * reply is parsed by CommentPageParser and reported as "success", an empty one as "fail".
 * deliverResult sends null for "error" and "fail" and the parsed response for "success".
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.EntityCallbackListener;
import com.obvivex.tv.common.parse.CommentPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.SuggestionInfo;

import java.io.UnsupportedEncodingException;

public class AsyncCommitSuggestionTask extends BaseTask{
	
	private Context context = null;
	private SuggestionInfo suggestion = null;
	private String source = null;
	private ApiResponse suggestionResult = null;
	private EntityCallbackListener callback = null;
	
	
	public AsyncCommitSuggestionTask(
			final Context context,
			final SuggestionInfo suggestion,
			final String source,
			final EntityCallbackListener callback) {
		super();
		
		this.context = context;
		this.suggestion = suggestion;
		this.source = source;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... args) {
		String resultData = null;
		try {
			String token = LoginHelper.getToken(context);
			if (!TextUtils.isEmpty(token)) {
				// url[0] is the endpoint and url[1] the POST body built from the suggestion fields
				// and the token.
				String[] url =  ApiUrlBuilder.getInstance().getCommitSuggestionURL(suggestion.getContact(),
						suggestion.getContent(), source, suggestion.getType(), token);
				Logger2.d("AsyncCommitSuggestion - URL:" + url[0] + "Params:" + url[1]);
				resultData = HttpClientUtil.postConnection(url[0], url[1]);
				if (TextUtils.isEmpty(resultData)) {
					resultData = "fail";
				} else {
					suggestionResult = CommentPageParser.parseData(resultData);
					resultData = "success";
				}
			} else {
				Logger2.d("AsyncCommitSuggestion - Token is null !");
				resultData = "error";
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			resultData = "error";
		}
		return resultData;
	}
	
	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (isCancelled()) return;
		// The constant is the receiver, so each test asks whether the literal ends with result;
		// for the three exact status strings this matches just as equals would.
		if ("error".endsWith(result)) {
			callback.back(null);
		} 
		else if ("fail".endsWith(result)) {
			callback.back(null);
		} 
		else if ("success".endsWith(result)) {
			callback.back(suggestionResult);			
		}

	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
	
}
