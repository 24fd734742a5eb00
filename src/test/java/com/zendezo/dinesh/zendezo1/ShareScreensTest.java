package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Issue 7: the Share, App, Web resources, Blog and Leaders screens and the home menu. */
public class ShareScreensTest extends AppTest {
    static final String STORE = "http://127.0.0.1/store";

    /** Clicks the button of the screen whose word contains the text, as a user taps it. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.maincontent).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shareScreenRatesSharesAndMailsFeedback() throws Exception {
        Backend.clear("Extras");
        Backend.put("Extras", "{\"appstore\":\"" + STORE + "\"}");
        Share share = Robolectric.buildActivity(Share.class).setup().get();
        click(share, "Rate app");
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        click(share, "Share app");
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith(STORE));
        click(share, "Feedback");
        Intent mail = next();
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void offlineRateAndShareOnlyToast() {
        offline();
        Share share = Robolectric.buildActivity(Share.class).setup().get();
        click(share, "Rate app");
        assertEquals("you can't Rate this App without internet connection", ShadowToast.getTextOfLatestToast());
        click(share, "Share app");
        assertEquals("you can't Share App without internet connection", ShadowToast.getTextOfLatestToast());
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
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
        assertEquals(AppSettings.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void webResourcesAndBlogOpenTheirPages() {
        WebResources web = Robolectric.buildActivity(WebResources.class).setup().get();
        String[] buttons = {"Website", "YouTube", "Facebook", "Twitter"};
        String[] urls = {"http://aiadmk.com/", "https://www.youtube.com/user/AIADMKofficial",
                "https://www.facebook.com/aiadmkofficial/?rf=137890726235738", "https://twitter.com/aiadmkofficial"};
        for (int i = 0; i < 4; i++) {
            click(web, buttons[i]);
            assertEquals(urls[i], next().getDataString());
        }

        blog posts = Robolectric.buildActivity(blog.class).setup().get();
        ListView list = (ListView) posts.findViewById(R.id.latest_news_listview);
        String[] ends = {"significance-of-evaluation-speeches-in-tmi", "what-makes-humor-tick", "how-does-toastmasters-help-in-improving"};
        for (int i = 0; i < 3; i++) {
            shadowOf(list).performItemClick(i);
            assertTrue(next().getDataString().endsWith(ends[i]));
        }
    }

    @Test
    public void leadersShowsScrollableFounderText() {
        Leaders leaders = Robolectric.buildActivity(Leaders.class).setup().get();
        TextView founder = (TextView) leaders.findViewById(R.id.founder_amma_description);
        assertTrue(founder.getMovementMethod() instanceof ScrollingMovementMethod);
        assertEquals(leaders.getString(R.string.founder_description), founder.getText().toString());
        assertEquals(View.VISIBLE, leaders.findViewById(R.id.founder_amma_name).getVisibility());
    }
}
