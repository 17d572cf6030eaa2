package com.galnevo.converge.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** The portal stand-in on src/test/resources/portal/p02p03, a signed-in user, and waiting for the app's calls. */
public abstract class PortalTest {
    protected static PortalServer server;

    protected static void startPortal() throws Exception {
        if (server == null) {
            server = PortalServer.start(new File("src/test/resources/portal/p02p03"));
            server.setSystemProperties();
            // Retrofit posts its callbacks on the main looper when it believes it runs on Android.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, PortalTest.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Signs in a user of the group ("6" student, else counsellor) with a token the stand-in issued. */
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

    /** Measures and lays out a list on a 1080-pixel-wide screen, so its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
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
