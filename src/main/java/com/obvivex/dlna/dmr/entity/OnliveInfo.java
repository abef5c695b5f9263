/*
 * A serializable data holder for one live channel. It keeps the channel's id, type, Chinese and
 * English names, icon, stream URL and EPG text, plus header image links and a date-time string. It
 * also holds several lists: alternate URLs, EPG titles with matching times, and letvUrls with
 * curOnliveUrlPosition as the index of the URL now playing. The class does no parsing or
 * validation. Callers fill it through setters and read it back through getters.
 */
package com.obvivex.dlna.dmr.entity;

import java.io.Serializable;
import java.util.List;

public class OnliveInfo implements Serializable{

	private String mEpgList;
	private String mType;
	private String mUrl;
	private String mEnName;
	private String mZhName;
	private String mId;
	private String mIcon;
	
	private String mHeadIconUrl;
	private String mHeadUrl;
	private String mDateTime;
	
	
	/**
	 * A plain int that defaults to 0 until set; nothing here limits its range.
	 */
	private int mOnliveSource;
	private String mFlashUrl;
	
	/**
	 * Every list setter stores the caller's reference as is, and every getter hands back that same
	 * object, so changes made to it elsewhere show up here.
	 */
	private List<String> mUrls;
	
	//所属频道
	private String mFlashChannel;
	//epg节目名
	private List<String> mEpgTitles;
	//epg时间
	private List<String> mEpgTimes;
	/**
	 * 获取到的乐视的清晰度设置，最终支持的两个清晰度的url以及当前播放的url下标
	 */
		
	private List<String> letvUrls;
	/**
	 * Index meant for letvUrls; it is never checked against that list's size, so readers must
	 * bounds-check before using it.
	 */
	private int curOnliveUrlPosition;


	public int getCurOnliveUrlPosition() {
		return curOnliveUrlPosition;
	}


	public void setCurOnliveUrlPosition(int curOnliveUrlPosition) {
		this.curOnliveUrlPosition = curOnliveUrlPosition;
	}


	public String getEnName() {
		return mEnName;
	}

	public String getEpgList() {
		return mEpgList;
	}

	public String getHeadIconUrl() {
		return mHeadIconUrl;
	}
	
	public String getHeadUrl() {
		return mHeadUrl;
	}

	public String getIcon() {
		return mIcon;
	}

	public String getId() {
		return mId;
	}

	public List<String> getLetvUrls() {
		return letvUrls;
	}

	public String getType() {
		return mType;
	}

	public String getUrl() {
		return mUrl;
	}

	public String getZhName() {
		return mZhName;
	}

	public String getmDateTime() {
		return mDateTime;
	}

	public List<String> getmEpgTimes() {
		return mEpgTimes;
	}
	
	public List<String> getmEpgTitles() {
		return mEpgTitles;
	}

	public String getmFlashChannel() {
		return mFlashChannel;
	}

	public String getmFlashUrl() {
		return mFlashUrl;
	}

	public int getmOnliveSource() {
		return mOnliveSource;
	}

	public List<String> getmUrls() {
		return mUrls;
	}

	public void setEnName(String mEnName) {
		this.mEnName = mEnName;
	}

	public void setEpgList(String mEpgList) {
		this.mEpgList = mEpgList;
	}

	public void setHeadIconUrl(String mHeadIconUrl) {
		this.mHeadIconUrl = mHeadIconUrl;
	}
	
	public void setHeadUrl(String mHeadUrl) {
		this.mHeadUrl = mHeadUrl;
	}

	/**
	 * The icon value is kept in mIcon; toString prints it under the label mLinkUrl.
	 */
	public void setIcon(String iconUrl) {
		this.mIcon = iconUrl;
	}

	public void setId(String mId) {
		this.mId = mId;
	}

	public void setLetvUrls(List<String> letvUrls) {
		this.letvUrls = letvUrls;
	}
	
	public void setType(String mType) {
		this.mType = mType;
	}

	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	public void setZhName(String mZhName) {
		this.mZhName = mZhName;
	}

	public void setmDateTime(String mDateTime) {
		this.mDateTime = mDateTime;
	}
	
	public void setmEpgTimes(List<String> mEpgTimes) {
		this.mEpgTimes = mEpgTimes;
	}
	
	public void setmEpgTitles(List<String> mEpgTitles) {
		this.mEpgTitles = mEpgTitles;
	}

	public void setmFlashChannel(String mFlashChannel) {
		this.mFlashChannel = mFlashChannel;
	}

	public void setmFlashUrl(String mFlashUrl) {
		this.mFlashUrl = mFlashUrl;
	}

	public void setmOnliveSource(int mOnliveSource) {
		this.mOnliveSource = mOnliveSource;
	}

	public void setmUrls(List<String> mUrls) {
		this.mUrls = mUrls;
	}

	@Override
	public String toString() {
		// Prints only the id, names, URL, EPG list, type and icon; the URL lists, EPG titles and
		// times, and playback index are left out.
		return "OnliveInfo [mId=" + mId + ", mZhName=" + mZhName + ", mEnName="
				+ mEnName + ", mUrl=" + mUrl + ", mEpgList=" + mEpgList
				+ ", mType=" + mType + ", mLinkUrl=" + mIcon + "]";
	}
	
	

}
