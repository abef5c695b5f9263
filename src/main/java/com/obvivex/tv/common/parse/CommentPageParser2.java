/*
 * Builds a CommentPageInfo from either a wrapped page object or a bare array of comments,
 * attaching each comment's replies. pasePageInfo picks the form and creates pageInfo. parse then
 * decodes each comment, fills its reCommentList through parseReCommentList, and appends it to
 * pageInfo.commentList.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.Comment;
import com.obvivex.tv.entities.CommentPageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentPageParser2 {
	private CommentPageInfo pageInfo;

	public static CommentPageInfo parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		CommentPageParser2 parser = new CommentPageParser2();
		parser.pasePageInfo(strData);
		return parser.getCommentPageInfo();
	}

	public CommentPageInfo getCommentPageInfo() {
		return pageInfo;
	}

	/**
	 * Needs pageInfo to be set first, which pasePageInfo does; on a fresh parser the add would hit
	 * a null pageInfo.
	 */
	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray infoListArray = new JSONArray(strData);

		int count = infoListArray.length();

		for (int i = 0; i < count; i++) {
			Comment infoItem = JsonUtil.fromJson(Comment.class, infoListArray.getJSONObject(i));
			parseReCommentList(infoItem);
			pageInfo.commentList.add(infoItem);
			Logger2.debug(infoItem.toString());
		}
	}

	/**
	 * Goes one level deep: the replies are decoded, but their own list fields are not read.
	 */
	public void parseReCommentList(Comment comment) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray infoListArray = new JSONArray(comment.list);

		int count = infoListArray.length();

		for (int i = 0; i < count; i++) {
			Comment infoItem = JsonUtil.fromJson(Comment.class, infoListArray.getJSONObject(i));
			comment.reCommentList.add(infoItem);
			Logger2.debug(comment.toString());
		}

	}

	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject clientObject = null;

		// clientObject ends up null only when the text is not a JSON object. An object without
		// "obvivex" leaves the outer object here, and that object is then decoded as the page.
		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("obvivex");
		} catch (Exception e) {

		}

		// Null means the text was not a "obvivex" wrapper, so it is read as a bare comment array.
		if (clientObject == null) {
			pageInfo = new CommentPageInfo();
			parse(strData);
		} else {

			pageInfo = JsonUtil.fromJson(CommentPageInfo.class, clientObject);

			parse(pageInfo.list);
		}
	}
}
