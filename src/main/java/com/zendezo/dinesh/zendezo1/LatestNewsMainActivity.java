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
import android.widget.ListView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Latest news screen: remote "LatestNews" entries when online, cached rows offline, the cache
 * refreshed after each fetch.
 */
public class LatestNewsMainActivity extends NavigationDrawer{
	ListView listview;
	LatestNewsListViewAdapter adapter;
	ProgressDialog mProgressDialog;
	private List<ListViewGetsSets> listViewGetsSetses = null;
	List<ParseObject>ob;
	ConnectivityManager cm;
	RemoteDataTask remoteDataTask;
	int position=-1;
	boolean isfirst=true;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getLayoutInflater().inflate(R.layout.activity_latest_news_main,frameLayout);

		cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if(cm.getActiveNetworkInfo()==null)
		{
			Toast.makeText(getApplicationContext(),"you can't Access Latest News without Internet Connection",Toast.LENGTH_LONG).show();
		}
		getSupportActionBar().setTitle("Latest News");
		remoteDataTask = new RemoteDataTask();
		remoteDataTask.execute();

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		int id = item.getItemId();

		// handled becomes true only for the settings item; other items go to the drawer base
		// class.
		if (handled = id == R.id.action_settings)
		{
			Intent intent = new Intent(getApplicationContext(), AppSettings.class);
			startActivity(intent);
		}
		else{
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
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

		protected void onPreExecute() {


			super.onPreExecute();
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(LatestNewsMainActivity.this);
			// Set progressdialog title

			mProgressDialog.setTitle("Latest News of Reverbs'16");
			// Set progressdialog message
			mProgressDialog.setMessage("Fetching data from Internet..!!");
			mProgressDialog.setIndeterminate(false);
			// Show progressdialog
			mProgressDialog.show();
		}

		Boolean UPDATE=false;

		@Override
		protected Void doInBackground(Void... params) {
			listViewGetsSetses = new ArrayList<ListViewGetsSets>();

			// creating objects for time handler class




			TimeHandler timeHandler = new TimeHandler();

			if(cm.getActiveNetworkInfo()==null){
				// fetching data offline from here





				DatabaseHandler db = new DatabaseHandler(getApplicationContext());
				// Expects a cursor already on its first row, or null when there is nothing cached.
				Cursor list = db.getListItem();
				if(list!=null){
					do{

						try{
							Log.d("counter1","getting title in doINbackground"+list.getString(0));

							ListViewGetsSets map_list=new ListViewGetsSets();
							map_list.setLatestNewsTitle(list.getString(0));
							map_list.setLatestNewsDescription(list.getString(1));
							// Offline rows have three columns; the time is already formatted text.
							map_list.setTimeAgo(list.getString(2));


							listViewGetsSetses.add(map_list);
						}
						catch (Exception e){

							e.printStackTrace();
						}
					}while(list.moveToNext());
					list.close();
				}
				db.close();

			}



			else{

				try {
					// Locate the class table named "LatestNews" in Parse.com
					ParseQuery<ParseObject> query_database = new ParseQuery<ParseObject>(
							"LatestNews");
					query_database.addDescendingOrder("sortingListItem");

					// Retrieve the news entries from Parse.com database
					ob = query_database.find();
					for (ParseObject latestnews : ob) {

						String listTitleText = (String) latestnews.get("title");
						String descriptionText = (String) latestnews.get("description");
						String time = (String) latestnews.get("time");

						try{
							// When "update" is absent, unboxing the null here throws the
							// NullPointerException caught below, so that row asks for no alert.
							Boolean update = (Boolean) latestnews.get("update");
							// Any row with update true asks for the one alert shown after the load.
							UPDATE |= update;
						}catch (NullPointerException npu){

						}



						// Save the title and description in a map
						ListViewGetsSets map = new ListViewGetsSets();
						map.setLatestNewsTitle(listTitleText);
						map.setLatestNewsDescription(descriptionText);

						map.setTimeAgo(timeHandler.timeReturner(time));


						listViewGetsSetses.add(map);


					}


					DatabaseHandler db = new DatabaseHandler(getApplicationContext());
					SQLiteDatabase sq = db.getWritableDatabase();
					try {
						// Makes sure the table exists; SQLiteException leads to onUpgrade(3, 4).
						db.onCreate(sq);
					}
					catch (SQLiteException sqe){
						db.onUpgrade(sq,3,4);
					}
					// Runs only after the query succeeds, so a ParseException keeps the previous
					// cache.
					db.addListItem(listViewGetsSetses);
				} catch (ParseException e) {
					e.printStackTrace();
				}






			}

			return null;
		}

		private void updateApp(Boolean update) {
			if(update){
				MyAlert updateAlert= new MyAlert();
				updateAlert.show(getFragmentManager(),"Myalert");

			}

		}

		@Override
		protected void onPostExecute(Void result) {
			// Locate the listview in activity_latest_news_main.xml
			listview = (ListView) findViewById(R.id.latest_news_listview);
			// Pass the results into LatestNewsListViewAdapter.java
			adapter = new LatestNewsListViewAdapter(LatestNewsMainActivity.this,
					listViewGetsSetses);
			// Binds the Adapter to the ListView
			listview.setAdapter(adapter);
			// Close the progressdialog
			mProgressDialog.dismiss();
			updateApp(UPDATE);
			// Calls onCancelled on a new, unstarted task and not on this one.
			new RemoteDataTask().onCancelled();
		}
	}



}
