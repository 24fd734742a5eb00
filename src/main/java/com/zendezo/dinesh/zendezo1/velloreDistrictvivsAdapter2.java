/*
 * Supplies four rows, each a drawable and a display name, to an adapter-backed view. The
 * constructor builds list by pairing CandidateImages with the names at equal indexes. getView
 * reads list by position, inflating single_row1 only for new rows and keeping a
 * velloreDistrictviewHolder as each row's tag.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

class velloreDistrictvivsAdapter2 extends BaseAdapter
{
    Context context;
    int temp1;
    ArrayList<velloreDistrictlistItems> list;
    /**
     * Its length is the row count, four, since the trailing comma adds no element.
     */
    int CandidateImages[]={R.drawable.toastnagaraj,
            R.drawable.toastmanoj,
            R.drawable.toastprakash,
            R.drawable.toastanugeorge,
           };

    velloreDistrictvivsAdapter2(Context c)
    {
        context=c;
        list=new ArrayList<velloreDistrictlistItems>();

        String vellorevivzCandidateName[]={
                "Arvind Kesar",
                "Tarun Belwal",
                "Suresh Ganapathy",
                "Meera Pallavur",

        };

        // The name array must be at least as long, or the constructor throws
        // ArrayIndexOutOfBoundsException; index 2 pairs toastprakash with the third name.
        for(int i=0;i<CandidateImages.length;i++)
        {
            velloreDistrictlistItems temp=new velloreDistrictlistItems(CandidateImages[i],vellorevivzCandidateName[i]);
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
        velloreDistrictviewHolder holder=null;
        if(row==null)
        {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row= inflater.inflate(R.layout.single_row1, parent, false);
            holder=new velloreDistrictviewHolder(row);
            row.setTag(holder);
        }
        else
        {
            // Recycled rows must come from this adapter, or this cast fails.
            holder=(velloreDistrictviewHolder) row.getTag();
        }

        velloreDistrictlistItems temp1=list.get(position);

        try
        {
            holder.CandidateImage.setImageResource(temp1.imageid);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        holder.mytextview.setText(temp1.CandidateName);
        // The item is attached to the image so code holding the ImageView can read it back with
        // getTag.
        holder.CandidateImage.setTag(temp1);
        return row;
    }

}
