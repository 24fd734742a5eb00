/*
 * Turns a list of ListViewGetsSets into list rows showing a title, a time and an image, and opens
 * LatestNewsDescription when a row is tapped. getView reuses rows through ViewHolder and picks the
 * image by connectivity each time a row is bound: a placeholder drawable when offline, and the
 * row's ParseFile loaded in the background when online. It then attaches a click listener that
 * passes the row's text and, when the row has one, its image as a Base64 string. The list passed
 * in is held by reference, so getCount, getItem and getView all read the caller's list.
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

public class VelloreEzhumalaiListviewAdapter extends BaseAdapter
{

    // Declare Variables
    Context context;
    LayoutInflater inflater;
    private ArrayList<ListViewGetsSets> arraylist;
    private List<ListViewGetsSets> listViewGetsSets = null;
    boolean isfirst=true;

    /**
     * The context is used both to inflate rows and to start the detail screen; the caller in this
     * document passes its host Activity.
     */
    public VelloreEzhumalaiListviewAdapter(Context context,
                                       List<ListViewGetsSets> listViewGetsSets)
    {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
    }

    /**
     * Holds the three child views of a row in the row's tag, so a reused row skips the
     * findViewById lookups.
     */
    public class ViewHolder
    {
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
        // Positions serve as IDs, so an ID stays tied to an item only while the list is unchanged.
        return position;
    }

//    Offline Images Cache
    int[] offlineImages={R.drawable.mail,R.drawable.mail,

            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail};

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to reuse, so a new one is inflated and its holder is
        // stored as the tag; otherwise the holder comes back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_message, null);

//          Locate the TextViews and ParseImageView in item_message.xml
            holder.latestNewsTitle = (TextView) view.findViewById(R.id.latest_news_list_title);
            holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.latest_news_list_image);
            holder.timeView= (TextView) view.findViewById(R.id.listTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Capture title and time results
        holder.latestNewsTitle.setText(listViewGetsSets.get(position).getLatestNewsTitle());
        holder.timeView.setText(listViewGetsSets.get(position).getTimeAgo());
        // Checked on every bind, so rows drawn after the network drops get the placeholder even if
        // their ParseFile is set.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm.getActiveNetworkInfo()==null){
            // The modulo wraps positions past the end of the array: with 21 entries, position 23
            // shows entry 2.
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
            Log.d("imageError","inside image setter latestnews");
        } else {
            // Rows read from the offline cache have no ParseFile. Any NullPointerException while
            // attaching or loading the image is ignored, which leaves the row with its text only.
            try {
                holder.latestNewsImage.setParseFile(listViewGetsSets.get(position).getLatestNewsImage());
                holder.latestNewsImage.loadInBackground();

            } catch (NullPointerException ex) {

            }
        }

        // Capture ListView item click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v)
            {
                // The image bytes are fetched again on every tap. When the row has no ParseFile,
                // calling getDataInBackground on null throws NullPointerException, and the catch
                // opens the detail screen without an image.
                try {
                    ParseFile image = listViewGetsSets.get(position).getLatestNewsImage();
                    image.getDataInBackground(new GetDataCallback()
                    {
                        @Override
                        public void done(byte[] data, ParseException e)
                        {
                            // done runs after the download finishes. The bytes go through
                            // BitmapConverter to a Bitmap and then to a Base64 string, so the
                            // image travels as the "image" String extra.
                            Bitmap bmp= BitmapConverter.getBitmap(data);
                            final String encodedImage=BitmapConverter.getBase64(bmp);
                            Log.d("dinesh", "onClick in LatestVews");
                            Intent intent = new Intent(context, LatestNewsDescription.class);
                            intent.putExtra("image",encodedImage);
                            intent.putExtra("title", listViewGetsSets.get(position).getLatestNewsTitle());
                            intent.putExtra("description", listViewGetsSets.get(position).getLatestNewsDescription());
                            intent.putExtra("time",listViewGetsSets.get(position).getTimeAgo());
                            Log.d("time","time ago"+listViewGetsSets.get(position).getTimeAgo());
                            // With FLAG_ACTIVITY_CLEAR_TOP, if LatestNewsDescription is already
                            // running in the task, the activities above it are closed and this
                            // intent goes to it rather than to a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }});

                } catch(NullPointerException ex) {
                    Intent intent = new Intent(context, LatestNewsDescription.class);
                    intent.putExtra("title", listViewGetsSets.get(position).getLatestNewsTitle());
                    intent.putExtra("description", listViewGetsSets.get(position).getLatestNewsDescription());
                    // In place of "image", this path sends "offlineImage", which is the tapped
                    // View's string form, and "position", the row index.
                    intent.putExtra("offlineImage",String.valueOf(v));
                    intent.putExtra("position",position);
                    intent.putExtra("time",listViewGetsSets.get(position).getTimeAgo());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }
}
