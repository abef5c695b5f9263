/*
 * Encodes a Message2 into the frame format MessageReader parses and writes it to the socket
 * stream. A frame is one key:value line per header, a Length line with the body size, a blank
 * line, the body, then the 45,13,10,45 terminator.
 */
package com.cyletro.connection;

import com.cyletro.message.Header;
import com.cyletro.message.Message2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MessageWriter {
	private OutputStream output;

	public MessageWriter(OutputStream outputStream) {
		this.output = outputStream;
	}

	private byte[] encodeMessage(Message2 msg) throws IOException {
		if(msg.getBody()==null){
				msg.setBody(new byte[0]);
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Header[] headers = msg.getHeaders();
		for (Header header : headers) {
			outputStream.write((header.getKey()+":"+header.getValue()+"\r\n").getBytes());
		}
		// Written after the message's own headers; the reader keeps the last Length it sees, so
		// this value wins over any copied one.
		outputStream.write(("Length:"+msg.getBody().length+"\r\n").getBytes());
		outputStream.write(("\r\n").getBytes());
		if(msg.getBody().length>0){
			outputStream.write(msg.getBody());
		}
		outputStream.write(new byte[]{45,13,10,45});
		return outputStream.toByteArray();
	}

	public boolean sendMessage(Message2 msg) {
		if (output != null) {
			try {
				output.write(encodeMessage(msg));
				output.flush();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
