package com.galnevo.converge.appointments;

import com.galnevo.converge.AppTestBase;

/**
 * The shared test base, answering from a copy of the data folder
 * (so a test can add files for today's dates).
 */
public abstract class PortalCopyTest extends AppTestBase {

    /** Points the shared stand-in at a copy of the given data folder (one copy per folder and sandbox). */
    protected static void startPortal(String dataDir) throws Exception {
        startPortalOnCopy(dataDir);
    }
}
