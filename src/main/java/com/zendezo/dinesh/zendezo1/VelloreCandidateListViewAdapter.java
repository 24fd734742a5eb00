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

/**
 * This class sets the data from server to ListView
 */

public class VelloreCandidateListViewAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    boolean isfirst = true;
    private List<ListViewGetsSets> listViewGetsSets = null;
    private ArrayList<ListViewGetsSets> arraylist;
    /**
     * Drawables for offline mode; a list longer than 22 items reuses them in turn.
     */
    int[] offlineImages = new int[]{R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail};


    public VelloreCandidateListViewAdapter(Context context, List<ListViewGetsSets> listViewGetsSets) {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;
        inflater = LayoutInflater.from(context);
        // The copy is a snapshot taken at construction and is not read anywhere below; rows always
        // come from listViewGetsSets.
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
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

    /**
     * This function calls the different view and sets the values
     *
     * @param position represents the value position.
     * @return view. returns the view with adapted one
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root layout params of item_message are ignored.
            view = inflater.inflate(R.layout.item_message, null);
            // Locate the views in the row layout
            holder.latestNewsTitle = (TextView) view.findViewById(R.id.latest_news_list_title);
            holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.latest_news_list_image);
            holder.timeView = (TextView) view.findViewById(R.id.listTime);


            // The holder is stored on the row so recycled views skip the findViewById calls.
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Capture position and set results to the TextViews
        //getting title from the list
        holder.latestNewsTitle.setText(listViewGetsSets.get(position).getLatestNewsTitle());


        //setting time to image list
        holder.timeView.setText(listViewGetsSets.get(position).getTimeAgo());
        //Creation of object and assigning connectivity service to the network manager.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //offline image when there is no network, otherwise load the image from the server
        if (cm.getActiveNetworkInfo() == null) {
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
            Log.d("imageError", "inside image setter latestnews");
        } else {
            try {
                // Rows read from SQLite carry no ParseFile; the catch leaves the recycled image
                // from a previous row in place.
                holder.latestNewsImage.setParseFile(listViewGetsSets.get(position).getLatestNewsImage());
                holder.latestNewsImage.loadInBackground();
            } catch (NullPointerException e) {
            }
        }
        // Listener for ListView

        view.setOnClickListener(new View.OnClickListener() {

            /**
             * This func calls after clicking the list
             *
             * @param v is a view object
             */
            @Override
            public void onClick(View v) {
                //This line defines what has to do when clicked with image available
                try {
                    // The null image of offline rows throws here, which sends the click to the
                    // offline branch in the catch below.
                    ParseFile fileObject = listViewGetsSets.get(position)
                            .getLatestNewsImage();
                    fileObject.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] bytes, ParseException e) {

                            // Runs after the download; if it failed, bytes may be null and e is
                            // not checked.
                            Bitmap b = BitmapConverter.getBitmap(bytes);
                            //converting bitmap to base 64 string

                            String imageBase = BitmapConverter.getBase64(b);
                            //optional message onclick
                            Log.d("appdev", "onClick in LatestVews");
                            //intent to transfer data to LatestNewsDescription class with some extras
                            Intent i = new Intent(context,
                                    LatestNewsDescription.class);
                            //putting the image to next class
                            i.putExtra("image", imageBase);
                            //putting the title for image to next class
                            i.putExtra("title", listViewGetsSets.get(position)
                                    .getLatestNewsTitle());
                            //putting the description  for image to next class
                            i.putExtra("description", listViewGetsSets.get(position)
                                    .getLatestNewsDescription());
                            //putting the time  for image to next class
                            i.putExtra("time", listViewGetsSets.get(position)
                                    .getTimeAgo());
                            Log.d("time", "time ago" + listViewGetsSets.get(position)
                                    .getTimeAgo());

                            // CLEAR_TOP reuses an existing LatestNewsDescription in the back stack
                            // instead of stacking another copy.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Start LatestNewsDescription Activity
                            context.startActivity(i);
                        }
                    });
                } catch (NullPointerException nfe) {
                    // Send single item click data to LatestNewsDescription Class

                    //intent to transfer data to LatestNewsDescription class with some extras
                    Intent i = new Intent(context,
                            LatestNewsDescription.class);
                    //putting the title for offlone image to next class
                    i.putExtra("title", listViewGetsSets.get(position)
                            .getLatestNewsTitle());

                    //putting the description  for image to next class
                    i.putExtra("description", listViewGetsSets.get(position)
                            .getLatestNewsDescription());
                    //putting the offlineimage to next class
                    i .putExtra("offlineImage",String.valueOf(v));
                    //putting the position of the image to next class
                    i.putExtra("position", position);
                    //putting the time  for image to next class
                    i.putExtra("time", listViewGetsSets.get(position)
                            .getTimeAgo());
                    // The offline intent carries the row position so the receiver can choose the
                    // image; "offlineImage" holds only the clicked view's toString.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    //start activity
                    context.startActivity(i);

                }
            }
        });
        //returning the view
        return view;
    }

    /**
     * This class act as a holder for views
     */
    public class ViewHolder {
        TextView latestNewsTitle;
        TextView timeView;
        ParseImageView latestNewsImage;
    }
}
