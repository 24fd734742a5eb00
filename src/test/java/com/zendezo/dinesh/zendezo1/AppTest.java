package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.parse.ParseTestReset;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Base of the app's tests: the real application, its Parse SDK reset after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void resetParse() {
        ParseTestReset.reset();
    }

    /** Runs the main looper until the condition holds (background tasks and HTTP run for real). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The wait gives up after 20 seconds, because real HTTP to the local server can be slow.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs the main-thread callbacks that background work has posted, such as query
            // results and onPostExecute.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the app's connectivity checks take their offline branch.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Opens the screen with its background load held back, closes it as a rotation does, then
     * runs the load: the closed screen keeps no progress dialog and the load's end reaches nothing
     * of it.
     */
    static void closeWhileLoading(Class<? extends Activity> screen, Intent intent) throws Exception {
        List<Runnable> held = new ArrayList<>();
        // AsyncTasks are collected here instead of run, so the screen closes while its load is
        // still pending.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog must already be gone at destroy, before any held load has run.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // The held loads run only after destroy, so each onPostExecute meets a finished activity.
        for (Runnable load : held) load.run();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
