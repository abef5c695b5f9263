/*
 * Header keys, used through name(); the reader parses only Length.
 */
package com.cyletro.type;

public enum HeaderType {
	Type, 
	From, 
	Length, 
	Password, 
	To,Messageid,
	Status, Username,Time,Result
	 
}
