/*
 * Stores and updates the app's chat data in the default Realm database. It covers two kinds of
 * chat: one-to-one task chat, held as ChatDetailData and SendMsgBackgroundSync rows, and group
 * question-and-answer chat, held as GroupChatData rows. All methods share the one Realm instance
 * opened by the constructor, and close() must be called once the object is no longer needed. Most
 * writes begin a transaction only when none is open, commit only one they began themselves, and
 * cancel it on any exception, so they can run inside a caller's transaction. Many deletions are
 * soft: they set status "2" or serverStatus 2, and most reads filter those rows out.
 */
package com.galnevo.converge.util.Realm;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.AttachmentFile;
import com.galnevo.converge.dataset.ChatDetailData;
import com.galnevo.converge.dataset.Group.GroupChatData;
import com.galnevo.converge.dataset.SendMsgBackgroundSync;
import com.galnevo.converge.util.Constant;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns its own Realm handle, so it must be used on the thread that created it and
 * closed through close().
 */
public class RealmOperationTaskGrid {

    /**
     * Opened once per instance from the default configuration and used by every query and write
     * below. Realm instances are confined to their thread.
     */
    private final Realm realm;
    private Fragment mContext;


    /**
     * Log tag used by the message lookup methods; other methods log under fixed tags such as
     * "ChatDB" and "UpdateDb".
     */
    private final String TAG = RealmOperationTaskGrid.class.getSimpleName();
    private Context context;


    /**
     * Releases the Realm handle opened in the constructor. Any RealmResults or managed objects
     * returned earlier by this instance cannot be read after this call.
     */
    public void close() {
        realm.close();
    }


    /**
     * All three constructors open the default Realm in the same way and differ only in which
     * caller reference they keep.
     */
    public RealmOperationTaskGrid() {
        realm = Realm.getDefaultInstance();
    }

    public RealmOperationTaskGrid(Context context) {
        this.context = context;
        realm = Realm.getDefaultInstance();
    }


    public RealmOperationTaskGrid(Fragment mContext) {
        this.mContext = mContext;
        realm = Realm.getDefaultInstance();
    }

    /************ Online Chat ********************/


