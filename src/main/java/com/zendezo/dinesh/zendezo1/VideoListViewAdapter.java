/*
 * Feeds a grid of video thumbnails. Each cell shows its item's Parse image file, loaded in the
 * background, and a tap opens that item's video URL with a view intent. Count, items and cells are
 * all read from the list passed in, which is held by reference. Later changes to that list, such
 * as a reordering by the caller before binding, therefore show up in the grid.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.parse.ParseImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoListViewAdapter extends BaseAdapter
{
	Context context;
	LayoutInflater inflater;
	private List<ListViewGetsSets> listViewGetsSetses = null;
	private ArrayList<ListViewGetsSets> arraylist;
	boolean isfirst = true;



	public VideoListViewAdapter(Context context,
			List<ListViewGetsSets> listViewGetsSetses) {
		this.context = context;
		this.listViewGetsSetses = listViewGetsSetses;
		inflater = LayoutInflater.from(context);
		// A separate copy, reversed once below. getCount, getItem and getView all read
		// listViewGetsSetses rather than this copy.
		this.arraylist = new ArrayList<ListViewGetsSets>();
		this.arraylist.addAll(listViewGetsSetses);

		if (isfirst) {
			Collections.reverse(arraylist);
			isfirst = false;
		}
	}

	public class ViewHolder {
		ParseImageView videoImage;

	}

	@Override
	public int getCount() {
		return listViewGetsSetses.size();

	}

	@Override
	public Object getItem(int position) {
		return listViewGetsSetses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// Recycled cells carry their ViewHolder in the tag, so the image view is looked up only
		// when a new cell is inflated.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.gridview_single_row, null);

			// Locate the ImageView in gridview_single_row.xml
			holder.videoImage = (ParseImageView) view.findViewById(R.id.singlerowImageGrid);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Set on every call, whether the cell is new or recycled, so a reused cell is pointed at
		// its current item's file before loading starts.
		holder.videoImage.setParseFile(listViewGetsSetses.get(position)
				.getVideoImage());
		// Capture position and set results to the ImageView
		holder.videoImage.loadInBackground();


		// A new listener is attached on each call and captures this call's position, so a recycled
		// cell opens the URL of the item it now shows. The URL is read when the click happens.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				String url = listViewGetsSetses.get(position).getVideoUrl();


				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			}
		});
		return view;
	}
}
