/*
 * Walks the connect-with-students flow under Robolectric, with portal answers served from the
 * communityappointments data directory. The activity swaps fragments in dashboardmainframe: the
 * done button leads to the dashboard, a featured row leads to the Q&A page, and back returns to
 * the dashboard. The second test recreates the activity, as a rotation would, and checks that the
 * dashboard is restored and its featured list still opens the Q&A. Each step idles the main looper
 * so that queued fragment transactions commit before current() reads the frame.
 */
package com.galnevo.converge.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ConnectWithStudentActivity;
import com.galnevo.converge.appointments.PortalCopyTest;
import com.galnevo.converge.fragment.ConnectWithStudentDashboardFragment;
import com.galnevo.converge.fragment.ConnectWithStudentQAFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectWithStudentTest extends PortalCopyTest {

    /** Connect with students: done > dashboard, a featured student > Q&A, back > dashboard. */
    @Test
    public void pagesFollowEachOtherAndBackReturns() throws Exception {
        startPortal("src/test/resources/portal/communityappointments");
        login("6", "501");
        ConnectWithStudentActivity activity = Robolectric.buildActivity(ConnectWithStudentActivity.class).setup().get();
        activity.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof ConnectWithStudentDashboardFragment);
        // getChildAt sees only laid-out rows, so the screen is rendered before row 0 of
        // rv_featured is fetched.
        screen(activity.getWindow().getDecorView());
        RecyclerView featured = activity.findViewById(R.id.rv_featured);
        featured.getChildAt(0).findViewById(R.id.ll_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof ConnectWithStudentQAFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof ConnectWithStudentDashboardFragment);
    }

    /** Connect with students: turned while on the dashboard, it stays there and a featured student still opens the Q&A. */
    @Test
    public void turnedScreenKeepsItsPage() throws Exception {
        startPortal("src/test/resources/portal/communityappointments");
        login("6", "501");
        ActivityController<ConnectWithStudentActivity> c = Robolectric.buildActivity(ConnectWithStudentActivity.class).setup();
        c.get().findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity through a configuration change and returns
        // the new instance. Every later lookup must go through that new reference.
        ConnectWithStudentActivity activity = c.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof ConnectWithStudentDashboardFragment);
        screen(activity.getWindow().getDecorView());
        ((RecyclerView) activity.findViewById(R.id.rv_featured)).getChildAt(0).findViewById(R.id.ll_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof ConnectWithStudentQAFragment);
    }

    private static Fragment current(ConnectWithStudentActivity activity) {
        // Returns whichever fragment currently sits in dashboardmainframe, or null if none has
        // been committed.
        return activity.getSupportFragmentManager().findFragmentById(R.id.dashboardmainframe);
    }
}
