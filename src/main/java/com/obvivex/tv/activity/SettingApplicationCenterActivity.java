/*
 * Shows recommended apps in a ViewPager with left and right arrows under a header with title and
 * subtitle. onCreate sets up the views and the page listener, then starts
 * GetRecommendationAppsTask, whose callback receives this activity. subDataList cuts the public
 * dataList into pages by index, and startDownloadService hands a download to
 * ApplicationDownloadService. onDestroy cancels the task if it is still running.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.ApplicationCenterAdapter;
import com.obvivex.tv.entities.ClientSettingItem;
import com.obvivex.tv.service.ApplicationDownloadService;
import com.obvivex.tv.task.GetRecommendationAppsTask;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.widget.CustomTextView;

import java.util.List;

/**
 * 应用中心
 */
public class SettingApplicationCenterActivity extends BaseActivity {

	final static String TAG = SettingApplicationCenterActivity.class.getSimpleName();
	ViewPager viewPager;
	ApplicationCenterAdapter adapter;
	/**
	 * Full list of apps; subDataList pages over it, and it stays null until assigned.
	 */
	public List<ClientSettingItem> dataList;
	ImageView leftArrow;
	ImageView rightArrow;
	private GetRecommendationAppsTask appListTask;
	//上方软件图片
	private ImageView iconImage;
	private View shortLine;
	//上方图片右方标题文本
	private CustomTextView titleText,subtitleText;
	
	private void initViews() {
		this.loadBackground((ImageView) this.findViewById(R.id.base_bg_iv));
		
		iconImage=(ImageView)this.findViewById(R.id.top_icon_iv);
		shortLine=this.findViewById(R.id.top_short_line);
		titleText=(CustomTextView)this.findViewById(R.id.top_title_tv);
		subtitleText=(CustomTextView)this.findViewById(R.id.top_title_tv1);
		viewPager = (ViewPager) this.findViewById(R.id.application_center_view_pager);
		iconImage.setImageResource(R.drawable.application_center_icon);
		shortLine.setVisibility(View.VISIBLE);
		titleText.setText(R.string.application_center_title);
		subtitleText.setVisibility(View.VISIBLE);
		subtitleText.setText(R.string.recommendation_software_on_month);
		leftArrow = (ImageView) this.findViewById(R.id.setting_application_left_arrow);
		rightArrow = (ImageView) this.findViewById(R.id.setting_application_right_arrow); 
		
	}

	/**
	 * 维护页面上图片的变化事件
	 * */
	private void initPager() {
		// Page changes go to a listener object holding this activity.
		viewPager.setOnPageChangeListener(new SettingAppCenterPageListener(this));
	}

	private void loadAppList() {
		// The task and its callback both hold this activity; onDestroy cancels the task if it has
		// not finished.
		appListTask = new GetRecommendationAppsTask(SettingApplicationCenterActivity.this,new AppCenterDataCallback( SettingApplicationCenterActivity.this));
		appListTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_application_center_activity);
		initViews();
		initPager();
		loadAppList();
		this.application.addActivity(this); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only a task that is unfinished and not already cancelled is cancelled; the reference is
		// dropped in both cases.
		if (appListTask != null && appListTask.getStatus() != AsyncTask.Status.FINISHED
				&& !appListTask.isCancelled()) {
			appListTask.cancel(true);
		}
		appListTask = null;
		this.finish();
		this.application.removeActivity(this);
	}

	public void startDownloadService(String downloadURL,String savePath,String filePath) {
		// The three values go to the service as string extras keyed "downloadURL", "savePath" and
		// "filePath".
		Intent intent = new Intent(SettingApplicationCenterActivity.this, ApplicationDownloadService.class);
		intent.putExtra("downloadURL", downloadURL);
		intent.putExtra("savePath", savePath);
		intent.putExtra("filePath", filePath);
		startService(intent);
	}

	/**
	 * 将传入的数据分薄放人集合中,获得最新显示的集合
	 * @param page 当前页面
	 * @param pageSize 选取的数量
	 * */
	public List<ClientSettingItem> subDataList(int page, int pageSize) {
		// Returns null when dataList is null or empty, instead of an empty list.
		List<ClientSettingItem> datas = null;
		if (dataList != null && dataList.size() > 0) { 
			// Zero-based page: with pageSize 4 and 6 items, page 0 gives indices 0 to 4 and page 1
			// gives 4 to 6, cut down from 8.
			int startIndex = (page) * pageSize;
			int toIndex = (page+1) * pageSize;
			if (toIndex > dataList.size()) {
				toIndex = dataList.size();
			}
			// subList gives a view backed by dataList, so later changes to dataList show through
			// it.
			datas = dataList.subList(startIndex, toIndex);
		}
		return datas;
	}
}
