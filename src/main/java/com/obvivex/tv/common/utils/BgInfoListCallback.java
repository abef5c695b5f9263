/*
 * Takes the first background from a fetched list and posts it to the manager's handler as a home
 * background save. The file name comes from StringUtils2.subString of its URL. A null or empty
 * list sends nothing.
 */
package com.obvivex.tv.common.utils;

import com.obvivex.tv.callback.BackGroundListListener;
import com.obvivex.tv.entities.BackGroundInfos.BackGroundInfo;

import java.util.List;

class BgInfoListCallback implements BackGroundListListener {

	final BackgroundManager owner;

	BgInfoListCallback(BackgroundManager owner) {
		this.owner = owner;
	}

	@Override
	public void back(List<BackGroundInfo> list) {
		if (list != null && list.size() > 0) {
			String loadPath = list.get(0).getBg();
			String fileName = StringUtils2.subString(loadPath);
			// MSG_SAVE_BACKGROUND_IMAGE：保存首页背景图片
			owner.handler.obtainMessage(BackgroundManager.MSG_SAVE_BACKGROUND_IMAGE, new String[] { loadPath, fileName }).sendToTarget();
		}
	}

}
