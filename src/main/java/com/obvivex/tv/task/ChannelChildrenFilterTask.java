/*
 * Requests one page of filtered channel children using a token plus class, channel, sort, order
 * and paging values. It parses the reply with NewsNavigationParser and hands the page, or null, to
 * a VideoBasePageReplyListener. runTask encodes the outcome as a string: "fail" for no response,
 * "error" for any exception, and the raw body otherwise. handleResult turns that string into the
 * callback call.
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
 * 频道筛选
 */
public class ChannelChildrenFilterTask extends BaseTask {

    private VideoBasePageInfo pageInfo;//保存解析后的页面信息

    private VideoBasePageReplyListener callback;

    private String token;

    private String classId;
    private String channelId;
    private String sortId;
    private String orderId;
    private String pageIndex;
    private String pageCount;
    private String pageSize;

    /**
     * The paging values arrive in the order index, size, count and reach the URL builder in that
     * same order. The class and channel ids, however, swap places in the builder call.
     */
    public ChannelChildrenFilterTask(Context context,String token, String classId, String channelId, String sortId, String orderId, String pageIndex, String pageSize, String pageCount, VideoBasePageReplyListener callback) {

        this.classId = classId;
        this.channelId = channelId;
        this.sortId = sortId;
        this.orderId = orderId;
        this.pageIndex  = pageIndex;
        this.token      = token;
        this.callback   = callback;
        this.pageSize   = pageSize;
        this.pageCount  = pageCount;

        this.pageCount  = pageCount;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            // Any exception, including one thrown while parsing, becomes "error" and leaves
            // pageInfo null.
            String url = ApiUrlBuilder.getInstance().getChannelChildrenFilter(token, channelId, classId, sortId, orderId,pageIndex, pageSize, pageCount);

            Logger2.debug("AsyncGetChannelChildrenFilter:"+url);

            result = HttpClientUtil.getConnection(url);

            if (result == null) {
                result = "fail";
            } else {
                pageInfo = NewsNavigationParser.parseData(result);
            }

        } catch (Exception e) {
            result = "error";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Does nothing once the task is cancelled. "error" and "fail" both deliver null, and any other
     * string delivers pageInfo, so callback must be non-null.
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
