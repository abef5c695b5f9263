/*
 * Handles a click on an image tile in CludMediaShowImageActivity: the tile's tag gives its index
 * in mediaList, and whether the paired delete view is shown decides between deleting that image
 * and opening the image player at that position.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.widget.OnTwoViewClickListener;

class ImageClickListener implements OnTwoViewClickListener {
    final CludMediaShowImageActivity activity;

    ImageClickListener(CludMediaShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clickView, View deleteView) {
        // The tag must be an Integer index into activity.mediaList; a missing tag throws when
        // unboxed.
        int position = (Integer) clickView.getTag();
        XmppJsonInfo mediaInfo = (XmppJsonInfo) activity.mediaList.get(position);
        if (deleteView.isShown()) {
            activity.showDialog();

            activity.deleteImage(mediaInfo.openId, mediaInfo.mediaUri);

            // Removing any pending 201 before posting a new one a second later turns rapid deletes
            // into a single follow-up message.
            activity.handler.removeMessages(201);
            activity.handler.sendEmptyMessageDelayed(201, 1000);
        } else {
            PlayerHelper.startWeiXinImagePlayer(activity.mediaList, position, true, activity);
        }
    }
}
