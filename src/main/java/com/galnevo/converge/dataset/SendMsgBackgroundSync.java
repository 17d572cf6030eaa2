/*
 * Holds one message record that Realm stores keyed by id, that Gson maps to and from JSON through
 * the @SerializedName keys, and that Android passes between components as a Parcelable. Most
 * fields are plain strings with matching getters and setters. The Parcel constructor and
 * writeToParcel must move the same fields in the same order, because a Parcel carries no field
 * names. Fields without @Expose (votes, answers, status, server status, chat date, file paths)
 * hold local state, and a Gson instance set to require @Expose neither reads nor writes them.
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

public class SendMsgBackgroundSync extends RealmObject implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel. newArray only allocates
     * an array of the requested size, filled with nulls.
     */
    public static final Creator<SendMsgBackgroundSync> CREATOR = new Creator<SendMsgBackgroundSync>() {
        @Override
        public SendMsgBackgroundSync createFromParcel(Parcel in) {
            return new SendMsgBackgroundSync(in);
        }

        @Override
        public SendMsgBackgroundSync[] newArray(int size) {
            return new SendMsgBackgroundSync[size];
        }
    };
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private String id;
    @SerializedName("taskgrid_id")
    @Expose
    private String taskgridId;
    @SerializedName("message_id")
    @Expose
    private String messageId;
    @SerializedName("sent_by")
    @Expose
    private String sentBy;
    @SerializedName("chat_message")
    @Expose
    private String chatMessage;
    /**
     * Starts as "-1" until Gson, a setter or a constructor replaces it. The Parcel constructor
     * overwrites it with whatever was written, null included.
     */
    @SerializedName("sender_id")
    @Expose
    private String senderId = "-1";
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;
    @SerializedName("meta_info")
    @Expose
    private String metaInfo;
    @SerializedName("is_final")
    @Expose
    private String isFinal;
    @SerializedName("edited_date")
    @Expose
    private String editedDate;
    @SerializedName("files")
    @Expose
    @Ignore
    private List<AttachmentFile> files = null;
    @SerializedName("userinfo")
    @Expose
    private Userinfo userinfo;

    @SerializedName("assigned_to")
    @Expose
    private String assignedTo;

    @SerializedName("task_for")
    @Expose
    private String taskFor;

    @SerializedName("message_to")
    @Expose
    private String messageTo;

    public String getSkip_status() {
        return skip_status;
    }

    public void setSkip_status(String skip_status) {
        this.skip_status = skip_status;
    }

    /**
     * Although declared here, this field is parcelled near the end, after fileObject; where a
     * field sits in the class does not set its Parcel position.
     */
    @SerializedName("skip_status")
    @Expose
    private String skip_status;

    @SerializedName("module_id")
    @Expose
    private String moduleId;

    /**
     * The empty-string defaults on this field and on sopId, version0, version1, lorNo, file_info,
     * university_id, sop_doc_type and is_exstudent hold for objects built by the public
     * constructors. Unparcelling replaces them with the written values, which may be null.
     */
    @SerializedName("sub_module_id")
    @Expose
    private String subModuleId = "";
    @SerializedName("sop_id")
    @Expose
    private String sopId = "";

    @SerializedName("version0")
    @Expose
    private String version0 = "";
    @SerializedName("version1")
    @Expose
    private String version1 = "";

    public String getVersion0() {
        return version0;
    }

    public void setVersion0(String version0) {
        this.version0 = version0;
    }

    public String getVersion1() {
        return version1;
    }

    public void setVersion1(String version1) {
        this.version1 = version1;
    }

    @SerializedName("lor_no")
    @Expose
    private String lorNo = "";

    @SerializedName("module")
    @Expose
    private String module;

    @SerializedName("attachment_title")
    @Expose
    private String attachment_title;

    @SerializedName("attachment_url")
    @Expose
    private String attachment_url;

    public String getFile_info() {
        return file_info;
    }

    public void setFile_info(String file_info) {
        this.file_info = file_info;
    }
    @SerializedName("file_info")
    @Expose
    private String file_info="";


    @SerializedName("ce_doctype")
    @Expose
    private String ceDoctype;

    @SerializedName("university_id")
    @Expose
    private String university_id = "";
    @SerializedName("university")
    @Expose
    private String university;
    @SerializedName("sop_doc_type")
    @Expose
    private String sop_doc_type = "";

    @SerializedName("student_id")
    @Expose
    private String student_id;
    @SerializedName("is_chatHide")
    @Expose
    private String is_chatHide;

    @SerializedName("is_exstudent")
    @Expose
    private String is_exstudent = "";

    private String up_vote;
    private String answers;

    private String attachmentFileJson = "";

    /**
     * Defaults to "5" unless the five-argument constructor, setStatus or unparcelling supplies
     * another value; the four-argument constructor keeps the default.
     */
    private String status = "5";

    /**
     * serverStatus is written with writeInt and chatDate with writeLong, so the read side must use
     * readInt and readLong at the same positions.
     */
    private int serverStatus = 0;

    private long chatDate;

    private String fileDir;

    private String fileObject;

    public long getChatDate() {
        return chatDate;
    }

    public void setChatDate(long chatDate) {
        this.chatDate = chatDate;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read; for example, swapping the serverStatus and
     * chatDate reads would take part of the long as the int. Fields that neither side handles,
     * such as userinfo, keep their Java defaults.
     */
    protected SendMsgBackgroundSync(Parcel in) {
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
        // Rebuilds the list with AttachmentFile.CREATOR and returns null when a null list was
        // written.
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
        up_vote = in.readString();
        answers = in.readString();
        status = in.readString();
        attachmentFileJson = in.readString();
        serverStatus = in.readInt();
        chatDate = in.readLong();
        fileDir = in.readString();
        fileObject = in.readString();
        skip_status = in.readString();
        version0 = in.readString();
        version1 = in.readString();
        is_chatHide = in.readString();

    }

    /**
     * Realm requires this constructor. Gson also uses it when present, so the field initialisers
     * such as senderId "-1" and status "5" apply to objects it creates.
     */
    public SendMsgBackgroundSync() {
    }

    /**
     * Sets only these four fields; status stays "5", serverStatus stays 0 and every other field
     * keeps its initialiser or null.
     */
    public SendMsgBackgroundSync(String senderId, String chatMessage, String up_vote, String answers) {
        this.senderId = senderId;
        this.chatMessage = chatMessage;
        this.up_vote = up_vote;
        this.answers = answers;
    }

    /**
     * Same as the four-argument constructor, but it also replaces the default status.
     */
    public SendMsgBackgroundSync(String senderId, String chatMessage, String up_vote, String answers, String status) {
        this.senderId = senderId;
        this.chatMessage = chatMessage;
        this.up_vote = up_vote;
        this.answers = answers;
        this.status = status;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getFiles.
     */
    public void setFiles(List<AttachmentFile> file) {
        files = file;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the Parcel layout that the Parcel constructor reads back; flags are not used. A new
     * field must be added both here and there, at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(taskgridId);
        dest.writeString(messageId);
        dest.writeString(sentBy);
        dest.writeString(chatMessage);
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(metaInfo);
        dest.writeString(isFinal);
        dest.writeString(editedDate);
        // writeTypedList writes the size followed by each element, or -1 for a null list.
        dest.writeTypedList(files);
        dest.writeString(assignedTo);
        dest.writeString(taskFor);
        dest.writeString(messageTo);
        dest.writeString(moduleId);
        dest.writeString(subModuleId);
        dest.writeString(sopId);
        dest.writeString(lorNo);
        dest.writeString(module);
        dest.writeString(attachment_title);
        dest.writeString(attachment_url);
        dest.writeString(file_info);
        dest.writeString(ceDoctype);
        dest.writeString(university_id);
        dest.writeString(university);
        dest.writeString(sop_doc_type);
        dest.writeString(student_id);
        dest.writeString(is_exstudent);
        dest.writeString(up_vote);
        dest.writeString(answers);
        dest.writeString(status);
        dest.writeString(attachmentFileJson);
        dest.writeInt(serverStatus);
        dest.writeLong(chatDate);
        dest.writeString(fileDir);
        dest.writeString(fileObject);
        // These four fields come last, so the Parcel constructor must also read them after
        // fileObject and in this order.
        dest.writeString(skip_status);
        dest.writeString(version0);
        dest.writeString(version1);
        dest.writeString(is_chatHide);

    }
}
