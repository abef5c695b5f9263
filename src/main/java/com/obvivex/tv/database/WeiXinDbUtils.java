/*
 * Gives static shortcuts over the WeiXinDao singleton for saving, updating, deleting and reading
 * user records and media. Each method checks its context and its name or data arguments for null,
 * then forwards to the matching WeiXinDao method obtained through getInstance(context). On a null
 * argument the void methods return without doing anything and the readers return null, so a null
 * result may mean a missing argument rather than no stored data.
 */
package com.obvivex.tv.database;

import android.content.Context;

import com.obvivex.tv.entities.XmppJsonInfo;

import java.util.List;

public class WeiXinDbUtils {

	public static final String OPEN = "true";
	public static final String CLOSE = "false";
	/**
	 * 保存收集的媒体
	 * @param context
	 * @param xmppJsonInfo
	 * @param pakageType
	 */
	public static void saveWeiXinMedia(Context context,
			XmppJsonInfo xmppJsonInfo, int pakageType) {
		// Only context and the message object can stop the call; pakageType is forwarded
		// unchecked.
		if (context == null || xmppJsonInfo == null)
			return;
		WeiXinDao.getInstance(context).saveUserMedia(xmppJsonInfo, pakageType);
		
	}
	/**
	 * 保存人员属性信息
	 * @param context
	 * @param xmppJsonInfo
	 * @param pakageType
	 * @param switchInfo
	 */
	public static void saveWeiXinUserInfo(Context context,
			XmppJsonInfo xmppJsonInfo, int pakageType, String switchInfo) {
		// Same guard as saving media; switchInfo is passed on even when null.
		if (context == null || xmppJsonInfo == null)
			return;
		WeiXinDao.getInstance(context).saveUserInfo(xmppJsonInfo, pakageType,
				switchInfo);
	}
	
	/**
	 * 修改人员信息
	 * @param context
	 * @param fromUserName
	 * @param pakageType
	 * @param info
	 */
	public static void UpdateWeiXinUserInfo(Context context,
			String fromUserName,int pakageType, String info) {
		// All three object arguments must be non-null for the update to run; pakageType is passed
		// as given.
		if (context == null || fromUserName == null||info == null)
			return;
		WeiXinDao.getInstance(context).updateUserInfo(fromUserName,pakageType,info);
	}
	
	public static void delectWeiXinMedia(Context context,String fromUserName,String mediaId){
		// Only fromUserName is checked; mediaId is passed through even when null.
		if (context == null || fromUserName == null)
			return;
		WeiXinDao.getInstance(context).delectWeiXinMedia(fromUserName,mediaId);
	}
	
	public static void delectWeiXinAllMedia(Context context,String fromUserName){
		if (context == null || fromUserName == null)
			return;
		WeiXinDao.getInstance(context).delectWeiXinAllMedia(fromUserName);
	}
	
	public static void delectWeiXinUser(Context context,String fromUserName){
		if (context == null || fromUserName == null)
			return;
		WeiXinDao.getInstance(context).delectWeiXinUser(fromUserName);
	}
	
	public static void delectAllWeiXinMedia(Context context){
		if (context == null)
			return;
		WeiXinDao.getInstance(context).delectAllWeiXinMedia();
	}
	
	
	public static void delectAllWeiXinUser(Context context){
		if (context == null)
			return;
		WeiXinDao.getInstance(context).delectAllWeiXinUser();
	}
	
	public static void UpdateAllWeiXinUserInfo(Context context,String switchInfo){
		// A null switchInfo skips the call; otherwise it goes unchanged to updateAllUserInfo.
		if(context == null || switchInfo == null)
			return;
		WeiXinDao.getInstance(context).updateAllUserInfo(switchInfo);
	}
	
	public static List<XmppJsonInfo> getWeinXinMedia(Context context,String fromUserName){
		// Returns null when context or fromUserName is null; otherwise whatever the DAO returns.
		if(context!=null&&fromUserName!=null){
			return WeiXinDao.getInstance(context).getWeiXinMedia(fromUserName);
		}
		return null;
	}
	
	public static List<XmppJsonInfo> getAllWeinXinMedia(Context context){
		if(context!=null){
			return WeiXinDao.getInstance(context).getAllWeiXinMedia();
		}
		return null;
	}
	
	public static List<XmppJsonInfo> getAllWeiXinUser(Context context){
		if(context!=null){
			return WeiXinDao.getInstance(context).getAllWeixinUser();
		}
		return null;
	}
	
	public static XmppJsonInfo getWeiXinUser(Context context,String fromUserName){
		if(context!=null&&fromUserName!=null){
			return WeiXinDao.getInstance(context).getWeixinUser(fromUserName);
		}
		return null;
	}
	public static XmppJsonInfo getWeinXinMediaUri(Context context,String fromUserName){
		if(context!=null&&fromUserName!=null){
			return WeiXinDao.getInstance(context).getWeiXinMediaUri(fromUserName);
		}
		return null;
	}
}
