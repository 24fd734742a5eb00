/*
 * Binds a list of news items to ListView rows and opens LatestNewsDescription when a row is
 * tapped. getView fills a recycled row through a ViewHolder with the title and time. It then picks
 * the image by the connection state at bind time: a local drawable when offline, or the item's
 * ParseFile loaded in the background when online. The click listener downloads the image bytes and
 * passes them as a string extra; when the file is missing, it starts the screen without an image.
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

public class VelloreParthibanListviewAdapter extends BaseAdapter {


    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list, kept by reference; the count, the items and every row are read from it.
     */
    private List<ListViewGetsSets> listViewGetsSets = null;
    private ArrayList<ListViewGetsSets> arraylist;
    /**
     * Holds seven entries, which offline positions 7 and above reuse in turn.
     */
    int offlineImages[] = {R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail};
    boolean isfirst = true;
    public VelloreParthibanListviewAdapter(Context context, List<ListViewGetsSets> listViewGetsSets) {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
    }

    /**
     * Stored in each row's tag, so a recycled row skips the findViewById lookups.
     */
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
        // The row's position serves as its id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to recycle yet; otherwise the holder saved in the
        // row's tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root's layout parameters are not taken from the
            // ListView.
            view = inflater.inflate(R.layout.item_message, null);
            // Locate the TextViews
            holder.latestNewsTitle = (TextView) view.findViewById(R.id.latest_news_list_title);

            // Locate the ImageView
            holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.latest_news_list_image);
            holder.timeView = (TextView) view.findViewById(R.id.listTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Capture position and set results to the TextViews
        holder.latestNewsTitle.setText(listViewGetsSets.get(position).getLatestNewsTitle());
        holder.timeView.setText(listViewGetsSets.get(position).getTimeAgo());
        //Checking for connection Start//
        ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looked up on every bind, so a row follows the connection state of the moment it is
        // shown, not the one when the data was loaded.
        if(cm.getActiveNetworkInfo() == null){
            // With seven entries, position 9 takes index 9 % 7 = 2.
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]); //offline image
            Log.d("imageError","inside image setter latestnews" + "");
        }else {
            try {
                // The file loads off the UI thread; a NullPointerException from these calls is
                // swallowed, and the row gets no new image set.
                holder.latestNewsImage.setParseFile(listViewGetsSets.get(position).getLatestNewsImage());
                holder.latestNewsImage.loadInBackground();
            }catch(NullPointerException e){

            }
        }
        //Checking for connection End//
        // Listen for ListView Item @ Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Send single item click data to LatestNewsDescription

                try{
                    // When this returns null, the call below throws the NullPointerException that
                    // the catch handles.
                    ParseFile parseFile = listViewGetsSets.get(position).getLatestNewsImage();

                    // The try covers only starting the download; done runs later, outside it.
                    parseFile.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] data, ParseException e) {
                            // The bytes become a Bitmap and then a String so the image can travel
                            // as an Intent extra.
                            Bitmap bitmap = BitmapConverter.getBitmap(data);
                            String imageString = BitmapConverter.getBase64(bitmap);

                            Log.d("devlog","onClick in LatestVews");
                            Intent i = new Intent(context, LatestNewsDescription.class);
                            i.putExtra("image",imageString);
                            i.putExtra("title",listViewGetsSets.get(position).getLatestNewsTitle());
                            i.putExtra("description",listViewGetsSets.get(position).getLatestNewsDescription());
                            i.putExtra("time",listViewGetsSets.get(position).getTimeAgo());
                            Log.d("time","time ago"+listViewGetsSets.get(position).getTimeAgo());
                            // If LatestNewsDescription is already in the task, the activities
                            // above it are closed rather than another copy being pushed on top.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);

                        }
                    });
                }catch(NullPointerException e){
                    // No image available: open the description without it
                    Intent i = new Intent(context,LatestNewsDescription.class);
                    i.putExtra("title",listViewGetsSets.get(position).getLatestNewsTitle());
                    i.putExtra("description",listViewGetsSets.get(position).getLatestNewsDescription());
                    // The extra holds the view's toString() text, with the row's position sent
                    // alongside it.
                    i.putExtra("offlineImage",String.valueOf(view)); //view as whole view
                    i.putExtra("position",position);
                    i.putExtra("time",listViewGetsSets.get(position).getTimeAgo());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
            }
        });
        return view;
    }
}
