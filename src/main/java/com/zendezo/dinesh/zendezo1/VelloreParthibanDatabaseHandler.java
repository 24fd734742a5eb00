/*
 * Keeps a local copy of news items in the "ParListItem" table of the SQLite database "MyDatabase",
 * so the list screen can show them without a network. addListItem writes one row per item, and
 * getListItem returns a cursor over every row. The fragment that uses this helper creates, or
 * drops and recreates, the table itself before each write, so each write replaces the previous
 * contents.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class VelloreParthibanDatabaseHandler extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 4;

        /**
         * The Ramadas handler uses the same file name, so several helpers open one file; the
         * framework calls onCreate only when that file is new, which is why callers create the
         * table themselves.
         */
        private static final String DATABASE_NAME ="MyDatabase";

        private static final String TABLE_LIST = "ParListItem";


        private static final String LIST_TITLE = "listTitle";
        private static final String LIST_DESCRIPTION = "listDescription";
        private static final String MEETING_LOCATION = "meetingLocation";
        private static final String TIME = "time";
        private static final String MEETING_IMAGE = "meetingImage";


        public VelloreParthibanDatabaseHandler(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SELECT * returns the columns in this order: title 0, description 1, location 2, time
            // 3, image 4. Readers index by these positions. A plain CREATE TABLE throws if the
            // table already exists.
            String CREATE_LIST_TABLE= "CREATE TABLE " + TABLE_LIST + "(" +
                    LIST_TITLE + " VARCHAR(255),"
                    +LIST_DESCRIPTION + " VARCHAR(255),"
                    +MEETING_LOCATION +" VARCHAR(255),"
                    + TIME +" VARCHAR(255),"
                    +MEETING_IMAGE +" TEXT"+
                    ")";
            db.execSQL(CREATE_LIST_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Ignores both version numbers and drops only this helper's table, so any call wipes
            // the cached rows.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
            Log.d("counter1","table dropped was called");
            onCreate(db);
        }

        void addListItem(List<ListViewGetsSets> listViewGetsSetses){
            SQLiteDatabase db = this.getWritableDatabase();
            // One ContentValues is reused: each pass overwrites the same three keys before
            // inserting, so every item becomes its own row while location and image stay NULL.
            ContentValues values = new ContentValues();

            // An empty list inserts nothing; the database is still opened and closed.
            for(int i=0; i < listViewGetsSetses.size(); i++) {
                values.put(LIST_TITLE, listViewGetsSetses.get(i).getLatestNewsTitle());
                values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
                values.put(TIME, listViewGetsSetses.get(i).getTimeAgo());


                db.insert(TABLE_LIST, null, values);
            }
            db.close();
        }

        Cursor getListItem(){
            String selectQuery = "SELECT  * FROM " + TABLE_LIST;
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = null;
            try {
                // The cursor starts before its first row. If the table is missing, the exception
                // is printed and null is returned, so callers must check for null.
                cursor = db.rawQuery(selectQuery, null);

            }catch(Exception e){
                e.printStackTrace();

            }
            return cursor;
        }
}
