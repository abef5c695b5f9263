/*
 * When a tab image gains focus, finds its index in the comment fragments' tabViews by reference
 * and selects that tab, passing false to selectTab.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.ImageView;

class CommentImageFocusListener implements View.OnFocusChangeListener
{

    final VideoDetailsCommentFragments fragments;
    
    CommentImageFocusListener(VideoDetailsCommentFragments videodetailscommentfragments)
    {
        super();
        fragments = videodetailscommentfragments;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if(flag)
            for(int i=0;i<fragments.tabViews.length;i++)
            {
            // The cast throws ClassCastException if the focused view is not an ImageView. The
            // comparison is by reference.
            if(fragments.tabViews[i] == (ImageView) view) {
                fragments.selectTab(i, false);
                return;
            }
                
        }
    }
    
}
