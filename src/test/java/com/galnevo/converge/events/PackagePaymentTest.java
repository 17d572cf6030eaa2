/*
 * Drives the premium package purchase under Robolectric. It opens the package list for a module
 * and waits for its sections, then follows each recorded intent by hand into the package carousel
 * and then the checkout screen. The page tests compare the rendered screen text. The payment tests
 * share checkoutAndPay, which leaves the built checkout activity in the checkout field for orderId
 * and for later assertions. They compare the number of payment-status updates before and after
 * paying, and check that ApplicationProcessFragment.paymentDone is still false.
 */
package com.galnevo.converge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnevo.converge.content.ContentTestBase;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Premium.PackageDetailsActivity;
import com.galnevo.converge.activity.Premium.PackageListActivity;
import com.galnevo.converge.activity.Premium.PaymentSuccessActivity;
import com.galnevo.converge.activity.StripePaymentActivity;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.razorpay.Checkout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Paying for a premium module's package: the payment stand-in takes no payment. */
public class PackagePaymentTest extends ContentTestBase {

    /**
     * Request path of the payment-status update; a test takes its count before paying and compares
     * it afterwards to see whether checkout reported anything to the server.
     */
    private static final String UPDATE = "mobapi/Subscription/updatePaymentStatus";
    /**
     * Assigned only inside checkoutAndPay, so orderId and any assertion on the checkout screen
     * need that method to have run first.
     */
    private StripePaymentActivity checkout;

    /**
     * From the module's package page through the package carousel to checkout, and pay once the
     * order exists. Returns the screen checkout opened, or null when it opened none.
     */
    private Intent checkoutAndPay() {
        // The module name given here is the first line of the expected screen text in the page
        // tests.
        Intent open = new Intent(app(), PackageListActivity.class).putExtra("moduleid", "7").putExtra("modulename", "Visa");
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class, open).setup().get();
        RecyclerView sections = list.findViewById(R.id.rv_full_list);
        // The sections load asynchronously, so this waits until the adapter is set and has at
        // least one row before the purchase button is pressed.
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        list.findViewById(R.id.btn_submit).performClick();
        // Robolectric records started intents instead of launching them, so each following screen
        // is built from the recorded intent.
        Intent compare = shadowOf(list).getNextStartedActivity();
        PackageDetailsActivity packages = Robolectric.buildActivity(PackageDetailsActivity.class, compare).setup().get();
        ViewPager pager = packages.findViewById(R.id.view_pager);
        // Clicks the submit button on the pager's first laid-out child, so the first package is
        // the one bought.
        pager.getChildAt(0).findViewById(R.id.btn_submit).performClick();
        Intent pay = shadowOf(packages).getNextStartedActivity();
        // Fails here, with a clear message, if the carousel opened a screen other than checkout.
        assertEquals(StripePaymentActivity.class.getName(), pay.getComponent().getClassName());
        checkout = Robolectric.buildActivity(StripePaymentActivity.class, pay).setup().get();
        ((CheckBox) checkout.findViewById(R.id.chkbox)).setChecked(true);
        // Pay does nothing until the server's order has arrived.
        waitFor(() -> !orderId().isEmpty());
        // The terms checkbox is ticked and the order id has arrived, so this click reaches the
        // payment step; idle then lets the queued main-thread work run.
        checkout.findViewById(R.id.btn_save).performClick();
        idle();
        // Robolectric returns null when no further activity was started, which is how a caller
        // learns that checkout opened no screen.
        return shadowOf(checkout).getNextStartedActivity();
    }

    /**
     * Reads the private order_id field by reflection and turns a reflection failure into an
     * AssertionError, so a renamed field fails the test instead of needing a throws clause.
     */
    private String orderId() {
        try {
            java.lang.reflect.Field f = StripePaymentActivity.class.getDeclaredField("order_id");
            f.setAccessible(true);
            return (String) f.get(checkout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The package page shows its sections and its purchase button, and none of the empty parts it never fills. */
    @Test
    public void packagePageShowsItsSectionsOnly() {
        Intent open = new Intent(app(), PackageListActivity.class).putExtra("moduleid", "7").putExtra("modulename", "Visa");
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class, open).setup().get();
        RecyclerView sections = list.findViewById(R.id.rv_full_list);
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        idle();
        // The expected text is the module name, the single section's line, two empty lines and the
        // Buy now button, so any extra visible part of the page would change the string.
        assertEquals("Visa\nMock interviews with a counsellor\n\n\nBuy now\n", screen(list.getWindow().getDecorView()));
    }

    /** A section of a type the page has no row for is left out, and the rest of the page shows. */
    @Test
    public void aSectionOfAnotherTypeIsLeftOut() throws Exception {
        // The served answer is the stored fixture with one more section, of type testimonials,
        // inserted as the first element of section_details.
        String page = "src/test/resources/portal/contentevents/mobapi/Subscription/getIndSubscription.json";
        // The portal is started on a copy of the content-events fixtures, and the modified answer
        // is served from that copy.
        startPortalOnCopy("src/test/resources/portal/contentevents");
        serve("mobapi/Subscription/getIndSubscription.json", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(page)))
                .replace("\"section_details\":[", "\"section_details\":[{\"section_type\":\"testimonials\"},"));
        Intent open = new Intent(app(), PackageListActivity.class).putExtra("moduleid", "7").putExtra("modulename", "Visa");
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class, open).setup().get();
        RecyclerView sections = list.findViewById(R.id.rv_full_list);
        // Waits for exactly two rows instead of any row, and then expects the same screen text as
        // the unmodified page, so the inserted section must add no visible line.
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("Visa\nMock interviews with a counsellor\n\n\nBuy now\n", screen(list.getWindow().getDecorView()));
    }

    /**
     * With no payment approved beforehand, checkout starts the result screen with succeeded set to
     * Failure, that screen reads "Oops !", and the unchanged update count shows that no payment
     * status was sent.
     */
    @Test
    public void payingShowsTheFailureScreenAndTheModuleStaysLocked() {
        int updates = count(UPDATE);
        Intent result = checkoutAndPay();
        assertEquals("Failure", result.getStringExtra("succeeded"));
        PaymentSuccessActivity screen = Robolectric.buildActivity(PaymentSuccessActivity.class, result).setup().get();
        assertEquals("Oops !", ((TextView) screen.findViewById(R.id.txt_header)).getText().toString());
        assertEquals(updates, count(UPDATE));
        assertFalse(ApplicationProcessFragment.paymentDone);
    }

    @Test
    public void aPaymentTheServerCannotVerifyOpensNoSuccessScreen() throws Exception {
        // This is called before checkoutAndPay so that the payment made there is approved with
        // this payment id and signature.
        Checkout.approveNextPaymentForTest("pay_unverified", "bad-signature");
        int updates = count(UPDATE);
        // Null means that paying started no screen at once; the screen, if any, could only follow
        // the server's answer.
        assertNull(checkoutAndPay());
        // The server's answer closes the progress dialog; no screen follows it.
        waitFor(() -> count(UPDATE) > updates && !ShadowDialog.getLatestDialog().isShowing());
        // payment_details is sent as a JSON string, so it is parsed to check that its
        // transaction_id is the approved payment id.
        assertEquals("pay_unverified", new org.json.JSONObject(last(UPDATE).field("payment_details")).optString("transaction_id"));
        // Checked again after the server has answered, so a screen started late would also fail
        // the test.
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertFalse(ApplicationProcessFragment.paymentDone);
    }
}
