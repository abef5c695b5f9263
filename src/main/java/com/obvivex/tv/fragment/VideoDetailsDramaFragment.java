/*
 * Shows a video's episodes one page at a time, as a grid by default or as a list when the host
 * activity's base info has classId "E" or "D". A horizontal bar of page-range labels
 * (dramaListView) sits above the active panel and is kept in step with the shared page state
 * (pageCursor, currentPage, totalPages). D-pad keys at the panel edges turn pages, and each page
 * turn calls loadPage, which reads the page from pageLoader and refills the active adapter. init()
 * must run after onCreateView: it reads the playback record from the activity, builds the adapters
 * and starts a DramaTask for the first page. After the fragment has been stopped and resumed, a
 * delayed handler message is queued, and restorePlayPosition moves the panel back to the recorded
 * episode.
 */
package com.obvivex.tv.fragment;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.adapter.VideoDetailGridAdapter;
import com.obvivex.tv.adapter.VideoDetailSeriesAdapter;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.common.utils.VideoDetailPager;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;
import com.obvivex.tv.task.DramaTask;
import com.obvivex.tv.widget.HorizontalScrollDramaListView;
import com.obvivex.tv.widget.OnKeyDownGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能： 剧集内容面板.
 * 描 述： 如果classId为E或D，显示列表面板，其他的都显示宫格式剧集面板
 */
public class VideoDetailsDramaFragment extends Fragment implements View.OnKeyListener, AdapterView.OnItemClickListener {

	/**
	 * Message codes for the handler. Before posting one, onResume and onActivityCreated remove any
	 * pending copy, so at most one of each is queued.
	 */
	static final int	MSG_RESUME				= 201;
	static final int	MSG_ACTIVITY_CREATED	= 202;
	/**
	 * The row width that the edge checks assume: positions 0-9 form the first row, 0/10/20 are
	 * left edges and 9/19/29 are right edges, so a 30-item page has three rows.
	 */
	private static final int	ITEMS_PER_COLUMN		= 10;
	private static final String	TAG						= VideoDetailsDramaFragment.class.getSimpleName();

	private OnKeyDownGridView				dramaGridView		= null;
	private ListView						artsListView		= null;
	private VideoDetailGridAdapter			gridAdapter			= null;
	private VideoDetailSeriesAdapter		artsAdapter			= null;
	private String							subTitle			= "";
	private HorizontalScrollDramaListView	dramaListView		= null;
	/**
	 * Range labels shown in dramaListView. pageTitlesBuilt makes buildPageTitles run only for the
	 * first page that loadPage gets.
	 */
	private List<String>					pageTitles			= new ArrayList<>();
	private boolean							pageTitlesBuilt		= false;
	private VideoDetailInfo					detailInfo;
	/**
	 * The page most recently returned by pageLoader. onItemClick resolves clicked positions
	 * against it.
	 */
	private VideoDetailResourcePageInfo		currentPageInfo;
	VideoDetailResourcePageInfo				resourcePageInfo;
	private LinearLayout					popupTopLayout;
	private RelativeLayout					loadingLayout, errorLayout;
	private ImageView						focusImage;
	private DirectionKeyListener			focusListener;
	private String							resourceKey;
	/**
	 * Recorded episode number, used to highlight a cell in the grid adapter. initFromActivity sets
	 * it to 0 when there is no record and to -1 when the record title is not numeric.
	 */
	private int								selectedNumber		= 0;
	/**
	 * Only buildPageTitles changes this, and only when the record count is non-zero. While it
	 * stays at 1, page turns cannot go past page 1.
	 */
	private int								totalPages			= 1;
	private int								num;
	VideoDetailsActivity					activity;
	private Handler							handler				= new DramaHandler(this);
	/**
	 * Selection captured on key down and consumed on key up. -1 means no position is saved.
	 */
	private int								savedPosition		= -1;
	/**
	 * Page that holds the recorded episode. loadPage uses it to preselect a label the first time
	 * the titles are built.
	 */
	private int								startPageIndex		= 1;
	/**
	 * Every page turn moves pageCursor within 1..totalPages and copies it into currentPage.
	 */
	int										pageCursor			= 1;
	private boolean							isSpecialType		= false;
	int										currentPage			= 1;
	int										pageSize			= 30;																																																																																													// 每页显示的个数
	VideoDetailPager						pageLoader			= null;
	/**
	 * onResume checks these two flags together, so a restore is scheduled only when a resume
	 * follows a stop, never on the first resume.
	 */
	private boolean							firstResume			= true;
	private boolean							pausedOnStop		= false;
	// 第一次按右键只做标记，第二次才翻页
	private boolean							pendingPageTurn		= false;

