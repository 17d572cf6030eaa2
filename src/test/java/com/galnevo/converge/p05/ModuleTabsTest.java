package com.galnevo.converge.p05;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewClassActivity;
import com.galnevo.converge.fragment.ArticleModuleWiseFragment;
import com.galnevo.converge.fragment.FAQFragment;
import com.galnevo.converge.fragment.InstructionFragment;
import com.galnevo.converge.fragment.ResourcesFragment;
import com.galnevo.converge.fragment.VideoModuleWiseFragment;
import com.galnevo.converge.util.Realm.RealmOperationBackground;

import org.junit.Test;

/** A module's instructions, resources, articles, videos and FAQ tabs. */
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

    @Test
    public void aModuleShowsItsArticles() {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        ArticleModuleWiseFragment tab = ArticleModuleWiseFragment.newInstance(9, DashboardActivity.session, 0, "19", "1001");
        androidx.appcompat.app.AppCompatActivity host = host(tab);
        tab.setUserVisibleHint(true); // as the module screen's pager does for the shown tab
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Visa documents explained"));
        org.junit.Assert.assertEquals("19", last("mobapi/Articles/loadCategorywiseArticles").field("module_id"));
    }

    @Test
    public void aModuleShowsItsVideos() {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(VideoModuleWiseFragment.newInstance(9, DashboardActivity.session, 0, "19", "1001"));
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Visa interview tips"));
        org.junit.Assert.assertEquals("19", last("mobapi/Webinar/loadModulewiseWebinars").field("module_id"));
    }

    @Test
    public void aModuleShowsItsFaqs() {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(FAQFragment.newInstanse(19, DashboardActivity.session, "Visa"));
        androidx.recyclerview.widget.RecyclerView list = host.findViewById(R.id.rv_faq);
        waitFor(() -> list.getAdapter() != null);
        org.junit.Assert.assertEquals(2, list.getAdapter().getItemCount());
        String shown = screen(host.getWindow().getDecorView());
        org.junit.Assert.assertTrue(shown, shown.contains("How long is the visa valid?"));
        org.junit.Assert.assertEquals("19", last("mobapi/FAQ/getFaqDetails").field("module"));
    }
}
