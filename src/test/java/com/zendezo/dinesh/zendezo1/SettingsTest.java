/*
 * Flips both switches on the settings screen and checks that a freshly built settings screen shows
 * the new values. It then checks that the home screen plays music and that only the news kind of
 * push is dropped.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The settings switches that MainActivity and Notif read. */
public class SettingsTest extends AppTest {
    @Test
    public void musicSwitchPlaysOnResumeAndNewsSwitchSilencesNewsPushes() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers a 1000 ms entry for the raw song's resource URI, so the shadow media player
        // has media info for that source when the home screen plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.ammasong),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        Switch music = (Switch) settings.findViewById(R.id.musicSwitch);
        Switch news = (Switch) settings.findViewById(R.id.latestNewsSwitch);
        // Defaults before any click: music off and news on.
        assertFalse(music.isChecked());
        assertTrue(news.isChecked());
        music.performClick();
        news.performClick();
        // A second activity built from scratch can only show the clicked values if the clicks were
        // stored, not just held by the first screen's views.
        settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        assertTrue(((Switch) settings.findViewById(R.id.musicSwitch)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.latestNewsSwitch)).isChecked());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With music now on, setting up the home screen is enough to start the player.
        assertTrue(main.mediaPlayer.isPlaying());

        // First push of the test, as in NotifTest (one receiver instance under Robolectric).
        assertEquals(0, NotifTest.push("LatestNews").size());
        // A Songs push still yields one notification, so the news switch filters by kind rather
        // than silencing every push.
        assertEquals(1, NotifTest.push("Songs").size());
    }
}
