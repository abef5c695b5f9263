/*
 * Stores user profiles in weixininfo and their image URIs in weixinmedia, returning both as
 * XmppJsonInfo objects. getInstance hands out one lazily created instance whose constructor opens
 * a writable connection, and no method here closes it. Writes lock the instance and run one
 * statement per transaction with exceptions swallowed, so a failed write leaves the tables
 * unchanged. Reads take no lock. Every method first checks that the connection exists and
 * otherwise does nothing, with reads returning null.
 */
package com.obvivex.tv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.tv.entities.XmppJsonInfo;

import java.util.ArrayList;
import java.util.List;

public class WeiXinDao {
	private ObviVexDbHelper dbHelper;
	private SQLiteDatabase database;
	/**
	 * Holds the object returned by getInstance. The constructor is also public, so other instances
	 * with their own connections can be created.
	 */
	public static WeiXinDao dbWeiXinHelper ;
	
	 public WeiXinDao(Context context) {
		 dbHelper = new ObviVexDbHelper(context);
		if(dbHelper!=null){
		   database = dbHelper.getWritableDatabase();
		   }
	 }
	 
	 /**
	  * Builds the instance on the first call and returns it on later ones; the context passed on
	  * later calls is ignored.
	  */
	 public static WeiXinDao getInstance(Context context) {
		if(dbWeiXinHelper==null){
			dbWeiXinHelper = new WeiXinDao(context);
		}
		return dbWeiXinHelper;
	 }
	 
	 public void saveUserInfo(XmppJsonInfo userInfo,int expires_in,String open){
		 synchronized(this){
			if(database!=null){
			    database.beginTransaction();
	        	try {
	        		 // Values map by position onto weixininfo after _id: openId to userId,
	        		 // nickname to userName, headimgurl to userIcon, open to closeOpen, and
	        		 // expires_in to time, which the readers sort on.
	        		 database.execSQL("INSERT INTO weixininfo VALUES(NULL,?, ?, ?,?,?)",
	        	   			  new Object[] { userInfo.openId,userInfo.nickname,userInfo.headimgurl,open,expires_in} );
	               database.setTransactionSuccessful();
	               } catch (Exception e) {
	           
	             } finally {
	    	        database.endTransaction();
	             }
	        }
	   }
	}
	 
	 public void saveUserMedia(XmppJsonInfo xmppInfo,int expires_in){
		 synchronized(this){
			if(database!=null){
			    database.beginTransaction();
	        	try {
	        		 // The positions after _id are userId, imageUri and time, so expires_in
	        		 // becomes the sort key for the media queries.
	        		 database.execSQL("INSERT INTO weixinmedia VALUES(NULL,?, ?,?)",
	        	   			  new Object[] { xmppInfo.openId,xmppInfo.mediaUri,expires_in} );
	               database.setTransactionSuccessful();
	               } catch (Exception e) {
	           
	             } finally {
	    	        database.endTransaction();
	             }
	        }
	   }
	}
	 
	 public void updateUserInfo(String open,int expires_in,String userId){
		 synchronized(this){
				if(database!=null){
				    database.beginTransaction();
		        	try {
		        		 // Updates every row for userId, not only the newest one; with no matching
		        		 // row nothing changes.
		        		 database.execSQL("UPDATE  weixininfo set closeOpen=?,time=? where userId=?",
		        	   			  new Object[] { open,expires_in,userId} );
		               database.setTransactionSuccessful();
		               } catch (Exception e) {
		           
		             } finally {
		    	        database.endTransaction();
		             }
		        }
		   }
		
		}
	 
	 public void updateAllUserInfo(String open){
		 synchronized(this){
				if(database!=null){
				    database.beginTransaction();
		        	try {
		        		// There is no WHERE clause, so every user's closeOpen gets the same value.
		        		database.execSQL("UPDATE  weixininfo set closeOpen=?",
		        	   			  new Object[] { open} );
		               database.setTransactionSuccessful();
		               } catch (Exception e) {
		           
		             } finally {
		    	        database.endTransaction();
		             }
		        }
		   }
		
		}

