/*
 * Exercises a counsellor's students tab: the admin chat list, and the daily task page with its
 * reply, edit, complete, delete, filter and reload paths, plus one direct API call. Before each
 * test, setUp starts the portal, logs in as user "900", points the chat library at a data file
 * through a system property, and connects. tearDown clears that property and the default time
 * zone. Lists are found with pageList, which searches the activity's fragments and their children.
 * dailyTasks moves to the task page and waits for a given row count.
 */
package com.galnevo.converge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.Uniconnect.TaskEditActivity;
import com.galnevo.converge.activity.Uniconnect.TaskReplyActivity;
import com.galnevo.converge.adapter.uniconnect.UniDirectAdminTaskAdapter;
import com.galnevo.converge.dashboard.PortalTest;
import com.galnevo.converge.fragment.UniConnect.UndirectTaskFragment;
import com.galnevo.converge.groupchannel.AdminChatListFragment;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.ConnectionManager;
import com.sendbird.android.SendBird;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CounsellorInboxTest extends PortalTest {
    /**
     * Holds the chat connection callback's outcome; the string "pending" marks that no callback
     * has come yet, since a successful connect reports a null error.
     */
    private final Object[] result = new Object[1];

    /** Later test classes start with an empty Sendbird stand-in. */
    @After
    public void tearDown() {
        System.clearProperty("converge.sendbird.data");
        // Passing null restores the JVM's startup time zone, undoing the New York zone set by the
        // date filter test.
        java.util.TimeZone.setDefault(null);
    }

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("3", "900");
        // The data file path is set before init and connect run, so it is in place for both.
        System.setProperty("converge.sendbird.data", new File("src/test/resources/portal/dashboardchat/sendbird.json").getAbsolutePath());
        SendBird.init("YOUR_SENDBIRD_APP_ID", RuntimeEnvironment.getApplication());
        result[0] = "pending";
        ConnectionManager.connect(RuntimeEnvironment.getApplication(), "900", "Meera", "", (user, e) -> result[0] = e);
        // Waits until the callback replaces "pending", then requires a null error, so no test runs
        // without a connection.
        await(() -> !"pending".equals(result[0]));
        assertNull(result[0]);
    }

    /**
     * Builds and resumes the dashboard, then selects tab index 1, the students tab these tests
     * rely on.
     */
    private DashboardActivity studentsTab() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)).setup().resume().get();
        activity.tabs.getTabAt(1).select();
        return activity;
    }

    /** Students tab, chats page: the module chats the counsellor is in, opened as admin chats. */
    @Test
    public void inboxListsModuleChatsAndOpensOne() throws Exception {
        DashboardActivity activity = studentsTab();
        RecyclerView[] list = new RecyclerView[1];
        // pageList returns null until the fragment holding the list has a view, so the condition
        // keeps retrying; the list must then hold exactly one chat.
        await(() -> (list[0] = pageList(activity, AdminChatListFragment.class, R.id.rv_admin_chat)) != null
                && list[0].getAdapter().getItemCount() == 1);
        RecyclerView chats = laidOut(list[0]);
        TextView name = chats.getChildAt(0).findViewById(android.R.id.text1);
        // The row label must show the expected name, module and count text.
        assertEquals("Riya - UniDirect (1)", name.getText().toString());
        chats.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenChannelActivity.class.getName(), next.getComponent().getClassName());
        // The tapped chat is opened by a channel URL built from module id 126 and user id 501,
        // with "adminChat" as its origin.
        assertEquals("moduleid_126_userid_501", next.getStringExtra("groupChannelUrl"));
        assertEquals("adminChat", next.getStringExtra("from"));
    }

    /** Students tab, daily tasks page: the UniDirect tasks with their student, assignee and replies. */
    @Test
    public void dailyTasksListTheUniDirectTasks() throws Exception {
        DashboardActivity activity = studentsTab();
        androidx.viewpager.widget.ViewPager[] pager = new androidx.viewpager.widget.ViewPager[1];
        // The pager is found first and then moved to page 1, the daily tasks page.
        await(() -> (pager[0] = activity.findViewById(R.id.viewpagerGroupModule)) != null);
        pager[0].setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        // The adapter may still be null right after the page is made, so it is checked before the
        // count.
        await(() -> (list[0] = pageList(activity, UndirectTaskFragment.class, R.id.rv_tasklist)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1);
        RecyclerView tasks = laidOut(list[0]);
        assertEquals("Collect the IELTS score card",
                ((TextView) tasks.getChildAt(0).findViewById(R.id.txt_desc)).getText().toString());
        assertEquals("Riya Shah",
                ((TextView) tasks.getChildAt(0).findViewById(R.id.txt_studentname)).getText().toString());
    }

    /** A task's reply button opens the reply screen, whose answer is posted on the task. */
    @Test
    public void replyToADailyTask() throws Exception {
        DashboardActivity activity = studentsTab();
        androidx.viewpager.widget.ViewPager[] pager = new androidx.viewpager.widget.ViewPager[1];
        await(() -> (pager[0] = activity.findViewById(R.id.viewpagerGroupModule)) != null);
        pager[0].setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = pageList(activity, UndirectTaskFragment.class, R.id.rv_tasklist)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1);
        // The list is laid out first so that row 0 exists as a child view that can be tapped.
        laidOut(list[0]).getChildAt(0).findViewById(R.id.ivReplay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskReplyActivity.class.getName(), next.getComponent().getClassName());

        // The reply screen is built from the started intent, so it gets the extras the row put
        // there.
        TaskReplyActivity reply = Robolectric.buildActivity(TaskReplyActivity.class, next).setup().get();
        ((EditText) reply.findViewById(R.id.et_comment)).setText("Score card received");
        reply.findViewById(R.id.btn_proceed).performClick();
        await(() -> !server.requests("mobapi/Admin/Unidirectdailytask/updateNoteStatus").isEmpty());
        PortalServer.Request sent = server.requests("mobapi/Admin/Unidirectdailytask/updateNoteStatus").get(0);
        assertEquals("Score card received", sent.field("task_description"));
        // The reply carries the task's id as note_id and the student id from the row, "71" and
        // "501".
        assertEquals("71", sent.field("note_id"));
        assertEquals("501", sent.field("student_id"));
        // The reply screen finishes after the reply is sent.
        await(reply::isFinishing);
    }

    /** A task's edit button opens the edit screen with the task; the changed description is saved. */
    @Test
    public void editADailyTask() throws Exception {
        DashboardActivity activity = studentsTab();
        androidx.viewpager.widget.ViewPager[] pager = new androidx.viewpager.widget.ViewPager[1];
        await(() -> (pager[0] = activity.findViewById(R.id.viewpagerGroupModule)) != null);
        pager[0].setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = pageList(activity, UndirectTaskFragment.class, R.id.rv_tasklist)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1);
        laidOut(list[0]).getChildAt(0).findViewById(R.id.ivEdit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskEditActivity.class.getName(), next.getComponent().getClassName());

        // The edit screen is built the same way, and it must show the task's current description
        // before the text is changed.
        TaskEditActivity edit = Robolectric.buildActivity(TaskEditActivity.class, next).setup().get();
        EditText description = edit.findViewById(R.id.et_comment);
        assertEquals("Collect the IELTS score card", description.getText().toString());
        description.setText("Collect the IELTS and GRE score cards");
        edit.findViewById(R.id.btn_proceed).performClick();
        await(() -> !server.requests("mobapi/Admin/Unidirectdailytask/createNote").isEmpty());
        PortalServer.Request sent = server.requests("mobapi/Admin/Unidirectdailytask/createNote").get(0);
        assertEquals("Collect the IELTS and GRE score cards", sent.field("task_description"));
        // The edit is sent to createNote with the task id "71" in "id" and the assignee "900".
        assertEquals("71", sent.field("id"));
        assertEquals("900", sent.field("assigned_to"));
    }

    /** A blank reply to a task is refused with a prompt. */
    @Test
    public void blankTaskReplyIsRefused() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TaskReplyActivity.class)
                .putExtra("id", "71").putExtra("LeadId", "40").putExtra("StudentId", "501");
        TaskReplyActivity reply = Robolectric.buildActivity(TaskReplyActivity.class, in).setup().get();
        ((EditText) reply.findViewById(R.id.et_comment)).setText("  ");
        reply.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
    }

    /** The tick on the reply screen marks the task complete: the reply goes with is_complete=1. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void completeADailyTask() throws Exception {
        DashboardActivity activity = studentsTab();
        // dailyTasks waits for exactly one task before that row's reply button is tapped.
        dailyTasks(activity, 1).getChildAt(0).findViewById(R.id.ivReplay).performClick();
        TaskReplyActivity reply = Robolectric.buildActivity(TaskReplyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Tapping the tick before sending is what sets is_complete to "1" in the update.
        reply.findViewById(R.id.img_select).performClick();
        ((EditText) reply.findViewById(R.id.et_comment)).setText("Done");
        reply.findViewById(R.id.btn_proceed).performClick();
        await(() -> !server.requests("mobapi/Admin/Unidirectdailytask/updateNoteStatus").isEmpty());
        PortalServer.Request sent = server.requests("mobapi/Admin/Unidirectdailytask/updateNoteStatus").get(0);
        assertEquals("1", sent.field("is_complete"));
        assertEquals("71", sent.field("note_id"));
    }

    /** A task's delete button, once confirmed, removes the row and sends the task id to delete. */
    @Test
    public void deleteADailyTask() throws Exception {
        RecyclerView tasks = dailyTasks(studentsTab(), 1);
        // In the confirm dialog, btn_negative is the button that goes ahead with the delete.
        tasks.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        // The row is removed at once, before the portal answers; the request and the "Reply saved"
        // toast follow.
        assertEquals(0, tasks.getAdapter().getItemCount());
        await(() -> !server.requests("mobapi/Admin/Unidirectdailytask/updateNoteStatus").isEmpty());
        java.util.List<PortalServer.Request> all = server.requests("mobapi/Admin/Unidirectdailytask/updateNoteStatus");
        // The last updateNoteStatus request is the delete, marked with is_delete "1" for note
        // "71".
        PortalServer.Request sent = all.get(all.size() - 1);
        assertEquals("71", sent.field("note_id"));
        assertEquals("1", sent.field("is_delete"));
        await(() -> "Reply saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A delete the portal does not answer closes the wait and is reported. */
    @Test
    public void aFailedTaskDeleteIsReported() throws Exception {
        RecyclerView tasks = dailyTasks(studentsTab(), 1);
        // Pointing the portal at a new empty directory leaves it with no answers, so the delete
        // request fails.
        server.setDataDir(java.nio.file.Files.createTempDirectory("no-answers").toFile());
        tasks.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        // The failure shows an alert with the generic message checked below.
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Oops! Something Went Wrong. Try Again Later",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** After a delete the portal does not answer, the last row's edit opens its own task. */
    @Test
    public void rowsBelowADeletedTaskEditTheirOwnTask() throws Exception {
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        // The format uses %s for the id and %1$s to repeat the same argument, so "71" yields id
        // "71" and description "Task 71".
        String task = "{\"id\":\"%s\",\"student_id\":\"501\",\"task_description\":\"Task %1$s\",\"assigned_to\":\"900\",\"created_by\":\"900\"}";
        serve("mobapi/Admin/Unidirectdailytask/loadAllTask.json", "{\"status\":\"true\",\"data\":["
                + String.format(task, "71") + "," + String.format(task, "72") + "," + String.format(task, "73") + "]}");
        DashboardActivity activity = studentsTab();
        // Three rows are expected: tasks 71, 72 and 73.
        RecyclerView tasks = dailyTasks(activity, 3);
        server.setDataDir(java.nio.file.Files.createTempDirectory("no-answers").toFile());
        tasks.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        // Ending animations settles the rows after the failed delete; row 0 (task 71) is already
        // gone, so index 1 now holds task 73.
        laidOut(tasks).getItemAnimator().endAnimations();
        tasks.getChildAt(1).findViewById(R.id.ivEdit).performClick();
        // Row 1's edit must open task 73, not a task that row showed before the removal.
        assertEquals("73", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    /** A row that showed a task with replies and is reused for a task without any hides the reply count. */
    @Test
    public void aRowReusedForATaskWithoutRepliesHidesTheCount() throws Exception {
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        // The pattern holds %s, %1$s and a second %s; the last %s takes the second argument, so
        // task 71 gets a reply_list and task 72 gets nothing extra.
        String task = "{\"id\":\"%s\",\"student_id\":\"501\",\"task_description\":\"Task %1$s\",\"assigned_to\":\"900\",\"created_by\":\"900\"%s}";
        serve("mobapi/Admin/Unidirectdailytask/loadAllTask.json", "{\"status\":\"true\",\"data\":["
                + String.format(task, "71", ",\"reply_list\":[{\"task_description\":\"Asked the student\",\"created_by_name\":\"Meera\",\"created_date\":\"2024-03-05\"}]") + "," + String.format(task, "72", "") + "]}");
        RecyclerView tasks = dailyTasks(studentsTab(), 2);
        UniDirectAdminTaskAdapter adapter = (UniDirectAdminTaskAdapter) tasks.getAdapter();
        // One holder is bound first to position 0, which has a reply, and then to position 1,
        // which has none, as a recycled row would be.
        UniDirectAdminTaskAdapter.FAQViewHolder row = adapter.createViewHolder(tasks, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // The reply count view must be GONE after the second bind, not left visible from the
        // first.
        assertEquals(android.view.View.GONE, row.itemView.findViewById(R.id.rrCount).getVisibility());
    }

    /** Filter by: the counsellor picked in the dialog is sent as assigned_to when the tasks reload. */
    @Test
    public void filterDailyTasksByCounsellor() throws Exception {
        DashboardActivity activity = studentsTab();
        dailyTasks(activity, 1);
        // pageView returns the task fragment's root view, where the filter and date controls sit.
        pageView(activity).findViewById(R.id.rrFilterby).performClick();
        RecyclerView[] list = new RecyclerView[1];
        // The dialog's counsellor list must load two entries before one can be picked.
        await(() -> ShadowDialog.getLatestDialog() != null
                && (list[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2);
        // Row 1, the second counsellor, is the one whose id "901" is expected in the reload.
        laidOut(list[0]).getChildAt(1).findViewById(R.id.rl_counsellor).performClick();
        // The request count taken before confirming marks where the reload's request will land, so
        // get(before) reads exactly that one.
        int before = server.requests("mobapi/Admin/Unidirectdailytask/loadAllTask").size();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> server.requests("mobapi/Admin/Unidirectdailytask/loadAllTask").size() > before);
        assertEquals("901", server.requests("mobapi/Admin/Unidirectdailytask/loadAllTask").get(before).field("assigned_to"));
    }

    /** Date filter: the range picked in the calendar is sent as from_date/to_date when the tasks reload, on a phone west of UTC too. */
    @Test
    public void filterDailyTasksByDate() throws Exception {
        // New York is west of UTC, so a picker value formatted in local time would give the day
        // before; the expected dates are therefore formatted in UTC below.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        DashboardActivity activity = studentsTab();
        dailyTasks(activity, 1);
        pageView(activity).findViewById(R.id.rr_Date).performClick();
        Fragment[] picker = new Fragment[1];
        await(() -> (picker[0] = activity.getSupportFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER")) != null
                && picker[0].getView() != null && grid(picker[0].getView()) != null);
        android.widget.GridView days = grid(picker[0].getView());
        java.util.List<Long> picked = new java.util.ArrayList<>();
        // Picks the first day cell with an item, then skips ahead three cells (i += 2 plus the
        // loop's own step), so the two picks are different days; empty cells have null items and
        // are passed over.
        for (int i = 0; i < days.getCount() && picked.size() < 2; i++) {
            if (days.getAdapter().getItem(i) != null) {
                picked.add((Long) days.getAdapter().getItem(i));
                days.performItemClick(null, i, i);
                i += 2;
            }
        }
        int before = server.requests("mobapi/Admin/Unidirectdailytask/loadAllTask").size();
        // Confirming the range reloads the tasks with a filter JSON carrying from_date and
        // to_date.
        picker[0].getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        await(() -> server.requests("mobapi/Admin/Unidirectdailytask/loadAllTask").size() > before);
        org.json.JSONObject filter = new org.json.JSONObject(
                server.requests("mobapi/Admin/Unidirectdailytask/loadAllTask").get(before).field("filter"));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // The material date picker's selections are UTC-midnight values, so formatting them in UTC
        // gives the calendar day that was picked.
        day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        assertEquals(day.format(picked.get(0)), filter.getString("from_date"));
        assertEquals(day.format(picked.get(1)), filter.getString("to_date"));
    }

    /** Bulk task assignment posts the app's version name and code as they are. */
    @Test
    public void bulkTaskAssignmentSendsTheVersion() throws Exception {
        // Calls the portal interface directly and synchronously; the version name and code are
        // passed as strings and must arrive unchanged.
        ApiClient.getClient().create(ApiInterface.class).getTaskgridAssignTask(DashboardActivity.session.getTokenId(), new HashMap<>(),
                "901", "3", "1", "2027-01-05 10:00:00", new HashMap<>(), "1.4.2", "42").execute();
        assertEquals("1.4.2", last("api/chatbox/assignBulkTask").field("version_no"));
        assertEquals("42", last("api/chatbox/assignBulkTask").field("version_code"));
    }

    /**
     * Searches depth-first for the month grid. The view passed in is returned if it is a GridView,
     * but below it only a GridView whose adapter class is named MonthAdapter is accepted, so other
     * grids in the picker are passed over.
     */
    private static android.widget.GridView grid(android.view.View v) {
        if (v instanceof android.widget.GridView) {
            return (android.widget.GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.GridView g = grid(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null && g.getAdapter() != null && g.getAdapter().getClass().getSimpleName().equals("MonthAdapter")) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * Like pageList, searches top-level fragments and one level of their children, and returns
     * null until the task fragment has a view.
     */
    private static android.view.View pageView(DashboardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UndirectTaskFragment && f.getView() != null) {
                return f.getView();
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof UndirectTaskFragment && child.getView() != null) {
                    return child.getView();
                }
            }
        }
        return null;
    }

    /**
     * Moves the dashboard pager to page 1, waits until the task list holds exactly count rows, and
     * returns it laid out so rows can be read by index.
     */
    private RecyclerView dailyTasks(DashboardActivity activity, int count) throws Exception {
        androidx.viewpager.widget.ViewPager[] pager = new androidx.viewpager.widget.ViewPager[1];
        await(() -> (pager[0] = activity.findViewById(R.id.viewpagerGroupModule)) != null);
        pager[0].setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = pageList(activity, UndirectTaskFragment.class, R.id.rv_tasklist)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count);
        return laidOut(list[0]);
    }

    /**
     * Checks each top-level fragment and then its direct children, and returns the id's view from
     * the first fragment of the given type that has a view. Null means that view is not built yet,
     * and callers keep waiting on it.
     */
    static RecyclerView pageList(DashboardActivity activity, Class<? extends Fragment> type, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) {
                    return child.getView().findViewById(id);
                }
            }
        }
        return null;
    }
}