    public void insertSingleChatData(List<SendMsgBackgroundSync> taskgridChatList, String from) {

        // Writes the whole list in one transaction. insertOrUpdate overwrites rows whose primary
        // key already exists and inserts the rest. Unlike insertAllTaskgridChatData, it does not
        // follow up with any messageId reconciliation.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(taskgridChatList);
            }
        });
    }



    /**
     * Reconciles SendMsgBackgroundSync rows only when the batch came from "API", matched
     * case-insensitively. For each entry carrying a messageId, fetchChatMessage1 deletes the
     * stored row whose id equals that messageId and clears messageId on the row whose id is the
     * entry's own id. A null `from` throws before the loop starts.
     */
    public void updateUserName1(List<SendMsgBackgroundSync> taskgridChatList, String from) {

        if (from.equalsIgnoreCase("API")) {
            for (SendMsgBackgroundSync data : taskgridChatList) {

                if (data.getMessageId() != null) {

                    fetchChatMessage1(data.getId(), data.getMessageId(), data.getModuleId(), data.getStudent_id(), data.getSubModuleId(), data.getSopId(), data.getLorNo(), data.getUniversity_id(), data.getSop_doc_type(),true);

                }
            }
        }


    }



    /**
     * Persists the batch first and only then reconciles it. The order matters: the rows must
     * already be stored, or the lookup by id inside fetchChatMessage could not find the new row to
     * clear its messageId.
     */
    public void insertAllTaskgridChatData(List<ChatDetailData> taskgridChatList, String from) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(taskgridChatList);

            }
        });
        // Runs outside the insert transaction. Each fetchChatMessage call opens and commits its
        // own transactions.
        updateUserName(taskgridChatList,from);


    }



    /**
     * Same reconciliation as updateUserName1, applied to ChatDetailData. An API row that points
     * through messageId at an older local row replaces it: the older row is hard-deleted and the
     * link on the new row is set to null. Rows with no messageId are left as inserted.
     */
    public void updateUserName(List<ChatDetailData> taskgridChatList, String from) {

        if (from.equalsIgnoreCase("API")) {
            for (ChatDetailData data : taskgridChatList) {

                if (data.getMessageId() != null) {
                    fetchChatMessage(data.getId(), data.getMessageId(), data.getModuleId(), data.getStudent_id(), data.getSubModuleId(), data.getSopId(), data.getLorNo(), data.getUniversity_id(), data.getSop_doc_type(), true);
                }
            }
        }


    }




    /**
     * Returns one page of a task chat, newest first by chatDate. The Realm query picks the filter
     * columns from videoFlag, userGroup and moduleid, and the result is then cut to at most
     * `count` rows starting at index `offset`. The returned RealmList is built here and filled
     * with the matching managed objects. It is empty when offset is at or past the number of
     * matches.
     */
    public RealmList<ChatDetailData> fetchTaskGridChatData(String moduleid, String studentId, String userGroup, String moduleStatus, String subModuleId, String sopId, String lorNo, String universityId, String sopDocType, long startingTimeStamp, int offset, int videoFlag, int count) {


        RealmList<ChatDetailData> chatList = new RealmList<>();
        RealmResults<ChatDetailData> chatDetailDataRealm;

        // The two videoFlag branches use the same filters, with two differences. Only the
        // videoFlag 0 branch drops serverStatus 2 rows for userGroup "6" modules not listed below,
        // and only the other branch logs the sopId or lorNo it filters on.
        if (videoFlag == 0) {
            // User group "6" is filtered by the one key that belongs to the module: modules "16"
            // and "15" by sopId, "23" by lorNo, "17" and "51" by document type, university and
            // sub-module. Any other module is filtered by moduleId and student only.
            if (userGroup.equalsIgnoreCase("6")) {

                if (moduleid.equalsIgnoreCase("16") || moduleid.equalsIgnoreCase("15")) {
                    chatDetailDataRealm = realm.where(ChatDetailData.class)
                            .equalTo("moduleId", moduleid)
                            .equalTo("student_id", studentId)
                            .equalTo("sopId", Constant.checkNull(sopId))
                            .sort("chatDate", Sort.DESCENDING).findAll();

                } else if (moduleid.equalsIgnoreCase("23"))

                    chatDetailDataRealm = realm.where(ChatDetailData.class)
                            .equalTo("moduleId", moduleid)
                            .equalTo("student_id", studentId)
                            .equalTo("lorNo", Constant.checkNull(lorNo))
                            .sort("chatDate", Sort.DESCENDING).findAll();

                else if (moduleid.equalsIgnoreCase("17") || moduleid.equalsIgnoreCase("51"))

                    chatDetailDataRealm = realm.where(ChatDetailData.class)
                            .equalTo("moduleId", moduleid)
                            .equalTo("student_id", studentId)
                            .equalTo("sop_doc_type", Constant.checkNull(sopDocType))
                            .equalTo("university_id", Constant.checkNull(universityId))
                            .equalTo("subModuleId", Constant.checkNull(subModuleId))
                            .sort("chatDate", Sort.DESCENDING).findAll();

                else
                    chatDetailDataRealm = realm.where(ChatDetailData.class)
                            .equalTo("moduleId", moduleid)
                            .equalTo("student_id", studentId)
                            .notEqualTo("serverStatus", 2)
                            .sort("chatDate", Sort.DESCENDING).findAll();


            } else {


                // Any other user group always filters on every key at once, so every key must
                // match the stored value after Constant.checkNull has been applied to the
                // argument.
                chatDetailDataRealm = realm.where(ChatDetailData.class)


                        .equalTo("moduleId", moduleid)
                        .equalTo("student_id", studentId)
                        .equalTo("sop_doc_type", Constant.checkNull(sopDocType))
                        .equalTo("university_id", Constant.checkNull(universityId))
                        .equalTo("subModuleId", Constant.checkNull(subModuleId))
                        .equalTo("sopId", Constant.checkNull(sopId))
                        .equalTo("lorNo", Constant.checkNull(lorNo))
                        .sort("chatDate", Sort.DESCENDING).findAll();


            }


        } else {

            if (userGroup.equalsIgnoreCase("6")) {

                if (moduleid.equalsIgnoreCase("16") || moduleid.equalsIgnoreCase("15")) {
                    Constant.log("ChatDB", "sopId: "+Constant.checkNull(sopId));
                    chatDetailDataRealm = realm.where(ChatDetailData.class)
                            .equalTo("moduleId", moduleid)
                            .equalTo("student_id", studentId)
                            .equalTo("sopId", Constant.checkNull(sopId))
                            .sort("chatDate", Sort.DESCENDING).findAll();

                } else if (moduleid.equalsIgnoreCase("23")) {
                    Constant.log("ChatDB", "lorNo: "+Constant.checkNull(lorNo));
                    chatDetailDataRealm = realm.where(ChatDetailData.class)
                            .equalTo("moduleId", moduleid)
                            .equalTo("student_id", studentId)
                            .equalTo("lorNo", Constant.checkNull(lorNo))
                            .sort("chatDate", Sort.DESCENDING).findAll();

                }else if (moduleid.equalsIgnoreCase("17") || moduleid.equalsIgnoreCase("51"))

                    chatDetailDataRealm = realm.where(ChatDetailData.class)
                            .equalTo("moduleId", moduleid)
                            .equalTo("student_id", studentId)
                            .equalTo("sop_doc_type", Constant.checkNull(sopDocType))
                            .equalTo("university_id", Constant.checkNull(universityId))
                            .equalTo("subModuleId", Constant.checkNull(subModuleId))
                            .sort("chatDate", Sort.DESCENDING).findAll();

                else
                    chatDetailDataRealm = realm.where(ChatDetailData.class)
                            .equalTo("moduleId", moduleid)
                            .equalTo("student_id", studentId)
                            .sort("chatDate", Sort.DESCENDING).findAll();


            } else {


                chatDetailDataRealm = realm.where(ChatDetailData.class)
                        .equalTo("moduleId", moduleid)
                        .equalTo("student_id", studentId)
                        .equalTo("sop_doc_type", Constant.checkNull(sopDocType))
                        .equalTo("university_id", Constant.checkNull(universityId))
                        .equalTo("subModuleId", Constant.checkNull(subModuleId))
                        .equalTo("sopId", Constant.checkNull(sopId))
                        .equalTo("lorNo", Constant.checkNull(lorNo))
                        .sort("chatDate", Sort.DESCENDING).findAll();


            }


        }


        Constant.log("ChatDB", "Total DB Size: " + chatDetailDataRealm.size());


        // Paging step. With 25 matches, offset 20 and count 10, the remainder 25 - 20 = 5 is under
        // 10, so indexes 20 to 24 are copied and 5 rows are returned. With offset 25, nothing is
        // copied.
        if (chatDetailDataRealm.size() > offset) {


            // This split keeps the loop from reading past the end. When fewer than `count` rows
            // remain, the loop stops at size() and not at offset + count.
            if ((chatDetailDataRealm.size() - offset) < count) {

                for (int i = offset; i < chatDetailDataRealm.size(); i++) {

                    if (chatDetailDataRealm.get(i) != null) {
                        chatList.add(chatDetailDataRealm.get(i));
                        Constant.log("ChatDB", "DB Date: " + i + " --> " + chatDetailDataRealm.get(i).getEditedDate());
                    } else break;
                }

            } else {
                // A full page is available here. With 25 matches, offset 0 and count 10, indexes 0
                // to 9 are copied. The null check ends the page early if an entry reads as null.
                for (int i = offset; i < (offset + count); i++) {

                    if (chatDetailDataRealm.get(i) != null) {
                        chatList.add(chatDetailDataRealm.get(i));
                        Constant.log("ChatDB", "DB Date: " + i + " --> " + chatDetailDataRealm.get(i).getEditedDate());
                    } else break;
                }

            }
        }


        Constant.log("ChatDB", "Filtered Db Count: " + chatList.size());


        return chatList;


    }





    /**
     * Looks up two SendMsgBackgroundSync rows and ignores serverStatus 2 rows in both lookups: the
     * "old" row, whose id equals messageId, and the "new" row, whose id equals id. The module,
     * student, sub-module, sop, lor, university and document-type arguments take no part in the
     * lookup. It returns the old row, or null when none matches.
     */
    public SendMsgBackgroundSync fetchChatMessage1(String id, String messageId, String moduleid, String studentId, String subModuleId, String sopId, String lorNo, String universityId, String sopDocType,boolean deleteOld) {


        // The old row is found by comparing the passed messageId against the primary "id" column.
        // A row is linked to the one it replaces this way, and updateChatidData writes the same
        // link.
        SendMsgBackgroundSync oldChatDetailDataRealm = realm.where(SendMsgBackgroundSync.class)
                .equalTo("id", messageId)
                .notEqualTo("serverStatus",2).findFirst();


        // The new row is fetched before any deletion, so it stays valid once the old row has been
        // removed.
        SendMsgBackgroundSync newChatDetailDataRealm = realm.where(SendMsgBackgroundSync.class)
                .equalTo("id", id)
                .notEqualTo("serverStatus",2).findFirst();



        Constant.log(TAG, "Details: " + messageId+ " From id: "+id);

        if (oldChatDetailDataRealm != null) {
            Constant.log(TAG, "Details: " + messageId +  " From Db id: "+oldChatDetailDataRealm.getId());

            // With deleteOld false the method is a plain lookup and writes nothing. With deleteOld
            // true, the delete and the unlink run as two separate commits.
            if(deleteOld){

                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                Constant.log("ChatDB", "OLD Id: "+oldChatDetailDataRealm.getId());
                oldChatDetailDataRealm.deleteFromRealm();
                Constant.log("ChatDB", "Delete For Id: "+id);
                // The commit runs whether or not this method began the transaction. If the caller
                // had one open, the caller's transaction is committed here too.
                realm.commitTransaction();

                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }

                if(newChatDetailDataRealm!=null){
                    Constant.log("ChatDB", "New Id: "+newChatDetailDataRealm.getId());
                    newChatDetailDataRealm.setMessageId(null);
                }

                // Setting messageId to null on the new row breaks the link, so a later
                // reconciliation pass will not look for the deleted row again.
                realm.commitTransaction();
            }


        } else {
            Constant.log(TAG, "Details: Not found");
        }


        // When deleteOld was true and a row matched, the object returned here has already been
        // removed from the Realm. Realm throws if its fields are read, so only a null check is
        // usable.
        return oldChatDetailDataRealm;


    }





    /**
     * Same two-lookup delete-and-unlink sequence as fetchChatMessage1, run on ChatDetailData rows.
     * updateUserName calls it with deleteOld true for every API row that has a messageId.
     */
    public ChatDetailData fetchChatMessage(String id, String messageId, String moduleid, String studentId, String subModuleId, String sopId, String lorNo, String universityId, String sopDocType,boolean deleteOld) {


        ChatDetailData oldChatDetailDataRealm = realm.where(ChatDetailData.class)
                .equalTo("id", messageId)
                .notEqualTo("serverStatus",2).findFirst();


        ChatDetailData newChatDetailDataRealm = realm.where(ChatDetailData.class)
                .equalTo("id", id)
                .notEqualTo("serverStatus",2).findFirst();



        Constant.log(TAG, "Details: " + messageId+ " From id: "+id);

        if (oldChatDetailDataRealm != null) {
            Constant.log(TAG, "Details: " + messageId +  " From Db id: "+oldChatDetailDataRealm.getId());

            if(deleteOld){

                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                Constant.log("ChatDB", "OLD Id: "+oldChatDetailDataRealm.getId());
                oldChatDetailDataRealm.deleteFromRealm();
                Constant.log("ChatDB", "Delete For Id: "+id);
                realm.commitTransaction();

                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }

                if(newChatDetailDataRealm!=null){
                    Constant.log("ChatDB", "New Id: "+newChatDetailDataRealm.getId());
                    newChatDetailDataRealm.setMessageId(null);
                }

                realm.commitTransaction();
            }


        } else {
            Constant.log(TAG, "Details: Not found");
        }


        return oldChatDetailDataRealm;


    }







    /**
     * Sets serverStatus on one task chat row found by primary id. A row already at serverStatus 2
     * is treated as absent and nothing is written.
     */
    public void updateServerStatusChatMessage(String id, int serverStatus) {
        // Records whether a transaction was open on entry. When one was, this method writes inside
        // it and leaves commit or cancel to that caller, so the method can be nested.
        boolean ownTransaction = !realm.isInTransaction();
        try {


            ChatDetailData

                    singleChatData = realm.where(ChatDetailData.class).equalTo("id", id).notEqualTo("serverStatus", 2).findFirst();


            if (singleChatData != null) {

                Constant.log("UpdateDb", "ID = " + singleChatData.getId());

                // The write begins only after the lookup has found a row, so a missing id never
                // opens a transaction.
                if (ownTransaction) {
                    realm.beginTransaction();
                }
                singleChatData.setServerStatus(serverStatus);
                // The object is already managed, so the setter has changed it inside the open
                // transaction. copyToRealmOrUpdate then writes it back under the same primary key.
                realm.copyToRealmOrUpdate(singleChatData);
                if (ownTransaction) {
                    realm.commitTransaction();
                }

                Constant.log("UpdateDb", "Server status Changed");
            }
        } catch (Exception e) {

            // Any exception rolls back only a transaction begun here. A caller's transaction stays
            // open for that caller to handle.
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }




    /**
     * Replaces the attachment list of one task chat row. It stores both the list and its Gson JSON
     * form, so the two fields always hold the same content.
     */
    public void updateFileinDBChatMessage(String id, ArrayList<AttachmentFile> files) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            ChatDetailData

                    singleChatData = realm.where(ChatDetailData.class).equalTo("id", id).notEqualTo("serverStatus", 2).findFirst();


            if (singleChatData != null) {

                Constant.log("UpdateDb", "ID = " + singleChatData.getId());

                if (ownTransaction) {
                    realm.beginTransaction();
                }


                // A null or empty list leaves the stored attachments unchanged, though the row is
                // still written back and the transaction committed.
                if (files != null && !files.isEmpty()) {
                    singleChatData.setFiles(files);
                    singleChatData.setAttachmentFileJson(new Gson().toJson(files));
                }


                realm.copyToRealmOrUpdate(singleChatData);
                if (ownTransaction) {
                    realm.commitTransaction();
                }

                Constant.log("UpdateDb", "Server status Changed");
            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }

    /**
     * Marks a task chat row as hidden or deleted. deleteStatus is copied into is_chatHide, and
     * status becomes "2" when deleteStatus is "2", matched case-insensitively. Any other value
     * gives status "1". For example, "1" gives status "1".
     */
    public void hideMessageStatusChatMessage(String id, String deleteStatus) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            ChatDetailData

                    singleChatData = realm.where(ChatDetailData.class).equalTo("id", id).notEqualTo("serverStatus", 2).findFirst();


            if (singleChatData != null) {

                Constant.log("UpdateDb", "ID = " + singleChatData.getId());

                if (ownTransaction) {
                    realm.beginTransaction();
                }

                singleChatData.setis_chatHide(String.valueOf(deleteStatus));
                // A null deleteStatus passes String.valueOf as "null" and then throws here. The
                // exception is caught and a transaction begun by this method is cancelled, so
                // nothing is saved.
                if (deleteStatus.equalsIgnoreCase("2")) {
                    singleChatData.setStatus(String.valueOf("2"));
                } else {
                    singleChatData.setStatus(String.valueOf("1"));
                }
                realm.copyToRealmOrUpdate(singleChatData);
                if (ownTransaction) {
                    realm.commitTransaction();
                }

                Constant.log("UpdateDb", "delete status Changed");
            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Moves every task chat row from serverStatus 3 to serverStatus 4 in one batch. Rows at any
     * other status are not touched.
     */
    public void updateServerProbStatusChatMessage() {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            RealmResults<ChatDetailData> chatDetailDataRealmResults = realm.where(ChatDetailData.class).equalTo("serverStatus", 3).findAll();


            // findAll returns an empty result, not null, when nothing matches. With zero rows a
            // transaction is still begun and committed without changes.
            if (chatDetailDataRealmResults != null) {

                if (ownTransaction) {
                    realm.beginTransaction();
                }

                Constant.log("UpdateDb", "Server Prob chats Size: "+chatDetailDataRealmResults.size());

                for(ChatDetailData data: chatDetailDataRealmResults){
                    data.setServerStatus(4);
                }

                // The loop has already changed the live results inside the transaction. Writing
                // them back afterwards keeps the pattern of the single-row methods.
                realm.copyToRealmOrUpdate(chatDetailDataRealmResults);
                if (ownTransaction) {
                    realm.commitTransaction();
                }

                Constant.log("UpdateDb", "Server Prob status Changed");
            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }






    /**
     * Stores the uploaded attachment's URL, title and file directory on one task chat row. The row
     * is looked up by id, and serverStatus 2 rows are ignored. All three fields are written
     * together, so a null argument clears its field.
     */
    public void updateFileChatMessage(String id, String attachmentUrl, String attachmentTitle, String fileDur) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            ChatDetailData singleChatData = realm.where(ChatDetailData.class).equalTo("id", id).notEqualTo("serverStatus", 2).findFirst();


            if (singleChatData != null) {

                Constant.log("UpdateDb", "ID = " + singleChatData.getId());

                if (ownTransaction) {
                    realm.beginTransaction();
                }
                singleChatData.setAttachment_url(attachmentUrl);
                singleChatData.setAttachment_title(attachmentTitle);
                singleChatData.setFileDir(fileDur);
                realm.copyToRealmOrUpdate(singleChatData);
                if (ownTransaction) {
                    realm.commitTransaction();
                }

                Constant.log("UpdateDb", "Server status Changed");
            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    public void deleteChatData(ChatDetailData chatDetailData) {

    }

    /**
     * Soft-deletes task chat rows whose id is any entry of the array. Ids that match no row are
     * ignored. The transaction is opened before the query, so the selection and the writes happen
     * in one transaction.
     */
    public void deleteMultipleChatMessage(String[] id) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            if (ownTransaction) {
                realm.beginTransaction();
            }

            RealmResults<ChatDetailData>

                    singleChatData = realm.where(ChatDetailData.class).in("id", id).findAll();
            Constant.log("Delete", "Delete Count: " + singleChatData.size());
            for (ChatDetailData chatDetailData : singleChatData) {

                // Only sessions whose user group is not "6" set serverStatus 2. For group "6" the
                // rows are matched and logged but left unchanged. DashboardActivity.session is
                // read for every row, so it must be set before this call.
                if (!DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                    Constant.log("Admin", "Should be Admin... Question with Answers got deleted");
                    chatDetailData.setServerStatus(2);
                }

            }

            realm.copyToRealmOrUpdate(singleChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            Constant.log(TAG, "ERROR: " + e.getMessage());
            e.printStackTrace();
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }

    /**
     * Marks every given group chat entry as read and saves the whole list. copyToRealmOrUpdate
     * inserts the entries that are new and overwrites those whose key already exists.
     */
    public void updateApiResponseReadStatus(List<GroupChatData> groupChatDataList) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            if (ownTransaction) {
                realm.beginTransaction();
            }


            Constant.log("DB", "Inside Update");

            // Each setter call has its own try, so one failing entry does not stop the others from
            // being marked. The list is saved even if some entries were skipped.
            for (GroupChatData data : groupChatDataList) {
                try {
                    data.setReadStatus("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            realm.copyToRealmOrUpdate(groupChatDataList);
            if (ownTransaction) {
                realm.commitTransaction();
            }

            Constant.log("DB", "Outside Update");


        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /************ Group Chat ********************/

    public int fetchGroupChatQuestionAnsCountData(String groupId, String client_group, String userId, String chatType) {
        // Counts one sender's group posts of a given chatType within a group and user group.
        // Soft-deleted posts, with status "2", are left out.
        return realm.where(GroupChatData.class)
                .equalTo("groupId", groupId)
                .equalTo("userGroup", client_group)
                .equalTo("senderId", userId)
                .equalTo("chatType", chatType)
                .notEqualTo("status", "2")
                .findAll().size();

    }

    /**
     * Returns a group's questions (chatType "0") that are not soft-deleted, oldest first.
     */
    public RealmResults<GroupChatData> fetchGroupQuestions(String groupId, String categoryId) {

        // Without a category, only questions with isFollowing "1" are returned. With a category,
        // every question in that category is returned, followed or not.
        if (categoryId == null || categoryId.equalsIgnoreCase("")) {
            return realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .equalTo("chatType", "0")
                    .equalTo("isFollowing", "1")
                    .notEqualTo("status", "2")
                    .sort("createdDate", Sort.ASCENDING)
                    .findAll();

        } else {

            return realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .equalTo("questionCategoryId", categoryId)
                    .equalTo("chatType", "0")
                    .notEqualTo("status", "2")
                    .sort("createdDate", Sort.ASCENDING)
                    .findAll();
        }
    }

    /**
     * Collects the answers to one question into a single list. Answers from user groups other than
     * "6" come first, and answers from group "6" follow. Soft-deleted answers are excluded in both
     * parts.
     */
    public RealmList<GroupChatData> fetchGroupAnswers(String groupId, String question_id) {

        RealmList<GroupChatData> groupChatData_List = new RealmList<>();


        // Each part is sorted by upvoteCount descending, and ties are broken by createdDate
        // ascending, so the oldest comes first among equal counts.
        String[] sort_field = {"upvoteCount", "createdDate"};
        Sort[] sort_order = {Sort.DESCENDING, Sort.ASCENDING};
        try {

            // The two queries run back to back and their results are appended in this order. The
            // user-group split therefore outranks the upvote order in the final list.
            groupChatData_List.addAll(realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .equalTo("questionId", question_id)
                    .notEqualTo("userGroup", "6")
                    .notEqualTo("status", "2")
                    .sort(sort_field, sort_order)
                    .findAll());

            // If either query throws, the exception is printed and whatever has been added so far
            // is returned.
            groupChatData_List.addAll(realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .equalTo("questionId", question_id)
                    .equalTo("userGroup", "6")
                    .notEqualTo("status", "2")
                    .sort(sort_field, sort_order)
                    .findAll());


        } catch (Exception e) {

            e.printStackTrace();

        }
        return groupChatData_List;

    }

    /**
     * Returns one group entry of the given chatType whose status is not "1", or null when every
     * such entry has status "1".
     */
    public GroupChatData fetchSyncRemainingGroupChatData(String chatType) {
        return realm.where(GroupChatData.class)
                .notEqualTo("status", "1")
                .equalTo("chatType", chatType)
                .findFirst();

    }


    /**
     * Looks up a single group entry by chatMachineId, the key every group update method below
     * uses. Returns null when there is no match.
     */
    public GroupChatData fetchSingleGroupChatData(String chatMachineId) {
        return realm.where(GroupChatData.class)
                .equalTo("chatMachineId", chatMachineId)
                .findFirst();

    }


    /**
     * Applies one upvote or un-upvote to a group entry. Flag "1" adds one to upvoteCount, and any
     * other flag subtracts one. For example, "4" with flag "1" becomes "5", and "4" with flag "0"
     * becomes "3".
     */
    public void updateGroupChatUpvoteData(String chatMachineId, String upvoteFlag, String source) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            GroupChatData

                    groupSingleChatData = realm.where(GroupChatData.class).equalTo("chatMachineId", chatMachineId).findFirst();


            // A count that does not parse, or a missing row, starts from 0. With an unparsable
            // count and flag "0", the stored value becomes "-1". A missing row then fails at the
            // first setter, and that transaction is cancelled.
            int upvoteCount;
            try {
                upvoteCount = Integer.parseInt(groupSingleChatData.getUpvoteCount());
            } catch (Exception e) {
                e.printStackTrace();
                upvoteCount = 0;
            }

            if (ownTransaction) {
                realm.beginTransaction();
            }
            // Only updates not coming from "socket" set the caller's own upvote marker. Socket
            // events change just the shared count.
            if (!source.equalsIgnoreCase("socket")) {


                if (upvoteFlag.equalsIgnoreCase("1")) { //Insert
                    groupSingleChatData.setUpvote("1");
                } else {
                    groupSingleChatData.setUpvote("0");
                }
            }


            // The count always moves by exactly one in either direction and has no lower bound.
            if (upvoteFlag.equalsIgnoreCase("1")) { //Insert
                upvoteCount += 1;
                groupSingleChatData.setUpvoteCount(String.valueOf(upvoteCount));
            } else {
                upvoteCount -= 1;
                groupSingleChatData.setUpvoteCount(String.valueOf(upvoteCount));
            }
            realm.copyToRealmOrUpdate(groupSingleChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }

        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }

    /**
     * Toggles isFollowing on one group entry: "0" becomes "1", and any other value, such as "1",
     * becomes "0". The flag argument does not influence the outcome.
     */
    public void updateGroupChatFollowData(String chatMachineId, String flag) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            GroupChatData

                    groupSingleChatData = realm.where(GroupChatData.class).equalTo("chatMachineId", chatMachineId).findFirst();

            if (ownTransaction) {
                realm.beginTransaction();
            }
            // The value defaults to "0" only when reading it throws. A stored null gets past this
            // step and throws at the comparison below, and that transaction is cancelled.
            String followingData = "0";
            try {
                followingData = groupSingleChatData.getIsFollowing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (followingData.equalsIgnoreCase("0")) { //Insert
                groupSingleChatData.setIsFollowing("1");
            } else {
                groupSingleChatData.setIsFollowing("0");
            }
            realm.copyToRealmOrUpdate(groupSingleChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }


        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Returns the first SendMsgBackgroundSync row whose status equals the argument. The
     * notEqualTo("6") condition means that passing "6" never matches, so rows marked done by
     * updateChatData are never returned.
     */
    public SendMsgBackgroundSync fetchSyncRemainingSendChatData(String status) {
        return realm.where(SendMsgBackgroundSync.class)
                .notEqualTo("status", "6")
                .equalTo("status", status)
                .findFirst();

    }



    /**
     * Same first-match lookup on ChatDetailData's "statusnew" column, with "6" excluded the same
     * way. The argument is compared directly with that column.
     */
    public ChatDetailData fetchSyncRemainingSendChatData1(String usergroup) {
        return realm.where(ChatDetailData.class)
                .notEqualTo("statusnew", "6")
                .equalTo("statusnew", usergroup)
                .findFirst();

    }





    /**
     * Marks one SendMsgBackgroundSync row, found by primary id, with status "6". After that,
     * fetchSyncRemainingSendChatData no longer returns it.
     */
    public void updateChatData(String messageId) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            SendMsgBackgroundSync

                    singleData = realm.where(SendMsgBackgroundSync.class).equalTo("id", messageId).findFirst();
            if (ownTransaction) {
                realm.beginTransaction();
            }
            // A missing row makes singleData null and throws here. The exception is caught, and
            // the transaction this call opened is cancelled.
            singleData.setStatus("6");
            realm.copyToRealmOrUpdate(singleData);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Sets status "6" on one ChatDetailData row, found by id. This writes the "status" column,
     * while fetchSyncRemainingSendChatData1 filters on "statusnew".
     */
    public void updateChatData1(String messageId) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            ChatDetailData singleData = realm.where(ChatDetailData.class).equalTo("id", messageId).findFirst();
            if (ownTransaction) {
                realm.beginTransaction();
            }
            singleData.setStatus("6");
            realm.copyToRealmOrUpdate(singleData);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Hard-deletes every GroupChatData row in one transaction. Other classes are kept.
     */
    public void deleteGroupChatData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(GroupChatData.class);
            }
        });

    }




    /**
     * Stores `id` as the messageId of the SendMsgBackgroundSync row whose primary id is
     * `messageId`. fetchChatMessage1 later follows this link to find and delete the linked row.
     */
    public void updateChatidData(String messageId,String id) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            SendMsgBackgroundSync singleData = realm.where(SendMsgBackgroundSync.class).equalTo("id", messageId).findFirst();
            if (ownTransaction) {
                realm.beginTransaction();
            }
            singleData.setMessageId(id);
            realm.copyToRealmOrUpdate(singleData);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }



    /**
     * Adds one to the answerCount of the question whose chatMachineId is chatID. For example, "3"
     * becomes "4".
     */
    public void updateGroupChatQuestionCountData(String chatID) {

        boolean ownTransaction = !realm.isInTransaction();
        try {


            GroupChatData singGroupChatData = realm.where(GroupChatData.class).equalTo("chatMachineId", chatID).findFirst();
            // The count is parsed before the transaction starts, so a missing row or a non-numeric
            // count throws with no transaction open, and nothing is written.
            int answerCount = Integer.parseInt(singGroupChatData.getAnswerCount());

            if (ownTransaction) {
                realm.beginTransaction();
            }
            answerCount += 1;
            singGroupChatData.setAnswerCount(String.valueOf(answerCount));
            realm.copyToRealmOrUpdate(singGroupChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Soft-deletes one group entry by setting its status to "2". When it was an answer, the parent
     * question's answerCount is then reduced by one. The type argument does not affect the result.
     */
    public void deleteGroupChatData(String chatMachineId, String type) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            String[] quesId = {""};
            String[] chatType = {""};


            GroupChatData singGroupChatData = realm.where(GroupChatData.class).equalTo("chatMachineId", chatMachineId).findFirst();
            if (ownTransaction) {
                realm.beginTransaction();
            }

            // The question id and chat type are read inside the transaction, while the row is
            // known to be valid, and kept for the count update after the commit.
            singGroupChatData.setStatus("2");
            quesId[0] = singGroupChatData.getQuestionId();
            chatType[0] = singGroupChatData.getChatType();
            realm.copyToRealmOrUpdate(singGroupChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }

            // Runs after this method's commit. When this method opened its own transaction, the
            // count update begins a new one. When the caller's transaction is still open, the
            // count update joins it.
            updateQuestionCountGroupChatData(quesId[0], chatType[0]);

        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }

    /**
     * Lowers a question's answerCount by one, but only when the removed entry was an answer
     * (chatType "1"). For example, "3" becomes "2". For questions (chatType "0") nothing happens.
     */
    public void updateQuestionCountGroupChatData(String questionId, String chatType) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            // questionId here is the parent's chatMachineId, as stored in the answer's questionId
            // field. A null chatType throws and is caught without writing anything.
            if (chatType.equalsIgnoreCase("1")) {

                GroupChatData singGroupChatData = realm.where(GroupChatData.class).equalTo("chatMachineId", questionId).findFirst();
                int ansCount = Integer.parseInt(singGroupChatData.getAnswerCount());
                if (ownTransaction) {
                    realm.beginTransaction();
                }
                ansCount -= 1;
                singGroupChatData.setAnswerCount(String.valueOf(ansCount));
                realm.copyToRealmOrUpdate(singGroupChatData);
                if (ownTransaction) {
                    realm.commitTransaction();
                }

            }
        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }
    }


    /**
     * Soft-deletes a batch of group entries by chatMachineId in one transaction. Answers lower
     * their parent question's answerCount. For sessions outside user group "6", deleting a
     * question also soft-deletes all its answers. One failure cancels the whole batch.
     */
    public void deleteMultipleGroupChatData(String[] chatMachineId) {


        boolean ownTransaction = !realm.isInTransaction();
        try {
            // The transaction opens before the query so that every status change and count change
            // in the batch commits or cancels together.
            if (ownTransaction) {
                realm.beginTransaction();
            }


            RealmResults<GroupChatData>
                    singGroupChatData = realm.where(GroupChatData.class).in("chatMachineId", chatMachineId).findAll();
            Constant.log("Delete", "Delete Count: " + singGroupChatData.size());
            for (GroupChatData data : singGroupChatData) {

                data.setStatus("2");
                // The cascade to answers applies only to questions (chatType "0") and only when
                // the session's user group is not "6". Group "6" deletes just the listed entries.
                if (!DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                    Constant.log("Admin", "Should be Admin... Question with Answers got deleted");
                    if (data.getChatType().equalsIgnoreCase("0")) {

                        RealmResults<GroupChatData> groupAnsData = realm.where(GroupChatData.class)
                                .equalTo("questionId", data.getChatMachineId())
                                .findAll();
                        for (GroupChatData ansData : groupAnsData) {

                            ansData.setStatus("2");

                        }

                    }
                }


                // Every deleted answer reduces its parent's count by one. If the batch holds both
                // a question and its answers, that question's count is still reduced once per
                // listed answer.
                if (data.getChatType().equalsIgnoreCase("1")) {


                    GroupChatData singGroupQuesData = realm.where(GroupChatData.class).equalTo("chatMachineId", data.getQuestionId()).findFirst();
                    if (singGroupQuesData != null) {
                        // A non-numeric answerCount throws here and cancels the whole batch,
                        // including rows that were already marked.
                        int ansCount = Integer.parseInt(singGroupQuesData.getAnswerCount());
                        ansCount -= 1;
                        singGroupQuesData.setAnswerCount(String.valueOf(ansCount));
                    }
                }


            }
            realm.copyToRealmOrUpdate(singGroupChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }


        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Returns the entries of a group that are marked isSelected "1", leaving out soft-deleted
     * ones.
     */
    public RealmResults<GroupChatData> fetchGroupChatSelectedData(String groupId) {
        return realm.where(GroupChatData.class).equalTo("groupId", groupId)
                .equalTo("isSelected", "1")
                .notEqualTo("status", "2")
                .findAll();
    }


    /**
     * Sets isSelected on every entry whose chatMachineId is in the array. Unknown ids are ignored.
     */
    public void updateGroupChatSelectedData(String[] chatMachineId, String isSelected) {


        boolean ownTransaction = !realm.isInTransaction();
        try {


            RealmResults<GroupChatData>
                    singGroupChatData = realm.where(GroupChatData.class).in("chatMachineId", chatMachineId).findAll();


            if (ownTransaction) {
                realm.beginTransaction();
            }
            for (GroupChatData data : singGroupChatData) {

                data.setIsSelected(isSelected);
                if (!DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
                    Constant.log("Admin", "Should be Admin... Question with Answers got deleted");
                    // The cascade applies only when selecting ("1") a question from a session
                    // outside group "6". All its answers are then selected too. Deselecting never
                    // cascades, so answers of a deselected question keep their flag.
                    if (isSelected.equalsIgnoreCase("1")) {
                        if (data.getChatType().equalsIgnoreCase("0")) {

                            RealmResults<GroupChatData> groupAnsData = realm.where(GroupChatData.class)
                                    .equalTo("questionId", data.getChatMachineId())
                                    .findAll();
                            for (GroupChatData ansData : groupAnsData) {

                                ansData.setIsSelected(isSelected);

                            }

                        }
                    }
                }


            }


            realm.copyToRealmOrUpdate(singGroupChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }


        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }

    /**
     * Clears isSelected to "0" on every entry in the group. Soft-deleted entries are included, and
     * one failing entry does not stop the rest.
     */
    public void setSelectedGroupChat(String id) {

        boolean ownTransaction = !realm.isInTransaction();
        try {


            RealmResults<GroupChatData>
                    singleChatData = realm.where(GroupChatData.class).equalTo("groupId", id).findAll();

            if (ownTransaction) {
                realm.beginTransaction();
            }
            for (GroupChatData data : singleChatData) {

                try {
                    data.setIsSelected("0");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            realm.copyToRealmOrUpdate(singleChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }


        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Stores the given readMore flag on one group entry. A missing chatMachineId throws at the
     * setter, and the transaction begun here is cancelled.
     */
    public void updateGroupChatReadMoreData(String chatMachineId, String flag) {
        boolean ownTransaction = !realm.isInTransaction();
        try {


            GroupChatData

                    groupSingleChatData = realm.where(GroupChatData.class).equalTo("chatMachineId", chatMachineId).findFirst();


            if (ownTransaction) {
                realm.beginTransaction();
            }

            groupSingleChatData.setReadMore(flag);
            realm.copyToRealmOrUpdate(groupSingleChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }


        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Resets readMore to "0" on every entry of the given group, as setSelectedGroupChat does for
     * isSelected.
     */
    public void serReadMoreStatus(String id) {

        boolean ownTransaction = !realm.isInTransaction();
        try {


            RealmResults<GroupChatData>
                    singleChatData = realm.where(GroupChatData.class).equalTo("groupId", id).findAll();

            if (ownTransaction) {
                realm.beginTransaction();
            }
            for (GroupChatData data : singleChatData) {

                try {
                    data.setReadMore("0");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            realm.copyToRealmOrUpdate(singleChatData);
            if (ownTransaction) {
                realm.commitTransaction();
            }


        } catch (Exception e) {

            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();

            }

        }

    }


    /**
     * Hard-deletes every object of every class in the default Realm in one transaction. Both chat
     * kinds are cleared, along with any other data stored in that Realm.
     */
    public void clearDB() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Constant.log("DB","Delete process started");
                realm.deleteAll();
                Constant.log("DB","Delete process completed");
            }
        });

    }


}
