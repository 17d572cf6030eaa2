package com.galnevo.converge.p05;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * For the tests of parts P05 and P06: the portal stand-in on src/test/resources/portal/p05p06,
 * Retrofit answering on the main looper as on a device, and a signed-in student (id 1001).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class PartTestBase {
    private static PortalServer portal;

    @Before
    public void signIn() throws Exception {
        if (portal == null) {
            portal = PortalServer.start(new File("src/test/resources/portal/p05p06"));
            portal.setSystemProperties();
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, PartTestBase.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(portal.getPortalUrl() + "Oauth2/ClientCredentials/getAccesstoken").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("client_id=" + PortalServer.CLIENT_ID + "&client_secret=" + PortalServer.CLIENT_SECRET
                    + "&grant_type=client_credentials").getBytes(StandardCharsets.UTF_8));
        }
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String token = body.replaceAll("(?s).*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        // The Branch SDK would start a session on the first activity resume and look for install
        // referrer services that are not on the class path; the app starts no session itself.
        io.branch.referral.Branch.expectDelayedSessionInitialization(true);
        io.realm.Realm.init(app());
        SessionManagement session = new SessionManagement(app());
        session.setToken("Bearer " + token);
        session.setUserGroup("6");
        session.setStudentId("1001");
        session.createLoginSession();
        DashboardActivity.session = session;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** How many requests the stand-in has had for this path so far. */
    protected static int count(String path) {
        return portal.requests(path).size();
    }

    /** The last request the stand-in had for this path. */
    protected static PortalServer.Request last(String path) {
        java.util.List<PortalServer.Request> all = portal.requests(path);
        return all.get(all.size() - 1);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's calls go over loopback). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Assert.fail("timed out");
    }
}
