/*
 * Holds one page of topics: paging counters and the system time kept as strings, and the TopicInfo
 * list for that page.
 */
package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑界面对象
 */
public class TopicPageInfo {
	public String currentPage;
	public String pageSize;
	public String totalrecords;
	public String totalPage;
	public String list;
	public List<TopicInfo> topicList = new ArrayList<TopicInfo>();
	public String systemTime;
}
