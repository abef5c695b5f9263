/*
 * Updates focus styling on each grid selection and, one time only, refocuses the grid on its first
 * item.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.MediaItemViewHolder;

class PrereleaseAreaItemSelectListener implements AdapterView.OnItemSelectedListener {
    final PrereleaseAreaActivity activity;

    PrereleaseAreaItemSelectListener(PrereleaseAreaActivity prereleaseAreaActivity) {
        this.activity = prereleaseAreaActivity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Logger2.debug(PrereleaseAreaActivity.TAG, "GridView -- onItemSelected : " + position);
        this.activity.onItemFocusChanged(view, position);
        // canLoadMore is cleared the first time position 0 is selected, so the refocus is posted
        // at most once per true value. It runs 200 ms later, and only if the holder has a logo.
        if (this.activity.canLoadMore && position == 0) {
            this.activity.canLoadMore = false;
            // The view's tag must be a MediaItemViewHolder or null, or the cast throws.
            MediaItemViewHolder holder = (MediaItemViewHolder) view.getTag();
            if ((holder != null) && (holder.logo != null)) {
                new Handler().postDelayed(new PrereleaseAreaFocusRunnable(this), 200);
            }
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
