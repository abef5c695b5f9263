/*
 * Keeps a view counter for each channel and turns stored channel lists into comma-separated id
 * strings. UpdateSort looks a channel up through the OnliveDao singleton and either inserts it
 * with a count of one or raises its count. getTopOnlive and getOnliveCollectChannel read full
 * lists from that DAO and cut them to a requested length, and the two ID methods join those lists.
 * Every method is static and the class keeps no state of its own.
 */
package com.obvivex.tv.database;

import android.content.Context;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.TvChannel;

import java.util.ArrayList;
import java.util.List;

public class ChannelHelper {
	private static final String TAG = ChannelHelper.class.getSimpleName();
	/**
	 * 更新频道计数，不存在时新增
	 * @param context
	 * @param passChannel
	 */
	public static void UpdateSort(Context context,ChildChannel passChannel,String channelType){
		if(passChannel!=null){
			// isAdd records which branch built the record, so the write below can choose between a
			// full insert and a count-only update.
			boolean  isAdd=false;
			OnliveDao dao=OnliveDao.getInstance(context);
			TvChannel channel=dao.queryOneInfo(passChannel.channelId);
			if(channel==null){
				channel=new TvChannel();
				isAdd=true;
				channel.setCount(1);
				channel.setTvId(passChannel.channelId);
				channel.setIcon(passChannel.icon);
				channel.setZhName(passChannel.zh_name);
				channel.setEnName(passChannel.en_name);
				channel.setTitle(passChannel.title);
				channel.setChannelType(channelType);
				// The stream URLs are joined with "|" and no trailing separator: ["a","b"] gives
				// "a|b", one entry gives just that entry, and an empty list gives "".
				StringBuffer m3u8=new StringBuffer();
				for(int i=0;i<passChannel.m3u8List.size();i++){
					m3u8.append(passChannel.m3u8List.get(i));
					if(i<passChannel.m3u8List.size()-1){
						m3u8.append("|");
					}
				}
				channel.setM3u8(m3u8.toString());
			}else{
				// For an existing row only the count changes, and updateCount is the write used,
				// so the stored icon, names and URLs stay as first saved.
				channel.setCount(channel.getCount()+1);
			}
			if(isAdd){
				dao.add(channel);
			}else{
				dao.updateCount(channel);
			}
		}
	}
	
	/**
	 * 取得topcount多的tvId列表
	 * @param number
	 * @param context
	 * @return
	 */
	public static String getChannelIDs(int number,  Context context) {
		List<TvChannel> passChannels=getTopOnlive(number,context);
		
		// Ids are joined by commas with none after the last, e.g. ids 5 and 9 give "5,9"; a null
		// or empty list gives "".
		StringBuffer sb=new StringBuffer();
		if(passChannels!=null){
			int size=passChannels.size();
			for(int i=0;i<size;i++){
				TvChannel channel=passChannels.get(i);
					if(i==size-1){
						sb.append(channel.getTvId());
					}else{
						sb.append(channel.getTvId()).append(",");
					}
			}
		}
		Logger2.debug(TAG, "getChannels : "+sb.toString());
		return sb.toString();
	}
	
	

	/**
	 * 取得收藏频道的tvId列表
	 * @param number
	 * @param context
	 * @return
	 */
	public static String getCollectChannelIDs(int number,  Context context) {
		List<TvChannel> passChannels=getOnliveCollectChannel(number,context);
		
		// Same joining as getChannelIDs, applied to the trimmed collect list.
		StringBuffer sb=new StringBuffer();
		if(passChannels!=null){
			int size=passChannels.size();
			for(int i=0;i<size;i++){
				TvChannel channel=passChannels.get(i);
					if(i==size-1){
						sb.append(channel.getTvId());
					}else{
						sb.append(channel.getTvId()).append(",");
					}
			}
		}
		Logger2.debug(TAG, "getChannels : "+sb.toString());
		return sb.toString();
	}
	/**
	 * 取得收藏的数据
	 * @param number
	 * @param context
	 * @return
	 */
	public static List<TvChannel> getOnliveCollectChannel(int number, Context context) {
		List<TvChannel> channels=new ArrayList<TvChannel>();
		OnliveDao dao=OnliveDao.getInstance(context);
		List<TvChannel> passChannels= dao.queryCollect();
		int size=passChannels.size();
		
		// -1 means no limit; any other value caps the result at min(number, size), so with 3 rows
		// number 5 yields 3 and number 2 yields the first 2, while 0 or any other negative yields
		// an empty list.
		int number2 = number == -1 ? size : number ;
		int resultSize = size >= number2 ? number2 : size ;
		for(int i=0;i<resultSize;i++){
			channels.add(passChannels.get(i));
		}
		return channels;
	}
	
	/**
	 * 获取排序表中记录前number个数据
	 * @param number
	 * @param context
	 * @return
	 */
	public static List<TvChannel> getTopOnlive(int number, Context context) {
		List<TvChannel> channels=new ArrayList<TvChannel>();
		OnliveDao dao=OnliveDao.getInstance(context);
		List<TvChannel> passChannels=dao.query();
		int size=passChannels.size();
		
		// Same trimming as the collect list: -1 takes every row, otherwise the first min(number,
		// size) rows in the order dao.query returns them.
		int number2 = number == -1 ? size : number ;
		int resultSize = size >= number2 ? number2 : size ;
		for(int i=0;i<resultSize;i++){
			channels.add(passChannels.get(i));
		}
		return channels;
	}

}
