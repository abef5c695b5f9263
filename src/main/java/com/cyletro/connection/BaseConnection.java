/*
 * Owns one socket session at a time and keeps reconnecting it. connect loops: it opens a
 * SocketClient and reads frames through a MessageReader whose ReceiveDispatcher passes them to the
 * handlers list, while SendMsg writes through a MessageWriter. When reading ends, the reconnect
 * settings decide whether to sleep and loop or to report CONNECTOVER and throw, so connect never
 * returns normally. The closed flag, set by close, stops both the loop and SendMsg.
 */
package com.cyletro.connection;

import com.cyletro.socket.SocketClient;
import com.cyletro.push.MessageHandler;
import com.cyletro.message.Message2;
import com.cyletro.type.ConnInfoType;

import java.util.ArrayList;

/**
 * 基本连接,负责连接的创建，消息的读写，断线重连等基本功能
 */
public abstract class BaseConnection {

	private String host; 
	private int port;

	private SocketClient socket;

	private MessageReader receiver;
	private MessageWriter sender;
	/**
	 * In milliseconds. It only sizes the wait (keepLive + 40000, so 160000 ms by default) when
	 * reConnectTime is not 0 and is 1000 or less.
	 */
	private long keepLive = 2 * 60000;
	/**
	 * 0 ends the session after the first drop; a value over 1000 is the sleep in ms before
	 * reconnecting.
	 */
	private long reConnectTime = 0;

	private boolean closed = false; // 是否手动关闭连接
	ArrayList<MessageHandler> handlers = new ArrayList<MessageHandler>();
	/**
	 * Must be true for a positive reConnectTime to lead to a reconnect; close sets it back to
	 * false.
	 */
	private boolean retry=false;
	public BaseConnection(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * 发送消息
	 * 
	 * @return 是否发送成功
	 */
	public boolean SendMsg(Message2 msg) {
		// Returns false both after close and before the first connection has created a writer.
		if (!closed && sender != null)
			return sender.sendMessage(msg);
		else
			return false;
	}

	/**
	 * 创建连接，读取服务器数据
	 */

	synchronized void connect() throws Exception {
		while(!closed){
			connectInfo(ConnInfoType.STARTCONN);
			socket = new  SocketClient(host,port);
			try {
				socket.start();
				receiver = new MessageReader(socket.getIps(),
						new ReceiveDispatcher(this));
				connectInfo(ConnInfoType.CONNSUCCESS);
				// Created after CONNSUCCESS but before Receives, because Receives blocks until the
				// stream ends or fails; handlers that reply while messages arrive need sender to
				// be set.
				sender = new MessageWriter(socket.getOps());
				receiver.Receives();
			} catch (Exception despatcherException) {
				despatcherException.printStackTrace();
			}
			socket.close();
	
			// Example: with retry true and reConnectTime 5000, the code reports NETBREAK, tells
			// the handlers, sleeps 5 s, reports RECONNECT and loops. With retry false and 5000 it
			// ends here, without NETBREAK or netBreak calls.
			if (!retry && this.getReConnectTime()>0) {
				connectInfo(ConnInfoType.CONNECTOVER);
				throw new Exception();
			}
			if (this.getReConnectTime() != 0) {
				connectInfo(ConnInfoType.NETBREAK);
			}
			// Runs even when reConnectTime is 0, so handlers hear of the break before the final
			// CONNECTOVER.
			for (MessageHandler handler : handlers) {
				handler.netBreak();
			}
			if (this.getReConnectTime() == 0) {
				connectInfo(ConnInfoType.CONNECTOVER);
				throw new Exception();
			}
			try {
				if (this.getReConnectTime() > 1000) {
					Thread.sleep(this.getReConnectTime());
				} else {
					Thread.sleep(this.getKeeplive() + 40000);
				}
				connectInfo(ConnInfoType.RECONNECT);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Catches a close made during the sleep, so no further socket is opened.
			if (closed) {
				connectInfo(ConnInfoType.CONNECTOVER);
				throw new Exception();
			}
		}
		connectInfo(ConnInfoType.CONNECTOVER);
		throw new Exception();
	}

	/**
	 * 添加消息处理类
	 */
	public void addHeadler(MessageHandler handler) {
		this.handlers.add(handler);
	}

	/**
	 * 手动关闭连接
	 */
	public void close() {
		retry=false;
		setMclose(true);
		for (MessageHandler handler : handlers) {
			handler.close();
		}
		if (socket != null)
			socket.close();
	}

	/**
	 * 连接状态监听器
	 */
	public abstract void connectInfo(ConnInfoType status);

	/**
	 * @return the keeplive
	 */
	public long getKeeplive() {
		return keepLive;
	}

	/**
	 * @return the reConnectTime
	 */
	public long getReConnectTime() {
		return reConnectTime;
	}

	/**
	 * @return the retry
	 */
	public boolean isIsretry() {
		return retry;
	}

	/**
	 * @return the mclose
	 */
	public boolean isMclose() {
		return closed;
	}

	/**
	 * @param host
	 *            the host to set
	 */
	public void setHost(String host) {
		this.host = host;
	}
	
	/**
	 * 是否断线重连
	 */
	public void setIsretry(boolean isretry) {
		this.retry =isretry;
	}

	/**
	 * @param keeplive
	 *            the keeplive to set
	 */
	public void setKeeplive(long keeplive) {
		this.keepLive = keeplive;
	}

	/**
	 * @param mclose
	 *            the mclose to set
	 */
	public void setMclose(boolean mclose) {
		this.closed = mclose;
	}

	/**
	 * @param port
	 *            the port to set
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @param reConnectTime
	 *            the reConnectTime to set
	 */
	public void setReConnectTime(long reConnectTime) {
		this.reConnectTime = reConnectTime;
	}

}
