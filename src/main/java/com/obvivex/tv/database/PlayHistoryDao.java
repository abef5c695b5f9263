/*
 * Stores one play-history row per video id in the PlayHistory table through a lazily built
 * singleton. Each public operation first calls ensureOpen and closes the database in its finally
 * block, so the connection is opened and closed per call and the next call reopens it.
 * addOrUpdatePlayHistory combines isPlayHistory with either addPlayHistory or updatePlayHistory,
 * each of which opens and closes the connection in turn. Exceptions from SQL are caught and
 * dropped, so a failed write is not reported to the caller.
 */
package com.obvivex.tv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

public class PlayHistoryDao {
	public static final String TABLE_NAME = "PlayHistory";
	public static final String COLUMN_VIDEO_ID = "videoId";
	public static final String COLUMN_CLASS_ID = "classId";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_SOURCE = "source";
	public static final String COLUMN_SUB_TITLE = "subTitle";
	public static final String COLUMN_BREAK_POINT = "breakPoint";
	private static PlayHistoryDao instance;
	/**
	 * Count query built once in the constructor and reused by isPlayHistory, with the video id
	 * bound to its single placeholder.
	 */
	StringBuffer countSql = null;
	private Context context;
	private ObviVexDbHelper dbHelper;
	private SQLiteDatabase database;
    private PlayHistoryDao(Context context){
    	this.context = context;
    	this.dbHelper = new ObviVexDbHelper(context);
		this.database = this.dbHelper.getWritableDatabase();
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
       // Rebuilds the helper if it was left null, then reopens the handle when it is missing or
       // was closed by an earlier call's finally block; every operation depends on this because
       // each one closes the database when done.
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
	public static PlayHistoryDao getIntance(Context context) {
		// The first check skips the lock once the instance exists; the second, inside the lock,
		// stops two threads that both saw null from each building an instance.
		if (instance == null) {
			synchronized (PlayHistoryDao.class) {
				if (instance == null) {
					instance = new PlayHistoryDao(context);
				}
			}
		}
		return instance;
	}
	

    
    /**
     * 添加或更新一条播放记录
     * @param videoInfo
     */
    public void addOrUpdatePlayHistory(VideoBaseInfo videoInfo){
    	ensureOpen();
    	try {
			// isPlayHistory closes the connection before returning, so the add or update below
			// reopens it through its own ensureOpen, and this method's finally then closes it
			// again.
			if(isPlayHistory(videoInfo.videoId)){
				updatePlayHistory(videoInfo);
			}else{
				addPlayHistory(videoInfo);
			}
		} catch (Exception e) {
			System.out.println(e.getLocalizedMessage());
		}
		finally{
			database.close();
		}
    	
    }
    
    /**
     * 添加一条播放记录
     * @param videoInfo
     */
    public void addPlayHistory(VideoBaseInfo videoInfo){
		synchronized (this) {
			ensureOpen();
			try {
				StringBuffer sql = new StringBuffer();
				// The insert is positional: the leading null fills the first column, and the six
				// placeholders must follow the table's remaining column order, matched here as
				// videoId, classId, title, source, subTitle, breakPoint.
				sql.append("INSERT INTO ").append(TABLE_NAME)
						.append(" VALUES(null ,?,?,?,?,?,?)");
				Object[] object = new Object[] { videoInfo.videoId, videoInfo.classId,
						videoInfo.title,videoInfo.source,videoInfo.subTitle,  videoInfo.breakPoint
						};
				database.execSQL(sql.toString(), object);

			} catch (Exception e) {
			} finally {
				database.close();
			}
		}
    }
    
    /**
     * 关闭数据库
     */
    public void closeDB() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
    
    /**
     * 关闭数据库操作对象
     */
    public void closeDBHelper(){
        // Clearing instance makes the next getIntance build a new DAO with a new helper instead of
        // returning one whose helper is closed.
        if (dbHelper != null) {
            dbHelper.close();
            instance=null;
        }
    }
    
    /**
     * 删除播放记录
     *
     */
    public void delPlayHistory(String videoId){
	
        ensureOpen();
		try {
			// Removes every row with this video id; an unknown id deletes nothing, and the result
			// is not reported.
			database.delete(TABLE_NAME, COLUMN_VIDEO_ID+"=?", new String[]{videoId});
		} catch (Exception e) {
		}finally{
			database.close();
		}
    }
    
    /**
     * 是否已有播放记录
     * @param videoId
     * @return
     */
    public boolean isPlayHistory(String videoId) {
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
        // Any matching row makes this true; a failed query leaves count at 0 and so reports false.
        return count>0?true:false;
    }
    
    public VideoBaseInfo queryPlayHistory(String videoId) {
    	ensureOpen();
        StringBuffer sql = new StringBuffer();
        sql.append("select * from ").append(TABLE_NAME)
                .append(" where ").append(COLUMN_VIDEO_ID)
                .append("=?");
        Cursor  c = null;
        VideoBaseInfo info=null;
		try {
			 c = database.rawQuery(sql.toString(), new String[] { videoId });
			 // When no row matches, null is returned.
			 if (!c.moveToFirst()) return null;
			 info=new VideoBaseInfo();
			  // Columns are read by name, so the column order of select * does not matter, and
			  // only the first matching row is used.
			  info.videoId=(c.getString(c.getColumnIndex(COLUMN_VIDEO_ID)));
			  info.classId=(c.getString(c.getColumnIndex(COLUMN_CLASS_ID)));
			  info.title=(c.getString(c.getColumnIndex(COLUMN_TITLE)));
			  info.source=(c.getString(c.getColumnIndex(COLUMN_SOURCE)));
			  info.subTitle=(c.getString(c.getColumnIndex(COLUMN_SUB_TITLE)));
			  info.breakPoint=(c.getString(c.getColumnIndex(COLUMN_BREAK_POINT)));
		} catch (Exception e) {
		}finally{
			c.close();
			database.close();
		}
       
        return  info;
    }
    
    
    /**
    * 修改播放记录
    * @param videoInfo
    *
    */
   public void updatePlayHistory(VideoBaseInfo videoInfo){
		synchronized (this) {
			ensureOpen();
			try {
				StringBuffer sql = new StringBuffer();
				sql.append("UPDATE ").append(TABLE_NAME).append(" SET ");
				sql.append(COLUMN_CLASS_ID).append(" = ?,");
				sql.append(COLUMN_TITLE).append(" = ?,");
				sql.append(COLUMN_SOURCE).append(" = ?,");
				sql.append(COLUMN_SUB_TITLE).append(" = ?,");
				sql.append(COLUMN_BREAK_POINT).append(" = ? ");
				sql.append("WHERE ").append(COLUMN_VIDEO_ID)
						.append(" = ? ");
				// Values follow placeholder order, so videoId comes last to bind the WHERE clause;
				// every other column of the matching row is overwritten, breakPoint included.
				Object[] object = new Object[] { videoInfo.classId,
						videoInfo.title, videoInfo.source, videoInfo.subTitle,videoInfo.breakPoint,
						videoInfo.videoId};
				database.execSQL(sql.toString(), object);
			} catch (Exception e) {
			} finally {
				database.close();
			}
		}
   }
}
