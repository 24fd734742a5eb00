/*
 * Drawer activity listing official sites. Each of its four click handlers shows a short toast
 * naming the destination, then opens that web address with a view intent and leaves the choice of
 * app to the system.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

public class WebResources extends NavigationDrawer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_web_resources, frameLayout);

        getSupportActionBar().setTitle("AIADMK web");
        // Shown on every creation, including when a rotation recreates the activity.
        Toast.makeText(this, "Click Buttons to see Official sites of ADMK", Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_web_resources, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(),AppSettings.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Public, void and taking a View: the shape Android requires for a handler named in a layout's
     * android:onClick attribute. The four handlers here differ only in the address and the toast
     * text.
     */
    public void AdmkWebsite(View view)
    {
        Uri uri = Uri.parse("http://aiadmk.com/");
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        Toast.makeText(this, "AIADMK Official Website", Toast.LENGTH_SHORT).show();
        startActivity(intent);
    }

    public void AdmkYoutube(View view)
    {
        // Opens the YouTube channel. A YouTube app registered for such links may take it instead
        // of a browser.
        Uri uri = Uri.parse("https://www.youtube.com/user/AIADMKofficial");
        final Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        Toast.makeText(this, "AIADMK Official Youtube Channel", Toast.LENGTH_SHORT).show();
        startActivity(intent);
    }

    public void AdmkFacebook(View view)
    {
        Uri uri = Uri.parse("https://www.facebook.com/aiadmkofficial/?rf=137890726235738");
        Toast.makeText(this, "AIADMK Official Facebook Page", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }

    public void AdmkTwitter(View view)
    {
        // Opens the Twitter page the same way, with the toast shown first.
        Uri uri = Uri.parse("https://twitter.com/aiadmkofficial");
        Toast.makeText(this, "AIADMK Official Twitter Page", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
}
