/*
 * Shows one page of a five-column grid of MusicInfo entries inside MVPremiereActivity, and
 * newInstance builds each page from a page position and a key listener. onCreate reads the
 * position and page count from the arguments. onCreateView then inflates the layout and creates
 * the grid and its adapter. onActivityCreated attaches the grid listeners and fills the adapter,
 * so the grid must already exist before either of those steps. The entries come from the host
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
import com.obvivex.tv.activity.MVPremiereActivity;
import com.obvivex.tv.adapter.MvGridAdapter;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.widget.MVGridView;

import java.util.ArrayList;
import java.util.List;

public class MVPremiereFragment extends BaseFragment{
	static final String TAG = MVPremiereFragment.class.getSimpleName();
	private MvGridAdapter adapter;
	MVPremiereActivity activity;
	DirectionKeyListener onFocusInterListener;
	/**
	 * Page index in the pager, read from the arguments in onCreate, and 0 when there are none. It
	 * selects the data slice and is also handed to the grid's nav-focus listener.
	 */
	int position;
	int viewPagerCount;
	
	View rootView;
	MVGridView gridView;
	/**
	 * Created on first use, then cleared and refilled in place on each loadData call, so the
	 * adapter keeps receiving the same list object.
	 */
	private List<MusicInfo> dataList = null;
	
	private void setListeners(){
		gridView.setOnNavFocusListener(position, new MVPremiereKeyListener(this));
		gridView.setOnItemSelectedListener(new MVPremiereItemSelectedListener(this));
		gridView.setOnFocusChangeListener(new MVPremiereFocusListener(this));
		gridView.setOnItemClickListener(new MVPremiereItemClickListener(this));
	}
	
	private void initViews(View v){
		gridView = (MVGridView) v.findViewById(R.id.premiere_gv);
		gridView.setNumColumns(5);
		adapter = new MvGridAdapter(getActivity());
		gridView.setAdapter(adapter);
	}
	
	private void loadData(){
		Logger2.debug(TAG, "initDatas()");
		// The grid starts unfocusable, and any focus change is left to MVPremiereFocusRunnable,
		// which is posted 100 ms later on a Handler bound to the calling thread's looper.
		gridView.setFocusable(false);
		gridView.setFocusableInTouchMode(false);
		
		new Handler().postDelayed(new MVPremiereFocusRunnable(this), 100);
		if(dataList == null){
			dataList = new ArrayList<MusicInfo>();
		}
		// Asks the host activity for this page's entries, passing the page position and the number
		// 10. A null or empty result skips the update and leaves the adapter with whatever data it
		// already had.
		List<MusicInfo> tempList = activity.subDataList(position, 10);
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
		MVPremiereFragment fragment = new MVPremiereFragment();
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
		// This cast means the fragment can only be hosted by an MVPremiereActivity, since any
		// other host throws ClassCastException here.
		activity = (MVPremiereActivity)getActivity();
		position = getArguments() != null ? getArguments().getInt("fragment.current.position") : 0;
		viewPagerCount = getArguments() != null ? getArguments().getInt("viewpager.count") : 0;
		animHelper = new AnimationBuilder();
		Logger2.debug(TAG, "onCreate -- index : "+position);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.debug(TAG, "onCreateView()");
		View mainView = inflater.inflate(R.layout.mv_premiere_fragment, container, false);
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
