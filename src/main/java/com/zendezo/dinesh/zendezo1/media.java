/*
 * Activity screen built on NavigationDrawer that puts the media layout into the inherited
 * frameLayout and titles the action bar "Media". It also offers a settings menu item and three
 * View-taking methods that each start a songs, videos or gallery activity.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class media extends NavigationDrawer
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, as Android requires, before this screen adds its own content.
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_media, frameLayout);
        getSupportActionBar().setTitle("Media");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_media, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent i= new Intent(getApplicationContext(),AppSettings.class);
            startActivity(i);
            return true;
        }
        // Items other than action_settings go to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Takes a View, the signature Android uses for click handlers named in layout XML.
     */
    public void AmmaSongs(View view){
        Intent intent = new Intent(this,SongsMainActivity.class);
        startActivity(intent);
    }
    public void AmmaVideo(View view){
        Intent intent = new Intent(this,VideosMainactivity.class);
        startActivity(intent);
    }
    public void AmmaGallery(View view){
        Intent intent = new Intent(this,GalleryMainActivity.class);
        startActivity(intent);
    }


}
