package com.obvivex.tv.entities;

import java.util.ArrayList;

/**
 * 说明: 频道分类类别信息
*/
public class ChannelClassifyInfo2 {
	public String type;//电视 ,户外 等名称
	/**
	 * Channel names given as one string; childChannelList holds the structured entries.
	 */
	public String channels; //频道队列简介(频道名称合集) 例如 CCTV-1,CCTV-2 CCTV-4 CCTV-5 CCTV-6
	public String zh_name; // 中文名称
	public ArrayList<ChannelClassifyEpgInfo.ChildChannel> childChannelList = new ArrayList<ChannelClassifyEpgInfo.ChildChannel>();
}
