/*
 * Drives each loan application section through Robolectric against the portal stub that
 * SignedInStudentTest starts, building one screen per test. Each case opens a screen, fills in or
 * taps its views, and then reads back what was posted to a portal path through
 * sent(...).field(...). Where a screen must post nothing, the case compares request counts taken
 * before and after instead. The static helpers showing and pickFirst find dialogs by a view they
 * contain, and LoanStatusTest reuses showing. share waits for the questionnaire's saved answers to
 * load before it submits and confirms.
 */
package com.galnevo.converge.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.MyApplication.MyApplication;
import com.galnevo.converge.activity.LoanModule.Questionnaire.Questionnaire_Loan;
import com.galnevo.converge.activity.LoanModule.TestDetails.TestDetails;
import com.galnevo.converge.activity.LoanModule.UniversityDetails.UniversityDetails;
import com.galnevo.converge.profile.SignedInStudentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The loan application sections, each opened as My application opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoanApplicationTest extends SignedInStudentTest {
    /**
     * Application context from setUp, used for colour lookups and as the context handed to
     * MyApplication.
     */
    Context app;

    @Before
    public void setUp() throws Exception {
        // Every case starts from the profileunidirectloan portal data, and cases that need another
        // student call login afterwards.
        start("profileunidirectloan");
        app = RuntimeEnvironment.getApplication();
    }

    /** The dialog still showing that holds the view, or null. */
    static Dialog showing(int id) {
        Dialog found = null;
        // Walks every dialog Robolectric recorded as shown and skips the dismissed ones. A later
        // match replaces an earlier one, so when two open dialogs hold the id, the one later in
        // the list is returned. With no match the result is null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    /** Taps the field until its picker list opens (its items arrive from the portal), then picks the first item. */
    static void pickFirst(View field) throws InterruptedException {
        // The list items come from the portal, so one tap may open nothing yet. await keeps
        // polling and taps again only while no list dialog is showing.
        await(() -> {
            if (showing(R.id.list_view) == null) field.performClick();
            return showing(R.id.list_view) != null;
        });
        ((ListView) showing(R.id.list_view).findViewById(R.id.list_view)).performItemClick(null, 0, 0);
    }

    /** My application: each section's tick shows its saved state; a section opens its form. */
    @Test
    public void sectionTicks() throws Exception {
        login("6", "805");
        AppCompatActivity a = host(MyApplication.newInstance(0, app, null));
        View uni = a.findViewById(R.id.iv_uniDetails);
        // The tints are applied only after the saved states load, so the checks wait until the
        // university tick has one. Then personal details must carry img_greean and university
        // details img_back.
        await(() -> uni.getBackgroundTintList() != null);
        assertEquals(app.getColor(R.color.img_greean), a.findViewById(R.id.ivPersonalDetails).getBackgroundTintList().getDefaultColor());
        assertEquals(app.getColor(R.color.img_back), uni.getBackgroundTintList().getDefaultColor());
        // Background information's tick is hidden entirely, not tinted.
        assertEquals(View.GONE, a.findViewById(R.id.ivBackgroundInformation).getVisibility());
        a.findViewById(R.id.rl_universityDetails).performClick();
        // Tapping a section only starts its activity, and getNextStartedActivity reads that intent
        // without running the screen.
        assertEquals(UniversityDetails.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** University details: the chosen country, university, course and intake are submitted. */
    @Test
    public void universityCourseIntake() throws Exception {
        UniversityDetails a = Robolectric.buildActivity(UniversityDetails.class).setup().get();
        pickFirst(a.findViewById(R.id.et_country));
        pickFirst(a.findViewById(R.id.et_univ_name));
        // After the university pick, the course list request must carry university_id exactly as
        // "21,", trailing comma included.
        assertEquals("21,", sent("mobapi/Universityselection/listCoursesBasedOnUniversity").field("university_id"));
        pickFirst(a.findViewById(R.id.et_course_name));
        // The intake field opens a number picker dialog rather than a list, so the tap-until-open
        // loop is written out here for np_one.
        await(() -> {
            if (showing(R.id.np_one) == null) a.findViewById(R.id.et_intake).performClick();
            return showing(R.id.np_one) != null;
        });
        // The positive button accepts the picker as it stands, and the submitted form shows that
        // choice as Fall 2027.
        showing(R.id.np_one).findViewById(R.id.btn_positive).performClick();
        ((Spinner) a.findViewById(R.id.sp_courseDuration)).setSelection(2);
        // Selecting spinner position 2 fills the duration text with 12 through the spinner's
        // listener, so the check waits for the text instead of reading it at once.
        await(() -> "12".contentEquals(((TextView) a.findViewById(R.id.et_course_duration)).getText()));
        // rb_yes is the STEM answer, sent as stem_course_applied STEM.
        a.findViewById(R.id.rb_yes).performClick();
        a.findViewById(R.id.btn_Submit).performClick();
        // university_details arrives as one JSON string, so each expected pair is checked by
        // substring. Passing form as the message prints the whole string when a pair is missing.
        // is_completed 1 marks a submitted section, against 0 for the draft saved in LoanTest.
        String form = sent("mobapi/Loan/updateStudentApplicationDetails").field("university_details");
        assertTrue(form, form.contains("\"country\":[\"Canada\"]") && form.contains("\"university\":[\"University of Toronto\"]")
                && form.contains("\"course\":\"MSc Computer Science\"") && form.contains("\"intake\":\"Fall 2027\"")
                && form.contains("\"stem_course_applied\":\"STEM\"") && form.contains("\"is_completed\":1"));
        // The activity closes itself after the save, so the test waits for finishing rather than
        // checking it at once.
        await(a::isFinishing);
    }

    /** University details: Submit with nothing chosen shows every field's error and sends nothing. */
    @Test
    public void universityRequiredFields() throws Exception {
        // Comparing the count before and after shows that this Submit posted nothing, whatever
        // earlier requests the stub already holds.
        int before = server.requests("mobapi/Loan/updateStudentApplicationDetails").size();
        UniversityDetails a = Robolectric.buildActivity(UniversityDetails.class).setup().get();
        a.findViewById(R.id.btn_Submit).performClick();
        // All six error labels must be visible together, so validation has to mark every empty
        // field rather than stop at the first.
        for (int id : new int[]{R.id.error_countryname, R.id.error_univ_name, R.id.error_course_name, R.id.error_intake_name,
                R.id.error_course_duration, R.id.error_stem}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(before, server.requests("mobapi/Loan/updateStudentApplicationDetails").size());
    }

    /** Test details: GRE section scores picked (total worked out), no TOEFL/IELTS or PTE; the scores are submitted. */
    @Test
    public void testScores() throws Exception {
        TestDetails a = Robolectric.buildActivity(TestDetails.class).setup().get();
        Spinner scale = a.findViewById(R.id.sp_academicScale);
        // Both the scale spinner's adapter and the activity's GREQUANT list come from the portal.
        // Picking before both arrive would select nothing or open an empty picker.
        await(() -> scale.getAdapter() != null && a.GREQUANT != null);
        // Scale position 1 is Percentage, which relabels the score field and is sent as gpa.
        scale.setSelection(1);
        await(() -> "Percentage".contentEquals(((TextView) a.findViewById(R.id.txt_academicScore)).getText()));
        ((TextView) a.findViewById(R.id.txt_aggregate)).setText("85");
        // rb1 marks GRE as the test taken, sent as gre_gmat_taken GRE.
        a.findViewById(R.id.rb1).performClick();
        a.findViewById(R.id.ll_grevalue).performClick();
        // The dialog holding np_one is the GRE picker. Value 1 on each wheel gives quantitative
        // 160 and verbal 155, and the total field shows their sum, 160 + 155 = 315, as the decimal
        // 315.0.
        Dialog gre = showing(R.id.np_one);
        ((NumberPicker) gre.findViewById(R.id.np_one)).setValue(1);
        ((NumberPicker) gre.findViewById(R.id.np_two)).setValue(1);
        gre.findViewById(R.id.btn_positive).performClick();
        assertEquals("315.0", ((TextView) a.findViewById(R.id.txt_grevalue)).getText().toString());
        ((TextView) a.findViewById(R.id.et_gre_gmat_register_num)).setText("GRE123");
        ((TextView) a.findViewById(R.id.et_gre_gmat_doe)).setText("12/03/2026");
        // Answering No for TOEFL/IELTS and for PTE sends N/A. The JSON string escapes the slash as
        // N\/A, which is why the Java literal doubles the backslash.
        a.findViewById(R.id.rbNoIELTS).performClick();
        a.findViewById(R.id.rbNoPTE).performClick();
        a.findViewById(R.id.btn_next).performClick();
        String form = sent("mobapi/Loan/updateStudentApplicationDetails").field("test_details");
        assertTrue(form, form.contains("\"gre_gmat_taken\":\"GRE\"") && form.contains("\"gre_quantitative\":\"160\"")
                && form.contains("\"gre_verbal\":\"155\"") && form.contains("\"gre_gmat_overall\":\"315.0\"")
                && form.contains("\"toefl_taken\":\"N\\/A\"") && form.contains("\"pte_taken\":\"N\\/A\"")
                && form.contains("\"gpa\":\"Percentage\"") && form.contains("\"gpa_overall\":\"85\""));
        await(a::isFinishing);
    }

    /** Test details: Next with nothing chosen shows the academic, aggregate and each test choice error and sends nothing. */
    @Test
    public void testScoresRequired() throws Exception {
        // As in universityRequiredFields, the count before Next must equal the count after.
        int before = server.requests("mobapi/Loan/updateStudentApplicationDetails").size();
        TestDetails a = Robolectric.buildActivity(TestDetails.class).setup().get();
        a.findViewById(R.id.btn_next).performClick();
        // All five errors must show together: academic scale, aggregate, and one per unanswered
        // test choice.
        for (int id : new int[]{R.id.txt_academicScoreError, R.id.txt_aggregateError, R.id.errorgre, R.id.errortoefl, R.id.errorpte}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(before, server.requests("mobapi/Loan/updateStudentApplicationDetails").size());
    }

    /** Loan questionnaire: the saved loan amount is shared with the counsellor under the loan module. */
    @Test
    public void questionnaireShared() throws Exception {
        Questionnaire_Loan a = Robolectric.buildActivity(Questionnaire_Loan.class).setup().get();
        // Opening the questionnaire already loads it with master_type_id 106, before share waits
        // for the saved answers.
        assertEquals("106", sent("mobapi/Sop/loadQuestionnaire").field("master_type_id"));
        share(a);
        // The amount comes from the student's saved answers, not from typing here. It is posted as
        // the first loan entry, together with module_id 106.
        assertEquals("2500000", sent("mobapi/Sop/saveQuestionnaire").field("loan[0][loan_amount]"));
        assertEquals("106", sent("mobapi/Sop/saveQuestionnaire").field("module_id"));
    }

    /** A required loan amount of 0 is refused with its own message. */
    @Test
    public void questionnaireZeroLoanRefused() throws Exception {
        // This student's saved answers give a required loan amount of 0.
        login("6", "806");
        int before = server.requests("mobapi/Sop/saveQuestionnaire").size();
        Questionnaire_Loan a = Robolectric.buildActivity(Questionnaire_Loan.class).setup().get();
        share(a);
        // The toast text is compared exactly, and the save count must not change, so the refusal
        // comes before any request.
        assertEquals("Required loan amount should be greater than 0", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests("mobapi/Sop/saveQuestionnaire").size());
    }

    /**
     * Waits for the answers request, then for questionnaire rows and a clickable Share button, and
     * only then taps Submit and confirms the dialog it opens.
     */
    void share(Questionnaire_Loan a) throws Exception {
        sent("mobapi/Sop/loadAnswers");
        await(() -> {
            RecyclerView list = a.findViewById(R.id.questionnaire_recycler);
            return list != null && list.getChildCount() > 0 && a.findViewById(R.id.btnShare).isClickable();
        });
        a.findViewById(R.id.btn_Submit).performClick();
        // showing finds the open dialog that has a positive button. If none opened, this call
        // throws and the case fails.
        showing(R.id.btn_positive).findViewById(R.id.btn_positive).performClick();
    }
}
