/*
 * Pages topic detail fragments, each created with its position and the shared image view; the page
 * count starts at 0 and is set from outside.
 */
package com.obvivex.tv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.fragment.TopicDetailsFragment;

public class TopicDetailsFragmentAdapter extends FragmentStatePagerAdapter {

    private int count = 0;

    private ImageView imageView;

    public TopicDetailsFragmentAdapter(FragmentManager fm, ImageView imageView) {
        super(fm);
        this.imageView = imageView;
    }

    /**
     * Only stores the value and does not call notifyDataSetChanged; the pager sees no pages until
     * this is set above 0.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return TopicDetailsFragment.newInstance(position , imageView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
	
	// 不销毁已创建的页面
	@Override
    public void destroyItem(View arg0, int arg1, Object arg2) { 
    } 

}