	/**
	 * The key listener is set directly on the new instance. Only "num" goes into the arguments
	 * Bundle, where initFromActivity reads it back.
	 */
	public static Fragment newInstance(int num, DirectionKeyListener onFocusInter) {
		Fragment details = new VideoDetailsDramaFragment();
		VideoDetailsDramaFragment videoDetailsDramaFragment = (VideoDetailsDramaFragment) details;
		videoDetailsDramaFragment.setOnFocusInter(onFocusInter);

		Bundle args = new Bundle();
		args.putInt("num", num);
		details.setArguments(args);
		return details;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Clearing the message first means repeated calls leave a single message, delivered 600 ms
		// after the last call.
		handler.removeMessages(MSG_ACTIVITY_CREATED);
		handler.sendEmptyMessageDelayed(MSG_ACTIVITY_CREATED, 600);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host must be a VideoDetailsActivity. Its baseInfo.classId is checked before
		// bindViews, because bindViews uses isSpecialType to choose the visible panel and the
		// focus chain.
		activity = (VideoDetailsActivity) getActivity();
		View view = inflater.inflate(R.layout.video_details_drama_fragment, container, false);
		// 特殊剧集播放类型
		if ("E".equals(activity.baseInfo.classId) || "D".equals(activity.baseInfo.classId)) {
			isSpecialType = true;
		}

		bindViews(view);

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoDetailResourcePageInfo pageVideoDetailInfo = currentPageInfo;
		try {
			if (pageVideoDetailInfo != null && pageVideoDetailInfo.videoDetailResourceInfo != null) {
				int drama_posit = 0;
				// In grid mode the episode title gives the play index: deTitle "12" yields index
				// 11. A non-numeric title falls back to the position on the page. In list mode the
				// position is used as is.
				if (!isSpecialType) {
					String dramaNumber = pageVideoDetailInfo.videoDetailResourceInfo.get(position).deTitle;
					drama_posit = isNumericInt(dramaNumber) ? (Integer.parseInt(dramaNumber) - 1) : position;
				} else {
					drama_posit = position;
				}

				if (position < pageVideoDetailInfo.videoDetailResourceInfo.size()) {
					PlayerHelper.startVideoPlay(pageVideoDetailInfo.videoDetailResourceInfo.get(position), detailInfo, drama_posit, currentPage, resourcePageInfo, activity);
				}
			}
		} catch (NumberFormatException e) {
			ToastUtil.toastLong(activity, "暂无法播放");
			Logger2.debug(TAG, "DramaGridView - onItemClick Exception : " + e.getMessage());
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean intercept = false;
		// The grid and the list share this listener (see setListeners), so the view id selects the
		// handler. Any other view is left unhandled.
		switch (v.getId()) {
			case R.id.video_details_drama_gridview:
				intercept = handleGridKey(keyCode, event);
				break;
			case R.id.video_details_drama_arts_listview:
				intercept = handleArtsKey(keyCode, event);
				break;
		}
		return intercept;
	}

	/**
	 * On key down, the current grid selection is recorded; UP in the first row moves focus to the
	 * page bar at once. On key up, the recorded position decides page turns: position 19 with
	 * RIGHT passes isRightEdge and calls nextPage, and position 20 with LEFT passes isLeftEdge and
	 * calls prevPage.
	 */
	private boolean handleGridKey(int keyCode, KeyEvent event) {
		Logger2.debug(TAG, "dramaListView - 1setOnKeyListener mPosition: " + savedPosition);
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			savedPosition = dramaGridView.getSelectedItemPosition();
			// 在第一行按向上键，跳到上一条目.list获得焦点
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP && isInFirstRow(savedPosition)) {
				setListViewDefaultFocus();
				return true;
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			int currentPosition = dramaGridView.getSelectedItemPosition();
			// 使用按下时记录的位置
			if (savedPosition > 0) {
				currentPosition = savedPosition;
				savedPosition = -1;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && isRightEdge(currentPosition)) {
				return nextPage();
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && isLeftEdge(currentPosition)) {
				return prevPage();
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && isInFirstRow(currentPosition)) {
				setGridFocusable(false);
				setListViewDefaultFocus();
				return true;
			}
		}
		return false;
	}

