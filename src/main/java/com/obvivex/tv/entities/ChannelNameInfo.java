package com.obvivex.tv.entities;

/**
 * 说明: 频道名称 channelName: 例如 CCTV-2 
*/
public class ChannelNameInfo {
	/**
	 * Single-field holder for a channel's Chinese name.
	 */
	public String zh_name; //频道中文名称 例如 CCTV-2
}
