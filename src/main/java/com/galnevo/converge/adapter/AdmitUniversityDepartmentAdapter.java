/*
 * Lists course/specialization messages, one row per item showing its name, course and
 * specialization, and lets the user pick a single row with a radio button. The chosen row is
 * tracked both by its adapter position in mSelectedItem and by the checked flag on each item. A
 * click rewrites these flags for the whole list, then redraws every row with notifyDataSetChanged.
 * The caller reads the result back through getModifyList.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.CourseActSpecializationMsgData;
import com.galnevo.converge.fragment.AdmitUniversityDecision;

import java.util.HashMap;
import java.util.List;

public class AdmitUniversityDepartmentAdapter extends RecyclerView.Adapter<AdmitUniversityDepartmentAdapter.FAQViewHolder> {


    List<CourseActSpecializationMsgData> mPackageList;
    AdmitUniversityDecision fragment;
    /**
     * Adapter position of the chosen row; -1 means no row is chosen, so no radio button is drawn
     * checked.
     */
    public int mSelectedItem = -1;
    Button btn_update;
    int arraysize = 0;
    HashMap<String, String> coursefilter = new HashMap<>();
    private LayoutInflater inflater;
    private Context mContext;

    public AdmitUniversityDepartmentAdapter(Context mContext, List<CourseActSpecializationMsgData> specializationList, AdmitUniversityDecision fragment, Button btn_update) {
        this.mContext = mContext;
        this.mPackageList = specializationList;
        this.fragment = fragment;
        this.btn_update = btn_update;

    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // The view type returned by getItemViewType is the layout id, inflated here directly.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position) {
        holder.setIsRecyclable(false);

        holder.update(position, holder);

    }

    /**
     * Returns the adapter's own list, not a copy, with the checked flags set by the last click.
     */
    public List<CourseActSpecializationMsgData> getModifyList() {
        return mPackageList;
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null)
            return 0;
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.dialog_department;
    }


    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_act_course, txt_specializationname;
        ImageView iv_expand;
        RecyclerView rv_department;
        RadioGroup rg;
        RadioButton radioButton;


        boolean manuallyclicked = true;

        public FAQViewHolder(View v) {
            super(v);
            txt_name = v.findViewById(R.id.txt_name);
            txt_act_course = v.findViewById(R.id.txt_act_course);
            txt_specializationname = v.findViewById(R.id.txt_specializationname);
            radioButton = v.findViewById(R.id.iv_select);

        }

        public void update(final int i, final FAQViewHolder holder) {


            txt_name.setText(mPackageList.get(i).name);
            txt_act_course.setText(mPackageList.get(i).actCourse);
            txt_specializationname.setText(mPackageList.get(i).actSpecialization);
            if (mPackageList.size() > 0) {
                // The drawn state follows mSelectedItem, not the item's checked flag, so flags
                // already set in the list passed in do not show as checked until a row is clicked.
                radioButton.setChecked(i == mSelectedItem);
            }

            radioButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // Uses the holder's adapter position at click time rather than the index
                    // captured at bind time.
                    CourseActSpecializationMsgData data = mPackageList.get(holder.getAdapterPosition());
                    mSelectedItem = holder.getAdapterPosition();
                    // Only the clicked row keeps its checked flag, so the list matches the
                    // single row shown as selected.
                    for (CourseActSpecializationMsgData item : mPackageList) {
                        item.checked = false;
                    }
                    data.checked = true;
                    // Rebinds every row so each radio button is redrawn from the new
                    // mSelectedItem, which unchecks the previously chosen one.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
