package com.zendezo.dinesh.zendezo1;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

/**
 * Drawer screen paging one candidate's profile and news; the int extra "indication" picks the
 * candidate by RanipetConstituencyMyAdapter's index.
 */
public class RanipetConstituency extends NavigationDrawer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_ranipet_constituency, frameLayout);
        getSupportActionBar().setTitle("Ranipet Constituency");

        // With no extra, the screen shows candidate 0.
        int indication = getIntent().getIntExtra("indication", 0);
        // The adapter reads the static index when it builds pages, so it is set first.
        RanipetConstituencyMyAdapter.indicationMethod(indication);
        ViewPager viewPager = (ViewPager) findViewById(R.id.ranipetConstituencyPager);
        viewPager.setAdapter(new RanipetConstituencyMyAdapter(getSupportFragmentManager()));
    }
}
