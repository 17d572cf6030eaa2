package com.galnevo.converge.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.CalendarActivity;
import com.galnevo.converge.activity.WebinarjamActivity;
import com.galnevo.converge.adapter.AppointmentEventAdapter;
import com.galnevo.converge.fragment.AppointmentActivityFragment;
import com.galnevo.converge.fragment.AppointmentActivityModuleWiseFragment;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import com.alamkanak.weekview.WeekViewEvent;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The plain Application class is used in place of any application class the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentsTest extends PortalCopyTest {

    @Before
    public void setUp() throws Exception {
        startPortal("src/test/resources/portal/communityappointments");
        login("6", "501");
    }

    /** Calendar > a webinar: the student sees it and, having booked it, opens its link. */
    @Test
    public void seminarFromCalendarOpensBookedWebinar() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("seminar", true).putExtra("event_id", "77").putExtra("event_type", "seminar");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        TextView name = activity.findViewById(R.id.txt_name);
        // The details arrive asynchronously, so the test waits for the name before checking the
        // link row.
        await(() -> "Scholarships webinar".contentEquals(name.getText()));
        View link = activity.findViewById(R.id.ll_meeting_link);
        assertEquals(View.VISIBLE, link.getVisibility());
        // Clicking the link records an intent instead of starting a screen, and
        // getNextStartedActivity returns it.
        link.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebinarjamActivity.class.getName(), next.getComponent().getClassName());
        // The link is passed through the "url" extra of the webinar screen.
        assertEquals("https://webinar.example/live/77", next.getStringExtra("url"));
    }

    /** Calendar > an appointment: its counsellor and purpose show, and the student cancels it. */
    @Test
    public void appointmentDetailCancels() throws Exception {
        // The appointment detail is requested as student 502 rather than the student signed in by
        // setUp.
        login("6", "502");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("eventdetail", true).putExtra("event_id", "9001").putExtra("event_type", "appointment");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        TextView counsellor = activity.findViewById(R.id.txt_cname);
        await(() -> "Priya Nair".contentEquals(counsellor.getText()));
        assertTrue(screen(activity.getWindow().getDecorView()).contains("University shortlist"));
        activity.findViewById(R.id.btn_cancel).performClick();
        // Cancelling asks for confirmation first; the request is sent only after the dialog's
        // positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/Appointment/cancelAppointment").isEmpty());
        PortalServer.Request r = server.requests("mobapi/Appointment/cancelAppointment").get(0);
        // The request must name the appointment and its slot, both taken from the appointment's
        // data.
        assertEquals("9001", r.field("id"));
        assertEquals("12", r.field("slot_id"));
    }

    /** A feedback reminder opens the appointment with its feedback button in place of cancel. */
    @Test
    public void feedbackReminderOffersFeedback() throws Exception {
        login("6", "502");
        // The "button_action" extra is the only difference from the detail test above, and it
        // swaps which button is offered.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class).putExtra("eventdetail", true)
                .putExtra("event_id", "9001").putExtra("event_type", "appointment").putExtra("button_action", "appointment_feedback");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        TextView counsellor = activity.findViewById(R.id.txt_cname);
        await(() -> "Priya Nair".contentEquals(counsellor.getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_feedback).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cancel).getVisibility());
    }

    /** My appointments: upcoming ones (that can still be cancelled) and the history. */
    @Test
    public void myAppointmentsListsUpcomingAndHistory() throws Exception {
        // The fragment is hosted in a themed activity, as its own screen would host it, with the
        // first argument 1 and the session of student 501.
        AppCompatActivity activity = host(AppointmentActivityFragment.newInstance(1, login("6", "501")));
        await(() -> screen(activity.getWindow().getDecorView()).contains("Priya Nair"));
        RecyclerView history = activity.findViewById(R.id.rv_history);
        // The history adapter is filled while its list is still hidden, so the count can be
        // checked before switching tabs.
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(View.GONE, history.getVisibility()); // the Upcoming tab shows first
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select(); // History
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_upcoming).getVisibility());
    }

    /** My appointments: the only upcoming appointment, once cancelled, leaves the list. */
    @Test
    public void cancelledAppointmentLeavesTheList() throws Exception {
        // The fragment is kept so that cancelAppt can be called on it directly instead of through
        // its dialog.
        AppointmentActivityFragment list = AppointmentActivityFragment.newInstance(1, login("6", "505"));
        AppCompatActivity activity = host(list);
        await(() -> screen(activity.getWindow().getDecorView()).contains("Priya Nair"));
        // The booked list is emptied before the cancel, so the name can disappear only if the list
        // is fetched again after cancelling.
        serve("mobapi/Appointment/loadbookedAppointments/505.json", "{\"status\": \"1\", \"data\": {\"upcoming\": [], \"history\": []}}");
        list.cancelAppt("9001", "Mon 07 Jan 2030", "44", "12", "10:00 AM", "");
        await(() -> !screen(activity.getWindow().getDecorView()).contains("Priya Nair"));
    }

    /** A module's appointments tab: that module's upcoming appointments. */
    @Test
    public void moduleTabListsItsAppointments() throws Exception {
        // The request count before the tab is hosted, so get(before) is the first request this tab
        // makes.
        int before = server.requests("mobapi/Appointment/loadbookedAppointments").size();
        AppointmentActivityModuleWiseFragment tab = AppointmentActivityModuleWiseFragment.newInstance(1, login("6", "501"), "4");
        AppCompatActivity activity = host(tab);
        tab.setUserVisibleHint(true); // as the module screen's pager does when the tab is chosen
        await(() -> screen(activity.getWindow().getDecorView()).contains("University shortlist"));
        // The module id given to newInstance must reach the request as module_id.
        assertEquals("4", server.requests("mobapi/Appointment/loadbookedAppointments").get(before).field("module_id"));
    }

    /** Two modules' appointment tabs: the tab chosen loads its own module, not the one made last. */
    @Test
    public void moduleTabLoadsItsOwnModule() throws Exception {
        SessionManagement session = login("6", "501");
        // A second tab for module 19 is made after this one, so this tab still has to ask for
        // module 4.
        AppointmentActivityModuleWiseFragment tab = AppointmentActivityModuleWiseFragment.newInstance(1, session, "4");
        AppointmentActivityModuleWiseFragment.newInstance(1, session, "19");
        // Counted after both tabs exist, so only the request of the hosted tab is waited for.
        int before = count("mobapi/Appointment/loadbookedAppointments");
        host(tab);
        tab.setUserVisibleHint(true);
        await(() -> count("mobapi/Appointment/loadbookedAppointments") > before);
        assertEquals("4", last("mobapi/Appointment/loadbookedAppointments").field("module_id"));
    }

    /** Calendar > add a reminder: the note is created with its title and the screen closes. */
    @Test
    public void addNoteCreatesReminder() throws Exception {
        // A new note starts 5 minutes from now on the chosen day: run it at a local noon, so it can't pass midnight.
        TimeZone zone = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour, so the local clock reads noon. At 15:40 UTC
        // the offset is -3 and the local time is 12:40.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            addNote();
        } finally {
            // The default zone is process-wide, so it is put back even when addNote fails.
            TimeZone.setDefault(zone);
        }
    }

    private void addNote() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("addNotes", true).putExtra("start", "07/01/2030");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        ((EditText) activity.findViewById(R.id.event_title)).setText("Send transcripts");
        activity.findViewById(R.id.iv_tick).performClick();
        await(() -> !server.requests("mobapi/Schedule/createStudentEvent").isEmpty());
        PortalServer.Request r = server.requests("mobapi/Schedule/createStudentEvent").get(0);
        assertEquals("Send transcripts", r.field("title"));
        // The day typed in the extra's day/month/year form must come back in year-month-day form.
        // The actual value is the failure message.
        assertTrue(r.field("start"), r.field("start").startsWith("2030-01-07"));
        // A confirmation dialog with an OK button follows the answer, and the screen closes only
        // once it is tapped.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Calendar > a note: its title and time show, and deleting it removes it and closes the screen. */
    @Test
    public void noteShowsAndDeletes() throws Exception {
        // Student 503's data holds the note event 301.
        login("6", "503");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("editNotes", true).putExtra("event_id", "301");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        await(() -> screen(activity.getWindow().getDecorView()).contains("Call the bank"));
        assertTrue(screen(activity.getWindow().getDecorView()).contains("07 Jan 2030 10:00 AM"));
        // In note mode this button deletes; the note goes once the dialog is confirmed.
        activity.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(activity::isFinishing);
        assertEquals("301", server.requests("mobapi/Schedule/deleteStudentEvent").get(0).field("event_id"));
    }

    /** Calendar > a note opened over another: deleting the one below deletes that note. */
    @Test
    public void noteBelowDeletesItself() throws Exception {
        // Two note screens are opened, for events 301 and 302, and each is waited on until it
        // shows its note.
        login("6", "503");
        AppointmentActivity[] notes = new AppointmentActivity[2];
        for (int i = 0; i < 2; i++) {
            Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                    .putExtra("editNotes", true).putExtra("event_id", "30" + (i + 1));
            AppointmentActivity note = notes[i] = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
            await(() -> screen(note.getWindow().getDecorView()).contains("Call the bank"));
        }
        // The first, lower screen is used, so its own id must be sent and not the id of the screen
        // opened last.
        notes[0].findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(notes[0]::isFinishing);
        assertEquals("301", last("mobapi/Schedule/deleteStudentEvent").field("event_id"));
    }

    /** Calendar > search: the entries matching the words typed. */
    @Test
    public void searchFindsEntries() throws Exception {
        login("6", "504");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class).putExtra("search", true);
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        EditText search = activity.findViewById(R.id.searchView);
        search.setText("visa");
        // This runs the search field's editor action just as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> screen(activity.getWindow().getDecorView()).contains("Visa interview prep"));
        // The typed words travel as the "search" field of the listing request.
        assertEquals("visa", last("mobapi/Schedule/getCalendarListings").field("search"));
    }

    /** Calendar > search: an entry a month after another, on the same day of the month, shows its own date. */
    @Test
    public void searchShowsTheDateOfEachMonth() {
        // Two notes on the same day of two consecutive months, each from 10:00 to 11:00.
        ArrayList<WeekViewEvent> found = new ArrayList<>();
        for (String day : new String[]{"2030-01-07", "2030-02-07"}) {
            WeekViewEvent e = new WeekViewEvent();
            e.setTitle("Call the bank");
            e.setEvent_type("note");
            e.setStart(day + " 10:00:00");
            e.setEnd(day + " 11:00:00");
            found.add(e);
        }
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The adapter is built directly with the two notes, so no request is involved; the last
        // argument is the student group "6".
        list.setAdapter(new AppointmentEventAdapter(RuntimeEnvironment.getApplication(), found, true, "6"));
        // laidOut creates the rows. The second row must show the later month, so a date shared by
        // day number alone cannot repeat the first month.
        assertTrue(screen(laidOut(list).getChildAt(1)).contains("Feb"));
    }

    /** Counsellor, calendar > open slots: type, then a branch offering it; the slots are opened there. */
    @Test
    public void counsellorOpensSlots() throws Exception {
        AppointmentActivity activity = openSlotForm();
        activity.findViewById(R.id.ll_appointmenttype).performClick();
        // The type list and the branch list both use this row id, so the same helper picks the
        // first entry in each.
        pickRow(R.id.rl_purpose);
        activity.findViewById(R.id.ll_branch).performClick();
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        // The chosen type is sent to the branch request in its underscored form.
        assertEquals("in_person", last("mobapi/Login/getBranches").field("meeting_type"));
        pickRow(R.id.rl_purpose);
        activity.findViewById(R.id.iv_tick).performClick();
        await(() -> !server.requests("mobapi/Schedule/openSlots").isEmpty());
        PortalServer.Request r = last("mobapi/Schedule/openSlots");
        // The three fields are joined into one text so a single failure shows all of them. Here
        // they are the type's display name, the first branch (2), and counsellor 31, who is signed
        // in.
        assertEquals("In Person|2|31", r.field("meeting_type") + "|" + r.field("branch_id") + "|" + r.field("counsellor_id"));
    }

    /** Counsellor, calendar > open slots: a counsellor picked from the list is the one the slots are opened for. */
    @Test
    public void counsellorOpensSlotsForAPickedCounsellor() throws Exception {
        // A one-name counsellor list is served before the form opens, so the form's first request
        // already gets it.
        serve("mobapi/Schedule/getUsersList.json", "{\"data\":[{\"id\":\"44\",\"name\":\"Asha Menon\"}]}");
        AppointmentActivity activity = openSlotForm();
        // Waits for both the request and its answer to be delivered, so the list is filled before
        // it is opened.
        awaitCall("mobapi/Schedule/getUsersList");
        activity.findViewById(R.id.ll_counsellor).performClick();
        // Picks the only counsellor and confirms, which makes counsellor 44 the one the slots are
        // opened for.
        pickRow(R.id.rl_counsellor).findViewById(R.id.btn_positive).performClick();
        activity.findViewById(R.id.ll_appointmenttype).performClick();
        pickRow(R.id.rl_purpose);
        activity.findViewById(R.id.ll_branch).performClick();
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        pickRow(R.id.rl_purpose);
        activity.findViewById(R.id.iv_tick).performClick();
        await(() -> !server.requests("mobapi/Schedule/openSlots").isEmpty());
        // The picked counsellor replaces the signed-in counsellor 31.
        assertEquals("44", last("mobapi/Schedule/openSlots").field("counsellor_id"));
    }

    /** Counsellor 31 opens the calendar's open-slot form for 07/01/2030. */
    private AppointmentActivity openSlotForm() throws Exception {
        // Group "2" is not the student group, so this signs in counsellor 31.
        login("2", "31");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("openSlot", true).putExtra("start", "07/01/2030");
        return Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
    }

    /** Counsellor, calendar > open slots: confirming the counsellor list before it has loaded keeps the form. */
    @Test
    public void counsellorListConfirmedBeforeItLoads() throws Exception {
        AppointmentActivity activity = openSlotForm();
        activity.findViewById(R.id.ll_counsellor).performClick();
        // The list is confirmed without waiting for it to load; dialogWith finds the dialog
        // holding the list even if a progress dialog came later.
        dialogWith(R.id.rv_list).findViewById(R.id.btn_positive).performClick();
        // Confirming an empty list must not close the form.
        assertFalse(activity.isFinishing());
    }

    /** Counsellor, calendar > an open slot: select all of the day's open slots and delete them. */
    @Test
    public void counsellorDeletesOpenSlots() throws Exception {
        login("2", "31");
        ArrayList<WeekViewEvent> slots = new ArrayList<>();
        for (String id : new String[]{"12", "14"}) {
            WeekViewEvent slot = new WeekViewEvent();
            slot.setSlot_id(id);
            slot.setTitle("Open slot");
            slot.setEvent_type("open_slot");
            // The hour is "1" followed by the id's second digit, so slot 12 runs 12:00 to 12:30
            // and slot 14 runs 14:00 to 14:30.
            slot.setStart("2030-01-07 1" + id.charAt(1) + ":00:00");
            slot.setEnd("2030-01-07 1" + id.charAt(1) + ":30:00");
            slots.add(slot);
        }
        Bundle bundle = new Bundle();
        // The slots travel as a Serializable list inside a bundle, under the keys the delete mode
        // reads.
        bundle.putSerializable("ARRAYLIST", slots);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("deleteSlot", true).putExtra("BUNDLE", bundle);
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        // Every slot is selected, then deleted, and the deletion is confirmed.
        activity.findViewById(R.id.iv_selectall).performClick();
        activity.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/Schedule/deleteSlot").isEmpty());
        PortalServer.Request r = last("mobapi/Schedule/deleteSlot");
        // The selected ids go as indexed array fields in list order, followed by the day of the
        // slots.
        assertEquals("12,14,2030-01-07", r.field("slot_id[0]") + "," + r.field("slot_id[1]") + "," + r.field("slot_date"));
    }

    /** Counsellor, deleting open slots: the answer arriving after the screen was left is let go. */
    @Test
    public void slotsDeletedAfterLeaving() throws Exception {
        login("2", "31");
        WeekViewEvent slot = new WeekViewEvent();
        slot.setSlot_id("12");
        slot.setTitle("Open slot");
        slot.setEvent_type("open_slot");
        slot.setStart("2030-01-07 12:00:00");
        slot.setEnd("2030-01-07 12:30:00");
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAYLIST", new ArrayList<>(java.util.Collections.singletonList(slot)));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("deleteSlot", true).putExtra("BUNDLE", bundle);
        ActivityController<AppointmentActivity> screen = Robolectric.buildActivity(AppointmentActivity.class, in).setup();
        screen.get().findViewById(R.id.iv_selectall).performClick();
        screen.get().findViewById(R.id.iv_delete).performClick();
        // The count is taken before confirming, so the await below sees this deletion's request.
        int before = count("mobapi/Schedule/deleteSlot");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The screen is destroyed before the answer can be delivered.
        screen.pause().stop().destroy();
        await(() -> count("mobapi/Schedule/deleteSlot") > before);
        // Gives the answer time to arrive, then runs it on the main looper; the test passes if
        // handling it on the destroyed screen throws nothing.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calendar > a deadline: university, course and date as the calendar passed them. */
    @Test
    public void deadlineShowsUniversityCourseAndDate() throws Exception {
        // The deadline mode takes everything from extras, so no request is needed. The "time"
        // extra joins day and time with a tilde.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class)
                .putExtra("deadline", true).putExtra("event_id", "5").putExtra("univ_name", "TU Delft")
                .putExtra("course", "MSc Robotics").putExtra("title", "Application deadline").putExtra("time", "15 Jan 2030~23:59");
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        String text = screen(activity.getWindow().getDecorView());
        // The screen must show the tilde as a space; on failure the whole screen text is printed.
        assertTrue(text, text.contains("TU Delft") && text.contains("MSc Robotics") && text.contains("15 Jan 2030 23:59"));
    }

    /** Calendar: today's entries are listed under the month; a note opens as a note. */
    @Test
    public void calendarListsTodayAndOpensANote() throws Exception {
        CalendarActivity activity = calendarWithANoteToday();
        // The listing arrives asynchronously, so the test waits until the note's title shows.
        await(() -> screen(activity.getWindow().getDecorView()).contains("Call the bank"));
        RecyclerView month = activity.findViewById(R.id.gvMonth);
        // Month cells are matched by their tag; every cell tagged with today's day/month/year is
        // clicked.
        String tag = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        for (int i = 0; i < month.getChildCount(); i++) {
            if (tag.equals(month.getChildAt(i).getTag())) month.getChildAt(i).performClick();
        }
        // Lays the window out again so the day list creates its rows before one is tapped.
        screen(activity.getWindow().getDecorView());
        RecyclerView day = activity.findViewById(R.id.rv_events);
        day.getChildAt(0).findViewById(R.id.ll_detail).performClick();
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertTrue(note.getBooleanExtra("editNotes", false));
        assertEquals("301", note.getStringExtra("event_id"));
    }

    /** Calendar: on opening, today's entries are listed under the month without a tap. */
    @Test
    public void calendarOpensOnTodaysEntries() throws Exception {
        CalendarActivity activity = calendarWithANoteToday();
        RecyclerView day = activity.findViewById(R.id.rv_events);
        await(() -> {
            screen(activity.getWindow().getDecorView());
            // Each pass lays the screen out and advances the clock one second, until the list is
            // visible and holds exactly the one note.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list is filled a second after the month is laid out
            return day.getVisibility() == View.VISIBLE && day.getAdapter() != null && day.getAdapter().getItemCount() == 1;
        });
    }

    /** Opens the calendar with one note, "Call the bank", at 10:00 today. */
    private CalendarActivity calendarWithANoteToday() throws Exception {
        // Today's day, so the served note always falls on the day the calendar opens on.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        serve("mobapi/Schedule/getCalendarListings.json", "{\"data\": [{\"id\": \"3\", \"event_id\": \"301\", "
                + "\"event_type\": \"note\", \"title\": \"Call the bank\", \"start\": \"" + today + " 10:00:00\", \"end\": \"" + today
                + " 11:00:00\", \"background_color\": \"#FF5722\"}]}");
        // The calendar is built without extras; the serve above must come first, so the served
        // note is the one it loads.
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        return activity;
    }

    /** Book: purpose > counsellor > in person > an open slot of the day > booked, with a success page. */
    @Test
    public void bookAnAppointment() throws Exception {
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class).setup().get();
        // The purpose list is loaded before its field is tapped; otherwise its dialog would have
        // no row to pick.
        awaitCall("mobapi/Appointment/appointmentPurpose");
        activity.findViewById(R.id.txt_purpose).performClick();
        pickFirst(R.id.rl_purpose);
        // Counsellors are requested after a purpose is picked, so the test waits for them before
        // opening their list.
        awaitCall("mobapi/Appointment/appointmentCounsellors");
        activity.findViewById(R.id.txt_counselor).performClick();
        pickFirst(R.id.rl_counsellor);
        activity.findViewById(R.id.txt_inperson).performClick();
        activity.findViewById(R.id.rl_dt).performClick();
        await(() -> screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("10:00 AM"));
        // The test waits for the 10:00 AM slot, and a 09:00 AM time must not be offered.
        assertFalse(screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("09:00 AM"));
        pickFirst(R.id.rl_time);
        activity.findViewById(R.id.btn_proceed).performClick();
        await(() -> !server.requests("mobapi/Appointment/bookSlot").isEmpty());
        PortalServer.Request r = server.requests("mobapi/Appointment/bookSlot").get(0);
        // Module 4, counsellor 31, the in-person type, slot 12 and branch 2 all reach the booking
        // request.
        assertEquals("4|31|In Person|12|2", r.field("module_id") + "|" + r.field("counsellor_id") + "|" + r.field("meeting_type")
                + "|" + r.field("slot_id") + "|" + r.field("branch_id"));
        // The success page is a fragment added under the tag "SuccessFragment"; it must show the
        // booked counsellor's name.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("SuccessFragment") != null);
        assertTrue(screen(activity.getWindow().getDecorView()).contains("Priya Nair"));
    }

    /** In the list dialog shown last, taps the first row's given view and confirms. */
    private static void pickFirst(int rowView) {
        // The dialog is the one pickRow tapped, so its positive button confirms that choice.
        android.app.Dialog dialog = pickRow(rowView);
        dialog.findViewById(R.id.btn_positive).performClick();
    }

    /** In the list dialog shown last, taps the first row's given view. */
    private static android.app.Dialog pickRow(int rowView) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The dialog's rows exist only once it is laid out; findViewById then returns the first
        // row holding the view.
        screen(root);
        root.findViewById(rowView).performClick();
        return dialog;
    }
}
