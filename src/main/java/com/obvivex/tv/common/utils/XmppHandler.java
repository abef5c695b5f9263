/*
 * Drives the XMPP connection through delayed messages on the owner's handler. Message 4 polls
 * every second until the socket connects, then sends 5 to register the connection listener.
 * Message 3 polls login state: it calls login, moves on to 6, or forces a restart through 9 after
 * more than 100 polls. Message 6 confirms authentication and registers the ping, status and chat
 * listeners. Message 8 sends a ping, 9 resets state and reconnects, and MSG_NEW_MESSAGE hands the
 * last chat body to the parser.
 */
package com.obvivex.tv.common.utils;

import android.os.Handler;
import android.os.Message;

class XmppHandler extends Handler {

    final XmppConnectioned owner;

    XmppHandler(XmppConnectioned connectioned) {
        this.owner = connectioned;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                // Both null checks matter because DisconnectTask can set the connection to null.
                if (owner.connection == null || owner.handler == null) break;
                boolean isXmppConnect = owner.connection.isConnected();
                boolean isAuthenticated = owner.connection.isAuthenticated();
                Logger2.i(XmppConnectioned.TAG + "CONNECTION_LOGIN xmpp isconnect:" + isXmppConnect);
                Logger2.i(XmppConnectioned.TAG + "CONNECTION_LOGIN xmpp isAuthenticated:" + isAuthenticated);
                Logger2.i(XmppConnectioned.TAG + "CONNECTION_LOGIN xmpp respondCout:" + owner.respondCout);
                owner.handler.removeMessages(3);
                // respondCout counts one-second retries. Above 100, about 100 seconds of polling,
                // login is abandoned and a restart is scheduled in 20 seconds.
                if (owner.respondCout > 100) {
                    owner.isXmppConnect = false;
                    owner.handler.removeMessages(9);
                    owner.handler.sendEmptyMessageDelayed(9, 20000L);
                } else if (isXmppConnect && isAuthenticated == false) {
                    Logger2.i(XmppConnectioned.TAG + "注册连接回调成功：开始登陆");
                    owner.login();
                } else if (isXmppConnect && isAuthenticated == true) {
                    owner.handler.removeMessages(3);
                    owner.handler.removeMessages(6);
                    owner.handler.sendEmptyMessage(6);
                } else {
                    owner.respondCout++;
                    owner.handler.sendEmptyMessageDelayed(3, 1000);
                }
                break;
            case 4:
                if (owner.connection == null || owner.handler == null) break;
                boolean connect = owner.connection.isConnected();
                Logger2.i(XmppConnectioned.TAG + "CONNECTION xmpp isconnect:" + connect);
                owner.handler.removeMessages(4);
                if (connect) {
                    Logger2.i(XmppConnectioned.TAG + "连接成功：注册连接回调");
                    // isXmppConnect becomes true only here. Once true, ConnectThread skips
                    // reconnecting a live session.
                    owner.isXmppConnect = connect;
                    owner.handler.removeMessages(5);
                    owner.handler.sendEmptyMessage(5);
                } else {
                    owner.handler.sendEmptyMessageDelayed(4, 1000);
                }
                break;
            case 5:
                owner.addConnectionListener();
                break;
            case 6:
                if (owner.connection != null && owner.handler != null) {
                    boolean connected = owner.connection.isConnected();
                    boolean authenticated = owner.connection.isAuthenticated();
                    Logger2.i(XmppConnectioned.TAG + "XMPP_ISAUTHENTICATED xmpp isconnect:" + connected);
                    Logger2.i(XmppConnectioned.TAG + "XMPP_ISAUTHENTICATED xmpp isAuthenticated:" + authenticated);
                    if (connected && authenticated) {
                        Logger2.i(XmppConnectioned.TAG + "登陆成功：开始注册回调 接收消息");
                        // The listeners and status 1 are set up only after both checks pass.
                        // respondCout is reset so a later login gets the full 100 polls.
                        owner.registerPongListener();
                        owner.changeStatus(1);
                        owner.addChatListener();
                        owner.respondCout = 0;
                        owner.handler.removeMessages(9);
                        owner.handler.removeMessages(4);
                        owner.handler.removeMessages(5);
                        owner.handler.removeMessages(3);
                        owner.handler.removeMessages(6);
                        if (owner.xmppConnectThread != null) {
                            owner.xmppConnectThread = null;
                        }
                    }
                }
                // These removals run even when the check fails, so a failed message 6 ends the
                // polling chain without retrying.
                owner.handler.removeMessages(4);
                owner.handler.removeMessages(5);
                owner.handler.removeMessages(3);
                owner.handler.removeMessages(6);
                break;
            case 7:
                owner.registerPongListener();
                break;
            case 8:
                owner.handler.removeMessages(8);
                owner.sendServerPing();
                break;
            case 9:
                // Clearing mPingID makes PingPacketListener ignore any late reply to the abandoned
                // ping.
                owner.mPingID = null;
                owner.isXmppConnect = false;
                owner.handler.removeMessages(9);
                // Cancels the next ping so no ping runs while the connection is being rebuilt.
                owner.handler.removeMessages(8);
                owner.startconnetion();
                break;
            case XmppConnectioned.MSG_NEW_MESSAGE:
                try {
                    Logger2.d(XmppConnectioned.TAG, "===json:" + owner.json);
                    // Parsing needs all four values; if any is missing the body is dropped. Parser
                    // exceptions are caught so a bad body cannot break message handling.
                    if (owner.json != null && owner.mActivity != null && owner.weiXinMsg != null && owner.parseXmpp != null)
                        owner.parseXmpp.parseJsonData(owner.json, owner.mActivity.getApplicationContext(), owner.weiXinMsg, new DeviceBindCallback(owner));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
