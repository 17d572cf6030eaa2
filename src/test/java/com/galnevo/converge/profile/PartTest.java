package com.galnevo.converge.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Profile, UniDirect and loan tests: the portal stand-in on a data folder, a signed-in student. */
public abstract class PartTest {
    private static final Map<String, PortalServer> servers = new HashMap<>();
    protected static PortalServer server;
    /** Requests received before the running test began. */
    private static int seen;

    /** Starts (once per folder) the portal stand-in on src/test/resources/portal/NAME and signs student 801 in. The app reads the portal address once, so all these tests share one folder. */
    protected static SessionManagement start(String name) throws Exception {
        server = servers.get(name);
        if (server == null) {
            server = PortalServer.start(new File("src/test/resources/portal/" + name));
            servers.put(name, server);
            // Retrofit posts its callbacks on the main looper when it believes it runs on Android.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, PartTest.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
        }
        server.setSystemProperties();
        seen = server.requests().size();
        HttpURLConnection c = (HttpURLConnection) new URL(server.getPortalUrl() + "Oauth2/ClientCredentials/getAccesstoken").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("client_id=" + PortalServer.CLIENT_ID + "&client_secret=" + PortalServer.CLIENT_SECRET
                    + "&grant_type=client_credentials").getBytes(StandardCharsets.UTF_8));
        }
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String token = body.replaceAll("(?s).*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        Application app = RuntimeEnvironment.getApplication();
        io.realm.Realm.init(app);
        SessionManagement session = new SessionManagement(app);
        session.setToken("Bearer " + token);
        session.setUserGroup("6");
        session.setStudentId("801");
        session.createLoginSession();
        DashboardActivity.session = session;
        return session;
    }

    /** Runs the main looper until the condition holds (the app's calls go over loopback). */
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
