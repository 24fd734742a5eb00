/*
 * Holds a row's title TextView and ImageView, looked up once per inflated row; an absent id leaves
 * that field null.
 */
package com.zendezo.dinesh.zendezo1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class blogviewHolder1
{
    ImageView CandidateImage;
    TextView mytextview;
    blogviewHolder1(View v)
    {
        mytextview=(TextView)v.findViewById(R.id.latest_news_list_title);
        CandidateImage=(ImageView)v.findViewById(R.id.singlerowImageGrid);
    }
}
