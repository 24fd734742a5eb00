/*
 * BaseAdapter for the meeting list, reusing row views through ViewHolder tags. Each row shows the
 * title and time text. When a network is present, the row shows its Parse image loaded in the
 * background; otherwise it shows a local drawable picked by position. Tapping a row fetches the
 * image bytes in the background, then opens MeetingDescription with the image as Base64. When the
 * item has no image file, the row passes its position instead.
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
import java.util.Collections;
import java.util.List;

public class MeetingListViewListAdapter extends BaseAdapter {
    /**
     * 20 entries, indexed by position % 20: position 23 uses index 3.
     */
    int[]offlineImages = {R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail
            ,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail
            ,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail
            ,R.drawable.mail,R.drawable.mail,R.drawable.mail};

    boolean isfirst=true;

    Context context;
    LayoutInflater inflater;
    private List<ListViewGetsSets> listViewGetsSets = null;
    private ArrayList<ListViewGetsSets> arraylist;



    /**
     * The reversed copy goes only into arraylist; rows are counted and bound from listViewGetsSets
     * in the order given.
     */
    public MeetingListViewListAdapter(Context context, List<ListViewGetsSets> listViewGetsSets) {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSets);
        if(isfirst){
            // reverse the copied list only once
            Collections.reverse(this.arraylist);
            isfirst=false;
        }
    }

    /**
     * Caches a row's three child views, stored as the row view's tag, to avoid repeated
     * findViewById calls.
     */
    public class ViewHolder
    {
        TextView timeview;
        TextView latestNewsTitle;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh view is inflated only when the list passes no view to recycle.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_message, null);
// Locate the views in item_message.xml
            holder.latestNewsTitle = (TextView) view.findViewById(R.id.latest_news_list_title);
            holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.latest_news_list_image);
            holder.timeview=(TextView)view.findViewById(R.id.listTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.latestNewsTitle.setText(listViewGetsSets.get(position).getLatestNewsTitle());
        holder.timeview.setText(listViewGetsSets.get(position).getTimeAgo());
        Log.d("time","meetinglistview adapter"+listViewGetsSets.get(position).getTimeAgo());
        // Connectivity is checked on every bind, so rows bound after a change use the new source.
        ConnectivityManager cm=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm.getActiveNetworkInfo()==null){
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);

        }
        else {
            try{
                // Any NullPointerException here is swallowed and leaves the image view unchanged.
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
            public void onClick(View v) {
                // A listener is attached on each bind, so a recycled view always carries the
                // position it was last bound to.
                Intent intent;
                try {
                    // A null image file makes getDataInBackground throw a NullPointerException
                    // before anything starts, which routes the tap to the catch branch.
                    ParseFile parseFile=listViewGetsSets.get(position).getLatestNewsImage();
                    parseFile.getDataInBackground(new GetDataCallback() {
                        @Override
                        public void done(byte[] data, ParseException e) {
                            Log.d("dinesh","onClick in MeetingDescription");
                            // On failure data is null, so no image goes on and the description
                            // shows its offline image.
                            Bitmap bitmap1=BitmapConverter.getBitmap(data);
                            // Bytes become a Bitmap and then a Base64 string; MeetingDescription
                            // decodes it back with BitmapConverter.getBitmap.
                            String image=BitmapConverter.getBase64(bitmap1);
                            Log.d("dinesh   ",String.valueOf(image));
           //the image file is available: pass it along as Base64
                    Intent intent=new Intent(context,MeetingDescription.class);
                    intent.putExtra("image",image);
                    intent.putExtra("title",listViewGetsSets.get(position).getLatestNewsTitle());
                    intent.putExtra("description",listViewGetsSets.get(position).getLatestNewsDescription());
                    intent.putExtra("location",listViewGetsSets.get(position).getMeetingLocation());
                    intent.putExtra("time",listViewGetsSets.get(position).getTimeAgo());
                    // Starts only once the background fetch completes, so the screen opens after
                    // the download.
                    context.startActivity(intent);

                        }
                    });
                }
                catch (NullPointerException e){
            //no image file: pass the position for the offline image
                        intent=new Intent(context,MeetingDescription.class);
                        intent.putExtra("title",listViewGetsSets.get(position).getLatestNewsTitle());
                        intent.putExtra("description",listViewGetsSets.get(position).getLatestNewsDescription());
                        intent.putExtra("location",listViewGetsSets.get(position).getMeetingLocation());
                        // MeetingDescription uses this position to choose an offline image from
                        // its 25 entries, so position 30 shows index 5.
                        intent.putExtra("position",position);
                        intent.putExtra("time",listViewGetsSets.get(position).getTimeAgo());
                        context.startActivity(intent);
                    }

            }
        });
        return view;
    }




}
