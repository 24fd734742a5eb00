/*
 * Loads the list of Ramadas news items once the host activity exists and shows it in a ListView. A
 * RemoteDataTask shows a progress dialog, then builds the item list off the UI thread. With no
 * active network it reads rows cached in the local database; otherwise it queries Parse and writes
 * the results to that cache. onPostExecute hands the list to a VelloreRamadasListviewAdapter and
 * dismisses the dialog. The task and the fragment share the list, dialog and connectivity fields,
 * and onDestroy cancels a running task.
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

public class VelloreRamadasMainActivity extends Fragment {
    ConnectivityManager cm;
    ProgressDialog mProgressDialog;
    /**
     * The background run writes this list and onPostExecute reads it. The adapter keeps this same
     * list object, so each run makes a new one rather than clearing the old.
     */
    private List<ListViewGetsSets> listViewGetsSetses = null;
    List<ParseObject> ob;
    ListView listview;
    VelloreRamadasListviewAdapter adapter;
    int position =-1;
    boolean isfirst = true;
    RemoteDataTask remoteDataTask;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_latest_news_main,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //connectivity check:
        cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline only raises the toast. The task still runs and falls back to the cached
        // rows.
        if(cm.getActiveNetworkInfo()==null){
            Toast.makeText(getActivity(),"you can't Access Latest News of Ramadas without Internet Connection",Toast.LENGTH_LONG).show();
        }
        // A new task is made each time, since one AsyncTask instance can be executed only once.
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
        Boolean UPDATE = true;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created on the UI thread before the fetch starts; onPostExecute and
            // onDestroy both dismiss it.
            mProgressDialog = new ProgressDialog(getActivity());
            // Set progressdialog title
            mProgressDialog.setTitle("Latest News of Ramadas");
            // Set progressdialog message
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            listViewGetsSetses = new ArrayList<>();
            TimeHandler timeHandler = new TimeHandler();
            // The source is chosen by connectivity when the task runs, not when the fragment was
            // created.
            if (cm.getActiveNetworkInfo() == null) {
                VelloreRamadasDatabaseHandler dbh = new VelloreRamadasDatabaseHandler(context);
                Cursor cursor = dbh.getListItem();
                if (cursor != null) {
                    // The do-while reads the current row before moving on. A row whose read throws
                    // is logged and skipped, so the rows after it are still read. Columns 0, 1 and
                    // 3 feed the title, description and time, and cached items get no image.
                    do {
                        try{
                            Log.d("counter1","getting title in doINbackground"+cursor.getString(0));
                            ListViewGetsSets listViewGetsSets = new ListViewGetsSets();
                            listViewGetsSets.setLatestNewsTitle(cursor.getString(0));
                            listViewGetsSets.setLatestNewsDescription(cursor.getString(1));
                            listViewGetsSets.setTimeAgo(cursor.getString(3));
                            listViewGetsSetses.add(listViewGetsSets);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }while (cursor.moveToNext());
                    cursor.close();
                }
                dbh.close();
            } else {
                try {
                    // Locate the "Vellore_Ramadas" class table in Parse
                    ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Vellore_Ramadas");
                    // Items come back with the highest sortingListItem first, and the list keeps
                    // that order.
                    query.addDescendingOrder("sortingListItem");
                    // find blocks until the server answers, which is why it runs here. If it fails
                    // it throws ParseException with the list still empty.
                    ob = query.find();
                    for (ParseObject latestnews : ob) {
                        ParseFile listimage = (ParseFile) latestnews.get("image");
                        String listTitleText = (String) latestnews.get("title");
                        String descriptionText = (String) latestnews.get("description");
                        String time = (String) latestnews.get("time");
                        ListViewGetsSets listViewGetsSets = new ListViewGetsSets();
                        listViewGetsSets.setLatestNewsImage(listimage);
                        listViewGetsSets.setLatestNewsTitle(listTitleText);
                        listViewGetsSets.setLatestNewsDescription(descriptionText);
                        // The raw time field goes through TimeHandler before it is stored, so both
                        // the rows and the cache hold its result.
                        listViewGetsSets.setTimeAgo(timeHandler.timeReturner(time));
                        listViewGetsSetses.add(listViewGetsSets);
                    }
                    VelloreRamadasDatabaseHandler db = new VelloreRamadasDatabaseHandler(context);
                    SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
                    try {
                        // Creating the table is tried first. If that throws SQLiteException,
                        // onUpgrade runs with fixed versions 3 and 4, not the stored version.
                        db.onCreate(sqLiteDatabase);
                    } catch (SQLiteException e) {
                        db.onUpgrade(sqLiteDatabase,3,4);
                    }
                    // The fetched rows, images excluded, are written to the cache that the offline
                    // path reads.
                    db.addListItem(listViewGetsSetses);
                }
                catch (ParseException pe){
                    pe.printStackTrace();
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void avoid) {
            // onDestroy cancels the task, so the fragment is still attached here.
            listview = (ListView)getActivity().findViewById(R.id.latest_news_listview);
            // Pass the results into the adapter
            adapter = new VelloreRamadasListviewAdapter(getActivity(),listViewGetsSetses);
            // Set the adapter to the ListView
            listview.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            new RemoteDataTask().onCancelled();
        }
    }
}
