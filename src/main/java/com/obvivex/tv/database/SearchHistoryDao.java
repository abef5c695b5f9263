/*
 * Records search words in the searchHistory table and reads back the newest ones, keeping one row
 * per distinct word. Unlike the other DAOs here, it opens its connection once in the constructor
 * and keeps it open across calls; only closeDB closes it. addHistory does an insert-or-update
 * inside a transaction, and queryHistory reads up to 32 rows, newest first, optionally filtered by
 * column type.
 */
package com.obvivex.tv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.tv.entities.SearchParam;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {
	public static final String TABLE_NAME = "searchHistory";
	public static final String COLUMN_WORD = "word";
	public static final String COLUMN_INPUT_TYPE = "input_type";
	public static final String COLUMN_COLUMN_TYPE = "column_type";
	public static final String COLUMN_CREATED_TIME = "created_time";
	private static volatile SearchHistoryDao instance;
	private ObviVexDbHelper dbHelper;
	private SQLiteDatabase database;
    private SearchHistoryDao(Context context){
    	this.dbHelper = new ObviVexDbHelper(context);
		this.database = this.dbHelper.getWritableDatabase();
    }
    
    
    
    /**
     * 获取单例
     * @param context
     * @return
     */
	public static SearchHistoryDao getIntance(Context context) {
		if (instance == null) {
			synchronized (SearchHistoryDao.class) {
				if (instance == null) {
					instance = new SearchHistoryDao(context);
				}
			}
		}
		return instance;
	}
	

    
    /**
     * 添加搜索历史，已存在时更新
     * 
     * @param word
     * @param inputType
     * @param columnType
     * @param createdTime
     */
    public void addHistory(String word, int inputType,String columnType, long createdTime) {
    	database.beginTransaction();
    	try {
			// The word is quoted with sqlEscapeString, so quotes inside it stay part of the
			// literal; the transaction makes the lookup and the following insert or update act as
			// one unit.
			String selection=COLUMN_WORD+"="+DatabaseUtils.sqlEscapeString(word);
			Cursor cursor =database.query(TABLE_NAME, new String[]{"_id"}, selection, null, null, null, null);
			// No match inserts a new row with null in the first column; otherwise the first
			// matching _id is rewritten with the new input type, column type and time, so
			// repeating a word moves it up the newest-first list instead of adding a copy.
			if(cursor.getCount()==0){
				database.execSQL(
						"INSERT INTO " +TABLE_NAME+ " VALUES(null, ?,?,?, ?)",
						new Object[] { word, inputType, columnType,createdTime});
			}else{
				//update
				ContentValues cv=new ContentValues();
				cv.put(COLUMN_WORD, word);
				cv.put(COLUMN_INPUT_TYPE, inputType);
				cv.put(COLUMN_COLUMN_TYPE, columnType);
				cv.put(COLUMN_CREATED_TIME, createdTime);
				// Move onto the first matching row before reading its id.
				cursor.moveToFirst();
				int id=cursor.getInt(cursor.getColumnIndex("_id"));
				database.update(TABLE_NAME, cv, "_id = ?", new String[]{String.valueOf(id)});
			}
			cursor.close();
			// An exception skips this line, so endTransaction rolls back any change made in the
			// try.
			database.setTransactionSuccessful();
		} catch (Exception e) {
		}finally{
			database.endTransaction();
		}
        
    }
    
    /**
     * 关闭数据库
     */
    public void closeDB() {
        database.close();
    }

	/**
	 * 获取搜索历史 最新 max 32条
	 * @param columnType
	 * @return
	 */
	public List<SearchParam> queryHistory(String columnType) {
		String selection = null;
		List<SearchParam> historys=new ArrayList<SearchParam>();
		// "all" in any letter case removes the filter and returns every column type; any other
		// value matches that column type exactly.
		if(!"all".equalsIgnoreCase(columnType)){
			selection = COLUMN_COLUMN_TYPE+"="+DatabaseUtils.sqlEscapeString(columnType);
		}
		SearchParam history=null;
		// The LIMIT clause is carried in the order-by text, so rows come newest first by
		// created_time and at most 32 are returned.
		Cursor query = database.query(TABLE_NAME, new String[]{COLUMN_WORD,COLUMN_INPUT_TYPE,COLUMN_COLUMN_TYPE},
				selection, null, null, null, COLUMN_CREATED_TIME + " DESC LIMIT 0,32");
		while(query.moveToNext()){
			history=new SearchParam();
			history.setSearchWord(query.getString(query.getColumnIndex(COLUMN_WORD)));
			history.setInputType(query.getInt(query.getColumnIndex(COLUMN_INPUT_TYPE)));
			history.setColumnType(query.getString(query.getColumnIndex(COLUMN_COLUMN_TYPE)));
			historys.add(history);
		}
		query.close();
		return historys;
	}
    
}
