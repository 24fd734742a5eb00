/*
 * Binds a list of ListViewGetsSets items to rows of the item_message layout. Each row shows the
 * item's title and time, plus an image: the item's ParseFile when a network is active, or an entry
 * of offlineImages when none is. The ListView calls getCount, getItem and getView, and getView
 * reuses a row's ViewHolder through the view tag. getView also attaches a click listener that
 * starts LatestNewsDescription with the item's fields. The adapter keeps the caller's list itself
 * rather than a copy and reads it on every call, so changes to that list show on the next bind.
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

public class VelloreHariListviewAdapter extends BaseAdapter {

    // Declare Variables
    boolean isfirst = true;
    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list, held by reference; every count, item lookup and row bind reads from it.
     */
    private List<ListViewGetsSets> listViewGetsSets = null;
    /**
     * Filled by addAll at construction, so later changes to the caller's list do not reach this
     * copy.
     */
    private ArrayList<ListViewGetsSets> arraylist;
    /**
     * Indexed by list position when offline; a list longer than its 17 entries reuses them in
     * turn.
     */
    int[] offlineImages = {R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail};

    public VelloreHariListviewAdapter(Context context, List<ListViewGetsSets> listViewGetsSets) {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
    }

    /**
     * Keeps a row's child views so that a recycled row is rebound without searching its layout
     * again.
     */
    public class ViewHolder {
        TextView latestNewsTitle,timeView;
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
        // The position doubles as the id, so an item's id stays fixed only while the list order
        // does.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored as the tag; otherwise the tag set on an earlier call gives the holder back.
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
        ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is checked on every bind, so rows drawn while offline get a local drawable
        // and rows drawn after the network returns load the ParseFile.
        if(cm.getActiveNetworkInfo()==null){
            // Position 20, for example, takes entry 20 % 17 = 3.
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
            Log.d("imageError","inside image setter latestnews");
        }
        else
        {
            // loadInBackground fetches the file asynchronously. A NullPointerException thrown here
            // is swallowed, so the row still shows its title and time.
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
                // Each getView call installs a new listener that captures this row's position, so
                // a recycled row opens the item it now shows.
                try {
                    ParseFile image=listViewGetsSets.get(position).getLatestNewsImage();
                    // When the item has no ParseFile, calling getDataInBackground on the null
                    // image throws NullPointerException, and the catch branch opens the
                    // description without an image.
                    image.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] bytes, ParseException e) {
                            // Runs once the download finishes. The bytes go through
                            // BitmapConverter.getBitmap and then getBase64, and the resulting
                            // string travels as the "image" extra.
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
                            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                            // LatestNewsDescription in the task, so the screen is not stacked
                            // twice.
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
                    // Unlike the download path, this intent has no "image" extra. Instead it
                    // carries the clicked View's toString text as "offlineImage" and the row
                    // position as "position".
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
