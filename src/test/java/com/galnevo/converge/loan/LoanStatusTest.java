package com.galnevo.converge.loan;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.LoanStatus.LoanStatusFragment;
import com.galnevo.converge.profile.PartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoanStatusTest extends PartTest {
    @Before
    public void setUp() throws Exception {
        start("p08p13p14");
    }

    /** Loan status tab: each applied lender shows with its status, a disbursed one labelled "Disbursed". */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void appliedLenderStatus() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LoanStatusFragment.newInstance(0, a)).commitNow();
        assertEquals("106", sent("mobapi/Loan/getAppliedLendersLoanStatus").field("module_id"));
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Disbursed", ((TextView) list.getChildAt(0).findViewById(R.id.txt_saction_status)).getText().toString());
    }
}
