/*
 * Called by RegisterUserTask from onPostExecute, which runs on the main thread.
 */
package com.obvivex.xmpp.listener;

import com.obvivex.xmpp.account.XmpInfo;

public interface Callback {

	/**
	 * 返回注册得到的帐号信息，失败时为 null
	 */
	public void back(XmpInfo result);
}
