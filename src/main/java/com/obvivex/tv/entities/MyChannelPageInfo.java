/*
 * Holds paging values as strings and a channelList of Channel records that starts as an empty
 * list.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyChannelPageInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String currentPage;
	public String list;
	public String pageSize;
	public String systemTime;
	public String totalPage;
	public String totalrecords;
	public List<Channel> channelList = new ArrayList<Channel>();
}
