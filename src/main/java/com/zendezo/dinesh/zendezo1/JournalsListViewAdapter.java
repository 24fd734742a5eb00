/*
 * Binds a list of journal items to list rows and opens a detail screen on tap. Each row shows the
 * item's title and time plus an image: a fixed icon when there is no active network, otherwise the
 * item's Parse file loaded in the background. The adapter reads the caller's list directly for
 * counts, rows and taps, so the list must be non-null and its order is the display order; the
 * constructor also keeps a reversed copy in arraylist. A tap fetches the image bytes, re-encodes
 * them as a string and passes them with the text fields to JournalDescription, or sends the row
 * position instead when the item has no image.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JournalsListViewAdapter extends BaseAdapter {
    // Declare Variables
    Context context;
    LayoutInflater inflater;
    /**
     * This is the same list object the caller passed, not a copy, so later changes to it appear
     * once the view refreshes.
     */
    private List<ListViewGetsSets> listViewGetsSets = null;
    private ArrayList<ListViewGetsSets> arraylist;
    /**
     * It is per-instance and true at construction, so every new adapter reverses its copy exactly
     * once.
     */
    boolean isfirst=true;
    /**
     * 19 icons; offline, longer lists reuse them in turn.
     */
    int[] offlineImages={R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail};
    public JournalsListViewAdapter(Context context,
                               List<ListViewGetsSets> listViewGetsSets) {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
        // The copied list is reversed the first time
        if(isfirst)
        {
            Collections.reverse(this.arraylist);
            isfirst=false;
        }
    }

    /**
     * Stored as the row view's tag so a recycled row reuses its looked-up views.
     */
    public class ViewHolder {
        TextView latestNewsTitle;
        TextView timeview;
        ParseImageView latestNewsImage;
    }

    @Override
    public int getCount() {
        // Counts come from the caller's list, not the reversed copy, so rows appear in the
        // caller's order.
        return listViewGetsSets.size();
    }

    @Override
    public Object getItem(int position) {
        return listViewGetsSets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means a new row must be inflated; otherwise the recycled row's holder is
        // reused and its title and time are overwritten below.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_message1, null);
            // Locate the TextViews in item_message1.xml
            holder.latestNewsTitle = (TextView) view
                    .findViewById(R.id.latest_news_list_title);
            // Locate the ImageView in item_message1.xml
           holder.latestNewsImage = (ParseImageView) view
                    .findViewById(R.id.latest_news_list_image);
            holder.timeview = (TextView)view.findViewById(R.id.listTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.latestNewsTitle.setText(listViewGetsSets.get(position).getLatestNewsTitle());
        holder.timeview.setText(listViewGetsSets.get(position).getTimeAgo());
        Log.d("time", "meetinglistview adapter" + listViewGetsSets.get(position).getTimeAgo());
        // Connectivity is checked anew for each row bound, so rows bound while offline show icons
        // while rows bound later load images.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(activeNetwork == null) {
            // Positions 19 and up wrap round; for example, row 20 gets index 1.
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
        }
        else {
            try {
                    holder.latestNewsImage
                            .setParseFile(listViewGetsSets.get(position)
                                    .getLatestNewsImage());
                                // A NullPointerException from setting or loading the file is
                                // caught and ignored, leaving the row's image as it was.
                                holder.latestNewsImage.loadInBackground();
            }catch(NullPointerException e)
            {

            }
        }
        // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                try {
                    ParseFile image = listViewGetsSets.get(position).getLatestNewsImage();
                    // The callback runs after the download; the NullPointerException catch below
                    // only covers a null image here, not errors inside the callback.
                    image.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] data, com.parse.ParseException e) {
                            Log.d("appdev", "onClick in MeetingDescription");
                            // The bytes become a bitmap and then a string because an intent extra
                            // carries the string; JournalDescription decodes it back with
                            // BitmapConverter.getBitmap.
                            Bitmap b = BitmapConverter.getBitmap(data);
                            String image = BitmapConverter.getBase64(b);
                            Log.d("appdev   ", String.valueOf(image));
                            // Send single item click data to JournalDescription
                            Intent intent = new Intent(context, JournalDescription.class);
                            // Pass the image to JournalDescription
                            intent.putExtra("image",image);
                            intent.putExtra("title",
                                    listViewGetsSets.get(position).getLatestNewsTitle());
                            intent.putExtra("description",
                                    listViewGetsSets.get(position).getLatestNewsDescription());
                            intent.putExtra("location",
                                    listViewGetsSets.get(position).getMeetingLocation());
                            intent.putExtra("time",
                                    listViewGetsSets.get(position).getTimeAgo());
                            // Start JournalDescription
                            context.startActivity(intent);
                        }
                    });
                }catch(NullPointerException e)
                {
                    // With no image, "position" is sent instead so JournalDescription can choose
                    // its fallback icon from it.
                    Intent intent = new Intent(context, JournalDescription.class);
                    // Pass the item data to JournalDescription without an image
                    intent.putExtra("title",
                            listViewGetsSets.get(position).getLatestNewsTitle());
                    intent.putExtra("description",
                            listViewGetsSets.get(position).getLatestNewsDescription());
                    intent.putExtra("location",
                            listViewGetsSets.get(position).getMeetingLocation());
                    intent.putExtra("position",position);
                    intent.putExtra("time", listViewGetsSets.get(position)
                            .getTimeAgo());
                    // Start JournalDescription
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }
}
