/*
 * Loads a list of news items for one screen in a background AsyncTask and shows them in a
 * ListView. When a network is active, the items come from the Parse class "Vellore_Loganathan";
 * when none is, they come from a local SQLite cache. onActivityCreated stores the
 * ConnectivityManager in the shared field cm and starts RemoteDataTask. doInBackground fills
 * listViewGetsSetses, and onPostExecute hands that list to a VelloreLoganathanListviewAdapter on
 * the UI thread. The online branch also passes the fetched items to the database handler, which is
 * where the offline branch reads them from.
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

public class VelloreLoganathanMainActivity extends Fragment{
    List<ParseObject> ob;
    ListView listview;
    VelloreLoganathanListviewAdapter adapter;
    ProgressDialog mProgressDialog;
    boolean isfirst = true;
    RemoteDataTask remoteDataTask;
    int position = -1;
    /**
     * Set in onActivityCreated and read again on the background thread, so the online or offline
     * choice is made when the task runs, not when the toast was shown.
     */
    android.net.ConnectivityManager cm;
    /**
     * Null until the first task runs; each doInBackground replaces it with a new list, which
     * onPostExecute passes as is to the adapter.
     */
    private List<ListViewGetsSets> listViewGetsSetses = null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_latest_news_main,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cm =(ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; the toast only warns, and the task below
        // still starts and uses the cache.
        if(cm.getActiveNetworkInfo() == null){
            Toast.makeText(getActivity(), "you can't Access Latest News of Loganathan without Internet Connection",Toast.LENGTH_LONG).show();
        }
        remoteDataTask = new RemoteDataTask();
        // execute() runs onPreExecute at once on this thread, so mProgressDialog is already set
        // when onDestroy dismisses it.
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

        Boolean UPDATE = true;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // Built from the activity so it belongs to the screen; it is closed either in
            // onPostExecute or in the fragment's onDestroy.
            mProgressDialog = new ProgressDialog(getActivity());
            // Set progressdialog title
            mProgressDialog.setTitle("Latest News of Loganathan");
            // Set progressdialog message
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            listViewGetsSetses = new ArrayList<ListViewGetsSets>();
            TimeHandler timeHandler = new TimeHandler();
            // Asked again here rather than reusing the earlier result, because the connection can
            // change between start-up and this background call.
            if(cm.getActiveNetworkInfo() == null){
                // Offline: read the cached items from the local database
                VelloreLoganathanDatabaseHandler db1 = new VelloreLoganathanDatabaseHandler(context);
                Cursor c = db1.getListItem();
                // A null cursor skips reading altogether and leaves the list empty.
                if( c != null ){
                    // The current row is read before moving on, so the catch keeps one unreadable
                    // row from ending the loop; the loop stops when moveToNext returns false.
                    do{
                        try {
                            Log.d("counter1","getting title in doINbackground" +c.getString(0));
                            ListViewGetsSets map1 = new ListViewGetsSets();

                            // Offline items get only a title, description and time, with no image
                            // set.
                            map1.setLatestNewsTitle(c.getString(0));
                            map1.setLatestNewsDescription(c.getString(1));
                            map1.setTimeAgo(c.getString(3));
                            listViewGetsSetses.add(map1);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }while(c.moveToNext());
                    c.close();
                }
                db1.close();

            }else {
                try {
                    // Locate the class table named "Vellore_Loganathan" in Parse.com
                    ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
                            "Vellore_Loganathan");
                    // Newest-first by the sortingListItem column; find() blocks until the reply
                    // arrives, which is why it runs off the UI thread.
                    query.addDescendingOrder("sortingListItem");
                    ob = query.find();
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
                        // The raw server time goes through timeReturner here, so the list holds
                        // its result rather than the original text.
                        map.setTimeAgo(timeHandler.timeReturner(time));
                        listViewGetsSetses.add(map);
                    }

                    VelloreLoganathanDatabaseHandler db = new VelloreLoganathanDatabaseHandler(context);
                    SQLiteDatabase db1 = db.getWritableDatabase();

                    // If the table already exists, drop and recreate it
                    try {
                        db.onCreate(db1);
                    }catch(SQLiteException e){
                        db.onUpgrade(db1,3,4);
                    }
                    // Reached only after find() succeeded; a ParseException from it skips the loop
                    // and this write, so the screen shows an empty list and the cache keeps its
                    // old rows.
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
            // Pass the results into VelloreLoganathanListviewAdapter
            adapter = new VelloreLoganathanListviewAdapter(getActivity(), listViewGetsSetses);
            // Set the adapter to the ListView
            listview.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            new RemoteDataTask().onCancelled();

        }
    }
}
