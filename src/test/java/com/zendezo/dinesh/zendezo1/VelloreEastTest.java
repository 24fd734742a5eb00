/*
 * Adds two candidate rows and checks that the grid shows First before Second, although First was
 * added later and has the larger sortingListItem. Each tap must open RanipetConstituency with an
 * "indication" extra equal to the tapped grid position.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Vellore East candidates grid opens each candidate's pages. */
public class VelloreEastTest extends AppTest {
    @Test
    public void rowsFillGridAndTapOpensCandidate() throws Exception {
        Backend.clear("VelloreEastCandidates");
        Backend.put("VelloreEastCandidates", "{\"title\":\"Second\",\"description\":\"d\",\"time\":\"t\",\"sortingListItem\":1}");
        Backend.put("VelloreEastCandidates", "{\"title\":\"First\",\"description\":\"d\",\"time\":\"t\",\"sortingListItem\":2}");
        VelloreEastDistrictMainAcitivity screen = Robolectric.buildActivity(VelloreEastDistrictMainAcitivity.class).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.AmmaSchemesGrid);
        // The rows appear only after the query answers, so the test waits until two child views
        // exist.
        waitFor(() -> grid.getChildCount() == 2);
        String[] titles = {"First", "Second"};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.latest_news_list_title)).getText().toString());
            grid.getChildAt(i).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RanipetConstituency.class.getName(), started.getComponent().getClassName());
            // The -1 default makes a missing "indication" extra fail rather than match position 0.
            assertEquals(i, started.getIntExtra("indication", -1));
        }
    }
}
