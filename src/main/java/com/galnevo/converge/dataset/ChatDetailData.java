/*
 * Holds one chat message record that moves three ways: Gson fills it from JSON using the
 * serialized key names on the exposed fields, Realm stores it keyed by id, and Android's Parcel
 * mechanism copies it between components through writeToParcel and the Parcel constructor. A
 * second group of fields has no Gson annotations and carries client-side state such as votes,
 * answer text, two status flags, a send state, a timestamp and local file details. Apart from the
 * parcel code, the class is plain getters and setters over these fields, with no validation or
 * derived values.
 */
package com.galnevo.converge.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class ChatDetailData extends RealmObject implements Parcelable {

    /**
     * Rebuilds instances for the Parcelable contract; createFromParcel hands the parcel to the
     * protected constructor, which must read fields in the same order writeToParcel wrote them.
     */
    public static final Creator<ChatDetailData> CREATOR = new Creator<ChatDetailData>() {
        @Override
        public ChatDetailData createFromParcel(Parcel in) {
            return new ChatDetailData(in);
        }

        @Override
        public ChatDetailData[] newArray(int size) {
            // Returns an array of nulls of the requested length for callers to fill.
            return new ChatDetailData[size];
        }
    };

    /**
     * Realm primary key, so an id already in the table names the same stored row rather than a new
     * one.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private String id;

    @Expose
    @SerializedName("taskgrid_id")
    private String taskgridId;

    @Expose
    @SerializedName("message_id")
    private String messageId;

    /**
     * Not written to or read from the parcel, so a copy rebuilt through Parcel has this field
     * null.
     */
    @Expose
    @SerializedName("is_chatHide")
    private String is_chatHide;

    @Expose
    @SerializedName("sent_by")
    private String sentBy;

    @Expose
    @SerializedName("chat_message")
    private String chatMessage;

    /**
     * Gson leaves a field at its initial value when the key is absent from the JSON, so an object
     * built that way with no sender_id reports "-1".
     */
    @Expose
    @SerializedName("sender_id")
    private String senderId = "-1";

    @Expose
    @SerializedName("receiver_id")
    private String receiverId;

    @Expose
    @SerializedName("meta_info")
    private String metaInfo;

    @Expose
    @SerializedName("is_final")
    private String isFinal;

    @Expose
    @SerializedName("edited_date")
    private String editedDate;

    /**
     * Not included in the parcel, so a copy rebuilt through Parcel has this field null.
     */
    @Expose
    @SerializedName("userinfo")
    private Userinfo userinfo;

    @Expose
    @SerializedName("files")
    @Ignore
    private List<AttachmentFile> files = null;

    @Expose
    @SerializedName("assigned_to")
    private String assignedTo;

    @Expose
    @SerializedName("task_for")
    private String taskFor;

    @Expose
    @SerializedName("message_to")
    private String messageTo;

    @Expose
    @SerializedName("module_id")
    private String moduleId;

    /**
     * The empty-string defaults here and below give Gson-built objects a non-null value when the
     * key is missing; a parcel read replaces them with whatever was written, null included.
     */
    @Expose
    @SerializedName("sub_module_id")
    private String subModuleId = "";

    @Expose
    @SerializedName("sop_id")
    private String sopId = "";

    @Expose
    @SerializedName("lor_no")
    private String lorNo = "";


    @Expose
    @SerializedName("module")
    private String module;

    @Expose
    @SerializedName("attachment_title")
    private String attachment_title;

    @Expose
    @SerializedName("attachment_url")
    private String attachment_url;

    @Expose
    @SerializedName("file_info")
    private String file_info = "";

    @Expose
    @SerializedName("ce_doctype")
    private String ceDoctype;

    @Expose
    @SerializedName("university_id")
    private String university_id = "";

    @Expose
    @SerializedName("university")
    private String university;

    @Expose
    @SerializedName("sop_doc_type")
    private String sop_doc_type = "";

    @Expose
    @SerializedName("student_id")
    private String student_id;

    @Expose
    @SerializedName("is_exstudent")
    private String is_exstudent = "";

    private String up_vote;

    private String answers;

    /**
     * Starts at "0"; only the five-argument constructor or setStatus changes it.
     */
    private String status="0";

    private String statusnew="0";

    private String attachmentFileJson = "";
    /**
     * serverStatus and chatDate are primitives, so they read as 0 until set, and they are
     * parcelled with writeInt and writeLong rather than as strings.
     */
    private int serverStatus = 0;
    private long chatDate;
    private String fileDir;
    private String fileObject;
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusnew() {
        return statusnew;
    }

    public void setStatusnew(String statusnew) {
        this.statusnew = statusnew;
    }

    /**
     * Realm and Gson create instances through this constructor, so the field initializers above
     * are the values seen for anything not set afterwards.
     */
    public ChatDetailData() {
    }

    public static Creator<ChatDetailData> getCREATOR() {
        return CREATOR;
    }

    public String getUp_vote() {
        return up_vote;
    }

    public void setUp_vote(String up_vote) {
        this.up_vote = up_vote;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    /**
     * Builds a local message with no id; status stays "0" and every field not passed in keeps its
     * initializer or null.
     */
    public ChatDetailData(String senderId, String chatMessage, String upvote, String answer) {
        this.senderId = senderId;
        this.chatMessage = chatMessage;
        this.up_vote=upvote;
        this.answers=answer;
    }

    /**
     * Same as the four-argument form but also sets status, for example "1" instead of the "0"
     * default.
     */
    public ChatDetailData(String senderId, String chatMessage, String upvote, String answer,String status) {
        this.senderId = senderId;
        this.chatMessage = chatMessage;
        this.up_vote=upvote;
        this.answers=answer;
        this.status=status;
    }

    /**
     * Each read must match the write at the same position in writeToParcel; adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong value.
     * is_chatHide and userinfo are not read, so they stay null here.
     */
    protected ChatDetailData(Parcel in) {
        id = in.readString();
        taskgridId = in.readString();
        messageId = in.readString();
        sentBy = in.readString();
        chatMessage = in.readString();
        senderId = in.readString();
        receiverId = in.readString();
        metaInfo = in.readString();
        isFinal = in.readString();
        editedDate = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so files can be
        // null after unparcelling.
        files = in.createTypedArrayList(AttachmentFile.CREATOR);
        assignedTo = in.readString();
        taskFor = in.readString();
        messageTo = in.readString();
        moduleId = in.readString();
        subModuleId = in.readString();
        sopId = in.readString();
        lorNo = in.readString();
        module = in.readString();
        attachment_title = in.readString();
        attachment_url = in.readString();
        file_info = in.readString();
        ceDoctype = in.readString();
        university_id = in.readString();
        university = in.readString();
        sop_doc_type = in.readString();
        student_id = in.readString();
        is_exstudent = in.readString();
        up_vote=in.readString();
        answers=in.readString();
        status=in.readString();
        attachmentFileJson = in.readString();
        // Read with readInt and readLong to match writeInt and writeLong; reading either as a
        // string would misalign every field after it.
        serverStatus=in.readInt();
        chatDate=in.readLong();
        fileDir=in.readString();
        fileObject=in.readString();
        // Read last because writeToParcel writes it last, after fileObject.
        statusnew=in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskgridId() {
        return taskgridId;
    }

    public void setTaskgridId(String taskgridId) {
        this.taskgridId = taskgridId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getis_chatHide() {
        return is_chatHide;
    }

    public void setis_chatHide(String is_chatHide) {
        this.is_chatHide = is_chatHide;
    }

    public String getSentBy() {
        return sentBy;
    }

    public void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public String getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(String isFinal) {
        this.isFinal = isFinal;
    }

    public String getEditedDate() {
        return editedDate;
    }

    public void setEditedDate(String editedDate) {
        this.editedDate = editedDate;
    }

    public List<AttachmentFile> getFiles() {
        return files;
    }

    public void setFiles(List<AttachmentFile> files) {
        this.files = files;
    }

    public Userinfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(Userinfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getTaskFor() {
        return taskFor;
    }

    public void setTaskFor(String taskFor) {
        this.taskFor = taskFor;
    }

    public String getMessageTo() {
        return messageTo;
    }

    public void setMessageTo(String messageTo) {
        this.messageTo = messageTo;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getSubModuleId() {
        return subModuleId;
    }

    public void setSubModuleId(String subModuleId) {
        this.subModuleId = subModuleId;
    }

    public String getSopId() {
        return sopId;
    }

    public void setSopId(String sopId) {
        this.sopId = sopId;
    }

    public String getLorNo() {
        return lorNo;
    }

    public void setLorNo(String lorNo) {
        this.lorNo = lorNo;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getAttachment_title() {
        return attachment_title;
    }

    public void setAttachment_title(String attachment_title) {
        this.attachment_title = attachment_title;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }

    public String getFile_info() {
        return file_info;
    }

    public void setFile_info(String file_info) {
        this.file_info = file_info;
    }

    public String getCeDoctype() {
        return ceDoctype;
    }

    public void setCeDoctype(String ceDoctype) {
        this.ceDoctype = ceDoctype;
    }

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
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

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getIs_exstudent() {
        return is_exstudent;
    }

    public void setIs_exstudent(String is_exstudent) {
        this.is_exstudent = is_exstudent;
    }

    public String getAttachmentFileJson() {
        return attachmentFileJson;
    }

    public void setAttachmentFileJson(String attachmentFileJson) {
        this.attachmentFileJson = attachmentFileJson;
    }

    public int getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    public long getChatDate() {
        return chatDate;
    }

    public void setChatDate(long chatDate) {
        this.chatDate = chatDate;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public String getFileObject() {
        return fileObject;
    }

    public void setFileObject(String fileObject) {
        this.fileObject = fileObject;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the parcel layout that the protected constructor reads back field by
        // field.
        parcel.writeString(id);
        parcel.writeString(taskgridId);
        parcel.writeString(messageId);
        parcel.writeString(sentBy);
        parcel.writeString(chatMessage);
        parcel.writeString(senderId);
        parcel.writeString(receiverId);
        parcel.writeString(metaInfo);
        parcel.writeString(isFinal);
        parcel.writeString(editedDate);
        // writeTypedList writes a count, or -1 for a null list, followed by each AttachmentFile's
        // own parcel output, so AttachmentFile's layout becomes part of this one.
        parcel.writeTypedList(files);
        parcel.writeString(assignedTo);
        parcel.writeString(taskFor);
        parcel.writeString(messageTo);
        parcel.writeString(moduleId);
        parcel.writeString(subModuleId);
        parcel.writeString(sopId);
        parcel.writeString(lorNo);
        parcel.writeString(module);
        parcel.writeString(attachment_title);
        parcel.writeString(attachment_url);
        parcel.writeString(file_info);
        parcel.writeString(ceDoctype);
        parcel.writeString(university_id);
        parcel.writeString(university);
        parcel.writeString(sop_doc_type);
        parcel.writeString(student_id);
        parcel.writeString(is_exstudent);
        parcel.writeString(up_vote);
        parcel.writeString(answers);
        parcel.writeString(status);
        parcel.writeString(attachmentFileJson);
        // The int and long sit between attachmentFileJson and fileDir; the constructor reads them
        // at the same point.
        parcel.writeInt(serverStatus);
        parcel.writeLong(chatDate);
        parcel.writeString(fileDir);
        parcel.writeString(fileObject);
        // Any new field should be appended after this line and read after statusnew in the
        // constructor, keeping both sides in step.
        parcel.writeString(statusnew);
    }
}
