/*
 * Checks that tapping the sender's name on a counsellor message in a module chat leads to that
 * counsellor's profile. The test opens CustomActivity for module "3" and finds the chat list
 * inside CareerChatWithCounsellorFragment. It taps the name on the one message and reads the
 * intent the tap started. It then builds AdminProfileActivity from that same intent and checks the
 * profile text shown for user "900".
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AdminProfileActivity;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.fragment.CareerChatWithCounsellorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application replaces the app's own Application class, so the tests run without its
 * startup code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CounsellorProfileTest extends PortalTest {

    @Before
    public void setUp() throws Exception {
        // startPortal runs before login, and each test begins from both.
        startPortal();
        login("6", "501");
    }

    /** The counsellor's name on a chat message opens the counsellor's profile. */
    @Test
    public void senderNameOpensTheCounsellorsProfile() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", "3").putExtra("modulename", "Career Counselling");
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before the list is polled.
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        // A one-element array lets the lambda below store the list it finds, since lambdas may
        // only capture effectively final locals.
        RecyclerView[] chat = new RecyclerView[1];
        // && short-circuits, so getAdapter is only read once chatList has returned a list.
        await(() -> (chat[0] = chatList(activity)) != null && chat[0].getAdapter().getItemCount() == 1);
        // getChildAt only returns rows the RecyclerView has already laid out, so the list goes
        // through laidOut first.
        laidOut(chat[0]).getChildAt(0).findViewById(R.id.textname).performClick();
        // The next started intent is recorded rather than launched, so the profile has to be built
        // by hand below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("900", next.getStringExtra("userId"));

        // Building from the captured intent hands the profile the same "userId" extra of "900".
        AdminProfileActivity profile = Robolectric.buildActivity(AdminProfileActivity.class, next).setup().get();
        TextView designation = profile.findViewById(R.id.txt_current_pursuing);
        // The designation is waited for before the name is read.
        await(() -> "Senior Counsellor".contentEquals(designation.getText()));
        assertEquals("Meera", ((TextView) profile.findViewById(R.id.txt_student_name)).getText().toString());
    }

    /**
     * chatList returns null until the fragment's view exists, so the caller's condition is simply
     * false and can be retried.
     */
    private static RecyclerView chatList(CustomActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CareerChatWithCounsellorFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_chat);
            }
        }
        return null;
    }
}
