/*
 * Holds five public account strings: username, MAC, password, uid and url.
 */
package com.obvivex.tv.entities;

/**
 * 说明: xmpp的服务器地址，用户名，密码对象
 */
public class XmppAccountInfo {
	public String username;
	public String MAC;
	public String password;
	public String uid;
	public String url;

	/**
	 * Prints all five fields under the label XmpInfo.
	 */
	@Override
	public String toString() {
		return "XmpInfo [username=" + username + ", MAC=" + MAC + ", password="
				+ password + ", uid=" + uid + ", url=" + url + "]";
	}

}
