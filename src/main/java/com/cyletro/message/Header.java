package com.cyletro.message;

/**
 * One key/value header line of a Message2.
 */
public class Header {

	private String key;
	private String value;

	/**
	 * No-argument constructor leaves key and value null until the setters fill them.
	 */
	public Header() {
	}

	public Header(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
