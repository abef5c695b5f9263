/*
 * Applies a successful recommend reply. It sets isRecommended, shows a toast, and switches
 * infoViews slot 11 and the play-info fragment's title to their recommended texts. It then records
 * the video through RecommendDao. A null reply changes nothing.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.EntityBackListener;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.database.RecommendDao;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.fragment.VideoDetailsPlayinfoFragment;

class RecommendResultCallback implements EntityBackListener {
	private final VideoDetailsPlayinfoFragment fragment;
	final VideoDetailsActivity activity;

	RecommendResultCallback(VideoDetailsActivity activity, VideoDetailsPlayinfoFragment playinfoFragment) {
		this.activity = activity;
		fragment = playinfoFragment;
	}

	public void back(ApiResponse apiresopnse) {
		if (apiresopnse != null) {
			activity.isRecommended = true;
			String msg = activity.getResources().getString(R.string.video_recommend_succ);
			ToastUtil.toastShort(activity.application, msg);
			activity.infoViews[11].setText(R.string.video_details_recommend_ok);
			fragment.setCollectTitle(R.string.video_details_recommend_text_ok);
			activity.recommendDbHelper = RecommendDao.getIntance(activity.application);
			// Only videoId is filled in, from the classId and id of the activity's videoDetailInfo
			// combined with +, so videoDetailInfo must be set before this reply arrives.
			VideoBaseInfo baseInfo = new VideoBaseInfo();
			baseInfo.videoId = activity.videoDetailInfo.classId + activity.videoDetailInfo.id;
			activity.recommendDbHelper.addRecomendData(baseInfo);
		}
	}
}
