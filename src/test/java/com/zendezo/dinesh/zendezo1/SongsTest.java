/*
 * Puts two song rows that share one stored file on the backend and checks that the songs list
 * shows both names in order and that a tap opens the file's URL. It then clears the server rows
 * and goes offline, and a new screen must still list both names from its cache while a tap there
 * opens nothing. shownList waits first for the list and its adapter, then for exactly two row
 * views, because rows appear only after the query answers.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

/** Songs: the "Songs" list, a tap opening the song file's URL, the cached names offline. */
public class SongsTest extends AppTest {
    static ListView shownList(SongsMainActivity activity) throws Exception {
        // The list or its adapter may be absent until the query answers, so both are checked
        // before the cast.
        waitFor(() -> activity.findViewById(R.id.songsListview) != null
                && ((ListView) activity.findViewById(R.id.songsListview)).getAdapter() != null);
        ListView list = (ListView) activity.findViewById(R.id.songsListview);
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    static String name(ListView list, int position) {
        // position counts child views, which match adapter positions here because both rows are
        // laid out from the top.
        return ((TextView) list.getChildAt(position).findViewById(R.id.songssinglerowtext)).getText().toString();
    }

    @Test
    public void songsShowOpenTheirFileAndShowFromCacheOffline() throws Exception {
        Backend.clear("Songs");
        String file = Backend.file("song.mp3", "ID3 song".getBytes(StandardCharsets.UTF_8), "audio/mpeg");
        Backend.put("Songs", "{\"songName\":\"Victory\",\"songFile\":" + file + ",\"sortingListItem\":1}");
        Backend.put("Songs", "{\"songName\":\"Hope\",\"songFile\":" + file + ",\"sortingListItem\":2}");

        SongsMainActivity activity = Robolectric.buildActivity(SongsMainActivity.class).setup().get();
        ListView list = shownList(activity);
        assertEquals("Victory", name(list, 0));
        assertEquals("Hope", name(list, 1));
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Pulls the stored name out of the file JSON, so {"name":"x-song.mp3",...} gives
        // x-song.mp3.
        String fileName = file.replaceAll(".*\"name\":\"([^\"]+)\".*", "$1");
        // The URL is passed as the message so that a failure shows the actual link.
        assertTrue(intent.getDataString(), intent.getDataString().startsWith(Backend.URL + "files/"));
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("/" + fileName));

        // Offline still lets HTTP through here (the screen queries the server either way), so the
        // server's rows go first: what shows then comes from the cache.
        Backend.clear("Songs");
        offline();
        ListView cached = shownList(Robolectric.buildActivity(SongsMainActivity.class).setup().get());
        assertEquals("Victory", name(cached, 0));
        assertEquals("Hope", name(cached, 1));
        cached.getChildAt(0).performClick();
        // An offline tap on a cached row starts nothing.
        assertNull(ShareScreensTest.next());
    }
}
