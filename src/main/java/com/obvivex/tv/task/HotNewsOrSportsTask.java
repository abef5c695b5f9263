/*
 * Loads one page of hot videos for a category, parses it into a VideoBasePageInfo and passes it to
 * an ObjectStatusListener. The category, page index and page size given to the constructor go into
 * the request address; runTask saves the parsed page in pageInfo and returns the response text or
 * a status word, which deliverResult reads to choose between null and pageInfo.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.HotVideoPageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.ObjectStatusListener;

public class HotNewsOrSportsTask extends BaseTask {
    private Context context;
    private String category;
    private VideoBasePageInfo pageInfo;
    private ObjectStatusListener listener;
    /**
     * Passed unchanged to ApiUrlBuilder; no range check is made here.
     */
    private int pageIndex, pageSize;

    public HotNewsOrSportsTask(Context context, String category, int pageIndex, int pageSize, ObjectStatusListener listener) {
        super();
        this.context = context;
        this.category = category;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            String url = ApiUrlBuilder.getInstance().getHotNewsOrSportsURL(category, pageIndex, pageSize);
            String response = null;
            if (response == null) {
                Logger2.d("AsyncHotNewsOrSports:" + url);
                response = HttpClientUtil.getConnection(url);
            }
            if (response == null) {
                result = "fail";
            } else {
                result = response;
                // result is set before parsing, but a parser exception still replaces it with
                // "error" in the catch below.
                pageInfo = HotVideoPageParser.parseData(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "error";
        }
        return result;
    }

    protected void deliverResult(String result) {
        super.onPostExecute(result);
        // A cancelled task skips the listener entirely.
        if (!isCancelled()) {
            if ("error".equals(result)) {
                listener.onBack(null);
            } else if ("fail".equals(result)) {
                listener.onBack(null);
            } else {
                listener.onBack(pageInfo);
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
