/*
 * Checks LatestNewsDescription's Share button. Online it opens a chooser whose text is the title,
 * a blank line, the description, a blank line, then the store link from the Extras rows; offline
 * it shows a toast and next() finds nothing started. A second test taps the third speaker in
 * Vellore_district and checks that the description screen shows that speaker's name, text and
 * photo from resources.
 */
package com.zendezo.dinesh.zendezo1;

import static com.zendezo.dinesh.zendezo1.ShareScreensTest.STORE;
import static com.zendezo.dinesh.zendezo1.ShareScreensTest.click;
import static com.zendezo.dinesh.zendezo1.ShareScreensTest.next;
import static com.zendezo.dinesh.zendezo1.ShareScreensTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** LatestNewsDescription's Share, online and offline, and its Speakers mode. */
public class DescriptionTest extends AppTest {
    /**
     * The started intent is a chooser; the shared text is on the intent it wraps under
     * EXTRA_INTENT.
     */
    static String sharedText() throws Exception {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareSendsTitleDescriptionAndStoreLinkOnlineOnly() throws Exception {
        Backend.clear("Extras");
        // A row with only an update link has no appstore field, so StoreLinks skips it and one
        // link reaches the text.
        Backend.put("Extras", "{\"updateUrl\":\"http://127.0.0.1/update\"}");
        Backend.put("Extras", "{\"appstore\":\"" + STORE + "\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LatestNewsDescription.class)
                .putExtra("title", "Budget day").putExtra("description", "Seats were added.");
        LatestNewsDescription screen = Robolectric.buildActivity(LatestNewsDescription.class, intent).setup().get();
        click(screen, "Share");
        String text = sharedText();
        assertTrue(text.startsWith("Budget day\n\nSeats were added.\n\n"));
        // The store link comes last, after a newline.
        assertTrue(text.endsWith("\n" + STORE));
        assertNull(next());

        // The same screen is reused; only the network state has changed.
        offline();
        click(screen, "Share");
        assertEquals("you can't Share message without internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void speakersGridOpensThatSpeaker() throws Exception {
        Vellore_district speakers = Robolectric.buildActivity(Vellore_district.class).setup().get();
        GridView grid = (GridView) speakers.findViewById(R.id.AmmaSchemesGrid);
        // Position 2 is the third cell; the intent it starts carries 2 as "indication", and the
        // description screen picks entry 2 of the speaker arrays with it.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent intent = next();
        assertEquals(2, intent.getIntExtra("indication", -1));
        LatestNewsDescription screen = Robolectric.buildActivity(LatestNewsDescription.class, intent).setup().get();
        String name = speakers.getResources().getStringArray(R.array.speakers_name)[2];
        assertEquals(name, ((TextView) screen.findViewById(R.id.listdescriptionTitleText)).getText().toString());
        assertEquals(speakers.getResources().getStringArray(R.array.speakers_description)[2],
                ((TextView) screen.findViewById(R.id.listdescriptiontext)).getText().toString());
        ImageView photo = (ImageView) screen.findViewById(R.id.listdescriptionImage);
        assertEquals(R.drawable.toastprakash, shadowOf(photo.getDrawable()).getCreatedFromResId());

        // Speakers mode shares too; a store link row is put so the share has a link, and the text
        // must start with the speaker's name.
        Backend.clear("Extras");
        Backend.put("Extras", "{\"appstore\":\"" + STORE + "\"}");
        click(screen, "Share");
        assertTrue(sharedText().startsWith(name + "\n\n"));
    }
}
