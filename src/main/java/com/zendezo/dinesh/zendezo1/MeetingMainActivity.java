/*
 * Shows a list of meeting entries, loaded by a background task from the Parse "Meetings" class
 * when a network is present, or from a local database when none is. The activity inflates its
 * layout into the frame set up by the NavigationDrawer base, warns once if offline, then starts
 * the task. The task's pre-step shows a progress dialog, its background step fills the shared list
 * field, and its post-step binds that list to the list view and dismisses the dialog. Online
 * results are also written to the local database, so a later offline run has rows to show.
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

public class MeetingMainActivity extends NavigationDrawer{
    ListView listview;
    List<ParseObject> ob;
    MeetingListViewListAdapter adapter;
    ProgressDialog mProgressDialog;
    boolean isfirst=true;
    ConnectivityManager cm;
    /**
     * Written only in doInBackground and read in onPostExecute; AsyncTask makes the background
     * writes visible to the UI thread by the time the post-step runs.
     */
    private List<ListViewGetsSets> meetinglistViewGetsSetses = null;
    RemoteDataTask remoteDataTask;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets the content view and assigns frameLayout that
        // this layout is inflated into.
        getLayoutInflater().inflate(R.layout.activity_meeting_main, frameLayout);
        getSupportActionBar().setTitle("Campaign Schedule");
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; this is only a warning, and the task still
        // runs and falls back to the stored rows.
        if (cm.getActiveNetworkInfo() == null) {
            Toast.makeText(getApplicationContext(),"you can't Access Latest Meetings without Internet Connection" ,Toast.LENGTH_LONG).show();
        }


        // Kept in a field so onDestroy can cancel it; execute() runs onPreExecute at once on this
        // thread, so the dialog exists before onCreate returns.
        remoteDataTask = new RemoteDataTask();
        remoteDataTask.execute();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handled here before the base class, whose own settings branch returns true without
        // opening anything; every other item, including the drawer's Home button, goes to the
        // base.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), AppSettings.class);
            startActivity(intent);
            return true;
        }
        else
        return super.onOptionsItemSelected(item);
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
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(MeetingMainActivity.this);
            mProgressDialog.setTitle("Latest Meetings of Admk");
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A fresh list on every run, so a second run never appends to rows from an earlier
            // one.
            meetinglistViewGetsSetses = new ArrayList<ListViewGetsSets>();
            TimeHandler timeHandler = new TimeHandler();
            // Connectivity is checked again here, so the source chosen can differ from what the
            // toast in onCreate reported.
            if (cm.getActiveNetworkInfo() == null) {
                try {
                    MeetingDatabaseHandler db = new MeetingDatabaseHandler(getApplicationContext());
                    Cursor cursor = db.getListItem();
                    // The do-while reads the current row before moving, so it relies on
                    // getListItem returning a cursor already placed on its first row.
                    if (cursor != null) {
                        do {
                            // A row that fails to read is skipped and the loop goes on to the next
                            // one.
                            try {

                                ListViewGetsSets map = new ListViewGetsSets();
                                // Columns 0 to 3 are read as title, description, location and time
                                // text; no image is stored, so offline entries reach the adapter
                                // without one.
                                map.setLatestNewsTitle(cursor.getString(0));
                                map.setLatestNewsDescription(cursor.getString(1));
                                map.setMeetingLocation(cursor.getString(2));
                                map.setTimeAgo(cursor.getString(3));
                                Log.d("counter1","getting image in doINbackground"+cursor.getString(3));
                                meetinglistViewGetsSetses.add(map);

                             }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }while (cursor.moveToNext());
                        cursor.close();
                    }
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else{
                try {
                    ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Meetings");
                    // Highest sortingListItem first; find() blocks, which is acceptable only
                    // because this runs off the UI thread.
                    query.addDescendingOrder("sortingListItem");
                    ob = query.find();
                    for (ParseObject meetings : ob) {
                        ParseFile listimage = (ParseFile) meetings.get("listImages");
                        String listTitleText = (String) meetings.get("title");
                        String descriptionText = (String) meetings.get("description");
                        String location = (String)meetings.get("location");
                        String time = (String)meetings.get("time");
                        Log.d("time","time in meeting mainactivity"+ time);
                        ListViewGetsSets map = new ListViewGetsSets();
                        map.setLatestNewsImage(listimage);
                        map.setLatestNewsTitle(listTitleText);
                        map.setLatestNewsDescription(descriptionText);
                        map.setMeetingLocation(location);
                        // The converted text from TimeHandler is what gets stored, and the offline
                        // branch passes it straight back to setTimeAgo.
                        map.setTimeAgo(timeHandler.timeReturner(time));
                        meetinglistViewGetsSetses.add(map);
                    }
                    MeetingDatabaseHandler db = new MeetingDatabaseHandler(getApplicationContext());
                    SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
                    try{
                        // Creating the table again throws SQLiteException when it already exists;
                        // the handler's upgrade path for versions 3 to 4 then runs before the new
                        // rows are added.
                        db.onCreate(sqLiteDatabase);
                    }
                    catch (SQLiteException exception){
                        db.onUpgrade(sqLiteDatabase,3, 4);
                    }
                    db.addListItem(meetinglistViewGetsSetses);

                } catch (ParseException e) {
                    // When the query fails the list stays empty, and onPostExecute still binds it
                    // and removes the dialog.
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Looked up here rather than in onCreate; the layout is already inflated by then, so
            // either place finds it.
            listview = (ListView) findViewById(R.id.Meeting_message_listview);
            adapter = new MeetingListViewListAdapter(MeetingMainActivity.this,
                    meetinglistViewGetsSetses);
            listview.setAdapter(adapter);
            mProgressDialog.dismiss();
            new RemoteDataTask().onCancelled();
        }
    }

}
