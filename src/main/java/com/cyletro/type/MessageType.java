/*
 * Lists two message content kinds, TXT and FILE, as enum constants.
 */
package com.cyletro.type;

public enum MessageType {
	TXT,FILE
}
