package com.galnevo.converge.profile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnevo.converge.AppTestBase;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Assert;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Profile, UniDirect and loan tests: the portal stand-in on their data folder, student 801 signed in. */
public abstract class PartTest extends AppTestBase {
    /** Requests received before the running test began. */
    private static int seen;

    /** Points the portal stand-in at src/test/resources/portal/NAME and signs student 801 in. */
    protected static SessionManagement start(String name) throws Exception {
        startPortal("src/test/resources/portal/" + name);
        seen = server.requests().size();
        return login("6", "801");
    }

    /** Runs the main looper, its clock moving so that views get laid out, until the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        Assert.fail("timed out");
    }

    /** The last request the running test's app sent to PATH, once it has arrived. */
    protected static PortalServer.Request sent(String path) throws InterruptedException {
        PortalServer.Request[] last = new PortalServer.Request[1];
        await(() -> {
            List<PortalServer.Request> all = server.requests();
            for (PortalServer.Request r : all.subList(seen, all.size())) if (r.path.equals(path)) last[0] = r;
            return last[0] != null;
        });
        return last[0];
    }
}
