/*
 * Static helpers for the player screens. setPlayUrl flattens a VideoPlayUrl's resource entries
 * into parallel per-field lists. The get and save pairs keep resume positions in VideoPrefsStore
 * as km:playTime strings, and other methods read or write player settings through ToolUtils. The
 * rest build intents that open the play screens, most by the startVideoPlay action with a
 * different mix of extras. Each save method and its matching get method must build the same
 * concatenated key, or a saved position is never found again. Methods that wrap preference access
 * in try print the exception and return null instead of throwing.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import com.obvivex.common.player.utils.VideoPrefsStore;
import com.obvivex.dlna.dmr.entity.OnliveInfo;
import com.obvivex.dlna.dmr.entity.RemoteResultInfo;
import com.obvivex.tv.R;
import com.obvivex.tv.activity.CludMediaShowImageActivity;
import com.obvivex.tv.activity.PlayerWeiXinImageActivity;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;
import com.obvivex.tv.entities.VideoPlayUrl;
import com.obvivex.tv.entities.XmppJsonInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerHelper {

	/**
	 * Same text as the literal placed inside the MV resume keys built by getMVBreakInfo and
	 * saveMVBreakInfo.
	 */
	private static final String MV_PLAYER_PREFIX="V_MV_PLAYER";

	/**
	 * 设置播放地址
	 * @param mVideoPlayUrl
	 * @return
	 */
	public static VideoPlayUrl setPlayUrl(VideoPlayUrl mVideoPlayUrl) {
		// A new VideoPlayUrl is built and the argument is only read; each list below gathers one
		// field across all resource entries, in entry order.
		VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
		ArrayList<String> mLink = new ArrayList<String>();
		ArrayList<java.util.ArrayList<String>> mLinksList = new ArrayList<java.util.ArrayList<String>>();
		ArrayList<String> mHigh = new ArrayList<String>();
		ArrayList<String> mIphone = new ArrayList<String>();
		ArrayList<String> mClientUrl = new ArrayList<String>();
		ArrayList<String> mMst = new ArrayList<String>();
		ArrayList<String> mMet = new ArrayList<String>();
		ArrayList<String> header = new ArrayList<String>();
		// Website and source name keep only the last entry's values, since each loop pass
		// overwrites them; with no entries they stay empty strings.
		String mWebSite = "";
		String SourceName = "";
		// Any exception in the loop, including a null argument or a null videoResourceInfos, is
		// printed, and the lists filled so far are still returned.
		try {
			for (int j = 0; j < mVideoPlayUrl.videoResourceInfos.size(); j++) {
				String iphone = mVideoPlayUrl.videoResourceInfos.get(j).iphone;
				String high = mVideoPlayUrl.videoResourceInfos.get(j).high;
				String client_url = mVideoPlayUrl.videoResourceInfos.get(j).client_url;
				String header1 = mVideoPlayUrl.videoResourceInfos.get(j).header;
				mWebSite = mVideoPlayUrl.videoResourceInfos.get(j).website;
				SourceName = mVideoPlayUrl.videoResourceInfos.get(j).source;
				String link = mVideoPlayUrl.videoResourceInfos.get(j).link;
				String mst = mVideoPlayUrl.videoResourceInfos.get(j).st;
				String met = mVideoPlayUrl.videoResourceInfos.get(j).et;
				ArrayList<String> mlinks = mVideoPlayUrl.videoResourceInfos.get(j).links;
				// Null or empty fields are skipped, so lists such as mIphone can be shorter than
				// the entry list, and their indexes need not line up with entries.
				if (iphone != null && !"".equals(iphone)) {
					mIphone.add(iphone);
				}
				// 高清
				if (high != null && !"".equals(high)) {
					mHigh.add(high);
				}else{
					mHigh.add("高清");
				}
				if (client_url != null && !"".equals(client_url)) {
					mClientUrl.add(client_url);
				}
				
				if (header1 != null && !"".equals(header1)) {
					header.add(header1);
				}

				// A non-blank single link wins. Only when link is null or whitespace are the
				// multi-line links copied, and an entry with neither adds nothing to either list.
				if (link != null && !"".equals(link.trim())) {
					mLink.add(link);// 单片播放地址
				} else {
					// Copies into a fresh list, so the result does not hold the source entry's own
					// list object.
					ArrayList<String> new_links = new ArrayList<String>();// 多线路播放地址
					if (mlinks != null && !mlinks.isEmpty()) {
						int new_links_size = mlinks.size();
						for (int i = 0; i < new_links_size; i++) {
							new_links.add(mlinks.get(i));
						}
						mLinksList.add(new_links);
					}
				}

				if (mst != null && !"".equals(mst)) {
					mMst.add(mst);
				}
				if (met != null && !"".equals(met)) {
					mMet.add(met);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The setters run after the try, so a partial result is still returned when the loop fails
		// part way.
		videoPlayUrl.setmHigh(mHigh);
		videoPlayUrl.setmClientUrl(mClientUrl);
		videoPlayUrl.setmIphone(mIphone);
		videoPlayUrl.setmLink(mLink);
		videoPlayUrl.setmLinksList(mLinksList);
		videoPlayUrl.setmSourceName(SourceName);
		videoPlayUrl.setmWebSite(mWebSite);
		videoPlayUrl.setMst(mMst);
		videoPlayUrl.setMet(mMet);
		videoPlayUrl.setHeaders(header);
		return videoPlayUrl;
	}
	/**
	 * 获取第一个mst
	 * @param mVideoPlayUrl
	 * @return
	 */
	public static String getPlayerMst(VideoPlayUrl mVideoPlayUrl) {
			// Only index 0 is read; when setPlayUrl collected no start times, the result is null.
			return mVideoPlayUrl.getMst().isEmpty() ? null : mVideoPlayUrl.getMst().get(0);
	}
	/**
	 * 获取第一个met
	 * @param mVideoPlayUrl
	 * @return
	 */
	public static String getPlayerMet(VideoPlayUrl mVideoPlayUrl) {
			// Same rule as getPlayerMst, applied to the end times.
			return mVideoPlayUrl.getMet().isEmpty() ? null : mVideoPlayUrl.getMet().get(0);
	}
	/**
	 * 获取视频片源km
	 */
	public static String getInfoM(Context context ,VideoDetailInfo detailInfo,VideoDetailResourceInfo resourceInfo,String websiteName) {
		String p = null;
		try {
			// Key is title, classId, deTitle and websiteName joined with no separator, the same
			// key saveInfoM writes; the value is that method's km:playTime string, returned
			// unsplit.
			p = VideoPrefsStore.getInstance().getSharedPreferencesVideo(context,detailInfo.title+detailInfo.classId+resourceInfo.deTitle+websiteName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}
	/**
	 * 获取电视剧片源km
	 */
	public static String getInfoTED(Context context ,VideoDetailInfo detailInfo,VideoDetailResourceInfo resourceInfo) {
		String p = null;
		    try {
			// Uses the resource description in place of a website name, matching the key
			// saveInfoTED writes.
			p = VideoPrefsStore.getInstance().getSharedPreferencesVideo(context,detailInfo.title+detailInfo.classId+resourceInfo.deTitle+resourceInfo.description);
			  } catch (Exception e) {
			e.printStackTrace();
		     }
		return p;
	}
	/**
	 * 保存视频播放km
	 */
	public static void saveInfoM(Context context ,VideoDetailInfo detailInfo,VideoDetailResourceInfo resourceInfo,String websiteName,int km,int playTime) {
		    try {
		    // Stores both numbers as one string, e.g. km 3 and playTime 1500 become "3:1500";
		    // callers of getInfoM must split on the colon themselves.
		    VideoPrefsStore.getInstance().setSharedPreferencesVideo(context,detailInfo.title+detailInfo.classId+resourceInfo.deTitle+websiteName,km+":"+playTime);
			} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 保存电视剧片源km
	 */
	public static void saveInfoTED(Context context ,VideoDetailInfo detailInfo,VideoDetailResourceInfo resourceInfo,int km,int playTime) {
		try {
		// Key and value layout mirror getInfoTED, so a position saved here is read back there.
		VideoPrefsStore.getInstance().setSharedPreferencesVideo(context,detailInfo.title+detailInfo.classId+resourceInfo.deTitle+resourceInfo.description, km+":"+playTime);
			} catch (Exception e) {
			e.printStackTrace();
		 }
	}
	/**
	 * 获取歌曲播放km
	 * @param musicInfo
	 * @return
	 */
	public static String getMVBreakInfo(Context context ,MusicInfo musicInfo,String onliner) {
		String p = null;
		try {
			// Key is title, then the literal V_MV_PLAYER, then actor and onliner, matching
			// saveMVBreakInfo; onliner must be the same string on both calls.
			p = VideoPrefsStore.getInstance().getSharedPreferencesVideo(context,musicInfo.title+"V_MV_PLAYER"+musicInfo.actor+onliner);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}
	/**
	 * 保存歌曲播放km
	 * @param musicInfo
	 */
	public static void saveMVBreakInfo(Context context ,MusicInfo musicInfo,String onliner,int km,int playTime) {
		try {
			// Value has the same km:playTime layout as the video resume records.
			VideoPrefsStore.getInstance().setSharedPreferencesVideo(context,musicInfo.title+"V_MV_PLAYER"+musicInfo.actor+onliner,km+":"+playTime);
			} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static boolean checkEmpty(String url){
		// Returns true only when the url holds content: null, empty, the text [] and the text
		// error all give false.
		if (url == null || "".equals(url) || (url != null && (url.equals("[]") || url.equals("error")))) {
			return false;
		}else{
			return true;
		}
	}
	/**
	 * 获取视频弹幕开关
	 * @param activity
	 * @return
	 */
	public static String getSharedVideoDanmu(Activity activity,String key) {
		return ToolUtils.getSharedPreferences(activity, key);
	}

	public static int[] getScreenWidthAndHeight(Activity activity) {
		// Index 0 holds the width and index 1 the height in pixels of the default display, e.g.
		// {1920, 1080} on a landscape 1080p screen.
		int[] widthAndHeight=new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		widthAndHeight[0]=dm.widthPixels;
		widthAndHeight[1]=dm.heightPixels;
		return widthAndHeight;
	}
	/**
	 * 设置视频解码播放器
	 */
	public static void setVideoMedia(Context context,String key,int decodeId){
		// The decoder index is stored as text; getVideoMedia parses it back and uses it to index
		// the decode-way name array.
		ToolUtils.setSharedPreferences(context, key , String.valueOf(decodeId));
	}
	/**
	 * 获取已设置的解码方式名称
	 */
	public static String getVideoMedia(Context context,String key,boolean isCludMeida){
		String[] mText = null;
		String value=null;
		try{
			mText  = !isCludMeida ? context.getResources().getStringArray(R.array.play_setup_decode_way) : context.getResources().getStringArray(R.array.play_setup_decode_way) ;
			String index_id=ToolUtils.getSharedPreferences(context,key);
			// No stored value selects name 0, and a stored "2" selects mText[2]; a non-numeric or
			// out-of-range value throws, is swallowed, and null is returned.
			value = TextUtils.isEmpty(index_id) ?mText[0]:mText[Integer.parseInt(index_id)];
		}catch(Exception e){}
		return value;
	}
	/**
	 * 设置video高清
	 */
	public static void setHighPlayer(Context context,String mHighs){
		if(mHighs!=null && !"".equals(mHighs)){
			// Maps the clarity label to the index listed at getSharedVideoPlayerSetting_Clarity:
			// 超清 0, 高清 1, 标清 2, 流畅 3. A null, empty or any other label leaves the stored setting
			// unchanged.
			if(mHighs.equals("超清")){
				ToolUtils.setSharedPreferences(context, PreferenceKeys2.PLAYER_SETUP_VIDEO_ARTICULATION , String.valueOf("0"));
			}	
			 if(mHighs.equals("高清")){
				 ToolUtils.setSharedPreferences(context,PreferenceKeys2.PLAYER_SETUP_VIDEO_ARTICULATION , String.valueOf("1"));
			}  
			 if(mHighs.equals("标清")){
				 ToolUtils.setSharedPreferences(context,PreferenceKeys2.PLAYER_SETUP_VIDEO_ARTICULATION , String.valueOf("2"));
			}
			 if(mHighs.equals("流畅")){
				 ToolUtils.setSharedPreferences(context,PreferenceKeys2.PLAYER_SETUP_VIDEO_ARTICULATION , String.valueOf("3"));
			}
		}
	}
	public static String getSharedVideoPlayerMstMet(Activity activity,String key){
			return  ToolUtils.getSharedPreferences(activity,key);
	}
	/**
	 * 获取清晰度的设置
	 *            0=超清
	 *            1=高清
	 *            2=标清
	 *            3=流畅
	 */
	public static String getSharedVideoPlayerSetting_Clarity(Activity activity,String key) {
		return ToolUtils.getSharedPreferences(activity, key);
	}
	/**
	 * 获取视频视频比例
	 */
	public static String getSharedVideoPlayerSetting_Scale(Activity activity,String key) {
		return ToolUtils.getSharedPreferences(activity, key);
	}
	/**
	 * 切换片源后打开播放
	 * @param videoDetailsInfo
	 * @param resourceInfo
	 * @param pageIndex
	 * @param position
	 * @param key_en
	 * @param key
	 * @param activity
	 */
	public static void startVideoPlayerChangeVideoSourde(VideoDetailInfo videoDetailsInfo,
			VideoDetailResourceInfo resourceInfo,int pageIndex,int position,String key_en,String key,Activity activity) {
		Intent intent=new Intent();
		// setFlags replaces all flags, so after these two calls only FLAG_ACTIVITY_NEW_TASK is
		// set; the same holds for every setFlags pair in this class.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("videoDetailsInfo", videoDetailsInfo); 
		intent.putExtra("resourceInfo", resourceInfo); 
		intent.putExtra("key_en", key_en);
		intent.putExtra("key", key);
		// isFromSetWindow and isChangeSource mark the launch as a source switch, while pageIndex
		// and position carry the selected page and item.
		intent.putExtra("isFromSetWindow", true);
		intent.putExtra("pageIndex",pageIndex);
		intent.putExtra("position",position);
		intent.setAction("startVideoPlay");
		intent.putExtra("isChangeSource", true);
		// The intent names no class, so Android resolves it by the startVideoPlay action.
		activity.startActivity(intent);
	}
	/**
	 * 播放新闻或点播打开浮动播放
	 * @param channel
	 * @param context
	 */
	public static void startFloatVideoPlayer1(final Context context,
			final NewsVideoInfo channel,boolean isFromLauncher,boolean isNews) {
		
		// Sends only the single channel with its launcher and news flags, unlike
		// startNewsVideoPlayer, which also sends the whole list.
		Intent intent=new  Intent();
		intent.putExtra("isFromLauncher", isFromLauncher);
		intent.putExtra("isNews", isNews);
		intent.putExtra("channel", channel);
		intent.setAction("startVideoPlay");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 打开浮动播放
	 * @param activityGroup
	 * @param uri
	 * @param width
	 * @param height
	 */
	public static View startFloatVideoPlay(final LocalActivityManager activityGroup, final Uri uri,int width,int height) {
		Intent intents = new Intent();
		// Uri and type go in one call, since setData and setType each clear the other; the player
		// is then embedded under id "one".
		intents.setDataAndType(uri, "*/*");
		intents.putExtra("isFromLauncher", true);
		intents.putExtra("videoWidth", width);
		intents.putExtra("videoHeight", height);
		intents.setAction("startVideoPlay");
		intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Window window = activityGroup.startActivity("one", intents);
		
		// The decor view of the embedded activity's window is returned for the caller to place in
		// its own layout.
		return window.getDecorView();
	}
	
	/**
	 * 获取随机字符串
	 * 
	 * @return String
	 */
	public static String getRandomString(int length) {
		// Each character is drawn uniformly from these 36 letters and digits; a length of 0 or
		// less gives an empty string.
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}
	
	// String资源转map
	public static HashMap<String, String> getStringforMap(String xml) {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			// The argument must be JSON object text; each top-level key maps to its value read by
			// getString, e.g. {"a":1} gives a -> "1". Malformed text returns null, not an empty
			// map.
			JSONObject jsonObject = new JSONObject(xml);
			Iterator<String> iterator = jsonObject.keys();
			String key;
			String value;
			while (iterator.hasNext()) {
				key = iterator.next();
				value = jsonObject.getString(key);
				map.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}

    public void createAnmiton() {
        // Moves the view from 100 pixels above into place over 400 ms, with the interpolator
        // defined alongside this class.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -100, 0);
        translateAnimation.setDuration(400);
        translateAnimation.setInterpolator(new AnimationInterpolator(this));

        LayoutAnimationController controller = new
            LayoutAnimationController(translateAnimation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation duration, so each child starts 0.5 × 400 = 200
        // ms after the one before, in normal order.
        controller.setDelay(0.5f);
    }
    
    /**
     * <p>
     * 用来判断服务是否运行.
     * </p>
     * 
     * @param name
     *            判断的服务名字
     * @return true 在运行 false 不在运行
     */
    public static boolean isWorked(Context c, String name) {
    	// Compares against the fully qualified class names of at most 30 running services; a
    	// service not in that list reads as not running, and newer Android releases report only
    	// the caller's own services here.
    	ActivityManager myManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(name)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 获取当前时间
     *  小时+":"+分钟+":"+秒
     * @return
     */
    public static String getSystemTime(){
        // Local device time joined as hour:minute:second with no zero padding, e.g. 9:05:03 comes
        // out as "9:5:3"; the date fields are read but not part of the result.
        Time t=new Time();
        t.setToNow(); // 取得系统时间。 
        int year = t.year; 
        int month = t.month; 
        int date = t.monthDay; 
        int hour = t.hour; // 0-23 
        int minute = t.minute; 
        int second = t.second; 
        return hour+":"+minute+":"+second;
    }
    /**
     * 打开TV播放
     */
    public static void startWeiXinPlayerTV(RemoteResultInfo remoteInfo,Context context){
    	Intent intent=new Intent();
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The start percent is sent as the string "0", not a number, together with the remote info
		// and the isRemote flag.
		intent.putExtra("percent", "0");
		intent.putExtra("remoteInfo", remoteInfo);
		intent.setAction("startVideoPlay");
		intent.putExtra("isRemote",true);
		context.startActivity(intent);
    }
    /**
     * 打开DLNA播放
     * @param onliveInfo
     * @param context
     */
    public static void startWeiXinPlayerOnlive(OnliveInfo onliveInfo,Context context){
    	Intent intent=new Intent();
    	// NEW_TASK lets this start from a non-Activity context.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isOnLive", true);
		intent.putExtra("isOnLiveWeiXin", true);
		intent.putExtra("onliveInfo", onliveInfo);
		// Both on-live flags, isRemote and a sendType of dlna go with onliveInfo, which separates
		// this launch from startWeiXinPlayerTV.
		intent.putExtra("sendType", "dlna");
		intent.setAction("startVideoPlay");
		intent.putExtra("isRemote",true);
		context.startActivity(intent);
    }
    /**
     * 播放大图片
     */
    public static void startWeiXinImagePlayer(ArrayList<XmppJsonInfo> xmppJsonInfos,int playPosition,boolean isRemote,Activity activity){
		// Explicit intent to the image viewer, opened at playPosition within xmppJsonInfos; it is
		// started from an Activity, so no new-task flag is needed.
		Intent intent=new Intent(activity,PlayerWeiXinImageActivity.class);
		intent.putExtra("isWeiXinImage", true);
		intent.putExtra("playPosition",playPosition);
		intent.putExtra("xmppJsonInfos", xmppJsonInfos);
		activity.startActivity(intent);
    }
    /**
     * 打开大图
     * @param xmppJsonInfos
     * @param context
     */
    public static void startWeiXinAllImagePlayer(XmppJsonInfo xmppJsonInfos,Context context){
    	Intent intent=new Intent(context,CludMediaShowImageActivity.class);
    	intent.putExtra("xmppJsonInfo", xmppJsonInfos); 
    	// Here addFlags keeps both CLEAR_TOP and NEW_TASK set.
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 	    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	context.startActivity(intent);
    }
    /**
     * 播放音乐视频
     * @param infos
     * @param music
     * @param position
     * @param isPlayMV
     * @param isFromLauncher
     * @param context
     */
    public static void startPlayerMV(ArrayList<MusicInfo> infos,MusicInfo music,int position,boolean isPlayMV,boolean isFromLauncher,Context context){
    	Intent intents = new Intent();
    	intents.putExtra("musicInfos", (Serializable) infos);
		intents.putExtra("music", music);
		intents.putExtra("position", position);
		intents.setAction("startVideoPlay");
		intents.putExtra("isPlayMV", isPlayMV);
		intents.putExtra("isFromLauncher",isFromLauncher);
		// No FLAG_ACTIVITY_NEW_TASK is set, so callers must pass an Activity as context.
		context.startActivity(intents);
    }
    /**
     * 播放视频的专辑列表
     * @param resourceInfo
     * @param videoDetailsInfo
     * @param position
     * @param pageIndex
     * @param videoPageInfo
     * @param activity
     */
    public static void startVideoPlay(VideoDetailResourceInfo resourceInfo, VideoDetailInfo videoDetailsInfo,int position,int pageIndex,
            VideoDetailResourcePageInfo videoPageInfo ,Activity activity) {
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("resourceInfo", resourceInfo);
        intent.putExtra("videoDetailsInfo", videoDetailsInfo); 
        intent.putExtra("position", position); 
        intent.putExtra("pageIndex",pageIndex);
        boolean isSaveVideoPageInfo=false;
        // 列表过大时先存入SharedPreferences，不随Intent传递
        if(videoPageInfo!=null && videoPageInfo.videoDetailResourceInfo!=null && videoPageInfo.videoDetailResourceInfo.size()>500){
        	ToolUtils.saveSharedPreferencesObject(activity, videoPageInfo, "VideoDetailResourcePageInfo");
        	isSaveVideoPageInfo=true;
        	videoPageInfo=null;
        	
        }
        intent.putExtra("isSaveVideoPageInfo", isSaveVideoPageInfo); 
        intent.putExtra("videoPageInfo", videoPageInfo); 
        intent.setAction("startVideoPlay");
        // Request code 3 identifies this launch when the result comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 3);
    }
    
    /**
     * 播放新闻
     */
    public static void startNewsVideoPlayer(List<NewsVideoInfo> channelList,NewsVideoInfo channel , int channelPositon,boolean isFromLauncher, boolean isNews,Activity activity) {
        // A null activity makes the call do nothing.
        if(activity!=null){
            Intent intent=new Intent();
            intent.putExtra("isFromLauncher", isFromLauncher);
            intent.putExtra("isNews", isNews);
            intent.putExtra("channelList", (Serializable) channelList); 
            intent.putExtra("channel", channel); 
            intent.putExtra("channelPositon", channelPositon); 
            intent.setAction("startVideoPlay");
            activity.startActivity(intent);
        }
    }

	/**
	 * 直播
	 * @param context
	 * @param channel
	 * @param IsOnlive
	 * @param isFromLauncher
	 * @param channels
	 * @param position
	 */
	public static void startOnLiveVideoPlayer(final Context context,
			final ChannelClassifyEpgInfo.ChildChannel channel,
			boolean IsOnlive,final boolean isFromLauncher,ArrayList<ChannelClassifyEpgInfo.ChildChannel> channels,int position) {
		Intent intent=new  Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("channel", channel);
		intent.putExtra("isOnLive", IsOnlive);
		intent.putExtra("isFromLauncher", isFromLauncher);
		// The channel list and position go together, so the player can find the selected channel's
		// place in the list.
		intent.putExtra("channel_list", channels);
		intent.putExtra("position", position);
		intent.setAction("startVideoPlay");
		context.startActivity(intent);
	}
}
