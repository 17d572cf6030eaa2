/*
 * Checks the loan status tab by hosting LoanStatusFragment in a bare AppCompatActivity and reading
 * the lender rows of its RecyclerView once the getAppliedLendersLoanStatus answer fills them.
 * expandFirstLoan logs in another student, waits out both list loads, and expands the first row so
 * its nested disbursement and status lists can be read. The tall-screen qualifiers give those
 * nested lists room to lay out their rows.
 */
package com.galnevo.converge.loan;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.LoanStatus.LoanStatusFragment;
import com.galnevo.converge.profile.SignedInStudentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galnevo.converge.stubs.PortalServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoanStatusTest extends SignedInStudentTest {
    @Before
    public void setUp() throws Exception {
        start("profileunidirectloan");
    }

    /** Loan status tab: each applied lender shows with its status, a disbursed one labelled "Disbursed". */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void appliedLenderStatus() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // lines.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LoanStatusFragment.newInstance(0, a)).commitNow();
        // The status load carries module_id 106.
        assertEquals("106", sent("mobapi/Loan/getAppliedLendersLoanStatus").field("module_id"));
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // This data set has exactly one applied lender, and its status text must read Disbursed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Disbursed", ((TextView) list.getChildAt(0).findViewById(R.id.txt_saction_status)).getText().toString());
    }

    /** Opens the loan status tab of student 808 and expands its first loan; answers that row. */
    private View expandFirstLoan() throws Exception {
        login("6", "808");
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LoanStatusFragment.newInstance(0, a)).commitNow();
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        // onStart and onResume each load the list, and each answer rebuilds the rows collapsed: tap after both.
        await(() -> requests("mobapi/Loan/getAppliedLendersLoanStatus").size() == 2);
        // awaitCall also covers the second load, since the request count alone does not show that
        // its answer has been applied.
        awaitCall("mobapi/Loan/getAppliedLendersLoanStatus");
        await(() -> list.getChildCount() > 0);
        // rr_Main is the row's tap target. After expansion, the row at position 0 is read again
        // and returned.
        list.getChildAt(0).findViewById(R.id.rr_Main).performClick();
        return list.getChildAt(0);
    }

    /** Disbursement timeline: a due instalment is requested for another amount and date, and its step then shows "Requested". */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void disbursementRequested() throws Exception {
        RecyclerView steps = expandFirstLoan().findViewById(R.id.rv_disbursmentStatus);
        await(() -> steps.getChildCount() > 0);
        TextView step = steps.getChildAt(0).findViewById(R.id.tv_status);
        // A due instalment's step offers Request before any request is made.
        assertEquals("Request", step.getText().toString());
        step.performClick();
        // The request form is found as the dialog that contains et_loanAmount.
        Dialog d = LoanApplicationTest.showing(R.id.et_loanAmount);
        // Tomorrow is now plus 86,400,000 ms (24 × 60 × 60 × 1000), formatted as dd/MM/yyyy. The
        // posted requested_date must equal this same string.
        String tomorrow = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 86400000L));
        ((TextView) d.findViewById(R.id.et_loanAmount)).setText("300000");
        ((TextView) d.findViewById(R.id.et_date)).setText(tomorrow);
        d.findViewById(R.id.btn_submit).performClick();
        PortalServer.Request r = sent("mobapi/Loan/requestForDisbursement");
        assertEquals("31", r.field("application_id"));
        assertEquals("300000", r.field("amount"));
        assertEquals(tomorrow, r.field("requested_date"));
        // disbursement_index 0 names the first step of the timeline, the one that was tapped.
        assertEquals("0", r.field("disbursement_index"));
        // The label on the tapped step view itself must change to Requested once the request is
        // answered.
        await(() -> "Requested".contentEquals(step.getText()));
    }

    /** An expanded loan shows its details card and each loan step with its own date, not a disbursement's. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void expandedLoanDetails() throws Exception {
        View row = expandFirstLoan();
        RecyclerView card = row.findViewById(R.id.rvStatus), steps = row.findViewById(R.id.rv_loanStatus);
        await(() -> card.getChildCount() > 0 && steps.getChildCount() > 0);
        // The card shows the sanction status, while the first loan step must show its own date,
        // not one taken from the disbursement list.
        assertEquals("Sanctioned", ((TextView) card.getChildAt(0).findViewById(R.id.loanStatus)).getText().toString());
        assertEquals("10/01/2026", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_Date)).getText().toString());
    }

    /** A scheduled loan's badge reads "Scheduled". */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void scheduledLoanStatus() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        // Serves one lender whose loan_status is Scheduled, with empty disbursement and status
        // lists, in place of the data set's answer.
        serve("mobapi/Loan/getAppliedLendersLoanStatus/801.json", "{\"status\": true, \"data\": [{\"id\": \"31\", \"lender_id\": \"5\","
                + " \"lender_name\": \"City Bank\", \"loan_status\": \"Scheduled\", \"disbursement_details\": [], \"application_status_array\": []}]}");
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LoanStatusFragment.newInstance(0, a)).commitNow();
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("Scheduled", ((TextView) list.getChildAt(0).findViewById(R.id.txt_saction_status)).getText().toString());
    }
}
