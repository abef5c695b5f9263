/*
 * Keeps a list of bound peer device names and exchanges JSON messages with them through an
 * XmppManager client. Incoming messages arrive through XmppCallback, are kept in lastMessage and
 * posted to MessageHandler, which parses them and calls back into saveLocalDevice or
 * dstUnBindDeviceAdvert. The client is created lazily by getXmpInfo, and until then the send and
 * bind methods return without sending. deviceNames is shared by every method and is reloaded from
 * AdvertDeviceDao by autoBindPhoneDevice and saveLocalDevice.
 */
package com.obvivex.tv.common.utils;

import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.obvivex.tv.activity.ObviVexApp;
import com.obvivex.tv.callback.XmppJsonListener;
import com.obvivex.tv.common.parse.JsonParseXmpp;
import com.obvivex.tv.database.AdvertDeviceDao;
import com.obvivex.tv.entities.AdvertOnliveInfo;
import com.obvivex.xmpp.XmppManager;
import com.obvivex.xmpp.account.RegisterUserTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBindManager {
	private static final String TAG = "**" + DeviceBindManager.class.getSimpleName() + "**";
	
	public static final int MSG_NEW_MESSAGE = 2001;
	private XmppManager xmppClient;// xmpp管理类
	/**
	 * Holds the most recent raw message and is overwritten on each arrival, so MessageHandler
	 * parses whatever is here when it runs.
	 */
	String lastMessage = null;
	Application application;
	JsonParseXmpp jsonParser;
	XmppJsonListener bindListener;
	/**
	 * The handler is created with the manager, and a no-argument Handler binds to the current
	 * thread's looper, so the manager must be built on a thread that has one.
	 */
	Handler handler = new MessageHandler(this);
	private List<String> deviceNames = new ArrayList<String>();

	public DeviceBindManager(Application application, XmppJsonListener eListener, ObviVexApp appSerObject) {
		this.application = application;
		this.bindListener = eListener;
		jsonParser = new JsonParseXmpp(this.application.getApplicationContext(), appSerObject);
	}
	
	/**
	 * Creates the XMPP client on the first call only, and later calls reuse it; every sending
	 * method does nothing until this has run.
	 */
	public RegisterUserTask getXmpInfo() {
		if(xmppClient == null) {
			xmppClient = new XmppManager(application,new XmppCallback(this));
		}
		return xmppClient.getXmpInfo();
	}
	
	public void bindDstDevice(String xmppName) {
		
	        JSONObject jsobj = new JSONObject();
	        try {
				jsobj.put("msgType", "bind_device");
				jsobj.put("remote_msg", "bind success");
				// The JSON is built before this check, but nothing is shown or sent when there is
				// no client or the name is null or empty.
				if(xmppClient == null || xmppName == null || "".equals(xmppName)){
					return;
				}
		        Toast.makeText(application, xmppName+"\u63a5\u53d7\u7ed1\u5b9a,\u8fd4\u56de\u53d1\u9001\u6210\u529f",Toast.LENGTH_SHORT).show();
		        xmppClient.sendMessage(xmppName, jsobj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 *  自动与连接终端绑定
	 */
	public void autoBindPhoneDevice() {
		Logger2.info(TAG, "\u81ea\u52a8\u4e0e\u8fde\u63a5\u7ec8\u7aef\u7ed1\u5b9a");
		//数据库中获得设备对象 集合
		deviceNames = AdvertDeviceDao.getInstance(application).getAllDevice();
		if(deviceNames != null && !deviceNames.isEmpty()){
			int size = deviceNames.size();
			for(int i= 0;i<size;i++){
				String xmppName = "";
				try {
					xmppName = deviceNames.get(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(xmppName == null || "".equals(xmppName)){
					continue;
				}
				// isSend is false, so stored names rejoin the list without a bind reply being sent
				// to them.
				dstBindDeviceAdvert(xmppName,false);
			}
		}
	}
	
	/**
	 * 解除所有设备绑定
	 */
	public void sendUnBindDevice() {
        JSONObject jsobj = new JSONObject();
        try {
			jsobj.put("msgType", "bind_device");
			jsobj.put("remote_msg", "unBind_To_TV");
			if(xmppClient == null){
				return;
			}
			
			// Sends the unbind message to every non-empty name currently in deviceNames; the list
			// itself is not cleared.
			for(int i= 0;i<deviceNames.size();i++){
				String xmppName = deviceNames.get(i);
				if(xmppName == null || "".equals(xmppName)){
					continue;
				}
				xmppClient.sendMessage(xmppName, jsobj.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void sendBindDstDeviceAdvert(AdvertOnliveInfo advertInfo) {
		// advertInfo and its ad demo must be non-null, because the message is built before the
		// client check.
		String advertMsg = createDstDeviceAdvertMsg(advertInfo);
		if(xmppClient == null){
			return;
		}
		for(int i= 0;i<deviceNames.size();i++){
			String xmppName = deviceNames.get(i);
			if(xmppName == null || "".equals(xmppName)){
				continue;
			}
			xmppClient.sendMessage(xmppName, advertMsg);

		}
	}
	/*在线广告*/
	public void sendBindDstDeviceAdvertOnline(AdvertOnliveInfo.PushAdListEntity advertInfo) {
		String advertMsg = createDstDeviceAdvertMsgOnline(advertInfo);
		if(xmppClient == null){
			return;
		}
		for(int i= 0;i<deviceNames.size();i++){
			String xmppName = deviceNames.get(i);
			Log.i("hello", "xmppNameList======="+deviceNames);
			if(xmppName == null || "".equals(xmppName)){
				continue;
			}
			xmppClient.sendMessage(xmppName, advertMsg);
		}
	}

	/**
	 * 是否有链接，超过2个就断开删除
	 */
	public void saveLocalDevice(String xmppName) {
		// Reloads the list from the database first. With at most one stored name, the new name is
		// simply saved. Otherwise it is saved, the table is re-read and emptied, and everything
		// except index 0 of the re-read list is written back; for example, stored a and b plus new
		// c gives three names, one is dropped, and two remain.
		deviceNames =AdvertDeviceDao.getInstance(application).getAllDevice();
		if(!deviceNames.contains(xmppName)){
			if(deviceNames.size() <=1){
				AdvertDeviceDao.getInstance(application).saveDeviceInfo(xmppName);
			}else{
				AdvertDeviceDao.getInstance(application).saveDeviceInfo(xmppName);
				deviceNames = AdvertDeviceDao.getInstance(application).getAllDevice();
				AdvertDeviceDao.getInstance(application).deleteAllData();
				
				deviceNames.remove(0);
				for(int i=0;i<deviceNames.size();i++){
					AdvertDeviceDao.getInstance(application).saveDeviceInfo(deviceNames.get(i));
				}
			}
		}
		Log.i("hello", "xmppNameList="+deviceNames);

		// This runs even when the name was already stored, so every call ends with a rebind and a
		// bind reply.
		dstBindDeviceAdvert(xmppName,true);
	}

	public void dstBindDeviceAdvert(String xmppName, boolean isSend) {
		// Removing the name and then appending it moves an existing name to the end instead of
		// duplicating it. When there is no client, the name stays removed.
		restBindDevice(xmppName);
		if(deviceNames == null || xmppClient == null  ){
			return;
		}
		if(!deviceNames.contains(xmppName)){
			deviceNames.add(xmppName);
		}
		if(isSend){
			bindDstDevice(xmppName);
		}
	}

	public void dstUnBindDeviceAdvert(String xmppName) {
		// Null or empty names and an empty list are ignored; only the in-memory list changes, and
		// the database keeps the entry.
		if(deviceNames == null || deviceNames.size() <=0 ||  xmppName == null || "".equals(xmppName)){
			return;
		}
		if(deviceNames.contains(xmppName)){
			deviceNames.remove(xmppName);
			Logger2.info("\u7cbe\u51c6\u5e7f\u544a\u4e0b\u7ebf\u8bbe\u5907:" + xmppName);
		}
	}
	
	/**
	 * Both message builders write the same send_advert keys (picture, click, title, video and
	 * recommend URLs); a JSONException leaves the result null.
	 */
	public String createDstDeviceAdvertMsg(AdvertOnliveInfo advertInfo) {
		String message = null;
        JSONObject jsobj = new JSONObject();
        try {
			jsobj.put("msgType", "send_advert");//精准广告专用
			jsobj.put("advert_picUrl",advertInfo.getAdDemo().getPicUrl());//广告图片地址
			jsobj.put("advert_browserUrl",advertInfo.getAdDemo().getUrl());//广告点击地址
			jsobj.put("send_advert",advertInfo.getAdDemo().getAdTitle());//广告标题
			jsobj.put("advert_video_url",advertInfo.getAdDemo().getVideoUrl());//广告视频地址
			jsobj.put("advert_recommend_url",advertInfo.getAdDemo().getRecommendUrl());//广告视频推荐地址
			message = jsobj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return message;
	}
	/*在线广告*/
	public String createDstDeviceAdvertMsgOnline(AdvertOnliveInfo.PushAdListEntity advertInfo) {
		String message = null;
        JSONObject jsobj = new JSONObject();
        try {
			jsobj.put("msgType", "send_advert");//精准广告专用
			jsobj.put("advert_picUrl",advertInfo.getPicUrl());//广告图片地址
			jsobj.put("advert_browserUrl",advertInfo.getUrl());//广告点击地址
			jsobj.put("send_advert",advertInfo.getAdTitle());//广告标题
			jsobj.put("advert_video_url",advertInfo.getVideoUrl());//广告视频地址
			jsobj.put("advert_recommend_url",advertInfo.getRecommendUrl());//广告视频推荐地址
			message = jsobj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger2.info("hello","message="+message);
		return message;
	}

	public void restBindDevice(String xmppName) {
		if(deviceNames == null || deviceNames.size() <=0 ){
			return;
		}
		if(deviceNames.contains(xmppName)){
			deviceNames.remove(xmppName);
		}
	}
	
	/**
	 * 取消服务器连接
	 */
	public void disConnect(boolean deviceShutDown){
			// Unbind messages go out while the connection is still open, before disconnection.
			sendUnBindDevice();
			
		if(xmppClient != null){
			xmppClient.disConnection();
		}
	}
}
