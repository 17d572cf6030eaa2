package com.galnevo.converge.p05;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.fragment.InstructionFragment;
import com.galnevo.converge.util.Realm.RealmOperationBackground;

import org.junit.Test;

/** A module's instructions tab. */
public class InstructionsTest extends PartTestBase {

    @Test
    public void aModuleShowsItsInstructions() {
        // The module screens that host this tab are BaseActivityNew screens, which open the store.
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(InstructionFragment.newInstance(1, DashboardActivity.session, "19"));
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Book your mock interview"));
        org.junit.Assert.assertEquals("19", last("mobapi/FAQ/getInstructions").field("module"));
    }
}
