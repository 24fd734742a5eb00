/*
 * Fragment that shows a news list. When the fragment is created it starts RemoteDataTask. With no
 * active network, the task reads cached items through VelloreHariDatabaseHandler. Otherwise it
 * fetches the "Vellore_hari" Parse class, converts each row's time with TimeHandler and writes the
 * fetched items to the cache. The list is built on a background thread and handed to a new
 * VelloreHariListviewAdapter in onPostExecute, while a progress dialog is shown in onPreExecute
 * and dismissed afterwards. The fields cm, mProgressDialog and listViewGetsSetses are shared
 * between the fragment and the task, so cm must be set before the task runs.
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

public class VelloreHariMainActivity extends Fragment {
    // Declare Variables
    VelloreHariListviewAdapter adapter;
    ProgressDialog mProgressDialog;
    ListView listview;
    List<ParseObject> ob;
    RemoteDataTask remoteDataTask;
    ConnectivityManager cm;

    int position=-1;
    boolean isfirst=true;
    /**
     * Replaced with a new list at the start of each background run; AsyncTask makes its contents
     * visible to onPostExecute on the UI thread.
     */
    private List<ListViewGetsSets> listViewGetsSetses = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_latest_news_main, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the task starts, because doInBackground reads cm to choose between the cache
        // and the network.
        cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            // The warning only informs the user: the task still runs and falls back to the cache.
            Toast.makeText(getActivity(), "you can't Access Latest News of Ezhumalai without Internet Connection", Toast.LENGTH_LONG).show();
        }
        // A fresh task is created on every call, because an AsyncTask instance can be executed
        // only once.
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

    // RemoteDataTask AsyncTask
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        // Taken while the fragment is attached: once it is gone getActivity() is null, and a
        // fetch that was running still fills the cache.
        Context context = getActivity().getApplicationContext();

        Boolean UPDATE=true;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog stays up for the whole
            // load.
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(getActivity());
            // Set progressdialog title
            mProgressDialog.setTitle("Latest News of Hari");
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

            TimeHandler timeHandler = new TimeHandler();
            // Connectivity is checked again here because it can change between onActivityCreated
            // and this background run.
            if (cm.getActiveNetworkInfo() == null) {
                // Offline: read the cached items from the local database
                VelloreHariDatabaseHandler db = new VelloreHariDatabaseHandler(context);
                // Opening the database first lets the helper create or upgrade it before
                // getListItem queries the table.
                db.getWritableDatabase();
                Cursor cursor = db.getListItem();
                // A null cursor leaves the list empty.
                if(cursor!=null) {
                    // Each row supplies the title from column 0, the description from column 1 and
                    // the time from column 3. No image is set on these items. A row whose read
                    // throws is skipped after its stack trace is printed.
                    do {
                        try {
                            Log.d("counter1", "getting title in doINbackground" + cursor.getString(0));
                            ListViewGetsSets map = new ListViewGetsSets();
                            map.setLatestNewsTitle(cursor.getString(0));
                            map.setLatestNewsDescription(cursor.getString(1));
                            map.setTimeAgo(cursor.getString(3));
                            listViewGetsSetses.add(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                db.close();
            }
            else
            {
                try {
                    // Locate the class table named "Vellore_hari" in Parse.com
                    ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
                            "Vellore_hari");
                    // Sorted newest first, by the sortingListItem column in descending order.
                    query.addDescendingOrder("sortingListItem");
                    // find() blocks, which is allowed here off the UI thread. If it throws
                    // ParseException, no items are added and the cache code below is skipped, so
                    // the screen shows an empty list.
                    ob = query.find(); // find
                    for (ParseObject latestnews : ob) {
                        // Locate images in image column
                        ParseFile listimage = (ParseFile) latestnews.get("image");
                        String listTitleText = (String) latestnews.get("title");
                        String descriptionText = (String) latestnews.get("description");
                        String time = (String) latestnews.get("time");
                        ListViewGetsSets map = new ListViewGetsSets();
                        map.setLatestNewsImage(listimage);
                        map.setLatestNewsTitle(listTitleText);
                        map.setLatestNewsDescription(descriptionText);
                        // The time string from Parse goes through TimeHandler.timeReturner, and
                        // its result is what the rows show.
                        map.setTimeAgo(timeHandler.timeReturner(time));
                        listViewGetsSetses.add(map);

                    }
                    // Recreate the cache table and store the fetched items
                    VelloreHariDatabaseHandler db = new VelloreHariDatabaseHandler(context);
                    SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
                    try {
                        // If onCreate throws SQLiteException, onUpgrade(3, 4) is called on the
                        // same database instead. Either way, addListItem then stores the items
                        // just fetched.
                        db.onCreate(sqLiteDatabase);
                    } catch (SQLiteException e) {
                        db.onUpgrade(sqLiteDatabase, 3, 4);
                    }
                    db.addListItem(listViewGetsSetses);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Locate the listview
            listview = (ListView) getActivity().findViewById(R.id.latest_news_listview);
            // Pass the results into VelloreHariListviewAdapter
            adapter = new VelloreHariListviewAdapter(getActivity(), listViewGetsSetses);
            // Set the adapter to the ListView
            listview.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            new RemoteDataTask().onCancelled();

        }

    }
}
