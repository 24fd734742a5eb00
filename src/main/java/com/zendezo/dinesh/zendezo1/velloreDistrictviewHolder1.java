/*
 * Holds the title TextView and ImageView of a single_row2 row for velloreDistrictvivsAdapter3, so
 * that layout needs the same ids as single_row1.
 */
package com.zendezo.dinesh.zendezo1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class velloreDistrictviewHolder1
{
    ImageView CandidateImage;
    TextView mytextview;
    velloreDistrictviewHolder1(View v)
    {
        mytextview=(TextView)v.findViewById(R.id.latest_news_list_title);
        CandidateImage=(ImageView)v.findViewById(R.id.singlerowImageGrid);
    }
}
