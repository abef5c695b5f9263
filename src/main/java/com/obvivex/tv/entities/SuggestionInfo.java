/*
 * Mutable holder of eleven string fields for one suggestion entry, set and read through plain
 * getters and setters with no validation.
 */
package com.obvivex.tv.entities;

public class SuggestionInfo{

	/**
	 * Every field starts null and stays null until its setter is called.
	 */
	private String type;
	private String contact;
	private String content;
	private String code;	
	private String userId;
	private String device;
	private String title;
	private String source;
	private String version;
	private String mark;
	private String link;
	
	public String getCode() {
		return code;
	}

	public String getContact() {
		return contact;
	}

	public String getContent() {
		return content;
	}

	public String getDevice() {
		return device;
	}


	public String getLink() {
		return link;
	}

	public String getMark() {
		return mark;
	}

	public String getSource() {
		return source;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Each setter stores the given string as is, so passing null clears that field.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}


	/**
	 * Builds a short text form from only type, contact and content. The other eight fields,
	 * including userId and device, are left out, so it is not a full dump of the object.
	 */
	@Override
	public String toString() {
		return "Suggestion[type:"+type+", contact+"+ contact+", content+"+content+"]";
	}
}
