/*
 * Tests the student side of a module chat in CustomActivity for module "3": sending a reply,
 * skipping a blank one, showing a refusal, opening a message's files, and keeping the message box
 * on screen. Each test logs in as a given student and opens the chat. It then finds
 * CareerChatWithCounsellorFragment through chatFragment and waits on the row count of its rv_chat
 * list. That count is 1 for students 501 and 502 and 3 for 503. Checks then read either the
 * requests recorded by server or the fragment's views.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.MultipleAttachmentsActivity;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.fragment.CareerChatWithCounsellorFragment;
import com.galnevo.converge.stubs.PortalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The plain Application is used instead of the app's own class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleChatTest extends PortalTest {

    @Before
    public void setUp() throws Exception {
        startPortal();
        // Tests that need another student log in again after this, and their later login is the
        // one the chat uses.
        login("6", "501");
    }

    /** A module's chat tab: the student reads the counsellor's message and sends an answer. */
    @Test
    public void studentReadsAndAnswersTheCounsellor() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", "3").putExtra("modulename", "Career Counselling");
        // setup() runs the activity up to resume, so the chat fragment can attach.
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        CareerChatWithCounsellorFragment[] chat = new CareerChatWithCounsellorFragment[1];
        // getView() is tested before list() because list() dereferences the view without a null
        // check.
        await(() -> (chat[0] = chatFragment(activity)) != null && chat[0].getView() != null
                && list(chat[0]).getAdapter().getItemCount() == 1);

        ((EditText) chat[0].getView().findViewById(R.id.et_chat_message)).setText("Canada and Germany");
        chat[0].getView().findViewById(R.id.iv_chat_send).performClick();
        // The count going from 1 to 2 shows the sent message was added to the list.
        await(() -> list(chat[0]).getAdapter().getItemCount() == 2);

        // The last recorded send is read, so any earlier send_chat_message requests do not affect
        // the check.
        List<PortalServer.Request> sent = server.requests("mobapi/Chatbox/send_chat_message");
        assertEquals("Canada and Germany", sent.get(sent.size() - 1).field("chat_message"));
        assertEquals("501", sent.get(sent.size() - 1).field("student_id"));
        // After an accepted send the input is emptied, unlike the refused case below, where the
        // text stays.
        assertEquals("", ((EditText) chat[0].getView().findViewById(R.id.et_chat_message)).getText().toString());
    }

    /** A blank message is not sent; a message the portal refuses stays typed and its reason is shown. */
    @Test
    public void blankIsNotSentAndARefusalIsShown() throws Exception {
        // This login replaces setUp's student 501 with 502, the student whose send the portal
        // refuses here.
        login("6", "502");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", "3").putExtra("modulename", "Career Counselling");
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        CareerChatWithCounsellorFragment[] chat = new CareerChatWithCounsellorFragment[1];
        await(() -> (chat[0] = chatFragment(activity)) != null && chat[0].getView() != null
                && list(chat[0]).getAdapter().getItemCount() == 1);
        EditText message = chat[0].getView().findViewById(R.id.et_chat_message);

        // Whitespace only: the count check further down shows this tap sends nothing.
        message.setText("   ");
        chat[0].getView().findViewById(R.id.iv_chat_send).performClick();
        message.setText("Is the Canada intake open?");
        chat[0].getView().findViewById(R.id.iv_chat_send).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Chat is closed for this module", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Requests are filtered to student 502, so sends from other tests' students are not
        // counted. A count of exactly 1 means only the second, non-blank text reached the portal.
        assertEquals(1, server.requests("mobapi/Chatbox/send_chat_message").stream().filter(r -> "502".equals(r.field("student_id"))).count());
        // The refused message is not added, so the list still holds only the counsellor's message.
        assertEquals(1, list(chat[0]).getAdapter().getItemCount());
        assertEquals("Is the Canada intake open?", message.getText().toString());
    }

    /** A message with two files shows the files strip; a tap opens all of its files. */
    @Test
    public void aMessageWithFilesOpensItsAttachments() throws Exception {
        // openChat returns only once three rows exist, so child 1 below is the second message.
        CustomActivity activity = openChat("503");
        // laidOut comes before getChildAt, which only sees rows already laid out.
        RecyclerView list = laidOut(list(chatFragment(activity)));
        View strip = list.getChildAt(1).findViewById(R.id.ll_multiple_file);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // For this two-file message the strip's count reads "+1".
        assertEquals("+1", ((TextView) strip.findViewById(R.id.text_file_count_multiple)).getText().toString());
        strip.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultipleAttachmentsActivity.class.getName(), next.getComponent().getClassName());
        // Both files are passed on, not just the one the strip counts.
        assertEquals(2, next.getParcelableArrayListExtra("files").size());
    }

    /** With several messages the list takes the space left and the message box stays on a 1080x1920 screen. */
    @Test
    public void theMessageBoxStaysOnScreen() throws Exception {
        CustomActivity activity = openChat("503");
        // The whole window goes through screen first, because heights and window positions mean
        // nothing before layout.
        screen(activity.getWindow().getDecorView());
        assertEquals(0, activity.findViewById(R.id.mainframe).getHeight());
        View box = chatFragment(activity).getView().findViewById(R.id.et_chat_message);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        // The failure message carries the top and height, and the bottom edge must be within the
        // 1920-pixel screen.
        assertTrue(at[1] + " " + box.getHeight(), box.getHeight() > 0 && at[1] + box.getHeight() <= 1920);
    }

    /**
     * Logs in again over setUp's session, then waits for exactly three messages, which the callers
     * rely on when they index rows.
     */
    private CustomActivity openChat(String studentId) throws Exception {
        login("6", studentId);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", "3").putExtra("modulename", "Career Counselling");
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        await(() -> chatFragment(activity) != null && chatFragment(activity).getView() != null
                && list(chatFragment(activity)).getAdapter().getItemCount() == 3);
        return activity;
    }

    /**
     * Returns the first matching fragment even if its view is not created yet, and null if none is
     * attached.
     */
    private static CareerChatWithCounsellorFragment chatFragment(CustomActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CareerChatWithCounsellorFragment) return (CareerChatWithCounsellorFragment) f;
        }
        return null;
    }

    /**
     * Throws NullPointerException if the fragment has no view yet.
     */
    private static RecyclerView list(CareerChatWithCounsellorFragment f) {
        return f.getView().findViewById(R.id.rv_chat);
    }
}
