/*
 * Shows the schemes grid, loaded by an AsyncTask started from onCreate behind a progress dialog.
 * Online, the task queries the Parse class "AmmaSchemes" sorted by "sortingListItem" and builds
 * title and description items. It ORs each object's "update" flag into one value and rewrites the
 * AmmaSchemesDatabaseHandler cache. Offline, it rebuilds the list from that cache. onPostExecute
 * binds the list in the order built, closes the dialog and shows MyAlert when any flag was true.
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
import java.util.List;

public class AmmaSchemesMainActivity extends NavigationDrawer {
GridView gridView;
    AmmaSchemesListViewAdapter adapter;
    ProgressDialog mProgressDialog;
List<ParseObject> ob;
    ConnectivityManager cm;
    int position = -1;
    boolean isfirst = true;
RemoteDataTask remoteDataTask;
    /**
     * Filled on the worker thread in doInBackground and handed to the adapter in onPostExecute on
     * the main thread; AsyncTask orders the two steps.
     */
    private List<ListViewGetsSets> listViewGetsSetses = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_amma_schemes_main, frameLayout);
        getSupportActionBar().setTitle("Amma Schemes");
cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // A warning only; the task below still runs and serves cached rows.
        if (cm.getActiveNetworkInfo()==null)
        {
            Toast.makeText(getApplicationContext(), "you can't Access Amma Schemes without Internet Connection",
                    Toast.LENGTH_LONG).show();
        }

        remoteDataTask = new RemoteDataTask();
        // execute() calls onPreExecute before returning, so mProgressDialog exists by the time
        // onDestroy dismisses it.
        remoteDataTask.execute();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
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
    protected void onDestroy() {
        super.onDestroy();
        // A load still running when the screen goes, on a rotation say, ends without reaching
        // it, and its dialog goes with the screen.
        remoteDataTask.cancel(false);
        mProgressDialog.dismiss();
    }

    // RemoteDataTask AsyncTask
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Starts false and changes only through |= with a non-null flag, so it is never null when
         * onPostExecute passes it on to be unboxed.
         */
        Boolean UPDATE = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
// Create a progressdialog
            mProgressDialog = new ProgressDialog(AmmaSchemesMainActivity.this);
            // Set progressdialog title
            mProgressDialog.setTitle("Amma Schemes");
            // Set progressdialog message
            mProgressDialog.setMessage("Fetching data from Internet..!!");
mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Create the array
            listViewGetsSetses = new ArrayList<ListViewGetsSets>();
            // Tested again on the worker thread, at load time.
            if (cm.getActiveNetworkInfo()==null ) {

                // Offline: read the cached items from the local database
                try {

                    AmmaSchemesDatabaseHandler db = new AmmaSchemesDatabaseHandler(getApplicationContext());

                    Cursor cursor = db.getListItem();
                    ListViewGetsSets map;
                    // An empty table leaves the list empty and the grid blank.
                    if (cursor!=null && cursor.moveToFirst()){
                        do{
                            Log.d("counter1","getting title in doINbackground"+cursor.getString(0));

                            map = new ListViewGetsSets();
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
                // Locate the class table named "AmmaSchemes" in Parse
                final ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
                        "AmmaSchemes");
                query.addAscendingOrder("sortingListItem");
                // Blocking network call, permitted because doInBackground runs off the main
                // thread.
                ob = query.find();
                for (ParseObject schemes : ob) {
                    String listTitleText = (String) schemes.get("title");
                    String descriptionText = (String) schemes.get("description");
                    // Each object's "update" value is read, and a true value on any object shows
                    // the MyAlert dialog once the load is done. A missing value makes the
                    // unboxing here throw NullPointerException, which is caught and ignored.
                    Boolean update ;
                    // A missing "update" flag is ignored
                    try {
                        update = (Boolean) schemes.get("update");
                        // For flags false, true and missing across three objects, the missing one
                        // is skipped and UPDATE ends true.
                        UPDATE |= update;
                    }catch (NullPointerException e)
                    {

                    }

                    ListViewGetsSets map = new ListViewGetsSets();
                    map.setLatestNewsTitle(listTitleText);
                    map.setLatestNewsDescription(descriptionText);
                    listViewGetsSetses.add(map);
                }
                // Reached only after every object was read; a ParseException skips the cache
                // rewrite and the old rows stay.
                AmmaSchemesDatabaseHandler db = new AmmaSchemesDatabaseHandler(getApplicationContext());
                SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
                // Recreate the table when it already exists
                try {
                    // CREATE TABLE throws SQLiteException when the table already exists; onUpgrade
                    // then drops and rebuilds it, so addListItem writes into an empty table and
                    // the cache holds only this load.
                    db.onCreate(sqLiteDatabase);

                } catch (SQLiteException e) {
                    db.onUpgrade(sqLiteDatabase, 3, 4);

                }

                // The handler closes the database after inserting.
                db.addListItem(listViewGetsSetses);
            } catch (ParseException e) {
                e.printStackTrace();
            }}
            return null;
        }

        /**
         * Called from onPostExecute on the main thread, where showing a dialog fragment is
         * allowed; getFragmentManager is the enclosing activity's.
         */
        private void updateApp(Boolean update) {
            if (update){
                MyAlert myAlert = new MyAlert();
                myAlert.show(getFragmentManager(),"Myalert");
            }
        }

        /**
         * Nothing is reversed here, so the grid shows the query's ascending order online and the
         * cache rows in the order SQLite returns them offline.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Locate the grid view
            gridView = (GridView) findViewById(R.id.AmmaSchemesGrid);
            // Pass the results into the adapter

            adapter = new AmmaSchemesListViewAdapter(AmmaSchemesMainActivity.this,
                    listViewGetsSetses);

            // Bind the adapter to the grid view
            gridView.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            // Runs after the grid is bound and the progress dialog closed, so the alert opens over
            // the loaded screen.
            updateApp(UPDATE);
     new RemoteDataTask().onCancelled();
        }
    }
}
