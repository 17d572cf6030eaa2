/*
 * Binds a list of university/course records to RecyclerView rows showing the university, course,
 * fee and deadline text, each with a button that asks for confirmation before applying for a fee
 * waiver. The adapter reports the row layout as its view type, so onCreateViewHolder inflates that
 * layout directly. Every bind rewires the button. Confirming reads the ids and names at the bound
 * position and hands them to applyFeeWaiver on the hosting activity, which must be a
 * UniversitySelectionActivity.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.UniversitySelectionActivity;
import com.galnevo.converge.dataset.UniversityMyListDataDetail;
import com.galnevo.converge.fragment.UniversityFeeWaiverFragment;

import java.util.List;

public class UnivesityFeeWaiverAdapter extends RecyclerView.Adapter<UnivesityFeeWaiverAdapter.UnivesityFeeWaiverViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Rows are held by reference, so the count and every bind follow the list's current contents,
     * and callers must notify the adapter after changing it.
     */
    private List<UniversityMyListDataDetail> mPackageList;
    UniversityFeeWaiverFragment mFragment;

    public UnivesityFeeWaiverAdapter(Context con, List<UniversityMyListDataDetail> mPackageList, UniversityFeeWaiverFragment mFragment) {
        this.mContext = con;
        // Created up front from the given context; onCreateViewHolder falls back to the parent's
        // context only if this is null.
        this.inflater = LayoutInflater.from(con);
        this.mPackageList = mPackageList;
        this.mFragment = mFragment;
    }

    @Override
    public UnivesityFeeWaiverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is a layout resource id (see getItemViewType), so it is inflated as is. A
        // null root with attachToRoot false leaves attaching the view to RecyclerView.
        return new UnivesityFeeWaiverViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(UnivesityFeeWaiverAdapter.UnivesityFeeWaiverViewHolder holder, int position) {
        // All text filling and listener wiring lives in the holder, so it is redone on every bind,
        // including on recycled holders.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return this.mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses one layout. Returning its resource id lets onCreateViewHolder
        // inflate by view type without a lookup.
        return R.layout.univsel_feewaiver_child;
    }

    public class UnivesityFeeWaiverViewHolder extends RecyclerView.ViewHolder {

        TextView txtuniversity;
        TextView txt_engineering;// course
        TextView txt_appfee_value;
        TextView txt_waiver_value;
        TextView txt_apply_value;// deadline
        Button btn_list;



        public UnivesityFeeWaiverViewHolder(View itemView) {
            super(itemView);
            txtuniversity = itemView.findViewById(R.id.txtuniversity);
            txt_engineering = itemView.findViewById(R.id.txt_engineering);
            txt_appfee_value = itemView.findViewById(R.id.txt_appfee_value);
            txt_waiver_value = itemView.findViewById(R.id.txt_waiver_value);
            txt_apply_value = itemView.findViewById(R.id.txt_apply_value);
            btn_list = itemView.findViewById(R.id.btn_list);

        }

        /**
         * Runs on each bind. The position is captured as final, so the click handlers read
         * whatever row sits at that index when tapped, not a copy made at bind time.
         */
        public void update(final int position) {

            txtuniversity.setText(mPackageList.get(position).getUname());
            txt_engineering.setText(mPackageList.get(position).getCname());
            txt_appfee_value.setText(mPackageList.get(position).getApplicationFees());
            txt_waiver_value.setText(mPackageList.get(position).getApplicationFees());
            txt_apply_value.setText(mPackageList.get(position).getDeadlines());

            btn_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is built on the adapter's context and is not cancelable, so only
                    // Yes or Cancel closes it.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);

                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to apply for fee waiver?");
                    txt_message.setVisibility(View.VISIBLE);
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Yes");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed before the call, so it is already gone
                            // whatever applyFeeWaiver does next.
                            dialog.dismiss();
                            // The university id, university name, course id and course name are
                            // read at click time and passed in that order. The cast throws
                            // ClassCastException unless mContext is a UniversitySelectionActivity.
                            String univerity = mPackageList.get(position).getUname();
                            String univeristyid = mPackageList.get(position).getUniversityId();
                            String course = mPackageList.get(position).getCname();
                            String courseid = mPackageList.get(position).getCourseId();
                            ((UniversitySelectionActivity)mContext).applyFeeWaiver(univeristyid,univerity,courseid,course);

                        }
                    });
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }

    }



}
