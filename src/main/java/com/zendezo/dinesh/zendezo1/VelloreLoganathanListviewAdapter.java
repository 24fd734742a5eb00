/*
 * Adapter that turns a list of ListViewGetsSets items into item_message rows, each showing a
 * title, a time and an image. The image is loaded from the item's ParseFile when a network is
 * active, or taken from a ten-entry drawable table when none is. getView recycles rows through a
 * ViewHolder kept in the view tag and attaches a click listener. The listener opens
 * LatestNewsDescription, sending the downloaded image as Base64 when the item has a file and
 * sending the row position when it does not. Reads always go to the list the caller passed in, not
 * to a copy.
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

public class VelloreLoganathanListviewAdapter extends BaseAdapter {

    // Declare Variables
    boolean isfirst = true;
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference, so getCount, getItem and getView all see the caller's current list.
     */
    private List<ListViewGetsSets> listViewGetsSets = null;
    /**
     * Built with addAll in the constructor, so it keeps the contents as they were at that moment.
     */
    private ArrayList<ListViewGetsSets> arraylist;
    /**
     * 10 entries: while offline, positions of 10 or above reuse them in turn.
     */
    int[] offlineImages = {R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail};

    public VelloreLoganathanListviewAdapter(Context context, List<ListViewGetsSets> listViewGetsSets) {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
    }

    /**
     * Caches a row's title, time and image views, so rebinding a recycled row skips findViewById.
     */
    public class ViewHolder {
        TextView latestNewsTitle,timeView;;
        ParseImageView latestNewsImage;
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
        // Ids equal positions, so they follow the list order rather than the items.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation happens only when no row is offered for reuse; a reused row already carries
        // its holder in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_message, null);
            // Locate the TextViews
            holder.latestNewsTitle = (TextView) view.findViewById(R.id.latest_news_list_title);
            // Locate the ImageView
            holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.latest_news_list_image);
            holder.timeView=(TextView)view.findViewById(R.id.listTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.latestNewsTitle.setText(listViewGetsSets.get(position).getLatestNewsTitle());
        holder.timeView.setText(listViewGetsSets.get(position).getTimeAgo());
        // The network state is looked up per bind, so which image source a row uses depends on the
        // moment it is drawn.
        ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm.getActiveNetworkInfo()==null){
            // Row 13, for example, uses entry 13 % 10 = 3.
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
            Log.d("imageError","inside image setter latestnews");
        }
        else
        {
            // loadInBackground starts an asynchronous fetch; a NullPointerException here is
            // swallowed, so only the image is left unset.
            try {
                holder.latestNewsImage.setParseFile(listViewGetsSets.get(position).getLatestNewsImage());
                holder.latestNewsImage.loadInBackground();
            }
            catch (NullPointerException e)
            {

            }
        }
        // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The listener is replaced on every bind and captures the current position, so
                // clicks on a recycled row act on its current item.
                try {
                    ParseFile image=listViewGetsSets.get(position).getLatestNewsImage();
                    // A null ParseFile throws NullPointerException on this call, which routes the
                    // click to the no-image intent below.
                    image.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] bytes, ParseException e) {
                            // Called after the file's bytes arrive. They are converted by
                            // BitmapConverter.getBitmap and getBase64 and sent as the "image"
                            // extra with the title, description and time.
                            Bitmap bitmap1=BitmapConverter.getBitmap(bytes);
                            String imageBase=BitmapConverter.getBase64(bitmap1);
                            Log.d("appdev","onClick in LatestVews");
                            Intent intent = new Intent(context,
                                    LatestNewsDescription.class);
                            intent.putExtra("image", imageBase);
                            intent.putExtra("title",
                                    (listViewGetsSets.get(position).getLatestNewsTitle()));
                            intent.putExtra("description",
                                    (listViewGetsSets.get(position).getLatestNewsDescription()));
                            intent.putExtra("time",
                                    (listViewGetsSets.get(position).getTimeAgo()));
                            Log.d("time","time ago"+(listViewGetsSets.get(position).getTimeAgo()));
                            // Closes whatever sits above an existing LatestNewsDescription in the
                            // task instead of adding a second one on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    });


                }
                catch (NullPointerException e)
                {
                    // No image available: open the description without it
                    Intent intent = new Intent(context,
                            LatestNewsDescription.class);
                    intent.putExtra("title",
                            (listViewGetsSets.get(position).getLatestNewsTitle()));
                    intent.putExtra("description",
                            (listViewGetsSets.get(position).getLatestNewsDescription()));
                    // The "offlineImage" extra is the clicked View's toString text; the row
                    // position travels alongside it, and no "image" extra is sent on this path.
                    intent.putExtra("offlineImage",String.valueOf(view));
                    intent.putExtra("position",position);
                    intent.putExtra("time",
                            (listViewGetsSets.get(position).getTimeAgo()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }
}
