/*
 * Shares one set of helpers between the Meetings and Journals screens, whose lists and description
 * screens use the same view ids. putRows seeds a class with two rows plus Extras, and rows waits
 * for the list to fill, then reads it back as "title, time". open taps a row and builds the
 * description activity from the started intent, and describe checks both descriptions. Each list
 * test then checks its link and share buttons, then rebuilds the list offline, where it must match
 * the online rows exactly.
 */
package com.zendezo.dinesh.zendezo1;

import static com.zendezo.dinesh.zendezo1.DescriptionTest.sharedText;
import static com.zendezo.dinesh.zendezo1.MediaTest.png;
import static com.zendezo.dinesh.zendezo1.MediaTest.width;
import static com.zendezo.dinesh.zendezo1.ShareScreensTest.STORE;
import static com.zendezo.dinesh.zendezo1.ShareScreensTest.click;
import static com.zendezo.dinesh.zendezo1.ShareScreensTest.next;
import static com.zendezo.dinesh.zendezo1.ShareScreensTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseTestReset;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The Meetings and Journals lists, online and from the cache, and their descriptions. */
public class MeetingsJournalsTest extends AppTest {
    /**
     * One hour in milliseconds, used to back-date the row times.
     */
    static final long HOUR = 3600000L;

    /** Puts a row with an image three hours old and a newer-sorted row without one, two days old. */
    static void putRows(String className, String linkField, String link) throws Exception {
        // Both classes are cleared, so rows left from an earlier test cannot change the list or
        // the shared text.
        Backend.clear(className);
        Backend.clear("Extras");
        Backend.put("Extras", "{\"updateUrl\":\"http://127.0.0.1/update\"}");
        Backend.put("Extras", "{\"appstore\":\"" + STORE + "\"}");
        // Times use the same pattern the list renders; three hours and 48 hours back must show as
        // "3 hours ago" and "2 days ago".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Pictured gets sortingListItem 1 and a 5x4 picture, while Plain gets 2, so Plain must be
        // listed first.
        Backend.put(className, "{\"title\":\"Pictured\",\"description\":\"With a picture.\",\"" + linkField + "\":\"" + link
                + "\",\"time\":\"" + format.format(new Date(System.currentTimeMillis() - 3 * HOUR)) + "\",\"sortingListItem\":1,\"listImages\":" + png(5, 4) + "}");
        Backend.put(className, "{\"title\":\"Plain\",\"description\":\"No picture.\",\"" + linkField + "\":\"" + link
                + "\",\"time\":\"" + format.format(new Date(System.currentTimeMillis() - 48 * HOUR)) + "\",\"sortingListItem\":2}");
    }

    /** The list's rows as "title, time" once the list has filled. */
    static List<String> rows(Activity activity) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.Meeting_message_listview);
        // Waits until every adapter item has a laid-out row; reading earlier would return a short
        // list.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.latest_news_list_title)).getText() + ", "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.listTime)).getText());
        }
        return rows;
    }

    /** Taps row i and starts the description screen it asks for. */
    static <T extends Activity> T open(Activity activity, int i, Class<T> description) throws Exception {
        ((ListView) activity.findViewById(R.id.Meeting_message_listview)).getChildAt(i).performClick();
        Intent started = started();
        // The tap must start the requested description class, and building that class with the
        // same intent carries the row's data over.
        assertEquals(description.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(description, started).setup().get();
    }

    /** Checks both rows' descriptions, the row's picture or else the offline icon; gives the pictured one. */
    static <T extends Activity> T describe(Activity list, Class<T> description) throws Exception {
        // Row 0 is Plain, which has no picture, so its description must show the mail drawable.
        T plain = open(list, 0, description);
        ImageView icon = (ImageView) plain.findViewById(R.id.MeetinglistdescriptionImage);
        assertEquals(R.drawable.mail, shadowOf(icon.getDrawable()).getCreatedFromResId());
        T pictured = open(list, 1, description);
        // Row 1 is Pictured, and a width of 5 shows that its 5x4 PNG was loaded rather than the
        // icon.
        assertEquals(5, width((ImageView) pictured.findViewById(R.id.MeetinglistdescriptionImage)));
        assertEquals("Pictured", ((TextView) pictured.findViewById(R.id.MeetinglistdescriptionTitleText)).getText().toString());
        return pictured;
    }

    @Test
    public void meetingsListDescribeMapAndShare() throws Exception {
        putRows("Meetings", "location", "geo:0,0?q=Town+Hall");
        MeetingMainActivity list = Robolectric.buildActivity(MeetingMainActivity.class).setup().get();
        List<String> online = rows(list);
        assertEquals(List.of("Plain, 2 days ago", "Pictured, 3 hours ago"), online);
        MeetingDescription pictured = describe(list, MeetingDescription.class);
        click(pictured, "Location");
        Intent map = next();
        assertEquals("geo:0,0?q=Town+Hall", map.getDataString());
        // The location intent must target the Google Maps package with the row's geo URI.
        assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());
        click(pictured, "Share");
        // Meetings put the title and the description first, each followed by a blank line, while
        // journals put them at the end.
        assertTrue(sharedText().startsWith("Pictured\n\nWith a picture.\n\n"));
        // Sharing must not leave any further started activity behind.
        assertNull(next());

        offline();
        assertEquals(online, rows(Robolectric.buildActivity(MeetingMainActivity.class).setup().get()));
    }

    @Test
    public void meetingsClosedWhileLoadingDropTheirDialog() throws Exception {
        closeWhileLoading(MeetingMainActivity.class, null);
    }

    @Test
    public void pictureThatFailsToDownloadOpensTheOfflineIcon() throws Exception {
        Backend.clear("Meetings");
        // The file reference names no stored file, so the picture download fails.
        Backend.put("Meetings", "{\"title\":\"Lost\",\"time\":\"t\",\"listImages\":{\"__type\":\"File\",\"name\":\"missing.png\"}}");
        ParseTestReset.retryAtOnce();
        MeetingMainActivity list = Robolectric.buildActivity(MeetingMainActivity.class).setup().get();
        rows(list);
        MeetingDescription lost = open(list, 0, MeetingDescription.class);
        ImageView icon = (ImageView) lost.findViewById(R.id.MeetinglistdescriptionImage);
        // A failed picture download must leave the description with the same mail icon as a row
        // that has no picture.
        assertEquals(R.drawable.mail, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void journalsListDescribeLinkAndShare() throws Exception {
        putRows("Journals", "journalsWebsiteLink", "http://127.0.0.1/paper");
        JournalsMainActivity list = Robolectric.buildActivity(JournalsMainActivity.class).setup().get();
        List<String> online = rows(list);
        assertEquals(List.of("Plain, 2 days ago", "Pictured, 3 hours ago"), online);
        JournalDescription pictured = describe(list, JournalDescription.class);
        click(pictured, "Website");
        // The Website button must open the row's journalsWebsiteLink.
        assertEquals("http://127.0.0.1/paper", next().getDataString());
        click(pictured, "Share");
        assertTrue(sharedText().endsWith("\n\nPictured\n\nWith a picture."));
        assertNull(next());

        offline();
        assertEquals(online, rows(Robolectric.buildActivity(JournalsMainActivity.class).setup().get()));
    }
}
