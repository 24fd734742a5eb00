/*
 * Feeds the schemes grid, one cell per item showing its title. A tap opens LatestNewsDescription
 * with the title, the description, the position under "position1" and a marker extra naming the
 * schemes source. When the item has a Parse image file, the launch waits until the file's bytes
 * are fetched in the background and passed through BitmapConverter. When it has none, calling the
 * file throws a NullPointerException, which is caught, and the activity starts at once. Count and
 * cell text come from the list given to the constructor, held by reference.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.util.ArrayList;
import java.util.List;

    public class AmmaSchemesListViewAdapter extends BaseAdapter {
        Context context;
        boolean isfirst = true;
        int[] offlineImages = {R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
                R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
                R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
                R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
                R.drawable.mail,R.drawable.mail,R.drawable.mail,};
        LayoutInflater inflater;
        /**
         * The list the grid reads, shared with the caller rather than copied.
         */
        private List<ListViewGetsSets> listViewGetsSets = null;
        public class ViewHolder {
            TextView latestNewsTitle;
        }
        private ArrayList<ListViewGetsSets> arraylist;

        public AmmaSchemesListViewAdapter(Context context,
                                          List<ListViewGetsSets> listViewGetsSets) {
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
            // The position serves as the id.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // Only a fresh cell is inflated and searched for its text view; recycled cells carry
            // their holder in the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.gridview_single_row, null);
                // Locate the TextView in gridview_single_row.xml
                holder.latestNewsTitle = (TextView)view.findViewById(R.id.gridView_textview);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Set the results into TextViews
            holder.latestNewsTitle.setText(listViewGetsSets.get(position)
                    .getLatestNewsTitle());

            // Listen for grid item click
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        // AmmaSchemesMainActivity sets only a title and a description on the items
                        // it builds.
                        ParseFile image = listViewGetsSets.get(position)
                                .getLatestNewsImage();

                        // The try covers only this lookup and call; done() runs later, when the
                        // fetch ends and outside the catch, so an exception thrown there does not
                        // lead to the direct launch below.
                        image.getDataInBackground(new GetDataCallback() {

                            @Override
                            public void done(byte[] data, ParseException e) {

                                // The bitmap and its base64 form are computed before the launch,
                                // so the tap waits for the download and both conversions.
                                Bitmap b = BitmapConverter.getBitmap(data);
                                BitmapConverter.getBase64(b);
                                Log.d("jdoe", "onClick in LatestVews");
                                Intent intent = new Intent(context, LatestNewsDescription.class);
                                intent.putExtra("title", listViewGetsSets.get(position)
                                        .getLatestNewsTitle());
                                intent.putExtra("description", listViewGetsSets.get(position)
                                        .getLatestNewsDescription());
                                intent.putExtra("SchemesIndication", "SchemesIndication");
                                intent.putExtra("position1",position);
                                // With CLEAR_TOP, activities above an existing
                                // LatestNewsDescription in the task are finished, so repeated taps
                                // do not stack copies.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        });}
                    catch (NullPointerException e)
                    {
                        // No image available: open the description directly
                        Intent intent = new Intent(context,LatestNewsDescription.class);
                        intent.putExtra("title",listViewGetsSets.get(position).getLatestNewsTitle());
                        intent.putExtra("description",listViewGetsSets.get(position).getLatestNewsDescription());
                        // Same extras and flag as the image path, so LatestNewsDescription gets
                        // the same data either way.
                        intent.putExtra("position1",position);
                        intent.putExtra("SchemesIndication", "SchemesIndication");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }

                }
            });
            return view;
        }
    }
