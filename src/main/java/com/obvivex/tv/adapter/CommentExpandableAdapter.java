/*
 * Shows comments as an expandable list: each group is a top-level comment drawn like a
 * CommentAdapter row, and its children are the entries of that comment's reCommentList. setItems
 * refills the group list. Group rows cache their views in a CommentGroupViewHolder and child rows
 * in a CommentChildViewHolder, each stored as the row's tag. A comment whose reCommentList is null
 * reports zero children.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.Comment;
import com.obvivex.tv.widget.CustomTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentExpandableAdapter extends BaseExpandableListAdapter {
	private static final int commentLayout = R.layout.video_details_comment_item;// 评论itemGroup布局
	private static final int childLayout = R.layout.video_details_comment_child_item; // 评论itemChild布局
	private LayoutInflater inflater = null;
	private List<Comment> groups = null;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public CommentExpandableAdapter(Context context) {
		groups = new ArrayList<Comment>();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = ImageLoaderHelper.newInstance();
		options = ImageLoaderHelper.configurationOption(
				R.drawable.default_comment_logo1, R.drawable.default_comment_logo1, 180);
	}

	/**
	 * Returns the reply at childPosition, or null when the group has no reply list.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		List<Comment> reCommentList = groups.get(groupPosition).reCommentList;

		return reCommentList != null ? reCommentList.get(childPosition)
				: reCommentList;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Unlike getChild, this reads reCommentList with no null check and depends on
		// getChildrenCount having reported zero children for groups without a list.
		Comment comment = groups.get(groupPosition).reCommentList
				.get(childPosition);
		CommentChildViewHolder holder;

		if (convertView == null) {
			holder = new CommentChildViewHolder(this);
			convertView = inflater.inflate(childLayout, null);
			holder.nameView = (CustomTextView) convertView
					.findViewById(R.id.video_details_comment_child_item_name); // 用户名
			holder.contentView = (CustomTextView) convertView
					.findViewById(R.id.video_details_comment_child_item_content); // 评论内容
			convertView.setTag(holder);
		} else {
			holder = (CommentChildViewHolder) convertView.getTag();
		}

		if (comment != null) {
			// A null user_nick starts the buffer empty.
			StringBuffer nameBuffer = new StringBuffer(
					comment.user_nick != null ? comment.user_nick : "");

			// Builds the reply label: if u_nick equals user_nick, both "A", the label is "A:";
			// otherwise it is user_nick, then 回复, then u_nick, e.g. "A回复B:". A null u_nick takes
			// the else branch, and StringBuffer appends it as the text "null".
			if (comment.u_nick != null && comment.user_nick != null
					&& comment.u_nick.equals(comment.user_nick)) {
				nameBuffer.append(":");
			} else {
				nameBuffer.append("回复").append(comment.u_nick).append(":");
			}

			holder.nameView.setText(nameBuffer.toString());
			holder.contentView.setText(comment.content.replace("\n", "")); // 去掉评论内容中的换行符
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Zero for a null reply list, so such a group shows no child rows.
		List<Comment> reCommentList = groups.get(groupPosition).reCommentList;

		return reCommentList != null ? reCommentList.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Comment comment = groups.get(groupPosition);
		CommentGroupViewHolder holder;

		if (convertView == null) {
			holder = new CommentGroupViewHolder(this);
			convertView = inflater.inflate(commentLayout, null);
			holder.logo = (ImageView) convertView
					.findViewById(R.id.video_details_comment_item_logo); // 用户头像
			holder.nameView = (CustomTextView) convertView
					.findViewById(R.id.video_details_comment_item_name); // 用户名
			holder.timeView = (CustomTextView) convertView
					.findViewById(R.id.video_details_comment_item_time); // 评论时间
			holder.contentView = (CustomTextView) convertView
					.findViewById(R.id.video_details_comment_item_content); // 评论内容

			convertView.setTag(holder);
		} else {
			holder = (CommentGroupViewHolder) convertView.getTag();
		}

		ImageLoaderHelper.loadingImage(imageLoader, comment.avatar, holder.logo, options, null, null);

		holder.nameView.setText(comment.user_nick);

		String time = comment.time;

		// Same trimming as in CommentAdapter: the text from the last dot on is cut, so
		// "12:30:45.0" shows as "12:30:45".
		if (!TextUtils.isEmpty(time)) {
			int index = time.lastIndexOf(".");

			if (index > 0) {
				time = time.substring(0, index);
			}
		}

		holder.timeView.setText(time);
		holder.contentView.setText(comment.content.replace("\n", "")); // 去掉评论内容中的换行符

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	// 设置评论内容
	public void setItems(List<Comment> items) {
		// Clears groups and then copies items into it; items must not be null because it goes
		// straight to addAll, and the caller must notify the list view of the change.
		if (groups != null) {
			groups.clear();
			groups.addAll(items);
		}
	}
}
