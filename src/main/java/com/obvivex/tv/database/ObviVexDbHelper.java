/*
 * Defines the app's SQLite schema in the file ObviVexTV_Database and how it is rebuilt when the
 * version changes. Each DAO creates its own helper with this name and version. SQLiteOpenHelper
 * calls onCreate when the database is first created and onUpgrade when the stored version is below
 * databaseVersion. An upgrade discards data rather than migrating it.
 */
package com.obvivex.tv.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvivex.tv.common.utils.Logger2;

public class ObviVexDbHelper extends SQLiteOpenHelper{
    private static final String TAG = ObviVexDbHelper.class.getSimpleName();
	/**
	 * Raising this number makes the next getWritableDatabase call run onUpgrade, which drops and
	 * recreates the tables below.
	 */
	private static int databaseVersion = 23;
	public static final String DATABASE = "ObviVexTV_Database";

	
	public ObviVexDbHelper (Context context) {
		super (context, DATABASE, null, databaseVersion);
	}

	@Override
	public void onCreate (SQLiteDatabase db) {
		// Every table uses IF NOT EXISTS, so onCreate can run again from onUpgrade without failing
		// on a table that survived the drops.
		db.execSQL("CREATE TABLE IF NOT EXISTS onlive(_id INTEGER PRIMARY KEY AUTOINCREMENT, tvId VARCHAR, count INTEGER ,zhName VARCHAR,enName VARCHAR,icon VARCHAR,title VARCHAR,m3u8 VARCHAR,channelType VARCHAR)");
	    
		db.execSQL("CREATE TABLE IF NOT EXISTS searchHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT, word VARCHAR, input_type INTEGER, column_type VARCHAR, created_time INTEGER)");
		 
		db.execSQL("CREATE TABLE IF NOT EXISTS collectchannel(_id INTEGER PRIMARY KEY AUTOINCREMENT,channelId VARCHAR , zhName VARCHAR,enName VARCHAR,city VARCHAR, icon VARCHAR, title VARCHAR,m3u8 VARCHAR,channelType VARCHAR)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS weixininfo(_id INTEGER PRIMARY KEY AUTOINCREMENT, userId VARCHAR, userName VARCHAR,userIcon VARCHAR,closeOpen VARCHAR,time NUMBER)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS weixinmedia(_id INTEGER PRIMARY KEY AUTOINCREMENT, userId VARCHAR, imageUri VARCHAR,time NUMBER)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS playeronliveinfo(_id INTEGER PRIMARY KEY AUTOINCREMENT,play_en_name VARCHAR , play_position VARCHAR)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS appointment(_id INTEGER PRIMARY KEY AUTOINCREMENT,start_time VARCHAR, title VARCHAR, zhchannel VARCHAR, m3u8 VARCHAR, videoid VARCHAR, channelType VARCHAR,channelId VARCHAR,classId VARCHAR)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS advertdevice(_id INTEGER PRIMARY KEY AUTOINCREMENT,phone_device VARCHAR)");
		
		// MessageCenterDao's positional INSERT relies on this column order: _id, then classId
		// through videoTitle, then createTime.
		db.execSQL("CREATE TABLE IF NOT EXISTS messageCenter(_id INTEGER PRIMARY KEY AUTOINCREMENT, classId VARCHAR, mediaType VARCHAR, mediaUri VARCHAR, message VARCHAR, msgType VARCHAR, videoId VARCHAR, videoTitle VARCHAR, createTime INTEGER)");
	     
		// This is built from MVCollectDao's constants, so that DAO's queries and this table use
		// the same names. Its positional INSERT supplies exactly _id and collectId.
		db.execSQL(new StringBuffer().append("CREATE TABLE IF NOT EXISTS ")
		.append(MVCollectDao.TABLE_NAME)
		.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,")
		.append(MVCollectDao.COLUMN_MV_ID)
		.append(" VARCHAR NOT\u3000NULL)").toString());				
		
		db.execSQL(new StringBuffer().append("CREATE TABLE IF NOT EXISTS ")
		.append("VideoCollect")
		.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,")
		.append("videoCollectId")
		.append(" VARCHAR NOT\u3000NULL)").toString());	

		db.execSQL("CREATE TABLE IF NOT EXISTS MyRecomend(_id integer primary key autoincrement,videoId varchar(20))");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS PlayHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT, videoId VARCHAR, classId VARCHAR, title VARCHAR, source VARCHAR, subTitle VARCHAR, breakPoint VARCHAR)");
		
		Logger2.debug(TAG, "onCreate()");
	}
	
	@Override
	public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each listed table is dropped with all its rows. advertdevice is not in the list, so its
		// rows persist, and the IF NOT EXISTS in onCreate leaves that table in place.
		db.execSQL("DROP TABLE IF EXISTS onlive");
		db.execSQL("DROP TABLE IF EXISTS searchHistory");
		db.execSQL("DROP TABLE IF EXISTS weixininfo");
		db.execSQL("DROP TABLE IF EXISTS weixinmedia");
		db.execSQL("DROP TABLE IF EXISTS playeronliveinfo");
		db.execSQL("DROP TABLE IF EXISTS collectchannel");
		db.execSQL("DROP TABLE IF EXISTS appointment");
		db.execSQL("DROP TABLE IF EXISTS messageCenter");
		db.execSQL("DROP TABLE IF EXISTS " + MVCollectDao.TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS VideoCollect");
		db.execSQL("DROP TABLE IF EXISTS PlayHistory");
		db.execSQL("DROP TABLE IF EXISTS MyRecomend");
		// Recreates the dropped tables empty. oldVersion and newVersion are never read, so every
		// upgrade path gives the same result.
		onCreate (db);
		Logger2.debug(TAG, "onUpgrade()");
	}
}
