/*
 * Opens VideoDetailsActivity for a clicked star video, passing the item under "video_base_info". A
 * null item shows a long error toast instead.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class StarVideosItemClickListener implements AdapterView.OnItemClickListener {
    final StarDetailsVideosFragment fragment;

    StarVideosItemClickListener(StarDetailsVideosFragment starDetailsVideosFragment) {
        super();
        fragment = starDetailsVideosFragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The item comes from the adapter, and the cast assumes every item there is a
        // VideoBaseInfo.
        VideoBaseInfo entity = (VideoBaseInfo) adapterview.getItemAtPosition(i);
        if (entity != null) {
            // The intent's context is the fragment's activity field, while startActivity is called
            // on the fragment itself.
            Intent intent = new Intent(fragment.activity, VideoDetailsActivity.class);
            intent.putExtra("video_base_info", entity);
            fragment.startActivity(intent);
        } else {
            ToastUtil.toastLong(fragment.activity, fragment.getResources().getString(R.string.error_load_data));
        }
    }
}
