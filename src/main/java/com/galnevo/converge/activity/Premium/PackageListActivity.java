/*
 * Shows the description of one premium subscription module, identified by the "moduleid" intent
 * extra, and lets the user go on to buy it. On create it first renders a locally cached copy of
 * the subscription when one exists. It then always fetches a fresh copy from the server. Both
 * paths fill the same fields (premiumInfoModuleList, packageInfoDetailsArrayList) and the same
 * full-list adapter. The purchase button reads those fields to open either a package picker or
 * direct payment, both with request code 23, whose result onActivityResult handles; shimmer views
 * mark loading and a nested WebChromeClient handles full-screen web video.
 */
package com.galnevo.converge.activity.Premium;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.StripePaymentActivity;
import com.galnevo.converge.adapter.Premium.PremiumListAdapter;
import com.galnevo.converge.dataset.Premium.PackageInfoDetails;
import com.galnevo.converge.dataset.Premium.PremiumInfo;
import com.galnevo.converge.dataset.Premium.PremiumInfoModule;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.Constant;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import im.delight.android.webview.AdvancedWebView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends YouTubeBaseActivity rather than an AppCompat activity, so the Toolbar found in onCreate
 * is used only as a plain view and its back button is wired by hand.
 */
public class PackageListActivity extends YouTubeBaseActivity {
    /**
     * Bundle key from which onCreate reads the saved playback position into mCurrentPosition.
     */
    private static final String PLAYBACK_TIME = "play_time";
    Button btn_submit;
    CardView cv_purchase;
    ImageButton img_back;
    ImageView img_header_icon;
    ImageView img_image;
    ImageView img_image_description;
    LinearLayout ll_carousel_type_1;
    LinearLayout ll_carousel_type_2;
    LinearLayout ll_carousel_type_3;
    LinearLayout ll_layout_image;
    LinearLayout ll_layout_image_description;
    LinearLayout ll_layout_plain_text;
    LinearLayout ll_layout_video;
    LinearLayout ll_no_groups;
    LinearLayout ll_purchase;
    Dialog mProgressDialog;
    NestedScrollView nestedScrollView;
    /**
     * Module-level pricing, parsed from modulesDetails only when that is a JSON object; the
     * purchase button falls back to it when there are no related packages.
     */
    PremiumInfoModule premiumInfoModuleList;
    RecyclerView rv_carousel_type1;
    RecyclerView rv_carousel_type2;
    RecyclerView rv_carousel_type3;
    RecyclerView rv_full_list;
    RecyclerView rv_layout_plain_text;
    private LinearLayout shimmer_layout;
    private ShimmerFrameLayout shimmer_view_container;
    TextView toolbar_title;
    TextView txt_bottom_info_header;
    TextView txt_carousel_type1_header;
    TextView txt_carousel_type2_header;
    TextView txt_carousel_type3_header;
    TextView txt_image_desc_description;
    TextView txt_image_header;
    TextView txt_image_header_description;
    TextView txt_plain_text_header;
    TextView txt_video_header;
    VideoView videoView;
    AdvancedWebView webview_video;
    /**
     * Responses received from the server during this activity's life. The whole list is written to
     * the cache after each success, so the cache gains one entry per successful fetch in a
     * session.
     */
    ArrayList<PremiumInfo> screenData = new ArrayList<>();
    /**
     * Responses loaded from the cache in onCreate; only element 0 is ever rendered.
     */
    ArrayList<PremiumInfo> response = new ArrayList<>();
    private final String TAG = PackageListActivity.class.getSimpleName();
    /**
     * Module id from the "moduleid" extra. It keys the cache ("subscription" + id) and the server
     * request. It is null if the extra is absent and is replaced when a payment result asks to
     * switch subscription.
     */
    String subscription_id = "";
    String subscriptionName = "";
    /**
     * Related packages of the module as last parsed; a non-empty list makes the purchase button
     * open the package picker.
     */
    ArrayList<PackageInfoDetails> packageInfoDetailsArrayList = new ArrayList<>();
    private int mCurrentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);
        this.subscription_id = getIntent().getStringExtra("moduleid");
        this.subscriptionName = getIntent().getStringExtra("modulename");
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        this.toolbar_title = textView;
        textView.setText(this.subscriptionName);
        ImageButton imageButton = (ImageButton) toolbar.findViewById(R.id.img_back);
        this.img_back = imageButton;
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageListActivity.this.onBackPressed();
            }
        });
        // Must run before the cache is read, because the rendering below uses views it binds
        // (rv_full_list, nestedScrollView, cv_purchase).
        initialize();
        // Analytics event for opening the description; any exception from building or pushing it
        // is caught and printed so it cannot stop the screen from loading.
        try {
            HashMap<String, Object> actionParams = new HashMap<>();
            String manufacturer = Build.MANUFACTURER;
            actionParams.put("TimeStamp", new Date());
            actionParams.put("Device", manufacturer);
            actionParams.put("OS", "Android");
            actionParams.put("SubscriptionTitle", this.subscriptionName);
            BaseActivityNew.cleverTapAPI.pushEvent("Subscription description read", actionParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BackgroundApiCalling.getIndSubscription(this, this.subscription_id);
        this.response = new ArrayList<>();
        // The cache key joins a fixed prefix with the id, e.g. id "42" reads key "subscription42";
        // a null result means nothing was cached for this module.
        if (Constant.getArraySubscriptionList("subscription" + this.subscription_id, this) != null) {
            this.response.addAll(Constant.getArraySubscriptionList("subscription" + this.subscription_id, this));
            Constant.log(this.TAG, "First Tym Data: " + this.response.size());
            if (this.response != null && this.response.size() > 0) {
                try {
                    // The first cached response supplies the section list shown in rv_full_list,
                    // the module details and the related packages.
                    List sectionDetailsList = this.response.get(0).getData().getSectionDetails();
                    JsonElement modulesDetails = this.response.get(0).getData().getModulesDetails();
                    // modulesDetails is a raw JsonElement; an array or JSON null is skipped and
                    // leaves premiumInfoModuleList as it was.
                    if (modulesDetails instanceof JsonObject) {
                        this.premiumInfoModuleList = YourDataComponentForObject(modulesDetails);
                    }
                    this.packageInfoDetailsArrayList = (ArrayList) this.response.get(0).getData().getRelatedPackages();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    this.rv_full_list.setLayoutManager(mLayoutManager);
                    PremiumListAdapter premiumListAdapter = new PremiumListAdapter(this, sectionDetailsList);
                    this.rv_full_list.setAdapter(premiumListAdapter);
                    Constant.log(this.TAG, "Count :" + sectionDetailsList.size());
                    // Content and purchase card are shown only when there is at least one section.
                    if (!sectionDetailsList.isEmpty()) {
                        this.nestedScrollView.setVisibility(View.VISIBLE);
                        this.cv_purchase.setVisibility(View.VISIBLE);
                    } else {
                        this.nestedScrollView.setVisibility(View.GONE);
                        this.cv_purchase.setVisibility(View.GONE);
                        try {
                            // Declared final so the OK listener can dismiss it.
                            final Dialog ad = new Dialog(this);
                            ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            ad.setCancelable(false);
                            ad.setContentView(R.layout.dialog_message_layout);
                            ad.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView tv = (TextView) ad.findViewById(R.id.txt_header);
                            tv.setText("Message");
                            tv.setVisibility(View.GONE);
                            TextView txt_message = (TextView) ad.findViewById(R.id.txt_message);
                            txt_message.setText("This is a premium module. Contact support@helpdesk.example for information.");
                            Button btn_ok = (Button) ad.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ad.dismiss();
                                    PackageListActivity.this.finish();
                                }
                            });
                            ad.show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            try {
                                Toast.makeText(this, "This is a premium module. Contact support@helpdesk.example for information.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
        } else {
            // Nothing cached yet, so the screen is filled from the server.
            getIndSubscription();
        }
        if (savedInstanceState != null) {
            // Reads the playback position saved under PLAYBACK_TIME when the activity is
            // recreated.
            this.mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME);
        }
        // Runs on every create, so cached content is replaced by the server's copy when the call
        // succeeds; without a cache this is a second request after the one in the else branch.
        getIndSubscription();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code used for both the PackageDetailsActivity and
        // StripePaymentActivity launches, and -1 is Activity.RESULT_OK.
        if (requestCode == 23 && resultCode == -1) {
            try {
                // A "key" extra of "true", the value PaymentSuccessActivity puts in its result,
                // marks the payment done and closes this screen.
                if (data.getStringExtra("key").equalsIgnoreCase("true")) {
                    Constant.log("nana", "3");
                    ApplicationProcessFragment.paymentDone = true;
                    finish();
                }
            } catch (Exception e) {
                // Reached when "key" is absent: equalsIgnoreCase is then called on null and
                // throws. The result is treated as carrying another subscription, so the id and
                // title are switched and the data is fetched again.
                this.subscription_id = data.getStringExtra("subscriptionId");
                this.toolbar_title.setText(data.getStringExtra("subscriptionName"));
                getIndSubscription();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The web view keeps its own state in the same bundle; onRestoreInstanceState reads it
        // back.
        this.webview_video.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.webview_video.restoreState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Below API 24 playback is paused here. On API 24 and later it keeps running while paused,
        // because an activity in multi-window mode can still be visible, and stops in onStop.
        if (Build.VERSION.SDK_INT < 24) {
            this.videoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is released every time the activity stops being visible.
        this.videoView.stopPlayback();
    }

    /**
     * Binds every view of the layout and wires the purchase button; it needs setContentView to
     * have run first.
     */
    public void initialize() {
        this.rv_full_list = (RecyclerView) findViewById(R.id.rv_full_list);
        this.shimmer_view_container = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        this.shimmer_layout = (LinearLayout) findViewById(R.id.shimmer_layout);
        this.img_header_icon = (ImageView) findViewById(R.id.img_header_icon);
        this.nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        this.ll_layout_plain_text = (LinearLayout) findViewById(R.id.ll_layout_plain_text);
        this.txt_plain_text_header = (TextView) findViewById(R.id.txt_plain_text_header);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_layout_plain_text);
        this.rv_layout_plain_text = recyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        this.ll_layout_video = (LinearLayout) findViewById(R.id.ll_layout_video);
        this.txt_video_header = (TextView) findViewById(R.id.txt_video_header);
        this.webview_video = (AdvancedWebView) findViewById(R.id.webview_video);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        this.ll_layout_image_description = (LinearLayout) findViewById(R.id.ll_layout_image_description);
        this.txt_image_header_description = (TextView) findViewById(R.id.txt_image_header_description);
        this.txt_image_desc_description = (TextView) findViewById(R.id.txt_image_desc_description);
        this.img_image_description = (ImageView) findViewById(R.id.img_image_description);
        this.ll_layout_image = (LinearLayout) findViewById(R.id.ll_layout_image);
        this.txt_image_header = (TextView) findViewById(R.id.txt_image_header);
        this.img_image = (ImageView) findViewById(R.id.img_image);
        this.ll_carousel_type_1 = (LinearLayout) findViewById(R.id.ll_carousel_type_1);
        this.txt_carousel_type1_header = (TextView) findViewById(R.id.txt_carousel_type1_header);
        this.rv_carousel_type1 = (RecyclerView) findViewById(R.id.rv_carousel_type1);
        this.ll_carousel_type_2 = (LinearLayout) findViewById(R.id.ll_carousel_type_2);
        this.txt_carousel_type2_header = (TextView) findViewById(R.id.txt_carousel_type2_header);
        this.rv_carousel_type2 = (RecyclerView) findViewById(R.id.rv_carousel_type2);
        this.ll_carousel_type_3 = (LinearLayout) findViewById(R.id.ll_carousel_type_3);
        this.txt_carousel_type3_header = (TextView) findViewById(R.id.txt_carousel_type3_header);
        this.rv_carousel_type3 = (RecyclerView) findViewById(R.id.rv_carousel_type3);
        this.txt_bottom_info_header = (TextView) findViewById(R.id.txt_bottom_info_header);
        this.cv_purchase = (CardView) findViewById(R.id.cv_purchase);
        this.ll_purchase = (LinearLayout) findViewById(R.id.ll_purchase);
        this.btn_submit = (Button) findViewById(R.id.btn_submit);
        this.ll_no_groups = (LinearLayout) findViewById(R.id.ll_no_groups);
        // A missing or empty module id shows the no-groups view and hides the list and purchase
        // row.
        if (this.subscription_id != null && !this.subscription_id.isEmpty()) {
            this.ll_no_groups.setVisibility(View.GONE);
            this.rv_full_list.setVisibility(View.VISIBLE);
            this.ll_purchase.setVisibility(View.VISIBLE);
        } else {
            this.ll_no_groups.setVisibility(View.VISIBLE);
            this.rv_full_list.setVisibility(View.GONE);
            this.ll_purchase.setVisibility(View.GONE);
        }
        this.btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.log("nanasa", String.valueOf(PackageListActivity.this.packageInfoDetailsArrayList.size()));
                // With related packages the user picks one on PackageDetailsActivity, which
                // receives the whole list plus the current id and name.
                if (PackageListActivity.this.packageInfoDetailsArrayList.size() > 0) {
                    Intent i = new Intent(PackageListActivity.this, PackageDetailsActivity.class);
                    i.putExtra("subscriptionId", PackageListActivity.this.subscription_id);
                    i.putExtra("subscriptionName", PackageListActivity.this.subscriptionName);
                    i.putParcelableArrayListExtra("packages", PackageListActivity.this.packageInfoDetailsArrayList);
                    PackageListActivity.this.startActivityForResult(i, 23);
                } else if (PackageListActivity.this.premiumInfoModuleList.getPrice() != null && !PackageListActivity.this.premiumInfoModuleList.getPrice().isEmpty()) {
                    // No related packages: build a single package from the module's own pricing
                    PackageInfoDetails packageInfoDetails = new PackageInfoDetails();
                    // Every pricing field is copied from the module, so the payment screen gets a
                    // one-item list shaped like a related package.
                    packageInfoDetails.setPrice(PackageListActivity.this.premiumInfoModuleList.getPrice());
                    packageInfoDetails.setDiscountedPrice(PackageListActivity.this.premiumInfoModuleList.getDiscountedPrice());
                    packageInfoDetails.setService_tax(PackageListActivity.this.premiumInfoModuleList.getService_tax());
                    packageInfoDetails.setService_tax_amount(PackageListActivity.this.premiumInfoModuleList.getService_tax_amount());
                    packageInfoDetails.setTotal_amount(PackageListActivity.this.premiumInfoModuleList.getTotal_amount());
                    packageInfoDetails.setDiscount(PackageListActivity.this.premiumInfoModuleList.getDiscount());
                    packageInfoDetails.setSubscriptionId(PackageListActivity.this.premiumInfoModuleList.getSubscriptionId());
                    packageInfoDetails.setName(PackageListActivity.this.premiumInfoModuleList.getName());
                    PackageListActivity.this.packageInfoDetailsArrayList.add(0, packageInfoDetails);
                    // Goes straight to payment with currency code "INR", skipping the package
                    // picker.
                    Intent i2 = new Intent(PackageListActivity.this, StripePaymentActivity.class);
                    i2.putExtra("subscriptionId", PackageListActivity.this.subscription_id);
                    i2.putExtra("subscriptionName", PackageListActivity.this.subscriptionName);
                    i2.putExtra("currencycode", "INR");
                    i2.putParcelableArrayListExtra("package", PackageListActivity.this.packageInfoDetailsArrayList);
                    PackageListActivity.this.startActivityForResult(i2, 23);
                    // The list is emptied after the launch, so a later tap again finds no related
                    // packages and builds a fresh single entry rather than opening the picker with
                    // this one.
                    PackageListActivity.this.packageInfoDetailsArrayList.clear();
                } else {
                    // Neither related packages nor a module price is available.
                    Constant.showAlert("Pricing not available for this module", PackageListActivity.this);
                }
            }
        });
    }

    /**
     * Full-screen video for a web view: the player's view is laid over the window's decor view
     * while shown and removed when hidden.
     */
    public class MyChrome extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Logs only above 90 percent, near the end of a page load.
            if (newProgress > 90) {
                Constant.log(PackageListActivity.this.TAG, "Progress: " + newProgress);
            }
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // With no full-screen view this returns null, keeping the WebView's own poster;
            // otherwise it decodes a bundled drawable by its resource id.
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(PackageListActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) PackageListActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            PackageListActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            PackageListActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A show request while one view is already up hides that view instead of stacking a
            // second.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Saved before anything changes so onHideCustomView can put the system UI flags back.
            this.mOriginalSystemUiVisibility = PackageListActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = PackageListActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            // Forces landscape, adds the player full size over the decor view, then applies a
            // fixed set of system UI flags.
            PackageListActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ((FrameLayout) PackageListActivity.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            PackageListActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Converts the module JSON into a PremiumInfoModule with Gson; the TypeToken supplies the
     * target type.
     */
    public PremiumInfoModule YourDataComponentForObject(JsonElement jsonObject) {
        Type type = new TypeToken<PremiumInfoModule>() {
        }.getType();
        PremiumInfoModule packageAndGroupList = (PremiumInfoModule) new Gson().fromJson(jsonObject, type);
        return packageAndGroupList;
    }

    /**
     * Fetches the subscription for the current id, shows the shimmer while waiting, then renders
     * and caches the response.
     */
    void getIndSubscription() {
        try {
            showShimmer();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Sends the session token, the user id and the module id; the id passes through
            // checkNull before it is sent.
            Call<PremiumInfo> call = apiService.getIndSubscription(DashboardActivity.session.getTokenId(), Constant.getUserIds(), Constant.checkNull(this.subscription_id));
            call.enqueue(new Callback<PremiumInfo>() {
                @Override
                public void onResponse(Call<PremiumInfo> call2, Response<PremiumInfo> response) {
                    // Retrofit delivers this callback on the main thread on Android, so views are
                    // updated directly.
                    int statusCode = response.code();
                    // A 401 asks for a new token, but this request is not sent again here and only
                    // a 200 response is rendered.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    PackageListActivity.this.hideShimmer();
                    if (statusCode == 200) {
                        try {
                            PremiumInfo dashboardModuleResponse = response.body();
                            PackageListActivity.this.screenData.add(dashboardModuleResponse);
                            // The whole accumulated list is saved, e.g. after two successful
                            // fetches the cache holds two entries and a later onCreate renders the
                            // first.
                            Constant.saveSubscriptionList(PackageListActivity.this.screenData, "subscription" + PackageListActivity.this.subscription_id, PackageListActivity.this);
                            List sectionDetailsList = response.body().getData().getSectionDetails();
                            JsonElement modulesDetails = response.body().getData().getModulesDetails();
                            if (modulesDetails instanceof JsonObject) {
                                PackageListActivity.this.premiumInfoModuleList = PackageListActivity.this.YourDataComponentForObject(modulesDetails);
                            }
                            PackageListActivity.this.packageInfoDetailsArrayList = (ArrayList) response.body().getData().getRelatedPackages();
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(PackageListActivity.this);
                            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            PackageListActivity.this.rv_full_list.setLayoutManager(mLayoutManager);
                            PremiumListAdapter premiumListAdapter = new PremiumListAdapter(PackageListActivity.this, sectionDetailsList);
                            PackageListActivity.this.rv_full_list.setAdapter(premiumListAdapter);
                            Constant.log(PackageListActivity.this.TAG, "Count :" + sectionDetailsList.size());
                            // Unlike the cached path, an empty section list here only hides the
                            // content and shows no message.
                            if (!sectionDetailsList.isEmpty()) {
                                PackageListActivity.this.nestedScrollView.setVisibility(View.VISIBLE);
                                PackageListActivity.this.cv_purchase.setVisibility(View.VISIBLE);
                            } else {
                                PackageListActivity.this.nestedScrollView.setVisibility(View.GONE);
                                PackageListActivity.this.cv_purchase.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A null body or missing data throws inside this block and is only
                            // printed, leaving whatever was on screen.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PremiumInfo> call2, Throwable t) {
                    Constant.log("API Error", t.toString());
                    PackageListActivity.this.hideShimmer();
                    // Transport failures show a generic alert; the screen keeps any cached content
                    // already rendered.
                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", PackageListActivity.this);
                    Constant.log(PackageListActivity.this.TAG, "Oops! Something Went Wrong. Try Again Later");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An error while building or queuing the call also hides the shimmer, so loading is
            // not left showing.
            hideShimmer();
        }
    }

    private void hideShimmer() {
        // Stops the animation and hides the placeholder layout; paired with showShimmer around
        // each fetch.
        this.shimmer_view_container.stopShimmer();
        this.shimmer_view_container.hideShimmer();
        this.shimmer_layout.setVisibility(View.GONE);
    }

    private void showShimmer() {
        // Starts the animation and shows the placeholder layout while a fetch is in flight.
        this.shimmer_view_container.startShimmer();
        this.shimmer_view_container.showShimmer(true);
        this.shimmer_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
