/*
 * Shows the universities suggested to a user, one adapter_toefl_sugg_uni row per entry, labelled
 * from getMeta_value. Each row's delete icon is shown or hidden from two fragment fields,
 * usergroup and counsellorid. Tapping the icon opens a confirmation dialog. Its Delete button
 * passes the entry's id to the fragment's deleteUniversity; Cancel only closes the dialog.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TOEFLUniversityDataDetail;
import com.galnevo.converge.fragment.TOEFLSuggestedUniversityFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class TOEFLSuggestedUniversityAdapter extends RecyclerView.Adapter<TOEFLSuggestedUniversityAdapter.MyTemplateViewHolder> {
    private Context mContext;
    private TOEFLSuggestedUniversityFragment mFragment;
    private List<TOEFLUniversityDataDetail> mList;
    private LayoutInflater inflater;


    public TOEFLSuggestedUniversityAdapter(Context context, List<TOEFLUniversityDataDetail> pList, TOEFLSuggestedUniversityFragment mFragment) {
        mContext = context;
        mList = pList;
        this.mFragment = mFragment;

    }

    @Override
    public MyTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // A null root means the row root's layout attributes are not resolved against a parent.
        return new MyTemplateViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(MyTemplateViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_toefl_sugg_uni;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList == null)
            return 0;

        return mList.size();
    }

    public class MyTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txt_uniname;
        ImageView iv_delete;

        public MyTemplateViewHolder(View itemView) {
            super(itemView);
            txt_uniname = itemView.findViewById(R.id.txt_uni_name);
            iv_delete = itemView.findViewById(R.id.iv_delete);


        }


        private void update(final int pos) {

            // The label comes from getMeta_value, not getName.
            txt_uniname.setText(mList.get(pos).getMeta_value());
            // Example: usergroup "6" hides the icon whatever counsellorid is. Any other usergroup
            // shows it only when counsellorid equals Constant.task_assigned_to, ignoring case.
            // Both comparisons throw if the fragment field is null.
            if (mFragment.usergroup.equalsIgnoreCase("6")) {
                iv_delete.setVisibility(View.GONE);
            } else {
                // Every branch sets visibility explicitly, so a recycled row never keeps an
                // earlier row's state.
                if (mFragment.counsellorid.equalsIgnoreCase(Constant.task_assigned_to)) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }


            // The listener is attached even when the icon is hidden; a view set to GONE receives
            // no taps.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // A new dialog is built on each tap, using the adapter's context.
                    final Dialog dialog = new Dialog(mContext);
                    // The title feature has to be requested before setContentView, or the request
                    // fails.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Because the dialog cannot be cancelled, only its two buttons can close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);

                    TextView tv_header = dialog.findViewById(R.id.txt_header);
                    tv_header.setText("Alert");

                    TextView txt_message = dialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("Are you sure you want to delete ?");

                    Button btn_positive = dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Delete");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete call goes out before the dialog closes. It uses the pos
                            // captured when the row was bound.
                            mFragment.deleteUniversity(mList.get(pos).getId());
                            dialog.dismiss();
                        }
                    });
                    Button btn_negative = dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The width is set after the content and before show, so the dialog spans the
                    // screen width and wraps its height.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                }
            });

        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();

        }
    }

}
