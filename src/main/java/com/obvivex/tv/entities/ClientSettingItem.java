/*
 * Mutable holder of five strings (type, pic, download, visible and minute) that are read and
 * written only through getters and setters.
 */
package com.obvivex.tv.entities;

public class ClientSettingItem {
	/**
	 * The no-argument constructor leaves all five fields null until the setters fill them.
	 */
	public ClientSettingItem() {

	}

	/**
	 * Sets all five fields at once in parameter order and stores each value as given, without
	 * checking for null or format.
	 */
	public ClientSettingItem(String type, String pic, String download,
			String visible, String minute) {
		super();
		this.type = type;
		this.pic = pic;
		this.download = download;
		this.visible = visible;
		this.minute = minute;
	}

	private String type;
	private String pic;
	private String download;
	private String visible;
	private String minute;

	public String getDownload() {
		return download;
	}

	public String getMinute() {
		return minute;
	}

	public String getPic() {
		return pic;
	}

	public String getType() {
		return type;
	}

	public String getVisible() {
		return visible;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}

}
