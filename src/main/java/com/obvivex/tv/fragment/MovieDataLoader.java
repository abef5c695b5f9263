/*
 * Loads the home movie column. It binds cached videos at once or starts a HomeVideoTask whose
 * callback binds them later. Big videos and shadows are set up in every case, without waiting for
 * the task.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.HomeVideoTask;

// 首页 电影列表信息  数据加载任务
class MovieDataLoader implements Runnable {

	final HomeRecMovieFragment fragment;

	MovieDataLoader(HomeRecMovieFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {

		fragment.imageLoader = ImageLoaderHelper.newInstance();
		// The shared cache is keyed by the fragment's column type.
		VideoBasePageInfo homevideopage = ToolUtils.mHomeVideoHaspMap.get(fragment.columnType);
		if (homevideopage != null) {
			// A cached page with an empty list is loaded again the same way as a missing page.
			if (homevideopage.videoBaseInfo.size() > 0) {
				fragment.bindHomeVideos();
			} else {
				fragment.loadTask = new HomeVideoTask(fragment.getActivity(), fragment.columnType, new MovieDataCallback(this));
				fragment.loadTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			}
		} else {
			fragment.loadTask = new HomeVideoTask(fragment.getActivity(), fragment.columnType, new MovieDataCallback(this));
			fragment.loadTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}

		// These two calls run straight after the task starts, not when it completes.
		fragment.bindBigVideos();
		fragment.initShadows();
	}
}
