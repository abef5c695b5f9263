/*
 * Turns the socket's byte stream into Message2 frames for a listener. readMessage collects 75-byte
 * reads until the buffer ends with the 45,13,10,45 terminator that MessageWriter appends.
 * parseMessages then splits that buffer, which may hold several frames, into headers and body and
 * hands each frame to the listener. Receives repeats this until the end of the stream or a parse
 * error throws, which ends the connection's read phase.
 */
package com.cyletro.connection;

import com.cyletro.message.Header;
import com.cyletro.message.Message2;
import com.cyletro.handler.MessageListener2;
import com.cyletro.type.HeaderType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class MessageReader {
	private InputStream input;
	private MessageListener2 listener;

	public MessageReader(InputStream inputStream, MessageListener2 listener) {
		input = inputStream;
		this.listener = listener;
	}

	private void parseMessages(byte... byteArray) {

		int messageBegin = 0;
		for (int i = 0; i < byteArray.length; i++) {
			// A terminator moves the start of the next frame just past it; the first frame in a
			// buffer starts at 0.
			if (byteArray.length > i + 3 && byteArray[i] == (byte) 45
					&& byteArray[i + 1] == (byte) 13
					&& byteArray[i + 2] == (byte) 10
					&& byteArray[i + 3] == (byte) 45) {
				i = i + 4;
				messageBegin = i;
			}
			// 13,10,13,10 is the header line's \r\n followed by the bare \r\n the writer adds; the
			// body begins 4 bytes later.
			if (byteArray.length > i + 3 && byteArray[i] == (byte) 13
					&& byteArray[i + 1] == (byte) 10
					&& byteArray[i + 2] == (byte) 13
					&& byteArray[i + 3] == (byte) 10) {
				int contentLength = 0;
				Message2 msg = new Message2();
				ArrayList<Header> headersList = new ArrayList<Header>();
				byte[] header = new byte[i - messageBegin];
				System.arraycopy(byteArray, messageBegin, header, 0,
						header.length);

				String[] headers = new String(header).split("\r\n");
				for (String headerString : headers) {
					if (headerString.length() > 0) {
						String[] strings = headerString.split(":");
						Header heade = new Header();
						heade.setKey(strings[0]);
						// Each Length line overwrites the one before, so the last wins; a
						// non-numeric value throws NumberFormatException.
						contentLength = strings[0].equals(HeaderType.Length
								.name()) ? Integer.parseInt(strings[1].trim())
								: contentLength;
						heade.setValue(strings[1]);
						headersList.add(heade);
					}
				}

				// Example: Length:5 with 9 bytes after the blank line (5 body bytes plus the
				// terminator) passes; Length:10 with those 9 bytes throws.
				if (contentLength < 0
						|| contentLength > byteArray.length - (i + 4)) {
					throw new IllegalArgumentException(
							"Invalid Length header: " + contentLength);
				}

				msg.setHeaders(headersList.toArray(new Header[0]));
				if (contentLength > 0) {
					byte[] body = new byte[contentLength];
					msg.setBody(body);
					System.arraycopy(byteArray, i + 4, body, 0, body.length);
				} else {
					msg.setBody(new byte[0]);
				}

				listener.receiveMessage(msg);
				// Steps over the body so its bytes are not scanned as headers; the loop then
				// reaches the terminator.
				i = i + contentLength;
			}

		}
	}

	private static final int BUFFER_SIZE = 75; // 每次读取的字节数

	public void Receives() throws Exception {
		while(true){
			readMessage();
		}
	}
	void readMessage() throws Exception {
		if (input != null) {

			byte[] bufferByteArray = new byte[BUFFER_SIZE];
			ByteArrayOutputStream messageBuffer = new ByteArrayOutputStream();
			int read = 0;
			while ((read = input.read(bufferByteArray)) != -1) {
				messageBuffer.write(bufferByteArray, 0, read);
				byte[] byteArray = messageBuffer.toByteArray();
				int length = byteArray.length;
				if (length >= 4
						&& byteArray[length-4] == (byte) 45
						&& byteArray[length -3] == (byte) 13
						&& byteArray[length-2] == (byte) 10
						&& byteArray[length-1] == (byte) 45) {
					parseMessages(messageBuffer.toByteArray());
					break;
				}
			}
			// End of stream becomes an exception, so Receives stops and connect's reconnect logic
			// runs.
			if (read == -1)
				throw new Exception();

		}
	}
}
