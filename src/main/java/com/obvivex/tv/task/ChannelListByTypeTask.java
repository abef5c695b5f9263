/*
 * Loads the child channels of one channel type and returns them as a list to a
 * ChildChannelListListener. runTask first requires a non-empty login token, although the token is
 * not part of the URL. It then downloads from the type's URL and parses the body with
 * ChildChannelParser. The status string is "error" for no token or any exception, "fail" for a
 * null response, and the body otherwise. handleResult sends null for either failure and the parsed
 * list otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.common.parse.ChildChannelParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.List;

public class ChannelListByTypeTask extends BaseTask {
    
    private Context context;
    private List<ChildChannel> channels;//保存解析后的页面信息
    private String channelType;
    private ChildChannelListListener callback;
    
    public ChannelListByTypeTask(Context context,String channelType, ChildChannelListListener callback) {
        
        this.context = context;
        this.channelType = channelType;
        this.callback = callback;
    }
    
    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            
            String token = LoginHelper.getToken(context);
            
            if (!TextUtils.isEmpty(token)) {
                
                String url = ApiUrlBuilder.getInstance().getChannelClassifyListByTypeURL(channelType);
                
                Logger2.debug("AsyncGetChannelListByType:"+url);
                
                result = HttpClientUtil.getConnection(url);
                
                if (result == null) {
                    result = "fail";
                } else {
                    
                    channels = ChildChannelParser.parseData(result);
                    
                    // If the parser returned null, calling toString here would throw and the
                    // result would become "error".
                    Logger2.debug(channels.toString());
                }
            }else {
                Logger2.debug("AsyncDelBehavioral - Token is null !");
                result = "error";
            }
        } catch (Exception e) {
            result = "error";
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Nothing is delivered after cancellation, and callback must be non-null.
     */
    protected void handleResult(String result) {
        super.onPostExecute(result);
        if (!this.isCancelled()) {
            if ("error".equals(result)) {
                
                callback.back(null);
            
            } else if ("fail".equals(result)) {
                
                callback.back(null);
                
            } else if (!"error".equals(result) ) {
                
                callback.back(channels);
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
