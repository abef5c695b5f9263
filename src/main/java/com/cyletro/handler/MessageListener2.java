/*
 * Declares one abstract callback that receives a Message2.
 */
package com.cyletro.handler;

import com.cyletro.message.Message2;

public abstract class MessageListener2 {

	public abstract void receiveMessage(Message2 message2);

}
