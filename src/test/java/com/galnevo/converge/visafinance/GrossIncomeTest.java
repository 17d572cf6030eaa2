/*
 * Robolectric tests that drive the gross income tab of the visa finance module through its views
 * and check what reaches the portal. Each test starts a session with start, opens module "45" with
 * openModule, and uses await to wait until the summary list's adapter holds two years. Some tests
 * replace the portal's answer with serve before opening the module. Others open a year's sponsor
 * dialog and check the form posted to mobapi/Visa/addItsummary, or check the Excel workbook that
 * print writes and hands to a viewer. The FileProvider path cache is static, so it is cleared
 * before every test.
 */
package com.galnevo.converge.visafinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.career.ModuleTestBase;
import com.galnevo.converge.stubs.PortalServer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrossIncomeTest extends ModuleTestBase {

    /** The file provider keeps the folders it serves in a static map, and each test has its own storage folder. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // The field is private, so it is fetched by reflection. If the library no longer declares
        // it under this name, getDeclaredField throws NoSuchFieldException and every test fails in
        // setup.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        // Clearing is needed because otherwise a URI would be resolved against folders cached by
        // an earlier test. get(null) works because the field is static.
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    /** Opens the gross income tab and waits for its two years. */
    private CustomActivity openPage() throws Exception {
        // The second argument is the id that served paths end with, such as
        // loadYearwiseSponsors/713.json and getItSummaryDetails/745.json.
        start("6", "711");
        CustomActivity activity = openModule("45", "gross_income", "Gross Income");
        RecyclerView summary = activity.findViewById(R.id.rv_frag_visa_gross_summary);
        // The summary loads asynchronously, so the test polls. The null check comes first, since
        // the adapter is set only once the answer arrives.
        await(() -> summary.getAdapter() != null && summary.getAdapter().getItemCount() == 2);
        return activity;
    }

    /** Opens the gross income tab and the sponsors dialog of its first year. */
    private Dialog openFirstYear() throws Exception {
        RecyclerView summary = openPage().findViewById(R.id.rv_frag_visa_gross_summary);
        View row = row(summary, 0);
        assertEquals("2021-2022", ((TextView) row.findViewById(R.id.txt_visa_gross_year)).getText().toString());
        // The total is shown with digit grouping and two decimals, so a raw 600000 from the portal
        // would not match here.
        assertEquals("600,000.00", ((TextView) row.findViewById(R.id.txt_visa_gross_total)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.img_visa_gross_edit)).getDrawable()); // the tap target shows
        row.findViewById(R.id.img_visa_gross_edit).performClick();
        // Clicking the edit image opens a dialog, and the dialog is found by the sponsor list it
        // holds.
        Dialog dialog = dialogWith(R.id.rv_yearwise);
        RecyclerView sponsors = dialog.findViewById(R.id.rv_yearwise);
        await(() -> sponsors.getAdapter() != null && sponsors.getAdapter().getItemCount() == 1);
        // The dialog's rows must be laid out before sponsorRowsFillTheWidth reads a width, since a
        // view that has not been laid out reports a width of 0.
        laidOut(sponsors);
        return dialog;
    }

    /** The page shows the years; the sponsor fields belong to the sponsor form only. */
    @Test
    public void pageShowsNoSponsorFields() throws Exception {
        CustomActivity activity = openPage();
        assertNull(activity.findViewById(R.id.et_gross_sname));
    }

    /** The sponsor form's rows fill the width of the form. */
    @Test
    public void sponsorRowsFillTheWidth() throws Exception {
        RecyclerView sponsors = openFirstYear().findViewById(R.id.rv_yearwise);
        // The width is checked in pixels, so this expectation depends on the display size the
        // tests run with.
        assertEquals(1080, sponsors.getChildAt(0).getWidth());
    }

    /** A year with two sponsors takes a third: the form lays out every row, and all three are saved with the year's totals. */
    @Test
    public void thirdSponsorAddedWithAllRows() throws Exception {
        start("6", "713");
        // One sponsor row for 2021-2022, with taxable income 500000 and non-taxable income 100000.
        // The %s placeholder is filled with the sponsor's name.
        String sponsor = "{\"year\":\"2021-2022\",\"sponsername\":\"%s\",\"sponser_relationship\":\"Father\",\"taxable_income\":\"500000\",\"nontaxable_income\":\"100000\",\"total\":\"600000\"}";
        // Two sponsors are served for student 713, so the form below starts with two rows.
        serve("mobapi/Visa/loadYearwiseSponsors/713.json", "{\"status\":\"true\",\"data\":[" + String.format(sponsor, "Ravi Rao") + "," + String.format(sponsor, "Anil Rao") + "]}");
        RecyclerView summary = openModule("45", "gross_income", "Gross Income").findViewById(R.id.rv_frag_visa_gross_summary);
        await(() -> summary.getAdapter() != null && summary.getAdapter().getItemCount() == 2);
        row(summary, 0).findViewById(R.id.img_visa_gross_edit).performClick();
        Dialog dialog = dialogWith(R.id.rv_yearwise);
        RecyclerView sponsors = dialog.findViewById(R.id.rv_yearwise);
        // This waits for both served rows before adding, so that the third sponsor comes after
        // them.
        await(() -> sponsors.getAdapter() != null && sponsors.getAdapter().getItemCount() == 2);
        // The add button reveals the cv_add card, whose fields hold the new sponsor.
        dialog.findViewById(R.id.fab_add).performClick();
        View card = dialog.findViewById(R.id.cv_add);
        ((EditText) card.findViewById(R.id.et_gross_sname)).setText("Mina Rao");
        ((EditText) card.findViewById(R.id.et_gross_srel)).setText("Mother");
        ((EditText) card.findViewById(R.id.et_gross_taxable)).setText("200000");
        ((EditText) card.findViewById(R.id.et_gross_nontaxable)).setText("30000");
        screen(dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.btn_submit).performClick();
        // The save is sent asynchronously, so the test waits for the first recorded request.
        await(() -> !requests("mobapi/Visa/addItsummary").isEmpty());
        PortalServer.Request save = requests("mobapi/Visa/addItsummary").get(0);
        assertEquals("add", save.field("type"));
        assertEquals("2021-2022", save.field("year"));
        // The year totals add every row. Taxable income is 500000 + 500000 + 200000 = 1200000, and
        // non-taxable income is 100000 + 100000 + 30000 = 230000.
        assertEquals("1200000", save.field("totalsummary[taxable_income]"));
        assertEquals("230000", save.field("totalsummary[nontaxable_income]"));
        assertEquals("Ravi Rao", save.field("sponsers[0][sponsername]"));
        // The served sponsors keep their order at indexes 0 and 1, and the new one is appended at
        // index 2.
        assertEquals("Anil Rao|Mina Rao", save.field("sponsers[1][sponsername]") + "|" + save.field("sponsers[2][sponsername]"));
        // The new sponsor's total is 200000 + 30000 and is sent in decimal form as "230000.0",
        // unlike the year totals above.
        assertEquals("230000.0", save.field("sponsers[2][total]"));
    }

    /** Print: the year totals become an Excel workbook that is offered to a viewer. */
    @Test
    public void printWritesExcelAndOffersIt() throws Exception {
        start("6", "712");
        // Write permission is granted here, unlike printWithoutStoragePermission, which leaves it
        // out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is reported as mounted, so the app can use its external files folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CustomActivity activity = openModule("45", "gross_income", "Gross Income");
        RecyclerView summary = activity.findViewById(R.id.rv_frag_visa_gross_summary);
        await(() -> summary.getAdapter() != null && summary.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.rl_print).performClick();
        // The started activity carries the viewer intent under EXTRA_INTENT, as a chooser intent
        // does. The test reads that inner intent.
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-excel", view.getType());
        assertEquals("content", view.getData().getScheme());
        // Without the read grant, the app that receives the content URI could not open the file.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file is looked up in the app's external files folder under the URI's last path
        // segment. HSSFWorkbook reads the binary .xls format that matches the ms-excel type.
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(new File(activity.getExternalFilesDir(null), view.getData().getLastPathSegment())))) {
            assertEquals("2022-2023", wb.getSheet("Gross Income").getRow(2).getCell(0).getStringCellValue());
            // getStringCellValue throws on a numeric cell, so this passes only if the amount was
            // written as text.
            assertEquals("750000", wb.getSheet("Gross Income").getRow(2).getCell(3).getStringCellValue());
        }
    }

    /** A sponsor without a name is refused and nothing is saved. */
    @Test
    public void sponsorWithoutNameIsRefused() throws Exception {
        Dialog dialog = openFirstYear();
        dialog.findViewById(R.id.fab_add).performClick();
        View card = dialog.findViewById(R.id.cv_add);
        ((EditText) card.findViewById(R.id.et_gross_taxable)).setText("200000");
        ((EditText) card.findViewById(R.id.et_gross_nontaxable)).setText("30000");
        dialog.findViewById(R.id.btn_submit).performClick();
        // Pending work is run before the checks, so that a save started on another pass would
        // already show up as a request.
        idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_name).getVisibility());
        // An empty request list shows that nothing was posted.
        assertTrue(requests("mobapi/Visa/addItsummary").isEmpty());
    }

    /** Print needs no storage permission where Android no longer grants it (13 and later). */
    @Test
    public void printWithoutStoragePermission() throws Exception {
        // No storage permission is granted, yet print must still reach the viewer.
        start("6", "746");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CustomActivity activity = openModule("45", "gross_income", "Gross Income");
        RecyclerView summary = activity.findViewById(R.id.rv_frag_visa_gross_summary);
        await(() -> summary.getAdapter() != null && summary.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.rl_print).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-excel", view.getType());
    }

    /** A sponsor row left without an amount stops the add with a message, and nothing is saved. */
    @Test
    public void sponsorRowWithoutAmountIsRefused() throws Exception {
        // The first served row's taxable amount is emptied next, while the new card below is
        // filled in completely. The refusal can therefore only come from the existing row.
        Dialog dialog = openFirstYear();
        ((EditText) row(dialog.findViewById(R.id.rv_yearwise), 0).findViewById(R.id.et_gross_taxable)).setText("");
        dialog.findViewById(R.id.fab_add).performClick();
        View card = dialog.findViewById(R.id.cv_add);
        ((EditText) card.findViewById(R.id.et_gross_sname)).setText("Mina Rao");
        ((EditText) card.findViewById(R.id.et_gross_srel)).setText("Mother");
        ((EditText) card.findViewById(R.id.et_gross_taxable)).setText("200000");
        ((EditText) card.findViewById(R.id.et_gross_nontaxable)).setText("30000");
        dialog.findViewById(R.id.btn_submit).performClick();
        idle();
        // The message is read from the latest toast, so a later toast would replace it.
        assertEquals("Please enter a whole amount", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("mobapi/Visa/addItsummary").isEmpty());
    }

    /** A summary answer that cannot be read ends the loading placeholder. */
    @Test
    public void unreadableSummaryEndsLoading() throws Exception {
        start("6", "745");
        // The body is cut off after "status":, so it cannot be parsed. Only the failure path can
        // hide the placeholder.
        serve("mobapi/Visa/getItSummaryDetails/745.json", "{\"status\":");
        View loading = openModule("45", "gross_income", "Gross Income").findViewById(R.id.shimmer_layout);
        // The test passes only if the loading placeholder is set to GONE and not left visible.
        await(() -> loading.getVisibility() == View.GONE);
    }
}
