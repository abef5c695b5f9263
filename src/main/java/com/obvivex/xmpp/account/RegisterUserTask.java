/*
 * Requests a new XMPP account off the main thread and reports it through a Callback.
 * runInBackground sends a GET to the registration URL in Constants and parses a non-null body into
 * the result field. It returns the body, FAIL or ERROR. onPostExecute then passes that status to
 * handleResult, which gives the callback the parsed account, or null for FAIL or ERROR.
 */
package com.obvivex.xmpp.account;

import android.content.Context;

import com.obvivex.xmpp.listener.Callback;
import com.obvivex.xmpp.listener.Constants;
import com.obvivex.xmpp.listener.HttpUtil;
import com.obvivex.xmpp.listener.JsonUtil;

import org.json.JSONException;

public class RegisterUserTask extends BaseStringTask {
	
	private static final String NEW_USER_URL = "http://xmpp.service.example:9096/plugins/cooge/newuser";
	
	private XmpInfo result;
	private Context context;
	private String mac;
	private Callback callback;
	
	public RegisterUserTask (Context context,String mac,Callback callback){
		this.context = context;
		this.mac = mac;
		this.callback = callback;
	}
	@Override
	protected String runInBackground(String... params) {
		String response = "";
		try {
			getXXMPInfo(mac);
			response = HttpUtil.getConnection(Constants.GET_XMPP_USER);
			// HttpUtil returns null when the server answers with any code other than 200, so FAIL
			// means a non-200 reply and result stays null.
			if(null == response){
				response = FAIL;
			}else{
				result = parse(response);
			}
		}catch(Exception e){
			e.printStackTrace();
			response = ERROR;
		}
		return response;
	}
	protected void handleResult(String result) {
		super.onPostExecute(result);
		// A cancelled task never calls the callback.
		if (isCancelled())
			return;
		if("error".equals(result)){
			callback.back(null);
		}else if("fail".equals(result)){
			callback.back(null);
		}else{
			callback.back(this.result);
		}
	}
	public String getXXMPInfo (String mac){
		StringBuffer sb = new StringBuffer();
		sb.append(NEW_USER_URL);
		sb.append("?MAC=");
		sb.append(mac);
		return sb.toString();
	}
	@Override
	protected void onPostExecute(Object result) {
		handleResult((String)result);
	}
	public XmpInfo parse (String response) throws IllegalAccessException, InstantiationException, JSONException{
		return (XmpInfo) JsonUtil.fromJson(XmpInfo.class,response);
	}
}
