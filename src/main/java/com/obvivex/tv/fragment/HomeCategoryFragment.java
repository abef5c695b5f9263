/*
 * Builds a TV home-screen page of fifteen category tiles, each tracked by index 0–14 across
 * parallel arrays of view ids, views and icon drawables. initViews binds every index's tile,
 * image, frame, shadow and icon and wires this fragment as its click, focus and key listener.
 * Cover images come from the shared ToolUtils.mSpecialImageVideoInfo when already cached,
 * otherwise from a SpecialVideoTask, with placeholder drawables shown meanwhile or on parse
 * failure. D-pad presses on edge tiles are passed to the host's DirectionKeyListener with this
 * page's categoryPosition, and setFocuItem lets the host push focus back in. Clicks map a tile
 * index to a ChannelActivity column type, another activity, or a custom filter popup.
 */
package com.obvivex.tv.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.activity.MVMainActivity;
import com.obvivex.tv.activity.NewsNavigationActivity;
import com.obvivex.tv.common.parse.SpecialImageParser;
import com.obvivex.tv.common.popup.CategoryFilterPopup;
import com.obvivex.tv.common.popup.CustomFilterPopup;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.task.SpecialVideoTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MyHorizontalScrollView;
import com.obvivex.tv.widget.ScaleEffectRelativeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Keys, clicks and focus changes from all fifteen tiles arrive here, and each handler finds the
 * tile by comparing the view, or its id, against the per-index arrays.
 */
