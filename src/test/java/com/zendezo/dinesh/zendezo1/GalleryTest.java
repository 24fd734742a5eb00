/*
 * Drives the gallery flow end to end, with a red 6x4 PNG seeded as the only Gallery row. The grid
 * must show one cell, and tapping it must start ImageViewerDialog, which is then built from the
 * started intent. The viewer's Save button must write a JPEG into the directory named by the
 * intent's "path" extra. Its Share button must open a chooser whose text ends with the appstore
 * URL from the Extras rows.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/** Gallery: the "Gallery" grid, the image viewer, saving the image and sharing it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest extends AppTest {
    /**
     * Clicks the first view in the viewer's window whose text matches; found.get(0) throws when no
     * such view exists, which fails the test.
     */
    static void click(ImageViewerDialog viewer, String text) {
        ArrayList<View> found = new ArrayList<>();
        viewer.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void gridOpensTheImageThatSavesAndShares() throws Exception {
        // A solid red 6x4 bitmap gives a size and colour that can still be recognised after the
        // round trip through PNG, the backend and the viewer.
        Bitmap red = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Backend.clear("Gallery");
        Backend.put("Gallery", "{\"galleryImage\":" + Backend.file("red.png", png.toByteArray(), "image/png") + "}");

        GalleryMainActivity activity = Robolectric.buildActivity(GalleryMainActivity.class).setup().get();
        // Waits for the grid and then for exactly one child, because the rows load after setup
        // returns.
        waitFor(() -> activity.findViewById(R.id.AmmaSchemesGrid) != null
                && ((GridView) activity.findViewById(R.id.AmmaSchemesGrid)).getChildCount() == 1);
        ((GridView) activity.findViewById(R.id.AmmaSchemesGrid)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerDialog.class.getName(), intent.getComponent().getClassName());

        ImageViewerDialog viewer = Robolectric.buildActivity(ImageViewerDialog.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.galleryimage)).getDrawable()).getBitmap();
        assertEquals(6, shown.getWidth());
        assertEquals(4, shown.getHeight());
        // The centre pixel is checked within a tolerance rather than for an exact Color.RED, since
        // decoding may shift the values slightly.
        assertTrue(Color.red(shown.getPixel(3, 2)) > 200 && Color.green(shown.getPixel(3, 2)) < 60);

        click(viewer, "Save");
        // Only files named "Amma *.jpg" count, so exactly one must appear after a single Save.
        File[] saved = new File(intent.getStringExtra("path")).listFiles((dir, name) -> name.startsWith("Amma ") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, which shows that the PNG source was
            // saved as JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        // The Extras row must be seeded before Share, because the share text is expected to end
        // with its appstore value.
        Backend.clear("Extras");
        Backend.put("Extras", "{\"appstore\":\"http://127.0.0.1/store\"}");
        click(viewer, "Share");
        Intent chooser = ShareScreensTest.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1/store"));
    }
}
