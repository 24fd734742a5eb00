/*
 * A navigation-drawer screen with actions to rate, share and send feedback about the app, plus a
 * settings menu entry. rateApp and shareApp first check for an active network through the
 * ConnectivityManager captured in onCreate. They then look up store links with StoreLinks.find and
 * act on each link passed to the callback. giveFeedback opens an email composer without any
 * network check, and onCreate must run before rateApp or shareApp because they read cm.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

public class Share extends NavigationDrawer {
ConnectivityManager cm;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into frameLayout, inherited from NavigationDrawer, so the drawer
        // wraps this content.
        getLayoutInflater().inflate(R.layout.activity_share, frameLayout);
        cm =
                (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the settings item is handled here; every other item falls through to the parent's
        // handling, and its result is returned.
        boolean handled = true;

        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), AppSettings.class));
        }else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * These take a View so they can be bound as layout click handlers.
     */
    public void rateApp(View view) {
        // No active network means no lookup; a network that is present but offline still reaches
        // the query below.
        if(cm.getActiveNetworkInfo()==null){
            Toast.makeText(getApplicationContext(), "you can't Rate this App without internet connection", Toast.LENGTH_LONG).show();
        }
        else {
            // Every "Extras" row with a store link opens a store page, so several rows start
            // several activities.
            StoreLinks.find(new StoreLinks.Callback() {
                @Override
                public void found(String appstore) {
                    Uri uri = Uri.parse(appstore);
                    Intent in = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(in);
                }
            });
        }
    }

    public void shareApp(View view) {
        if(cm.getActiveNetworkInfo()==null){
            Toast.makeText(getApplicationContext(), "you can't Share App without internet connection", Toast.LENGTH_LONG).show();
        }else {
            // One chooser is started per "Extras" row with a store link.
            StoreLinks.find(new StoreLinks.Callback() {
                @Override
                public void found(String appstore) {
                    String body = "To get latest updates and informations of Reverberation \nDownload Reverbs'16 App from the following link\n";

                    Uri uri = Uri.parse(appstore);

                    Intent intent = new Intent(Intent.ACTION_SEND, uri);
                    intent.setData(uri);
                    intent.setType("text/plain");
                    // The shared text is the fixed message followed directly by the store link.
                    intent.putExtra(Intent.EXTRA_TEXT, body + appstore);
                    // createChooser makes the system show an app picker each time instead of using
                    // a remembered default.
                    Intent chooser = Intent.createChooser(intent, "Share this app ");
                    startActivity(chooser);
                }
            });
        }
    }


    public void giveFeedback(View view) {

        Intent selectorIntent = new Intent(Intent.ACTION_SEND);
        selectorIntent.setData(Uri.parse("mailto:"));

        String[] to = {"feedback@app.example"};
        selectorIntent.putExtra(Intent.EXTRA_EMAIL, to);
        selectorIntent.putExtra(Intent.EXTRA_SUBJECT, "Reverbs'16 App Feedback");
        selectorIntent.putExtra(Intent.EXTRA_TEXT, "Write your feedback here");

        // message/rfc822 limits the targets to apps that accept email messages. The recipient,
        // subject and starter body are prefilled through the standard extras above.
        selectorIntent.setType("message/rfc822");

        startActivity(selectorIntent);

    }
}
