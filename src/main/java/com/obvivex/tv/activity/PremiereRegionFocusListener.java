package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

/**
 * Focus on a region tab clears the tab highlight, switches columnType when the tab changed, and
 * schedules a reload. Losing focus highlights the stored tab again.
 */
class PremiereRegionFocusListener implements View.OnFocusChangeListener{

	final MVPremiereActivity activity;
	private int index;

	public PremiereRegionFocusListener(MVPremiereActivity activity,int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			Logger2.debug(MVPremiereActivity.TAG, "OnNavFocusChangeListener - onFocusChange >> index" + index);
			activity.highlightTab(-1); // 取消选中事件
			
			// Reloads only when the tab index changes; an index outside 0–5 leaves columnType as
			// it was but still reloads.
			if(index != activity.tabIndex){
				switch (index) {
					case 0: // 全部
						activity.columnType = "\u5168\u90e8";
						break;
					case 1: // 内地
						activity.columnType = "\u5185\u5730";
						break;
					case 2: // 港台
						activity.columnType = "\u6e2f\u53f0";
						break;
					case 3: // 欧美
						activity.columnType = "\u6b27\u7f8e";
						break;
					case 4: // 韩国
						activity.columnType = "\u97e9\u56fd";
						break;
					case 5: // 日本
						activity.columnType = "\u65e5\u672c";
						break;
				}
				// Removing any pending message before posting debounces the load: crossing three
				// tabs within 500 ms leaves one load, made with the last columnType.
				activity.messageHandler.removeMessages(MVPremiereActivity.MSG_LOAD_DATA);
				activity.messageHandler.sendEmptyMessageDelayed(MVPremiereActivity.MSG_LOAD_DATA, 500L);
			}
			
			// Stored whether or not the tab changed, so the next focus on the same tab skips the
			// reload.
			activity.tabIndex = index; // keep this position 
			
		}else {
			activity.highlightTab(activity.tabIndex);
		}
	}
	
}
