/*
 * Opens a TCP socket to a host and port and exposes its input and output streams, which stay null
 * until start succeeds; close releases the socket and both streams.
 */
package com.cyletro.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SocketClient {

	private String host;
	private int port;
	private Socket socket;

	private InputStream inputStream;
	private OutputStream outputStream;


	public SocketClient(String host, int port) {
		this.host = host;
		this.port = port;
	}

	private void closeStreams(){
		if (inputStream != null){
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (outputStream != null){
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void close() {
		if (socket != null) {
			if (!socket.isClosed()) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Closing the socket already closes its streams, so these closes repeat that step; before
		// start all three fields are null and nothing happens.
		closeStreams();
	}

	public InputStream getIps() {
		return inputStream;
	}

	public OutputStream getOps() {
		return outputStream;
	}

	public int getPort() {
		return port;
	}

	public void setHost(String host){
		this.host = host;
	}

	public void setPort(int port){
		this.port = port;
	}

	public void start() throws IOException {
		// A null host or port 0 throws RuntimeException before connecting; other port values go
		// straight to the Socket constructor.
		if (host == null || port == 0) {
			throw new RuntimeException("host or ip is empty");
		}
		socket = new Socket(host, port);
		inputStream = socket.getInputStream();
		outputStream = socket.getOutputStream();
	}
}
