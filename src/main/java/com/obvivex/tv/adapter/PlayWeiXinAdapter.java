/*
 * Pages a number of PlayerWeiXinImagesFragment pages, each told only its position; the count is
 * fixed at construction and has no setter.
 */
package com.obvivex.tv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvivex.tv.fragment.PlayerWeiXinImagesFragment;

public class PlayWeiXinAdapter extends FragmentStatePagerAdapter {

    private int count;

    public PlayWeiXinAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return PlayerWeiXinImagesFragment.newInstance(position);
    }
}
