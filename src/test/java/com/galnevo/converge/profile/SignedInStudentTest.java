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
public abstract class SignedInStudentTest extends AppTestBase {

    /** Points the portal stand-in at src/test/resources/portal/NAME and signs student 801 in. */
    protected static SessionManagement start(String name) throws Exception {
        startPortal("src/test/resources/portal/" + name);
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
            List<PortalServer.Request> mine = requests(path);
            if (!mine.isEmpty()) last[0] = mine.get(mine.size() - 1);
            return last[0] != null;
        });
        return last[0];
    }
}
