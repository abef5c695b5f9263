/*
 * Fetches the members of a star group by its id, parses them into a list of PersonInfo and returns
 * the list through an EntityListBackListener. runTask keeps the list in starGroups and returns the
 * body or "fail"/"error"; deliverResult reads that value and the list to decide what the listener
 * gets.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.StarDetailListParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.PersonInfo;
import com.obvivex.tv.callback.EntityListBackListener;

import java.util.List;

public class StarGroupDetailTask extends BaseTask {
	private Context context;
	private String groupId;
	private EntityListBackListener listener;
	private List<PersonInfo> starGroups;

	public StarGroupDetailTask(Context context, String groupId,
			EntityListBackListener listener) {
		super();
		this.context = context;
		this.groupId = groupId;
		this.listener = listener;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		try {
			String url = ApiUrlBuilder.getInstance().getStarGroupDetail(groupId);
			String cache = null;
			if (cache == null) {
				Logger2.d("AsyncGetStarGroupDetail:" + url);
				result = HttpClientUtil.getConnection(url);
			}
			// A null body is "fail"; a request or parse exception is "error"; either way the
			// listener receives null.
			if (result == null) {
				result = "fail";
			} else {
				starGroups = StarDetailListParser.parseData(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		// No callback after cancellation.
		if (!isCancelled()) {
			if ("error".equals(result)) {
				listener.back(null);
			} else if ("fail".equals(result)) {
				listener.back(null);
			} else {
				listener.back(starGroups);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
