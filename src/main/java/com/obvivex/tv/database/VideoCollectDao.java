/*
 * Keeps the set of collected video ids in the VideoCollect table through a lazily built shared
 * instance. Each operation reopens the connection with ensureOpen and closes it in finally, so no
 * handle stays open between calls. addVideoCollectAll replaces the whole table in one transaction,
 * and isCollect counts the rows for an id using a query built once in the constructor.
 */
package com.obvivex.tv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Collected video ids; every method that uses or closes the shared connection holds this object's
 * monitor, so the connection is not closed under another caller.
 */
public class VideoCollectDao {
	public static final String TABLE_NAME = "VideoCollect";
	public static final String COLUMN_VIDEO_ID = "videoCollectId";
	private static VideoCollectDao instance;
	StringBuffer countSql = null;
	private Context context;
	private ObviVexDbHelper dbHelper;
	private SQLiteDatabase database;
    private VideoCollectDao(Context context){
    	this.context = context;
    	dbHelper = new ObviVexDbHelper(context);
		 database = dbHelper.getWritableDatabase();
		 countSql = new StringBuffer();
		 countSql.append("select count(*) from ")
				.append(TABLE_NAME)
				.append(" where ")
				.append(COLUMN_VIDEO_ID)
				.append("=?");
    }
    
    /**
     * 保证数据库打开
     */
    private void ensureOpen(){
       // Recreates the helper if it is null and reopens the handle when it is missing or was
       // closed by an earlier call.
       if (dbHelper==null) {
            dbHelper = new ObviVexDbHelper(context);
        }

        if (database==null) {
           database = dbHelper.getWritableDatabase();
        } else {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
        }
    }
    
    /**
     * 获取单例
     * @param context
     * @return
     */
	public static VideoCollectDao getIntance(Context context) {
		if (instance == null) {
			synchronized (VideoCollectDao.class) {
				if (instance == null) {
					instance = new VideoCollectDao(context);
				}
			}
		}
		return instance;
	}
	
    /**
     * 收藏一个视频
     * @param videoId
     */
    public void addVideoCollect(String videoId){
		synchronized (this) {
    		ensureOpen();
        	// A single insert inside a transaction; if execSQL throws, the exception is dropped
        	// and endTransaction rolls back, so nothing is stored and the caller is not told.
        	database.beginTransaction();
    		try {
    			 database.execSQL(
    	                 "INSERT INTO VideoCollect VALUES(null , ?)",
    	                 new Object[] {videoId}
    	         );
    			 database.setTransactionSuccessful();
    		} catch (Exception e) {
    		}finally{
    			database.endTransaction(); 
    			database.close();
    		}
		}
    }
    
    /**
     * 保存最新数据到数据库（先删除之前数据再批量添加最新的数据）
     * @param videoIdList
     */
    public void addVideoCollectAll(ArrayList<String> videoIdList){
		synchronized (this) {
    		ensureOpen();
        	// The delete and the inserts form one transaction: a failure part-way rolls back both
        	// and leaves the old collection, and an empty list commits an empty table.
        	database.beginTransaction();
    		try {
    			database.delete(TABLE_NAME, null, null);
    			for(String id:videoIdList){
    				database.execSQL(
           	                 "INSERT INTO VideoCollect VALUES(null , ?)",
        	                 new Object[] {id}
        	             );
    			}
    			database.setTransactionSuccessful();
    		} catch (Exception e) {
    		}finally{
    			database.endTransaction(); 
    			database.close();
    		}
		}
    }
    
    /**
     * 关闭数据库
     */
    public synchronized void closeDB() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
    
    /**
     * 关闭数据库操作对象
     */
    public synchronized void closeDBHelper(){
        if (dbHelper != null) {
            dbHelper.close();
            // Clearing instance makes the next getIntance build a fresh DAO and helper.
            instance=null;
        }
    }
    
    /**
     * 删除VideoCollect数据
     *
     */
    public synchronized void delVideoCollect(String videoCollectId,String deleteFlag){
    	ensureOpen();
		try {
			// The clear-all path needs both flag "1" and exactly that id; a null or empty flag
			// removes the rows for this id; any other flag leaves the table unchanged.
			if ("1".equals(deleteFlag)&&"M123".equals(videoCollectId)) {
				database.delete(TABLE_NAME, null, null);
			}else if("".equals(deleteFlag)||deleteFlag==null){
				database.delete(TABLE_NAME, COLUMN_VIDEO_ID+"=?", new String[]{videoCollectId});
			}
		} catch (Exception e) {
		}finally{
			database.close();
		}
    }
    
    /**
     * 是否已经收藏
     * @param videoId
     * @return
     */
    public synchronized boolean isCollect(String videoId) {
    	int count=0;
        Cursor c=null;
    	ensureOpen();
		try {
			c=database.rawQuery(countSql.toString(), new String[]{videoId});
			c.moveToFirst();
			count=c.getInt(0);
		} catch (Exception e) {
		}finally{
			c.close();
			database.close();
		}
        // Any matching row makes this true; a failed query leaves count at 0.
        return count>0?true:false;
    }
    
}