	public XmppJsonInfo getWeixinUser(String userId){
		Cursor cursor; 
		  XmppJsonInfo xJsonInfo = null;
		  if(database!=null){
			  cursor = database.rawQuery("SELECT * FROM weixininfo WHERE userId = ? order by time desc",new String[]{userId});
			  // The object is created before the cursor is read, so an unknown userId yields an
			  // empty object rather than null. null comes back only when there is no connection.
			  xJsonInfo = new XmppJsonInfo();
		 	  // Rows are sorted by time descending and only the first is read, so the row with the
		 	  // largest time wins; for example, time 9 wins over time 5.
		 	  if (cursor.moveToNext()) {
		 		  xJsonInfo.openId = cursor.getString(cursor.getColumnIndex("userId"));
		 		  xJsonInfo.headimgurl = cursor.getString(cursor.getColumnIndex("userIcon"));
		 		  xJsonInfo.nickname = cursor.getString(cursor.getColumnIndex("userName"));
			   	  // Only the exact stored string "true" sets closeOpen; null, "false" or any other
			   	  // text gives false.
			   	  if("true".equals(cursor.getString(cursor.getColumnIndex("closeOpen")))){
				   		xJsonInfo.closeOpen = true;
					  }else{
					    xJsonInfo.closeOpen = false;
					  }	  
		        }
		  cursor.close();
		 }
		return xJsonInfo;
		}

	public List<XmppJsonInfo> getAllWeixinUser(){
			Cursor cursor; 
			  List<XmppJsonInfo> imgWallList = null;
			  if(database!=null){
				    cursor = database.rawQuery("SELECT * FROM weixininfo order by time desc",null);
				    imgWallList = new ArrayList<XmppJsonInfo>();
			 	   // One object is built per row, newest time first; an empty table gives an empty
			 	   // list.
			 	   while (cursor.moveToNext()) {
			 		    XmppJsonInfo xJsonInfo = new XmppJsonInfo();
			 		    xJsonInfo.openId = cursor.getString(cursor.getColumnIndex("userId"));
			 		    xJsonInfo.headimgurl = cursor.getString(cursor.getColumnIndex("userIcon"));
			 		    xJsonInfo.nickname = cursor.getString(cursor.getColumnIndex("userName"));
				       if("true".equals(cursor.getString(cursor.getColumnIndex("closeOpen")))){
					   		xJsonInfo.closeOpen = true;
						  }else{
						    xJsonInfo.closeOpen = false;
						  }	 
	                    imgWallList.add(xJsonInfo);
	                  }
	                cursor.close();
			  }
			return imgWallList;
			}

	public List<XmppJsonInfo> getWeiXinMedia(String userId){
		Cursor cursor; 
		  List<XmppJsonInfo> imgWallList;
		  if(database!=null){
			  cursor = database.rawQuery("SELECT * FROM weixinmedia WHERE userId = ? order by time desc",new String[]{userId});
			  imgWallList = new ArrayList<XmppJsonInfo>();
		 	  while (cursor.moveToNext()) {
		 		  XmppJsonInfo xJsonInfo = new XmppJsonInfo();
		 		  xJsonInfo.openId = cursor.getString(cursor.getColumnIndex("userId"));
		 		  xJsonInfo.mediaUri = cursor.getString(cursor.getColumnIndex("imageUri"));
	                imgWallList.add(xJsonInfo);
		        }
		  cursor.close();
		  }else{
		    imgWallList = null;
		  }
		return imgWallList;
		}

