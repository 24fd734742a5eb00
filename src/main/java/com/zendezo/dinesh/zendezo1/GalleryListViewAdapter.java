/*
 * Shows each gallery entry's server image in a grid cell, reusing cell views through a ViewHolder.
 * Cell images load in the background as the grid asks for them. A tap fetches the full bytes of
 * that entry's file, turns them into Base64 text and starts ImageViewerDialog with that text and a
 * pictures folder path as extras.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseImageView;

import java.io.File;
import java.util.List;

/**
 * Grid adapter for gallery images. A tap downloads the image and opens it in ImageViewerDialog,
 * with the app's pictures folder as the place to save it.
 */
public class GalleryListViewAdapter extends BaseAdapter
{
	Context context;
	LayoutInflater inflater;
	private List<ListViewGetsSets> listViewGetsSetses = null;

	public GalleryListViewAdapter(Context context,
			List<ListViewGetsSets> listViewGetsSetses) {
		this.context = context;
		this.listViewGetsSetses = listViewGetsSetses;
		inflater = LayoutInflater.from(context);
	}

	public class ViewHolder {
		ParseImageView galleryImage;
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
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A recycled view already carries its holder in the tag; only a new view is inflated and
		// searched for the image view.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.gridview_single_row, null);
			// Locate the ImageView in gridview_single_row.xml
			holder.galleryImage = (ParseImageView) view.findViewById(R.id.singlerowImageGrid);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Set on every call, since a recycled cell may still show the file of the row it held
		// before.
		holder.galleryImage.setParseFile(listViewGetsSetses.get(position)
				.getGalleryImage());
		holder.galleryImage.loadInBackground();

		// The listener is replaced on each call, so a tap opens the row at this call's position
		// and not the one the view was first made for.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				listViewGetsSetses.get(position).getGalleryImage().getDataInBackground(new GetDataCallback() {
					@Override
					public void done(byte[] data, ParseException e) {
						// A failed download opens no viewer; another tap tries again.
						if (e != null) return;
						// The bytes are re-encoded as JPEG at quality 100 before going into the
						// intent as Base64 text.
						Bitmap b = BitmapConverter.getBitmap(data);
						String image = BitmapConverter.getBase64(b);
						// ImageViewerDialog.saveImage writes into this folder.
						File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
						if (!folder.exists()) {
							folder.mkdirs();
						}
						Intent intent = new Intent(context, ImageViewerDialog.class);
						intent.putExtra("image", image);
						intent.putExtra("path", folder.getAbsolutePath());
						context.startActivity(intent);
					}
				});
			}
		});
		return view;
	}
}
