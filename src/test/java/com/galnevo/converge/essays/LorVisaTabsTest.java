/*
 * Robolectric tests for several module tabs opened in CustomActivity: LOR recommenders ("9"), the
 * SOP draft ("15"), the visa interview profile ("19") and visa decisions ("21"). They also cover
 * fragments shown alone through host(...), such as the mock visa interview form, resume templates
 * and the LOR draft questionnaire. Every test starts on the universityessays portal data, and some
 * replace one response with serve(path, json) before the screen loads. Two of those replaced
 * questionnaires hold machine names where one begins the other, "known" with "known_for" and
 * "goal" with "goal_reason". They check that each question is matched to its own saved answer.
 * Checks read the texts on screen, the dialogs through ShadowDialog and the fields of requests the
 * server recorded.
 */
package com.galnevo.converge.essays;

import static com.galnevo.converge.essays.EssaysVisaTest.open;
import static com.galnevo.converge.essays.EssaysVisaTest.texts;
import static com.galnevo.converge.essays.EssaysVisaTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.fragment.LORDraftFragment;
import com.galnevo.converge.fragment.ResumeTemplateFragment;
import com.galnevo.converge.fragment.VisaInterviewMockFragment;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Module tabs: LOR recommenders (module 9) and the visa interview profile (module 19). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorVisaTabsTest extends PortalCopyTest {

    /**
     * Starts the portal on the universityessays data before logging in, so every test in this
     * class begins from the same recorded state.
     */
    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/universityessays");
        login("6", "1011");
    }

    /** LOR recommenders: a recommender without a name is refused; with one, the entered values are sent. */
    @Test
    public void addsALorRecommender() throws Exception {
        // Dr Mehta is the text awaited to know that the recommender list has loaded before the add
        // button is used.
        Activity a = open(CustomActivity.class, "moduleid", "9", "modulename", "LOR");
        await(() -> texts(a.getWindow().getDecorView()).contains("Dr Mehta"));
        a.findViewById(R.id.fab_lor_recommender).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_lor_recommender_academic)).setText("Academic");
        ((EditText) d.findViewById(R.id.et_dialog_lor_recommender_orgnisation)).setText("Tech Univ");
        ((EditText) d.findViewById(R.id.et_dialog_lor_recommender_designation)).setText("Professor");
        ((EditText) d.findViewById(R.id.et_relation)).setText("Thesis guide");
        // Every field except the recommender name is filled, so this Done must be refused.
        d.findViewById(R.id.rl_dialog_lor_recommender_done).performClick();
        // The refusal shows the txt_recommender error label inside the still-open dialog.
        assertEquals(android.view.View.VISIBLE, d.findViewById(R.id.txt_recommender).getVisibility());
        // Pending work is run first so that a wrongly sent request would already be recorded
        // before the empty check below.
        EssaysVisaTest.settle();
        assertEquals(true, server.requests("mobapi/Lor/addnewLorRecommendation").isEmpty());
        ((EditText) d.findViewById(R.id.et_dialog_lor_recommender_rc_name)).setText("Prof Iyer");
        // With the name filled in, the same Done now sends addnewLorRecommendation with the values
        // entered.
        d.findViewById(R.id.rl_dialog_lor_recommender_done).performClick();
        await(() -> !server.requests("mobapi/Lor/addnewLorRecommendation").isEmpty());
        PortalServer.Request r = server.requests("mobapi/Lor/addnewLorRecommendation").get(0);
        assertEquals("Prof Iyer", r.field("lor_recommender_name"));
        assertEquals("Thesis guide", r.field("lor_relationship"));
    }

    /** LOR recommenders: the delete and confirm dialogs ask what their Done does. */
    @Test
    public void recommenderDialogsAskTheirQuestion() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "9", "modulename", "LOR");
        await(() -> texts(a.getWindow().getDecorView()).contains("Ms Rao"));
        // Row 1 is Ms Rao, the row awaited above; its delete icon opens a dialog whose text is
        // read from its window.
        row(a.findViewById(R.id.rv_lor_recommender), 1).findViewById(R.id.img_lor_recommender_delete).performClick();
        assertTrue(screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Are you sure you want to delete this recommender?"));
        // The confirm action on the same row opens its own dialog, which must ask about confirming
        // rather than deleting.
        row(a.findViewById(R.id.rv_lor_recommender), 1).findViewById(R.id.rl_lor_recommender_confirm).performClick();
        assertTrue(screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Are you sure you want to confirm this recommender?"));
    }

    @Test
    public void changesTheVisaInterviewConsulate() throws Exception {
        Activity a = open(CustomActivity.class, "moduleid", "19", "modulename", "Visa");
        await(() -> texts(a.getWindow().getDecorView()).contains("Consulate Mumbai"));
        a.findViewById(R.id.rl_visa_counsultant).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Consulate row 1 is picked by tapping its name; the save below sends it as
        // current_consulate "4".
        row(d.findViewById(R.id.rv_venues), 1).findViewById(R.id.txt_vname).performClick();
        ((EditText) a.findViewById(R.id.et_experience)).setText("Asked about funding");
        // fab_add saves the profile: the chosen consulate, the typed experience and the module's
        // country.
        a.findViewById(R.id.fab_add).performClick();
        await(() -> !server.requests("mobapi/Visa/updateConsulate").isEmpty());
        PortalServer.Request r = server.requests("mobapi/Visa/updateConsulate").get(0);
        assertEquals("4", r.field("current_consulate"));
        // Country 38 is not entered anywhere in this test; it comes from the module's data in the
        // fixture.
        assertEquals("38", r.field("country_id"));
        assertEquals("Asked about funding", r.field("visa_interview_experience"));
    }

    /** Visa university decisions tab: the final university and the other universities applied to. */
    @Test
    public void showsFinalAndOtherUniversities() throws Exception {
        // Module 21 shows the decisions tab; Waitlisted is awaited because it appears only once
        // the university list has loaded.
        Activity a = open(CustomActivity.class, "moduleid", "21", "modulename", "Visa");
        await(() -> texts(a.getWindow().getDecorView()).contains("Waitlisted"));
        String shown = texts(a.getWindow().getDecorView());
        assertEquals(true, shown.contains("Tech Univ") && shown.contains("Lake College") && shown.contains("30000"));
        // The university details were requested for the module's country, 38.
        assertEquals("38", server.requests("mobapi/Visa/loadUniversityDetails").get(0).field("country_id"));
    }

    /** Mock visa interview request (no host screen): the form sends the university and course; the portal's answer is shown. */
    @Test
    public void requestsAMockVisaInterview() throws Exception {
        // The fragment is shown alone through host, so no module screen or country is involved.
        androidx.appcompat.app.AppCompatActivity a = host(new VisaInterviewMockFragment());
        ((EditText) a.findViewById(R.id.et_visa_mock_uname)).setText("Tech Univ");
        ((EditText) a.findViewById(R.id.et_dialog_visa_mock_cname)).setText("MS in Robotics");
        ((EditText) a.findViewById(R.id.et_dialog_visa_mock_tuitionfee)).setText("30000");
        ((EditText) a.findViewById(R.id.et_visa_mock_livingexp)).setText("12000");
        a.findViewById(R.id.btn_visa_mock_update).performClick();
        await(() -> !server.requests("mobapi/Visa/addUniversityDetails").isEmpty());
        PortalServer.Request r = server.requests("mobapi/Visa/addUniversityDetails").get(0);
        assertEquals("Tech Univ", r.field("university_name"));
        assertEquals("12000", r.field("living_expenses"));
        assertEquals("30000", r.field("university_tuition_fee"));
        // The alert only appears after the portal answers the request, so it is awaited
        // separately.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Mock interview requested", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Resume templates (no host screen): the templates and their categories. */
    @Test
    public void listsResumeTemplates() throws Exception {
        // login returns the SessionManagement that ResumeTemplateFragment.newInstance takes.
        androidx.appcompat.app.AppCompatActivity a = host(ResumeTemplateFragment.newInstance(login("6", "1011")));
        await(() -> texts(a.getWindow().getDecorView()).contains("Modern CV"));
        android.widget.Spinner categories = a.findViewById(R.id.sp_category);
        // The category spinner's item 1 is Engineering in the fixture.
        assertEquals("Engineering", categories.getAdapter().getItem(1));
    }

    /** LOR draft questionnaire (no host screen): each question shows the answer saved for this LOR. */
    @Test
    public void lorDraftShowsSavedAnswers() throws Exception {
        // The fourth argument, "41", is the id this LOR draft is loaded with, as the lor_id
        // assertion below shows.
        androidx.appcompat.app.AppCompatActivity a = host(LORDraftFragment.newInstance(1, login("6", "1011"), "9", "41"));
        await(() -> texts(a.getWindow().getDecorView()).contains("My thesis guide"));
        assertEquals("41", server.requests("lor/loadAnswers").get(0).field("lor_id"));
    }

    /** LOR draft questionnaire (no host screen): a question whose machine name begins another's shows its own saved answer, not the other's. */
    @Test
    public void lorDraftShowsEachQuestionItsOwnAnswer() throws Exception {
        // Logging in as "1012" makes the screen load the files served below for 1012, and not the
        // shared fixture.
        SessionManagement session = login("6", "1012");
        // Two questions in group 12 with counter 0: the machine name "known" begins "known_for".
        serve("mobapi/Sop/loadQuestionnaire/1012.json", "{\"data\":[{\"group\":\"About the recommender\",\"counter\":\"0\",\"group_id\":\"12\",\"item\":["
                + "{\"id\":\"1\",\"name\":\"How do you know the recommender?\",\"machine_name\":\"known\",\"field_type\":\"text\",\"is_required\":\"0\"},"
                + "{\"id\":\"2\",\"name\":\"For how long?\",\"machine_name\":\"known_for\",\"field_type\":\"text\",\"is_required\":\"0\"}]}]}");
        // Saved answers are keyed as group_id[counter][machine_name]. "12[0][known]" and
        // "12[0][known_for]" therefore differ only by the suffix, and a prefix match on "known"
        // could also pick up "Two years".
        serve("lor/loadAnswers/module_23.json", "{\"is_shared\":\"0\",\"data\":[{\"questionnaire\":{\"answers\":["
                + "{\"question\":\"12[0][known]\",\"answer\":\"My thesis guide\"},{\"question\":\"12[0][known_for]\",\"answer\":\"Two years\"}]}}]}");
        // "23" is passed where the first LOR test passed "9", and the answers file served above is
        // module_23.
        androidx.appcompat.app.AppCompatActivity a = host(LORDraftFragment.newInstance(1, session, "23", "41"));
        // The first question's answer is checked in row 1, and it must read "My thesis guide", not
        // "Two years".
        String known = texts(row(a.findViewById(R.id.questionnaire_recycler), 1));
        assertTrue(known, known.contains("My thesis guide"));
    }

    /** LOR draft questionnaire (no host screen): an option the student ticks is sent on Submit. */
    @Test
    public void lorDraftSendsATickedOption() throws Exception {
        com.facebook.FacebookSdk.sdkInitialize(app()); // the option boxes are made in the SDK's context
        androidx.appcompat.app.AppCompatActivity a = host(LORDraftFragment.newInstance(1, login("6", "1011"), "9", "41"));
        // Row 2 holds an option question; its linearLayout holds one view per option.
        android.widget.LinearLayout boxes = row(a.findViewById(R.id.questionnaire_recycler), 2).findViewById(R.id.linearLayout);
        boxes.getChildAt(0).performClick();
        // btnShare opens a confirmation dialog, and its positive button sends the questionnaire.
        a.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/Sop/saveQuestionnaire").isEmpty());
        // A ticked option is sent as group, counter, machine name and option text, with the value
        // "true".
        assertEquals("true", last("mobapi/Sop/saveQuestionnaire").field("12[0][strengths][Research]"));
    }

    /** LOR draft questionnaire (no host screen): Submit confirmed before the questionnaire has loaded sends nothing. */
    @Test
    public void lorDraftSubmitBeforeTheQuestionsLoad() throws Exception {
        // No wait follows host here, so Submit is used while the questionnaire may still be
        // loading.
        androidx.appcompat.app.AppCompatActivity a = host(LORDraftFragment.newInstance(1, login("6", "1011"), "9", "41"));
        // The count is taken first so that only the requests made by this Submit are compared.
        int before = count("mobapi/Sop/saveQuestionnaire");
        a.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Pending work is run so that a save started by the confirm would be recorded before the
        // count is compared.
        EssaysVisaTest.settle();
        assertEquals(before, count("mobapi/Sop/saveQuestionnaire"));
    }

    /** LOR recommenders: the counsellor the task is assigned to can unconfirm an ongoing recommender. */
    @Test
    public void assignedCounsellorUnconfirmsARecommender() throws Exception {
        // Logging in with "3" instead of "6" changes the account, while "1011" stays the same.
        login("3", "1011");
        // The static task_assigned_to is set before the screen opens, so it is in place when the
        // recommender rows are shown.
        com.galnevo.converge.util.Constant.task_assigned_to = "1011";
        Activity a = open(CustomActivity.class, "moduleid", "9", "modulename", "LOR");
        // The unconfirm action on row 0 must be visible for this account.
        android.view.View unconfirm = row(a.findViewById(R.id.rv_lor_recommender), 0).findViewById(R.id.rl_lor_recommender_unconfirm);
        assertEquals(android.view.View.VISIBLE, unconfirm.getVisibility());
        unconfirm.performClick();
        // The unconfirm dialog is done through rl_dialog_confirmlor_Done, and that sends
        // lor/unconfirmLor.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_confirmlor_Done).performClick();
        await(() -> !server.requests("lor/unconfirmLor").isEmpty());
    }

    /** SOP draft tab (module 15): the SOP questionnaire with the student's saved answers. */
    @Test
    public void sopDraftShowsSavedAnswers() throws Exception {
        // The sop_id extra is passed along with the module id and name.
        Activity a = open(CustomActivity.class, "moduleid", "15", "modulename", "SOP", "sop_id", "1");
        await(() -> texts(a.getWindow().getDecorView()).contains("Since my first year"));
        // More than one questionnaire request may be recorded, so any of them carrying
        // master_type_id 16 passes.
        assertEquals(true, server.requests("mobapi/Sop/loadQuestionnaire").stream().anyMatch(r -> "16".equals(r.field("master_type_id"))));
    }

    /** SOP draft tab (module 15): answers sent without a shared flag still show with their questions. */
    @Test
    public void sopDraftShowsAnswersWithoutASharedFlag() throws Exception {
        // The served answers have no is_shared key. An option answer is stored as option text and
        // state split by "#", as in "Team sports#true".
        serve("mobapi/Sop/loadAnswers/1011.json", "{\"data\":[{\"questionnaire\":{\"answers\":[{\"question\":\"12[0][how_known]\",\"answer\":\"Since my first year\"},{\"question\":\"12[0][strengths]\",\"answerobject1\":[{\"chechbox_answer\":\"Team sports#true\"}]}]}}]}");
        Activity a = open(CustomActivity.class, "moduleid", "15", "modulename", "SOP", "sop_id", "1");
        await(() -> texts(a.getWindow().getDecorView()).contains("Since my first year"));
    }

    /** SOP draft tab (module 15): a question whose machine name begins another's shows its own saved answer, not the other's. */
    @Test
    public void sopDraftShowsEachQuestionItsOwnAnswer() throws Exception {
        // Logging in as "1012" makes the SOP tab read the two files served below, and not the
        // shared fixture.
        login("6", "1012");
        serve("mobapi/Sop/loadQuestionnaire/1012.json", "{\"data\":[{\"group\":\"Your goal\",\"counter\":\"0\",\"group_id\":\"12\",\"item\":["
                + "{\"id\":\"1\",\"name\":\"What is your goal?\",\"machine_name\":\"goal\",\"field_type\":\"text\",\"is_required\":\"0\"},"
                + "{\"id\":\"2\",\"name\":\"Why this goal?\",\"machine_name\":\"goal_reason\",\"field_type\":\"text\",\"is_required\":\"0\"}]}]}");
        // "12[0][goal]" and "12[0][goal_reason]" share the prefix "12[0][goal", so only an exact
        // key match gives row 1 "A research career".
        serve("mobapi/Sop/loadAnswers/1012.json", "{\"is_shared\":\"0\",\"data\":[{\"questionnaire\":{\"answers\":["
                + "{\"question\":\"12[0][goal]\",\"answer\":\"A research career\"},{\"question\":\"12[0][goal_reason]\",\"answer\":\"I enjoy the lab\"}]}}]}");
        Activity a = open(CustomActivity.class, "moduleid", "15", "modulename", "SOP", "sop_id", "1");
        String goal = texts(row(a.findViewById(R.id.questionnaire_recycler), 1));
        assertTrue(goal, goal.contains("A research career"));
    }

    /** SOP draft tab (module 15): an option saved as ticked shows ticked. */
    @Test
    public void sopDraftShowsASavedTick() throws Exception {
        com.facebook.FacebookSdk.sdkInitialize(app()); // the option boxes are made in the SDK's context
        Activity a = open(CustomActivity.class, "moduleid", "15", "modulename", "SOP", "sop_id", "1");
        android.widget.LinearLayout boxes = row(a.findViewById(R.id.questionnaire_recycler), 2).findViewById(R.id.linearLayout);
        // In the fixture, the second option box of row 2 is Team sports, saved as ticked, so it
        // must show checked.
        assertEquals("Team sports", ((android.widget.CheckBox) boxes.getChildAt(1)).getText().toString());
        assertTrue(((android.widget.CheckBox) boxes.getChildAt(1)).isChecked());
    }
}
