/*
 * Robolectric tests that drive the events screen, a module's events tab and the event list adapter
 * against served portal data, then check what is drawn and which requests go out. Most tests build
 * EventActivity or host a SeminarUpcomingFragment and wait for "Study in Canada" to appear in the
 * rendered text before acting. The adapter tests parse rows with Gson and bind one holder to two
 * positions in turn, the way a recycled row is reused. Tests that host the fragment first install
 * the static BaseActivityNew.realmOperationBackground. They set the visible hint either before or
 * after hosting, to cover both orders a pager can use. Request checks read the form fields of the
 * last recorded call to an endpoint.
 */
package com.galnevo.converge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.EventActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.adapter.SeminarNewAdapter;
import com.galnevo.converge.dataset.SeminarUpcomingDataDetail;
import com.galnevo.converge.fragment.SeminarUpcomingFragment;
import com.galnevo.converge.util.Realm.RealmOperationBackground;
import com.galnevo.converge.content.ContentTestBase;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Browsing upcoming events by module, and a module's events tab. */
public class EventBrowseTest extends ContentTestBase {

    /**
     * The event name and its category "Visa" must both be in the rendered text; the assertion
     * message is the whole text, so a failure shows what was drawn.
     */
    @Test
    public void upcomingEventsShowUnderTheirModuleTabs() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the list is read.
        EventActivity screen = Robolectric.buildActivity(EventActivity.class).setup().get();
        // The list fills after setup returns, so the check waits for the event name before reading
        // the screen.
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Study in Canada"));
        String shown = screen(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Visa"));
    }

