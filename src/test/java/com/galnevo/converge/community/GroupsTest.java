/*
 * Robolectric tests of the group screens, run against the portal copy and a local SendBird data
 * file. setUp starts the portal from its resource folder, logs in as user 501 and connects
 * SendBird as that same user before any screen is built. The tests then open group screens or host
 * group fragments, click through lists and dialogs, and check three things: the requests recorded
 * by the portal copy, the text on screen, and the rows left in Realm. Several tests wait on one
 * request or one line of text before reading anything else, so these waits set the order of each
 * test.
 */
package com.galnevo.converge.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.Fourm.GroupActivity;
import com.galnevo.converge.activity.Group.GroupCategoryWiseSearchActivity;
import com.galnevo.converge.activity.Group.GroupChatBoxSearchActivity;
import com.galnevo.converge.dataset.Group.GroupChatData;
import com.galnevo.converge.activity.Group.GroupChatBoxGroupSubCategoriesActivity;
import com.galnevo.converge.fragment.Group.GroupActivityFragment;
import com.galnevo.converge.fragment.Group.GroupMyGroupFragment;
import com.galnevo.converge.util.Realm.RealmOperation;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.sendbird.android.SendBird;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupsTest extends PortalCopyTest {

    @Before
    public void setUp() throws Exception {
        startPortal("src/test/resources/portal/communityappointments");
        login("6", "501");
        // The SendBird data file is chosen through this property; the no-message test later points
        // it at its own file and connects again.
        System.setProperty("converge.sendbird.data", "src/test/resources/portal/communityappointments/sendbird.json");
        SendBird.init("YOUR_SENDBIRD_APP_ID", RuntimeEnvironment.getApplication());
        // A one-element array lets the callback lambda set a flag that the test can then read.
        boolean[] connected = new boolean[1];
        // The flag turns true only when the connect callback reports no error, so a failed connect
        // makes the following wait run without end.
        SendBird.connect("501", (user, e) -> connected[0] = e == null);
        await(() -> connected[0]);
    }

    /** Groups > explore: latest and popular groups; joining one joins its chat and opens it. */
    @Test
    public void exploreJoinsALatestGroup() throws Exception {
        // setup() takes the activity through create, start and resume, so the lists begin loading
        // right away.
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        await(() -> screen(activity.getWindow().getDecorView()).contains("IELTS prep"));
        // This check runs without a wait of its own, so the popular list must already be shown by
        // the time the latest list shows "IELTS prep".
        assertTrue(screen(activity.getWindow().getDecorView()).contains("Popular in Germany"));
        RecyclerView latest = activity.findViewById(R.id.rv_latest_grp);
        // Row 0 of the latest list is the IELTS prep group, whose join button is clicked.
        View join = latest.getChildAt(0).findViewById(R.id.txt_join_button);
        join.performClick();
        await(() -> !server.requests("mobapi/Groups/joinGroup").isEmpty());
        assertEquals("grp_ielts", server.requests("mobapi/Groups/joinGroup").get(0).field("sendbird_id"));
        // For this join the request carries unjoin as "0", next to the group's SendBird id.
        assertEquals("0", server.requests("mobapi/Groups/joinGroup").get(0).field("unjoin"));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenChannelActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is opened on the same SendBird id that the join request sent.
        assertEquals("grp_ielts", chat.getStringExtra("groupChannelUrl"));
    }

    /** Groups > explore: a join whose chat answer comes after the screen was left still reaches the portal. */
    @Test
    public void joinCompletesAfterTheScreenIsLeft() throws Exception {
        // The controller is kept so the test can drive the activity's lifecycle after the click.
        ActivityController<GroupActivity> c = Robolectric.buildActivity(GroupActivity.class).setup();
        await(() -> screen(c.get().getWindow().getDecorView()).contains("IELTS prep"));
        ((RecyclerView) c.get().findViewById(R.id.rv_latest_grp)).getChildAt(0).findViewById(R.id.txt_join_button).performClick();
        // The activity is destroyed before the join request has been seen, so the request has to
        // outlive the screen.
        c.pause().stop().destroy();
        await(() -> !server.requests("mobapi/Groups/joinGroup").isEmpty());
        assertEquals("grp_ielts", server.requests("mobapi/Groups/joinGroup").get(0).field("sendbird_id"));
    }

    /** Explore > a category: its open sub-categories, kept by Realm. */
    @Test
    public void subCategoriesOfACategory() throws Exception {
        // login is called again with the same ids as in setUp, and the fragment this returns is
        // not kept.
        GroupActivityFragment.newInstance(1, login("6", "501"), "", "");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GroupChatBoxGroupSubCategoriesActivity.class)
                .putExtra("id", "9").putExtra("modulename", "Countries");
        GroupChatBoxGroupSubCategoriesActivity activity = Robolectric.buildActivity(GroupChatBoxGroupSubCategoriesActivity.class, in).setup().get();
        await(() -> screen(activity.getWindow().getDecorView()).contains("Canada"));
        // The sub-category list includes "Canada" but must contain no "Closed" entry.
        assertFalse(screen(activity.getWindow().getDecorView()).contains("Closed"));
    }

    /** Explore > groups of a category: the category's groups with their joined state. */
    @Test
    public void groupsOfACategory() throws Exception {
        GroupActivityFragment.newInstance(1, login("6", "501"), "", "");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GroupCategoryWiseSearchActivity.class)
                .putExtra("id", "9").putExtra("modulename", "Canada");
        GroupCategoryWiseSearchActivity activity = Robolectric.buildActivity(GroupCategoryWiseSearchActivity.class, in).setup().get();
        await(() -> screen(activity.getWindow().getDecorView()).contains("Study in Canada"));
        // The first loadGroups request has to carry the category id that came in on the intent.
        assertEquals("9", server.requests("mobapi/Groups/loadGroups").get(0).field("category_id"));
        // the extra last row offers "Suggest a group"
        View suggest = ((RecyclerView) activity.findViewById(R.id.rv_search_categories)).getChildAt(1).findViewById(R.id.txt_suggest_group);
        // The row has to be both visible and laid out with a non-zero height, not just present.
        assertTrue(suggest.isShown() && suggest.getHeight() > 0);
    }

    /** Groups of a category > suggest a group: the picked image is named on the form and sent with the feedback. */
    @Test
    public void suggestionSendsThePickedImage() throws Exception {
        // The feedback call is given a success answer, so the form's submit gets a reply.
        serve("mobapi/Groups/sendUserFeedback.json", "{\"status\":\"true\",\"message\":\"Thank you\"}");
        GroupActivityFragment.newInstance(1, login("6", "501"), "", "");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GroupCategoryWiseSearchActivity.class)
                .putExtra("id", "9").putExtra("modulename", "Canada");
        GroupCategoryWiseSearchActivity activity = Robolectric.buildActivity(GroupCategoryWiseSearchActivity.class, in).setup().get();
        await(() -> screen(activity.getWindow().getDecorView()).contains("Study in Canada"));
        ((RecyclerView) activity.findViewById(R.id.rv_search_categories)).getChildAt(1).findViewById(R.id.txt_suggest_group).performClick();
        // The suggestion form is found as the dialog that contains the attachment view.
        Dialog form = dialogWith(R.id.ll_attachment);
        form.findViewById(R.id.ll_attachment).performClick();
        File picked = new File(Files.createTempDirectory("picked").toFile(), "campus.png");
        // Only the file's name and its content as a file matter here, so four bytes are enough.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picker is answered with RESULT_OK and a file URI, in the same way a real picker
        // would return a choice.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The form shows only the file name, not the temp folder path.
        assertEquals("campus.png", ((TextView) form.findViewById(R.id.txt_attachment)).getText().toString());
        ((EditText) form.findViewById(R.id.feedback_comments)).setText("A group for Toronto");
        form.findViewById(R.id.txt_feedback_submit).performClick();
        awaitCall("mobapi/Groups/sendUserFeedback");
        // The form tells the portal that it attaches an image, and the picked file goes in the
        // "file" part.
        assertEquals("image", last("mobapi/Groups/sendUserFeedback").field("f_attachment"));
        assertTrue(last("mobapi/Groups/sendUserFeedback").files.containsKey("file"));
    }

    /** Module groups tab: my joined groups; mute, then unmute, is sent and kept. */
    @Test
    public void myGroupsMuteAndUnmute() throws Exception {
        // The groups-tab fragment is hosted in an activity so its list can lay out.
        AppCompatActivity activity = host(GroupMyGroupFragment.newInstance(1, "Groups", "4"));
        await(() -> screen(activity.getWindow().getDecorView()).contains("Study in Canada"));
        // Two passes with one click each: the first must send is_mute "1" and the second "0", so
        // the button toggles.
        for (String expected : new String[]{"1", "0"}) {
            // The count taken before the click is the index of the request that this pass sends.
            int sent = server.requests("mobapi/Groups/muteGroup").size();
            // The list is looked up again on each pass, so rows bound after the first click are
            // read.
            RecyclerView list = activity.findViewById(R.id.rv_group);
            screen(activity.getWindow().getDecorView());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The row is chosen by its group name, not by its position in the list.
                if ("Study in Canada".contentEquals(((TextView) row.findViewById(R.id.txt_grp_name)).getText())) {
                    row.findViewById(R.id.mute).performClick();
                }
            }
            await(() -> server.requests("mobapi/Groups/muteGroup").size() > sent);
            assertEquals(expected, server.requests("mobapi/Groups/muteGroup").get(sent).field("is_mute"));
            // The mute state kept in Realm for group 81 must come to match the value just sent.
            await(() -> expected.equals(new RealmOperation().fetchSingleGroupData("81").getMuted()));
        }
    }

    /** Module groups tab: a joined group whose chat has no message yet is listed, with no error alert. */
    @Test
    public void myGroupsListAGroupWithNoMessageYet() throws Exception {
        File data = File.createTempFile("sendbird", ".json");
        // One public channel, grp_ca, named "Study in Canada", with user 501 as a member and no
        // messages at all.
        Files.write(data.toPath(), ("{\"users\":[{\"user_id\":\"501\",\"nickname\":\"Asha\"}],\"channels\":[{\"channel_url\":\"grp_ca\","
                + "\"name\":\"Study in Canada\",\"is_public\":true,\"members\":[{\"user_id\":\"501\",\"joined_at\":1}]}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("converge.sendbird.data", data.getPath());
        boolean[] connected = new boolean[1];
        // The connect is repeated so SendBird is read from this file instead of the one set in
        // setUp.
        SendBird.connect("501", (user, e) -> connected[0] = e == null);
        await(() -> connected[0]);
        // Counting the loadGroups requests first lets the wait below pick out the request that
        // this fragment makes.
        int sent = server.requests("mobapi/Groups/loadGroups").size();
        AppCompatActivity activity = host(GroupMyGroupFragment.newInstance(1, "Groups", "4"));
        await(() -> server.requests("mobapi/Groups/loadGroups").size() > sent);
        awaitCall("mobapi/Groups/loadGroups");
        assertTrue(screen(activity.getWindow().getDecorView()).contains("Study in Canada"));
        // No dialog of any kind may have been shown while the list loaded.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Module groups tab: leaving a group asks its question above Yes and No. */
    @Test
    public void leavingAGroupAsksFirst() throws Exception {
        AppCompatActivity activity = host(GroupMyGroupFragment.newInstance(1, "Groups", "4"));
        await(() -> screen(activity.getWindow().getDecorView()).contains("Study in Canada"));
        ((RecyclerView) activity.findViewById(R.id.rv_group)).getChildAt(0).findViewById(R.id.leave_group).performClick();
        // The dialog is found by its No button, and its text is read in screen order.
        String text = screen(dialogWith(R.id.btn_negative).getWindow().getDecorView());
        // Title, message, Yes and No must come in this order, one per line.
        assertTrue(text, text.contains("Leave Group\nAre you sure you want to leave this group?\nYes\nNo"));
    }

    /** A group's chat search: stored questions of that group matching the words typed. */
    @Test
    public void chatSearchFindsStoredQuestions() throws Exception {
        List<GroupChatData> chats = new ArrayList<>();
        // Two questions belong to group 81 and one to group 72, so a search for "fees" matches one
        // question for each reason it could go wrong: wrong words or wrong group.
        String[][] rows = {{"c1", "81", "What are the fees?"}, {"c2", "81", "Best intake?"}, {"c3", "72", "Fees in Germany?"}};
        for (String[] row : rows) {
            GroupChatData chat = new GroupChatData();
            chat.setChatMachineId(row[0]);
            chat.setGroupId(row[1]);
            chat.setGrChat(row[2]);
            chat.setChatType("0");
            chat.setStatus("0");
            chat.setSenderName("Asha");
            chats.add(chat);
        }
        // the group chat screen it is opened from has set the app's Realm helper
        BaseActivityNew.realmOperation = new RealmOperation();
        // The three chats are stored through the shared helper before the search screen opens.
        BaseActivityNew.realmOperation.insertAllGroupChatData(chats, "api");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GroupChatBoxSearchActivity.class).putExtra("groupId", "81");
        GroupChatBoxSearchActivity activity = Robolectric.buildActivity(GroupChatBoxSearchActivity.class, in).setup().get();
        ((EditText) activity.findViewById(R.id.edt_search)).setText("fees");
        String text = screen(activity.getWindow().getDecorView());
        assertTrue(text, text.contains("Question: What are the fees?"));
        // "Best intake?" fails on its words and "Fees in Germany?" fails on its group (72), so
        // both must be absent.
        assertFalse(text, text.contains("Best intake") || text.contains("Germany"));
    }
}
