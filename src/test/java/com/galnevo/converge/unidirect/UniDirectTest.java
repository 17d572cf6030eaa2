/*
 * Robolectric tests that drive the UniDirect screens as a signed-in student: partner countries, My
 * application sections, the background form, application status, documents, course choice and
 * recovery after process death. Each test either hosts a fragment with host or builds an activity
 * from an intent, then waits with await until lists or dialogs have filled from the stubbed
 * portal. It clicks views and checks either the intent popped by getNextStartedActivity or the
 * request recorded for an endpoint via sent. The session field is refilled before every test and
 * passed to each fragment factory. The row and afterProcessDeath helpers at the end are shared by
 * several tests.
 */
package com.galnevo.converge.unidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.AcademicQualificationsActivity;
import com.galnevo.converge.activity.Uniconnect.BackgroundInformationActivity;
import com.galnevo.converge.activity.Uniconnect.EmergencyContactDetailsActivity;
import com.galnevo.converge.activity.Uniconnect.MyApplicationActivity;
import com.galnevo.converge.activity.Uniconnect.NationalityActivity;
import com.galnevo.converge.activity.Uniconnect.PersonalDetailsActivity;
import com.galnevo.converge.activity.Uniconnect.MyDocumentActivity;
import com.galnevo.converge.activity.Uniconnect.UniversityApplyNowActivity;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.fragment.UniConnect.ApplicationStatusFragment;
import com.galnevo.converge.fragment.UniConnect.MyApplicationFragment;
import com.galnevo.converge.fragment.UniConnect.PartnerUniversitiesFragment;
import com.galnevo.converge.fragment.UniConnect.UnidirectActivityFragment;
import com.galnevo.converge.profile.SignedInStudentTest;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The plain Application replaces the app's own application class, so each test sets up its own
 * state from the signed-in base class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniDirectTest extends SignedInStudentTest {
    /**
     * Assigned in setUp before every test, so no test sees a session left over from another.
     */
    SessionManagement session;

    @Before
    public void setUp() throws Exception {
        // The returned session is the one handed to every newInstance call below.
        session = start("profileunidirectloan");
    }

    /** Partner universities: the partner countries show; Explore opens that country's universities. */
    @Test
    public void partnerCountryOpensUniversities() throws Exception {
        // The third and fourth arguments come back as the moduleid and From extras of the Explore
        // intent, as the next test checks with "126" and "dashboard".
        AppCompatActivity a = host(PartnerUniversitiesFragment.newInstance(1, session, "126", "dashboard"));
        RecyclerView list = a.findViewById(R.id.rv_search0);
        // Rows appear only after the countries have loaded, so the test polls instead of reading
        // the list at once.
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.btn_Explore_add).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next launch in order.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UniversityApplyNowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("univId"));
    }

    /** Partner universities in two tabs: each tab's Explore opens the country with its own module and source. */
    @Test
    public void partnerTabsKeepTheirModule() throws Exception {
        PartnerUniversitiesFragment first = PartnerUniversitiesFragment.newInstance(1, session, "126", "dashboard");
        // A second instance is created but never hosted; the assertion below proves its
        // "200"/"module" values did not replace the hosted tab's "126"/"dashboard".
        PartnerUniversitiesFragment.newInstance(2, session, "200", "module");
        AppCompatActivity a = host(first);
        RecyclerView list = a.findViewById(R.id.rv_search0);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.btn_Explore_add).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Both extras are joined into one string so a single assertion reports both values
        // together.
        assertEquals("126 dashboard", next.getStringExtra("moduleid") + " " + next.getStringExtra("From"));
    }

    /** My application: each section's mark follows its saved form (complete green, begun grey, none hidden); each section row opens its form. */
    @Test
    public void myApplicationSectionsShowCompletionAndOpen() throws Exception {
        AppCompatActivity a = host(MyApplicationFragment.newInstance(1, session, "126", "dashboard"));
        // The Nationality mark gets a tint only once the application details have been applied,
        // which makes it the signal that loading has finished.
        await(() -> a.findViewById(R.id.ivNationality).getBackgroundTintList() != null);
        // Expected colours come from resources so they can be compared with each tint list's
        // default colour.
        int green = a.getColor(R.color.img_greean), grey = a.getColor(R.color.img_back);
        assertEquals(green, a.findViewById(R.id.ivNationality).getBackgroundTintList().getDefaultColor());
        assertEquals(green, a.findViewById(R.id.ivTestDetails).getBackgroundTintList().getDefaultColor());
        assertEquals(grey, a.findViewById(R.id.ivPersonalDetails).getBackgroundTintList().getDefaultColor());
        // A section with no saved form has its mark hidden, not tinted.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ivAcademicQualifications).getVisibility());
        // The three arrays are parallel: the row at index i must open the class at index i and
        // pass the title at index i as the "from" extra.
        int[] rows = {R.id.rl_PersonalDetails, R.id.rl_AcademicQualifications, R.id.rl_Nationality, R.id.rl_BackgroundInformation,
                R.id.relativeEmergencyContact, R.id.rl_TestDetails};
        // Test Details opens MyApplicationActivity rather than a dedicated screen.
        Class<?>[] opens = {PersonalDetailsActivity.class, AcademicQualificationsActivity.class, NationalityActivity.class,
                BackgroundInformationActivity.class, EmergencyContactDetailsActivity.class, MyApplicationActivity.class};
        String[] sections = {"Personal Details", "Academic Qualifications", "Nationality", "Background Information",
                "Emergency Contact Details", "Test Details"};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            // Each click queues exactly one intent, which is popped here before the next row is
            // clicked.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            assertEquals(sections[i], next.getStringExtra("from"));
        }
    }

    /** Background questions: the saved answers show; a changed answer is saved and the section closes. */
    @Test
    public void backgroundQuestionsSave() throws Exception {
        // These extras are the ones a section row sends, so the activity starts as if opened from
        // My application.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BackgroundInformationActivity.class)
                .putExtra("from", "Background Information").putExtra("moduleid", "126").putExtra("req_from", "dashboard");
        // setup drives the activity through create, start and resume, so its views exist before
        // the wait.
        BackgroundInformationActivity a = Robolectric.buildActivity(BackgroundInformationActivity.class, in).setup().get();
        // The null check covers the time before the form's options are built; option2 being
        // checked shows the saved answer has loaded.
        await(() -> a.findViewById(R.id.rg_visa_refusal_option2) != null
                && ((CompoundButton) a.findViewById(R.id.rg_visa_refusal_option2)).isChecked());
        // Choosing option1 changes the answer; the Next button then submits the whole form.
        a.findViewById(R.id.rg_visa_refusal_option1).performClick();
        a.findViewById(R.id.btn_next).performClick();
        // The background form is sent as one JSON string in a single field.
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("background_Information_form");
        // applicant_applied is still "No" because untouched answers are sent as loaded; form is
        // the failure message, so a miss prints what was sent.
        assertTrue(form, form.contains("\"visa_refusal\":\"Yes\"") && form.contains("\"applicant_applied\":\"No\""));
        // Finishing the activity is how the section closes after a save.
        await(a::isFinishing);
    }

    /** Application status: the applied university shows with its timeline; Edit Course ticks the current course, and the course chosen instead is sent for it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void applicationStatusChangeCourse() throws Exception {
        // The module id is empty here, unlike the other tests.
        AppCompatActivity a = host(ApplicationStatusFragment.newInstance(1, session, "", "dashboard"));
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        await(() -> list.getChildCount() > 0);
        assertEquals("University of Toronto", ((TextView) list.getChildAt(0).findViewById(R.id.txt_uni_name)).getText().toString());
        // screen returns the texts of the row's view tree, where the timeline step label appears.
        assertTrue(screen(list.getChildAt(0)).contains("Documents Submitted"));
        list.getChildAt(0).findViewById(R.id.txt_editcourse).performClick();
        // Edit Course first asks for the university's courses, here for university "10".
        assertEquals("10", sent("mobapi/Unidirect/universityCourses").field("university_id"));
        // Waits until the course dialog exists and its list has rows.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list_view) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).getChildCount() > 0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView courses = dialog.findViewById(R.id.list_view);
        CompoundButton first = courses.getChildAt(0).findViewById(R.id.cb_parent);
        assertEquals("MSc Computer Science", first.getText().toString());
        // The course already on the application starts ticked.
        assertTrue(first.isChecked());
        ((CompoundButton) row(courses, 1).findViewById(R.id.cb_parent)).setChecked(true);
        dialog.findViewById(R.id.btn_search_univ).performClick();
        com.galnevo.converge.stubs.PortalServer.Request update = sent("mobapi/Unidirect/updateCourse");
        // Worked example: MSc Computer Science was ticked and MSc Data Science was then ticked
        // too, yet the course field holds only Data Science, so the later pick replaces the
        // current one for application "3".
        assertEquals("3", update.field("id"));
        assertEquals("[{\"actual_course\":\"MSc Data Science\",\"department_title\":\"Computing\"}]", update.field("course"));
    }

    /** Application status: withdrawing a university (delete, confirm) sends its application id and drops its row. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void applicationStatusWithdraw() throws Exception {
        AppCompatActivity a = host(ApplicationStatusFragment.newInstance(1, session, "126", "dashboard"));
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        await(() -> list.getChildCount() > 0);
        // The delete icon opens a confirmation dialog instead of deleting at once.
        list.getChildAt(0).findViewById(R.id.img_deleteEdit).performClick();
        // The confirming button reads Yes, the one that only closes reads No.
        assertEquals("Yes No", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative)).getText() + " "
                + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive)).getText());
        assertEquals("Are you sure?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_desc)).getText().toString());
        // Because of the labels checked above, btn_negative is the confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        com.galnevo.converge.stubs.PortalServer.Request delete = sent("mobapi/Unidirect/deleteAppliedUniversity");
        assertEquals("3", delete.field("id"));
        // module_id is the "126" given to newInstance.
        assertEquals("126", delete.field("module_id"));
        // Both counts must reach zero: the adapter's data lost the row and the laid-out list no
        // longer shows it.
        await(() -> list.getAdapter().getItemCount() == 0 && list.getChildCount() == 0);
    }

    /** UniDirect documents: Add document opens the upload screen for an additional document; a photo picked from the gallery is uploaded with its description. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void documentsAddOpensUpload() throws Exception {
        // Storage permissions are granted up front so the upload screen reaches the gallery pick
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity a = host(com.galnevo.converge.fragment.UniConnect.MyDocumentsFragment.newInstance(1, session, "126", "dashboard"));
        a.findViewById(R.id.btn_AddDocument).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyDocumentActivity.class.getName(), next.getComponent().getClassName());
        // The upload activity is built from the very intent the fragment started, so it sees the
        // extras the fragment sent.
        MyDocumentActivity up = Robolectric.buildActivity(MyDocumentActivity.class, next).setup().get();
        assertEquals("Additional Documents", ((TextView) up.findViewById(R.id.toolbar_title)).getText().toString());
        ((TextView) up.findViewById(R.id.et_additional_documents_description)).setText("Bank letter");
        // pickPhoto from the loan upload tests supplies a gallery result to the screen.
        com.galnevo.converge.loan.DocumentUploadTest.pickPhoto(up);
        up.findViewById(R.id.btn_submit).performClick();
        // Descriptions are sent as an indexed field; the first additional document is index 0.
        assertEquals("Bank letter", sent("mobapi/Unidirect/uploadDocuments").field("additional_documents_description[0]"));
    }

    /** Applied universities: the course ticked for a university is sent for it; Start turns the UniDirect tabs to My application. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void chooseCourseThenStartApplication() throws Exception {
        // A UniDirect dashboard entry with id "126" and three tab sections; My Application is the
        // third, index 2, which the last assertion checks.
        DashboardData unidirect = new DashboardData("UniDirect", 0);
        unidirect.setId("126");
        unidirect.setMachineName("unidirect");
        unidirect.setTabSections("[{\"value\":\"instructions\",\"status\":\"true\",\"title\":\"About\"},"
                + "{\"value\":\"partner_universities\",\"status\":\"true\",\"title\":\"Universities\"},"
                + "{\"value\":\"unidirect_my_application\",\"status\":\"true\",\"title\":\"My Application\"}]");
        // Stored before the tab host is created, so the host can find this module and its tab
        // list.
        Constant.saveDashboardModuleList(Collections.singletonList(new DashboardModule("1", "Apply", Collections.singletonList(unidirect), "1")),
                "slider801", RuntimeEnvironment.getApplication());
        // The tab host must exist so that its static mViewPager is there when Start is pressed.
        host(UnidirectActivityFragment.newInstance(1, session, "dashboard"));
        // The extras match what Explore sends from the partner countries list.
        UniversityApplyNowActivity a = Robolectric.buildActivity(UniversityApplyNowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UniversityApplyNowActivity.class)
                        .putExtra("univId", "1").putExtra("moduleid", "126").putExtra("From", "dashboard")).setup().get();
        RecyclerView unis = a.findViewById(R.id.rv_research);
        // The fixture returns two universities; waiting for both keeps row 1 reachable.
        await(() -> unis.getAdapter() != null && unis.getAdapter().getItemCount() == 2 && unis.getChildCount() > 0);
        ((CompoundButton) row(unis, 1).findViewById(R.id.cb_child)).setChecked(true);
        // Shortlisting shows the course screen as a fragment tagged "univcoursesdetail".
        a.findViewById(R.id.btn_shortlist).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("univcoursesdetail") != null);
        android.view.View courseScreen = a.getSupportFragmentManager().findFragmentByTag("univcoursesdetail").requireView();
        RecyclerView applied = courseScreen.findViewById(R.id.rv_research);
        // Only the ticked university, Waterloo, is listed on the course screen.
        await(() -> applied.getChildCount() == 1);
        assertEquals("University of Waterloo", ((TextView) applied.getChildAt(0).findViewById(R.id.txt_uni_name)).getText().toString());
        assertTrue(screen(applied.getChildAt(0)).contains("Select Course"));
        applied.getChildAt(0).findViewById(R.id.txt_selectcourse).performClick();
        // Select Course asks for the courses of university "12".
        assertEquals("12", sent("mobapi/Unidirect/universityCourses").field("university_id"));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list_view) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((CompoundButton) row(dialog.findViewById(R.id.list_view), 1).findViewById(R.id.cb_parent)).setChecked(true);
        dialog.findViewById(R.id.btn_search_univ).performClick();
        com.galnevo.converge.stubs.PortalServer.Request update = sent("mobapi/Unidirect/updateCourse");
        // Here the id sent is the same "12" that was sent as university_id.
        assertEquals("12", update.field("id"));
        assertEquals("[{\"actual_course\":\"MSc Data Science\",\"department_title\":\"Computing\"}]", update.field("course"));
        // After the update the row shows course and department on separate lines, and its label
        // turns from Select Course to Edit Course.
        await(() -> applied.getChildCount() == 1 && screen(applied.getChildAt(0)).contains("MSc Data Science\nComputing\n"));
        assertTrue(screen(applied.getChildAt(0)).contains("Edit Course"));
        android.view.View start = courseScreen.findViewById(R.id.btn_shortlist);
        // Start is checked to be clickable before it is pressed.
        assertTrue(start.isClickable());
        start.performClick();
        await(a::isFinishing);
        // Index 2 is My Application in the three tabs set up above.
        assertEquals(2, UnidirectActivityFragment.mViewPager.getCurrentItem());
    }

    /** Partner universities, once the app's process was ended in the background (the tab's static session lost): the partner countries show again. */
    @Test
    public void partnerCountriesAfterProcessDeath() throws Exception {
        // Only the static session field is cleared, after the countries call has been answered.
        AppCompatActivity a = afterProcessDeath(PartnerUniversitiesFragment.newInstance(1, session, "126", "dashboard"), "mobapi/Unidirect/loadCountry", "session");
        RecyclerView list = a.findViewById(R.id.rv_search0);
        await(() -> list.getChildCount() > 0);
    }

    /** My application, once the app's process was ended in the background (the tab's static session lost): the sections' marks show again. */
    @Test
    public void myApplicationAfterProcessDeath() throws Exception {
        // Session, module id and origin are all cleared before the screen is recreated.
        AppCompatActivity a = afterProcessDeath(MyApplicationFragment.newInstance(1, session, "126", "dashboard"), "mobapi/Unidirect/applicationDetails", "session", "moduleid", "from");
        await(() -> a.findViewById(R.id.ivNationality).getBackgroundTintList() != null);
        // The details call is awaited again, after recreation.
        awaitCall("mobapi/Unidirect/applicationDetails");
    }

    /** Application status, once the app's process was ended in the background (the tab's static session, module and origin lost): the applied university shows again and is withdrawn for its module. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void applicationStatusAfterProcessDeath() throws Exception {
        // The module id is cleared here too, so the later delete shows it is recovered without the
        // static field.
        AppCompatActivity a = afterProcessDeath(ApplicationStatusFragment.newInstance(1, session, "126", "dashboard"), "mobapi/Unidirect/loadAppliedUniversities", "session", "moduleid", "from");
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.img_deleteEdit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        // module_id is still "126" even though the static moduleid was set to null.
        assertEquals("126", sent("mobapi/Unidirect/deleteAppliedUniversity").field("module_id"));
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Shows the fragment as host does, and once the answers of what it loads are in, clears its named static fields (as the end of the app's process does) and has the system recreate the screen. */
    private static AppCompatActivity afterProcessDeath(androidx.fragment.app.Fragment f, String loads, String... statics) throws Exception {
        // A controller is kept so that the same activity can later be recreated.
        org.robolectric.android.controller.ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup, since an AppCompatActivity needs an AppCompat theme
        // when its views are created.
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        // commitNow attaches the fragment synchronously, so its load starts before the wait below.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Clearing waits for the first load to be answered, so the cleared fields are the ones the
        // fragment already used.
        awaitCall(loads);
        for (String name : statics) {
            // The names must be fields declared on the fragment's own class; any other name throws
            // NoSuchFieldException.
            java.lang.reflect.Field field = f.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // A null target works only for static fields, which matches the static values that
            // process death loses.
            field.set(null, null);
        }
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // fragment from its saved state while the static fields stay null.
        c.recreate();
        // After recreate, get returns the new activity instance, not the one built at the start.
        return c.get();
    }

    /** The row at a list position, scrolled into view. */
    static android.view.View row(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null until the row has been laid out after the
        // scroll, hence the wait.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
