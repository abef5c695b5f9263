/*
 * Shows the stored images of one sender, or of all senders for the "所有图片" entry, as a horizontal
 * image strip. The entry arrives as the "xmppJsonInfo" intent extra and decides both the title and
 * which WeiXinDbUtils query fills mediaList. Loading and refreshing run through handler messages,
 * starting with MSG_LOAD_DONE sent from onCreate, and back() replaces the current entry and
 * schedules MSG_INIT_LIST. A broadcast receiver for BROADCASERECIVER is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.XmppBackListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.database.WeiXinDbUtils;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.HorizontalScrollWeixinImageListView;

import java.util.ArrayList;

public class CludMediaShowImageActivity extends BaseActivity implements XmppBackListener{
	/**
	 * The action string the receiver is registered for; a broadcast reaches this activity only if
	 * it carries exactly this action.
	 */
	public static final String BROADCASERECIVER="action.weixinlogin.CludMediaShowImageActivity";
	private final static int MSG_INIT_LIST = 201;
	private final static int MSG_LOAD_DONE =202;
	private final static int MSG_REFRESH =203;
	private CustomTextView titleText;
	private CustomTextView emptyText;
	private ImageView iconView;
	private LinearLayout delButtonsLayout;
	HorizontalScrollWeixinImageListView imageListView;
	private RelativeLayout mainLayout;
	private Dialog progressDialog;
	ArrayList<XmppJsonInfo> mediaList;
	ImageView focusImage;
	/**
	 * The entry being shown, read from the intent in onCreate and replaced in back(); it must be
	 * non-null before loadImages or refreshImages runs, since both read its nickname.
	 */
	XmppJsonInfo mediaInfo;
	Handler handler = new ShowImageHandler(this);
	private BroadcastReceiver imageReceiver=new WeiXinLoginReceiver(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cludemedia_activity);
		mediaInfo = (XmppJsonInfo) getIntent().getSerializableExtra("xmppJsonInfo");
		ImageView bgImg =(ImageView)findViewById(R.id.clud_base_bg_iv);
		loadBackground(bgImg);
		progressDialog=DialogUtils.showProgressBar(this);
		initViews();
		registerReceiver();//注册广播
		// Because onCreate runs on the main thread, this message is handled only after onCreate
		// returns, by which time the views and the receiver are set up.
		handler.sendEmptyMessage(MSG_LOAD_DONE);
		application.addActivity(this);
	}
	private void initViews(){
		imageListView=(HorizontalScrollWeixinImageListView) findViewById(R.id.cludemedia_activity_horlayout);
		mainLayout = (RelativeLayout) findViewById(R.id.cludemedia_mainlayout);
		focusImage = (ImageView)findViewById(R.id.cludemedia_focus_image);
		emptyText=(CustomTextView) findViewById(R.id.no_weixindata);
		titleText=(CustomTextView) findViewById(R.id.top_title_tv);
		iconView=(ImageView) this.findViewById(R.id.top_icon_iv);
		delButtonsLayout=(LinearLayout) this.findViewById(R.id.top_del_btns_layout);
		// The cloud-media layout is reused here, so its delete buttons and header icon are hidden.
		delButtonsLayout.setVisibility(View.GONE);
		iconView.setVisibility(View.GONE);
	}
	
	final void loadImages(){
		// The title is the nickname alone for "所有图片", and the nickname plus "分享的图片" for a single
		// sender; the casts require the database helper to return ArrayList instances.
		if("所有图片".equals(mediaInfo.nickname)){
			titleText.setText(mediaInfo.nickname);
			mediaList=(ArrayList<XmppJsonInfo>) WeiXinDbUtils.getAllWeinXinMedia(getApplicationContext());
		}else{
		titleText.setText(mediaInfo.nickname+"分享的图片");
		mediaList=(ArrayList<XmppJsonInfo>) WeiXinDbUtils.getWeinXinMedia(this, mediaInfo.openId);
		}
		if(!mediaList.isEmpty()){
			emptyText.setVisibility(View.GONE);
		}else{
			emptyText.setVisibility(View.VISIBLE);
		}
		// Hands the strip its items plus the focus image and main layout, then gives it focus 200
		// ms later through a main-thread Handler.
		imageListView.setItemList(mediaList);
		imageListView.setFocusImageView(focusImage, mainLayout);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				imageListView.setFocus(true, null);
			}
		}, 200);
		// Each call to loadImages attaches new listener objects that wrap this activity.
		imageListView.setOnFocusChangeListener(new ShowImageFocusChangeListener(this));
		imageListView.setOnImageViewClickListener(new ImageClickListener(this));
	}
	final void refreshImages(){
		// Uses the same source as loadImages: every user's media for "所有图片", otherwise by openId.
		if("所有图片".equals(mediaInfo.nickname)){
			mediaList=(ArrayList<XmppJsonInfo>) WeiXinDbUtils.getAllWeinXinMedia(getApplicationContext());
		}else{
		mediaList=(ArrayList<XmppJsonInfo>) WeiXinDbUtils.getWeinXinMedia(this, mediaInfo.openId);
		}
		if(!mediaList.isEmpty()){
			emptyText.setVisibility(View.GONE);
		}else{
			emptyText.setVisibility(View.VISIBLE);
		}
		// Unlike loadImages, this method does not pass the new list to the strip; it posts
		// MSG_REFRESH at once, replacing any pending one, and then closes the progress dialog.
		handler.removeMessages(MSG_REFRESH);
		handler.sendEmptyMessage(MSG_REFRESH);
		dismissDialog();
	}
	private void showDeleteDialog(){
		View view = View.inflate(this, R.layout.behavior_delete_dialog, null);
		Button btnConfirm = (Button) view.findViewById(R.id.behavior_delete_confirm_btn);
		Button btnCancel = (Button) view.findViewById(R.id.behavior_delete_cancel_btn);
		CustomTextView delText = (CustomTextView) view.findViewById(R.id.delete_info);
		delText.setText(getResources().getString(R.string.delete_clude));
		final Dialog dialog = new Dialog(this, R.style.exit_app_dialog_style);
		dialog.setContentView(view);
		// Both buttons get listener objects that hold this activity and the dialog, so closing the
		// dialog and deleting are handled inside those classes.
		btnConfirm.setOnClickListener(new ImageDeleteConfirmListener(CludMediaShowImageActivity.this, dialog));
		btnCancel.setOnClickListener(new ImageDeleteCancelListener(CludMediaShowImageActivity.this, dialog));
		dialog.show();
	}

	@Override
	public void back(XmppJsonInfo info) {
		// Null info is ignored; otherwise the new entry is stored and a 500 ms MSG_INIT_LIST timer
		// is restarted, so a burst of calls leaves one pending message.
		if(info!=null&&handler!=null){
			this.mediaInfo=info;
		handler.removeMessages(MSG_INIT_LIST);
		handler.sendEmptyMessageDelayed(MSG_INIT_LIST, 500);
		}
	}
	/**
	 * These two methods only change the database; the screen changes only once a refresh runs.
	 */
	public void deleteAllImage(String openId){
		WeiXinDbUtils.delectWeiXinAllMedia(this, openId);
	}
	public void deleteImage(String openId,String mediaId){
		WeiXinDbUtils.delectWeiXinMedia(this, openId, mediaId);
	}
	public void dismissDialog(){
			if(progressDialog!=null)
				progressDialog.dismiss();
		}
	public void showDialog(){
		   if(progressDialog!=null)
			   progressDialog.show();
	   }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
		finish();
		finish();
		application.removeActivity(this);
	}
	public void registerReceiver(){
		IntentFilter filter=new IntentFilter();
		filter.addAction(BROADCASERECIVER);
		this.registerReceiver(imageReceiver, filter);
	}
	public void unregisterReceiver(){
		// The field is set when the activity is constructed and is not cleared in this class, so
		// this pairs with the registration in onCreate.
		if(imageReceiver!=null){
			this.unregisterReceiver(imageReceiver);
		}
	}
	
}
