package com.galnevo.converge;

import com.galnevo.converge.stubs.PortalServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * One portal stand-in per test sandbox: rest/ApiClient keeps its Retrofit in a static, so every test
 * class of a sandbox must talk to the same server. Its data folder is a copy of
 * src/test/resources/portal that a test may add files to.
 */
public final class TestPortal {

    private static PortalServer server;
    private static File dataDir;

    public static synchronized PortalServer get() {
        if (server == null) {
            try {
                dataDir = Files.createTempDirectory("portal-data").toFile();
                Path from = Paths.get("src/test/resources/portal");
                if (Files.isDirectory(from)) {
                    try (Stream<Path> files = Files.walk(from)) {
                        for (Path p : (Iterable<Path>) files::iterator) {
                            Path to = dataDir.toPath().resolve(from.relativize(p).toString());
                            if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
                        }
                    }
                }
                server = PortalServer.start(dataDir);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        server.setSystemProperties();
        return server;
    }

    /** Writes a data file, e.g. put("mobapi/Profile/loadApplicationSlider/1001.json", json). */
    public static void put(String path, String json) {
        get();
        try {
            Path p = dataDir.toPath().resolve(path);
            Files.createDirectories(p.getParent());
            Files.write(p, json.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
