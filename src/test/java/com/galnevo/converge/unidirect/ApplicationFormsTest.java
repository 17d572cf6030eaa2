/*
 * Tests the UniDirect application form screens under Robolectric, with student 801 signed in
 * against the portal data folder that setUp loads. A test either builds a section activity
 * directly or opens it through open with the extras My application passes. It then polls with
 * await until the saved answers loaded from the portal appear in the views, edits some views and
 * clicks a button. The form tests then fetch the captured request with sent and check the JSON
 * text in its form field by substring. Some tests replace one portal response with serve before
 * building the screen, to cover empty or altered data. The layout tests call screen on the window
 * and compare view sizes and positions.
 */
package com.galnevo.converge.unidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.AcademicQualificationsActivity;
import com.galnevo.converge.activity.Uniconnect.BackgroundInformationActivity;
import com.galnevo.converge.activity.Uniconnect.EmergencyContactDetailsActivity;
import com.galnevo.converge.activity.Uniconnect.MyApplicationActivity;
import com.galnevo.converge.activity.Uniconnect.NationalityActivity;
import com.galnevo.converge.activity.Uniconnect.PersonalDetailsActivity;
import com.galnevo.converge.activity.Uniconnect.UniversityApplyNowActivity;
import com.galnevo.converge.profile.SignedInStudentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** UniDirect application form sections, each opened as My application opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationFormsTest extends SignedInStudentTest {
    /**
     * Runs before every test, so each screen built below finds the portal data and the signed-in
     * student already in place when it starts fetching.
     */
    @Before
    public void setUp() throws Exception {
        // Through start this points the portal at src/test/resources/portal/profileunidirectloan
        // and logs in with the arguments "6" and "801".
        start("profileunidirectloan");
    }

    /** Emergency contact: the saved contact shows; a changed relationship is sent as a complete form. */
    @Test
    public void emergencyContactSave() throws Exception {
        // setup() takes the activity through create, start and resume, so the screen has begun
        // loading its saved section before the test reads any view.
        EmergencyContactDetailsActivity a = Robolectric.buildActivity(EmergencyContactDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmergencyContactDetailsActivity.class)).setup().get();
        // The saved contact arrives from the portal after setup, so the test polls for the name
        // instead of reading it at once.
        TextView name = a.findViewById(R.id.et_contact_name);
        // contentEquals compares the CharSequence from getText without converting it to a String
        // first.
        await(() -> "Meera Rao".contentEquals(name.getText()));
        ((TextView) a.findViewById(R.id.et_Relationship)).setText("Aunt");
        // Next saves the section; the request is then read back from the portal's record.
        a.findViewById(R.id.btn_next).performClick();
        // sent blocks until at least one request to this path exists and returns the newest one;
        // the form field holds the section as JSON text.
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("contact_details_form");
        // The form itself is the failure message, so a failed substring check prints everything
        // that was sent.
        assertTrue(form, form.contains("\"applicant_relationship\":\"Aunt\"") && form.contains("\"contact_no\":\"9812345678\"")
                && form.contains("\"contact_phone_code\":\"91\"") && form.contains("\"is_completed\":\"1\""));
        // After a successful save the screen is expected to close itself, which this wait
        // confirms.
        await(a::isFinishing);
    }

    /** Nationality: the saved passport shows; a new passport number is sent with the rest as a complete form. */
    @Test
    public void nationalitySave() throws Exception {
        // Built the same way as the emergency contact screen, with a bare intent and no extras.
        NationalityActivity a = Robolectric.buildActivity(NationalityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NationalityActivity.class)).setup().get();
        TextView no = a.findViewById(R.id.et_passport_no);
        // Waiting for the saved passport number makes sure the edit below replaces loaded data
        // instead of racing the load.
        await(() -> "K1234567".contentEquals(no.getText()));
        no.setText("Z7654321");
        a.findViewById(R.id.btn_next).performClick();
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("nationality_form");
        // The slashes in the expected expiry are written as \/ because that is how the encoded
        // form text carries them.
        assertTrue(form, form.contains("\"passport_no\":\"Z7654321\"") && form.contains("\"passport_expiry\":\"31\\/01\\/2040\"")
                && form.contains("\"birth_country\":\"India\"") && form.contains("\"is_completed\":\"1\""));
        await(a::isFinishing);
    }

    /** Nationality: a draft without the passport issue country is sent as incomplete. */
    @Test
    public void nationalityDraftIncomplete() throws Exception {
        // Same setup as nationalitySave; only the button and the emptied field differ.
        NationalityActivity a = Robolectric.buildActivity(NationalityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NationalityActivity.class)).setup().get();
        TextView no = a.findViewById(R.id.et_passport_no);
        await(() -> "K1234567".contentEquals(no.getText()));
        ((TextView) a.findViewById(R.id.et_passport_issue_country)).setText("");
        // The draft button (btn_savedarft, named as it stands) sends the form even with a required
        // field empty, but marks it incomplete.
        a.findViewById(R.id.btn_savedarft).performClick();
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("nationality_form");
        // The emptied issue country is sent as an empty string, not dropped, and is_completed
        // becomes "0" instead of "1".
        assertTrue(form, form.contains("\"passport_issue_country\":\"\"") && form.contains("\"is_completed\":\"0\""));
    }

    /** A country's partner universities: the applied one can't be ticked; ticking another and Apply sends it with its fees. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void countryUniversitiesApply() throws Exception {
        // The univId extra "1" picks the country whose partner universities are listed; the tall
        // h2000dp qualifier above gives the list a long window to lay out in.
        UniversityApplyNowActivity a = Robolectric.buildActivity(UniversityApplyNowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UniversityApplyNowActivity.class)
                        .putExtra("univId", "1").putExtra("moduleid", "126").putExtra("From", "dashboard")).setup().get();
        // The country field of the first university request carries the univId extra, here "1".
        assertEquals("1", sent("mobapi/Unidirect/university").field("country"));
        RecyclerView list = a.findViewById(R.id.rv_research);
        // Waits for both universities and for at least one laid-out row, since getChildAt(0) below
        // needs a real child view.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // The first row is the university already applied to, so its tick box is hidden and cannot
        // be ticked.
        assertEquals(android.view.View.INVISIBLE, list.getChildAt(0).findViewById(R.id.cb_child).getVisibility());
        // The second row may not be laid out yet; scrolling and waiting for its holder makes sure
        // the tick box can be reached.
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((CompoundButton) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_child)).setChecked(true);
        // btn_shortlist is the Apply button; it sends each ticked university as an indexed entry.
        a.findViewById(R.id.btn_shortlist).performClick();
        com.galnevo.converge.stubs.PortalServer.Request r = sent("mobapi/Unidirect/applyUniversity");
        // "12" and "90" come from the second row's portal data: its id and its discounted fee.
        assertEquals("12", r.field("university[0][university_id]"));
        assertEquals("90", r.field("university[0][discounted_fees]"));
        // No second entry means only the one ticked university went out, and the hidden, already
        // applied one did not.
        assertEquals(null, r.field("university[1][university_id]"));
    }

    /** A country with no partner universities: Apply stays off, and a search typed then finds nothing to filter. */
    @Test
    public void countryWithoutUniversitiesSearch() throws Exception {
        // The portal is restarted on the same folder so that the university list can be replaced
        // for this test.
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        // An empty data array gives the screen a country with no universities.
        serve("mobapi/Unidirect/university.json", "{\"status\":true,\"data\":[]}");
        UniversityApplyNowActivity a = Robolectric.buildActivity(UniversityApplyNowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UniversityApplyNowActivity.class)
                        .putExtra("univId", "1").putExtra("moduleid", "126").putExtra("From", "dashboard")).setup().get();
        // The no-data label becoming visible shows that the empty response has been handled.
        await(() -> a.findViewById(R.id.txt_no_data).getVisibility() == android.view.View.VISIBLE);
        // With nothing to tick, Apply must not take clicks. The search text typed next has no
        // assertion; the test passes as long as filtering the empty list throws nothing.
        assertFalse(a.findViewById(R.id.btn_shortlist).isClickable());
        ((TextView) a.findViewById(R.id.atxt_course1)).setText("Water");
    }

    /** Personal details: the saved form shows; a changed address is sent with the rest as a complete form. */
    @Test
    public void personalDetailsSave() throws Exception {
        // open passes "Personal Details" as the from extra, as My application does.
        PersonalDetailsActivity a = open(PersonalDetailsActivity.class, "Personal Details");
        TextView pin = a.findViewById(R.id.et_pin);
        // The postal code is the last thing checked as loaded before the address is edited.
        await(() -> "411001".contentEquals(pin.getText()));
        ((TextView) a.findViewById(R.id.et_addl1)).setText("14 FC Road");
        a.findViewById(R.id.btn_next).performClick();
        // The expected form pairs the edited address with untouched saved values, showing that the
        // whole section is resent and not just the change.
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("personal_details_form");
        assertTrue(form, form.contains("\"post_address\":\"14 FC Road\"") && form.contains("\"pre_title\":\"Mrs\"")
                && form.contains("\"marital_status\":\"Unmarried\"") && form.contains("\"gender\":\"Female\"") && form.contains("\"mobile_no\":\"9876543210\"")
                && form.contains("\"dob\":\"05\\/03\\/2001\"") && form.contains("\"is_completed\":\"1\""));
        await(a::isFinishing);
    }

    /** Personal details: a saved "Prefer not to say" shows checked and is sent again, not Female. */
    @Test
    public void personalDetailsKeepPreferNotToSay() throws Exception {
        // Restarted on the folder so that the application details response below can be altered
        // for this test.
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        // The saved gender is swapped by plain text replacement, which relies on the exact spacing
        // of "\"gender\": \"Female\"" in the file; if that spacing changed, nothing would be
        // replaced and the assertion below would fail.
        serve("mobapi/Unidirect/applicationDetails.json", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "src/test/resources/portal/profileunidirectloan/mobapi/Unidirect/applicationDetails.json"))).replace("\"gender\": \"Female\"", "\"gender\": \"Prefer not to say\""));
        PersonalDetailsActivity a = open(PersonalDetailsActivity.class, "Personal Details");
        TextView pin = a.findViewById(R.id.et_pin);
        await(() -> "411001".contentEquals(pin.getText()));
        // Next is pressed with no edits, so the gender sent can only come from what the screen
        // loaded.
        a.findViewById(R.id.btn_next).performClick();
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("personal_details_form");
        // The loaded "Prefer not to say" has to survive the round trip instead of falling back to
        // Female.
        assertTrue(form, form.contains("\"gender\":\"Prefer not to say\""));
    }

    /** Academic qualifications: a Masters row filled in its dialog shows in the list and is sent, scale and score in their own fields, with the other rows. */
    @Test
    public void academicQualificationAddRow() throws Exception {
        // Opened with the "Academic Qualifications" section extra.
        AcademicQualificationsActivity a = open(AcademicQualificationsActivity.class, "Academic Qualifications");
        RecyclerView rows = a.findViewById(R.id.rv_education);
        // The portal data holds three saved qualification rows; the new row will be the fourth.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // The add button first opens a dialog listing study levels to choose from.
        a.findViewById(R.id.fab_add_work).performClick();
        // Polls until the newest dialog is the level chooser, recognised by its ListView.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_view) instanceof ListView);
        ListView levels = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Only one level is offered, and position 0 below picks it.
        assertEquals(1, levels.getCount());
        levels.performItemClick(null, 0, 0);
        // Choosing a level opens the row form as the newest dialog, which replaces the chooser in
        // what getLatestDialog returns.
        Dialog row = ShadowDialog.getLatestDialog();
        // A luminance above 0.5 means the hint colour is on the light half of the scale, so hints
        // can be read on the dialog's blue.
        assertTrue("hints light on the blue", Color.luminance(((TextView) row.findViewById(R.id.et_instname)).getCurrentHintTextColor()) > 0.5f);
        // ids and values are paired by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.et_instname, R.id.et_edulevel, R.id.et_board_university, R.id.et_country, R.id.et_state, R.id.et_city,
                R.id.et_majors, R.id.et_primary_language, R.id.et_start_date, R.id.et_end_date, R.id.et_grad_scale, R.id.et_avg_perc};
        String[] values = {"IIT Bombay", "MTech", "IIT Bombay", "India", "Maharashtra", "Mumbai",
                "Computer Science", "English", "07/2019", "05/2021", "10", "8.6"};
        // Each field is set directly, without its picker, before the row is confirmed.
        for (int i = 0; i < ids.length; i++) ((TextView) row.findViewById(ids[i])).setText(values[i]);
        // Next in the row dialog adds the row to the list and saves the section.
        row.findViewById(R.id.btn_next).performClick();
        // Position 3 is the fourth row, the one just added, scrolled into view so that its text is
        // on screen.
        rows.scrollToPosition(3);
        assertTrue(screen(a.getWindow().getDecorView()).contains("Masters"));
        // The study level expected is "Masters", the level picked from the list, not the "MTech"
        // typed into the level field.
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("academic_qualifications_form");
        // The typed month and year are expected back with a leading day of 01, and grading scale
        // and score arrive as separate fields.
        assertTrue(form, form.contains("{\"institution_name\":\"IIT Bombay\",\"study_level\":\"Masters\"")
                && form.contains("\"start_date\":\"01/07/2019\"") && form.contains("\"is_completed\":\"1\"")
                && form.contains("\"score\":\"8.6\"") && form.contains("\"grading_scale\":\"10\""));
    }

    /** Academic qualifications: a city typed letter by letter is looked up once two letters are in. */
    @Test
    public void academicCityLookupWhileTyping() throws Exception {
        // The same path as academicQualificationAddRow up to the row dialog.
        AcademicQualificationsActivity a = open(AcademicQualificationsActivity.class, "Academic Qualifications");
        RecyclerView rows = a.findViewById(R.id.rv_education);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.fab_add_work).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_view) instanceof ListView);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        // Tapping the city field opens a search dialog, which becomes the newest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.et_city).performClick();
        TextView search = ShadowDialog.getLatestDialog().findViewById(R.id.searchView);
        // Letters are appended one at a time, so each change reaches the field's listeners as
        // typing would.
        search.append("M");
        search.append("u");
        // The newest city list request has to carry both letters as its search text.
        assertEquals("Mu", sent("api/Login/getCityList").field("search"));
    }

    /** Academic qualification rows fill the width of the window. */
    @Test
    public void academicRowsFillTheWidth() throws Exception {
        // Rows are laid out below by screen, once the three saved rows have loaded.
        AcademicQualificationsActivity a = open(AcademicQualificationsActivity.class, "Academic Qualifications");
        RecyclerView rows = a.findViewById(R.id.rv_education);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        screen(a.getWindow().getDecorView());
        // 1080 is the full window width in pixels, so the first row spans it.
        assertEquals(1080, rows.getChildAt(0).getWidth());
        // The level title sitting above the institution field means the title heads the row's
        // fields and is not placed beside them.
        assertTrue("level title heads its fields", rows.getChildAt(0).findViewById(R.id.rl_PersonalDetails).getTop() < rows.getChildAt(0).findViewById(R.id.et_instname).getTop());
    }

    /** Test details (My application > Test Details): the saved scores show; a changed TOEFL overall is sent with the N/A choices as a complete form. */
    @Test
    public void testDetailsSave() throws Exception {
        // My application is opened on its Test Details section, which it shows as a fragment.
        MyApplicationActivity a = open(MyApplicationActivity.class, "Test Details");
        // The score field exists only once the fragment is attached, hence the null check before
        // the text check.
        await(() -> a.findViewById(R.id.edt_TOEFLOverall) != null && "104".contentEquals(((TextView) a.findViewById(R.id.edt_TOEFLOverall)).getText()));
        ((TextView) a.findViewById(R.id.edt_TOEFLOverall)).setText("110");
        a.findViewById(R.id.btn_next).performClick();
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("test_details_form");
        // The GRE/GMAT and PTE choices come from the saved data as N/A, and are expected back
        // unchanged next to the edited TOEFL overall.
        assertTrue(form, form.contains("\"toefl_taken\":\"TOEFL\"") && form.contains("\"toefl_ielts_overall\":\"110\"")
                && form.contains("\"toefl_ielts_register_num\":\"T123\"") && form.contains("\"gre_gmat_taken\":\"N\\/A\"")
                && form.contains("\"pte_taken\":\"N\\/A\"") && form.contains("\"is_completed\":\"1\""));
        await(a::isFinishing);
    }

    /** Test details: when the score lists did not load, a tap on a score row opens no picker. */
    @Test
    public void testDetailsScoreRowsWithoutLists() throws Exception {
        // Restarted on the folder so that the score lists response can be replaced.
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        // An empty JSON object gives the screen no score lists to fill its pickers.
        serve("mobapi/Profile/loadTestValues.json", "{}");
        MyApplicationActivity a = open(MyApplicationActivity.class, "Test Details");
        // Waits for an alert dialog to appear, which shows that the screen has reacted to the
        // empty lists.
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        // Every score row is tapped in turn; there is no assertion, so the test passes as long as
        // no tap throws.
        for (int id : new int[] {R.id.ll_grevalue, R.id.ll_testgmatvalue, R.id.ll_gmatvalue, R.id.ll_toeflvalue,
                R.id.ll_ieltstestvalue, R.id.ll_ptevalue, R.id.ll_DUOLINGOvalue})
            a.findViewById(id).performClick();
    }

    /** Test details: the IELTS overall is picked from the IELTS totals, not from the listening scores. */
    @Test
    public void testDetailsIeltsOverallFromTotals() throws Exception {
        // Restarted on the folder so that the score lists can be altered.
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        // Only the IELTS totals list is changed, from "7" to "7.5", so a picked "7.5" can only
        // have come from that list.
        serve("mobapi/Profile/loadTestValues.json", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "src/test/resources/portal/profileunidirectloan/mobapi/Profile/loadTestValues.json"))).replace("\"IELTS_TOTAL\":[\"7\"]", "\"IELTS_TOTAL\":[\"7.5\"]"));
        MyApplicationActivity a = open(MyApplicationActivity.class, "Test Details");
        com.galnevo.converge.fragment.UniConnect.TestApplicationDetailsFragment f =
                (com.galnevo.converge.fragment.UniConnect.TestApplicationDetailsFragment) a.getSupportFragmentManager().findFragmentById(R.id.mainframe);
        // A non-null IELTS field on the fragment marks the score lists as loaded, so the picker
        // below has values to offer.
        await(() -> f.IELTS != null);
        a.findViewById(R.id.ll_ieltsvalue).performClick();
        // The picker's positive button accepts its current choice, which lands in txt_ieltsvalue.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals("7.5", ((TextView) a.findViewById(R.id.txt_ieltsvalue)).getText().toString());
    }

    /** Test details: the GRE/GMAT fields sit in their group's block, which starts hidden and shows once GRE is chosen. */
    @Test
    public void testDetailsFieldsSitUnderTheirChoice() throws Exception {
        // Loaded the same way as testDetailsSave, so the block checks run on a filled screen.
        MyApplicationActivity a = open(MyApplicationActivity.class, "Test Details");
        await(() -> a.findViewById(R.id.edt_TOEFLOverall) != null && "104".contentEquals(((TextView) a.findViewById(R.id.edt_TOEFLOverall)).getText()));
        android.view.View field = a.findViewById(R.id.et_gre_gmat_register_num);
        // The register number field is checked to be a direct child of the GRE/GMAT block.
        assertEquals(R.id.ll_gre_gmat_doe, ((android.view.View) field.getParent()).getId());
        // isShown is false while the block or any ancestor is hidden, so the field starts out of
        // sight.
        assertFalse(field.isShown());
        ((CompoundButton) a.findViewById(R.id.rb_gre_option1)).setChecked(true);
        // Checking the GRE option shows its block, which makes the field visible.
        assertTrue(field.isShown());
        // A freshly inflated layout shows the blocks' default visibility, apart from anything the
        // fragment changed after loading.
        android.view.View fresh = android.view.LayoutInflater.from(a).inflate(R.layout.fragment_testdetails, null);
        for (int id : new int[] {R.id.ll_gre_gmat_doe, R.id.ll_toefl_ielts, R.id.ll_pte_duo})
            assertEquals(android.view.View.GONE, fresh.findViewById(id).getVisibility());
        // each choice's score area names its scores while empty, and filled scores in a row stay apart
        int[][] choices = {{R.id.rb_gre_option1, R.id.ll_grevalue}, {R.id.rb_gre_option2, R.id.ll_testgmatvalue, R.id.ll_gmatvalue},
                {R.id.rb_workTOEFL_option1, R.id.ll_toeflvalue}, {R.id.rb_workTOEFL_option2, R.id.ll_ieltstestvalue, R.id.ll_ieltsvalue},
                {R.id.rb_workPTE_option1, R.id.ll_ptevalue}, {R.id.rb_workPTE_option2, R.id.ll_DUOLINGOvalue}};
        // In each row of choices the first id is the radio button and the rest are the score boxes
        // it should reveal.
        for (int[] c : choices) {
            ((CompoundButton) a.findViewById(c[0])).setChecked(true);
            // Every child of a score box is cast to TextView, so a box holding any other kind of
            // view would fail here with a cast error.
            for (int i = 1; i < c.length; i++) {
                android.view.ViewGroup box = a.findViewById(c[i]);
                for (int j = 0; j < box.getChildCount(); j++) {
                    TextView t = (TextView) box.getChildAt(j);
                    // A child that is shown while still empty needs a hint naming its score; the
                    // message is the view's resource name, so a failure says which field.
                    assertTrue(a.getResources().getResourceEntryName(t.getId()), !t.isShown() || !android.text.TextUtils.isEmpty(t.getHint()));
                    // The text "7" fills the field so that the gap check runs on filled scores.
                    t.setText("7");
                }
                // screen lays the window out again, so the positions read below reflect the new
                // text.
                screen(a.getWindow().getDecorView());
                // The instanceof check in the loop condition skips the gap test for boxes that are
                // not a FlowLayout; in one that is, each child has to start to the right of the
                // previous child's right edge.
                for (int j = 1; j < box.getChildCount() && box instanceof com.nex3z.flowlayout.FlowLayout; j++)
                    assertTrue("scores apart", box.getChildAt(j).getLeft() > box.getChildAt(j - 1).getRight());
            }
        }
    }

    /** Background questions: each Yes/No group has its question just above it and its error label just below. */
    @Test
    public void backgroundGroupsHaveTheirQuestions() throws Exception {
        // Opened with the "Background Information" section extra.
        BackgroundInformationActivity a = open(BackgroundInformationActivity.class, "Background Information");
        // Waiting for one group is taken as the sign that the form has been inflated.
        await(() -> a.findViewById(R.id.rg_visa_refusal) != null);
        int[][] groups = {{R.id.rg_applicant_applied, R.id.txt_applicant_applied}, {R.id.rg_visa_refusal, R.id.txt_visa_refusal},
                {R.id.rg_convicted_criminal_offence, R.id.txt_convicted_criminal_offence}, {R.id.rg_serious_medical_condition, R.id.txt_serious_medical_condition}};
        // Each pair lists a Yes/No group and the id its error label must have.
        for (int[] g : groups) {
            android.view.View group = a.findViewById(g[0]);
            // The question and the error label are looked for among the group's siblings in the
            // same parent.
            android.view.ViewGroup form = (android.view.ViewGroup) group.getParent();
            int at = form.indexOfChild(group);
            // If a group were the parent's first child, getChildAt(-1) would return null and the
            // assertion would fail with the message "null".
            android.view.View question = form.getChildAt(at - 1);
            assertTrue(String.valueOf(question), question instanceof TextView && question.isShown() && ((TextView) question).getText().toString().endsWith("?"));
            // The view right after the group must be its own error label, not another group's.
            assertEquals(g[1], form.getChildAt(at + 1).getId());
        }
    }

    /** My application: the section's form gets most of the screen, not the lower third under empty lists. */
    @Test
    public void formFrameFillsTheScreen() throws Exception {
        // Any section works for this check; Test Details is used because its fields are easy to
        // wait for.
        MyApplicationActivity a = open(MyApplicationActivity.class, "Test Details");
        await(() -> a.findViewById(R.id.edt_TOEFLOverall) != null);
        screen(a.getWindow().getDecorView());
        // The frame's height is read after screen has laid the window out.
        int frame = a.findViewById(R.id.mainframe).getHeight();
        // 1920 * 2 / 3 works out, left to right, to 3840 / 3 = 1280, so the frame has to be taller
        // than 1280 pixels.
        assertTrue("frame " + frame, frame > 1920 * 2 / 3);
    }

    /** Required fields: personal details with the postal code emptied, and an academic row left blank, are refused with their errors and not sent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void emptyRequiredFieldsAreRefused() throws Exception {
        // The save path is used twice: once to count requests before the test and once to count
        // them after.
        String save = "mobapi/Unidirect/updateAddApplicationDetails";
        // The earlier count is the baseline, so any save sent during this test shows up as a
        // difference, while older requests don't.
        int saves = server.requests(save).size();
        PersonalDetailsActivity p = open(PersonalDetailsActivity.class, "Personal Details");
        TextView pin = p.findViewById(R.id.et_pin);
        await(() -> "411001".contentEquals(pin.getText()));
        // Emptying the postal code breaks one required field while the others keep their saved
        // values.
        pin.setText("");
        p.findViewById(R.id.btn_next).performClick();
        // The postal code error shows, while the first name error stays hidden because that field
        // is still filled.
        assertEquals(android.view.View.VISIBLE, p.findViewById(R.id.txt_pin).getVisibility());
        assertEquals(android.view.View.GONE, p.findViewById(R.id.txt_fname).getVisibility());
        // A second screen is opened while the refused personal details screen stays alive, so both
        // refusals are checked within one count of saves.
        AcademicQualificationsActivity a = open(AcademicQualificationsActivity.class, "Academic Qualifications");
        RecyclerView rows = a.findViewById(R.id.rv_education);
        await(() -> rows.getChildCount() > 0);
        // Tapping a row's title opens that row's edit dialog as the newest dialog.
        rows.getChildAt(0).findViewById(R.id.rl_PersonalDetails).performClick();
        Dialog row = ShadowDialog.getLatestDialog();
        ((TextView) row.findViewById(R.id.et_instname)).setText("IIT Bombay");
        // The row dialog refuses the save: the institution error stays hidden because that field
        // is filled, the board/university error shows, and the dialog stays open.
        row.findViewById(R.id.btn_next).performClick();
        assertEquals(android.view.View.GONE, row.findViewById(R.id.txt_instname).getVisibility());
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.txt_board_university).getVisibility());
        assertTrue(row.isShowing());
        // at 1080x1920 the error, Next and Save draft can each be scrolled fully onto the screen
        screen(row.getWindow().getDecorView());
        // The 1080x1920 size comes from 360dp by 640dp at xxhdpi's threefold density; each view is
        // checked in turn, and its resource name is the failure message.
        for (int id : new int[] {R.id.txt_board_university, R.id.btn_next, R.id.btn_savedarft})
            assertTrue(a.getResources().getResourceEntryName(id), scrollsWholeOnScreen(row.findViewById(id)));
        // Half a second gives any background work time to post its result, and one await pass then
        // runs a single main looper step, so a late save would still be counted.
        Thread.sleep(500);
        await(() -> true);
        // An unchanged count means neither refused form reached the portal.
        assertEquals(saves, server.requests(save).size());
        // The personal details screen is still open after being refused.
        assertFalse(p.isFinishing());
    }

    /** Opens a section screen with the extras My application passes it. */
    private static <T extends android.app.Activity> T open(Class<T> screen, String section) {
        // moduleid "126", req_from "dashboard" and the section name under "from" are the extras
        // this helper passes; setup() brings the screen to the resumed state.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("moduleid", "126").putExtra("req_from", "dashboard").putExtra("from", section)).setup().get();
    }

    /** My application opened for another section, such as Nationality, shows that section with its saved answers. */
    @Test
    public void myApplicationShowsTheSectionAsked() throws Exception {
        // Asking My application for "Nationality" has to show that section instead of a fixed
        // default.
        MyApplicationActivity a = open(MyApplicationActivity.class, "Nationality");
        // The check passes only once the passport field exists in the shown section and holds the
        // saved number.
        await(() -> a.findViewById(R.id.et_passport_no) != null && "K1234567".contentEquals(((TextView) a.findViewById(R.id.et_passport_no)).getText()));
    }
}
