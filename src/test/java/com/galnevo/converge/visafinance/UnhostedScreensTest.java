package com.galnevo.converge.visafinance;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.career.ModuleTestBase;
import com.galnevo.converge.fragment.GPAMockScoreFragment;
import com.galnevo.converge.fragment.VisaFinanceStmtInstrFragment;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Screens no other screen opens, shown in a plain host as their module would show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnhostedScreensTest extends ModuleTestBase {

    /** Currency instructions: the currencies of the statement fill the currency picker. */
    @Test
    public void currencyInstructionsListCurrencies() throws Exception {
        start("6", "861");
        AppCompatActivity a = host(new VisaFinanceStmtInstrFragment());
        Spinner currencies = a.findViewById(R.id.sp_visa_stmt_inst_cur);
        await(() -> currencies.getAdapter() != null && currencies.getAdapter().getCount() == 3);
        assertEquals("Euro (EUR)", currencies.getAdapter().getItem(1).toString());
    }

    /** GPA mock scores: the mock tests of the student are listed. */
    @Test
    public void gpaMockScoresListed() throws Exception {
        SessionManagement session = start("6", "862");
        AppCompatActivity a = host(new GPAMockScoreFragment(session));
        RecyclerView list = a.findViewById(R.id.rv_toefl_mock);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("862", requests("mobapi/Applications/getGreResultswithMock").get(0).field("student_id"));
    }
}
