/*
 * Shows one page of collected music videos in a five-column grid inside MVCollectActivity and lets
 * the user delete entries. newInstance stores the page index and page count as arguments, and
 * onCreate reads them back. onCreateView then builds the grid and adapter, and onActivityCreated
 * loads the page's data before binding listeners, so the adapter exists before data reaches it.
 * deleteCollect shows a progress dialog and runs a delete task on ToolUtils.FULL_TASK_EXECUTOR,
 * reporting to a callback built with this fragment and the video id.
 */
package com.obvivex.tv.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.MVCollectActivity;
import com.obvivex.tv.adapter.MvGridAdapter;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.task.MvCollectDelTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MVGridView;

import java.util.ArrayList;
import java.util.List;

public class MVCollectFragment extends BaseFragment {
	
	static final String TAG = MVCollectFragment.class.getSimpleName();

	/**
	 * index is this page's position and count the pager's page total, both read from arguments in
	 * onCreate.
	 */
	int count, itemsPerPage, index;

	MVGridView gridView;

	MvGridAdapter gridAdapter;

	MVCollectActivity activity;

	DirectionKeyListener focusInterListener;

	View contentView;
	
	private MvCollectDelTask loadTask;
	
	/**
	 * Held in a field so it stays reachable after deleteCollect returns while the task runs.
	 */
	Dialog progressDialog;
	
	private List<MusicInfo> musicList = null;
	
	/**
	 * Needs activity, which onCreate sets, because both the dialog and the task are built on it.
	 */
	void deleteCollect(String vsid, String vid) {
		progressDialog = DialogUtils.showProgressBar(activity);
		DialogUtils.showDialog(progressDialog);
		loadTask = new MvCollectDelTask(activity, vsid, vid, new MVCollectDeleteCallback(this, vid));
		loadTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	
	private void bindListeners() {
		// The grid gets the page index along with the key listener.
		gridView.setOnNavFocusListener(index, new MVCollectKeyListener(this));
		gridView.setOnItemSelectedListener(new MVCollectItemSelectedListener(this));
		gridView.setOnFocusChangeListener(new MVCollectFocusListener(this));
		gridView.setOnItemClickListener(new MVCollectItemClickListener(this));
		activity.setCollectListener(new MVCollectEditListener(this));
	}

	private void initGridView(View view) {
		gridView = (MVGridView) view.findViewById(R.id.collect_gv);
		gridView.setNumColumns(5);
		gridAdapter = new MvGridAdapter(getActivity());
		gridView.setAdapter(gridAdapter);
	}
	
	/**
	 * 显示是否删除 用户行为数据
	 */
	final void showDeleteDialog() {
		// Builds a confirm/cancel dialog; each button listener receives the dialog.
		View v = View.inflate(getActivity(), R.layout.behavior_delete_dialog, null);
		Button confirmBtn = (Button) v.findViewById(R.id.behavior_delete_confirm_btn);
		Button cancelBtn = (Button) v.findViewById(R.id.behavior_delete_cancel_btn);
		CustomTextView textView = (CustomTextView) v.findViewById(R.id.delete_info);
		textView.setText(getResources().getString(R.string.delete_behavior));
		Dialog dialog = new Dialog(getActivity(), R.style.exit_app_dialog_style);
		dialog.setContentView(v);
		confirmBtn.setOnClickListener(new MVCollectConfirmDeleteListener(this, dialog));
		cancelBtn.setOnClickListener(new MVCollectCancelListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger2.debug(TAG, "onActivityCreated()");
		initDatas3();
		bindListeners();
	}

	/**
	 * Requests page index with page size 10 from the activity. A null or empty result leaves
	 * musicList and the adapter as they were; otherwise the list is replaced in place and handed
	 * to the adapter.
	 */
	private void initDatas3() {
		Logger2.debug(TAG, "initDatas()");
		if (musicList == null) {
			musicList = new ArrayList<MusicInfo>();
		}
		List<MusicInfo> list = activity.subDataList(index, 10);
		if (list != null && list.size() > 0) {
			musicList.clear();
			musicList.addAll(list);
			gridAdapter.setData(musicList);
		}
	}

	/**
	 * Position and total count go into the arguments bundle; the focus listener is set directly on
	 * the instance.
	 */
	public static Fragment newInstance(int posi, int totalCount, DirectionKeyListener l) {
		Fragment f = new MVCollectFragment();
		((MVCollectFragment) f).setOnFocusInterListener(l);
		Bundle args = new Bundle();
		args.putInt("fragment.current.position", posi);
		args.putInt("viewpager.count", totalCount);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.debug(TAG, "onCreate()");
		// The host must be a MVCollectActivity, or this cast throws.
		activity = (MVCollectActivity) getActivity();
		// Both values fall back to 0 when no arguments were set.
		index = getArguments() != null ? getArguments().getInt("fragment.current.position") : 0;
		count = getArguments() != null ? getArguments().getInt("viewpager.count") : 0;
		animHelper = new AnimationBuilder();
		Logger2.debug(TAG, "onCreate -- index : " + index);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger2.debug(TAG, "onCreateView()");
		View view = inflater.inflate(R.layout.mv_collect_fragment, container, false);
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
