/*
 * A fragment that lists Ezhumalai news items from the Parse class "Vellore_Ezhumalai", falling
 * back to rows cached by VelloreEzhumalaiDatabaseHandler when no network is active. onCreateView
 * inflates the layout, and onActivityCreated, once the activity's views exist, starts a
 * RemoteDataTask. The task shows a progress dialog, builds listViewGetsSetses in doInBackground
 * from the server or the cache, and refreshes the cache after a successful fetch. In onPostExecute
 * it binds the list to the ListView through VelloreEzhumalaiListviewAdapter and closes the dialog.
 * The list, the ConnectivityManager and the dialog are fields shared by the fragment and its task.
 */
package com.zendezo.dinesh.zendezo1;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class VelloreEzhumalaiMainActivity extends Fragment {

    VelloreEzhumalaiListviewAdapter adapter;
    ConnectivityManager cm;
    /**
     * Written by doInBackground and read by onPostExecute after it returns; each run starts from a
     * new empty list.
     */
    private List<ListViewGetsSets> listViewGetsSetses = null;
    ListView listview;
    List<ParseObject> ob;
    ProgressDialog mProgressDialog;
    RemoteDataTask remoteDataTask;
    int position=-1;
    boolean isfirst =true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_latest_news_main, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after the fragment is attached, so getActivity() returns the host
        // here.
        cm=(ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline the user gets a warning, but the task still runs and shows whatever the cache
        // holds.
        if(cm.getActiveNetworkInfo()==null)
        {
            Toast.makeText(getActivity(),"you can't Access Latest News of Ezhumalai without Internet Connection",
                    Toast.LENGTH_LONG).show();
        }
        // The reference is kept so that onDestroy can cancel this run.
        remoteDataTask = new RemoteDataTask();
        remoteDataTask.execute();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running when the screen goes, on a rotation say, ends without reaching
        // it, and its dialog goes with the screen.
        remoteDataTask.cancel(false);
        mProgressDialog.dismiss();
    }

    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        // Taken while the fragment is attached: once it is gone getActivity() is null, and a
        // fetch that was running still fills the cache.
        Context context = getActivity().getApplicationContext();
        Boolean UPDATE=true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(getActivity());
            // Set progressdialog title
            mProgressDialog.setTitle("Latest News of Ezhumalai");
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
            TimeHandler timeHandler=new TimeHandler();

            // With no active network the rows come from the cache; they carry title, description
            // and time but no image.
            if(cm.getActiveNetworkInfo()==null) {
                VelloreEzhumalaiDatabaseHandler db=new VelloreEzhumalaiDatabaseHandler(context);
                // getWritableDatabase opens the shared file, creating or upgrading it if its state
                // calls for that. If EzListItem itself is missing, getListItem returns null and
                // the list stays empty.
                db.getWritableDatabase();
                Cursor cursor=db.getListItem();
                if (cursor!=null)
                {
                    do {

                        // A row that fails to read is logged and skipped.
                        try {
                            Log.d("counter1","getting title in doINbackground"+cursor.getString(0));
                            ListViewGetsSets map = new ListViewGetsSets();
                            map.setLatestNewsTitle(cursor.getString(0));
                            map.setLatestNewsDescription(cursor.getString(1));
                            // Index 3 is the time column. SELECT * returns title, description,
                            // meetingLocation, time, meetingImage in that order, so index 2 would
                            // be the location, which is never written.
                            map.setTimeAgo(cursor.getString(3));
                            listViewGetsSetses.add(map);
                        } catch (Exception e)
                        {
                            e.printStackTrace();

                        }

                    }while(cursor.moveToNext());
                    cursor.close();
                }
                db.close();

            }
            else
            {
                try {
                    // Locate the class table named "Vellore_Ezhumalai" in Parse.com
                    ParseQuery<ParseObject> query = new ParseQuery<>(
                            "Vellore_Ezhumalai");
                    // Order the list by the column "sortingListItem", descending

                    query.addDescendingOrder("sortingListItem");
                    // find() blocks on the network, so it runs in doInBackground. On a
                    // ParseException nothing is cached and the list stays empty.
                    ob = query.find();

                    for (ParseObject latestnews : ob) {

                        ParseFile listimage = (ParseFile) latestnews.get("image");
                        String listTitleText = (String) latestnews.get("title");
                        String descriptionText = (String) latestnews.get("description");
                        final String time = (String) latestnews.get("time");
                        ListViewGetsSets map = new ListViewGetsSets();
                        map.setLatestNewsImage(listimage);
                        map.setLatestNewsTitle(listTitleText);
                        map.setLatestNewsDescription(descriptionText);
                        // The stored time string goes through TimeHandler.timeReturner, and the
                        // result is both what the row shows and what gets cached.
                        map.setTimeAgo(timeHandler.timeReturner(time));
                        listViewGetsSetses.add(map);
                    }
                    VelloreEzhumalaiDatabaseHandler db=new VelloreEzhumalaiDatabaseHandler(context);
                    SQLiteDatabase sqLiteDatabase=db.getWritableDatabase();
                    // When EzListItem already exists, the create throws SQLiteException and
                    // onUpgrade drops and recreates it, so the cache holds only this fetch's rows.
                    // On first use the create succeeds.
                    try {db.onCreate(sqLiteDatabase);}catch (SQLiteException e){db.onUpgrade(sqLiteDatabase,3,4);}
                    // addListItem closes the database when it is done.
                    db.addListItem(listViewGetsSetses);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread; the ListView is looked up through the host activity, whose view
         * hierarchy holds the fragment's inflated layout.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Locate the listview
            listview = (ListView) getActivity().findViewById(R.id.latest_news_listview);
            // Pass the results into the adapter
            adapter = new VelloreEzhumalaiListviewAdapter(getActivity(),
                    listViewGetsSetses);
            // Binds the Adapter to the ListView
            listview.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            new RemoteDataTask().onCancelled();

        }
    }
}
