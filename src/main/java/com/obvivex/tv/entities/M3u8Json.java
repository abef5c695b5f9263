/*
 * Holds two strings, channel and class_name; getClass_name is a separate method from
 * Object.getClass and does not override it.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class M3u8Json implements Serializable {
	private String channel;
	private String class_name;

	public String getChannel() {
		return channel;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

}
