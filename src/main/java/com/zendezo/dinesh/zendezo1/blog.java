/*
 * Drawer activity that lists three blog posts and opens the tapped one in whichever app handles
 * web links. The layout and list view are reused from the news screen, and rows come from
 * blogVivsAdapter. The action bar menu is the same resource the speakers grid uses, and its
 * settings item leads to AppSettings.
 */
package com.zendezo.dinesh.zendezo1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class blog extends NavigationDrawer implements AdapterView.OnItemClickListener {

    /**
     * Titles in the same order as the cases in onItemClick: index 0 is the evaluation-speeches
     * post, 1 is the humour post and 2 is the communication-skills post.
     */
    public String[] candidate =
            {"Significance of Evaluation speeches in TMI",
                    "What makes humor tick?",
                    "How does Toastmasters help in improving communication skills?"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_latest_news_main, frameLayout);

        getSupportActionBar().setTitle("Blog");


        // The news layout's list view is reused, so its id is the news one even though it shows
        // blog rows.
        ListView velloreCandidateGrid = (ListView) findViewById(R.id.latest_news_listview);
        velloreCandidateGrid.setAdapter(new blogVivsAdapter(this));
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
            Intent intent = new Intent(blog.this, AppSettings.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each case opens the post for that row position, so rows and cases must stay in the same
        // order. A position above 2 matches no case, and nothing opens.
        switch (position) {
            case 0:
                Uri uri = Uri.parse("http://clubblog.example/post/149705865447/significance-of-evaluation-speeches-in-tmi");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

            case 1:
                Uri uri1 = Uri.parse("http://clubblog.example/post/149104862147/what-makes-humor-tick");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent1);
                break;

            case 2:
                Uri uri2 = Uri.parse("http://clubblog.example/post/147043912462/how-does-toastmasters-help-in-improving");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                break;
        }
    }
}
