/*
 * Adapts news entries to a ListView whose rows show a title, a time and an image. Online, each
 * row's ParseImageView loads the entry's Parse file in the background; offline, it shows a local
 * drawable chosen by position. A tap downloads the image, turns it into a Base64 string through
 * BitmapConverter, and starts LatestNewsDescription with the image, title, description and time as
 * extras. When the entry has no image file, a NullPointerException sends the tap to a second
 * branch that starts the same screen with the position in place of the image.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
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
import java.util.List;

public class VelloreAppuListViewAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    private List<ListViewGetsSets> listViewGetsSets = null;
    private ArrayList<ListViewGetsSets> arraylist;
    boolean isfirst = true;

    /**
     * Drawable ids shown in place of downloaded images when offline; rows index into it modulo its
     * length, so any position maps to an entry.
     */
    int[] offlineImages;


    public VelloreAppuListViewAdapter(Context context, List<ListViewGetsSets> listViewGetsSets) {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;

        // There are 23 entries, so position 25 takes index 25 % 23 = 2.
        offlineImages = new int[]{R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail,
                R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail,
                R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail,
                R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail,
                R.drawable.mail, R.drawable.mail, R.drawable.mail};


        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
    }

    /**
     * Holds the three views of a row in its tag, so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        TextView latestNewsTitle;
        ParseImageView latestNewsImage;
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
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        // A null view means a fresh row must be inflated; otherwise the recycled row's holder is
        // reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_message, null);

            holder.latestNewsTitle = (TextView) view.findViewById(R.id.latest_news_list_title);
            holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.latest_news_list_image);
            holder.timeView = (TextView) view.findViewById(R.id.listTime);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.latestNewsTitle.setText(listViewGetsSets.get(position).getLatestNewsTitle());
        holder.timeView.setText(listViewGetsSets.get(position).getTimeAgo());

        // Set the results into ParseImageView
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is checked on every bind, so rows drawn after the network drops switch to
        // the offline drawables.
        if (cm.getActiveNetworkInfo() == null) {
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
            Log.d("imageError", "inside image setter latestnews");
        } else {

            // Any NullPointerException while setting or loading the file is caught and ignored, so
            // the row keeps the image it showed before, which on a recycled row belongs to another
            // entry.
            try {
                holder.latestNewsImage.setParseFile(listViewGetsSets.get(position).getLatestNewsImage());
                holder.latestNewsImage.loadInBackground();
            } catch (NullPointerException e) {

            }

        }
        // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Open the item in LatestNewsDescription; without an image, fall back to the offline extras

                try {
                    // When the entry has no image file, image is null and the call below throws
                    // NullPointerException, which the catch turns into the second branch.
                    ParseFile image = listViewGetsSets.get(position).getLatestNewsImage();

                    // The callback runs after the download, so the description screen opens only
                    // once the bytes have arrived.
                    image.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] data, ParseException e) {
                            Bitmap bMap = BitmapConverter.getBitmap((data));
                            // The image travels as a Base64 string in the extra named image.
                            String image = BitmapConverter.getBase64(bMap);

                            Log.d("arjun", "onClick in LatestVews");
                            // Pass the image
                            Intent intent = new Intent(context,
                                    LatestNewsDescription.class);

                            intent.putExtra("image", image);
                            // Pass the title
                            intent.putExtra("title",
                                    (listViewGetsSets.get(position).getLatestNewsTitle()));

                            // Pass the description
                            intent.putExtra("description", (listViewGetsSets.get(position).getLatestNewsDescription()));

                            intent.putExtra("time", (listViewGetsSets.get(position).getTimeAgo()));
                            Log.d("time", "time ago" + listViewGetsSets.get(position).getTimeAgo());
                            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                            // LatestNewsDescription in the task and brings it forward instead of
                            // stacking another copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // Start LatestNewsDescription
                            context.startActivity(intent);
                        }
                    });
                } catch (NullPointerException e) {
                    Intent intent = new Intent(context,
                            LatestNewsDescription.class);

                    // Pass the title
                    intent.putExtra("title",
                            (listViewGetsSets.get(position).getLatestNewsTitle()));

                    // Pass the description
                    intent.putExtra("description", (listViewGetsSets.get(position).getLatestNewsDescription()));

                    // This extra holds String.valueOf of the tapped row view.
                    intent.putExtra("offlineImage", String.valueOf(arg0));

                    // The position goes in as an int extra, so the receiver reads it with
                    // getIntExtra.
                    intent.putExtra("position", position);

                    intent.putExtra("time", (listViewGetsSets.get(position).getTimeAgo()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Start LatestNewsDescription
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }


}
