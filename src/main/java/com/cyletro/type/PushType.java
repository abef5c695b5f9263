/*
 * Push kinds whose names fill the Type header and select handlers.
 */
package com.cyletro.type;

public enum PushType {
	MESSAGE, SYSTEM, LOGIN,LIVE,TRACK
}
