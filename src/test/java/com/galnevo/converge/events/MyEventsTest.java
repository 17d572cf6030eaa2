/*
 * Robolectric tests for booking seats from the events list and for the My Events screen: its
 * layout, cancelling, row reuse, the venue map and feedback on a past event. myEvents opens
 * SeminarNewActivity for module "8" and waits for exactly two served rows, which the tests treat
 * as row 0 upcoming and booked and row 1 past. Request checks read the form fields of the last
 * recorded call to the booking and feedback endpoints. The bookings test follows the started
 * intent into a new SeminarNewActivity by hand.
 */
package com.galnevo.converge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.EventActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.adapter.SeminarNewMyEventsAdapter;
import com.galnevo.converge.dataset.MySeminarDetailData;
import com.galnevo.converge.fragment.SeminarMyEventsFragment;
import com.galnevo.converge.fragment.SeminarBookSuccessFragment;
import com.galnevo.converge.content.ContentTestBase;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Booking seats for an event; cancelling a booked event and rating a past one. */
public class MyEventsTest extends ContentTestBase {

    /**
     * Depth-first search for the first RecyclerView whose adapter has at least one item; a view is
     * checked before its children, children in order, and null comes back when none matches.
     */
    private static RecyclerView firstList(View root) {
        // Empty or adapterless lists are passed over, so the search does not stop at a list that
        // has not loaded yet.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = firstList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void bookingTwoSeatsPreviewsThemAndConfirms() {
        EventActivity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        View root = events.getWindow().getDecorView();
        // The wait also needs a filled list, since the row lookup below needs a list that already
        // has rows.
        waitFor(() -> screen(root).contains("Study in Canada") && firstList(root) != null);
        row(firstList(root), 0).findViewById(R.id.btn_seminar_book).performClick();
        // The book button only starts an intent; it is run as its own activity here.
        Intent book = shadowOf(events).getNextStartedActivity();
        SeminarNewActivity screen = Robolectric.buildActivity(SeminarNewActivity.class, book).setup().get();
        idle();
        screen.findViewById(R.id.img_studentry_plus).performClick();
        // One tap on plus gives "2", so the count starts at 1.
        assertEquals("2", ((TextView) screen.findViewById(R.id.txt_studentry_count)).getText().toString());
        screen.findViewById(R.id.btn_proceed).performClick();
        idle();
        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting ends on the success fragment once the booking call returns.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content_seminar_new) instanceof SeminarBookSuccessFragment);
        // The booking call must send the two seats and the first event's schedule id "5".
        assertEquals("2", last("mobapi/Seminar/bookStudentSeminar").field("no_of_seat"));
        assertEquals("5", last("mobapi/Seminar/bookStudentSeminar").field("schedule_id"));
    }

    /**
     * Opens My Events for module "8" and waits until its list holds exactly the two served events.
     */
    private SeminarNewActivity myEvents() {
        Intent open = new Intent(app(), SeminarNewActivity.class).putExtra("load", "myevents").putExtra("moduleid", "8");
        SeminarNewActivity screen = Robolectric.buildActivity(SeminarNewActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_myevents);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return screen;
    }

    /** My Events fills the screen below the toolbar; the event detail's views do not sit under it. */
    @Test
    public void myEventsFillTheScreen() {
        SeminarNewActivity screen = myEvents();
        // The returned text is discarded; the call only runs before the position is read.
        screen(screen.getWindow().getDecorView());
        View list = screen.findViewById(R.id.content_seminar_new);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The list's bottom edge, its top in the window plus its height, must reach 1920, the
        // bottom of the test window.
        assertEquals(1920, at[1] + list.getHeight());
    }

    @Test
    public void cancellingABookedEventSendsItsSeats() {
        SeminarNewActivity screen = myEvents();
        // Counted before cancelling: the later list request shows the cancel has finished.
        int lists = count("mobapi/Seminar/seminarsList");
        TextView cancel = row(screen.findViewById(R.id.rv_myevents), 0).findViewById(R.id.btn_seminar_book);
        // Row 0 is the booked upcoming event, so its book button reads "Cancel seat".
        assertEquals("Cancel seat", cancel.getText().toString());
        cancel.performClick();
        // Cancelling asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> count("mobapi/Seminar/seminarsList") > lists);
        // The cancel goes to the booking endpoint with type "cancel", the same schedule "5" and
        // the two seats booked.
        assertEquals("cancel", last("mobapi/Seminar/bookStudentSeminar").field("type"));
        assertEquals("5", last("mobapi/Seminar/bookStudentSeminar").field("schedule_id"));
        assertEquals("2", last("mobapi/Seminar/bookStudentSeminar").field("no_of_seat"));
    }

    /** A row shown for a past event and then reused for an upcoming one offers cancelling again and no rating. */
    @Test
    public void aRowReusedForAnUpcomingEventOffersCancellingAndNoRating() {
        RecyclerView list = myEvents().findViewById(R.id.rv_myevents);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder is created for the past row's view type, bound to the past row, then rebound
        // to the upcoming one.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btn_seminar_book).getVisibility());
        // Both rating views shown for the past row must be hidden again after the rebind.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.img_rating).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.rb_feedback).getVisibility());
    }

    /** Tapping the venue of a booked event held in person opens its map at once, without the screen waiting on the geocoder. */
    @Test
    public void aVenueTapOpensItsMapWithoutWaitingOnTheGeocoder() {
        SeminarNewActivity screen = myEvents();
        // An upcoming in-person event with location, address and phone, parsed like served data.
        MySeminarDetailData[] events = new Gson().fromJson("[{\"id\":\"9\",\"schedule_id\":\"9\",\"name\":\"Study in Canada\",\"category\":\"Visa\","
                + "\"type\":\"Seminar\",\"paidtype\":\"0\",\"seminar_image\":\"\",\"seminar_datetime\":\"2027-01-20 18:00:00\",\"seminar_date\":\"20 Jan 2027\",\"seminar_day\":\"Wed\","
                + "\"seminar_occurence\":\"upcoming\",\"location\":\"Bengaluru\",\"address\":\"12 MG Road, Bengaluru\",\"phoneno\":\"080 4000 1234\"}]", MySeminarDetailData[].class);
        SeminarNewMyEventsAdapter adapter = new SeminarNewMyEventsAdapter(screen, Arrays.asList(events),
                (SeminarMyEventsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_seminar_new));
        SeminarNewMyEventsAdapter.ModuleViewHolder row = adapter.createViewHolder(screen.findViewById(R.id.rv_myevents), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        long start = System.currentTimeMillis();
        row.itemView.findViewById(R.id.txt_seminar_loc).performClick();
        long took = System.currentTimeMillis() - start;
        Dialog map = ShadowDialog.getLatestDialog();
        assertTrue(map.isShowing());
        map.dismiss();
        assertTrue("the tap took " + took + " ms", took < 5000);
    }

    @Test
    public void aPastEventTakesFeedback() {
        SeminarNewActivity screen = myEvents();
        // Row 1 is past: it has no book button, and its rating image opens the feedback dialog.
        View past = row(screen.findViewById(R.id.rv_myevents), 1);
        assertEquals(View.GONE, past.findViewById(R.id.btn_seminar_book).getVisibility());
        past.findViewById(R.id.img_rating).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rb_rating_presenter)).setRating(4f);
        ((EditText) rate.findViewById(R.id.et_comment)).setText("Clear answers");
        // Sends the filled dialog; exactly one feedback call is then expected.
        rate.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> count("mobapi/Seminar/submitFeedbackForm") == 1);
        assertEquals("6", last("mobapi/Seminar/submitFeedbackForm").field("schedule_id"));
        // The rating of 4 is sent as the float text "4.0", along with the past event's schedule
        // "6" and the comment.
        assertEquals("4.0", last("mobapi/Seminar/submitFeedbackForm").field("presenter_rating"));
        assertEquals("Clear answers", last("mobapi/Seminar/submitFeedbackForm").field("comments"));
    }
}
