package com.galnevo.converge.p06;

import static org.junit.Assert.assertTrue;

import com.galnevo.converge.activity.EventActivity;
import com.galnevo.converge.p05.PartTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Browsing upcoming events by module. */
public class EventBrowseTest extends PartTestBase {

    @Test
    public void upcomingEventsShowUnderTheirModuleTabs() {
        EventActivity screen = Robolectric.buildActivity(EventActivity.class).setup().get();
        waitFor(() -> screen(screen.getWindow().getDecorView()).contains("Study in Canada"));
        String shown = screen(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Visa"));
    }
}
