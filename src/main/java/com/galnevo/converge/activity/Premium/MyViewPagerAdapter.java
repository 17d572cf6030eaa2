/*
 * Builds one carousel page per PackageInfoDetails in featureList, showing a title, a regular and
 * offer price, and a nested list of features decoded from the package's JSON feature string. Each
 * page build also pushes a plan event through BaseActivityNew.cleverTapAPI. A page's submit button
 * opens StripePaymentActivity for that package through the host activity with request code 23,
 * which PackageDetailsActivity checks in onActivityResult. The view returned from instantiateItem
 * is the key object that isViewFromObject compares and destroyItem removes.
 */
package com.galnevo.converge.activity.Premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.StripePaymentActivity;
import com.galnevo.converge.adapter.Premium.PremiumFeatureInfoAdapter;
import com.galnevo.converge.dataset.Premium.FeatureInfo;
import com.galnevo.converge.dataset.Premium.PackageInfoDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

class MyViewPagerAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private Activity activity;
    ArrayList<PackageInfoDetails> featureList;
    private String subscriptionId = "";

    /**
     * mContext must be an Activity, because it is cast here and later used to start the payment
     * screen for a result. Any other Context fails with ClassCastException at construction.
     */
    public MyViewPagerAdapter(Context mContext, ArrayList<PackageInfoDetails> featureList, String subscriptionId) {
        this.mContext = mContext;
        activity = (Activity) mContext;
        this.featureList = featureList;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.adapter_package_carousel_row, container, false);
        LinearLayout ll_purchase = view.findViewById(R.id.ll_purchase);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_current_price = view.findViewById(R.id.txt_current_price);
        TextView txt_previous_price = view.findViewById(R.id.txt_previous_price);
        TextView txt_Actual = view.findViewById(R.id.txt_Actual);
        RecyclerView rv_features = view.findViewById(R.id.rv_features);
        Button btn_submit = view.findViewById(R.id.btn_submit);
        // The old price is drawn struck through; it is hidden below when there is no discount.
        txt_previous_price.setPaintFlags(txt_previous_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        try {
            txt_title.setText(featureList.get(position).getName());
            txt_previous_price.setText("₹ " + featureList.get(position).getPrice());
            txt_current_price.setText("Offer Price  ₹ " + featureList.get(position).getDiscountedPrice() + "*");
            // A null or zero discounted price means no offer. For example, price 500 with discount
            // "0" parses to 0.0 and shows "Price  ₹ 500*", with the struck price and its label
            // hidden. A discount of "399" keeps "Offer Price  ₹ 399*" over a struck "₹ 500".
            if (featureList.get(position).getDiscountedPrice() != null) {
                // A discount string that is not a number throws here, so the catch skips the
                // feature list setup and the page keeps the offer text.
                if (Double.parseDouble(featureList.get(position).getDiscountedPrice()) == 0.0) {
                    txt_current_price.setText("Price  ₹ " + featureList.get(position).getPrice() + "*");
                    txt_previous_price.setVisibility(View.GONE);
                    txt_Actual.setVisibility(View.GONE);
                }
            } else {
                txt_current_price.setText("Price  ₹ " + featureList.get(position).getPrice() + "*");
                txt_previous_price.setVisibility(View.GONE);
                txt_Actual.setVisibility(View.GONE);
            }

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<FeatureInfo> type for Gson.
            // Gson creates an ArrayList for a List target, so the assignment below holds.
            Type type = new TypeToken<List<FeatureInfo>>() {
            }.getType();
            ArrayList<FeatureInfo> featureInfoArrayList = gson.fromJson(featureList.get(position).getPricingFeatures(), type);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_features.setLayoutManager(mLayoutManager);
            PremiumFeatureInfoAdapter premiumFaqAdapter = new PremiumFeatureInfoAdapter(mContext, featureInfoArrayList);
            rv_features.setAdapter(premiumFaqAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whenever ViewPager builds this page, which can happen for neighbouring pages before
        // the user swipes to them. A failure here is caught, so the page is still added.
        try {
            HashMap<String, Object> prodViewedAction = new HashMap<>();
            String deviceBrand = Build.MANUFACTURER;
            prodViewedAction.put("TimeStamp", new Date());
            prodViewedAction.put("Device", deviceBrand);
            prodViewedAction.put("OS", "Android");
            prodViewedAction.put("PlanTitle", featureList.get(position).getName());
            BaseActivityNew.cleverTapAPI.pushEvent("My Plans swiped", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per page, so each button pays for its own package. Only
                // that one package is passed, wrapped in a single-element list under "package".
                Intent i = new Intent(mContext, StripePaymentActivity.class);
                i.putExtra("subscriptionId", featureList.get(position).getSubscriptionId());
                i.putExtra("subscriptionName", featureList.get(position).getName());
                i.putExtra("currencycode", "INR");
                ArrayList<PackageInfoDetails> packageInfoDetails = new ArrayList<>();
                packageInfoDetails.add(featureList.get(position));
                i.putParcelableArrayListExtra("package", packageInfoDetails);
                // The result is delivered to the host activity, not to this adapter, so request
                // code 23 must match the host's onActivityResult check.
                activity.startActivityForResult(i, 23);
            }
        });

        // The page must be added to the container and returned, because isViewFromObject relies on
        // this exact view being the key.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return featureList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default reports pages as unchanged, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(object);
    }
}
