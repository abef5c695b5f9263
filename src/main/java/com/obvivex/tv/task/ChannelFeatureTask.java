/*
 * Fetches the feature tags of one channel and parses them with ChannelFeatureParser into a map
 * keyed by string. It reports through an EntityMapBackListener as a success flag plus that map.
 * runTask returns "fail" when no body comes back, "error" on any exception, and the body
 * otherwise; handleResult picks the callback arguments from that string.
 */
package com.obvivex.tv.task;

import com.obvivex.tv.callback.EntityMapBackListener;
import com.obvivex.tv.common.parse.ChannelFeatureParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FeatureTagInfo;

import java.util.Map;

public class ChannelFeatureTask extends BaseTask {

    private EntityMapBackListener listener;
    private Map<String,FeatureTagInfo> features;//保存解析后的页面信息
    private String channelId;

    public ChannelFeatureTask(String channelId,EntityMapBackListener listener) {

        this.listener = listener;
        this.channelId = channelId;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            String url = ApiUrlBuilder.getInstance().getChannelFeature(channelId);

            Logger2.debug("AsyncGetChannelFeature:"+url);

            result = HttpClientUtil.getConnection(url);

            if (result == null) {
                result = "fail";
            } else {
                // handleResult reads this map, which stays null if parsing throws.
                features = ChannelFeatureParser.parseData(result);
            }

        } catch (Exception e) {
            result = "error";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A null listener is tolerated here. Failure and error both report (false, null), anything
     * else reports (true, features), and nothing is reported after cancellation.
     */
    protected void handleResult(String result) {
        super.onPostExecute(result);
        if (!this.isCancelled()) {
            if ("error".equals(result)) {

                if (listener != null) {
                    listener.onBack(false,null);
                }
            } else if ("fail".equals(result)) {

                if (listener != null) {
                    listener.onBack(false,null);
                }
            } else if (!"error".equals(result) ) {

                if (listener != null) {
                    listener.onBack(true,features);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
