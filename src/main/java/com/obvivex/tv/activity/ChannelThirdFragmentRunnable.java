/*
 * Replaces the channel main frame's content with a ChannelThirdFragment. The fragment is built
 * from the given page info and data plus the activity's current category logo, icon, column type
 * and focus image. The activity's fields are read only when the runnable runs, so it uses their
 * values at that moment.
 */
package com.obvivex.tv.activity;

import android.support.v4.app.FragmentTransaction;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.fragment.ChannelThirdFragment;

class ChannelThirdFragmentRunnable implements Runnable {
    final ChannelThirdActivity activity;
    private final String data;
    private final VideoBasePageInfo info;

    ChannelThirdFragmentRunnable(ChannelThirdActivity channelThirdActivity, VideoBasePageInfo videoBasePageInfo, String data) {
        this.activity = channelThirdActivity;
        this.info = videoBasePageInfo;
        this.data = data;
    }

    public void run() {
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // categoryPosition indexes both channelLogoArray and channelIcons, so it must be in range
        // for each.
        transaction.replace(R.id.channel_main_frame, ChannelThirdFragment.newInstance(this.info, this.activity.channelLogoArray[this.activity.categoryPosition], this.activity.channelIcons[this.activity.categoryPosition], this.activity.columnType, this.activity.videoFocusImage, this.data));
        transaction.commit();
    }
}
