package com.galnevo.converge.p05;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galnevo.converge.AppTestBase;
import com.galnevo.converge.stubs.PortalServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The shared test base for parts P05 and P06: the portal stand-in on src/test/resources/portal/p05p06
 * and a signed-in student (id 1001). The stand-in is shared by all test classes, so a test counts
 * the requests it makes from the number there were before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class PartTestBase extends AppTestBase {

    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/p05p06");
        // The Branch SDK would start a session on the first activity resume and look for install
        // referrer services that are not on the class path; the app starts no session itself.
        io.branch.referral.Branch.expectDelayedSessionInitialization(true);
        login("6", "1001");
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** How many requests the stand-in has had for this path so far. */
    protected static int count(String path) {
        return server.requests(path).size();
    }

    /** The last request the stand-in had for this path. */
    protected static PortalServer.Request last(String path) {
        List<PortalServer.Request> all = server.requests(path);
        return all.get(all.size() - 1);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(BooleanSupplier condition) {
        try {
            await(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
