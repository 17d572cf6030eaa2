/*
 * Shows the outcome of a payment, chosen by the "succeeded" intent extra: success when it equals
 * "succeeded" ignoring case, failure otherwise. On success both the button and the back key set
 * ApplicationProcessFragment.paymentDone, return the launching intent with "key" set to "true" as
 * RESULT_OK, and finish. On failure they only finish, leaving no result set.
 */
package com.galnevo.converge.activity.Premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.fragment.ApplicationProcessFragment;

public class PaymentSuccessActivity extends AppCompatActivity {
    Button btn_submit;
    ImageView img_info;
    TextView txt_header;
    TextView txt_info;
    private final String TAG = PaymentSuccessActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        this.img_info = (ImageView) findViewById(R.id.img_info);
        this.txt_header = (TextView) findViewById(R.id.txt_header);
        this.txt_info = (TextView) findViewById(R.id.txt_info);
        Button button = (Button) findViewById(R.id.btn_submit);
        this.btn_submit = button;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "succeeded" extra has to be present here and below, since a missing one
                // makes equalsIgnoreCase be called on null.
                if (PaymentSuccessActivity.this.getIntent().getStringExtra("succeeded").equalsIgnoreCase("succeeded")) {
                    ApplicationProcessFragment.paymentDone = true;
                    // The launching intent is reused as the result, so its extras travel back
                    // together with "key".
                    Intent intent = PaymentSuccessActivity.this.getIntent();
                    intent.putExtra("key", "true");
                    PaymentSuccessActivity.this.setResult(-1, intent);
                    PaymentSuccessActivity.this.finish();
                    return;
                }
                PaymentSuccessActivity.this.finish();
            }
        });
        // Success styling returns early; the failure styling below runs only for any other value.
        // An exception in either block is printed and leaves the layout's defaults.
        if (getIntent().getStringExtra("succeeded").equalsIgnoreCase("succeeded")) {
            try {
                Glide.with(this).load(Integer.valueOf(R.drawable.payment_successful)).into(this.img_info);
                this.txt_header.setText("Payment Successful !");
                this.txt_header.setTextColor(getResources().getColor(R.color.payment_success));
                this.txt_info.setText(getResources().getString(R.string.paymentSuccess));
                this.btn_submit.setText("Go to Application");
                this.btn_submit.setBackgroundColor(getResources().getColor(R.color.payment_success));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            Glide.with(this).load(Integer.valueOf(R.drawable.payment_failure)).into(this.img_info);
            this.txt_header.setText("Oops !");
            this.txt_header.setTextColor(getResources().getColor(R.color.payment_failure));
            this.txt_info.setText(getResources().getString(R.string.paymentFail));
            this.btn_submit.setText("Try Again");
            this.btn_submit.setTextColor(getResources().getColor(R.color.payment_failure));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the button: a success sets the same flag and result before going back, and a
        // failure simply goes back.
        if (getIntent().getStringExtra("succeeded").equalsIgnoreCase("succeeded")) {
            ApplicationProcessFragment.paymentDone = true;
            Intent intent = getIntent();
            intent.putExtra("key", "true");
            setResult(-1, intent);
            super.onBackPressed();
            finish();
            return;
        }
        super.onBackPressed();
        finish();
    }
}