	public XmppJsonInfo getWeiXinMediaUri(String media){
	    XmppJsonInfo xJsonInfo;
		Cursor cursor; 
		  if(database!=null){
			  cursor = database.rawQuery("SELECT * FROM weixinmedia WHERE imageUri = ? order by time desc",new String[]{media});
			  xJsonInfo = new XmppJsonInfo();
		 	  // Each row overwrites the same object, so the last row in time-descending order
		 	  // wins. With times 9 and 5, the result holds the time-5 row; with no match, the
		 	  // object stays empty.
		 	  while (cursor.moveToNext()) {
		 		  xJsonInfo.openId = cursor.getString(cursor.getColumnIndex("userId"));
		 		  xJsonInfo.mediaUri = cursor.getString(cursor.getColumnIndex("imageUri"));
		        }
		  cursor.close();
		  }else{
		    xJsonInfo = null;
		  }
		return xJsonInfo;
		}

	
	/**
	 * 删除
	 * @param userId
	 */
	public void delectWeiXinAllMedia(String userId){
		synchronized(this){
			if(database!=null){
			    database.beginTransaction();
	        	try {
			    // Removes every image of this user, whereas delectWeiXinMedia removes only the
			    // rows matching both userId and imageUri.
			    database.execSQL("DELETE FROM weixinmedia WHERE userId = ? ", 
					    new Object[]{userId});
	               database.setTransactionSuccessful();
	               } catch (Exception e) {
	           
	             } finally {
	    	        database.endTransaction();
	             }
	        }
	   }
	}
	public void delectAllWeiXinMedia(){
		synchronized(this){
			if(database!=null){
			    database.beginTransaction();
	        	try {
			    // Passing a null whereClause to SQLiteDatabase.delete removes all rows of
			    // weixinmedia.
			    database.delete("weixinmedia", null, null);
	               database.setTransactionSuccessful();
	               } catch (Exception e) {
	           
	             } finally {
	    	        database.endTransaction();
	             }
	        }
	   }
	}
	
	/**
	 * Deletes only the profile row; that user's weixinmedia rows stay until delectWeiXinAllMedia
	 * is called.
	 */
	public void delectWeiXinUser(String userId){
		synchronized(this){
			if(database!=null){
			    database.beginTransaction();
	        	try {
			        database.execSQL("DELETE FROM weixininfo WHERE userId = ?", 
					    new Object[]{userId});
	               database.setTransactionSuccessful();
	               } catch (Exception e) {
	           
	             } finally {
	    	        database.endTransaction();
	             }
	        }
	   }
	}
	
	public void delectAllWeiXinUser(){
		synchronized(this){
			if(database!=null){
			    database.beginTransaction();
	        	try {
	        		 database.delete("weixininfo", null, null);
	               database.setTransactionSuccessful();
	               } catch (Exception e) {
	           
	             } finally {
	    	        database.endTransaction();
	             }
	        }
	   }
	}
	
	
	public void delectWeiXinMedia(String userId,String media){
		synchronized(this){
			if(database!=null){
			    database.beginTransaction();
	        	try {
			    database.execSQL("DELETE FROM weixinmedia WHERE userId = ? and imageUri=?",
					    new Object[]{userId,media});
	               database.setTransactionSuccessful();
	               } catch (Exception e) {
	           
	             } finally {
	    	        database.endTransaction();
	             }
	        }
	   }
	}

	
	public List<XmppJsonInfo> getAllWeiXinMedia(){
		Cursor cursor; 
		  List<XmppJsonInfo> imgWallList = null;
		  if(database!=null){
	 		  // Returns the images of all users, newest time first; an empty table gives an empty
	 		  // list.
	 		  cursor = database.rawQuery("SELECT * FROM weixinmedia order by time desc",null);
	 		  imgWallList = new ArrayList<XmppJsonInfo>();
			 	 while (cursor.moveToNext()) {
			 		   XmppJsonInfo xJsonInfo = new XmppJsonInfo();
			 		  xJsonInfo.openId = cursor.getString(cursor.getColumnIndex("userId"));
			 		  xJsonInfo.mediaUri = cursor.getString(cursor.getColumnIndex("imageUri"));
		                imgWallList.add(xJsonInfo);
			        }
	            cursor.close();
		  }
		return imgWallList;
		}
}
