/*
 * Feeds three blog entries, each a drawable and a title, to an adapter-backed view. The
 * constructor pairs CandidateImages with the titles by index into list. getView reads list by
 * position, inflating single_row1 only for new rows and caching their views in a blogviewHolder1
 * kept as the row's tag.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

class blogVivsAdapter extends BaseAdapter
{
    Context context;
    int temp1;
    ArrayList<blogListItems> list;
    /**
     * Sets the row count, since getCount returns this array's length; the trailing comma adds no
     * element, so there are three ids.
     */
    int CandidateImages[]={R.drawable.toastblog1,
    R.drawable.toastblog2,
    R.drawable.toastblog3,
            };

    blogVivsAdapter(Context c)
    {
        context=c;
        list=new ArrayList<blogListItems>();

        String vellorevivzCandidateName[]={
                "Significance of Evaluation speeches in TMI",
                "What makes humor tick?",
                "How does Toastmasters help in improving communication skills?",

        };

        // The title array must be at least as long as the image array; index 1 pairs toastblog2
        // with "What makes humor tick?".
        for(int i=0;i<CandidateImages.length;i++)
        {
             blogListItems temp=new blogListItems(CandidateImages[i],vellorevivzCandidateName[i]);
            list.add(temp);
        }
    }


    @Override
    public int getCount() { return CandidateImages.length; }

    @Override
    public Object getItem(int position) { return CandidateImages[position]; }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row=convertView;
        blogviewHolder1 holder=null;
        if(row==null)
        {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row= inflater.inflate(R.layout.single_row1, parent, false);
            holder=new blogviewHolder1(row);
            row.setTag(holder);
        }
        else
        {
            holder=(blogviewHolder1) row.getTag();
        }

         blogListItems temp1=list.get(position);

        // Any exception while setting the image is printed, and the row still gets its title.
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
