/*
 * Robolectric tests for the visa interview screens. They cover the interview tabs fragment, the
 * decisions and final university tab (module "21"), the interview profile (module "19"), the mock
 * interview form and InterviewAssistanceActivity. Module screens are opened through CustomActivity
 * with moduleid and modulename extras; fragments are shown alone through host. Two tests keep an
 * ActivityController so they can recreate the activity and check that the module's country, 38, is
 * still used. Refusal tests count the requests first, click, run pending work with settle, and
 * check that the count has not changed.
 */
package com.galnevo.converge.essays;

import static com.galnevo.converge.essays.EssaysVisaTest.open;
import static com.galnevo.converge.essays.EssaysVisaTest.row;
import static com.galnevo.converge.essays.EssaysVisaTest.settle;
import static com.galnevo.converge.essays.EssaysVisaTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.InterviewAssistanceActivity;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.fragment.VisaInterviewMockFragment;
import com.galnevo.converge.fragment.VisaInterviewsFragment;
import com.galnevo.converge.fragment.VisaMockInterviewProfileFragment;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Visa interview screens: interview tabs, decisions, final university, mock request rule, interview assistance tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisaInterviewTest extends PortalCopyTest {

    /**
     * Every test starts from the universityessays portal data and this login, unless it logs in
     * again itself.
     */
    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/universityessays");
        login("6", "1011");
    }

    /** Visa interview tabs (no host screen): the tab asked for opens; its transcript cards open their detail. */
    @Test
    public void visaInterviewTabsOpenOnTheTranscripts() throws Exception {
        // The fragment is built with 1, and the tab selected on opening is expected to be Visa
        // Transcript, one of three tabs.
        Activity a = host(new VisaInterviewsFragment(1));
        TabLayout tabs = a.findViewById(R.id.tabsVisaInterviewCategory);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Visa Transcript", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The transcript list belongs to the tab's content, which is attached after the fragment,
        // so the test waits for the view to exist.
        await(() -> a.findViewById(R.id.rv_visa_transcript) != null);
        RecyclerView transcripts = a.findViewById(R.id.rv_visa_transcript);
        // The fixture gives four transcript cards; tapping the first opens a detail dialog that
        // has a close image.
        assertEquals(4, transcripts.getAdapter().getItemCount());
        row(transcripts, 0).findViewById(R.id.cv_visa_transcript).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.img_dialog_transcript_detail_cut) != null);
    }

    /** Visa decisions: another university's decision is changed from the portal's list, with its decision id. */
    @Test
    public void changesAnOtherUniversityDecision() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "21", "modulename", "Visa");
        await(() -> texts(a.getWindow().getDecorView()).contains("Waitlisted"));
        // The decision field of row 0 in the other universities list opens a dialog whose list
        // comes from the portal, so both the dialog and its list are awaited.
        row(a.findViewById(R.id.rv_other), 0).findViewById(R.id.et_decision).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        RecyclerView decisions = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Choosing decision row 0, Admitted, sends it with its id 91 for student 1011.
        row(decisions, 0).findViewById(R.id.txt_curname).performClick();
        await(() -> !server.requests("mobapi/Admits/updateUniversityDecision").isEmpty());
        PortalServer.Request r = last("mobapi/Admits/updateUniversityDecision");
        assertEquals("Admitted", r.field("university_decision"));
        assertEquals("91", r.field("university_decision_id"));
        assertEquals("1011", r.field("student_id"));
    }

    /** Final university: an emptied field is refused; a university and one of its courses picked from the portal's lists go out with the edited details. */
    @Test
    public void editsTheFinalUniversity() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "21", "modulename", "Visa");
        // The edit is started only once living expenses show 12000, so that the dialog starts from
        // the loaded details.
        await(() -> "12000".equals(((EditText) a.findViewById(R.id.et_living_exp)).getText().toString()));
        a.findViewById(R.id.img_edit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        int sent = server.requests("mobapi/Visa/addUniversityDetails").size();
        ((EditText) d.findViewById(R.id.et_living_exp)).setText("");
        d.findViewById(R.id.btn_save).performClick();
        // The refusal shows the living fee error, while the tuition field keeps a light text
        // colour, with luminance above 0.5.
        assertEquals(View.VISIBLE, d.findViewById(R.id.txt_error_livingfee).getVisibility());
        assertTrue("light on the blue", android.graphics.Color.luminance(((EditText) d.findViewById(R.id.et_tuitionfee)).getCurrentTextColor()) > 0.5f);
        // Pending work runs so that a wrongly sent save would already be counted.
        settle();
        assertEquals(sent, server.requests("mobapi/Visa/addUniversityDetails").size());
        ((EditText) d.findViewById(R.id.et_living_exp)).setText("15000");
        View uni = d.findViewById(R.id.et_university_name); // the first tap opens the picker
        // A raw down and up pair is dispatched instead of performClick, because the picker is
        // opened by touch on this field.
        uni.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        uni.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The university picker is a new dialog, so the latest dialog must differ from d before
        // row 1 is read from it.
        await(() -> ShadowDialog.getLatestDialog() != d);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_venues), 1).findViewById(R.id.rl_row).performClick();
        d.findViewById(R.id.et_course_name).performClick();
        RecyclerView courses = ShadowDialog.getLatestDialog().findViewById(R.id.rv_venues);
        row(courses, 1).findViewById(R.id.rl_row).performClick();
        assertEquals("305", last("mobapi/Visa/getActualCourseByUniversity").field("university_id"));
        // The save carries the edited living expenses, the picked university and course, and the
        // interview date 2027-01-10, which was not edited here.
        d.findViewById(R.id.btn_save).performClick();
        await(() -> server.requests("mobapi/Visa/addUniversityDetails").size() > sent);
        PortalServer.Request r = last("mobapi/Visa/addUniversityDetails");
        assertEquals("15000", r.field("living_expenses"));
        assertEquals("2027-01-10", r.field("interview_date"));
        assertEquals("Hill University", r.field("university_name"));
        assertEquals("305", r.field("university_id"));
        assertEquals("MS in AI", r.field("course_name"));
        assertEquals("38", r.field("country_id"));
    }

    /** Final university, once its screen is recreated (e.g. on rotation): the details are loaded again for the module's country. */
    @Test
    public void finalUniversityLoadsWhenRecreated() throws Exception {
        // An ActivityController is kept so the activity can be recreated; setup takes it through
        // creation up to resumed.
        org.robolectric.android.controller.ActivityController<CustomActivity> c = org.robolectric.Robolectric.buildActivity(CustomActivity.class,
                new android.content.Intent().putExtra("moduleid", "21").putExtra("modulename", "Visa")).setup();
        await(() -> "12000".equals(((EditText) c.get().findViewById(R.id.et_living_exp)).getText().toString()));
        // Loads are counted before recreating, so the wait below needs a new loadUniversityDetails
        // request.
        int loads = requests("mobapi/Visa/loadUniversityDetails").size();
        c.recreate();
        await(() -> requests("mobapi/Visa/loadUniversityDetails").size() > loads);
        // The reload must still carry country 38, which the recreated screen only has from its
        // module.
        assertEquals("38", last("mobapi/Visa/loadUniversityDetails").field("country_id"));
    }

    /** Visa interview profile: a new date with the experience left empty is refused, the error shown. */
    @Test
    public void interviewProfileNeedsTheExperience() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "19", "modulename", "Visa");
        await(() -> texts(a.getWindow().getDecorView()).contains("Consulate Mumbai"));
        // The count is taken first so that the refused save can be shown to send nothing.
        int sent = server.requests("mobapi/Visa/updateConsulate").size();
        ((EditText) a.findViewById(R.id.et_experience)).setText("");
        a.findViewById(R.id.rl_visa_inter_date).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog.updateDate, so 0 is January: 5 January 2027
        // then shows as "05 Jan 2027".
        picker.updateDate(2027, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "05 Jan 2027".equals(((TextView) a.findViewById(R.id.txt_visa_inter_date)).getText().toString()));
        a.findViewById(R.id.fab_add).performClick();
        // A new date with empty experience is refused, and the experience error label is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt_error_experience).getVisibility());
        settle();
        assertEquals(sent, server.requests("mobapi/Visa/updateConsulate").size());
    }

    /** Visa interview profile with no experience stored yet: the first typed experience can be saved. */
    @Test
    public void interviewProfileSavesAFirstExperience() throws Exception {
        // Student 1099 gets the consulate response served below, in which the stored experience is
        // an empty string.
        SessionManagement s = login("6", "1099");
        serve("mobapi/Visa/getConsulates/1099.json", "{\"status\":\"true\",\"data\":[{\"id\":\"3\",\"title\":\"Consulate Mumbai\"}],"
                + "\"current_consulate\":{\"consulate_id\":\"3\",\"title\":\"Consulate Mumbai\",\"visa_interview_date\":\"2026-12-28\",\"visa_interview_experience\":\"\"}}");
        // The fragment is built directly with the session, country "38" and module "19".
        Activity a = host(new VisaMockInterviewProfileFragment(s, "38", "19"));
        // The stored date "2026-12-28" shows as "28 Dec 2026", which marks the profile as loaded.
        await(() -> "28 Dec 2026".equals(((TextView) a.findViewById(R.id.txt_visa_inter_date)).getText().toString()));
        ((EditText) a.findViewById(R.id.et_experience)).setText("Asked about funding");
        a.findViewById(R.id.fab_add).performClick();
        await(() -> !requests("mobapi/Visa/updateConsulate").isEmpty());
        // With no experience stored before, the first typed experience is saved.
        assertEquals("Asked about funding", last("mobapi/Visa/updateConsulate").field("visa_interview_experience"));
    }

    /** Visa interview profile: a consulate typed in full in the search, then Back, is the one saved. */
    @Test
    public void interviewProfileTakesATypedConsulate() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "19", "modulename", "Visa");
        await(() -> texts(a.getWindow().getDecorView()).contains("Consulate Mumbai"));
        a.findViewById(R.id.rl_visa_counsultant).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_search)).setText("Consulate Chennai");
        // Back closes the picker, and the typed name becomes the shown consulate.
        d.findViewById(R.id.img_back).performClick();
        assertEquals("Consulate Chennai", ((TextView) a.findViewById(R.id.txt_visa_counsultant)).getText().toString());
        a.findViewById(R.id.fab_add).performClick();
        await(() -> !requests("mobapi/Visa/updateConsulate").isEmpty());
        // The typed "Consulate Chennai" is saved as id 4, the same id sent when row 1 was tapped
        // in the consulate test of LorVisaTabsTest.
        assertEquals("4", last("mobapi/Visa/updateConsulate").field("current_consulate"));
    }

    /** Visa interview profile, once its screen is recreated (e.g. on rotation): a save still goes out for the module's country. */
    @Test
    public void interviewProfileKeepsItsCountryWhenRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<CustomActivity> c = org.robolectric.Robolectric.buildActivity(CustomActivity.class,
                new android.content.Intent().putExtra("moduleid", "19").putExtra("modulename", "Visa")).setup();
        await(() -> texts(c.get().getWindow().getDecorView()).contains("Consulate Mumbai"));
        // recreate builds a new activity instance; c.get() now returns that new one, so it is read
        // again after this line.
        c.recreate();
        Activity a = c.get();
        await(() -> texts(a.getWindow().getDecorView()).contains("Consulate Mumbai"));
        ((EditText) a.findViewById(R.id.et_experience)).setText("Asked about funding");
        a.findViewById(R.id.fab_add).performClick();
        await(() -> !requests("mobapi/Visa/updateConsulate").isEmpty());
        // The save after recreating must still carry the module's country 38.
        assertEquals("38", last("mobapi/Visa/updateConsulate").field("country_id"));
    }

    /** Mock visa interview request: an empty university name is refused and nothing is sent. */
    @Test
    public void mockInterviewNeedsTheUniversity() throws Exception {
        Activity a = host(new VisaInterviewMockFragment());
        // The count is taken before the click so that the refusal can be shown to send nothing.
        int sent = server.requests("mobapi/Visa/addUniversityDetails").size();
        ((EditText) a.findViewById(R.id.et_dialog_visa_mock_cname)).setText("MS in Robotics");
        ((EditText) a.findViewById(R.id.et_dialog_visa_mock_tuitionfee)).setText("30000");
        ((EditText) a.findViewById(R.id.et_visa_mock_livingexp)).setText("12000");
        a.findViewById(R.id.btn_visa_mock_update).performClick();
        // Every field except the university name is filled; the toast names the missing field.
        assertEquals("Please Enter University Name", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(sent, server.requests("mobapi/Visa/addUniversityDetails").size());
    }

    /** Interview assistance (list mode): instructions, chat and resources tabs; the instructions come from the portal. */
    @Test
    public void interviewAssistanceTabs() throws Exception {
        // The activity is opened with no extras.
        Activity a = open(InterviewAssistanceActivity.class);
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Before the interview"));
        // The tabs are looked up inside mainframe, where the assistance screen is placed.
        TabLayout tabs = a.findViewById(R.id.mainframe).findViewById(R.id.tabsCategory);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Chatbox", tabs.getTabAt(1).getText().toString());
        // Instructions were requested with module "13", and their text Before the interview was
        // the content awaited above.
        assertEquals("13", last("mobapi/FAQ/getInstructions").field("module"));
    }
}
