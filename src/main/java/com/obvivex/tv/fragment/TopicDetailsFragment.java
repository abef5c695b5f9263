/*
 * Shows one page of topics from the host TopicDetailsActivity in a GridView and scales items when
 * focus changes. newInstance stores the page number and sets curIndex to that number plus one.
 * onCreateView builds the grid and its listeners; onActivityCreated then fills the grid, but only
 * if the activity's current list is non-empty.
 */
package com.obvivex.tv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.TopicDetailsActivity;
import com.obvivex.tv.adapter.TopicGridAdapter;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.entities.TopicVideoInfo;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailsFragment extends BaseFragment {

	static final String TAG6 = TopicDetailsFragment.class.getSimpleName();
	TopicDetailsActivity activity;
	
	private AnimationBuilder animHelper3;
	
	GridView gridView;
	View contentView;
	
	private TopicGridAdapter adapter;
	
	/**
	 * A 1-based page asked of the activity. newInstance sets it to num + 1, so page 0 of the
	 * caller becomes index 1.
	 */
	private int curIndex = 1;
	private int pageSize = 5;
	
	List<TopicVideoInfo> topicList = new ArrayList<TopicVideoInfo>();
	
	public static Fragment newInstance(int num, ImageView focusImageView){
		TopicDetailsFragment f = new TopicDetailsFragment();

        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);
        f.setCurIndex(num + 1);

        return f;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		animHelper3 = new AnimationBuilder();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		activity = ((TopicDetailsActivity)getActivity());
		// With an empty current list no adapter is set, and the grid stays empty.
		if(activity.currentList.size() > 0)
			initData();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.topic_details_fragment, 
				container, false);
		initViews(view);
		initListeners();
		
		return view;
	}
	
	/**
	 * Builds a new adapter on each call and fills it with what getTopicListByIndex returns for
	 * curIndex and the page size of 5.
	 */
	private void initData(){
		activity = ((TopicDetailsActivity)getActivity());
		adapter = new TopicGridAdapter(activity);

		topicList = activity.getTopicListByIndex(curIndex, pageSize);
		gridView.setAdapter(adapter);
		adapter.setItem(topicList);
		adapter.notifyDataSetChanged();
	}
	
	private void initViews(View view){
		
		gridView = (GridView) view.findViewById(R.id.topic_details_fragment_gridview);
		
	}
	
	private void initListeners(){
		gridView.setOnItemClickListener(new TopicDetailsItemClickListener(this));
		gridView.setOnItemSelectedListener(new TopicDetailsItemSelectedListener(this));
		gridView.setOnFocusChangeListener(new TopicDetailsFocusListener(this));
	}

	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}
	
	@Override
	public void showLooseFocusAinimation(View v){//失焦动画
		// animHelper3 is shared by both animations, so its attributes are reset before each start;
		// this one scales from 1.1 back to 1.0 over 100 ms.
		animHelper3.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
		v.startAnimation(animHelper3.createAnimation());
	}
	
	public void showOnFocusAnimation(boolean selected,View v) {//获焦动画
		// The opposite scale, from 1.0 to 1.1, also over 100 ms.
		animHelper3.setAttributs(1.0f, 1.1f,
				1.0f, 1.1f, 100);
		v.startAnimation(animHelper3.createAnimation());
		
	}
}
