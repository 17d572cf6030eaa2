/*
 * Covers a counsellor's 360 view of one student and the task grid that leads to it. Most tests
 * open DashboardActivity with a studentid extra and move the student ViewPager to a page index.
 * They find that page's fragment among the activity's fragments and their children, then wait
 * until the page's list has an adapter before checking counts and text. Two tests move the pager
 * away and back to check that a rebuilt page does not repeat rows. Others check the intents
 * started from a task row, a notification and an ongoing module, and the request that marks a task
 * important. The last test serves its own score answers for another student.
 */
package com.galnevo.converge.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.fragment.GroupFragment;
import com.galnevo.converge.fragment.TaskGridAppointmentActivityFragment;
import com.galnevo.converge.fragment.TaskGridStudentActivityFragment;
import com.galnevo.converge.fragment.TaskGridStudentArticleReadFragment;
import com.galnevo.converge.fragment.TaskGridStudentEventsFragment;
import com.galnevo.converge.fragment.TaskGridStudentProfileFragment;
import com.galnevo.converge.fragment.TaskGridStudentVideoWatchedFragment;
import com.galnevo.converge.fragment.TaskGridStudentPaymentFragment;
import com.galnevo.converge.fragment.TaskStudentInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Student360Test extends PortalTest {

    @Before
    public void setUp() throws Exception {
        startPortal();
        // Logs in with user 900, which the mark-important test expects back as user_id. The
        // student being viewed is passed separately as an intent extra.
        login("3", "900");
    }

    /** A counsellor opened for one student sees the student's overview: name, contact, place, courses. */
    @Test
    public void counsellorSeesTheStudentsOverview() throws Exception {
        // The studentid extra opens the dashboard for student 501 rather than for the logged-in
        // user.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("studentid", "501");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, in).setup().resume().get();
        View[] info = new View[1];
        // overview is looked up inside the wait because the info fragment may not exist yet. The
        // name check waits until the fetched data is bound, not just until the view exists.
        await(() -> (info[0] = overview(activity)) != null
                && "Riya Shah".contentEquals(((TextView) info[0].findViewById(R.id.txt_stud_name)).getText()));
        assertEquals("riya@student.example", ((TextView) info[0].findViewById(R.id.txt_stud_email)).getText().toString());
        assertEquals("Pune, India", ((TextView) info[0].findViewById(R.id.txt_stud_location)).getText().toString());
        assertEquals(View.VISIBLE, info[0].findViewById(R.id.ll_coursedetail).getVisibility());
    }

    /** The Task Grid tab lists each task with its student; a row opens that student's 360 view. */
    @Test
    public void counsellorOpensAStudentFromTheTaskGrid() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // tabs is a static field on DashboardActivity. Index 5 is the Task Grid tab.
        DashboardActivity.tabs.getTabAt(5).select();
        // Waits until the grid shows the student's name and the task title as consecutive lines.
        await(() -> screen(activity.getWindow().getDecorView()).contains("Riya Shah\nReview the SOP draft"));
        laidOut(activity.findViewById(R.id.rv_taskgrid)).getChildAt(0).performClick();
        // The row starts DashboardActivity again with studentid 501, the same entry the overview
        // test uses.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("studentid"));
    }

    /** A module notification about a student opens the module for that student, in the session too. */
    @Test
    public void aNotificationOpensTheModuleForItsStudent() {
        // The notification case passes the student as student_id, with an underscore. Setup itself
        // forwards to CustomActivity, and the forwarded intent names it studentid.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra("notification", "7").putExtra("student_id", "501");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, in).setup().get();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("studentid"));
        // The student id is also set on the static session, not only on the forwarded intent.
        assertEquals("501", DashboardActivity.session.getStudentId());
    }

    /** The payments page: the student's total, paid and balance amounts and the payment rows. */
    @Test
    public void counsellorSeesTheStudentsPayments() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("studentid", "501");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, in).setup().resume().get();
        ViewPager[] pager = new ViewPager[1];
        await(() -> (pager[0] = activity.findViewById(R.id.vp_student)) != null);
        // Page index 2 is the payments page.
        pager[0].setCurrentItem(2);
        View[] page = new View[1];
        // Waits on the total text, so the paid and balance checks run after the same data has been
        // bound.
        await(() -> (page[0] = view(activity, TaskGridStudentPaymentFragment.class)) != null
                && "₹ 50000".contentEquals(((TextView) page[0].findViewById(R.id.txt_total)).getText()));
        assertEquals("₹ 30000", ((TextView) page[0].findViewById(R.id.txt_paid)).getText().toString());
        assertEquals("₹ 20000", ((TextView) page[0].findViewById(R.id.txt_balance)).getText().toString());
        // The payment rows use the rv_videos id.
        assertEquals(1, ((RecyclerView) page[0].findViewById(R.id.rv_videos)).getAdapter().getItemCount());
    }

    /** The activity page: modules by status; an ongoing module opens for this student. */
    @Test
    public void counsellorOpensAnOngoingModuleOfTheStudent() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("studentid", "501");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, in).setup().resume().get();
        ViewPager[] pager = new ViewPager[1];
        await(() -> (pager[0] = activity.findViewById(R.id.vp_student)) != null);
        // Index 3 is the activity page, with separate lists for ongoing and completed modules.
        pager[0].setCurrentItem(3);
        View[] page = new View[1];
        await(() -> (page[0] = view(activity, TaskGridStudentActivityFragment.class)) != null
                && ((RecyclerView) page[0].findViewById(R.id.rv_ongoing)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) page[0].findViewById(R.id.rv_completed)).getAdapter().getItemCount());
        RecyclerView ongoing = laidOut(page[0].findViewById(R.id.rv_ongoing));
        assertEquals(1, ongoing.getAdapter().getItemCount());
        // Clicking the ongoing row's module name starts CustomActivity with module 3 and the
        // viewed student.
        ongoing.getChildAt(0).findViewById(R.id.txt_modulename).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("moduleid"));
        assertEquals("501", next.getStringExtra("studentid"));
    }

    /** The activity page, built again after the pager moved away and back, shows each module once. */
    @Test
    public void rebuiltActivityPageShowsEachModuleOnce() throws Exception {
        // Keeps the fragment found on page 3, so the same instance is checked after its view is
        // torn down and rebuilt.
        View first = page(3, TaskGridStudentActivityFragment.class, R.id.rv_ongoing);
        Fragment f = androidx.fragment.app.FragmentManager.findFragment(first);
        ViewPager pager = first.getRootView().findViewById(R.id.vp_student);
        // Jumps to page 7 without animation. The wait on getView() == null confirms the view was
        // destroyed before returning to page 3.
        pager.setCurrentItem(7, false);
        await(() -> f.getView() == null);
        pager.setCurrentItem(3, false);
        await(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rv_ongoing)).getAdapter() != null);
        // The rebuilt view must show one ongoing and one completed row, as the first build did,
        // not the earlier rows added again.
        assertEquals(1, ((RecyclerView) f.getView().findViewById(R.id.rv_ongoing)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) f.getView().findViewById(R.id.rv_completed)).getAdapter().getItemCount());
    }

    /** A counsellor in a student's module marks the task important from the student card. */
    @Test
    public void counsellorMarksTheTaskImportant() throws Exception {
        // Opens module 3 for student 501 on task 44, with priority 0 as the starting value. The
        // request then carries is_important 1.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", "3").putExtra("studentid", "501").putExtra("name", "Riya Shah")
                .putExtra("taskid", "44").putExtra("priority", "0");
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        // The student icon opens a card dialog, and its mark-important button sends the update.
        activity.findViewById(R.id.iv_student).performClick();
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.iv_markimportatnt).performClick();
        await(() -> !server.requests("mobapi/Taskgrid/updateTaskImportantance").isEmpty());
        // Index 0 is used because nothing earlier in this test calls the path.
        PortalServer.Request sent = server.requests("mobapi/Taskgrid/updateTaskImportantance").get(0);
        assertEquals("44", sent.field("task_id[0]"));
        assertEquals("1", sent.field("is_important"));
        assertEquals("900", sent.field("user_id"));
    }

    /** The profile page: the student's test scores, education and work rows from the profile calls. */
    @Test
    public void counsellorSeesTheStudentsProfile() throws Exception {
        // Index 1 is the profile page. The wait is on rv_work, and the test-score and education
        // lists are read after it.
        View page = page(1, TaskGridStudentProfileFragment.class, R.id.rv_work);
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_gre)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_edu)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_work)).getAdapter().getItemCount());
        // The education rows are rendered as text so that two labelled fields of one entry can be
        // checked together.
        String edu = screen(laidOut(page.findViewById(R.id.rv_edu)));
        assertTrue(edu, edu.contains("Degree: B.E. Computer") && edu.contains("Inst Name: Fergusson College"));
    }

    /** A student whose GRE answer carries a false status still gets the later profile sections. */
    @Test
    public void profileLoadsOnAfterAFalseGreStatus() throws Exception {
        // Student 502's data gives the GRE answer a false status. The wait is on rv_edu, which
        // must still fill with two rows.
        View page = page("502", 1, TaskGridStudentProfileFragment.class, R.id.rv_edu);
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_edu)).getAdapter().getItemCount());
    }

    /** The appointments page lists the student's booked meetings with counsellor, purpose and kind. */
    @Test
    public void counsellorSeesTheStudentsAppointments() throws Exception {
        // Index 4 is the appointments history. Its two rows differ in meeting kind, one online and
        // one in person.
        View page = page(4, TaskGridAppointmentActivityFragment.class, R.id.rv_history);
        RecyclerView history = laidOut(page.findViewById(R.id.rv_history));
        assertEquals(2, history.getAdapter().getItemCount());
        String rows = screen(history);
        assertTrue(rows, rows.contains("Anita Rao") && rows.contains("SOP review") && rows.contains("Online"));
        assertTrue(rows, rows.contains("Vikram Iyer") && rows.contains("In Person"));
    }

    /** The events page lists the seminars the student attended. */
    @Test
    public void counsellorSeesTheEventsAttended() throws Exception {
        // Index 5 is the events page, with one attended seminar.
        View page = page(5, TaskGridStudentEventsFragment.class, R.id.rv_events);
        RecyclerView events = laidOut(page.findViewById(R.id.rv_events));
        assertEquals(1, events.getAdapter().getItemCount());
        String rows = screen(events);
        assertTrue(rows, rows.contains("Study in Germany") && rows.contains("Mumbai") && rows.contains("Dr. Meyer"));
    }

    /** The events page, built again after the pager moved away and back, shows each event once. */
    @Test
    public void rebuiltEventsPageShowsEachEventOnce() throws Exception {
        View first = page(5, TaskGridStudentEventsFragment.class, R.id.rv_events);
        Fragment f = androidx.fragment.app.FragmentManager.findFragment(first);
        ViewPager pager = first.getRootView().findViewById(R.id.vp_student);
        // Moves to page 0 and back to 5 so that the same fragment builds its events view again.
        // Then it expects one event, not a repeated list.
        pager.setCurrentItem(0, false);
        await(() -> f.getView() == null);
        pager.setCurrentItem(5, false);
        await(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rv_events)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) f.getView().findViewById(R.id.rv_events)).getAdapter().getItemCount());
    }

    /** The articles-read and videos-watched pages list what the student read and watched. */
    @Test
    public void counsellorSeesArticlesReadAndVideosWatched() throws Exception {
        // The articles page (6) and the videos page (7) both use the rv_videos id. Each page call
        // builds its own DashboardActivity.
        View articles = page(6, TaskGridStudentArticleReadFragment.class, R.id.rv_videos);
        String read = screen(laidOut(articles.findViewById(R.id.rv_videos)));
        assertTrue(read, read.contains("Choosing a university") && read.contains("Anita Rao"));
        View videos = page(7, TaskGridStudentVideoWatchedFragment.class, R.id.rv_videos);
        RecyclerView watched = laidOut(videos.findViewById(R.id.rv_videos));
        assertEquals(2, watched.getAdapter().getItemCount());
        String rows = screen(watched);
        // The expected text keeps the spacing between author and view count exactly as the row
        // renders it.
        assertTrue(rows, rows.contains("Writing a strong SOP") && rows.contains("Anita Rao   120 views"));
    }

    /** The Groups page shows its notice, not the dashboard's group tabs. */
    @Test
    public void counsellorSeesTheGroupsPageComingSoon() throws Exception {
        // Index 8 is the Groups page. List id 0 skips the adapter wait because the page has no
        // list, and the whole page text must equal the notice.
        assertEquals("Coming soon\n", screen(page(8, GroupFragment.class, 0)));
    }

    /** Opens the counsellor's view of student 501 (or the one named) on a page, once the page's list (if any, 0 for none) has its adapter. */
    private static View page(int index, Class<? extends Fragment> type, int list) throws Exception {
        // Defaults to student 501.
        return page("501", index, type, list);
    }

    /**
     * Each call builds a new DashboardActivity, so a test calling it twice gets two separate
     * activities.
     */
    private static View page(String student, int index, Class<? extends Fragment> type, int list) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("studentid", student);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, in).setup().resume().get();
        ViewPager[] pager = new ViewPager[1];
        await(() -> (pager[0] = activity.findViewById(R.id.vp_student)) != null);
        // The page index is set once the pager exists. The page's fragment is then found by class,
        // not by position.
        pager[0].setCurrentItem(index);
        View[] page = new View[1];
        // With list 0 there is nothing more to wait for. Otherwise the wait also needs the list to
        // have an adapter.
        await(() -> (page[0] = view(activity, type)) != null
                && (list == 0 || ((RecyclerView) page[0].findViewById(list)).getAdapter() != null));
        return page[0];
    }

    /**
     * Searches the activity's fragments and one level of their child fragments, so pages hosted
     * inside another fragment are found too. It returns the first match's view, or null while no
     * such fragment exists.
     */
    private static View view(DashboardActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return child.getView();
            }
        }
        return null;
    }

    /**
     * The overview is the TaskStudentInfoFragment's view, or null until it is added.
     */
    private static View overview(DashboardActivity activity) {
        return view(activity, TaskStudentInfoFragment.class);
    }

    /** The profile page lists a scheduled IELTS, GMAT, PTE and Duolingo test and leaves out one without a schedule that comes last. */
    @Test
    public void profileLeavesOutAnUnscheduledIelts() throws Exception {
        // Restarts the portal through startPortalOnCopy on the same folder before serve supplies
        // student 503's score answers.
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        // Each answer lists a scheduled entry first and one with an empty schedule last. PTE and
        // Duolingo share one getTestResults answer.
        serve("mobapi/Profile/getIELTSResults/503.json", "{\"status\":\"true\",\"data\":[{\"ids\":\"1\",\"ielts_test_scheduled\":\"Taken\","
                + "\"ielts_test_total\":\"7.5\"},{\"ids\":\"2\",\"ielts_test_scheduled\":\"\"}]}");
        serve("mobapi/Profile/getGmatResults/503.json", "{\"status\":\"true\",\"data\":[{\"gmat_test_scheduled\":\"Taken\","
                + "\"gmat_total_score\":\"650\"},{\"gmat_test_scheduled\":\"\"}]}");
        serve("mobapi/Profile/getTestResults/503.json", "{\"status\":\"true\",\"data\":[{\"pte_test_scheduled\":\"Taken\",\"pte_test_total\":\"79\","
                + "\"duolingo_test_scheduled\":\"Taken\",\"duolingo_test_total\":\"125\"},{\"pte_test_scheduled\":\"\",\"duolingo_test_scheduled\":\"\"}]}");
        View page = page("503", 1, TaskGridStudentProfileFragment.class, R.id.rv_work);
        // Lists and totals pair by index: rv_ielts with 7.5, rv_gmat with 650, rv_pte with 79 and
        // rv_Duolingo with 125. Each list must hold exactly one row, so the entry with an empty
        // schedule is not shown.
        int[] lists = {R.id.rv_ielts, R.id.rv_gmat, R.id.rv_pte, R.id.rv_Duolingo};
        String[] totals = {"7.5", "650", "79", "125"};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = laidOut(page.findViewById(lists[i]));
            assertEquals(1, list.getAdapter().getItemCount());
            String rows = screen(list);
            assertTrue(rows, rows.contains("Taken") && rows.contains(totals[i]));
        }
    }
}
