/*
 * Shows a dialog-style screen for a live-TV program appointment in one of four modes, chosen by
 * the FLAG intent extra: a fired reminder, booking or cancelling from the program guide (two flags
 * that share one path), or a program already playing. onCreate reads the extras for the mode, and
 * updateTexts then fills the labels. The appoint button's delayed action leads to playback or to
 * saving or deleting an appointment. The drama button opens the video details screen, and the
 * online button closes the screen. Results go out through static listeners that other screens set
 * beforehand.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.obvivex.tv.R;
import com.obvivex.tv.common.popup.AppointmentCancelListener;
import com.obvivex.tv.common.popup.AppointmentSuccessListener;
import com.obvivex.tv.common.popup.CancelAppointmentSuccessListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.database.AppointmentDao;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.AppointmentEntity;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;

import java.util.ArrayList;

public class AppointmentOnliveActivity extends BaseActivity implements View.OnClickListener{
	
	public static final String APPOINTMENT_FLAG        = "appointment_flag" ;
	public static final String FLAG                    = "flag" ;  
	public static final String APPOINTMENT_END  	   = "appointment_end" ;
	public static final String APPOINTMENT_DETAILS     = "appointment_details" ;
	/**
	 * In reminder mode this is the fired appointment. In the guide modes a non-null value means
	 * the program is already booked, which turns the main button into cancel and makes
	 * playOrAppoint delete instead of add.
	 */
	private AppointmentEntity appointment 			   = null;
	/**
	 * These three fields are filled only by playOrAppoint in reminder mode: the channel list for
	 * the appointment's category, the matching channel and its position. All three are handed to
	 * the player.
	 */
	ChildChannel currentChannel = null;
	ArrayList<ChildChannel> childChannels = null;
	int currentIndex = 0;
	
	private CustomTextView topText1 ;
	private CustomTextView topText2 ;
	private CustomTextView middleText ;
	private OnKeyDownButton appointButton ;
	private OnKeyDownButton dramaButton ;
	private OnKeyDownButton onlineButton ;
	
	private CurrentChannelEpgInfo.ShowInfo showInfo ;
	private VideoBasePageInfo.VideoBaseInfo videoInfo ;
	private ChildChannel childChannel ;
	private String channelType ;
	/**
	 * Every branch compares this mode selector by value, so a missing or unknown flag leaves the
	 * texts unset and makes playOrAppoint do nothing but finish.
	 */
	private String flag ;
	
	/**
	 * Must run before the mode branches in onCreate, because those branches hide or show these
	 * buttons.
	 */
	private void bindViews(){
		
		topText1 = (CustomTextView) findViewById(R.id.appointment_top_text1);
		topText2 = (CustomTextView) findViewById(R.id.appointment_top_text2);
		middleText = (CustomTextView) findViewById(R.id.appointment_middle_text);
		appointButton = (OnKeyDownButton) findViewById(R.id.appointment_yuyue_btn);
		appointButton.setOnClickListener(this);
		dramaButton = (OnKeyDownButton) findViewById(R.id.appointment_drama_btn);
		dramaButton.setOnClickListener(this);
		onlineButton = (OnKeyDownButton) findViewById(R.id.appointment_online_btn);
		onlineButton.setOnClickListener(this);
		
	}
	
	/**
	 * The guide modes dereference showInfo and reminder mode dereferences appointment, so the
	 * matching extra must already have been read in onCreate.
	 */
	private void updateTexts(){
		
		if ("AppointmentOnliveReceiver".equals(flag)) {
			topText1.setText("您预约的");
			topText2.setText("《"+ appointment.title+"》");
			middleText.setText(appointment.getZhChannel() +"    即将播放" );
			appointButton.setText("马上观看");
			
		} else if ("OnLiveEPGWindow".equals(flag)) {
			topText1.setText("您将预约");
			topText2.setText("《"+ showInfo.title +"》");
			// The label follows whether an existing appointment was passed in, mirroring the
			// add-or-delete choice in playOrAppoint.
			if (appointment == null) {
				appointButton.setText("马上预约");
			} else if (appointment != null) {
				appointButton.setText("取消预约");
			}
			if (childChannel != null) {
				middleText.setText(showInfo.startTime + "    " + childChannel.zh_name);
			}
			
		} else if (APPOINTMENT_DETAILS.equals(flag)) {
			topText1.setText("您将预约");
			topText2.setText("《"+ showInfo.title +"》");
			if (appointment == null) {
				appointButton.setText("马上预约");
			} else if (appointment != null) {
				appointButton.setText("取消预约");
			}
			dramaButton.setVisibility(View.GONE);
			if (childChannel != null) {
				middleText.setText(showInfo.startTime + "    " + childChannel.zh_name);
			}
			
		} else if (APPOINTMENT_END.equals(flag)) {
			topText1.setText("正在播放");
			topText2.setText("《"+ showInfo.title +"》");
			middleText.setText(showInfo.startTime +"    "+ showInfo.chaneseName);
			
		}

	}
	/**播放或预约*/
	final void playOrAppoint() {
		
		// 收到预约提醒后播放对应频道
		if ("AppointmentOnliveReceiver".equals(flag)) {
		    
		    // Returns without calling finish(), so the screen stays open after the toast.
		    if (appointment == null) {
                ToastUtil.toastShort(this, "该频道暂时无法播放");
                return ;
            }
		    
			// The appointment's channel type string is parsed as an index into
			// ToolUtils.channelClassifyList, and that entry's type then keys childChannelListMap.
			// A non-numeric value or an out-of-range index throws and is swallowed, which leaves
			// childChannels as it was; the null check below covers that case.
			try {
			    // 根据预约频道类型匹配类型列表
				int channelPosition = Integer.parseInt(appointment.getChannelType());
				ChannelClassifyInfo channelClassifyInfo = ToolUtils.channelClassifyList.get(channelPosition);
				childChannels = ToolUtils.childChannelListMap.get(channelClassifyInfo.type);
				
			} catch (Exception e) {
				
			}
			
			if (childChannels == null) {
			    ToastUtil.toastShort(this, "该频道暂时无法播放");
                return ;
			}
			
			//根据频道ID获取到频道
			for (int i = 0; i < childChannels.size(); i++) {
			    // The first channel with the same id wins, and its position becomes currentIndex
			    // for the player.
			    if (appointment.getChannelId().equals(childChannels.get(i).channelId)) {
			        currentIndex = i;
	                currentChannel = childChannels.get(i);
                    break;
			    }
            }
			
            // When no channel matches, the screen is closed through the application and the method
            // returns, skipping the finish below.
            if (currentChannel == null) {
                application.finishAppointmentActivity();
                return ;
            }
			
			if (currentChannel.m3u8List != null && !currentChannel.m3u8List.isEmpty() ) {

                // The default applies only in this branch, before the value is parsed as a number.
                // Example: channelType "2" stores parent_index "3" and last_channel
                // "id|name|firstUrl|2", while an empty value stores parent_index "1".
                if (TextUtils.isEmpty(channelType)) {
				    channelType = "0";
                }
				ToolUtils.setSharedPreferences(this, "parent_index", String.valueOf(Integer.parseInt(channelType)+1));
  				ToolUtils.setSharedPreferences(this, "last_channel", currentChannel.channelId+"|"+currentChannel.zh_name+"|" + currentChannel.m3u8List.get(0)+ "|" + channelType);
			}
			ChannelHelper.UpdateSort(this, currentChannel , channelType);//更新排序
			
			// The existing player and appointment screens are closed before the new player starts,
			// and the player receives the whole channel list together with the index.
			application.finishPlayerActivity();
			application.finishAppointmentActivity();
			PlayerHelper.startOnLiveVideoPlayer(this,currentChannel,true,false,childChannels,currentIndex);
			
		} else if ("OnLiveEPGWindow".equals(flag) || APPOINTMENT_DETAILS.equals(flag)) {
			// 本地添加预约
			if (appointment == null) {
				// Building the new entry needs showInfo, videoInfo and childChannel to be
				// non-null, and appointmentSucListener must have been set. The entry copies the
				// program's start time, title, class and the channel's id, name and stream.
				AppointmentEntity entity = new AppointmentEntity();
				entity.setChannelType(channelType);
				entity.setStartTime(showInfo.startTime);
				entity.setTitle(showInfo.title);
				entity.setVideoId(videoInfo.videoId);
				entity.setZhChannel(childChannel.zh_name);
				entity.setM3u8(childChannel.m3u8);
				entity.setChannelId(childChannel.channelId);
				entity.setClassId(showInfo.classId);
				
				AppointmentDao.getInstance(this).addAppointment(entity);//添加预约提醒
				appointmentSucListener.appointmentSuc(entity);//通知预约成功
			} else {
				// 本地删除预约
				AppointmentDao.getInstance(getApplicationContext()).deleteAppointment(appointment.getId());//删除预约
				cancelAppointmentSucListener.cancelAppointmentSuc(appointment);
			}



		}
		// Reached on every path except the three early returns above.
		finish();
	}
	
	/**
	 * Passes videoInfo to the details screen, posts AppointmentFinishRunnable with this activity
	 * 100 ms later, then finishes.
	 */
	private void openVideoDetails(){
		Intent intent = new Intent(AppointmentOnliveActivity.this, VideoDetailsActivity.class);
		intent.putExtra("video_base_info", videoInfo);
		startActivity(intent);
		new Handler().postDelayed(new AppointmentFinishRunnable(this), 100);
		finish();
	}
	
	/**
	 * The listeners are static, so each one holds for every instance until it is replaced; the
	 * last registration wins.
	 */
	public static AppointmentCancelListener appointmentEndListener;//预约结束监听
	public static  void setOnAppointmentEndListener(AppointmentCancelListener listener){
		appointmentEndListener = listener;
	}
	public static  void setOnAppointmentSucListener(AppointmentSuccessListener listener){
		appointmentSucListener = listener;
	}
	public static  void setOnCancelAppointmentSucListener(CancelAppointmentSuccessListener listener){
		cancelAppointmentSucListener = listener;
	}

    /**
     * 1) 预约成功监听
     *
     */
    public static AppointmentSuccessListener appointmentSucListener;
    
    /**
     * 1) 取消预约成功监听
     * 
     */
    public static CancelAppointmentSuccessListener cancelAppointmentSucListener;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The button is disabled before the Runnable is posted with a 300 ms delay, which keeps it
		// from being pressed again during the wait.
		case R.id.appointment_yuyue_btn:
			appointButton.setEnabled(false);
			new Handler().postDelayed(new AppointmentOnliveRunnable(AppointmentOnliveActivity.this), 300);
			break;
		case R.id.appointment_drama_btn:
			dramaButton.setEnabled(false);
			openVideoDetails();
			break;
		// This button is made visible only in APPOINTMENT_END mode. It notifies the end listener,
		// if one is set, and closes the screen.
		case R.id.appointment_online_btn:
			if (appointmentEndListener != null) {
				appointmentEndListener.cancelAppointmentEnd();
			}
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.appointment_activity);
        Intent intent = getIntent();
        
        // Read first because every branch below depends on it.
        flag = intent.getStringExtra(FLAG);
        bindViews();
        
        // Reminder mode requires the appointment_entity extra. A VideoBaseInfo is built from its
        // video and class ids for the details screen, and the stored appointment is deleted from
        // AppointmentDao as soon as the screen opens, before the user chooses anything.
        if ("AppointmentOnliveReceiver".equals(flag)) {
        	appointment = (AppointmentEntity) intent.getSerializableExtra("appointment_entity");
        	videoInfo = new VideoBasePageInfo.VideoBaseInfo();
        	videoInfo.videoId = appointment.getVideoId();
        	videoInfo.id = appointment.getVideoId();
        	videoInfo.classId = appointment.getClassId();
        	channelType = appointment.getChannelType();
        	// With no video id there is no details target, so the drama button is hidden.
        	if (appointment.videoId == null || "".equals(appointment.videoId)) {
        		dramaButton.setVisibility(View.GONE);
			}
	        AppointmentDao.getInstance(this).deleteAppointment(appointment.getId());
        
        } else if ("OnLiveEPGWindow".equals(flag) || APPOINTMENT_DETAILS.equals(flag)) {
        	
        	showInfo = (CurrentChannelEpgInfo.ShowInfo) intent.getSerializableExtra("epg_showinfo");
        	videoInfo = (VideoBasePageInfo.VideoBaseInfo) intent.getSerializableExtra("video_base_info");
        	childChannel = (ChildChannel) intent.getSerializableExtra("epg_childchannel");
        	channelType = intent.getStringExtra("epg_channeltype");
        	// This extra is optional; its absence is what marks the program as not yet booked.
        	appointment = (AppointmentEntity) intent.getSerializableExtra(APPOINTMENT_FLAG);
        	
        	if (videoInfo.videoId == null || "".equals(videoInfo.videoId)) {
        		dramaButton.setVisibility(View.GONE);
			}
        	
        } else if (APPOINTMENT_END.equals(flag)) {
        	
        	appointButton.setVisibility(View.GONE);
        	dramaButton.setVisibility(View.GONE);
        	onlineButton.setVisibility(View.VISIBLE);
        	showInfo = (CurrentChannelEpgInfo.ShowInfo) intent.getSerializableExtra("epg_showinfo");
        }
        
        updateTexts();
        
        // Registers the screen with the application after setup is done; onDestroy removes it
        // again.
        application.addActivity(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        application.removeActivity(this);
    }
    
}
