/*
 * Checks that RanipetConstituency's news page shows the server's row, then the same row from the
 * device cache once the network is gone, for seven candidates. A second test, offline, builds each
 * list adapter on 30 empty rows and checks that the last row shows the mail drawable, and that
 * JournalDescription shows it for position 30.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Each candidate's news page in RanipetConstituency shows its cached rows offline; offline icons. */
public class CandidateNewsOfflineTest extends AppTest {
    // RanipetConstituency's "indication" of each of the seven candidates and its news class.
    static final int[] INDICATIONS = {0, 1, 2, 4, 5, 6, 7};
    /**
     * Paired by index with INDICATIONS: CLASSES[i] is the news class of candidate INDICATIONS[i],
     * and indication 3 has no entry here.
     */
    static final String[] CLASSES = {"Vellore_Veeramani", "Vellore_Ezhumalai", "Vellore_hari",
            "Vellore_parthiban", "Vellore_Loganathan", "Vellore_Appu", "Vellore_Ramadas"};

    /**
     * Waits until the list exists and holds one child, since the page is built by the pager and
     * filled by a background load.
     */
    static void assertNewsRow(int indication, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RanipetConstituency.class).putExtra("indication", indication);
        RanipetConstituency activity = Robolectric.buildActivity(RanipetConstituency.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.latest_news_listview) != null
                && ((ListView) activity.findViewById(R.id.latest_news_listview)).getChildCount() == 1);
        ListView list = (ListView) activity.findViewById(R.id.latest_news_listview);
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.latest_news_list_title)).getText().toString());
        // The row was stored 5 minutes before now, so TimeHandler computes (now minus time) /
        // 60000 = 5 and takes the under-60 branch; the title is the failure message, naming the
        // candidate.
        assertEquals(title, "5 minutes ago", ((TextView) list.getChildAt(0).findViewById(R.id.listTime)).getText().toString());
    }

    @Test
    public void sevenCandidatesShowFetchedNewsFromTheCacheWithTime() throws Exception {
        // Each class is cleared first so its page holds only the one row put here.
        for (int i = 0; i < CLASSES.length; i++) {
            Backend.clear(CLASSES[i]);
            Backend.put(CLASSES[i], "{\"title\":\"News of " + CLASSES[i] + "\",\"description\":\"Speech\",\"time\":\""
                    + LatestNewsTest.minutesAgo(5) + "\",\"sortingListItem\":1}");
            assertNewsRow(INDICATIONS[i], "News of " + CLASSES[i]);
        }
        // The second loop depends on the first: each page only has rows to show offline because
        // the online run cached them.
        offline();
        for (int i = 0; i < CLASSES.length; i++) {
            assertNewsRow(INDICATIONS[i], "News of " + CLASSES[i]);
        }
    }

    @Test
    public void offlineRowsAndDescriptionsPastTheIconListsShowTheIcon() throws Exception {
        offline();
        Context context = RuntimeEnvironment.getApplication();
        List<ListViewGetsSets> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) rows.add(new ListViewGetsSets());
        BaseAdapter[] adapters = {new LatestNewsListViewAdapter(context, rows), new JournalsListViewAdapter(context, rows),
                new VelloreCandidateListViewAdapter(context, rows), new VelloreHariListviewAdapter(context, rows),
                new VelloreParthibanListviewAdapter(context, rows), new VelloreLoganathanListviewAdapter(context, rows),
                new VelloreEzhumalaiListviewAdapter(context, rows), new VelloreEastDistrictListviewAdapter(context, rows)};
        for (int i = 0; i < adapters.length; i++) {
            // The first seven adapters put the icon in a list row image, the eighth in a grid cell
            // image.
            int image = i < 7 ? R.id.latest_news_list_image : R.id.singlerowImageGrid;
            // Position 29 is the last of the 30 rows; a row with no fields set and no network
            // shows the mail drawable.
            ImageView icon = (ImageView) adapters[i].getView(29, null, new ListView(context)).findViewById(image);
            assertEquals(R.drawable.mail, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Position 30 is one past the 30 rows built above, and the screen still shows the mail
        // drawable.
        JournalDescription journal = Robolectric.buildActivity(JournalDescription.class, new Intent().putExtra("position", 30)).setup().get();
        ImageView icon = (ImageView) journal.findViewById(R.id.MeetinglistdescriptionImage);
        assertEquals(R.drawable.mail, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
