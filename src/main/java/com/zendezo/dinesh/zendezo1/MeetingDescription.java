/*
 * Detail screen for one meeting. It reads the title, description, location, time and either a
 * Base64 image or a list position from the launching intent, built by MeetingListViewListAdapter,
 * and fills its views. The map button sends the location to the Maps activity. shareMessage checks
 * connectivity through cm, which onCreate sets, then builds share text with each store link that
 * StoreLinks reports.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MeetingDescription extends NavigationDrawer {
    Button mapButton;
    String title;
    String description;
    String location;
    ConnectivityManager cm;
    /**
     * 25 entries, indexed by the list position modulo the array length.
     */
    int[]offlineImages = {R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail
            ,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail
            ,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail
            ,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail
            ,R.drawable.mail,R.drawable.mail};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_meeting_description, frameLayout);
        ImageView descriptionImage = (ImageView) findViewById(R.id.MeetinglistdescriptionImage);
        mapButton = (Button) findViewById(R.id.MeetinglistdescriptionButton);
        TextView titleView = (TextView) findViewById(R.id.MeetinglistdescriptionTitleText);
        TextView descriptionView = (TextView) findViewById(R.id.Meetinglistdescriptiontext);


        getSupportActionBar().setTitle("Campaign Schedule Description");
        Intent i=getIntent();
        // Base64 image text from the adapter; absent when the adapter sent a position instead.
        String image=i.getStringExtra("image");

        title=i.getStringExtra("title");
        description=i.getStringExtra("description");
        location=i.getStringExtra("location");
        String time=i.getStringExtra("time");

        TextView descriptiontime=(TextView)findViewById(R.id.meetinglistdescriptiontime);
        descriptiontime.setText(time);

        titleView.setText(title);
        descriptionView.setText(description);
        try{

            descriptionImage.setImageBitmap(BitmapConverter.getBitmap(image));

        }catch (NullPointerException e)
        {
            // Without a "position" extra the default 7 picks index 7. Math.abs keeps negative
            // remainders in range: a position of 30 gives 30 % 25 = 5, and -3 gives -3, which
            // becomes 3.
            int position=i.getIntExtra("position",7);
            descriptionImage.setImageResource(offlineImages[Math.abs(position % offlineImages.length)]);

        }
        // shareMessage depends on this being set.
        cm=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

    }

    public void MeetingLocation(View view){
        try{
            // The stored location string is used directly as the URI. Any exception, such as a
            // missing location or the Maps app not being installed, ends in the toast below.
            Uri uri = Uri.parse(location);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this,"location was not loaded in the server",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Runs a network query in the background before the share.
     */
    public void shareMessage(View view) {
        // No active network means a toast and no query.
        if(cm.getActiveNetworkInfo()==null){
            Toast.makeText(getApplicationContext(),"you can't Share message without internet connection",Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this,"Loading...!!",Toast.LENGTH_SHORT).show();

            // Each row in "Extras" with a store link opens its own share chooser, so several rows
            // open several choosers.
            StoreLinks.find(new StoreLinks.Callback() {
                @Override
                public void found(String appstore) {
                    // Message text is title, description, an install note and the store link,
                    // separated by blank lines.
                    String fulltext=title+"\n\n"+description+"\n\nInstall DR.AMMA app from the following link to get more informations about AIADMK\n"+appstore;
                    Uri uri=Uri.parse(appstore);

                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.setData(uri);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,fulltext);
                    // The chooser asks the user for a target app each time.
                    Intent chooser=Intent.createChooser(intent,"Share this app ");
                    startActivity(chooser);
                }
            });


        }
    }
}
