/*
 * Feeds Parse push broadcasts to the app's receiver and inspects what the NotificationManager
 * shadow records. push clears earlier notifications, sends a RECEIVE intent whose data names a
 * target under "activity", drains the main looper and returns every posted notification. opened
 * reads the intent saved inside a PendingIntent. The tests map each topic name to the screen its
 * notification opens, check the indication extra for the candidate pages, and cover the unknown,
 * meeting and live-telecast cases.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A Parse push broadcast becomes a notification that opens the matching screen. */
public class NotifTest extends AppTest {
    /** Sends the push broadcast as the Parse SDK does and returns the notifications it posted. */
    static List<Notification> push(String activity) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first means the returned list holds only what this broadcast posted.
        nm.cancelAll();
        // setPackage limits the broadcast to this app's receivers.
        Intent intent = new Intent("com.parse.push.intent.RECEIVE").setPackage(context.getPackageName());
        intent.putExtra("com.parse.Channel", "");
        intent.putExtra("com.parse.Data", "{\"activity\":\"" + activity + "\",\"text\":\"Body\",\"title\":\"Title\"}");
        context.sendBroadcast(intent);
        // Idling the main looper runs the receiver's work before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(nm).getAllNotifications();
    }

    static Intent opened(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    @Test
    public void eachTopicOpensItsScreenAndCandidatesTheirPages() {
        Object[][] routes = {{"LatestNews", LatestNewsMainActivity.class}, {"Schemes", AmmaSchemesMainActivity.class},
                {"Achievements", AchievementsMainActivity.class}, {"Songs", SongsMainActivity.class},
                {"Videos", VideosMainactivity.class}, {"Gallery", GalleryMainActivity.class},
                {"Main_Activity", MainActivity.class}};
        // Each of the seven topics must post exactly one notification, and the topic name serves
        // as the assertion message.
        for (Object[] route : routes) {
            List<Notification> posted = push((String) route[0]);
            assertEquals(route[0].toString(), 1, posted.size());
            assertEquals(((Class<?>) route[1]).getName(), opened(posted.get(0).contentIntent).getComponent().getClassName());
        }
        String[] candidates = {"Veeramani", "Ezhumalai", "Hari", "Ravi", "Parthiban", "Loganathan", "Appu", "Ramadas"};
        for (int i = 0; i < candidates.length; i++) {
            Intent intent = opened(push(candidates[i]).get(0).contentIntent);
            assertEquals(RanipetConstituency.class.getName(), intent.getComponent().getClassName());
            // Candidate i must open RanipetConstituency with indication i, so "Veeramani" gives 0
            // and "Ramadas" gives 7.
            assertEquals(candidates[i], i, intent.getIntExtra("indication", -1));
        }
    }

    @Test
    public void unknownPostsNothingMeetingAddsLocationTelecastOpensUrl() throws Exception {
        // First push of the test: Robolectric keeps one receiver instance, Android makes one each time.
        assertEquals(0, push("Nothing").size());

        Backend.clear("Meetings");
        Backend.put("Meetings", "{\"title\":\"Meet\",\"location\":\"geo:12.9,79.1\",\"sortingListItem\":1}");
        Backend.put("Meetings", "{\"title\":\"Meet without a place\",\"sortingListItem\":2}");
        // Only the sortingListItem 1 row has a location, and the notification's first action must
        // open that geo URI.
        Notification meeting = push("LatestMeeting").get(0);
        assertEquals(MeetingMainActivity.class.getName(), opened(meeting.contentIntent).getComponent().getClassName());
        assertEquals("geo:12.9,79.1", opened(meeting.actions[0].actionIntent).getDataString());

        Backend.clear("Youtube");
        Backend.put("Youtube", "{\"url\":\"http://127.0.0.1/live\",\"indication\":\"1\",\"sortingListItem\":1}");
        // LiveTelecast must open the Youtube row's URL directly as a view intent rather than
        // starting a screen.
        Intent live = opened(push("LiveTelecast").get(0).contentIntent);
        assertEquals(Intent.ACTION_VIEW, live.getAction());
        assertEquals("http://127.0.0.1/live", live.getDataString());
    }
}
