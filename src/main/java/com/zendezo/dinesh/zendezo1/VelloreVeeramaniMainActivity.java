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

/**
 * Fragment that lists news items, fetched from the "Vellore_Veeramani" Parse class when a network
 * is active, or otherwise read from the local database cache.
 */
public class VelloreVeeramaniMainActivity extends Fragment {
	ProgressDialog mProgressDialog;
	ListView listview;
	VelloreVeeramaniListviewAdapter adapter;
    List<ParseObject> ob;

    int position=-1;
    ConnectivityManager cm;

    private List<ListViewGetsSets> listViewGetsSetses = null;

    RemoteDataTask remoteDataTask;
    boolean isfirst = true;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_latest_news_main, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept in a field because the background task checks the same manager again to choose
        // between the network and the cache.
        cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. The toast only warns the user; the task below
        // still runs and falls back to the cached rows.
        if (cm.getActiveNetworkInfo()==null)
        {
            Toast.makeText(getActivity(), "you can't Access Latest News of Veeramani without Internet Connection", Toast.LENGTH_LONG).show();
        }

        // Started on every onActivityCreated, so each recreation of the fragment fetches again and
        // shows a new progress dialog.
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

    // Sub Class to create a Parse Query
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

            // Set progressdialog title
            mProgressDialog.setTitle("Latest News of Veeramani");

            // Set progressdialog message
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);

            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // A fresh list on each run, so results from an earlier run never mix with this one.
            // onPostExecute hands this same list to the adapter.
            listViewGetsSetses = new ArrayList<ListViewGetsSets>();

            TimeHandler timeHandler = new TimeHandler();

            // Without a connection, read the cached items from the local database
            if (cm.getActiveNetworkInfo()==null)
            {
                VelloreVeeramaniDatabaseHandler db = new VelloreVeeramaniDatabaseHandler(context);

                // Opening a writable database first lets the handler create or upgrade its tables
                // before the cursor is read.
                db.getWritableDatabase();

                Cursor cursor=db.getListItem();

                if (cursor != null) {
                    // The body reads the cursor before the first moveToNext call. The row it
                    // starts on decides whether the first row is included.
                    do {
                        // A failure on one row is only logged, so the remaining rows are still
                        // read.
                        try
                        {
                            Log.d("counter1","getting title in doINbackground"+cursor.getString(0));
                            // Create a new map
                            ListViewGetsSets map = new ListViewGetsSets();

                            // Column order is fixed: 0 is the title, 1 the description, 3 the
                            // already formatted time-ago text. Cached rows carry no image.
                            map.setLatestNewsTitle(cursor.getString(0));
                            map.setLatestNewsDescription(cursor.getString(1));
                            map.setTimeAgo(cursor.getString(3));

                            // Add the newly created map to the ArrayList
                            listViewGetsSetses.add(map);
                        }
                        catch (Exception e) {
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
                    // Locate the class table named "Vellore_Veeramani" in Parse.com
                    ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Vellore_Veeramani");
                    // Largest sortingListItem first, so the list shows that order without being
                    // reversed afterwards.
                    query.addDescendingOrder("sortingListItem");
                    // A blocking call, acceptable only because it runs on the background thread. A
                    // ParseException skips the parse loop and the caching below, leaving the list
                    // empty.
                    ob = query.find();

                    for (ParseObject latestnews : ob) {
                        ParseFile listimage = (ParseFile) latestnews.get("image");

                        String listTitleText = (String) latestnews.get("title");

                        String descriptionText=(String) latestnews.get("description");

                        String time =(String) latestnews.get("time");

                        // Create a new map
                        ListViewGetsSets map = new ListViewGetsSets();

                        map.setLatestNewsImage(listimage);
                        map.setLatestNewsTitle(listTitleText);
                        map.setLatestNewsDescription(descriptionText);

                        // The raw "time" string is turned into relative text before storing. The
                        // cache therefore holds that text, and the offline path shows it as it was
                        // at fetch time.
                        map.setTimeAgo(timeHandler.timeReturner(time));

                        // Add the newly created map to the ArrayList
                        listViewGetsSetses.add(map);


                    }

                    // Cache the fetched items in the local database
                    VelloreVeeramaniDatabaseHandler db = new VelloreVeeramaniDatabaseHandler(context);

                    SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();



                    // onCreate is called directly to make sure the tables exist. If it throws
                    // SQLiteException (for example because the table already exists), the
                    // handler's upgrade path from 3 to 4 runs instead.
                    try
                    {
                        db.onCreate(sqLiteDatabase);

                    }
                    catch (android.database.sqlite.SQLiteException e)
                    {
                        db.onUpgrade(sqLiteDatabase, 3, 4);

                    }


                    // Every item from this fetch is written to the cache, so the next offline
                    // start can show it.
                    db.addListItem(listViewGetsSetses);

                } catch (com.parse.ParseException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Runs on the UI thread while the fragment is attached (onDestroy cancels the task), as
         * getActivity() is used for both the view lookup and the adapter.
         */
        @Override
        protected void onPostExecute(Void result) {

            // Locate the listview in activity_latest_news_main.xml
            listview = (ListView) getActivity().findViewById(R.id.latest_news_listview);

            // Pass the results into VelloreVeeramaniListviewAdapter.java
            adapter = new VelloreVeeramaniListviewAdapter(getActivity(),listViewGetsSetses);

            // Binds the Adapter to the ListView
            listview.setAdapter(adapter);


            // Close the progressdialog
            mProgressDialog.dismiss();

            new RemoteDataTask().onCancelled();
        }
    }
}
