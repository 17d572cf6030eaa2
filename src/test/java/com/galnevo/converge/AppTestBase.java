package com.galnevo.converge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * What the tests share: the portal stand-in on a test class's data folder (or a copy of it), the requests
 * it received, a signed-in user, the texts a screen shows, a host for a fragment, and waiting for the
 * app's answers on the main looper.
 */
public abstract class AppTestBase {
    protected static PortalServer server;
    /** The copy of the data folder the stand-in answers from now (see startPortalOnCopy). */
    protected static File data;
    private static final Map<String, File> copies = new HashMap<>();
    /** How many requests the stand-in had received when it was last started for a test. */
    private static int firstRequest;

    protected static void startPortal(String dataDir) throws Exception {
        server = TestPortal.start(new File(dataDir));
        firstRequest = server.requests().size();
    }

    /** Points the stand-in at a copy of the data folder (one copy per folder and sandbox), so a test may add files. */
    protected static void startPortalOnCopy(String dataDir) throws Exception {
        data = copies.get(dataDir);
        if (data == null) {
            data = Files.createTempDirectory("portal-data").toFile();
            Path from = new File(dataDir).toPath();
            try (Stream<Path> files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    Path to = data.toPath().resolve(from.relativize(f).toString());
                    if (Files.isDirectory(f)) Files.createDirectories(to); else Files.copy(f, to);
                }
            }
            copies.put(dataDir, data);
        }
        startPortal(data.getPath());
    }

    /** Writes a data file of the stand-in (path under the copied data folder, e.g. "mobapi/Visa/x.json"). */
    protected static void serve(String path, String json) throws IOException {
        File f = new File(data, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** How many requests the stand-in has had for this path so far. */
    protected static int count(String path) {
        return server.requests(path).size();
    }

    /** The last request the stand-in received for a path. */
    protected static PortalServer.Request last(String path) {
        List<PortalServer.Request> all = server.requests(path);
        Assert.assertFalse("no request for " + path, all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** The requests the stand-in received for a path since it was started for the running test. */
    protected static List<PortalServer.Request> requests(String path) {
        List<PortalServer.Request> all = server.requests();
        List<PortalServer.Request> out = new ArrayList<>();
        for (PortalServer.Request r : all.subList(firstRequest, all.size())) {
            if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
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

    /** Measures and lays out a list on a 1080x1920 screen, so its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** In a window laid out by screen(), scrolls the view's scrolling parents to show it: true when it then lies whole in the 1080x1920 window at its full height. */
    protected static boolean scrollsWholeOnScreen(android.view.View v) {
        int h = v.getHeight(), y = 0;
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), h), true);
        for (android.view.View c = v; c.getParent() instanceof android.view.View; c = (android.view.View) c.getParent())
            y += c.getTop() - ((android.view.View) c.getParent()).getScrollY(); // the parents' scrolling only, not the window's panning
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(v.getWidth(), android.view.View.MeasureSpec.EXACTLY), 0);
        return y >= 0 && y + h <= 1920 && h == v.getMeasuredHeight();
    }

    /** The most recent shown dialog that holds the given view (progress dialogs come and go). */
    protected static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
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
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        Assert.fail("timed out");
    }

    /** await, for tests that declare no exceptions. */
    protected static void waitFor(BooleanSupplier condition) {
        try {
            await(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app has called the path and had the answer delivered on the main looper. */
    protected static void awaitCall(String path) throws InterruptedException {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        await(() -> !server.requests(path).isEmpty() && calls.runningCallsCount() == 0);
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
