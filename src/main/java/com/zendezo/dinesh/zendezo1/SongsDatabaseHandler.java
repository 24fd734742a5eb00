/*
 * Stores song names in a one-column SQLite table and reads them back as a Cursor. addListItem
 * writes a whole list within one open and close of the database. getListItem returns every row for
 * the caller to iterate and close.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class SongsDatabaseHandler  extends SQLiteOpenHelper{

    /**
     * Raising this number makes onUpgrade drop the table, losing every stored name.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "MyDatabase";

    private static final String TABLE_LIST = "SongsListItem";

    //Table Columns names
    private static final String LIST_TITLE = "listTitle";
    private static final String LIST_DESCRIPTION = "listDescription";
    public SongsDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // Only listTitle is created, with no key or uniqueness constraint, so inserting the same
        // list twice stores each name twice.
        String CREATE_LIST_TABLE = "CREATE TABLE " + TABLE_LIST + "("
                + LIST_TITLE + " VARCHAR(255)" + ")";

        db.execSQL(CREATE_LIST_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        // Create tables again
        onCreate(db);
    }


    void addListItem(List<ListViewGetsSets> listViewGetsSetses) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // One ContentValues is reused, and put replaces listTitle each pass, so every insert
        // carries just the current song name. An empty list opens and closes the database without
        // writing.
        for(int i = 0; i<listViewGetsSetses.size();i++) {
            values.put(LIST_TITLE, listViewGetsSetses.get(i).getSongName());
            db.insert(TABLE_LIST, null, values);
        }
        db.close();
        }

    /*
     * Getting all items in the database
     * */
    Cursor getListItem() {
        Cursor cursor=null;
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;
        // The database is left open because the returned cursor reads from it, so the caller must
        // close the cursor. If rawQuery throws, null is returned.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
            e.printStackTrace();
        }
        return cursor;
    }
}
