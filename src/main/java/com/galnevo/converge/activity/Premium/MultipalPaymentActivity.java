/*
 * Lists one purchase's payments in a vertical RecyclerView and titles the toolbar with that
 * purchase's payment service. Both lists arrive as parcelable extras. The activity passes itself
 * to MultipalPaymentAdapter so that a row can call back into Viewpdf. Viewpdf wraps the chosen
 * payment in a one-item list and starts MyPurchaseDetailsActivity with it.
 */
package com.galnevo.converge.activity.Premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.Premium.MultipalPaymentAdapter;
import com.galnevo.converge.dataset.Premium.MyPaymentList;
import com.galnevo.converge.dataset.Premium.MyPurchases;

import java.util.ArrayList;

/**
 * The payments (instalments) of one purchase. Extras: "data", a one-item list with the purchase,
 * and "payment_list", its payments. Viewing a payment opens its receipt in
 * MyPurchaseDetailsActivity.
 */
public class MultipalPaymentActivity extends AppCompatActivity {

    ImageView img_back, img_menu;
    TextView toolbar_title, txt_no_data;
    RecyclerView rv_payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multipal_payment);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        img_menu = (ImageView) mToolbar.findViewById(R.id.img_menu);
        // The menu icon of the shared toolbar layout is hidden; only the back icon is used on this
        // screen.
        img_menu.setVisibility(View.GONE);
        img_back = (ImageView) mToolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txt_no_data = findViewById(R.id.txt_no_data);
        rv_payment = findViewById(R.id.rv_payment);

        ArrayList<MyPurchases> purchases = getIntent().getParcelableArrayListExtra("data");
        ArrayList<MyPaymentList> payments = getIntent().getParcelableArrayListExtra("payment_list");
        // Only the first purchase is read. The title falls back to "Payments" when the list is
        // missing or empty, or when its first item has no payment service.
        toolbar_title.setText(purchases != null && !purchases.isEmpty() && purchases.get(0).getPaymentService() != null
                ? purchases.get(0).getPaymentService() : "Payments");
        // With no payments the empty-state text is shown and no adapter is set, so the list area
        // stays hidden.
        if (payments == null || payments.isEmpty()) {
            txt_no_data.setVisibility(View.VISIBLE);
            rv_payment.setVisibility(View.GONE);
            return;
        }
        txt_no_data.setVisibility(View.GONE);
        rv_payment.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the last argument so that rows can call Viewpdf on it.
        rv_payment.setAdapter(new MultipalPaymentAdapter(this, payments, this));
    }

    /**
     * Opens the receipt of one payment.
     */
    public void Viewpdf(MyPaymentList payment, MultipalPaymentActivity activity) {
        // The receipt screen is always started with a list under "data", even though only this
        // single payment is in it.
        ArrayList<MyPaymentList> data = new ArrayList<>();
        data.add(payment);
        Intent intent = new Intent(activity, MyPurchaseDetailsActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        activity.startActivity(intent);
    }
}
