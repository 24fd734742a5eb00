package com.zendezo.dinesh.zendezo1;

import android.os.Bundle;

/**
 * Static drawer screen whose layout shows where the event takes place from a string resource.
 */
public class Venue extends NavigationDrawer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_venue, frameLayout);
        getSupportActionBar().setTitle("Venue");
    }
}
