/*
 * Lists the universities chosen for an application as cards with name, location, fees and logo.
 * Each card can hold a nested list of its chosen courses, bound through
 * UniDirectSelectedCourseAdapter. Rows that have courses raise a shared count, and the count
 * decides whether the fragment's button is enabled. The course label hands the row's ids, its
 * courses and its multiple-course flag to the fragment. The delete icon opens a confirmation
 * dialog: one button deletes the row through the fragment, removes it from the local list,
 * recounts and rebinds, and the other button only closes the dialog.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.adapter.PurposeListAdapter;
import com.galnevo.converge.dataset.AppointmentPurposeDataDetail;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import com.galnevo.converge.fragment.UniConnect.ParUniversitiesCoursesSelectedragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PartnerUniversityCourseListAdapter extends RecyclerView.Adapter<PartnerUniversityCourseListAdapter.FAQViewHolder> {
    private final String TAG = PartnerUniversityCourseListAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * The caller's list is kept by reference; the delete handler removes items from it in place.
     */
    List<UniDirectUniversityApply.Data> mPackageList;
    ParUniversitiesCoursesSelectedragment mfragment;

    private LayoutInflater inflater;
    boolean selected = false;
    /**
     * Shared by all rows: update only ever raises it, and only the delete handler resets and
     * recomputes it.
     */
    int count = 0;
    PurposeListAdapter mPurposeAdapter;

    String req_From = "", courseid = "";
    ArrayList<AppointmentPurposeDataDetail> act_specilizationList;
    HashSet<String> hSetNumbers;

    public PartnerUniversityCourseListAdapter(Context mContext, List<UniDirectUniversityApply.Data> mPackageList, ParUniversitiesCoursesSelectedragment mfragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mfragment = mfragment;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType holds the layout id from getItemViewType and is inflated directly.
        FAQViewHolder holder = new FAQViewHolder(
                inflater.inflate(viewType, parent, false));
        return holder;

    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // The holder is marked not recyclable before binding, so RecyclerView keeps it out of the
        // shared pool.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.uni_partner_courses;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_uni_name, txt_address, txt_course, txt_department, txt_mentor_univ;
        ImageView iv_univ, img_select, img_delete;
        CardView cv_detail;
        TextView txt_selectcourse, txt_AdmissionFees, txt_discountFees, txt_Admission;
        LinearLayout ll_coursedetails;

        RecyclerView courseList;


        public FAQViewHolder(View itemView) {
            super(itemView);
            courseList = itemView.findViewById(R.id.courseList);

            txt_uni_name = itemView.findViewById(R.id.txt_uni_name);
            txt_address = itemView.findViewById(R.id.txt_address);
            txt_course = itemView.findViewById(R.id.txt_course);
            txt_department = itemView.findViewById(R.id.txt_department);
            iv_univ = itemView.findViewById(R.id.iv_univ);
            img_select = itemView.findViewById(R.id.img_select);
            cv_detail = itemView.findViewById(R.id.cv_detail);
            txt_selectcourse = itemView.findViewById(R.id.txt_selectcourse);
            ll_coursedetails = itemView.findViewById(R.id.ll_coursedetails);

            txt_Admission = itemView.findViewById(R.id.txt_Admission);
            txt_AdmissionFees = itemView.findViewById(R.id.txt_AdmissionFees);
            txt_discountFees = itemView.findViewById(R.id.txt_discountFees);
            img_delete = itemView.findViewById(R.id.img_delete);
            txt_mentor_univ = itemView.findViewById(R.id.txt_mentor_univ);
        }

        /**
         * Binds the row at position; the click listeners below keep this position for later use.
         */
        public void update(final int position) {
            txt_mentor_univ.setText(mPackageList.get(position).location);
            // A row with courses shows the course section, relabels the action "Edit Course" and
            // gets a new nested adapter and layout manager on each bind. With null courses, the
            // section's visibility and the label are left untouched.
            if (mPackageList.get(position).coursesList != null) {
                ll_coursedetails.setVisibility(View.VISIBLE);
                txt_selectcourse.setText("Edit Course");
                UniDirectSelectedCourseAdapter mPurposeAdapter = new UniDirectSelectedCourseAdapter(mContext, mPackageList.get(position).coursesList);
                courseList.setAdapter(mPurposeAdapter);
                courseList.setLayoutManager(new LinearLayoutManager(mContext));
                courseList.invalidate();
                // Each bind of a row with courses adds one, so binding the same row twice raises
                // count twice; once count reaches 1 the button stays enabled until the delete
                // handler recounts.
                count++;
            }
            if (count >= 1) {
                mfragment.buttonenable(true);
            } else {
                mfragment.buttonenable(false);
            }

            // The display name falls back to university_name when name is null.
            if (mPackageList.get(position).name != null) {
                txt_uni_name.setText(mPackageList.get(position).name);
            } else {
                txt_uni_name.setText(mPackageList.get(position).university_name);
            }
            // A null or "0" discount hides the fee block. Equal fees show only "currency
            // discount"; otherwise application_fees is shown struck through, for example "500"
            // struck next to "₹ 450".
            if (mPackageList.get(position).discounted_fees != null && !mPackageList.get(position).discounted_fees.equalsIgnoreCase("0")) {
                txt_Admission.setVisibility(View.VISIBLE);
                if (mPackageList.get(position).application_fees.equalsIgnoreCase(mPackageList.get(position).discounted_fees)) {
                    txt_AdmissionFees.setText(Html.fromHtml(mPackageList.get(position).currency) + " " + mPackageList.get(position).discounted_fees);
                } else {
                    txt_discountFees.setText(mPackageList.get(position).application_fees);
                    txt_AdmissionFees.setText(Html.fromHtml(mPackageList.get(position).currency) + " " + mPackageList.get(position).discounted_fees);
                    txt_discountFees.setPaintFlags(txt_discountFees.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else {
                txt_Admission.setVisibility(View.GONE);
            }
            // A logo is requested only for a non-empty URL, with the placeholder while loading and
            // the avatar on error.
            if (mPackageList.get(position).univ_logo != null && !TextUtils.isEmpty(mPackageList.get(position).univ_logo)) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.articleplaceholder)
                        .error(R.mipmap.avatar);
                Glide.with(mContext).load(mPackageList.get(position).univ_logo).apply(options).into(iv_univ);
            }
            txt_selectcourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's university_id, its own id, its position, its current course
                    // list (which may be null) and allow_multiple_courses, so the fragment can
                    // open course selection for this row.
                    mfragment.getCourseState(mPackageList.get(position).university_id, mPackageList.get(position).id, position, mPackageList.get(position).coursesList, mPackageList.get(position).allow_multiple_courses);
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog has no title, stretches to full width and cannot be cancelled, so
                    // back presses and outside taps do not close it; only its two buttons do.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_yes_no_new);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Delete");
                    // btn_negative carries the delete action in this dialog, while btn_positive
                    // below only dismisses it.
                    Button btn = dialog.findViewById(R.id.btn_negative);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The id is read before the item is removed; removing first would make
                            // get(position) return the next row or throw on the last one.
                            mfragment.deleteAppliedUniversity(mPackageList.get(position).id);
                            mPackageList.remove(position);
                            // count is recomputed from the whole list and the button re-evaluated
                            // here, because notifyDataSetChanged() only rebinds on-screen rows and
                            // rebinds nothing when the list is empty.
                            count = 0;
                            for (UniDirectUniversityApply.Data item : mPackageList) {
                                if (item.coursesList != null) {
                                    count++;
                                }
                            }
                            mfragment.buttonenable(count >= 1);

                            // Rebinds the remaining rows so their listeners capture their shifted
                            // positions.
                            notifyDataSetChanged();
                        }
                    });
                    ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

        }
    }

}
