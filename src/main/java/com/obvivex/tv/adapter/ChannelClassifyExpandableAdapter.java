/*
 * Feeds an expandable list whose groups are ChannelClassifyInfo entries labelled by chineseName
 * and whose children are plain strings. children runs parallel to groups: entry i holds the child
 * labels of group i, so the two lists must be passed together, through the constructor or
 * setItems. Group rows and child rows inflate different layouts, and each caches its views in an
 * ItemViewHolder tag.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChannelClassifyExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<ChannelClassifyInfo> groups;
	private List<List<String>> children;
	private LayoutInflater inflater;

	private static final int channelItemLayoutId = R.layout.channel_classify_item;
	private static final int localItemLayoutId = R.layout.channel_classify_local_item;
	private static final int TYPE_GROUP = 0;
	private static final int TYPE_LOCAL = 1;

	/**
	 * The outer lists are copied into new ArrayLists, while the group objects and inner child
	 * lists stay shared with the caller.
	 */
	public ChannelClassifyExpandableAdapter(Context context, List<ChannelClassifyInfo> groups, List<List<String>> children) {
		this.context = context;
		this.groups = new ArrayList<ChannelClassifyInfo>();
		this.children = new ArrayList<List<String>>();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (groups != null) {
			this.groups.addAll(groups);
		}
		if (children != null) {
			this.children.addAll(children);
		}
	}

	/**
	 * 替换全部分组和子项数据
	 */
	public void setItems(List<ChannelClassifyInfo> groups, List<List<String>> children) {
		this.groups.clear();
		this.children.clear();
		if (groups != null) {
			this.groups.addAll(groups);
		}
		if (children != null) {
			this.children.addAll(children);
		}

		// Both lists are cleared and refilled before observers redraw, so group and child indexes
		// stay aligned.
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Assumes children has an entry at groupPosition; if children is shorter than groups, this
		// and getChildrenCount throw IndexOutOfBoundsException.
		return this.children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
	    ItemViewHolder holder;
		String text = this.children.get(groupPosition).get(childPosition);
		if (convertView == null) {
		    holder = new ItemViewHolder();
		    // Every child of every group uses the local-item layout and its own text view id.
		    convertView = inflater.inflate(localItemLayoutId, null);
		    holder.text = (CustomTextView) convertView.findViewById(R.id.channel_classify_local_item_tv);
		    convertView.setTag(holder);
		} else {
		    holder = (ItemViewHolder) convertView.getTag();
		}
		holder.text.setText(text);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ChannelClassifyInfo info = groups.get(groupPosition);
        ItemViewHolder holder;

        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(channelItemLayoutId, null);
            holder.text = (CustomTextView) convertView.findViewById(R.id.channel_classify_item_tv);
            holder.addLogo = (ImageView) convertView.findViewById(R.id.channel_classify_item_iv);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

		// 地方台展开图标
		if (info.chineseName != null && info.chineseName.equals("地方台")) {
			holder.addLogo.setVisibility(View.VISIBLE);
			if (isExpanded) {
				holder.addLogo.setImageResource(R.drawable.local_minus_logo);
			}
			else {
				holder.addLogo.setImageResource(R.drawable.local_add_logo);
			}
		}
		else {
			holder.addLogo.setVisibility(View.INVISIBLE);
		}
		
		holder.text.setText(info.chineseName);
		return convertView;
	}

	// 必须加 子视图才可以被点击
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		// Ids equal positions and change whenever setItems reorders the data, so they are reported
		// as not stable.
		return false;
	}
	
}
