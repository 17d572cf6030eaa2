/*
 * Wraps one Realm instance and gathers the app's reads and writes for groups, group categories,
 * question categories and group chat rows, where chat rows are questions (chatType "0") or answers
 * (chatType "1") that point at their question through questionId. Fetch methods return live query
 * results or single rows straight from that instance. Update methods join a write transaction
 * already open on it, or else open their own, commit it, and on any exception cancel it and
 * swallow the error. Single chat rows are deleted softly by setting status to "2", which most chat
 * fetches filter out.
 */
package com.galnevo.converge.util.Realm;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.Group.GroupCategories;
import com.galnevo.converge.dataset.Group.GroupChatData;
import com.galnevo.converge.dataset.Group.GroupQuestionCategories;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.util.Constant;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmOperation {

    /**
     * Opened from the default configuration in every constructor; Realm instances are bound to the
     * thread that opened them, so this object must be used and closed on that thread.
     */
    private final Realm realm;
    private Fragment mContext;
    private Context context;

    public RealmOperation() {
        this.realm = Realm.getDefaultInstance();
    }

    public RealmOperation(Fragment context) {
        this.mContext = context;
        this.realm = Realm.getDefaultInstance();
    }

    public RealmOperation(Context context) {
        this.context = context;
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Releases this object's reference to the Realm; after it, queries and writes here fail, and
     * RealmResults already handed out stop being usable.
     */
    public void close() {
        realm.close();
    }

    public void insertAllGroupsData(List<Groups> tagModelList) {

        // executeTransaction commits on success, cancels and rethrows on an exception, and throws
        // if this Realm already has a write transaction open, so unlike the update methods these
        // bulk inserts and deletes cannot run inside one.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Rows are matched on the model's primary key, so sending a group that is already
                // stored overwrites it instead of adding a second copy.
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /**
     * groupId may hold several ids joined by commas. For example, "12,15" updates groups 12 and
     * 15. Ids that match no row are ignored. Any exception cancels the transaction this method
     * opened and is not passed on to the caller.
     */
    public void updateGroupMuteData(String groupId, String isMuted) {
        // beginTransaction cannot be nested on one Realm instance, so this joins a
        // transaction that is already open.
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            // split keeps spaces, so "12, 15" yields " 15", which matches no stored id.
            String[] groupInputArray = groupId.split(",");

            RealmResults<Groups> groupsData = realm.where(Groups.class)
                    .in("id", groupInputArray).findAll();
            for (Groups groups : groupsData) {
                groups.setMuted(isMuted);
            }
            realm.copyFromRealm(groupsData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    /**
     * Leaving sets both muted and joined to "0" for each comma-separated id, which drops those
     * groups out of fetchGroupsData().
     */
    public void updateGroupLeaveData(String groupId, String isMuted) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            String[] groupInputArray = groupId.split(",");

            RealmResults<Groups> groupsData = realm.where(Groups.class)
                    .in("id", groupInputArray).findAll();
            for (Groups groups : groupsData) {
                groups.setMuted("0");
                groups.setJoined("0");
            }
            realm.copyToRealmOrUpdate(groupsData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    public void updateGroupLastMsData(String groupId, String lastMessage) {
    }


    public RealmResults<Groups> fetchGroupsData() {
        // Live results of groups the user has joined ("1") with status "0"; later writes through
        // this Realm show up without querying again.
        return realm.where(Groups.class).equalTo("joined", "1").equalTo("status", "0").findAll();
    }

    /**
     * Resets the unread count of one group to "0" and returns nothing. If no group has that id,
     * findFirst gives null, the setter throws and the catch cancels the transaction.
     */
    public void fetchGroupsData(String groupId) {

        Groups groups = realm.where(Groups.class)
                .equalTo("id", groupId)
                .findFirst();


        boolean isRealmTransaction = realm.isInTransaction();
        try {

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            groups.setUnReadCount("0");
            realm.copyToRealmOrUpdate(groups);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    public Groups fetchSingleGroupData(String groupId) {
        // Returns null when no group has this id.
        return realm.where(Groups.class)
                .equalTo("id", groupId)
                .findFirst();
    }

    /**
     * Matches chat rows by chatMachineId rather than by group: the argument is a comma-separated
     * list of chat ids, and each matching message gets the given read status.
     */
    public void updateGroupChatReadStatusData(String groupId, String isChatRead) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            String[] groupInputArray = groupId.split(",");

            RealmResults<GroupChatData> groupsData = realm.where(GroupChatData.class)
                    .in("chatMachineId", groupInputArray).findAll();
            for (GroupChatData groups : groupsData) {
                groups.setReadStatus(isChatRead);
            }
            realm.copyToRealmOrUpdate(groupsData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    public void deleteGroupsData() {
        // Removes every Groups row in one transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(Groups.class);
            }
        });
    }



    public void insertAllGroupCategoriesData(List<GroupCategories> tagModelList) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    public RealmResults<GroupCategories> fetchGroupCategoriesData(String groupId) {
        // Child categories of one parent, limited to status "0".
        return realm.where(GroupCategories.class).equalTo("parentId",groupId).equalTo("status", "0").findAll();
    }

    public void deleteGroupCategoriesData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(GroupCategories.class);
            }
        });
    }


    public void insertAllGroupQuestionCategoriesData(List<GroupQuestionCategories> tagModelList) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    public RealmResults<GroupQuestionCategories> fetchGroupQuestionCategoriesData(String groupId) {
        return realm.where(GroupQuestionCategories.class).equalTo("groupId",groupId).equalTo("status", "0").findAll();
    }

    public GroupQuestionCategories fetchSingleGroupQuestionCategoriesData(String groupId) {
        // Compares the argument with the row's own id, not with groupId, and returns null when
        // nothing matches.
        return realm.where(GroupQuestionCategories.class).equalTo("id",groupId)
                .findFirst();
    }

    public void deleteGroupQuestionCategoriesData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(GroupQuestionCategories.class);
            }
        });
    }


    /**
     * The batch is committed first so that updateQuestionName can find questions that arrived in
     * this same batch when it fills in answer fields. Calling this while a write is already open
     * throws before anything is stored.
     */
    public void insertAllGroupChatData(List<GroupChatData> groupChatList,String source) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(groupChatList);
            }
        });

        updateQuestionName(groupChatList,source);
    }

    /**
     * Missing upvote and isFollowing values default to "0", and a source of "Api" in any letter
     * case also marks every row read, while other sources keep the incoming read status. An
     * exception outside the inner try blocks, such as a null source or chatType, cancels all of
     * these edits; when called from insertAllGroupChatData, the rows themselves stay as inserted.
     */
    public void updateQuestionName(List<GroupChatData> groupChatList,String source) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            Constant.log("DB","Status: "+realm.isInTransaction());

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            Constant.log("DB","Inside Update");


            for (GroupChatData groups : groupChatList) {

                // Storing "0" here means the equalsIgnoreCase in updateGroupChatFollowData gets a
                // value for rows saved through this path.
                if (groups.getUpvote() == null) {
                    groups.setUpvote("0");
                }

                if (groups.getIsFollowing() == null) {
                    groups.setIsFollowing("0");
                }

                if(source.equalsIgnoreCase("Api")){
                    groups.setReadStatus("1");
                }

                // Answers take the title and sender name of their question when missing
                if(groups.getChatType().equalsIgnoreCase("1")){
                    // Looks for the question in the same group whose chatMachineId equals this
                    // answer's questionId; for a batch holding question Q1 and an answer to it, Q1
                    // is found because the insert before this call already committed it.
                    GroupChatData questionData = realm.where(GroupChatData.class)
                            .equalTo("groupId", groups.getGroupId())
                            .equalTo("chatMachineId", groups.getQuestionId())
                            .findFirst();
                    if(questionData != null){
                        try{
                            if(groups.getQuestionTitle() == null || groups.getQuestionTitle().isEmpty()){
                                groups.setQuestionTitle(questionData.getGrChat());
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{
                            if(groups.getQuestionSenderName() == null || groups.getQuestionSenderName().isEmpty()){
                                groups.setQuestionSenderName(questionData.getSenderName());
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else{
                        Constant.log("DB","Question not Found: "+groups.getQuestionId());
                    }

                }

            }
            // Writes the defaulted and filled-in fields back, matching rows on their primary key.
            realm.copyToRealmOrUpdate(groupChatList);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
            Constant.log("DB","Outside Update");
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    /**
     * Marks every row in the list read ("1") and writes the whole list back; a failing setter on
     * one row is printed and skipped so the others still go through.
     */
    public void updateApiResponseReadStatus(List<GroupChatData> groupChatList) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {
            if (!isRealmTransaction) {
                realm.beginTransaction();
            }


            Constant.log("DB","Inside Update");

            for (GroupChatData groups : groupChatList) {
                try{
                    groups.setReadStatus("1");
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            realm.copyToRealmOrUpdate(groupChatList);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }

            Constant.log("DB","Outside Update");
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    public RealmResults<GroupChatData> fetchGroupChatData(String groupId) {
        // Questions only (chatType "0") of one group, skipping soft-deleted rows, newest first.
        return realm.where(GroupChatData.class)
                .equalTo("groupId", groupId)
                .equalTo("chatType", "0")
                .notEqualTo("status", "2")
                .sort("createdDate", Sort.DESCENDING)
                .findAll();
    }


    public RealmResults<GroupChatData> fetchGroupChatSearchData(String groupId,String query) {
        // The query is wrapped as "*query*" for a case-insensitive contains match, so "road" finds
        // "Roadmap ideas"; a * or ? typed inside the query acts as a Realm wildcard.
        return realm.where(GroupChatData.class)
                .equalTo("groupId", groupId)
                .like("grChat", "*" + query + "*", Case.INSENSITIVE)
                .equalTo("chatType", "0")
                .notEqualTo("status", "2")
                .sort("createdDate", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Rows of every chat type from one sender in one user group, newest first, without
     * soft-deleted rows.
     */
    public RealmResults<GroupChatData> fetchGroupChatDiscussionData(String groupId,String groupUserId,String ansUserId) {
        return realm.where(GroupChatData.class)
                .equalTo("groupId", groupId)
                .equalTo("userGroup", groupUserId)
                .equalTo("senderId", ansUserId)
                .notEqualTo("status", "2")
                .sort("createdDate", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Returns a count instead of rows; chatType chooses what is counted, "0" for questions or "1"
     * for answers as those values are used in this class.
     */
    public int fetchGroupChatQuestionAnsCountData(String groupId,String groupUserId,String memberId,String chatType) {
        return realm.where(GroupChatData.class)
                .equalTo("groupId", groupId)
                .equalTo("userGroup", groupUserId)
                .equalTo("senderId", memberId)
                .equalTo("chatType", chatType)
                .notEqualTo("status", "2")
                .findAll().size();
    }

    public RealmResults<GroupChatData> fetchGroupQuestions(String groupId,String qCategoryId) {

        RealmResults<GroupChatData> groupQuestionsData;

        // A non-empty category id filters by that category; null or "" instead lists only the
        // questions the user follows (isFollowing "1"). Both branches list the oldest first.
        if(qCategoryId != null && !qCategoryId.equalsIgnoreCase("")){
            groupQuestionsData = realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .equalTo("questionCategoryId",qCategoryId)
                    .equalTo("chatType","0")
                    .notEqualTo("status", "2")
                    .sort("createdDate", Sort.ASCENDING)
                    .findAll();
        }else{

            groupQuestionsData = realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .equalTo("chatType","0")
                    .equalTo("isFollowing", "1")
                    .notEqualTo("status", "2")
                    .sort("createdDate", Sort.ASCENDING)
                    .findAll();
        }

        return groupQuestionsData;
    }

    public RealmList<GroupChatData> fetchGroupAnswers(String groupId,String questionId) {
        // An unmanaged list that holds the rows found at call time; unlike RealmResults, it does
        // not gain or lose rows when the data later changes.
        RealmList<GroupChatData> questionData = new RealmList<>();
        // Highest upvoteCount first, with ties broken by oldest createdDate.
        String[] fieldNames={"upvoteCount","createdDate"};
        Sort[] sortOrder={Sort.DESCENDING,Sort.ASCENDING};

        // Answers from user group "6" are listed after all others
        try {
            questionData.addAll(realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .equalTo("questionId",questionId)
                    .notEqualTo("userGroup", "6")
                    .notEqualTo("status", "2")
                    .sort(fieldNames,sortOrder)
                    .findAll());

            questionData.addAll(realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .equalTo("questionId",questionId)
                    .equalTo("userGroup", "6")
                    .notEqualTo("status", "2")
                    .sort(fieldNames,sortOrder)
                    .findAll());

        } catch (Exception e) {
            // Whatever was added before the failure is still returned, so the result may be
            // partial or empty.
            e.printStackTrace();
        }

        return questionData;
    }

    public GroupChatData fetchSyncRemainingGroupChatData(String sync) {
        // Returns the first row of the given chatType whose status is anything but "1",
        // soft-deleted "2" rows included. updateGroupChatData sets status to "1", so alternating
        // the two walks through such rows one at a time until this returns null.
        return realm.where(GroupChatData.class).notEqualTo("status", "1").equalTo("chatType",sync).findFirst();
    }


    public GroupChatData fetchSingleGroupChatData(String chatMachineId) {
        return realm.where(GroupChatData.class).equalTo("chatMachineId",chatMachineId).findFirst();
    }



    /**
     * The count is read before the transaction opens, and a missing or unparsable upvoteCount
     * starts from 0. For example, "4" with status "1" stores "5", and any other status stores "3".
     * A "socket" source changes only the count and leaves this user's own upvote flag as it was,
     * while other sources also set the flag to "1" or "0".
     */
    public void updateGroupChatUpvoteData(String chatMachineId, String status, String source) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            GroupChatData questionData = realm.where(GroupChatData.class)
                    .equalTo("chatMachineId", chatMachineId)
                    .findFirst();


            int count = 0;
            try{
                count = Integer.parseInt(questionData.getUpvoteCount());
            }catch (Exception e){
                e.printStackTrace();
            }

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            if(!source.equalsIgnoreCase("socket")){
                if(status.equalsIgnoreCase("1")){
                    questionData.setUpvote("1");
                }else{
                    questionData.setUpvote("0");
                }
            }

            if(status.equalsIgnoreCase("1")){
                count = count+1;
                questionData.setUpvoteCount(String.valueOf(count));
            }else{
                count = count-1;
                questionData.setUpvoteCount(String.valueOf(count));
            }

            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }


    /**
     * Toggles isFollowing: "0" in any case becomes "1", and any other value becomes "0". A missing
     * row throws inside the open transaction, and the catch cancels it.
     */
    public void updateGroupChatFollowData(String chatMachineId, String status) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            GroupChatData questionData = realm.where(GroupChatData.class)
                    .equalTo("chatMachineId", chatMachineId)
                    .findFirst();

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            String followStatus = "0";

            try{
                followStatus = questionData.getIsFollowing();
            }catch (Exception e){
                e.printStackTrace();
            }

            if(followStatus.equalsIgnoreCase("0")){
                questionData.setIsFollowing("1");
            }else{
                questionData.setIsFollowing("0");
            }

            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }


    /**
     * Sets status to "1", the value that takes the row out of fetchSyncRemainingGroupChatData; a
     * missing row cancels the transaction.
     */
    public void updateGroupChatData(String chatMachineId) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            GroupChatData questionData = realm.where(GroupChatData.class)
                    .equalTo("chatMachineId", chatMachineId)
                    .findFirst();


            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            questionData.setStatus("1");

            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }


    /**
     * Recomputes answerCount from scratch instead of adjusting it. Every row whose questionId is
     * this chatMachineId and whose status is not "2" counts, so three answers with one
     * soft-deleted store "2".
     */
    public void updateGroupChatQuestionCountData(String chatMachineId) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            GroupChatData questionData = realm.where(GroupChatData.class)
                    .equalTo("chatMachineId", chatMachineId)
                    .findFirst();

            String[] fieldNames={"upvoteCount","createdDate"};
            Sort[] sortOrder={Sort.DESCENDING,Sort.ASCENDING};

            RealmResults<GroupChatData> answerData = realm.where(GroupChatData.class)
                    .equalTo("questionId", chatMachineId)
                    .notEqualTo("status", "2")
                    .sort(fieldNames,sortOrder)
                    .findAll();

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            questionData.setAnswerCount(String.valueOf(answerData.size()));

            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }


    public void deleteGroupChatData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(GroupChatData.class);
            }
        });
    }

    /**
     * Soft-deletes all listed rows by setting status "2" in a single transaction, so a failure on
     * any row cancels the whole batch.
     */
    public void deleteMultipleGroupChatData(String[] chatMachineId) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            RealmResults<GroupChatData> chatData = realm.where(GroupChatData.class)
                    .in("chatMachineId", chatMachineId).findAll();

            Constant.log("Delete","Delete Count: "+chatData.size());

            for(GroupChatData data : chatData){

                data.setStatus("2");

                // Only for a session whose user group is not "6": deleting a question also
                // soft-deletes every row that points at it through questionId, whatever its group.
                if(!DashboardActivity.session.getUserGroup().equalsIgnoreCase("6"))
                {

                    Constant.log("Admin","Should be Admin... Question with Answers got deleted");

                    if(data.getChatType().equalsIgnoreCase("0")){
                        RealmResults<GroupChatData> answerData = realm.where(GroupChatData.class)
                                .equalTo("questionId", data.getChatMachineId())
                                .findAll();

                        for(GroupChatData answers : answerData){
                            answers.setStatus("2");
                        }
                    }

                }




                // Deleting an answer lowers its question's stored answerCount by one, for example
                // "3" to "2"; a non-numeric count throws and cancels the batch.
                if(data.getChatType().equalsIgnoreCase("1")){
                    GroupChatData groupChatData = realm.where(GroupChatData.class)
                            .equalTo("chatMachineId", data.getQuestionId())
                            .findFirst();
                    if(groupChatData != null){
                        int count = Integer.parseInt(groupChatData.getAnswerCount());
                        groupChatData.setAnswerCount(String.valueOf(count-1));
                    }

                }


            }
            realm.copyToRealmOrUpdate(chatData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }


    /**
     * Soft-deletes one row and commits before adjusting counts, so a failure in
     * updateQuestionCountGroupChatData, which catches its own errors, leaves the deletion in
     * place. The row's own questionId and stored chatType are passed on, so only deleting an
     * answer lowers its question's answerCount.
     */
    public void deleteGroupChatData(String chatMachineId, String chatType) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            // One-element arrays carry values read inside the transaction out to the call made
            // after the commit.
            final String[] questionId = {""};
            final String[] status = {""};

            GroupChatData questionData = realm.where(GroupChatData.class)
                    .equalTo("chatMachineId", chatMachineId)
                    .findFirst();


            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            questionData.setStatus("2");

            questionId[0] = questionData.getQuestionId();
            status[0] = questionData.getChatType();


            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }

            updateQuestionCountGroupChatData(questionId[0],status[0]);
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }

    }

    /**
     * chatMachineId names the question here, and only chatType "1" leads to any change.
     * answerCount is parsed before the transaction, so a missing question or non-numeric count
     * throws before any write begins.
     */
    public void updateQuestionCountGroupChatData(String chatMachineId, String chatType) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {


            if(chatType.equalsIgnoreCase("1")) {

                GroupChatData questionData = realm.where(GroupChatData.class)
                        .equalTo("chatMachineId", chatMachineId)
                        .findFirst();

                int count = Integer.parseInt(questionData.getAnswerCount());

                if (!isRealmTransaction) {
                    realm.beginTransaction();
                }

                questionData.setAnswerCount(String.valueOf(count - 1));

                realm.copyToRealmOrUpdate(questionData);

                if (!isRealmTransaction) {
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }

    }

    /**
     * Rows marked through updateGroupChatSelectedData, as live results, without soft-deleted ones.
     */
    public RealmResults<GroupChatData> fetchGroupChatSelectedData(String groupId) {
        return realm.where(GroupChatData.class)
                .equalTo("groupId", groupId)
                .equalTo("isSelected", "1")
                .notEqualTo("status", "2")
                .findAll();
    }

    /**
     * Sets isSelected on the listed rows. For a session whose user group is not "6", selecting
     * ("1") a question also selects all its answers; deselecting does not cascade, so answers keep
     * their flag.
     */
    public void updateGroupChatSelectedData(String[] chatMachineId, String selectedStatus) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            RealmResults<GroupChatData> questionData = realm.where(GroupChatData.class)
                    .in("chatMachineId", chatMachineId)
                    .findAll();


            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            for(GroupChatData data : questionData){

                data.setIsSelected(selectedStatus);

                if(!DashboardActivity.session.getUserGroup().equalsIgnoreCase("6"))
                {

                    Constant.log("Admin","Should be Admin... Question with Answers got deleted");

                    if(selectedStatus.equalsIgnoreCase("1") && data.getChatType().equalsIgnoreCase("0")){
                        RealmResults<GroupChatData> answerData = realm.where(GroupChatData.class)
                                .equalTo("questionId", data.getChatMachineId())
                                .findAll();

                        for(GroupChatData answers : answerData){
                            answers.setIsSelected(selectedStatus);
                        }
                    }

                }


            }


            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    /**
     * Clears the selection on every row of the group, soft-deleted ones included; a failing row is
     * printed and skipped.
     */
    public void setSelectedGroupChat(String groupId) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            RealmResults<GroupChatData> questionData = realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .findAll();


            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            for(GroupChatData data : questionData){

                try{
                    data.setIsSelected("0");
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }


    /**
     * Stores the given readMore value on one row; a missing row throws and cancels the
     * transaction.
     */
    public void updateGroupChatReadMoreData(String chatMachineId, String status) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            GroupChatData questionData = realm.where(GroupChatData.class)
                    .equalTo("chatMachineId", chatMachineId)
                    .findFirst();


            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            questionData.setReadMore(status);


            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    /**
     * Resets readMore to "0" on every row in the group, reversing updateGroupChatReadMoreData for
     * all of them at once.
     */
    public void serReadMoreStatus(String groupId) {
        boolean isRealmTransaction = realm.isInTransaction();
        try {

            RealmResults<GroupChatData> questionData = realm.where(GroupChatData.class)
                    .equalTo("groupId", groupId)
                    .findAll();


            if (!isRealmTransaction) {
                realm.beginTransaction();
            }

            for(GroupChatData data : questionData){
                try{
                    data.setReadMore("0");
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
            realm.copyToRealmOrUpdate(questionData);

            if (!isRealmTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            if (!isRealmTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }


    /**
     * Removes all objects of every model class in this Realm, not only those this class handles,
     * and throws if a write is already open.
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
