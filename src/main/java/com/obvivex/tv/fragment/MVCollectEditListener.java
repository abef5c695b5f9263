/*
 * Drives the collect page's edit mode. The menu key enters it, the finish button leaves it, and
 * delete-all opens the confirm dialog. Each change sets both the activity's edit status and the
 * static MVCollectActivity.ISEDIT flag, then refreshes the pager.
 */
package com.obvivex.tv.fragment;

import android.view.KeyEvent;

import com.obvivex.tv.activity.MVCollectActionListener;
import com.obvivex.tv.activity.MVCollectActivity;
import com.obvivex.tv.common.utils.Logger2;

class MVCollectEditListener implements MVCollectActionListener {

	final MVCollectFragment fragment;

	MVCollectEditListener(MVCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnDelAllBtnClick() {
		Logger2.debug(MVCollectFragment.TAG, "Del all collect !");
		fragment.showDeleteDialog();
	}

	@Override
	public void OnFinshedBtnClick() {
		Logger2.debug(MVCollectFragment.TAG, "onKeyDown - Finshed");
		fragment.activity.setEditStatus(false);
		MVCollectActivity.ISEDIT = false;
		fragment.activity.notifyDataOfViewPager();
	}

	@Override
	public void OnKeyDownListener(int keyCode, KeyEvent event) {
		// Only a key-down of the menu key switches on edit mode.
		if (KeyEvent.KEYCODE_MENU == keyCode) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				Logger2.debug(MVCollectFragment.TAG, "onKeyDown - KEYCODE_MENU");
				fragment.activity.setEditStatus(true);
				MVCollectActivity.ISEDIT = true;
				fragment.activity.notifyDataOfViewPager();
				// The first grid item is selected only when the grid exists and its adapter holds
				// at least one item.
				if(fragment.gridView!=null){
					if(fragment.gridAdapter.getCount()>0){
						fragment.gridView.setSelection(0);
					}
				}
				
			}
		}
		
	}

}
