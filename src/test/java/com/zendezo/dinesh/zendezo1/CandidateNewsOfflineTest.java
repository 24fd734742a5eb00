package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 9: each candidate's news page in RanipetConstituency shows its cached rows offline. */
public class CandidateNewsOfflineTest extends AppTest {
    // RanipetConstituency's "indication" of each of the seven candidates and its news class.
    static final int[] INDICATIONS = {0, 1, 2, 4, 5, 6, 7};
    static final String[] CLASSES = {"Vellore_Veeramani", "Vellore_Ezhumalai", "Vellore_hari",
            "Vellore_parthiban", "Vellore_Loganathan", "Vellore_Appu", "Vellore_Ramadas"};

    static void assertNewsRow(int indication, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RanipetConstituency.class).putExtra("indication", indication);
        RanipetConstituency activity = Robolectric.buildActivity(RanipetConstituency.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.latest_news_listview) != null
                && ((ListView) activity.findViewById(R.id.latest_news_listview)).getChildCount() == 1);
        ListView list = (ListView) activity.findViewById(R.id.latest_news_listview);
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.latest_news_list_title)).getText().toString());
        assertEquals(title, "5 minutes ago", ((TextView) list.getChildAt(0).findViewById(R.id.listTime)).getText().toString());
    }

    @Test
    public void sevenCandidatesShowFetchedNewsFromTheCacheWithTime() throws Exception {
        for (int i = 0; i < CLASSES.length; i++) {
            Backend.clear(CLASSES[i]);
            Backend.put(CLASSES[i], "{\"title\":\"News of " + CLASSES[i] + "\",\"description\":\"Speech\",\"time\":\""
                    + LatestNewsTest.minutesAgo(5) + "\",\"sortingListItem\":1}");
            assertNewsRow(INDICATIONS[i], "News of " + CLASSES[i]);
        }
        offline();
        for (int i = 0; i < CLASSES.length; i++) {
            assertNewsRow(INDICATIONS[i], "News of " + CLASSES[i]);
        }
    }
}
