/*
 * Holds one scheduled programme entry as nine fields that are public and also wrapped by getters
 * and setters, so direct field writes and setter calls change the same state without any checks.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class AppointmentEntity implements Serializable{

	/**
	 * Fixed version id: adding a field later keeps previously serialized instances readable, with
	 * the new field left at its default.
	 */
	private static final long serialVersionUID = -2035034970727397285L;

	public String channelId;
	
	public String channelType;
	
	public String classId;
	
	/**
	 * The only int field; reads 0 when unset, while the String fields read null.
	 */
	public int id;
	
	public String m3u8;
	
	/**
	 * Start time kept as text.
	 */
	public String startTime;
	
	public String title;
	
	public String videoId;
	
	public String zhChannel;

	public String getChannelId() {
		return channelId;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getClassId() {
		return classId;
	}

	public int getId() {
		return id;
	}

	public String getM3u8() {
		return m3u8;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getZhChannel() {
		return zhChannel;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setM3u8(String m3u8) {
		this.m3u8 = m3u8;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setZhChannel(String zhChannel) {
		this.zhChannel = zhChannel;
	}
}
