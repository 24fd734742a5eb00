/*
 * Stores the Hari list in table "HariListItem" of the SQLite file "MyDatabase", with the same
 * layout as the Ezhumalai handler. onCreate builds the five-column table, onUpgrade drops and
 * rebuilds only this table, addListItem writes title, description and time for each item, and
 * getListItem returns a cursor over every row.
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
 * Shares the file name and version 4 with VelloreEzhumalaiDatabaseHandler, so the helper creates
 * tables only when the file is new; in any other case a caller has to create this table itself.
 */
public class VelloreHariDatabaseHandler extends SQLiteOpenHelper {
	//Database Version
	private static final int DATABASE_VERSION=4;
	//	Database name
	private static final String DATABASE_NAME="MyDatabase";
	//	Table name
	private static final String TABLE_LIST="HariListItem";
	//	Table Columns Names
	private static final String LIST_TITLE="listTitle";
	private static final String LIST_DESCRIPTION="listDescription";
	private static final String MEETING_LOCATION="meetingLocation";
	private static final String TIME="time";
	private static final String MEETING_IMAGE="meetingImage";


	public VelloreHariDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Plain CREATE TABLE without IF NOT EXISTS, so calling it when the table exists throws
		// SQLiteException.
		String CREATE_LIST_TABLE="CREATE TABLE "+TABLE_LIST+"("+LIST_TITLE+" VARCHAR(255),"+
				LIST_DESCRIPTION+" VARCHAR(255),"+MEETING_LOCATION+" VARCHAR(255)"+","+TIME+" " +
				"VARCHAR(255),"+MEETING_IMAGE+" TEXT)";
		db.execSQL(CREATE_LIST_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL( "DROP TABLE IF EXISTS " + TABLE_LIST );
		Log.d("counter1","table dropped was called");
		onCreate(db);
	}

	void addListItem(List<ListViewGetsSets>listViewGetsSetses)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues values =new ContentValues();
		// An empty list inserts nothing; meetingLocation and meetingImage are never written and
		// stay null, and the reused ContentValues has each key overwritten per item.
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
			// On a missing table the error is logged and null is returned; a returned cursor keeps
			// the database open until the caller closes it.
			cursor=db.rawQuery(selectQuery, null);

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return cursor;
	}
}
