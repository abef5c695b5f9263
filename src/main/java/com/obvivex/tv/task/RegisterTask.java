/*
 * Registers a new account through a POST request. It tries to parse the reply as a user, and if
 * that fails it parses the reply as an error response. A valid user reaches the listener through
 * back. A server-side rejection reaches it through backBase, carrying the error info with its
 * message. "error" marks a rejection or an exception, and "fail" would route to back(null).
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.UserInfoBaseAckListener;
import com.obvivex.tv.common.parse.CommentPageParser;
import com.obvivex.tv.common.parse.UserInfoWithTraceParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

public class RegisterTask extends BaseTask {
	
	private Context context;
	private String username,email,password,nickname,code,source;
	private UserInfo userInfo;
	/**
	 * Set only when the reply parsed to a null or empty user; after an exception it stays null, so
	 * backBase can receive null.
	 */
	private ApiResponse errorInfo;
	private UserInfoBaseAckListener callback;
	
	public RegisterTask(Context context,String username,String email,String password,String nickname,String code,String source,UserInfoBaseAckListener callback){
		this.context = context;
		this.username = username;
		this.email = email;
		this.password = password;
		this.nickname = nickname;
		this.code = code;
		this.source = source;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {
			String[] url = ApiUrlBuilder.getInstance().getRegisterURL(username, email, password, nickname, code, source);
			Logger2.debug("AsyncUserRegister:"+url[0]);
			connection = HttpClientUtil.postConnection(url[0], url[1]);
			if (TextUtils.isEmpty(connection))
				connection = "fail";
			// A null or empty user means registration was refused, so the same body is parsed
			// again as an error response.
			userInfo = UserInfoWithTraceParser.parseData(connection);
			if (userInfo == null || userInfo.isEmpty()) {
				errorInfo = CommentPageParser.parseData(connection);
				// Replaces one specific server message with the wording shown to the user; other
				// messages pass through unchanged.
				if(errorInfo.msg.equals("注册失败账号或邮箱已经存在"))
					errorInfo.msg = "注册失败,该邮箱已被注册！";
				connection = "error";
			}
		} catch (Exception e) {
			e.printStackTrace();
			connection = "error";
		}
		return connection;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String)result);
	}

	protected void deliverResult(String resp) {
		super.onPostExecute(resp);
		if(!isCancelled()){
			if ("error".equals(resp)) {
				// Failures go to backBase and successes to back, two different listener methods.
				callback.backBase(errorInfo);
			} else if ("fail".equals(resp)) {
				callback.back(null);
			} else {
				callback.back(userInfo);
			}
		}
	}

}
