/*
 * Binds each UniversityMyListDetail in the supplied list to a card inflated from
 * R.layout.admit_child, filling the university logo, course, department, specialisation and
 * university-decision text, and sends each card's taps back to the AdmitUniversityDecision
 * fragment or to the hosting CustomActivity. Every row uses the same view type, so
 * onCreateViewHolder inflates that layout id and the holder's update method does all per-row
 * binding and listener wiring. The fragment's usergroup and counsellorid fields, together with the
 * adapter-wide is_final flag, decide how the finalize button looks and what a tap on it does. Rows
 * missing department, specialisation or decision data show prompt texts, and their taps lead to
 * showpopup messages instead of fragment calls.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.CourseActSpecializationMsgData;
import com.galnevo.converge.dataset.UniversityMyListDetail;
import com.galnevo.converge.fragment.AdmitUniversityDecision;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdmitsUniversityDecisionAdapter extends RecyclerView.Adapter<AdmitsUniversityDecisionAdapter.UnivesityMyListViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Backing rows, held by reference as passed in: getItemCount, every bind and every click
     * handler read its current contents by adapter position, and the know-more tap passes the
     * whole list on to CustomActivity.
     */
    private List<UniversityMyListDetail> mPackageList;
    private List<CourseActSpecializationMsgData> typeList = new ArrayList<CourseActSpecializationMsgData>();
    AdmitUniversityDepartmentAdapter admitUniversityDepartmentAdapter;
    AdmitUniversityDecision mFragment;
    String[] categoryItems;
    Dialog dialog;
    /**
     * Adapter-wide flag: when true, the row at position 0 is treated as the finalized university
     * and gets the highlighted button state, while the other rows are greyed or hidden depending
     * on the user group.
     */
    boolean is_final = false;


    /**
     * The inflater is built here from the given context; onCreateViewHolder falls back to the
     * parent's context only if it is still null.
     */
    public AdmitsUniversityDecisionAdapter(
            Context context, List<UniversityMyListDetail> list, String[] categoryItems, AdmitUniversityDecision fragment, boolean is_final) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mPackageList = list;
        mFragment = fragment;
        this.categoryItems = categoryItems;
        this.is_final = is_final;
    }


    @Override
    public UnivesityMyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly; with a null root, the layout_ attributes of the item's XML root are not
        // resolved against the RecyclerView.
        return new UnivesityMyListViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(UnivesityMyListViewHolder holder, int position) {
        // All per-row work, including the click listeners, is redone on every bind, so a recycled
        // holder never keeps listeners tied to an older row.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    public class UnivesityMyListViewHolder extends RecyclerView.ViewHolder {
        TextView txtuniversity,txtSpecialisation,txt_coursename,txt_department,txt_knowmore, txt_univ_decision;
        LinearLayout relativeLayout;

        CircleImageView profile_image;
        Button btn_finalize;
        /**
         * The button's original text and the two text colours are captured once, at construction,
         * so a recycled holder can restore them after an earlier bind replaced them with
         * "Finalized" or the chat_date prompt colour.
         */
        CharSequence finalizeText;
        ColorStateList departmentColors, specialisationColors;

        public UnivesityMyListViewHolder(View view) {
            super(view);

            relativeLayout = (LinearLayout) view.findViewById(R.id.relativeLayout);
            txtuniversity = (TextView) view.findViewById(R.id.txtuniversity);
            txtSpecialisation = (TextView) view.findViewById(R.id.txtSpecialisation);
            txt_coursename = (TextView) view.findViewById(R.id.txt_coursename);
            txt_department = (TextView) view.findViewById(R.id.txt_department);
            txt_knowmore = (TextView) view.findViewById(R.id.txt_knowmore);
            profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
            btn_finalize = (Button) view.findViewById(R.id.btn_finalize);
            txt_univ_decision = (TextView) view.findViewById(R.id.txt_univ_decision);
            finalizeText = btn_finalize.getText();
            departmentColors = txt_department.getTextColors();
            specialisationColors = txtSpecialisation.getTextColors();
        }

        /**
         * Every listener set below captures this position as a final value, so a click reads
         * whatever row sits at that index of mPackageList when the click happens.
         */
        public void update(final int position) {


            // Glide only loads a non-empty logo URL; other rows show the avatar. The placeholder
            // and error image are both the avatar.
            try {
                if (mPackageList.get(position).getUniv_logo() != null && !TextUtils.isEmpty(mPackageList.get(position).getUniv_logo())) {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.avatar)
                            .error(R.mipmap.avatar);
                    Glide.with(mContext).load(mPackageList.get(position).getUniv_logo())
                            .apply(requestOptions)
                            .into(profile_image);
                } else {
                    // Clearing the view first stops a Glide load started for a previous row from
                    // landing on this recycled holder after the avatar is set.
                    Glide.with(mContext).clear(profile_image);
                    profile_image.setImageResource(R.mipmap.avatar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each field group sits in its own try block, so an exception in one is only printed
            // and the later groups still bind.
            try {
                txtuniversity.setText(mPackageList.get(position).getUniversity());
                txt_coursename.setText(mPackageList.get(position).getActCourse());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Group "6" never changes the button's visibility here; when is_final is false, this
            // branch leaves the button untouched.
            if (mFragment.usergroup.equalsIgnoreCase("6")) {
                if (is_final) {
                    if (position == 0) {
                        btn_finalize.setText("Finalized");
                        btn_finalize.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.chat_date)));

                        HashMap<String, Object> finalizeedUniv = new HashMap<String, Object>();
                        finalizeedUniv.put("Finalized University Name", mPackageList.get(position).getUniversity());
                        finalizeedUniv.put("Finalized Program", mPackageList.get(position).getActCourse());
                        // Passes the finalized university and program in a map to onUserLogin on
                        // the shared BaseActivityNew.cleverTapAPI; this runs on every bind of row
                        // 0 while is_final holds, not just on the first.
                        BaseActivityNew.cleverTapAPI.onUserLogin(finalizeedUniv);

                    } else {
                        // Restores the text captured in the constructor, because this holder may
                        // have shown "Finalized" for row 0 in an earlier bind.
                        btn_finalize.setText(finalizeText);
                        btn_finalize.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.grey)));
                    }
                }
            } else {
                // Any other user group sees the button only on the finalized row 0, labelled
                // "Unfinal"; when is_final is false, every row hides it.
                if (is_final) {
                    if (position == 0) {
                        btn_finalize.setText("Unfinal");
                        btn_finalize.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.chat_date)));
                        btn_finalize.setVisibility(View.VISIBLE);
                    } else {
                        btn_finalize.setVisibility(View.GONE);
                    }
                } else {
                    btn_finalize.setVisibility(View.GONE);
                }

            }


            try {
                // A null or empty department shows a "Select Department" prompt in the chat_date
                // colour; a real value restores the captured colour so that a prompt colour left
                // over from a recycled row does not persist.
                if (mPackageList.get(position).getDepartment() != null && !mPackageList.get(position).getDepartment().isEmpty()) {
                    txt_department.setText(mPackageList.get(position).getDepartment());
                    txt_department.setTextColor(departmentColors);
                } else {
                    txt_department.setText("Select Department");
                    txt_department.setTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.chat_date)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Same rule as the department field: a "Select Specialization" prompt in chat_date
                // for null or empty values, and the captured colour otherwise.
                if (mPackageList.get(position).getActSpecialization() != null && !mPackageList.get(position).getActSpecialization().isEmpty()) {
                    txtSpecialisation.setText(mPackageList.get(position).getActSpecialization());
                    txtSpecialisation.setTextColor(specialisationColors);
                } else {
                    txtSpecialisation.setText("Select Specialization");
                    txtSpecialisation.setTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.chat_date)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If getAdmitsData() returns null, the "Select" prompt is shown.
            try {
                if (mPackageList.get(position).getAdmitsData() != null && mPackageList.get(position).getAdmitsData().getAdmitsUniversitydecision() != null && !TextUtils.isEmpty(mPackageList.get(position).getAdmitsData().getAdmitsUniversitydecision())) {
                    txt_univ_decision.setText(mPackageList.get(position).getAdmitsData().getAdmitsUniversitydecision());
                }else{
                    txt_univ_decision.setText("Select");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Department, card and specialisation taps share one rule: they open the fragment's
            // course and specialisation selection only while department or specialisation is null
            // or empty, and do nothing once both are set. Example: department "CS" with
            // specialisation "" calls getActCourseActSpecialization with the row's ids, dates,
            // university, category and course.
            txt_department.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mPackageList.get(position).getDepartment() == null || mPackageList.get(position).getDepartment().equalsIgnoreCase("") || mPackageList.get(position).getActSpecialization() == null || mPackageList.get(position).getActSpecialization().equalsIgnoreCase("")){
                        mFragment.getActCourseActSpecialization(mPackageList.get(position).getActunivid(), mPackageList.get(position).getSpecialization_id(), mPackageList.get(position).getCourse_id(), mPackageList.get(position).getMeta_date(), mPackageList.get(position).getCreated_date(), mPackageList.get(position).getUniversity(), mPackageList.get(position).getCategory(), mPackageList.get(position).getActCourse());

                    }
                }
            });

            // Same check and fragment call as the department tap, applied to the whole card
            // layout.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mPackageList.get(position).getDepartment() == null || mPackageList.get(position).getDepartment().equalsIgnoreCase("") || mPackageList.get(position).getActSpecialization() == null || mPackageList.get(position).getActSpecialization().equalsIgnoreCase("")){
                        mFragment.getActCourseActSpecialization(mPackageList.get(position).getActunivid(), mPackageList.get(position).getSpecialization_id(), mPackageList.get(position).getCourse_id(), mPackageList.get(position).getMeta_date(), mPackageList.get(position).getCreated_date(), mPackageList.get(position).getUniversity(), mPackageList.get(position).getCategory(), mPackageList.get(position).getActCourse());
                    }
                }
            });

            // Same check and fragment call again, so tapping the specialisation prompt behaves the
            // same as tapping the department prompt.
            txtSpecialisation.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mPackageList.get(position).getDepartment() == null || mPackageList.get(position).getDepartment().equalsIgnoreCase("") || mPackageList.get(position).getActSpecialization() == null || mPackageList.get(position).getActSpecialization().equalsIgnoreCase("")){
                        mFragment.getActCourseActSpecialization(mPackageList.get(position).getActunivid(), mPackageList.get(position).getSpecialization_id(), mPackageList.get(position).getCourse_id(), mPackageList.get(position).getMeta_date(), mPackageList.get(position).getCreated_date(), mPackageList.get(position).getUniversity(), mPackageList.get(position).getCategory(), mPackageList.get(position).getActCourse());

                    }
                }
            });

            // The context is cast to CustomActivity, so a context of any other type throws
            // ClassCastException on this tap. The call passes the row's ids, the whole list, this
            // position and the fixed tag "shortlisted".
            txt_knowmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((CustomActivity) mContext).exStudentInstitutionFragment(mPackageList.get(position).getActunivid(), mPackageList.get(position).getDepartment(), mPackageList.get(position).getCourse_id(), mPackageList.get(position).getActCourse(), mPackageList.get(position).getSpecialization_id(), "shortlisted", null, mPackageList, position, "");
                }
            });

            // Only a row that has admits data and a non-null decision id reaches
            // getUniversityDeadlines; both failing cases show the same update-course message.
            txt_univ_decision.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mPackageList.get(position).getAdmitsData() != null){
                        if(mPackageList.get(position).getAdmitsData().getAdmitsUniversitydecisionid() != null ){
                            mFragment.getUniversityDeadlines(mPackageList.get(position).getAdmitsData().getAdmitsUniversitydecisionid());
                        }else{
                            showpopup("Please update the course and department to update the university decision.");
                        }
                    }else{
                        showpopup("Please update the course and department to update the university decision.");
                    }
                }
            });

            // The button's action depends on role. Group "6" can confirm a finalize only while
            // is_final is false. Otherwise, a user whose counsellorid equals
            // Constant.task_assigned_to gets the unfinalize dialog, and any other user gets no
            // response.
            btn_finalize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mFragment.usergroup.equalsIgnoreCase("6")) {
                        if (!is_final) {
                            // A new local final dialog is built on each tap so the inner listeners
                            // can dismiss it; setCancelable(false) leaves Yes and No as the only
                            // ways out.
                            final Dialog dialog = new Dialog(mContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_twobutton_layout);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                            txt_header.setText("Final University");
                            txt_header.setVisibility(View.VISIBLE);

                            TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                            txt_message.setText("You can confirm only one university.\n" +
                                    "Are you sure you want to go ahead with this selection?");
                            txt_message.setVisibility(View.VISIBLE);

                            Button btn_save = (Button) dialog.findViewById(R.id.btn_positive);
                            btn_save.setText("Yes");
                            btn_save.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog closes before validation, so any showpopup
                                    // message that follows appears on its own.
                                    dialog.dismiss();

                                    if(mPackageList.get(position).getAdmitsData() != null){
                                        // Finalizing needs both the is-final id and its status id
                                        // to be non-null and not "0", and both department and
                                        // specialisation to be non-empty; each failed check shows
                                        // the same update-course message. Example: ids "12" and
                                        // "3", department "CS", specialisation "AI" lead to
                                        // finalizeUniversity("12", "3", university, course).
                                        if(mPackageList.get(position).getAdmitsData().getAdmitsIsfinalid() != null && !mPackageList.get(position).getAdmitsData().getAdmitsIsfinalid().equalsIgnoreCase("0") && mPackageList.get(position).getAdmitsData().getAdmitsIsfinalStatusid() != null && !mPackageList.get(position).getAdmitsData().getAdmitsIsfinalStatusid().equalsIgnoreCase("0")){
                                            if(mPackageList.get(position).getDepartment() != null && !mPackageList.get(position).getDepartment().equalsIgnoreCase("") && mPackageList.get(position).getActSpecialization() != null && !mPackageList.get(position).getActSpecialization().equalsIgnoreCase("")){
                                                mFragment.finalizeUniversity(mPackageList.get(position).getAdmitsData().getAdmitsIsfinalid(), mPackageList.get(position).getAdmitsData().getAdmitsIsfinalStatusid(), mPackageList.get(position).getUniversity(), mPackageList.get(position).getActCourse());
                                            }else {
                                                showpopup("Please update the course and department to finalize the university.");
                                            }

                                        }else {
                                            showpopup("Please update the course and department to finalize the university.");
                                        }
                                    }else {
                                        showpopup("Please update the course and department to finalize the university.");
                                    }
                                }
                            });

                            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_negative);
                            btn_cancel.setText("No");
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }

                    } else if (mFragment.counsellorid.equalsIgnoreCase(Constant.task_assigned_to)) {
                        // Reached by users outside group "6" whose counsellorid matches
                        // Constant.task_assigned_to. It does not check is_final, but for such
                        // users the button is visible only on row 0 while is_final is true.
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_twobutton_layout);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                        txt_header.setText("Unfinal University");
                        txt_header.setVisibility(View.VISIBLE);

                        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                        txt_message.setText("Are you sure you want to unfinal this university?");
                        txt_message.setVisibility(View.VISIBLE);

                        Button btn_save = (Button) dialog.findViewById(R.id.btn_positive);
                        btn_save.setText("Yes");
                        btn_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Passes getAdmitsIsfinalid as it stands, with none of the null or
                                // "0" checks applied when finalizing; with no admits data, Yes
                                // only closes the dialog.
                                if(mPackageList.get(position).getAdmitsData() != null){
                                    mFragment.unfinalizeUniversity(mPackageList.get(position).getAdmitsData().getAdmitsIsfinalid(), mPackageList.get(position).getUniversity());
                                }
                                }
                        });

                        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_negative);
                        btn_cancel.setText("No");
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });
        }
    }


    /*Function  for showing popup message of status */
    private void showpopup(String message) {
        // Shows a non-cancelable dialog from dialog_message_layout with a fixed "Message" header;
        // OK is its only way out. Each call builds a new dialog from mContext, so repeated calls
        // stack dialogs.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_message_layout);

        TextView txt_head = (TextView) dialog.findViewById(R.id.txt_header);
        txt_head.setText("Message");

        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        txt_message.setText(message);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setText("OK");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*Function  for setting row view as per list type */
    @Override
    public int getItemViewType(int position) {
        // Every row returns the same layout id, and onCreateViewHolder inflates that id directly
        // as the view type.
        return R.layout.admit_child;
    }
}
