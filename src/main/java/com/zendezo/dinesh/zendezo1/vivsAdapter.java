/*
 * Lists the entries of the navigationdrawer string array, read once in the constructor, as
 * single_row rows whose singlerowtext shows one entry each. getCount, getItem and getView all
 * index this same array.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class vivsAdapter extends BaseAdapter
{
    Context context;
    public String listnames[];


    vivsAdapter(Context c)
    {
        context=c;
        // An empty array gives zero rows.
        listnames=c.getResources().getStringArray(R.array.navigationdrawer);


    }


    @Override
    public int getCount() { return listnames.length; }

    @Override
    public Object getItem(int position) { return listnames[position]; }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row;
        // Reuses a recycled row; with no holder, singlerowtext is looked up again on every call.
        if(convertView==null)
        {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row= inflater.inflate(R.layout.single_row, parent, false);
        }
        else
        {
            row=convertView;
        }

        TextView singlerowtext=(TextView) row.findViewById(R.id.singlerowtext);

        singlerowtext.setText(listnames[position]);


        return row;
    }

}
