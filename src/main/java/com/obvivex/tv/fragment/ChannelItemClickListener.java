/*
 * Sends a click on a channel grid item either to deletion or to opening its details, depending on
 * whether that item's delete icon is showing.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.widget.MediaItemViewHolder;

class ChannelItemClickListener implements AdapterView.OnItemClickListener
{
    final ChannelFragment fragment;

    ChannelItemClickListener(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    private void handleItemClick(AdapterView<?> adapterView, View view, int position)
    {
        // Clicks are ignored until a page with at least one video has loaded. position indexes
        // videoBaseInfo directly, so that list must be in the adapter's order.
        if (fragment.pageInfo != null && fragment.pageInfo.videoBaseInfo != null && fragment.pageInfo.videoBaseInfo.size() > 0)
        {
            VideoBaseInfo mediaItem = fragment.pageInfo.videoBaseInfo.get(position);
            MediaItemViewHolder holder = (MediaItemViewHolder) view.getTag();
            ImageView deleteImageView = holder.delImg;
            // When the delete icon is visible, the video is deleted using its own videoId and
            // classId plus the fragment's classId, with an empty last argument.
            if (null != deleteImageView && deleteImageView.isShown())
            {
                fragment.deleteVideos(mediaItem.videoId, mediaItem.classId, fragment.classId, "");
            }
            else
            {
                fragment.openVideoDetails(position);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        handleItemClick(adapterView, view, position);
    }
}
