/*
 * A serializable data holder for one remote result about a video. It carries titles, the episode,
 * names and bundle and class ids. It also holds the device and player ids, the video id, URL and
 * source, and message and send type strings. Every field is a free-form string with no checks, and
 * each is read and written only through its getter and setter.
 */
package com.obvivex.dlna.dmr.entity;

import java.io.Serializable;

public class RemoteResultInfo implements Serializable {

	private String videoEpisode;
	/**
	 * Kept apart from videoUrl; setting one never changes the other.
	 */
	private String url;
	private String title;// 影片标题
	private String subTitle;
	private String en_name;

	private String bundleType;// 打包类型
	private String classId;// 分类Id

	private String clientId;// 设备Id
	private String playerId;// 播放器唯一标识ID

	private String videoId;
	private String videoUrl;// 播放地址
	private String videoSource;// 视频源

	/**
	 * msgType and sendType are stored as given; no set of allowed values is enforced here.
	 */
	private String msgType;
	private String sendType;

	/**
	 * A fixed serial version, so serialized instances stay readable after changes the
	 * serialization rules treat as compatible.
	 */
	private static final long serialVersionUID = 1154654L;

	public String getBundleType() {
		return bundleType;
	}

	public String getClassId() {
		return classId;
	}

	public String getClientId() {
		return clientId;
	}

	public String getEn_name() {
		return en_name;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getSendType() {
		return sendType;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getVideoEpisode() {
		return videoEpisode;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getVideoSource() {
		return videoSource;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setBundleType(String bundleType) {
		this.bundleType = bundleType;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setEn_name(String en_name) {
		this.en_name = en_name;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVideoEpisode(String videoEpisode) {
		this.videoEpisode = videoEpisode;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setVideoSource(String videoSource) {
		this.videoSource = videoSource;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

}
