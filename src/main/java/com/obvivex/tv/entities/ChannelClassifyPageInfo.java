/*
 * Paging values as strings plus a category list that, having no initializer, is null until
 * assigned.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.List;

public class ChannelClassifyPageInfo implements Serializable{
	
	public String currentPage;
	public String list;
	public String pageSize;
	public String systemTime;
	public String totalPage;
	public String totalrecords;
	public List<ChannelClassifyInfo> channelClassifyList;
}
