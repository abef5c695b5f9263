/*
 * Loads the video list of a channel feature. It builds a URL from the channel, type, class and
 * sort ids, downloads it with HttpClientUtil, parses the body with NewsNavigationParser and passes
 * the page, or null on failure, to a VideoBasePageReplyListener. The status flows as a string from
 * runTask to handleResult: "fail" for a null response, "error" for an exception, and the body
 * otherwise.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.NewsNavigationParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 频道特色-视频列表
 */
public class ChannelFeatureVideoTask2 extends BaseTask{
    
    private Context context;
    private VideoBasePageInfo pageInfo;//保存解析后的页面信息
    private VideoBasePageReplyListener callback;
    
    private String channelId;
    private String typeId;
    private String classId;
    private String sortId;
    
    public ChannelFeatureVideoTask2(Context context, String channelId, String typeId, String classId, String sortId,  VideoBasePageReplyListener callback) {
        
        this.context = context;
        this.callback = callback;
        this.channelId = channelId;
        this.typeId = typeId;
        this.classId = classId;
        this.sortId = sortId;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            
            String url = ApiUrlBuilder.getInstance().getChannelFeatureVideoData(channelId, typeId, classId, sortId,"");
            
            Logger2.debug("AsyncGetChannelFeatureVideoData:"+url);
            
            result = HttpClientUtil.getConnection(url);
            
            if (result == null) {
                result = "fail";
            } else {
                // The parse result is kept in pageInfo for handleResult. An exception thrown by
                // the parse turns the result into "error".
                pageInfo = NewsNavigationParser.parseData(result);
            }
            
        } catch (Exception e) {
            result = "error";
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Skipped entirely if the task was cancelled. Otherwise "error" and "fail" deliver null and
     * every other value delivers pageInfo, so callback must not be null.
     */
    protected void handleResult(String result) {
        super.onPostExecute(result);
        if (!this.isCancelled()) {
            if ("error".equals(result)) {
                
                callback.back(null);
            
            } else if ("fail".equals(result)) {
                
                callback.back(null);
                
            } else if (!"error".equals(result) ) {
                
                callback.back(pageInfo);
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
