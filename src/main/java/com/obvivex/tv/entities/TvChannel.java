package com.obvivex.tv.entities;

/**
 * Mutable channel record (numeric id, an m3u8 string, title, names in two languages, icon, a
 * count, channel type, tv id and city), reached only through getters and setters.
 */
public class TvChannel {
	private int id;
	private String m3u8;
	private String title;
	private String zhName;
	private String enName;
	private String icon;
	/**
	 * Plain int with no bounds; setCount stores whatever it is given.
	 */
	private int count;
	private String channelType;
	private String tvId;
	private String city;

	/**
	 * The id accessors are named get_id and set_id rather than getId and setId, so code looking
	 * for the usual JavaBeans names will not find this property.
	 */
	public int get_id() {
		return id;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getCity() {
		return city;
	}

	public int getCount() {
		return count;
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

	public String getTvId() {
		return tvId;
	}

	public String getZhName() {
		return zhName;
	}

	public void set_id(int _id) {
		this.id = _id;
	}

	public void setChannelType(String channel_type) {
		this.channelType = channel_type;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setEnName(String en_name) {
		this.enName = en_name;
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

	public void setTvId(String tv_id) {
		this.tvId = tv_id;
	}

	public void setZhName(String zh_name) {
		this.zhName = zh_name;
	}
}
