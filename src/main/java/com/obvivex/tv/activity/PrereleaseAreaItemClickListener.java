/*
 * A click on the item that is already selected opens it. A click on any other item only moves the
 * focus styling to it, so a newly chosen item needs a second click to open.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.umeng.analytics.MobclickAgent;

class PrereleaseAreaItemClickListener implements AdapterView.OnItemClickListener {
    final PrereleaseAreaActivity activity;

    PrereleaseAreaItemClickListener(PrereleaseAreaActivity prereleaseAreaActivity) {
        this.activity = prereleaseAreaActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        if (this.activity.lastSelectedPosition == position) {
            VideoBaseInfo info;
            Intent intent;
            // The last position is the blank item the data callback appends. It opens the channel
            // screen with column type "film" and logs a Category_Film analytics event.
            if (position == this.activity.itemList.size() - 1) {
                intent = new Intent();
                intent.setClass(this.activity, ChannelActivity.class);
                MobclickAgent.onEvent(this.activity, "Category_Film");
                intent.putExtra("columnType", "film");
                intent.putExtra("recChannelValue", "抢鲜专区");
                this.activity.startActivity(intent);
                return;
            }
            // Every other position passes its VideoBaseInfo to the details screen under
            // video_base_info.
            info = (VideoBaseInfo) this.activity.itemList.get(position);
            intent = new Intent(this.activity, VideoDetailsActivity.class);
            intent.putExtra("video_base_info", info);
            this.activity.startActivity(intent);
            return;
        }
        this.activity.onItemFocusChanged(v, position);
    }
}
