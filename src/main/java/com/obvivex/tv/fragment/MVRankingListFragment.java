/*
 * Shows one page of a two-column ranking grid of MusicInfo entries inside MVRankingListActivity,
 * and newInstance builds each page from a page position and a key listener. onCreate reads the
 * position and page count from the arguments. onCreateView then inflates the layout and creates
 * the grid with an MvRankingAdapter. onActivityCreated attaches the grid listeners and fills the
 * adapter, so the grid must exist before both of those steps. The entries come from the host
 * activity's subDataList for this page.
 */
package com.obvivex.tv.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.MVRankingListActivity;
import com.obvivex.tv.adapter.MvRankingAdapter;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.widget.MVGridView;

import java.util.ArrayList;
import java.util.List;

public class MVRankingListFragment extends BaseFragment{
	static final String TAG = MVRankingListFragment.class.getSimpleName();
	DirectionKeyListener onFocusInterListener;
	MVRankingListActivity activity;
	/**
	 * Page index in the pager, read from the arguments in onCreate, and 0 when there are none. It
	 * selects the data slice and is also handed to the grid's nav-focus listener.
	 */
	int position;
	int viewPagerCount;
	
	View rootView;
	MVGridView gridView;
	private MvRankingAdapter adapter;
	/**
	 * Created on first use, then cleared and refilled in place on each loadData call, so the
	 * adapter keeps receiving the same list object.
	 */
	private List<MusicInfo> dataList = null;
	
	private void setListeners(){
		gridView.setOnNavFocusListener(position, new MVRankingKeyListener(this));
		gridView.setOnItemSelectedListener(new MVRankingItemSelectedListener(this));
		gridView.setOnFocusChangeListener(new MVRankingFocusListener(this));
		gridView.setOnItemClickListener(new MVRankingItemClickListener(this));
	}
	
	private void initViews(View v){
		gridView = (MVGridView) v.findViewById(R.id.ranking_list_gv);
		gridView.setNumColumns(2);
		adapter = new MvRankingAdapter(getActivity());
		gridView.setAdapter(adapter);
	}
	
	private void loadData(){
		Logger2.debug(TAG, "initDatas()");
		// The grid starts unfocusable, and any focus change is left to MVRankingFocusRunnable,
		// which is posted 100 ms later on a Handler bound to the calling thread's looper.
		gridView.setFocusable(false);
		gridView.setFocusableInTouchMode(false);
		
		new Handler().postDelayed(new MVRankingFocusRunnable(this), 100);
		if(dataList == null){
			dataList = new ArrayList<MusicInfo>();
		}
		// Asks the host activity for this page's entries, passing the page position and the number
		// 6. A null or empty result skips the update and leaves the adapter with its previous
		// data.
		List<MusicInfo> tempList = activity.subDataList(position, 6);
		if(tempList != null && tempList.size() > 0){
			dataList.clear();
			dataList.addAll(tempList);
			adapter.setData(dataList);
		}
	}
	
	/**
	 * Position and page count travel in the arguments Bundle, while the listener and the focus
	 * image are set straight on the new instance's fields.
	 */
	public static Fragment newInstance(int position,int viewPagerCount,DirectionKeyListener listener,ImageView imageView) {
		MVRankingListFragment fragment = new MVRankingListFragment();
		fragment.setOnFocusInterListener(listener);
		fragment.setOnFocusImage(imageView);
		Bundle data = new Bundle();
		data.putInt("fragment.current.position", position);
		data.putInt("viewpager.count", viewPagerCount);
		fragment.setArguments(data);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger2.debug(TAG, "onActivityCreated()");
		setListeners();
		loadData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.debug(TAG, "onCreate()");
		// This cast means the fragment can only be hosted by an MVRankingListActivity, since any
		// other host throws ClassCastException here.
		activity = (MVRankingListActivity)getActivity();
		position = getArguments() != null ? getArguments().getInt("fragment.current.position") : 0;
		viewPagerCount = getArguments() != null ? getArguments().getInt("viewpager.count") : 0;
		animHelper = new AnimationBuilder();
		Logger2.debug(TAG, "onCreate -- index : "+position);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.debug(TAG, "onCreateView()");
		View mainView = inflater.inflate(R.layout.mv_ranking_list_fragment, container, false);
		initViews(mainView);
        return mainView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public void setOnFocusInterListener(DirectionKeyListener onFocusInterListener) {
		this.onFocusInterListener = onFocusInterListener;
	}
	
	public void setOnFocusImage(ImageView imageView) {
		// imageView and animHelper are not declared in this class, so they come from BaseFragment
		// or above.
		this.imageView = imageView;
	}
	
}
