/*
 * Keeps an offline copy of the schemes list in the AmmaSchemesListItem table, one row of title and
 * description per item. It uses the same database file and version that
 * AchievementsDatabaseHandler opens. AmmaSchemesMainActivity refills the table with addListItem
 * after a successful online fetch and reads it with getListItem when offline. Because
 * SQLiteOpenHelper runs onCreate only when the shared file is first made, the activity calls
 * onCreate and onUpgrade itself to have this table exist and start empty.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class AmmaSchemesDatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "MyDatabase";
    private static final String TABLE_LIST = "AmmaSchemesListItem";

    private static final String LIST_TITLE = "listTitle";
    private static final String LIST_DESCRIPTION = "listDescription";

    public AmmaSchemesDatabaseHandler(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_LIST_TABLE = "CREATE TABLE " + TABLE_LIST + "(" + LIST_TITLE
                + " VARCHAR(255)," + LIST_DESCRIPTION
                + " VARCHAR(255))";

        db.execSQL(CREATE_LIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version numbers are not consulted; the table is dropped with its rows and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        onCreate(db);

    }
    void addListItem(List<ListViewGetsSets> listViewGetsSetses) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The single ContentValues has both keys overwritten each pass, so no value carries over
        // from one row to the next.
        for(int i=0;i<listViewGetsSetses.size();i++) {

            values.put(LIST_TITLE,listViewGetsSetses.get(i).getLatestNewsTitle());
            values.put(LIST_DESCRIPTION, listViewGetsSetses.get(i).getLatestNewsDescription());
            db.insert(TABLE_LIST,null,values);

        }


        db.close();
    }
    Cursor getListItem(){
        String selectQuery = "SELECT  * FROM " + TABLE_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Null if the query throws; otherwise columns come in table order, title then description,
        // and the caller closes the cursor.
        return cursor;
    }
}
