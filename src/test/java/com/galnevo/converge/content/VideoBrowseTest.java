package com.galnevo.converge.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.galnevo.converge.activity.VideoActivity;
import com.galnevo.converge.adapter.VideoNewCategoryAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;

/** Browsing videos: the category tabs and the featured videos, and sharing a video's picture. */
public class VideoBrowseTest extends ContentTestBase {

    @Test
    public void videosShowTheirCategoriesAndTheFeaturedList() {
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, new Intent(app(), VideoActivity.class).putExtra("tab_select", "0"))
                .setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Writing a statement of purpose"));
        String shown = screen(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Canada"));
    }

    /** A video's picture is shared to another app as a content Uri of the app's file provider. */
    @Test
    public void aSharedPictureGoesOutAsAContentUri() throws Exception {
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/sop.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        pictures.start();
        try {
            VideoActivity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();
            new VideoNewCategoryAdapter(screen, new ArrayList<>(), "content_group").new ImageAsync()
                    .execute("http://127.0.0.1:" + pictures.getAddress().getPort() + "/sop.png", "Writing a statement of purpose");
            Intent[] chooser = new Intent[1];
            waitFor(() -> {
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser[0] = next;
                return chooser[0] != null;
            });
            Uri picture = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", picture.getScheme());
            assertEquals(app().getPackageName() + ".fileprovider", picture.getAuthority());
        } finally {
            pictures.stop(0);
        }
    }
}
