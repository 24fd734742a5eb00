/*
 * Adapts a list of song entries to a ListView, where each row shows the entry's song name and a
 * tap opens the entry's file URL through an ACTION_VIEW intent. The count, the items and the rows
 * all read the list passed to the constructor, which is held by reference.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.parse.ParseFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongsListViewAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    private List<ListViewGetsSets> listViewGetsSetses = null;
    private ArrayList<ListViewGetsSets> arraylist;
    boolean isfirst = true;

    /**
     * Keeps the caller's list itself for display and fills arraylist with a copy in reverse order;
     * isfirst always starts true, so the reversal runs on every construction.
     */
    public SongsListViewAdapter(Context context, List<ListViewGetsSets> listViewGetsSetses) {
        this.context = context;
        this.listViewGetsSetses = listViewGetsSetses;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(listViewGetsSetses);
        if (isfirst){
        Collections.reverse(arraylist);
            isfirst=false;
        }
    }



    /**
     * Holds the row's TextView in the row's tag, so a recycled row skips findViewById.
     */
    public class ViewHolder {
        TextView songName;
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
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order stays the same.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        // A null view means no row is free to recycle, so a fresh row is inflated and its holder
        // stored in the tag; otherwise the holder is read back from the reused row.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.songs_list_item, null);

            holder.songName = (TextView) view.findViewById(R.id.songssinglerowtext);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.songName.setText(listViewGetsSetses.get(position).getSongName());
        // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Open the song file's URL in a viewer

                ParseFile songFile = listViewGetsSetses.get(position).getSongFile();
                // Rows read from the cache offline have no file to open.
                if (songFile == null) return;
                // ACTION_VIEW with the file's URL lets the system pick an app able to open it; if
                // none is installed, startActivity throws ActivityNotFoundException.
                String url = songFile.getUrl();
                Uri webpage = Uri.parse(url);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);



               context.startActivity(webIntent);

            }
        });

        return view;
    }


}
