/*
 * Shows a list of ListViewGetsSets items as rows with a title, a time text and an image. When a
 * network is active, each row's image loads from its Parse file; with no network, a bundled
 * drawable is used instead. Tapping a row opens LatestNewsDescription with the item's title,
 * description and time. If the item has an image file, the tap first fetches its bytes in the
 * background and sends them as a Base64 string. Otherwise it sends the activity at once, passing
 * the row position.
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

public class VelloreRamadasListviewAdapter extends BaseAdapter{
    boolean isfirst = true;
    Context context;
    LayoutInflater inflater;
    private List<ListViewGetsSets> listViewGetsSets = null;
    private ArrayList<ListViewGetsSets> arraylist;
    //offline image array:
    int[] offlineImages = {R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail};

    /**
     * listViewGetsSets must not be null, since addAll on it throws; arraylist gets a separate
     * snapshot of its items.
     */
    public VelloreRamadasListviewAdapter(Context context,List<ListViewGetsSets> listViewGetsSets) {
        this.context= context;
        this.listViewGetsSets = listViewGetsSets;
        inflater=LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
    }
    /**
     * Keeps the three child views of one row and is stored as that row's tag, so a recycled row
     * skips the findViewById lookups.
     */
    public class ViewHolder {
        TextView latestNewsTitle;
        ParseImageView latestNewsImage;
        TextView timeView;
    }
    @Override
    public int getCount() {
        // The count comes from the list passed to the constructor, not the arraylist snapshot, so
        // it always matches the indices getView reads.
        return listViewGetsSets.size();
    }

    @Override
    public Object getItem(int position) {
        return listViewGetsSets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes whenever items ahead of it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means the ListView has no recycled row to reuse, so a row is inflated and
        // its children cached. Otherwise only the contents of the reused row are rebound below.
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
        // Connectivity is checked on every bind, so rows bound after the network drops switch to
        // the drawable. The index wraps by the array length: with 11 entries, position 13 gives 13
        // % 11 = 2. Every entry is the same drawable, so all offline rows look alike.
        if(cm.getActiveNetworkInfo()==null){
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
            Log.d("imageError","inside image setter latestnews");
        }
        else{
            // ParseImageView fetches the file's data asynchronously. A NullPointerException from
            // this block is caught and ignored, leaving the image view as it was.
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
                    // With no image file, image is null and the next call throws
                    // NullPointerException, which sends control to the catch block. Otherwise the
                    // activity starts only when the bytes reach the callback.
                    ParseFile image = listViewGetsSets.get(position).getLatestNewsImage();
                    image.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] bytes, ParseException e) {
                            // The bytes go to a Bitmap and then a Base64 string, so the image
                            // travels as a plain string extra.
                            Bitmap bitmap1 = BitmapConverter.getBitmap(bytes);
                            final String base64_image = BitmapConverter.getBase64(bitmap1);
                            Log.d("appdebug", "onClick in LatestVews");
                            Intent intent = new Intent(context, LatestNewsDescription.class);
                            intent.putExtra("image", base64_image);
                            intent.putExtra("title", listViewGetsSets.get(position).getLatestNewsTitle());
                            intent.putExtra("description", listViewGetsSets.get(position).getLatestNewsDescription());
                            intent.putExtra("time",listViewGetsSets.get(position).getTimeAgo());
                            Log.d("time","time ago"+listViewGetsSets.get(position).getTimeAgo());
                            // FLAG_ACTIVITY_CLEAR_TOP makes the launch clear any activities above
                            // an existing LatestNewsDescription in the task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    });
                }
                catch (NullPointerException npe){
                    // This intent has no image extra. It carries the clicked view's string form
                    // and the row position, along with the text fields.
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
