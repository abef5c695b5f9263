/*
 * Requests the live small-window background from the first live video in the shared special-image
 * cache. It then starts loading the online data and the live EPG categories. Both the default and
 * the failure image of the display options are small_wind_bg.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.CategoryFlags;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 加载直播小窗背景图，然后加载在线数据和直播 EPG 分类的 Runnable。
 */
class HomeOnlineLiveImageRunnable implements Runnable {
    final HomeOnlineFragment fragment;
    HomeOnlineLiveImageRunnable(HomeOnlineFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        ImageLoader imageLoader = ImageLoaderHelper.newInstance();
        DisplayImageOptions options =
                ImageLoaderHelper.configurationOption(R.drawable.small_wind_bg, R.drawable.small_wind_bg);
        // A null cache, a missing live entry or an empty list raises inside this try and is only
        // printed, so no image is requested.
        try {
            ArrayList<VideoBaseInfo> liveVideoList = (ArrayList<VideoBaseInfo>)
                    ToolUtils.mSpecialImageVideoInfo.specialHashMap.get(CategoryFlags.LIVE_FLAG);
            Logger2.debug("直播数据："+liveVideoList);
            // Only the first live entry supplies the background image link.
            VideoBaseInfo baseInfo = liveVideoList.get(0);
            ImageLoaderHelper.loadingImage(imageLoader, baseInfo.imageLink, fragment.smallWindowImage, options, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These two loads sit outside the try and run whether or not the image request was made.
        fragment.loadOnlineData();
        fragment.onLiveSmallPlayWindow.getOnliveEPGClassify();
    }
}
