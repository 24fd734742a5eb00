package com.zendezo.dinesh.zendezo1;

import android.os.Bundle;
import android.widget.GridView;

/**
 * Drawer screen showing the event days in a grid, on the same layout as the speakers grid.
 */
public class EventsSchedule extends NavigationDrawer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the speakers grid layout, so the grid below is looked up by the AmmaSchemesGrid
        // id.
        getLayoutInflater().inflate(R.layout.activity_amma_schemes, frameLayout);
        getSupportActionBar().setTitle("Events Schedule");

        GridView eventsGrid = (GridView) findViewById(R.id.AmmaSchemesGrid);
        eventsGrid.setAdapter(new velloreDistrictvivsAdapter3(this));
    }
}
