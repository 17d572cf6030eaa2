package com.galnevo.converge.career;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.galnevo.converge.AppTestBase;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Base of the P09/P12 tests: the portal stand-in on a copy of src/test/resources/portal/p09p12 (a
 * test may add files there, e.g. the module's tabs), a signed-in user, and the module screen
 * (CustomActivity) opened as a dashboard tile opens it.
 */
public abstract class ModuleTestBase extends AppTestBase {
    protected static File data;
    private int firstRequest;

    protected SessionManagement start(String userGroup, String id) throws Exception {
        if (data == null) {
            File copy = Files.createTempDirectory("p09p12-portal").toFile();
            Path src = new File("src/test/resources/portal/p09p12").toPath();
            try (Stream<Path> files = Files.walk(src)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path to = copy.toPath().resolve(src.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(to);
                    else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            data = copy;
        }
        startPortal(data.getPath());
        firstRequest = server.requests().size();
        return login(userGroup, id);
    }

    /** Writes a data file of the stand-in (path under the data folder, e.g. "mobapi/Visa/x.json"). */
    protected static void serve(String path, String json) throws IOException {
        File f = new File(data, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens a module screen whose only tab is the given tab value, as a dashboard tile does. */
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
    protected static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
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
}
