/*
 * Shows a grid of the senders whose shared media are stored locally, headed by a "所有图片" entry that
 * stands for all media, and lets the user open or delete them. The list is built from two
 * WeiXinDbUtils queries, filtered to entries whose closeOpen flag is set, and handed to a
 * UserMediaAdapter. refreshMediaList rebuilds it when the activity resumes after being stopped.
 * Deletions and calls to back() change the database and then post a delayed MSG_REFRESH, so
 * several changes close together leave one pending message. A top button toggles delete mode,
 * which changes what a grid click does.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.UserMediaAdapter;
import com.obvivex.tv.callback.XmppBackListener;
import com.obvivex.tv.common.parse.JsonParseXmpp;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.database.WeiXinDbUtils;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.VerticalSmoothGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CludMediaActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XmppBackListener{
	private final static int MSG_REFRESH = 301;
	private final static int MSG_RELOAD = 302;
	VerticalSmoothGridView gridView;
	private CustomTextView titleText;
	private CustomTextView emptyText;
	private ImageView iconView;
	private LinearLayout delButtonsLayout;
	private OnKeyDownButton delButton;
	private OnKeyDownButton delCompleteButton;
	private OnKeyDownButton delAllButton;
	private Dialog progressDialog;
	private UserMediaAdapter adapter;
	private List<XmppJsonInfo> mediaList;
	/**
	 * True while delete mode is on; onItemClick reads it to choose between deleting an entry and
	 * playing it.
	 */
	private boolean isDelete = false;
	/**
	 * Set in onStop and cleared in onResume, so the list is reloaded only when returning after a
	 * stop, not on the first resume after onCreate.
	 */
	private boolean needRefresh =false;
	private Handler handler = new CludMediaHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cludemedia_activity);
		ImageView bgImg =(ImageView)findViewById(R.id.clud_base_bg_iv);
		loadBackground(bgImg);
		// Registers this activity as the parser's callback listener so that the parser can call
		// back() on it.
		JsonParseXmpp parseXmpp=new JsonParseXmpp(getApplicationContext(), (ObviVexApp) getApplication());
		parseXmpp.setWeiXinCallBackListener(this);
		adapter=new UserMediaAdapter(this, true);
		progressDialog=DialogUtils.showProgressBar(this);
		// initViews must run before loadMediaList, because loadMediaList writes to the views and
		// the grid that initViews looks up.
		initViews();
		loadMediaList();
		application.addActivity(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		needRefresh = true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(needRefresh){
			refreshMediaList();
			needRefresh = false;
		}
	}
	private void initViews(){
		gridView=(VerticalSmoothGridView) findViewById(R.id.cludemedia_gridview);
		gridView.setOnItemClickListener(this);
		int heightDra=LayoutUtils.getCludeGridViewItemHeight(this);
		int left=getResources().getDimensionPixelSize(R.dimen.channel_content_margin_left);
		int top=getResources().getDimensionPixelSize(R.dimen.news_sports_gridview_margin_top);
		int right=getResources().getDimensionPixelSize(R.dimen.channel_content_margin_right);
		int spacing = getResources().getDimensionPixelSize(R.dimen.clude_gridivew_vertical_space);
		// The same spacing value goes both to the standard setVerticalSpacing and to the custom
		// grid's own sizing method, together with the computed row height and the left, top and
		// right margins.
		gridView.setVerticalSpacing(spacing);
		gridView.setGridViewLinHeightAndMoveInstance(this, left, top, right, 0, heightDra,spacing);
		gridView.setOnGridViewScrollListener(new CludMediaScrollListener(this));
		delButtonsLayout=(LinearLayout) this.findViewById(R.id.top_del_btns_layout);
		delButton=(OnKeyDownButton) findViewById(R.id.top_del_btn);
		delButton.setOnClickListener(this);
		delCompleteButton=(OnKeyDownButton) findViewById(R.id.top_del_cpl_btn);
		delCompleteButton.setOnClickListener(this);
		delAllButton=(OnKeyDownButton) findViewById(R.id.top_del_all_btn);
		delAllButton.setOnClickListener(this);
		titleText=(CustomTextView) findViewById(R.id.top_title_tv);
		emptyText=(CustomTextView) findViewById(R.id.no_weixindata);
		iconView=(ImageView) this.findViewById(R.id.top_icon_iv);
		iconView.setImageDrawable(getResources().getDrawable(R.drawable.the_clude_media));
		titleText.setText("云媒体");
	}
	
	final void loadMediaList(){
		// The first stored media record is changed in place into the "所有图片" entry: its own
		// mediaUri becomes its avatar, closeOpen is forced to true, and it is put in front of the
		// user list. With three users and any stored media, the list holds four entries before
		// filtering.
		List<XmppJsonInfo> meiLists=WeiXinDbUtils.getAllWeinXinMedia(getApplicationContext());
		List<XmppJsonInfo> persons=WeiXinDbUtils.getAllWeiXinUser(this);
		if(!meiLists.isEmpty()){
			XmppJsonInfo jsonInfo=meiLists.get(0);
			jsonInfo.nickname="所有图片";
			jsonInfo.headimgurl=jsonInfo.mediaUri;
			jsonInfo.closeOpen=true;
			persons.add(0, jsonInfo);
		}
		// Only entries with closeOpen true remain, so the prepended entry always survives while
		// users whose flag is false drop out.
		mediaList=isCloseOpen(persons);
		if(!mediaList.isEmpty()){
			emptyText.setVisibility(View.GONE);
			delButton.setVisibility(View.VISIBLE);
			adapter.setData(mediaList);
		}else{
			delButtonsLayout.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			adapter.setData(null);
		}
		adapter.notifyDataSetChanged();
		gridView.setAdapter(adapter);
		// A new Handler created here posts to the main thread, and it requests grid focus 100 ms
		// after the adapter has been attached.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				gridView.requestFocus();
			}
		}, 100);
	}
	
	/**
	 * Builds the data the same way as loadMediaList but keeps the adapter that is already
	 * attached. It shows the whole button row rather than only the delete button, and on an empty
	 * list it also clears the adapter's delete flag. It ends by closing the progress dialog that a
	 * delete click may have shown.
	 */
	final void refreshMediaList(){
		List<XmppJsonInfo> meiLists=WeiXinDbUtils.getAllWeinXinMedia(getApplicationContext());
		List<XmppJsonInfo> persons=WeiXinDbUtils.getAllWeiXinUser(this);
		if(!meiLists.isEmpty()){
			XmppJsonInfo jsonInfo=meiLists.get(0);
			jsonInfo.nickname="所有图片";
			jsonInfo.headimgurl=jsonInfo.mediaUri;
			jsonInfo.closeOpen=true;
			persons.add(0, jsonInfo);
		}
		mediaList=isCloseOpen(persons);
		if(!mediaList.isEmpty()){
			emptyText.setVisibility(View.GONE);
			delButtonsLayout.setVisibility(View.VISIBLE);
			adapter.setData(mediaList);
		}else{
			delButtonsLayout.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			adapter.isDelete = false;
			adapter.setData(null);
		}
		adapter.notifyDataSetChanged();
		dismissDialog();
	}
	private void showDeleteDialog(){
		View view = View.inflate(this, R.layout.behavior_delete_dialog, null);
		OnKeyDownButton btnConfirm = (OnKeyDownButton) view.findViewById(R.id.behavior_delete_confirm_btn);
		OnKeyDownButton btnCancel = (OnKeyDownButton) view.findViewById(R.id.behavior_delete_cancel_btn);
		CustomTextView delText = (CustomTextView) view.findViewById(R.id.delete_info);
		delText.setText(getResources().getString(R.string.delete_clude));
		final Dialog dialog = new Dialog(this, R.style.exit_app_dialog_style);
		dialog.setContentView(view);

		// Confirm closes the dialog and then clears all media through deleteAllMedia; cancel only
		// closes the dialog.
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				dialog.cancel();
				deleteAllMedia();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				dialog.cancel();
			}
		});
		dialog.show();
	}

	/**
	 * Removes every stored media record and then restarts a one-second MSG_REFRESH timer; because
	 * any pending message is removed first, repeated deletes within that second post only one
	 * message.
	 */
	final void deleteAllMedia(){
		WeiXinDbUtils.delectAllWeiXinMedia(getApplicationContext());
		handler.removeMessages(MSG_REFRESH);
		handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
	}

	@Override
	public void back(XmppJsonInfo info) {
		// A null info or a missing handler changes nothing; otherwise the same coalesced
		// one-second MSG_REFRESH is scheduled.
		if(info!=null&&handler!=null){
		handler.removeMessages(MSG_REFRESH);
		handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
		}
	}
	public void deleteAllWeiXinUser(){
	// Writes "false" for every user through UpdateAllWeiXinUserInfo without touching their media,
	// then schedules the refresh.
	WeiXinDbUtils.UpdateAllWeiXinUserInfo(getApplicationContext(), "false");
	handler.removeMessages(MSG_REFRESH);
	handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
	}
	public void deleteWeiXinUser(String openid){
		// For one openid, writes "false" together with the getDate value, then deletes that user's
		// media, so the sender and its pictures are removed by the same call.
		WeiXinDbUtils.UpdateWeiXinUserInfo(getApplicationContext(), "false", getDate(), openid);
		WeiXinDbUtils.delectWeiXinAllMedia(getApplicationContext(), openid);
		handler.removeMessages(MSG_REFRESH);
		handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
	}
	public void dismissDialog(){
		if(progressDialog!=null)
			progressDialog.dismiss();
	}
	/**
	 * Returns the plain sum of the current year, zero-based month, day, hour and minute, not an
	 * encoded timestamp; for example, month index 2, day 10, hour 8 and minute 30 add 50 to the
	 * year.
	 */
	public int getDate(){
		Calendar cal=Calendar.getInstance();
		int year=cal.get(Calendar.YEAR);
		int month=cal.get(Calendar.MONTH);
		int day=cal.get(Calendar.DAY_OF_MONTH);
		int hour=cal.get(Calendar.HOUR_OF_DAY);
		int minute=cal.get(Calendar.MINUTE);
		int temp=year+month+day+hour+minute;
		return temp;
	}
	/**
	 * Copies only the entries whose closeOpen is true into a new list, keeping their order; an
	 * empty input gives an empty list, and the input list itself is left unchanged.
	 */
	public List<XmppJsonInfo> isCloseOpen(List<XmppJsonInfo> jsonInfos){
		List<XmppJsonInfo> weiXinUsers=new ArrayList<XmppJsonInfo>();
		if(!jsonInfos.isEmpty()){
			for(int i=0;i<jsonInfos.size();i++){
				XmppJsonInfo jsonInfo=jsonInfos.get(i);
				if(jsonInfo.closeOpen)
					weiXinUsers.add(jsonInfo);
			}
		return weiXinUsers;
		}else
			return weiXinUsers;
	}
	@Override
	public void onClick(View v) {
		// The delete button enters delete mode by swapping itself for the done and delete-all
		// buttons, and done reverses the swap; both pass the mode to the adapter through
		// setDelView and then redraw the grid.
		switch (v.getId()) {
		case R.id.top_del_btn://大按钮
			delButton.setVisibility(View.GONE);
			delCompleteButton.setVisibility(View.VISIBLE);
			delAllButton.setVisibility(View.VISIBLE);
			adapter.setDelView(true);
			isDelete=true;
			adapter.notifyDataSetChanged();
			break;
		case R.id.top_del_all_btn://全部删除
			//弹出dialog确认删除
			showDeleteDialog();
			break;
		case R.id.top_del_cpl_btn://完成
			delButton.setVisibility(View.VISIBLE);
			delCompleteButton.setVisibility(View.GONE);
			delAllButton.setVisibility(View.GONE);
			adapter.setDelView(false);
			isDelete=false;
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		finish();
		// Drops this activity from the application's activity list, which addActivity filled in
		// onCreate.
		application.removeActivity(this);
	}
   public void showDialog(){
	   if(progressDialog!=null)
		   progressDialog.show();
   }
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// In delete mode the progress dialog is shown, and the entry's nickname picks the action:
	// "所有图片" removes all media, and any other entry removes that sender by openId. Outside delete
	// mode the entry goes to the player helper.
	XmppJsonInfo jsonInfo=(XmppJsonInfo) adapter.getItem(position);
	if(isDelete){//是否删除
		showDialog();
		if("所有图片".equals(jsonInfo.nickname)){
		deleteAllMedia();
		}
		else{
		deleteWeiXinUser(jsonInfo.openId);
		}
	}else{
		PlayerHelper.startWeiXinAllImagePlayer(jsonInfo, getApplication());
	}
	
}
}
