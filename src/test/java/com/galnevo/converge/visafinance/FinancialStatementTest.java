/*
 * These tests drive the visa-finance statement screen in `CustomActivity` through the
 * `ModuleTestBase` helpers and check what `PortalServer` recorded. Each case uses its own student
 * id, so a per-student answer registered with `serve` before opening affects only that case. Most
 * cases first wait for the liquid-asset total to read 320,000.00, because the statement arrives
 * asynchronously and its controls depend on it. Cases then assert on posted request fields, page
 * totals, dialogs, toasts and the viewer intents produced by download and print.
 */
package com.galnevo.converge.visafinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.career.ModuleTestBase;
import com.galnevo.converge.stubs.PortalServer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinancialStatementTest extends ModuleTestBase {

    /**
     * Set by `openStatement` and reassigned in the recreation case, so `text()` always reads the
     * activity currently under test.
     */
    private CustomActivity activity;

    /**
     * Write-storage permission is granted and storage mounted before the module opens, so download
     * and print can write their files. `downloadWithoutStoragePermission` deliberately skips this
     * helper.
     */
    private CustomActivity openStatement(String studentId) throws Exception {
        start("6", studentId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = openModule("45", "financial_statements", "Financial Statements");
        return activity;
    }

    /**
     * Returning "" instead of throwing lets `await` conditions call this before the statement page
     * exists.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id); // null until the page's view is made
        return view == null ? "" : view.getText().toString();
    }

    /** Visa finance > Financial statements: totals from the accounts, another currency, saved. */
    @Test
    public void statementTotalsConvertToChosenCurrencyAndSave() throws Exception {
        openStatement("701");
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        assertEquals("₹ 800,000.00", text(R.id.txt_visa_total_hc_other));
        assertEquals("(USD 4,000.00)", text(R.id.txt_visa_total_usd_liq));
        laidOut(activity.findViewById(R.id.rv_other_assets)); // the other-asset rows are shown

        // Searching "eur" narrows the currency list so that row 0 is Euro.
        activity.findViewById(R.id.rl_select_curr).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.searchView)).setText("eur");
        RecyclerView list = dialog.findViewById(R.id.rv_decision);
        TextView row = row(list, 0).findViewById(R.id.txt_curname);
        assertEquals("Euro (EUR)", row.getText().toString());
        row.performClick();

        // Choosing a currency converts, saves and reloads, which makes the second
        // `getFinanceDetails` request. `idle` then lets that reload reach the views before the
        // totals are checked.
        await(() -> requests("mobapi/Visa/getFinanceDetails").size() == 2);
        idle();
        assertEquals("EUR", requests("mobapi/Visa/convertCurrency").get(0).field("currency_sign"));
        PortalServer.Request save = requests("mobapi/Visa/addFinance").get(0);
        assertEquals("EUR", save.field("dollarsign"));
        // Amounts are posted in double form ("200000.0"), and lists of added assets use indexed
        // bracket keys such as `[0][assetname]`.
        assertEquals("100.0", save.field("dollarvalue"));
        assertEquals("200000.0", save.field("liquidassests[savingacctbal]"));
        assertEquals("500000.0", save.field("otherassests[investmentproperty]"));
        assertEquals("Car", save.field("otherassests[otheraddasset][0][assetname]"));
        // reloaded after the save: the other assets are counted once
        assertEquals("₹ 800,000.00", text(R.id.txt_visa_total_hc_other));
    }

    /** Every category's edit icon shows an image, so its page opens from a visible tap target. */
    @Test
    public void categoryEditIconsShow() throws Exception {
        openStatement("701");
        // All eleven category edit icons are checked, and the same eleven appear in the per-page
        // loops below.
        for (int id : new int[]{R.id.img_edit_sa, R.id.img_edit_fd, R.id.img_edit_invmar, R.id.img_edit_govtbond, R.id.img_edit_pf,
                R.id.img_edit_insu, R.id.img_edit_pmetal, R.id.img_edit_scholar, R.id.img_edit_edu_loan, R.id.img_edit_prop, R.id.img_edit_business}) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
    }

    /** Opens a category's detail screen, adds an entry through its dialog and returns the save. */
    private PortalServer.Request addEntry(int editIcon, int fab, int[] fields, String[] values) throws Exception {
        // A category opens only once a statement has loaded
        // (`categoryTapWithoutStatementDoesNothing`), so the helper waits for the total first.
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        activity.findViewById(editIcon).performClick();
        // The edit icon replaces the content with the category page, and `idle` lets that commit
        // so its add button exists.
        idle();
        activity.findViewById(fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fields and values pair by index, so the two arrays must be the same length. A shorter
        // values array throws here.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) dialog.findViewById(fields[i])).setText(values[i]);
        }
        // The count is taken before submitting, so the wait below detects the reload caused by
        // this save and not an earlier load.
        int loads = requests("mobapi/Visa/getFinanceDetails").size();
        dialog.findViewById(R.id.btn_submit).performClick();
        await(() -> !requests("mobapi/Visa/addFinance").isEmpty());
        // the save reloads the statement: its answer is let in here, not in a later case
        await(() -> requests("mobapi/Visa/getFinanceDetails").size() > loads);
        awaitCall("mobapi/Visa/getFinanceDetails");
        // Returns the first recorded save, which is this one, since each case adds a single entry.
        return requests("mobapi/Visa/addFinance").get(0);
    }

    /** Statement > savings accounts: a new account is saved with the section's new total. */
    @Test
    public void savingAccountAddedToStatement() throws Exception {
        openStatement("702");
        PortalServer.Request save = addEntry(R.id.img_edit_sa, R.id.fab_visa_sa_add,
                new int[]{R.id.et_visa_sa_holder, R.id.et_visa_sa_bname, R.id.et_visa_sa_acno, R.id.et_visa_sa_bal},
                new String[]{"Ravi Rao", "Town Bank", "222", "50000"});
        assertEquals("add", save.field("type"));
        assertEquals("Town Bank", save.field("savingacctbal[1][bankname]"));
        assertEquals("Ravi Rao", save.field("savingacctbal[1][accountdolder]"));
        // 250000.0 is the 200000.0 savings total posted in the currency case plus the new 50000.
        // The new account goes in at index [1] because one account is already listed.
        assertEquals("250000.0", save.field("liquidassests[savingacctbal]"));
    }

    /** Statement > precious metals: the new holding and its total are saved. */
    @Test
    public void preciousMetalAddedToStatement() throws Exception {
        openStatement("703");
        PortalServer.Request save = addEntry(R.id.img_edit_pmetal, R.id.fab_visa_precious_metal_add,
                new int[]{R.id.et_dialog_visa_pre_metal_type, R.id.et_dialog_visa_pre_metal_weight, R.id.et_dialog_visa_pre_metal_amt},
                new String[]{"Gold", "100 g", "60000"});
        assertEquals("Gold", save.field("preciousmetals[0][type]"));
        // The new holding goes in at index [0] and the section total equals its own 60000, so this
        // student's statement had no metals before.
        assertEquals("60000.0", save.field("liquidassests[preciousmetals]"));
    }

    /** Statement > scholarships: the new scholarship and its total are saved. */
    @Test
    public void scholarshipAddedToStatement() throws Exception {
        openStatement("704");
        PortalServer.Request save = addEntry(R.id.img_edit_scholar, R.id.fab_visa_scholarships_add,
                new int[]{R.id.et_dialog_visa_scholarship_name, R.id.et_dialog_visa_scholarship_amt},
                new String[]{"Merit award", "75000"});
        assertEquals("Merit award", save.field("scholarships[0][scholarshipname]"));
        assertEquals("75000.0", save.field("liquidassests[scholarships]"));
    }

    /** Each category page counts a non-numeric amount as nothing, and counts each amount once when its view is made again. */
    @Test
    public void categoryPageTotalsCountEachAmountOnce() throws Exception {
        start("6", "709");
        // One template carries every amount key the category rows use, so the same pair of rows
        // fits each rewritten category. "#" is swapped for a number in one row and for text in the
        // other.
        String row = "{\"accvalue\":\"#\",\"balancers\":\"#\",\"cashsurrender\":\"#\",\"scholarshipamt\":\"#\",\"loanamt\":\"#\",\"amount\":\"#\",\"marketvalue\":\"#\"}";
        String json = new String(Files.readAllBytes(new File(data, "mobapi/Visa/getFinanceDetails.json").toPath()), StandardCharsets.UTF_8);
        // The regex replaces each listed key's whole array, from `[` to the first `]`, with two
        // rows: amounts of 1000 and amounts of "n/a". A page total of ₹ 1,000 therefore means the
        // text row counted as zero.
        serve("mobapi/Visa/getFinanceDetails/709.json", json.replaceAll("\"(savingacctbal|fixeddeposit|investment\\w+|ppffunds|licpolicy|scholarships|educationalloan|preciousmetals)\":\\[[^\\]]*\\]",
                "\"$1\":[" + row.replace("#", "1000") + "," + row.replace("#", "n/a") + "]"));
        openStatement("709");
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        FragmentManager fm = activity.getSupportFragmentManager();
        for (int icon : new int[]{R.id.img_edit_sa, R.id.img_edit_fd, R.id.img_edit_invmar, R.id.img_edit_govtbond, R.id.img_edit_pf, R.id.img_edit_insu,
                R.id.img_edit_pmetal, R.id.img_edit_scholar, R.id.img_edit_edu_loan, R.id.img_edit_prop, R.id.img_edit_business}) {
            activity.findViewById(icon).performClick();
            idle();
            Fragment page = fm.findFragmentById(R.id.contentFinaceStatement);
            // The fixed-deposit page shows its total in its own view; every other page shares
            // `txt_totalrs`.
            int total = icon == R.id.img_edit_fd ? R.id.txt_fd_totalrs : R.id.txt_totalrs;
            assertEquals("₹ 1,000", ((TextView) page.getView().findViewById(total)).getText().toString());
            // Detaching and reattaching rebuilds only the page's view. A total that adds the rows
            // again instead of recomputing them would read ₹ 2,000 here.
            fm.beginTransaction().detach(page).commitNow();
            fm.beginTransaction().attach(page).commitNow();
            assertEquals("₹ 1,000", ((TextView) page.getView().findViewById(total)).getText().toString());
            // Popping returns to the statement so the next icon can be tapped.
            fm.popBackStackImmediate();
        }
    }

    /** A category page the system recreates (e.g. on rotation) gives way to the statement, and opens again from it. */
    @Test
    public void categoryPagesSurviveRecreation() throws Exception {
        openStatement("748");
        // A second activity is built from the same intent, and the loop works only with this
        // controller's instance.
        ActivityController<CustomActivity> c = Robolectric.buildActivity(CustomActivity.class, activity.getIntent()).setup();
        for (int icon : new int[]{R.id.img_edit_sa, R.id.img_edit_fd, R.id.img_edit_invmar, R.id.img_edit_govtbond, R.id.img_edit_pf, R.id.img_edit_insu,
                R.id.img_edit_pmetal, R.id.img_edit_scholar, R.id.img_edit_edu_loan, R.id.img_edit_prop, R.id.img_edit_business}) {
            activity = c.get();
            await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
            activity.findViewById(icon).performClick();
            idle();
            // After recreation the open category page must not remain: the back stack is empty and
            // the statement loads again.
            activity = c.recreate().get();
            await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
            idle();
            FragmentManager fm = activity.getSupportFragmentManager();
            assertEquals(0, fm.getBackStackEntryCount());
            activity.findViewById(icon).performClick();
            idle();
            // Tapping the icon again must give a page with a built view, so the page still opens
            // normally after recreation.
            assertNotNull(fm.findFragmentById(R.id.contentFinaceStatement).getView());
            fm.popBackStackImmediate();
        }
    }

    /** A dialog with an empty required field shows its error and saves nothing; its title is light on the blue page. */
    @Test
    public void emptyBalanceIsRefused() throws Exception {
        openStatement("705");
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        activity.findViewById(R.id.img_edit_sa).performClick();
        idle();
        activity.findViewById(R.id.fab_visa_sa_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog title must be white to read against the page's blue.
        assertEquals(Color.WHITE, ((TextView) dialog.findViewById(R.id.toolbar_title)).getCurrentTextColor());
        ((EditText) dialog.findViewById(R.id.et_visa_sa_holder)).setText("Ravi Rao");
        ((EditText) dialog.findViewById(R.id.et_visa_sa_bname)).setText("Town Bank");
        ((EditText) dialog.findViewById(R.id.et_visa_sa_acno)).setText("222");
        dialog.findViewById(R.id.btn_submit).performClick();
        idle();
        // The balance field was left empty, so its error shows and no `addFinance` request is
        // recorded.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_balance).getVisibility());
        assertTrue(requests("mobapi/Visa/addFinance").isEmpty());
    }

    /** Taps a download control and returns the file view it hands on through a chooser. */
    private Intent offered(int control) {
        activity.findViewById(control).performClick();
        // The app starts a chooser whose `EXTRA_INTENT` holds the view intent. If nothing was
        // started, `chooser` is null and the next line throws.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    /** Download: the statement becomes a PDF that is offered to a viewer. */
    @Test
    public void downloadWritesPdfAndOffersIt() throws Exception {
        openStatement("706");
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        Intent view = offered(R.id.rl_download);
        assertEquals("application/pdf", view.getType());
        File pdf = new File(view.getData().getPath());
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be searched for its
        // header and text without decoding errors.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF-"));
        assertTrue(content.contains("Liquid Asset Statement"));
        assertTrue(content.contains("City Bank"));
    }

    /** Print: the statement becomes an Excel workbook that is offered to a viewer. */
    @Test
    public void printWritesExcelAndOffersIt() throws Exception {
        openStatement("708");
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        Intent view = offered(R.id.rl_print);
        assertEquals("application/vnd.ms-excel", view.getType());
        // The workbook is offered through a content URI with a read grant. The test opens the file
        // by the URI's last path segment under the external files directory, so that segment must
        // be the file name.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(new File(activity.getExternalFilesDir(null), view.getData().getLastPathSegment())))) {
            // Row 1, cell 1 of the savings sheet holds the bank name of the first listed account.
            assertEquals("City Bank", wb.getSheet("Savings Account Balance").getRow(1).getCell(1).getStringCellValue());
        }
    }

    /** A statement the server has not got cannot be downloaded. */
    @Test
    public void downloadWithoutStatementSaysNoRecords() throws Exception {
        start("6", "707");
        // A "false" status answer means there is no statement, so download only shows a toast and
        // starts no activity.
        serve("mobapi/Visa/getFinanceDetails/707.json", "{\"status\":\"false\",\"message\":\"No data\"}");
        openStatement("707");
        awaitCall("mobapi/Visa/getFinanceDetails");
        activity.findViewById(R.id.rl_download).performClick();
        assertEquals("No Records found.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** A category tapped while there is no statement opens nothing and keeps the tab bar. */
    @Test
    public void categoryTapWithoutStatementDoesNothing() throws Exception {
        start("6", "741");
        serve("mobapi/Visa/getFinanceDetails/741.json", "{\"status\":\"false\",\"message\":\"No data\"}");
        openStatement("741");
        awaitCall("mobapi/Visa/getFinanceDetails");
        activity.findViewById(R.id.img_edit_sa).performClick();
        idle();
        // With no statement, the tap opens no category page and the static tab bar stays visible.
        assertEquals(View.VISIBLE, CustomActivity.mTabLayout.getVisibility());
    }

    /** A category the server sends without a value counts as nothing; the others still add up. */
    @Test
    public void categoryWithoutValueLeavesOtherTotals() throws Exception {
        // The stock answer is read by a path relative to the working directory, and only its
        // education-loan value is replaced with null.
        String json = new String(Files.readAllBytes(new File("src/test/resources/portal/careervisafinance/mobapi/Visa/getFinanceDetails.json").toPath()), StandardCharsets.UTF_8);
        start("6", "742");
        serve("mobapi/Visa/getFinanceDetails/742.json", json.replace("\"educationalloan\":\"0\"", "\"educationalloan\":null"));
        openStatement("742");
        // The only check is that the liquid total still appears, so a null category does not stop
        // the total from being computed.
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
    }

    /** An added asset whose amount was saved as text counts as nothing; both totals still show. */
    @Test
    public void addedAssetWithTextAmountLeavesTotals() throws Exception {
        start("6", "747");
        String json = new String(Files.readAllBytes(new File(data, "mobapi/Visa/getFinanceDetails.json").toPath()), StandardCharsets.UTF_8);
        // Each asset object ending in a numeric `assetamount` gets an extra "Shares" asset with
        // amount "n/a" after it. The other-asset total staying 800,000.00 shows that the extra
        // asset added nothing.
        serve("mobapi/Visa/getFinanceDetails/747.json", json.replaceAll("(\"assetamount\":\"\\d+\"\\})", "$1,{\"assetname\":\"Shares\",\"assetamount\":\"n/a\"}"));
        openStatement("747");
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        assertEquals("₹ 800,000.00", text(R.id.txt_visa_total_hc_other));
    }

    /** A currency whose rate cannot be had does not leave the wait dialog up. */
    @Test
    public void failedRateEndsTheWait() throws Exception {
        openStatement("743");
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        activity.findViewById(R.id.rl_select_curr).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.searchView)).setText("eur");
        // Pointing the server at a fresh empty directory leaves the currency conversion without an
        // answer, so the wait dialog must still close on the failure.
        server.setDataDir(Files.createTempDirectory("no-answers").toFile());
        row(dialog.findViewById(R.id.rv_decision), 0).findViewById(R.id.txt_curname).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Download needs no storage permission where Android no longer grants it (13 and later). */
    @Test
    public void downloadWithoutStoragePermission() throws Exception {
        // `openStatement` is not used here, so write-storage permission is never granted, while
        // storage is still mounted.
        start("6", "744");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = openModule("45", "financial_statements", "Financial Statements");
        await(() -> text(R.id.txt_visa_total_hc_liq).contains("320,000.00"));
        assertEquals("application/pdf", offered(R.id.rl_download).getType());
    }
}
