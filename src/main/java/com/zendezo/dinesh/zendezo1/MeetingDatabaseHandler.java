/*
 * SQLite helper that caches meeting rows in table MeetingListItem of database MyDatabase.
 * addListItem appends one row per ListViewGetsSets, and getListItem returns a Cursor over all
 * rows.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class MeetingDatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade drop and recreate the table on the next open, which
     * discards all cached rows.
     */
    private static final int DATABASE_VERSION=4;
    private static final String DATABASE_NAME="MyDatabase";
    private static final String TABLE_LIST="MeetingListItem";
    //list table columns name
    private static final String LIST_TITLE ="listTitle";
    private static final String LIST_DESCRIPTION="listDescription";
    private static final String MEETING_IMAGE ="meetingImage";
    private static final String MEETING_LOCATION ="meetingLocation";
    private static final String TIME="time";



    public MeetingDatabaseHandler(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // There is no key or unique constraint, so inserting the same list twice stores every row
        // twice.
        String CREATE_LIST_TABLE="CREATE TABLE "+TABLE_LIST+ "("+LIST_TITLE+" VARCHAR(255)"+","+LIST_DESCRIPTION+" VARCHAR(255)"+","+MEETING_LOCATION+" VARCHAR(255)"+","+TIME+" VARCHAR(255)"+","+MEETING_IMAGE+" TEXT)";
        db.execSQL(CREATE_LIST_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_LIST);
        Log.d("counter1", "table dropped was called");
        onCreate(db);
    }

    /**
     * One ContentValues is reused: each put overwrites the same four keys, so each insert carries
     * only the current item. Rows are always appended. An empty list inserts nothing, but the
     * database is still opened and closed.
     */
    void addListItem(List<ListViewGetsSets> listViewGetsSetses){
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues values=new ContentValues();
        for(int i=0;i<listViewGetsSetses.size();i++) {
            values.put(LIST_TITLE,listViewGetsSetses.get(i).getLatestNewsTitle());
            values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
            values.put(MEETING_LOCATION, listViewGetsSetses.get(i).getMeetingLocation());
            values.put(TIME,listViewGetsSetses.get(i).getTimeAgo());

            db.insert(TABLE_LIST, null, values);
        }
        db.close();


    }

    /**
     * Returns null if the query throws, so callers must check for null and close the returned
     * cursor.
     */
    Cursor getListItem(){
        String selectQuery="SELECT  * FROM "+TABLE_LIST;
        SQLiteDatabase db =this.getWritableDatabase();
        Cursor cursor=null;
        try {
             cursor=db.rawQuery(selectQuery,null);
        }catch (Exception e){e.printStackTrace();}

        return cursor;
    }

}
