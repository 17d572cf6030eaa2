package com.galnevo.converge;

import com.galnevo.converge.stubs.PortalServer;

import java.io.File;
import java.io.IOException;

/**
 * One portal stand-in per test sandbox: rest/ApiClient reads its base URLs once and keeps its Retrofit
 * in a static, so every test class of a sandbox talks to the same server; each class points it at
 * its own data folder.
 */
public final class TestPortal {

    private static PortalServer server;

    private TestPortal() {
    }

    public static synchronized PortalServer start(File dataDir) throws IOException, ClassNotFoundException {
        if (server == null) {
            server = PortalServer.start(dataDir);
            server.setSystemProperties();
            // Retrofit posts its callbacks on the main looper when it believes it runs on Android.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, TestPortal.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
        } else {
            server.setDataDir(dataDir);
        }
        return server;
    }
}
