/*
 * Exercises the chat screen OpenChannelActivity using Sendbird channel data (users, channels,
 * members, messages) held in a JSON file whose path is put in the system property
 * converge.sendbird.data. setUp copies a fixture into a temp file for each test, points the
 * property at it, initialises SendBird and connects as user 900, blocking until the connect
 * callback reports. Tests that act as user 501 reconnect the same way before opening a channel.
 * Callbacks hand results back through the shared one-slot result array, which is reset to
 * "pending" before each call and then awaited. A few tests open the popup menu through openMenu
 * and then act on its rows through menuRow.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.groupchannel.OpenChatFragment;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.ConnectionManager;
import com.galnevo.converge.util.Constant;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendbirdChatTest extends PortalTest {
    /**
     * One-slot holder that lambdas can assign to, because captured locals must be effectively
     * final. It holds one of three things: the "pending" marker, a connect error (null on
     * success), or a fetched GroupChannel.
     */
    private final Object[] result = new Object[1];

    /** Later test classes start with an empty Sendbird stand-in. */
    @After
    public void tearDown() {
        System.clearProperty("converge.sendbird.data");
    }

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("3", "900");
        // A fresh copy of the channels for each test: sending changes them.
        File data = File.createTempFile("sendbird", ".json");
        // REPLACE_EXISTING is required because createTempFile has already created an empty file at
        // that path. Without it, Files.copy would throw FileAlreadyExistsException.
        java.nio.file.Files.copy(new File("src/test/resources/portal/dashboardchat/sendbird.json").toPath(), data.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("converge.sendbird.data", data.getAbsolutePath());
        SendBird.init("YOUR_SENDBIRD_APP_ID", RuntimeEnvironment.getApplication());
        result[0] = "pending";
        // The callback stores only the error argument, so null in result[0] means the connection
        // succeeded. The following await spins until the callback replaces "pending".
        ConnectionManager.connect(RuntimeEnvironment.getApplication(), "900", "Meera", "", (user, e) -> result[0] = e);
        await(() -> !"pending".equals(result[0]));
        assertNull(result[0]);
    }

    /** An admin chat: the counsellor reads the student's message and answers in the channel. */
    @Test
    public void adminChatShowsHistoryAndSends() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OpenChannelActivity.class)
                .putExtra("groupChannelUrl", "moduleid_126_userid_501").putExtra("from", "adminChat");
        OpenChannelActivity activity = Robolectric.buildActivity(OpenChannelActivity.class, in).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // The assignment inside the condition re-fetches the list on each poll, since the view may
        // not exist yet on the first pass. An item count of 1 means the channel's single history
        // message has loaded.
        await(() -> (list[0] = activity.findViewById(R.id.recycler_group_chat)) != null
                && list[0].getAdapter().getItemCount() == 1);

        ((EditText) activity.findViewById(R.id.edittext_group_chat_message)).setText("Yes, it went out today");
        activity.findViewById(R.id.button_group_chat_send).performClick();
        // A count of 2 is the history message plus the message just sent.
        await(() -> list[0].getAdapter().getItemCount() == 2);

        // Reading the channel back through Sendbird confirms that the sent text reached the
        // channel itself, not only the adapter.
        GroupChannel.getChannel("moduleid_126_userid_501", (channel, e) -> result[0] = channel);
        await(() -> result[0] instanceof GroupChannel);
        assertEquals("Yes, it went out today", ((UserMessage) ((GroupChannel) result[0]).getLastMessage()).getMessage());
    }

    /** A group channel opened from a group list: the member's message goes into the group's chat. */
    @Test
    public void groupChannelChatSends() throws Exception {
        result[0] = "pending";
        // Reconnects as user 501, replacing setUp's connection as 900, before the group channel
        // opens.
        ConnectionManager.connect(RuntimeEnvironment.getApplication(), "501", "Riya", "", (user, e) -> result[0] = e);
        await(() -> !"pending".equals(result[0]));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OpenChannelActivity.class)
                .putExtra("groupChannelUrl", "grp_ielts").putExtra("from", "group");
        OpenChannelActivity activity = Robolectric.buildActivity(OpenChannelActivity.class, in).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = activity.findViewById(R.id.recycler_group_chat)) != null && list[0].getAdapter() != null);
        // The list is expected to start empty, so there is no item count to wait on. Instead, a
        // fixed 300 ms pause lets the channel's initial load settle before the send, so the later
        // count of 1 is not raced by that load.
        long loaded = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > loaded);
        ((EditText) activity.findViewById(R.id.edittext_group_chat_message)).setText("Band 7 for most programmes");
        activity.findViewById(R.id.button_group_chat_send).performClick();
        await(() -> list[0].getAdapter().getItemCount() == 1);
        // When opened with from "group", the activity must host OpenChatFragment in
        // container_open_channel.
        assertEquals(OpenChatFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.container_open_channel).getClass());
    }

    /** Menu, Leave group, confirm: the portal gets the leave for the channel and Sendbird drops the member. */
    @Test
    public void leaveGroupChannel() throws Exception {
        result[0] = "pending";
        ConnectionManager.connect(RuntimeEnvironment.getApplication(), "501", "Riya", "", (user, e) -> result[0] = e);
        await(() -> !"pending".equals(result[0]));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OpenChannelActivity.class)
                .putExtra("groupChannelUrl", "grp_ielts").putExtra("from", "group");
        OpenChannelActivity activity = Robolectric.buildActivity(OpenChannelActivity.class, in).setup().get();
        activity.findViewById(R.id.menu).performClick();
        // The menu is a popup window, so its row is reached through the shadow's latest popup. In
        // the confirmation dialog, btn_negative is the button that goes ahead with leaving.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_leave_group).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        await(activity::isFinishing);
        // Leaving goes through the joinGroup endpoint, with unjoin set to "1" and the channel url
        // sent as sendbird_id.
        PortalServer.Request sent = server.requests("mobapi/Groups/joinGroup").get(0);
        assertEquals("grp_ielts", sent.field("sendbird_id"));
        assertEquals("1", sent.field("unjoin"));
        result[0] = "pending";
        GroupChannel.getChannel("grp_ielts", (channel, e) -> result[0] = channel);
        await(() -> result[0] instanceof GroupChannel);
        // A member count of 0 afterwards shows that the leaving user was removed from the channel
        // data, leaving no members.
        assertEquals(0, ((GroupChannel) result[0]).getMemberCount());
    }

    /** An admin chat: another member's photo that replies to a message names the replied message's author. */
    @Test
    public void photoReplyNamesTheRepliedAuthor() throws Exception {
        File data = File.createTempFile("sendbird", ".json");
        // Builds a one-message channel c1: a FILE image from 501 that replies to message 1. The
        // parent author's name appears only in the sender_username meta array, and the screen must
        // show that name in the parent nickname view.
        java.nio.file.Files.write(data.toPath(), ("{\"users\":[{\"user_id\":\"900\",\"nickname\":\"Meera\"},{\"user_id\":\"501\",\"nickname\":\"Riya\"}],"
                + "\"channels\":[{\"channel_url\":\"c1\",\"members\":[{\"user_id\":\"900\"}],\"messages\":[{\"type\":\"FILE\",\"message_id\":2,\"sender\":\"501\","
                + "\"file_type\":\"image/png\",\"parent_message_id\":1,\"parent_message_text\":\"Which intake?\",\"meta_arrays\":{\"sender_username\":[\"Meera\"]}}]}]}").getBytes());
        System.setProperty("converge.sendbird.data", data.getAbsolutePath());
        result[0] = "pending";
        // Repointing the property and connecting again as 900 makes this test's file the channel
        // data in use.
        SendBird.connect("900", (user, e) -> result[0] = e);
        await(() -> !"pending".equals(result[0]));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OpenChannelActivity.class)
                .putExtra("groupChannelUrl", "c1").putExtra("from", "adminChat");
        OpenChannelActivity activity = Robolectric.buildActivity(OpenChannelActivity.class, in).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // getChildCount counts rows that are actually laid out rather than adapter items, so this
        // waits until the single message row is bound.
        await(() -> (list[0] = activity.findViewById(R.id.recycler_group_chat)) != null && list[0].getChildCount() == 1);
        assertEquals("Meera", ((TextView) list[0].getChildAt(0).findViewById(R.id.text_group_chat_nicknameparent)).getText().toString());
    }

    /** Opens a group channel as from a group list, with its menu shown. */
    private OpenChannelActivity openMenu(Intent in) {
        // setClass overrides whatever component the passed intent had, and from is always "group".
        // The menu click leaves a popup window for menuRow to read.
        OpenChannelActivity activity = Robolectric.buildActivity(OpenChannelActivity.class,
                in.setClass(RuntimeEnvironment.getApplication(), OpenChannelActivity.class).putExtra("from", "group")).setup().get();
        activity.findViewById(R.id.menu).performClick();
        return activity;
    }

    private static View menuRow(int id) {
        // Reads only the most recently shown popup, so it must be called after openMenu's menu
        // click.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Menu, Pin group, then again: the group is pinned, then unpinned. */
    @Test
    public void pinRowTogglesThePin() throws Exception {
        openMenu(new Intent().putExtra("groupChannelUrl", "moduleid_126_userid_501"));
        // The first click pins and the second unpins. Each await reads the pin state that Constant
        // stores for that channel url.
        for (String expected : new String[]{"Pin", "UnPin"}) {
            menuRow(R.id.menu_pin_group).performClick();
            await(() -> expected.equals(Constant.getPinGroup("moduleid_126_userid_501", RuntimeEnvironment.getApplication())));
        }
    }

    /** Menu, About group: the count of the group's operators. */
    @Test
    public void aboutGroupCountsTheOperators() throws Exception {
        openMenu(new Intent().putExtra("groupChannelUrl", "moduleid_126_userid_501"));
        menuRow(R.id.menu_about_group).performClick();
        Dialog about = dialogWith(R.id.txtCommentCount);
        // txtMembersCount is awaited at "2" because the counts can fill in after the dialog
        // appears. txtCommentCount holds the operator count, expected to be 1.
        await(() -> "2".contentEquals(((TextView) about.findViewById(R.id.txtMembersCount)).getText()));
        assertEquals("1", ((TextView) about.findViewById(R.id.txtCommentCount)).getText().toString());
    }

    /** Menu, Mute after the chat connection was lost: the chat's error shows. */
    @Test
    public void muteRowWithoutConnectionShowsTheError() throws Exception {
        openMenu(new Intent().putExtra("groupChannelUrl", "moduleid_126_userid_501"));
        // This is set after openMenu, so the screen has already loaded with the connected data
        // before the mute row is tapped.
        System.setProperty("converge.sendbird.data", ""); // a fresh chat service, not connected
        menuRow(R.id.menu_mute_notification).performClick();
        // startsWith allows more text after the fixed prefix. String.valueOf turns an absent toast
        // into "null" instead of throwing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Connection must be made"));
    }

    /** A group chat opened from a notification: back closes the open search bar, not the screen. */
    @Test
    public void backFromNotificationClosesTheSearchFirst() {
        // The notification extra marks the screen as opened from a notification, which is the case
        // whose back handling is under test.
        OpenChannelActivity activity = openMenu(new Intent().putExtra("groupChannelUrl", "moduleid_126_userid_501").putExtra("notification", "group"));
        activity.findViewById(R.id.search).performClick();
        activity.onBackPressed();
        // With the search bar open, back must only close the bar, so the activity must not be
        // finishing.
        assertFalse(activity.isFinishing());
    }
}
