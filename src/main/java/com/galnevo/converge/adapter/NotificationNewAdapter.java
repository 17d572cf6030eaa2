/*
 * Shows a list of notification entries in a RecyclerView and turns a tap on one into navigation.
 * Each row shows the entry's title, description and date, and unread entries get a highlight
 * colour. The row's click handler parses the entry's JSON noti_data text and, based on
 * tab_category, opens a chat channel, a counselling task screen, a calendar or seminar screen, a
 * promotion link or a popup. Counselling taps also write task details into static fields on
 * Constant, and the student id into the session, before the target activity starts. After a tap on
 * an unread entry, addNotification asks the server to mark it read and, on success, changes the
 * entry's flag in place and refreshes the list.
 */
package com.galnevo.converge.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CalendarActivity;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.activity.VisaApplication;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadNotificationsData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.fragment.NotificationListFragment;
import com.galnevo.converge.fragment.UniConnect.UnidirectActivityFragment;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every row uses the same layout. Each bind attaches a click listener that holds the row's
 * position, so the click logic always works on whatever entry sits at that index in mPackageList
 * when the tap happens.
 */
public class NotificationNewAdapter extends RecyclerView.Adapter<NotificationNewAdapter.NotificationViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Entries backing the rows, held by reference to the caller's list. Their order and size
     * define the rows. addNotification changes is_unread on these objects directly instead of
     * copying them.
     */
    List<LoadNotificationsData.Data> mPackageList;
    public ArrayList<String> selectedTaskid = new ArrayList<String>();
    String type = "";
    String userid = "";
    String Type = "";
    /**
     * Read for the user-group checks in the click and channel logic, written through setStudentId
     * for counselling taps, and passed to Constant.getToken when the read-mark request returns
     * 401.
     */
    SessionManagement session;
    /**
     * Host fragment. getSeminar uses it to reach the activity's fragment manager.
     */
    NotificationListFragment mfragment;


    /**
     * Only stores references. The inflater is created on the first onCreateViewHolder call,
     * because the parent's context is not available here.
     */
    public NotificationNewAdapter(Context context, List<LoadNotificationsData.Data> mPackage, String type, SessionManagement session, NotificationListFragment notificationListFragment) {
        this.mPackageList = mPackage;
        this.mContext = context;
        Type = type;
        this.session = session;
        this.mfragment = notificationListFragment;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created once from the first parent and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly.
        View view = inflater.inflate(viewType, parent, false);

        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        // Keeps this holder out of RecyclerView's recycled-view pool. update hides the divider and
        // sets the unread background but never restores either, so pooled reuse would carry those
        // changes over to another row.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same layout id. That gives the adapter a single view type,
        // and onCreateViewHolder inflates this id for it.
        return R.layout.adapter_notification_new;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data has loaded.
        return mPackageList == null ? 0 : mPackageList.size();
    }

    /**
     * Caches the views of adapter_notification_new so that update does not have to look them up on
     * every bind.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title;
        TextView txt_datetime;
        TextView txt_description;
        CircleImageView profile_image;
        TextView txt_message;
        LinearLayout ll_counsellordetail;
        View viewline;


        public NotificationViewHolder(View itemView) {
            super(itemView);

            txt_title = itemView.findViewById(R.id.txt_title);
            txt_datetime = itemView.findViewById(R.id.txt_datetime);
            txt_description = itemView.findViewById(R.id.txt_description);
            profile_image = itemView.findViewById(R.id.profile_image);
            txt_message = itemView.findViewById(R.id.txt_message);
            viewline = itemView.findViewById(R.id.viewline);
            ll_counsellordetail = itemView.findViewById(R.id.ll_counsellordetail);
        }

        /**
         * Binds the entry at pos and installs the click handler. pos is the adapter position at
         * bind time, and the listener captures it.
         */
        public void update(int pos) {
            // Hides the separator line on the top row so that no line sits above the first entry.
            if (pos == 0) {
                viewline.setVisibility(View.GONE);
            }

            // An is_unread value of "1", compared without regard to case, marks the entry as
            // unread. Any other value keeps the layout's default background. The field is
            // dereferenced directly, so every entry needs it set.
            if (mPackageList.get(pos).is_unread.equalsIgnoreCase("1")) {
                ll_counsellordetail.setBackgroundColor(mContext.getResources().getColor(R.color.grp_chat_right_msg));
            }

            txt_title.setText(mPackageList.get(pos).title);
            txt_message.setText(mPackageList.get(pos).description);
            txt_datetime.setText(mPackageList.get(pos).created_date);


            // Reads the entry again from mPackageList at tap time instead of using the values
            // bound above.
            ll_counsellordetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This try catches only JSONException from the parsing below. When it fires,
                    // nothing opens, but control still reaches the read-mark step at the end of
                    // the handler.
                    try {
                        // tab_category is matched without regard to case against feed,
                        // counselling, reminder and promotions. Any other category opens nothing,
                        // but a tap on it still marks the entry read.
                        if (mPackageList.get(pos).tab_category.equalsIgnoreCase("feed")) {

                            // A substring test on the raw text, run before any parsing. Only when
                            // it matches is the path sendbird.channel.channel_url read. For
                            // example, {"sendbird":{"channel":{"channel_url":"u1"}}} leads to
                            // connect("u1"). If any key on that path is missing, a JSONException
                            // goes to the outer catch.
                            if (mPackageList.get(pos).noti_data.contains("sendbird")) {
                                String groupChannelUrl = null;

                                String noti_data = mPackageList.get(pos).noti_data.toString();
                                JSONObject jsonObject = null;
                                jsonObject = new JSONObject(noti_data);
                                JSONObject summary = jsonObject.getJSONObject("sendbird");
                                JSONObject channel1 = summary.getJSONObject("channel");
                                groupChannelUrl = (String) channel1.get("channel_url");
                                connect(groupChannelUrl);


                            }

                        } else if (mPackageList.get(pos).tab_category.equalsIgnoreCase("counselling")) {
                            // Every field starts empty, so an optional key that is missing or
                            // fails its read leaves an empty extra on the intent.
                            String student_id = "";
                            String taskgrid_id = "", mobile_no = "", email = "", student_profile_pic = "";
                            String module_id = "", sub_module_id = "", lor_no = "", sop_doc_type = "", university = "", message_to = "", task_for = "", counsellor_id = "", task_assigned_to = "", qc_available = "";
                            String noti_data = mPackageList.get(pos).noti_data.toString().trim();
                            Constant.log("nnananan", noti_data);
                            // Set before parsing, so the flag stays set even when a required key
                            // is missing and no screen opens.
                            Constant.notification = true;
                            JSONObject jsonObject = new JSONObject(noti_data);
                            // message_to, task_for, taskgrid_id, assigned_to, module_id and
                            // student_id are read without their own try. JSONObject.get throws
                            // JSONException for a missing key, which aborts this branch through
                            // the outer catch.
                            message_to = (String) jsonObject.get("message_to");
                            task_for = (String) jsonObject.get("task_for");
                            // counsellor_id, qc_available, email and mobile_no are optional. A
                            // failed read is logged and the field keeps its empty default.
                            try {
                                counsellor_id = (String) jsonObject.get("counsellor_id");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            taskgrid_id = (String) jsonObject.get("taskgrid_id");
                            task_assigned_to = (String) jsonObject.get("assigned_to");
                            try {
                                qc_available = (String) jsonObject.get("qc_available");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            module_id = (String) jsonObject.get("module_id");
                            student_id = (String) jsonObject.get("student_id");
                            try {
                                email = (String) jsonObject.get("email");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                mobile_no = (String) jsonObject.get("mobile_no");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // For a missing key, org.json's get throws JSONException. A JSON null
                            // comes back as JSONObject.NULL, which fails the String cast. In
                            // either case the empty catch keeps the empty default, and the same
                            // pattern repeats for the next five keys.
                            String edited_date = "";
                            try {
                                if (jsonObject.get("edited_date") != null) {
                                    edited_date = (String) jsonObject.get("edited_date");
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (jsonObject.get("student_profile_pic") != null) {
                                    student_profile_pic = (String) jsonObject.get("student_profile_pic");
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (jsonObject.get("sub_module_id") != null) {
                                    sub_module_id = (String) jsonObject.get("sub_module_id");
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (jsonObject.get("lor_no") != null) {
                                    lor_no = (String) jsonObject.get("lor_no");
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (jsonObject.get("university") != null) {
                                    university = (String) jsonObject.get("university");
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (jsonObject.get("sop_doc_type") != null) {
                                    sop_doc_type = (String) jsonObject.get("sop_doc_type");
                                }
                            } catch (Exception e) {

                            }


                            // Users in group "6" keep their own student id in the session. For any
                            // other group, the session switches to the task's student before the
                            // task screen opens.
                            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                                session.setStudentId(student_id);
                            }
                            // Derives Constant.sub_group_value from the two routing keys. For
                            // example, message_to "counsellor" with task_for "qc" gives
                            // "counsellor_qc", and "counsellor" with "counsellor" gives
                            // "counsellor_student". "qc" with "qc" gives "qc", or "counsellor_qc"
                            // when counsellor_id equals Constant.getUserIds(). Any other pair
                            // leaves the previous value in place.
                            try {
                                if (message_to != null && task_for != null) {
                                    if (message_to.equalsIgnoreCase("counsellor") && task_for.equalsIgnoreCase("qc")) {
                                        Constant.sub_group_value = "counsellor_qc";
                                    } else if (message_to.equalsIgnoreCase("counsellor") && task_for.equalsIgnoreCase("counsellor")) {
                                        Constant.sub_group_value = "counsellor_student";
                                    } else if (message_to.equalsIgnoreCase("qc") && task_for.equalsIgnoreCase("qc")) {
                                        Constant.sub_group_value = "qc";
                                        if (counsellor_id.equalsIgnoreCase(Constant.getUserIds())) {
                                            Constant.sub_group_value = "counsellor_qc";
                                        }
                                    }
                                }

                                Constant.log("sub_group_val*uefcm:", Constant.sub_group_value);
                            } catch (Exception e) {
                                Constant.log("call111", e.toString());

                            }
                            // These static fields are shared state that the opened task screen can
                            // read, so they are assigned before any startActivity call below.
                            Constant.taskgrid_id = taskgrid_id;
                            Constant.modifieddate = edited_date;
                            try {
                                Constant.task_for = task_for;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Constant.counsellor_id = counsellor_id;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Constant.task_assigned_to = task_assigned_to;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Constant.qc_available = qc_available;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Routes on module_id. "23" opens CustomActivity with lor_id. "17" or
                            // "51" opens CustomizedEssayActivity with specialId, univId and
                            // machineName. "16" or "15" opens CustomActivity with sop_id "1". "19"
                            // opens VisaApplication with modulename "career". Any other id opens
                            // CustomActivity with only the common extras.
                            if (module_id.equalsIgnoreCase("23")) {
                                Intent intent = new Intent(mContext, CustomActivity.class);
                                intent.putExtra("lor_id", lor_no);
                                try {
                                    intent.putExtra("studentid", student_id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                intent.putExtra("mobile", mobile_no);
                                intent.putExtra("picture", student_profile_pic);
                                intent.putExtra("email", email);
                                intent.putExtra("priority", "");
                                intent.putExtra("taskid", taskgrid_id);
                                intent.putExtra("moduleid", module_id);
                                mContext.startActivity(intent);
                            } else if (module_id.equalsIgnoreCase("17") || module_id.equalsIgnoreCase("51")) {
                                // The essay screen takes sub_module_id, university and
                                // sop_doc_type under the extra names specialId, univId and
                                // machineName.
                                Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                                try {
                                    intent.putExtra("moduleid", module_id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    intent.putExtra("studentid", student_id);
                                    intent.putExtra("mobile", mobile_no);
                                    intent.putExtra("picture", student_profile_pic);
                                    intent.putExtra("priority", "");
                                    intent.putExtra("taskid", taskgrid_id);
                                    intent.putExtra("email", email);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    intent.putExtra("specialId", sub_module_id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    intent.putExtra("univId", university);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    intent.putExtra("machineName", sop_doc_type);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mContext.startActivity(intent);
                            } else if (module_id.equalsIgnoreCase("16") || module_id.equalsIgnoreCase("15")) {
                                Intent intent = new Intent(mContext, CustomActivity.class);
                                try {
                                    intent.putExtra("studentid", student_id);
                                    intent.putExtra("mobile", mobile_no);
                                    intent.putExtra("picture", student_profile_pic);
                                    intent.putExtra("priority", "");
                                    intent.putExtra("taskid", taskgrid_id);
                                    intent.putExtra("email", email);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                intent.putExtra("moduleid", module_id);
                                // This route always sends a fixed sop_id of "1", whatever the
                                // payload contains.
                                intent.putExtra("sop_id", "1");
                                mContext.startActivity(intent);
                            } else if (module_id.equalsIgnoreCase("19")) {
                                Intent intent = new Intent(mContext, VisaApplication.class);
                                try {
                                    intent.putExtra("studentid", student_id);
                                    intent.putExtra("mobile", mobile_no);
                                    intent.putExtra("picture", student_profile_pic);
                                    intent.putExtra("email", email);
                                    intent.putExtra("moduleid", module_id);
                                    intent.putExtra("taskid", taskgrid_id);
                                    intent.putExtra("priority", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A fixed module name is added after the common extras. Nothing
                                // from the payload goes into it.
                                intent.putExtra("modulename", "career");
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, CustomActivity.class);
                                try {
                                    intent.putExtra("studentid", student_id);
                                    intent.putExtra("mobile", mobile_no);
                                    intent.putExtra("picture", student_profile_pic);
                                    intent.putExtra("email", email);
                                    intent.putExtra("priority", "");
                                    intent.putExtra("taskid", taskgrid_id);
                                    intent.putExtra("moduleid", module_id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mContext.startActivity(intent);
                            }
                        } else if (mPackageList.get(pos).tab_category.equalsIgnoreCase("reminder")) {

                            // Tries the calendar route first. The catch below opens the entry as a
                            // seminar whenever any step in this block throws.
                            try {
                                String noti_data = mPackageList.get(pos).noti_data.toString().trim();
                                JSONObject jsonObject = new JSONObject(noti_data);
                                String event_id = "", eventtype = "", button_action = "";
                                // get throws instead of returning null for a missing key, so if
                                // id, button_action or event_type is absent, control moves to the
                                // seminar fallback. For example, {"id":"42"} with no button_action
                                // opens SeminarNewActivity with id "42".
                                event_id = (String) jsonObject.get("id") != null ? (String) jsonObject.get("id") : "";
                                button_action = (String) jsonObject.get("button_action") != null ? (String) jsonObject.get("button_action") : "";
                                eventtype = (String) jsonObject.get("event_type") != null ? (String) jsonObject.get("event_type") : "";
                                Intent intent = new Intent(mContext, CalendarActivity.class);
                                intent.putExtra("button_action", button_action);
                                intent.putExtra("notification", "notification");
                                intent.putExtra("from", "notification");
                                intent.putExtra("event_id", event_id);
                                intent.putExtra("event_type", eventtype);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                // Not a calendar event: open it as a seminar instead
                                String noti_data = mPackageList.get(pos).noti_data.toString().trim();
                                // This parse and the read of "id" sit outside any inner try. A
                                // failure here goes to the outer JSONException catch and nothing
                                // opens.
                                JSONObject jsonObject = new JSONObject(noti_data);
                                String event_id = "";
                                event_id = (String) jsonObject.get("id") != null ? (String) jsonObject.get("id") : "";
                                // The seminar screen is opened in its detail view with is_booked
                                // left empty, the same way it would be opened from the dashboard.
                                Intent intent = new Intent(mContext, SeminarNewActivity.class);
                                intent.putExtra("id", event_id);
                                intent.putExtra("dashboard", true);
                                intent.putExtra("from", "Dashboard");
                                intent.putExtra("load", "detail");
                                intent.putExtra("is_booked", "");
                                mContext.startActivity(intent);

                            }


                        } else if (mPackageList.get(pos).tab_category.equalsIgnoreCase("promotions")) {
                            // Declared outside the inner try so that the fallback catch can still
                            // use whatever was read before a failure.
                            String deeplink = "", wzrk_dl = "";

                            try {
                                Constant.log("nanana", mPackageList.get(pos).noti_data);
                                String noti_data = mPackageList.get(pos).noti_data.toString().trim();
                                JSONObject jsonObject = new JSONObject(noti_data);
                                // Each link key is read on its own, so a missing key leaves only
                                // that link empty.
                                try {
                                    deeplink = (String) jsonObject.get("deeplink");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {

                                    wzrk_dl = (String) jsonObject.get("wzrk_dl");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Prefers wzrk_dl. It is parsed as a Uri and sent as ACTION_VIEW,
                                // so any app that handles the Uri can open it. Otherwise a
                                // non-empty deeplink goes to LaunchActivity. If both are empty, a
                                // popup shows the title as both heading and body.
                                if (wzrk_dl != null && !wzrk_dl.isEmpty()) {
                                    Uri webpage = Uri.parse(wzrk_dl);
                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                                    mContext.startActivity(myIntent);
                                } else if (deeplink != null && !deeplink.isEmpty()) {
                                    try {
                                        Intent intent = new Intent(mContext, LaunchActivity.class);
                                        // NEW_TASK with CLEAR_TASK clears the current task, so
                                        // LaunchActivity becomes its root and starts fresh with
                                        // the "branch" extra.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.putExtra("branch", deeplink);
                                        intent.putExtra("branch_force_new_session", true);
                                        mContext.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    showpopup(mPackageList.get(pos).title, mPackageList.get(pos).title);
                                }
                            } catch (Exception e) {
                                // Fall back to the deeplink first, then the web link, then a popup
                                try {
                                    // Reached when parsing failed or starting an activity threw,
                                    // for example ActivityNotFoundException when no app handles
                                    // the wzrk_dl Uri. Because deeplink is tried first here, a
                                    // failed web link with a deeplink set ends up in
                                    // LaunchActivity.
                                    if (deeplink != null && !deeplink.isEmpty()) {
                                        try {
                                            Intent intent = new Intent(mContext, LaunchActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.putExtra("branch", deeplink);
                                            intent.putExtra("branch_force_new_session", true);
                                            mContext.startActivity(intent);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (wzrk_dl != null && !wzrk_dl.isEmpty()) {
                                        Uri webpage = Uri.parse(wzrk_dl);
                                        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                                        mContext.startActivity(myIntent);
                                    } else {
                                        showpopup(mPackageList.get(pos).title, mPackageList.get(pos).title);
                                    }
                                } catch (Exception ex) {
                                    // Last resort when the fallback route throws as well, so the
                                    // tap always shows at least the popup.
                                    showpopup(mPackageList.get(pos).title, mPackageList.get(pos).title);
                                }

                            }
                        }
                    } catch (JSONException e) {
                        // A failure here is only logged. The read-mark step below still runs.
                        e.printStackTrace();
                    }

                    // Runs after any branch, including a failed parse, but only for entries still
                    // flagged "1". A repeat tap after success does not send another request.
                    if (mPackageList.get(pos).is_unread.equalsIgnoreCase("1")) {
                        // Passes pos so that the asynchronous callback changes the same list index
                        // that was tapped.
                        addNotification(mPackageList.get(pos).id, pos);
                    }
                }
            });
        }

    }

    /**
     * Builds a one-off dialog each time it is called. Because it is not cancelable, the back key
     * and outside taps do not close it, and only the close icon or the button dismisses it.
     */
    private void showpopup(String title, String body) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_promations);
        // Called after setContentView so that the window fills the screen width and wraps its
        // content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        TextView txt_body = dialog.findViewById(R.id.txt_body);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        txt_body.setText(body);
        txt_title.setText(title);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Sends the read-mark request asynchronously. The token, student id and user group come from
     * the static DashboardActivity.session, while the 401 handler uses this adapter's session
     * field.
     */
    private void addNotification(String id, int pos) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Any exception while building or enqueueing the call, such as
            // DashboardActivity.session being null, is caught below and logged. In that case the
            // entry stays unread.
            Call<MSGStatus> call = apiService.updateIsUnread(DashboardActivity.session.getTokenId(),
                    DashboardActivity.session.getStudentId(),
                    DashboardActivity.session.getUserGroup(), id);
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    // On 401 the error body is passed to Constant.getToken. The request is not
                    // retried here, so the entry stays unread until it is tapped again.
                    if (statusCode == 401) {
                        ErrorResponse resp = ErrorUtils.parseError(response);
                        String error = resp.getError();
                        Constant.getToken(session, error);
                    }

                    // Success needs both HTTP 200 and a body status of "true". The flag is then
                    // set to "0" and every row is rebound, which also stops later taps from
                    // sending the request again.
                    if (statusCode == 200 && response.body().getStatus().equalsIgnoreCase("true")) {
                        mPackageList.get(pos).is_unread = "0";
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            Log.e("resp", "1" + "called");
            e.printStackTrace();
        }
    }

    /**
     * Checks the CALL_PHONE runtime permission on API 23 and above. If it is missing, the method
     * asks for it with request code 101 and returns false, and the answer arrives later in the
     * Activity's onRequestPermissionsResult. The request casts mContext to Activity, so this needs
     * an Activity context.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPhoneState = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (readPhoneState == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 101);
                return false;
            }
        } else { //you dont need to worry about these stuff below api level 23
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    /**
     * Fetches the group channel by URL through the SendBird SDK and opens OpenChannelActivity in
     * the callback. The catch below covers only exceptions thrown while getChannel is being
     * called.
     */
    private void connect(final String channelurl) {
        try {

            GroupChannel.getChannel(channelurl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    // A failed lookup returns without opening anything or telling the user.
                    if (e != null) {
                        // Error.
                        return;
                    }
                    // Checks the custom type for null before comparing it, without regard to case,
                    // to "UniDirect". Channels with that type open with from "adminChat", and all
                    // other channels open without a from extra.
                    if (groupChannel.getCustomType() != null && groupChannel.getCustomType().equalsIgnoreCase("UniDirect")) {

                        // Users in group "6" open the channel directly. Other users open it only
                        // when channelurl is not null, and both cases send the same extras.
                        if (session.getUserGroup().equalsIgnoreCase("6")) {
                            Intent intent = new Intent(mContext, OpenChannelActivity.class);
                            intent.putExtra("groupChannelUrl", channelurl);
                            intent.putExtra("notification", "group");
                            intent.putExtra("from", "adminChat");
                            mContext.startActivity(intent);
                        } else {
                            if (channelurl != null) {
                                Intent intent = new Intent(mContext, OpenChannelActivity.class);
                                intent.putExtra("groupChannelUrl", channelurl);
                                intent.putExtra("notification", "group");
                                intent.putExtra("from", "adminChat");
                                mContext.startActivity(intent);
                            }

                        }

                    } else {
                        Intent intent = new Intent(mContext, OpenChannelActivity.class);
                        intent.putExtra("groupChannelUrl", channelurl);
                        intent.putExtra("notification", "group");
                        mContext.startActivity(intent);
                    }


                    // Success
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Swaps the dashboard's main container to a new UnidirectActivityFragment. mfragment must be
     * attached, because getActivity returns null otherwise.
     */
    private void getSeminar(String title) {

        UnidirectActivityFragment unidirectActivityFragment = new UnidirectActivityFragment();
        FragmentManager fragmentManager = mfragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment currently sits in dashboardmainframe. No back-stack
        // entry is added, so the back key does not bring that fragment back.
        fragmentTransaction.replace(R.id.dashboardmainframe, unidirectActivityFragment);
        UnidirectActivityFragment.newInstance(1, session, title);
        // The commit runs asynchronously. Calling it after the activity has saved its state throws
        // IllegalStateException.
        fragmentTransaction.commit();
    }

}
