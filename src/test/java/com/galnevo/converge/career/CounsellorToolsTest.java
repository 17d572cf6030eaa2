/*
 * Robolectric tests of counsellor tools in the module screen: suggested GRE universities (added
 * from a search dialog, deleted after confirmation, reloaded after recreation), the module bar
 * icons for two user groups, and the mentors of a university. Each test signs in through start,
 * opens the screen with openModule, drives views by id and then checks the form fields the app
 * sent, read back through requests. The static Constant.task_assigned_to is shared state that one
 * test sets and the @After method clears.
 */
package com.galnevo.converge.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CounsellorToolsTest extends ModuleTestBase {

    /**
     * Constant.task_assigned_to is static, so it is cleared after each test; otherwise the value
     * set in one test could carry into a later test.
     */
    @After
    public void forgetAssignment() {
        Constant.task_assigned_to = "";
    }

    /** Suggested GRE universities: the assigned counsellor adds one from the search and deletes one. */
    @Test
    public void counsellorAddsAndDeletesSuggestedUniversity() throws Exception {
        start("3", "901");
        // The task is assigned to 901, the id this user signed in with, and it is set before
        // openModule so the screen sees it when created.
        Constant.task_assigned_to = "901";
        CustomActivity activity = openModule("6", "suggested_universities", "GRE");
        RecyclerView list = activity.findViewById(R.id.rv_sugg_uni);
        // The adapter stays null until the list response is applied, so the null check comes
        // before the row count; the served data gives one row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Stanford University", ((TextView) row(list, 0).findViewById(R.id.txt_uni_name)).getText().toString());

        activity.findViewById(R.id.fab_add).performClick();
        await(() -> dialogWith(R.id.rv_venues) != null);
        RecyclerView found = dialogWith(R.id.rv_venues).findViewById(R.id.rv_venues);
        // Position 1 is the second search result, which the add request below identifies as id
        // 303, Purdue University.
        row(found, 1).findViewById(R.id.rl_row).performClick();
        await(() -> !requests("mobapi/Taskgrid/addGreUniversity").isEmpty());
        PortalServer.Request add = requests("mobapi/Taskgrid/addGreUniversity").get(0);
        assertEquals("303", add.field("universityList[id]"));
        assertEquals("Purdue University", add.field("universityList[name]"));

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // The confirmation is the newest dialog, and only its positive button sends the remove
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !requests("gre/removeGreUniversity").isEmpty());
        assertEquals("301", requests("gre/removeGreUniversity").get(0).field("metaid"));
    }

    /** Suggested GRE universities, once the screen is recreated (e.g. on rotation): the GRE list loads again. */
    @Test
    public void suggestedUniversitiesAfterRecreation() throws Exception {
        start("6", "905");
        CustomActivity first = openModule("6", "suggested_universities", "GRE");
        // A second screen is built from the first one's intent; each screen loads the list once,
        // so two listUniversity requests are awaited before recreating.
        ActivityController<CustomActivity> c = Robolectric.buildActivity(CustomActivity.class, first.getIntent()).setup();
        await(() -> requests("mobapi/applications/listUniversity").size() == 2);
        awaitCall("mobapi/applications/listUniversity");
        c.recreate();
        // Recreating sends at least one more request, and the last one must still ask for the GRE
        // list, universityType gre_university.
        await(() -> requests("mobapi/applications/listUniversity").size() > 2);
        awaitCall("mobapi/applications/listUniversity");
        RecyclerView list = c.get().findViewById(R.id.rv_sugg_uni);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("gre_university", last("mobapi/applications/listUniversity").field("universityType"));
    }

    /** The module bar shows no idle icons: the student avatar only for a counsellor, the arrows only on the admits page. */
    @Test
    public void moduleBarHidesIdleIcons() throws Exception {
        start("6", "903");
        CustomActivity student = openModule("1", "trending_careers", "Career");
        for (int id : new int[]{R.id.hide, R.id.iv_next, R.id.iv_previous, R.id.copy, R.id.iv_student}) {
            assertFalse(student.findViewById(id).isShown());
        }
        // login switches to group 3 on the portal already running; a newly opened screen then
        // shows the avatar but still hides the hide icon.
        login("3", "904");
        CustomActivity counsellor = openModule("1", "trending_careers", "Career");
        assertTrue(counsellor.findViewById(R.id.iv_student).isShown());
        assertNotNull(((ImageView) counsellor.findViewById(R.id.iv_student)).getDrawable()); // a picture even when none is loaded
        assertFalse(counsellor.findViewById(R.id.hide).isShown());
    }

    /** Mentor info: the mentors of a university are listed. */
    @Test
    public void mentorsOfUniversityListed() throws Exception {
        start("6", "902");
        CustomActivity activity = openModule("1", "trending_careers", "Career");
        // The screen's method is called directly with university id 7 instead of a tap; the
        // request must carry that id and the list fills with one mentor row.
        activity.getListInfoFragment("7", "university");
        await(() -> !requests("mobapi/Careers/loadMentors").isEmpty());
        assertEquals("7", requests("mobapi/Careers/loadMentors").get(0).field("university_id"));
        RecyclerView list = activity.findViewById(R.id.rv_company);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("MIT", ((TextView) row(list, 0).findViewById(R.id.txt_univ)).getText().toString());
    }
}
