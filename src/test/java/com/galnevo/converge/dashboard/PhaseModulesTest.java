/*
 * Checks the screen that lists every module of one dashboard phase. After logging in, the test
 * stores a notification count for module 25. It then starts ApplicationProcessModulesActivity with
 * seven modules passed as a parcelable list and a title. Finally it asserts the tile order, the
 * heading, the badge on the notified tile and the intent a tile click starts.
 */
package com.galnevo.converge.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.Premium.ApplicationProcessModulesActivity;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhaseModulesTest extends PortalTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test. It starts the stub portal on the dashboard and chat data and logs
        // in. The second login value matches the user id stored on the notification below.
        startPortal();
        login("6", "501");
    }

    /** The "more" tile's screen: every module of the phase, those with notifications first with their badge. */
    @Test
    public void allModulesOfAPhaseWithNotificationsFirst() throws Exception {
        // Built and set up before the static notification store on BaseActivityNew is used below.
        // The dashboard itself is not checked.
        Robolectric.buildActivity(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)).setup().get();
        // Together with the nonzero count on the fifth DashboardData below, this marks module 25
        // as the one with notifications for user 501.
        NotificationModuleCount stored = new NotificationModuleCount();
        stored.setId("n1");
        stored.setUserId("501");
        stored.setModuleId("25");
        stored.setNotificationCount(2);
        stored.setRecentDatetime("2026-12-01 10:00:00");
        BaseActivityNew.realmOperationNotification.insertAllNotificationData(Collections.singletonList(stored));

        ArrayList<DashboardData> phase = new ArrayList<>();
        // Builds seven modules with ids 21 to 27: i runs 1 to 7 and each id is 20 + i. So i == 5
        // gives Module 25, the one module given count 2.
        for (int i = 1; i <= 7; i++) {
            DashboardData m = new DashboardData("Module " + (20 + i), 0);
            m.setId(String.valueOf(20 + i));
            m.setDisplay(1);
            m.setIs_enabled("1");
            m.setMachineName("module" + i);
            m.setIcon(server.getPortalUrl() + "icons/" + i + ".png");
            m.setTabSections("chatbox");
            m.setNotificationCount(i == 5 ? 2 : 0);
            phase.add(m);
        }
        // The title extra becomes the heading checked in txt_premium. The module list goes in
        // under the data key.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ApplicationProcessModulesActivity.class)
                .putExtra("title", "Applications").putParcelableArrayListExtra("data", phase);
        ApplicationProcessModulesActivity activity = Robolectric.buildActivity(ApplicationProcessModulesActivity.class, in)
                .setup().get();

        // Child indices below are positions among the bound tile views, so position 0 is the top
        // tile.
        RecyclerView tiles = laidOut(activity.findViewById(R.id.rv_modules));
        assertEquals(7, tiles.getAdapter().getItemCount());
        assertEquals("Applications", ((TextView) activity.findViewById(R.id.txt_premium)).getText().toString());
        // Module 25 was fifth in the list but sits at position 0 with badge 2. That shows tiles
        // with notifications move ahead. Position 1 is Module 21, the first of the rest, and its
        // badge is gone.
        View first = tiles.getChildAt(0);
        assertEquals("Module 25", ((TextView) first.findViewById(R.id.txt_modulename)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.txt_notificationcount)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.txt_notificationcount).getVisibility());
        View second = tiles.getChildAt(1);
        assertEquals("Module 21", ((TextView) second.findViewById(R.id.txt_modulename)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.txt_notificationcount).getVisibility());

        // Position 6 is Module 27: with 25 moved to the front, the rest keep the order 21, 22, 23,
        // 24, 26, 27. The click starts CustomActivity with that module's id and name.
        tiles.getChildAt(6).findViewById(R.id.rl_module).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("27", next.getStringExtra("moduleid"));
        assertEquals("Module 27", next.getStringExtra("modulename"));
    }
}
