/*
 * Reports each grid selection to the fragment's listener as the selected position and the total
 * record count.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class StarVideosItemSelectedListener implements VerticalSmoothGridSelectCallback {
    final StarDetailsVideosFragment fragment;

    StarVideosItemSelectedListener(StarDetailsVideosFragment starDetailsVideosFragment) {
        super();
        fragment = starDetailsVideosFragment;
    }

    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        if (fragment.listener != null && fragment.pageInfo != null) {
            // Skips the report until page info has loaded; a missing or non-numeric totalrecords
            // is reported as 0.
            int totalRecords = 0;
            try {
                totalRecords = Integer.parseInt(fragment.pageInfo.totalrecords);
            } catch (NumberFormatException e) {
                totalRecords = 0;
            }
            // Example: selecting item 5 with totalrecords "40" calls onBackCount(5, 40).
            fragment.listener.onBackCount(i, totalRecords);
        }
    }
}
