/*
 * Loads a page of friends' activity on a channel for the logged-in user. runTask reads the login
 * token, builds a URL from it with the channel, video, sort, page number and keyword, downloads
 * the body and parses it with VideoBasePageParser. The result string is "error" when there is no
 * token or an exception occurs, "fail" when the download returns null, and the body otherwise.
 * handleResult sends either null or the parsed page to the listener.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.parse.VideoBasePageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 频道动态
 */

public class ChannelFriendBehavioralTask extends BaseTask {

    private Context context;
    private VideoBasePageInfo pageInfo;//保存解析后的页面信息
    private VideoBasePageReplyListener callback = null;

    private String keyword;
    private String channelId;
    private String videoId;
    private String sortId;
    /**
     * The only numeric parameter; it is passed to the URL builder as it is.
     */
    private int page;

    public ChannelFriendBehavioralTask(Context context,String channelId,String videoId,String sortId, int page,String keyword, VideoBasePageReplyListener callback) {

        this.context    = context;
        this.channelId  = channelId;
        this.videoId = videoId;
        this.sortId     = sortId;
        this.page       = page;
        this.keyword    = keyword;

        this.callback   = callback;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {

            String token = LoginHelper.getToken(context);

            // A missing or empty token skips the request and reports "error", so callers receive
            // null, just as for a network failure.
            if (!TextUtils.isEmpty(token)) {

                String url = ApiUrlBuilder.getInstance().getFriendBehavioral(token,channelId,videoId,sortId,page,keyword);

                // result is still null at this point, so the request always runs once a token
                // exists.
                if (result == null ) {

                    Logger2.debug("AsyncGetChannelFriendBehavioral:"+url);

                    result = HttpClientUtil.getConnection(url);
                }

                if (result == null) {
                    result = "fail";
                } else {
                    pageInfo = VideoBasePageParser.parseData(result);
                }
            } else {
               Logger2.debug("AsyncGetChannelFriendBehavioral - Token is null !");
                result = "error";
            }
        } catch (Exception e) {
            result = "error";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Cancellation suppresses the callback. Otherwise both failure strings deliver null and
     * anything else delivers pageInfo.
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
