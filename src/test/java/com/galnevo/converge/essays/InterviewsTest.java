/*
 * Robolectric tests for the Interviews module (moduleid "14") of CustomActivity. Each test runs
 * against a PortalServer loaded from the universityessays resource folder and signed in with "6"
 * and "1011". Every test opens the screen and waits for fixture text to appear, because rows fill
 * in only after the portal answers. It then taps list rows and dialogs, reaching dialogs through
 * ShadowDialog, and checks the fields of the requests the server recorded under each mobapi path.
 * The open, row and texts helpers are shared from EssaysVisaTest, and current reads whatever
 * fragment sits in the mainframe container. The assertions depend on fixture values such as
 * interview ids 61 and 63 and the universities Tech Univ, Lake College and River Institute.
 */
package com.galnevo.converge.essays;

import static com.galnevo.converge.essays.EssaysVisaTest.open;
import static com.galnevo.converge.essays.EssaysVisaTest.row;
import static com.galnevo.converge.essays.EssaysVisaTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.fragment.InterviewAddFragment;
import com.galnevo.converge.stubs.PortalServer;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** University interviews tab (module 14): the list, deleting, and adding one through the university list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterviewsTest extends PortalCopyTest {

    /**
     * Runs before every test. The portal is started on the universityessays resources before
     * login, so the session and every later screen load read that data.
     */
    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/universityessays");
        login("6", "1011");
    }

    /**
     * Checks that the list shows all interviews, then deletes the first one. Confirming the delete
     * must send deleteInterviews carrying that row's id, which is 61 in the fixture.
     */
    @Test
    public void listsAndDeletesInterviews() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "14", "modulename", "Interviews");
        // Lake College is awaited rather than Tech Univ, so that all the rows are bound before the
        // whole window's text is read.
        await(() -> texts(a.getWindow().getDecorView()).contains("Lake College"));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.contains("Tech Univ") && shown.contains("Video call") && shown.contains("Asked about my thesis"));
        // The delete icon on row 0 only opens a confirmation dialog; nothing is sent until its
        // positive button is clicked on the next line.
        row(a.findViewById(R.id.rv_interviews), 0).findViewById(R.id.img_adapter_sa_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The request goes out after the click returns, so the test waits for it before reading
        // get(0).
        await(() -> !server.requests("mobapi/Interviews/deleteInterviews").isEmpty());
        assertEquals("61", server.requests("mobapi/Interviews/deleteInterviews").get(0).field("interviewid"));
    }

    /**
     * Walks the whole add path. Add opens a dialog, a university is picked, one course's
     * department is ticked, and the search fills mainframe with matching universities. A
     * department chosen there leads to InterviewAddFragment, whose form first refuses a missing
     * date and time and then sends the interview.
     */
    @Test
    public void addsAnInterviewForAChosenDepartment() throws Exception {
        FragmentActivity a = (FragmentActivity) open(CustomActivity.class, "moduleid", "14", "modulename", "Interviews");
        await(() -> texts(a.getWindow().getDecorView()).contains("Tech Univ"));
        // Opens the add dialog. It is held in add because later taps open other dialogs that
        // replace what getLatestDialog returns.
        a.findViewById(R.id.fab_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.et_uname).performClick();
        // Tapping the university name field opens a second dialog on top, so the latest dialog is
        // now the university picker.
        Dialog universities = ShadowDialog.getLatestDialog();
        row(universities.findViewById(R.id.rv_venues), 0).findViewById(R.id.rl_row).performClick();
        // The course list is read from add, not the latest dialog, because the picker dialog is
        // still the most recent one.
        RecyclerView courses = add.findViewById(R.id.list_view);
        View course = row(courses, 0);
        // The department list inside a course row is only usable after the row is expanded.
        course.findViewById(R.id.iv_expand).performClick();
        RecyclerView specs = course.findViewById(R.id.rv_department);
        ((CheckBox) row(specs, 0).findViewById(R.id.cb_child)).setChecked(true);
        add.findViewById(R.id.btn_search_univ).performClick();

        // The search replaces the fragment in mainframe; Engineering appearing there shows that
        // the result list has loaded.
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Engineering"));
        RecyclerView universitiesFound = a.findViewById(R.id.rv_university);
        // Row 1 of the results is Tech Univ in the fixture, which the universityname assertion
        // below confirms.
        View tech = row(universitiesFound, 1);
        tech.findViewById(R.id.ll_main).performClick();
        // After ll_main expands the university, the first department row is chosen through its
        // rl_counsellor view.
        row(tech.findViewById(R.id.rv_department), 0).findViewById(R.id.rl_counsellor).performClick();
        a.findViewById(R.id.btn_add).performClick();

        // btn_add moves to InterviewAddFragment only after the fragment transaction runs, hence
        // the wait.
        await(() -> current(a) instanceof InterviewAddFragment);
        View form = current(a).getView();
        // The count is taken before submitting so that the later wait sees a new
        // addupdateInterviews request rather than any earlier one.
        int sent = server.requests("mobapi/Interviews/addupdateInterviews").size();
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting with no date and time shows this alert message.
        assertEquals("Please select date and time", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((TextView) form.findViewById(R.id.txt_date)).setText("2026-12-21");
        ((TextView) form.findViewById(R.id.txt_time)).setText("11:00 AM");
        ((TextView) form.findViewById(R.id.txt_type)).setText("In person");
        // The date, time and type were set straight on the TextViews, without their pickers,
        // before this second submit.
        form.findViewById(R.id.btn_submit).performClick();
        await(() -> server.requests("mobapi/Interviews/addupdateInterviews").size() > sent);
        PortalServer.Request r = last("mobapi/Interviews/addupdateInterviews");
        assertEquals("Tech Univ", r.field("interviews_universityname"));
        assertEquals("Engineering", r.field("interviews_department"));
        assertEquals("Robotics", r.field("interviews_specialization"));
        // The date and time fields are sent joined by one space: "2026-12-21" and "11:00 AM"
        // become "2026-12-21 11:00 AM".
        assertEquals("2026-12-21 11:00 AM", r.field("interviews_date"));
        // The university picked from row 0 of the picker reached the search request as the first
        // university filter, id 301 in the fixture.
        assertEquals("301", server.requests("mobapi/Universityselection/filteringUniversityList").get(0).field("filter[university][0]"));
    }

    /** A department tapped a second time is no longer chosen: Add asks for a choice instead of going on with it. */
    @Test
    public void addsNoDepartmentThatWasUnchosen() throws Exception {
        // Cast to CustomActivity so that addIntervieShortlistedFragment can be called directly
        // with "12" and an empty map, skipping the add dialog and the search.
        CustomActivity a = (CustomActivity) open(CustomActivity.class, "moduleid", "14", "modulename", "Interviews");
        await(() -> texts(a.getWindow().getDecorView()).contains("Tech Univ"));
        a.addIntervieShortlistedFragment("12", new HashMap<>());
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Engineering"));
        View tech = row(a.findViewById(R.id.rv_university), 1);
        tech.findViewById(R.id.ll_main).performClick();
        View department = row(tech.findViewById(R.id.rv_department), 0).findViewById(R.id.rl_counsellor);
        // Two taps on the same department: the first chooses it and the second unchooses it,
        // leaving nothing chosen.
        department.performClick();
        department.performClick();
        a.findViewById(R.id.btn_add).performClick();
        // Without a chosen department, Add must stop at an alert instead of opening the form.
        assertTrue("Add went on without a department", ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Please select course and specialization", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Editing an interview: a new date and time slot are sent again for that interview. */
    @Test
    public void movesAnInterview() throws Exception {
        // The date-and-time area of the first interview opens a reschedule dialog for interview
        // 61.
        Activity a = open(CustomActivity.class, "moduleid", "14", "modulename", "Interviews");
        await(() -> texts(a.getWindow().getDecorView()).contains("Tech Univ"));
        row(a.findViewById(R.id.rv_interviews), 0).findViewById(R.id.ll_date_time).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.txt_date)).setText("2026-12-22");
        // Slot index 2 is the "03:00 PM" slot in the fixture, as the interviews_date assertion
        // below shows.
        row(d.findViewById(R.id.rv_slots), 2).findViewById(R.id.rl_book_seat_row).performClick();
        // The count is taken before submitting so that only the request made by this submit is
        // awaited.
        int sent = server.requests("mobapi/Interviews/addupdateInterviews").size();
        d.findViewById(R.id.btn_submit).performClick();
        await(() -> server.requests("mobapi/Interviews/addupdateInterviews").size() > sent);
        PortalServer.Request r = last("mobapi/Interviews/addupdateInterviews");
        // The resend carries the existing interview's id, so the portal updates interview 61
        // rather than adding a new one.
        assertEquals("61", r.field("id"));
        assertEquals("2026-12-22 03:00 PM", r.field("interviews_date"));
    }

    /** Experience feedback on a past interview: refused when empty, then sent for that interview. */
    @Test
    public void writesTheExperienceOfAPastInterview() throws Exception {
        // River Institute is awaited because it is in row 2, the past interview, which is the last
        // row this test reads.
        Activity a = open(CustomActivity.class, "moduleid", "14", "modulename", "Interviews");
        await(() -> texts(a.getWindow().getDecorView()).contains("River Institute"));
        View past = row(a.findViewById(R.id.rv_interviews), 2);
        // Only a past interview offers the feedback button, so the test checks that it is visible
        // before clicking it.
        assertEquals(View.VISIBLE, past.findViewById(R.id.btn_feedback_exp).getVisibility());
        past.findViewById(R.id.btn_feedback_exp).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Submitting empty feedback shows a toast, and the check on updateInterviewExp after the
        // second submit only waits for the first request.
        d.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please add your Interview experience", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_feedback)).setText("A panel of three");
        d.findViewById(R.id.btn_submit).performClick();
        await(() -> !server.requests("mobapi/Interviews/updateInterviewExp").isEmpty());
        assertEquals("A panel of three", last("mobapi/Interviews/updateInterviewExp").field("interviews_experience"));
        // The feedback is sent with the id of row 2's interview, 63 in the fixture.
        assertEquals("63", last("mobapi/Interviews/updateInterviewExp").field("id"));
    }

    /**
     * Returns the fragment now in R.id.mainframe, or null if that container holds none. Tests use
     * it to wait for a fragment change and to reach the form's views.
     */
    static Fragment current(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.mainframe);
    }
}
