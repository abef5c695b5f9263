/*
 * Shows one page of an application grid inside SettingApplicationCenterActivity. newInstance
 * stores a page position in the arguments, onCreate reads it back, onCreateView inflates the grid,
 * and onActivityCreated fills an AppCenterAdapter with activity.subDataList(position, ITEM_SIZE)
 * when the activity has data. While the view exists, a broadcast receiver listens for the
 * application download action and is unregistered in onDestroy; progress bars are taken from the
 * adapter into progressBars on resume. Grid clicks go to AppGridItemClickListener, and openApp2
 * launches a package by name.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.SettingApplicationCenterActivity;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ClientSettingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationCenterItemFragment extends BaseFragment {
	/**
	 * Cast from getActivity in onCreate and then used by initData, receiver registration and
	 * removal, and openApp2, so it must be set before any of those run.
	 */
	SettingApplicationCenterActivity activity;

	static final String TAG = ApplicationCenterItemFragment.class.getSimpleName();
	private GridView gridView;
	private List<ClientSettingItem> appList;
	com.obvivex.tv.adapter.AppCenterAdapter adapter;
	private AnimationBuilder animHelper2;
	/**
	 * Page size passed together with position to activity.subDataList.
	 */
	public static final int ITEM_SIZE = 4;
	private int position;

	// 广播
	private ApplicationDownloadReceiver downloadReceiver;

	/**
	 * Starts empty; onResume replaces it with the adapter's map once ToolUtils.mAppProgress has
	 * entries.
	 */
	Map<String, ProgressBar> progressBars = new HashMap<String, ProgressBar>();

	Handler handler = new AppDownloadHandler(this);

	private static final int	MSG_ERROR					= 0x117;
	private static final int	MSG_FINISHED				= 0x118;
	private static final int	MSG_PROGRESS				= 0x119;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Logger2.debug(TAG, "onActivityCreated()");
		super.onActivityCreated(savedInstanceState);

		// 初始化数据
		if (activity != null && activity.dataList != null && activity.dataList.size() > 0) {
			// Runs only when the activity's dataList is non-empty; otherwise adapter and appList
			// stay null.
			initData();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = (SettingApplicationCenterActivity) getActivity();
		// Throws if the fragment has no arguments, so instances should come from newInstance,
		// which sets this key; a Bundle without the key reads as 0.
		position = getArguments().getInt("fragment.current.position");

		animHelper2 = new AnimationBuilder();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.application_center_fragment, container, false);
		initViews(view);
		setListeners();
		return view;
	}

	@Override
	public void onDestroy() {
		Logger2.debug(TAG, "onDestroy()");
		if (downloadReceiver != null) {
			// Pairs with the registration in onViewCreated; the null check covers a view that was
			// never created.
			activity.unregisterReceiver(downloadReceiver);
		}
		super.onDestroy();
		// Frees the shared image memory cache once this page is gone.
		ImageLoaderHelper.clearMemoryCache();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Takes over the adapter's progress-bar map only when downloads are recorded and this
		// fragment has not yet got one.
		if (ToolUtils.mAppProgress.size() > 0) {
			if (progressBars.size() < 1) {
				progressBars = adapter.getmBars();

			}
		}
		if (adapter != null) {
			// Redraws the grid so items reflect the current state after returning to the page.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 注册广播
		downloadReceiver = new ApplicationDownloadReceiver(this);
		// Only broadcasts with this exact action string reach the receiver.
		IntentFilter mFilter = new IntentFilter("com.service.application_download_service.action");
		activity.registerReceiver(downloadReceiver, mFilter);

	}

	@Override
	public void showLooseFocusAinimation(View view) {
		// Overrides the base version to use animHelper2, created in onCreate, scaling from 1.1
		// back to 1.0 with the same 100 argument as the base class.
		animHelper2.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
		view.startAnimation(animHelper2.createAnimation());
	}

	@Override
	public void showOnFocusAnimation(View view) {
		// Mirror of the loose-focus animation: grows from 1.0 to 1.1.
		animHelper2.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
		view.startAnimation(animHelper2.createAnimation());
	}

	private void initData() {
		Logger2.debug(TAG, "initDatas()");
		// A fresh list on each call, so a repeated call does not stack items onto the old ones.
		appList = new ArrayList<ClientSettingItem>();
		adapter = new com.obvivex.tv.adapter.AppCenterAdapter(activity);
		// Needs gridView from initViews, which onCreateView runs before onActivityCreated calls
		// this method.
		gridView.setAdapter(adapter);
		appList.addAll(activity.subDataList(position, ITEM_SIZE));
		adapter.setData(appList);
	}

	private void initViews(View view) {
		Logger2.debug(TAG, "initViews()");
		gridView = (GridView) view.findViewById(R.id.application_center_item_gv);
	}

	/**
	 * The only shown place that sets the position argument that onCreate reads.
	 */
	public static ApplicationCenterItemFragment newInstance(int position) {
		Logger2.debug(TAG, "newInstance()");
		ApplicationCenterItemFragment fragment = new ApplicationCenterItemFragment();

		Bundle args = new Bundle();
		args.putInt("fragment.current.position", position);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * 启动应用
	 */

	void openApp2(String pkg) {
		Logger2.debug(TAG, "openApp()" + pkg);
		// getLaunchIntentForPackage returns null when the package has no launch entry, and
		// nothing is started then.
		Intent i = activity.getPackageManager().getLaunchIntentForPackage(pkg);
		if (i != null) {
			startActivity(i);
		}
	}

	private void setListeners() {
		// The listener receives this fragment so it can call back into it.
		gridView.setOnItemClickListener(new AppGridItemClickListener(this));
	}

}
