/*
 * Builds a TV home section of nine focusable tiles and routes remote-control input from them.
 * newInstance stores the page position, the direction-key listener and a shared focus image before
 * the fragment is attached. onCreateView binds the nine tiles through parallel ID arrays that
 * share one index order, and registers this fragment as their click and key handler. Clicks open
 * account, friend, message or ChannelActivity screens, and D-pad presses on edge tiles are
 * reported to the listener together with the page position. Delayed runnables posted from the
 * lifecycle callbacks and from setFocuItem do the refresh, user-name and focus work.
 */
package com.obvivex.tv.fragment;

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

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.activity.MessageCeneterActivity;
import com.obvivex.tv.activity.MyFriendsActivity;
import com.obvivex.tv.activity.UserLoginActivity;
import com.obvivex.tv.activity.UserPersonalInfoActivity;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.entities.UserPageInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ScaleEffectImageView;
import com.obvivex.tv.widget.ScaleEffectRelativeLayout;
import com.umeng.analytics.MobclickAgent;

public class HomeMykankeFragment extends BaseFragment implements View.OnClickListener, KeyDownHandlerListener  {static final String TAG = HomeMykankeFragment.class.getSimpleName();
	HomeFragmentActivity activity = null ;
	/**
	 * The listener and focus image are set on the instance, not in the arguments bundle, so only
	 * the position survives if the system recreates the fragment from its arguments.
	 */
	public static Fragment newInstance(int position,DirectionKeyListener listener,ImageView mImageView) {
		HomeMykankeFragment f = new HomeMykankeFragment();
		f.setOnFocusInterListener(listener) ;
		f.setFocuImage(mImageView);
        Bundle args = new Bundle();
        args.putInt("num", position);
        f.setArguments(args);
        return f;
    }

