/*
 * Checks the Media screen's three buttons, the Videos grid, and how Songs and Videos behave when
 * closed while loading. png stores a blank PNG of a given size through Backend.file and returns
 * the reference to embed in a row. width reads the pixel width of an ImageView's bitmap, so a
 * downloaded thumbnail can be told apart from whatever the layout shows first.
 */
package com.zendezo.dinesh.zendezo1;

import static com.zendezo.dinesh.zendezo1.ShareScreensTest.click;
import static com.zendezo.dinesh.zendezo1.ShareScreensTest.next;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** The Media screen's buttons and the Videos grid. */
public class MediaTest extends AppTest {
    /** A PNG of the given size, to tell a loaded picture from the layout's placeholder. */
    static String png(int width, int height) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", bytes);
        return Backend.file("picture.png", bytes.toByteArray(), "image/png");
    }

    /**
     * Returns -1 for anything that is not a BitmapDrawable, including a null drawable, so an
     * unloaded cell never matches a real width.
     */
    static int width(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    @Test
    public void mediaButtonsOpenSongsVideosAndGallery() {
        media screen = Robolectric.buildActivity(media.class).setup().get();
        // Each button must start exactly the named activity, and the started intents are read back
        // in click order.
        click(screen, "Songs");
        assertEquals(SongsMainActivity.class.getName(), next().getComponent().getClassName());
        click(screen, "Videos");
        assertEquals(VideosMainactivity.class.getName(), next().getComponent().getClassName());
        click(screen, "Gallery");
        assertEquals(GalleryMainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void videosLoadThumbnailsAndOpenTheirUrl() throws Exception {
        Backend.clear("Videos");
        for (int i = 1; i <= 2; i++) {
            Backend.put("Videos", "{\"videoImage\":" + png(7, 3) + ",\"videoUrl\":\"http://127.0.0.1/v" + i + "\",\"sortingListItem\":" + i + "}");
        }
        VideosMainactivity videos = Robolectric.buildActivity(VideosMainactivity.class).setup().get();
        GridView grid = (GridView) videos.findViewById(R.id.AmmaSchemesGrid);
        // Waits until both cells exist and both show a 7-pixel-wide bitmap, which only the
        // downloaded thumbnails have.
        waitFor(() -> grid.getChildCount() == 2
                && width((ImageView) grid.getChildAt(0).findViewById(R.id.singlerowImageGrid)) == 7
                && width((ImageView) grid.getChildAt(1).findViewById(R.id.singlerowImageGrid)) == 7);
        grid.getChildAt(0).performClick();
        // Cell 0 opens v2, the row with the higher sortingListItem, so the grid is ordered highest
        // first.
        assertEquals("http://127.0.0.1/v2", next().getDataString());
    }

    @Test
    public void songsAndVideosClosedWhileLoadingDropTheirDialog() throws Exception {
        // Both screens go through the shared close-while-loading check, passing null as the second
        // argument.
        closeWhileLoading(SongsMainActivity.class, null);
        closeWhileLoading(VideosMainactivity.class, null);
    }
}
