/*
 * Plain data holder for one TV channel, with an epgList that starts empty so callers can append to
 * it without a null check.
 */
package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

public class Channel {
	public String channelId;
	public String type;
	public String city;
	public String icon;
	public String zh_name;
	public String en_name;
	public String epgs;
	public List<ChannelEpgItem> epgList = new ArrayList<ChannelEpgItem>();
}
