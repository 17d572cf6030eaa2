package com.galnevo.converge.p06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnevo.converge.p05.PartTestBase;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Premium.PackageDetailsActivity;
import com.galnevo.converge.activity.Premium.PackageListActivity;
import com.galnevo.converge.activity.Premium.PaymentSuccessActivity;
import com.galnevo.converge.activity.StripePaymentActivity;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.razorpay.Checkout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Paying for a premium module's package: the payment stand-in takes no payment. */
public class PackagePaymentTest extends PartTestBase {

    /** From the module's package page through the package carousel to checkout, and pay. */
    private StripePaymentActivity checkoutAndPay() {
        Intent open = new Intent(app(), PackageListActivity.class).putExtra("moduleid", "7").putExtra("modulename", "Visa");
        int pages = count("mobapi/Subscription/getIndSubscription"), orders = count("mobapi/Frontend/getPaymentOrderId");
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class, open).setup().get();
        waitFor(() -> count("mobapi/Subscription/getIndSubscription") > pages);
        idle();
        list.findViewById(R.id.btn_submit).performClick();
        Intent compare = shadowOf(list).getNextStartedActivity();
        PackageDetailsActivity packages = Robolectric.buildActivity(PackageDetailsActivity.class, compare).setup().get();
        ViewPager pager = packages.findViewById(R.id.view_pager);
        pager.getChildAt(0).findViewById(R.id.btn_submit).performClick();
        Intent pay = shadowOf(packages).getNextStartedActivity();
        assertEquals(StripePaymentActivity.class.getName(), pay.getComponent().getClassName());
        StripePaymentActivity checkout = Robolectric.buildActivity(StripePaymentActivity.class, pay).setup().get();
        waitFor(() -> count("mobapi/Frontend/getPaymentOrderId") > orders);
        idle();
        ((CheckBox) checkout.findViewById(R.id.chkbox)).setChecked(true);
        checkout.findViewById(R.id.btn_save).performClick();
        idle();
        return checkout;
    }

    @Test
    public void payingShowsTheFailureScreenAndTheModuleStaysLocked() {
        int updates = count("mobapi/Subscription/updatePaymentStatus");
        StripePaymentActivity checkout = checkoutAndPay();
        Intent result = shadowOf(checkout).getNextStartedActivity();
        assertEquals("Failure", result.getStringExtra("succeeded"));
        PaymentSuccessActivity screen = Robolectric.buildActivity(PaymentSuccessActivity.class, result).setup().get();
        assertEquals("Oops !", ((TextView) screen.findViewById(R.id.txt_header)).getText().toString());
        assertEquals(updates, count("mobapi/Subscription/updatePaymentStatus"));
        assertFalse(ApplicationProcessFragment.paymentDone);
    }

    @Test
    public void aPaymentTheServerCannotVerifyOpensNoSuccessScreen() {
        int updates = count("mobapi/Subscription/updatePaymentStatus");
        Checkout.approveNextPaymentForTest("pay_unverified", "bad-signature");
        StripePaymentActivity checkout = checkoutAndPay();
        waitFor(() -> count("mobapi/Subscription/updatePaymentStatus") > updates);
        idle();
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertFalse(ApplicationProcessFragment.paymentDone);
    }
}
