package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel names, a system time and an interval, plus a list of OnlineEpgInfo entries that starts
 * empty rather than null.
 */
public class CurrentChannelEpg {
	
	public String englishName;
	public String chaneseName;
	public String systemTime;
	public String intervalTime;
	public List<OnlineEpgPageInfo.OnlineEpgInfo> epgList = new ArrayList<OnlineEpgPageInfo.OnlineEpgInfo>();
}
