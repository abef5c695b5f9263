/*
 * Status values that BaseConnection passes to connectInfo as a session starts, breaks, reconnects
 * and ends.
 */
package com.cyletro.type;

public enum  ConnInfoType{
	NETBREAK, RECONNECT, CONNSUCCESS, CONNFAIL,STARTCONN,
	CONNECTOVER,LOGINSUCCESS,STARTLOGIN,LOGOUT
}
