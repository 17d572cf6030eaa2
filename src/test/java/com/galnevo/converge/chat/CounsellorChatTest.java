/*
 * Opens a module chat as a counsellor, sends a message, saves a template, and checks the portal
 * request each step makes. setUp logs in with user id "900" before every test, and that id comes
 * back as sender_id and user_id. The student id "501" comes from the intent extras. chatFragment
 * finds the chat fragment among the activity's fragments, since the test reaches it only through
 * the activity.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CounsellorChatTest extends PortalTest {

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("3", "900");
    }

    /** A counsellor in a student's module chat sends as admin, then keeps the next text as a template. */
    @Test
    public void counsellorSendsAsAdminAndSavesATemplate() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", "3").putExtra("modulename", "Career Counselling").putExtra("studentid", "501");
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        // A one-slot array lets the wait condition store the fragment it found, because a lambda
        // may only read effectively final locals.
        CareerChatWithCounsellorFragment[] chat = new CareerChatWithCounsellorFragment[1];
        // The chat is ready once the fragment exists, has a view, and its list shows one message.
        await(() -> (chat[0] = chatFragment(activity)) != null && chat[0].getView() != null
                && ((RecyclerView) chat[0].getView().findViewById(R.id.rv_chat)).getAdapter().getItemCount() == 1);
        EditText message = chat[0].getView().findViewById(R.id.et_chat_message);

        message.setText("Please upload your transcripts");
        chat[0].getView().findViewById(R.id.iv_chat_send).performClick();
        // Sending adds one row, taking the count from 1 to 2.
        await(() -> ((RecyclerView) chat[0].getView().findViewById(R.id.rv_chat)).getAdapter().getItemCount() == 2);
        List<PortalServer.Request> sent = server.requests("mobapi/Chatbox/sendAdminChatMessage");
        // The most recent sendAdminChatMessage request is read rather than the first.
        assertEquals("501", sent.get(sent.size() - 1).field("chatdata[0][student_id]"));
        assertEquals("900", sent.get(sent.size() - 1).field("chatdata[0][sender_id]"));

        message.setText("Your visa slot is open");
        chat[0].getView().findViewById(R.id.iv_chat_template).performClick();
        // Both the dialog and its template list must exist before the count is read, so the wait
        // checks for both.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_templates) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.rv_templates)).getAdapter().getItemCount());
        // Saving sends the text typed into the message field, "Your visa slot is open", not a
        // template from the list.
        dialog.findViewById(R.id.txt_save_template).performClick();
        await(() -> !server.requests("mobapi/Taskgrid/saveTemplate").isEmpty());
        PortalServer.Request saved = server.requests("mobapi/Taskgrid/saveTemplate").get(0);
        assertEquals("Your visa slot is open", saved.field("message"));
        assertEquals("900", saved.field("user_id"));
    }

    /**
     * Looks only at the activity's top-level fragments and returns the first chat fragment, or
     * null so the wait retries.
     */
    private static CareerChatWithCounsellorFragment chatFragment(CustomActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CareerChatWithCounsellorFragment) return (CareerChatWithCounsellorFragment) f;
        }
        return null;
    }
}
