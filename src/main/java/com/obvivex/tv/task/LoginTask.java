package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.UserInfoBaseListener;
import com.obvivex.tv.common.parse.UserInfoParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

/**
 * Logs in by POST, stores the parsed UserInfo on disk as "user.info.ob", and reports it to the
 * callback.
 */
public class LoginTask extends BaseTask {
	
	private Context context;
	private String username;
	private String password;
	private String mac;
	private UserInfo userInfo;
	private UserInfoBaseListener callback;
	private static final String tag = LoginTask.class.getSimpleName();

	public LoginTask(Context context,String username,String password,String mac,UserInfoBaseListener callback){
		this.context = context;
		this.username = username;
		this.password = password;
		this.mac = mac;
		this.callback = callback;
	}
	
	@Override
	protected String runTask(String... params) {
		String connection = null;
		try {

			 String[] url = ApiUrlBuilder.getInstance().getLoginURL(username,password,mac);
			 Logger2.debug(tag, "Request url : " + url[0]);
			 // url[0] is the endpoint and url[1] the POST body, as returned by getLoginURL.
			 connection = HttpClientUtil.postConnection(url[0], url[1]);
			 if (TextUtils.isEmpty(connection))
					connection = "fail";
			 else {
				 userInfo = UserInfoParser.parseData(connection);
				 if (userInfo != null && !userInfo.isEmpty()) {
						try {
						// 保存userInfo对象
							FileUtils.saveObject(context, "user.info.ob", userInfo);
						} catch (Exception e) {
							e.printStackTrace();
						}
						Logger2.debug(tag, "Get user info from net and save location succ.");
					} else {
						Logger2.debug(tag, "Get user info from net error.");
						// A response that parses to a null or empty UserInfo is treated as a login
						// failure.
						connection = "error";
					}

			}
	     
		 } catch (Exception e) {
				Logger2.debug(tag, "AsyncUserLogin exception.");
				// Credentials other than the stored account's were never verified, so the login
				// fails; the start-up login with the stored account falls back to its saved UserInfo.
				if (!TextUtils.equals(username, ToolUtils.getSharedPreferences(context, "user.id"))
						|| !TextUtils.equals(password, ToolUtils.getSharedPreferences(context, "password")))
					connection = "error";
				try {
						// For the stored account the last saved UserInfo is used instead; connection
						// may still hold the raw response or be null, so deliverResult reports success.
						userInfo = (UserInfo)
								FileUtils.readObject(context, "user.info.ob");
						Logger2.debug(tag, "Try again load user info.");
					} catch (Exception e1) {
						Logger2.debug(tag, "Try again load user info exception : " + e1.getMessage());
						connection = "error";
					}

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

				callback.back(null);
			} else if ("fail".equals(resp)) {

				callback.back(null);
			} else {
				// "login.type" is set to "1" on every non-error result, including the stored
				// account's cached fallback.
				ToolUtils.setSharedPreferences(context, "login.type", "1");
				callback.back(userInfo);
			}
		}
	}

}
