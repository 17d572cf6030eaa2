/*
 * Feeds hand-built RemoteMessage payloads into MyFirebaseMessagingService.onMessageReceived and
 * inspects what Robolectric's NotificationManager shadow recorded, after setUp logs in. The tests
 * fix which notification id each push kind posts under (1 for a Sendbird chat message, 3 for a
 * posted group) and which extras the tap or action PendingIntent carries. For the chat push, they
 * also check that the portal receives an addNotification call. The third test repeats the
 * posted-group payload in the gcm.n.* notification form and checks that the notification body
 * becomes the shown text.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.activity.TestActivity;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTest extends PortalTest {

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("6", "501");
    }

    /** A Sendbird message push shows a notification that opens the app on the channel, and is kept in the inbox. */
    @Test
    public void sendbirdPushNotifiesAndOpensTheChannel() throws Exception {
        // The "sendbird" value is itself a JSON string. The channel_url nested inside it is what
        // the tap intent must carry as groupChannelUrl.
        RemoteMessage message = new RemoteMessage.Builder("converge@fcm")
                .addData("sendbird", "{\"channel\":{\"channel_url\":\"grp_ielts\"}}")
                .addData("notification_type", "sendbird_msg")
                .addData("title", "IELTS group")
                .addData("body", "Riya: Which band do you need?")
                .addData("message", "Which band do you need?")
                .build();
        // setupService creates and attaches the service so that it has a Context, and the message
        // is then delivered by a direct call rather than through Firebase.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A sendbird_msg push is expected under notification id 1. getNotification gives null for
        // an id that was never posted, so a wrong id fails on the next line.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("IELTS group", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent recovers the Intent wrapped inside the contentIntent PendingIntent, so
        // its target class and extras can be checked.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("grp_ielts", open.getStringExtra("groupChannelUrl"));
        // Storing the push in the inbox is a portal call that may complete after onMessageReceived
        // returns, so the test waits for the request instead of asserting at once.
        await(() -> !server.requests("mobapi/Notifications/addNotification").isEmpty());
    }

    /** A push about a newly posted group shows a notification whose Join button carries that group. */
    @Test
    public void postedGroupPushOffersToJoinTheGroup() throws Exception {
        // This payload has no notification part: title and body travel as plain data fields, and
        // gr_icon is sent empty.
        RemoteMessage message = new RemoteMessage.Builder("converge@fcm")
                .addData("button_action", "posted_group")
                .addData("button_name", "Join")
                .addData("title", "GRE Prep")
                .addData("body", "A new group for the GRE")
                .addData("group_id", "12")
                .addData("gr_icon", "")
                .build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted-group pushes are expected under id 3, which is separate from the chat push's id
        // 1.
        Notification notification = shadowOf(manager).getNotification(3);
        assertEquals("GRE Prep", notification.extras.getString(Notification.EXTRA_TITLE));
        // actions[0] is the button named by button_name, and its PendingIntent must open
        // TestActivity.
        Intent join = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(TestActivity.class.getName(), join.getComponent().getClassName());
        // The group travels as a parcelable ArrayList under "group", and only its first element's
        // id is checked.
        Groups group = join.<Groups>getParcelableArrayListExtra("group").get(0);
        assertEquals("12", group.getId());
    }

    /** The same push with a notification part shows the notification's body as its text. */
    @Test
    public void postedGroupNotificationShowsItsBody() throws Exception {
        // With gcm.n.e set to "1", the Firebase SDK treats the gcm.n.title and gcm.n.body keys as
        // the message's notification part, so getNotification() on this message is non-null.
        RemoteMessage message = new RemoteMessage.Builder("converge@fcm")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "GRE Prep")
                .addData("gcm.n.body", "A new group for the GRE")
                .addData("button_action", "posted_group")
                .addData("button_name", "Join")
                .addData("group_id", "12")
                .addData("gr_icon", "")
                .build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // EXTRA_TEXT is read as a CharSequence and passed through String.valueOf, so missing text
        // compares as the string "null" instead of throwing.
        assertEquals("A new group for the GRE", String.valueOf(shadowOf(manager).getNotification(3).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
