/*
 * Shows the Achievements grid, loaded by an AsyncTask started from onCreate behind a progress
 * dialog. With a network the task queries the Parse class "Achievements" and builds title and
 * description items. It then replaces the cache kept by AchievementsDatabaseHandler. Without a
 * network it rebuilds the list from that cache. onPostExecute binds the list to the grid in
 * reverse order and closes the dialog. The task and dialog live in fields so onDestroy can reach
 * them.
 */
package com.zendezo.dinesh.zendezo1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AchievementsMainActivity extends NavigationDrawer {
    GridView gridView;
    AchievementsListViewAdapter adapter;
    ProgressDialog mProgressDialog;
    /**
     * Raw Parse results of the last query, iterated in doInBackground.
     */
    List<ParseObject> ob;
    ConnectivityManager cm;
    /**
     * Guards the reversal in onPostExecute; each activity instance starts one task, so its list is
     * reversed once.
     */
    boolean isfirst = true;
    RemoteDataTask remoteDataTask;
    /**
     * Written on the worker thread in doInBackground and read on the main thread in onPostExecute;
     * AsyncTask orders the two steps.
     */
    private List<ListViewGetsSets> listViewGetsSetses = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_amma_schemes, frameLayout);
        getSupportActionBar().setTitle("Achievements");
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Only a warning: the task below still runs and falls back to the cached rows.
        if (cm.getActiveNetworkInfo()==null)
        {
            Toast.makeText(getApplicationContext(), "you can't Access Amma Achievements without Internet Connection",
                    Toast.LENGTH_LONG).show();
        }

        remoteDataTask = new RemoteDataTask();
        // execute() runs onPreExecute on this thread before returning, so mProgressDialog is set
        // before onDestroy can read it.
        remoteDataTask.execute();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // The settings item opens AppSettings; every other item is left to NavigationDrawer.
        if (item.getItemId()==R.id.action_settings)
        {
            Intent intent = new Intent(getApplicationContext(),AppSettings.class);
            startActivity(intent);
            handled = true;
        }
        else
            handled = super.onOptionsItemSelected(item);

        return handled;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A load still running when the screen goes, on a rotation say, ends without reaching
        // it, and its dialog goes with the screen.
        remoteDataTask.cancel(false);
        mProgressDialog.dismiss();
    }

    // RemoteDataTask AsyncTask
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(AchievementsMainActivity.this);
            // Set progressdialog title
            mProgressDialog.setTitle("Achievements");
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...!!");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Create the array
            listViewGetsSetses = new ArrayList<ListViewGetsSets>();
            // Checked again on the worker thread, so the branch follows connectivity when loading
            // starts, not when the screen opened.
            if (cm.getActiveNetworkInfo()==null ) {

                // Offline: read the cached items from the local database
                try {

                    AchievementsDatabaseHandler db = new AchievementsDatabaseHandler(getApplicationContext());

                    Cursor cursor = db.getListItem();
                    ListViewGetsSets map;
                    // moveToFirst is false for an empty table, so an empty cache gives an empty
                    // grid.
                    if (cursor!=null && cursor.moveToFirst()){
                        do{
                            Log.d("counter1","getting title in doINbackground"+cursor.getString(0));

                            map = new ListViewGetsSets();
                            // Column 0 is the title and 1 the description, the order onCreate
                            // gives the table.
                            map.setLatestNewsTitle(cursor.getString(0));
                            map.setLatestNewsDescription(cursor.getString(1));
                            listViewGetsSetses.add(map);
                        }while (cursor.moveToNext());
                        cursor.close();
                    }
                    // Reached whether or not rows were found; an exception skips it and is only
                    // printed.
                    db.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                try {
                    // Locate the class table named "Achievements" in Parse
                    ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
                            "Achievements");
                    // find() blocks until the server answers, which is allowed here because this
                    // runs off the main thread; results come sorted by the "ascendingImage" field.
                    query.addAscendingOrder("ascendingImage");
                    ob = query.find();
                    for (ParseObject achievements : ob) {
                        ListViewGetsSets map;
                        // A missing field gives null, which is stored as is in the item and later
                        // in the cache.
                        String titleText = (String) achievements.get("title");
                        String descriptionText = (String) achievements.get("description");
                        map = new ListViewGetsSets();
                        map.setLatestNewsTitle(titleText);
                        map.setLatestNewsDescription(descriptionText);

                        listViewGetsSetses.add(map);
                    }



                    // Reached only after every object was read; a ParseException jumps past the
                    // cache rewrite and the earlier rows stay.
                    AchievementsDatabaseHandler db = new AchievementsDatabaseHandler(getApplicationContext());
                    SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
                    // Recreate the table when it already exists
                    try {
                        // CREATE TABLE throws SQLiteException when the table exists, and onUpgrade
                        // then drops and rebuilds it, so the rows below replace the old cache
                        // instead of adding to it.
                        db.onCreate(sqLiteDatabase);

                    } catch (SQLiteException e) {
                        db.onUpgrade(sqLiteDatabase, 3, 4);

                    }

                    // addListItem closes the database when done.
                    db.addListItem(listViewGetsSetses);


                } catch (ParseException e) {
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Locate the grid view
            gridView = (GridView) findViewById(R.id.AmmaSchemesGrid);
            // Pass the results into the adapter

            adapter = new AchievementsListViewAdapter(AchievementsMainActivity.this,
                    listViewGetsSetses);

            // The adapter keeps this same list, so reversing it after the adapter is built still
            // reverses the grid: items A, B, C from the query show as C, B, A. Cached rows are
            // reversed the same way.
            if (isfirst)
            {
                Collections.reverse(listViewGetsSetses);
                isfirst= false;
            }
            // Bind the adapter to the grid view
            gridView.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
      new RemoteDataTask().onCancelled();
        }
    }

}
