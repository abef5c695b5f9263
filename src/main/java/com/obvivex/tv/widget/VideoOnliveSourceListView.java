/*
 * Horizontal row of live-source buttons for the player. setItemList copies the sources, keeps the
 * bundle, the selected channel and the listeners, then rebuilds the row. Each source gets a button
 * labelled 源 plus its one-based number and wired to click and focus listeners; the one at the
 * bundle's mposition index is focused, outlined and colored green. A further 点播 button is appended
 * when shared preferences hold both a current EPG class id and a video id. getEpgDate separately
 * loads a channel's data asynchronously.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ObviVexApp;
import com.obvivex.tv.callback.ChannelSourceListener;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.MyChannelPageInfo;
import com.obvivex.tv.entities.OnliveSource;
import com.obvivex.tv.task.AsyncMyChannelTask;

import java.util.ArrayList;

/**
 *直播源
 *
 */
public class VideoOnliveSourceListView extends LinearLayout{

	Context context;
	private ArrayList<OnliveSource> sources;
	private int selectedPosition;
	private OnKeyDownButton defaultFocusButton;
	private boolean enabled = true;
	private Bundle bundle;
	ChannelSourceListener sourceListener;
	FocusChangeListener playListener;
	String savedClassId=null;
	String savedVideoId=null;
	private ChannelClassifyEpgInfo.ChildChannel selectedChannel;
	MyChannelPageInfo pageInfo=null;

	public VideoOnliveSourceListView(Context paramContext) {
		super(paramContext);
		this.context = paramContext;
		sources = new ArrayList<OnliveSource>();
	}

	public VideoOnliveSourceListView(Context paramContext,
								 AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
		sources = new ArrayList<OnliveSource>();
	}

	final void setHorScollView(LinearLayout layout) {
		layout.removeAllViews();
		if (this.sources != null) {
			int size = this.sources.size();
			for (int i = 0;i < size;i++) {
				OnliveSource s = this.sources.get(i);
				String url=s.getM3u8Uri();
				View paramViewGroup = LayoutInflater.from(context).inflate(R.layout.videoplay_onlivesource_listview_item, null);
				OnKeyDownButton v = (OnKeyDownButton) paramViewGroup.findViewById(R.id.videoplay_onlive_item_name);
				v.setText("源"+(i+1));
				// The bundle must be non-null whenever there is at least one source; mposition is
				// read again on every pass and again by updateTitleColor.
				selectedPosition = bundle.getInt("mposition");
				if (i == selectedPosition) {
					v.requestFocus();
					v.setBackgroundResource(R.drawable.item_hollow_selector);
				}
				updateTitleColor(i, v);
				v.setOnClickListener(new OnlineSourceClickListener(this,i));
				v.setOnFocusChangeListener(new OnlineSourceFocusListener(this));


				LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(-2, -2);
				int i2 = context.getResources().getDimensionPixelSize(R.dimen.details_star_actorName_amrgin);
				if (i == size - 1) {
					l.setMargins(0, 0, 0, 0);
				} else {
					l.setMargins(0, 0, i2, 0);
				}
				layout.addView(paramViewGroup);
			}
			// The extra button depends only on the saved EPG ids and gets a click listener but no
			// focus listener.
			savedClassId=ToolUtils.getSharedPreferences(context,"current_epg_class_id");
			savedVideoId=ToolUtils.getSharedPreferences(context,"current_epg_video_id");

			if(savedClassId!=null&&!"".equals(savedClassId)&&savedVideoId!=null&&!"".equals(savedVideoId)){
				View paramViewGroup = LayoutInflater.from(context).inflate(R.layout.videoplay_onlivesource_listview_item, null);
				OnKeyDownButton v = (OnKeyDownButton) paramViewGroup.findViewById(R.id.videoplay_onlive_item_name);
				v.setText("点播");
				layout.addView(paramViewGroup);
				v.setOnClickListener(new VideoDetailsClickListener(this));
			}
		}
	}

	public int getCount() {
		return this.sources.size();
	}

	public void getEpgDate(ChannelClassifyEpgInfo.ChildChannel c) {
		// Fetches data for c.channelId on ToolUtils.FULL_TASK_EXECUTOR; results arrive through an
		// OnlineSourceBackListener bound to this view.
		new AsyncMyChannelTask(context, c.channelId,new OnlineSourceBackListener(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public void setDefaultFocusBtn() {
		if (defaultFocusButton != null) {
			this.defaultFocusButton.requestFocus();
		}
	}

	public void setFocusImageView(View v, View paramImageView) {

	}

	public void setItemList(ArrayList<OnliveSource> itemList,
							ChannelSourceListener sourceListener,
							Bundle bundle,
							FocusChangeListener playListener) {
		sources.clear();
		// When itemList or sourceListener is null the row is rebuilt empty and the earlier bundle
		// and listeners stay in place; a child_channel entry, if present, must be a ChildChannel.
		if (null != itemList && sourceListener != null) {
			sources.addAll(itemList);
			this.bundle = bundle;
			selectedChannel=(ChannelClassifyEpgInfo.ChildChannel)bundle.getSerializable("child_channel");
			this.sourceListener = sourceListener;
			this.playListener=playListener;
		}
		setHorScollView(this);
	}

	
	/**
	 * Only turns the matching button green; other buttons keep their current color, and nothing
	 * happens without a bundle.
	 */
	public void updateTitleColor(int position, OnKeyDownButton button) {
		if (null != bundle) {
			selectedPosition = bundle.getInt("mposition");
			if (selectedPosition == position) {
				button.setTextColor(ObviVexApp.getContext().getResources().getColor(R.color.font_green));
			}
		}
	}
	
}
