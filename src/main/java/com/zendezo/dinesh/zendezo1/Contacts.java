package com.zendezo.dinesh.zendezo1;

import android.os.Bundle;

/**
 * Static drawer screen whose layout shows how to reach the organisers from a string resource.
 */
public class Contacts extends NavigationDrawer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_contacts, frameLayout);
        getSupportActionBar().setTitle("Contacts");
    }
}
