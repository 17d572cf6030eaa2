package com.galnevo.converge.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.WebinarjamActivity;
import com.galnevo.converge.fragment.AppointmentActivityFragment;
import com.galnevo.converge.stubs.PortalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentsTest extends PartTest {

    @Before
    public void setUp() throws Exception {
        startPortal("src/test/resources/portal/p04p07");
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

    /** Calendar > an appointment: its counsellor and purpose show, and the student cancels it. */
    @Test
    public void appointmentDetailCancels() throws Exception {
        login("6", "502");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("eventdetail", true).putExtra("event_id", "9001").putExtra("event_type", "appointment");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        TextView counsellor = activity.findViewById(R.id.txt_cname);
        await(() -> "Priya Nair".contentEquals(counsellor.getText()));
        assertTrue(screen(activity.getWindow().getDecorView()).contains("University shortlist"));
        activity.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/Appointment/cancelAppointment").isEmpty());
        PortalServer.Request r = server.requests("mobapi/Appointment/cancelAppointment").get(0);
        assertEquals("9001", r.field("id"));
        assertEquals("12", r.field("slot_id"));
    }

    /** My appointments: upcoming ones (that can still be cancelled) and the history. */
    @Test
    public void myAppointmentsListsUpcomingAndHistory() throws Exception {
        AppCompatActivity activity = host(AppointmentActivityFragment.newInstance(1, login("6", "501")));
        await(() -> screen(activity.getWindow().getDecorView()).contains("Priya Nair"));
        RecyclerView history = activity.findViewById(R.id.rv_history);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    /** Calendar > add a reminder: the note is created with its title and the screen closes. */
    @Test
    public void addNoteCreatesReminder() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("addNotes", true).putExtra("start", "07/01/2030");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        ((EditText) activity.findViewById(R.id.event_title)).setText("Send transcripts");
        activity.findViewById(R.id.iv_tick).performClick();
        await(() -> !server.requests("mobapi/Schedule/createStudentEvent").isEmpty());
        PortalServer.Request r = server.requests("mobapi/Schedule/createStudentEvent").get(0);
        assertEquals("Send transcripts", r.field("title"));
        assertTrue(r.field("start"), r.field("start").startsWith("2030-01-07"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Calendar > a deadline: university, course and date as the calendar passed them. */
    @Test
    public void deadlineShowsUniversityCourseAndDate() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("deadline", true).putExtra("event_id", "5").putExtra("univ_name", "TU Delft")
                .putExtra("course", "MSc Robotics").putExtra("title", "Application deadline").putExtra("time", "15 Jan 2030~23:59");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        String text = screen(activity.getWindow().getDecorView());
        assertTrue(text, text.contains("TU Delft") && text.contains("MSc Robotics") && text.contains("15 Jan 2030 23:59"));
    }
}
