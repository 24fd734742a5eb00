/*
 * Base activity that supplies a side drawer and its action bar toggle to subclasses, which call
 * super.onCreate and then inflate their own layout into frameLayout. A tap on a drawer entry marks
 * it checked, sets the title from the string array entry at the same position, and opens the
 * screen mapped to that position. Position 2 queries the Parse "Youtube" class on the UI thread
 * and opens the URL of rows marked "1", and position 7 opens a fixed document link. The toggle is
 * synced in onPostCreate, and the drawer is closed on every pause.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class NavigationDrawer extends ActionBarActivity {
    protected DrawerLayout drawerLayout;
    protected ActionBarDrawerToggle drawerlistener;
    protected FrameLayout frameLayout;
    /**
     * Indexed by click position, so the array order must match both the adapter's rows and the
     * cases in the switch below.
     */
    String listnames[];
    protected ListView listView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        listnames = getResources().getStringArray(R.array.navigationdrawer);
        frameLayout=(FrameLayout)findViewById(R.id.maincontent);
        drawerLayout=(DrawerLayout)findViewById(R.id.drawerlayout);
        // Links the action bar's home button to the drawer; it only reacts once it is registered
        // as the drawer listener and receives menu clicks.
        drawerlistener=new ActionBarDrawerToggle(this,drawerLayout,R.string.closed_name,R.string.opened_name);
        listView=(ListView)findViewById(R.id.list);
        listView.setAdapter(new vivsAdapter(this));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The title and checked row are set before the new screen starts, so they are
                // already in place when the user comes back.
                displayInTitle(position);
                switch (position){
                    case 0:

                        Intent intent = new Intent(getApplicationContext(), LatestNewsMainActivity.class);
                        startActivity(intent);
                        break;

                    case 1:

                        Intent about = new Intent(getApplicationContext(), About.class);
                        startActivity(about);
                        break;
                    case 2:
                        if(isNetworkConnected()) {
                            Uri uri;
                            Toast.makeText(getApplicationContext(), "Loading...", Toast.LENGTH_SHORT).show();
                            ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Youtube");
                            // Rows come in ascending sortingListItem order, and each row is
                            // handled in turn.
                            query.addAscendingOrder("sortingListItem");
                            try {
                                List<ParseObject> ob = query.find();
                                for (ParseObject youtube : ob) {

                                    String url = (String) youtube.get("url");
                                    String indication = (String) youtube.get("indication");
                                    // Only rows whose indication is the text "1" open their URL;
                                    // any other value shows the scheduling toast instead.
                                    if (indication.equals("1")) {
                                        uri = Uri.parse(url);
                                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent2);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Live Event will be Scheduled on November 4th,5th and 6th", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                        Toast.makeText(getApplicationContext(), "you can't Access Live Telecast without Internet Connection", Toast.LENGTH_SHORT).show();}
                        break;
                    case 3:
                        Intent speakers=new Intent(getApplicationContext(),Vellore_district.class);
                        startActivity(speakers);
                        break;

                    case 4:
                        Intent intent1= new Intent(getApplicationContext(), EventsSchedule.class);
                        startActivity(intent1);
                        break;
                    case 5:
                        Intent venue= new Intent(getApplicationContext(), Venue.class);
                        startActivity(venue);
                        break;
                    case 6:
                        Intent blog= new Intent(getApplicationContext(), com.zendezo.dinesh.zendezo1.blog.class);
                        startActivity(blog);
                        break;
                    case 7:
                       // Opens a fixed document link in whatever app handles it, with no network
                       // check first.
                       Uri uri = Uri.parse("http://fest-docs.example/docs/accomodation_details.pdf");
                        Toast.makeText(getApplicationContext(), "Downloading details...", Toast.LENGTH_LONG).show();
                        Intent intent2 = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent2);
                        break;
                    case 8:
                        Intent contacts= new Intent(getApplicationContext(), Contacts.class);
                        startActivity(contacts);
                        break;
                    case 9:
                        Intent app= new Intent(getApplicationContext(), App.class);
                        startActivity(app);
                        break;
                    case 10:
                        Intent developer= new Intent(getApplicationContext(), Developer.class);
                        startActivity(developer);
                        break;
                    case 11:
                        Intent webResources= new Intent(getApplicationContext(), WebResources.class);
                        startActivity(webResources);
                        break;
                    case 12:
                        Intent aboutUs= new Intent(getApplicationContext(), About_us.class);
                        startActivity(aboutUs);
                        break;
                    case 13:
                        Intent settings = new Intent(getApplicationContext(), AppSettings.class);
                        startActivity(settings);
                        break;
                    // Position 14 opens the same App screen as position 9.
                    case 14:
                        Intent ap= new Intent(getApplicationContext(), App.class);
                        startActivity(ap);
                        break;
                }
            }
        });


        // Registering the toggle lets it follow drawer open and close events and animate the home
        // icon to match.
        drawerLayout.setDrawerListener(drawerlistener);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Run after the activity state is restored, so the toggle icon matches whether the drawer
        // was left open.
        drawerlistener.syncState();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
    /**
     * A settings click returns true here without opening anything; otherwise the toggle gets first
     * claim on the click, and only what it ignores reaches the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The drawer toggle
        // handles clicks on the Home/Up button.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        else if (drawerlistener.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause means a screen opened from the drawer does not return to a drawer still
        // open.
        drawerLayout.closeDrawers();
    }
    /**
     * The position must be valid both for listnames and for the list view, or the array lookup
     * throws.
     */
    public void displayInTitle(int position)
    {
        listView.setItemChecked(position, true);

        getSupportActionBar().setTitle(listnames[position]);
    }

    /**
     * Takes a View so it can serve as a click handler named in a layout; it starts a new
     * MainActivity on every call.
     */
    public void OpenHome(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }
}
