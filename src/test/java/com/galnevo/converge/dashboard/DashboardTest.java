/*
 * Exercises the dashboard and its pages under Robolectric with a plain Application, against portal
 * data started and logged into before each test. Some tests restart the portal on a copy of
 * another data set and replace single responses with serve(), so each case is set up on its own.
 * Helpers reach views inside nested fragments: tracker() and notifications() search the child
 * fragment managers of the activity's fragments, and trackerTiles() walks from the dashboard tab
 * to the tracker page's first phase. Lists go through laidOut() before their children are read,
 * because a RecyclerView has no child views until it has been laid out.
 */
package com.galnevo.converge.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.VisaApplication;
import com.galnevo.converge.activity.Premium.PackageListActivity;
import com.galnevo.converge.adapter.HomeAdapterNew;
import com.galnevo.converge.dataset.NotificationTab;
import com.galnevo.converge.essays.EssaysVisaTest;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.fragment.DashboardHomeFragment;
import com.galnevo.converge.fragment.NotificationListFragment;
import com.galnevo.converge.util.CustomViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashboardTest extends PortalTest {

    /**
     * Runs before each test, so every test starts from the same portal data and a logged-in
     * session.
     */
    @Before
    public void setUp() throws Exception {
        startPortal();
        login("6", "501");
    }

    /**
     * setup() already resumes the activity, and resume() is then called once more before it is
     * returned.
     */
    private DashboardActivity open() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class);
        return Robolectric.buildActivity(DashboardActivity.class, in).setup().resume().get();
    }

    /** Home tab: the feed shows one row a section that has items, titled with the section's name. */
    @Test
    public void homeFeedShowsTheSectionsWithItems() throws Exception {
        DashboardActivity activity = open();
        RecyclerView feed = activity.findViewById(R.id.rv_dashboard);
        // Only two rows are expected, so sections with no items must be left out of the feed.
        await(() -> feed.getAdapter() instanceof HomeAdapterNew && feed.getAdapter().getItemCount() == 2);
        laidOut(feed);
        TextView first = feed.getChildAt(0).findViewById(R.id.txt_section_title);
        assertEquals("Highlights", first.getText().toString());
        TextView second = feed.getChildAt(1).findViewById(R.id.txt_section_title);
        assertEquals("Latest articles", second.getText().toString());
    }

    /** Home tab: the feed is loaded anew each time the dashboard is shown again, the third time too (it threw on the list's animator). */
    @Test
    public void homeFeedIsLoadedAnewOnEachReturn() throws Exception {
        // This test changes a response partway through, so it restarts the portal on a copy of
        // another data set.
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        org.robolectric.android.controller.ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)).setup();
        RecyclerView feed = c.get().findViewById(R.id.rv_dashboard);
        await(() -> feed.getAdapter() instanceof HomeAdapterNew && feed.getAdapter().getItemCount() == 2);
        // The first adapter is kept so a new load can be recognised as a different adapter
        // instance.
        RecyclerView.Adapter<?> first = feed.getAdapter();
        // Pausing and resuming is how the dashboard is shown again; a new adapter proves the feed
        // was loaded anew.
        c.pause().resume();
        await(() -> feed.getAdapter() != first);
        // After the second return the listings response is swapped for a single section, and the
        // third return must show that section's name.
        serve("mobapi/Frontend/getDashboardListings.json", "{\"data\":[{\"id\":\"2\",\"section_name\":\"New this week\",\"entity_type\":\"articles\",\"section_type\":\"list\","
                + "\"data\":[{\"id\":\"31\",\"title\":\"Writing a strong SOP\",\"created_date\":\"2024-03-01 10:00:00\",\"content_group_id\":\"4\"}]}]}");
        c.pause().resume();
        await(() -> screen(laidOut(feed)).contains("New this week"));
    }

    /** Dashboard tab, application process page: the phases with their modules and the package cards. */
    @Test
    public void applicationProcessShowsPhasesAndPackageCards() throws Exception {
        DashboardActivity activity = open();
        // The tab at index two holds the application process page.
        activity.tabs.getTabAt(2).select();
        RecyclerView[] cards = new RecyclerView[1];
        // A one-element array lets the lambda keep the list it found, and the card count is
        // checked only once an adapter exists.
        await(() -> (cards[0] = activity.findViewById(R.id.rv_premium)) != null && cards[0].getAdapter() != null
                && cards[0].getAdapter().getItemCount() == 2);
        String shown = screen(laidOut(cards[0]));
        assertTrue(shown, shown.contains("Explore"));
        assertTrue(shown, shown.contains("Premium Counselling"));
    }

    /** Dashboard tab, application process page: each phase is followed by its own package cards, in the number order of their card order. */
    @Test
    public void applicationProcessOrdersEachPhasesCards() throws Exception {
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        // card holds the fields the four cards share. Each use is completed with a name, a
        // card_order, a card_position and a closing brace.
        String card = "{\"subscription_id\":\"7\",\"modules\":\"Visa\",\"package_info\":\"\",\"card_img\":\"\",\"price\":\"50000\",\"discounted_price\":\"45000\",\"pricing_features\":\"[]\",\"related_packages\":\"[]\",";
        // Cards with card_position 1 belong under the first phase and those with 2 under the
        // second. The orders are served out of sequence and include 10, so sorting must be
        // numeric: under the second phase, 2 comes before 10, whereas as text "10" would sort
        // first.
        serve("mobapi/Profile/loadApplicationSlider.json", "{\"slides\":[],\"modules\":["
                + "{\"id\":\"1\",\"name\":\"Explore\",\"is_open\":\"1\",\"data\":[{\"id\":\"3\",\"module_id\":\"3\",\"name\":\"Career Counselling\",\"machine_name\":\"career\",\"display\":1,\"is_enabled\":\"1\",\"subscription_id\":\"1\",\"tab_sections\":\"[]\",\"image\":\"c.png\",\"icon\":\"c.png\"}]},"
                + "{\"id\":\"2\",\"name\":\"Apply\",\"is_open\":\"1\",\"data\":[{\"id\":\"30\",\"module_id\":\"30\",\"name\":\"Loan Help\",\"machine_name\":\"loan\",\"display\":1,\"is_enabled\":\"1\",\"subscription_id\":\"1\",\"tab_sections\":\"[]\",\"image\":\"l.png\",\"icon\":\"l.png\"}]}],"
                + "\"card_details\":[" + card + "\"name\":\"Starter Pack\",\"card_order\":\"1\",\"card_position\":\"1\"}," + card + "\"name\":\"Plus Pack\",\"card_order\":\"3\",\"card_position\":\"1\"},"
                + card + "\"name\":\"Abroad Pack\",\"card_order\":\"2\",\"card_position\":\"2\"}," + card + "\"name\":\"Max Pack\",\"card_order\":\"10\",\"card_position\":\"2\"}]}");
        DashboardActivity activity = open();
        activity.tabs.getTabAt(2).select();
        RecyclerView[] rows = new RecyclerView[1];
        // Six rows are expected: two phase headers plus the four cards.
        await(() -> (rows[0] = activity.findViewById(R.id.rv_premium)) != null && rows[0].getAdapter() != null
                && rows[0].getAdapter().getItemCount() == 6);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Each row's txt_free text holds either a phase name or a card name; the list is laid
            // out before its rows are read.
            names.append(((TextView) EssaysVisaTest.row(rows[0], i).findViewById(R.id.txt_free)).getText()).append(i < 5 ? ", " : "");
        }
        assertEquals("Explore, Starter Pack, Plus Pack, Apply, Abroad Pack, Max Pack", names.toString());
    }

    /** Dashboard tab, tracker page: an enabled module opens its screen, a locked one the packages. */
    @Test
    public void trackerOpensEnabledModuleAndOffersPackagesForLockedOne() throws Exception {
        DashboardActivity activity = open();
        RecyclerView tiles = trackerTiles(activity);
        // The first tile is an enabled module and starts its module screen. The second is locked
        // and starts the package list, passing on its module id.
        tiles.getChildAt(0).findViewById(R.id.rl_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("moduleid"));
        tiles.getChildAt(1).findViewById(R.id.rl_layout).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("moduleid"));
    }

    /** Dashboard tab, tracker page: the SOP check answered after the tab was left keeps the app running. */
    @Test
    public void sopCheckAnsweredAfterTheTabIsLeft() throws Exception {
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        // The tracker is served a single enabled tile, and its questionnaire check is answered.
        serve("mobapi/Frontend/loadApplicationTracker.json", "{\"status\":true,\"data\":[{\"name\":\"Essays\",\"value\":[{\"name\":\"SOP\","
                + "\"description\":\"Draft\",\"image\":\"s.png\",\"enabled\":\"1\",\"machine_name\":\"sopd\",\"moduleid\":\"16\",\"subscription_id\":\"1\",\"tab_sections\":\"[]\"}]}]}");
        serve("mobapi/Sop/checkSOPQuestionnaireFinalised.json", "{\"status\":\"1\",\"message\":\"\"}");
        DashboardActivity activity = open();
        trackerTiles(activity).getChildAt(0).findViewById(R.id.rl_layout).performClick();
        // The dialog shown after the tile is tapped is kept so that its closing can be awaited.
        Dialog wait = ShadowDialog.getLatestDialog();
        // Switching to the first tab and running the pending fragment transactions leaves the
        // tracker page before the check's answer is handled.
        activity.tabs.getTabAt(0).select();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The dialog closing means the answer was handled; the test passes when this happens
        // without the app throwing and with exactly one check request sent.
        await(() -> !wait.isShowing());
        assertEquals(1, server.requests("mobapi/Sop/checkSOPQuestionnaireFinalised").size());
    }

    /** Notifications tab: a counselling notification opens its module and is marked read. */
    @Test
    public void notificationOpensItsModuleAndIsMarkedRead() throws Exception {
        DashboardActivity activity = open();
        // The tab at index six holds the notifications; its single row is awaited.
        activity.tabs.getTabAt(6).select();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = notifications(activity)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() == 1);
        // The counsellor-detail area of the only row is tapped, which routes according to the
        // notification's data.
        laidOut(list[0]).getChildAt(0).findViewById(R.id.ll_counsellordetail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("moduleid"));
        // anyMatch allows other update requests, as long as one of them names this notification.
        await(() -> server.requests("mobapi/Notifications/updateIsUnread").stream().anyMatch(r -> "81".equals(r.field("notification_id"))));
    }

    /** Notifications page: when its view is made anew (paged away and back), the list shows its notifications again. */
    @Test
    public void notificationsShowAgainWhenThePageViewIsMadeAnew() throws Exception {
        // A tab is built by hand and the page is hosted on its own, outside the dashboard. The
        // session is taken from a static field of the dashboard class.
        NotificationTab tab = new NotificationTab();
        tab.setId("All");
        tab.setName("All");
        NotificationListFragment page = NotificationListFragment.newInstance(0, tab, DashboardActivity.session, null);
        AppCompatActivity activity = host(page);
        awaitCall("mobapi/Notifications/loadNotifications");
        // Detaching and then attaching with commitNow destroys and remakes the page's view at
        // once, as paging away and back does; a second load request must follow.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        awaitCall("mobapi/Notifications/loadNotifications");
        // getView() now returns the remade view, so the list checked is the one made on reattach.
        RecyclerView list = page.getView().findViewById(R.id.careerContainer2);
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** Notifications page: scrolled to the end of a first page of ten, it asks for the second page and shows its notification below them. */
    @Test
    public void notificationsScrolledToTheEndShowTheNextPage() throws Exception {
        startPortalOnCopy("src/test/resources/portal/dashboardchat");
        // %d fills both the id and the description number, so note formatted with 1 gives id "1"
        // and the description "Notice 1".
        String note = "{\"id\":\"%d\",\"user_id\":\"501\",\"title\":\"Career Counselling\",\"description\":\"Notice %d\",\"tab_category\":\"counselling\",\"noti_data\":\"{}\",\"user_group\":\"6\",\"is_unread\":\"0\",\"created_date_formatted\":\"05 Mar 2024\"}";
        StringBuilder first = new StringBuilder();
        // Ten notes joined by commas make a full first page.
        for (int i = 1; i <= 10; i++) first.append(i > 1 ? "," : "").append(String.format(note, i, i));
        serve("mobapi/Notifications/loadNotifications.json", "{\"status\":\"true\",\"data\":[" + first + "]}");
        NotificationTab tab = new NotificationTab();
        tab.setId("All");
        tab.setName("All");
        NotificationListFragment page = NotificationListFragment.newInstance(0, tab, DashboardActivity.session, null);
        host(page);
        // Two load requests are expected, one from making the view and one from resuming, and both
        // are answered with the first page.
        await(() -> requests("mobapi/Notifications/loadNotifications").size() == 2); // on view and on resume
        awaitCall("mobapi/Notifications/loadNotifications");
        // The response is swapped only after the first page is in, so the next request, for the
        // second page, gets a single note.
        serve("mobapi/Notifications/loadNotifications.json", "{\"status\":\"true\",\"data\":[" + String.format(note, 11, 11) + "]}");
        RecyclerView list = laidOut(page.getView().findViewById(R.id.careerContainer2));
        // Scrolling far past the end reaches the last row and should ask for page two, whose note
        // makes eleven rows.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("2", last("mobapi/Notifications/loadNotifications").field("page_no"));
    }

    /** Application process page opened from a notification: its module's screen opens once, not again when the page's view is made anew. */
    @Test
    public void notificationModuleOpensOnceOnly() throws Exception {
        // The page is built from a fresh login with "19" among its arguments, and hosting it
        // starts the visa screen straight away.
        ApplicationProcessFragment page = ApplicationProcessFragment.newInstance(1, login("6", "501"), "19", "", "", "", "", "");
        AppCompatActivity activity = host(page);
        assertEquals(VisaApplication.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Detaching and attaching remakes the page's view; the null that follows shows the module
        // screen is not started a second time.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Dashboard tab, tracker page: the tiles of its one phase, laid out. */
    private static RecyclerView trackerTiles(DashboardActivity activity) throws Exception {
        // The tab at index two holds the pager whose second page is the tracker.
        activity.tabs.getTabAt(2).select();
        CustomViewPager[] pager = new CustomViewPager[1];
        await(() -> (pager[0] = activity.findViewById(R.id.viewpagerGPACategory)) != null);
        // setCurrentItem(1) moves the pager to its second page, where the tracker sits.
        pager[0].setCurrentItem(1);
        RecyclerView[] phases = new RecyclerView[1];
        // The tracker is expected to show exactly one phase.
        await(() -> (phases[0] = tracker(activity)) != null && phases[0].getAdapter() != null
                && phases[0].getAdapter().getItemCount() == 1);
        // Both lists are laid out: the outer one so its first row exists, and the inner one so its
        // tiles do.
        return laidOut(laidOut(phases[0]).getChildAt(0).findViewById(R.id.rv_phase));
    }

    /**
     * Looks only one level into child fragments, where the notification pages sit. It returns null
     * until a page's view exists, so callers keep polling.
     */
    private static RecyclerView notifications(DashboardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof NotificationListFragment && child.getView() != null) {
                    return child.getView().findViewById(R.id.careerContainer2);
                }
            }
        }
        return null;
    }

    /**
     * For each fragment, a child of that fragment is checked first and then the fragment itself,
     * since the tracker fragment may sit at either level. It returns null until that fragment's
     * view exists.
     */
    private static RecyclerView tracker(DashboardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof DashboardHomeFragment && child.getView() != null) {
                    return child.getView().findViewById(R.id.rv_instruction);
                }
            }
            if (f instanceof DashboardHomeFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_instruction);
            }
        }
        return null;
    }
}
