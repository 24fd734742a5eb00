/*
 * Stores list titles in a local SQLite table inside the same database file the candidate handler
 * uses. addListItem appends one row per item, and getListItem returns a cursor over every row.
 * onUpgrade drops and recreates the table, discarding its rows.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class VelloreEastDatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "MyDatabase";
    private static final String TABLE_LIST = "VelloreEast";
    // making list of key columns
    private static final String LIST_DESCRIPTION = "listDescription";
    private static final String LIST_TITLE = "listTitle";
    private static final String TIME = "time";

    public VelloreEastDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Three columns, so a SELECT * cursor gives title at index 0, description at 1 and time at 2.
     */
    public void onCreate(SQLiteDatabase db) {
        //creating table with column names
        String CREATE_LIST_TABLE = "CREATE TABLE " + TABLE_LIST + "(" + LIST_TITLE + " VARCHAR(255)," + LIST_DESCRIPTION + " VARCHAR(255),"  + TIME + " VARCHAR(255))";
        db.execSQL(CREATE_LIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        Log.d("counter1","table dropped was called");
        // Create tables again
        onCreate(db);
    }


    //Adding latest items to sql lite db
    void addListItem(List<ListViewGetsSets> listViewGetsSetses) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only the title key is ever put, so description and time are NULL in every row; for
        // example, two items give two rows holding just their titles.
        for (int i = 0; i < listViewGetsSetses.size(); i++) {
            //for title
            values.put(LIST_TITLE, listViewGetsSetses.get(i).getLatestNewsTitle());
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
            // Null comes back if the query throws, as it does when the table is missing; the
            // caller closes the cursor.
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // returning data
        return cursor;
    }
}
