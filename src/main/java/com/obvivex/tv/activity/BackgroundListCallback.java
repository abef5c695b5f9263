/*
 * Receives the background list and hands it to the activity's adapter with the saved background
 * path, made relative to the app file directory; a null or empty saved path gives an empty string.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.BackGroundListListener;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.BackGroundInfos.BackGroundInfo;

import java.io.File;
import java.util.List;

class BackgroundListCallback implements BackGroundListListener {
	final SettingPreferenceSetupActivity activity;
	private final String backgroundPath;

	BackgroundListCallback(SettingPreferenceSetupActivity activity, String backgroundPath) {
		this.activity = activity;
		this.backgroundPath = backgroundPath;
	}

	@Override
	public void back(List<BackGroundInfo> datas) {
		String savePath = "";
		if (!StringUtils2.isEmpty(this.backgroundPath)) {
			// The directory plus separator is cut out, so dir/bg/a.jpg becomes bg/a.jpg; other
			// paths pass unchanged.
			savePath = this.backgroundPath.replace(FileUtils.getFilePath(this.activity.application) + File.separator, "");
		}
		this.activity.backgroundAdapter.setDatas(datas, savePath);
	}
}
