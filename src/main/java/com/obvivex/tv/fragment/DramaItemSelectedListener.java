/*
 * Selection callback for the drama grid whose body is empty, so selection changes on that grid
 * trigger nothing here.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class DramaItemSelectedListener implements VerticalSmoothGridSelectCallback {

    final VideoDetailsDramaFragment fragment;

    DramaItemSelectedListener(VideoDetailsDramaFragment videodetailsdramafragment) {
        super();
        fragment = videodetailsdramafragment;
    }

    public void onItemSelected(AdapterView<?> adapterview, View view,
            int i, long l) {
    }
}