public class HomeCategoryFragment extends BaseFragment implements View.OnClickListener,
		View.OnFocusChangeListener, KeyDownHandlerListener {
	/**
	 * The id arrays below are parallel: position i in each must name the parts of the same tile,
	 * because initViews pairs them by index and every other method addresses a tile only by that
	 * index.
	 */
	private int[] frameIds = { R.id.frame_movie_big, R.id.frame_tv_big, R.id.frame_anime_small, R.id.frame_topic_big, R.id.frame_sports_small,
			R.id.frame_child_small, R.id.frame_arts_big, R.id.frame_music_small, R.id.frame_old_small, 
			R.id.frame_joy_small, R.id.frame_information_small, R.id.frame_custom3_small, R.id.frame_star_small, R.id.frame_documentary_small, R.id.frame_custom4_small };
	private int[] shadowIds = { R.id.shadow_movie_big, R.id.shadow_tv_big, R.id.shadow_anime_small, R.id.shadow_topic_big, R.id.shadow_sports_small,
			R.id.shadow_child_small, R.id.shadow_arts_big, R.id.shadow_music_small, R.id.shadow_old_small, R.id.shadow_joy_small, R.id.shadow_information_small, R.id.shadow_custom3_small, R.id.shadow_star_small, R.id.shadow_documentary_small, R.id.shadow_custom4_small };
	
	private int[] imageIconIds = { R.id.image_movie_icon, R.id.image_tv_icon, R.id.image_anime_icon, R.id.image_topic_icon, R.id.image_sports_icon,
			R.id.image_child_icon, R.id.image_arts_icon, R.id.image_music_icon, R.id.image_old_icon, 
			R.id.image_joy_icon, R.id.image_information_icon, R.id.image_custom3_icon, R.id.image_star_icon, R.id.image_documentary_icon, R.id.image_custom4_icon};
	
	/**
	 * Tile container ids; onkeyDown compares a view's id against these to decide which edge a key
	 * leaves from.
	 */
	private int[] relativeIds = { R.id.relative_movie_big, R.id.relative_tv_big, R.id.relative_anime_small,
			R.id.relative_topic_big, R.id.relative_sports_small, R.id.relative_child_small,
			R.id.relative_arts_big, R.id.relative_music_small, R.id.relative_old_small, 
			R.id.relative_joy_small, R.id.relative_information_small, R.id.relative_custom3_small, R.id.relative_star_small, R.id.relative_documentary_small, R.id.relative_custom4_small };
	/**
	 * Cast from getActivity() in onCreateView, so the host must be a HomeFragmentActivity;
	 * onCategoryClick also reads its dot views and categoryIndex.
	 */
	HomeFragmentActivity homeActivity;
	private MyHorizontalScrollView scrollView;
	/**
	 * Must equal the length of every id array, since initViews loops over imageViews.length and
	 * indexes all of them with the same i.
	 */
	private static final int ITEM_COUNT = 15;
	/**
	 * Page index from the "num" argument; it is only passed back to the host listener so the host
	 * knows which page a key left from.
	 */
	private int categoryPosition = 0;
	private ImageLoader imageLoader = ImageLoaderHelper.newInstance();
	/**
	 * Filled by initViews; until then all entries are null, which setFocuItem checks through
	 * imageViews[0].
	 */
	ScaleEffectRelativeLayout[] itemLayouts = new ScaleEffectRelativeLayout[ITEM_COUNT];
	private ImageView[] imageViews = new ImageView[ITEM_COUNT];
	private FrameLayout[] frameLayouts = new FrameLayout[ITEM_COUNT];
	private ImageView[] shadowViews = new ImageView[ITEM_COUNT];
	private SpecialVideoTask specialInfoTask;
	private CustomFilterPopup customCategoryWindow;
	ImageView[] iconViews = new ImageView[ITEM_COUNT];
    /**
     * Show the joined filter values of the two custom slots, tiles 11 and 14.
     */
    CustomTextView custom1Text, custom2Text;
    /**
     * Set by refreshCustomFilters and read by refreshIcons, which leaves the icon of a filtered
     * custom tile untouched because that icon is hidden.
     */
    boolean custom1Filtered, custom2Filtered;
    private ImageView musicDotImage;
    private DirectionKeyListener focusInterListener;
    /**
     * Indices 11 and 14 both use the same custom drawable, matching the two custom tiles.
     */
    private int[] iconResIds = { R.drawable.dianying_icon, R.drawable.dianshiju_icon, R.drawable.dongman_normal, R.drawable.zhuanti_icon, R.drawable.tiyu_icon, R.drawable.ertong_icon, 
            R.drawable.zongyi_icon, R.drawable.music_icon, R.drawable.laonian_icon, R.drawable.yule_icon, R.drawable.zixun_icon, 
            R.drawable.custom, R.drawable.mingxingxiu_icon, R.drawable.jilupian_icon,R.drawable.custom };
    private int[] imageIds = { R.id.image_movie, R.id.image_tv, R.id.image_anime, R.id.image_topic, R.id.image_sports,
            R.id.image_child, R.id.image_arts, R.id.image_music, R.id.image_old, 
			R.id.image_joy, R.id.image_information, R.id.image_custom3, R.id.image_star, R.id.image_documentary, R.id.image_custom4};
    
    /**
     * Two menu rows; refreshCustomFilters shows the add row when custom slot 0 has no selection
     * and the delete row when it has one.
     */
    private LinearLayout addMenuLayout, deleteMenuLayout;
    
    /**
     * Set only when the parsed data has a "default" entry, to the same rewritten URL loaded into
     * tiles 11 and 14.
     */
    private String defaultImageUrl;

	/**
	 * Reads the page index from arguments, defaulting to 0 when none were set, and creates the
	 * inherited focus animator that initViews later configures.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		categoryPosition = getArguments() != null ? getArguments().getInt("num") : 0;
		effectHelper = new FocusAnimator();
	}

	/**
	 * Inflates without attaching; the root is returned and attached by the framework.
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_category_fragment, container, false);
		homeActivity = (HomeFragmentActivity) getActivity();
		initViews(view);
		return view;
	}
	
	/**
	 * Only stores the view; initViews hands it to the focus animator, so this must be called
	 * before onCreateView for it to take effect.
	 */
	public void setFocuImage(ImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * Runs once per inflation; all later methods rely on the arrays it fills.
	 */
	private void initViews(View _view) {
		// Pixel offset used as the scroll target whenever focus reaches the right-hand tiles.
		int distance = getActivity().getResources().getDimensionPixelSize(R.dimen.home_category_scroll_distance);
		scrollView = (MyHorizontalScrollView) _view.findViewById(R.id.home_category_scrollview);
		scrollView.setDistance(distance);
		int length = imageViews.length;
		for (int i = 0; i < length; i++) {
			imageViews[i] = (ImageView) _view.findViewById(imageIds[i]);
			itemLayouts[i] = (ScaleEffectRelativeLayout) _view.findViewById(relativeIds[i]);
			frameLayouts[i] = (FrameLayout) _view.findViewById(frameIds[i]);
			shadowViews[i] = (ImageView) _view.findViewById(shadowIds[i]);
			// Each tile gets the same three listeners plus its own shadow and frame, and a
			// HomeCategoryFocusListener that holds this fragment.
			itemLayouts[i].setOnKeyDownListener(this);
			itemLayouts[i].setOnClickListener(this);
			itemLayouts[i].setOnFocusChangeListener(this);
			itemLayouts[i].setShadowAndFrameLayout(shadowViews[i], frameLayouts[i]);
			itemLayouts[i].setOnMyKeyFocusListener(new HomeCategoryFocusListener(this));
			iconViews[i] = (ImageView) _view.findViewById(imageIconIds[i]);
		}
		
		custom1Text = (CustomTextView) _view.findViewById(R.id.frame_custom1_tv);
		custom2Text = (CustomTextView) _view.findViewById(R.id.frame_custom2_tv);
		// Hands the focus image from setFocuImage to the animator and hides it until a tile gains
		// focus.
		effectHelper.setFocusView(imageView);
		effectHelper.setFocusViewVisible(View.INVISIBLE);
		musicDotImage = (ImageView) _view.findViewById(R.id.home_category_fragment_music_dot);
		// Once the boolean preference "shared_update_dot" is true, the music dot stays hidden;
		// onCategoryClick sets it when the MV tile is opened.
		if (ToolUtils.getBSharedPreferences(homeActivity, "shared_update_dot")) {
		    musicDotImage.setVisibility(View.GONE);
		}
		
		addMenuLayout = (LinearLayout) _view.findViewById(R.id.menu_add_limear_layout);
		deleteMenuLayout = (LinearLayout) _view.findViewById(R.id.menu_delete_limear_layout);
	}

	/**
	 * Defers a HomeCategoryRefresher wrapping this fragment by 500 ms on a Handler bound to the
	 * current thread's looper.
	 */
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		new Handler().postDelayed(new HomeCategoryRefresher(this), 500);
	}

	@Override public void onAttach(Activity activity) {super.onAttach(activity);}

	/**
	 * Compares the clicked view with every tile; a view that matches none does nothing.
	 */
	@Override public void onClick(View v) {
		int length = itemLayouts.length;
		for (int i = 0; i < length; i++) {
			if (v == itemLayouts[i]) {onCategoryClick(i);}
		}
	}

	/**
	 * Stored only as a field; when it is null, onkeyDown forwards nothing.
	 */
	public void setOnFocusInterListener(DirectionKeyListener listener) {focusInterListener = listener;}

	/**
	 * Direction codes sent to the host are 0 left, 1 right, 2 up, 3 down, the same left and right
	 * codes setFocuItem accepts.
	 */
	@Override public void onkeyDown(View v, int keyCode, KeyEvent event) {
		
		int vId = v.getId();
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			// Up on a tile at even index 0–12 is forwarded as 2. Tile 14 appears in none of the
			// edge lists, so no key on it is forwarded.
			if (vId == relativeIds[0] || vId == relativeIds[2] || vId == relativeIds[4] || vId == relativeIds[6] || vId == relativeIds[8] || vId == relativeIds[10] || vId == relativeIds[12]) {if (focusInterListener != null) {focusInterListener.onKeyForPosition(2, categoryPosition);}}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			// Down on a tile at odd index 1–13 is forwarded as 3.
			if (vId == relativeIds[1] || vId == relativeIds[3] || vId == relativeIds[5] 
					|| vId == relativeIds[7] || vId == relativeIds[9] || vId == relativeIds[11]|| vId == relativeIds[13]) {if (focusInterListener != null) {focusInterListener.onKeyForPosition(3, categoryPosition);}}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			// Left from tile 0 or 1 is forwarded as 0, right from tile 12 or 13 as 1.
			if (vId == relativeIds[0] || vId == relativeIds[1]) {if (focusInterListener != null) {focusInterListener.onKeyForPosition(0, categoryPosition);}}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			if (vId == relativeIds[12] || vId == relativeIds[13]) {if (focusInterListener != null) {focusInterListener.onKeyForPosition(1, categoryPosition);}}
		}
		
		// Separately from forwarding, moving right from tiles 8/9 or left from tiles 10/11 scrolls
		// to the same distance offset and calls setKeyDownAble(false) on the scroll view.
		int distance = getActivity().getResources().getDimensionPixelSize(R.dimen.home_category_scroll_distance);
		if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && (vId == relativeIds[8] || vId == relativeIds[9])) {
			scrollView.smoothScrollTo(distance, 0);
			scrollView.setKeyDownAble(false);
		}
		
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && (vId == relativeIds[10]  || vId == relativeIds[11])) {
			scrollView.smoothScrollTo(distance, 0);
			scrollView.setKeyDownAble(false);
		}
		
	}

	/**
	 * Gaining focus on tile 0, 2 or 3 scrolls back to x = 0; on tile 9, 10, 11 or 14 scrolls to
	 * the distance offset; other tiles keep the current scroll. The focus effect runs in every
	 * gain case.
	 */
	@Override public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (v == itemLayouts[0] || v == itemLayouts[2]  || v == itemLayouts[3]) {scrollView.smoothScrollTo(0, 0);}
			else {
				if (v == itemLayouts[10] || v == itemLayouts[9] || v==itemLayouts[11] || v == itemLayouts[14]) {
					int distance = getActivity().getResources().getDimensionPixelSize(R.dimen.home_category_scroll_distance);
					scrollView.smoothScrollTo(distance, 0);
				}
			}
			showEffectFly(v);
		} else {
			// Losing focus hides the shared focus image; the tile that gains focus next shows it
			// again through showEffectFly.
			effectHelper.setFocusViewVisible(View.INVISIBLE);
		}
	}

	/**
	 * Uses the shared cached data when present. Otherwise it shows placeholders at once and starts
	 * a SpecialVideoTask on ToolUtils.FULL_TASK_EXECUTOR, kept in specialInfoTask so onDestroy can
	 * cancel it.
	 */
	final void loadCategoryData() {
		
	    if (ToolUtils.mSpecialImageVideoInfo != null) {
            loadImages();
        } else {
            setDefaultImages();
            specialInfoTask = new SpecialVideoTask(getActivity(), new HomeCategoryLoadCallback(this));
            specialInfoTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
        }
	}
	
	/**
	 * Needs ToolUtils.mSpecialImageVideoInfo to be non-null, since its category JSON is read
	 * before the try block.
	 */
	final void loadImages() {
	    final String json = ToolUtils.mSpecialImageVideoInfo.category;
        // Horizontal options go to wide tiles and vertical ones to tall tiles; each uses the
        // matching placeholder drawable.
        DisplayImageOptions horiImgOptions = ImageLoaderHelper.configurationOption(R.drawable.category_horizontal_default_image, R.drawable.category_horizontal_default_image);
        DisplayImageOptions verImgOptions = ImageLoaderHelper.configurationOption(R.drawable.category_vertical_default_image, R.drawable.category_vertical_default_image);
        // Any exception while parsing or looping, such as a null classId list or a null bpic, ends
        // the loop and resets the tiles to placeholders; loads requested before the failure have
        // already started.
        try {
            ArrayList<VideoBaseInfo> videoBaseInfos = SpecialImageParser.parseBaseVideoInfo(json);
            int length = videoBaseInfos.size();
            for (int i = 0; i < length; i++) {
                VideoBaseInfo videoBaseInfo = videoBaseInfos.get(i);
                String classId = videoBaseInfo.classId;
                // Every "-bg-" in the picture URL becomes "-bg73-", for example ".../a-bg-1.jpg"
                // becomes ".../a-bg73-1.jpg".
                String bpic = videoBaseInfo.bpic.replace("-bg-", "-bg73-");
                if ("M".equals(classId)) {
                    // Each known classId selects one tile, for example "M" to 0, "mv" to 7 and
                    // "ST" to 12; unknown classIds are skipped, and a duplicated classId loads
                    // again into the same tile.
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[0], horiImgOptions, null, null);
                } else if ("T".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[1], horiImgOptions, null, null);
                } else if ("E".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[6], horiImgOptions, null, null);
                } else if ("C".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[2], verImgOptions, null, null);
                } else if ("D".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[13], horiImgOptions, null, null);
                } else if ("S".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[3], verImgOptions, null, null);
                } else if ("mv".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[7], horiImgOptions, null, null);
                } else if ("CT".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[5], verImgOptions, null, null);
                } else if ("O".equals(classId)) {
                     ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[8], verImgOptions, null, null);
                } else if ("ST".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[12], horiImgOptions, null, null);
                } else if ("SP".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[4], verImgOptions, null, null);
                } else if ("joy".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[9], verImgOptions, null, null);
                } else if ("information".equals(classId)) {
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[10], verImgOptions, null, null);
                } else if ("default".equals(classId)) {
                    defaultImageUrl = bpic;
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[11], verImgOptions, null, null);
                    ImageLoaderHelper.loadingImage(imageLoader, bpic, imageViews[14], verImgOptions, null, null);
                }
            }
        } catch (Exception e) {setDefaultImages();}
	}

	/**
	 * Placeholders for every tile except 11 and 14, the two custom tiles.
	 */
	private void setDefaultImages() {
		imageViews[0].setImageResource(R.drawable.category_horizontal_default_image);
		imageViews[1].setImageResource(R.drawable.category_horizontal_default_image);
		imageViews[2].setImageResource(R.drawable.category_vertical_default_image);
		imageViews[3].setImageResource(R.drawable.category_vertical_default_image);
		imageViews[4].setImageResource(R.drawable.category_vertical_default_image);
		imageViews[5].setImageResource(R.drawable.category_vertical_default_image);
		imageViews[6].setImageResource(R.drawable.category_horizontal_default_image);
		imageViews[7].setImageResource(R.drawable.category_horizontal_default_image);
		imageViews[8].setImageResource(R.drawable.category_vertical_default_image);
		imageViews[9].setImageResource(R.drawable.category_vertical_default_image);
		imageViews[10].setImageResource(R.drawable.category_vertical_default_image);
		imageViews[12].setImageResource(R.drawable.category_horizontal_default_image);
		imageViews[13].setImageResource(R.drawable.category_horizontal_default_image);
	}

	/**
	 * Returns true only when the category popup existed, was showing and was dismissed here; the
	 * filter popup from showCustomFilterWindow is not stored and is not checked.
	 */
	public boolean disMissWindow() {
	    boolean displayed = false;
		if (customCategoryWindow != null && customCategoryWindow.isShowing()) {
		    customCategoryWindow.dismiss();
		    displayed = true;
		}
		return displayed;
	}

	/**
	 * Repeats the same pass for custom slot 0 (tile 11) and slot 1 (tile 14). A value counts when
	 * it is non-null, not blank and not the literal "全部"; counted values are joined with newlines.
	 */
	final void refreshCustomFilters() {
	    
	    String[] filterTitles = new String[5];
        String[] filtervalues = ToolUtils.getCustomFilterSharedPreferences(homeActivity, 0, filterTitles);
        StringBuffer sb = new StringBuffer();
        boolean selected = false;
        int length = filtervalues.length;
        for (int i = 0; i < length; i++) {
            String value = filtervalues[i];
            // A counted value at index 0 is added to the text but does not by itself mark the slot
            // as filtered. Example: values ["A", "全部", "", null, null] give selected = false, so
            // the text is cleared and the icon shown.
            if (value != null && !"".equals(value.trim()) 
                    && !"全部".equals(value) ) {
                sb.append(value).append("\n");
                if (i != 0) {
                    selected = true;
                }
            }
        }
        
        // Only slot 0 switches the add/delete menu rows; slot 1 changes just its text and icon.
        if (selected) {
            custom1Filtered = true;
            custom1Text.setText(sb.toString());
            iconViews[11].setVisibility(View.GONE);
            setMenuVisibility(View.GONE, View.VISIBLE);
        } else {
            custom1Filtered = false;
            custom1Text.setText("");
            iconViews[11].setVisibility(View.VISIBLE);
            setMenuVisibility(View.VISIBLE, View.GONE);
        }
        
        // Fresh arrays and a reset flag keep slot 1's result from mixing with slot 0's.
        filterTitles = new String[5];
        filtervalues = ToolUtils.getCustomFilterSharedPreferences(homeActivity, 1, filterTitles);
        sb = new StringBuffer();
        selected = false;
        length = filtervalues.length;
        for (int i = 0; i < length; i++) {
            String value = filtervalues[i];
            if (value != null && !"".equals(value.trim()) 
                    && !"全部".equals(value) ) {
                sb.append(value).append("\n");
                if (i != 0) {
                    selected = true;
                }
            }
        }
        
        if (selected) {
            custom2Filtered = true;
            custom2Text.setText(sb.toString());
            iconViews[14].setVisibility(View.GONE);
        } else {
            custom2Filtered = false;
            custom2Text.setText("");
            iconViews[14].setVisibility(View.VISIBLE);
        }
	}
	
	/**
	 * 更新category图标
	 */
	final void refreshIcons() {
	    // Needs refreshCustomFilters to run first so the two filtered flags are current.
	    int length = imageViews.length;
	    for (int i = 0; i < length; i++) {
	        if ((11 == i && custom1Filtered) 
	                || (14 == i && custom2Filtered)) {
	            continue;
	        }
	        iconViews[i].setImageResource(iconResIds[i]);
	    }
	}

	/**
	 * The popup spans the full screen width and two thirds of its height, for example 1920x1080
	 * gives 1920x720; it is kept in customCategoryWindow so disMissWindow can close it.
	 */
	private void showCustomCategoryWindow() {
		int[] screenSize = LayoutUtils.getScreenWidthAndHeight(homeActivity);
		LayoutInflater inflater = (LayoutInflater) homeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.home_category_custom_window, null);
		customCategoryWindow = new CustomFilterPopup(homeActivity, view, screenSize[0], screenSize[1] * 2/ 3);
		customCategoryWindow.setOnUpdateChannelVideoListener(new HomeCategoryFilterCallback(this));
		customCategoryWindow.show();
	}
	
	/**
	 * The position selects custom slot 0 or 1 and is handed to the popup; the popup is only a
	 * local, and its result returns through HomeCategoryCustomFilterCallback.
	 */
	private void showCustomFilterWindow(final int position) {
        int[] screenSize = LayoutUtils.getScreenWidthAndHeight(homeActivity);
        LayoutInflater inflater = (LayoutInflater) homeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.channel_custom_filter_window, null);
        CategoryFilterPopup customFilterWindow = new CategoryFilterPopup(homeActivity, view, screenSize[0], screenSize[1] * 2/ 3, position);
        customFilterWindow.setOnUpdateChannelVideoListener(new HomeCategoryCustomFilterCallback(this));
        customFilterWindow.show();
    }
	
	/**
	 * The listener and focus image are stored only as fields, not in the Bundle. A fragment the
	 * system recreates gets neither, and onkeyDown then passes no keys on to the host.
	 */
	public static Fragment newInstance(int position, DirectionKeyListener directionKeyListener, ImageView imageView) {
		// The position travels under the "num" key that onCreate reads back.
		Fragment fragment = new HomeCategoryFragment();
		((HomeCategoryFragment) fragment).setOnFocusInterListener(directionKeyListener);
		((HomeCategoryFragment) fragment).setFocuImage(imageView);
		Bundle bundle = new Bundle();
		bundle.putInt("num", position);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Cancels with interruption only a task that exists and is not yet cancelled, before the base
	 * teardown.
	 */
	@Override public void onDestroy() {
		if (specialInfoTask != null && !specialInfoTask.isCancelled()) {specialInfoTask.cancel(true);}
		super.onDestroy();
	}
	
	/**
	 * Most tiles set a columnType extra and fall through to starting ChannelActivity with
	 * "categoryPosition"; the cases that return instead start another activity or open a popup and
	 * skip that shared tail.
	 */
	private void onCategoryClick(int position) {
		Intent intent = new Intent(homeActivity, ChannelActivity.class);
		switch (position) {
        case 0: // 电影
            MobclickAgent.onEvent(getActivity(), "Category_Film");
            intent.putExtra("columnType", "film");// film
            break;
            
        case 1: // 电视
            MobclickAgent.onEvent(getActivity(), "Category_TV");
            intent.putExtra("columnType", "tv");// tv
            break;
            
        case 2: // 动漫
            MobclickAgent.onEvent(getActivity(), "Category_Anime");
            intent.putExtra("columnType", "anime");// anime
            break;
            
        case 3: // 专题
            MobclickAgent.onEvent(getActivity(), "Category_Topic");
            intent.putExtra("columnType", "topic");// topic
            break;
            
        // The sports tile opens NewsNavigationActivity without columnType or categoryPosition.
        case 4: // 体育
            MobclickAgent.onEvent(getActivity(), "Category_Sports");
            startActivity(new Intent(getActivity(), NewsNavigationActivity.class));
            return;
            
        case 5: // 少儿
            MobclickAgent.onEvent(getActivity(), "Category_Child");
            intent.putExtra("columnType", "childTech");
            break;
            
        case 6: // 综艺
            MobclickAgent.onEvent(getActivity(), "Category_Arts");
            intent.putExtra("columnType", "arts");// variety
            break;
            
        // The MV tile records no analytics event; it sets the preference that initViews checks, so
        // the dot stays hidden on later launches, and hides the host's dot for its current
        // categoryIndex and this page's dot.
        case 7: // MV
            startActivity(new Intent(getActivity(), MVMainActivity.class));
            ToolUtils.setBSharedPreferences(homeActivity, "shared_update_dot", true);
            homeActivity.updateDotImageViews[homeActivity.categoryIndex].setVisibility(View.GONE);
            musicDotImage.setVisibility(View.GONE);
            return;
            
        case 8: // 老年
            MobclickAgent.onEvent(getActivity(), "Category_Older");
            intent.putExtra("columnType", "older");
            break;
            
        case 9: 
            MobclickAgent.onEvent(getActivity(), "Category_Joy");
            intent.putExtra("columnType", "joy");
            break;
            
        case 10: 
            MobclickAgent.onEvent(getActivity(), "Category_Information");
            intent.putExtra("columnType", "information");
            break;
            
        // Uses the same counting rule as refreshCustomFilters, with values joined by spaces. When
        // slot 0 has a counted value past index 0 the channel opens as "custom" with a back-icon
        // logo; otherwise the filter popup for slot 0 opens and nothing is launched.
        case 11: 
            String[] filterTitles1 = new String[5];
            String[] filtervalues1 = ToolUtils.getCustomFilterSharedPreferences(homeActivity, 0, filterTitles1);
            int[] filterItems3 = new int[5];
            ToolUtils.getCustomFilterItemSharedPreferences(homeActivity, 0, filterItems3);
            StringBuffer sb3 = new StringBuffer();
            boolean selected3 = false;
            int length3 = filtervalues1.length;
            for (int i = 0; i < length3; i++) {
                String value = filtervalues1[i];
                if (value != null && !"".equals(value.trim()) 
                        && !"全部".equals(value) ) {
                    sb3.append(value).append("  ");
                    if (i != 0) {
                        selected3 = true;
                    }
                }
            }
            if (selected3) {
                intent.putExtra("columnType", "custom");
                intent.putExtra("logo", R.drawable.back_icon);
                MobclickAgent.onEvent(homeActivity, "Category_Custom_1");
            } else {
                showCustomFilterWindow(0);
                return;
            }
            break;
        case 12: 
            MobclickAgent.onEvent(getActivity(), "Category_Star");
            intent.putExtra("columnType", "star");
            break;
            
        case 13: 
            MobclickAgent.onEvent(getActivity(), "Category_Documentary");
            intent.putExtra("columnType", "documentary");
            break;
            
        // The same rule for slot 1, which opens its popup with position 1 when nothing past index
        // 0 is counted.
        case 14: 
            String[] filterTitles2 = new String[5];
            String[] filtervalues2 = ToolUtils.getCustomFilterSharedPreferences(homeActivity, 1, filterTitles2);
            int[] filterItems4 = new int[5];
            ToolUtils.getCustomFilterItemSharedPreferences(homeActivity, 1, filterItems4);
            StringBuffer sb2 = new StringBuffer();
            boolean selected2 = false;
            int length2 = filtervalues2.length;
            for (int i = 0; i < length2; i++) {
                String value = filtervalues2[i];
                if (value != null && !"".equals(value.trim()) 
                        && !"全部".equals(value) ) {
                    sb2.append(value).append("  ");
                    if (i != 0) {
                        selected2 = true;
                    }
                }
            }
            if (selected2) {
                intent.putExtra("columnType", "custom");
                intent.putExtra("logo", R.drawable.back_icon);
                MobclickAgent.onEvent(homeActivity, "Category_Custom_2");
            } else {
                showCustomFilterWindow(1);
                return;
            }
            break;
            
        // Tile clicks pass only 0 to 14, so this case is reached only through another caller of
        // onCategoryClick.
        case 23: 
            intent.putExtra("columnType", "news");
            break;
            
		// Any other position starts ChannelActivity with no columnType, only categoryPosition.
		default:
			break;
		}
		intent.putExtra("categoryPosition", position);
		homeActivity.startActivity(intent);
	}
	
	/**
	 * Opens a new category popup each call and replaces the stored reference.
	 */
	public void showDeleteCategoryItem() {
	    showCustomCategoryWindow();
	}

    /**
     * Takes View visibility constants for the add and delete menu rows.
     */
    void setMenuVisibility(int addVisibility, int deleteVisibility) {
        addMenuLayout.setVisibility(addVisibility);
        deleteMenuLayout.setVisibility(deleteVisibility);
    }
    
    /**
	 * 设置分类频道的阴影图片
	 */
	final void setShadowImages() {
	    // Wide tiles get the big horizontal shadow and tall tiles the small vertical one, by the
	    // same index layout used for the placeholders.
	    shadowViews[0].setImageResource(R.drawable.shad_horizontal_big);
        shadowViews[1].setImageResource(R.drawable.shad_horizontal_big);
        shadowViews[2].setImageResource(R.drawable.shadow_vertical_small);
        shadowViews[3].setImageResource(R.drawable.shadow_vertical_small);
        shadowViews[4].setImageResource(R.drawable.shadow_vertical_small);
        shadowViews[5].setImageResource(R.drawable.shadow_vertical_small);
        shadowViews[6].setImageResource(R.drawable.shad_horizontal_big);
        shadowViews[7].setImageResource(R.drawable.shad_horizontal_big);
        shadowViews[8].setImageResource(R.drawable.shadow_vertical_small);
        shadowViews[9].setImageResource(R.drawable.shadow_vertical_small);
        shadowViews[10].setImageResource(R.drawable.shadow_vertical_small);
        shadowViews[11].setImageResource(R.drawable.shadow_vertical_small);
        shadowViews[12].setImageResource(R.drawable.shad_horizontal_big);
        shadowViews[13].setImageResource(R.drawable.shad_horizontal_big);
        shadowViews[14].setImageResource(R.drawable.shadow_vertical_small);
	}
	
	/**
	 * Called by the host to move focus into this page: 0 focuses tile 0 and 1 focuses tile 12, and
	 * the focus effect is applied at once; other codes are ignored.
	 */
	public void setFocuItem(int direction) {
	    // Skips everything until initViews has bound the tiles, so a call made before the view
	    // exists does nothing.
	    if (imageViews[0] != null) {
	        switch (direction) {

            case 0: // 左
                Logger2.d("FocusType.FOCUS_LEFT---HomeCategory");
                itemLayouts[0].requestFocus();
                applyEffect(true, itemLayouts[0]);
                break;
                
            case 1: // 右
                Logger2.d("FocusType.FOCUS_RIGHT---HomeCategory");
                itemLayouts[12].requestFocus();
                applyEffect(true, itemLayouts[12]);
                break;

            default:
                break;
            }
        }
	}
}
