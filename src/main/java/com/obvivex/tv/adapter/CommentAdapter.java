/*
 * Shows a flat list of comments: setItem copies the given comments into the adapter's own list,
 * and getView fills each row with the avatar, nick, trimmed time and single-line content of the
 * comment at that position. It finds a row's views only when that row is newly inflated and caches
 * them in a CommentViewHolder stored as the row's tag.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.Comment;
import com.obvivex.tv.widget.CustomTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 * 
 */
public class CommentAdapter extends ArrayAdapter<Comment> {
	private static final int commentLayout = R.layout.video_details_comment_item;// 评论item布局
	private LayoutInflater inflater = null;
	/**
	 * Backing list read by getCount, getItem and getView in place of ArrayAdapter's internal list;
	 * only setItem fills it.
	 */
	private ArrayList<Comment> comments = null;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public CommentAdapter(Context context) {
		super(context, commentLayout);
		comments = new ArrayList<Comment>();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = ImageLoaderHelper.newInstance();
		options = ImageLoaderHelper.configurationOption(
				R.drawable.default_comment_logo1, R.drawable.default_comment_logo1, 180);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Comment getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = comments.get(position);
		CommentViewHolder holder;

		// Only a newly inflated row looks up its child views; a recycled row reuses the holder
		// saved in its tag, so that tag must be a CommentViewHolder.
		if (convertView == null) {
			holder = new CommentViewHolder(this);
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
			holder = (CommentViewHolder) convertView.getTag();
		}

		ImageLoaderHelper.loadingImage(imageLoader, comment.avatar, holder.logo, options, null, null);

		holder.nameView.setText(comment.user_nick);

		String time = comment.time;

		// Drops everything from the last dot on, e.g. "12:30:45.0" becomes "12:30:45"; a dot at
		// index 0 or no dot leaves the text as is, and null or empty text is shown unchanged.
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

	/**
	 * Replaces the contents with a copy of items, or empties the list on null; it does not call
	 * notifyDataSetChanged, so the caller must.
	 */
	public void setItem(List<Comment> items) {
		comments.clear();

		if (items != null) {
			comments.addAll(items);
		}
	}
}
