package com.galnevo.converge.dashboard;

import com.galnevo.converge.AppTestBase;

/** The shared test base on the dashboard and chat data folder (src/test/resources/portal/dashboardchat). */
public abstract class PortalTest extends AppTestBase {

    protected static void startPortal() throws Exception {
        startPortal("src/test/resources/portal/dashboardchat");
    }
}
