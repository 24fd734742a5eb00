/*
 * Checks that each drawer entry, clicked on the About screen, starts the expected activity or a
 * view intent and then sets the action bar title to that entry's label. The Youtube row seeded
 * first supplies the URL that the live entry is expected to open.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Each of the drawer's 15 entries opens its screen or intent. */
public class DrawerTest extends AppTest {
    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Backend.clear("Youtube");
        Backend.put("Youtube", "{\"url\":\"http://127.0.0.1/live\",\"indication\":\"1\",\"sortingListItem\":1}");
        // Fifteen targets in drawer order: a String means the entry must fire ACTION_VIEW on that
        // URI, and a Class means an explicit start of that activity. App appears at both the tenth
        // and the last positions.
        Object[] targets = {LatestNewsMainActivity.class, About.class, "http://127.0.0.1/live", Vellore_district.class,
                EventsSchedule.class, Venue.class, blog.class, "http://fest-docs.example/docs/accomodation_details.pdf",
                Contacts.class, App.class, Developer.class, WebResources.class, About_us.class, AppSettings.class, App.class};
        About screen = Robolectric.buildActivity(About.class).setup().get();
        ListView drawer = (ListView) screen.findViewById(R.id.list);
        assertEquals(targets.length, drawer.getAdapter().getCount());
        for (int i = 0; i < targets.length; i++) {
            // getView with a null convertView builds a fresh row to pass as the clicked view, and
            // both position and id are i.
            drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (targets[i] instanceof String) {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(targets[i], started.getDataString());
            } else {
                assertEquals(((Class<?>) targets[i]).getName(), started.getComponent().getClassName());
            }
            // After every click the title must equal the i-th label of the navigationdrawer array,
            // so that array's order has to match targets.
            assertEquals(screen.getResources().getStringArray(R.array.navigationdrawer)[i], screen.getSupportActionBar().getTitle());
        }
    }
}
