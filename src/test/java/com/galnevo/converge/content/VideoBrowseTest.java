/*
 * Exercises video browsing against the contentevents portal: VideoActivity's category tabs and
 * featured list, sharing a video's picture through VideoNewCategoryAdapter's ImageAsync task, and
 * VideoListFragment and the background sync storing videos in the local store. A small HttpServer
 * on a free local port serves the picture for the share test. serveRunTogetherVideos answers
 * loadWebinars with two videos whose ids give the same text when joined, shared by two tests.
 * Stored videos are read back through fetchPageWiseVideosData for the signed-in user ids, and one
 * test imitates process death by nulling VideoListFragment's static session and recreating its
 * host.
 */
package com.galnevo.converge.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.VideoActivity;
import com.galnevo.converge.adapter.VideoNewCategoryAdapter;
import com.galnevo.converge.fragment.VideoListFragment;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.Realm.RealmOperationBackground;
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
        // The featured title and the category name both come from the portal's data; the screen
        // text is the failure message.
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Writing a statement of purpose"));
        String shown = screen(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Canada"));
    }

    /** A video's picture is shared to another app as a content Uri of the app's file provider. */
    @Test
    public void aSharedPictureGoesOutAsAContentUri() throws Exception {
        // Decoded once and sent as the body of every request to /sop.png.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        // Port 0 lets the system pick a free port, read back below through getAddress().getPort().
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/sop.png", ex -> {
            // The length given is the exact byte count, so the body is sent fixed-length.
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            // close() ends the exchange so the task's read can finish.
            ex.close();
        });
        pictures.start();
        try {
            // The activity serves as the context the adapter needs.
            VideoActivity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();
            // ImageAsync is an inner class, so it is created through an adapter instance; it gets
            // the picture address and the title.
            new VideoNewCategoryAdapter(screen, new ArrayList<>(), "content_group").new ImageAsync()
                    .execute("http://127.0.0.1:" + pictures.getAddress().getPort() + "/sop.png", "Writing a statement of purpose");
            Intent[] chooser = new Intent[1];
            // Other activities may be started first, so each started intent is checked and the
            // first ACTION_CHOOSER one is kept in the one-slot array the lambda can write to.
            waitFor(() -> {
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser[0] = next;
                return chooser[0] != null;
            });
            // The chooser wraps the share intent under EXTRA_INTENT; the picture is that intent's
            // EXTRA_STREAM.
            Uri picture = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", picture.getScheme());
            // The authority is the package name followed by ".fileprovider".
            assertEquals(app().getPackageName() + ".fileprovider", picture.getAuthority());
        } finally {
            // stop(0) closes the server at once, also when the test failed.
            pictures.stop(0);
        }
    }

    /** Two featured videos whose topic and group ids run together to the same text ("1"+"23", "12"+"3") are both listed. */
    @Test
    public void featuredVideosWithRunTogetherIdsAreBothListed() throws Exception {
        serveRunTogetherVideos();
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // Type 0 with an empty category gives the featured list, answered from loadWebinars.
        androidx.appcompat.app.AppCompatActivity host = host(VideoListFragment.newInstance(0, "", DashboardActivity.session, null));
        awaitCall("mobapi/Webinar/loadWebinars");
        String shown = screen(host.getWindow().getDecorView());
        // Both titles must show; the screen text is the failure message.
        assertTrue(shown, shown.contains("Choosing a course") && shown.contains("Paying your fees"));
    }

    /** The dashboard's background sync keeps both featured videos whose ids run together, as the list above. */
    @Test
    public void theBackgroundSyncKeepsFeaturedVideosWithRunTogetherIds() throws Exception {
        serveRunTogetherVideos();
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // Empties stored videos so the count below holds only what the sync saved.
        BaseActivityNew.realmOperationBackground.deleteAllVideosData();
        // Runs the dashboard's sync on its own, with no screen involved.
        BackgroundApiCalling.callVideoSyncApi(app());
        awaitCall("mobapi/Webinar/loadWebinars");
        // Page 0 with up to 10 rows and an empty category; two rows means the run-together ids
        // were not merged.
        assertEquals(2, BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), 0, 10, "").size());
    }

    /** A video of two category tabs stays in the first tab's cache after the second tab has loaded it. */
    @Test
    public void aVideoOfTwoCategoryTabsStaysInBoth() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // The same topic 52 is served first for category 3 and then for 7, each time to its own
        // fragment.
        for (String tab : new String[]{"3", "7"}) {
            serve("mobapi/Webinar/loadCategorywiseWebiners/1001.json", "{\"data\":[{\"topic_id\":\"52\",\"title\":\"Paying your fees\",\"content_group_id\":\"" + tab
                    + "\",\"created_date\":\"2026-12-02 10:00:00\",\"status\":\"0\"}]}");
            host(VideoListFragment.newInstance(1, tab, DashboardActivity.session, null));
            awaitCall("mobapi/Webinar/loadCategorywiseWebiners");
        }
        // Category 3 must still hold the video after category 7 loaded it.
        assertEquals(1, BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), 0, 10, "3").size());
    }

    /** The featured videos with none stored, once the app's process was ended in the background (the list's static session lost): the videos are asked for and shown again (the screen crashed). */
    @Test
    public void featuredVideosAfterProcessDeath() throws Exception {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // A plain AppCompatActivity hosts the fragment directly in android.R.id.content, so
        // recreate() restores the fragment through the fragment manager.
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        // Set before setup so the fragment's views inflate with the app's theme.
        c.get().setTheme(com.galnevo.converge.R.style.AppTheme);
        c.setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, VideoListFragment.newInstance(0, "", DashboardActivity.session, null)).commitNow();
        awaitCall("mobapi/Webinar/loadWebinars");
        java.lang.reflect.Field session = VideoListFragment.class.getDeclaredField("session");
        session.setAccessible(true);
        // Nulls the static session, which a new process would start without.
        session.set(null, null);
        // With no videos stored, the screen can only show what a new request brings.
        BaseActivityNew.realmOperationBackground.deleteAllVideosData();
        // Counted so the wait below needs a load made after recreate.
        int loads = count("mobapi/Webinar/loadWebinars");
        c.recreate();
        // Both a new load and the featured title must appear.
        waitFor(() -> count("mobapi/Webinar/loadWebinars") > loads && screen(c.get().getWindow().getDecorView()).contains("Writing a statement of purpose"));
        awaitCall("mobapi/Webinar/loadWebinars");
    }

    /** Serves two featured videos whose topic and group ids run together to the same text. */
    private static void serveRunTogetherVideos() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // Two videos, topic 1 in group 23 and topic 12 in group 3: joined as text, both give
        // "123".
        String video = "{\"topic_id\":\"%s\",\"title\":\"%s\",\"content_group_id\":\"%s\",\"created_date\":\"2026-12-0%s 10:00:00\",\"status\":\"0\","
                + "\"video\":\"\",\"video_image_url\":\"\",\"presenter_name\":\"\",\"presenter_image\":\"\",\"views\":\"0\",\"last_date\":\"\"}";
        serve("mobapi/Webinar/loadWebinars/1001.json", "{\"data\":[" + String.format(video, "1", "Choosing a course", "23", "2")
                + "," + String.format(video, "12", "Paying your fees", "3", "3") + "]}");
    }
}
