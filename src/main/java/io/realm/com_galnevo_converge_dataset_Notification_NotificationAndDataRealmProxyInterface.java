/*
 * Declares Realm accessor pairs for a large notification record: message text, sender and student
 * details, module and submodule references, and button fields. Nearly every column is a String.
 * The two exceptions, uniqueModuleId and uniqueStudentModuleId, are primitive ints that read 0
 * until set and never null.
 */
package io.realm;

public interface com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxyInterface {
    /**
     * assigned_to, message_to, sent_by and task_for are text columns holding values by copy. No
     * Realm link ties them to other objects, so they do not update when what they name changes.
     */
    public String realmGet$assigned_to();
    public void realmSet$assigned_to(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$button_action();
    public void realmSet$button_action(String value);
    public String realmGet$button_name();
    public void realmSet$button_name(String value);
    public String realmGet$chat_message();
    public void realmSet$chat_message(String value);
    public String realmGet$counsellor_id();
    public void realmSet$counsellor_id(String value);
    public String realmGet$created_date();
    public void realmSet$created_date(String value);
    public String realmGet$event_id();
    public void realmSet$event_id(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$lor_no();
    public void realmSet$lor_no(String value);
    public String realmGet$message_to();
    public void realmSet$message_to(String value);
    public String realmGet$module_id();
    public void realmSet$module_id(String value);
    public String realmGet$module_name();
    public void realmSet$module_name(String value);
    /**
     * qc_available is a text flag, so a query must match the exact stored string.
     */
    public String realmGet$qc_available();
    public void realmSet$qc_available(String value);
    public String realmGet$senderName();
    public void realmSet$senderName(String value);
    public String realmGet$sender_id();
    public void realmSet$sender_id(String value);
    public String realmGet$sender_profile_pic();
    public void realmSet$sender_profile_pic(String value);
    public String realmGet$sent_by();
    public void realmSet$sent_by(String value);
    public String realmGet$sop_doc_type();
    public void realmSet$sop_doc_type(String value);
    public String realmGet$sop_id();
    public void realmSet$sop_id(String value);
    public String realmGet$student_id();
    public void realmSet$student_id(String value);
    public String realmGet$student_name();
    public void realmSet$student_name(String value);
    public String realmGet$student_profile();
    public void realmSet$student_profile(String value);
    public String realmGet$sub_module_id();
    public void realmSet$sub_module_id(String value);
    public String realmGet$task_for();
    public void realmSet$task_for(String value);
    public String realmGet$taskgrid_id();
    public void realmSet$taskgrid_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Being int, these two compare numerically in Realm queries, unlike module_id, which is text.
     * Ascending, module_id "10" sorts before "9", while uniqueModuleId 10 sorts after 9.
     */
    public int realmGet$uniqueModuleId();
    public void realmSet$uniqueModuleId(int value);
    public int realmGet$uniqueStudentModuleId();
    public void realmSet$uniqueStudentModuleId(int value);
    public String realmGet$university();
    public void realmSet$university(String value);
}
