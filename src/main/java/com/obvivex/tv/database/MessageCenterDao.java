/*
 * Stores pushed messages in the messageCenter table and reads them back as XmppJsonInfo objects.
 * insertData treats the message text as the key. If that message is already present, its row is
 * overwritten with the new fields and a fresh timestamp; otherwise a row is added. One shared
 * instance opens a writable connection in its constructor and keeps it until closeDB, and no
 * method here reopens it.
 */
package com.obvivex.tv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.tv.common.utils.Constants;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.XmppJsonInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageCenterDao {
	
    private static final String TAG = MessageCenterDao.class.getSimpleName();

    /* 数据表名 */  
    public static final String TABLE_NAME = "messageCenter"; 
    /* 字段名 */
    public static final String COLUMN_CLASS_ID = "classId"; 
    public static final String COLUMN_MEDIA_TYPE = "mediaType";
    public static final String COLUMN_MEDIA_URL = "mediaUri";
    public static final String COLUMN_MESSAGE = "message";
    public static final String COLUMN_MSG_TYPE = "msgType";
    public static final String COLUMN_VIDEO_ID = "videoId";
    public static final String COLUMN_VIDEO_TITLE = "videoTitle";
    public static final String COLUMN_CREATED_TIME = "createTime";
    
    /**
     * getIntance publishes this through double-checked locking, so volatile is what lets other
     * threads see a fully built object.
     */
    private static volatile MessageCenterDao instance;
	
	private ObviVexDbHelper dbHelper;
	
	private SQLiteDatabase database;
	
	/**
	 * 创建MessageCenterDao对象
	 * @param context
	 */
	private MessageCenterDao(Context context){
		Logger2.debug(TAG, "MessageCenterDBUtil()");
		dbHelper = new ObviVexDbHelper(context);
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * 以单例模式获取MessageCenterDao对象
	 * @param context
	 * @return 返回MessageCenterDao单例对象
	 */
	public static MessageCenterDao getIntance(Context context){
		if(instance == null){
			synchronized(MessageCenterDao.class){
				if(instance == null){
					instance = new MessageCenterDao(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * 关闭MessageCenterDao对象打开的数据库
	 */
	public void closeDB(){
		// Nothing here reopens the connection, and getIntance keeps returning this same instance
		// afterwards.
		database.close();
	}
	
	/**
	 * 插入数据
	 * @param xmppInfo Xmpp信息对象
	 */
	public void insertData(XmppJsonInfo xmppInfo){
		Logger2.debug(TAG, "insertData()");
		database.beginTransaction();
		try{
			// sqlEscapeString wraps the message in single quotes and doubles any inner quotes, so
			// text like it's becomes 'it''s' and is compared as a literal.
			String whereCase = COLUMN_MESSAGE + "=" + DatabaseUtils.sqlEscapeString(xmppInfo.message);
			Cursor query = database.query(TABLE_NAME, new String[]{"_id"}, whereCase, null, null, null, null);
			if(query.getCount() == 0){
				// The positional values must follow the column order in ObviVexDbHelper's CREATE
				// TABLE. null lets _id autoincrement, then come classId through videoTitle, and
				// createTime goes in as epoch milliseconds.
				database.execSQL("INSERT INTO " + TABLE_NAME  + " VALUES(null, ?,?,?,?,?,?,?,?)",
	   			  	new Object[] {xmppInfo.classId, 
						      xmppInfo.mediaType, 
						      xmppInfo.mediaUri, 
						      xmppInfo.message,
						      xmppInfo.msgType, 
						      xmppInfo.videoId, 
						      xmppInfo.videoTitle,
						      System.currentTimeMillis()
						    } );
			}else {
				ContentValues values = new ContentValues();
				values.put(COLUMN_CLASS_ID, xmppInfo.classId);
				values.put(COLUMN_CREATED_TIME, System.currentTimeMillis());
				values.put(COLUMN_MEDIA_TYPE, xmppInfo.mediaType);
				values.put(COLUMN_MEDIA_URL, xmppInfo.mediaUri);
				values.put(COLUMN_MESSAGE, xmppInfo.message);
				values.put(COLUMN_MSG_TYPE, xmppInfo.msgType);
				values.put(COLUMN_VIDEO_ID, xmppInfo.videoId);
				values.put(COLUMN_VIDEO_TITLE, xmppInfo.videoTitle);
				
				// If several rows share the message, only the first one the cursor returns is
				// updated.
				query.moveToFirst();
				database.update(TABLE_NAME, values, "_id = ?", new String[]{String.valueOf(query.getInt(query.getColumnIndex("_id")))});
			}
			query.close();
			database.setTransactionSuccessful();
		}catch (Exception e) {
			Logger2.debug(TAG, "insertData() - Exception : " + e.getMessage());
		}finally{
			database.endTransaction();
		}
	}
	
	/**
	 * 查询所有数据
	 * @return List<XmppJsonInfo>
	 */
	public List<XmppJsonInfo> queryData(){
		Logger2.debug(TAG, "queryData()");
		List<XmppJsonInfo> xmppInfos = new ArrayList<XmppJsonInfo>();
		
		// There is no selection or ORDER BY, so every row comes back in whatever order SQLite
		// returns it.
		Cursor query = database.query(TABLE_NAME, null, null, null, null, null, null);
		while(query.moveToNext()){
			XmppJsonInfo xmppInfo = new XmppJsonInfo();
			xmppInfo.classId = query.getString(query.getColumnIndex(COLUMN_CLASS_ID));
			// createTime is stored as milliseconds and turned into display text here.
			// XmppJsonInfo.createTime therefore holds a formatted string, not the stored number.
			xmppInfo.createTime = Constants.FORMAT_DATE_DETAIL.format(new Date(query.getLong(query.getColumnIndex(COLUMN_CREATED_TIME))));
			xmppInfo.mediaType = query.getString(query.getColumnIndex(COLUMN_MEDIA_TYPE));
			xmppInfo.mediaUri = query.getString(query.getColumnIndex(COLUMN_MEDIA_URL));
			xmppInfo.message = query.getString(query.getColumnIndex(COLUMN_MESSAGE));
			xmppInfo.msgType = query.getString(query.getColumnIndex(COLUMN_MSG_TYPE));
			xmppInfo.videoId = query.getString(query.getColumnIndex(COLUMN_VIDEO_ID));
			xmppInfo.videoTitle = query.getString(query.getColumnIndex(COLUMN_VIDEO_TITLE));
			xmppInfos.add(xmppInfo);
		}
		query.close();
		return xmppInfos;
	}
}
