/*
 * Maintains a list of recommended video ids in the MyRecomend table behind a lazily built shared
 * instance. All data methods are synchronized on the instance, call ensureOpen first and close the
 * connection in finally, so each call works on a freshly opened handle. addAllRecomendData
 * replaces the whole table in one transaction, while addRecomendData, deleteRecomendData,
 * isRecomend and searchAllData work on single rows or read the table.
 */
package com.obvivex.tv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendDao{
	public static final String TABLE_NAME = "MyRecomend";
	private static volatile RecommendDao instance;
	private Context context;
	private ObviVexDbHelper dbHelper;
	private SQLiteDatabase database;
    public RecommendDao(Context context){
    	this.context = context;
    	this.dbHelper = new ObviVexDbHelper(context);
		this.database = this.dbHelper.getWritableDatabase();
    }
    
    /**
     * 保证数据库打开
     */
    private void ensureOpen(){
       // Recreates the helper if it is null and reopens the handle when it is missing or closed,
       // since every data method closes the database when it finishes.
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
	public static RecommendDao getIntance(Context context) {
		if (instance == null) {
			synchronized (MVCollectDao.class) {
				if (instance == null) {
					instance = new RecommendDao(context);
				}
			}
		}
		return instance;
	}
    
	/**
	 * 保存全部麦迷推荐
	 * @param vidoList
	 */
	public synchronized void addAllRecomendData(List<VideoBaseInfo> vidoList){
    	ensureOpen();
  		// The delete and the inserts share this transaction: if any step throws,
  		// setTransactionSuccessful is skipped and endTransaction rolls back, so the previous rows,
  		// including the ones just deleted, remain.
  		database.beginTransaction();
  		try {
  			//先清空麦迷表 再重新插入
  			database.delete(TABLE_NAME, null, null);
  			for (VideoBaseInfo contentInfo : vidoList) {
  				 String sql="insert into "+TABLE_NAME+" (videoId) values (?)";
  				 // The stored key is classId followed directly by videoId, e.g. classId "2" and
  				 // videoId "88" store "288".
  				 database.execSQL(sql, new Object[]{contentInfo.classId+contentInfo.videoId});
  			}
  			database.setTransactionSuccessful();
  		} catch (Exception e) {
  			e.printStackTrace();
  		}finally{
  			database.endTransaction(); 
  			database.close();
  		}
	}
	
    /**
     * 插入一条推荐
     * 
     * @param vidoIfo
     */
    public synchronized void addRecomendData(VideoBaseInfo vidoIfo){
    	ensureOpen();
    	database.beginTransaction();
    	try {
			String sql="insert into "+TABLE_NAME+" (videoId) values (?)";
			 // The bare videoId is stored here, with no classId in front.
			 database.execSQL(sql, new Object[]{vidoIfo.videoId}); 
			 database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			database.endTransaction(); 
			database.close();
		}
    }
    
    /**
     * 关闭数据库
     */
    public synchronized void closeDB() {
        if (database != null && database.isOpen()) {
        	// An unfinished transaction is ended before closing; because it was not marked
        	// successful, ending it rolls it back.
        	if (database.inTransaction()) {
        		database.endTransaction();
        	}
            database.close();
        }
    }
    
    /**
     * 关闭数据库操作对象
     */
    public synchronized void closeDBHelper(){
        if (dbHelper != null) {
            dbHelper.close();
            // Clearing instance lets the next getIntance build a fresh DAO and helper.
            instance=null;
        }
    }
    
    /**
     * 删除麦迷推荐，标记为"1"时全部删除
     *
     */
    public synchronized void deleteRecomendData(String videoId,String deleteAllFlag){
    	ensureOpen();
  		try {
  			// Flag "1" clears the table and ignores videoId; any other flag, null included,
  			// deletes only rows whose videoId equals the argument.
  			if("1".equals(deleteAllFlag)){
  				database.delete(TABLE_NAME, null, null);
  			}else{
  				database.delete(TABLE_NAME, "videoId=?", new String[]{videoId});
  			}
  		} catch (Exception e) {
  			e.printStackTrace();
  		}finally{
  			database.close();
  		}
    }
    
    /**
     * 是否在麦迷推荐列表
     * @param videoId
     * @return
     */
    public synchronized boolean isRecomend(String videoId) {
    	int count=0;
    	ensureOpen();
  		 Cursor c=null;
  		try {
  			// count takes the first column of the first matching row, so the result is true only
  			// when a row matches and that column reads as an integer above zero; no match leaves
  			// it at 0.
  			c=database.rawQuery("select  * from  "+TABLE_NAME+" where videoId = ? ", new String[]{videoId});
  	    	if(c.getCount()>0){
  	    		c.moveToFirst();
  	    		count=c.getInt(0);
  	    	}
  		} catch (Exception e) {
  			e.printStackTrace();
  		}finally{
  			c.close();
  			database.close();
  		}
        return count>0?true:false;
    }
    
    /**
     * 查询所有麦迷推荐数据库
     * @return
     */
    public synchronized List<VideoBaseInfo> searchAllData(){
    	List<VideoBaseInfo> videoList=null; 
    	ensureOpen();
    	Cursor c=null;
    	try {
    		c=database.rawQuery("select  * from  "+TABLE_NAME, null);
    		// Only videoId is filled on each returned item; an empty table yields an empty list.
    		videoList=new ArrayList<VideoBaseInfo>();
    		while(c.moveToNext()) {
    			VideoBaseInfo videoInfo=new VideoBaseInfo();
    			videoInfo.videoId=c.getString(c.getColumnIndex(("videoId")));
    			videoList.add(videoInfo);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}finally{
    		c.close();
    		database.close();
    	}
    	return videoList;
    }
}
