/*
 * Shows a checkout screen for one subscription package, gets a payment order id from the backend,
 * and opens the Razorpay checkout once the user has accepted the terms and that order id has
 * arrived. onCreate reads the package from the launching intent, fills the price, discount, tax
 * and total rows, and starts PaymentOrderId, whose callback stores the order in the shared fields
 * paymentOrderId and order_id. Razorpay reports back through onPaymentSuccess or onPaymentError.
 * On success, updatePaymentStatus posts the payment to the backend and opens the result screen
 * with request 23 if the server confirms it. On error, the result screen opens with request 12,
 * and onActivityResult handles both returns.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Premium.PaymentSuccessActivity;
import com.galnevo.converge.dataset.Premium.PackageInfoDetails;
import com.galnevo.converge.dataset.Premium.PaymentOrderId;
import com.galnevo.converge.dataset.Premium.PaymentSuccessFull;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.textfield.TextInputEditText;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing PaymentResultWithDataListener lets the Checkout opened with this activity deliver
 * its outcome to onPaymentSuccess or onPaymentError below.
 */
public class StripePaymentActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    TextInputEditText card_no, card_expiry_date, card_name, card_cvv;
    LinearLayout ll_discount;
    TextView txt_question, txt_subscription_name, txt_subscription_price, txt_subscription_discount;
    Button payButton;
    TextView txt_total_amount, txt_Tax;
    int keyDel;
    SessionManagement sessionManagement;
    ImageView img_back;
    CheckBox chkbox;
    TextView terms_and_condition;
    private final String TAG = StripePaymentActivity.class.getSimpleName();
    String value;
    ArrayList<String> moduleid = new ArrayList<>();
    /**
     * Read from the intent in onCreate and sent with the payment-status update, so it must name
     * the subscription being bought.
     */
    String subscriptionId ="";
    String currency = "";
    /**
     * Both currency fields are overwritten in onCreate, so the currencycode extra read from the
     * intent is replaced before it is used.
     */
    String currencycode = "";
    String amount = "";
    Double discountAmount = 0.0;
    String item_code;
    String subscriptionName = "";
    /**
     * First element of the "package" list extra. Its amounts are strings that are parsed as
     * doubles for display, and its total is the amount requested for the order.
     */
    PackageInfoDetails selectedpackage;
    Dialog mProgressDialog;
    TextView toolbar_title;
    Context context;
    ArrayList<PaymentOrderId> myPurchasesArrayList = new ArrayList<>();
    /**
     * Replaced by the body of a 200 response in PaymentOrderId. updatePaymentStatus reads its
     * amount and currency fields.
     */
    PaymentOrderId paymentOrderId = new PaymentOrderId();

    /**
     * Stays empty until the order request returns 200. The pay button does nothing while it is
     * empty, so checkout never opens without a server order.
     */
    String order_id ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stripe_payment);

        // Session data supplies the email and mobile number that startPayment pre-fills in the
        // checkout.
        if (sessionManagement == null) {
            sessionManagement = new SessionManagement(this);
        }

        subscriptionId = getIntent().getStringExtra("subscriptionId");
        currencycode = getIntent().getStringExtra("currencycode");
        // Throws if the "package" extra is missing or empty, so the caller must pass a list with
        // at least one package.
        selectedpackage = (PackageInfoDetails) getIntent().getParcelableArrayListExtra("package").get(0);
        subscriptionName = getIntent().getStringExtra("subscriptionName");
        // A new random value each time onCreate runs. It is only logged here.
        item_code = UUID.randomUUID().toString();
        Constant.log(TAG, "item_code:- " + item_code);

        // currency is set to a fixed literal here, so the branch below always picks INR.
        currency = "91";
        if (currency.equalsIgnoreCase("91")) {
            currencycode = "INR";
        } else {
            currencycode = "USD";
        }


        txt_question = findViewById(R.id.txt_question);
        txt_subscription_name = findViewById(R.id.txt_subscription_name);
        txt_subscription_price = findViewById(R.id.txt_subscription_price);

        ll_discount = findViewById(R.id.ll_discount);
        txt_subscription_discount = findViewById(R.id.txt_subscription_discount);
        txt_total_amount = findViewById(R.id.txt_total_amount);
        txt_Tax = findViewById(R.id.txt_Tax);

        chkbox = findViewById(R.id.chkbox);
        terms_and_condition = findViewById(R.id.terms_and_condition);

        SpannableStringBuilder info = new SpannableStringBuilder();
        info.append("I accept ");
        SpannableString string = new SpannableString("<font color='#0091FF'><u>Terms and Conditions</u>");
        int textSizeInPx = getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_14sp);
        string.setSpan(new AbsoluteSizeSpan(textSizeInPx), 0, string.length(), 0);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, string.length(), 0);
        info.append(string);
        terms_and_condition.setText(Html.fromHtml(String.valueOf(info)));


        // Preloads the checkout resources so that opening it after the pay tap is faster.
        Checkout.preload(getApplicationContext());
        context = this;
        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Checkout");
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The request runs asynchronously, so the user can tap pay before order_id is filled. Such
        // a tap is ignored.
        PaymentOrderId();



        txt_subscription_name.setText(subscriptionName);

        // A discount that parses to zero, such as "0.00", hides the discount row. A non-numeric
        // discount, price, total or tax string throws here, except for the tax in the discount
        // branch.
        if (Double.parseDouble(selectedpackage.getDiscount()) == 0) {
            ll_discount.setVisibility(View.GONE);
            // Each amount is formatted to two decimals with a rupee-sign prefix, for example
            // "1499" becomes the sign followed by 1499.00, depending on CurrencyFormatter.
            txt_subscription_price.setText("\u20B9" + " " + CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(selectedpackage.getPrice())));
            txt_total_amount.setText("\u20B9" + " " + CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(selectedpackage.getTotal_amount())));
            txt_Tax.setText("\u20B9" + " " + CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(selectedpackage.getService_tax_amount())));
        } else {
            txt_subscription_price.setText("\u20B9" + " " + CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(selectedpackage.getPrice())));
            txt_subscription_discount.setText("(-) \u20B9" + " " + CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(selectedpackage.getDiscount())));

            // Only in the discount branch is a bad tax value caught. The tax view then keeps its
            // layout text.
            try {
                txt_Tax.setText("\u20B9" + " " + CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(selectedpackage.getService_tax_amount())));
            } catch (Exception e) {
            }
            txt_total_amount.setText("\u20B9" + " " + CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(selectedpackage.getTotal_amount())));
        }

        // START OF CleverTap Push Event
        try {
            // Any exception while building or pushing the analytics event, including one from the
            // static client, is printed, and onCreate carries on.
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            String mManufacturer = android.os.Build.MANUFACTURER;
            prodViewedAction.put("TimeStamp", new Date());
            prodViewedAction.put("Device", mManufacturer);
            prodViewedAction.put("OS", "Android");
            prodViewedAction.put("SubscriptionTitle", subscriptionName);
            BaseActivityNew.cleverTapAPI.pushEvent("Order Details viewed", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // END OF CleverTap Push Event


        terms_and_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCategoryDialog();
            }
        });

        payButton = findViewById(R.id.btn_save);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment needs the checkbox to be ticked. If it is ticked but order_id is still
                // empty, the tap does nothing at all.
                if (chkbox.isChecked()) {
                    if (!order_id.isEmpty()) {
                        // Redraws the label in the accent colour before opening checkout, which
                        // clears any red warning left from an earlier unticked tap.
                        SpannableStringBuilder info = new SpannableStringBuilder();
                        info.append("I accept ");
                        SpannableString string = new SpannableString("<font color='#0091FF'><u>Terms and Conditions</u>");
                        int textSizeInPx = context.getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_14sp);
                        string.setSpan(new AbsoluteSizeSpan(textSizeInPx), 0, string.length(), 0);
                        string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, string.length(), 0);
                        info.append(string);
                        terms_and_condition.setTextColor(getResources().getColor(R.color.colorAccent));
                        terms_and_condition.setText(Html.fromHtml(String.valueOf(info)));
                        startPayment();
                    }
                } else {

                    // When the checkbox is not ticked, the label turns red to point the user at
                    // the terms instead of starting payment.
                    SpannableStringBuilder info = new SpannableStringBuilder();
                    info.append("I accept ");
                    SpannableString string = new SpannableString("<font color='#FF0000'><u>Terms and Conditions</u>");
                    int textSizeInPx = context.getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_14sp);
                    string.setSpan(new AbsoluteSizeSpan(textSizeInPx), 0, string.length(), 0);
                    string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 0, string.length(), 0);
                    info.append(string);
                    terms_and_condition.setTextColor(getResources().getColor(R.color.red));
                    terms_and_condition.setText(Html.fromHtml(String.valueOf(info)));
                }
            }
        });
    }

    /**
     * Builds the checkout options: the subscription name, an empty description, the server
     * order_id, and the user's email and contact as prefill. Any JSON or checkout error is shown
     * as a toast with the exception message.
     */
    public void startPayment() {
        final Checkout checkout = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", subscriptionName);
            options.put("description", "");
            options.put("save", "0");
            options.put("order_id", order_id);
            JSONObject preFill = new JSONObject();
            preFill.put("email", sessionManagement.getUserEmailId());
            preFill.put("contact", sessionManagement.getMobile());
            options.put("theme.color", "#001E33");
            options.put("prefill", preFill);
            JSONObject config = new JSONObject();
            // Set under "method" so the checkout is asked not to offer wallet payments.
            config.put("wallet", false);
            options.put("method", config);
            JSONObject prefs = new JSONObject();
            prefs.put("show_default_blocks", false);
            options.put("preferences", config);
            // This activity is both the host and, through the listener it implements, the receiver
            // of the payment result.
            checkout.open(StripePaymentActivity.this, options);
        } catch (Exception e) {
            Toast.makeText(StripePaymentActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen dialog whose WebView loads the terms page with JavaScript and DOM
     * storage enabled. The OK button only dismisses it and does not tick the checkbox.
     */
    private void openCategoryDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow();

        dialog.setContentView(R.layout.layout_terms_condition);
        WebView webView = dialog.findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);

        // Returning false keeps link navigation inside this WebView rather than handing it to
        // another app.
        final WebViewClient myWebChromeClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        };

        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(myWebChromeClient);

        webView.loadUrl("https://app.example/terms-and-conditions/");

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Requests an order for the package total in "live" mode, with the session token and user ids.
     * PaymentOrderId runs only from onCreate. If the first attempt gets a 401, the token is
     * refreshed but the request is not repeated, so order_id stays empty for this screen.
     */
    private void PaymentOrderId() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<PaymentOrderId> call = apiService.getPaymentOrderId(DashboardActivity.session.getTokenId(),
                    Constant.getUserIds(), selectedpackage.getTotal_amount(),"live");
            call.enqueue(new retrofit2.Callback<PaymentOrderId>() {

                @Override
                public void onResponse(Call<PaymentOrderId> call, final Response<PaymentOrderId> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    try {
                        if (statusCode == 200) {
                            paymentOrderId = response.body();
                            // A 200 with a null body throws here. The exception is caught, and
                            // order_id keeps its previous value.
                            order_id = response.body().id;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A network failure is ignored, which leaves order_id empty and the pay button
                // inactive.
                @Override
                public void onFailure(Call<PaymentOrderId> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23: returned from the success screen, 12: returned from the failure screen
        if (requestCode == 23 && resultCode == RESULT_OK) {

            // The success screen returned. The static paymentDone flag is set for
            // ApplicationProcessFragment, and the returned "key" extra is copied onto this
            // activity's own launch intent, which is passed back as the result. data must not be
            // null, or getStringExtra throws before finish.
            Constant.log("nana", "1");
            ApplicationProcessFragment.paymentDone = true;
            Intent resultIntent = getIntent();
            resultIntent.putExtra("key", data.getStringExtra("key"));
            setResult(RESULT_OK, resultIntent);
            // finish only schedules closing, so the analytics event below is still pushed.
            finish();

            // START OF CleverTap Push Event
            try {
                HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
                String mManufacturer = android.os.Build.MANUFACTURER;
                prodViewedAction.put("TimeStamp", new Date());
                prodViewedAction.put("Device", mManufacturer);
                prodViewedAction.put("OS", "Android");
                prodViewedAction.put("SubscriptionTitle", subscriptionName);
                BaseActivityNew.cleverTapAPI.pushEvent("Subscription Purchased", prodViewedAction);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // END OF CleverTap Push Event
        }

        // The failure screen returned. The activity stays open, so the user can tap pay again with
        // the same order_id.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Constant.log(TAG, "PAYMENT FAILED");

            // START OF CleverTap Push Event
            try {
                HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
                String mManufacturer = android.os.Build.MANUFACTURER;
                prodViewedAction.put("TimeStamp", new Date());
                prodViewedAction.put("Device", mManufacturer);
                prodViewedAction.put("OS", "Android");
                prodViewedAction.put("SubscriptionTitle", subscriptionName);
                BaseActivityNew.cleverTapAPI.pushEvent("Subscription Cancelled", prodViewedAction);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // END OF CleverTap Push Event
        }
    }


    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            updatePaymentStatus(paymentData);
            Constant.log("response:", paymentData.toString());

        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            Constant.log("Payment:", paymentData.toString());
            Intent intent = new Intent(StripePaymentActivity.this, PaymentSuccessActivity.class);
            intent.putExtra("succeeded", "Failure");
            startActivityForResult(intent, 12);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }


    /**
     * Posts the payment to the backend, and only on a 200 with a true status does it move to the
     * success screen. Every other path hides the progress dialog and leaves the user on checkout,
     * including a 401, which also refreshes the token.
     */
    private void updatePaymentStatus(PaymentData paymentData) {

        try {

            // The returned dialog is kept in mProgressDialog so every callback path and the outer
            // catch can hide the same instance.
            mProgressDialog = Constant.showProgressBar("Please Wait..", StripePaymentActivity.this, mProgressDialog);

            Map<String, String> postPara = new HashMap<>();
            postPara.put("transaction_id", paymentData.getPaymentId());
            postPara.put("status", "1");
            // Amount and currency come from the server's order response, not from the displayed
            // package total.
            postPara.put("amount", String.valueOf(paymentOrderId.amount));
            postPara.put("currency", String.valueOf(paymentOrderId.currency));
            postPara.put("captureMethod", "automatic");
            postPara.put("isLiveMode", "1");
            // The payment id and signature from checkout are sent together so the backend receives
            // what it needs to check the payment.
            postPara.put("razorpay_signature",paymentData.getSignature());

            // The map is serialised to a JSON string and sent as a single request argument along
            // with subscriptionId.
            JSONObject jsonObject = new JSONObject(postPara);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<PaymentSuccessFull> call = apiService.updatePaymentStatus(DashboardActivity.session.getTokenId(), Constant.getUserIds(), subscriptionId, jsonObject.toString());
            call.enqueue(new retrofit2.Callback<PaymentSuccessFull>() {

                @Override
                public void onResponse(Call<PaymentSuccessFull> call, final Response<PaymentSuccessFull> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }

                    try {
                        if (statusCode == 200) {
                            Constant.hideProgressBar(mProgressDialog);
                            // A null body throws here and is caught below. The progress dialog has
                            // already been hidden just above.
                            if (response.body().getStatus()) {
                                Intent intent = new Intent(StripePaymentActivity.this, PaymentSuccessActivity.class);
                                intent.putExtra("succeeded", "Succeeded");
                                startActivityForResult(intent, 23);

                                // After a confirmed payment, the welcome-screen data is refreshed
                                // in the background while the success screen opens.
                                BackgroundApiCalling.getWelcomeScreen(context);

                                // START OF CleverTap Push Event
                                try {
                                    HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
                                    String mManufacturer = android.os.Build.MANUFACTURER;
                                    prodViewedAction.put("TimeStamp", new Date());
                                    prodViewedAction.put("Device", mManufacturer);
                                    prodViewedAction.put("OS", "Android");
                                    prodViewedAction.put("ServiceTitle", subscriptionName);
                                    BaseActivityNew.cleverTapAPI.pushEvent("Service activated", prodViewedAction);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // END OF CleverTap Push Event
                            }
                        } else {
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PaymentSuccessFull> call, Throwable t) {
                    // On a transport failure, the error is logged and the dialog hidden. The user
                    // stays on checkout and can tap pay again.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
}
