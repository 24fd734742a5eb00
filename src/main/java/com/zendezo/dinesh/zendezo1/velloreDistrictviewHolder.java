/*
 * Holds the title TextView and ImageView of a single_row1 row for velloreDistrictvivsAdapter2; an
 * absent id leaves that field null.
 */
package com.zendezo.dinesh.zendezo1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class velloreDistrictviewHolder
{
    ImageView CandidateImage;
    TextView mytextview;
    velloreDistrictviewHolder(View v)
    {
        mytextview=(TextView)v.findViewById(R.id.latest_news_list_title);
        CandidateImage=(ImageView)v.findViewById(R.id.singlerowImageGrid);
    }
}
