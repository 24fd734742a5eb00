/*
 * Shows the leaders screen inside the NavigationDrawer frame and lets the founder description
 * scroll within its own TextView. It enables the home icon so the inherited drawerlistener can
 * toggle the drawer. A menu click is claimed first by settings, then by the drawer toggle, and
 * otherwise by the base class.
 */
package com.zendezo.dinesh.zendezo1;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Leaders extends NavigationDrawer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_leaders, frameLayout);

        TextView founder_amma_description=(TextView) findViewById(R.id.founder_amma_description);
        founder_amma_description.setMovementMethod(new ScrollingMovementMethod());

        getSupportActionBar().setHomeButtonEnabled(true);  //enable the navigation icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//setting the navigation icon
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after state is restored keeps the drawer icon matching whether the drawer is
        // open.
        drawerlistener.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leaders, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled=false;
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (handled = id == R.id.action_settings)
        {
            // settings item needs no further action here
        }
    else if( drawerlistener.onOptionsItemSelected(item)){
            // The drawer toggle consumed a click on the home icon.
            handled=true;
            Log.d("appdebug","navigation bar is clicked");

        }
        else{
        handled=super.onOptionsItemSelected(item);
    }

        return handled;
    }
}
