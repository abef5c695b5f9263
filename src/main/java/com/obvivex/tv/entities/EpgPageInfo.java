package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of guide results: paging counters kept as strings, a system time, and an EpgShow list
 * that starts empty.
 */
public class EpgPageInfo {
	public String list;
	public String totalrecords;
	public String totalPage;
	public String currentPage;
	public String pageSize;
	public String systemTime;
	public List<EpgShow> epgInfoList = new ArrayList<EpgShow>();
}
