/*
 * Turns a list of ListViewGetsSets into rows of item_message1, each with a title, a time text and
 * a ParseImageView. Each newly inflated row gets a ViewHolder stored as its tag, so recycled rows
 * skip the findViewById lookups. On each bind, with no active network, the image comes from
 * offlineImages by position; with a network, the image view is asked to load in the background. A
 * click on a row opens LatestNewsDescription with the item's title, description, time and position
 * as extras.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.parse.ParseImageView;

import java.util.ArrayList;
import java.util.List;

public class LatestNewsListViewAdapter extends BaseAdapter {
	// Declare Variables
	boolean isfirst= true;
	Context context;
	LayoutInflater inflater;
	/**
	 * The caller's list itself, which getCount, getItem, getView and the click handler all read by
	 * position.
	 */
	private List<ListViewGetsSets> listViewGetsSets = null;
	private ArrayList<ListViewGetsSets> arraylist;

	/**
	 * 13 entries: without a network, positions 13 and up reuse them in turn.
	 */
	int[] offlineImages={R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail};
	/**
	 * The list must not be null, since addAll on it throws.
	 */
	public LatestNewsListViewAdapter(Context context,
									 List<ListViewGetsSets> listViewGetsSets) {
		this.context = context;
		this.listViewGetsSets = listViewGetsSets;
		inflater = LayoutInflater.from(context);
		this.arraylist = new ArrayList<ListViewGetsSets>();
		this.arraylist.addAll(listViewGetsSets);// copy of the list items
	}

	public class ViewHolder {

		ParseImageView latestNewsImage;
		TextView latestNewsTitle;
		TextView timeView;
	}

	@Override
	public int getCount() {
		return listViewGetsSets.size();
	}

	@Override
	public Object getItem(int position) {
		return listViewGetsSets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id names a different item once the list changes.
		return position;
	}

	@Override
	public View getView(final int position1, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A null view means there is no recycled row, so one is inflated and its holder is
		// attached as the tag for later binds.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_message1, null);
			// Locate the TextViews in item_message1.xml
			holder.latestNewsTitle = (TextView) view
					.findViewById(R.id.latest_news_list_title);
			
			// Locate the ImageView in item_message1.xml
			holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.latest_news_list_image);
			holder.timeView= (TextView) view.findViewById(R.id.listTime);
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.latestNewsTitle.setText(listViewGetsSets.get(position1)
				.getLatestNewsTitle());

        holder.timeView.setText(listViewGetsSets.get(position1).getTimeAgo());
		
		// Set the list image, offline from the drawables

		ConnectivityManager cm= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is checked on every bind, so rows drawn after a connection drops switch to
		// the offline images.
		if (cm.getActiveNetworkInfo() == null) {

			holder.latestNewsImage.setImageResource(offlineImages[position1 % offlineImages.length]);
			Log.d("imageError","inside image setter latestnews");

		}
		else{
			try {
				// A NullPointerException from loading is swallowed so the row still finishes
				// binding.
				holder.latestNewsImage.loadInBackground();

			}	catch( NullPointerException e ) {

			}

		}


		// A new listener is set on each bind, replacing the one a recycled view held, so a click
		// uses the position this view now shows.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				try {
					// LatestNewsDescription uses "position" only to pick from its own 4 offline
					// images.
					Intent intent = new Intent(context,
							LatestNewsDescription.class);
					// Pass the title
					intent.putExtra("title",
							(listViewGetsSets.get(position1)
									.getLatestNewsTitle()));
					// Pass the description
					intent.putExtra("description",
							(listViewGetsSets.get(position1)
									.getLatestNewsDescription()));

					intent.putExtra("time",(listViewGetsSets.get(position1)
							.getTimeAgo()));
					// Pass the position
					intent.putExtra("position", position1);
					Log.d("appdebug","list text"+listViewGetsSets.get(position1));
					// Start LatestNewsDescription
					context.startActivity(intent);
				} catch (NullPointerException e){


					// Built only if the first attempt threw a NullPointerException. It repeats the
					// extras, adds "offlineImage" as the clicked view's text form, and sets
					// CLEAR_TOP.
					Intent intent = new Intent(context,
							LatestNewsDescription.class);
					// Pass the title
					intent.putExtra("title",
							(listViewGetsSets.get(position1)
									.getLatestNewsTitle()));
					// Pass the description
					intent.putExtra("description",
							(listViewGetsSets.get(position1)
									.getLatestNewsDescription()));
					// Pass the offline image and position
					intent.putExtra("offlineImage",String.valueOf(view));
					intent.putExtra("position",position1);
                    intent.putExtra("time", listViewGetsSets.get(position1).getTimeAgo());

					// If LatestNewsDescription is already in the task's back stack, the activities
					// above it are closed and that instance is brought forward.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					// Start LatestNewsDescription
					context.startActivity(intent);


				}

			}
		});
		return view;
	}


}
