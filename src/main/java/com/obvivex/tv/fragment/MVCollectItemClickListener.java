/*
 * Handles a click on a collected MV. In edit mode it deletes that single item. Otherwise it starts
 * the player from the activity's list at the item's overall position, or shows an error toast when
 * the item has no id.
 */
package com.obvivex.tv.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.activity.MVCollectActivity;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.MusicInfo;

class MVCollectItemClickListener implements AdapterView.OnItemClickListener {

	final MVCollectFragment fragment;

	MVCollectItemClickListener(MVCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> fatherView, View digitView, int index, long id) {
		Logger2.debug(MVCollectFragment.TAG, "GridView -- onItemClick index : " + index);
		if (fragment.contentView != null) {
			// Lose-focus then focus animations run back to back on the current view.
			fragment.showLooseFocusAinimation(fragment.contentView);
			fragment.showOnFocusAnimation(fragment.contentView);

		}
		MusicInfo info = (MusicInfo) fatherView.getItemAtPosition(index);
		if (MVCollectActivity.ISEDIT) {
			Logger2.debug(MVCollectFragment.TAG, "Del single collect!");
			fragment.deleteCollect(info.id, "0");
		} else {
			if(!TextUtils.isEmpty(info.id)){
				// Pages are taken as ten items each: page index 2, item 3 gives overall position
				// 23.
				int position = fragment.index * 10 + index;
				PlayerHelper.startPlayerMV(fragment.activity.getDataLists(position), info, 0, true, false, fragment.activity);
			}else{
				ToastUtil.toastLong(fragment.activity, "数据错误，暂无法播放");
			}
		}
	}
}
