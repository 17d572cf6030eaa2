/*
 * Shows a list of Course objects, one row each, built from a title, several labelled text lines
 * and three nested lists. The nested lists hold course custom fields, specializations and
 * application custom fields. RecyclerView asks getItemViewType for a layout resource id and passes
 * it back to onCreateViewHolder as the viewType, which is inflated directly. onBindViewHolder
 * hands the position to the holder's update. update reads the course from the outer adapter's list
 * and builds new child adapters on every bind. Any exception thrown while binding is caught and
 * logged, so the steps after it are skipped for that row.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Course;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class UniversityCourseInfoAdapter extends RecyclerView.Adapter<UniversityCourseInfoAdapter.FAQViewHolder> {
    /**
     * The list is held by reference from the caller and may be null, which getItemCount treats as
     * zero rows.
     */
    List<Course> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    public UniversityCourseInfoAdapter(Context context, List<Course> mPackageList) {
        mContext = context;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public UniversityCourseInfoAdapter.FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every
        // later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id from getItemViewType; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityCourseInfoAdapter.FAQViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // There is only one row type, and its layout id doubles as the viewType so no mapping
        // table is needed.
        return R.layout.univ_course_info_child;
    }

    /**
     * The holder is an inner class so that update can read the outer mPackageList and mContext.
     */
    public class FAQViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_department, rv_specialization, rv_course_deadlines, rv_custom_fields;
        TextView txt_specialization, txt_title, txt_stem, txt_gre_gmat, txt_eng_proficiency;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_specialization = itemView.findViewById(R.id.txt_specialization);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_stem = itemView.findViewById(R.id.txt_stem);
            txt_gre_gmat = itemView.findViewById(R.id.txt_gre_gmat);
            txt_eng_proficiency = itemView.findViewById(R.id.txt_eng_proficiency);
            rv_department = itemView.findViewById(R.id.rv_department);
            rv_specialization = itemView.findViewById(R.id.rv_specialization);
            rv_course_deadlines = itemView.findViewById(R.id.rv_course_deadlines);
            rv_custom_fields = itemView.findViewById(R.id.rv_custom_fields);
        }


        /**
         * Every view is set from the course at mPosition. If an exception stops this part way, the
         * remaining views keep whatever a previous bind of this recycled holder put there.
         */
        public void update(final int mPosition) {
            try {
                txt_title.setText(mPackageList.get(mPosition).getActualCourseName());

                // The course's custom fields are shown in rv_department through a fresh
                // UniversityInfoAdapter with a vertical LinearLayoutManager.
                UniversityInfoAdapter customFieldsAdapter = new UniversityInfoAdapter(mContext, mPackageList.get(mPosition).getCourseCustomFields());
                rv_department.setLayoutManager(new LinearLayoutManager(mContext));
                rv_department.setAdapter(customFieldsAdapter);
                rv_department.invalidate();

                UniversityCourseSpecializationInfoAdapter specialcourse = new UniversityCourseSpecializationInfoAdapter(mContext, mPackageList.get(mPosition).getSpecializations());
                rv_specialization.setLayoutManager(new LinearLayoutManager(mContext));
                rv_specialization.setAdapter(specialcourse);
                rv_specialization.invalidate();

                // The specialization heading is hidden when the list is null or has no entries, so
                // an empty nested list shows no heading.
                if (mPackageList.get(mPosition).getSpecializations() == null || mPackageList.get(mPosition).getSpecializations().isEmpty() || mPackageList.get(mPosition).getSpecializations().size() == 0) {
                    txt_specialization.setVisibility(View.GONE);
                } else {
                    txt_specialization.setVisibility(View.VISIBLE);
                }

                // A null stem, or the literal text "null" in any letter case, hides the stem line.
                // Otherwise the value is appended after a bold label and parsed as HTML, so any
                // markup in it is rendered.
                if (mPackageList.get(mPosition).getStem() == null || mPackageList.get(mPosition).getStem().equalsIgnoreCase("null")) {
                    txt_stem.setVisibility(View.GONE);
                } else {
                    txt_stem.setVisibility(View.VISIBLE);
                    txt_stem.setText(Html.fromHtml("<b>Stem: </b>" + mPackageList.get(mPosition).getStem()));
                }
                // Unlike stem, a missing or "null" GRE/GMAT value is not hidden but shown as "No";
                // the English proficiency line below uses the same rule.
                if (mPackageList.get(mPosition).getGre_gmat_mandatory() == null || mPackageList.get(mPosition).getGre_gmat_mandatory().equalsIgnoreCase("null")) {
                    txt_gre_gmat.setText(Html.fromHtml("<b>GRE/GMAT Mandatory: </b>No"));
                } else {
                    txt_gre_gmat.setText(Html.fromHtml("<b>GRE/GMAT Mandatory: </b>" + mPackageList.get(mPosition).getGre_gmat_mandatory()));
                }
                if (mPackageList.get(mPosition).getEnglish_proficiency_mandatory() == null || mPackageList.get(mPosition).getEnglish_proficiency_mandatory().equalsIgnoreCase("null")) {
                    txt_eng_proficiency.setText(Html.fromHtml("<b>English Proficiency Mandatory: </b>No"));
                } else {
                    txt_eng_proficiency.setText(Html.fromHtml("<b>English Proficiency Mandatory: </b>" + mPackageList.get(mPosition).getEnglish_proficiency_mandatory()));
                }



                // Application info custom fields get their own UniversityInfoAdapter in
                // rv_custom_fields, built the same way as the course fields above.
                UniversityInfoAdapter applicationcustomFieldsAdapter = new UniversityInfoAdapter(mContext, mPackageList.get(mPosition).getApplicationInfoCustomFields());
                rv_custom_fields.setLayoutManager(new LinearLayoutManager(mContext));
                rv_custom_fields.setAdapter(applicationcustomFieldsAdapter);
                rv_custom_fields.invalidate();
            } catch (Exception ex) {
                Constant.log("nanananana", ex.toString());
            }

        }
    }
}
