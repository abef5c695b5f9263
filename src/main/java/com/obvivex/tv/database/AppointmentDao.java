/*
 * Stores and reads program appointments in the local SQLite appointment table through one shared
 * instance that closeDb can discard. Inserts and deletes run under the instance lock inside a
 * transaction, and any exception is swallowed, so a failed write leaves the table unchanged. Reads
 * rebuild AppointmentEntity objects column by column with the newest row first, returned either as
 * a list or as a map keyed by channel name plus start time.
 */
package com.obvivex.tv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.tv.entities.AppointmentEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointmentDao {
	/**
	 * Shared instance, created lazily and reset to null by closeDb so the next getInstance opens a
	 * fresh connection.
	 */
	public static AppointmentDao appointManager;

	public static AppointmentDao getInstance(Context context) {
		if (appointManager == null) {
			appointManager = new AppointmentDao(context);
		}
		return appointManager;
	}

	private ObviVexDbHelper dbHelper;

	private SQLiteDatabase database;

	public AppointmentDao(Context context) {
		dbHelper = new ObviVexDbHelper(context);
		database = dbHelper.getWritableDatabase();
	}

	public void addAppointment(AppointmentEntity appoint) {
		synchronized (this) {
			database.beginTransaction();
			try {
				// Positional values after the NULL first column, in order: start time, title,
				// zhChannel, m3u8, video id, channel type, channel id, class id; the readers below
				// fetch them back by column name.
				database.execSQL("INSERT INTO appointment VALUES(NULL,?, ?, ?, ?, ?, ?,?,?)",
						new Object[] { appoint.getStartTime(),
								appoint.getTitle(), appoint.getZhChannel(),
								appoint.getM3u8(), appoint.getVideoId(),
								appoint.getChannelType(), appoint.getChannelId(), appoint.getClassId() });
				database.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				database.endTransaction();
			}
		}
	}

	/**
	 * Closes the cached database and clears the shared instance; callers must get a new instance
	 * through getInstance before using it again.
	 */
	public void closeDb() {
		dbHelper.close();
		database.close();
		appointManager = null;
	}

	/**
	 * Removes the row whose _id equals sId; an unknown id deletes nothing.
	 */
	public void deleteAppointment(int sId) {
		synchronized (this) {
			if (database != null) {
				database.beginTransaction();
				try {
					database.execSQL("DELETE FROM appointment WHERE _id = ?",
							new Object[] { sId });
					database.setTransactionSuccessful();
				} catch (Exception e) {

				} finally {
					database.endTransaction();
				}
			}
		}
	}

	/**
	 * Returns null when there is no database or reading throws, an empty list for an empty table,
	 * otherwise every row with the highest _id first.
	 */
	public List<AppointmentEntity> getAppointmentList() {
		AppointmentEntity appoint = null;
		List<AppointmentEntity> ls = null;
		try{
			if (database != null) {
				Cursor mCursor = database.rawQuery(
						"SELECT * FROM appointment order by _id desc", null);
				ls = new ArrayList<AppointmentEntity>();
				while (mCursor.moveToNext()) {
					appoint = new AppointmentEntity();
					appoint.setChannelType(mCursor.getString(mCursor
							.getColumnIndex("channelType")));
					appoint.setId(mCursor.getInt(mCursor
							.getColumnIndex("_id")));
					appoint.setM3u8(mCursor.getString(mCursor
							.getColumnIndex("m3u8")));
					appoint.setStartTime(mCursor.getString(mCursor
							.getColumnIndex("start_time")));
					appoint.setTitle(mCursor.getString(mCursor
							.getColumnIndex("title")));
					appoint.setVideoId(mCursor.getString(mCursor
							.getColumnIndex("videoid")));
					appoint.setZhChannel(mCursor.getString(mCursor
							.getColumnIndex("zhchannel")));
					appoint.setChannelId(mCursor.getString(mCursor
							.getColumnIndex("channelId")));
					appoint.setClassId(mCursor.getString(mCursor
							.getColumnIndex("classId")));
					ls.add(appoint);
				}
				mCursor.close();
			}
		}catch(Exception e){
			ls = null;
		}
		return ls;
	}

	/**
	 * Same rows as getAppointmentList, keyed by zhChannel followed by startTime, so channel A at
	 * 20:00 gives the key A20:00. Rows arrive from highest to lowest _id and put overwrites, so
	 * when two rows share a key the one with the lowest _id is kept.
	 */
	public Map<String, AppointmentEntity> getAppointmentMap() {
		AppointmentEntity appoint = null;
		Map<String,AppointmentEntity> ls = null;
		try{
			if (database != null) {
				Cursor mCursor = database.rawQuery(
						"SELECT * FROM appointment order by _id desc", null);
				ls = new HashMap<String, AppointmentEntity>();
				while (mCursor.moveToNext()) {
					appoint = new AppointmentEntity();
					appoint.setChannelType(mCursor.getString(mCursor
							.getColumnIndex("channelType")));
					appoint.setId(mCursor.getInt(mCursor
							.getColumnIndex("_id")));
					appoint.setM3u8(mCursor.getString(mCursor
							.getColumnIndex("m3u8")));
					appoint.setStartTime(mCursor.getString(mCursor
							.getColumnIndex("start_time")));
					appoint.setTitle(mCursor.getString(mCursor
							.getColumnIndex("title")));
					appoint.setVideoId(mCursor.getString(mCursor
							.getColumnIndex("videoid")));
					appoint.setZhChannel(mCursor.getString(mCursor
							.getColumnIndex("zhchannel")));
					appoint.setChannelId(mCursor.getString(mCursor
							.getColumnIndex("channelId")));
					appoint.setClassId(mCursor.getString(mCursor
							.getColumnIndex("classId")));
					ls.put(appoint.getZhChannel()+appoint.getStartTime(), appoint);
				}
				mCursor.close();
			}
		}catch(Exception e){
			ls = null;
		}
		return ls;
	}

	/**
	 * count(*) yields exactly one row, so moveToFirst succeeds and column 0 holds the number of
	 * appointments.
	 */
	public int getCount() {
		Cursor mCursor = database.rawQuery("select count(*) from appointment", null);
		mCursor.moveToFirst();
		return mCursor.getInt(0);
	}

}
