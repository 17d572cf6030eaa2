package com.galnevo.converge.essays;

import static com.galnevo.converge.essays.EssaysVisaTest.open;
import static com.galnevo.converge.essays.EssaysVisaTest.row;
import static com.galnevo.converge.essays.EssaysVisaTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.fragment.CustomizedEssayDetailFragment;
import com.galnevo.converge.fragment.LORSampleFragment;
import com.galnevo.converge.fragment.ResumeDraftFragment;
import com.galnevo.converge.fragment.SOPCustomizationFragment;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Essay screens: additional essays, essay detail tabs, LOR samples and the resume draft upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EssayScreensTest extends PortalCopyTest {

    SessionManagement session;

    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/universityessays");
        session = login("6", "1011");
    }

    /** Additional essays: the essays tab lists the student's essays; one is deleted by its meta id. */
    @Test
    public void deletesAnAdditionalEssay() throws Exception {
        Activity a = open(CustomizedEssayActivity.class, "modulename", "additional");
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Why this program"));
        assertEquals("51", last("mobapi/Sop/loadSelectedEssaysUniversity").field("module"));
        assertEquals("Essays", ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        row(a.findViewById(R.id.rv_customization), 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/sop/deleteUniEssayType").isEmpty());
        assertEquals("7", last("mobapi/sop/deleteUniEssayType").field("metaid"));
    }

    /** Customised essays: the student card's star marks the task important, then a second tap unmarks it. */
    @Test
    public void starTogglesTheTaskImportance() throws Exception {
        Activity a = open(CustomizedEssayActivity.class, "modulename", "customized", "taskid", "88", "priority", "0");
        for (String sent : new String[]{"1", "0"}) {
            int before = count("mobapi/Taskgrid/updateTaskImportantance");
            a.findViewById(R.id.iv_student).performClick();
            dialogWith(R.id.iv_markimportatnt).findViewById(R.id.iv_markimportatnt).performClick();
            await(() -> count("mobapi/Taskgrid/updateTaskImportantance") > before);
            assertEquals(sent, last("mobapi/Taskgrid/updateTaskImportantance").field("is_important"));
        }
    }

    /** Customised essays: the essay list gets the window below the toolbar (its host frame was pushed off the window). */
    @Test
    public void customisedEssaysShowOnTheWindow() throws Exception {
        Activity a = open(CustomizedEssayActivity.class, "modulename", "customized");
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Why this program"));
        screen(a.getWindow().getDecorView());
        assertTrue(a.findViewById(R.id.rv_customization).getHeight() > 0);
    }

    /** Customised essays hub: its tabs name its three pages in order, and its pager fills the screen below them. */
    @Test
    public void customisedEssaysHubTabsAndPager() throws Exception {
        Activity a = open(CustomizedEssayActivity.class, "modulename", "customized");
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Instructions Essays FAQs", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        screen(a.getWindow().getDecorView());
        android.view.View pager = a.findViewById(R.id.univcontainer);
        assertEquals(((android.view.View) pager.getParent()).getHeight(), pager.getBottom());
    }

    /** Customised essays: Back from an essay's detail returns to the essays list. */
    @Test
    public void backFromAnEssayDetailShowsTheList() throws Exception {
        CustomizedEssayActivity a = (CustomizedEssayActivity) open(CustomizedEssayActivity.class, "modulename", "customized");
        row(a.findViewById(R.id.rv_customization), 0).findViewById(R.id.rl_chat).performClick();
        await(() -> screen(a.getWindow().getDecorView()).contains("Chatbox"));
        a.onBackPressed();
        await(() -> true);
        String shown = screen(a.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Chatbox"));
        assertTrue(shown, shown.contains("Instructions\nEssays\nFAQs") && !a.isFinishing());
    }

    /** An additional essay's detail (module 51): seven tabs; the instructions are those of its essay type. */
    @Test
    public void additionalEssayDetailTabs() throws Exception {
        Activity a = open(CustomizedEssayActivity.class, "moduleid", "51", "specialId", "5", "univId", "301", "machineName", "why_program");
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        assertEquals("Instructions", tabs.getTabAt(0).getText().toString());
        assertEquals("FAQs", tabs.getTabAt(6).getText().toString());
        await(() -> !server.requests("mobapi/FAQ/getInstructions").isEmpty());
        assertEquals("why_program", last("mobapi/FAQ/getInstructions").field("essay_type"));
        assertEquals("51", last("mobapi/FAQ/getInstructions").field("module"));
    }

    /** Additional essays: once the screen is recreated (e.g. on rotation) its essays show again. */
    @Test
    public void additionalEssaysShowAfterRecreation() throws Exception {
        Intent in = new Intent().putExtra("modulename", "additional");
        org.robolectric.android.controller.ActivityController<CustomizedEssayActivity> c = org.robolectric.Robolectric.buildActivity(CustomizedEssayActivity.class, in).setup();
        await(() -> texts(c.get().findViewById(R.id.mainframe)).contains("Why this program"));
        c.recreate();
        await(() -> texts(c.get().findViewById(R.id.mainframe)).contains("Why this program"));
    }

    /** Customised essay detail, once the app's process was ended in the background (its static session lost): the screen comes back. */
    @Test
    public void customisedEssayDetailAfterProcessDeath() throws Exception {
        Intent in = new Intent().putExtra("modulename", "customized");
        org.robolectric.android.controller.ActivityController<CustomizedEssayActivity> c = org.robolectric.Robolectric.buildActivity(CustomizedEssayActivity.class, in).setup();
        row(c.get().findViewById(R.id.rv_customization), 0).findViewById(R.id.rl_chat).performClick();
        await(() -> screen(c.get().getWindow().getDecorView()).contains("Chatbox"));
        java.lang.reflect.Field f = CustomizedEssayDetailFragment.class.getDeclaredField("session");
        f.setAccessible(true);
        f.set(null, null);
        c.recreate();
        await(() -> true);
        assertFalse(c.get().isFinishing());
    }

    /** Customised essays list, made by the system through its empty constructor (after process death, the static session lost): the essays show. */
    @Test
    public void customisedEssaysListMadeWithoutNewInstance() throws Exception {
        java.lang.reflect.Field f = SOPCustomizationFragment.class.getDeclaredField("session");
        f.setAccessible(true);
        f.set(null, null);
        Activity a = host(new SOPCustomizationFragment());
        await(() -> texts(a.findViewById(R.id.rv_customization)).contains("Why this program"));
    }

    /** LOR samples: the sample list shows its three samples. */
    @Test
    public void lorSamples() throws Exception {
        Activity a = host(LORSampleFragment.newInstance(1, session, "lor", 0));
        RecyclerView list = a.findViewById(R.id.rv_lor_sample);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Resume draft: refused with no file; a picked file is shown by name and uploaded, content and all, under that name for the student. */
    @Test
    public void uploadsAResumeDraft() throws Exception {
        File resume = new File(Files.createTempDirectory("picked").toFile(), "resume.pdf");
        Files.write(resume.toPath(), "%PDF-1.4 resume".getBytes(StandardCharsets.UTF_8));
        Activity a = host(ResumeDraftFragment.newInstance(session));
        a.findViewById(R.id.txt_resume_draft_submit).performClick();
        assertEquals("Please attach file", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.rl_resume_draft_attach).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(resume)));
        assertEquals("resume.pdf", ((TextView) a.findViewById(R.id.txt_resume_draft_filename)).getText().toString());
        a.findViewById(R.id.txt_resume_draft_submit).performClick();
        await(() -> !server.requests("mobapi/Resume/resumeUpload").isEmpty());
        assertEquals("resume.pdf", last("mobapi/Resume/resumeUpload").field("file"));
        assertEquals("1011", last("mobapi/Resume/resumeUpload").field("student_id"));
        assertEquals("%PDF-1.4 resume", new String(Files.readAllBytes(last("mobapi/Resume/resumeUpload").files.get("file").toPath()), StandardCharsets.UTF_8));
    }

    /** Resume draft, made by the system through its empty constructor (after process death, the static session lost): a picked file is uploaded for the student. */
    @Test
    public void uploadsAResumeDraftMadeWithoutNewInstance() throws Exception {
        File resume = new File(Files.createTempDirectory("picked").toFile(), "resume.pdf");
        Files.write(resume.toPath(), "%PDF-1.4 resume".getBytes(StandardCharsets.UTF_8));
        java.lang.reflect.Field f = ResumeDraftFragment.class.getDeclaredField("session");
        f.setAccessible(true);
        f.set(null, null);
        Activity a = host(new ResumeDraftFragment());
        a.findViewById(R.id.rl_resume_draft_attach).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(resume)));
        a.findViewById(R.id.txt_resume_draft_submit).performClick();
        await(() -> !server.requests("mobapi/Resume/resumeUpload").isEmpty());
        assertEquals("1011", last("mobapi/Resume/resumeUpload").field("student_id"));
    }
}
