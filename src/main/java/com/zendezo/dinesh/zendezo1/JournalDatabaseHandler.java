/*
 * Keeps journal list items in one local SQLite table and hands them back as a cursor.
 * SQLiteOpenHelper calls onCreate on first open and onUpgrade when the stored version differs from
 * DATABASE_VERSION. onUpgrade drops the table and rebuilds it, so any version change loses all
 * saved rows. addListItem appends rows and getListItem reads them all.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class JournalDatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "MyDatabase";
    private static final String TABLE_LIST = "JournalListItem";
    private static final String LIST_TITLE = "listTitle";
    private static final String LIST_DESCRIPTION = "listDescription";
    private static final String MEETING_IMAGE= "meetingImage";
    private static final String JOURNAL_WEBSITE_LINK = "journalWebsiteLink";
    private static final String TIME = "time";
    public JournalDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique column, so adding the same items twice stores duplicates;
        // meetingImage is not set by addListItem and stays null.
        String CREATE_LIST_TABLE="CREATE TABLE "+ TABLE_LIST +"("+
                LIST_TITLE+" VARCHAR(255),"+
                LIST_DESCRIPTION+" VARCHAR(255)," +
                JOURNAL_WEBSITE_LINK +" VARCHAR(255)," +
                TIME+" VARCHAR(255),"+
                MEETING_IMAGE+" TEXT)";
        db.execSQL(CREATE_LIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_LIST);
        Log.d("counter1", "table dropped was called");
        onCreate(db);
    }
    void addListItem(List<ListViewGetsSets> listViewGetsSetses)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        // One ContentValues is reused: each put replaces the same four keys, so every insert
        // carries only the current item.
        ContentValues values=new ContentValues();
        for(int i=0;i<listViewGetsSetses.size();i++)
        {
            values.put(LIST_TITLE, listViewGetsSetses.get(i).getLatestNewsTitle());
            values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
            // The item's meeting location goes in the journalWebsiteLink column.
            values.put(JOURNAL_WEBSITE_LINK, listViewGetsSetses.get(i).getMeetingLocation());
            values.put(TIME, listViewGetsSetses.get(i).getTimeAgo());
            db.insert(TABLE_LIST, null, values);
        }
        db.close();
    }
    /**
     * Returns a cursor over every row, with no ORDER BY, or null if the query threw; the caller
     * owns the cursor and must close it.
     */
    Cursor getListItem()
    {
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor=null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }
}
