/*
 * Robolectric tests that sign into a stubbed copy of the portal, open screens with string extras,
 * and check what they show, which activities they start and which requests reach the portal stub.
 * The static helpers here (open, row, texts) are also imported by EssayScreensTest. texts reads
 * everything a view shows, including list rows that are not laid out, by binding them through
 * bind. row waits for a list to have a row before binding it. settle gives queued answers a fixed
 * time to reach the main looper. Each test relies on signIn having run first.
 */
package com.galnevo.converge.essays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.InterviewAssistanceActivity;
import com.galnevo.converge.activity.SOPCustomizationAddActivity;
import com.galnevo.converge.activity.VisaApplication;
import com.galnevo.converge.activity.VisaModuleActivity;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs started from the module tiles: visa modules, LOR grid, essay tiles, adding an essay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EssaysVisaTest extends PortalCopyTest {

    /**
     * Each test starts from the same portal data directory signed in as student 1011, which is why
     * uploads and added essays are expected to carry student_id "1011".
     */
    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/universityessays");
        login("6", "1011");
    }

    /** The texts a view shows; a list's rows are bound from its adapter, laid out or not. */
    public static String texts(View v) {
        // The TextView check comes first, so Buttons, EditTexts and CheckBoxes are read as text
        // rather than walked. Their visibility is not checked, and each text ends with a newline
        // so separate views stay on separate lines.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        // RecyclerView is also a ViewGroup, so this branch must come before the generic one;
        // otherwise only its laid-out children would be read. Here every adapter position is bound
        // afresh, so rows that are off screen, or in a list never laid out, still count.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            for (int i = 0; i < ((RecyclerView) v).getAdapter().getItemCount(); i++) b.append(texts(bind((RecyclerView) v, i)));
        } else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Row i of a list once it has one, bound by its own adapter (rows hold the app's listeners). */
    public static View row(RecyclerView list, int i) throws InterruptedException {
        // Waits until an adapter is set and holds more than i items; for example, row(list, 1)
        // needs at least two items.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        return bind(list, i);
    }

    @SuppressWarnings("unchecked")
    static View bind(RecyclerView list, int i) {
        // The unchecked assignment is what the @SuppressWarnings above covers.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        // A new holder is made for the view type at i and bound, so the returned view carries the
        // click listeners the adapter sets while binding. It is not attached to the list, and
        // every call returns a different view, even for the same i.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Lets answers already sent reach the main looper. */
    public static void settle() throws InterruptedException {
        // Runs for a fixed 300 ms (about fifteen 20 ms rounds) instead of waiting on a condition.
        // Callers use it before checking that something did not happen, such as no
        // addUniEssayToStudent request, where there is nothing to wait for.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            await(() -> true);
            Thread.sleep(20);
        }
    }

    public static Activity open(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent();
        // Extras are read as key/value pairs; an odd count throws on the last key. All values are
        // strings, e.g. open(cls, "modulename", "visa") puts one extra.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Visa tile: the country's visa modules; a row opens that module's screen with its tabs. */
    @Test
    public void visaModulesOpenTheirModule() throws Exception {
        Activity a = open(VisaModuleActivity.class, "modulename", "visa");
        await(() -> texts(a.getWindow().getDecorView()).contains("Visa Interview"));
        RecyclerView grid = a.findViewById(R.id.rv_modules);
        row(grid, 0).findViewById(R.id.rl_module).performClick();
        // getNextStartedActivity removes the recorded intent, so each started screen can be
        // checked only once this way.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("72", next.getStringExtra("moduleid"));
        assertEquals("38", next.getStringExtra("countryid"));
    }

    /** LOR tile: recommender selection plus one draft tile per active recommender. */
    @Test
    public void lorGridShowsActiveRecommenders() throws Exception {
        Activity a = open(VisaModuleActivity.class, "modulename", "lor");
        await(() -> texts(a.getWindow().getDecorView()).contains("Dr Mehta's Draft"));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.contains("Recommender Selection"));
        // The test expects Ms Rao to get no draft tile, which checks that only active recommenders
        // are turned into tiles.
        assertFalse(shown.contains("Ms Rao"));
    }

    /** Customised essays tile: one tile per customised essay from the SOP status. */
    @Test
    public void customisedEssayTiles() throws Exception {
        Activity a = open(VisaModuleActivity.class, "modulename", "customized");
        await(() -> texts(a.getWindow().getDecorView()).contains("Tech Univ - Robotics"));
    }

    /** Essays hub: SOP Draft opens the draft module once the SOP questionnaire is finalised. */
    @Test
    public void sopDraftOpensOnceFinalised() throws Exception {
        Activity a = open(CustomizedEssayActivity.class, "modulename", "list");
        await(() -> texts(a.getWindow().getDecorView()).contains("SOP Draft"));
        RecyclerView grid = a.findViewById(R.id.rv_modules);
        // Row 1 is the second tile in the grid, the SOP Draft tile this test is about.
        row(grid, 1).findViewById(R.id.rl_module).performClick();
        // peekNextStartedActivity leaves the intent in place, so the get on the next line still
        // returns it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15", next.getStringExtra("moduleid"));
    }

    /** Customised essays list: an essay is confirmed by its meta id. */
    @Test
    public void confirmsACustomisedEssay() throws Exception {
        Activity a = open(CustomizedEssayActivity.class, "modulename", "customized");
        await(() -> texts(a.getWindow().getDecorView()).contains("Why this program"));
        row(a.findViewById(R.id.rv_customization), 0).findViewById(R.id.rl_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/sop/confirmUniEssayType").isEmpty());
        // Reads the first confirm request rather than the last one.
        assertEquals("7", server.requests("mobapi/sop/confirmUniEssayType").get(0).field("metaid"));
    }

    /** Interview assistance: a sample question opens the question sub-modules, one tab each. */
    @Test
    public void sampleQuestionsOpenTheSubModules() throws Exception {
        Activity a = open(InterviewAssistanceActivity.class, "AdapterPosition", "0", "ATitle", "Interview Assistance");
        row(a.findViewById(R.id.rv_interview_sample_QandA), 0).findViewById(R.id.cv_adapter_interviewQA).performClick();
        await(() -> texts(a.findViewById(R.id.rl_content_interviewQA)).contains("Group Discussion"));
        assertTrue(texts(a.findViewById(R.id.rl_content_interviewQA)).contains("Video"));
    }

    /** Interview assistance, once recreated (e.g. on rotation): a sample question still opens the question sub-modules. */
    @Test
    public void sampleQuestionsOpenAfterRecreation() throws Exception {
        Intent in = new Intent().putExtra("AdapterPosition", "0").putExtra("ATitle", "Interview Assistance");
        org.robolectric.android.controller.ActivityController<InterviewAssistanceActivity> c = Robolectric.buildActivity(InterviewAssistanceActivity.class, in).setup();
        // The click comes after recreate, so c.get() returns the new activity and the listeners it
        // set up are the ones being tested.
        c.recreate();
        Activity a = c.get();
        row(a.findViewById(R.id.rv_interview_sample_QandA), 0).findViewById(R.id.cv_adapter_interviewQA).performClick();
        await(() -> texts(a.findViewById(R.id.rl_content_interviewQA)).contains("Group Discussion"));
    }

    /** Visa application (notification target for module 19): its module tabs, the visa instructions from the portal first. */
    @Test
    public void visaApplicationTabs() throws Exception {
        Activity a = open(VisaApplication.class);
        com.google.android.material.tabs.TabLayout tabs = a.findViewById(R.id.tabsCategory);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Instructions", tabs.getTabAt(0).getText().toString());
        assertEquals("FAQ", tabs.getTabAt(5).getText().toString());
        await(() -> texts(a.findViewById(R.id.viewpagerCategory)).contains("Before the interview"));
        // Several getInstructions requests may go out, so it is enough that any one of them asks
        // for module 19.
        assertTrue(server.requests("mobapi/FAQ/getInstructions").stream().anyMatch(r -> "19".equals(r.field("module"))));
    }

    /** Adding a customised essay: refused without an essay type; then sends the picked university, specialization and essay type. */
    @Test
    public void addCustomisedEssay() throws Exception {
        Activity a = open(SOPCustomizationAddActivity.class, "module", "customisation");
        await(() -> !server.requests("mobapi/sop/loadEssaysUniversity").isEmpty());
        // Gives the loaded university list time to arrive before names are typed, because the
        // typed names are matched against it.
        settle();
        ((EditText) a.findViewById(R.id.et_univ)).setText("Tech Univ");
        ((EditText) a.findViewById(R.id.et_coursename)).setText("Robotics");
        ((Button) a.findViewById(R.id.btn_done)).performClick();
        // The doctype error view becoming visible is the refusal when no essay type is given.
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt_doctype).getVisibility());
        settle();
        // After waiting, still no add request may have been sent for the incomplete form.
        assertTrue(server.requests("mobapi/sop/addUniEssayToStudent").isEmpty());
        ((EditText) a.findViewById(R.id.et_doctype)).setText("Why this program");
        ((Button) a.findViewById(R.id.btn_done)).performClick();
        await(() -> !server.requests("mobapi/sop/addUniEssayToStudent").isEmpty());
        PortalServer.Request r = server.requests("mobapi/sop/addUniEssayToStudent").get(0);
        // The typed names "Tech Univ" and "Robotics" are expected to resolve to ids 301 and 88,
        // and "Why this program" to resolve to why_program.
        assertEquals("301", r.field("selecteduniversity[id]"));
        assertEquals("88", r.field("selectedspecialization[id]"));
        assertEquals("why_program", r.field("selectedessay[machine_name]"));
        assertEquals("1011", r.field("student_id"));
    }

    /** Visa university decision, course search: two specializations checked in one course are kept under their own filter indexes. */
    @Test
    public void courseSearchKeepsBothSpecializations() throws Exception {
        // A second student, 1099, is used so that the course list served on the next line applies
        // only to this test.
        SessionManagement session = login("6", "1099");
        serve("mobapi/Universityselection/loadCourses/1099.json",
                "{\"data\":[{\"id\":\"12\",\"name\":\"MS\",\"specialization\":[{\"id\":\"88\",\"name\":\"Robotics\"},{\"id\":\"89\",\"name\":\"Vision\"}]}]}");
        VisaApplicationUniversityDecisionFragment f = new VisaApplicationUniversityDecisionFragment(session, "38", "19");
        host(f);
        awaitCall("mobapi/Universityselection/loadCourses");
        f.getView().findViewById(R.id.fab_add).performClick();
        // This is the specialization list inside the first course row of the search dialog; here
        // that is MS, with Robotics and Vision.
        RecyclerView specializations = row(dialogWith(R.id.btn_search_univ).findViewById(R.id.list_view), 0).findViewById(R.id.rv_department);
        View first = row(specializations, 0), second = row(specializations, 1);
        ((CheckBox) first.findViewById(R.id.cb_child)).setChecked(true);
        // Settling after each check lets the first check's listener finish before the second one
        // runs.
        settle();
        ((CheckBox) second.findViewById(R.id.cb_child)).setChecked(true);
        settle();
        // A TreeSet sorts the map's values, so the comparison does not depend on key order. Both
        // picks keep course 12, each under its own index 0 and 1, next to specializations 88 and
        // 89.
        assertEquals("[filter[course][0]:12, filter[course][1]:12, filter[specialization][0]:88, filter[specialization][1]:89]",
                new java.util.TreeSet<>(f.coursefilter.values()).toString());
    }

    /** Visa university decision, course search: a specialization found by name is picked under its own course. */
    @Test
    public void courseSearchPicksTheFoundCourse() throws Exception {
        VisaApplicationUniversityDecisionFragment f = twoCourses();
        f.getView().findViewById(R.id.fab_add).performClick();
        android.app.Dialog d = dialogWith(R.id.btn_search_univ);
        ((EditText) d.findViewById(R.id.searchView)).setText("Finance");
        RecyclerView specializations = row(d.findViewById(R.id.list_view), 0).findViewById(R.id.rv_department);
        ((CheckBox) row(specializations, 0).findViewById(R.id.cb_child)).setChecked(true);
        settle();
        assertEquals("[filter[course][0]:13, filter[specialization][0]:90]", new java.util.TreeSet<>(f.coursefilter.values()).toString());
    }

    /** Visa university decision, course search: a course unchecked after one of its specializations was picked leaves none in the filter. */
    @Test
    public void uncheckedCourseLeavesTheFilter() throws Exception {
        VisaApplicationUniversityDecisionFragment f = twoCourses();
        f.getView().findViewById(R.id.fab_add).performClick();
        RecyclerView courses = dialogWith(R.id.btn_search_univ).findViewById(R.id.list_view);
        ((CheckBox) row(row(courses, 0).findViewById(R.id.rv_department), 0).findViewById(R.id.cb_child)).setChecked(true);
        settle();
        ((CheckBox) row(courses, 0).findViewById(R.id.cb_parent)).setChecked(false);
        assertEquals("{}", f.coursefilter.toString());
    }

    /** Visa university decision: a course search that finds nothing, then closed, leaves the add button working. */
    @Test
    public void courseSearchWithoutMatchesKeepsAddWorking() throws Exception {
        VisaApplicationUniversityDecisionFragment f = twoCourses();
        f.getView().findViewById(R.id.fab_add).performClick();
        android.app.Dialog d = dialogWith(R.id.btn_search_univ);
        ((EditText) d.findViewById(R.id.searchView)).setText("zzz");
        d.dismiss();
        f.getView().findViewById(R.id.fab_add).performClick();
        // The second tap must open a new dialog, not leave the closed one as the latest.
        assertTrue(dialogWith(R.id.btn_search_univ) != d);
    }

    /** Visa university decision, its view made again (e.g. back on its tab): each course is listed once. */
    @Test
    public void coursesAreListedOnceWhenTheViewIsMadeAgain() throws Exception {
        VisaApplicationUniversityDecisionFragment f = twoCourses();
        // Detaching and attaching destroys the fragment's view and makes it again, which sends a
        // second loadCourses request.
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
        await(() -> requests("mobapi/Universityselection/loadCourses").size() == 2);
        settle();
        f.getView().findViewById(R.id.fab_add).performClick();
        // Two courses are served, so two rows show they were not appended again to the list loaded
        // by the first view.
        assertEquals(2, ((RecyclerView) dialogWith(R.id.btn_search_univ).findViewById(R.id.list_view)).getAdapter().getItemCount());
    }

    /**
     * Signs in as 1099, serves two courses (MS 12 with Robotics 88, MBA 13 with Finance 90), hosts
     * the fragment and waits for its course load.
     */
    private VisaApplicationUniversityDecisionFragment twoCourses() throws Exception {
        SessionManagement session = login("6", "1099");
        serve("mobapi/Universityselection/loadCourses/1099.json", "{\"data\":[{\"id\":\"12\",\"name\":\"MS\",\"specialization\":[{\"id\":\"88\",\"name\":\"Robotics\"}]},"
                + "{\"id\":\"13\",\"name\":\"MBA\",\"specialization\":[{\"id\":\"90\",\"name\":\"Finance\"}]}]}");
        VisaApplicationUniversityDecisionFragment f = new VisaApplicationUniversityDecisionFragment(session, "38", "19");
        host(f);
        awaitCall("mobapi/Universityselection/loadCourses");
        return f;
    }

}