	private int position;
	private static final int ITEM_COUNT = 9;//共9项
	private int[] imageIds = new int[] { R.id.image0, R.id.image1,
			R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6,
			R.id.image7, R.id.image8 };
	/**
	 * Tile indexes into every per-tile array below; tile N uses entry N of imageIds, frameIds,
	 * shadowIds and relativeImageIds.
	 */
	private int accountIndex = 0;//我的账户
	private int	historyIndex = 1;//最近观看
	private int	collectIndex = 2;//个人收藏
	private int	socialIndex = 3;//社交推荐
	private int recommendIndex = 4;//我的推荐
	private int intelligentIndex = 5;//智能推荐
	private int friendsIndex = 6;//好友
	private int messageIndex = 7;//消息
	private int cloudIndex = 8;//云端交流
	private int[] frameIds = new int[] { R.id.frame0, R.id.frame1,
			R.id.frame2, R.id.frame3, R.id.frame4, R.id.frame5, R.id.frame6,
			R.id.frame7, R.id.frame8 };
	private int []shadowIds = new int[]{R.id.shadow0,R.id.shadow1,
			R.id.shadow2,R.id.shadow3,R.id.shadow4,R.id.shadow5,
			R.id.shadow6,R.id.shadow7,R.id.shadow8};
	private int []relativeImageIds = new int[]{
			R.id.relative_image0,R.id.relative_image1,R.id.relative_image2,
			R.id.relative_image3, R.id.relative_image4, R.id.relative_image5,
			R.id.relative_image6, R.id.relative_image7, R.id.relative_image8,
	} ;
	/**
	 * Holds eight colors, indexes 0 to 7, for nine tiles; setIconsAndBackgrounds gives the friends
	 * and cloud tiles the same entry 6.
	 */
	private int[] colorIds = new int[] { R.color.mykanke_color_bg0,
			R.color.mykanke_color_bg1, R.color.mykanke_color_bg2,
			R.color.mykanke_color_bg3, R.color.mykanke_color_bg4,
			R.color.mykanke_color_bg5, R.color.mykanke_color_bg6,
			R.color.mykanke_color_bg7, };
	/**
	 * These arrays stay null until initViews fills them during onCreateView, which is the state
	 * setFocuItem checks.
	 */
	ScaleEffectRelativeLayout[]relativeLayouts = new ScaleEffectRelativeLayout[ITEM_COUNT] ;
	private FrameLayout [] frameLayouts = new FrameLayout[ITEM_COUNT]  ; 
	private ImageView[]shadowImageViews = new ImageView[ITEM_COUNT] ;
	private ScaleEffectImageView[]imageViews = new ScaleEffectImageView[ITEM_COUNT];
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when no arguments were set; onkeyDown passes this value back unchanged in
		// every onKeyForPosition call.
		position = getArguments() != null ? getArguments().getInt("num") : 0;
		// Created here so that initViews, run later from onCreateView, can hand it the focus
		// image.
		effectHelper = new FocusAnimator() ;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Throws ClassCastException if the host is any other activity; the account branch of
		// onClick uses it as the intent context.
		activity = (HomeFragmentActivity) getActivity();
		View view = inflater.inflate(R.layout.home_mykanke_fragment, container, false);
		initViews(view);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The Handler binds to the calling thread's looper, here the main thread, so
		// HomeMykankeRefresher runs there 500 ms later.
		new Handler().postDelayed(new HomeMykankeRefresher(this), 500);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Posted on every resume, not only the first, so the loader runs again each time the
		// fragment returns to the foreground.
		new Handler().postDelayed(new HomeMykankeUserNameLoader(this), 500);
	}
	/**
	 * The account and intelligent tiles get their color on the outer layout; the other seven get
	 * it on the image view itself.
	 */
	final void setIconsAndBackgrounds(){
		imageViews[accountIndex].setImageResource(R.drawable.account) ;
		relativeLayouts[accountIndex].setBackgroundResource(colorIds[0]) ;
		imageViews[historyIndex].setImageResource(R.drawable.recently_watched) ;
		imageViews[historyIndex].setBackgroundResource(colorIds[1]) ;
		imageViews[friendsIndex].setImageResource(R.drawable.friends) ;
		imageViews[friendsIndex].setBackgroundResource(colorIds[6]) ;
		imageViews[collectIndex].setImageResource(R.drawable.personal_collection) ;
		imageViews[collectIndex].setBackgroundResource(colorIds[2]) ;
		imageViews[recommendIndex].setImageResource(R.drawable.my_recommend) ;
		imageViews[recommendIndex].setBackgroundResource(colorIds[4]) ;
		imageViews[intelligentIndex].setImageResource(R.drawable.intelligent_recommendation) ;
		relativeLayouts[intelligentIndex].setBackgroundResource(colorIds[5]) ;
		imageViews[cloudIndex].setImageResource(R.drawable.cloud_media) ;
		imageViews[cloudIndex].setBackgroundResource(colorIds[6]) ;
		imageViews[socialIndex].setImageResource(R.drawable.social_recommendation) ;
		imageViews[socialIndex].setBackgroundResource(colorIds[3]) ;
		imageViews[messageIndex].setImageResource(R.drawable.message_center) ;
		imageViews[messageIndex].setBackgroundResource(colorIds[7]) ;
	}
	final void refreshShadows(){
		int length = shadowImageViews.length ;
		for (int i = 0; i < length; i++) {
			// Tiles 0 and 5 use the rectangular shadow; the other seven use the square one.
			if(i == 0 || i== 5){
				shadowImageViews[i].setImageResource(R.drawable.shadow_rect);
			}else{
				shadowImageViews[i].setImageResource(R.drawable.shadow_squre);
			}
		}
	}
	private void initViews(View view) {
		int length = imageViews.length;
		for (int i = 0; i < length; i++) {
			// Each cast assumes the layout declares this ID with the matching widget type; an ID
			// the layout lacks yields null and a NullPointerException on the next call.
			relativeLayouts[i] = (ScaleEffectRelativeLayout) view.findViewById(relativeImageIds[i]);
			relativeLayouts[i].setOnKeyDownListener(this) ;//注册按键监听,并不是点击事件的监听器.此处是按键监听
			relativeLayouts[i].setOnClickListener(this);
			relativeLayouts[i].setOnFocusChangeListener(new HomeMykankeFocusChangeListener(this)) ;//焦点变化监听器
			relativeLayouts[i].setOnMyKeyFocusListener(new HomeMykankeFocusListener(this)) ;//注册键盘焦点改变监听器
			imageViews[i] = (ScaleEffectImageView) view.findViewById(imageIds[i]);
			frameLayouts[i] = (FrameLayout) view.findViewById(frameIds[i]) ;
			shadowImageViews[i] = (ImageView) view.findViewById(shadowIds[i]) ;
			// Needs the shadow and frame lookups from this same pass to have run first.
			relativeLayouts[i].setShadowAndFrameLayout(shadowImageViews[i],frameLayouts[i]); 
			// Looked up and hidden on each of the nine passes, and it returns the same view every
			// time.
			accountNameView = (CustomTextView) view.findViewById(R.id.mkanke_account_name_tv);
			accountNameView.setVisibility(View.GONE);
		}
		// imageView is the image passed to setFocuImage from newInstance, so the focus image
		// starts hidden until focus handling shows it.
		effectHelper.setFocusView(imageView) ;
		effectHelper.setFocusViewVisible(View.INVISIBLE);
	}
	
	public void setFocuItem(int index){
		// Until onCreateView has bound the tiles, the request is dropped rather than queued.
		if(relativeLayouts[0] == null){
			return;
		}
		// Runs HomeMykankeFocusRunnable with this index on the calling thread after 50 ms.
		new Handler().postDelayed(new HomeMykankeFocusRunnable(this,index),50) ;
	}
	
	
	@Override
	public void onClick(View v) {
		// Compares by reference against the bound tiles; a view that matches none of them does
		// nothing.
		if (v == relativeLayouts[accountIndex]) {
			MobclickAgent.onEvent(getActivity(), "My_Obvivex_Account");
			
			String type = ToolUtils.getSharedPreferences(getActivity(),
					"login.type");
			// Only login type "1" with non-empty saved user info opens the profile. A missing or
			// other type, a null read or empty info all go to the login screen with request code
			// 1.
			if ("1".equals(type)) {
				UserPageInfo.UserInfo uInfo = (UserPageInfo.UserInfo) FileUtils.readObject(getActivity(), "user.info.ob");
				if (uInfo != null && !uInfo.isEmpty()) {
					Intent intent = new Intent(activity,
							UserPersonalInfoActivity.class);
					intent.putExtra("intent.user.info", uInfo);
					startActivity(intent);
				} else {
					Intent i = new Intent(activity, UserLoginActivity.class);
					startActivityForResult(i, 1);
				}
			} else {
				Intent i = new Intent(activity, UserLoginActivity.class);
				startActivityForResult(i, 1);
			}

		}else if (v == relativeLayouts[friendsIndex]) {
			MobclickAgent.onEvent(getActivity(), "My_Obvivex_Friend");
			Intent intent = new Intent(getActivity(), MyFriendsActivity.class);
			startActivity(intent);
		}else if (v == relativeLayouts[historyIndex]) {
			MobclickAgent.onEvent(getActivity(), "My_Obvivex_History");
			Intent i = new Intent();
			i.setClass(getActivity(), ChannelActivity.class);
			// Each ChannelActivity launch sends a category position: intelligent 18, history 19,
			// collect 20, social 21, recommend 22. The intelligent and social tiles send no
			// columnType.
			i.putExtra("columnType", "history");
			i.putExtra("categoryPosition", 19);
			startActivity(i);
		}  else if (v == relativeLayouts[recommendIndex]) {
			MobclickAgent.onEvent(getActivity(), "My_Obvivex_My_Recommend");
			Intent i = new Intent();
			i.setClass(getActivity(), ChannelActivity.class);
			i.putExtra("columnType", "recommend");
			i.putExtra("categoryPosition", 22);
			startActivity(i);
		} else if (v == relativeLayouts[collectIndex]) {
			MobclickAgent.onEvent(getActivity(), "My_Obvivex_My_Collect");
			Intent i = new Intent();
			i.setClass(getActivity(), ChannelActivity.class);
			i.putExtra("columnType", "collect");
			i.putExtra("categoryPosition", 20);
			startActivity(i);
		} else if (v == relativeLayouts[cloudIndex]) {
			MobclickAgent.onEvent(getActivity(), "My_Obvivex_Socoal_Recommend");
			// Opens the same message center activity as the message tile.
			Intent intent = new Intent(getActivity(), MessageCeneterActivity.class);
			startActivity(intent);
		} else if (v == relativeLayouts[intelligentIndex]) {
			MobclickAgent.onEvent(getActivity(), "My_Obvivex_Inte_Recommend");
			Intent i = new Intent();
			i.setClass(getActivity(), ChannelActivity.class);
			i.putExtra("categoryPosition", 18);
			startActivity(i);
		} else if (v == relativeLayouts[socialIndex]) {
			MobclickAgent.onEvent(getActivity(), "My_Obvivex_Socoal_Recommend");
			Intent i = new Intent();
			i.setClass(getActivity(), ChannelActivity.class);
			i.putExtra("categoryPosition", 21);
			startActivity(i);
		} else if (v == relativeLayouts[messageIndex]) {
			Intent intent = new Intent(getActivity(), MessageCeneterActivity.class);
			startActivity(intent);
		}
	}


	private com.obvivex.tv.callback.DirectionKeyListener positionListener;

	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {
		// Matches the view ID against relativeImageIds, not the array index.
		int vId = v.getId();
		// With no listener set, no key is reported.
		if (positionListener == null) {
			return;
		}
		// Reports direction code 2 for up, 3 for down, 0 for left and 1 for right, and only from
		// the listed tiles. For example, down on tile 2 calls onKeyForPosition(3, position), while
		// down on tile 1 reports nothing.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			if (vId == relativeImageIds[0] || vId == relativeImageIds[1]
					|| vId == relativeImageIds[3] || vId == relativeImageIds[5]|| vId == relativeImageIds[6]) {
				positionListener.onKeyForPosition(2, position);
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			if(vId == relativeImageIds[0]||vId ==relativeImageIds[2]||vId ==relativeImageIds[4]||vId == relativeImageIds[5] || vId == relativeImageIds[7]){
					positionListener.onKeyForPosition(3, position);
			}
			
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			// Only tile 0 reports a left press.
			if(vId ==relativeImageIds[0]||vId ==relativeImageIds[0]){
				positionListener.onKeyForPosition(0, position);
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			if(vId == relativeImageIds[6] || vId == relativeImageIds[7]){
				positionListener.onKeyForPosition(1, position);
			}
		}

	}

	/**
	 * Called from newInstance; before that call, or after a null is passed, onkeyDown ignores
	 * every key.
	 */
	public void setOnFocusInterListener(
			com.obvivex.tv.callback.DirectionKeyListener positionListener) {
		this.positionListener = positionListener;
	}

	/**
	 * Bound and hidden in initViews.
	 */
	CustomTextView accountNameView ;
	
	/**
	 * Must be called before onCreateView, because initViews passes this image to effectHelper.
	 */
	public void setFocuImage(ImageView imageView){
		this.imageView = imageView;
		
	}
}
