/*
 * Lists the individual payments of one purchase. Each row shows a 1-based payment label, the date
 * formatted by Constant.getddMMyyyypay, the collected amount and the total amount. The row's
 * button passes that payment and the hosting activity back to MultipalPaymentActivity.Viewpdf. The
 * activity given to the constructor is the only receiver of these callbacks.
 */
package com.galnevo.converge.adapter.Premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Premium.MultipalPaymentActivity;
import com.galnevo.converge.dataset.Premium.MyPaymentList;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class MultipalPaymentAdapter extends RecyclerView.Adapter<MultipalPaymentAdapter.UpcomingListViewHolder> {

    private Context context;
    private List<MyPaymentList> mPackageList;
    private LayoutInflater inflater;
    /**
     * The hosting activity; it is called back when a row's button is pressed and is also passed to
     * Viewpdf as that call's second argument.
     */
    MultipalPaymentActivity multipalPaymentActivity;

    public MultipalPaymentAdapter(Context context, List<MyPaymentList> mPackageList, MultipalPaymentActivity multipalPaymentActivity) {
        this.context = context;
        this.mPackageList = mPackageList;
        this.multipalPaymentActivity = multipalPaymentActivity;
    }

    @Override
    public UpcomingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is ignored and the same layout is always inflated; attachToRoot is false
        // because RecyclerView adds the row itself.
        return new UpcomingListViewHolder(inflater.inflate(R.layout.adapter_multipal_list, parent, false));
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
        // Returning the position gives every row its own view type, so holders are never shared
        // between positions; with 10 payments there are 10 view types.
        return position;
    }


    public class UpcomingListViewHolder extends RecyclerView.ViewHolder {

        TextView Payment_count, pay_date, pay_mode, tv_totalamount, expire_date;
        CardView cardView;
        RelativeLayout rl_main;
        Button tv_view;
        TextView view_receipt;

        public UpcomingListViewHolder(View itemView) {
            super(itemView);

            tv_view = (Button) itemView.findViewById(R.id.tv_view);
            Payment_count = (TextView) itemView.findViewById(R.id.Payment_count);
            pay_date = (TextView) itemView.findViewById(R.id.pay_date);
            pay_mode = (TextView) itemView.findViewById(R.id.pay_mode);
            tv_totalamount = (TextView) itemView.findViewById(R.id.tv_totalamount);

        }


        private void update(int pos) {

            // The label is 1-based: pos 0 shows "Payment 1" and pos 2 shows "Payment 3".
            Payment_count.setText("Payment " + (pos + 1));
            pay_date.setText(Constant.getddMMyyyypay(mPackageList.get(pos).getPaymentDate()));
            // The view named pay_mode actually displays the amount collected for this payment.
            pay_mode.setText(mPackageList.get(pos).getPaymentAmountCollected());
            tv_totalamount.setText(mPackageList.get(pos).getPaymentTotalAmount());

            tv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The whole MyPaymentList item for the bound position is handed to the
                    // activity.
                    multipalPaymentActivity.Viewpdf(mPackageList.get(pos), multipalPaymentActivity);

                }
            });
        }
    }
}
