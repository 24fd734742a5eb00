/*
 * Covers two grid screens fed from backend rows, plus the MyAlert update dialog. filled waits
 * until the grid has one laid-out child per adapter item, titles reads each item's title back, and
 * update presses the dialog's positive button and drains the main looper. Draining the looper
 * records any activity the button starts. Each test loads online first, then calls offline and
 * rebuilds the screen to check that the same items come back from the cache.
 */
package com.zendezo.dinesh.zendezo1;

import static com.zendezo.dinesh.zendezo1.ShareScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Achievements and Amma Schemes grids, online and from the cache, and MyAlert. */
public class GridsTest extends AppTest {
    /**
     * Waits on both conditions because the adapter is set asynchronously and the children appear
     * only after layout; with an empty adapter the wait ends as soon as the adapter is set.
     */
    static GridView filled(Activity activity) throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.AmmaSchemesGrid);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount());
        return grid;
    }

    static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        Adapter adapter = grid.getAdapter();
        // Items are expected to be ListViewGetsSets; any other item type throws
        // ClassCastException.
        for (int i = 0; i < adapter.getCount(); i++) titles.add(((ListViewGetsSets) adapter.getItem(i)).getLatestNewsTitle());
        return titles;
    }

    static void update(DialogFragment alert) {
        ((AlertDialog) alert.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so that the activities it
        // started can be read next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void achievementsShowReversedOrderOnlineAndFromCache() throws Exception {
        Backend.clear("Achievements");
        // Rows go in as 2, 1, 3 to show that the order comes from ascendingImage and not from
        // insertion: the screen must list A3, A2, A1, highest first.
        for (int i : new int[]{2, 1, 3}) {
            Backend.put("Achievements", "{\"title\":\"A" + i + "\",\"description\":\"d" + i + "\",\"ascendingImage\":" + i + "}");
        }
        GridView grid = filled(Robolectric.buildActivity(AchievementsMainActivity.class).setup().get());
        assertEquals(List.of("A3", "A2", "A1"), titles(grid));
        // Child 1 is A2 in the displayed order, so its description extras must be A2 and d2.
        grid.getChildAt(1).performClick();
        Intent open = next();
        assertEquals(LatestNewsDescription.class.getName(), open.getComponent().getClassName());
        assertEquals("A2", open.getStringExtra("title"));
        assertEquals("d2", open.getStringExtra("description"));

        offline();
        assertEquals(List.of("A3", "A2", "A1"), titles(filled(Robolectric.buildActivity(AchievementsMainActivity.class).setup().get())));
    }

    @Test
    public void schemesFillOpenAndAlertOnUpdate() throws Exception {
        Backend.clear("AmmaSchemes");
        // Two of the four rows have update true and one has no update field, yet exactly one
        // MyAlert must be added.
        Backend.put("AmmaSchemes", "{\"title\":\"S1\",\"description\":\"d1\",\"sortingListItem\":1,\"update\":false}");
        Backend.put("AmmaSchemes", "{\"title\":\"S2\",\"description\":\"d2\",\"sortingListItem\":2,\"update\":true}");
        Backend.put("AmmaSchemes", "{\"title\":\"S3\",\"description\":\"d3\",\"sortingListItem\":3}");
        Backend.put("AmmaSchemes", "{\"title\":\"S4\",\"description\":\"d4\",\"sortingListItem\":4,\"update\":true}");
        Backend.clear("Extras");
        Backend.put("Extras", "{\"updateUrl\":\"http://127.0.0.1/u1\"}");
        Backend.put("Extras", "{\"updateUrl\":\"http://127.0.0.1/u2\"}");
        AmmaSchemesMainActivity schemes = Robolectric.buildActivity(AmmaSchemesMainActivity.class).setup().get();
        GridView grid = filled(schemes);
        assertEquals(List.of("S1", "S2", "S3", "S4"), titles(grid));
        assertEquals(1, schemes.getFragmentManager().getFragments().stream().filter(f -> f instanceof MyAlert).count());
        grid.getChildAt(1).performClick();
        Intent open = next();
        assertEquals("S2", open.getStringExtra("title"));
        // position1 carries the tapped grid position, which is 1 for S2.
        assertEquals(1, open.getIntExtra("position1", -1));

        DialogFragment alert = (DialogFragment) schemes.getFragmentManager().findFragmentByTag("Myalert");
        update(alert);
        // Each Extras row's updateUrl must be opened once; sorting makes the check independent of
        // the order in which they start.
        List<String> opened = new ArrayList<>(List.of(next().getDataString(), next().getDataString()));
        opened.sort(null);
        assertEquals(List.of("http://127.0.0.1/u1", "http://127.0.0.1/u2"), opened);

        offline();
        Activity cached = Robolectric.buildActivity(AmmaSchemesMainActivity.class).setup().get();
        assertEquals(List.of("S1", "S2", "S3", "S4"), titles(filled(cached)));
        // Loading from the cache must not raise the update alert, so one is shown by hand to test
        // its offline branch.
        assertNull(cached.getFragmentManager().findFragmentByTag("Myalert"));
        MyAlert offlineAlert = new MyAlert();
        offlineAlert.show(cached.getFragmentManager(), "Myalert");
        cached.getFragmentManager().executePendingTransactions();
        update(offlineAlert);
        assertEquals("you can't Access Live Telecast without Internt Connection", ShadowToast.getTextOfLatestToast());
        // Offline, the positive button only shows the toast and starts nothing.
        assertNull(next());
    }
}
