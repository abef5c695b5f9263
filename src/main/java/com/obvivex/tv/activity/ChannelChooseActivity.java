/*
 * Asks the viewer whether to watch a channel live or to open the current programme on demand. The
 * programme, channels and launch source come from intent extras read in onCreate. The live button
 * either starts the live player or returns a refresh request to the caller, depending on the
 * source and on isRemote. The on-demand button opens VideoDetailsActivity for a result, and
 * onActivityResult relays that result to this screen's own caller before finishing. Because of
 * that relay, the caller gets a detail choice as if this screen had made it.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.widget.CustomTextView;

import java.util.ArrayList;

public class ChannelChooseActivity extends BaseActivity implements OnClickListener{
	private CustomTextView nameText=null;
	private CustomTextView currentPlayText=null;
	private Button onlineButton=null;
	private Button demandButton=null;
	
	
	
	/**
	 * The programme shown as now playing; its fields are copied into the on-demand request, so the
	 * demand button needs it to be non-null.
	 */
	private CurrentChannelEpgInfo.ShowInfo showInfo=null;
	/**
	 * Used only for the fallback name in showPlayingInfo; playback uses childChannel instead.
	 */
	private ChannelClassifyEpgInfo.ChildChannel childChannelExtra=null;
	private String epgDrama=null;
	private boolean isRemote;
	private String intentSource=null;
	
	/**
	 * This channel and list are handed to the live player or returned to the caller; the index of
	 * childChannel in childList becomes the start position.
	 */
	private ChannelClassifyEpgInfo.ChildChannel childChannel=null;
	private ArrayList<ChannelClassifyEpgInfo.ChildChannel> childList=null;
	
	/**
	 * Request code for VideoDetailsActivity; onActivityResult relays only results carrying this
	 * code.
	 */
	private final static int CHOOSE_REQUEST=1;
	

	private void bindViews(){
		nameText=(CustomTextView)findViewById(R.id.onlive_dema_choose_name);
		currentPlayText=(CustomTextView)findViewById(R.id.onlive_dema_choose_current_play);
		onlineButton=(Button)findViewById(R.id.onlive_dema_choose_online_btn);
		demandButton=(Button)findViewById(R.id.onlive_dema_choose_dema_btn);
		onlineButton.setOnClickListener(this);
		demandButton.setOnClickListener(this);
	}
	
	/**
	 * The title line always shows info.title; the name prefers info.chaneseName and falls back to
	 * channel.zh_name when that name is null or empty.
	 */
	private void showPlayingInfo(ShowInfo info, ChildChannel channel) {
		currentPlayText.setText("正在播放："+info.title);
		if(info!=null && info.chaneseName!= null && !"".equals(info.chaneseName)){
			nameText.setText(info.chaneseName);
		}else{
			nameText.setText(channel.zh_name);
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.onlive_dema_choose);

		Intent intent = getIntent();
		showInfo= (ShowInfo) intent.getSerializableExtra("intent_to_select");
		childChannelExtra=(ChildChannel) intent.getSerializableExtra("intent_to_channel");
		epgDrama=intent.getStringExtra("epg_drama");
		intentSource=intent.getStringExtra("intentSource");
		childChannel=(ChannelClassifyEpgInfo.ChildChannel) intent.getSerializableExtra("intent_child");
		childList=(ArrayList<ChannelClassifyEpgInfo.ChildChannel>) intent.getSerializableExtra("intent_childlist");
		isRemote = intent.getBooleanExtra("isRemote", false);
		bindViews();
		loadBackground((ImageView)findViewById(R.id.base_bg_iv));
		showPlayingInfo(showInfo,childChannelExtra);	
		application.addActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.onlive_dema_choose_online_btn:
			// The position of childChannel within childList, worked out by
			// StringUtils2.getChildIndex and passed on as the start index.
			int current = StringUtils2.getChildIndex(childChannel, childList);
			// When launched from the first page, the live player is started directly and no result
			// is set.
			if ("first_page".equals(intentSource)) {
				PlayerHelper.startOnLiveVideoPlayer(this, childChannel, true, false, childList, current);
				finish();
				return;
			}
			Intent data = new Intent(this, PlayerActivity.class);
			data.putExtra("refresh", true);
			data.putExtra("childChannel", childChannel);
			data.putExtra("childList", childList);
			data.putExtra("position", current);
			// A local caller receives the channel, list and position as RESULT_OK data with
			// refresh set; a remote launch instead starts the live player here and sets no result.
			if(!isRemote) {
				setResult(RESULT_OK, data);
			}else {
				PlayerHelper.startOnLiveVideoPlayer(this, childChannel, true, false, childList, current);
			}
			finish();
			break;
		case R.id.onlive_dema_choose_dema_btn:
			Intent intent=new Intent(this,VideoDetailsActivity.class);
			// Builds the detail request from the programme's fields; id is set to videoId so both
			// identifiers match.
			VideoBaseInfo info=new VideoBaseInfo();
			info.bpic=showInfo.bpic;
			info.classId=showInfo.classId;
			info.desc=showInfo.desc;
			info.imageLink=showInfo.imageLink;
			info.lpic=showInfo.lpic;
			info.mpic=showInfo.mpic;
			info.title=showInfo.title;
			info.videoId=showInfo.videoId;
			info.id = info.videoId;
			intent.putExtra("video_base_info", info);
			// The episode extra is forwarded only when the source is mediaplayer.
			if("mediaplayer".equals(intentSource)){
				intent.putExtra("epg_drama", epgDrama);
			}
			startActivityForResult(intent, CHOOSE_REQUEST);
			break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data leaves this screen open and sends nothing on.
		if( data == null )
			return;
		Intent intent;
		switch (requestCode) {
		// Copies the detail screen's choice into a new intent with isChooseDaram set, returns it
		// as RESULT_OK and finishes; a missing position defaults to 0 and a missing pageIndex
		// defaults to 1.
		case CHOOSE_REQUEST:
			VideoDetailResourceInfo resourceInfo=(VideoDetailResourceInfo) data.getSerializableExtra("resourceinfo");
			VideoDetailInfo info=(VideoDetailInfo) data.getSerializableExtra("videoDetailsInfo");
			int position = data.getIntExtra("position", 0);
			int pageIndex = data.getIntExtra("pageIndex", 1);
			intent = new Intent();
			intent.putExtra("resourceinfo", resourceInfo);
			intent.putExtra("videoDetailsInfo", info);
			intent.putExtra("position", position);
			intent.putExtra("pageIndex", pageIndex);
			intent.putExtra("isChooseDaram", true);
			setResult(RESULT_OK, intent);
			this.finish();
			break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
	}
	
	
	
	

}
