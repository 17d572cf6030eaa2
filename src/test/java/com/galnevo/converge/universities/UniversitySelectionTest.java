package com.galnevo.converge.universities;

import static com.galnevo.converge.essays.EssaysVisaTest.open;
import static com.galnevo.converge.essays.EssaysVisaTest.texts;
import static com.galnevo.converge.essays.EssaysVisaTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.View;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.UniversitySelectionActivity;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.fragment.UniversityAddAdmitFragment;
import com.galnevo.converge.fragment.UniversityAdmitProfileChartFragment;
import com.galnevo.converge.fragment.UniversityAdmitsFragment;
import com.galnevo.converge.fragment.UniversityFeeWaiverFragment;
import com.galnevo.converge.fragment.UniversityShortlistedAddList;
import com.galnevo.converge.fragment.UniversityStudentFeedbackFragment;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.fragment.app.Fragment;
import java.util.HashMap;
import androidx.recyclerview.widget.RecyclerView;
import com.galnevo.converge.util.Constant;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

/** University selection (module 4): its jobs from the module screen and from the selection screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniversitySelectionTest extends PortalCopyTest {
    SessionManagement session;

    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/universityessays");
        session = login("6", "1011");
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

    /** Research as a module's first tab loads its courses without the tab being left and chosen again. */
    @Test
    public void researchLoadsAsTheFirstTab() throws Exception {
        serve("mobapi/Taskgrid/getModuleTabsApp/module_40.json", "{\"data\":{\"id\":\"40\",\"name\":\"University Selection\","
                + "\"tab_sections\":\"[{\\\"value\\\":\\\"university_research\\\",\\\"title\\\":\\\"Research\\\",\\\"status\\\":\\\"true\\\"}]\"}}");
        Activity a = open(CustomActivity.class, "moduleid", "40", "modulename", "University Selection");
        await(() -> texts(a.getWindow().getDecorView()).contains("Robotics"));
    }

    /** The research course search ignores case and lists each course once after the courses were loaded again. */
    @Test
    public void researchCourseSearchAfterAReload() throws Exception {
        Activity a = module4Tab(2);
        TabLayout tabs = a.findViewById(R.id.tabsGPACategory);
        await(() -> a.findViewById(R.id.btn_search).performClick() && dialogWith(R.id.btn_search_univ) != null);
        dialogWith(R.id.btn_search_univ).findViewById(R.id.iv_back).performClick();
        int loads = count("mobapi/Universityselection/loadCourses");
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        awaitCall("mobapi/Universityselection/loadCourses");
        await(() -> count("mobapi/Universityselection/loadCourses") > loads);
        a.findViewById(R.id.btn_search).performClick();
        Dialog courses = dialogWith(R.id.btn_search_univ);
        ((EditText) courses.findViewById(R.id.searchView)).setText("ROB");
        assertEquals(1, ((RecyclerView) courses.findViewById(R.id.list_view)).getAdapter().getItemCount());
    }

    /** Research lists a course that comes without a specialization next to one that has one. */
    @Test
    public void researchListsACourseWithoutSpecialization() throws Exception {
        serve("mobapi/Universityselection/universityResearchList/1011.json", "{\"data\":[{\"course_id\":\"12\",\"course_name\":\"MS\","
                + "\"specialization\":\"Robotics\",\"specialization_id\":\"88\",\"image\":\"\",\"uni_count\":\"7\"},"
                + "{\"course_id\":\"14\",\"course_name\":\"MBA\",\"image\":\"\",\"uni_count\":\"3\"}]}");
        Activity a = module4Tab(2);
        await(() -> texts(a.getWindow().getDecorView()).contains("MBA"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("Robotics"));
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

    /** The detail opened from the research results fills the window to its bottom and covers the results; the bar's previous arrow comes before its next, each pointing its way. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void universityDetailCoversTheResults() throws Exception {
        Activity a = module4Tab(2);
        row(a.findViewById(R.id.rv_research), 0).findViewById(R.id.ll_detail).performClick();
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Tech Univ"));
        row(a.findViewById(R.id.mainframe).findViewById(R.id.rv_research), 0).findViewById(R.id.cv_detail).performClick();
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Dr Rao"));
        screen(a.getWindow().getDecorView());
        View detail = ((CustomActivity) a).getSupportFragmentManager().findFragmentByTag("univdetail").getView();
        int[] at = new int[2];
        detail.getLocationInWindow(at);
        assertEquals(a.getWindow().getDecorView().getHeight(), at[1] + detail.getHeight());
        assertTrue(detail.getBackground() != null && detail.isClickable());
        ImageView previous = a.findViewById(R.id.iv_previous), next = a.findViewById(R.id.iv_next);
        assertTrue(previous.getRight() <= next.getLeft());
        assertTrue(leftOverRight(previous) < 0.5f && leftOverRight(next) > 2); // a round dot gives 1
    }

    /** How much of an icon is drawn in its left half over its right half: well above 1 for an arrow pointing right. */
    static float leftOverRight(ImageView icon) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        icon.draw(new android.graphics.Canvas(b));
        float left = 0, right = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                if (Color.alpha(b.getPixel(x, y)) > 0) {
                    if (x < b.getWidth() / 2) left++; else right++;
                }
            }
        }
        return left / right;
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

    /** Admits tab (module 13): an admit without a decision is listed, and so is the admit after it. */
    @Test
    public void listsTheAdmitsAfterOneWithoutADecision() throws Exception {
        File list = new File(data, "mobapi/Universityselection/myuniversityList/1011.json");
        byte[] kept = Files.readAllBytes(list.toPath());
        serve("mobapi/Universityselection/myuniversityList/1011.json", "{\"data\":[{\"ids\":\"72\",\"universityid\":\"302\",\"university\":\"Lake College\",\"act_course\":\"MS in Design\","
                + "\"admits_data\":{\"admits_universitydecision\":null,\"admits_isfinal\":\"0_33\",\"admits_isfinal_status\":\"0_34\"}},"
                + "{\"ids\":\"71\",\"universityid\":\"301\",\"university\":\"Tech Univ\",\"act_course\":\"MS in Robotics\","
                + "\"admits_data\":{\"admits_universitydecision\":\"Admitted_1\",\"admits_isfinal\":\"0_31\",\"admits_isfinal_status\":\"0_32\"}}]}");
        try {
            Activity a = open(CustomActivity.class, "moduleid", "13", "modulename", "Admits");
            await(() -> requests("mobapi/Universityselection/myuniversityList").size() >= 2);
            awaitCall("mobapi/Universityselection/myuniversityList");
            String shown = texts(a.findViewById(R.id.rv_customization));
            assertTrue(shown, shown.contains("Lake College") && shown.contains("Tech Univ"));
        } finally {
            Files.write(list.toPath(), kept);
        }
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

    /** Application forms tab (module 12), once the app's process was ended in the background (the tab's static session lost): the student's universities show again. */
    @Test
    public void applicationFormsAfterProcessDeath() throws Exception {
        ActivityController<CustomActivity> c = Robolectric.buildActivity(CustomActivity.class,
                new Intent().putExtra("moduleid", "12").putExtra("modulename", "Application Forms")).setup();
        await(() -> texts(c.get().getWindow().getDecorView()).contains("Tech Univ") && !requests("mobapi/Universityselection/loadCourses").isEmpty());
        awaitCall("mobapi/Applications/myuniversityDetails");
        Field f = com.galnevo.converge.fragment.ApplicationFormFillingUniversityListFragment.class.getDeclaredField("msession");
        f.setAccessible(true);
        f.set(null, null);
        c.recreate();
        await(() -> texts(c.get().getWindow().getDecorView()).contains("Tech Univ"));
        awaitCall("mobapi/Taskgrid/getModuleTabsApp");
    }

    /** Ex-students: the filter form's university picker (loaded from the portal) and the search it sends. */
    @Test
    public void findsExStudentsOfAUniversity() throws Exception {
        UniversitySelectionActivity a = selectionScreen();
        a.getFilterFragment();
        awaitCall("mobapi/Universityselection/exstudentSearchFormData");
        View form = a.findViewById(R.id.mainframe);
        form.findViewById(R.id.et_University).performClick();
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        picker.performItemClick(null, 0, 0);
        ((EditText) form.findViewById(R.id.et_CourseName)).setText("MS");
        form.findViewById(R.id.btn_apply).performClick();
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("MS in Robotics"));
        assertEquals("Tech Univ", last("mobapi/Universityselection/exstudentDetails").field("searchquery[universityname][]"));
    }

    /** Ex-students of a search, once the app's process was ended in the background (the list's static session lost): they show again. */
    @Test
    public void exStudentsAfterProcessDeath() throws Exception {
        Intent in = new Intent().putExtra("moduleid", "4").putExtra("modulename", "University Selection");
        ActivityController<UniversitySelectionActivity> c = Robolectric.buildActivity(UniversitySelectionActivity.class, in).setup();
        c.get().showFilteredExstudentFragment("Tech Univ", "MS", "", "", "", "", "", "", "", "", "", "", "", "", "");
        await(() -> texts(c.get().findViewById(R.id.mainframe)).contains("MS in Robotics"));
        Field f = com.galnevo.converge.fragment.UniversityExStudentFragment.class.getDeclaredField("session");
        f.setAccessible(true);
        f.set(null, null);
        c.recreate();
        await(() -> texts(c.get().findViewById(R.id.mainframe)).contains("MS in Robotics"));
        awaitCall("mobapi/Universityselection/exstudentDetails");
    }

    /** The ex-student filter form, once the app's process was ended in the background (its static session lost): its pickers are loaded again. */
    @Test
    public void exStudentFilterAfterProcessDeath() throws Exception {
        Intent in = new Intent().putExtra("moduleid", "4").putExtra("modulename", "University Selection");
        ActivityController<UniversitySelectionActivity> c = Robolectric.buildActivity(UniversitySelectionActivity.class, in).setup();
        c.get().getFilterFragment();
        awaitCall("mobapi/Universityselection/exstudentSearchFormData");
        Field f = com.galnevo.converge.fragment.UniversityExStudentFilterFragment.class.getDeclaredField("session");
        f.setAccessible(true);
        f.set(null, null);
        c.recreate();
        await(() -> server.requests("mobapi/Universityselection/exstudentSearchFormData").size() > 1);
        awaitCall("mobapi/Universityselection/exstudentSearchFormData");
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

    /** Shortlist: specializations of a course chosen one after another are each searched for under their own index. */
    @Test
    public void searchesEveryChosenSpecialization() throws Exception {
        login("6", "1012");
        serve("mobapi/Universityselection/loadCourses/1012.json", "{\"data\":[{\"id\":\"12\",\"name\":\"MS\",\"specialization\":["
                + "{\"id\":\"88\",\"name\":\"Robotics\"},{\"id\":\"89\",\"name\":\"Vision\"},{\"id\":\"90\",\"name\":\"Control\"}]}]}");
        Activity a = module4Tab(1);
        await(() -> {
            a.findViewById(R.id.fab).performClick();
            return dialogWith(R.id.btn_search_univ) != null;
        });
        Dialog courses = dialogWith(R.id.btn_search_univ);
        for (int i = 0; i < 3; i++)
            ((CheckBox) row(row(courses.findViewById(R.id.list_view), 0).findViewById(R.id.rv_department), i).findViewById(R.id.cb_child)).setChecked(true);
        courses.findViewById(R.id.btn_search_univ).performClick();
        String path = "mobapi/Universityselection/filteringUniversityList";
        await(() -> !requests(path).isEmpty());
        PortalServer.Request sent = last(path);
        assertEquals("88 89 90", sent.field("filter[specialization][0]") + " " + sent.field("filter[specialization][1]") + " "
                + sent.field("filter[specialization][2]"));
    }

    /** Shortlist: a course unchecked after one of its specializations was picked is not searched for. */
    @Test
    public void shortlistSearchLeavesAnUncheckedCourse() throws Exception {
        searchAfterUncheckingACourse(1, R.id.fab);
    }

    /** Research: a course unchecked after one of its specializations was picked is not searched for. */
    @Test
    public void researchSearchLeavesAnUncheckedCourse() throws Exception {
        searchAfterUncheckingACourse(2, R.id.btn_search);
    }

    private static void searchAfterUncheckingACourse(int tab, int button) throws Exception {
        Activity a = module4Tab(tab);
        await(() -> a.findViewById(button).performClick() && dialogWith(R.id.btn_search_univ) != null);
        awaitCall("mobapi/Universityselection/loadCourses");
        Dialog courses = dialogWith(R.id.btn_search_univ);
        RecyclerView list = courses.findViewById(R.id.list_view);
        ((CheckBox) row(row(list, 0).findViewById(R.id.rv_department), 0).findViewById(R.id.cb_child)).setChecked(true);
        ((CheckBox) row(list, 0).findViewById(R.id.cb_parent)).setChecked(false);
        courses.findViewById(R.id.btn_search_univ).performClick();
        assertEquals("No search result found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The assigned counsellor's shortlist: a row shown after a confirmed one still offers Unconfirm. */
    @Test
    @SuppressWarnings("unchecked")
    public void offersUnconfirmAfterAConfirmedRow() throws Exception {
        login("2", "1013");
        Constant.task_assigned_to = "1013";
        String university = "{\"ids\":\"7%s\",\"universityid\":\"301\",\"university\":\"Tech Univ\",\"status\":\"%s\",\"univ_logo\":\"\"}";
        serve("mobapi/Universityselection/myuniversityList/1013.json", "{\"data\":[" + String.format(university, "1", "1") + ","
                + String.format(university, "2", "0") + "]}");
        Activity a = module4Tab(1);
        RecyclerView list = a.findViewById(R.id.rv_customization);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txt_unconfirm).getVisibility());
    }

    /** A university's deadline dialog opens when the portal lists no deadlines, with the saved date in its field. */
    @Test
    public void deadlineDialogWithoutListedDeadlines() throws Exception {
        serve("mobapi/Universityselection/loadUniversityDeadlines.json", "{\"status\":\"true\"}");
        Activity a = module4Tab(1);
        await(() -> texts(a.getWindow().getDecorView()).contains("MS in Robotics"));
        row(a.findViewById(R.id.rv_customization), 0).findViewById(R.id.txtDeadline).performClick();
        await(() -> dialogWith(R.id.et_date) != null);
        assertEquals(View.GONE, dialogWith(R.id.et_date).findViewById(R.id.txt_or).getVisibility());
    }

    /** A shortlist addition the portal refuses (an expired sign-in) shows an alert and leaves the app running. */
    @Test
    public void refusedShortlistAdditionShowsAnAlert() throws Exception {
        UniversitySelectionActivity a = selectionScreen();
        a.addShortlistedFragment("A", new HashMap<>());
        View results = a.findViewById(R.id.mainframe);
        await(() -> texts(results).contains("Engineering"));
        row(row(results.findViewById(R.id.rv_university), 1).findViewById(R.id.rv_department), 0).findViewById(R.id.rl_counsellor).performClick();
        session.setToken("Bearer expired");
        results.findViewById(R.id.btn_add).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Oops".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    /** Admit profile of a university course: GRE, GPA and TOEFL spreads drawn as charts. */
    @Test
    public void chartsTheAdmitProfile() throws Exception {
        UniversitySelectionActivity a = selectionScreen();
        a.exStudentChartFragment("Tech Univ", "MS in Robotics");
        await(() -> a.findViewById(R.id.gre_map) != null && ((CombinedChart) a.findViewById(R.id.gre_map)).getData() != null);
        CombinedChart gre = a.findViewById(R.id.gre_map);
        assertEquals(9f, gre.getData().getBarData().getDataSets().get(0).getEntries().get(1).getY(), 0f);
        assertEquals("MS in Robotics", server.requests("mobapi/universityselection/admitProfile").get(0).field("linkcoursename"));
    }

    /** Admit profile, once the app's process was ended in the background (the screen's static session lost): the charts are drawn again. */
    @Test
    public void admitProfileAfterProcessDeath() throws Exception {
        Intent in = new Intent().putExtra("moduleid", "4").putExtra("modulename", "University Selection");
        ActivityController<UniversitySelectionActivity> c = Robolectric.buildActivity(UniversitySelectionActivity.class, in).setup();
        c.get().exStudentChartFragment("Tech Univ", "MS in Robotics");
        over(c.get(), null);
        Field f = UniversityAdmitProfileChartFragment.class.getDeclaredField("session");
        f.setAccessible(true);
        f.set(null, null);
        c.recreate();
        await(() -> c.get().findViewById(R.id.gre_map) != null && ((CombinedChart) c.get().findViewById(R.id.gre_map)).getData() != null);
    }

    static UniversitySelectionActivity selectionScreen() {
        return (UniversitySelectionActivity) open(UniversitySelectionActivity.class, "moduleid", "4", "modulename", "University Selection");
    }

    /** The bar's back arrow shows, at the bar's start before the header. */
    @Test
    public void theBackArrowLeadsTheBar() {
        UniversitySelectionActivity a = selectionScreen();
        screen(a.getWindow().getDecorView());
        ImageView back = a.findViewById(R.id.img_bck);
        assertTrue(back.getDrawable() != null && back.getRight() <= a.txtheader.getLeft());
    }

    /** The bar shows the screen's header alone, without the app's label before it. */
    @Test
    public void theBarShowsOnlyTheHeader() {
        assertEquals("University Selection\n", screen(selectionScreen().findViewById(R.id.toolbar)));
    }

    /** Puts a screen over the selection screen's tabs, in the frame its other overlays use. */
    static Fragment over(UniversitySelectionActivity a, Fragment f) {
        if (f != null) a.getSupportFragmentManager().beginTransaction().replace(R.id.mainframe, f).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.mainframe);
    }

    /** Fee waivers: the student's courses with fee and deadline; applying sends the row's university and course. */
    @Test
    public void appliesForAFeeWaiver() throws Exception {
        UniversitySelectionActivity a = selectionScreen();
        over(a, UniversityFeeWaiverFragment.newInstance(1, session));
        View row = row(a.findViewById(R.id.rv_feewaiver), 0);
        assertTrue(texts(row).contains("Tech Univ\nMS in Robotics\nUSD 75\nUSD 75\n2027-01-15"));
        row.findViewById(R.id.btn_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/Universityselection/applyUniversity").isEmpty());
        PortalServer.Request sent = last("mobapi/Universityselection/applyUniversity");
        assertEquals("1011 301 Tech Univ 12 MS in Robotics", sent.field("student_id") + " " + sent.field("universityid") + " "
                + sent.field("universityname") + " " + sent.field("course_id") + " " + sent.field("course_name"));
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Fee waiver requested"));
    }

    /** Fee waivers, once the app's process was ended in the background (the screen's static session lost): the courses show again. */
    @Test
    public void feeWaiversAfterProcessDeath() throws Exception {
        Intent in = new Intent().putExtra("moduleid", "4").putExtra("modulename", "University Selection");
        ActivityController<UniversitySelectionActivity> c = Robolectric.buildActivity(UniversitySelectionActivity.class, in).setup();
        over(c.get(), UniversityFeeWaiverFragment.newInstance(1, session));
        Field f = UniversityFeeWaiverFragment.class.getDeclaredField("session");
        f.setAccessible(true);
        f.set(null, null);
        c.recreate();
        assertTrue(texts(row(c.get().findViewById(R.id.rv_feewaiver), 0)).contains("Tech Univ\nMS in Robotics"));
    }

    /** Static screens: the admits list and its add-admit screen; the admit profile's feedback tab and back to the chart. */
    @Test
    public void opensTheAdmitAndFeedbackScreens() throws Exception {
        UniversitySelectionActivity a = selectionScreen();
        over(a, UniversityAdmitsFragment.newInstance(1, session));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_admits)).getAdapter().getItemCount());
        a.findViewById(R.id.btn_admit).performClick();
        assertTrue(over(a, null) instanceof UniversityAddAdmitFragment);
        assertEquals("Admit Tracker", a.txtheader.getText().toString());
        a.exStudentChartFragment("Tech Univ", "MS in Robotics");
        over(a, null);
        ((BottomNavigationView) a.findViewById(R.id.mainframe).findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_feedback);
        assertTrue(over(a, null) instanceof UniversityStudentFeedbackFragment);
        BottomNavigationView nav = a.findViewById(R.id.mainframe).findViewById(R.id.navigation);
        assertEquals(R.id.navigation_feedback, nav.getSelectedItemId());
        assertEquals("Admit Profile", a.txtheader.getText().toString());
        nav.setSelectedItemId(R.id.navigation_chart);
        assertTrue(over(a, null) instanceof UniversityAdmitProfileChartFragment);
    }

    /** The module host: nine tabs; a menu label moves to its tab; an overlay hides the tabs until back. */
    @Test
    public void hostsTheModuleTabsAndOverlays() throws Exception {
        UniversitySelectionActivity a = selectionScreen();
        assertEquals(9, a.mGPATabLayout.getTabCount());
        assertEquals("FAQs", a.mGPATabLayout.getTabAt(8).getText().toString());
        UniversitySelectionActivity.setUniversityItemClick("FAQ");
        assertEquals(8, UniversitySelectionActivity.mViewPager.getCurrentItem());
        a.addShortlistedFragment("A", new HashMap<>());
        assertTrue(over(a, null) instanceof UniversityShortlistedAddList);
        assertEquals(View.GONE, a.mGPATabLayout.getVisibility());
        a.onBackPressed();
        over(a, null);
        assertEquals(View.VISIBLE, a.mGPATabLayout.getVisibility());
        assertEquals("University Selection", a.txtheader.getText().toString());
    }

    /** Adding to the shortlist with no course chosen is refused and nothing is sent. */
    @Test
    public void refusesAnEmptyShortlistAddition() throws Exception {
        UniversitySelectionActivity a = selectionScreen();
        a.addShortlistedFragment("A", new HashMap<>());
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Tech Univ"));
        int sent = server.requests("mobapi/Universityselection/addUniversity").size();
        a.findViewById(R.id.mainframe).findViewById(R.id.btn_add).performClick();
        over(a, null);
        assertEquals("Please select course and specialization", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(sent, server.requests("mobapi/Universityselection/addUniversity").size());
    }

    /** Research results: a state and a degree type chosen in the filters go with the course's search; after Reset no choice goes. */
    @Test
    public void filtersTheUniversitiesByStateAndDegree() throws Exception {
        Activity a = module4Tab(2);
        row(a.findViewById(R.id.rv_research), 0).findViewById(R.id.ll_detail).performClick();
        awaitCall("mobapi/Universityselection/loadCountryStates");
        awaitCall("mobapi/Universityselection/loadDegreeTypes");
        ((CustomActivity) a).search.performClick();
        Dialog filters = ShadowDialog.getLatestDialog();
        View usa = row(filters.findViewById(R.id.rv_countryfilter), 0);
        ((CheckBox) row(usa.findViewById(R.id.rv_department), 0).findViewById(R.id.cb_child)).setChecked(true);
        for (int id : new int[] {R.id.rv_degreefilter, R.id.rv_intakefilter, R.id.rv_universityfilter})
            ((CheckBox) row(filters.findViewById(id), 0).findViewById(R.id.cb_single_parent)).setChecked(true);
        filters.findViewById(R.id.btn_filter).performClick();
        String path = "mobapi/Universityselection/filteringUniversityList";
        await(() -> !filters.isShowing());
        PortalServer.Request sent = last(path);
        assertEquals("USA Texas 2 88", sent.field("filter[country][0]") + " " + sent.field("filter[state][0]") + " "
                + sent.field("filter[degree_type][0]") + " " + sent.field("filter[specialization][0]"));
        ((CustomActivity) a).search.performClick();
        filters.findViewById(R.id.tv_reset).performClick();
        int before = count(path);
        filters.findViewById(R.id.btn_filter).performClick();
        await(() -> count(path) > before);
        sent = last(path);
        assertEquals("null null null null", sent.field("filter[state][0]") + " " + sent.field("filter[degree_type][0]") + " "
                + sent.field("filter[univ_type][0]") + " " + sent.field("filter[intake][0]"));
    }

    /** Research results: a chosen state that the country search then hides still goes with the search. */
    @Test
    public void filtersByAStateTheSearchHides() throws Exception {
        Activity a = module4Tab(2);
        row(a.findViewById(R.id.rv_research), 0).findViewById(R.id.ll_detail).performClick();
        awaitCall("mobapi/Universityselection/loadCountryStates");
        ((CustomActivity) a).search.performClick();
        Dialog filters = ShadowDialog.getLatestDialog();
        ((CheckBox) row(row(filters.findViewById(R.id.rv_countryfilter), 0).findViewById(R.id.rv_department), 0).findViewById(R.id.cb_child)).setChecked(true);
        ((EditText) filters.findViewById(R.id.searchView)).setText("Ohio");
        int before = count("mobapi/Universityselection/filteringUniversityList");
        filters.findViewById(R.id.btn_filter).performClick();
        await(() -> count("mobapi/Universityselection/filteringUniversityList") > before);
        assertEquals("Texas", last("mobapi/Universityselection/filteringUniversityList").field("filter[state][0]"));
    }

    /** Research results filter: light words on the blue page, the lists on white, and the chosen section's label shows apart from the others. */
    @Test
    public void filterPageIsReadable() throws Exception {
        Activity a = module4Tab(2);
        row(a.findViewById(R.id.rv_research), 0).findViewById(R.id.ll_detail).performClick();
        awaitCall("mobapi/Universityselection/loadCountryStates");
        ((CustomActivity) a).search.performClick();
        Dialog filters = ShadowDialog.getLatestDialog();
        assertEquals(Color.WHITE, ((TextView) filters.findViewById(R.id.tv_reset)).getCurrentTextColor());
        assertTrue(filters.findViewById(R.id.rv_countryfilter).getBackground() instanceof ColorDrawable);
        TextView country = filters.findViewById(R.id.btn_country), degree = filters.findViewById(R.id.btn_degree);
        degree.performClick(); // the chosen section's button turns white
        assertTrue(!filters.findViewById(R.id.searchView).isShown()); // the country search goes with the country list
        assertNotEquals(Color.WHITE, degree.getCurrentTextColor());
        assertNotEquals(country.getCurrentTextColor(), degree.getCurrentTextColor());
    }

    /** Research results filter: a degree type, intake or university type ticked and then bound to a row again, as on scrolling back, shows ticked. */
    @Test
    public void tickedDegreeStaysTickedWhenItsRowIsBoundAgain() throws Exception {
        Activity a = module4Tab(2);
        row(a.findViewById(R.id.rv_research), 0).findViewById(R.id.ll_detail).performClick();
        awaitCall("mobapi/Universityselection/loadDegreeTypes");
        ((CustomActivity) a).search.performClick();
        for (int id : new int[] {R.id.rv_degreefilter, R.id.rv_intakefilter, R.id.rv_universityfilter}) {
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(id);
            ((CheckBox) row(list, 0).findViewById(R.id.cb_single_parent)).setChecked(true);
            CheckBox again = row(list, 0).findViewById(R.id.cb_single_parent);
            assertTrue(again.isChecked());
            assertEquals(a.getResources().getColor(R.color.colorAccent), again.getCurrentTextColor());
        }
    }
}
