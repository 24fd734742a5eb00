/*
 * Shows a grid of candidate entries, loaded from the Parse class "VelloreEastCandidates" when a
 * network is active and from a local SQLite cache otherwise. onCreate starts a RemoteDataTask. Its
 * onPreExecute shows a progress dialog, and doInBackground fills listViewGetsSetses from one of
 * the two sources and, after a successful online fetch, writes the rows to the cache.
 * onPostExecute then binds the list to the grid through VelloreEastDistrictListviewAdapter and
 * closes the dialog. The list and the dialog are fields shared by the activity and the task, and
 * the background step finishes writing the list before onPostExecute reads it on the UI thread.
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
import android.widget.GridView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class VelloreEastDistrictMainAcitivity extends NavigationDrawer {


	VelloreEastDistrictListviewAdapter adapter;
	ConnectivityManager cm;
	/**
	 * Replaced by a new empty list on each run of doInBackground and read by onPostExecute once
	 * the background work has returned.
	 */
	private List<ListViewGetsSets> listViewGetsSetses = null;
	List<ParseObject> ob;
	ProgressDialog mProgressDialog;
	RemoteDataTask remoteDataTask;
	boolean isfirst =true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated into frameLayout, which comes from NavigationDrawer, so the
		// drawer stays around this screen's content.
		getLayoutInflater().inflate(R.layout.activity_amma_schemes, frameLayout);
		getSupportActionBar().setTitle("Vellore East District");
		cm=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline the user is only warned; the task still runs and falls back to the cached rows.
		if(cm.getActiveNetworkInfo()==null)
		{
			Toast.makeText(getApplicationContext(),"you can't Access  without Internet Connection",
					Toast.LENGTH_LONG).show();
		}
		remoteDataTask = new RemoteDataTask();
		remoteDataTask.execute();

	}

	GridView gridView;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			startActivity(new Intent(getApplicationContext(), AppSettings.class));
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

			mProgressDialog = new ProgressDialog(VelloreEastDistrictMainAcitivity.this);

			mProgressDialog.setTitle("Vellore Candidates");
			mProgressDialog.setMessage("Loading...!!");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			listViewGetsSetses = new ArrayList<ListViewGetsSets>();
			TimeHandler timeHandler=new TimeHandler();

			// Connectivity is checked again on the background thread; with no active network the
			// rows come from the cache and carry title, description and time but no image.
			if(cm.getActiveNetworkInfo()==null)
			{
				VelloreEastDatabaseHandler db=new VelloreEastDatabaseHandler(getApplicationContext());
				Cursor cursor=db.getListItem();
				if (cursor!=null)
				{
					do {

						// A row that fails to read is logged and skipped, and the loop goes on to
						// the next row.
						try {
							Log.d("counter1","getting title in doINbackground"+cursor.getString(0));
							ListViewGetsSets map = new ListViewGetsSets();
							map.setLatestNewsTitle(cursor.getString(0));
							map.setLatestNewsDescription(cursor.getString(1));
							map.setTimeAgo(cursor.getString(2));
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


			else {
				try {
					// Locate the class table named "VelloreEastCandidates" in Parse.com
					ParseQuery<ParseObject> query = new ParseQuery<>(
							"VelloreEastCandidates");
					// Order the list by the column "sortingListItem", descending

					query.addDescendingOrder("sortingListItem");
					// find() blocks until the server answers, which is why it runs here off the UI
					// thread; a ParseException skips both the loop and the cache write, so the
					// grid ends up empty.
					ob = query.find();

					for (ParseObject latestnews : ob) {

						ParseFile listimage = (ParseFile) latestnews.get("image");
						String listTitleText=(String) latestnews.get("title");
						String descriptionText=(String)latestnews.get("description");
//						Retrieve the time stored

						final String time =(String) latestnews.get("time");
						ListViewGetsSets map = new ListViewGetsSets();
						map.setLatestNewsImage(listimage);
						map.setLatestNewsTitle(listTitleText);
						map.setLatestNewsDescription(descriptionText);
//						calculate the time ago using TimeHandler class
						map.setTimeAgo(timeHandler.timeReturner(time));
						listViewGetsSetses.add(map);
					}
//					 Storing the retrieved data from internet
					VelloreEastDatabaseHandler db=new VelloreEastDatabaseHandler(getApplicationContext());
					SQLiteDatabase sqLiteDatabase=db.getWritableDatabase();
					// When the table already exists, the create throws SQLiteException and
					// onUpgrade is called instead, before the fetched rows are added.
					try {db.onCreate(sqLiteDatabase);}catch (SQLiteException e){db.onUpgrade(sqLiteDatabase,3,4);}
					db.addListItem(listViewGetsSetses);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground, so views can be touched here; an empty list
		 * gives an empty grid.
		 */
		@Override
		protected void onPostExecute(Void result) {
			// Locate the grid view
			gridView = (GridView) findViewById(R.id.AmmaSchemesGrid);
			// Pass the results into the adapter
			adapter = new VelloreEastDistrictListviewAdapter(VelloreEastDistrictMainAcitivity.this,
					listViewGetsSetses);
			// Binds the Adapter to the GridView
			gridView.setAdapter(adapter);
			// Close the progressdialog
			mProgressDialog.dismiss();
			new RemoteDataTask().onCancelled();

		}

	}
}
