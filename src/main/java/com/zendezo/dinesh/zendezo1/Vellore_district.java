/*
 * Activity inside the shared navigation drawer that lists speakers in a grid and, on a tap, opens
 * a detail screen for the tapped cell. The grid layout is reused from another screen, and its
 * cells come from velloreDistrictvivsAdapter2. The settings menu item leads to AppSettings, and
 * any other item falls back to the drawer's own handling.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class Vellore_district extends NavigationDrawer implements AdapterView.OnItemClickListener{

    public String[] candidate =
        {"Arvind Sample","Kiran Placeholder","Mohan Example","Leela Testname"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the reused grid layout into frameLayout, inherited from NavigationDrawer, so
        // the drawer stays around it.
        getLayoutInflater().inflate(R.layout.activity_amma_schemes, frameLayout);

        getSupportActionBar().setTitle("Speakers");


        GridView velloreCandidateGrid = (GridView) findViewById(R.id.AmmaSchemesGrid);
        velloreCandidateGrid.setAdapter(new velloreDistrictvivsAdapter2(this));
        velloreCandidateGrid.setOnItemClickListener(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vellore_district, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent=new Intent(Vellore_district.this,AppSettings.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getApplicationContext(),LatestNewsDescription.class);
        // The detail screen receives the zero-based grid position under "indication" and the
        // source tag "Speakers" under "ActivityIndication". The third cell, for example, sends 2.
        intent.putExtra("indication", position);
        intent.putExtra("ActivityIndication","Speakers");
        startActivity(intent);
    }
}
