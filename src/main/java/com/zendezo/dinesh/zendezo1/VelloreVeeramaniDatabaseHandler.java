/*
 * Caches Veeramani list items in a local SQLite table with five text columns, of which only title,
 * description and time are filled. Callers write a fetched list with addListItem and read it back
 * through the cursor from getListItem.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class VelloreVeeramaniDatabaseHandler extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper calls onUpgrade when the stored version is lower than this, so raising it
     * drops the cached table.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "MyDatabase";
    private static final String TABLE_LIST = "VeeramaniListItem";
    private static final String LIST_TITLE ="listTitle" ;
    private static final String LIST_DESCRIPTION = "listDescription";
    private static final String MEETING_LOCATION = "meetingLocation";
    private static final String TIME = "time";
    private static final String MEETING_IMAGE = "meetingImage";

    public VelloreVeeramaniDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_LIST_TABLE = "CREATE TABLE " + TABLE_LIST + "("
                 + LIST_TITLE + " VARCHAR(255)," +  LIST_DESCRIPTION + " VARCHAR(255)," + MEETING_LOCATION + " VARCHAR(255)," + TIME + " VARCHAR(255)," +
                MEETING_IMAGE + " TEXT"+")";
        db.execSQL(CREATE_LIST_TABLE);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every cached row rather than migrating them, then rebuilds the empty
        // table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        Log.d("counter1","table dropped was called");
        onCreate(db);
    }
    void addListItem(List<ListViewGetsSets> listViewGetsSetses) {
        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused, and each put replaces the same three keys, so every insert
        // carries only the current item's values. meetingLocation and meetingImage stay NULL. An
        // empty list inserts nothing.
        ContentValues values = new ContentValues();
        for(int i =0;i<listViewGetsSetses.size();i++) {
            values.put(LIST_TITLE, listViewGetsSetses.get(i).getLatestNewsTitle());
            values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
            values.put(TIME, listViewGetsSetses.get(i).getTimeAgo());
            db.insert(TABLE_LIST, null, values);
        }
        db.close(); // Closing database connection
    }

    /**
     * Returns a cursor over all rows positioned before the first, or null if the query throws. The
     * caller must move it before reading and must close it.
     */
    Cursor getListItem(){
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor =null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return cursor;
    }
}
