/*
 * Names a news section in two name fields and holds its NewsVideoInfo items in a list that starts
 * empty.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsNavigation implements Serializable{
	
	private static final long serialVersionUID = -8502798026961203508L;
	
	public String imageLink;
	public String name_zh;
	public String name;
	public String news;
	public List<NewsVideoInfo> newsInfo = new ArrayList<NewsVideoInfo>();
}
