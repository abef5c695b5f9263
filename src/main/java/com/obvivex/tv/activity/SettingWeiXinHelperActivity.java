/*
 * Shows a settings screen listing bound users and, when credentials exist, a bind number with an
 * image. Users are read from a local database and kept only when enabled and backed by a stored
 * media entry. Each user becomes an inflated item in a horizontal strip after two fixed layouts.
 * Reloads run through the WeiXinHelperHandler field as MSG_RELOAD_USERS, posted one second after a
 * deletion or a resume that follows a pause. Account data comes from XmppManager, and an
 * XmpInfoTask is started when it is missing. The image URL is cached in shared preferences with a
 * timestamp and reused for one day before WeiXinImageTask fetches it again.
 */
package com.obvivex.tv.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.database.WeiXinDbUtils;
import com.obvivex.tv.entities.XmppAccountInfo;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.task.WeiXinImageTask;
import com.obvivex.tv.task.XmpInfoTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.xmpp.XmppManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SettingWeiXinHelperActivity extends BaseActivity{
	/**
	 * Posted with a one-second delay by deleteWeiXinUser and onResume; each post first removes any
	 * pending one, so quick repeated triggers give a single reload.
	 */
	static final int MSG_RELOAD_USERS=201;
	
	static final int MSG_WEIXIN_NUMBER=202;
	static final int MSG_SHOW_FOCUS_IMAGE=203;
	/**
	 * 24*60*60*1000 = 86,400,000 ms, the longest age for which getWeiXinImage reuses a cached
	 * image URL.
	 */
	private static final int ONE_DAY_MILLIS=24*60*60*1000;
	private static final String SHOW_IMAGE_URL_KEY="weiXinHelperShowimageUrl";
	/**
	 * Shared-preference keys for the last image URL and for its save time, stored as a string of
	 * epoch milliseconds.
	 */
	private static final String SHOW_IMAGE_URL_DATE_KEY="weiXinHelperShowimageUrlDate";
	
	/**
	 * Message.what used by getWeiXinImage to hand a cached URL, carried in Message.obj, to the
	 * handler.
	 */
	protected static final int SHOW_PAGE_TASK_ID = 9;
	
	
	RelativeLayout oneLayout;
	private RelativeLayout twoLayout;
	LinearLayout itemContainer;
	HorizontalScrollView scrollView;
	RelativeLayout emptyLayout;
	private LayoutInflater inflater;
	
	private ImageView numberImage,topIcon;
	ImageView focusImage;
	CustomTextView loadInfoText;
	private CustomTextView titleText,numberText,helpText;
	private Dialog progressDialog;
	private RelativeLayout mainLayout;
	
	private LinearLayout editLayout;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions mediaOptions,userLogoOptions;
	private WeiXinImageTask mediaTask;
	private XmpInfoTask xmppTask;
	
	FocusAnimator focusController;
	
	int[] focusLocation;
	
	/**
	 * Set back to 6 every time setFocusTimer runs.
	 */
	int  retryCount=6;
	
	boolean needFocus=true;
	
	XmppAccountInfo userInfo;
	
	List<XmppJsonInfo> bindUsers;
	
	/**
	 * Set in onPause and never cleared, so every resume after the first pause schedules a reload.
	 */
	private boolean paused=false;
	
	Handler handler=new WeiXinHelperHandler(this);
	
	Runnable showRunnable=new RefreshCountdownRunnable(this);
	
	private void initImageOptions(){
		imageLoader=ImageLoaderHelper.newInstance();
		
		// Media images are cached neither in memory nor on disk and are stretched to the view size
		// in RGB_565.
		mediaOptions=new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.considerExifParams(false)
		.cacheOnDisk(false)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		// User avatars are disk-cached, show weixin_default_user for an empty URI or a failed
		// load, and are drawn rounded with a radius of 360.
		userLogoOptions=new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.considerExifParams(false)
		.cacheOnDisk(true)
		.showImageForEmptyUri(R.drawable.weixin_default_user)
		.showImageOnFail(R.drawable.weixin_default_user)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360))
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	private void highlightHint(CustomTextView txt){
		String hint="2.发送bd加以下六位微信绑定码";
		int index=hint.indexOf("bd");
		int endIndex=index+("bd").length();
		
		SpannableStringBuilder ssb=new SpannableStringBuilder(hint);
		// The span covers only the two characters of "bd" (indexOf to indexOf+2);
		// EXCLUSIVE_INCLUSIVE means text inserted right after them would also turn green.
		ssb.setSpan(new ForegroundColorSpan(Color.GREEN), index, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		
		txt.setText(ssb);
	}
	
	private void showWeiXinUsers(List<XmppJsonInfo> objs){
		// Clearing and then re-adding the two fixed layouts keeps them first in the strip, ahead
		// of the user items, on every rebuild.
		this.itemContainer.removeAllViews();
		
		itemContainer.addView(oneLayout);
		itemContainer.addView(twoLayout);
		
		if(objs!=null&&objs.size()>0){
			int length=objs.size();
			for (int i = 0; i < length; i++) {
				XmppJsonInfo item=objs.get(i);
				RelativeLayout view=(RelativeLayout) inflater.inflate(R.layout.weixin_cloud_item, null);
				RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.weixin_cloud_item_del_layout);
				// The delete layout starts tagged false; the listeners below get this layout for
				// each item.
				layout.setTag(false);
				ImageView logo=(ImageView) view.findViewById(R.id.weixin_cloud_item_logo);
				ImageView userLogo=(ImageView) view.findViewById(R.id.weixin_cloud_item_userlogo);
				CustomTextView userName=(CustomTextView) view.findViewById(R.id.weixin_cloud_item_username);
				ImageLoaderHelper.loadingImage(imageLoader, item.headimgurl, userLogo, userLogoOptions,null, null);
				ImageLoaderHelper.loadingImage(imageLoader, item.mediaUri, logo, mediaOptions,null, null);
				userName.setText(item.nickname);
				// The logo carries its XmppJsonInfo as a tag, so the click and key listeners can
				// read which user was chosen.
				logo.setTag(item);
				logo.setOnClickListener(new WeiXinItemClickListener(this, layout));
				logo.setOnKeyListener(new WeiXinItemKeyListener(this, layout));
				logo.setOnFocusChangeListener(new SettingFocusChangeListener(this));
				itemContainer.addView(view);
			}
			
			// A new local Handler, not the field, so setFocusTimer and onDestroy do not remove
			// this post; it runs only when the list is non-empty.
			Handler handler=new Handler();
			handler.postDelayed(new WeiXinFocusRunnable(this), 300);
		}
	}
	
	private void setFocusTimer(boolean need){
		// Restores the retry budget to 6 and drops message 3 if it is still pending from
		// initViews, then either schedules showRunnable in 200 ms or cancels it.
		retryCount=6;
		handler.removeMessages(3);
		if(need){
			handler.postDelayed(showRunnable, 200);
		}else{
			handler.removeCallbacks(showRunnable);
		}
	}
	
	private void initViews(){
		topIcon=(ImageView) findViewById(R.id.top_icon_iv);
		titleText=(CustomTextView) findViewById(R.id.top_title_tv);
		topIcon.setImageResource(R.drawable.setting_weixin_helper);
		titleText.setText(R.string.setting_weixin_helper);
		
		loadInfoText=(CustomTextView) findViewById(R.id.weixin_load_info);
		
		focusImage=(ImageView) findViewById(R.id.setting_weixin_focus_image);
		scrollView=(HorizontalScrollView) findViewById(R.id.setting_weixin_helper_scrollview);
		mainLayout=(RelativeLayout) findViewById(R.id.setting_weixin_mainlayout);
		
		// Needs focusController, which onCreate creates before calling initViews.
		setFocusImageView(focusImage, mainLayout);
		
		oneLayout=(RelativeLayout) findViewById(R.id.setting_weixin_helper_onelayout);
		
		oneLayout.setOnFocusChangeListener(new FocusHideListener(this));
		
		twoLayout=(RelativeLayout) findViewById(R.id.setting_weixin_helper_twolayout);
		numberText=(CustomTextView) findViewById(R.id.weixin_textview_number);
		numberImage=(ImageView) findViewById(R.id.weixin_image_number);
		
		editLayout=(LinearLayout) findViewById(R.id.setting_weixin_help_editlayout);
		
		helpText=(CustomTextView) findViewById(R.id.setting_weixin_help_text2);
		highlightHint(helpText);
		
		itemContainer=(LinearLayout) findViewById(R.id.setting_weixin_helper_main);
		itemContainer.setOnFocusChangeListener(new FocusShowListener(this));
		
		// Message 3 is handled by the handler; setFocusTimer removes it if it has not fired yet.
		handler.sendEmptyMessageDelayed(3, 300);
	}
	
	final void loadUsers(){
		List<XmppJsonInfo> medias=WeiXinDbUtils.getAllWeinXinMedia(getApplicationContext());
		List<XmppJsonInfo> users=WeiXinDbUtils.getAllWeiXinUser(this);
		
		// Keeps only enabled users that have a media row (see isCloseOpen).
		bindUsers=isCloseOpen(users, medias);
		
		if(!bindUsers.isEmpty()){
			// With users present, the second fixed layout is hidden and the edit layout is shown;
			// with none, the reverse happens and the focus image is hidden too.
			twoLayout.setVisibility(View.GONE);
			editLayout.setVisibility(View.VISIBLE);
			showWeiXinUsers(bindUsers);
		}else{
			twoLayout.setVisibility(View.VISIBLE);
			focusImage.setVisibility(View.GONE);
			editLayout.setVisibility(View.GONE);
			showWeiXinUsers(null);
		}
	}
	
	final void refreshUsers(){
		if(oneLayout!=null){
			// oneLayout stops taking focus before the rebuild, so focus can move to the user
			// items.
			oneLayout.setFocusable(false);
			oneLayout.setFocusableInTouchMode(false);
		}
		
		List<XmppJsonInfo> medias=WeiXinDbUtils.getAllWeinXinMedia(getApplicationContext());
		List<XmppJsonInfo> users=WeiXinDbUtils.getAllWeiXinUser(this);
		
		bindUsers=isCloseOpen(users, medias);
		
		if(!bindUsers.isEmpty()){
			twoLayout.setVisibility(View.GONE);
			editLayout.setVisibility(View.VISIBLE);
			// Posted before showWeiXinUsers, but because it waits 200 ms it runs after the items
			// have been added.
			new Handler().postDelayed(new WeiXinRequestFocusRunnable(this), 200);
			showWeiXinUsers(bindUsers);
		}else{
			twoLayout.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.GONE);
			focusImage.setVisibility(View.GONE);
			showWeiXinUsers(null);
		}
		
		// Closes the progress dialog whether or not users were found.
		dismissDialog();
	}
	
	public void deleteWeiXinUser(String otherId){
		// Marks the user record with "false" and the getDate value, then deletes all of its media;
		// the screen reloads one second later.
		WeiXinDbUtils.UpdateWeiXinUserInfo(getApplicationContext(), "false", getDate(), otherId);
		WeiXinDbUtils.delectWeiXinAllMedia(getApplicationContext(), otherId);
		
		handler.removeMessages(MSG_RELOAD_USERS);
		handler.sendEmptyMessageDelayed(MSG_RELOAD_USERS, 1000);
	}
	
	public void dismissDialog(){
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
	}
		
		/**
		 * 获取年月日 时分
		 * @return
		 */
		public int getDate(){
			// Adds YEAR, the zero-based MONTH, DAY_OF_MONTH, HOUR_OF_DAY and MINUTE into one int
			// rather than packing them into separate digits.
			Calendar c=Calendar.getInstance();
			int year=c.get(Calendar.YEAR);
			int month=c.get(Calendar.MONTH);
			int day=c.get(Calendar.DAY_OF_MONTH);
			int hour=c.get(Calendar.HOUR_OF_DAY);
			int minute=c.get(Calendar.MINUTE);
			return year+month+day+hour+minute;
		}
		
		public void getWeiXinImage(final String userName){
			String imageUrl=ToolUtils.getSharedPreferences(application, SHOW_IMAGE_URL_KEY);
			String imageUrlDate=ToolUtils.getSharedPreferences(application, SHOW_IMAGE_URL_DATE_KEY);
			// The cached URL is considered only when a timestamp string is stored.
			if(imageUrlDate!=null&&!"".equals(imageUrlDate)){
				long lastUpdateTime=Long.MIN_VALUE;
				try{
					// A timestamp that does not parse throws, the exception is ignored, and
					// execution falls through to the network task.
					lastUpdateTime=Long.parseLong(imageUrlDate);
                    // Example: saved 1,000 ms ago with a non-empty URL, the cached URL is sent as
                    // SHOW_PAGE_TASK_ID; saved 25 hours ago, or with an empty URL, a new
                    // WeiXinImageTask runs instead.
                    if(System.currentTimeMillis()-lastUpdateTime<ONE_DAY_MILLIS&&imageUrl!=null&&!"".equals(imageUrl)){
                    	Message message=new Message();
			 			message.what=SHOW_PAGE_TASK_ID;
			 			message.obj=imageUrl;
			 			handler.sendMessage(message);
			 			return;
                    }
				}catch(Exception e){
					
				}
			}
			
			// The task reference is kept so onDestroy can cancel it while it is still running.
			mediaTask=new WeiXinImageTask(this,userName,new WeiXinImageCallback(this));
			mediaTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
		
		
		/**
		 * 获取绑定码
		 */
		public void getWeiXinNumber(){
			String user=XmppManager.getUserName(this);
			String pwd=XmppManager.getUserPwd(this);
			// A missing or empty user name or password shows placeholder text and fetches no
			// image.
			if(user==null||"".equals(user)||pwd==null||"".equals(pwd)){
				numberText.setText("暂无");
			}else{
				numberText.setText(user);
				getWeiXinImage(user);
			}
		}
		
		/**
		 * 获取Xmpp账户信息
		 */
		public void getXmpInfo(){
			String user=XmppManager.getUserName(this);
			String pwd=XmppManager.getUserPwd(this);
			if(user==null||"".equals(user)||pwd==null||"".equals(pwd)){
				StringBuffer strBuffer = new StringBuffer();
			    // Builds an account name from the device id followed by three random characters
			    // for the new account request.
			    strBuffer.append(SystemInfoUtils.getDeviceId(this)).append(PlayerHelper.getRandomString(3));
			    // Kept in xmppTask so onDestroy can cancel it; the result goes to
			    // XmppAccountSaveCallback.
			    xmppTask=new XmpInfoTask(this, strBuffer.toString(),new XmppAccountSaveCallback(this));
			    xmppTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			    
			}else{
				getWeiXinNumber();
			}
		}
		
		// Keeps the enabled users that have a matching media entry, copying its media URI.
		public List<XmppJsonInfo> isCloseOpen(List<XmppJsonInfo> mData,List<XmppJsonInfo> dbData){
			List<XmppJsonInfo> data=new ArrayList<XmppJsonInfo>();
			XmppJsonInfo mItem,dbItem;
			// Returns an empty list when there are no users; dbData must not be null whenever
			// mData is non-empty.
			if(!mData.isEmpty()){
				for (int i = 0; i < mData.size(); i++) {
					mItem=mData.get(i);
					for (int j = 0; j < dbData.size(); j++) {
						dbItem=dbData.get(j);
						// Copies the media URI into the user object in place, and the break keeps
						// only the first match, so a user appears at most once even with several
						// media rows.
						if(mItem.closeOpen&&mItem.openId.equals(dbItem.openId)){
							mItem.mediaUri=dbItem.mediaUri;
							data.add(mItem);
							break;
						}
					}
				}
			}
			return data;
		}

	    public void loadImage(String uri) {
	        // A null or empty URI skips loading and starts the focus timer at once; otherwise
	        // loadListener receives the load result.
	        if (uri != null&&!"".equals(uri)) {
	        	ImageLoaderHelper.loadingImage(imageLoader, uri, numberImage, mediaOptions,loadListener,null);
		    }else{
		    	setFocusTimer(true);
		    }
	    }
	    
	    public void showDialog(){
	    	if(progressDialog!=null){
	    		progressDialog.show();
	    	}
	    }
		
	    com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener =new WeiXinImageLoadListener(this);
	    
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.setting_weixin_helper);
	        loadBackground((ImageView) findViewById(R.id.base_bg_iv));
	        
	        // The dialog is created here but not shown; showDialog and dismissDialog use it later.
	        progressDialog=DialogUtils.showProgressBar(this);
	        
	    	// Order matters: focusController must exist before initViews calls setFocusImageView,
	    	// and inflater plus the image options must exist before loadUsers builds the items.
	    	focusController=new FocusAnimator();
	        inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        initViews();
	        initImageOptions();
	        application.addActivity(this);
	        loadUsers();
	    }
		
		@Override
		protected void onDestroy() {
			// Stops the focus timer and cancels any image or account task that has not finished.
			setFocusTimer(false);
			if (mediaTask != null && mediaTask.getStatus() != AsyncTask.Status.FINISHED&&!mediaTask.isCancelled()) {
				mediaTask.cancel(true);
			}
			if (xmppTask != null && xmppTask.getStatus() != AsyncTask.Status.FINISHED&& !xmppTask.isCancelled()) {
				xmppTask.cancel(true);
			}
	        finish();
	        application.removeActivity(this);
	        // Frees cached bitmaps held by the image loader.
	        ImageLoaderHelper.clearMemoryCache();
	        super.onDestroy();
		}
		
		@Override
		protected void onPause() {
			super.onPause();
			paused=true;
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			// The first resume after onCreate does not reload, because loadUsers has already run.
			if(paused){
				handler.removeMessages(MSG_RELOAD_USERS);
				handler.sendEmptyMessageDelayed(MSG_RELOAD_USERS, 1000);
			}
		}
		
		@Override
		protected void onStop() {
			super.onStop();
		}

		public void sendRevicer(){
			// Uses the first HomeFragmentActivity in the application's activity list; nothing
			// happens if there is none or if its xmppConnectionUtil is null.
			List<Activity> activitys=application.getListActity();
			HomeFragmentActivity homeActivity = null;
			for (int i = 0; i < activitys.size(); i++) {
				if(activitys.get(i).getClass()==HomeFragmentActivity.class){
					homeActivity=(HomeFragmentActivity) activitys.get(i);
					break;
				}
			}
			if(homeActivity!=null&&homeActivity.xmppConnectionUtil!=null){
				homeActivity.xmppConnectionUtil.getXmpInfo();
			}
		}
		
		public void setFocusImageView(View fv,View view){
			// Stores the on-screen location of the main layout in focusLocation and registers fv
			// as the view the focus animator moves.
			focusLocation=LayoutUtils.getViewLocationXY(view);
			focusController.setFocusView(fv);
		}
}
