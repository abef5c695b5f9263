/*
 * Loads the details of one video by id and type, parses them into a VideoDetailInfo and reports
 * them to a VideoDetailListener. runTask saves the parsed detail in videoDetail and returns the
 * body or "fail"/"error", and deliverResult chooses between null and videoDetail from that value.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.VideoDetailParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.callback.VideoDetailListener;

public class VideoDetailTask extends BaseTask {
	private Context context;
	private VideoDetailInfo videoDetail;
	private VideoDetailListener listener;
	private String videoId, typeId;

	public VideoDetailTask(Context context, String movieId,String typeId, VideoDetailListener listener) {
		super();
		this.context = context;
		// The constructor's movieId is stored as videoId and used as the first argument of the
		// detail address.
		this.videoId = movieId;
		this.typeId = typeId;
		this.listener = listener;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getVideoDetail(videoId, typeId);
			Logger2.d("AsyncGetVideoDetail:" + url);
			String cache = null;
			if (cache == null) {
				result = HttpClientUtil.getConnection(url);
			}
			if (result == null) {
				result = "fail";
			} else {
				videoDetail = VideoDetailParser.parseData(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		// Besides cancellation, a null listener also suppresses the callback, so callers may pass
		// null.
		if (!isCancelled() && listener != null) {
			if ("error".equals(result)) {
				listener.back(null);
			} else if ("fail".equals(result)) {
				listener.back(null);
			} else {
				listener.back(videoDetail);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
