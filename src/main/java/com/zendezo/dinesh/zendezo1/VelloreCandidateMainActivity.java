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
 * This class shows the Vellore candidate news list
 */

public class VelloreCandidateMainActivity extends Fragment {

    private List<ListViewGetsSets> listViewGetsSetses = null;
    ProgressDialog mProgressDialog;
    List<ParseObject> ob;
    ListView listview;
    VelloreCandidateListViewAdapter adapter;
    ConnectivityManager cm;
    RemoteDataTask remoteDataTask;
    /**
     * position and isfirst are not read in this fragment.
     */
    int position = -1;
    boolean isfirst = true;


    /**
     * This func calls when the view is created
     *
     * @param inflater           is inflater object of layoutinflater to inflate the layouts
     * @param container          is a container id for fragment(view ids)
     * @param savedInstanceState is a savedInstance id for fragment(view ids)
     * @return the inflated view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_latest_news_main, container, false);
    }

    /**
     * @param savedInstanceState is a savedInstance id for fragment(view ids)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        //to check the device connectivity to internet if not shows a toast
        if (cm.getActiveNetworkInfo() == null) {
            Toast.makeText(getActivity(), "you can't Access Latest News without Internet Connection", Toast.LENGTH_LONG).show();
        }

        // A fetch starts on every activity creation, including after rotation, even when offline,
        // so the SQLite cache is read then.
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

    /**
     * Retrieve data from parse.com in the background. *
     */
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        // Taken while the fragment is attached: once it is gone getActivity() is null, and a
        // fetch that was running still fills the cache.
        Context context = getActivity().getApplicationContext();
        /**
         * UPDATE is never read.
         */
        Boolean UPDATE = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(getActivity());
            // Set title to progressdialog
            mProgressDialog.setTitle("Latest News of Ravi");
            // Set message to progressdialog
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            //Initialize a listViewGetsSets object
            listViewGetsSetses = new ArrayList<ListViewGetsSets>();
            TimeHandler timeHandler = new TimeHandler();
            // This runs on the background thread; the connectivity check can disagree with the one
            // made in onActivityCreated.
            if (cm.getActiveNetworkInfo() == null) {
                //get data from sql lite if no network
                VelloreCandidateDatabaseHandler db = new VelloreCandidateDatabaseHandler(context);
                Cursor c = db.getListItem();
                // rawQuery returns a cursor positioned before the first row, so the first
                // getString throws, gets caught and skipped, and moveToNext then walks the real
                // rows. An empty table gives one caught exception and an empty list.
                if (c != null) {
                    do {
                        try {
                            Log.d("counter1", "getting title in doINbackground" + c.getString(0));
                            ListViewGetsSets map = new ListViewGetsSets();
                            map.setLatestNewsTitle(c.getString(0));
                            map.setLatestNewsDescription(c.getString(1));
                            // time is the fourth column of the table
                            map.setTimeAgo(c.getString(3));
                            listViewGetsSetses.add(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (c.moveToNext());
                    c.close();
                }
                db.close();


            } else {
                //if  network exists
                try {

                    //Locate the class table named "Vellore_Candidate" in Parse.com
                    ParseQuery<ParseObject> query = ParseQuery
                            .getQuery("Vellore_Candidate");
                    //order by newest
                    query.addDescendingOrder("sortingListItem");
                    //storing in parse objects
                    ob = query.find();
                    // Rows keep the server order, newest first by sortingListItem, and the cache
                    // is written in that same order.
                    for (ParseObject latestnews : ob) {
                        //getting image from server and assigning to parsefile object
                        ParseFile listimage = (ParseFile) latestnews.get("image");
                        //getting title from server and assigning to java string object
                        String listTitleText = (String) latestnews.get("title");
                        //getting description from server and assigning to java string object
                        String descriptionText = (String) latestnews.get("description");
                        //getting time string from server and assigning to java string object
                        String time = (String) latestnews.get("time");
                        //initialize an object of ListViewGetsSets
                        ListViewGetsSets map = new ListViewGetsSets();
                        //retrieve Image File
                        map.setLatestNewsImage(listimage);
                        //retrieve Title associated with image
                        map.setLatestNewsTitle(listTitleText);
                        //retrieve Description associated with image
                        map.setLatestNewsDescription(descriptionText);

                        //getting time string Handler
                        map.setTimeAgo(timeHandler.timeReturner(time));

                        listViewGetsSetses.add(map);
                    }
                    //Adding values to sqlite DB
                    VelloreCandidateDatabaseHandler db = new VelloreCandidateDatabaseHandler(context);
                    SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

                    try {
                        // Calling onCreate directly throws when the table exists; the catch then
                        // drops and recreates it, so the cache always holds only the latest fetch.
                        db.onCreate(sqLiteDatabase);
                    } catch (SQLiteException sqle) {
                        // 3 and 4 are passed only to fit the signature; onUpgrade ignores them.
                        db.onUpgrade(sqLiteDatabase, 3, 4);
                    }
                    //Adding listviewgetsset to db for update

                    db.addListItem(listViewGetsSetses);


                } catch (ParseException e) {
                    // On a Parse failure the list stays empty and the old cache is kept.
                    e.printStackTrace();
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Locate the listview
            listview = (ListView) getActivity().findViewById(R.id.latest_news_listview);
            // Pass the listViewGetsSets array to VelloreCandidateListViewAdapter to append in the listview
            adapter = new VelloreCandidateListViewAdapter(getActivity(),
                    listViewGetsSetses);
            listview.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            // This calls onCancelled on a new, unstarted task and has no effect on the running
            // one.
            new RemoteDataTask().onCancelled();
        }
    }
}
