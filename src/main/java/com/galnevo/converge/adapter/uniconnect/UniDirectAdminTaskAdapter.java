/*
 * Displays UniDirect tasks as cards. Each card shows the description, student, assignee, follow-up
 * date, creator with creation date and a nested, collapsible list of replies. Each bind compares
 * Constant.getUserIds() with the task's creator and assignee to choose which of the reply, edit
 * and delete icons are visible. It then attaches click handlers that open TaskReplyActivity or
 * TaskEditActivity with task extras, run a delete dialog that passes the task to the fragment's
 * deleteTask and removes the row, toggle the reply list, and open a student contact dialog. The
 * backing list is shared with the caller and shrinks in place on delete.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.TaskEditActivity;
import com.galnevo.converge.activity.Uniconnect.TaskReplyActivity;
import com.galnevo.converge.dataset.unidirect.UniDirectAllTask;
import com.galnevo.converge.fragment.UniConnect.UndirectTaskFragment;
import com.galnevo.converge.util.Constant;

import java.util.HashMap;
import java.util.List;

public class UniDirectAdminTaskAdapter extends RecyclerView.Adapter<UniDirectAdminTaskAdapter.FAQViewHolder> {
    /**
     * The constructor stores the list reference it is given, so removals made by the delete
     * handler affect the caller's list too.
     */
    List<UniDirectAllTask.Data> mPackageList;
    private Context mContext;
    /**
     * Receives deleteTask when a row is removed, and checkPermission before a call is placed.
     */
    UndirectTaskFragment fragment;
    private LayoutInflater inflater;
    int arraysize = 0;
    public static int selectedPosition = -1;
    HashMap<String, String> coursefilter = new HashMap<>();

    public UniDirectAdminTaskAdapter(Context mContext, List<UniDirectAllTask.Data> mPackageList, UndirectTaskFragment fragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every holder this adapter
        // inflates.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType holds a layout resource id because getItemViewType returns one, so it can be
        // inflated directly.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, final int position) {

        // All binding lives in the holder, which indexes mPackageList with this adapter position.
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing on size().
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, and returning the layout id itself lets onCreateViewHolder
        // inflate it without a lookup table.
        return R.layout.unidirect_task_list;
    }


    /**
     * Looks up the row's views once per inflated layout; update rebinds them for whatever task
     * index it is given.
     */
    public class FAQViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_listPost;
        CheckBox cb_parent;
        ImageView iv_expand;
        RelativeLayout rrCount;
        boolean manuallyclicked = true;
        ImageView img_dropdown;
        TextView txt_desc , txt_studentname,txt_CounsellorName,txt__Followupdate,txt_createdby,txt_count;
        ImageView ivReplay,ivEdit,ivDelete;


        public FAQViewHolder(View itemView) {
            super(itemView);
            // rv_listPost holds this task's replies, and tapping rrCount, the count badge, shows
            // or hides that list.
            rv_listPost = itemView.findViewById(R.id.rv_listPost1);
            rrCount = itemView.findViewById(R.id.rrCount);

            img_dropdown = itemView.findViewById(R.id.img_dropdown);
            txt_desc = itemView.findViewById(R.id.txt_desc);
            txt_studentname = itemView.findViewById(R.id.txt_studentname);
            txt_CounsellorName = itemView.findViewById(R.id.txt_CounsellorName);
            txt__Followupdate = itemView.findViewById(R.id.txt__Followupdate);
            txt_createdby = itemView.findViewById(R.id.txt_createdby);
            txt_count = itemView.findViewById(R.id.txt_count);
            ivReplay = itemView.findViewById(R.id.ivReplay);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivDelete = itemView.findViewById(R.id.ivDelete);

        }

        /**
         * Binds the task at position. The listeners below capture this position, so a delete
         * rebinds every row below it to its new index.
         */
        public void update(final int position) {

            Constant.log("nanan",mPackageList.get(position).getTaskDescription());

            txt_desc.setText(mPackageList.get(position).getTaskDescription());

            txt_studentname.setText(mPackageList.get(position).getStudentName());

            txt_CounsellorName.setText(mPackageList.get(position).getAssignedToName());
            txt__Followupdate.setText(mPackageList.get(position).getFollowup_date_display());
            // The creator line is built as name followed by the date in parentheses, so name X and
            // date D display as "X (D)".
            txt_createdby.setText(mPackageList.get(position).getCreatedByName()+" ("+mPackageList.get(position).getCreatedDate()+")");

            // A new reply adapter and layout manager are set on every bind, so a reused holder
            // always lists the replies of its current task; the reply list is passed as is, even
            // when null.
            UniDirectAdminReplayAdapter adapter = new UniDirectAdminReplayAdapter(mContext, mPackageList.get(position).getReply_list());
            rv_listPost.setLayoutManager(new LinearLayoutManager(mContext));
            rv_listPost.setAdapter(adapter);

            // The count badge is shown only for a non-null, non-empty reply list; three replies
            // show "3". Otherwise it is hidden, also on a holder that showed another task.
            if(mPackageList.get(position).getReply_list() != null && mPackageList.get(position).getReply_list().size()>0){
                rrCount.setVisibility(View.VISIBLE);
                txt_count.setText(String.valueOf(mPackageList.get(position).getReply_list().size()));

            } else {
                rrCount.setVisibility(View.GONE);
            }

            // Creator may edit, delete and reply; assignee may only reply
            if (Constant.getUserIds().equalsIgnoreCase( mPackageList.get(position).getCreatedBy())) {
                ivEdit.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                ivReplay.setVisibility(View.VISIBLE);


            } else if (mPackageList.get(position).getAssignedTo().equalsIgnoreCase(Constant.getUserIds())) {
                ivReplay.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);

            }else{
                ivEdit.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                ivReplay.setVisibility(View.GONE);

            }


            // Listeners are replaced on every bind and read mPackageList when clicked, so the
            // extras come from whatever task sits at the captured index at that moment.
            ivReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reply screen receives the task id, the lead id and the student id under
                    // the keys "id", "LeadId" and "StudentId".
                    Intent intent = new Intent(mContext, TaskReplyActivity.class);
                    intent.putExtra("id", mPackageList.get(position).getId());
                    intent.putExtra("LeadId", mPackageList.get(position).getLeadId());
                    intent.putExtra("StudentId", mPackageList.get(position).getStudentId());

                    mContext.startActivity(intent);
                }
            });


            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // A new dialog is built on each tap; with setCancelable(false), back and
                    // outside touches do not close it, so only its two buttons do.
                    Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_yes_no_new);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView txtHeader = dialog.findViewById(R.id.txt_header);
                    TextView txtDesc = dialog.findViewById(R.id.txt_desc);
                    txtHeader.setText("Delete");
                    txtDesc.setText("Are you sure you want delete ?");


                    Button btnNo = dialog.findViewById(R.id.btn_negative);
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            // The task object is handed to the fragment before it is removed,
                            // because after remove(position) that index refers to the next task.
                            fragment.deleteTask(mPackageList.get(position));

                            mPackageList.remove(position);
                            // With six rows and position 2, removal leaves five; the range change
                            // then covers indices 2 to 4 (count 5 - 2 = 3), rebinding them so
                            // their listeners capture their new indices.
                            notifyItemRemoved(position);

                            notifyItemRangeChanged(position, mPackageList.size() - position);
                        }
                    });

                    Button btnYes = dialog.findViewById(R.id.btn_positive);
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });

                    dialog.show();

                }
            });


            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit screen receives the current values to prefill: id, lead id,
                    // description, displayed follow-up date, student id, and assignee name and id.
                    Intent intent = new Intent(mContext, TaskEditActivity.class);
                    intent.putExtra("id", mPackageList.get(position).getId());
                    intent.putExtra("LeadId", mPackageList.get(position).getLeadId());
                    intent.putExtra("Description", mPackageList.get(position).getTaskDescription());
                    intent.putExtra("FollowupDate", mPackageList.get(position).getFollowup_date_display());
                    intent.putExtra("StudentId", mPackageList.get(position).getStudentId());
                    intent.putExtra("AssignedToName", mPackageList.get(position).getAssignedToName());
                    intent.putExtra("assigned_to", mPackageList.get(position).getAssignedTo());
                    mContext.startActivity(intent);
                }
            });


            rrCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Toggles according to the reply list's current visibility; the arrow shows
                    // down when the list is hidden and up when it is shown.
                    if(rv_listPost.getVisibility() == View.VISIBLE){
                        rv_listPost.setVisibility(View.GONE);
                        img_dropdown.setBackground(mContext.getResources().getDrawable(R.mipmap.arrow_down));
                    }else{
                        rv_listPost.setVisibility(View.VISIBLE);
                        img_dropdown.setBackground(mContext.getResources().getDrawable(R.mipmap.arrow_up));
                    }

                }
            });

            txt_studentname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This dialog can be cancelled, unlike the delete dialog, and it shows the
                    // student's name, photo, call and mail actions.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_student_detail_task_new);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView studentName = dialog.findViewById(R.id.txt_student_name);
                    studentName.bringToFront();
                    studentName.setText(mPackageList.get(position).getStudentName());
                    ImageView ivcall = dialog.findViewById(R.id.iv_call);
                    ImageView ivmail = dialog.findViewById(R.id.iv_mail);
                    ImageView ivprofile = dialog.findViewById(R.id.iv_profile);
                    ImageView ivstudent = dialog.findViewById(R.id.iv_student);
                    ImageView ivimportant = dialog.findViewById(R.id.iv_markimportatnt);

                    // Glide decodes the profile URL as a bitmap into iv_student and shows the
                    // avatar placeholder while it loads.
                    Glide.with(mContext).asBitmap()
                            .load(mPackageList.get(position).getStudent_profile())
                            .placeholder(R.mipmap.avatar).into(ivstudent);

                    ivcall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the permission check, so it goes away even
                            // when no call is placed; a call starts only when checkPermission
                            // returns true and the mobile number is non-null.
                            dialog.dismiss();
                            if (fragment.checkPermission(mPackageList.get(position).getStudent_mobile())) {
                                if (mPackageList.get(position).getStudent_mobile() != null) {
                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                    // ACTION_CALL with a "tel:" URI dials the number directly
                                    // rather than opening the dialer.
                                    callIntent.setData(Uri.parse("tel:" + mPackageList.get(position).getStudent_mobile()));
                                    mContext.startActivity(callIntent);

                                }
                            }
                        }
                    });

                    ivmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no email address the tap does nothing and the dialog stays
                            // open.
                            if (mPackageList.get(position).getStudent_email() != null) {
                                // ACTION_SENDTO with a bare "mailto:" URI restricts matches to
                                // email apps; the recipient goes in EXTRA_EMAIL as a one-element
                                // array.
                                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                                mailIntent.setData(Uri.parse("mailto:"));
                                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mPackageList.get(position).getStudent_email()});
                                try {
                                    mContext.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                                } catch (ActivityNotFoundException ex) {
                                    // If no app can handle the chooser, a short toast is shown
                                    // instead of a crash.
                                    Toast.makeText(mContext, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });


                    dialog.show();
                }
            });

        }
    }
}
