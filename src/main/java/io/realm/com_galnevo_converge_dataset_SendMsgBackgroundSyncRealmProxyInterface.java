/*
 * Declares Realm accessor pairs for a chat message record: message text, attachment details,
 * module and task references, sender and receiver ids, and a Userinfo link. chatDate is a long and
 * serverStatus an int, so both never read null and compare numerically. Every other column except
 * userinfo is a String.
 */
package io.realm;

import com.galnevo.converge.dataset.Userinfo;

public interface com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxyInterface {
    public String realmGet$answers();
    public void realmSet$answers(String value);
    public String realmGet$assignedTo();
    public void realmSet$assignedTo(String value);
    /**
     * attachmentFileJson, file_info, fileObject and metaInfo are plain Strings. Realm neither
     * parses nor validates their contents, so callers must encode any structure before setting it
     * and decode it after reading.
     */
    public String realmGet$attachmentFileJson();
    public void realmSet$attachmentFileJson(String value);
    public String realmGet$attachment_title();
    public void realmSet$attachment_title(String value);
    public String realmGet$attachment_url();
    public void realmSet$attachment_url(String value);
    public String realmGet$ceDoctype();
    public void realmSet$ceDoctype(String value);
    /**
     * chatDate is a primitive long, so sorting messages by it is numeric. An unset value reads 0,
     * so in ascending order it sorts before every set timestamp.
     */
    public long realmGet$chatDate();
    public void realmSet$chatDate(long value);
    public String realmGet$chatMessage();
    public void realmSet$chatMessage(String value);
    public String realmGet$editedDate();
    public void realmSet$editedDate(String value);
    public String realmGet$fileDir();
    public void realmSet$fileDir(String value);
    public String realmGet$fileObject();
    public void realmSet$fileObject(String value);
    public String realmGet$file_info();
    public void realmSet$file_info(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$isFinal();
    public void realmSet$isFinal(String value);
    public String realmGet$is_chatHide();
    public void realmSet$is_chatHide(String value);
    public String realmGet$is_exstudent();
    public void realmSet$is_exstudent(String value);
    public String realmGet$lorNo();
    public void realmSet$lorNo(String value);
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public String realmGet$messageTo();
    public void realmSet$messageTo(String value);
    public String realmGet$metaInfo();
    public void realmSet$metaInfo(String value);
    public String realmGet$module();
    public void realmSet$module(String value);
    public String realmGet$moduleId();
    public void realmSet$moduleId(String value);
    public String realmGet$receiverId();
    public void realmSet$receiverId(String value);
    public String realmGet$senderId();
    public void realmSet$senderId(String value);
    public String realmGet$sentBy();
    public void realmSet$sentBy(String value);
    /**
     * serverStatus is an int, while status further down is a separate String column. Setting one
     * never changes the other.
     */
    public int realmGet$serverStatus();
    public void realmSet$serverStatus(int value);
    public String realmGet$skip_status();
    public void realmSet$skip_status(String value);
    public String realmGet$sopId();
    public void realmSet$sopId(String value);
    public String realmGet$sop_doc_type();
    public void realmSet$sop_doc_type(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$student_id();
    public void realmSet$student_id(String value);
    public String realmGet$subModuleId();
    public void realmSet$subModuleId(String value);
    public String realmGet$taskFor();
    public void realmSet$taskFor(String value);
    public String realmGet$taskgridId();
    public void realmSet$taskgridId(String value);
    public String realmGet$university();
    public void realmSet$university(String value);
    public String realmGet$university_id();
    public void realmSet$university_id(String value);
    /**
     * up_vote uses an underscore here, while the membership interface uses upVote. They are
     * distinct columns in distinct tables, so copying between them has to name each one exactly.
     */
    public String realmGet$up_vote();
    public void realmSet$up_vote(String value);
    /**
     * This is a nullable link to a Userinfo row. Reading it yields null if none was set or if the
     * linked Userinfo was deleted, so callers must check for null.
     */
    public Userinfo realmGet$userinfo();
    public void realmSet$userinfo(Userinfo value);
    /**
     * version0 and version1 are independent String columns; Realm keeps no relation between them.
     */
    public String realmGet$version0();
    public void realmSet$version0(String value);
    public String realmGet$version1();
    public void realmSet$version1(String value);
}