    /** A row shown for a free event and then reused for a paid one shows the label again, with the category back in its place. */
    @Test
    public void aRowReusedForAPaidEventShowsItsLabel() {
        EventActivity screen = Robolectric.buildActivity(EventActivity.class).setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Study in Canada"));
        // Row 0 is free ("paidtype" "0") and row 1 is paid ("1"); binding both to one holder, in
        // that order, reproduces a recycled row.
        List<SeminarUpcomingDataDetail> events = Arrays.asList(new Gson().fromJson("["
                + "{\"schedule_id\":\"5\",\"name\":\"Study in Canada\",\"category\":\"Visa\",\"type\":\"Webinar\",\"paidtype\":\"0\",\"seminar_day\":\"Wed\",\"seminar_date\":\"20 Jan 2027\"},"
                + "{\"schedule_id\":\"7\",\"name\":\"Loans for study\",\"category\":\"Finance\",\"type\":\"Webinar\",\"paidtype\":\"1\",\"seminar_day\":\"Thu\",\"seminar_date\":\"21 Jan 2027\"}]",
                SeminarUpcomingDataDetail[].class));
        // The adapter is built directly with the screen as its context, apart from the list the
        // screen already shows.
        SeminarNewAdapter adapter = new SeminarNewAdapter(screen, events, "6", "");
        // The screen's own list serves only as the parent to inflate into, and the view type of
        // position 0 makes the holder match the first row.
        SeminarNewAdapter.ModuleViewHolder row = adapter.createViewHolder(screen.findViewById(R.id.careerContainer2), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // After rebinding for the paid event, the label hidden or changed for the free one must be
        // visible again.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txt_isfree).getVisibility());
        RelativeLayout.LayoutParams category = (RelativeLayout.LayoutParams) row.itemView.findViewById(R.id.txt_seminar_name).getLayoutParams();
        // In RelativeLayout's rules array a 0 in the CENTER_VERTICAL slot means the rule is not
        // set, so the name view is no longer centred as it was for the free row.
        assertEquals(0, category.getRules()[RelativeLayout.CENTER_VERTICAL]);
    }

    /** Tapping the venue of an event held in person opens its map at once, without the screen waiting on the geocoder. */
    @Test
    public void aVenueTapOpensItsMapWithoutWaitingOnTheGeocoder() {
        // No wait for the list here: the adapter below is built from its own event, so the
        // screen's load does not matter.
        EventActivity screen = Robolectric.buildActivity(EventActivity.class).setup().get();
        // An in-person "Seminar" carrying a location, address and phone, the fields the venue tap
        // has to work from.
        List<SeminarUpcomingDataDetail> events = Arrays.asList(new Gson().fromJson("[{\"schedule_id\":\"9\",\"name\":\"Study in Canada\","
                + "\"category\":\"Visa\",\"type\":\"Seminar\",\"paidtype\":\"0\",\"seminar_image\":\"\",\"seminar_day\":\"Wed\",\"seminar_date\":\"20 Jan 2027\","
                + "\"location\":\"Bengaluru\",\"address\":\"12 MG Road, Bengaluru\",\"phoneno\":\"080 4000 1234\"}]", SeminarUpcomingDataDetail[].class));
        SeminarNewAdapter adapter = new SeminarNewAdapter(screen, events, "6", "");
        SeminarNewAdapter.ModuleViewHolder row = adapter.createViewHolder(screen.findViewById(R.id.careerContainer2), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // Wall-clock time around the click: a tap that blocked on a geocoder lookup would show up
        // as a long duration.
        long start = System.currentTimeMillis();
        row.itemView.findViewById(R.id.txt_seminar_loc).performClick();
        long took = System.currentTimeMillis() - start;
        // The map is expected to be the most recently shown dialog.
        Dialog map = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(map.isShowing());
        // Dismissed before the timing check, so a slow tap still leaves no dialog open for later
        // tests.
        map.dismiss();
        assertTrue("the tap took " + took + " ms", took < 5000);
    }

    /** An event row is as wide as the list, so the event's name is laid out whole on one line. */
    @Test
    public void eventRowsFillTheListWithTheirNamesWhole() {
        EventActivity screen = Robolectric.buildActivity(EventActivity.class).setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Study in Canada"));
        // The same list id the adapter tests used as a parent.
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.careerContainer2);
        android.view.View row = list.getChildAt(0);
        // The row's width must equal the list's width minus its left and right padding, i.e. its
        // full content width.
        assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), row.getWidth());
        android.text.Layout name = ((android.widget.TextView) row.findViewById(R.id.txt_seminar_module_name)).getLayout();
        assertEquals(1, name.getLineCount());
        assertEquals("Study in Canada".length(), name.getLineEnd(0));
    }

    /**
     * The tab for module "7" is hosted first and marked visible after, as the pager does; its list
     * request must name module "7", and My Events must open SeminarNewActivity with load
     * "myevents" and that module id.
     */
    @Test
    public void aModulesEventsTabListsItsEventsAndOpensMyEvents() {
        // The field is static and shared by every screen and test in the process, so each test
        // that hosts the tab sets it before creating the tab.
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        SeminarUpcomingFragment tab = SeminarUpcomingFragment.newInstance(DashboardActivity.session, "7");
        AppCompatActivity host = host(tab);
        tab.setUserVisibleHint(true); // as the module screen's pager does for the shown tab
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Study in Canada"));
        // The list request sends the tab's own module as "module_id".
        assertEquals("7", last("mobapi/Seminar/seminarsList").field("module_id"));
        host.findViewById(R.id.rl_myevents).performClick();
        // getNextStartedActivity hands back the intent the host started and has not yet been
        // consumed.
        Intent mine = shadowOf(host).getNextStartedActivity();
        assertEquals(SeminarNewActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("myevents", mine.getStringExtra("load"));
        assertEquals("7", mine.getStringExtra("moduleid"));
    }

    /** The Events tab the module screen opens on (its pager marks it shown before its view exists) lists its events. */
    @Test
    public void anEventsTabShownFirstListsItsEvents() {
        // Here the visible hint is set before the tab is hosted, the reverse of the test above,
        // and the wait for the event name is the whole check.
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        SeminarUpcomingFragment tab = SeminarUpcomingFragment.newInstance(DashboardActivity.session, "7");
        tab.setUserVisibleHint(true);
        AppCompatActivity host = host(tab);
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Study in Canada"));
    }

    /**
     * Hosts the events tab for the given module, marks it visible, waits for its events, then taps
     * the filter button, so the caller gets back the host with the filter dialog open.
     */
    private AppCompatActivity eventsTab(String moduleId) {
        SeminarUpcomingFragment tab = SeminarUpcomingFragment.newInstance(DashboardActivity.session, moduleId);
        AppCompatActivity host = host(tab);
        tab.setUserVisibleHint(true);
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Study in Canada"));
        host.findViewById(R.id.rl_filter).performClick();
        return host;
    }

    /** The category picked in one module's event filter is shown again in the next module's filter, and applying sends it. */
    @Test
    public void aCategoryShownAgainInTheNextModulesFilterIsApplied() throws Exception {
        // The portal serves a copy of the contentevents fixtures, with the content groups reply
        // replaced by one category, id "3" labelled "Scholarships".
        startPortalOnCopy("src/test/resources/portal/contentevents");
        serve("mobapi/Seminar/loadContentGroups.json", "{\"status\":true,\"data\":[{\"id\":\"3\",\"label\":\"Scholarships\"}]}");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // First module, "7": the category is picked here.
        eventsTab("7");
        // dialogWith finds the dialog that holds the given view id; the filter dialog is the one
        // holding btn_apply.
        dialogWith(R.id.btn_apply).findViewById(R.id.cv_filter_categories).performClick();
        Dialog categories = dialogWith(R.id.rv_filter_cats);
        RecyclerView list = categories.findViewById(R.id.rv_filter_cats);
        // The one served group must load into the list before its row can be tapped.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.rl_row).performClick();
        categories.findViewById(R.id.btn_positive).performClick();
        dialogWith(R.id.btn_apply).findViewById(R.id.btn_apply).performClick();
        // Waiting for the result dialog marks this apply as done, so the pick is recorded before
        // the second tab opens.
        waitFor(() -> dialogWith(R.id.rv_filter_result) != null);

        // Second module, "8", whose filter should show the earlier pick.
        eventsTab("8");
        Dialog filter = dialogWith(R.id.btn_apply);
        assertEquals("Scholarships", ((android.widget.TextView) filter.findViewById(R.id.txt_cat)).getText().toString());
        // Counted before applying, so the wait below sees a new list request rather than the tab's
        // first load.
        int before = count("mobapi/Seminar/seminarsList");
        filter.findViewById(R.id.btn_apply).performClick();
        waitFor(() -> count("mobapi/Seminar/seminarsList") > before);
        // The filter sends the category id "3" in slot 1 and the new module "8" in slot 3, so the
        // carried category goes out with the current module.
        assertEquals("3", last("mobapi/Seminar/seminarsList").field("filter[1][value]"));
        assertEquals("8", last("mobapi/Seminar/seminarsList").field("filter[3][value]"));
    }

    /** A module's events tab with none stored and none served: a pull from the bottom only stops the spinner (it crashed the screen). */
    @Test
    public void aModuleWithoutEventsTakesAPullFromTheBottom() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // Module 90's list is served empty, so the tab has no events to page from.
        serve("mobapi/Seminar/seminarsList/module_90.json", "{\"status\":\"true\",\"data\":{\"list\":[]}}");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        SeminarUpcomingFragment tab = SeminarUpcomingFragment.newInstance(DashboardActivity.session, "90");
        AppCompatActivity host = host(tab);
        tab.setUserVisibleHint(true);
        // Waits for the tab's list request, so the pull comes after the tab has asked for its
        // events.
        awaitCall("mobapi/Seminar/seminarsList");
        // The pull returns the swipe layout, and its spinner must be off afterwards.
        assertFalse(pullFromTheBottom(host, R.id.swipe_container1).isRefreshing());
    }

    /** The events screen shows the events page it configures (section 1), not a bare one. */
    @Test
    public void theEventsScreenShowsTheEventsPageItMade() {
        EventActivity screen = Robolectric.buildActivity(EventActivity.class).setup().get();
        androidx.fragment.app.Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.dashboardmainframe);
        // requireArguments throws when the fragment has no arguments, so a bare page fails here; a
        // page that has arguments must carry section number 1.
        assertEquals(1, page.requireArguments().getInt("section_number"));
    }
}
