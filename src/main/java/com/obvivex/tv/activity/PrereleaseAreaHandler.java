/*
 * Runs the prerelease screen's queued UI work by message: loading the background image (20),
 * sizing the horizontal grid (MSG_LAYOUT_GRID), first-item focus styling (MSG_FOCUS_CHANGE) and
 * scrolling (MSG_SCROLL_PAGE). Grid layout and scroll requests both end in the scroll step at the
 * bottom, which picks the start or the far end by lastSelectedPosition.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;

class PrereleaseAreaHandler extends Handler {
    final PrereleaseAreaActivity activity;

    PrereleaseAreaHandler(PrereleaseAreaActivity prereleaseAreaActivity) {
        this.activity = prereleaseAreaActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                Logger2.debug(PrereleaseAreaActivity.TAG, " -->mHandler: update bg　！");
                // msg.obj must be a String naming the image to load into bgImage with the
                // activity's loader and display options.
                ImageLoaderHelper.loadingImage(this.activity.imageLoader, (String) msg.obj, this.activity.bgImage, this.activity.displayOptions, null, null);
                return;
            case PrereleaseAreaActivity.MSG_LAYOUT_GRID:
                // Grid layout (MSG_LAYOUT_GRID) runs only once items exist; with none, it returns
                // before scrolling.
                if (this.activity.itemList != null && this.activity.itemList.size() != 0) {
                    int gridHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.prerelease_gridview_height);
                    // The horizontal spacing dimension is stored in MSG_LOAD_BG and reused by the
                    // scroll step below.
                    this.activity.MSG_LOAD_BG = this.activity.getResources().getDimensionPixelSize(R.dimen.prerelease_gridview_horizontal_spacing);
                    // The grid is a single row as wide as all items: maxItems times (item width
                    // plus spacing), e.g. 10 items of 200 px with 20 px spacing give 2200 px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.activity.maxItems * (this.activity.itemWidth + this.activity.MSG_LOAD_BG), gridHeight);
                    this.activity.gridView.setLayoutParams(params);
                    this.activity.gridView.setColumnWidth(this.activity.itemWidth);
                    this.activity.gridView.setHorizontalSpacing(this.activity.MSG_LOAD_BG);
                    // Stretch mode 0 (NO_STRETCH) keeps columns at itemWidth, and gravity 17 is
                    // CENTER. numColumns equals maxItems, so every item sits in the one row.
                    this.activity.gridView.setStretchMode(0);
                    this.activity.gridView.setNumColumns(this.activity.maxItems);
                    this.activity.gridView.setGravity(17);
                    if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing())) {
                        this.activity.progressDialog.dismiss();
                    }
                    break;
                }
                return;
            case PrereleaseAreaActivity.MSG_SCROLL_PAGE:
                break;
            case PrereleaseAreaActivity.MSG_FOCUS_CHANGE:
                // MSG_FOCUS_CHANGE gives the first child focus styling once the grid has laid out
                // its views.
                if (this.activity.gridView.getChildCount() > 0) {
                    View childView = this.activity.gridView.getChildAt(0);
                    this.activity.onItemFocusChanged(childView, 0);
                }
                return;
            default:
                return;
        }
        // after a grid layout (MSG_LAYOUT_GRID) or on request (MSG_SCROLL_PAGE), scroll to match
        // the last selection
        if (this.activity.lastSelectedPosition >= 5) {
            // From position 5 on, it scrolls to x equal to the full grid width computed above;
            // lower positions return to the start.
            this.activity.scrollView.scrollTo((this.activity.itemWidth + this.activity.MSG_LOAD_BG) * this.activity.maxItems, 0);
        } else {
            this.activity.scrollView.scrollTo(0, 0);
        }
    }
}
