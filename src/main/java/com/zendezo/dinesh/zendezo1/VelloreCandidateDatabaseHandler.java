/*
 * Caches list items in a local SQLite table so they can be read back without a network. Callers
 * pass a fetched list to addListItem, which appends one row per item, and later read every row
 * through the cursor from getListItem. onUpgrade drops and rebuilds the table, so cached rows are
 * lost when the version changes.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class VelloreCandidateDatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 4;
    /**
     * The file name and version match VelloreEastDatabaseHandler, so both helpers open one
     * database file, and SQLiteOpenHelper runs onCreate only for whichever opens it first.
     */
    private static final String DATABASE_NAME = "MyDatabase";
    private static final String TABLE_LIST = "VelloreListItem";
    // making list of key columns
    private static final String LIST_DESCRIPTION = "listDescription";
    private static final String LIST_TITLE = "listTitle";
    private static final String MEETING_LOCATION = "meetingLocation";
    private static final String MEETING_IMAGE = "meetingImage";
    private static final String TIME = "time";

    public VelloreCandidateDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Column order here fixes the indexes a SELECT * cursor returns: title 0, description 1,
     * location 2, time 3, image 4.
     */
    public void onCreate(SQLiteDatabase db) {
        //creating table with column names
        String CREATE_LIST_TABLE = "CREATE TABLE " + TABLE_LIST + "(" + LIST_TITLE + " VARCHAR(255)," + LIST_DESCRIPTION + " VARCHAR(255)," + MEETING_LOCATION + " VARCHAR(255)," + TIME + " VARCHAR(255)," + MEETING_IMAGE + " TEXT)";
        db.execSQL(CREATE_LIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        Log.d("counter1", "table dropped was called");
        // Create tables again
        onCreate(db);
    }


    //Adding latest items to sql lite db
    void addListItem(List<ListViewGetsSets> listViewGetsSetses) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // One ContentValues is refilled on each pass, and the three puts overwrite the previous
        // item's keys; location and image are never set and stay NULL.
        for (int i = 0; i < listViewGetsSetses.size(); i++) {
            //for title
            values.put(LIST_TITLE, listViewGetsSetses.get(i).getLatestNewsTitle());
            ///for descripton
            values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
            ///for time
            values.put(TIME, listViewGetsSetses.get(i).getTimeAgo());
            // Inserting Row
            db.insert(TABLE_LIST, null, values);
        }
        db.close(); // Closing database connection
    }

    //to retrieve the data from table
    Cursor getListItem() {
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            // Returns null when the query throws; the caller owns the cursor and must close it.
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // returning data
        return cursor;
    }
}
