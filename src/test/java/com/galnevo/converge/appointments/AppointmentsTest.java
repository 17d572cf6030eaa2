package com.galnevo.converge.appointments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.WebinarjamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentsTest extends PartTest {

    @Before
    public void setUp() throws Exception {
        startPortal("src/test/resources/portal/appointments");
        login("6", "501");
    }

    /** Calendar > a webinar: the student sees it and, having booked it, opens its link. */
    @Test
    public void seminarFromCalendarOpensBookedWebinar() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("seminar", true).putExtra("event_id", "77").putExtra("event_type", "seminar");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        TextView name = activity.findViewById(R.id.txt_name);
        await(() -> "Scholarships webinar".contentEquals(name.getText()));
        View link = activity.findViewById(R.id.ll_meeting_link);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebinarjamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://webinar.example/live/77", next.getStringExtra("url"));
    }
}
