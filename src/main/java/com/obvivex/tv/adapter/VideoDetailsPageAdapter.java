/*
 * Pages the video details tabs: recommendations, episodes, three play info pages, stars and
 * comments. Each fragment is built with its tab index and the shared DirectionKeyListener. When
 * drama is false, the episode tab is dropped, getCount shrinks to 6 and getItem shifts the later
 * positions up by one.
 */
package com.obvivex.tv.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvivex.tv.callback.BackCountListener;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.fragment.VideoDetailsCommentFragments;
import com.obvivex.tv.fragment.VideoDetailsDramaFragment;
import com.obvivex.tv.fragment.VideoDetailsPlayinfoFragment;
import com.obvivex.tv.fragment.VideoDetailsRecommendFragment;
import com.obvivex.tv.fragment.VideoDetailsStarShowFragment;

public class VideoDetailsPageAdapter extends FragmentPagerAdapter {

    private boolean drama = true;// 是否有选集

    private DirectionKeyListener listener;
    
    private BackCountListener backCountListener;

    public VideoDetailsPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public boolean isDrama() {
        return drama;
    }

    /**
     * Changing the flag alters getCount and the position-to-tab mapping, and this setter does not
     * notify the pager by itself.
     */
    public void setIsDrama(boolean drama) {
        this.drama = drama;
    }

    @Override
    public int getCount() {
        return drama ? 7 : 6;
    }

    public void setOnFocusInter(DirectionKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        int index = position;
        if (position >= 7)
            index = position % 7;
        // For example, with drama false, positions 0 to 5 map to tabs 0, 2, 3, 4, 5 and 6; with
        // drama true they map straight through 0 to 6.
        if (!drama && index != 0)// 单视频则跳过剧集
            index = position + 1;

        switch (index) {
        case 0: // 推荐
            fragment = VideoDetailsRecommendFragment.newInstance(index, listener);
            break;
        case 1: // 选集
            fragment = VideoDetailsDramaFragment.newInstance(index, listener);
            break;
        case 2:
            fragment = VideoDetailsPlayinfoFragment.newInstance(index, listener);
            break;
        case 3:
            fragment = VideoDetailsPlayinfoFragment.newInstance(index, listener);
            break;
        case 4:
            fragment = VideoDetailsPlayinfoFragment.newInstance(index, listener);
            break;
        case 5: // 明星
            fragment = VideoDetailsStarShowFragment.newInstance(index, listener);
            break;
        case 6: // 评论
            fragment = VideoDetailsCommentFragments.newInstance(index, listener);
            break;
        default:
            break;
        }
        return fragment;
    }

    /**
     * Together with the empty restoreState, this means the pager's saved state holds nothing for
     * this adapter's fragments.
     */
    @Override public Parcelable saveState() { return null;
    }
    
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        
    }
}
