/*
 * Dispatches the home activity's messages by their what code, calling back into
 * HomeFragmentActivity to drive the weather display, network time sync, XMPP connection,
 * broadcasts, background reload, login and toasts. The handler owns no state of its own: every
 * case reads or writes the activity's package-visible fields and views directly, so those fields
 * must be set up before the matching message arrives. The time-sync case reposts itself through
 * activity.messageHandler, so once first sent it repeats on its own.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.common.utils.WeatherUtils;
import com.obvivex.tv.entities.XmppJsonInfo;

class HomeFragmentHandler extends Handler {
    final HomeFragmentActivity activity;

    HomeFragmentHandler(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 16391:
                activity.startWeatherTimer();
                break;

            case 16392:
                activity.switchWeatherInfo();
                break;

            // Messages 16393 and 16400 swap the weather row: one hides the weekday and fades in
            // the icon and city, the other hides those and fades in the weekday, both with the
            // same weatherFadeIn animation.
            case 16393:
                activity.weekTextView.setVisibility(View.GONE);
                activity.weatherIcon.startAnimation(activity.weatherFadeIn);
                activity.cityTextView.startAnimation(activity.weatherFadeIn);
                activity.weatherIcon.setVisibility(View.VISIBLE);
                activity.cityTextView.setVisibility(View.VISIBLE);
                break;

            case 16400:
                activity.weatherIcon.setVisibility(View.GONE);
                activity.cityTextView.setVisibility(View.GONE);
                activity.weekTextView.startAnimation(activity.weatherFadeIn);
                activity.weekTextView.setVisibility(View.VISIBLE);
                break;

            case 16402:
                activity.loadInitJson();
                break;

            case 16403:
                activity.registerAdvertDstReceiver();
                break;

            case 16404:
                activity.startUpnpService();
                break;

            case 16385:
                Logger2.d(activity.TAG, "HomeFragmentActivity-->mHandler: update sys time\u3000\uff01");
                SystemInfoUtils.getCurDateFromNetwork(activity.timeTextView);
                // 1000 * 60 * 30 = 1,800,000 ms, so the clock is refreshed from the network every
                // 30 minutes; without this repost the time would be fetched only once.
                activity.messageHandler.sendEmptyMessageDelayed(16385, 1000 * 60 * 30);
                break;

            case 16389:
                Logger2.d(activity.TAG, "Exec WHAT_HIDE_MESSAGE_TV !");
                // The null and isShown checks make this a no-op when the view was never created or
                // is already hidden.
                if (activity.messageTextView != null && activity.messageTextView.isShown()) {
                    activity.messageTextView.setVisibility(View.GONE);
                }
                break;

            case 16390:
                // Only clears the activity's isNextPage flag; any delay comes from whoever posts
                // 16390.
                activity.isNextPage = false;
                break;

            case 16387:
                // Both XMPP helpers are asked for info on the same message, and only the
                // obviVexXmpp result is kept, in xmppTask.
                activity.xmppTask = activity.obviVexXmpp.getXmpInfo();
                activity.xmppConnectionUtil.getXmpInfo();
                break;

            case 16386:
                // msg.obj must be an XmppJsonInfo or null, since any other type throws
                // ClassCastException here; a non-null value is forwarded as the xmppJsonInfo extra
                // of a broadcast.
                XmppJsonInfo jsonInfo = (XmppJsonInfo) msg.obj;
                if (jsonInfo != null) {
                    Intent i = new Intent("com.obvivex.tv.receivers.WeiXinReciver");
                    i.putExtra("xmppJsonInfo", jsonInfo);
                    activity.sendBroadcast(i);
                }
                break;

            case 16388:
                activity.disXmppConnect(false);
                break;

            case 4628:
                // msg.obj must be a String or null; a null or empty string shows no toast.
                String url = (String) msg.obj;
                if (!TextUtils.isEmpty(url))
                    ToastUtil.toastLong(activity, url);
                break;

            case BackgroundManager.MSG_UPDATE_MAIN_BG:
                Logger2.d(activity.TAG, "HomeFragmentActivity-->mHandler: update bg\u3000\uff01");
                // This case is keyed by BackgroundManager's constant rather than a literal and
                // reloads the image into baseBgImageView.
                activity.loadBackground(activity.baseBgImageView);
                break;

            case 16405:
                // checkLogin runs before autoLogin, both on the activity, for the same message.
                LoginHelper.checkLogin(activity);
                activity.autoLogin();
                break;

            case 16406:
                // weather data is reloaded at most five times
                if (activity.weatherLoadTries < 5) {
                    // Each load replaces the earlier weatherTask reference, and messageHandler is
                    // handed to the loader along with the activity.
                    activity.weatherTask = WeatherUtils.loadWeatherData(activity, activity.messageHandler);
                    // weatherLoadTries is not reset in this handler, so after five loads 16406 does
                    // nothing.
                    activity.weatherLoadTries++;
                }
                break;

            // Unknown what codes are ignored.
            default:
                break;
        }
    }
}
