/*
 * Walks all eight candidates in pager order. For each, it puts one news row with an uploaded image
 * into the candidate's class, opens RanipetConstituency with that index, taps the profile button
 * and checks the view intent. It then waits for the news row and taps it to check the description
 * screen it starts. The second test closes each page while its load is held back.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Each candidate's profile page (Facebook button) and news page (list, tap). */
public class CandidatePagesTest extends AppTest {
    @Test
    public void eachCandidateShowsProfileAndNews() throws Exception {
        // Row i is candidate indication i: its button id, the link the button must open, and its
        // news class.
        Object[][] candidates = {
                {R.id.veeramanifacebook, "https://www.facebook.com/k.c.veeramani03?fref=ts", "Vellore_Veeramani"},
                {R.id.ezhumalaifacebook, "https://www.facebook.com/vaniyambadi.niloferadmk?fref=ts", "Vellore_Ezhumalai"},
                {R.id.harifacebook, "https://www.facebook.com/aiadmkofficial/", "Vellore_hari"},
                {R.id.ravifacebook, "https://www.facebook.com/profile.php?id=100000000000001&fref=ts", "Vellore_Candidate"},
                {R.id.parthibanfacebook, "https://www.facebook.com/profile.php?id=100000000000002&fref=ts", "Vellore_parthiban"},
                {R.id.facebookloganathan, "https://www.facebook.com/sample.profile?fref=ts", "Vellore_Loganathan"},
                {R.id.appufacebook, "https://www.facebook.com/SRK-Appu-1021898531235679/?fref=ts", "Vellore_Appu"},
                {R.id.facebookramadas, "https://www.facebook.com/aiadmkofficial/", "Vellore_Ramadas"}};
        // One file is uploaded and every row points at it, so each news tap has image bytes to
        // pass on.
        String image = Backend.file("news.png", Files.readAllBytes(Paths.get("src/main/res/drawable/placeholder.png")), "image/png");
        for (int i = 0; i < candidates.length; i++) {
            String className = (String) candidates[i][2];
            Backend.clear(className);
            // The time "t" does not read as a date, so TimeHandler shows it unchanged.
            Backend.put(className, "{\"title\":\"News " + className + "\",\"description\":\"d\",\"time\":\"t\",\"sortingListItem\":1,\"image\":" + image + "}");
            RanipetConstituency screen = Robolectric.buildActivity(RanipetConstituency.class,
                    new Intent().putExtra("indication", i)).setup().get();

            screen.findViewById((Integer) candidates[i][0]).performClick();
            // getNextStartedActivity takes the button's intent off the queue, so the later peek
            // only sees the one the news tap starts.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(candidates[i][1], started.getDataString());

            ListView news = (ListView) screen.findViewById(R.id.latest_news_listview);
            waitFor(() -> news.getChildCount() == 1);
            assertEquals("News " + className, ((TextView) news.getChildAt(0).findViewById(R.id.latest_news_list_title)).getText().toString());
            news.getChildAt(0).performClick();
            // The tap downloads the image in the background before starting the screen, so the
            // test waits for the start rather than checking at once.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LatestNewsDescription.class.getName(), started.getComponent().getClassName());
            assertEquals("News " + className, started.getStringExtra("title"));
            // The extra only holds text when the image bytes were downloaded and converted to
            // Base64.
            assertNotNull(started.getStringExtra("image"));
        }
    }

    @Test
    public void newsPagesClosedWhileLoadingDropTheirDialog() throws Exception {
        // Covers indications 0 to 7, the same eight candidates as the array above.
        for (int indication = 0; indication < 8; indication++) {
            closeWhileLoading(RanipetConstituency.class, new Intent().putExtra("indication", indication));
        }
    }
}
