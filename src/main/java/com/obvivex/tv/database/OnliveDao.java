/*
 * Manages several tables in the local SQLite database through one shared instance. They are the
 * onlive channel table ranked by a count column, the collectchannel table and the playeronliveinfo
 * table of play positions keyed by English channel name. Channel rows map to and from TvChannel or
 * ChildChannel column by column, and play info comes back in a Bundle under the two key constants.
 * Most writes take the instance lock and a transaction whose exceptions are swallowed, so a failed
 * write leaves the table unchanged. Reads return capped lists, a single object, or null when
 * nothing matches.
 */
package com.obvivex.tv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.TvChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OnliveDao {

	/**
	 * Created lazily by getInstance and set back to null by closeDB.
	 */
	public static OnliveDao onliveManager;

	public static OnliveDao getInstance(Context context) {
		if (onliveManager == null) {
			onliveManager = new OnliveDao(context);
		}
		return onliveManager;
	}

	private ObviVexDbHelper dbHelper;

	private SQLiteDatabase database;
	/**
	 * Bundle keys under which getOnlivePlayInfo returns the English name and the saved position.
	 */
	public static final String BUNDLE_EN_NAME = "en_name";
	public static final String BUNDLE_PLAYPOSITION = "position";

	public OnliveDao(Context context) {
		dbHelper = new ObviVexDbHelper(context);
		database = dbHelper.getWritableDatabase();
	}

	public void add(TvChannel tvChannel) {
		synchronized (this) {
			database.beginTransaction();
			try {
				// Positional values after the NULL first column: tvId, count, zhName, enName,
				// icon, title, m3u8, channelType; query and queryOneInfo read the same columns
				// back by name.
				database.execSQL(
						"INSERT INTO onlive VALUES(NULL,?, ?, ?, ?, ?, ?, ?,?)",
						new Object[] { tvChannel.getTvId(),
								tvChannel.getCount(), tvChannel.getZhName(),
								tvChannel.getEnName(), tvChannel.getIcon(),
								tvChannel.getTitle(), tvChannel.getM3u8(),
								tvChannel.getChannelType() });
				database.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				database.endTransaction();
			}
		}
	}

	public void add(List<TvChannel> tvChannels) {
		synchronized (this) {
			// One transaction covers the whole list, so if any insert throws, none of the rows are
			// kept.
			database.beginTransaction();
			try {
				TvChannel tvChannel = null;
				for (Iterator<TvChannel> iterator = tvChannels.iterator(); iterator
						.hasNext();) {
					tvChannel = iterator.next();
					database.execSQL(
							"INSERT INTO onlive VALUES(NULL,?, ?, ?, ?, ?, ?, ?, ?)",
							new Object[] { tvChannel.getTvId(),
									tvChannel.getCount(), tvChannel.getZhName(),
									tvChannel.getEnName(), tvChannel.getIcon(),
									tvChannel.getTitle(), tvChannel.getM3u8(),
									tvChannel.getChannelType() });
				}
				database.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				database.endTransaction();
			}
		}
	}

	public void closeDB() {
		dbHelper.close();
		database.close();
		onliveManager = null;
	}

	/**
	 * Matches on count rather than id, so every onlive row with the same count as this channel is
	 * removed; it runs without the lock or a transaction.
	 */
	public void deleteOldPerson(TvChannel tvChannel) {
		database.delete("onlive",
				"count = ?",
				new String[] { String.valueOf(tvChannel.getCount()) });
	}
	public void deleteOnlvieCollectChannel(String channelId){
		synchronized (this) {
			if(database != null){
				database.beginTransaction();
				try {
					database.execSQL("DELETE FROM collectchannel WHERE channelId = ?",new Object[]{channelId});
					database.setTransactionSuccessful();
				} catch (Exception e) {
				}finally{
					database.endTransaction();
				}
			}
		}
	}
	
	/**
	 * True only when a collectchannel row for channelId exists and its zhName is non-null and
	 * non-empty; only the first matching row is read.
	 */
	public boolean getOnliveCollectChannel(String channelId){
		boolean flag = false;
		if (database != null) {
			Cursor mCursor = database.rawQuery("SELECT * FROM collectchannel WHERE channelId = ?",
					  new String[]{channelId});
			String zhName = null;
			while (mCursor.moveToNext()) {
				channelId = mCursor.getString(mCursor.getColumnIndex("channelId"));
				zhName = mCursor.getString(mCursor.getColumnIndex("zhName"));
				break;
			}
			mCursor.close();
			Logger2.info("==zhName:"+zhName);
			if(zhName != null && !"".equals(zhName)){
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * Returns null when there is no database or enName is null, an empty Bundle when no row
	 * matches, otherwise the first row's name and position as strings.
	 */
	public Bundle getOnlivePlayInfo(String enName){
		Bundle mBundle = null;
		if (database != null && enName != null) {
			Cursor mCursor = database.rawQuery("SELECT * FROM playeronliveinfo WHERE play_en_name = ?",
					  new String[]{enName});
			mBundle = new Bundle();
			while (mCursor.moveToNext()) {
				enName = mCursor.getString(mCursor.getColumnIndex("play_en_name"));
				String palyPosition = mCursor.getString(mCursor.getColumnIndex("play_position"));
				mBundle.putString(BUNDLE_EN_NAME, enName);
				mBundle.putString(BUNDLE_PLAYPOSITION, palyPosition);
				break;
			}
			mCursor.close();
		}
		return mBundle;
	}

	/**
	 * Reads onlive ordered by count descending and keeps the top 20: 35 rows give the first 20,
	 * and 12 rows give all 12. A capped result is a subList view of the full list.
	 */
	public List<TvChannel> query() {
		TvChannel tvChannel = null;
		ArrayList<TvChannel> ls = new ArrayList<TvChannel>();
		List<TvChannel> realLs = ls;
		Cursor mCursor = queryTheCursor();
		while (mCursor.moveToNext()) {
			tvChannel = new TvChannel();
			tvChannel.set_id(mCursor.getInt(mCursor
					.getColumnIndex("_id")));
			tvChannel.setTvId(mCursor.getString(mCursor
					.getColumnIndex("tvId")));
			tvChannel.setCount(mCursor.getInt(mCursor
					.getColumnIndex("count")));
			tvChannel.setZhName(mCursor.getString(mCursor
					.getColumnIndex("zhName")));
			tvChannel.setEnName(mCursor.getString(mCursor
					.getColumnIndex("enName")));
			tvChannel.setIcon(mCursor.getString(mCursor
					.getColumnIndex("icon")));
			tvChannel.setTitle(mCursor.getString(mCursor
					.getColumnIndex("title")));
			tvChannel.setM3u8(mCursor.getString(mCursor
					.getColumnIndex("m3u8")));
			tvChannel.setChannelType(mCursor.getString(mCursor
					.getColumnIndex("channelType")));
			ls.add(tvChannel);
		}
		mCursor.close();
		if (ls.size() >= 20) {
			realLs = ls.subList(0, 20);
		}
		return realLs;

	}
	
	/**
	 * Collected channels, newest first by _id, capped at 50 the same way query caps at 20; the
	 * stored channelId goes into the tvId field.
	 */
	public List<TvChannel> queryCollect() {
		TvChannel tvChannel = null;
		ArrayList<TvChannel> ls = new ArrayList<TvChannel>();
		List<TvChannel> realLs = ls;
		Cursor mCursor = queryCollectCursor();
		while (mCursor.moveToNext()) {
			tvChannel = new TvChannel();
			tvChannel.setTvId(mCursor.getString(mCursor
					.getColumnIndex("channelId")));
			tvChannel.setZhName(mCursor.getString(mCursor
					.getColumnIndex("zhName")));
			tvChannel.setEnName(mCursor.getString(mCursor
					.getColumnIndex("enName")));
			tvChannel.setCity(mCursor.getString(mCursor
					.getColumnIndex("city")));
			tvChannel.setChannelType(mCursor.getString(mCursor
					.getColumnIndex("channelType")));
			tvChannel.setIcon(mCursor.getString(mCursor
					.getColumnIndex("icon")));
			tvChannel.setTitle(mCursor.getString(mCursor
					.getColumnIndex("title")));
			tvChannel.setM3u8(mCursor.getString(mCursor
					.getColumnIndex("m3u8")));
			ls.add(tvChannel);
		}
		mCursor.close();
		if (ls.size() >= 50) {
			realLs = ls.subList(0, 50);
		}
		return realLs;
	}
	
	/**
	 * Returns an open cursor that the caller owns and must close, as queryCollect does.
	 */
	public Cursor queryCollectCursor(){
		return database.rawQuery("SELECT * FROM collectchannel order by _id desc",
			 	 null);
	}
	
	/**
	 * Returns an open cursor over onlive, highest count first; the caller must close it, as query
	 * does.
	 */
	public Cursor queryTheCursor() {
		return database.rawQuery("SELECT * FROM onlive order by count desc",
				null);
	}
	
	/**
	 * Returns the first onlive row with this tvId as a TvChannel, or null when none exists.
	 */
	public TvChannel queryOneInfo(String tvId){
		Cursor mCursor = database.rawQuery("SELECT * FROM onlive WHERE tvId = ?",
				 new String[]{tvId});
		TvChannel tvChannel = null;
		while (mCursor.moveToNext()) {
			tvChannel = new TvChannel();
			tvChannel.set_id(mCursor.getInt(mCursor
					.getColumnIndex("_id")));
			tvChannel.setTvId(mCursor.getString(mCursor
					.getColumnIndex("tvId")));
			tvChannel.setCount(mCursor.getInt(mCursor
					.getColumnIndex("count")));
			tvChannel.setZhName(mCursor.getString(mCursor
					.getColumnIndex("zhName")));
			tvChannel.setEnName(mCursor.getString(mCursor
					.getColumnIndex("enName")));
			tvChannel.setIcon(mCursor.getString(mCursor
					.getColumnIndex("icon")));
			tvChannel.setTitle(mCursor.getString(mCursor
					.getColumnIndex("title")));
			tvChannel.setM3u8(mCursor.getString(mCursor
					.getColumnIndex("m3u8")));
			tvChannel.setChannelType(mCursor.getString(mCursor
					.getColumnIndex("channelType")));
			break;
		}
		mCursor.close();
		return tvChannel;
	}

	public void saveOnliveCollectChannel(ChildChannel channelClassifyEpgInfo,String classId){
		synchronized (this) {
			if(database != null){
				database.beginTransaction();
				StringBuffer buffer = new StringBuffer();
				for(int i=0;i< channelClassifyEpgInfo.m3u8List.size();i++){
					buffer.append(channelClassifyEpgInfo.m3u8List.get(i));
					if(i < channelClassifyEpgInfo.m3u8List.size()-1){
						buffer.append("|");
					}
				}
				try {
					// Eight values after the NULL first column: channelId, zh_name, en_name, city,
					// icon, title, m3u8 and classId.
					database.execSQL("INSERT INTO collectchannel VALUES(NULL,?,?,?,?,?,?,?,?)"
							,new Object[]{channelClassifyEpgInfo.channelId,channelClassifyEpgInfo.zh_name,
							channelClassifyEpgInfo.en_name,channelClassifyEpgInfo.city,
							channelClassifyEpgInfo.icon,channelClassifyEpgInfo.title,
							channelClassifyEpgInfo.m3u8,classId});
					database.setTransactionSuccessful();
				} catch (Exception e) {
				}finally{
					database.endTransaction();
				}
			}
		}
	}
	
	/**
	 * Inserts a new row on every call, even when one already exists for enName;
	 * updateOnlvePlayInfo is the method that changes a stored position.
	 */
	public void saveOnlivePlayerInfo(String enName,String position){
		synchronized (this) {
			if(database != null){
				database.beginTransaction();
				try {
					database.execSQL("INSERT INTO playeronliveinfo VALUES(NULL,?, ?)"
							,new Object[]{enName,position});
					database.setTransactionSuccessful();
				} catch (Exception e) {
				}finally{
					database.endTransaction();
				}
			}
		}
	}

	/**
	 * Overwrites every column of each onlive row whose tvId matches with the values in tvChannel,
	 * not only count; nothing changes if the tvId is absent.
	 */
	public void updateCount(TvChannel tvChannel) {
		ContentValues values = new ContentValues();
		values.put("tvId", tvChannel.getTvId());
		values.put("count", tvChannel.getCount());
		values.put("zhName", tvChannel.getZhName());
		values.put("enName", tvChannel.getEnName());
		values.put("icon", tvChannel.getIcon());
		values.put("title", tvChannel.getTitle());
		values.put("m3u8", tvChannel.getM3u8());
		values.put("channelType", tvChannel.getChannelType());
		database.update("onlive", values,
				"tvId = ?",
				new String[] { tvChannel.getTvId() });
	}
	/**
	 * Sets play_position on every row with this English name; if no row was saved for that name,
	 * nothing changes.
	 */
	public void updateOnlvePlayInfo(String enName,String position) {
		synchronized (this) {
			if(database != null){
				database.beginTransaction();
				try {
					database.execSQL("UPDATE  playeronliveinfo set play_position=? where play_en_name=?"
							,new Object[]{position,enName});
					database.setTransactionSuccessful();
				} catch (Exception e) {
				}finally{
					database.endTransaction();
				}
			}
		}
	}

}
