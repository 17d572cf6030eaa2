package com.galnevo.converge.p05;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewClassActivity;
import com.galnevo.converge.fragment.InstructionFragment;
import com.galnevo.converge.fragment.ResourcesFragment;
import com.galnevo.converge.util.Realm.RealmOperationBackground;

import org.junit.Test;

/** A module's instructions and resources tabs. */
public class ModuleTabsTest extends PartTestBase {

    @Test
    public void aModuleShowsItsInstructions() {
        // The module screens that host this tab are BaseActivityNew screens, which open the store.
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(InstructionFragment.newInstance(1, DashboardActivity.session, "19"));
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Book your mock interview"));
        org.junit.Assert.assertEquals("19", last("mobapi/FAQ/getInstructions").field("module"));
    }

    @Test
    public void aModuleResourceOpensInTheViewer() {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(ResourcesFragment.newInstance(1, DashboardActivity.session, "19"));
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Visa checklist"));
        androidx.recyclerview.widget.RecyclerView list = host.findViewById(R.id.rv_resources);
        list.getChildAt(0).findViewById(R.id.ll_resource).performClick();
        android.content.Intent open = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        org.junit.Assert.assertEquals(WebViewClassActivity.class.getName(), open.getComponent().getClassName());
        org.junit.Assert.assertEquals("files/checklist.pdf", open.getStringExtra("file"));
    }
}
