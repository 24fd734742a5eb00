package com.zendezo.dinesh.zendezo1;

import android.os.Bundle;

/**
 * Static drawer screen whose layout shows a short text about the organisers from a string resource.
 */
public class About_us extends NavigationDrawer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This layout goes into NavigationDrawer's frameLayout, so it must come after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_about_us, frameLayout);
        getSupportActionBar().setTitle("About Us");
    }
}
