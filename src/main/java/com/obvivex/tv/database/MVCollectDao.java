/*
 * Keeps a list of collected ids in the MVCollect table: add one, replace all, test membership, and
 * delete one or all. One shared instance holds the helper and a connection. Each public method
 * calls ensureOpen first and closes the connection when it is done, so the next call reopens it.
 * The two add methods lock the instance, and failures inside every try block are swallowed.
 */
package com.obvivex.tv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class MVCollectDao {
	
  	public static final String TABLE_NAME = "MVCollect";
  	public static final String COLUMN_MV_ID = "collectId";
  	
  	private static volatile MVCollectDao instance;
  	
  	private ObviVexDbHelper dbHelper;
	private SQLiteDatabase database;
	private Context context;
	
	private MVCollectDao(Context context){
		this.context = context;
		dbHelper = new ObviVexDbHelper(context);
		database = dbHelper.getWritableDatabase();
		/* 汇总查询 */
		countQuery = new StringBuffer();
		// Builds a parameterized count on collectId once. countQuery's own initializer to null
		// runs before this constructor body, so the value set here is the one isCollect uses.
		countQuery.append("select count(*) from ")
				  .append(TABLE_NAME)
		          .append(" where ")
		          .append(COLUMN_MV_ID)
		          .append("=?");
	}
	
	/**
	 * Reopens whatever earlier calls closed: the helper after closeDBHelper, and the connection
	 * after any method here closed it.
	 */
	private void ensureOpen(){
		if(dbHelper == null){
			dbHelper = new ObviVexDbHelper(context);
		}
		if(database == null){
			database = dbHelper.getWritableDatabase();
		}else {
			if(!database.isOpen()){
				database = dbHelper.getWritableDatabase();
			}
		}
	}
	
	public static MVCollectDao getIntance(Context context){
		if(instance == null){
			synchronized(MVCollectDao.class){
				if(instance == null){
					instance = new MVCollectDao(context);
				}
			}
		}
		return instance;
	}
	
	public void addMVCollect(String collectId){
		synchronized(this){
			ensureOpen();
			database.beginTransaction();
			try{
				database.execSQL("INSERT INTO MVCollect VALUES(null , ?)",new Object[]{collectId});
				database.setTransactionSuccessful();
			}catch (Exception e) {}finally{
				database.endTransaction();
				database.close();
			}
		}
	}
	
	public void addMVCollectAll(ArrayList<String> collects){
			synchronized(this){
				ensureOpen();
				database.beginTransaction();
				try{
					// The delete and the inserts share one transaction, so if any insert throws,
					// the old rows come back. An empty list just clears the table.
					database.delete(TABLE_NAME, null , null);//事先删除所有
					for(String collectId:collects)
						database.execSQL("INSERT INTO MVCollect VALUES(null , ?)",new Object[]{collectId});
					database.setTransactionSuccessful();
				}catch (Exception e) {}finally{
					database.endTransaction();
					database.close();
				}
			}
	}
	
	public void closeDB(){
		if(database != null && database.isOpen())
		database.close();
	}
	
	public void closeDBHelper(){
		if(dbHelper != null){
			dbHelper.close();
			instance = null;
		}
	}
	
	StringBuffer countQuery = null;
	public boolean isCollect(String collectId){
		ensureOpen();
		Cursor c = null;
		int count = 0;
		try{
			c = database.rawQuery(countQuery.toString(),new String[]{collectId});
			c.moveToFirst();
			count = c.getInt(0);
		}catch (Exception e) {}
		finally{
			c.close();
		    database.close();
		}
		// A failed query leaves count at 0, so an error reads as "not collected".
		return count > 0;
	}
	
	public void delMVCollect(String collectId, String type) {

		ensureOpen();
		try{
			// Type "1" clears every row, "0" deletes only the rows matching collectId, and any
			// other value deletes nothing.
			if("1".equals(type)){
				database.delete(TABLE_NAME, null , null);
			}else if("0".equals(type)){
				database.delete(TABLE_NAME, COLUMN_MV_ID+"=?" , new String[]{collectId});
			}
		}catch (Exception e) {}
		finally{
			database.close();
		}
	}
}
