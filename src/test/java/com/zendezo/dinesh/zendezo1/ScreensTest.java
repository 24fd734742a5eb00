/*
 * Builds the events schedule and the five static drawer screens and checks what each one shows.
 * The schedule grid must have three cells labelled Day 1 to Day 3. Each static screen must show
 * its action bar title and the full text of its string resource.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.ActionBarActivity;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Drawer screens: the events schedule and the five static screens. */
public class ScreensTest extends AppTest {
    @Test
    public void scheduleShowsThreeDaysAndStaticScreensTheirTexts() {
        EventsSchedule schedule = Robolectric.buildActivity(EventsSchedule.class).setup().get();
        assertEquals("Events Schedule", schedule.getSupportActionBar().getTitle());
        GridView days = (GridView) schedule.findViewById(R.id.AmmaSchemesGrid);
        // Three children must already be laid out once setup returns, with no waiting.
        assertEquals(3, days.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("Day " + (i + 1), ((TextView) days.getChildAt(i).findViewById(R.id.latest_news_list_title)).getText().toString());
        }

        // Each entry holds the screen class, the expected title, the text view id and the string
        // resource id.
        Object[][] screens = {{About.class, "About", R.id.aboutText, R.string.screen_about},
                {About_us.class, "About Us", R.id.aboutUsText, R.string.screen_about_us},
                {Developer.class, "Developer", R.id.developerText, R.string.screen_developer},
                {Contacts.class, "Contacts", R.id.contactsText, R.string.screen_contacts},
                {Venue.class, "Venue", R.id.venueText, R.string.screen_venue}};
        for (Object[] s : screens) {
            // The cast is unchecked because the classes are stored in an Object array.
            @SuppressWarnings("unchecked")
            ActionBarActivity screen = Robolectric.buildActivity((Class<? extends ActionBarActivity>) s[0]).setup().get();
            assertEquals(s[1], screen.getSupportActionBar().getTitle());
            // The view's text must equal the string resource exactly, so changing either one
            // breaks the test.
            assertEquals(screen.getString((Integer) s[3]), ((TextView) screen.findViewById((Integer) s[2])).getText().toString());
        }
    }
}
