package com.galnevo.converge.appointments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnevo.converge.AppTestBase;
import com.galnevo.converge.TestPortal;
import com.galnevo.converge.stubs.PortalServer;

import org.junit.Assert;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The shared test base, under the name this part's tests use, answering from a copy of the data folder
 * (so a test can add files for today's dates), with the last request of a path and a wait for an answer.
 */
public abstract class PartTest extends AppTestBase {
    /** The copy of the data folder the stand-in answers from now. */
    protected static File data;

    private static final Map<String, File> copies = new HashMap<>();

    /** Points the shared stand-in at a copy of the given data folder (one copy per folder and sandbox). */
    protected static void startPortal(String dataDir) throws Exception {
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
        server = TestPortal.start(data);
    }

    /** The last request the stand-in received for a path. */
    protected static PortalServer.Request last(String path) {
        List<PortalServer.Request> all = server.requests(path);
        Assert.assertFalse("no request for " + path, all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** Waits until the app has called the path and had the answer delivered on the main looper. */
    protected static void awaitCall(String path) throws InterruptedException {
        await(() -> !server.requests(path).isEmpty());
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
