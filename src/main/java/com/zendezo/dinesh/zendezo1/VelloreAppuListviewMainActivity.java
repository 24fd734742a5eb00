/*
 * Fragment that loads news entries in a background task and shows them through a
 * VelloreAppuListViewAdapter. With no active network, the task reads the rows cached by
 * VelloreAppuDatabaseHandler. Otherwise it queries the Parse class Vellore_Appu in descending
 * sortingListItem order, passes each time string through TimeHandler, and rewrites the cache with
 * the fresh list. The task and its progress dialog are kept in fields so onDestroy can cancel the
 * task and dismiss the dialog; onPostExecute finds the ListView through the host activity.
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

public class VelloreAppuListviewMainActivity extends Fragment {

    //ListView Objects
    VelloreAppuListViewAdapter adapter;
    ListView listview;
    ConnectivityManager cm;

    //ParseObjects
    List<ParseObject> ob;

    //Progress Dialog Objects
    ProgressDialog mProgressDialog;

    RemoteDataTask remoteDataTask;
    int position = -1;
    boolean isfirst = true;
    private List<ListViewGetsSets> listViewGetsSetses = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_latest_news_main, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toast only warns; the task still runs so the cached list can be shown.
        cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            Toast.makeText(getActivity(), "you can't Access Latest News of Appu without Internet Connection", Toast.LENGTH_LONG).show();
        }
        // execute() runs onPreExecute at once on the main thread, so mProgressDialog is set before
        // onDestroy can use it.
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

    //background thread
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        // Taken while the fragment is attached: once it is gone getActivity() is null, and a
        // fetch that was running still fills the cache.
        Context context = getActivity().getApplicationContext();
        Boolean UPDATE = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(getActivity());
            // set progressdialog title
            mProgressDialog.setTitle("Latest News of Appu");
            // set progressdialog message
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Create the array
            listViewGetsSetses = new ArrayList<>();
            // Used only on the online path, once for each entry's time string.
            TimeHandler timeHandler = new TimeHandler();

            // The cache and Parse paths exclude each other, so exactly one of them fills the list.
            if (cm.getActiveNetworkInfo() == null) {
                VelloreAppuDatabaseHandler db = new VelloreAppuDatabaseHandler(context);


                Cursor cursor = db.getListItem();


                if (cursor != null) {

                    // Each row is read inside its own try, so a failed read is logged and the loop
                    // still moves on; it stops when moveToNext returns false.
                    do {
                        try {
                            Log.d("counter1", "getting title in doINbackground" + cursor.getString(0));
                            ListViewGetsSets map = new ListViewGetsSets();

                            map.setLatestNewsTitle((cursor.getString(0)));
                            map.setLatestNewsDescription((cursor.getString(1)));

                            // Index 3 is the time column, because the table stores the meeting
                            // location before the time.
                            map.setTimeAgo((cursor.getString(3)));
                            listViewGetsSetses.add(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                db.close();

            } else {
                try {
                    // Locate the class table named "Vellore_Appu" in Parse.com
                    ParseQuery<ParseObject> query = ParseQuery
                            .getQuery("Vellore_Appu");
                    query.addDescendingOrder("sortingListItem");

                    ob = query.find();
                    for (ParseObject latestnews : ob) {
                        // An entry without an image leaves a null file, which the adapter treats
                        // as having no image.
                        ParseFile listimage = (ParseFile) latestnews.get("image");
                        String title = (String) latestnews.get("title");
                        String description = (String) latestnews.get("description");
                        String time = (String) latestnews.get("time");
                        ListViewGetsSets map = new ListViewGetsSets();
                        map.setLatestNewsImage(listimage);
                        map.setLatestNewsTitle(title);
                        map.setLatestNewsDescription(description);
                        map.setTimeAgo(timeHandler.timeReturner(time));
                        listViewGetsSetses.add(map);
                    }
                    VelloreAppuDatabaseHandler db = new VelloreAppuDatabaseHandler(context);

                    SQLiteDatabase sqldb = db.getWritableDatabase();
                    // Creating the table throws SQLiteException if it already exists, and
                    // onUpgrade then drops and re-creates it, so in both cases the list is written
                    // into an empty table and the cache holds only the latest fetch.
                    try {
                        db.onCreate(sqldb);
                    } catch (SQLiteException e) {
                        db.onUpgrade(sqldb, 3, 4);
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
            // Locate the listview in activity_latest_news_main.xml
            listview = (ListView) getActivity().findViewById(R.id.latest_news_listview);
            // Pass the results into VelloreAppuListViewAdapter.java
            adapter = new VelloreAppuListViewAdapter(getActivity(), listViewGetsSetses);
            // Binds the Adapter to the ListView
            listview.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            new RemoteDataTask().onCancelled();
        }
    }
}
