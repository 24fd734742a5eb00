/*
 * Lists research-paper entries, loading them in a background task started from onCreate. With no
 * active network, the task rebuilds the list from rows read through JournalDatabaseHandler. With a
 * network, it queries the Parse "Journals" class, converts each row's time with TimeHandler, and
 * hands the new list to the same handler for the offline path to read later. The task shows a
 * progress dialog before loading, then on the UI thread binds the list to a
 * JournalsListViewAdapter. The list field and the dialog field are shared between the task's steps
 * and onDestroy.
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

public class JournalsMainActivity extends NavigationDrawer{
    ListView listview;
    JournalsListViewAdapter adapter;
    ProgressDialog mProgressDialog;
    /**
     * Replaced by a new list at the start of each doInBackground and read by onPostExecute.
     * AsyncTask runs onPostExecute only after doInBackground returns, so the list is complete when
     * it is bound.
     */
    private List<ListViewGetsSets> journalslistViewGetsSetses = null;
    List<ParseObject>ob;
    /**
     * Checked on the UI thread in onCreate and again on the background thread, where that second
     * check alone picks offline or online loading.
     */
    ConnectivityManager cm;
    RemoteDataTask remoteDataTask;
    boolean isfirst= true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_journals, frameLayout);
        getSupportActionBar().setTitle("Research papers");

        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    // The toast only warns; the task below still starts and, without a network, shows the saved
    // rows.
    if(cm.getActiveNetworkInfo()==null)
    {
        Toast.makeText(getApplicationContext(),"you can't Access Research papers  without Internet Connection",Toast.LENGTH_LONG).show();
    }
    // execute() runs onPreExecute at once on this thread, so mProgressDialog is already set by the
    // time onDestroy dismisses it.
    remoteDataTask = new RemoteDataTask();
    remoteDataTask.execute();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();

        // The assignment stores whether the item is the settings entry, so that entry returns true
        // after opening AppSettings and any other item is left to NavigationDrawer.
        if (handled = id == R.id.action_settings)
        {
            Intent intent = new Intent(getApplicationContext(), AppSettings.class);
            startActivity(intent);



        }
        else{
            handled = super.onOptionsItemSelected(item);
        }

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

    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {


            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(JournalsMainActivity.this);
            // Set progressdialog title

            mProgressDialog.setTitle("Research papers about AMMA Schemes");
            // Set progressdialog message
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            journalslistViewGetsSetses = new ArrayList<ListViewGetsSets>();
            TimeHandler timeHandler = new TimeHandler();

            if(cm.getActiveNetworkInfo()==null){
                // fetching data offline from here



                try{
                    // Offline, the cursor's columns 0 to 3 become the title, description, website
                    // link and time text of each entry.
                    JournalDatabaseHandler db = new JournalDatabaseHandler(getApplicationContext());
                    Cursor list = db.getListItem();
                    if(list!=null) {
                        do {

                            // A row that fails to read is logged and skipped, and the loop moves
                            // on to the next row.
                            try {
                                ListViewGetsSets map_list = new ListViewGetsSets();
                                map_list.setLatestNewsTitle(list.getString(0));
                                map_list.setLatestNewsDescription(list.getString(1));
                                map_list.setMeetingLocation(list.getString(2));
                                map_list.setTimeAgo(list.getString(3));
                                Log.d("counter1","getting image in doINbackground"+list.getString(3));
                                journalslistViewGetsSetses.add(map_list);

                                // it is storing in journalslistViewGetsSetses
                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }

                        } while (list.moveToNext());
                        list.close();
                    }
                    db.close();

                }
                catch (Exception e){
                    // A failure opening the database or walking the cursor leaves the list empty
                    // or partly filled, and that list is shown as it is.
                    e.printStackTrace();
                }

            }



            else{

                try {
                    // Locate the class table named "Journals" in Parse.com
                    ParseQuery<ParseObject> query_database = new ParseQuery<ParseObject>(
                            "Journals");

                    // Highest value first: rows whose sortingListItem is 3, 1 and 2 come back as
                    // 3, 2, 1.
                    query_database.addDescendingOrder("sortingListItem");

                    // Retrieve the journal entries from Parse.com database
                    ob = query_database.find();
                    for (ParseObject journals : ob) {
                        // Locate the list image
                        ParseFile listimage = (ParseFile) journals.get("listImages");
                        String listTitleText = (String) journals.get("title");
                        String descriptionText = (String) journals.get("description");
                        String location = (String) journals.get("journalsWebsiteLink");
                        String time=(String)journals.get("time");
                        Log.d("time","time in meeting mainactivity"+time);
                        // Save the entry in a map
                        ListViewGetsSets map = new ListViewGetsSets();
                        map.setLatestNewsImage(listimage);
                        map.setLatestNewsTitle(listTitleText);
                        map.setLatestNewsDescription(descriptionText);
                        map.setMeetingLocation(location);
                        // The raw "time" value is converted here, so the list handed to
                        // addListItem holds the converted text. The offline path sets its stored
                        // text directly, without calling timeReturner.
                        map.setTimeAgo(timeHandler.timeReturner(time));

                        journalslistViewGetsSetses.add(map);// it is storing in journalslistViewGetsSetses
                    }



                    JournalDatabaseHandler db =new JournalDatabaseHandler(getApplicationContext());
                    SQLiteDatabase sq = db.getWritableDatabase();
                    try
                    {
                        // If onCreate throws an SQLiteException, onUpgrade is run from 3 to 4
                        // instead, and the fresh list is added after either call.
                        db.onCreate(sq);
                    }
                    catch (SQLiteException sqe){
                        db.onUpgrade(sq,3,4);
                    }
                    db.addListItem(journalslistViewGetsSetses);
                } catch (ParseException e) {
                    // find() throws before any row is added, so a failed query saves nothing and
                    // an empty list is shown.
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread after loading, so it may touch views; it binds whatever list the
         * background step built, even an empty one.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Locate the listview in activity_journals.xml
            listview = (ListView) findViewById(R.id.Meeting_message_listview);
            // Pass the results into JournalsListViewAdapter.java
            adapter =new JournalsListViewAdapter(JournalsMainActivity.this, journalslistViewGetsSetses);
            // Binds the Adapter to the ListView
            listview.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            new RemoteDataTask().onCancelled();
        }
    }


}
