package com.galnevo.converge.career;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.After;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import retrofit2.Retrofit;

/**
 * Base of the P09/P12 tests: one portal stand-in over a copy of src/test/resources/portal/p09p12
 * (a test may add or replace files there, e.g. the module's tabs), the app's Retrofit pointed at it
 * and calling back on the main looper, and a signed-in user.
 */
public abstract class PortalTest {
    protected static PortalServer server;
    protected static File data;
    private Object previousRetrofit;
    private int firstRequest;

    protected SessionManagement start(String userGroup, String id) throws Exception {
        if (server == null) {
            data = Files.createTempDirectory("p09p12-portal").toFile();
            Path src = new File("src/test/resources/portal/p09p12").toPath();
            try (Stream<Path> files = Files.walk(src)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path to = data.toPath().resolve(src.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(to);
                    else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            server = PortalServer.start(data);
            if (System.getProperty("converge.portal.url") == null) server.setSystemProperties();
            // Retrofit posts its callbacks on the main looper when it believes it runs on Android.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, PortalTest.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
        }
        // ApiClient keeps one Retrofit for the JVM; point it at this stand-in for this test only.
        Field f = ApiClient.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        previousRetrofit = f.get(null);
        f.set(null, ApiClient.getClient().newBuilder().baseUrl(server.getPortalUrl()).build());
        firstRequest = server.requests().size();
        return login(userGroup, id);
    }

    @After
    public void restoreClient() throws Exception {
        Field f = ApiClient.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        f.set(null, previousRetrofit);
    }

    private static SessionManagement login(String userGroup, String id) throws Exception {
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

    /** Writes a data file of the stand-in (path under the data folder, e.g. "mobapi/Visa/x.json"). */
    protected static void serve(String path, String json) throws IOException {
        File f = new File(data, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens a module screen whose tabs are the given tab values, as a dashboard tile does. */
    protected CustomActivity openModule(String moduleId, String tabValue, String title) throws Exception {
        return openModule(moduleId, new String[]{tabValue}, title);
    }

    /** Opens a module screen with these tabs and, when there are two or more, moves to the last. */
    protected CustomActivity openModule(String moduleId, String[] tabValues, String title) throws Exception {
        StringBuilder tabs = new StringBuilder();
        for (String v : tabValues) {
            tabs.append(tabs.length() == 0 ? "" : ",").append("{\\\"value\\\":\\\"").append(v)
                    .append("\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"").append(v).append("\\\"}");
        }
        serve("mobapi/Taskgrid/getModuleTabsApp.json", "{\"status\":\"true\",\"data\":{\"id\":\"" + moduleId
                + "\",\"name\":\"" + title + "\",\"tab_sections\":\"[" + tabs + "]\"}}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("moduleid", moduleId).putExtra("modulename", title);
        CustomActivity a = Robolectric.buildActivity(CustomActivity.class, in).setup().get();
        idle();
        if (tabValues.length > 1) {
            // a page's loads start when the user moves to it
            CustomActivity.mViewPager.setCurrentItem(tabValues.length - 1);
            idle();
        }
        return a;
    }

    /** The most recent shown dialog that holds the given view (progress dialogs come and go). */
    protected static android.app.Dialog dialogWith(int viewId) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }

    /** The requests the stand-in received for a path since the test began. */
    protected List<PortalServer.Request> requests(String path) {
        List<PortalServer.Request> all = server.requests();
        List<PortalServer.Request> out = new ArrayList<>();
        for (PortalServer.Request r : all.subList(firstRequest, all.size())) {
            if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    protected static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
