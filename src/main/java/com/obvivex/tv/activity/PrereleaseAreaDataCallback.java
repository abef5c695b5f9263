/*
 * Handles the prerelease video page reply. A failed or empty reply dismisses any showing progress
 * dialog and shows a short toast. A good reply shows the rating bar and appends a blank item. It
 * then gives the list to the adapter, records maxItems, and queues grid layout and first-item
 * focus.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class PrereleaseAreaDataCallback implements VideoBasePageReplyListener {
    final PrereleaseAreaActivity activity;

    PrereleaseAreaDataCallback(PrereleaseAreaActivity prereleaseAreaActivity) {
        this.activity = prereleaseAreaActivity;
    }

    public void back(VideoBasePageInfo videoBasePageInfo) {
        if (videoBasePageInfo == null || videoBasePageInfo.videoBaseInfo.size() <= 0) {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            ToastUtil.toastShort(this.activity, "( ▼-▼ )网络掉链子了！");
            return;
        }
        this.activity.ratingBar.setVisibility(View.VISIBLE);
        this.activity.itemList = videoBasePageInfo.videoBaseInfo;
        // The appended item has empty fields and is the last entry. The click listener treats the
        // last position as the film-channel link, and maxItems counts it, so 9 videos give 10.
        VideoBaseInfo item = new VideoBaseInfo();
        item.score = "";
        item.description = "";
        item.classId = "";
        item.title = "";
        this.activity.itemList.add(item);
        this.activity.adapter.setItemList(this.activity.itemList);
        this.activity.maxItems = this.activity.itemList.size();
        // Layout runs after 200 ms and focus after 600 ms, so focus styling comes after the grid
        // is sized; removing each message first keeps only one of each queued.
        this.activity.handler.removeMessages(PrereleaseAreaActivity.MSG_LAYOUT_GRID);
        this.activity.handler.sendEmptyMessageDelayed(PrereleaseAreaActivity.MSG_LAYOUT_GRID, 200);
        this.activity.handler.removeMessages(PrereleaseAreaActivity.MSG_FOCUS_CHANGE);
        this.activity.handler.sendEmptyMessageDelayed(PrereleaseAreaActivity.MSG_FOCUS_CHANGE, 600);
    }
}
