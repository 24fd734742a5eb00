/*
 * Keeps an offline copy of the Achievements list in a SQLite table, one row of title and
 * description per item. AchievementsMainActivity refills it with addListItem after a successful
 * online fetch and reads it back with getListItem when there is no network. The helper shares its
 * file name and version with AmmaSchemesDatabaseHandler, so SQLiteOpenHelper runs onCreate only
 * for whichever helper first makes the file. Callers therefore call onCreate, and onUpgrade when
 * that fails, themselves.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class AchievementsDatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "MyDatabase";
    private static final String TABLE_LIST = "AchievementsListItem";

    private static final String LIST_TITLE = "listTitle";
    private static final String LIST_DESCRIPTION = "listDescription"; 

    public AchievementsDatabaseHandler(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_LIST_TABLE = "CREATE TABLE " + TABLE_LIST + "(" + LIST_TITLE
                                +" VARCHAR(255)," + LIST_DESCRIPTION
                                +" VARCHAR(255))";

        db.execSQL(CREATE_LIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Neither version number is consulted: every call drops the table with its rows and
        // rebuilds it empty, which is how callers clear the cache before refilling it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        Log.d("counter1", "table dropped was called");
        onCreate(db);

    }
    void addListItem(List<ListViewGetsSets> listViewGetsSetses) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // One ContentValues is reused, and both keys are overwritten on each pass, so each insert
        // carries only the current item; an empty list inserts nothing and just closes the
        // database.
        for(int i=0;i<listViewGetsSetses.size();i++) {

            values.put(LIST_TITLE,listViewGetsSetses.get(i).getLatestNewsTitle());
            values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
            db.insert(TABLE_LIST,null,values);

        }


        db.close();
    }
    Cursor getListItem(){
        // SELECT * returns columns in table order, so callers read the title at index 0 and the
        // description at index 1.
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Null when the query throws; the caller checks for that and owns closing the cursor.
        return cursor;
    }
}
