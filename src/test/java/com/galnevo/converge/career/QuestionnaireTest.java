package com.galnevo.converge.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.fragment.CareerQuestionnaireFragment;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuestionnaireTest extends ModuleTestBase {

    private CustomActivity openQuestionnaire(String id) throws Exception {
        start("6", id);
        CustomActivity activity = openModule("1", "questionnaire", "Career");
        await(() -> !requests("mobapi/Sop/loadAnswers").isEmpty());
        RecyclerView list = activity.findViewById(R.id.questionnaire_recycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private void submit(CustomActivity activity) throws Exception {
        activity.findViewById(R.id.btnShare).performClick();
        Dialog confirm = dialogWith(R.id.btn_positive);
        confirm.findViewById(R.id.btn_positive).performClick();
        idle();
    }

    /** Module questionnaire: the saved answers load and are shared with the counsellor. */
    @Test
    public void answersSharedWithCounsellor() throws Exception {
        CustomActivity activity = openQuestionnaire("841");
        assertEquals("1", requests("mobapi/Sop/loadQuestionnaire").get(0).field("master_type_id"));
        submit(activity);
        await(() -> !requests("mobapi/Sop/saveQuestionnaire").isEmpty());
        PortalServer.Request save = requests("mobapi/Sop/saveQuestionnaire").get(0);
        assertEquals("Data science", save.field("goals[0][field]"));
        assertEquals("1", save.field("share_with_counsellor"));
        assertEquals("841", save.field("student_id"));
    }

    /** A text question's row shows its number, the question and its answer, and no other kind of input. */
    @Test
    public void textQuestionShowsOnlyItsAnswerField() throws Exception {
        CustomActivity activity = openQuestionnaire("841");
        laidOut(activity.findViewById(R.id.questionnaire_recycler));
        View row = (View) activity.findViewById(R.id.edt_TXT).getParent();
        assertEquals("1. \nWhich field do you want to work in? *\nData science\n", screen(row));
    }

    /** The career questionnaire shows its own Submit only, not the loan questionnaire's Submit and Save draft. */
    @Test
    public void onlyItsOwnSubmitShows() throws Exception {
        CustomActivity activity = openQuestionnaire("841");
        assertTrue(activity.findViewById(R.id.btnShare).isShown());
        assertFalse(activity.findViewById(R.id.btn_Submit).isShown());
        assertFalse(activity.findViewById(R.id.btn_savedarft).isShown());
    }

    /** A required question left unanswered keeps the questionnaire from being shared. */
    @Test
    public void unansweredRequiredQuestionBlocksSharing() throws Exception {
        CustomActivity activity = openQuestionnaire("842");
        submit(activity);
        assertTrue(requests("mobapi/Sop/saveQuestionnaire").isEmpty());
    }

    /** Two questionnaire sections made before either view is built (as a pager makes them): the first loads its own module, not the second's. */
    @Test
    public void sectionMadeBeforeAnotherLoadsItsOwnModule() throws Exception {
        SessionManagement session = start("6", "841");
        CareerQuestionnaireFragment career = CareerQuestionnaireFragment.newInstance(session, "1", "Career");
        CareerQuestionnaireFragment.newInstance(session, "4", "University Selection");
        host(career);
        awaitCall("mobapi/Sop/loadAnswers");
        assertEquals("1", requests("mobapi/Sop/loadQuestionnaire").get(0).field("master_type_id"));
    }
}
