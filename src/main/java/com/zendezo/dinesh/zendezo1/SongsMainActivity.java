/*
 * Shows the song list inside the navigation drawer screen. On create it starts a background task
 * that builds the list and then binds it to a SongsListViewAdapter. With no active network, the
 * task first reads song names cached in SQLite. It then queries the Parse class Songs in ascending
 * sortingListItem order, adds each name and file, and writes the list back to the cache. The task
 * and its progress dialog are kept in fields so onDestroy can cancel and dismiss them; the list is
 * filled on the worker thread and read on the main thread in onPostExecute.
 */
package com.zendezo.dinesh.zendezo1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class SongsMainActivity extends NavigationDrawer {

    //Listview objects
    SongsListViewAdapter adapter;
    ListView listview;
    ConnectivityManager cm;

    List<ParseObject> ob;
    ProgressDialog mProgressDialog;
    RemoteDataTask remoteDataTask;
    boolean isfirst = true;
    private List<ListViewGetsSets> listViewGetsSetses = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated into frameLayout, a field inherited from NavigationDrawer, so
        // this screen's content sits inside the drawer layout.
        getLayoutInflater().inflate(R.layout.songs_activity_main, frameLayout);
        getSupportActionBar().setTitle("Amma Songs");
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is connected; the toast only warns,
        // and loading still goes ahead so cached names can be shown.
        if (cm.getActiveNetworkInfo() == null) {
            Toast.makeText(getApplicationContext(), "you can't Access songs without Internet Connection", Toast.LENGTH_LONG).show();
        }
        remoteDataTask = new RemoteDataTask();
        remoteDataTask.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean realReturn;

        // Only the settings item is handled here; every other item goes to the NavigationDrawer
        // implementation.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), AppSettings.class);
            startActivity(intent);
            realReturn = true;
        } else {

            realReturn = super.onOptionsItemSelected(item);
        }
        return realReturn;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A load still running when the screen goes, on a rotation say, ends without reaching
        // it, and its dialog goes with the screen.
        remoteDataTask.cancel(false);
        mProgressDialog.dismiss();
    }

    //background thread
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // execute() calls onPreExecute on the calling thread, so the dialog field is set
            // before onCreate returns and before onDestroy can dismiss it.
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(SongsMainActivity.this);
            // set progressdialog title
            mProgressDialog.setTitle("Amma songs");
            // set progressdialog message
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Create the array
            listViewGetsSetses = new ArrayList<ListViewGetsSets>();
            // Offline, each cached row becomes an entry holding only the name from column 0 and no
            // file, which is why the adapter's click handler checks for a null file.
            if (cm.getActiveNetworkInfo() == null) {
                SongsDatabaseHandler db;
                try {
                    db = new SongsDatabaseHandler(getApplicationContext());
                    Cursor cursor = db.getListItem();

                    // moveToFirst returns false on an empty table, so an empty cache adds nothing
                    // and the loop is skipped.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            Log.d("counter1", "getting title in doINbackground" + cursor.getString(0));
                            ListViewGetsSets map = new ListViewGetsSets();
                            map.setSongName((cursor.getString(0)));

                            listViewGetsSetses.add(map);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The Parse query runs after the cache read whether or not a network is up; when find
            // throws ParseException, both the loop and the cache write are skipped.
            try {
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Songs");
                query.addAscendingOrder("sortingListItem");


                // find() blocks until the server answers, which is why it runs in doInBackground
                // and not on the main thread.
                ob = query.find();
                for (ParseObject songs : ob) {
                    ParseFile songFile = songs.getParseFile("songFile");
                    String songName = (String) songs.get("songName");
                    ListViewGetsSets map = new ListViewGetsSets();
                    map.setSongName(songName);
                    map.setSongFile(songFile);
                    listViewGetsSetses.add(map);
                }
                SongsDatabaseHandler db;

                db = new SongsDatabaseHandler(getApplicationContext());
                SQLiteDatabase sqldb = db.getWritableDatabase();
                // If creating the table throws SQLiteException, the handler's onUpgrade is called
                // instead, before the rows are added.
                try {
                    db.onCreate(sqldb);
                } catch (SQLiteException e) {
                    db.onUpgrade(sqldb, 3, 4);
                }
                // The whole list is written, including any rows read from the cache earlier in the
                // same run.
                db.addListItem(listViewGetsSetses);
            } catch (ParseException e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, and only if the task was not cancelled;
         * the adapter gets the same list object the task filled.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Locate the listview in songs_activity_main.xml
            listview = (ListView) findViewById(R.id.songsListview);
            // Pass the results into SongsListViewAdapter.java
            adapter = new SongsListViewAdapter(SongsMainActivity.this, listViewGetsSetses);
            // Binds the Adapter to the ListView
            listview.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            new RemoteDataTask().onCancelled();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
