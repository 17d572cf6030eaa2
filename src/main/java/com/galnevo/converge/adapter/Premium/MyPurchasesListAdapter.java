/*
 * Shows the user's purchases, one card each, with the payment date reformatted, the service name,
 * a styled "Status: " label followed by the package status, and a receipt link. Some package
 * statuses also push a profile update through the shared CleverTap instance. Tapping the receipt
 * link opens MultipalPaymentActivity with the purchase wrapped in a one-item list and a copy of
 * its payment list.
 */
package com.galnevo.converge.adapter.Premium;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.Premium.MultipalPaymentActivity;
import com.galnevo.converge.dataset.Premium.MyPaymentList;
import com.galnevo.converge.dataset.Premium.MyPurchases;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MyPurchasesListAdapter extends RecyclerView.Adapter<MyPurchasesListAdapter.UpcomingListViewHolder> {

    private Context mContext;
    private List<MyPurchases> mPackageList;
    private LayoutInflater inflater;

    public MyPurchasesListAdapter(Context context, List<MyPurchases> mPackageList) {
        this.mContext = context;
        this.mPackageList = mPackageList;
    }

    @Override
    public UpcomingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflated with a null parent, so the row root's layout params are not applied from a
        // parent; viewType is ignored.
        return new UpcomingListViewHolder(inflater.inflate(R.layout.adapter_mypurchases_list, null, false));
    }

    @Override
    public void onBindViewHolder(UpcomingListViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type gives each row its own type, so a holder is only ever
        // rebound to the same position.
        return position;
    }


    public class UpcomingListViewHolder extends RecyclerView.ViewHolder {

        TextView txt_purchase_date, txt_purchase_name, txt_purchase_by, txt_purchase_status, txt_purchase_payment_status;
        CardView cardView;
        RelativeLayout rl_main;
        ImageView img_purchase_icon;
        TextView view_receipt;

        public UpcomingListViewHolder(View itemView) {
            super(itemView);

            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            txt_purchase_date = (TextView) itemView.findViewById(R.id.txt_purchase_date);
            txt_purchase_name = (TextView) itemView.findViewById(R.id.txt_purchase_name);
            txt_purchase_by = (TextView) itemView.findViewById(R.id.txt_purchase_by);
            txt_purchase_status = (TextView) itemView.findViewById(R.id.txt_purchase_status);
            txt_purchase_payment_status = (TextView) itemView.findViewById(R.id.txt_purchase_payment_status);
            img_purchase_icon = (ImageView) itemView.findViewById(R.id.img_purchase_icon);
            view_receipt = (TextView) itemView.findViewById(R.id.view_receipt);
        }


        private void update(int pos) {

            // A null or empty date skips formatting, and the date view keeps whatever text it
            // already had.
            if (mPackageList.get(pos).getPaymentDate() != null && !mPackageList.get(pos).getPaymentDate().isEmpty()) {

                try {
                    String inputPattern = "yyyy-MM-dd";
                    // The output is a two-digit day, a three-letter English month abbreviation and
                    // a four-digit year, separated by hyphens.
                    String outputPattern = "dd-MMM-yyyy";
                    // Locale.ENGLISH keeps month parsing and names fixed regardless of the device
                    // locale. New formatters are made on each bind because SimpleDateFormat is not
                    // thread-safe, and so is not shared here.
                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
                    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);


                    Date date = inputFormat.parse(mPackageList.get(pos).getPaymentDate());
                    String str = outputFormat.format(date);

                    txt_purchase_date.setText(str + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            SpannableStringBuilder totalNotificationsCount = new SpannableStringBuilder();
            SpannableString noCaps = new SpannableString("Status: ");
            // The span range 0 to 8 covers exactly the eight characters of "Status: ". The status
            // appended after it gets no span and uses the view's own size and colour, so "Status:
            // Active" shows "Status: " in pay_gray at the textsize dimension.
            noCaps.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.textsize)), 0, 8, 0);
            noCaps.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.pay_gray)), 0, 8, 0);
            totalNotificationsCount.append(noCaps);
            // A null or empty status leaves the label as just "Status: ".
            if (mPackageList.get(pos).getPackage_status() != null && !mPackageList.get(pos).getPackage_status().isEmpty()) {
                totalNotificationsCount.append(mPackageList.get(pos).getPackage_status());
            }


            txt_purchase_name.setText(mPackageList.get(pos).getPaymentService());
            // The "by" line is cleared on every bind.
            txt_purchase_by.setText("");
            txt_purchase_status.setText(totalNotificationsCount, TextView.BufferType.SPANNABLE);
            if (mPackageList.get(pos).getPackage_status() != null && !mPackageList.get(pos).getPackage_status().equalsIgnoreCase("Active")) {
                HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
                profileUpdate.put("Service Active", "TRUE");
                BaseActivityNew.cleverTapAPI.onUserLogin(profileUpdate);
            }

            view_receipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MultipalPaymentActivity.class);
                    // The purchase goes in a one-item list under "data", and its payments are
                    // copied into a new ArrayList under "payment_list". addAll throws
                    // NullPointerException if getPayment_list returns null.
                    ArrayList<MyPurchases> myPurchasesArrayList = new ArrayList<>();
                    myPurchasesArrayList.add(mPackageList.get(pos));
                    ArrayList<MyPaymentList> myPaymentLists = new ArrayList<>();
                    myPaymentLists.addAll(mPackageList.get(pos).getPayment_list());
                    intent.putParcelableArrayListExtra("data", myPurchasesArrayList);
                    intent.putParcelableArrayListExtra("payment_list", myPaymentLists);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