	/**
	 * In list mode, RIGHT and LEFT turn pages from any row. Only UP on row 0 leaves the list for
	 * the page bar.
	 */
	private boolean handleArtsKey(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			savedPosition = artsListView.getSelectedItemPosition();
			// 在第一行按向上键，跳到上一条目.list获得焦点
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP && savedPosition == 0) {
				setListViewDefaultFocus();
				return true;
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			int currentPosition = artsListView.getSelectedItemPosition();
			// 使用按下时记录的位置
			if (savedPosition > 0) {
				currentPosition = savedPosition;
				savedPosition = -1;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {   
				return artsNextPage();
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				return artsPrevPage();
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && currentPosition == 0) {
				setArtsFocusable(false);
				setListViewDefaultFocus();
				return true;
			}
		}
		return false;
	}

    //列表面板右键
	private boolean artsNextPage() {
        // The first RIGHT only arms pendingPageTurn and consumes the key. The second RIGHT, if
        // this is not the last page, loads the next page, selects row 0, moves the bar to the new
        // label, disarms the flag and returns false. On the last page the flag stays armed and
        // every RIGHT is consumed.
        boolean intercept = true;
        if (!pendingPageTurn) {
            pendingPageTurn = true;
        } else {
            if (pageCursor != totalPages) {
                pageCursor++;
                currentPage = pageCursor;
                loadPage(currentPage, pageSize);
                artsListView.setSelection(0);
                dramaListView.setSelectPosition(currentPage - 1);
                pendingPageTurn = false;
                intercept = false;
            }
        }
		return intercept;
	}
    //列表面板左键
	private boolean artsPrevPage() {
		// LEFT turns back at once without the two-press step and does not touch pendingPageTurn.
		// On page 1 it only consumes the key.
		boolean intercept = true;
		if (1 != pageCursor) {
			pageCursor--;
			currentPage = pageCursor;
			dramaListView.setSelectPosition(currentPage - 1);
			loadPage(currentPage, pageSize);
			artsListView.setSelection(0);
			intercept = false;
		}
		return intercept;
	}

	private boolean nextPage() {
        // Same two-press rule as artsNextPage, but the grid always consumes the key, and the flag
        // is shared between both panels.
        if (!pendingPageTurn) {
            pendingPageTurn = true;
        } else {
            if (pageCursor != totalPages) {
                pageCursor++;
                currentPage = pageCursor;
                loadPage(currentPage, pageSize);
                dramaListView.setSelectPosition(currentPage - 1);
                dramaGridView.setSelection(0);
                pendingPageTurn = false;
            }
        }
        return true;
	}

