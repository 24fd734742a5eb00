/*
 * Feeds the Achievements grid, one cell per item showing its title. Tapping a cell opens
 * LatestNewsDescription with that item's title, description and position, plus a marker extra
 * naming the Achievements source. Count, items and cell text all come from the list passed to the
 * constructor, which the adapter holds by reference, so later changes to that list show in the
 * grid. Each cell's view and ViewHolder are made on first inflation and reused through the view's
 * tag.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.parse.ParseImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AchievementsListViewAdapter extends BaseAdapter {
Context context;
    LayoutInflater inflater;
    boolean isfirst= true;
    private List<ListViewGetsSets> listViewGetsSetses = null;
    /**
     * Stored as the cell's tag; getView only ever fills title.
     */
    public class ViewHolder {
        TextView title;
        ParseImageView galleryImage;
        TextView description;
    }
    private ArrayList<ListViewGetsSets> arraylist;

    public AchievementsListViewAdapter(Context context,
                                       List<ListViewGetsSets> listViewGetsSetses) {
        this.context = context;
        this.listViewGetsSetses = listViewGetsSetses;
        inflater = LayoutInflater.from(context);
        // A separate copy, reversed just below; getCount, getItem and getView read
        // listViewGetsSetses, not this copy.
        this.arraylist = new ArrayList<ListViewGetsSets>();
        this.arraylist.addAll(listViewGetsSetses);
// isfirst has just been initialised to true, so every new adapter reverses its copy exactly once.
if (isfirst)
{
    Collections.reverse(arraylist);
    isfirst =false;
}
    }
    @Override
    public int getCount() {
        return listViewGetsSetses.size();
    }

    @Override
    public Object getItem(int position) {
        return listViewGetsSetses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names an item only while the list order stays
        // fixed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means no recycled cell is on offer, so the row layout is inflated and its
        // text view looked up this once.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.gridview_single_row, null);
            // Locate the TextView in gridview_single_row.xml
            holder.title = (TextView)view.findViewById(R.id.gridView_textview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.title.setText(listViewGetsSetses.get(position)
                .getLatestNewsTitle());
        // Listen for grid item click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind and reads the list at click time by the
                // captured position, so it sends whatever item then sits there.
                Intent intent = new Intent(context,LatestNewsDescription.class);
                intent.putExtra("title",listViewGetsSetses.get(position).getLatestNewsTitle());
                intent.putExtra("description",listViewGetsSetses.get(position).getLatestNewsDescription());
                intent.putExtra("position",position);
                intent.putExtra("AcheivementsIndication","AcheivementsIndication");
                context.startActivity(intent);
            }
        });
        return view;
    }

}
