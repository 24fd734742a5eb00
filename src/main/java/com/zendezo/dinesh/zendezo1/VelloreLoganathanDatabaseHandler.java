/*
 * SQLiteOpenHelper for the LogListItem cache table in the database MyDatabase at version 4.
 * onCreate builds the table and onUpgrade drops and rebuilds it. addListItem inserts each item's
 * title, description and time. getListItem returns a cursor over every row.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class VelloreLoganathanDatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION=4;
    private static final String DATABASE_NAME="MyDatabase";
    private static final String TABLE_LIST="LogListItem";
    private static final String LIST_TITLE="listTitle";
    private static final String LIST_DESCRIPTION="listDescription";
    private static final String MEETING_IMAGE="meetingImage";
    private static final String MEETING_LOCATION="meetingLocation";
    private static final String TIME="time";
    public VelloreLoganathanDatabaseHandler( Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SELECT * returns columns in this declared order: title 0, description 1, location 2,
        // time 3, image 4.
        String CREATE_LIST_TABLE="CREATE TABLE "+TABLE_LIST+
                "("+LIST_TITLE+" "+"VARCHAR(255)"+","+LIST_DESCRIPTION+" "+"VARCHAR(255)"+","+
                MEETING_LOCATION+" "+"VARCHAR(255)"+","+TIME+" "+"VARCHAR(255)"+","+MEETING_IMAGE+" "+"TEXT"+")";


        db.execSQL(CREATE_LIST_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        Log.d("counter1","table dropped was called");
        // Create tables again
        onCreate(db);

    }
    void addListItem(List<ListViewGetsSets> listViewGetsSetses){
        SQLiteDatabase db=this.getWritableDatabase();
        // A single ContentValues is reused: each put replaces the previous item's value for the
        // same key, so each insert carries only the current item's title, description and time,
        // and meetingLocation and meetingImage stay null.
        ContentValues values=new ContentValues();
        for(int i=0;i<listViewGetsSetses.size();i++) {
            values.put(LIST_TITLE, listViewGetsSetses.get(i).getLatestNewsTitle());
            values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
            values.put(TIME, listViewGetsSetses.get(i).getTimeAgo());
            db.insert(TABLE_LIST, null, values);
        }
        db.close();
    }
    Cursor getListItem(){
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;

        // Returns null when rawQuery throws. Otherwise the caller receives a cursor positioned
        // before the first row, and must close it.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor=null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return  cursor;
    }

}
