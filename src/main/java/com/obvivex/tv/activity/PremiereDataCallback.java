/*
 * Merges one loaded page of premiere music into the activity's pageInfo. The first result becomes
 * pageInfo, and later results append their musicsInfo to it. The refresh flag, fixed at
 * construction, decides whether the total count, right arrow, adapter and current page are set up
 * again.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;

import java.util.List;

class PremiereDataCallback implements ObjectStatusListener  {
	final MVPremiereActivity activity;
	private final boolean refresh;
	
	 PremiereDataCallback(MVPremiereActivity activity,boolean refresh){
		this.activity = activity;
		this.refresh = refresh;
	}
	@Override
	public void onBack(Object obj) {
		// A null result shows state 3 on a refresh; a failed later page keeps the loaded list. A
		// non-null result shows state 1 before anything else runs.
		if (obj != null) {
			// 请求数据成功
			Logger2.debug(MVPremiereActivity.TAG, "loadData succ !");
			activity.showState(1);
			// A refresh only starts a new list if pageInfo was cleared beforehand; otherwise the
			// refreshed results are appended to the old list.
			if (activity.pageInfo == null) {
				// 第一页
				activity.pageInfo = ((VideoBasePageInfo) obj);
			} else { // 把追加页面的内容放到同一个pageInfo里面
				 
				List<MusicInfo> temp = ((VideoBasePageInfo) obj)
						.musicsInfo;
				// A page with a null or empty list appends nothing.
				if (temp != null && temp.size() > 0) {
					activity.pageInfo.musicsInfo.addAll(temp);
				}
			}
			if (refresh) {
				// 初始化数据adapter
				if (!TextUtils.isEmpty(activity.pageInfo.totalrecords)) { 
					// 设置总记录数
					try {
						// Integer division sets the threshold: "25" gives 25/10 = 2 > 1 and shows
						// the arrow, while "19" gives 1 and hides it, so 20 records is the least
						// that shows it. A parse failure leaves dataSize and the arrow unchanged.
						activity.dataSize = Integer.parseInt(activity.pageInfo.totalrecords);
						if(activity.dataSize/10 > 1){
							activity.rightArrow.setVisibility(View.VISIBLE);
						}else{
							activity.rightArrow.setVisibility(View.INVISIBLE);
						}
					
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				// The adapter is built before the empty check, so the empty state is shown over a
				// fresh, empty adapter.
				activity.initAdapter2();
				if (activity.pageInfo == null || 
						activity.pageInfo.musicsInfo == null ||
						activity.pageInfo.musicsInfo.size() <= 0) {
					// 显示无视频到界面 刷新
					activity.showState(4);
				}
				// 显示当前页
				activity.viewPager.setCurrentItem(activity.pageIndex);
			}
		} else if (refresh) {
			activity.showState(3);
		}
	}
}
