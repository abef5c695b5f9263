/*
 * Names one channel category and its child channels; childList stays null until a list is
 * assigned.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelClassifyInfo implements Serializable{
	
	private static final long serialVersionUID = -965070597786321296L;
	public String type;
	public String chineseName;
	public ArrayList<ChannelClassifyEpgInfo.ChildChannel> childList;
}
