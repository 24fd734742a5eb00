/*
 * Exercises the launcher screen. Its drawer has 15 labels starting with "Latest News", and an
 * Extras row with update1 set to "update" must bring up the Myalert dialog. Back must show a toast
 * on the first press and finish only on the second. With update1 set to anything else, no alert
 * appears.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen, its drawer, the update alert and back twice to exit. */
public class MainActivityTest extends AppTest {
    @Test
    public void homeShowsDrawerAndUpdateAlertAndExitsOnSecondBack() throws Exception {
        Backend.clear("Extras");
        Backend.put("Extras", "{\"update1\":\"update\",\"updateUrl\":\"http://127.0.0.1/update\"}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ListView drawer = (ListView) activity.findViewById(R.id.list);
        assertEquals(15, drawer.getAdapter().getCount());
        assertEquals("Latest News", drawer.getAdapter().getItem(0));
        // The alert follows a background load, so the test waits for the tagged fragment instead
        // of checking at once.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("Myalert") != null);

        activity.onBackPressed();
        assertEquals("Click back again to exit", ShadowToast.getTextOfLatestToast());
        // The first back press only warns, and the activity keeps running.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAlertWithoutUpdateRow() throws Exception {
        Backend.clear("Extras");
        Backend.put("Extras", "{\"update1\":\"none\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sleeping and then idling the main looper gives the Extras load and any posted callback
        // time to run, so a missing alert is not just a matter of timing.
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("Myalert"));
        // The action bar must still have its custom view set when no alert is shown.
        assertNotNull(activity.getSupportActionBar().getCustomView());
    }
}
