/*
 * Serializable message record that combines account names, video details, control commands and
 * media fields, all strings except closeOpen.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class XmppJsonInfo implements Serializable{

	private static final long serialVersionUID = 1454584578L;
	
	public String username;
	public String password;
	public String remote_username_dst;
	
	
	public String videoId;
	public String videoTitle;
	public String nickname;
	public String headimgurl;
	
	public String videoPosition;//电影离散时间
	public String classId;//电影类型

	/**
	 * Primitive boolean, so it defaults to false and can never be null, unlike the string fields.
	 */
	public boolean closeOpen;// 控制TV是否锁屏或开机

	public String controlType;// 控制TV，wechat，影片指令
	public String systemVolume;// 控制TV系统音量 Wechat, 影片指令
	public String playOrPause;// 控制影片播放或暂停 wechat, 影片指令
	public String forward;// 前进 影片指令
	public String updown; // 快进 影片指令
	
	public String message; 
	public String msgType;
	public String mediaType;
	public String mediaUri;
	public String createTime;
	
	public String en_name;
	public String zh_name;
	public String openId;
}
