/*
 * Home screen built on NavigationDrawer. It inflates its layout into the inherited frameLayout and
 * sets a custom action bar that depends on the API level. It then starts RemoteDataTask, which
 * reads every Parse "Extras" row and shows a MyAlert dialog for each row whose update1 is
 * "update". Background music follows the lifecycle: onResume creates and starts a player when the
 * stored musicMode flag is on, and onPause releases it. Back needs two presses within two seconds
 * to leave.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class MainActivity extends NavigationDrawer {
    DrawerLayout drawerLayout;
    ImageView AmmaMainActivityImage;
    TextView marquetextview;
    boolean playingSong;
    int music;
    MediaPlayer mediaPlayer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the layout to the inherited frameLayout container instead of calling
        // setContentView.
        getLayoutInflater().inflate(R.layout.activity_main,frameLayout);

        ImageView ammaImage=(ImageView)findViewById(R.id.ammaImage);
        drawerLayout=(DrawerLayout) findViewById(R.id.drawerlayout);

        ammaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Both branches set the same display options; only the custom action bar layout differs,
        // with action_bar_layout_2 used below Lollipop.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME);
            getSupportActionBar().setCustomView(R.layout.action_bar_layout_2);
            Log.d("dinesh","less than lollipop");
        }
        else {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME);
            getSupportActionBar().setCustomView(R.layout.actionbar_layout);
            Log.d("dinesh","greater than lollipop");
        }
        AmmaMainActivityImage=(ImageView)findViewById(R.id.imageView);
        marquetextview=(TextView)findViewById(R.id.scrollabletextview);

        // Runs the Parse query off the UI thread each time the activity is created.
        new RemoteDataTask().execute();

    }
    @Override
    public void onBackPressed(){
        // The first press sets the flag and shows a toast, and the handler clears the flag 2000 ms
        // later. A second press inside that window exits: a press at 0 ms then at 1500 ms leaves
        // the screen, but a second press at 2500 ms only shows the toast again.
        if(doubleBackToExitPressedOnce){
            super.onBackPressed();
        }
        else
        {
            this.doubleBackToExitPressedOnce=true;
            Toast.makeText(this, "Click back again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            },2000);
        }
    }
    boolean doubleBackToExitPressedOnce=false;

    @Override
    protected void onPause(){
        super.onPause();
       // When musicMode was off at the last resume, mediaPlayer was never created, so release
       // throws a NullPointerException that is swallowed here.
       try
       {
           mediaPlayer.release();
       }
       catch (NullPointerException e)
       {

       }
    }
    @Override
    protected void onResume(){
        super.onResume();
        // The flag is read from "Mydata" on every resume, defaulting to false, so a change made
        // while away from this screen applies on return.
        SharedPreferences prefs=getSharedPreferences("Mydata", Context.MODE_PRIVATE);
        boolean musicMode=prefs.getBoolean("musicMode",false);
        Log.d("dinesh","loading MainActivity data"+musicMode);
        if(musicMode){
            // A new player is created on each resume that has music on; the matching onPause
            // releases it.
            mediaPlayer= MediaPlayer.create(this,R.raw.ammasong);
            mediaPlayer.start();
    }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        int id = item.getItemId();

        // Only the settings item is handled here; every other item goes to the parent's handling.
        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(),AppSettings.class));
            handled=true;
        }else {
            handled=super.onOptionsItemSelected(item);
        }
        return handled;
    }



    @Override
    public void displayInTitle(int position) {
        // position indexes both the drawer list and listnames, so it must be within listnames'
        // range.
        listView.setItemChecked(position,true);
        getSupportActionBar().setTitle(listnames[position]);
    }
     /**
      * Takes a View so it can serve as a click handler; it opens the drawer the same way the image
      * click does.
      */
     public void Navigation(View view){
         drawerLayout.openDrawer(Gravity.START);
     }

    private void setmarque(String marquetext) {
            marquetextview.setText(marquetext);
            // Selection is what lets a TextView's marquee start scrolling.
            marquetextview.setSelected(true);
    }
    private class RemoteDataTask extends AsyncTask<Void,Void,Void>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Extras");
                // The blocking find() is acceptable here because doInBackground runs off the UI
                // thread.
                List<ParseObject> ob = query.find();
                for(ParseObject extras:ob){
                    String updatetext=(String)extras.get("update1");
                    // The constant comes first, so a null update1 simply fails the match; two
                    // matching rows show two dialogs.
                    if("update".equals(updatetext)) {
                       MyAlert  alert = new MyAlert();
                        alert.show(getFragmentManager(), "Myalert");
                    }
                }
            }
            catch(com.parse.ParseException e)
            {
                // On a query failure nothing is shown; the error is only logged.
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            new RemoteDataTask().onCancelled();
        }


    }
}
