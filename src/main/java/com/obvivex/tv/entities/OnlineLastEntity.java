/*
 * Records a channel as six private String values read through getters, filled either by setters on
 * an empty instance or by the six-argument constructor.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class OnlineLastEntity implements Serializable{
	private static final long serialVersionUID = 6615082138446845655L;

	private int id;
	
	private String channelId;
	
	private String zhName;
	
	private String enName;

	private String icon;
	
	private String title;
	
	/**
	 * Stream address text, stored as given with no check.
	 */
	private String m3u8;
	
	public OnlineLastEntity(){
		
	}
	
	/**
	 * All six parameters are Strings taken by position, so a swapped pair compiles unnoticed; the
	 * int id is not among them and stays 0.
	 */
	public OnlineLastEntity(String channelId, String zhName, String enName,
			String icon, String title, String m3u8) {
		super();
		this.channelId = channelId;
		this.zhName = zhName;
		this.enName = enName;
		this.icon = icon;
		this.title = title;
		this.m3u8 = m3u8;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getEnName() {
		return enName;
	}

	public String getIcon() {
		return icon;
	}

	public String getM3u8() {
		return m3u8;
	}

	public String getTitle() {
		return title;
	}

	public String getZhName() {
		return zhName;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setM3u8(String m3u8) {
		this.m3u8 = m3u8;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setZhName(String zhName) {
		this.zhName = zhName;
	}
}
