/*
 * Hosts a module's tab fragments one at a time, and a whole module screen through CustomActivity,
 * against the contentevents portal, checking what each tab shows, which module id its requests
 * carry, and how tabs behave with empty data, a counsellor's FAQ edits, run-together video ids and
 * a recreated process. Every test first sets BaseActivityNew.realmOperationBackground, the local
 * store the tabs read and write. Tests that need their own answers restart on startPortalOnCopy
 * and override paths with serve. Process death is imitated by nulling the tabs' static session and
 * moduleId fields by reflection and then recreating the activity.
 */
package com.galnevo.converge.content;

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
public class ModuleTabsTest extends ContentTestBase {

    @Test
    public void aModuleShowsItsInstructions() {
        // The module screens that host this tab are BaseActivityNew screens, which open the store.
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // host() places the fragment in an activity; the module id "19" given here is what the
        // request's module field must echo below.
        androidx.appcompat.app.AppCompatActivity host = host(InstructionFragment.newInstance(1, DashboardActivity.session, "19"));
        // The instruction text comes from the portal's data, so its showing means the load has
        // finished.
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Book your mock interview"));
        org.junit.Assert.assertEquals("19", last("mobapi/FAQ/getInstructions").field("module"));
    }

    @Test
    public void aModuleResourceOpensInTheViewer() {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(ResourcesFragment.newInstance(1, DashboardActivity.session, "19"));
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Visa checklist"));
        androidx.recyclerview.widget.RecyclerView list = host.findViewById(R.id.rv_resources);
        // Clicking the first resource row starts the viewer; getNextStartedActivity reads the
        // started intent without running that activity.
        list.getChildAt(0).findViewById(R.id.ll_resource).performClick();
        android.content.Intent open = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        org.junit.Assert.assertEquals(WebViewClassActivity.class.getName(), open.getComponent().getClassName());
        // The file extra is the relative path from the data, not a full address.
        org.junit.Assert.assertEquals("files/checklist.pdf", open.getStringExtra("file"));
    }

