/*
 * Activity in the navigation drawer that loads video entries from the Parse class "Videos" on a
 * background task and shows them as a thumbnail grid. onCreate warns with a toast when no network
 * is active, but starts the task anyway. onPreExecute shows a progress dialog, doInBackground
 * builds a fresh item list from the query, and onPostExecute binds it through VideoListViewAdapter
 * and dismisses the dialog. The background step writes the activity's fields, and the UI-thread
 * steps read them afterwards.
 */
package com.zendezo.dinesh.zendezo1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideosMainactivity extends NavigationDrawer {

    /**
     * Created in onPreExecute, dismissed in onPostExecute and again in onDestroy.
     */
    ProgressDialog mProgressDialog;
    VideoListViewAdapter adapter;
    List<ParseObject> ob;
    /**
     * Replaced by a new list at the start of each background run. The adapter keeps a reference to
     * this same object.
     */
    private List<ListViewGetsSets> listViewGetsSetses = null;
    RemoteDataTask remoteDataTask;
    /**
     * Limits the reversal in onPostExecute to once per activity instance.
     */
    boolean isfirst = true;
    GridView gridView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_amma_schemes, frameLayout);

        getSupportActionBar().setTitle("Amma Videos");

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Only a warning: the load still runs. If the query then fails, the catch in
        // doInBackground leaves the list empty and the grid shows no cells.
        if (cm.getActiveNetworkInfo()==null)
        {
            Toast.makeText(getApplicationContext(), "you can't Access Videos without Internet Connection", Toast.LENGTH_LONG).show();
        }

        remoteDataTask = new RemoteDataTask();
        remoteDataTask.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(),AppSettings.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();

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

            // Create a progressdialog
            mProgressDialog = new ProgressDialog(VideosMainactivity.this);

            // Set progressdialog title
            mProgressDialog.setTitle("Amma videos");

            // Set progressdialog message
            mProgressDialog.setMessage("Fetching data from Internet..!!");
            mProgressDialog.setIndeterminate(false);

            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {


            listViewGetsSetses = new ArrayList<ListViewGetsSets>();

            // Locate the class table named "Videos" in Parse.com
            try {
                ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Videos");
                // Ascending by sortingListItem here, and onPostExecute reverses the list, so the
                // grid shows the highest value first. For example, values 1, 2, 3 appear as 3, 2,
                // 1.
                query.addAscendingOrder("sortingListItem");
                ob = query.find();

                // Each row becomes one item: its videoImage file is the thumbnail, and its
                // videoUrl string is what a tap opens.
                for (ParseObject videos : ob) {
                    // Locate images in videoImage column
                    ParseFile image = (ParseFile) videos.get("videoImage");
                    String url = (String) videos.get("videoUrl");


                    // Create a new map
                    ListViewGetsSets map = new ListViewGetsSets();

                    map.setVideoImage(image);
                    map.setVideoUrl(url);
                    map.setFlag(image);

                    // Add the newly created map to the ArrayList
                    listViewGetsSetses.add(map);
                }

            } catch (ParseException e) {
                // On failure the list keeps what was added before the exception, which is nothing
                // if find itself threw. onPostExecute still binds it.
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns, so the grid lookup, the binding and
         * the dialog dismissal all happen there.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Locate the gridview in activity_amma_schemes.xml
            gridView = (GridView) findViewById(R.id.AmmaSchemesGrid);
            // Pass the results into VideoListViewAdapter.java
            adapter = new VideoListViewAdapter(VideosMainactivity.this,
                    listViewGetsSetses);

            if (isfirst) {
                // The adapter was given this same list object, so reversing it here, before
                // setAdapter, changes the order the grid displays.
                Collections.reverse(listViewGetsSetses);
                isfirst = false;
            }

            // Binds the Adapter to the GridView
            gridView.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();

            new RemoteDataTask().onCancelled();
        }
    }


}
