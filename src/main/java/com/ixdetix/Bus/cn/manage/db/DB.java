/*
 * Keeps image URIs in a single SQLite table, one row per URI keyed by an auto-incrementing id;
 * getList reads them in insertion order and delete removes them by URI.
 */
package com.ixdetix.Bus.cn.manage.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The stored entries, each an image URI, in one table.
 */
public class DB extends SQLiteOpenHelper {
	public static final String TABLE_STORE = "store";

	public DB(Context context) {
		super(context, "wallpager.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created.
		db.execSQL("CREATE TABLE " + TABLE_STORE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<String> getList() {
		ArrayList<String> list = new ArrayList<String>();
		// Ordering by _id returns URIs in the order they were inserted.
		Cursor cursor = getReadableDatabase().query(TABLE_STORE, new String[] { "url" }, null, null, null, null, "_id");
		while (cursor.moveToNext()) {
			list.add(cursor.getString(0));
		}
		cursor.close();
		return list;
	}

	public void delete(String url) {
		// Removes every row whose url matches, so duplicate entries all go at once.
		getWritableDatabase().delete(TABLE_STORE, "url=?", new String[] { url });
	}
}
