/*
 * Shows one journal item inside the navigation drawer's frame, filled from intent extras: title,
 * description, time, an encoded image string and a location link. When the image cannot be
 * decoded, the picture falls back to an icon picked by the "position" extra. title, description
 * and location are kept in fields because WebsiteLink and shareMessage read them after onCreate.
 * cm is also set in onCreate, for use by shareMessage.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class JournalDescription extends NavigationDrawer{
    String title, description, location;
    ConnectivityManager cm;
    Button mapButton;
    /**
     * Fallback icons picked by list position when no image comes in; a position of 28 or more
     * starts over at the first.
     */
    int[] offlineImages={R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,
            R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail,R.drawable.mail};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_journal_description, frameLayout);
        ImageView descriptionImage = (ImageView) findViewById(R.id.MeetinglistdescriptionImage);
        TextView titleView = (TextView) findViewById(R.id.MeetinglistdescriptionTitleText);
        TextView descriptionView = (TextView) findViewById(R.id.Meetinglistdescriptiontext);
        getSupportActionBar().setTitle("Research paper Description");
        Intent i = getIntent();
        String image = i.getStringExtra("image");
        title = i.getStringExtra("title");
        description = i.getStringExtra("description");
        location = i.getStringExtra("location");
        String time = i.getStringExtra("time");
        TextView descriptiontime = (TextView)findViewById(R.id.meetinglistdescriptiontime);
        descriptiontime.setText(time);
        titleView.setText(title);

        descriptionView.setText(description);
        try {
            // The list adapter's no-image path sends "position" instead of "image"; a
            // NullPointerException from this decode is taken as meaning there is no image.
            descriptionImage.setImageBitmap(BitmapConverter.getBitmap(image));
        }catch(NullPointerException e)
        {
            int position=i.getIntExtra("position",7);
            // Position defaults to 7 when absent. With 28 icons, position 30 gives index 2, and
            // Math.abs turns a negative remainder such as -3 into 3.
            descriptionImage.setImageResource(offlineImages[Math.abs(position % offlineImages.length)]);
        }
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    }
    public void WebsiteLink(View view) {
        Uri uri = Uri.parse(location);
        Toast.makeText(getApplicationContext(), "Enter the username and password mentioned above DOWNLOAD PAPER button", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }
    public void shareMessage(View view) {
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means there is no default network; a connected network that cannot
        // reach the server still passes this check.
        if(activeNetwork == null) {
            Toast.makeText(getApplicationContext(), "you can't Share message without internet connection", Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(this,"Loading...!!",Toast.LENGTH_SHORT).show();
            // The Parse call runs in the background; each "Extras" row with a store link opens
            // its own chooser.
            StoreLinks.find(new StoreLinks.Callback() {
                @Override
                public void found(String appstore) {
                    // For a store link L, the shared text reads the install line, then L, a blank
                    // line, the title, a blank line and the description.
                    String fulltext ="Install Amma app from the following link to get more informations about AIADMK\n"+appstore+"\n\n"+title+"\n\n"+description;
                    Uri uri = Uri.parse(appstore);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setData(uri);
                    // setType clears the data set just above, so the chooser gets only the type
                    // and the text extra.
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, fulltext);
                    Intent chooser = Intent.createChooser(intent, "Share this app ");
                    startActivity(chooser);
                }
            });
        }
    }
}
