package com.galnevo.converge;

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
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the portal stand-in on a test class's data folder, a signed-in user, the texts a
 * screen shows, a host for a fragment, and waiting for the app's answers on the main looper.
 */
public abstract class AppTestBase {
    protected static PortalServer server;

    protected static void startPortal(String dataDir) throws Exception {
        server = TestPortal.start(new File(dataDir));
    }

    /** Signs in a user of the given group ("6" student, else counsellor) with a token the stand-in issued. */
    protected static SessionManagement login(String userGroup, String id) throws Exception {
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
        session.setUserGroup(userGroup);
        session.setStudentId(id);
        session.setCounsellorId(id);
        session.createLoginSession();
        DashboardActivity.session = session;
        return session;
    }

    /** The texts of the visible views of a window, after laying it out as a phone screen would. */
    protected static String screen(android.view.View root) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(android.view.View v, StringBuilder out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Shows a fragment the way its host screen does, in an activity of the app's theme. */
    protected static androidx.appcompat.app.AppCompatActivity host(androidx.fragment.app.Fragment f) {
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c =
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        c.get().setTheme(com.galnevo.converge.R.style.AppTheme);
        c.setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return c.get();
    }

    /** Runs the main looper until the condition holds (the app's calls go over loopback). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        Assert.fail("timed out");
    }
}
