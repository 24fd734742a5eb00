/*
 * Shows one item's title, description and time, taken from the Intent extras. When the
 * "ActivityIndication" extra is "Speakers", the speaker entry at index "indication" replaces the
 * title, description and image, drawn from two string arrays and speakersImage. The Share button
 * handler checks the network, looks up store links through StoreLinks, and sends the current title
 * and description with each link through a share chooser. Share reads the title and description
 * fields that onCreate sets, so what is shared matches what is shown.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class LatestNewsDescription extends NavigationDrawer {
    TextView titleView, descriptionView;
    String title, description,image;
    ImageView descriptionImage;
    String [] speakersTitle,speakersdescription;
    int achievementsImage;
    String indicationdescription="Achievements";
    /**
     * Indexed by the "position" extra only in the fallback below; it has 4 entries, so valid
     * indexes run from 0 to 3.
     */
    int [] offlineImages={R.drawable.toastnagaraj,R.drawable.toastmanoj,R.drawable.toastprakash,R.drawable.toastanugeorge};
    int [] speakersImage={R.drawable.toastnagaraj,R.drawable.toastmanoj,R.drawable.toastprakash,R.drawable.toastanugeorge};
    ConnectivityManager cm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.latest_news_description,frameLayout);
        titleView = (TextView) findViewById(R.id.listdescriptionTitleText);
        descriptionView = (TextView) findViewById(R.id.listdescriptiontext);

        speakersTitle=getResources().getStringArray(R.array.speakers_name);
        speakersdescription=getResources().getStringArray(R.array.speakers_description);
        getSupportActionBar().setTitle("Latest News Description");
        Intent mainpage=getIntent();
        title=mainpage.getStringExtra("title");
        description=mainpage.getStringExtra("description");
        String time =mainpage.getStringExtra("time");
        // A missing "position" extra becomes 2.
        int mainpageposition= mainpage.getIntExtra("position",2);

        TextView descriptionTime= (TextView) findViewById(R.id.listdescriptiontime);


        descriptionTime.setText(time);
        Log.d("time","time ago"+time);



        descriptionImage = (ImageView) findViewById(R.id.listdescriptionImage);
        // The fallback image is set only when one of these calls throws a NullPointerException,
        // for example when findViewById found no view. Otherwise this step sets no image.
        try {
            titleView.setText(title);
            descriptionView.setText(description);
        }catch (NullPointerException null_point){
            try{
                // A position of 4 or more, which the news list adapter can send, throws here and
                // is swallowed below, leaving the image unset.
                descriptionImage.setImageResource(offlineImages[mainpageposition]);
            }
            catch(Exception e){
                e.printStackTrace();
            }



        }

        try{

            String ActivityIndication=mainpage.getStringExtra("ActivityIndication");

            // Comparing from the constant side means a missing extra gives false instead of
            // throwing.
            if("Speakers".equals(ActivityIndication)){
                getSupportActionBar().setTitle("Speakers");
                // Must lie within both string arrays and speakersImage (4 entries); a larger
                // index throws ArrayIndexOutOfBoundsException, which the NullPointerException
                // catch does not catch.
                int speakerPosition=mainpage.getIntExtra("indication",0);
                descriptionImage.setImageResource(speakersImage[speakerPosition]);

                titleView.setText(speakersTitle[speakerPosition]);
                descriptionView.setText(speakersdescription[speakerPosition]);
                // Copied into the fields so that Share sends the speaker's text rather than the
                // extras.
                title=speakersTitle[speakerPosition];
                description=speakersdescription[speakerPosition];
                Log.d("appdebug",speakersTitle[speakerPosition]+"this is speakers test");
            }
        }
        catch(NullPointerException e){

        }

        // Kept for Share, which checks the network again on each tap.
        cm=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);


    }

    /**
     * Runs the query in the background and opens one chooser per "Extras" row with a store link,
     * so several rows mean several choosers.
     */
    public void Share(View view) {

        // Without a network only the toast appears, and no lookup starts.
        if(cm.getActiveNetworkInfo()==null){
            Toast.makeText(getApplicationContext(),"you can't Share message without internet connection",Toast.LENGTH_LONG).show();
        }
        else{



            Toast.makeText(this, "Loading...!!", Toast.LENGTH_SHORT).show();

            // Retrieve the store links of the "Extras" entries from the Parse database
            StoreLinks.find(new StoreLinks.Callback() {
                @Override
                public void found(String appstore) {

                    Log.d("share", "this is the appstore link" + appstore);


                    // With title "A", description "B" and link L, the text is "A", a blank line,
                    // "B", a blank line, the install sentence, and L on the line after it.
                    String fullText=title+"\n\n"+description+"\n\nInstall Reverbs'16 app from the following link to get more informations about Reverations\n"+appstore;


                    Uri uri = Uri.parse(appstore);
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setData(uri);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, fullText);

                    // Wrapping the intent in a chooser lets the user pick the target app on each
                    // share.
                    Intent chooser = Intent.createChooser(share, "Share this app ");
                    startActivity(chooser);
                }
            });
        }

    }
}
