/*
 * Topic details screen: onCreate reads the album info from the intent, binds the views, shows the
 * default background and starts a TopicDetailsTask for page 1 with 50 entries, handing it a
 * TopicDetailsDataCallback built on this activity. showTopicDetails runs TopicDetailsAdapterTask
 * 300 ms later. showTopicBackground loads the first topic's large image from local storage or
 * starts its download. getTopicListByIndex cuts currentList into one page.
 */
package com.obvivex.tv.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.R;
import com.obvivex.tv.adapter.TopicDetailsFragmentAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.TopicPageInfo;
import com.obvivex.tv.entities.TopicVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.TopicDetailsTask;
import com.obvivex.tv.widget.CustomTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 主题详情页面模块(主题里边的专辑列表)
 * 
 */
public class TopicDetailsActivity extends BaseActivity {
	static final String TAG = TopicDetailsActivity.class.getSimpleName();

	ViewPager viewPager;

	private static final int FIRST_PAGE = 1;
	private static final int PAGE_SIZE = 50;

	ImageView bgImage;
	ImageView leftArrow;
	ImageView rightArrow;
	ImageView focusImage;

	ProgressBar progressBar;
	CustomTextView errorText;

	private VideoBasePageInfo.VideoBaseInfo baseInfo;// 专辑基本信息
	// 网络请求得到的专辑集的特殊显示类型(宽高)当前的
	public List<TopicVideoInfo> currentList = new ArrayList<TopicVideoInfo>();
	// 网络请求得到的专辑集的特殊显示类型(宽高)前一个
	public List<TopicVideoInfo> topicListTemp = new ArrayList<TopicVideoInfo>();

	TopicDetailsFragmentAdapter adapter;

	/**
	 * Handed to downloadTopicBg so the download can report back to this activity.
	 */
	private Handler handler = new TopicDetailsBgHandler(this);
	
	

	/**
	 * 更新UI
	 * 
	 * @param page
	 */
	final void showTopicDetails(TopicPageInfo page) {
		// new Handler() uses the calling thread's looper, so call this from a looper thread; the
		// adapter task runs there after 300 ms.
		new Handler().postDelayed(new TopicDetailsAdapterTask(this, page), 300);
	}

	/**
	 * 请求主题详情列表
	 */
	private void loadTopicList(String moduleid, String pageIndex, String pageSize,
			String screen) {
		new TopicDetailsTask(this, moduleid, pageIndex, pageSize, screen,
				new TopicDetailsDataCallback(TopicDetailsActivity.this))
				.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		viewPager = (ViewPager) this.findViewById(R.id.topic_details_viewpager);
		// ViewPager raises limits below 1 to its default of 1, so one neighbour page on each side
		// is still kept.
		viewPager.setOffscreenPageLimit(0);
		bgImage = (ImageView) this.findViewById(R.id.topic_details_bg);
		leftArrow = (ImageView) this
				.findViewById(R.id.topic_details_fragment_left_arrow);
		rightArrow = (ImageView) this
				.findViewById(R.id.topic_details_fragment_right_arrow);
		progressBar = (ProgressBar) this.findViewById(R.id.topic_details_ps);
		progressBar.setVisibility(View.VISIBLE);
		errorText = (CustomTextView) this
				.findViewById(R.id.topic_detials_show_error);
		focusImage = (ImageView) this.findViewById(R.id.image_on_focus);

	}

	/**
	 * 显示图片背景
	 * 
	 * @param page
	 */
	final void showTopicBackground(TopicPageInfo page) {
		// Precondition: page.topicList is non-empty, or get(0) throws; a null or empty URL leaves
		// the background as it is.
		String imageUrl = page.topicList.get(0).bigImage;
		if (!TextUtils.isEmpty(imageUrl)) {
			String fileName = StringUtils2.subString(imageUrl);
			// The local path is the app file directory plus the name cut from the URL.
			String absolutePath = FileUtils.getFilePath(TopicDetailsActivity.this)
					+ File.separator + fileName;
			boolean existence = FileUtils.isFileExists(absolutePath);
			if (existence) {
				Bitmap loadImage = BackgroundManager.loadBg(this, absolutePath,
						R.drawable.bg, false);
				bgImage.setImageBitmap(loadImage);
			} else {
				BackgroundManager backgroudManager = new BackgroundManager();
				backgroudManager.downloadTopicBg(this, handler, imageUrl, fileName);
			}
		}
	}

	/**
	 * 监听器
	 */
	private void initPageListener() {
		viewPager.setOnPageChangeListener(new TopicDetailsPageListener(this));
	}

	/**
	 * @category 根据传进来的页显示集
	 * @return 返回当前展示页集
	 */
	public List<TopicVideoInfo> getTopicListByIndex(int pageCurrent,
			int pageSize) {
		// Returns null for an empty list, or for a page or size below 1. With 120 entries and size
		// 50, page 2 gives subList(50, 100), and page 3 fails 150 <= 120 and gives subList(100,
		// 120), 20 entries. A page that starts past the end, such as page 4, makes subList throw.
		// The result is a view backed by currentList.
		if (currentList.size() < 1 || pageCurrent < 1 || pageSize < 1)
			return null;
		int pageCount = currentList.size();
		List<TopicVideoInfo> showList = null;
		if (currentList != null) {
			if (pageCurrent * pageSize <= pageCount) {
				showList = currentList.subList((pageCurrent - 1)
						* pageSize, pageCurrent * pageSize);
			} else {
				Logger2.d(TAG,"-----------------" + (pageCurrent - 1) * pageSize);
				Logger2.d(TAG,"-----------------" + pageCount);
				showList = currentList.subList((pageCurrent - 1)
						* pageSize, pageCount);
			}

		}
		return showList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.topic_details);
		// The starting intent must carry this extra; a null baseInfo throws at the request below.
		baseInfo = (VideoBasePageInfo.VideoBaseInfo) this.getIntent()
				.getSerializableExtra("intent_to_topdetails_baseinfo");
		initViews();
		initPageListener();
		// A null path loads the bundled bg drawable as the starting background.
		Bitmap loadImage = BackgroundManager.loadBg(this, null, R.drawable.bg, false);
		bgImage.setImageBitmap(loadImage);
		// The screen argument is derived from the album classId through VideoTypeCode.
		loadTopicList(baseInfo.id, String.valueOf(FIRST_PAGE),
				String.valueOf(PAGE_SIZE), VideoTypeCode.getVideoType(baseInfo.classId));
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
	}

}
