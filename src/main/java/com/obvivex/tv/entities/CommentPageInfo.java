/*
 * Holds paging values, all as strings, and a list of Comment records that starts empty rather than
 * null.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentPageInfo implements Serializable{

	private static final long serialVersionUID = -2035034970727397224L;

	public String currentPage;
	public String pageSize;
	public String list;
	public String systemTime;
	public String totalPage;
	public String totalrecords;
	
	public List<Comment> commentList = new ArrayList<Comment>();
	
}
