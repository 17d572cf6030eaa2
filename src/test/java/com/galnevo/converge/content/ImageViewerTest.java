/*
 * Opens ImageViewerActivity under Robolectric with intent extras and checks its toolbar title, the
 * DownloadManager request made when img_menu is clicked, and that no receiver for finished
 * downloads is left once the activity is destroyed. The saved request is looked up in the shadow
 * DownloadManager by the id held in the activity's private refid field, read by reflection.
 */
package com.galnevo.converge.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galnevo.converge.R;
import com.galnevo.converge.util.FileReader.ImageViewerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Viewing an image and saving it to Downloads. */
public class ImageViewerTest extends ContentTestBase {

    @Test
    public void anImageIsShownUnderItsNameAndSavedFromTheContentHost() throws Exception {
        // Granted up front so this save does not depend on a permission result.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent open = new Intent(app(), ImageViewerActivity.class).putExtra("url", "https://www.app-host.example/files/offer.jpg")
                .putExtra("downloadUrl", "files/offer letter.jpg").putExtra("filename", "offer.jpg").putExtra("name", "Offer letter");
        ImageViewerActivity screen = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        assertEquals("Offer letter", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        screen.findViewById(R.id.img_menu).performClick();
        // refid holds the id DownloadManager gave the enqueued request; the shadow finds the
        // request by it, and the cast unboxes the Long that get() returns.
        java.lang.reflect.Field f = ImageViewerActivity.class.getDeclaredField("refid");
        f.setAccessible(true);
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request saved = shadowOf(downloads).getRequest((long) f.get(screen));
        // The relative downloadUrl "files/offer letter.jpg" is resolved against the content host
        // with the space encoded as %20; the url extra is not what is saved.
        assertEquals("https://www.app-host.example/files/offer%20letter.jpg", shadowOf(saved).getUri().toString());
        // The saved file is named from the filename extra, not from the last segment of the
        // download path.
        assertEquals("offer.jpg", shadowOf(saved).getDestination().getLastPathSegment());
    }

    /** Saving needs no storage permission where Android no longer grants it (13 and later). */
    @Test
    public void anImageIsSavedWithoutStoragePermission() throws Exception {
        Intent open = new Intent(app(), ImageViewerActivity.class).putExtra("downloadUrl", "files/offer.jpg").putExtra("filename", "offer.jpg");
        Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get().findViewById(R.id.img_menu).performClick();
        // No permission is granted in this test, so one enqueued request shows the save went ahead
        // without it.
        assertEquals(1, shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    /** A closed viewer no longer listens for finished downloads. */
    @Test
    public void aClosedViewerStopsListeningForDownloads() {
        // pause, stop and destroy run after setup, so every teardown step has had its chance to
        // unregister the receiver.
        Robolectric.buildActivity(ImageViewerActivity.class, new Intent(app(), ImageViewerActivity.class)).setup().pause().stop().destroy();
        // Any receiver still filtering ACTION_DOWNLOAD_COMPLETE fails the test.
        assertTrue(shadowOf(app()).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }
}
