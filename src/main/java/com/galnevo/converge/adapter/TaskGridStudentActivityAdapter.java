/*
 * Lists a student's task-grid modules in a RecyclerView, showing each module's name, its status
 * coloured by state, the last activity and the days. The name is clickable only when the module
 * has an id. A click may first update the session's student id, then copies row values into static
 * fields of Constant. It then picks a target screen by module id and starts it with extras taken
 * from the row and the fragment's static StudentId.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.VisaApplication;
import com.galnevo.converge.dataset.StudentActivityData;
import com.galnevo.converge.fragment.TaskGridStudentActivityFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class TaskGridStudentActivityAdapter extends RecyclerView.Adapter<TaskGridStudentActivityAdapter.FAQViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<StudentActivityData> mPackageList;
    /**
     * The session is read only inside the click handler, for the user-group check and to set the
     * student id.
     */
    SessionManagement session;

    public TaskGridStudentActivityAdapter(Context context, List<StudentActivityData> studentActivityDataList,
                                          SessionManagement session) {
        this.mContext = context;
        this.mPackageList = studentActivityDataList;
        this.session=session;
    }

    /**
     * Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
     * params without adding it; the RecyclerView attaches the view itself.
     */
    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflate the layout according to the view type
        View view = inflater.inflate(viewType, parent,false);
        return new FAQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_task_grid_studentactivity;

    }


    public class FAQViewHolder extends RecyclerView.ViewHolder {


        TextView txt_modulename,txt_status,txt_lastact,txt_lastactweek;


        public FAQViewHolder(View itemView) {
            super(itemView);

            txt_modulename = (TextView) itemView.findViewById(R.id.txt_modulename);
            txt_status = (TextView) itemView.findViewById(R.id.txt_status);
            txt_lastact = (TextView) itemView.findViewById(R.id.txt_lastact);
            txt_lastactweek = (TextView) itemView.findViewById(R.id.txt_lastactweek);

        }

        /**
         * Every view and the click listener are reset on each call, because the holder may be
         * reused from another row.
         */
        public void update(final int position) {

            // Every "()" in the module name is removed, so "Essay()" becomes "Essay". A name
            // without one is set unchanged.
            if (mPackageList.get(position).getModule().contains("()")) {
                txt_modulename.setText(mPackageList.get(position).getModule().replace("()",""));
            }else {
                txt_modulename.setText(mPackageList.get(position).getModule());
            }
            // Statuses are matched ignoring case, so "Completed" and "COMPLETED" both get the
            // accent colour. Any other status leaves this view's text colour as it already is.
            if (mPackageList.get(position).getStatus().equalsIgnoreCase("NOT STARTED")) {
                txt_status.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if (mPackageList.get(position).getStatus().equalsIgnoreCase("ONGOING")){
                txt_status.setTextColor(mContext.getResources().getColor(R.color.darkyellow));
            } else if (mPackageList.get(position).getStatus().equalsIgnoreCase("COMPLETED")){
                txt_status.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }
            txt_status.setText(mPackageList.get(position).getStatus());

            txt_lastact.setText(mPackageList.get(position).getLastActivity());
            txt_lastactweek.setText(mPackageList.get(position).getDays());

            // A listener is attached only when the module has an id. Otherwise it is cleared, so a
            // recycled view does not keep the click action of its previous row.
            if(mPackageList.get(position).getModuleId()!=null){
                // The listener captures the bind-time position and reads that row again from the
                // list when clicked.
                txt_modulename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For user group "6" the session's student id is left as it is. Every
                        // other group gets it overwritten with the fragment's static StudentId
                        // before navigating.
                        if(!session.getUserGroup().equalsIgnoreCase("6")){
                            session.setStudentId(TaskGridStudentActivityFragment.StudentId);
                        }
                        // Row values are copied into static fields of Constant before any screen
                        // starts. The sub-group, counsellor, assignee and QC copies are each
                        // guarded separately, so an exception from one is caught and the rest of
                        // the click still runs.
                        try {
                            Constant.sub_group_value=mPackageList.get(position).getSub_group_val();
                            Constant.log("sub_group_val:",mPackageList.get(position).getSub_group_val());
                        }catch (Exception e){
                            Constant.log("call111",e.toString());
                        }
                        // The task-grid id is copied without a guard, so an exception here ends
                        // the click before any screen starts.
                        Constant.taskgrid_id=mPackageList.get(position).getTaskgrid_id();
                        try {
                            Constant.counsellor_id=mPackageList.get(position).getCounsellor_id();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Constant.task_assigned_to=mPackageList.get(position).getAssigned_to();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Constant.qc_available=mPackageList.get(position).getQc_available();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Module ids are compared as strings. Id "23" opens CustomActivity with
                        // the row's getLorNo value as lor_id, plus the module and student ids.
                        if(mPackageList.get(position).getModuleId().equalsIgnoreCase("23")){
                            Intent intent = new Intent(mContext, CustomActivity.class);
                            intent.putExtra("lor_id", mPackageList.get(position).getLorNo());
                            intent.putExtra("moduleid", mPackageList.get(position).getModuleId());
                            try {
                                intent.putExtra("studentid",TaskGridStudentActivityFragment.StudentId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mContext.startActivity(intent);

                        }
                        else if(mPackageList.get(position).getModuleId().equalsIgnoreCase("17") || mPackageList.get(position).getModuleId().equalsIgnoreCase("51")){
                            // Ids "17" and "51" open CustomizedEssayActivity. Each extra is added
                            // in its own try block, so a failing getter only leaves that one extra
                            // out.
                            Intent intent = new Intent(mContext, CustomizedEssayActivity.class);

                            try {
                                intent.putExtra("moduleid", mPackageList.get(position).getModuleId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                intent.putExtra("specialId", mPackageList.get(position).getSubModuleId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                intent.putExtra("univId", mPackageList.get(position).getUniversity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // The getSopDocType value travels under the key machineName, so
                                // the receiving screen has to read it by that key.
                                intent.putExtra("machineName", mPackageList.get(position).getSopDocType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                intent.putExtra("studentid",TaskGridStudentActivityFragment.StudentId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            mContext.startActivity(intent);
                        }
                        else if(mPackageList.get(position).getModuleId().equalsIgnoreCase("16") || mPackageList.get(position).getModuleId().equalsIgnoreCase("15")){
                            // Ids "16" and "15" open CustomActivity with a fixed sop_id of "1"
                            // alongside the module and student ids.
                            Intent intent = new Intent(mContext, CustomActivity.class);

                            intent.putExtra("moduleid", mPackageList.get(position).getModuleId());
                            intent.putExtra("studentid",TaskGridStudentActivityFragment.StudentId);
                            intent.putExtra("sop_id","1");
                            mContext.startActivity(intent);
                        } else if(mPackageList.get(position).getModuleId().equalsIgnoreCase("19")){

                            // Id "19" opens VisaApplication with the module name fixed to "career"
                            // and no module id extra.
                            Intent intent=new Intent(mContext, VisaApplication.class);
                            intent.putExtra("studentid",TaskGridStudentActivityFragment.StudentId);
                            intent.putExtra("modulename","career");
                            mContext.startActivity(intent);
                        }
                        else{
                            // Any other module id opens CustomActivity with just the module and
                            // student ids.
                            Intent intent = new Intent(mContext, CustomActivity.class);
                            intent.putExtra("moduleid",mPackageList.get(position).getModuleId());
                            intent.putExtra("studentid",TaskGridStudentActivityFragment.StudentId);
                            mContext.startActivity(intent);
                        }

                    }
                });

            } else {
                txt_modulename.setOnClickListener(null);
            }

        }

    }



}
