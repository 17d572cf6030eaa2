/*
 * Tests what happens when a group push is acted on, and how counsellor notifications are counted.
 * A "Join" handled by TestActivity or by MyGroupReceiver must store the group through
 * RealmOperation. It must also post notification 3, whose icon comes from slowIcons, a local
 * server that holds each reply for 3 s. The icon fetch is checked by asserting that notification 3
 * is absent right after the group is stored and appears later. The TestActivity path also checks
 * the joinGroup request, and that a refused join still finishes the activity.
 * MyNotificationReceiver must keep one NotificationModuleCount per module key and count admin
 * messages only.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.activity.TestActivity;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.fcm.MyGroupReceiver;
import com.galnevo.converge.fcm.MyNotificationReceiver;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.Realm.RealmOperation;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

/**
 * The plain Application is used instead of the app's own class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationActionTest extends PortalTest {
    /**
     * The test application, used to build intents, send broadcasts and reach the
     * NotificationManager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        startPortal();
        // The "501" and "6" given here come back as user_id and user_group in the joinGroup
        // request checked below.
        login("6", "501");
    }

    /** An icon server that answers only after 3 s. */
    private static HttpServer slowIcons() throws Exception {
        // Port 0 lets the system pick a free port, which callers read back through getAddress, and
        // backlog 0 takes the system default.
        HttpServer icons = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler at "/" answers every icon path.
        icons.createContext("/", exchange -> {
            try {
                // The sleep runs on the server's own thread, so the test thread can keep asserting
                // while a fetch is held.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the thread's interruption is not lost.
                Thread.currentThread().interrupt();
            }
            // A 404 with length -1 sends no body, so the app never receives an image and has to
            // post the notification without one.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        icons.start();
        return icons;
    }

    /** The Join button of a group push joins the student, keeps the group and posts a "Go To" notification, its icon fetched off the main thread. */
    @Test
    public void joinActionJoinsTheGroup() throws Exception {
        // Each test that uses this server stops it at the end with stop(0), which does not wait
        // for open exchanges.
        HttpServer icons = slowIcons();
        Groups group = new Groups("12");
        group.setGrName("GRE Prep");
        group.setGrIcon("http://127.0.0.1:" + icons.getAddress().getPort() + "/gre.png");
        ArrayList<Groups> groups = new ArrayList<>();
        groups.add(group);
        // "action" "Join" with a one-group list makes TestActivity perform the join as soon as it
        // is set up.
        Intent join = new Intent(context, TestActivity.class).putExtra("action", "Join")
                .putExtra("title", "GRE Prep").putExtra("body", "Riya: Join us for the mock test")
                .putParcelableArrayListExtra("group", groups);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, join).setup().get();
        // Polled until group "12" is stored, which only happens after the join.
        await(() -> new RealmOperation().fetchSingleGroupData("12") != null);

        // get(0) takes the first joinGroup request this test caused.
        PortalServer.Request sent = requests("mobapi/Groups/joinGroup").get(0);
        assertEquals("12", sent.field("sendbird_id"));
        assertEquals("501", sent.field("user_id"));
        assertEquals("6", sent.field("user_group"));
        // "unjoin" "0" marks a join rather than a leave.
        assertEquals("0", sent.field("unjoin"));
        assertEquals("GRE Prep", new RealmOperation().fetchSingleGroupData("12").getGrName());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Right after the group is stored, notification 3 is still absent because the icon reply
        // takes 3 s. The next wait sees it once that fetch ends.
        assertNull(shadowOf(manager).getNotification(3));
        await(() -> shadowOf(manager).getNotification(3) != null);
        Notification posted = shadowOf(manager).getNotification(3);
        assertEquals("Riya: Join us for the mock test", posted.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is what the notification opens: LaunchActivity with "notification" set
        // to "64".
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("64", open.getStringExtra("notification"));
        // After the join the activity finishes itself.
        await(activity::isFinishing);
        icons.stop(0);
    }

    /** A Join the portal refuses closes the action's blank screen again. */
    @Test
    public void refusedJoinClosesTheActionScreen() throws Exception {
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        // This test's joinGroup answer is replaced by a refusal with status "false".
        serve("mobapi/Groups/joinGroup.json", "{\"status\":\"false\",\"message\":\"Group is full\"}");
        ArrayList<Groups> groups = new ArrayList<>();
        groups.add(new Groups("12"));
        Intent join = new Intent(context, TestActivity.class).putExtra("action", "Join")
                .putExtra("title", "GRE Prep").putExtra("body", "Riya: Join us").putParcelableArrayListExtra("group", groups);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, join).setup().get();
        awaitCall("mobapi/Groups/joinGroup");
        // The activity finishes even though the portal refused the join.
        assertTrue(activity.isFinishing());
    }

    /** The group receiver's Join keeps the group at once and posts its notification without the main thread waiting for the icon. */
    @Test
    public void receiverJoinFetchesTheIconOffTheMainThread() throws Exception {
        HttpServer icons = slowIcons();
        Groups group = new Groups("14");
        group.setGrName("TOEFL Prep");
        group.setGrIcon("http://127.0.0.1:" + icons.getAddress().getPort() + "/toefl.png");
        ArrayList<Groups> groups = new ArrayList<>();
        groups.add(group);
        // The explicit intent sends the broadcast to MyGroupReceiver alone.
        context.sendBroadcast(new Intent(context, MyGroupReceiver.class).putExtra("action", "Join")
                .putExtra("title", "TOEFL Prep").putExtra("body", "Riya: Join us").putParcelableArrayListExtra("group", groups));
        await(() -> new RealmOperation().fetchSingleGroupData("14") != null);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // As with the activity, the group is stored while notification 3 still waits for the slow
        // icon.
        assertNull(shadowOf(manager).getNotification(3));
        await(() -> shadowOf(manager).getNotification(3) != null);
        assertEquals("Riya: Join us", shadowOf(manager).getNotification(3).extras.getString(Notification.EXTRA_TEXT));
        icons.stop(0);
    }

    /** Each counsellor message counts once more for its module; a "null" LOR number is no part of the key. */
    @Test
    public void adminMessagesAreCountedPerModule() {
        Intent admin = new Intent(context, MyNotificationReceiver.class).putExtra("action", "Notification")
                .putExtra("sent_by", "admin").putExtra("module_id", "7").putExtra("sub_module_id", "2").putExtra("lor_no", "null");
        // The same admin broadcast is sent twice to count twice.
        context.sendBroadcast(admin);
        context.sendBroadcast(admin);
        // This copy changes only "sent_by" to "student", and the count of 2 below shows it is not
        // counted.
        context.sendBroadcast(new Intent(admin).putExtra("sent_by", "student"));
        // Idling the main looper delivers the queued broadcasts before Realm is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The key "72" joins module "7" and sub-module "2". The missing "72null" shows the "null"
        // lor_no is not appended.
        NotificationModuleCount count = Realm.getDefaultInstance().where(NotificationModuleCount.class).equalTo("id", "72").findFirst();
        assertEquals(2, (int) count.getNotificationCount());
        assertEquals("2", count.getSubModuleId());
        assertNull(Realm.getDefaultInstance().where(NotificationModuleCount.class).equalTo("id", "72null").findFirst());
    }
}
