/*
 * Keeps an SQLite cache of news entries in one table of the database MyDatabase. addListItem
 * writes the title, description and time of each entry, and getListItem returns a cursor over
 * every row. onUpgrade drops the table and re-creates it, so a version bump empties the cache.
 * Callers also call onCreate and onUpgrade directly to reset the table before each write.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class VelloreAppuDatabaseHandler extends SQLiteOpenHelper {


    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database is
     * opened, which discards all cached rows.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "MyDatabase";
    private static final String TABLE_LIST= "VelloreAppuListItem";
    private static final String LIST_TITLE = "listTitle";
    private static final String LIST_DESCRIPTION = "listDescription";
    private static final String TIME = "time";
    private static final String MEETING_LOCATION = "meetingLocation";
    private static final String MEETING_IMAGE = "meetingImage";

    public VelloreAppuDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns are, in order, title, description, meeting location, time and image; readers
        // use these indexes, so time is column 3, not 2.
        String CREATE_LIST_TABLE = "CREATE TABLE "+ TABLE_LIST +"(" + LIST_TITLE + " VARCHAR(255)," + LIST_DESCRIPTION
                + " VARCHAR(255)," + MEETING_LOCATION + " VARCHAR(255)," + TIME + " VARCHAR(255)," + MEETING_IMAGE + " TEXT" + ")";
        db.execSQL(CREATE_LIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_LIST);
        Log.d("counter1", "table dropped was called");
        // Create tables again
        onCreate(db);
    }

    /**
     * One ContentValues object is reused: each put replaces the previous entry's value for that
     * key before the insert, and the location and image columns are never set, so they stay null.
     */
    void addListItem(List<ListViewGetsSets> listViewGetsSetses) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        int size = listViewGetsSetses.size();
        for (int i = 0; i < size; i++) {
            values.put(LIST_TITLE, listViewGetsSetses.get(i).getLatestNewsTitle());
            values.put(LIST_DESCRIPTION,listViewGetsSetses.get(i).getLatestNewsDescription());
            values.put(TIME,listViewGetsSetses.get(i).getTimeAgo());
            db.insert(TABLE_LIST, null, values);
        }
        db.close(); // Closing database connection
    }
    /**
     * Returns a cursor positioned before the first row, or null if the query throws; the caller
     * must move and close it.
     */
    Cursor getListItem() {
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        }catch (Exception e){
            e.printStackTrace();
        }
        return cursor;
    }
}
