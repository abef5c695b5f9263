/*
 * Shows one page of the news home, with up to three navigation tiles taken from the shared
 * ToolUtils.newsHomeInfo list. Below each tile sit the titles and images of at most its first two
 * news items. newInstance stores the page position, onCreate reads it, and onCreateView looks up
 * every tile view and builds the image options. onViewCreated then calls bindPage, which depends
 * on all of these. Clicking a top tile opens ChannelActivity for that navigation, while clicking a
 * news slot parses the item's mark and starts a NewsListTask behind a progress dialog, with
 * results going to NewsVideoBackListener.
 */
package com.obvivex.tv.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.NewsNavigation;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.task.NewsListTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ScaleEffectImageView;
import com.obvivex.tv.widget.ScaleEffectRelativeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewsNavigationItemFragment extends BaseFragment implements View.OnClickListener{
	private static final String TAG = NewsNavigationItemFragment.class.getSimpleName();
	private ImageLoader imageLoader = ImageLoaderHelper.newInstance();
	/**
	 * There are three top tiles per page and six news slots. Slot i holds the first news item of
	 * navigation i, and slot i+3 holds its second.
	 */
	private static final int PAGE_ITEM_COUNT = 3;
	private static final int SUB_ITEM_COUNT = 6;
	/**
	 * initViews reads each id array in index order, so every array's length and order must match
	 * the view array it fills.
	 */
	private int[] frameIds = new int[]{
		R.id.frame0,R.id.frame1,R.id.frame2
	};
	private FrameLayout frameLayouts[] = new FrameLayout[PAGE_ITEM_COUNT];
	
	private int[] shadowIds = new int[]{
		R.id.new_item_shadow0,
		R.id.new_item_shadow1,
		R.id.new_item_shadow2
	};
	private ImageView shadowImages[] = new ImageView[PAGE_ITEM_COUNT];
	
	private int[] imageIds = new int[]{
		R.id.image0, R.id.image1, R.id.image2
	};
	private ScaleEffectImageView images[] = new ScaleEffectImageView[PAGE_ITEM_COUNT];
	
	private int[] scaleTopIds = new int[]{
		R.id.news_item_scale_top_rel0, R.id.news_item_scale_top_rel1,R.id.news_item_scale_top_rel2
	};
	ScaleEffectRelativeLayout scaleTopLayouts[] = new ScaleEffectRelativeLayout[PAGE_ITEM_COUNT];
	
	private int[] scaleIds = new int[]{
		R.id.news_item_scale_rel0,R.id.news_item_scale_rel1,R.id.news_item_scale_rel2,
		R.id.news_item_scale_rel3,R.id.news_item_scale_rel4,R.id.news_item_scale_rel5
	};
	private ScaleEffectRelativeLayout scaleLayouts[] = new ScaleEffectRelativeLayout[SUB_ITEM_COUNT];
	
	private int[] contentTextIds = new int[]{
		R.id.news_nav_content_tv0,R.id.news_nav_content_tv1,R.id.news_nav_content_tv2,
		R.id.news_nav_content_tv3,R.id.news_nav_content_tv4,R.id.news_nav_content_tv5,
	};
	private CustomTextView contentTexts[] = new CustomTextView[SUB_ITEM_COUNT];
	
	private int[] contentImageIds = new int[]{
		R.id.news_item_content_image0,R.id.news_item_content_image1,R.id.news_item_content_image2,
		R.id.news_item_content_image3,R.id.news_item_content_image4,R.id.news_item_content_image5
	};
	private ImageView contentImages[] = new ImageView[SUB_ITEM_COUNT];
	
	private int[] subFrameIds = new int[]{
		R.id.frame3,R.id.frame4,R.id.frame5,R.id.frame6,R.id.frame7,R.id.frame8
	};
	private FrameLayout subFrameLayouts[] = new FrameLayout[SUB_ITEM_COUNT];
	
	private int[] subShadowIds = new int[]{
		R.id.new_item_shadow3,R.id.new_item_shadow4,R.id.new_item_shadow5,
		R.id.new_item_shadow6,R.id.new_item_shadow7,R.id.new_item_shadow8,
	};
	private ImageView subShadowImages[] = new ImageView[SUB_ITEM_COUNT];
	
	private DisplayImageOptions displayOptions;
	
	private int viewPagerPosition;
	private List<NewsNavigation> navigations;
	
	/**
	 * Shown by loadSameTypeNews as the list task starts, and kept in a field so it outlives that
	 * call.
	 */
	Dialog progressDialog;
	
	public static NewsNavigationItemFragment newInstance(int position) {
		NewsNavigationItemFragment fragment = new NewsNavigationItemFragment();
		Bundle data = new Bundle();
		data.putInt("fragment.current.position", position);
		fragment.setArguments(data);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments are read without a null check, so this fragment must be created through
		// newInstance.
		viewPagerPosition = getArguments().getInt("fragment.current.position");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.news_navigation_item_fragment, container, false);
		initViews(mainView);
        return mainView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindPage();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the image loader's memory cache when the fragment is destroyed.
		ImageLoaderHelper.clearMemoryCache();
	}
	
	// 给fragment设置数据
	private void bindPage() {
		// Reads the shared list directly, so it must already be loaded before this page is bound.
		List<NewsNavigation> mNewsTopInfo = ToolUtils.newsHomeInfo.newsNavigationInfo;
		// Page p covers indices from 3p up to 3p+3, clamped to the list size. For example, with 7
		// navigations page 2 gets start 6 and end min(9, 7) = 7, which is a single tile. A
		// startIndex above the size makes subList throw.
		int startIndex = PAGE_ITEM_COUNT * viewPagerPosition ;
		int endIndex = PAGE_ITEM_COUNT * (viewPagerPosition + 1);
		endIndex = (endIndex > mNewsTopInfo.size()) ? mNewsTopInfo.size() : endIndex;
		// subList returns a view backed by the shared list, so navigations reflects that list
		// rather than a copy.
		navigations = mNewsTopInfo.subList(startIndex, endIndex);
		Logger2.debug(TAG, "----------------------------mViewPagerCurPosition : "+viewPagerPosition+"itemNewsNavigations : "+navigations.size());
		
        for(int i=0;i<navigations.size();i++){
        	NewsNavigation navigation = navigations.get(i);
        	final List<NewsVideoInfo> newsInfo = navigation.newsInfo;
        	ImageLoaderHelper.loadingImage(imageLoader, navigation.imageLink, images[i], displayOptions, null, null);
    		NewsImageLoadingListener imageLoadingListener = new NewsImageLoadingListener(this,i);
            // The tile image is requested a second time, now with a NewsImageLoadingListener that
            // is tagged with the tile index i.
            ImageLoaderHelper.loadingImage(imageLoader, navigation.imageLink, images[i], displayOptions, imageLoadingListener, null);
            
            // Navigation i shows its first news item in slot i and its second in slot i+3, and
            // each slot is made visible only when that item exists. Tiles past the navigation
            // count keep the visibility the layout gives them.
            if(i ==0){
            	frameLayouts[0].setVisibility(View.VISIBLE);
            	if(newsInfo!=null && newsInfo.size()>0){
            		NewsVideoInfo videoInfo1 = newsInfo.get(0);
                	contentTexts[0].setText(StringUtils2.replaceBlank(videoInfo1.title));
                	subFrameLayouts[0].setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadingImage(imageLoader, videoInfo1.image, contentImages[0], displayOptions, null, null);
            	}
            	if(newsInfo!=null && newsInfo.size()>1){
            		NewsVideoInfo videoInfo2 = newsInfo.get(1);
                	contentTexts[3].setText(StringUtils2.replaceBlank(videoInfo2.title));
                	subFrameLayouts[3].setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadingImage(imageLoader, videoInfo2.image, contentImages[3], displayOptions, null, null);
            	}
            }
            if(i ==1){
            	frameLayouts[1].setVisibility(View.VISIBLE);
            	if(newsInfo!=null && newsInfo.size()>0){
            		NewsVideoInfo videoInfo1 = newsInfo.get(0);
                	contentTexts[1].setText(StringUtils2.replaceBlank(videoInfo1.title));
                	subFrameLayouts[1].setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadingImage(imageLoader, videoInfo1.image, contentImages[1], displayOptions, null, null);
            	}
            	if(newsInfo!=null && newsInfo.size()>1){
            		NewsVideoInfo videoInfo2 = newsInfo.get(1);
                	contentTexts[4].setText(StringUtils2.replaceBlank(videoInfo2.title));
                	subFrameLayouts[4].setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadingImage(imageLoader, videoInfo2.image, contentImages[4], displayOptions, null, null);
            	}
            }
            if(i ==2){
            	frameLayouts[2].setVisibility(View.VISIBLE);
            	if(newsInfo!=null && newsInfo.size()>0){
            		NewsVideoInfo videoInfo1 = newsInfo.get(0);
                	contentTexts[2].setText(StringUtils2.replaceBlank(videoInfo1.title));
                	subFrameLayouts[2].setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadingImage(imageLoader, videoInfo1.image, contentImages[2], displayOptions, null, null);
            	}
            	if(newsInfo!=null && newsInfo.size()>1){
            		NewsVideoInfo videoInfo2 = newsInfo.get(1);
                	contentTexts[5].setText(StringUtils2.replaceBlank(videoInfo2.title));
                	subFrameLayouts[5].setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadingImage(imageLoader, videoInfo2.image, contentImages[5], displayOptions, null, null);
            	}
            }
        }
        // After binding, focus always lands on the first top tile, even when the page is short.
        scaleTopLayouts[0].requestFocus();
	}
	
	private void initViews(View view) {
		for (int i = 0; i < PAGE_ITEM_COUNT; i++) {
			images[i] = (ScaleEffectImageView) view.findViewById(imageIds[i]);
			frameLayouts[i] = (FrameLayout) view.findViewById(frameIds[i]);
			scaleTopLayouts[i] = (ScaleEffectRelativeLayout) view.findViewById(scaleTopIds[i]);
			shadowImages[i] = (ImageView) view.findViewById(shadowIds[i]);
			// Each top tile is given its shadow image and frame, and it routes clicks back to
			// onClick, as the news slots below do too.
			scaleTopLayouts[i].setShadowAndFrameLayout(shadowImages[i], frameLayouts[i]);
			scaleTopLayouts[i].setOnClickListener(this);
		}
		for (int i = 0; i < SUB_ITEM_COUNT; i++) {
			contentTexts[i] = (CustomTextView) view.findViewById(contentTextIds[i]);
			contentImages[i] = (ImageView) view.findViewById(contentImageIds[i]);
			subFrameLayouts[i] = (FrameLayout) view.findViewById(subFrameIds[i]);
			scaleLayouts[i] = (ScaleEffectRelativeLayout) view.findViewById(scaleIds[i]);
			subShadowImages[i] = (ImageView) view.findViewById(subShadowIds[i]);
			scaleLayouts[i].setShadowAndFrameLayout(subShadowImages[i], subFrameLayouts[i]);
		    scaleLayouts[i].setOnClickListener(this);
		}
		// Built after the views and before onViewCreated runs bindPage, which uses these options
		// for every image load.
		displayOptions = ImageLoaderHelper.configurationOption(R.drawable.category_horizontal_default_image, R.drawable.default_horizontal_image);
	}
	
	/**
	 * setLeftFocus moves focus to the first top tile and setRightFocus to the third, whether or
	 * not a navigation fills that tile.
	 */
	public void setLeftFocus(){
		scaleTopLayouts[0].requestFocus();
	}
	
	public void setRightFocus(){
		scaleTopLayouts[2].requestFocus();
	}

	@Override
	public void onClick(View v) {
		for(int i=0;i<PAGE_ITEM_COUNT;i++){
			if(v==scaleTopLayouts[i]){
				// A short page holds fewer than three navigations: its empty tiles open nothing.
				if (i >= navigations.size()) {
					return;
				}
				NewsNavigation navigation = navigations.get(i);
				Intent intent = new Intent(getActivity(),ChannelActivity.class);
				// ChannelActivity receives the fixed column type "sports", the navigation's
				// name_zh as the tag, and the fixed category position 4.
				intent.putExtra("columnType", "sports");
				intent.putExtra("columnTag", navigation.name_zh);
				intent.putExtra("categoryPosition", 4);
				startActivity(intent);
				Logger2.debug(TAG, navigation.name_zh);
				return;
			}
		}
		
		for(int i=0;i<SUB_ITEM_COUNT;i++){
			if(v == scaleLayouts[i]){
				// Maps a slot back to its news item, the reverse of bindPage. For example, slot 4
				// gives index 1 and itemIndex 1, which is the second news item of the second
				// navigation.
				int index = i/3;
				int itemIndex = i%3;
				NewsNavigation navigation = navigations.get(itemIndex);
				NewsVideoInfo videoInfo ;
				if(index<1){
					videoInfo = navigation.newsInfo.get(0);
				}else{
					videoInfo = navigation.newsInfo.get(1);
				}
				loadSameTypeNews(videoInfo);
				return;
			}
		}
	}
	
	/**
	 * Stops with a long toast saying the item cannot be played when the item or its mark is
	 * missing. Otherwise it splits the mark into a game name, a live status and a time, and
	 * requests a sports news list filtered by them.
	 */
	private void loadSameTypeNews(NewsVideoInfo videoInfo){
		if (videoInfo == null) {
			ToastUtil.toastLong(getActivity(), "该新闻暂时无法播放！");
			return;
		}
		if(TextUtils.isEmpty(videoInfo.mark)){
			ToastUtil.toastLong(getActivity(), "该新闻暂时无法播放！");
			return;
		}
		Logger2.debug(TAG, "loadSameTypeNewsData : "+ videoInfo.title);
		String gameNameStr = "";
		String livestatusStr = "";
		String timeStr = "";
		String mark = videoInfo.mark;
		String[] tempSplit;
		// split drops trailing empty strings. So "A-B-C" gives three parts, "A-" gives only ["A"]
		// and is read as a game name alone, and "-" gives an empty array, which leaves all three
		// fields empty.
		if(mark.contains("-")){
			tempSplit = videoInfo.mark.split("-");
		}else{
			tempSplit = new String[]{videoInfo.mark};
		}
		// Two parts are read as a game name and a time. Four or more parts match no branch, so all
		// three fields stay empty.
		if (tempSplit != null && tempSplit.length == 3) {
			gameNameStr = tempSplit[0];
			livestatusStr = tempSplit[1];
			timeStr = tempSplit[2];
		} else if (tempSplit != null && tempSplit.length == 2) {
			gameNameStr = tempSplit[0];
			livestatusStr = "";
			timeStr = tempSplit[1];
		} else if (tempSplit != null && tempSplit.length == 1) {
			gameNameStr = tempSplit[0];
			livestatusStr = "";
			timeStr = "";
		}
		
		// The dialog goes up before the task starts, and NewsVideoBackListener receives this
		// fragment together with the clicked item.
		progressDialog = DialogUtils.showProgressBar(getActivity());
		DialogUtils.showDialog(progressDialog);
		// The task runs on ToolUtils.FULL_TASK_EXECUTOR with the fixed arguments 1 and 24 and the
		// column type "sports".
		NewsListTask listTask1 = new NewsListTask(getActivity(), 1, 24, "sports", gameNameStr,livestatusStr,timeStr, new NewsVideoBackListener(this,videoInfo));
		listTask1.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
}
