package com.galnevo.converge.universities;

import static com.galnevo.converge.essays.EssaysVisaTest.open;
import static com.galnevo.converge.essays.EssaysVisaTest.texts;
import static com.galnevo.converge.essays.EssaysVisaTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.CheckBox;
import android.view.View;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.UniversitySelectionActivity;
import com.galnevo.converge.appointments.PartTest;
import com.galnevo.converge.util.Constant;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** University selection module (4): the shortlist tab and research by course and specialization. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniversitySelectionTest extends PartTest {

    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/p10p11");
        login("6", "1011");
        // A notification flag left by another screen moves the selection screen to its second tab,
        // which also builds the shortlist tab, a tab that expects the module screen as its host.
        Constant.notification = false;
    }

    static Activity module4Tab(int tab) throws InterruptedException {
        Activity a = open(CustomActivity.class, "moduleid", "4", "modulename", "University Selection");
        TabLayout tabs = a.findViewById(R.id.tabsGPACategory);
        await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(tab).select();
        return a;
    }

    @Test
    public void shortlistDeletesAUniversity() throws Exception {
        Activity a = module4Tab(1);
        await(() -> texts(a.getWindow().getDecorView()).contains("MS in Robotics"));
        row(a.findViewById(R.id.rv_customization), 0).findViewById(R.id.txtDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("universityselection/deleteUniversity").isEmpty());
        assertEquals("71", server.requests("universityselection/deleteUniversity").get(0).field("universityid"));
    }

    @Test
    public void researchOpensTheUniversitiesOfACourse() throws Exception {
        Activity a = module4Tab(2);
        await(() -> texts(a.getWindow().getDecorView()).contains("Robotics"));
        row(a.findViewById(R.id.rv_research), 0).findViewById(R.id.ll_detail).performClick();
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Tech Univ"));
        assertEquals("88", server.requests("mobapi/Universityselection/filteringUniversityList").get(0).field("filter[specialization][0]"));
    }

    /** A university of the research results opens its detail: place, labelled values, departments. */
    @Test
    public void showsAUniversityDetail() throws Exception {
        Activity a = module4Tab(2);
        row(a.findViewById(R.id.rv_research), 0).findViewById(R.id.ll_detail).performClick();
        View results = a.findViewById(R.id.mainframe);
        await(() -> texts(results).contains("Tech Univ"));
        row(results.findViewById(R.id.rv_research), 0).findViewById(R.id.cv_detail).performClick();
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Dr Rao"));
        assertTrue(texts(a.findViewById(R.id.mainframe)).contains("Austin"));
        assertEquals("301", server.requests("mobapi/Universityselection/individualUniversityDetails").get(0).field("university_id"));
    }

    /** Admits tab (module 13): an admitted university is finalised. */
    @Test
    public void finalizesAnAdmittedUniversity() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "13", "modulename", "Admits");
        await(() -> texts(a.getWindow().getDecorView()).contains("Admitted"));
        row(a.findViewById(R.id.rv_customization), 0).findViewById(R.id.btn_finalize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/Admits/finalizeUniversity").isEmpty());
        assertEquals("31", server.requests("mobapi/Admits/finalizeUniversity").get(0).field("admits_isfinal_id"));
    }

    /** Application forms tab (module 12): the student's universities; a row's details show course and deadline. */
    @Test
    public void showsApplicationFormDetails() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "12", "modulename", "Application Forms");
        await(() -> texts(a.getWindow().getDecorView()).contains("Tech Univ"));
        row(a.findViewById(R.id.rv_ulist), 0).findViewById(R.id.img_arrow).performClick();
        String details = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details.contains("MS in Robotics") && details.contains("2027-01-15"));
    }

    /** Ex-students (University Selection screen): the filtered search sends its filters and lists the matches. */
    @Test
    public void findsExStudentsOfAUniversity() throws Exception {
        UniversitySelectionActivity a = (UniversitySelectionActivity) open(UniversitySelectionActivity.class,
                "moduleid", "4", "modulename", "University Selection");
        a.showFilteredExstudentFragment("Tech Univ", "MS", "", "", "", "", "", "", "", "", "", "", "", "", "");
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("MS in Robotics"));
        assertEquals("Tech Univ", server.requests("mobapi/Universityselection/exstudentDetails").get(0).field("searchquery[universityname][]"));
    }

    /** Shortlist: a course and specialization find universities; a chosen department is added to the shortlist. */
    @Test
    public void addsADepartmentToTheShortlist() throws Exception {
        Activity a = module4Tab(1);
        await(() -> texts(a.getWindow().getDecorView()).contains("MS in Robotics"));
        Dialog before = ShadowDialog.getLatestDialog();
        // The button opens the course search once the courses have loaded.
        await(() -> {
            a.findViewById(R.id.fab).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        Dialog courses = ShadowDialog.getLatestDialog();
        View course = row(courses.findViewById(R.id.list_view), 0);
        ((CheckBox) row(course.findViewById(R.id.rv_department), 0).findViewById(R.id.cb_child)).setChecked(true);
        courses.findViewById(R.id.btn_search_univ).performClick();
        View results = a.findViewById(R.id.mainframe);
        await(() -> texts(results).contains("Engineering"));
        View tech = row(results.findViewById(R.id.rv_university), 1);
        row(tech.findViewById(R.id.rv_department), 0).findViewById(R.id.rl_counsellor).performClick();
        results.findViewById(R.id.btn_add).performClick();
        await(() -> !server.requests("mobapi/Universityselection/addUniversity").isEmpty());
        assertEquals("301", server.requests("mobapi/Universityselection/addUniversity").get(0).field("university[0][selecteduniversity]"));
    }

    /** Admit profile of a university course: GRE, GPA and TOEFL spreads drawn as charts. */
    @Test
    public void chartsTheAdmitProfile() throws Exception {
        UniversitySelectionActivity a = (UniversitySelectionActivity) open(UniversitySelectionActivity.class,
                "moduleid", "4", "modulename", "University Selection");
        a.exStudentChartFragment("Tech Univ", "MS in Robotics");
        await(() -> a.findViewById(R.id.gre_map) != null && ((CombinedChart) a.findViewById(R.id.gre_map)).getData() != null);
        CombinedChart gre = a.findViewById(R.id.gre_map);
        assertEquals(9f, gre.getData().getBarData().getDataSets().get(0).getEntries().get(1).getY(), 0f);
        assertEquals("MS in Robotics", server.requests("mobapi/universityselection/admitProfile").get(0).field("linkcoursename"));
    }
}
