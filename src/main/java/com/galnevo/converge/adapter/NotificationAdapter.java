/*
 * Shows a list of notification records as RecyclerView rows and, when a row is tapped, opens the
 * screen for that record's module. Each holder fills its row from mPackageList at its position:
 * name, module, a relative timestamp, HTML-rendered message text and a Glide-loaded profile
 * picture. A tap is acted on only when the user's id, picked from the session by user group,
 * equals the record's receiver id. The tap then sends an analytics event, writes task details into
 * static fields on Constant, and starts an activity chosen by module id. The layout id comes from
 * getItemViewType, which onCreateViewHolder inflates as the view type.
 */
package com.galnevo.converge.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.VisaApplication;
import com.galnevo.converge.dataset.NotificationDataDetail;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Holds the views of one notification row; they are looked up once here and written with data
     * in update.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

       TextView txt_cname, txt_datetime, txt_description, txt_module_name;
        CircleImageView profile_image;
        LinearLayout ll_counsellordetail;
        public NotificationViewHolder(View view) {
            super(view);
            txt_cname = (TextView) view.findViewById(R.id.txt_cname);
            txt_datetime = (TextView) view.findViewById(R.id.txt_datetime);
            txt_description = (TextView) view.findViewById(R.id.txt_description);
            profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
            txt_module_name = (TextView) view.findViewById(R.id.txt_module_name);
            ll_counsellordetail = (LinearLayout) view.findViewById(R.id.ll_counsellordetail);
        }

        /**
         * Fills the row from the record at position and sets its tap handler. The timestamp comes
         * from the edited date or, when that is the all-zero string, from the text after "module
         * on " in the chat message. A date on today shows only the time, a date on yesterday shows
         * "Yesterday" plus the time, and any other date shows the full date and time.
         */
        public void update(final int position) {

            txt_cname.setText(mPackageList.get(position).getName());
            txt_module_name.setText(mPackageList.get(position).getModule());

            try{
                // The all-zero value is compared as a string, so a null edited date throws here;
                // the generic catch below takes it and txt_datetime keeps its previous text.
                if(mPackageList.get(position).getEditedDate().equalsIgnoreCase("0000-00-00 00:00:00")){
                    // Without an edit date, the timestamp is taken from the message text
                    String message = mPackageList.get(position).getChatMessage();
                    // Splits on the literal "module on "; the second piece must start with a date
                    // in dd/MM/yyyy HH:mm:ss form. If the marker is absent, cid_date has one
                    // element, index 1 throws, the generic catch swallows it and no time is set.
                    String[] cid_date = message.split("module on ");

                    Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(cid_date[1]);
                    // The day-only form of the message date is compared with today and yesterday
                    // formatted the same way, so time of day does not affect the match.
                    String input_date=new SimpleDateFormat("MMM dd, yyyy").format(date);

                    SimpleDateFormat inFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
                    SimpleDateFormat outFormat = new SimpleDateFormat("MMM dd, yyyy");
                    // outputDate holds the date plus a 12-hour time, so a time of 14:30 ends the
                    // string with "02:30 PM".
                    String outputDate = inFormat.format(date);

                    Calendar time = Calendar.getInstance();
                    String todaysdate = outFormat.format(time.getTime());
                    // Calendar.add steps back one day and rolls correctly over month and year
                    // boundaries.
                    time.add(Calendar.DATE, -1);
                    String yesterdaysdate=outFormat.format(time.getTime());

                    if(todaysdate.equalsIgnoreCase(input_date)){
                        // "MMM dd, yyyy" is 12 characters when the month abbreviation has three
                        // letters, so index 12 leaves the space and time, such as " 02:30 PM".
                        txt_datetime.setText(outputDate.substring(12, outputDate.length()));
                    }
                    else if(yesterdaysdate.equalsIgnoreCase(input_date)){
                        txt_datetime.setText("Yesterday "+outputDate.substring(12, outputDate.length()));
                    }
                    else{
                        txt_datetime.setText(outputDate);
                    }

                }else {
                    String date_time = mPackageList.get(position).getEditedDate();

                    // The edited date is parsed as yyyy-MM-dd HH:mm:ss. The rest mirrors the
                    // message-date branch, but the day string is taken directly from this date.
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date_time);

                    SimpleDateFormat inFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
                    SimpleDateFormat outFormat = new SimpleDateFormat("MMM dd, yyyy");

                    String outputDate = inFormat.format(date);
                    String formatted_date = outFormat.format(date);

                    Calendar c = Calendar.getInstance();
                    String todaysdate = outFormat.format(c.getTime());
                    c.add(Calendar.DATE, -1);
                    String yesterdaysdate=outFormat.format(c.getTime());

                    if(todaysdate.equalsIgnoreCase(formatted_date)){
                        txt_datetime.setText(outputDate.substring(12, outputDate.length()));
                    }
                    else if(yesterdaysdate.equalsIgnoreCase(formatted_date)){
                        txt_datetime.setText("Yesterday "+outputDate.substring(12, outputDate.length()));
                    }
                    else{
                        txt_datetime.setText(outputDate);
                    }
                }

            } catch (ParseException e) {
                // A parse failure leaves txt_datetime with its previous text; the rest of update
                // still runs.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The chat message is rendered as HTML, so tags in it show as formatting rather than
            // as raw text.
            txt_description.setText(Html.fromHtml(mPackageList.get(position).getChatMessage()));
            // Glide loads the picture as a bitmap in the background and shows the avatar mipmap
            // while it loads.
            Glide.with(mContext).asBitmap().load(mPackageList.get(position).getProfilePicture())
                    .placeholder(R.mipmap.avatar).into(profile_image);


            // The listener uses the position this row was bound with; every later lookup in the
            // handler reads mPackageList at that index.
            ll_counsellordetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // User group "6" takes the student id from the session, and every other group
                    // takes the counsellor id. The result goes into the adapter-wide userid field.
                    if(session.getUserGroup().equalsIgnoreCase("6"))
                        userid = session.getStudentId();
                    else
                        userid = session.getCounsellorId();

                    String recever_id = mPackageList.get(position).getReceiverId();
                    // Taps on records whose receiver id differs from the current user's id do
                    // nothing.
                    if(userid.equalsIgnoreCase(recever_id)){
                        try{
                            // Event attributes are the tap time, the module name, and the module
                            // and country ids with text prefixes. Any failure while sending,
                            // including an unset shared client, is swallowed, so navigation still
                            // happens.
                            HashMap<String, Object> probable_count_clev=new HashMap<String, Object>();
                            probable_count_clev.put("Date", new Date());
                            probable_count_clev.put("Name", mPackageList.get(position).getModule());
                            probable_count_clev.put("Module Category", "Module ID: "+mPackageList.get(position).getModuleId());
                            probable_count_clev.put("Country ID", "Country Id: "+mPackageList.get(position).getCountry_id());
                            probable_count_clev.put("Location", "In App notification");
                            // Send the event to CleverTap
                            BaseActivityNew.cleverTapAPI.pushEvent("Modules Accessed", probable_count_clev);
                        }catch (Exception e){

                        }

                        // For users outside group "6", the session's student id is replaced by the
                        // record's student id before the target screen opens.
                        if(!session.getUserGroup().equalsIgnoreCase("6")){

                            session.setStudentId(mPackageList.get(position).getStudentId());
                        }
                        // This and the following Constant fields are set before startActivity, so
                        // they hold the tapped record's values when the new screen starts.
                        Constant.notification = true;

                        try {
                            // Maps the message_to and task_for pair to sub_group_value, ignoring
                            // case. counsellor/qc gives "counsellor_qc", counsellor/counsellor
                            // gives "counsellor_student", and qc/qc gives "qc". Any other pair, or
                            // a null in either field, leaves the previous value in place.
                            if(!(mPackageList.get(position).getMessage_to() == null) && !(mPackageList.get(position).getTaskFor() == null)&&
                                    mPackageList.get(position).getMessage_to().equalsIgnoreCase("counsellor") &&
                                    mPackageList.get(position).getTaskFor().equalsIgnoreCase("qc")){
                                Constant.sub_group_value = "counsellor_qc";
                            }else if(!(mPackageList.get(position).getMessage_to() == null) && !(mPackageList.get(position).getTaskFor() == null)&&
                                    mPackageList.get(position).getMessage_to().equalsIgnoreCase("counsellor") &&
                                    mPackageList.get(position).getTaskFor().equalsIgnoreCase("counsellor")){
                                Constant.sub_group_value = "counsellor_student";
                            }else if (!(mPackageList.get(position).getMessage_to() == null) && !(mPackageList.get(position).getTaskFor() == null)&&
                                    mPackageList.get(position).getMessage_to().equalsIgnoreCase("qc") &&
                                    mPackageList.get(position).getTaskFor().equalsIgnoreCase("qc")){
                                Constant.sub_group_value = "qc";

                                // In the qc/qc case the value becomes "counsellor_qc" when the
                                // record's counsellor id equals Constant.getUserIds(). A null
                                // counsellor id throws after "qc" is already set, and the catch
                                // logs it.
                                if(mPackageList.get(position).getCounsellor_id().equalsIgnoreCase(Constant.getUserIds())){
                                    Constant.sub_group_value = "counsellor_qc";
                                }
                            }
                            Constant.log("sub_group_val*uefcm:", Constant.sub_group_value);
                        }catch (Exception e){
                            Constant.log("call111", e.toString());
                        }

                        Constant.taskgrid_id = mPackageList.get(position).getTaskgridId();
                        Constant.modifieddate = mPackageList.get(position).getEditedDate();
                        // Each copy sits in its own try, so a failing getter skips only that one
                        // field.
                        try{
                            Constant.task_for = mPackageList.get(position).getTaskFor();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{
                            Constant.counsellor_id = mPackageList.get(position).getReceiverId();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            Constant.task_assigned_to = mPackageList.get(position).getAssignedTo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            Constant.qc_available = mPackageList.get(position).getQcAvailable();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The module id chooses the target, ignoring case. "23" opens
                        // CustomActivity with lor_id, "17" or "51" opens CustomizedEssayActivity,
                        // "16" or "15" opens CustomActivity with sop_id "1", "19" opens
                        // VisaApplication, and anything else opens CustomActivity.
                        if (mPackageList.get(position).getModuleId().equalsIgnoreCase("23")) {
                            Intent intent = new Intent(mContext, CustomActivity.class);
                            intent.putExtra("lor_id", mPackageList.get(position).getLorNo());
                            // If getStudentId throws, only that extra is skipped and the other
                            // extras are still added.
                            try {
                                intent.putExtra("studentid", mPackageList.get(position).getStudentId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("mobile", mPackageList.get(position).getMobileNo());
                            intent.putExtra("picture", mPackageList.get(position).getProfilePicture());
                            intent.putExtra("email", mPackageList.get(position).getEmail());
                            intent.putExtra("priority", mPackageList.get(position).getPriority());
                            intent.putExtra("taskid", mPackageList.get(position).getTaskgridId());
                            intent.putExtra("moduleid", mPackageList.get(position).getModuleId());
                            mContext.startActivity(intent);
                        }else if (mPackageList.get(position).getModuleId().equalsIgnoreCase("17") || mPackageList.get(position).getModuleId().equalsIgnoreCase("51")) {
                            Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                            try {
                                intent.putExtra("moduleid", mPackageList.get(position).getModuleId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The shared extras go in one try, so a throwing getter drops the
                            // extras after it in this block, but the activity still starts.
                            try {
                                intent.putExtra("studentid", mPackageList.get(position).getStudentId());
                                intent.putExtra("mobile", mPackageList.get(position).getMobileNo());
                                intent.putExtra("picture", mPackageList.get(position).getProfilePicture());
                                intent.putExtra("priority", mPackageList.get(position).getPriority());
                                intent.putExtra("taskid", mPackageList.get(position).getTaskgridId());
                                intent.putExtra("email", mPackageList.get(position).getEmail());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // specialId, univId and machineName each sit in a separate try and
                                // come from the sub-module id, the university and the document
                                // type.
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
                                intent.putExtra("machineName", mPackageList.get(position).getSopDocType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mContext.startActivity(intent);

                        }else if(mPackageList.get(position).getModuleId().equalsIgnoreCase("16") || mPackageList.get(position).getModuleId().equalsIgnoreCase("15")){
                            Intent intent = new Intent(mContext, CustomActivity.class);
                            try {
                                intent.putExtra("studentid", mPackageList.get(position).getStudentId());
                                intent.putExtra("mobile", mPackageList.get(position).getMobileNo());
                                intent.putExtra("picture", mPackageList.get(position).getProfilePicture());
                                intent.putExtra("priority", mPackageList.get(position).getPriority());
                                intent.putExtra("taskid", mPackageList.get(position).getTaskgridId());
                                intent.putExtra("email", mPackageList.get(position).getEmail());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("moduleid", mPackageList.get(position).getModuleId());
                            // sop_id is fixed at "1" for both module ids of this branch.
                            intent.putExtra("sop_id", "1");

                            mContext.startActivity(intent);
                        }else if(mPackageList.get(position).getModuleId().equalsIgnoreCase("19") ){
                            //visa
                            Intent intent = new Intent(mContext, VisaApplication.class);
                            try {
                                intent.putExtra("studentid", mPackageList.get(position).getStudentId());
                                intent.putExtra("mobile", mPackageList.get(position).getMobileNo());
                                intent.putExtra("picture", mPackageList.get(position).getProfilePicture());
                                intent.putExtra("email", mPackageList.get(position).getEmail());
                                intent.putExtra("moduleid", mPackageList.get(position).getModuleId());
                                intent.putExtra("taskid", mPackageList.get(position).getTaskgridId());
                                intent.putExtra("priority", mPackageList.get(position).getPriority());
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            // modulename is always "career" for this target, whatever the record's
                            // module name.
                            intent.putExtra("modulename", "career");

                            mContext.startActivity(intent);
                        }else
                        {
                            // The fallback branch passes the core extras and nothing
                            // branch-specific.
                            Intent intent = new Intent(mContext, CustomActivity.class);
                            try {
                                intent.putExtra("studentid", mPackageList.get(position).getStudentId());
                                intent.putExtra("mobile", mPackageList.get(position).getMobileNo());
                                intent.putExtra("picture", mPackageList.get(position).getProfilePicture());
                                intent.putExtra("priority", mPackageList.get(position).getPriority());
                                intent.putExtra("taskid", mPackageList.get(position).getTaskgridId());
                                intent.putExtra("email", mPackageList.get(position).getEmail());
                                intent.putExtra("moduleid", mPackageList.get(position).getModuleId());
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            mContext.startActivity(intent);
                        }
                    }

                }
            });

        }
    }

    /**
     * Used for Glide, for starting activities and, in checkPermission, as the Activity that asks
     * for a permission.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Rows are read from this list by index. The adapter keeps the caller's list reference, so
     * changes to it appear once the adapter is notified.
     */
    List<NotificationDataDetail> mPackageList;
    public ArrayList<String> selectedTaskid = new ArrayList<>();
    SessionManagement session;
    /**
     * Overwritten on each tap with the current user's id; one field is shared by all rows.
     */
    String userid = "";


    /*Constructor*/
    public NotificationAdapter(Context context, List<NotificationDataDetail> list, SessionManagement Session) {
        // The session supplies the user group and ids for tap handling, and some taps write a
        // student id back into it.
        mContext = context;
        mPackageList = list;
        session = Session;

    }


    /*Method calls when ViewHolder creates*/

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent and reused for later holders. viewType is
        // a layout resource id, as returned by getItemViewType.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        return new NotificationViewHolder(
                inflater.inflate(viewType, parent, false));
    }

    /*Method calls when ViewHodler is binding*/
    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // A holder marked not recyclable is kept out of RecyclerView's recycle pool, so rows get
        // new holders rather than reused ones.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mPackageList == null ? 0 : mPackageList.size();
    }

    /**
     * Returns true when CALL_PHONE is usable now. On M and later it checks the runtime grant,
     * where 0 is PERMISSION_GRANTED. If the grant is missing, it asks through the Activity with
     * request code 101 and returns false, and the answer arrives later in that Activity's
     * permission callback. mContext must then be an Activity, or the cast throws. Before M,
     * permissions are granted at install, so it returns true.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.CALL_PHONE) == 0) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.CALL_PHONE}, 101);
                return false;
            }
        } else {
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout; returning its id lets onCreateViewHolder inflate it from
        // viewType.
        return R.layout.adapter_notification;
    }


}
