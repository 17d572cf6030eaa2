/*
 * Robolectric tests of the GRE, GMAT, IELTS and TOEFL mock score pages: adding a test through the
 * add dialog, deleting a listed test, refusing a test without a name, asking again when score
 * options fail to load, and reloading after recreation. fillAddDialog starts the portal, opens the
 * page and the add dialog, fills the dialog and checks its colours, labels and reachability;
 * submit then taps Submit and returns the first request sent to a path. Expected values come from
 * the score options and lists the portal serves for the signed-in id, so each picker's second
 * entry gives a fixed number per section.
 */
package com.galnevo.converge.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.stubs.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MockScoresTest extends ModuleTestBase {

    /** Opens the tab, fills the add dialog (name, date, every picker at its second score) and submits it. */
    private Dialog fillAddDialog(String tab, int fab, String total) throws Exception {
        // Each caller gets a fresh portal and a sign-in with id 801, which the GRE save later
        // returns as student_id.
        start("6", "801");
        CustomActivity activity = openModule("6", tab, "Mock scores");
        activity.findViewById(fab).performClick();
        Dialog dialog = dialogWith(R.id.et_mock_pname);
        TextView name = dialog.findViewById(R.id.et_mock_pname), error = dialog.findViewById(R.id.error_exam_name);
        // A luminance above 0.5 means the name text, its hint and its error text are light colours
        // on the dialog's blue.
        assertTrue("words light on the blue", Color.luminance(name.getCurrentTextColor()) > 0.5f
                && Color.luminance(name.getCurrentHintTextColor()) > 0.5f && Color.luminance(error.getCurrentTextColor()) > 0.5f);
        ((EditText) dialog.findViewById(R.id.et_mock_pname)).setText("Magoosh 2");
        ((TextView) dialog.findViewById(R.id.txt_mock_date)).setText("05 Jan 2026");
        // Only the GMAT and IELTS tests pass a total to type; the others pass null and leave the
        // field alone.
        if (total != null) ((EditText) dialog.findViewById(R.id.et_total)).setText(total);
        // The ids cover the pickers of all four forms, but each form has only some of them, so an
        // id that findViewById does not find (null) or that is not a NumberPicker fails the
        // instanceof check and is skipped.
        for (int id : new int[]{R.id.np_quant, R.id.np_verbal, R.id.np_awa, R.id.np_ir, R.id.np_listening,
                R.id.np_reading, R.id.np_writing, R.id.np_speaking, R.id.np_speking}) {
            View picker = dialog.findViewById(id);
            if (!(picker instanceof NumberPicker)) continue;
            ((NumberPicker) picker).setValue(1);
            ViewGroup box = (ViewGroup) picker.getParent(); // each wheel is named just above it, its numbers light
            // The view just before the picker in its parent must name this picker as labelFor,
            // tying the label to its wheel.
            assertEquals(id, box.getChildAt(box.indexOfChild(picker) - 1).getLabelFor());
            assertTrue(Color.luminance(((NumberPicker) picker).getTextColor()) > 0.5f);
        }
        screen(dialog.getWindow().getDecorView());
        // With the qualifiers w360dp-h640dp-xxhdpi (3x density) the screen is 360×3 = 1080 by
        // 640×3 = 1920 pixels, the size the message names.
        assertTrue("Submit can be scrolled to at 1080x1920", scrollsWholeOnScreen(dialog.findViewById(R.id.btn_submit)));
        return dialog;
    }

    /**
     * Taps Submit, waits until at least one request to path is logged and returns the first, so
     * the caller can read its fields.
     */
    private PortalServer.Request submit(Dialog dialog, String path) throws Exception {
        dialog.findViewById(R.id.btn_submit).performClick();
        await(() -> !requests(path).isEmpty());
        return requests(path).get(0);
    }

    /** GRE mock scores: the list and averages load, a new mock test is saved with its scores. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void greMockAdded() throws Exception {
        Dialog dialog = fillAddDialog("gre_mock_scores", R.id.fab_gre, null);
        PortalServer.Request save = submit(dialog, "mobapi/Applications/saveMock");
        assertEquals("Magoosh 2", save.field("examname"));
        // The date typed as 05 Jan 2026 is sent as 2026-01-05, year-month-day.
        assertEquals("2026-01-05", save.field("date"));
        // 150, 155 and 4.5 are the second entries of the served GRE quant, verbal and AWA options,
        // chosen by setValue(1).
        assertEquals("150", save.field("quant"));
        assertEquals("155", save.field("verbal"));
        assertEquals("4.5", save.field("awa"));
        assertEquals("801", save.field("student_id"));
        // A second getGreResultswithMock request shows the list is reloaded after the save; the
        // first one came when the page opened.
        await(() -> requests("mobapi/Applications/getGreResultswithMock").size() == 2);
    }

    /** GRE mock scores: a listed test is deleted after confirmation. */
    @Test
    public void greMockDeleted() throws Exception {
        start("6", "802");
        CustomActivity activity = openModule("6", "gre_mock_scores", "GRE");
        RecyclerView list = activity.findViewById(R.id.rv_toefl_mock);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("315", ((TextView) activity.findViewById(R.id.txt_gre_overall_total)).getText().toString());
        row(list, 0).findViewById(R.id.img_gre_mock_adapter_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !requests("mobapi/Applications/deleteMockScore").isEmpty());
        PortalServer.Request delete = requests("mobapi/Applications/deleteMockScore").get(0);
        assertEquals("31", delete.field("id"));
        assertEquals("Magoosh 1", delete.field("examname"));
    }

    /** GRE, IELTS and TOEFL pages show their list without the update panel, which only an edit shows. */
    @Test
    public void updatePanelStartsHidden() throws Exception {
        start("6", "802");
        for (String tab : new String[]{"gre_mock_scores", "ielts_mock_scores", "toefl_mock_scores"}) {
            CustomActivity activity = openModule("6", tab, "Mock scores");
            // findViewById can return null for this button here, and a missing button counts as
            // hidden.
            View update = activity.findViewById(R.id.btn_toefl_mock_Update);
            assertFalse(tab, activity.findViewById(R.id.et_toefl_mock_listening).isShown() || update != null && update.isShown());
        }
    }

    /** A mock test without a name is refused. */
    @Test
    public void greMockWithoutNameRefused() throws Exception {
        Dialog dialog = fillAddDialog("gre_mock_scores", R.id.fab_gre, null);
        ((EditText) dialog.findViewById(R.id.et_mock_pname)).setText("");
        dialog.findViewById(R.id.btn_submit).performClick();
        idle();
        // idle lets posted work run first, so the error must show and no saveMock request may
        // follow.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_exam_name).getVisibility());
        assertTrue(requests("mobapi/Applications/saveMock").isEmpty());
    }

    /** GMAT mock scores: a new mock test is saved with its four section scores and total. */
    @Test
    public void gmatMockAdded() throws Exception {
        Dialog dialog = fillAddDialog("gmat_mock_scores", R.id.fab_gre, "650");
        assertEquals(Color.WHITE, ((TextView) dialog.findViewById(R.id.toolbar_title)).getCurrentTextColor()); // light on the blue
        PortalServer.Request save = submit(dialog, "mobapi/Applications/saveGmatMock");
        // These are the second GMAT entries: 40 quant, 35 verbal, 5 AWA and 6 IR; the total is the
        // 650 typed into the form.
        assertEquals("40", save.field("quant"));
        assertEquals("35", save.field("verbal"));
        assertEquals("5", save.field("awa"));
        assertEquals("6", save.field("ir"));
        assertEquals("650", save.field("total"));
    }

    /** IELTS mock scores: a new mock test is saved with its band scores and a half-band total. */
    @Test
    public void ieltsMockAdded() throws Exception {
        Dialog dialog = fillAddDialog("ielts_mock_scores", R.id.fab_gre, "7.5");
        PortalServer.Request save = submit(dialog, "mobapi/Applications/saveIeltsMock");
        // Half bands such as 7.5 and 6.5 keep their decimal, while whole bands such as 7 are sent
        // without one.
        assertEquals("7.5", save.field("listening"));
        assertEquals("7", save.field("reading"));
        assertEquals("6.5", save.field("writing"));
        assertEquals("7", save.field("speaking"));
        assertEquals("7.5", save.field("total"));
    }

    /** TOEFL mock scores: a new mock test is saved with its section scores. */
    @Test
    public void toeflMockAdded() throws Exception {
        // TOEFL has its own add button, fab_toefl, and its own save path.
        Dialog dialog = fillAddDialog("toefl_mock_scores", R.id.fab_toefl, null);
        PortalServer.Request save = submit(dialog, "mobapi/Applications/saveTOEFLMock");
        assertEquals("25", save.field("listening"));
        assertEquals("26", save.field("reading"));
        assertEquals("24", save.field("writing"));
        assertEquals("22", save.field("speaking"));
    }

    /** GRE, GMAT, IELTS and TOEFL: add, tapped while the score options could not be loaded, opens no form and asks for them again. */
    @Test
    public void addWithoutScoreOptionsAsksAgain() throws Exception {
        start("6", "802");
        // data is the portal directory copied by start; deleting the test values file takes that
        // response away, so the score options cannot load.
        File options = new File(data, "mobapi/Profile/loadTestValues.json");
        byte[] kept = Files.readAllBytes(options.toPath());
        Files.delete(options.toPath());
        try {
            for (String tab : new String[]{"gre_mock_scores", "gmat_mock_scores", "ielts_mock_scores", "toefl_mock_scores"}) {
                CustomActivity activity = openModule("6", tab, "Mock scores");
                await(() -> !requests("mobapi/Profile/loadTestValues").isEmpty());
                // Counting before the tap lets the wait below see that the tap itself sent a new
                // loadTestValues request.
                int before = count("mobapi/Profile/loadTestValues");
                activity.findViewById(tab.startsWith("toefl") ? R.id.fab_toefl : R.id.fab_gre).performClick();
                await(() -> count("mobapi/Profile/loadTestValues") > before);
                assertNull(tab, dialogWith(R.id.et_mock_pname));
            }
        } finally {
            // The file's bytes are written back even when an assertion fails inside the loop.
            Files.write(options.toPath(), kept);
        }
    }

    /** TOEFL mock scores: a deleted test is sent with its own listening score. */
    @Test
    public void toeflMockDeletedWithListening() throws Exception {
        start("6", "803");
        // One TOEFL row is served for id 803 with four different section scores, so the delete
        // request shows that it sends the row's own listening and speaking values.
        serve("mobapi/Applications/getTOEFLResultswithMock/803.json", "{\"status\":\"true\",\"data\":[{\"id\":\"41\","
                + "\"examname\":\"ETS 1\",\"date\":\"05 Jan 2026\",\"listening\":\"25\",\"reading\":\"26\",\"writing\":\"24\","
                + "\"speaking\":\"22\",\"total\":\"97\"}]}");
        CustomActivity activity = openModule("6", "toefl_mock_scores", "TOEFL");
        RecyclerView list = activity.findViewById(R.id.rv_toefl_mock);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.img_toefl_mock_adapter_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !requests("mobapi/Applications/deleteTOEFLMockScore").isEmpty());
        PortalServer.Request delete = requests("mobapi/Applications/deleteTOEFLMockScore").get(0);
        assertEquals("25", delete.field("listening"));
        assertEquals("22", delete.field("speaking"));
    }

    /** TOEFL mock scores, once the screen is recreated (e.g. on rotation): the list loads again. */
    @Test
    public void toeflMockAfterRecreation() throws Exception {
        start("6", "802");
        CustomActivity first = openModule("6", "toefl_mock_scores", "TOEFL");
        ActivityController<CustomActivity> c = Robolectric.buildActivity(CustomActivity.class, first.getIntent()).setup();
        // The first screen and the second one built from its intent each load the list once, hence
        // two requests before recreating.
        await(() -> requests("mobapi/Applications/getTOEFLResultswithMock").size() == 2);
        awaitCall("mobapi/Applications/getTOEFLResultswithMock");
        c.recreate();
        RecyclerView list = c.get().findViewById(R.id.rv_toefl_mock);
        await(() -> list.getAdapter() != null);
        awaitCall("mobapi/Applications/getTOEFLResultswithMock");
    }

    /** GMAT mock scores: on a phone set to Russian, a date chosen in the picker is saved. */
    @Test
    @Config(qualifiers = "ru")
    public void gmatMockDatePickedInRussianSaved() throws Exception {
        Dialog dialog = fillAddDialog("gmat_mock_scores", R.id.fab_gre, "650");
        // Tapping the date row opens a DatePickerDialog, which is the newest dialog once idle has
        // let it show.
        dialog.findViewById(R.id.rl_mock_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 is February: 2026, 1, 7 must be saved as
        // 2026-02-07 in digits even under the Russian locale.
        picker.updateDate(2026, 1, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026-02-07", submit(dialog, "mobapi/Applications/saveGmatMock").field("date"));
    }
}
