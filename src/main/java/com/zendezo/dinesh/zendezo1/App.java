/*
 * Hosts the activity_app screen inside the navigation drawer's frame and handles its menu and
 * button taps. The menu_app options menu is inflated; its settings item opens AppSettings and
 * other items go to NavigationDrawer. Three public methods take a View, the signature a layout's
 * android:onClick attribute calls. They open Share, show a toast, or open AppSettings.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

public class App extends NavigationDrawer {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_app, frameLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_app, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId()==R.id.action_settings)
        {
            Intent intent = new Intent(getApplicationContext(),AppSettings.class);
            startActivity(intent);
            handled = true;
        }
        else
            handled = super.onOptionsItemSelected(item);

        return handled;
    }
    public void shareapp(View view)
    {
        startActivity(new Intent(this,Share.class));
    }
    public void AdmkFacebook(View view)
    {
        Toast.makeText(this,"alexdoe",Toast.LENGTH_LONG).show();
    }
    public void settings(View view)
    {
        startActivity(new Intent(this,AppSettings.class));
    }
}
