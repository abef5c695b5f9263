/*
 * Handles clicks on the recommend grid, which is laid out in rows of five. Clicking the first cell
 * of a row while the menu is not on its first entry opens ChannelActivity with that row's whole
 * category. Every other click opens the detail for the item at that position.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.entities.VideoBasePageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

class RecommendItuItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelRecommendItuFragment owner;

    RecommendItuItemClickListener(ChannelRecommendItuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Splits the position into column and row: position 12 gives column 2, row 2, and position
        // 10 gives column 0, row 2.
        int pos = position % 5;
        int row = position / 5;
        if (pos == 0 && owner.leftMenuLayout.getSelectedPosition() != 0) {
            Intent intent = new Intent();

            intent.setClass(owner.getActivity(), ChannelActivity.class);

            // Looks up the cached page for the selected menu entry by its category code. The page
            // must be a grouped VideoRecommendItuPageInfo.
            VideoBasePageInfo.VideoRecommendItuPageInfo pageInfo = (VideoBasePageInfo.VideoRecommendItuPageInfo)
                    owner.cachedPages.get(ChannelRecommendItuFragment.categoryCodes[owner.leftMenuLayout.getSelectedPosition()]);
            Set<String> hasAreaSet = pageInfo.hasMapVideoBaseInfo.keySet();
            Iterator<String> itr = hasAreaSet.iterator();
            // Copies the map keys into a list in the map's iteration order, so row n is taken to
            // be the n-th key.
            ArrayList<String> mlist = new ArrayList<String>();
            while (itr.hasNext()) {
                String currentArea = itr.next();
                mlist.add(currentArea);
            }
            // A row beyond the number of categories is ignored.
            if (row >= mlist.size()) return;
            String categoryName = mlist.get(row);
            ArrayList<VideoBasePageInfo.VideoBaseInfo> vBaseInfo = pageInfo.hasMapVideoBaseInfo.get(categoryName);

            // Builds a single page holding the category's items, with their count as totalrecords
            // and "1" as currentPage.
            VideoBasePageInfo videoPageInfo = new VideoBasePageInfo();
            videoPageInfo.currentPage = "1";
            videoPageInfo.totalrecords = String.valueOf(vBaseInfo.size());
            videoPageInfo.videoBaseInfo = vBaseInfo;
            intent.putExtra("categoryPosition", 17);
            intent.putExtra("videoBasePageInfo", videoPageInfo);
            // Semicolons in the category name become spaces in the title.
            intent.putExtra("title", categoryName.replaceAll(";", " "));
            intent.putExtra("logo", owner.iconResId);
            owner.startActivity(intent);
            return;
        }
        // Reached for clicks in columns 1 to 4 and for every click while the first menu entry is
        // selected. The grid position is used directly as the list index.
        owner.openDetail(owner.pageInfo.videoBaseInfo.get(position));
    }
}
