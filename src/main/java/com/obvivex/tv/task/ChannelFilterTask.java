/*
 * Requests one filtered page of a channel's videos using the channel, type, class and sort ids
 * plus index, size and count paging values. It parses the response with NewsNavigationParser and
 * returns the page to a VideoBasePageReplyListener. runTask reports "fail" when HttpClientUtil
 * returns null, "error" on any exception, and the raw body otherwise. handleResult maps "fail" and
 * "error" to null and any other value to the parsed page.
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
public class ChannelFilterTask extends BaseTask {

    private Context context;
    private VideoBasePageInfo pageInfo;//保存解析后的页面信息
    private VideoBasePageReplyListener callback;

    private String classId;
    private String typeId;
    private String sortId;
    private String pageIndex;
    private String pageCount;
    private String pageSize;
    private String channelId;

    /**
     * The constructor takes classId before typeId, whereas the URL builder below takes typeId
     * before classId.
     */
    public ChannelFilterTask(Context context, String channelId, String classId, String typeId, String sortId, String pageIndex,String pageSize,String pageCount, VideoBasePageReplyListener callback) {

        this.context = context;
        this.classId = classId;
        this.typeId = typeId;
        this.sortId = sortId;
        this.pageIndex  = pageIndex;
        this.pageSize   = pageSize;
        this.pageCount  = pageCount;
        this.channelId = channelId;

        this.callback   = callback;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            // The second builder argument is the fixed string "0" on every request.
            String url = ApiUrlBuilder.getInstance().getChannelFilter(channelId, "0", typeId, classId, sortId, pageIndex, pageSize, pageCount);

            Logger2.debug("AsyncGetChannelFilter:"+url);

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
