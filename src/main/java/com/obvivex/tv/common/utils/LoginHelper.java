/*
 * Drives automatic login and token retrieval. checkLogin picks user login when the stored
 * login.type is "1" and a user id or password is stored; otherwise it uses device registration.
 * getToken prefers the cached token preference. Otherwise it starts an access-token request for
 * the saved user object, and its AccessTokenCallback stores the token and, on odd-numbered
 * successes, reloads collections and recommendations.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;
import com.obvivex.tv.task.AsyncAutoRegisterTask;
import com.obvivex.tv.task.AsyncGetAccessTokenTask;
import com.obvivex.tv.task.AsyncGetBehavioralTask;
import com.obvivex.tv.task.LoginTask;
import com.obvivex.tv.task.VideoCollectTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginHelper {

    static final String TAG = LoginHelper.class.getSimpleName();
    
    /**
     * Only AccessTokenCallback increments this, and its parity decides whether collections and
     * recommendations reload.
     */
    static int loginCount = 0;
    
    private static LoginTask userAutoLogin(Activity activity, String userName, String password) {
    	
    	Logger2.debug(TAG, "userAutoLogin");
    	
		// On failure UserLoginCallback falls back to device login; on success it calls getToken.
		LoginTask login = new LoginTask(activity, userName, password, "1", new UserLoginCallback(activity));
		login.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		
		return login;
    }
    
    static void deviceAutoLogin(Activity activity) {
    	
    	Logger2.debug(TAG, "deviceAutoLogin");
    	
		String deviceInfoJson = ApiUrlBuilder.getInstance().outputDeviceInfoJsons(activity);
		AsyncAutoRegisterTask task = new AsyncAutoRegisterTask(activity, deviceInfoJson, new DeviceLoginCallback(activity));
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }
    
    static void loadCollectionsAndRecommend(Context context) {
	    
	    if(context == null){
	    	return;
	    }
	    
    	Logger2.debug(TAG, "VideoCollectDBUtil_____addVideoCollectAll");
    	VideoCollectTask task = new VideoCollectTask(context,new VideoCollectCallback(context));
    	task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    	
    	// These are two independent tasks: one fills VideoCollectDao through VideoCollectCallback,
    	// the other fills RecommendDao through RecommendCallback, and neither waits for the other.
    	new AsyncGetBehavioralTask(context, "1","30",
    			"recommend", "all",new RecommendCallback(context)).executeAsyncTask(
    					ToolUtils.FULL_TASK_EXECUTOR);
    }
    
    
    public static void checkLogin(Activity activity) {
    	
    	Logger2.debug(TAG, "checkLogin()");
    	
    	// When the launching intent says the user is already logged in, no login task starts and
    	// only the token is fetched.
    	boolean isUserLogin = activity.getIntent().getBooleanExtra("intent.user.is.login", false);
    	
    	Logger2.debug(TAG, "checkLogin -- isLogin : " + isUserLogin);
    	
    	if(isUserLogin){ 
    		
        	Logger2.debug(TAG, "checkLogin -- getToken.");
    	} else {
    	    
    	    String loginType = ToolUtils.getSharedPreferences(activity, "login.type");
    	    
    	    if("1".equals(loginType)) {
    	        
    	        String userName = ToolUtils.getSharedPreferences(activity, "user.id");
    	        String password = ToolUtils.getSharedPreferences(activity, "password");
    	        
    	        // Device login is chosen only when both id and password are empty; either one
    	        // being set is enough to try user login.
    	        if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(password)) {
    	            
    	            Logger2.debug(TAG, "checkLogin -- deviceLogin");
    	            deviceAutoLogin(activity);// device login;
    	        } else {
    	            
    	            Logger2.debug(TAG, "checkLogin -- userLogin");
    	            userAutoLogin(activity, userName, password);// user login;
    	        }
    	    } else {
    	        
    	        Logger2.debug(TAG, "checkLogin -- deviceLogin");
    	        deviceAutoLogin(activity);// device login;
    	    }
    	}
        
    	// This runs on every path, right after any login task is started, so it sees whatever
    	// token is cached at that moment.
    	getToken(activity);// 获取token
    }
    
    public static void clearToken(Context context){
    	
    	Logger2.debug(TAG, "clearToken !");
    	ToolUtils.setSharedPreferences(context, "token", null);// 清除原来的token
    }

    /**
     * Returns the token URL-encoded as UTF-8. A non-empty cached preference is used directly.
     * Otherwise user.info.ob is read from file: null is returned if it is absent, else the network
     * path is tried. An empty builder encodes to an empty string, not null.
     */
    public static String getToken(Context context) {
        
        StringBuilder sb = new StringBuilder();

        String tokenSrc = ToolUtils.getSharedPreferences(context, "token");
        
        if (!TextUtils.isEmpty(tokenSrc)) {
        	
        	Logger2.debug(TAG, "getToken1 - getTokenFormPreferences !");
            sb.append(tokenSrc);
        } else {
            
            UserInfo userInfoObject = (UserInfo)FileUtils.readObject(context, "user.info.ob");
            
            if (userInfoObject == null) {
            	
            	Logger2.debug(TAG, "getToken1 - userInfo is null !");
                return null;
            }
            
            Logger2.debug(TAG, "getToken1 - getTokenFormNet !");
            tokenSrc = getToken(context, userInfoObject);
            
            if(!TextUtils.isEmpty(tokenSrc)){
            	
            	sb.append(tokenSrc);
            }
        }
        
        String result = null;
        
		try {
			result = URLEncoder.encode(sb.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			
			Logger2.debug(TAG, "getToken1 - Encode exception !");
		}
        return result;
    }

    public static String getToken(final Context context, UserInfo userInfoObject) {

    	String result = null;
        StringBuilder sb = new StringBuilder();

        if (null!= userInfoObject) {
        	
        	Logger2.debug(TAG, "getToken2 - getTokenFormNet !");
        	
        	// The collector appends to sb only when the callback runs, and sb is encoded right
        	// after loadToken returns, so it holds only what was appended by then.
        	StringCallback stringCallback = new TokenCollector(sb);
        	loadToken(context, userInfoObject, stringCallback);
        	
			try {
				result = URLEncoder.encode(sb.toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				
				Logger2.debug(TAG, "getToken2 - Encode exception !");
			}
        	
        } else {
        	
        	Logger2.debug(TAG, "getToken2 - userInfo is null !");
        }
        
        return result;
    }
    
    public static void loadToken(final Context context,UserInfo userInfo,StringCallback callback){
    	
    	String encodedCode = null;
    	
    	try {
			// userInfo must be non-null. If encoding fails, encodedCode stays null and is still
			// passed to the task.
			encodedCode = URLEncoder.encode(userInfo.code, "UTF-8");
    		Logger2.debug(TAG, "loadToken - user.code : " + userInfo.code);
		} catch (UnsupportedEncodingException e) {
			
			e.printStackTrace();
		}
    	
    	AsyncGetAccessTokenTask accessToken = new AsyncGetAccessTokenTask(context,encodedCode,new AccessTokenCallback(context, callback));
    	accessToken.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);// 获取token
    }
}
