package com.obvivex.tv.entities;

import java.io.Serializable;

/**
 * One live source: an m3u8 URI paired with its m3u8Json string.
 */
public class OnliveSource implements Serializable {

	private static final long serialVersionUID = 256494846846184941L;

	private String m3u8Json;

	private String m3u8Uri;

	public String getM3u8Json() {
		return m3u8Json;
	}

	public String getM3u8Uri() {
		return m3u8Uri;
	}

	public void setM3u8Json(String m3u8Json) {
		this.m3u8Json = m3u8Json;
	}

	public void setM3u8Uri(String m3u8Uri) {
		this.m3u8Uri = m3u8Uri;
	}

	/** The stream address: ChannelHelper and the saved last channel store a source in this form. */
	@Override
	public String toString() {
		return m3u8Uri;
	}

}
