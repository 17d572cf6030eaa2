package com.galnevo.converge.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.InterestActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.fragment.ProfileAlertsFragment;
import com.galnevo.converge.fragment.ProfileCoursesAndCertificationFragment;
import com.galnevo.converge.fragment.ProfileEducationFragment;
import com.galnevo.converge.fragment.ProfileFragment;
import com.galnevo.converge.fragment.ProfileInterestAreaFragment;
import com.galnevo.converge.fragment.ProfileSocialNetworkFragment;
import com.galnevo.converge.fragment.ProfileTestDetailFragment;
import com.galnevo.converge.fragment.ProfileWorkExperienceFragment;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileTest extends SignedInStudentTest {
    SessionManagement session;

    @Before
    public void setUp() throws Exception {
        session = start("profileunidirectloan");
    }

    ProfileActivity profile;

    /** Opens My Profile and answers the root view of its tab of the given fragment class. */
    View tab(Class<? extends Fragment> type) throws Exception {
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** My Profile shows a tab per page, in the pager's order; tapping Tests opens the test scores page. */
    @Test
    public void profileTabsOpenTheirPages() throws Exception {
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        assertEquals("Tests", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        assertEquals(3, a.mViewPager.getCurrentItem());
    }

    /** Alerts tab: the saved choices show, and Done sends the switches as they stand. */
    @Test
    public void alertsSaveTheSwitches() throws Exception {
        View v = tab(ProfileAlertsFragment.class);
        CompoundButton email = v.findViewById(R.id.sw_email), sms = v.findViewById(R.id.sw_sms);
        await(email::isChecked);
        sms.setChecked(true);
        v.findViewById(R.id.btn_done).performClick();
        PortalServer.Request r = sent("mobapi/Profile/saveNotifications");
        assertEquals("true", r.field("emailNotify"));
        assertEquals("true", r.field("smsNotify"));
        assertEquals("false", r.field("whatsappNotify"));
    }

    /** Social handles (a page no tab hosts; shown over My Profile): Save sends the edited handles, then Tests opens. */
    @Test
    public void socialHandlesSave() throws Exception {
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Fragment f = ProfileSocialNetworkFragment.newInstance(7, session);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        await(() -> "asha.rao".equals(text(v, R.id.et_skype)));
        ((TextView) v.findViewById(R.id.et_twitter)).setText("asha_r");
        v.findViewById(R.id.btn_next).performClick();
        PortalServer.Request r = sent("mobapi/Profile/saveSocialData");
        assertEquals("asha.rao", r.field("skypeId"));
        assertEquals("asha-rao", r.field("linkedIn"));
        assertEquals("asha_r", r.field("twitter"));
        await(() -> a.mViewPager.getCurrentItem() == 3);
    }

    static final Class<?>[] TABS = {ProfileFragment.class, ProfileInterestAreaFragment.class, ProfileEducationFragment.class, ProfileTestDetailFragment.class,
            ProfileWorkExperienceFragment.class, ProfileCoursesAndCertificationFragment.class, ProfileAlertsFragment.class};

    /** My Profile, once the app's process was ended in the background (the tabs' static sessions lost): every tab loads its saved data again. */
    @Test
    public void tabsLoadAfterProcessDeath() throws Exception {
        ActivityController<ProfileActivity> c = Robolectric.buildActivity(ProfileActivity.class).setup();
        await(() -> allTabsLoaded(c.get()));
        awaitCall("mobapi/Profile/loadInterestArea");
        ((CompoundButton) c.get().findViewById(R.id.sw_sms)).setChecked(true); // not saved, so the reload turns it off again
        for (Class<?> type : TABS) {
            Field f = type.getDeclaredField("session");
            f.setAccessible(true);
            f.set(null, null);
        }
        c.recreate();
        await(() -> allTabsLoaded(c.get()));
        awaitCall("mobapi/Profile/loadInterestArea");
    }

    /** Whether every tab of My Profile shows its saved data (the alerts: email on, SMS off). */
    static boolean allTabsLoaded(ProfileActivity a) {
        String[] data = {"Fall 2027", "Data Science", "City College", "315", "Acme", "Cloud Basics"};
        int loaded = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            for (int i = 0; i < data.length; i++) {
                ArrayList<View> out = new ArrayList<>();
                if (TABS[i].isInstance(f) && v != null) v.findViewsWithText(out, data[i], View.FIND_VIEWS_WITH_TEXT);
                if (!out.isEmpty()) loaded++;
            }
            if (f instanceof ProfileAlertsFragment && v != null && ((CompoundButton) v.findViewById(R.id.sw_email)).isChecked()
                    && !((CompoundButton) v.findViewById(R.id.sw_sms)).isChecked()) loaded++;
        }
        return loaded == TABS.length;
    }

    /** The row of a list that shows TEXT, once it is there. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                ArrayList<View> out = new ArrayList<>();
                list.getChildAt(i).findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
                if (!out.isEmpty()) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
    }

    /** Interest areas: the student's areas show; Add, tick one more, Finish saves both. */
    @Test
    public void interestAreasAddOne() throws Exception {
        View v = tab(ProfileInterestAreaFragment.class);
        RecyclerView list = v.findViewById(R.id.rv_interestimage);
        row(list, "Data Science");
        // The catalogue that Add shows is fetched only once the student's areas have arrived.
        awaitCall("mobapi/Profile/loadInterestArea");
        v.findViewById(R.id.txt_add).performClick();
        row(list, "Design").findViewById(R.id.cv_image).performClick();
        v.findViewById(R.id.btn_next).performClick();
        assertEquals("3, 4", sent("mobapi/Login/saveInterestArea").field("interest_area"));
    }

    /** Education: a saved row shows (ids split off its values); an edited rank is saved with the rest. */
    @Test
    public void educationEditAndSave() throws Exception {
        View v = tab(ProfileEducationFragment.class);
        View row = row(v.findViewById(R.id.rv_education), "City College");
        ((TextView) row.findViewById(R.id.et_rank)).setText("5");
        row.findViewById(R.id.iv_save).performClick();
        PortalServer.Request r = sent("mobapi/Profile/updateProfileDetails");
        assertEquals("2", r.field("module_id"));
        assertEquals("Bachelors", r.field("profile[0][educational_level]"));
        assertEquals("5", r.field("profile[0][educational_rank]"));
    }

    /** Education: Next starts no save while another edited row lacks a required field. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void nextStopsAtAnEditedRowWithAnEmptyField() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        String entry = "{\"educational_level\":\"Bachelors\",\"educational_qualification\":\"B.Tech\",\"educational_instname\":\"City College\","
                + "\"educational_department\":\"Computer Science\",\"educational_scale\":\"10\",\"educational_marks\":\"8.4\",\"educational_rank\":\"12\","
                + "\"educational_backlogs\":\"0\",\"educational_graddate\":\"06/2023\",\"educational_othercomments\":\"\",\"ids\":\"4";
        serve("mobapi/Profile/EducationDetails.json", "{\"status\":\"true\",\"data\":[" + entry + "0\"}," + entry + "1\"}]}");
        View v = tab(ProfileEducationFragment.class);
        RecyclerView list = v.findViewById(R.id.rv_education);
        View last = row(list, "Education Details 2");
        View first = row(list, "Education Details 1");
        ((TextView) first.findViewById(R.id.et_backlog)).setText("");
        first.findViewById(R.id.et_comment).performClick();
        confirm();
        ((TextView) last.findViewById(R.id.et_rank)).setText("5");
        v.findViewById(R.id.btn_next).performClick();
        ProfileActivity.isEducationChanged = false; // as the screen's onDestroy does
        assertFalse("no save in progress", ShadowDialog.getLatestDialog().isShowing());
    }

    /** Education: an aggregate that is not a number ("8,4") is refused at save with the aggregate label. */
    @Test
    public void educationAggregateNotANumberRefused() throws Exception {
        View v = tab(ProfileEducationFragment.class);
        View row = row(v.findViewById(R.id.rv_education), "City College");
        ((TextView) row.findViewById(R.id.et_aggpercent)).setText("8,4");
        row.findViewById(R.id.iv_save).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_aggpercent).getVisibility());
    }

    /** Test scores: the GRE result shows; deleting it asks first, then removes it on the portal. */
    @Test
    public void testScoreDelete() throws Exception {
        View v = tab(ProfileTestDetailFragment.class);
        row(v.findViewById(R.id.rv_gre), "315").findViewById(R.id.iv_delete).performClick();
        confirm();
        assertEquals("90", sent("mobapi/Profile/deleteDetails").field("ids"));
    }

    /** Test scores: when the last scores request (PTE and Duolingo) fails, the scores already loaded still show. */
    @Test
    public void testScoresShowWhenLastRequestFails() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        new java.io.File(data, "mobapi/Profile/getTestResults.json").delete();
        View v = tab(ProfileTestDetailFragment.class);
        row(v.findViewById(R.id.rv_gre), "315");
        assertEquals(View.VISIBLE, v.findViewById(R.id.fab_add_work).getVisibility());
    }

    /** Test scores: Next saves a GRE whose status was changed also when another GRE was laid out after it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void nextSavesAChangedTestAboveTheLast() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        // the copy is shared with other cases, which expect the one GRE back afterwards
        String one = new String(java.nio.file.Files.readAllBytes(new java.io.File(data, "mobapi/Profile/getGreResults.json").toPath()), "UTF-8");
        serve("mobapi/Profile/getGreResults.json", "{\"status\":\"true\",\"data\":["
                + "{\"ids\":\"90\",\"gre_test_scheduled\":\"Completed\",\"gre_test_date\":\"20250110\",\"gre_test_total\":\"315\"},"
                + "{\"ids\":\"91\",\"gre_test_scheduled\":\"Completed\",\"gre_test_date\":\"20250610\",\"gre_test_total\":\"320\"}]}");
        try {
            View v = tab(ProfileTestDetailFragment.class);
            RecyclerView list = v.findViewById(R.id.rv_gre);
            row(list, "GRE 2");
            row(list, "GRE 1").findViewById(R.id.et_status).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.text2).performClick();
            confirm();
            v.findViewById(R.id.btn_next).performClick();
            PortalServer.Request r = sent("mobapi/Profile/updateProfileExamDetails");
            assertEquals("Scheduled", r.field("test_details[0][gre_test_scheduled]"));
            assertEquals("320", r.field("test_details[1][gre_test_total]"));
        } finally {
            serve("mobapi/Profile/getGreResults.json", one);
            ProfileActivity.isChangedTest = false; // as the screen's onDestroy does
        }
    }

    /** Work experience: Next saves an edited role also when another role was laid out after it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void nextSavesAnEditedRoleAboveTheLast() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        serve("mobapi/Profile/workDetails.json", "{\"status\":\"true\",\"data\":["
                + "{\"work_company_name\":\"Acme\",\"work_designation\":\"Analyst\",\"work_duration\":\"2\",\"work_course_name\":\"Full time\",\"work_description\":\"Reports\",\"ids\":\"60\"},"
                + "{\"work_company_name\":\"Globex\",\"work_designation\":\"Intern\",\"work_duration\":\"1\",\"work_course_name\":\"Full time\",\"work_description\":\"Support\",\"ids\":\"61\"}]}");
        View v = tab(ProfileWorkExperienceFragment.class);
        RecyclerView list = v.findViewById(R.id.rv_workexp);
        row(list, "Globex");
        ((TextView) row(list, "Acme").findViewById(R.id.et_designation)).setText("Senior Analyst");
        v.findViewById(R.id.btn_next).performClick();
        PortalServer.Request r = sent("mobapi/Profile/updateProfileDetails");
        assertEquals("Senior Analyst", r.field("profile[0][work_designation]"));
        assertEquals("Globex", r.field("profile[1][work_company_name]"));
    }

    /** Work experience: an edited designation is saved with the row. */
    @Test
    public void workExperienceEditAndSave() throws Exception {
        View v = tab(ProfileWorkExperienceFragment.class);
        View row = row(v.findViewById(R.id.rv_workexp), "Acme");
        ((TextView) row.findViewById(R.id.et_designation)).setText("Senior Analyst");
        v.findViewById(R.id.btn_next).performClick();
        PortalServer.Request r = sent("mobapi/Profile/updateProfileDetails");
        assertEquals("4", r.field("module_id"));
        assertEquals("Senior Analyst", r.field("profile[0][work_designation]"));
        assertEquals("Acme", r.field("profile[0][work_company_name]"));
    }

    /** Work experience: a duration written in words is saved as written. */
    @Test
    public void workExperienceDurationInWordsSaved() throws Exception {
        View v = tab(ProfileWorkExperienceFragment.class);
        View row = row(v.findViewById(R.id.rv_workexp), "Acme");
        ((TextView) row.findViewById(R.id.et_duration)).setText("2 years");
        v.findViewById(R.id.btn_next).performClick();
        assertEquals("2 years", sent("mobapi/Profile/updateProfileDetails").field("profile[0][work_duration]"));
    }

    /** Courses and certifications: an edited course name is saved with the row. */
    @Test
    public void courseEditAndSave() throws Exception {
        View v = tab(ProfileCoursesAndCertificationFragment.class);
        View row = row(v.findViewById(R.id.rv_coursecertification), "Cloud Basics");
        ((TextView) row.findViewById(R.id.et_coursename)).setText("Cloud Advanced");
        row.findViewById(R.id.iv_save).performClick();
        PortalServer.Request r = sent("mobapi/Profile/updateProfileDetails");
        assertEquals("5", r.field("module_id"));
        assertEquals("Cloud Advanced", r.field("profile[0][course_name]"));
    }

    /** Courses and certifications: Next saves an edited course also when another course was laid out after it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void nextSavesAnEditedCourseAboveTheLast() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        serve("mobapi/Profile/courseCertificate.json", "{\"status\":\"true\",\"data\":["
                + "{\"course_name\":\"Cloud Basics\",\"course_type\":\"Online\",\"course_description\":\"Six weeks\",\"ids\":\"70\"},"
                + "{\"course_name\":\"Data Basics\",\"course_type\":\"Online\",\"course_description\":\"Four weeks\",\"ids\":\"71\"}]}");
        View v = tab(ProfileCoursesAndCertificationFragment.class);
        RecyclerView list = v.findViewById(R.id.rv_coursecertification);
        row(list, "Course and Certification 2");
        ((TextView) row(list, "Course and Certification 1").findViewById(R.id.et_coursename)).setText("Cloud Advanced");
        v.findViewById(R.id.btn_next).performClick();
        PortalServer.Request r = sent("mobapi/Profile/updateProfileDetails");
        assertEquals("Cloud Advanced", r.field("profile[0][course_name]"));
        assertEquals("Data Basics", r.field("profile[1][course_name]"));
    }

    /** Courses and certifications: when the saved courses can't be loaded, Add still opens a blank course. */
    @Test
    public void courseAddAfterFailedLoad() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        serve("mobapi/Profile/courseCertificate.json", "{\"status\":\"false\"}");
        View v = tab(ProfileCoursesAndCertificationFragment.class);
        sent("mobapi/Profile/courseCertificate");
        v.findViewById(R.id.fab_add_work).performClick();
        RecyclerView list = v.findViewById(R.id.rv_coursecertification);
        await(() -> list.getChildCount() == 1);
    }

    /** Personal details: the saved profile fills the form and Save sends it back. */
    @Test
    public void personalDetailsSave() throws Exception {
        View v = tab(ProfileFragment.class);
        await(() -> "Asha".equals(text(v, R.id.et_fname)));
        ((TextView) v.findViewById(R.id.et_addl1)).setText("14 Lake Road");
        v.findViewById(R.id.btn_next).performClick();
        PortalServer.Request r = sent("mobapi/Profile/personalInfoUpdate");
        assertEquals("Rao", r.field("last_name"));
        assertEquals("14 Lake Road", r.field("address"));
        assertEquals("Bengaluru", r.field("city"));
    }

    /** Personal details: with no intake years on offer, tapping the intake leaves it as it is. */
    @Test
    public void intakeWithNoYearsOnOffer() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        java.io.File values = new java.io.File(data, "mobapi/Profile/loadTestValues.json");
        serve("mobapi/Profile/loadTestValues.json", new String(java.nio.file.Files.readAllBytes(values.toPath()), java.nio.charset.StandardCharsets.UTF_8).replace("[\"Fall 2027\"]", "[]"));
        View v = tab(ProfileFragment.class);
        await(() -> "Fall 2027".equals(text(v, R.id.btn_applicationyear)));
        v.findViewById(R.id.btn_applicationyear).performClick();
        assertEquals("Fall 2027", text(v, R.id.btn_applicationyear));
    }

    /** Leaving My Profile with an unsaved edit asks first; OK goes back to the edited tab. */
    @Test
    public void unsavedChangesPromptOnBack() throws Exception {
        View v = tab(ProfileCoursesAndCertificationFragment.class);
        View row = row(v.findViewById(R.id.rv_coursecertification), "Cloud Basics");
        ((TextView) row.findViewById(R.id.et_coursename)).setText("Cloud Advanced");
        profile.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("You have not saved your changes. Do you want to save your changes?", text(d.findViewById(R.id.txt_message).getRootView(), R.id.txt_message));
        d.findViewById(R.id.btn_negative).performClick();
        assertEquals(5, profile.mViewPager.getCurrentItem());
        assertFalse(profile.isFinishing());
    }

    /** First-run questionnaire: education, loan, work, tests, interests and countries go to the portal, then the dashboard opens. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void interestQuestionnaireSubmit() throws Exception {
        InterestActivity a = Robolectric.buildActivity(InterestActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_fieldofstudy)).setText("Engineering");
        ((TextView) a.findViewById(R.id.et_Course)).setText("Masters");
        for (int id : new int[]{R.id.rg_loan_option1, R.id.rb_work_option2, R.id.rb_gre_option3, R.id.rb_toefl_option3, R.id.rb_workPTEDUO_option3}) {
            a.findViewById(id).performClick();
        }
        a.findViewById(R.id.et_intrest).performClick();
        row(a.findViewById(R.id.rv_interestimage), "Design").findViewById(R.id.cv_image).performClick();
        a.findViewById(R.id.btn_save).performClick();
        a.findViewById(R.id.et_AllowCountery).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), "Canada").findViewById(R.id.txt_pname).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        a.findViewById(R.id.btn_save).performClick();
        PortalServer.Request r = sent("mobapi/Login/saveInterestArea");
        assertEquals("Yes", r.field("planning_to_take_loan"));
        assertEquals("4", r.field("interest_area"));
        assertEquals("Canada", r.field("preferred_country"));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** First-run interests on a 1080x1920 phone: Save stays on the window, and the interest page gives its list room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void interestFormFitsAPhone() throws Exception {
        InterestActivity a = Robolectric.buildActivity(InterestActivity.class).setup().get();
        View save = a.findViewById(R.id.btn_save);
        screen(a.getWindow().getDecorView());
        int[] at = new int[2];
        save.getLocationInWindow(at);
        assertTrue(at[1] + save.getHeight() <= 1920);
        a.findViewById(R.id.et_intrest).performClick();
        row(a.findViewById(R.id.rv_interestimage), "Design");
        // the form's other lists answer too, so no late answer lays out views in the next test
        awaitCall("mobapi/Profile/getQualification");
        awaitCall("mobapi/Profile/loadTestValues");
    }
}
