/*
 * Holds one notification's payload (title, body, button, module, student, sender and task values)
 * as a Realm record keyed by id that can also be passed through an Android Parcel. Each value sits
 * in a private field reached through a plain getter/setter pair. writeToParcel writes id, then the
 * two ints, then twenty-seven strings in field order, and the Parcel constructor reads them back
 * in exactly that order. Any field that is added, removed or moved must change both sequences at
 * the same position.
 */
package com.galnevo.converge.dataset.Notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotificationAndData extends RealmObject implements Parcelable {

    /**
     * Realm treats id as the primary key, so two instances with the same id map to one stored
     * record. It is also the first value written to and read from the parcel.
     */
    @PrimaryKey
    private String id;
    /**
     * The two ints default to 0 when never set and, unlike the strings, can never be null, so an
     * unset value still travels through the parcel as 0.
     */
    private int uniqueModuleId;
    private int uniqueStudentModuleId;
    private String title;
    private String body;
    private String button_action;
    private String button_name;
    private String message_to;
    private String module_id;
    private String module_name;
    /**
     * lor_no, sop_id, university and sop_doc_type start as empty strings rather than null. Field
     * initializers run in both constructors, but the Parcel constructor then overwrites them with
     * whatever was written, so a null assigned through a setter comes back as null after a round
     * trip.
     */
    private String lor_no="";
    private String student_id;
    private String sop_id="";
    private String task_for;
    private String student_name;
    private String student_profile;
    private String sub_module_id;
    private String chat_message;
    private String sender_id;
    private String university="";
    private String sop_doc_type="";
    private String counsellor_id;
    private String sender_profile_pic;
    private String assigned_to;
    private String qc_available;
    private String sent_by;
    private String event_id;
    private String created_date;
    private String senderName;
    private String taskgrid_id;



    /**
     * No-argument constructor that Realm needs to create instances and that callers use before
     * filling fields through setters. Afterwards the four defaulted strings are empty, the ints
     * are 0 and every other field is null.
     */
    public NotificationAndData() {
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them. The
     * parcel carries no field names, so position alone decides which value lands in which field.
     * Callers reach this through CREATOR rather than directly.
     */
    protected NotificationAndData(Parcel in) {
        id = in.readString();
        // These are the only ints in the sequence. Their readInt calls must stay at these positions,
        // matching the writeInt calls after id, or every later readString is misaligned.
        uniqueModuleId = in.readInt();
        uniqueStudentModuleId = in.readInt();
        title = in.readString();
        body = in.readString();
        button_action = in.readString();
        button_name = in.readString();
        message_to = in.readString();
        module_id = in.readString();
        module_name = in.readString();
        lor_no = in.readString();
        student_id = in.readString();
        sop_id = in.readString();
        task_for = in.readString();
        student_name = in.readString();
        student_profile = in.readString();
        sub_module_id = in.readString();
        chat_message = in.readString();
        sender_id = in.readString();
        university = in.readString();
        sop_doc_type = in.readString();
        counsellor_id = in.readString();
        sender_profile_pic = in.readString();
        assigned_to = in.readString();
        qc_available = in.readString();
        sent_by = in.readString();
        event_id = in.readString();
        created_date = in.readString();
        senderName = in.readString();
        taskgrid_id = in.readString();
    }

    /**
     * Android finds this factory through the static field named CREATOR when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls for typed-array reads.
     */
    public static final Creator<NotificationAndData> CREATOR = new Creator<NotificationAndData>() {
        @Override
        public NotificationAndData createFromParcel(Parcel in) {
            return new NotificationAndData(in);
        }

        @Override
        public NotificationAndData[] newArray(int size) {
            return new NotificationAndData[size];
        }
    };

    /**
     * Getters and setters only read or assign the field. None of them validates, trims or copies,
     * so null and empty strings pass through unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUniqueModuleId() {
        return uniqueModuleId;
    }

    public void setUniqueModuleId(int uniqueModuleId) {
        this.uniqueModuleId = uniqueModuleId;
    }

    public int getUniqueStudentModuleId() {
        return uniqueStudentModuleId;
    }

    public void setUniqueStudentModuleId(int uniqueStudentModuleId) {
        this.uniqueStudentModuleId = uniqueStudentModuleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getButton_action() {
        return button_action;
    }

    public void setButton_action(String button_action) {
        this.button_action = button_action;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getMessage_to() {
        return message_to;
    }

    public void setMessage_to(String message_to) {
        this.message_to = message_to;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getLor_no() {
        return lor_no;
    }

    public void setLor_no(String lor_no) {
        this.lor_no = lor_no;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getSop_id() {
        return sop_id;
    }

    public void setSop_id(String sop_id) {
        this.sop_id = sop_id;
    }

    public String getTask_for() {
        return task_for;
    }

    public void setTask_for(String task_for) {
        this.task_for = task_for;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_profile() {
        return student_profile;
    }

    public void setStudent_profile(String student_profile) {
        this.student_profile = student_profile;
    }

    public String getSub_module_id() {
        return sub_module_id;
    }

    public void setSub_module_id(String sub_module_id) {
        this.sub_module_id = sub_module_id;
    }

    public String getChat_message() {
        return chat_message;
    }

    public void setChat_message(String chat_message) {
        this.chat_message = chat_message;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getSop_doc_type() {
        return sop_doc_type;
    }

    public void setSop_doc_type(String sop_doc_type) {
        this.sop_doc_type = sop_doc_type;
    }

    public String getCounsellor_id() {
        return counsellor_id;
    }

    public void setCounsellor_id(String counsellor_id) {
        this.counsellor_id = counsellor_id;
    }

    public String getSender_profile_pic() {
        return sender_profile_pic;
    }

    public void setSender_profile_pic(String sender_profile_pic) {
        this.sender_profile_pic = sender_profile_pic;
    }

    public String getAssigned_to() {
        return assigned_to;
    }

    public void setAssigned_to(String assigned_to) {
        this.assigned_to = assigned_to;
    }

    public String getQc_available() {
        return qc_available;
    }

    public void setQc_available(String qc_available) {
        this.qc_available = qc_available;
    }

    public String getSent_by() {
        return sent_by;
    }

    public void setSent_by(String sent_by) {
        this.sent_by = sent_by;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTaskgrid_id() {
        return taskgrid_id;
    }

    public void setTaskgrid_id(String taskgrid_id) {
        this.taskgrid_id = taskgrid_id;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special-contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, the two ints, then the remaining strings, and ignores flags. This order is the
     * contract the Parcel constructor reads against. For example, swapping the title and body
     * writes here alone would make a received object show the body as its title.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(uniqueModuleId);
        dest.writeInt(uniqueStudentModuleId);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(button_action);
        dest.writeString(button_name);
        dest.writeString(message_to);
        dest.writeString(module_id);
        dest.writeString(module_name);
        dest.writeString(lor_no);
        dest.writeString(student_id);
        dest.writeString(sop_id);
        dest.writeString(task_for);
        dest.writeString(student_name);
        dest.writeString(student_profile);
        dest.writeString(sub_module_id);
        dest.writeString(chat_message);
        dest.writeString(sender_id);
        dest.writeString(university);
        dest.writeString(sop_doc_type);
        dest.writeString(counsellor_id);
        dest.writeString(sender_profile_pic);
        dest.writeString(assigned_to);
        dest.writeString(qc_available);
        dest.writeString(sent_by);
        dest.writeString(event_id);
        dest.writeString(created_date);
        dest.writeString(senderName);
        // taskgrid_id is the last value written. A new field appended after it must also be read
        // last in the Parcel constructor.
        dest.writeString(taskgrid_id);
    }
}