    //宫格面板左键
	private boolean prevPage() {
		// Example: on page 3, LEFT at a left-edge cell loads page 2, selects bar label index 1 and
		// puts the grid selection on cell 0.
		boolean intercept = true;
		if (pageCursor != 1) {
			pageCursor--;
			currentPage = pageCursor;
			dramaListView.setSelectPosition(currentPage - 1);
			loadPage(currentPage, pageSize);
			dramaGridView.setSelection(0);
			intercept = false;
		}
		return intercept;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only reached after onStop. The restore runs 500 ms later through the handler; on the
		// first resume only the flag is flipped.
		if (!firstResume && pausedOnStop) {
			handler.removeMessages(MSG_RESUME);
			handler.sendEmptyMessageDelayed(MSG_RESUME, 500);
		} else {
			firstResume = false;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		pausedOnStop = true;
	}

	/**
	 * 共享数据传递。以及数据还原
	 */
	final void restorePlayPosition() {
		Logger2.debug(TAG, "fragment-onResume()1: ");
		// Nothing happens unless the activity has a playback record with a subtitle. The subtitle
		// is filtered through StringUtils2.StringFilter before use.
		if (activity != null && activity.getBaseInfoRecord() != null && activity.getBaseInfoRecord().subTitle != null) {
			String titleExt = StringUtils2.StringFilter(activity.getBaseInfoRecord().subTitle);
			if (isSpecialType && artsListView != null) {
				// In list mode the filtered title becomes the marker passed to the adapter, and
				// the current page is reloaded so the adapter marks it.
				subTitle = titleExt;
				loadPage(currentPage, pageSize);
				artsListView.setVisibility(View.VISIBLE);
			} else if (isNumericInt(titleExt) && dramaListView != null) {
				// Example with pageSize 30: a record of "35" selects cell (35-1)%30 = 4, goes to
				// page (35-1)/30+1 = 2, loads it and selects bar label index 1 if the bar has that
				// many items.
				selectedNumber = Integer.parseInt(titleExt);
				dramaGridView.setSelection(getSelectPosition(selectedNumber, pageSize));
				currentPage = getPageIndex(selectedNumber);
				pageCursor = currentPage;
                //页面跳转到播放历史记录的集数所在的页面
				loadPage(currentPage, pageSize);
                 //选择集数条跳转到播放历史记录的集数所在条目
				if ((currentPage - 1) < dramaListView.getCount()) {
					dramaListView.setSelectPosition(currentPage - 1);
				}
			}
		}
		// Cleared on every path, so the next resume without an intervening stop schedules nothing.
		pausedOnStop = false;
		Logger2.debug(TAG, "fragment-onResume()2: " + selectedNumber);
	}

	/**
	 * 剧集号在本页中的位置
	 */
	public int getSelectPosition(int selectedNumber2, int pageSize2) {
		// Zero-based position within a page: 35 gives 4 and 30 gives 29. Values of 0 or less are
		// returned unchanged, so -1 stays -1.
		int selectPosition = 0;
		if (selectedNumber2 > 0) {
			selectPosition = (selectedNumber2 - 1) % pageSize2;
		} else {
			selectPosition = selectedNumber2;
		}

		return selectPosition;
	}

	/**
	 * 数字类型的String判断
	 */
	public boolean isNumericInt(String s) {
		// Relies on parseInt throwing: null, "", "1.5" or a value outside int range gives false,
		// while "-3" gives true.
		try {
			Integer.parseInt(s);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 绑定控件并添加相应监听器
	 */
	private void bindViews(View parentView) {
		popupTopLayout = (LinearLayout) parentView.findViewById(R.id.video_details_popupwindow_top);
		loadingLayout = (RelativeLayout) parentView.findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) parentView.findViewById(R.id.error_show_layout);
		focusImage = (ImageView) parentView.findViewById(R.id.focsu_image);
		// 9宫格列表
		dramaGridView = (OnKeyDownGridView) parentView.findViewById(R.id.video_details_drama_gridview);
		dramaGridView.setIsItemVidewScaleforFocusImageView(false);
		dramaGridView.setScaleEffect(1.0f, 1.0f);
		// 下拉列表
		dramaListView = (HorizontalScrollDramaListView) parentView.findViewById(R.id.video_details_drama_limit_listview);
		dramaGridView.setFocusImageView(focusImage, activity.mViewPager);
		dramaListView.setFocusImageView(focusImage, activity.mViewPager);
		artsListView = (ListView) parentView.findViewById(R.id.video_details_drama_arts_listview);
		// Only the active panel is shown and linked below the page bar. It starts non-focusable
		// until requestFocus is called.
		if (isSpecialType) {
			setArtsFocusable(false);
			dramaGridView.setVisibility(View.GONE);
			artsListView.setVisibility(View.VISIBLE);
			dramaListView.setNextDownView(artsListView);
		} else {
			setGridFocusable(false);
			dramaListView.setNextDownView(dramaGridView);
		}
		// Below API level 11 the floating focus image is hidden and a drawable selector marks the
		// grid cell instead.
		if (Build.VERSION.SDK_INT<11){
		    focusImage.setVisibility(View.GONE);
		    dramaGridView.setSelector(R.drawable.xuanji_item_1_selected);
		}  
		setListeners();
	}

    //为各个控件添加监听器
	private void setListeners() {
		// This fragment handles keys and clicks for both panels. The page-bar callbacks wrap the
		// same instance.
		artsListView.setOnKeyListener(this);
		artsListView.setOnItemClickListener(this);
		dramaGridView.setOnKeyListener(this);
		dramaGridView.setOnItemClickListener(this);
		dramaGridView.setOnGridViewItemSelectedListener(new DramaItemSelectedListener(this));
		dramaListView.setOnDramaBtnFocusListener(new DramaPageCallback2(this));
		dramaListView.setOnDramaBtnItemClickListener(new DramaEpisodeCallback(this));
		dramaListView.setOnFocusInter(new DramaKeyListener(this));
	}

	/**
	 * Order matters: initFromActivity computes subTitle, selectedNumber and currentPage,
	 * setupAdapters passes them to the adapters, and requestPage fetches that page. It needs the
	 * views from onCreateView.
	 */
	public void init() {
		// 初始化参数
		initFromActivity();
		// 初始化适配器
		setupAdapters();
		// 请求显示数据
		requestPage(detailInfo, currentPage, pageSize, resourceKey);
	}

	private void initFromActivity() {
		if (activity != null) {
			num = getArguments() != null ? getArguments().getInt("num") : 0;
			detailInfo = activity.videoDetailInfo;
			int sourcePosition = activity.getSourcePosition();
			// resourceKey is set only when the source position is within the list; otherwise it
			// stays null and is sent to requestPage as the source.
			if (activity.getResourceInfoList() != null && activity.getResourceInfoList().size() > sourcePosition) {
				resourceKey = activity.getResourceInfoList().get(sourcePosition).key_en;
			}
			if (activity.getBaseInfoRecord() != null) {
				try {
					subTitle = activity.getBaseInfoRecord().subTitle;

					String titleExt = StringUtils2.StringFilter(activity.getBaseInfoRecord().subTitle);
					boolean numericInt = isNumericInt(titleExt);
					// Example: a filtered title "35" gives number 35 and start page 2. A
					// non-numeric title keeps -1, which gives page 1 and selectedNumber -1.
					int number = -1; //对应到第几集
					if (numericInt) {
						number = Integer.parseInt(titleExt);
					}
					startPageIndex = getPageIndex(number); //number所对应的页数

					pageCursor = startPageIndex;

					selectedNumber = number;

					currentPage = startPageIndex;
				} catch (NumberFormatException e) {
					e.printStackTrace();
					Logger2.debug(TAG, "ShowTVPopupWindow ex : " + e.getMessage());
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
					Logger2.debug(TAG, "ShowTVPopupWindow ex : " + e.getMessage());
				}
			} else {
				// Without a record, currentPage keeps its current value; it starts at 1.
				startPageIndex = 1;
				pageCursor = 1;
				selectedNumber = 0;
			}

		}
	}

    /**
     *通过number来获取其所对应的页数
     */
	public int getPageIndex(int number) {
		// Uses the pageSize field: 30 gives 1, 31 gives 2, 60 gives 2 and 61 gives 3. Any number
		// up to pageSize, including negatives, gives page 1.
		return number > pageSize ? ((number - 1) / pageSize + 1) : 1;
	}

	private void setupAdapters() {
		// The adapters are created with the record title and the episode number. loadPage later
		// replaces their items and refreshes them.
		artsAdapter = new VideoDetailSeriesAdapter(activity, subTitle);
		artsListView.setAdapter(artsAdapter);
		gridAdapter = new VideoDetailGridAdapter(activity, true, selectedNumber);
		dramaGridView.setAdapter(gridAdapter);
	}

	private void requestPage(VideoDetailInfo vinfo, int page, int pageSize, String source) {
		// The loading layout is shown and activity.isDramaLoaded is reset before the request.
		// Without a classId no task starts and the loading layout stays visible.
		setPanelState(0);
		activity.isDramaLoaded = false;
		if (vinfo != null && vinfo.classId != null && !"".equals(vinfo.classId)) {
			// The classId is mapped through VideoTypeCode before sending. Page and size go as
			// strings, and the callback keeps source, page and size.
			String classId = VideoTypeCode.getVideoType(vinfo.classId);
			DramaResourceCallback dramaResource = new DramaResourceCallback(this, source, page, pageSize);
			DramaTask task = new DramaTask(activity, classId, vinfo.id, String.valueOf(page), String.valueOf(pageSize), source, "all", dramaResource);

			task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	// 0: 加载中, 1: 成功, 3/4: 出错
	void setPanelState(int state) {
		// States 3 and 4 produce the same visibility. Any other value leaves the layouts
		// unchanged.
		switch (state) {
			case 0:
				errorLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				popupTopLayout.setVisibility(View.GONE);
				break;
			case 1:
				errorLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.GONE);
				popupTopLayout.setVisibility(View.VISIBLE);
				break;
			case 3:
				errorLayout.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.GONE);
				popupTopLayout.setVisibility(View.GONE);
				break;
			case 4:
				loadingLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				popupTopLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Reads the page from pageLoader and fills only the adapter of the active mode. On the first
	 * page received, it builds the range labels and preselects label startPageIndex-1. A null
	 * pager or page leaves the panels unchanged, and any exception is swallowed.
	 */
	void loadPage(int page, int pageSize) {
		VideoDetailPager pager = pageLoader;
		if (pager != null) {
			try {
				currentPageInfo = pageLoader.getItems(page, pageSize);
				if (currentPageInfo != null) {
					if (isSpecialType && artsAdapter != null) {
						artsAdapter.setItem(currentPageInfo.videoDetailResourceInfo);
						artsAdapter.setTitleRecord(subTitle);
						artsAdapter.notifyDataSetChanged();
					} else if (gridAdapter != null) {
						gridAdapter.setItem(currentPageInfo.videoDetailResourceInfo);
						gridAdapter.setCurentPosition(selectedNumber);
						gridAdapter.notifyDataSetChanged();
					}

					if (!pageTitlesBuilt && (dramaListView != null)) {
						buildPageTitles(currentPageInfo);
						dramaListView.setItemList(pageTitles);
						dramaListView.setSelectPosition(startPageIndex - 1);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Makes the active panel focusable. List mode hides the focus image; grid mode selects cell 0
	 * when there are items. Sets the activity flag that setListViewDefaultFocus clears.
	 */
	final void requestFocus() {
		if (isSpecialType) {
			setArtsFocusable(true);
			focusImage.setVisibility(View.INVISIBLE);
		} else {
			setGridFocusable(true);
			if (dramaGridView != null && dramaGridView.getCount() > 0) {
				dramaGridView.setSelection(0);
			}
		}

		if (activity != null) {
			activity.isPagerScrolling = true;
		}
	}

	/**
	 * Removes focusability from the active panel and reports code 2 with this fragment's num to
	 * the key listener.
	 */
	final void releaseFocus() {
		if (isSpecialType) {
			setArtsFocusable(false);
		} else {
			setGridFocusable(false);
		}
		if (focusListener != null) {
			focusListener.onKeyForPosition(2, num);
		}
	}

    /**
     *判断集数是不是在9宫格位置的最左侧
     */
	private boolean isLeftEdge(int position) {
		// True for cells 0, 10, 20, and so on.
		return position % ITEMS_PER_COLUMN == 0;
	}

    /**
     * 判断是否在9宫格位置的最右侧
     */
	private boolean isRightEdge(int position) {
		// True for cells 9, 19, 29, and so on.
		return (position + 1) % ITEMS_PER_COLUMN == 0;
	}
    /**
     *判断集数是不是在9宫格最上边行
     */
	private boolean isInFirstRow(int position) {
		return position < ITEMS_PER_COLUMN;
	}

	private void setArtsFocusable(boolean focusable) {
		if (artsListView != null) {
			artsListView.setFocusable(focusable);
			artsListView.setFocusableInTouchMode(focusable);
		}
	}

	private void setGridFocusable(boolean focusable) {
		if (dramaGridView != null) {
			dramaGridView.setFocusable(focusable);
			dramaGridView.setFocusableInTouchMode(focusable);
		}
	}

	/**
	 * 初始化下拉列表的页标题
	 */
	private void buildPageTitles(VideoDetailResourcePageInfo reource) {
		// Example with pageSize 30, totalPage "3" and totalrecords "75": the labels are "1- 30",
		// "31- 60" and "61- 75". Zero records gives a single "no episodes" label and leaves
		// totalPages as is. Non-numeric totals leave the list empty, yet the built flag still
		// blocks a rebuild.
		pageTitles.clear();
		pageTitlesBuilt = true;

		if (isNumericInt(reource.totalPage) && isNumericInt(reource.totalrecords)) {
			int totalPages = Integer.valueOf(reource.totalPage);// 总页数
			int totalrecords = Integer.valueOf(reource.totalrecords); // 总集数
			if (totalrecords == 0) {
				pageTitles.add("暂无集数");
			} else {
				this.totalPages = totalPages;
				for (int i = 0; i < totalPages; i++) {
					String key;
					if (i == totalPages - 1) {
						key = String.valueOf(pageSize * i + 1) + "- " + totalrecords;
					} else {
						key = String.valueOf(pageSize * i + 1) + "- " + (i + 1) * pageSize;
					}
					pageTitles.add(key);
				}
			}
		}
	}

	/**
	 * 恢复下拉列表的默认焦点按钮
	 */
	public void setListViewDefaultFocus() {
		// Gives focus to the page bar's default button and clears isPagerScrolling, undoing
		// requestFocus.
		dramaListView.setDefaultFocusBtn();
		activity.isPagerScrolling = false;
	}

	public void setOnFocusInter(DirectionKeyListener focusListener) {
		this.focusListener = focusListener;
	}
}
