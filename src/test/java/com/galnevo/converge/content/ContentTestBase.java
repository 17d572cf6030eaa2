package com.galnevo.converge.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.AppTestBase;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The shared test base of the content and events tests: the portal stand-in on src/test/resources/portal/contentevents
 * and a signed-in student (id 1001). The stand-in is shared by all test classes, so a test counts
 * the requests it makes from the number there were before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class ContentTestBase extends AppTestBase {

    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/contentevents");
        // The Branch SDK would start a session on the first activity resume and look for install
        // referrer services that are not on the class path; the app starts no session itself.
        io.branch.referral.Branch.expectDelayedSessionInitialization(true);
        login("6", "1001");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position of a list, once the list is laid out. */
    protected static View row(RecyclerView list, int position) {
        return laidOut(list).getChildAt(position);
    }

    /** Pulls the list with the given swipe layout from the bottom, as a user does, and hands back the layout. */
    protected static SwipyRefreshLayout pullFromTheBottom(Activity host, int swipeId) throws Exception {
        SwipyRefreshLayout swipe = host.findViewById(swipeId);
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        return swipe;
    }
}
