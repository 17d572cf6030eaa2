package com.galnevo.converge.universities;

import static com.galnevo.converge.essays.EssaysVisaTest.open;
import static com.galnevo.converge.essays.EssaysVisaTest.row;
import static com.galnevo.converge.essays.EssaysVisaTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.activity.Uniconnect.UniversityInfoActivity;
import com.galnevo.converge.adapter.UniversitySeminarRelatedAdapter;
import com.galnevo.converge.dataset.SeminarUpcomingDataDetail;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.fragment.ApplicationFormFillingActivityFragment;
import com.galnevo.converge.fragment.ApplicationFormFillingUniversityListFragment;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The UniDirect university detail and the application-form tabs host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniversityScreensTest extends PortalCopyTest {
    SessionManagement session;

    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/universityessays");
        session = login("6", "1011");
    }

    /** A partner university opens its detail: name, place, and each department and course with its own fields, from the UniDirect call. */
    @Test
    public void showsAPartnerUniversity() throws Exception {
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        await(() -> texts(a.findViewById(R.id.dashboardmainframe)).contains("Austin"));
        String shown = texts(a.findViewById(R.id.dashboardmainframe));
        assertTrue(shown, shown.contains("Tech Univ") && shown.contains("Dr Rao") && shown.contains("Dr Iyer") && shown.contains("2 years"));
        assertEquals("301", last("mobapi/Universityselection/individualUniversityDetails").field("university_id"));
        assertEquals("1", last("mobapi/Universityselection/individualUniversityDetails").field("unidirect_department"));
    }

    /** The partner university sits under the screen's one bar, with no empty bar of its own and no idle arrows. */
    @Test
    public void partnerUniversityShowsNoSecondBar() throws Exception {
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        assertFalse(a.findViewById(R.id.dashboardmainframe).findViewById(R.id.toolbar).isShown());
        assertFalse(a.findViewById(R.id.iv_previous).isShown() || a.findViewById(R.id.iv_next).isShown());
    }

    /** The university detail shows its section tabs; Departments shows the departments list. */
    @Test
    public void universityDetailTabs() throws Exception {
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        TabLayout tabs = a.findViewById(R.id.dashboardmainframe).findViewById(R.id.tabs);
        assertEquals(6, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.rv_department).getVisibility());
    }

    /** The Seminars tab lists the university's seminars, asked for once its videos have loaded. */
    @Test
    public void universityDetailListsItsSeminars() throws Exception {
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        awaitCall("mobapi/Seminar/seminarsList");
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(5).select();
        assertTrue(texts(a.findViewById(R.id.rv_seminar)).contains("Tech Univ Open Day"));
        assertEquals("301", last("mobapi/Seminar/seminarsList").field("university_id"));
    }

    /** A seminar row is as wide as the Seminars list, so its name is not cut to the width of its shortest texts. */
    @Test
    public void seminarRowsFillTheList() throws Exception {
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        awaitCall("mobapi/Seminar/seminarsList");
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(5).select();
        screen(a.getWindow().getDecorView());
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.rv_seminar);
        assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), list.getChildAt(0).getWidth());
    }

    /** A seminar that comes without an image still shows its name, and a tap on it opens the seminar. */
    @Test
    public void seminarWithoutAnImageOpens() throws Exception {
        serve("mobapi/Seminar/seminarsList.json", "{\"status\":\"true\",\"data\":{\"total\":\"1\",\"list\":[{\"id\":\"9\",\"name\":\"Tech Univ Open Day\","
                + "\"seminar_image\":null,\"type\":\"Seminar\",\"seminar_type\":\"Seminar\",\"seminar_datetime\":\"2027-02-10 17:00:00\",\"seminar_date\":\"10 Feb 2027\","
                + "\"seminar_day\":\"Wed\",\"location\":\"Austin\",\"schedule_id\":\"9\"}]}}");
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        awaitCall("mobapi/Seminar/seminarsList");
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(5).select();
        screen(a.getWindow().getDecorView());
        android.view.View row = ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.rv_seminar)).getChildAt(0);
        assertTrue(texts(row).contains("Tech Univ Open Day"));
        row.findViewById(R.id.ll_seminar_title).performClick();
        assertEquals(SeminarNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A seminar whose address finds no place still opens its map, and Open map leaves the screen running. */
    @Test
    public void seminarMapWithoutAPlace() throws Exception {
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        awaitCall("mobapi/Seminar/seminarsList");
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(5).select();
        screen(a.getWindow().getDecorView());
        ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.rv_seminar)).getChildAt(0).findViewById(R.id.txt_seminar_loc).performClick();
        android.app.Dialog map = dialogWith(R.id.mapView);
        map.findViewById(R.id.btn_positive).performClick();
        map.findViewById(R.id.btn_negative).performClick();
        assertFalse(map.isShowing());
    }

    /** Tapping the venue of a seminar held in person opens its map at once, without the screen waiting on the geocoder. */
    @Test
    public void seminarVenueTapDoesNotWaitOnTheGeocoder() throws Exception {
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        awaitCall("mobapi/Seminar/seminarsList");
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(5).select();
        UniversitySeminarRelatedAdapter adapter = new UniversitySeminarRelatedAdapter(a, java.util.Arrays.asList(new Gson().fromJson("[{\"id\":\"9\","
                + "\"name\":\"Tech Univ Open Day\",\"type\":\"Seminar\",\"seminar_type\":\"Seminar\",\"seminar_datetime\":\"2027-02-10 17:00:00\",\"seminar_date\":\"10 Feb 2027\",\"seminar_day\":\"Wed\","
                + "\"location\":\"Austin\",\"address\":\"110 Inner Campus Drive, Austin\",\"schedule_id\":\"9\"}]", SeminarUpcomingDataDetail[].class)));
        UniversitySeminarRelatedAdapter.ModuleViewHolder row = adapter.createViewHolder(a.findViewById(R.id.rv_seminar), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        long start = System.currentTimeMillis();
        row.itemView.findViewById(R.id.txt_seminar_loc).performClick();
        long took = System.currentTimeMillis() - start;
        android.app.Dialog map = dialogWith(R.id.mapView);
        assertTrue(map.isShowing());
        map.dismiss();
        assertTrue("the tap took " + took + " ms", took < 5000);
    }

    /** The university detail gets the whole window below the toolbar (its host frame was pushed to the bottom). */
    @Test
    public void universityDetailFillsTheWindow() throws Exception {
        Activity a = open(UniversityInfoActivity.class, "univId", "301", "req_From", "partner");
        await(() -> texts(a.findViewById(R.id.dashboardmainframe)).contains("Austin"));
        screen(a.getWindow().getDecorView());
        android.view.View frame = a.findViewById(R.id.dashboardmainframe);
        assertEquals(a.findViewById(R.id.seminartoolbar).getBottom(), frame.getTop());
        assertEquals(((android.view.View) frame.getParent()).getHeight(), frame.getBottom());
    }

    /** Application-form tabs: four tabs; the university list tab shows the student's universities. */
    @Test
    public void applicationFormTabsListTheUniversities() throws Exception {
        Activity a = host(ApplicationFormFillingActivityFragment.newInstance(1, session));
        TabLayout tabs = a.findViewById(R.id.tabsCategory);
        assertEquals(4, tabs.getTabCount());
        assertEquals("University List", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        await(() -> texts(a.findViewById(R.id.viewpagerCategory)).contains("Tech Univ"));
    }

    /** University list, course search: a course unchecked after one of its specializations was picked leaves none in the filter. */
    @Test
    public void uncheckedCourseLeavesTheFilter() throws Exception {
        ApplicationFormFillingUniversityListFragment list = ApplicationFormFillingUniversityListFragment.newInstance(session);
        host(list);
        await(() -> list.getView().findViewById(R.id.fab_add).performClick() && dialogWith(R.id.btn_search_univ) != null);
        awaitCall("mobapi/Universityselection/loadCourses");
        RecyclerView courses = dialogWith(R.id.btn_search_univ).findViewById(R.id.list_view);
        ((CheckBox) row(row(courses, 0).findViewById(R.id.rv_department), 0).findViewById(R.id.cb_child)).setChecked(true);
        ((CheckBox) row(courses, 0).findViewById(R.id.cb_parent)).setChecked(false);
        assertEquals("{}", list.coursefilter.toString());
    }

    /** A download that completes after the university list has been closed leaves the app running. */
    @Test
    public void downloadAfterUniversityListClosed() throws Exception {
        ApplicationFormFillingUniversityListFragment list = ApplicationFormFillingUniversityListFragment.newInstance(session);
        androidx.appcompat.app.AppCompatActivity a = host(list);
        a.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
