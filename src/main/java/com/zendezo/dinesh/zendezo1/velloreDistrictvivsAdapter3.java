/*
 * Supplies three day rows, each a drawable and a label, to an adapter-backed view. The constructor
 * pairs CandidateImages with "Day 1" to "Day 3" by index into list. getView reads list by
 * position, inflating single_row2 only for new rows and caching views in a
 * velloreDistrictviewHolder1 stored as the row's tag.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

class velloreDistrictvivsAdapter3 extends BaseAdapter
{
    Context context;
    int temp1;
    ArrayList<velloreDistrictlistItems1> list;
    int CandidateImages[]={R.drawable.toastday1,
            R.drawable.toastday2,
            R.drawable.toastday3,
            };

    velloreDistrictvivsAdapter3(Context c)
    {
        context=c;
        list=new ArrayList<velloreDistrictlistItems1>();

        String vellorevivzCandidateName[]={
                "Day 1",
                "Day 2",
                "Day 3",

        };

        // The label array must be at least as long as the image array; index 0 pairs toastday1
        // with "Day 1".
        for(int i=0;i<CandidateImages.length;i++)
        {
            velloreDistrictlistItems1 temp=new velloreDistrictlistItems1(CandidateImages[i],vellorevivzCandidateName[i]);
            list.add(temp);
        }
    }


    @Override
    public int getCount() { return CandidateImages.length; }

    /**
     * Returns the boxed drawable id for the position, not the list entry.
     */
    @Override
    public Object getItem(int position) { return CandidateImages[position]; }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row=convertView;
        velloreDistrictviewHolder1 holder=null;
        if(row==null)
        {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row= inflater.inflate(R.layout.single_row2, parent, false);
            holder=new velloreDistrictviewHolder1(row);
            row.setTag(holder);
        }
        else
        {
            holder=(velloreDistrictviewHolder1) row.getTag();
        }

        velloreDistrictlistItems1 temp1=list.get(position);

        // Any exception while setting the image is printed, and the row still gets its label.
        try
        {
            holder.CandidateImage.setImageResource(temp1.imageid);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        holder.mytextview.setText(temp1.CandidateName);
        holder.CandidateImage.setTag(temp1);
        return row;
    }

}
