/*
 * Tests the LatestNews list, whose rows carry a time in "yyyy-MM-dd HH:mm:ss" that the screen must
 * render as relative text. Tapping a row must open LatestNewsDescription with its title,
 * description and the same relative time. After offline, a rebuilt list must come back from the
 * cache with identical rows. With nothing cached, the list must still get an adapter, but an empty
 * one.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The "LatestNews" list with time-ago text, its offline cache and the description. */
public class LatestNewsTest extends AppTest {
    /**
     * Formats the moment that lies the given number of minutes before now, and the 60000L literal
     * keeps the multiplication in long arithmetic. For 180 it subtracts 10,800,000 ms, which the
     * list must show as "3 hours ago".
     */
    static String minutesAgo(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    /**
     * Waits for both the view and its adapter, since the adapter is attached only after the load
     * completes.
     */
    static ListView shownList(LatestNewsMainActivity activity) throws Exception {
        waitFor(() -> activity.findViewById(R.id.latest_news_listview) != null
                && ((ListView) activity.findViewById(R.id.latest_news_listview)).getAdapter() != null);
        return (ListView) activity.findViewById(R.id.latest_news_listview);
    }

    static void assertRow(ListView list, int position, String title, String time) throws Exception {
        // Rows are laid out after the adapter is set, so the check waits until the requested
        // position exists.
        waitFor(() -> list.getChildCount() > position);
        assertEquals(title, ((TextView) list.getChildAt(position).findViewById(R.id.latest_news_list_title)).getText().toString());
        assertEquals(time, ((TextView) list.getChildAt(position).findViewById(R.id.listTime)).getText().toString());
    }

    @Test
    public void rowsShowOnlineAndFromCacheAndOpenTheDescription() throws Exception {
        Backend.clear("LatestNews");
        // Rally has sortingListItem 2 and Visit has 1, and Rally must show first, so rows are
        // ordered by sortingListItem, highest first.
        Backend.put("LatestNews", "{\"title\":\"Rally\",\"description\":\"Rally at noon\",\"time\":\"" + minutesAgo(5) + "\",\"sortingListItem\":2}");
        Backend.put("LatestNews", "{\"title\":\"Visit\",\"description\":\"Visit in town\",\"time\":\"" + minutesAgo(180) + "\",\"sortingListItem\":1}");

        LatestNewsMainActivity activity = Robolectric.buildActivity(LatestNewsMainActivity.class).setup().get();
        ListView list = shownList(activity);
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list, 0, "Rally", "5 minutes ago");
        assertRow(list, 1, "Visit", "3 hours ago");

        // Position 1 is Visit, whose description must repeat "3 hours ago".
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LatestNewsDescription.class.getName(), intent.getComponent().getClassName());
        LatestNewsDescription description = Robolectric.buildActivity(LatestNewsDescription.class, intent).setup().get();
        assertEquals("Visit", ((TextView) description.findViewById(R.id.listdescriptionTitleText)).getText().toString());
        assertEquals("Visit in town", ((TextView) description.findViewById(R.id.listdescriptiontext)).getText().toString());
        assertEquals("3 hours ago", ((TextView) description.findViewById(R.id.listdescriptiontime)).getText().toString());

        offline();
        ListView cached = shownList(Robolectric.buildActivity(LatestNewsMainActivity.class).setup().get());
        assertEquals(2, cached.getAdapter().getCount());
        assertRow(cached, 0, "Rally", "5 minutes ago");
        assertRow(cached, 1, "Visit", "3 hours ago");
    }

    @Test
    public void offlineWithNothingCachedShowsAnEmptyList() throws Exception {
        offline();
        ListView list = shownList(Robolectric.buildActivity(LatestNewsMainActivity.class).setup().get());
        // Offline with an empty cache, the adapter must still be set, with a count of 0.
        assertEquals(0, list.getAdapter().getCount());
    }
}
