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
 * Binds ListViewGetsSets items to rows showing a title, a time and an image, using the same row
 * layout as the Ramadas list. With an active network each image comes from the item's Parse file;
 * offline a bundled drawable stands in. A tap opens LatestNewsDescription with the item's text
 * fields. When the item has an image file, the tap first loads its bytes in the background and
 * sends them as Base64. Otherwise it launches right away with the row position.
 */
public class VelloreVeeramaniListviewAdapter extends BaseAdapter {
    boolean isfirst = true;
    Context context;
    LayoutInflater inflater;
    private List<ListViewGetsSets> listViewGetsSets = null;
    private ArrayList<ListViewGetsSets> arraylist;
    //offline image array:
    int[] offlineImages = {R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail};

    /**
     * listViewGetsSets must not be null; arraylist holds a snapshot of it, while rows are read from
     * the original list.
     */
    public VelloreVeeramaniListviewAdapter(Context context,List<ListViewGetsSets> listViewGetsSets) {
        this.context= context;
        this.listViewGetsSets = listViewGetsSets;
        inflater=LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
    }
    /**
     * Caches a row's title, image and time views in its tag, so rebinding a recycled row needs no
     * findViewById calls.
     */
    public class ViewHolder {
        TextView latestNewsTitle;
        ParseImageView latestNewsImage;
        TextView timeView;
    }
    @Override
    public int getCount() {
        // Sized from the constructor's list, the same list getView indexes, not from the arraylist
        // copy.
        return listViewGetsSets.size();
    }

    @Override
    public Object getItem(int position) {
        return listViewGetsSets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated only when no recycled view is passed in. A reused row keeps its
        // holder and gets only new text and image.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_message, null);
            holder.latestNewsTitle = (TextView) view.findViewById(R.id.latest_news_list_title);
            holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.latest_news_list_image);
            holder.timeView = (TextView)view.findViewById(R.id.listTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.latestNewsTitle.setText(listViewGetsSets.get(position).getLatestNewsTitle());
        holder.timeView.setText(listViewGetsSets.get(position).getTimeAgo());
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checked on each bind. Offline rows take a drawable by position modulo the array length:
        // with 18 entries, position 20 gives 20 % 18 = 2. Every entry is the same drawable.
        if(cm.getActiveNetworkInfo()==null){
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
            Log.d("imageError","inside image setter latestnews");
        }
        else{
            // The image loads asynchronously into the view. A NullPointerException here is
            // swallowed and the view is left unchanged.
            try {
                holder.latestNewsImage.setParseFile(listViewGetsSets.get(position).getLatestNewsImage());
                holder.latestNewsImage.loadInBackground();
            }
            catch (NullPointerException npe){

            }
        }
        //setting on click listener:
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                try {
                    // An item without an image file leaves image null, so the call below throws
                    // NullPointerException and the catch block handles the tap. Otherwise the
                    // launch waits for the bytes.
                    ParseFile image = listViewGetsSets.get(position).getLatestNewsImage();
                    image.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] bytes, ParseException e) {
                            // The bytes are decoded to a Bitmap and re-encoded as Base64 so the
                            // image fits in a string extra.
                            Bitmap bitmap1 = BitmapConverter.getBitmap(bytes);
                            final String base64_image = BitmapConverter.getBase64(bitmap1);
                            Log.d("appdebug", "onClick in LatestVews");
                            Intent intent = new Intent(context, LatestNewsDescription.class);
                            intent.putExtra("image", base64_image);
                            intent.putExtra("title", listViewGetsSets.get(position).getLatestNewsTitle());
                            intent.putExtra("description", listViewGetsSets.get(position).getLatestNewsDescription());
                            intent.putExtra("time",listViewGetsSets.get(position).getTimeAgo());
                            Log.d("time","time ago"+listViewGetsSets.get(position).getTimeAgo());
                            // FLAG_ACTIVITY_CLEAR_TOP clears any activities sitting above an
                            // existing LatestNewsDescription in the task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    });
                }
                catch (NullPointerException npe){
                    // This path sends no image extra. It passes the clicked view's string form and
                    // the position, plus title, description and time.
                    intent = new Intent(context, LatestNewsDescription.class);
                    intent.putExtra("title", listViewGetsSets.get(position).getLatestNewsTitle());
                    intent.putExtra("description", listViewGetsSets.get(position).getLatestNewsDescription());
                    intent.putExtra("offlineImage",String.valueOf(view));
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
