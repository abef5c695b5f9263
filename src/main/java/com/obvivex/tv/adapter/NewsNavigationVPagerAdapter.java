/*
 * Pages the news navigation entries held in the shared ToolUtils.newsHomeInfo, three entries per
 * page, with each page built as a NewsNavigationItemFragment for its index.
 */
package com.obvivex.tv.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.fragment.NewsNavigationItemFragment;

public class NewsNavigationVPagerAdapter extends FragmentPagerAdapter {

    public NewsNavigationVPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * 每页显示 3 个导航项，不足一页的按一页计算
     */
    @Override
    public int getCount() {
        // The count is read from the shared info on each call. For example, 7 entries give 7 / 3 =
        // 2 full pages plus 1 for the remainder, so 3 pages. Null info or an empty list gives 0.
        VideoBasePageInfo info = ToolUtils.newsHomeInfo;
        int pageCount = 0;
        if (info != null && info.newsNavigationInfo != null && info.newsNavigationInfo.size() != 0) {
            pageCount = info.newsNavigationInfo.size() / 3;
            if (info.newsNavigationInfo.size() % 3 != 0)
                pageCount++;
        }
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return NewsNavigationItemFragment.newInstance(position);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);

    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // the pages reflect the current info.
        return POSITION_NONE;
    }

}
