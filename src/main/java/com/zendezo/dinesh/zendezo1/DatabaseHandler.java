/*
 * Caches the latest news rows in a SQLite table so the list can be shown without the server.
 * addListItem appends each given row as title, description and time-ago text. getListItem hands
 * back all cached rows through an open cursor already on the first row. A version above the one on
 * disk runs onUpgrade, which drops this table and rebuilds it empty.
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
 * Caches the latest news titles, descriptions and time-ago text in table LatestNewsListItem of the
 * shared "MyDatabase" file, version 4 like the other handlers.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "MyDatabase";
    private static final String TABLE_LIST = "LatestNewsListItem";

    private static final String LIST_TITLE = "listTitle";
    private static final String LIST_DESCRIPTION = "listDescription";
    private static final String TIME = "time";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All three columns are text and the table has no key, so rows with the same title are all
        // kept.
        String CREATE_LIST_TABLE = "CREATE TABLE " + TABLE_LIST + "(" + LIST_TITLE + " VARCHAR(255),"
                + LIST_DESCRIPTION + " VARCHAR(255)," + TIME + " VARCHAR(255))";
        db.execSQL(CREATE_LIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only this table is dropped, so the cached rows are lost on a version change until the
        // next addListItem refills them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        Log.d("counter1", "table dropped was called");
        onCreate(db);
    }

    void addListItem(List<ListViewGetsSets> listViewGetsSetses) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // One ContentValues is reused; each put replaces the previous row's value for that column,
        // so each insert writes just the current row.
        for (int i = 0; i < listViewGetsSetses.size(); i++) {
            values.put(LIST_TITLE, listViewGetsSetses.get(i).getLatestNewsTitle());
            values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
            values.put(TIME, listViewGetsSetses.get(i).getTimeAgo());
            db.insert(TABLE_LIST, null, values);
        }
        db.close();
    }

    /**
     * Columns are title 0, description 1, time 2. The cursor is already on its first row; null
     * when nothing is cached, the table missing included.
     */
    Cursor getListItem() {
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            // rawQuery throws when the table does not exist in the file; the exception is printed
            // and cursor stays null.
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }
}
