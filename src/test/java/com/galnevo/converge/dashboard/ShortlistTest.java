/*
 * Tests the shortlist tab of the University Selection module in CustomActivity against the stub
 * portal. Each test opens module 4, selects the second of three tabs and waits for the one
 * shortlisted row. It then acts on that row: it picks a category, confirms the university, or
 * calls the deadline callback on the hosting activity. The sent helper takes the request that
 * action made from the server's record by index, and the tests check its form fields. The category
 * and deadline saves share one path and differ by meta_key and meta details.
 */
package com.galnevo.converge.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.stubs.PortalServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The shortlist tab of the University Selection module: the row's callbacks run on CustomActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortlistTest extends PortalTest {
    /**
     * Both the category and the deadline tests post to this path, so each takes its count just
     * before acting.
     */
    private static final String SAVE = "mobapi/Universityselection/saveStudentUniversityData";

    @Before
    public void setUp() throws Exception {
        startPortal();
        // Each test opens the module for this logged-in student; 501 comes back below as
        // student_id.
        login("6", "501");
    }

    /** Choosing a category for a shortlisted university saves it under the university's meta key. */
    @Test
    public void setsTheCategoryOfAShortlistedUniversity() throws Exception {
        View row = shortlistRow();
        // Counted after the tab has loaded, so sent() returns the request made by this click and
        // not one from loading.
        int before = server.requests(SAVE).size();
        row.findViewById(R.id.txtCategory).performClick();
        // Item 2 of the category dialog is Safe in the test data. The request and the row text
        // both show it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        PortalServer.Request sent = sent(SAVE, before);
        assertEquals("501", sent.field("student_id"));
        assertEquals("301", sent.field("university_id"));
        // The category goes under the universityselection_category key, with its value as the
        // first meta detail.
        assertEquals("universityselection_category", sent.field("meta_key"));
        assertEquals("Safe", sent.field("metadetails[0][meta_value]"));
        assertEquals("Safe", ((TextView) row.findViewById(R.id.txtCategory)).getText().toString());
    }

    /** Confirming a shortlisted university sends its university, course and specialization. */
    @Test
    public void confirmsAShortlistedUniversity() throws Exception {
        View row = shortlistRow();
        int before = server.requests("mobapi/Universityselection/confirmUniversity").size();
        row.findViewById(R.id.txtConfirm).performClick();
        // The confirm click opens a dialog, and only its positive button sends the confirm
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        PortalServer.Request sent = sent("mobapi/Universityselection/confirmUniversity", before);
        // University 301 fills both universityid and actunivid. The course is sent as both a short
        // name and a full name, with the specialization beside them.
        assertEquals("301", sent.field("universityid"));
        assertEquals("301", sent.field("actunivid"));
        assertEquals("Tech Univ", sent.field("universityname"));
        assertEquals("MS", sent.field("course_name"));
        assertEquals("MS in Robotics", sent.field("actcourseName"));
        assertEquals("Robotics", sent.field("specializationName"));
        // The reply is shown in a new dialog, so the wait reads the latest dialog's text until the
        // confirmation appears.
        await(() -> ShadowDialog.getLatestDialog() != null && screen(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("University confirmed"));
    }

    /** CustomActivity's deadline callback (no row calls it at present) saves the date with an empty title. */
    @Test
    public void setsTheDeadlineOfAShortlistedUniversity() throws Exception {
        // The row's context is the CustomActivity that hosts it, which gives the test the activity
        // to call setDeadline on.
        CustomActivity activity = (CustomActivity) shortlistRow().getContext();
        int before = server.requests(SAVE).size();
        activity.setDeadline("301", "2027-01-15", "Tech Univ");
        PortalServer.Request sent = sent(SAVE, before);
        assertEquals("universityselection_deadline", sent.field("meta_key"));
        assertEquals("2027-01-15", sent.field("metadetails[0][meta_value]"));
        // The deadline save sends two meta details: the date at index 0 and the deadline title key
        // at index 1. The third argument, the name, comes back as university_meta_id.
        assertEquals("universityselection_deadline_title", sent.field("metadetails[1][meta_key]"));
        assertEquals("Tech Univ", sent.field("university_meta_id"));
    }

    /** The first request to a path after the given count of earlier ones, once it has come. */
    private static PortalServer.Request sent(String path, int before) throws Exception {
        // Waits until the path has more than before requests, then returns the one at index
        // before, the first new one. A second call landing first would be returned instead.
        await(() -> server.requests(path).size() > before);
        return server.requests(path).get(before);
    }

    private static View shortlistRow() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", "4").putExtra("modulename", "University Selection");
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabsGPACategory);
        // The three tabs come from the portal, so the test waits for all of them before selecting
        // index 1, the shortlist.
        await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();
        RecyclerView[] list = new RecyclerView[1];
        // The list view may not exist until the tab's content is built. So the lambda looks it up
        // on each check and keeps it in a one-slot array, since a lambda cannot assign a local.
        await(() -> (list[0] = activity.findViewById(R.id.rv_customization)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() == 1);
        // Returns the single row of the list after layout.
        return laidOut(list[0]).getChildAt(0);
    }
}
