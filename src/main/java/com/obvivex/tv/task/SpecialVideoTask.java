/*
 * Loads the home page special video description, parses it into the static
 * ToolUtils.mSpecialImageVideoInfo and keeps a copy in the local file Z.JSON. When the download or
 * parse throws, runTask parses the saved copy instead, so the shared static can still be filled
 * offline. The listener only learns success or failure as a boolean; readers take the data from
 * the static field.
 */
package com.obvivex.tv.task;

import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.common.parse.SpecialImageParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.callback.FlagResultListener;

import java.io.IOException;

public class SpecialVideoTask extends BaseTask {
    private static final String TAG = SpecialVideoTask.class.getSimpleName();
    private Context context;
    private FlagResultListener listener;

    public SpecialVideoTask(Context context, FlagResultListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            String url = ApiUrlBuilder.getInstance().getHomeSpecialVideoInfoURL();
            Logger2.d(TAG, "url : " + url);
            String connection = HttpClientUtil.getConnection(url);
            // TextUtils.isEmpty treats both null and an empty body as "fail", and that path does
            // not try the local copy.
            if (TextUtils.isEmpty(connection)) {
                result = "fail";
            } else {
                // strip a leading byte order mark
                if (connection.startsWith("\uFEFF")) {
                    connection = connection.substring(1);
                }
                result = connection;

                // Parsing comes before saving, so a body that fails to parse never overwrites the
                // last good file.
                ToolUtils.mSpecialImageVideoInfo = SpecialImageParser.parseData(connection);
                FileUtils.save(context, "Z.JSON", connection);
                Logger2.d(TAG, "Get z.json and save to location succ.");
            }
        } catch (Exception e) {
            Logger2.d(TAG, "AsyncGetZJson load z.json exception.");
            // fall back to the copy saved by an earlier successful load
            try {
                // The saved copy had its byte order mark removed before it was written, so it is
                // parsed as is.
                byte[] readByte = FileUtils.readByte(context, "Z.JSON");
                String data = new String(readByte);
                result = data;
                ToolUtils.mSpecialImageVideoInfo = SpecialImageParser.parseData(data);

                Logger2.d(TAG, "Try again load local z.json.");
            } catch (IOException ex) {
                Logger2.d(TAG, "Try again load local z.json exception : " + ex.getMessage());
                result = "error";
            } catch (Exception ex) {
                Logger2.d(TAG, "Try again load local z.json parseData exception : " + ex.getMessage());
                result = "error";
            }
        }
        return result;
    }

    protected void deliverResult(String result) {
        super.onPostExecute(result);
        if (!isCancelled()) {
            if ("error".equals(result)) {
                // Both "error" and "fail" report false; any other result, whether fresh or from
                // the local copy, reports true.
                listener.back(false);
            } else if ("fail".equals(result)) {
                listener.back(false);
            } else {
                listener.back(true);
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
