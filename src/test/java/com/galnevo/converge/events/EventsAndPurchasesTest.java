/*
 * Robolectric tests of the event detail screen opened in two ways, of the lead form web screen,
 * and of the path from purchases to one receipt. Each test builds its screen from an explicit
 * intent and then checks views or the next intent that screen started. Started activities are not
 * run by themselves. The purchases test feeds each captured intent into the next activity by hand.
 */
package com.galnevo.converge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Premium.MultipalPaymentActivity;
import com.galnevo.converge.activity.Premium.MyPurchasesActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.activity.WebViewLeadActivity;
import com.galnevo.converge.activity.WebinarjamActivity;
import com.galnevo.converge.dataset.Premium.MyPaymentList;
import com.galnevo.converge.fragment.SeminarMyEventDetailFragment;
import com.galnevo.converge.content.ContentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** A booked webinar's details and joining it; the payments of a purchase and one receipt. */
public class EventsAndPurchasesTest extends ContentTestBase {

    /**
     * Opened from the dashboard with only the id "5" and load "details"; the name comes from the
     * served data, and joining must start WebinarjamActivity with the room URL.
     */
    @Test
    public void aBookedWebinarShowsItsDetailsAndJoinsInTheApp() {
        Intent open = new Intent(app(), SeminarNewActivity.class).putExtra("id", "5").putExtra("dashboard", true)
                .putExtra("from", "dashboard").putExtra("load", "details");
        SeminarNewActivity screen = Robolectric.buildActivity(SeminarNewActivity.class, open).setup().get();
        // The screen swaps in the detail fragment after setup, so the test waits until it holds
        // the content area.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content_seminar_new) instanceof SeminarMyEventDetailFragment);
        // idle() lets queued work finish, so the fragment's views are filled before they are read.
        idle();
        View details = screen.getSupportFragmentManager().findFragmentById(R.id.content_seminar_new).getView();
        assertEquals("Study in Canada", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        details.findViewById(R.id.btn_join).performClick();
        Intent join = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebinarjamActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("https://webinar.example/room/5", join.getStringExtra("url"));
    }

    /** From an events list (details passed along): the booked webinar joins in the app. */
    @Test
    public void aBookedWebinarFromAListJoins() {
        // Here the whole event arrives in extras, webinar link included, with load "detail",
        // unlike the id-only "details" intent above.
        Intent open = new Intent(app(), SeminarNewActivity.class).putExtra("id", "5").putExtra("schedule_id", "5")
                .putExtra("name", "Study in Canada").putExtra("type", "Webinar").putExtra("paidtype", "0").putExtra("source", "Webinar")
                .putExtra("seminar_datetime", "2030-01-20 18:00:00").putExtra("webinar_link", "https://webinar.example/room/5")
                .putExtra("load", "detail");
        SeminarNewActivity screen = Robolectric.buildActivity(SeminarNewActivity.class, open).setup().get();
        // The screen shows its detail panel once the extras are applied; the join button is tapped
        // only after that.
        waitFor(() -> screen.findViewById(R.id.rl_sem_detail).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_join_webinar).performClick();
        Intent join = shadowOf(screen).getNextStartedActivity();
        // The join intent must carry the exact link passed in.
        assertEquals("https://webinar.example/room/5", join.getStringExtra("url"));
    }

    /** From an events list: tapping the map of an event held in person opens it at once, without the screen waiting on the geocoder. */
    @Test
    public void aVenueMapOpensWithoutWaitingOnTheGeocoder() {
        // A "Seminar" with location and address instead of a webinar link, so the screen offers a
        // map.
        Intent open = new Intent(app(), SeminarNewActivity.class).putExtra("id", "5").putExtra("schedule_id", "5")
                .putExtra("name", "Study in Canada").putExtra("type", "Seminar").putExtra("paidtype", "0").putExtra("source", "Seminar")
                .putExtra("seminar_datetime", "2030-01-20 18:00:00").putExtra("location", "Bengaluru").putExtra("address", "12 MG Road, Bengaluru")
                .putExtra("load", "detail");
        SeminarNewActivity screen = Robolectric.buildActivity(SeminarNewActivity.class, open).setup().get();
        waitFor(() -> screen.findViewById(R.id.rl_sem_detail).getVisibility() == View.VISIBLE);
        // Same timing pattern as the list tests: the click is timed, the dialog holding mapView
        // must show, and the dismiss happens before the time check.
        long start = System.currentTimeMillis();
        screen.findViewById(R.id.img_map).performClick();
        long took = System.currentTimeMillis() - start;
        Dialog map = dialogWith(R.id.mapView);
        assertTrue(map.isShowing());
        map.dismiss();
        assertTrue("the tap took " + took + " ms", took < 5000);
    }

    /** The lead form screen (it shares the webinar screen's layout) opens its form page in its web view. */
    @Test
    public void theLeadFormOpensItsPage() {
        // The URL and title arrive as extras.
        Intent open = new Intent(app(), WebViewLeadActivity.class).putExtra("url", "https://forms.example/lead").putExtra("urltitle", "Counselling");
        WebViewLeadActivity screen = Robolectric.buildActivity(WebViewLeadActivity.class, open).setup().get();
        // The shadow web view records the last URL loaded, which must be the one passed in.
        assertEquals("https://forms.example/lead", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * One served purchase; its receipt opens the payments screen with two payments, and the second
     * payment's view opens a receipt carrying that payment.
     */
    @Test
    public void aPurchaseListsItsPaymentsAndOpensAReceipt() {
        MyPurchasesActivity purchases = Robolectric.buildActivity(MyPurchasesActivity.class).setup().get();
        RecyclerView bought = purchases.findViewById(R.id.rv_my_purchases);
        // The adapter is checked for null first, since it is only set once the purchases have
        // loaded.
        waitFor(() -> bought.getAdapter() != null && bought.getAdapter().getItemCount() == 1);
        row(bought, 0).findViewById(R.id.view_receipt).performClick();
        Intent next = shadowOf(purchases).getNextStartedActivity();
        // The captured intent is turned into a new activity here, since the test runner does not
        // start it.
        MultipalPaymentActivity payments = Robolectric.buildActivity(MultipalPaymentActivity.class, next).setup().get();
        RecyclerView list = payments.findViewById(R.id.rv_payment);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.tv_view).performClick();
        // The payment travels as a Parcelable list extra "data"; its first entry must be row 1's
        // receipt "R-11b".
        ArrayList<MyPaymentList> receipt = shadowOf(payments).getNextStartedActivity().getParcelableArrayListExtra("data");
        assertEquals("R-11b", receipt.get(0).getReceipt_no());
    }
}
