/*
 * Fetches the program popularity list of a channel for a class id and a date. It parses the list
 * with VideoBasePageParser2 and passes the page to a VideoBasePageReplyListener. runTask yields
 * "fail" for a null HTTP response, "error" for any exception, and the body otherwise. handleResult
 * turns "fail" and "error" into a null callback and anything else into pageInfo.
 */
package com.obvivex.tv.task;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.VideoBasePageParser2;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 频道节目热度
 */
public class ChannelHotProgramTask extends BaseTask {

    private VideoBasePageInfo pageInfo;//保存解析后的页面信息
    private VideoBasePageReplyListener callback;
    
    private String channelId;
    private String classId;
    /**
     * The date is passed to the URL builder as given; no format is checked here.
     */
    private String date;

    public ChannelHotProgramTask(String channelId, String classId, String date, VideoBasePageReplyListener callback) {

        this.channelId = channelId;
        this.classId    = classId;
        this.date       = date;

        this.callback   = callback;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            String url = ApiUrlBuilder.getInstance().getHotProgram(channelId, classId, date);
            
            Logger2.debug("AsyncGetChannelHotProgram:"+url);
            
            result = HttpClientUtil.getConnection(url);

            if (result == null) {
                result = "fail";
            } else {

                // Parsing happens inside runTask, so handleResult only reads the stored pageInfo.
                pageInfo = VideoBasePageParser2.parseData(result);
            }

        } catch (Exception e) {
            result = "error";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * No callback runs once the task is cancelled, and callback must be non-null.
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
