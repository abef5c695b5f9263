/*
 * Plain holder for a frame's headers and body bytes. getHeader returns the value of the first
 * header whose key matches exactly, or null when there are no headers or no match.
 */
package com.cyletro.message;

public class Message2 {

	private Header[] headers;
	private byte[] body;

	public byte[] getBody() {
		return body;
	}

	public String getHeader(String key) {
		if (headers != null && headers.length > 0) {
			for (Header header : headers) {
				if (header.getKey().equals(key)) {
					return header.getValue();
				}

			}
		}
		return null;

	}

	public Header[] getHeaders() {
		return headers;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	public void setHeaders(Header[] headers) {
		this.headers = headers;
	}

}
