/*
 * Shows each university the user has applied to as a card with logo, name, location, chosen course
 * and an expandable timeline of application status. Every bind builds a nested TimeLineAdapte for
 * the row's status steps and decides from application_status which parts are shown. Status "0"
 * starts with the timeline hidden, and statuses "0" and "1" allow editing the course and deleting
 * the application. Editing goes back to ApplicationStatusFragment.getCourseState. Deleting asks
 * for confirmation, calls deleteAppliedUniversity, then removes the row locally and rebinds the
 * list.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.adapter.PurposeListAdapter;
import com.galnevo.converge.dataset.AppointmentPurposeDataDetail;
import com.galnevo.converge.dataset.TimeLineModel;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import com.galnevo.converge.fragment.UniConnect.ApplicationStatusFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ApplicationStatusAdapter extends RecyclerView.Adapter<ApplicationStatusAdapter.FAQViewHolder> {

    boolean selected = false;
    private Context mContext;
    List<UniDirectUniversityApply.Data> mPackageList;
    private LayoutInflater inflater;
    String req_From = "";
    String courseid = "";
    PurposeListAdapter mPurposeAdapter;
    ArrayList<AppointmentPurposeDataDetail> act_specilizationList;
    HashSet<String> hSetNumbers;
    ApplicationStatusFragment mfragment;

    private final String TAG = ApplicationStatusAdapter.class.getSimpleName();
    private ArrayList<TimeLineModel> mDataList;


    /**
     * Keeps the caller's lists and fragment as given; row count and content come from
     * mPackageList.
     */
    public ApplicationStatusAdapter(Context mContext, ArrayList<TimeLineModel> mDataList, List<UniDirectUniversityApply.Data> mPackageList, ApplicationStatusFragment mfragment) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mPackageList = mPackageList;
        this.mfragment = mfragment;


    }


    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once and reused, and viewType is the layout id returned by
        // getItemViewType.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }


    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position) {
        // Not recycled, so an expand or collapse set by a tap stays with its own row view.
        holder.setIsRecyclable(false);

        holder.update(position);


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    /**
     * Reports whether any entry has isSetSelected true, stopping at the first match. An empty list
     * gives false.
     */
    private boolean getSelectedStatus() {

        for (int i = 0; i < mPackageList.size(); i++) {
            if (mPackageList.get(i).isSetSelected()) {
                return true;

            }
        }

        return false;
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share one type, and that value is the layout id itself.
        return R.layout.uni_application_status;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {

        CardView cv_detail;
        RecyclerView rvStatus;
        ImageView iv_univ, img_deleteEdit, img_dropdown;
        TextView txt_mentor_univ, txt_uni_name, txt_address,
                txt_course, txt_department, txtCourseName, tvDepartment, txt_editcourse, txt_course_value1;

        RelativeLayout rr_Main;
        LinearLayout ll_coursedetails;
        View view;

        public FAQViewHolder(View itemView) {
            super(itemView);
            txt_course_value1 = itemView.findViewById(R.id.txt_course_value1);
            txt_editcourse = itemView.findViewById(R.id.txt_editcourse);
            img_deleteEdit = (ImageView) itemView.findViewById(R.id.img_deleteEdit);
            txt_mentor_univ = (TextView) itemView.findViewById(R.id.txt_mentor_univ);
            txt_uni_name = itemView.findViewById(R.id.txt_uni_name);
            txt_address = itemView.findViewById(R.id.txt_address);
            txt_course = (TextView) itemView.findViewById(R.id.txt_course);
            txt_department = itemView.findViewById(R.id.txt_department);
            iv_univ = itemView.findViewById(R.id.iv_univ);
            cv_detail = itemView.findViewById(R.id.cv_detail);
            rvStatus = itemView.findViewById(R.id.rvStatus);
            img_dropdown = itemView.findViewById(R.id.img_dropdown);
            rr_Main = itemView.findViewById(R.id.rr_Main);
            txtCourseName = itemView.findViewById(R.id.txtCourseName);
            tvDepartment = itemView.findViewById(R.id.tvDepartment);
            view = itemView.findViewById(R.id.view);
        }

        public void update(final int position) {


            // Location is set unconditionally. The name is set only when non-null; otherwise the
            // view keeps the text it already shows.
            txt_mentor_univ.setText(mPackageList.get(position).location);

            if (mPackageList.get(position).university_name != null) {
                txt_uni_name.setText(mPackageList.get(position).university_name);
            }


            // The logo loads only when non-null and non-empty, showing articleplaceholder while
            // loading and avatar if the load fails. Otherwise iv_univ keeps its current image.
            if (mPackageList.get(position).univ_logo != null) {

                if (!TextUtils.isEmpty(mPackageList.get(position).univ_logo)) {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.articleplaceholder)
                            .error(R.mipmap.avatar);

                    Glide.with(mContext)
                            .load(mPackageList.get(position).univ_logo)
                            .apply(requestOptions)
                            .into(iv_univ);
                }
            }

            // Each bind creates a new nested adapter from the row's status steps, current status
            // and status name, laid out vertically.
            TimeLineAdapte timeLineAdapte = new TimeLineAdapte(mContext, mPackageList.get(position).application_status_array, mPackageList.get(position).application_status, mPackageList.get(position).application_status_name);
            rvStatus.setLayoutManager(new LinearLayoutManager(mContext));
            rvStatus.setAdapter(timeLineAdapte);
            rvStatus.invalidate();


            // Tapping the header toggles the timeline and divider together and swaps the arrow:
            // down when collapsed, up when expanded. Only views change, so the next bind restores
            // the state chosen below.
            rr_Main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (rvStatus.getVisibility() == View.VISIBLE) {
                        rvStatus.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);

                        img_dropdown.setBackground(mContext.getResources().getDrawable(R.mipmap.arrow_down));


                    } else {
                        rvStatus.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        img_dropdown.setBackground(mContext.getResources().getDrawable(R.mipmap.arrow_up));

                    }


                }
            });


            // application_status must be non-null, since equalsIgnoreCase is called on it. Any
            // status other than "0" starts expanded with the arrow shown; "0" starts collapsed.
            if (!mPackageList.get(position).application_status.equalsIgnoreCase("0")) {
                rvStatus.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                img_dropdown.setVisibility(View.VISIBLE);

            } else {
                rvStatus.setVisibility(View.GONE);
                view.setVisibility(View.GONE);

            }


            // For status "0" with a course list, the label shows the first course's actual_course
            // and the button reads "Edit Course". With no list, the button reads "Select Course".
            // A present list must hold at least one entry, because get(0) is read.
            if (mPackageList.get(position).application_status.equalsIgnoreCase("0")) {
                rr_Main.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);

                if (mPackageList.get(position).coursesList != null) {
                    txt_course_value1.setVisibility(View.VISIBLE);
                    txt_course_value1.setText(mPackageList.get(position).coursesList.get(0).actual_course);
                    txt_editcourse.setText("Edit Course");
                } else {
                    txt_editcourse.setText("Select Course");
                }
            } else {
                rr_Main.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            }


            // Course editing and deleting are offered only for statuses "0" and "1". For example,
            // status "2" hides both buttons while its timeline stays expanded.
            if (mPackageList.get(position).application_status.equalsIgnoreCase("0") || mPackageList.get(position).application_status.equalsIgnoreCase("1")) {
                txt_editcourse.setVisibility(View.VISIBLE);
                img_deleteEdit.setVisibility(View.VISIBLE);
                txt_course_value1.setVisibility(View.VISIBLE);


            } else {
                txt_editcourse.setVisibility(View.GONE);
                img_deleteEdit.setVisibility(View.GONE);
            }


            // Repeats the course label for every status. A status "2" row with courses still shows
            // its first course, and a status "1" row with courses gets "Edit Course".
            if (mPackageList.get(position).coursesList != null) {
                txt_course_value1.setVisibility(View.VISIBLE);
                txt_course_value1.setText(mPackageList.get(position).coursesList.get(0).actual_course);
                txt_editcourse.setText("Edit Course");
            }


            // Sends the button's text at click time, which is "Edit Course", "Select Course" or
            // the layout's own text when neither was set. It goes with the university id,
            // application id, position, courses and allow_multiple_courses.
            txt_editcourse.setOnClickListener((View.OnClickListener) v -> mfragment.getCourseState(mPackageList.get(position).university_id, mPackageList.get(position).id, position, mPackageList.get(position).coursesList, mPackageList.get(position).allow_multiple_courses, txt_editcourse.getText().toString()));


            img_deleteEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not cancelable, so back presses and outside taps do not close it; only its
                    // two buttons do.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_yes_no_new);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Delete");

                    // The btn_negative button carries out the delete: it closes the dialog, asks
                    // the fragment to delete this application by id, then drops it from the list.
                    // The id is read before remove, because afterwards that index holds the next
                    // entry.
                    Button _negative = (Button) dialog.findViewById(R.id.btn_negative);
                    _negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            mfragment.deleteAppliedUniversity(mPackageList.get(position).id);
                            mPackageList.remove(position);

                            // Rebinds every row, so listeners capture positions that match the
                            // shortened list.
                            notifyDataSetChanged();


                        }
                    });


                    // btn_positive only closes the dialog and leaves the application in place.
                    Button _positive = (Button) dialog.findViewById(R.id.btn_positive);
                    _positive.setOnClickListener(new View.OnClickListener() {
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
