/*
 * Wraps one thread-bound default Realm instance with reads and writes for three notification
 * tables: per-module counters (NotificationModuleCount), per-student notification rows
 * (NotificationAndData) and group notification rows (NotificationAndDataGroup). Counter methods
 * reset or add to counts, and most also mark them read and stamp recentDatetime with the current
 * local time as text. List methods copy sorted, sometimes distinct, query results into a
 * RealmList. Insert, Groups-delete and clear methods use executeTransaction and must run outside
 * any open transaction, while methods that check isInTransaction either join a caller's
 * transaction or open and commit their own. Every method works on the one Realm held by the
 * object, so each instance belongs to the thread that built it, and close() should be called once
 * when done.
 */
package com.galnevo.converge.util.Realm;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.Notification.NotificationAndData;
import com.galnevo.converge.dataset.Notification.NotificationAndDataGroup;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.util.Constant;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RealmOperationNotification {
    /**
     * The single Realm that every method uses. getDefaultInstance binds it to the creating thread,
     * and each constructor opens one reference that only close() releases.
     */
    private final Realm realm;
    private Fragment mContext;
    private Context context;


    public RealmOperationNotification() {
        realm = Realm.getDefaultInstance();
    }

    public RealmOperationNotification(Fragment context) {
        this.mContext = context;
        realm = Realm.getDefaultInstance();
    }

    public RealmOperationNotification(Context context) {
        this.context = context;
        realm = Realm.getDefaultInstance();
    }

    /**
     * Releases the reference this instance opened. After this, the methods here fail, and managed
     * objects returned by earlier fetches may become unreadable if no other Realm instance is open
     * on this thread.
     */
    public void close() {
        realm.close();
    }

    /**
     * Writes the counters in one executeTransaction, which commits on success and cancels and
     * rethrows on failure. It throws if a transaction is already open on this thread, so unlike
     * the update methods it cannot join a caller's transaction. When the class has a primary key,
     * rows already stored under that key are replaced, not duplicated.
     */
    public void insertAllNotificationData(final List<NotificationModuleCount> tagModelList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /**
     * Marks the stored counter of each listed module as read: count 0, readStatus 1 and
     * recentDatetime now. Only the moduleId of each element is read. The first stored row with
     * that moduleId is changed whatever its userId, and elements with no match are skipped.
     */
    public void updateModuleTime(List<NotificationModuleCount> id) {
        // Taken before the try so that the catch cancels only a transaction this call began, never
        // one the caller owns.
        boolean ownTransaction = !realm.isInTransaction();
        try {
            // A transaction already open on this thread cannot end while this thread waits, so the
            // changes then join it and its owner commits or cancels them.
            // Changes before the commit are visible to nothing outside this transaction. When this
            // method opened it, the catch below cancels them on any exception, and the caller is
            // never told that the update failed.
            if (ownTransaction) {
                realm.beginTransaction();
            }
            for (int i = 0; i < id.size(); i++) {
                NotificationModuleCount user = realm.where(NotificationModuleCount.class).equalTo("moduleId", id.get(i).getModuleId()).findFirst();
                if (user != null) {
                    user.setNotificationCount(0);
                    user.setReadStatus(1);
                    // The timestamp is text with a 12-hour clock and an AM/PM marker in the
                    // default locale, so an afternoon time reads like 03:15:00 PM. The fetch
                    // methods that sort on recentDatetime compare this text, not a time value.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getDefault());
                    user.setRecentDatetime(sdf.format(new Date()));
                }
            }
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
     * Resets the counter row whose id matches to count 0, readStatus 1 and recentDatetime now.
     * studentId and moduleId are used only for the id comparison and the second lookup below.
     */
    public void updateNotificationCountData(String studentId, String moduleId, String id) {
        boolean ownTransaction = !realm.isInTransaction();
        try {
            if (ownTransaction) {
                realm.beginTransaction();
            }
            NotificationModuleCount user = realm.where(NotificationModuleCount.class).equalTo("id", id).findFirst();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            if (user != null) {
                user.setNotificationCount(0);
                user.setReadStatus(1);
                user.setRecentDatetime(sdf.format(new Date()));
            }


            // The check is case-insensitive, so studentId "S1", moduleId "4" and id "s14" match
            // and the lookup is skipped. If this lookup finds a row, its timestamp is set too. On
            // any exception the catch cancels the transaction and the reset above is undone.
            if (!id.equalsIgnoreCase(studentId + moduleId)) {
                // Filters on both userId and moduleId, unlike updateFromNotificationCountData,
                // which looks up by moduleId alone.
                NotificationModuleCount dashboardData = realm.where(NotificationModuleCount.class).equalTo("userId", studentId).equalTo("moduleId", moduleId).findFirst();

                if (dashboardData != null) {
                    dashboardData.setRecentDatetime(sdf.format(new Date()));
                }
            }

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
     * Resets every counter row of the user to count 0 and readStatus 1 and leaves recentDatetime
     * unchanged. With no rows the loop does nothing and an empty transaction is committed. The log
     * line reports how many rows were touched.
     */
    public void updateLogoutNotificationCountData(String studentId) {
        boolean ownTransaction = !realm.isInTransaction();
        try {
            if (ownTransaction) {
                realm.beginTransaction();
            }
            // The loop can index these live results directly because it changes only count and
            // status, not userId, so no row drops out of the result while the loop runs.
            RealmResults<NotificationModuleCount> dashboardData = realm.where(NotificationModuleCount.class).equalTo("userId", studentId).findAll();

            for (int k = 0; k < dashboardData.size(); k++) {
                dashboardData.get(k).setNotificationCount(0);
                dashboardData.get(k).setReadStatus(1);
            }
            Constant.log("DB","Records Updated: "+String.valueOf(dashboardData.size()));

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
     * Adds count to the counter with this id instead of resetting it: a stored 2 plus count 3
     * gives 5, and a negative count lowers it. readStatus is still set to 1 and recentDatetime to
     * now.
     */
    public void updateFromNotificationCountData(String moduleId, String id, int count) {
        boolean ownTransaction = !realm.isInTransaction();
        try {
            if (ownTransaction) {
                realm.beginTransaction();
            }
            NotificationModuleCount user = realm.where(NotificationModuleCount.class).equalTo("id", id).findFirst();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            if (user != null) {
                user.setNotificationCount(user.getNotificationCount() + count);
                user.setReadStatus(1);
                user.setRecentDatetime(sdf.format(new Date()));
            }

            // Unlike updateNotificationCountData, id is compared with moduleId alone. When they
            // differ, the first row with that moduleId, of any user, gets the new timestamp too.
            if (!id.equalsIgnoreCase(moduleId)) {
                NotificationModuleCount dashboardData = realm.where(NotificationModuleCount.class).equalTo("moduleId", moduleId).findFirst();

                if (dashboardData != null) {
                    dashboardData.setRecentDatetime(sdf.format(new Date()));
                }
            }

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
     * Deletes every Groups row in one executeTransaction, so, like the insert methods, it cannot
     * run inside an open transaction.
     */
    public void deleteNotificationData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(Groups.class);
            }
        });
    }

    /**
     * Returns the summed count for one user's module, or 0 when no row matches. Some module ids
     * are merged with others: moduleId "8" with rows for 15 holding 2 and 16 holding 3 returns 5,
     * and a row for 8 itself is not counted.
     */
    public int fetchOutsideSingleNotificationData(String userId, String moduleId) {
        RealmResults<NotificationModuleCount> tags = null;
        int count = 0;

        /*Module 8 sums the counts of modules 15 and 16*/
        if (moduleId.equalsIgnoreCase("8")) {
            String[] moduleId_list = {"15", "16"};
            tags = realm
                    .where(NotificationModuleCount.class)
                    .equalTo("userId", userId)
                    .in("moduleId", moduleId_list)
                    .findAll();
        }
        /*Modules 9 and 23 share one combined count*/
        else if (moduleId.equalsIgnoreCase("9") || moduleId.equalsIgnoreCase("23")) {
            String[] moduleId_list = {"9", "23"};
            tags = realm
                    .where(NotificationModuleCount.class)
                    .equalTo("userId", userId)
                    .in("moduleId", moduleId_list)
                    .findAll();
        }
        /*Other Module Count*/
        else {
            tags = realm
                    .where(NotificationModuleCount.class)
                    .equalTo("userId", userId)
                    .equalTo("moduleId", moduleId)
                    .findAll();
        }
        // tags is assigned in every branch, so it is not null here. An empty result leaves count
        // at 0.
        for (int i = 0; i < tags.size(); i++) {
            count = count + tags.get(i).getNotificationCount();
        }
        return count;
    }

    /**
     * Returns the live managed row with this id, or null. Changes to it must happen inside a write
     * transaction on this thread.
     */
    public NotificationModuleCount fetchSingleNotifiationData(String id) {

        NotificationModuleCount data = realm.where(NotificationModuleCount.class).equalTo("id", id).findFirst();

        return data;
    }

    /**
     * Lists one user's counters, highest count first and, among equal counts, by recentDatetime
     * text in descending order. The RealmList built here is unmanaged, but its elements are the
     * live query rows, so they stay tied to this thread and the open Realm. On a query error the
     * stack trace is printed and the list is returned as filled so far.
     */
    public RealmList<NotificationModuleCount> fetchNotificationData(String userId) {
        RealmList<NotificationModuleCount> notificationData = new RealmList<>();
        // Field names and sort directions pair by position, so notificationCount takes the first
        // DESCENDING and recentDatetime the second.
        String[] fieldNames = {"notificationCount", "recentDatetime"};
        Sort[] sortOrder = {Sort.DESCENDING, Sort.DESCENDING};

        try {
            RealmResults<NotificationModuleCount> tags = realm.where(NotificationModuleCount.class).equalTo("userId", userId).sort(fieldNames, sortOrder).findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }

    /**
     * Same ordering as fetchNotificationData, but over every user's rows for one module.
     */
    public RealmList<NotificationModuleCount> fetchSpecificNotificationData(String moduleId) {
        RealmList<NotificationModuleCount> notificationData = new RealmList<>();
        String[] sortType = {"notificationCount", "recentDatetime"};
        Sort[] sortOrder = {Sort.DESCENDING, Sort.DESCENDING};

        try {
            RealmResults<NotificationModuleCount> tags = realm.where(NotificationModuleCount.class).equalTo("moduleId", moduleId).sort(sortType, sortOrder).findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }

    /**
     * Same insert path and transaction rules as insertAllNotificationData, here for per-student
     * notification rows.
     */
    public void insertMultipleNotificationData(final List<NotificationAndData> tagModelList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /**
     * Resets the count of the row with this id to 0 and stamps recentDatetime, leaving readStatus
     * unchanged. If no row has this id, the setter call throws inside the try, and the catch
     * cancels a transaction this call began, so nothing changes and the caller is not told.
     */
    public void updateMultipleNotificationCountData(String id) {
        boolean ownTransaction = !realm.isInTransaction();
        try {
            if (ownTransaction) {
                realm.beginTransaction();
            }
            NotificationModuleCount user = realm.where(NotificationModuleCount.class).equalTo("id", id).findFirst();
            user.setNotificationCount(0);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            user.setRecentDatetime(sdf.format(new Date()));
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
     * Removes every notification row for one module and student. When the call joins a caller's
     * transaction, the deletion is still pending when the success message is logged, and the
     * caller's commit or cancel decides it.
     */
    public void deleteMultipleNotificationData(int uniqueModuleId, String student_id) {
        boolean ownTransaction = !realm.isInTransaction();
        try {
            if (ownTransaction) {
                realm.beginTransaction();
            }

            RealmResults<NotificationAndData> rows = realm.where(NotificationAndData.class)
                    .equalTo("uniqueModuleId", uniqueModuleId)
                    .equalTo("student_id", student_id)
                    .findAll();

            // The count is logged before deleteAllFromRealm because the live results are empty
            // afterwards.
            Constant.log("Delete DB", "Records " + String.valueOf(rows.size()));
            rows.deleteAllFromRealm();
            if (ownTransaction) {
                realm.commitTransaction();
            }

            Constant.log("Delete DB", "Records deleted Succesfully");
        } catch (Exception e) {
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    /**
     * Returns one row per uniqueModuleId, ordered by created_date with the newest first. Which row
     * represents each value is left to Realm's distinct.
     */
    public RealmList<NotificationAndData> fetchAllMultipleNotificationData() {
        RealmList<NotificationAndData> notificationData = new RealmList<>();
        String[] sortType = {"created_date"};
        Sort[] sortOrder = {Sort.DESCENDING};

        try {
            RealmResults<NotificationAndData> tags = realm.where(NotificationAndData.class).distinct("uniqueModuleId").sort(sortType, sortOrder).findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }

    /**
     * For one module, returns one row per student_id, with the newest created_date first.
     */
    public RealmList<NotificationAndData> fetchUniqueStudentModuleMultipleNotificationData(int uniqueModuleId) {
        RealmList<NotificationAndData> notificationData = new RealmList<>();
        String[] sortType = {"created_date"};
        Sort[] sortOrder = {Sort.DESCENDING};


        try {
            RealmResults<NotificationAndData> tags = realm.where(NotificationAndData
                    .class)
                    .equalTo("uniqueModuleId", uniqueModuleId)
                    .distinct("student_id")
                    .sort(sortType, sortOrder)
                    .findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }

    /**
     * Returns every row of one student in one module, newest first, with no distinct step, so all
     * of that student's notifications are kept.
     */
    public RealmList<NotificationAndData> fetchMultipleNotificationData(int uniqueModuleId, String student_id) {
        RealmList<NotificationAndData> notificationData = new RealmList<>();
        String[] sortType = {"created_date"};
        Sort[] sortOrder = {Sort.DESCENDING};


        try {
            RealmResults<NotificationAndData> tags = realm.where(NotificationAndData
                    .class)
                    .equalTo("uniqueModuleId", uniqueModuleId)
                    .equalTo("student_id", student_id)
                    .sort(sortType, sortOrder)
                    .findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }

    /**
     * Same insert path and transaction rules as insertAllNotificationData, here for group
     * notification rows.
     */
    public void insertMultipleGroupNotificationData(final List<NotificationAndDataGroup> tagModelList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /**
     * Removes every group notification row with this group_id. The query runs before the
     * transaction begins, and only the deletion sits inside it, which deleteAllFromRealm requires.
     */
    public void deleteMultipleGroupNotificationData(String group_id, String student_id) {
        boolean ownTransaction = !realm.isInTransaction();
        try {
            RealmResults<NotificationAndDataGroup> rows = realm.where(NotificationAndDataGroup.class)
                    .equalTo("group_id", group_id)
                    .findAll();

            if (rows != null) {
                if (ownTransaction) {
                    realm.beginTransaction();
                }
                Constant.log("Delete DB", "Records " + String.valueOf(rows.size()));
                rows.deleteAllFromRealm();
                if (ownTransaction) {
                    realm.commitTransaction();
                }
                Constant.log("Delete DB", "Records deleted Succesfully");
            }
        } catch (Exception e) {
            // Here the error is printed before a transaction this call began is cancelled.
            e.printStackTrace();
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    /**
     * Returns every group row, newest created_date first, without the distinct step of
     * fetchAllMultipleGroupNotificationData.
     */
    public RealmList<NotificationAndDataGroup> fetchAllMultipleGroupNotificationDataSummary() {
        RealmList<NotificationAndDataGroup> notificationData = new RealmList<>();
        String[] sortType = {"created_date"};
        Sort[] sortOrder = {Sort.DESCENDING};

        try {
            RealmResults<NotificationAndDataGroup> tags = realm.where(NotificationAndDataGroup.class).sort(sortType, sortOrder).findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }

    public RealmList<NotificationAndDataGroup> fetchAllMultipleGroupNotificationData() {
        RealmList<NotificationAndDataGroup> notificationData = new RealmList<>();
        String[] sortType = {"created_date"};
        Sort[] sortOrder = {Sort.DESCENDING};

        try {
            // Returns one row per group_id, newest created_date first. As with the other distinct
            // queries, Realm chooses which row represents each group.
            RealmResults<NotificationAndDataGroup> tags = realm.where(NotificationAndDataGroup.class).distinct("group_id").sort(sortType, sortOrder).findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }

    /**
     * For one module, returns one group row per student_id, newest first. uniqueModuleId is passed
     * as a String here, unlike the int taken by the per-student version.
     */
    public RealmList<NotificationAndDataGroup> fetchUniqueStudentModuleMultipleGroupNotificationData(String uniqueModuleId) {
        RealmList<NotificationAndDataGroup> notificationData = new RealmList<>();
        String[] sortType = {"created_date"};
        Sort[] sortOrder = {Sort.DESCENDING};

        try {
            RealmResults<NotificationAndDataGroup> tags = realm.where(NotificationAndDataGroup
                    .class)
                    .equalTo("uniqueModuleId", uniqueModuleId)
                    .distinct("student_id")
                    .sort(sortType, sortOrder)
                    .findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }

    /**
     * Returns every row of one group, newest created_date first, with no distinct step.
     */
    public RealmList<NotificationAndDataGroup> fetchMultipleGroupNotificationData(String group_id) {
        RealmList<NotificationAndDataGroup> notificationData = new RealmList<>();
        String[] sortType = {"created_date"};
        Sort[] sortOrder = {Sort.DESCENDING};

        try {
            RealmResults<NotificationAndDataGroup> tags = realm.where(NotificationAndDataGroup
                    .class)
                    .equalTo("group_id", group_id)
                    .sort(sortType, sortOrder)
                    .findAll();
            notificationData.addAll(tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationData;
    }


    /**
     * Empties every table in this Realm's schema except NotificationModuleCount, in one
     * executeTransaction. Either all those tables are cleared or, on an error, none are, so
     * counters survive while the notification lists and Groups rows are removed.
     */
    public void clearDB() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Constant.log("DB", "Delete process started");
                RealmConfiguration config = realm.getConfiguration();
                // Every table except the notification counts is wiped
                for (Class<? extends RealmModel> clazz : config.getRealmObjectClasses()) {
                    // Class objects are compared by reference, so only the exact
                    // NotificationModuleCount class is kept.
                    if (clazz != NotificationModuleCount.class) {
                        Constant.log("DB", "Table Name: " + clazz.getSimpleName());
                        realm.delete(clazz);
                    } else {
                        Constant.log("DB", "Table Name Not Deleted: " + clazz.getSimpleName());
                    }
                }
                Constant.log("DB", "Delete process completed");

            }
        });
    }

}
