package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.parse.ParseImageView;

import java.util.ArrayList;
import java.util.List;

public class VelloreEastDistrictListviewAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    boolean isfirst = true;
    private List<ListViewGetsSets> listViewGetsSets = null;
    private ArrayList<ListViewGetsSets> arraylist;
    /**
     * Five offline drawables; when offline, a sixth row starts over at the first.
     */
    int[] offlineImages = new int[]{R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail, R.drawable.mail};


    public VelloreEastDistrictListviewAdapter(Context context, List<ListViewGetsSets> listViewGetsSets) {
        this.context = context;
        this.listViewGetsSets = listViewGetsSets;
        inflater = LayoutInflater.from(context);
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
            view = inflater.inflate(R.layout.single_row1, null);
            // Locate the views in the row layout
            holder.latestNewsTitle = (TextView) view.findViewById(R.id.latest_news_list_title);
            holder.latestNewsImage = (ParseImageView) view.findViewById(R.id.singlerowImageGrid);
            holder.timeView = (TextView) view.findViewById(R.id.listTime);


            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Capture position and set results to the TextViews
        //getting title from the list
        holder.latestNewsTitle.setText(listViewGetsSets.get(position)
                .getLatestNewsTitle());
        holder.latestNewsTitle.setGravity(Gravity.CENTER);
        //Creation of object and assigning connectivity service to the network manager.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //offline image when there is no network, otherwise load the image from the server
        if (cm.getActiveNetworkInfo() == null) {
            holder.latestNewsImage.setImageResource(offlineImages[position % offlineImages.length]);
            Log.d("imageError", "inside image setter latestnews");
        } else {
            try {
                // Rows without a ParseFile fall into the catch, which leaves the recycled image in
                // place.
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

                try {
                    //intent to open RanipetConstituency with the clicked position
                    Intent i = new Intent(context,
                            RanipetConstituency.class);
                    // The receiver gets the row index as "indication", so the meaning of a row
                    // depends on the list order.
                    i.putExtra("indication",position);
                    context.startActivity(i);

                } catch (NullPointerException nfe) {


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
