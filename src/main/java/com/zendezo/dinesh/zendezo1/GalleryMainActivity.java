package com.zendezo.dinesh.zendezo1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.util.List;

/**
 * Shows the "Gallery" images from Parse in a grid inside the navigation drawer's frame layout.
 */
public class GalleryMainActivity extends NavigationDrawer{
    ProgressDialog mProgressDialog;
    GalleryListViewAdapter adapter;
    GridView gridView;
    List<ParseObject> ob;
    RemoteDataTask remoteDataTask;
    boolean isfirst = true;
    private List<ListViewGetsSets> listViewGetsSetses = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_amma_schemes, frameLayout);
        getSupportActionBar().setTitle("Amma Gallery");
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network is the only offline test; a connected but unusable network passes.
        if(activeNetwork == null) {
            Toast.makeText(getApplicationContext(), "you can't Access Amma Gallery without Internet Connection", Toast.LENGTH_LONG).show();
        }
        // The query runs even when offline; the toast above only warns, so an empty grid can
        // follow.
        remoteDataTask = new RemoteDataTask();
        remoteDataTask.execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent i = new Intent(getApplicationContext(),AppSettings.class);
            startActivity(i);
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

    // RemoteDataTask AsyncTask
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(GalleryMainActivity.this);
            // Set progressdialog title
            mProgressDialog.setTitle("Amma Gallery");
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...!!");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            // A fresh list is made on every run, so the adapter built after it only sees the
            // latest query's rows.
            listViewGetsSetses = new ArrayList<ListViewGetsSets>();
            try {
                // Locate the class table named "Gallery" in Parse.com
                ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
                        "Gallery");
                // Order the list by the "ascendingImage" column, descending
                query.addDescendingOrder("ascendingImage");
                // On a ParseException the loop is skipped and the list stays empty, so
                // onPostExecute still builds an adapter with zero items.
                ob = query.find();
                for (ParseObject gallerydata : ob) {
                    // Locate images in galleryImage column
                    ParseFile image = (ParseFile) gallerydata.get("galleryImage");

                    ListViewGetsSets map = new ListViewGetsSets();
                    map.setGalleryImage(image);
                    // The same ParseFile is stored as both the image and the flag.
                    map.setFlag(image);
                    listViewGetsSetses.add(map);
                }
            } catch (ParseException e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Locate the gridview in the layout
            gridView = (GridView) findViewById(R.id.AmmaSchemesGrid);
            // Pass the results into GalleryListViewAdapter
            adapter = new GalleryListViewAdapter(GalleryMainActivity.this, listViewGetsSetses);
            // Binds the Adapter to the GridView
            gridView.setAdapter(adapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            // This calls onCancelled on a new, never-started task, so it does not stop the task
            // that just finished.
            new RemoteDataTask().onCancelled();

        }
    }
}
