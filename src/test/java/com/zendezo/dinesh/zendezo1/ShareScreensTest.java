/*
 * Taps the buttons of the share, app, web resources, blog and leaders screens and the home menu,
 * and checks the intent each tap starts or the toast it shows. click() finds a button by its text
 * inside the main content. next() pops the application's queue of started activities, and
 * started() polls that queue for taps whose intent appears only after a backend query answers.
 * Each check takes exactly one intent, and a following null from next() proves that the tap queued
 * nothing more.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseTestReset;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The Share, App, Web resources, Blog and Leaders screens and the home menu. */
public class ShareScreensTest extends AppTest {
    /**
     * Store link placed in the Extras rows; the rate and share taps are expected to carry it.
     */
    static final String STORE = "http://127.0.0.1/store";

    /** Clicks the button of the screen whose word contains the text, as a user taps it. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive containment test on the rendered text, so "Share" also
        // matches "Share app".
        activity.findViewById(R.id.maincontent).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match in tree order is tapped; with no match, get(0) throws
        // IndexOutOfBoundsException and the test fails there.
        found.get(0).performClick();
    }

    static Intent next() {
        // Removes and returns the oldest recorded start, or null when none is left, so each call
        // consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next screen that a tap starts once its query has answered. */
    static Intent started() throws Exception {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    @Test
    public void shareScreenRatesSharesAndMailsFeedback() throws Exception {
        Backend.clear("Extras");
        // Two rows are added, and only the second holds the app store link that the taps below
        // must use.
        Backend.put("Extras", "{\"updateUrl\":\"http://127.0.0.1/update\"}");
        Backend.put("Extras", "{\"appstore\":\"" + STORE + "\"}");
        Share share = Robolectric.buildActivity(Share.class).setup().get();
        click(share, "Rate app");
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        assertNull(next());
        click(share, "Share app");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared text is expected
        // to end with the store link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith(STORE));
        assertNull(next());
        click(share, "Feedback");
        // Here next() is used directly, not started(), so the mail intent must already be queued
        // when the tap returns.
        Intent mail = next();
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void offlineRateAndShareOnlyToast() {
        // After offline(), both taps must end in a toast, and the final null shows that no screen
        // was started.
        offline();
        Share share = Robolectric.buildActivity(Share.class).setup().get();
        click(share, "Rate app");
        assertEquals("you can't Rate this App without internet connection", ShadowToast.getTextOfLatestToast());
        click(share, "Share app");
        assertEquals("you can't Share App without internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void sharesWithTheBackendDownOpenNothing() throws Exception {
        // The same title and description extras feed all three description screens.
        Intent description = new Intent().putExtra("title", "t").putExtra("description", "d");
        Activity[] screens = {Robolectric.buildActivity(Share.class).setup().get(),
                Robolectric.buildActivity(LatestNewsDescription.class, description).setup().get(),
                Robolectric.buildActivity(MeetingDescription.class, description).setup().get(),
                Robolectric.buildActivity(JournalDescription.class, description).setup().get()};
        ImageViewerDialog viewer = Robolectric.buildActivity(ImageViewerDialog.class,
                new Intent().putExtra("image", BitmapConverter.getBase64(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)))).setup().get();
        // The screens are built before the backend becomes unreachable, so their setup still
        // succeeds and only the taps' queries fail.
        ParseTestReset.unreachable();
        for (Activity screen : screens) click(screen, "Share");
        click(screens[0], "Rate app");
        GalleryTest.click(viewer, "Share");
        // The sleep and the looper idle give late callbacks from the failed queries time to run on
        // the main thread before the final check that nothing started.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
    }

    @Test
    public void appScreenAndHomeMenuOpenTheirScreens() {
        App app = Robolectric.buildActivity(App.class).setup().get();
        click(app, "Share app");
        assertEquals(Share.class.getName(), next().getComponent().getClassName());
        click(app, "Facebook");
        assertEquals("alexdoe", ShadowToast.getTextOfLatestToast());
        click(app, "Settings");
        assertEquals(AppSettings.class.getName(), next().getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem returns true only when the activity handled the settings item.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
        assertEquals(AppSettings.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void webResourcesAndBlogOpenTheirPages() {
        WebResources web = Robolectric.buildActivity(WebResources.class).setup().get();
        String[] buttons = {"Website", "YouTube", "Facebook", "Twitter"};
        String[] urls = {"http://aiadmk.com/", "https://www.youtube.com/user/AIADMKofficial",
                "https://www.facebook.com/aiadmkofficial/?rf=137890726235738", "https://twitter.com/aiadmkofficial"};
        // buttons and urls are parallel arrays, so index i pairs a button with the page it must
        // open.
        for (int i = 0; i < 4; i++) {
            click(web, buttons[i]);
            assertEquals(urls[i], next().getDataString());
        }

        blog posts = Robolectric.buildActivity(blog.class).setup().get();
        ListView list = (ListView) posts.findViewById(R.id.latest_news_listview);
        String[] ends = {"significance-of-evaluation-speeches-in-tmi", "what-makes-humor-tick", "how-does-toastmasters-help-in-improving"};
        for (int i = 0; i < 3; i++) {
            // Positions 0 to 2 are tapped in order, and each opened link must end with the
            // matching entry of ends.
            shadowOf(list).performItemClick(i);
            assertTrue(next().getDataString().endsWith(ends[i]));
        }
    }

    @Test
    public void leadersShowsScrollableFounderText() {
        Leaders leaders = Robolectric.buildActivity(Leaders.class).setup().get();
        TextView founder = (TextView) leaders.findViewById(R.id.founder_amma_description);
        // A ScrollingMovementMethod lets the long founder text scroll inside its TextView.
        assertTrue(founder.getMovementMethod() instanceof ScrollingMovementMethod);
        assertEquals(leaders.getString(R.string.founder_description), founder.getText().toString());
        assertEquals(View.VISIBLE, leaders.findViewById(R.id.founder_amma_name).getVisibility());
    }
}
