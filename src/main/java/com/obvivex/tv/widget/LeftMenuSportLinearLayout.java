/*
 * Builds a two-level TV side menu. The parent list holds FeatureThrTagInfo entries. A child list
 * of DecadeFilter entries, taken from the first parent's featureThrContents, is filled and shown
 * only for the football channel. The constructors inflate the layout, attach empty adapters and
 * register key, selection, click, focus and scroll listener objects, each given this layout.
 * Callers then set the channel value and a MenuSelectionCallback, and call setParentMenuData,
 * which fills the parent list, reports its first item, fills the child list when the channel is
 * football and schedules a delayed focus request. The last selected parent and child positions
 * live in static fields, so every instance shares them.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.FeatureCategoryAdapter;
import com.obvivex.tv.adapter.FeatureOptionAdapter;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.DecadeFilter;
import com.obvivex.tv.entities.FeatureThrTagInfo;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuSportLinearLayout extends LinearLayout {
	
	private static final String TAG = LeftMenuSportLinearLayout.class.getSimpleName();
	/** 足球标记 */
	public static final String FOOTBALL_FLAG = "足球";
	/** 子列表条目当前选择位置（即上一次选择位置） */
	public static int CHILD_PRE_MENU_ITEM_FLAG  = 0;
	/** 父列表条目当前选择位置（即上一次选择位置） */
	public static int PARENT_PRE_MENU_ITEM_FLAG = 0;
	
	private Context context;
	private LayoutInflater inflater;
	private RelativeLayout parentLayout;
	private RelativeLayout childLayout;
	OnKeyDownListView parentListView;
	OnKeyDownListView childListView;
	private List<FeatureThrTagInfo> parentMenuList;
	private List<DecadeFilter> childMenuList;
	private FeatureOptionAdapter parentAdapter;
	private FeatureCategoryAdapter childAdapter;
	private ImageView focusImageView;//移动的焦点效果
	private ImageView focusParentImage;//移动的焦点效果
	String recChannelValue ;
	ImageView parentArrowImage;
	ImageView childArrowImage;
	ChildRightCallback childRightListener;
	MenuSelectionCallback menuSelectedListener;
	/**
	 * parentListSize is written by setParentMenuData and read by requestDataByClick to decide
	 * whether the parent down arrow shows; childListSize is written when child data arrives in
	 * requestDataByClick.
	 */
	int  parentListSize = 0;
	int  childListSize = 0;

	public LeftMenuSportLinearLayout(final Context context) {
		super(context);
		this.context = context;
		// initViews must run before initDatas and initListener, because both use the list views
		// that initViews looks up.
		initViews();
		initDatas();
		initListener();
	}

	public LeftMenuSportLinearLayout(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
		initDatas();
		initListener();
	}

	private void initViews(){
		Logger2.debug(TAG, "initViews()");
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and added as a child of this LinearLayout at the
		// end of initViews.
		View channelFirst = inflater.inflate(R.layout.sport_left_menu_layout, null);
		
		parentLayout = (RelativeLayout) channelFirst.findViewById(R.id.sport_feature_parent_layout);
		childLayout  = (RelativeLayout) channelFirst.findViewById(R.id.sport_feature_child_layout);
		//父级列表
		parentListView = (OnKeyDownListView) channelFirst.findViewById(R.id.sport_feature_parent_listview);
		parentListView.setOnSportMenuKeyListener(new LeftMenuKeyListener(this));
		//子级列表
		childListView  = (OnKeyDownListView) channelFirst.findViewById(R.id.sport_feature_child_listview);
		childListView .setOnSportMenuKeyListener(new LeftMenuKeyListener(this));
		//父列表的焦点图片
		focusParentImage=(ImageView)channelFirst.findViewById(R.id.focsu_parent_image);
		//父列表和子列表的大小设置
		int itemHeight  = LayoutUtils.getGridViewItemHeight(context);//频道分类列表条目高度(像素)
		int itemSpace   = context.getResources().getDimensionPixelSize(R.dimen.channel_gridivew_vertical_space);//父类和字类的列表条目之间的间隔
		int listwidth   = context.getResources().getDimensionPixelSize(R.dimen.channel_left_feature_listview_width);//父列表和子列表的宽度
		int itemCount   = 2;
		int extraHeight = context.getResources().getDimensionPixelSize(R.dimen.channel_left_feature_listview_extra_height);
		// Sized to show two items. For example, itemHeight 60, itemSpace 10 and extraHeight 20
		// give (60+10)*2 + 10*2 + 20 = 180 pixels.
		int listHeight  = (itemHeight + itemSpace)*itemCount + itemSpace*2 + extraHeight;

		// One params object is shared by both lists, so the parent and child lists always get the
		// same width and height.
		RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(listwidth, listHeight);
		parentListView.setLayoutParams(layParams);
		childListView .setLayoutParams(layParams);
		//设置箭头
		parentArrowImage = (ImageView) channelFirst.findViewById(R.id.sport_parent_arror_leftimageView);
		childArrowImage  = (ImageView) channelFirst.findViewById(R.id.sport_child_arror_leftimageView);
		/*
		 * 给父子列表设置焦点图标(fly)
		 */
		parentListView.setFocusImageView(focusImageView, parentLayout);
		childListView .setFocusImageView(focusImageView,  childLayout);
		//如果是低版本的话，就给控件设置选择器
		if (Build.VERSION.SDK_INT < 11) {
			parentListView.setSelector(R.drawable.item_hollow_selector);
			childListView.setSelector(R.drawable.item_hollow_selector);
		} 
		parentListView.setBottomArraw(parentArrowImage);//设置父类下箭头
		childListView .setBottomArraw( childArrowImage);//设置子类下箭头
		//设置未选择和选中的颜色
		parentListView.setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
		childListView .setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
		//addView to leftMenuLinearLayout
		this.addView(channelFirst);
	}

	private void initDatas(){
		Logger2.debug(TAG, "initDatas()");
		
		parentMenuList = new ArrayList<FeatureThrTagInfo>();
		childMenuList  = new ArrayList<DecadeFilter>();
		
		// The adapters start empty; data arrives only through setParentMenuData and
		// setChildMenuData.
		parentAdapter = new FeatureOptionAdapter(context);
		childAdapter  = new FeatureCategoryAdapter(context);
		parentListView.setAdapter(parentAdapter );
		childListView .setAdapter( childAdapter );
	}

	private void initListener(){
		Logger2.debug(TAG, "initListener()");
		
		//父级列表
		parentListView.setOnGridViewItemSelectedListener(new LeftMenuParentSelectListener(this));
		parentListView.setOnItemClickListener( new LeftMenuParentClickListener(this) );
		parentListView.setOnListViewFocusListener(new  LeftMenuFocusListener(this));
		//滚动状态监听
		parentListView.setOnScrollListener(new LeftMenuParentScrollListener(this));
		
		//子级列表
		childListView.setOnGridViewItemSelectedListener(new LeftMenuChildSelectListener(this));
		childListView.setOnItemClickListener( new LeftMenuChildClickListener(this) );
		childListView.setOnListViewFocusListener(new  LeftMenuChildFocusListener(this));
		//滚动状态监听
		childListView.setOnScrollListener(new LeftMenuChildScrollListener(this));
	}

	public int getChildSelectedPosition(){
		// Reads the static field, so the value is shared by every instance and drops back to 0
		// whenever setChildMenuData accepts new data.
		return CHILD_PRE_MENU_ITEM_FLAG;
	}

	/**
	 * 获取当前父列表Item选择的焦点位置
	 * @return
	 */
	public int getParentSelectedPosition(){
		return PARENT_PRE_MENU_ITEM_FLAG;
	}
	/**
	 * 请求数据
	 * @param parentList
	 */
	public void requestDataByClick(List<FeatureThrTagInfo> parentList){
		//请求数据(点击父类列表)
		FeatureThrTagInfo parentInfo = parentList.get(0);
		menuSelectedListener.onParentItemSelected( parentInfo );
		// Child data is filled only when the first parent has non-empty contents and
		// recChannelValue equals FOOTBALL_FLAG. setRecChannelValue must therefore be called first;
		// otherwise the child list keeps its previous data.
		if (parentInfo.featureThrContents != null && parentInfo.featureThrContents.size() >0 && FOOTBALL_FLAG .equals(recChannelValue)){
			childListSize = parentInfo.featureThrContents.size();
			setChildMenuData(parentInfo.featureThrContents);//设置子类列表的数据
		}

		 PARENT_PRE_MENU_ITEM_FLAG = 0 ;
		//控制箭头显示（只有一个条目时隐藏）
		Logger2.info("==parentListView:="+"position="+0+"=="+"parentListSize="+parentListSize);
		// The arrow shows only when there is a second item below position 0. With parentListSize
		// 1, 0+1 >= 1 hides it; with 3, 1 >= 3 is false, so it shows.
		if (0+1>= parentListSize){
			parentArrowImage.setVisibility(View.INVISIBLE);
		}else{
			parentArrowImage.setVisibility(View.VISIBLE);
		}
	}
	public void requestChildMenuFocus(){
		Logger2.debug(TAG, "requestChildMenuFocus()");
		if(childListView != null ){
			childListView.requestFocus();
		}
	}

	public void requestParentMenuFocus(){
		Logger2.debug(TAG, "requestParentMenuFocus()");
		if(parentListView != null ){
			parentListView.requestFocus();
		}
	}

	public void setChildFeatureVisible(int visibility){
		if (childLayout != null){
			childLayout.setVisibility(visibility);
		}
	}
	
	public void setChildListItemSelected(int position){
		Logger2.debug(TAG, "setChildListItemSelected() : " + position);
		if(childListView != null){
			childListView.setSelection(position);
		}
	}
	
	public void setChildMenuData(List<DecadeFilter> list){
		Logger2.debug(TAG, "setChildMenuData()");
		// A null or empty list is ignored. The previous child data, selection, callbacks and
		// stored position stay as they were.
		if(list != null && list.size() > 0){
			childAdapter.setData(list);
			childAdapter.notifyDataSetChanged();
			childListView.setSelection(0);
			
			// childMenuList is cleared and refilled, so it mirrors what the adapter now shows.
			if(childMenuList != null){
				if(childMenuList.size() > 0){
					childMenuList.clear();
				}
				childMenuList .addAll(list);
			}
			//延迟200毫秒执行
			new Handler().postDelayed(new LeftMenuFocusResetTask(this), 200);
			
			// Item 0 is read back through the list view's adapter. The colour change and the
			// callback both refer to position 0, matching setSelection(0) above.
			DecadeFilter info = (DecadeFilter) childListView.getItemAtPosition(0);
			childListView.setItemTextSelectedColor(0);
			
			if(menuSelectedListener != null){
				menuSelectedListener.onChildItemSelected(info, 0);
			}
			CHILD_PRE_MENU_ITEM_FLAG = 0;
		}
	}
	
	public void setFlyWidthAndHeight(){
		childListView.setFocusWidthAndheight();
	}
	
	/**
	 * 设置焦点（fly）
	 * @param focusImageView
	 */
	public void setFocusImageView(ImageView focusImageView ) {
		this.focusImageView = focusImageView;
		// The parent list uses focusParentImage from the inflated layout, not the argument; only
		// the child list gets the image passed in.
		parentListView.setFocusImageView(focusParentImage, null);
		childListView .setFocusImageView(this.focusImageView, null);
	}
	/**
	 * 设置控件的监听
	 * @param listener
	 */
	public void setOnChildRightListener(ChildRightCallback listener){
		childRightListener = listener;
	}
	
	public void setOnMenuSelectedLintener(MenuSelectionCallback listener){
		menuSelectedListener = listener;
	}

	public void setParentFeatureVisible(int visibility){
		if (parentLayout != null){
			parentLayout.setVisibility(visibility);
		}
	}

	public void setParentListItemSelected(int position){
		Logger2.debug(TAG, "setParentListItemSelected() : " + position);
		if(parentListView != null){
			parentListView.setSelection(position);
		}
	}
	
	public void setParentMenuData(List<FeatureThrTagInfo> list){
		Logger2.debug(TAG, "setParentMenuData()");
		
		// The size is recorded before the emptiness check, so an empty list sets parentListSize to
		// 0 but leaves the adapter, stored copy and selection untouched.
		parentListSize = list.size();
		if(list != null && list.size() > 0){
			PARENT_PRE_MENU_ITEM_FLAG = 0;
			
			parentAdapter.setData(list);
			parentAdapter.notifyDataSetChanged();
			
			if(parentMenuList != null){
				parentMenuList.clear();
				parentMenuList.addAll(list);
			}
			//默认选中父级列表第一个条目
			new Handler().postDelayed(new LeftMenuRequestFocusTask(this), 500);
			requestDataByClick(list);
		}
	}

	public void setRecChannelValue(String channelValue){
		this.recChannelValue = channelValue;
		//判断是哪个分类，如果是足球分类在显示，其他分类就隐藏
		if (FOOTBALL_FLAG.equals(channelValue)){
			childLayout.setVisibility(View.VISIBLE);
		}else{
			childLayout.setVisibility(View.GONE);
		}
	}
}
