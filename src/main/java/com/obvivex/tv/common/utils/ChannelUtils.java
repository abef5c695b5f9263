/*
 * Maps channel type codes to short string keys, and finds a category's position in
 * ToolUtils.channelClassifyList.
 */
package com.obvivex.tv.common.utils;

public class ChannelUtils {

	public static final String MY_CHANNEL = "MYCHANNEL";
	
	/*----------------通用字母区分-------------------*/
	public static final String CHANNEL_LOCAL = "PLACE";
	public static final String CHANNEL_CENTRAL = "CCTV";
	public static final String CHANNEL_TV = "T";
	public static final String CHANNEL_NEWS = "N";
	public static final String CHANNEL_SPORT = "S";
	public static final String CHANNEL_HK = "GAT";
	public static final String CHANNEL_MOVIE = "M";
	public static final String CHANNEL_LETV = "LETV";
	public static final String CHANNEL_ARTS = "A";
	public static final String CHANNEL_CHILD = "C";
	public static final String CHANNEL_SATELLETE = "SATELLITE";
	
	/*
	 * 根据频道类型编号，取得频道类型字符串
	 */
	public static String getChannelTypeString(String channehlType) {
		// Only codes 28, 34 and 2000 map to a key; any other integer returns the empty string. A
		// null or non-numeric argument throws NumberFormatException from Integer.parseInt.
		String channelType = "";
		switch (Integer.parseInt(channehlType)) {
		case 28:
			channelType = CHANNEL_CENTRAL;//央视频道
			break;
		case 34:
			channelType = CHANNEL_SATELLETE;//卫视频道
			break;
		case 2000:
			channelType = CHANNEL_LETV;//乐视频道
			break;
		}
		return channelType;
	}
	
	/**
	 * 根据子类型，获取父类的位置信息，找不到时返回"2"
	 * @param type
	 * @return
	 */
	public static String getParentChannelPosition(String type) {

		// Returns the index, as a string, of the first entry whose type equals the argument. A
		// null type throws NullPointerException once the list has any entry.
		if (ToolUtils.channelClassifyList != null) {
			//查找position
			int size = ToolUtils.channelClassifyList.size();
			for (int i=0; i<size; i++) {
				if (type.equals(ToolUtils.channelClassifyList.get(i).type)) {
					return String.valueOf(i);
				}
			}
			return "2";
		} else {
			return "2";
		}
	}
}
