/*
 * Keeps a local copy of the Ezhumalai news list in table "EzListItem" of the SQLite file
 * "MyDatabase", so the list can be shown without a network. VelloreEzhumalaiMainActivity calls
 * onCreate itself before addListItem after each online fetch, and reads the rows back through
 * getListItem when offline.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

/**
 * VelloreHariDatabaseHandler opens the same file at the same version, so the helper creates tables
 * only when the file itself is new, which is why callers run onCreate themselves.
 */
public class VelloreEzhumalaiDatabaseHandler extends SQLiteOpenHelper {
//Database Version
	private static final int DATABASE_VERSION=4;
//	Database name
	private static final String DATABASE_NAME="MyDatabase";
//	Table name
	private static final String TABLE_LIST="EzListItem";
//	Table Columns Names
	private static final String LIST_TITLE="listTitle";
	private static final String LIST_DESCRIPTION="listDescription";
	/**
	 * addListItem never fills meetingLocation or meetingImage, so these columns stay null.
	 */
	private static final String MEETING_LOCATION="meetingLocation";
	private static final String TIME="time";
	private static final String MEETING_IMAGE="meetingImage";

	public VelloreEzhumalaiDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Plain CREATE TABLE without IF NOT EXISTS, so a second call throws SQLiteException. The
		// columns are title, description, meetingLocation, time, meetingImage, and SELECT * keeps
		// that order, so time is index 3.
		String CREATE_LIST_TABLE="CREATE TABLE "+TABLE_LIST+"("+LIST_TITLE+" VARCHAR(255),"+
					LIST_DESCRIPTION+" VARCHAR(255),"+MEETING_LOCATION+" VARCHAR(255)"+","+TIME+" " +
					"VARCHAR(255),"+MEETING_IMAGE+" TEXT)";
		db.execSQL(CREATE_LIST_TABLE);
		}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only this table is dropped, so other tables in the shared file keep their rows.
		db.execSQL( "DROP TABLE IF EXISTS " + TABLE_LIST );
		Log.d("counter1","table dropped was called");
		onCreate(db);
	}

	void addListItem(List<ListViewGetsSets>listViewGetsSetses)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		// One ContentValues is reused; each put overwrites the key's previous value, so every
		// insert carries only the current item's three fields, and an empty list inserts nothing.
		ContentValues values =new ContentValues();
		for(int i=0;i<listViewGetsSetses.size();i++)
		{
			values.put(LIST_TITLE,listViewGetsSetses.get(i).getLatestNewsTitle());
			values.put(LIST_DESCRIPTION,listViewGetsSetses.get(i).getLatestNewsDescription());
			values.put(TIME,listViewGetsSetses.get(i).getTimeAgo());
			db.insert(TABLE_LIST,null,values);
		}
		db.close();
	}
	Cursor getListItem()
	{
		String selectQuery = "SELECT  * FROM " + TABLE_LIST;
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=null;
		try
		{
			// If the table does not exist, rawQuery throws, the error is logged and null is
			// returned. A returned cursor stays tied to the open database, so the caller closes
			// the cursor and then the helper.
			cursor=db.rawQuery(selectQuery, null);

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return cursor;
	}
}
