/*
 * Checks the dashboard shell's routing under Robolectric, after each test has started the shell
 * portal data and logged in. It covers three paths: selecting tabs, firing drawer menu items, and
 * opening the dashboard with a notification extra. Robolectric does not launch the activities the
 * dashboard starts; getNextStartedActivity pops the next one it recorded, so each such assertion
 * reads and consumes one started intent. The tabs are read through a static field on the dashboard
 * class, not from the instance.
 */
package com.galnevo.converge.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galnevo.converge.AppTestBase;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.ArticleActivity;
import com.galnevo.converge.activity.CalendarActivity;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.DashboardSearchActivity;
import com.galnevo.converge.activity.EventActivity;
import com.galnevo.converge.activity.GroupChannelActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.activity.VideoActivity;
import com.galnevo.converge.activity.Fourm.FourmActivity;
import com.galnevo.converge.activity.Premium.MyPurchasesActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard shell: a student's tabs, the drawer and the routing of notification extras. */
@RunWith(RobolectricTestRunner.class)
public class DashboardShellTest extends AppTestBase {

    /**
     * Runs before each test, so every test starts from the same portal data and a logged-in
     * session.
     */
    @Before
    public void portal() throws Exception {
        startPortal("src/test/resources/portal/shell");
        login("6", "101");
    }

    /**
     * setup() drives the activity through create, start and resume, so anything the dashboard
     * starts while opening is already recorded when this returns.
     */
    static DashboardActivity open(Intent intent) {
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    /**
     * Builds a dashboard intent whose only extra is the notification value that the dashboard
     * routes on.
     */
    static Intent notification(String value) {
        return new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("notification", value);
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        DashboardActivity d = open(new Intent());
        // Each text is expected somewhere on the screen of the tab with the same index, so the
        // array order must follow the tab order. Awaiting the text gives each tab time to load its
        // data.
        String[] shows = {"Writing a strong SOP", "About UniDirect", "Education Loan", "Loan Basics", "Study in Canada", "IELTS prep",
                "Meera replied to your question", "University shortlist"};
        for (int i = 0; i < shows.length; i++) {
            DashboardActivity.tabs.getTabAt(i).select();
            String text = shows[i];
            await(() -> screen(d.getWindow().getDecorView()).contains(text));
        }
        // Starting from the first tab, geTabtSeminar is expected to switch to index four, which is
        // the fifth tab checked in the loop above.
        DashboardActivity.tabs.getTabAt(0).select();
        d.geTabtSeminar();
        assertEquals(4, DashboardActivity.tabs.getSelectedTabPosition());
    }

    @Test
    public void theDashboardSendsTheAppsVersion() throws Exception {
        open(new Intent());
        await(() -> !requests("mobapi/Frontend/getDashboardListings").isEmpty());
        // Only the first listings request is checked for the version name and version code.
        assertEquals("2.17", requests("mobapi/Frontend/getDashboardListings").get(0).field("version_no"));
        assertEquals("31", requests("mobapi/Frontend/getDashboardListings").get(0).field("version_code"));
    }

    @Test
    public void theDrawerOpensItsScreens() {
        DashboardActivity d = open(new Intent());
        NavigationView nav = d.findViewById(R.id.nav_view);
        // items and targets are parallel arrays: each menu id must start the activity at the same
        // index.
        int[] items = {R.id.nav_profile, R.id.nav_articles, R.id.nav_videos, R.id.nav_events, R.id.nav_forum, R.id.nav_calendar,
                R.id.nav_purchases, R.id.nav_search, R.id.nav_group_channels};
        Class<?>[] targets = {ProfileActivity.class, ArticleActivity.class, VideoActivity.class, EventActivity.class, FourmActivity.class,
                CalendarActivity.class, MyPurchasesActivity.class, DashboardSearchActivity.class, GroupChannelActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the menu's selection handling directly, without opening
            // the drawer.
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(targets[i].getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void notificationsOpenWhatTheyPointAt() throws Exception {
        // The extra's value picks the route. This value starts the calendar; "7" starts the module
        // screen with that id passed on as moduleid; "loan" starts nothing and instead selects the
        // tab at index three.
        Intent calendar = shadowOf(open(notification("60"))).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        // The calendar is also built from the intent the dashboard sent, so it must be able to
        // open with exactly those extras.
        Robolectric.buildActivity(CalendarActivity.class, calendar).setup();

        Intent module = shadowOf(open(notification("7"))).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("7", module.getStringExtra("moduleid"));

        DashboardActivity loan = open(notification("loan"));
        // A null here means the dashboard started no activity for this value.
        assertNull(shadowOf(loan).getNextStartedActivity());
        assertEquals(3, DashboardActivity.tabs.getSelectedTabPosition());
    }

    /** A recreated dashboard (turned, say) does not open the notification's screen a second time. */
    @Test
    public void aRecreatedDashboardOpensTheNotificationsScreenOnce() {
        org.robolectric.android.controller.ActivityController<DashboardActivity> c =
                Robolectric.buildActivity(DashboardActivity.class, notification("60")).setup();
        assertEquals(CalendarActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // recreate() builds a new activity with the same intent. The null that follows shows the
        // notification's screen is started only on the first creation.
        c.recreate();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