    @Test
    public void aCategoryWithNoResourcesKeepsTheGrid() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(ResourcesFragment.newInstance(1, DashboardActivity.session, "20"));
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Visa checklist"));
        // From here the listing answers with zero records, for the category chosen next.
        serve("mobapi/Applications/getCMSListing/1001.json", "{\"total_records\":\"0\"}");
        // Counted before the selection so the wait below can see the new listing call.
        int loads = count("mobapi/Applications/getCMSListing");
        // The app's OkHttp client is taken from ApiClient so the wait can see when none of its
        // calls is still running.
        okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) com.galnevo.converge.rest.ApiClient.getClient().callFactory();
        ((android.widget.Spinner) host.findViewById(R.id.sp_category)).setSelection(2); // "Checklists"
        screen(host.getWindow().getDecorView());
        // Both checks are needed: the count shows the new request went out, and zero running calls
        // shows its answer has come back.
        waitFor(() -> count("mobapi/Applications/getCMSListing") > loads && http.dispatcher().runningCallsCount() == 0);
        // idle() runs the main-thread work left by the empty answer before the screen is read.
        idle();
        // The earlier resource is still on screen: an empty answer for the new category does not
        // clear the grid.
        org.junit.Assert.assertTrue(screen(host.getWindow().getDecorView()).contains("Visa checklist"));
    }

    @Test
    public void aModuleShowsItsArticles() {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // The last argument matches the user file the portal answers from, as "1002" goes with
        // 1002.json in the empty-articles test below.
        ArticleModuleWiseFragment tab = ArticleModuleWiseFragment.newInstance(9, DashboardActivity.session, 0, "19", "1001");
        androidx.appcompat.app.AppCompatActivity host = host(tab);
        tab.setUserVisibleHint(true); // as the module screen's pager does for the shown tab
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Visa documents explained"));
        // The articles request carries the module id as module_id.
        org.junit.Assert.assertEquals("19", last("mobapi/Articles/loadCategorywiseArticles").field("module_id"));
    }

    @Test
    public void aModuleShowsItsVideos() {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(VideoModuleWiseFragment.newInstance(9, DashboardActivity.session, 0, "19", "1001"));
        waitFor(() -> screen(host.getWindow().getDecorView()).contains("Visa interview tips"));
        // Videos of a module come from loadModulewiseWebinars, with the id as module_id.
        org.junit.Assert.assertEquals("19", last("mobapi/Webinar/loadModulewiseWebinars").field("module_id"));
    }

    @Test
    public void aModuleShowsItsFaqs() {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(FAQFragment.newInstanse(19, DashboardActivity.session, "Visa"));
        androidx.recyclerview.widget.RecyclerView list = host.findViewById(R.id.rv_faq);
        // The adapter is set once the FAQs have loaded, so the count is read only after that.
        waitFor(() -> list.getAdapter() != null);
        org.junit.Assert.assertEquals(2, list.getAdapter().getItemCount());
        String shown = screen(host.getWindow().getDecorView());
        // The screen text is the failure message, so a miss shows what was on screen.
        org.junit.Assert.assertTrue(shown, shown.contains("How long is the visa valid?"));
        org.junit.Assert.assertEquals("19", last("mobapi/FAQ/getFaqDetails").field("module"));
    }

    @Test
    public void aCounsellorAddsTheFirstFaqOfAModule() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // An empty data list with an empty content_id gives a module with no FAQ yet.
        serve("mobapi/FAQ/getFaqDetails/1001.json", "{\"status\":\"true\",\"content_id\":\"\",\"data\":[]}");
        serve("mobapi/FAQ/saveFaq.json", "{\"status\":\"true\",\"message\":\"Saved\"}");
        // Signs in again with "2" in place of the base class's "6", for the counsellor of the test
        // name.
        login("2", "1001");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        FAQFragment tab = FAQFragment.newInstanse(51, DashboardActivity.session, "Additional Essays");
        // Creating module 17's tab after module 51's must not change where the first tab saves:
        // the saved module below must still be "51".
        FAQFragment.newInstanse(17, DashboardActivity.session, "Customised Essays"); // another module's tab
        androidx.appcompat.app.AppCompatActivity host = host(tab);
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) host.findViewById(R.id.rv_faq)).getAdapter() != null);
        host.findViewById(R.id.fab_addFaq).performClick();
        // dialogWith finds the shown dialog that holds txt_ques.
        android.app.Dialog add = dialogWith(R.id.txt_ques);
        ((android.widget.EditText) add.findViewById(R.id.txt_ques)).setText("When is the deadline?");
        ((android.widget.EditText) add.findViewById(R.id.txt_answer)).setText("In March");
        add.findViewById(R.id.btn_submit).performClick();
        // The wait is on the save request itself, not on a change to the screen.
        waitFor(() -> !requests("mobapi/FAQ/saveFaq").isEmpty());
        org.junit.Assert.assertEquals("51", last("mobapi/FAQ/saveFaq").field("module"));
        // The question is sent as the sub_title of the first sub_sections entry of the form.
        org.junit.Assert.assertEquals("When is the deadline?", last("mobapi/FAQ/saveFaq").field("sub_sections[0][sub_title]"));
    }

    @Test
    public void aDeletedFaqLeavesEachOtherEntryOnce() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // The same second entry is used in both answers, so after the delete only the first entry
        // is gone.
        String entry = "{\"sub_title\":\"How long is the visa valid?\",\"sub_description\":\"<p>Two years</p>\",\"sub_ordering\":\"2\"}";
        serve("mobapi/FAQ/getFaqDetails/1001.json", "{\"status\":\"true\",\"content_id\":\"56\",\"data\":[{\"sub_title\":\"Do I need a bank statement?\",\"sub_description\":\"<p>Yes</p>\",\"sub_ordering\":\"1\"}," + entry + "]}");
        serve("mobapi/FAQ/saveFaq.json", "{\"status\":\"true\",\"message\":\"Saved\"}");
        login("2", "1001");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // This first host loads from the portal and fills the local store that the next host
        // reads.
        androidx.recyclerview.widget.RecyclerView first = host(FAQFragment.newInstanse(20, DashboardActivity.session, "Visa Finance")).findViewById(R.id.rv_faq);
        waitFor(() -> first.getAdapter() != null);
        // Opened again, the tab shows the module's entries from the local store.
        androidx.recyclerview.widget.RecyclerView list = host(FAQFragment.newInstanse(20, DashboardActivity.session, "Visa Finance")).findViewById(R.id.rv_faq);
        // Kept so the wait below can tell when the list gets a new adapter.
        androidx.recyclerview.widget.RecyclerView.Adapter<?> cached = list.getAdapter();
        // Two stored entries, none doubled.
        org.junit.Assert.assertEquals(2, cached.getItemCount());
        // The next answer lists only the second entry, as after a delete on the portal.
        serve("mobapi/FAQ/getFaqDetails/1001.json", "{\"status\":\"true\",\"content_id\":\"56\",\"data\":[" + entry + "]}");
        // Row 0, the first served entry, is deleted.
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        dialogWith(R.id.btn_positive).findViewById(R.id.btn_positive).performClick();
        // A new adapter marks the reload after the delete.
        waitFor(() -> list.getAdapter() != cached);
        // One entry left, shown once and not repeated from the stored copy.
        org.junit.Assert.assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A specialization's videos tab with none stored or served: a pull from the bottom only stops the spinner (it crashed the screen). */
    @Test
    public void aSpecializationWithoutVideosTakesAPullFromTheBottom() throws Exception {
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // This newInstance form takes two ids and, as the test name says, opens a specialization's
        // videos tab, which loads through loadCategorywiseWebiners.
        androidx.appcompat.app.AppCompatActivity host = host(VideoModuleWiseFragment.newInstance(1, DashboardActivity.session, "77", "88"));
        awaitCall("mobapi/Webinar/loadCategorywiseWebiners");
        // pullFromTheBottom calls the layout's refresh listener directly; afterwards the spinner
        // must not be left refreshing.
        org.junit.Assert.assertFalse(pullFromTheBottom(host, R.id.swipe_container).isRefreshing());
    }

    /** A module's articles tab with none stored and none served: a pull from the bottom only stops the spinner (it crashed the screen). */
    @Test
    public void aModuleWithoutArticlesTakesAPullFromTheBottom() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // User 1002 gets an empty article list for any module.
        serve("mobapi/Articles/loadCategorywiseArticles/1002.json", "{\"status\":\"200\",\"data\":[]}");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        ArticleModuleWiseFragment tab = ArticleModuleWiseFragment.newInstance(9, DashboardActivity.session, 0, "90", "1002");
        androidx.appcompat.app.AppCompatActivity host = host(tab);
        // Marks the tab as shown, as the pager would, so its articles are loaded before the pull.
        tab.setUserVisibleHint(true);
        awaitCall("mobapi/Articles/loadCategorywiseArticles");
        // Each tab has its own swipe id: swipe_container, swipe_container2 or swipe_containern.
        org.junit.Assert.assertFalse(pullFromTheBottom(host, R.id.swipe_container2).isRefreshing());
    }

    /** A module's resources tab with none stored and none served: a pull from the bottom only stops the spinner (it crashed the screen). */
    @Test
    public void aModuleWithoutResourcesTakesAPullFromTheBottom() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // Zero records and an empty list for user 1002.
        serve("mobapi/Applications/getCMSListing/1002.json", "{\"total_records\":\"0\",\"data\":[]}");
        // Signs in as user 1002 so the listing comes from the 1002.json just served.
        login("6", "1002");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(ResourcesFragment.newInstance(1, DashboardActivity.session, "90"));
        awaitCall("mobapi/Applications/getCMSListing");
        org.junit.Assert.assertFalse(pullFromTheBottom(host, R.id.swipe_containern).isRefreshing());
    }

    /** Two videos of a specialization whose topic and group ids run together to the same text ("1"+"23", "12"+"3") are both listed. */
    @Test
    public void aSpecializationsVideosWithRunTogetherIdsAreBothListed() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // Joined as text, ids "1" with "23" and "12" with "3" both give "123", so a key built that
        // way would fold the two videos into one.
        String video = "{\"topic_id\":\"%s\",\"title\":\"%s\",\"content_group_id\":\"%s\",\"created_date\":\"2026-12-0%s 10:00:00\",\"status\":\"0\","
                + "\"video_image_url\":\"\",\"presenter_name\":\"\",\"presenter_image\":\"\",\"views\":\"0\"}";
        serve("mobapi/Webinar/loadCategorywiseWebiners/1001.json", "{\"data\":[" + String.format(video, "1", "Choosing a course", "23", "2")
                + "," + String.format(video, "12", "Paying your fees", "3", "3") + "]}");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        androidx.appcompat.app.AppCompatActivity host = host(VideoModuleWiseFragment.newInstance(1, DashboardActivity.session, "78", "88"));
        awaitCall("mobapi/Webinar/loadCategorywiseWebiners");
        String shown = screen(host.getWindow().getDecorView());
        // Both titles must be shown; the screen text is the failure message.
        org.junit.Assert.assertTrue(shown, shown.contains("Choosing a course") && shown.contains("Paying your fees"));
    }

    /** A module screen with instructions, resources, articles and videos tabs, once the app's process was ended in the background (the tabs' static sessions and module ids lost): each tab shows its items again, the videos are asked for anew, and the resources for those of the module. */
    @Test
    public void aModulesTabsAfterProcessDeath() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // tab_sections is a JSON array held inside a string, hence the doubled escapes; it lists
        // four tabs, each with status "true".
        serve("mobapi/Taskgrid/getModuleTabsApp.json", "{\"status\":\"true\",\"data\":{\"id\":\"19\",\"name\":\"Visa\",\"tab_sections\":\"["
                + "{\\\"value\\\":\\\"articles\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"Articles\\\"},"
                + "{\\\"value\\\":\\\"instructions\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"Instructions\\\"},"
                + "{\\\"value\\\":\\\"resources\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"Resources\\\"},"
                + "{\\\"value\\\":\\\"videos\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"Videos\\\"}]\"}}");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        // The module screen is opened with its module id and name as extras.
        org.robolectric.android.controller.ActivityController<com.galnevo.converge.activity.CustomActivity> c = org.robolectric.Robolectric.buildActivity(
                com.galnevo.converge.activity.CustomActivity.class, new android.content.Intent().putExtra("moduleid", "19").putExtra("modulename", "Visa")).setup();
        // One text each from the articles, instructions and videos tabs; the resources tab is
        // checked through its request at the end.
        String[] shown = {"Visa documents explained", "Book your mock interview", "Visa interview tips"};
        waitFor(() -> java.util.Arrays.stream(shown).allMatch(screen(c.get().getWindow().getDecorView())::contains));
        awaitCall("mobapi/Taskgrid/getModuleTabsApp");
        // Nulls each tab class's static session and moduleId fields, which a new process would
        // start without; instance fields are left as they are.
        for (Class<?> tab : new Class<?>[]{InstructionFragment.class, ResourcesFragment.class, ArticleModuleWiseFragment.class, VideoModuleWiseFragment.class}) {
            for (java.lang.reflect.Field f : tab.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && (f.getName().equals("session") || f.getName().equals("moduleId"))) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // Counted before recreate, so the listing call at index resourceLoads is the first one
        // after it.
        int resourceLoads = count("mobapi/Applications/getCMSListing");
        int videoLoads = count("mobapi/Webinar/loadModulewiseWebinars");
        // recreate() destroys and rebuilds the activity; the tabs come back through the fragment
        // manager with their statics now null.
        c.recreate();
        waitFor(() -> java.util.Arrays.stream(shown).allMatch(screen(c.get().getWindow().getDecorView())::contains));
        awaitCall("mobapi/Taskgrid/getModuleTabsApp");
        // The videos must be asked for again, not only read from the store.
        org.junit.Assert.assertTrue(count("mobapi/Webinar/loadModulewiseWebinars") > videoLoads);
        // The first listing call after recreate must still carry moduleId "19".
        org.junit.Assert.assertEquals("19", server.requests("mobapi/Applications/getCMSListing").get(resourceLoads).field("moduleId"));
    }

    /** A module's instructions tab, once the app's process was ended in the background with no instructions stored (the tab's static session lost): the instructions are asked for and show again. */
    @Test
    public void aModulesInstructionsAfterProcessDeathWithNoneStored() throws Exception {
        startPortalOnCopy("src/test/resources/portal/contentevents");
        // Only the instructions tab is listed here.
        serve("mobapi/Taskgrid/getModuleTabsApp.json", "{\"status\":\"true\",\"data\":{\"id\":\"19\",\"name\":\"Visa\",\"tab_sections\":\"["
                + "{\\\"value\\\":\\\"instructions\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"Instructions\\\"}]\"}}");
        BaseActivityNew.realmOperationBackground = new RealmOperationBackground(app());
        org.robolectric.android.controller.ActivityController<com.galnevo.converge.activity.CustomActivity> c = org.robolectric.Robolectric.buildActivity(
                com.galnevo.converge.activity.CustomActivity.class, new android.content.Intent().putExtra("moduleid", "19").putExtra("modulename", "Visa")).setup();
        waitFor(() -> screen(c.get().getWindow().getDecorView()).contains("Book your mock interview"));
        awaitCall("mobapi/Taskgrid/getModuleTabsApp");
        // Empties the local store so the tab cannot show instructions without asking the portal.
        BaseActivityNew.realmOperationBackground.clearDB();
        // Only the instruction tab's static session is cleared here.
        java.lang.reflect.Field f = InstructionFragment.class.getDeclaredField("session");
        f.setAccessible(true);
        f.set(null, null);
        c.recreate();
        // The instruction text must come back after recreate.
        waitFor(() -> screen(c.get().getWindow().getDecorView()).contains("Book your mock interview"));
        awaitCall("mobapi/Taskgrid/getModuleTabsApp");
    }
}
