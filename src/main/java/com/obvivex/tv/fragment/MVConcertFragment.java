/*
 * Shows one page of concert videos in a five-column grid inside MVConcertActivity. newInstance
 * stores the page index and count as arguments, and onCreate reads them and takes the host
 * activity. onCreateView builds the grid and adapter, and onActivityCreated binds listeners and
 * then loads data. initDatas is public and fills the grid at most once per fragment instance,
 * guarded by dataLoaded.
 */
package com.obvivex.tv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.MVConcertActivity;
import com.obvivex.tv.adapter.MvGridAdapter;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.widget.MVGridView;

import java.util.ArrayList;
import java.util.List;

public class MVConcertFragment extends BaseFragment {

	/**
	 * 演唱会视频列表
	 */

	static final String TAG5 = MVConcertFragment.class.getSimpleName();

	/**
	 * index is this page's position and count the pager's page total, both from arguments.
	 */
	int count, index;

	MVGridView gridView;

	private MvGridAdapter gridAdapter;

	MVConcertActivity activity;

	DirectionKeyListener focusInterListener;

	View contentView;

	private List<MusicInfo> musicList = null;
	
	/**
	 * Set only when a non-empty page arrives, so later initDatas calls retry until data exists and
	 * then do nothing.
	 */
	boolean dataLoaded = false;

	private void bindListeners() {
		gridView.setOnNavFocusListener(index, new MVConcertKeyListener(this));
		gridView.setOnItemSelectedListener(new MVConcertItemSelectedListener(this));
		gridView.setOnFocusChangeListener(new MVConcertFocusListener(this));
		gridView.setOnItemClickListener(new MVConcertItemClickListener(this));
	}

	private void initGridView(View view) {
		gridView = (MVGridView) view.findViewById(R.id.concert_gv);
		gridView.setNumColumns(5);
		gridAdapter = new MvGridAdapter(getActivity());
		gridView.setAdapter(gridAdapter);
	}

	public static Fragment newInstance(int posi, int totalCount, DirectionKeyListener l) {
		Fragment f = new MVConcertFragment();
		((MVConcertFragment) f).setOnFocusInterListener(l);
		Bundle args = new Bundle();
		args.putInt("fragment.current.position", posi);
		args.putInt("viewpager.count", totalCount);
		f.setArguments(args);
		return f;
	}
	
	/**
	 * Does nothing before onCreate has set activity. It asks for page index with page size 10 and,
	 * on a non-empty result, replaces musicList in place and hands it to the adapter.
	 */
	public void initDatas() {
		if (!dataLoaded) {
			if (activity != null) {
				Logger2.debug(TAG5, "initDatas()");
				if (musicList == null) {
					musicList = new ArrayList<MusicInfo>();
				}
				List<MusicInfo> list = activity.subDataList(index, 10);
				if (list != null && list.size() > 0) {
					dataLoaded = true;
					musicList.clear();
					musicList.addAll(list);
					gridAdapter.setData(musicList);
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger2.debug(TAG5, "onActivityCreated()");
		bindListeners();
		initDatas();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.debug(TAG5, "onCreate()");
		// The host must be a MVConcertActivity, or this cast throws.
		activity = (MVConcertActivity) getActivity();
		// Both values fall back to 0 when no arguments were set.
		index = getArguments() != null ? getArguments().getInt("fragment.current.position") : 0;
		count = getArguments() != null ? getArguments().getInt("viewpager.count") : 0;
		animHelper = new AnimationBuilder();
		Logger2.debug(TAG5, "onCreate -- index : " + index);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger2.debug(TAG5, "onCreateView()");
		View view = inflater.inflate(R.layout.mv_concert_fragment, container, false);
		initGridView(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public void setOnFocusInterListener(DirectionKeyListener l) {
		this.focusInterListener = l;
	}
}
