/*
 * Keeps a table of phone device strings in the local SQLite database behind a lazily created
 * shared instance. Rows can be added one at a time, looked up singly or all together, or wiped.
 * Writes take the instance lock and run in a transaction that is committed only if the statement
 * succeeds.
 */
package com.obvivex.tv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AdvertDeviceDao {

	/**
	 * Shared instance built on the first getInstance call and reused afterwards; a Context passed
	 * to later calls is ignored.
	 */
	public static AdvertDeviceDao dbAdvertHelper;

	public static AdvertDeviceDao getInstance(Context context) {
		if (dbAdvertHelper == null) {
			dbAdvertHelper = new AdvertDeviceDao(context);
		}
		return dbAdvertHelper;
	}

	private ObviVexDbHelper dbHelper;

	private SQLiteDatabase database;

	/**
	 * Opens the writable database at construction; when database is null, each method does nothing
	 * and returns null or false.
	 */
	public AdvertDeviceDao(Context context) {
		dbHelper = new ObviVexDbHelper(context);
		if (dbHelper != null) {
			database = dbHelper.getWritableDatabase();
		}
	}

	public void deleteAllData() {
		synchronized (this) {
			if (database != null) {
				database.beginTransaction();
				try {
					// A null where-clause deletes every row; on an exception the transaction rolls
					// back because it was never marked successful.
					database.delete("advertdevice", null, null);
					database.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					database.endTransaction();
				}
			}
		}
	}

	/**
	 * Returns null when there is no database, otherwise a list (possibly empty) of the
	 * phone_device values.
	 */
	public List<String> getAllDevice() {
		List<String> ls = null;
		if (database != null) {
			Cursor mCursor = database.rawQuery(
					"SELECT * FROM advertdevice ", null);
			ls = new ArrayList<String>();
			String phoneDevice;
			while (mCursor.moveToNext()) {
				phoneDevice = mCursor.getString(mCursor
						.getColumnIndex("phone_device"));
				ls.add(phoneDevice);
			}
			mCursor.close();
		}
		return ls;
	}

	/**
	 * Returns the same string when a row holding exactly that value exists, otherwise null; only
	 * the first matching row is read.
	 */
	public String getDevice(String device) {
		String phoneDevice = null;
		if (database != null) {
			Cursor mCursor = database.rawQuery(
					"SELECT * FROM advertdevice WHERE phone_device = ? ",
					new String[] { device });
			while (mCursor.moveToNext()) {
				phoneDevice = mCursor.getString(mCursor
						.getColumnIndex("phone_device"));
				break;
			}
			mCursor.close();
		}
		return phoneDevice;
	}

	public boolean saveDeviceInfo(String mac) {
		boolean flag = true;
		synchronized (this) {
			if (database != null) {
				database.beginTransaction();
				try {
					// No column list is given, so the table must have exactly two columns, with
					// the leading NULL filling the first; a throw or a missing database makes the
					// method return false.
					database.execSQL(
							"INSERT INTO advertdevice VALUES(NULL,?)",
							new Object[] { mac });
					database.setTransactionSuccessful();
				} catch (Exception e) {
					flag = false;
				} finally {
					database.endTransaction();
				}
			} else {
				flag = false;
			}
		}
		return flag;
	}

}
