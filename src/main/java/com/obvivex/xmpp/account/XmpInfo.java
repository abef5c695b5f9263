/*
 * Account details for the XMPP server, filled by JsonUtil from the JSON keys of the same names; a
 * missing key leaves its field null.
 */
package com.obvivex.xmpp.account;

/**
 * XMPP 服务器帐号信息
 */
public class XmpInfo {
	
	public String username;
	public String MAC;
	public String password;
	public String uid;
	public String url;  //连接XMPP服务器  IP
	
	@Override
	public String toString() {
		return "XmpInfo [username=" + username + ", MAC=" + MAC + ", password="
				+ password + ", uid=" + uid + ", url=" + url + "]";
	}

	
}
