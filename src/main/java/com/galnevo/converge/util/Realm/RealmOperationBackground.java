/*
 * Wraps one default Realm instance and gives write and read helpers for the locally cached sync
 * data: dashboard items, notifications, articles, videos, seminars, content groups, tabs and
 * per-module data such as FAQ, career, university, resources and instructions. Insert methods
 * upsert whole lists inside executeTransaction, delete methods empty one or more whole tables, and
 * two update methods rewrite the JSON string held in a row. Read methods query by user id plus
 * optional filters, then copy either every match or one page of matches into a new RealmList.
 * Every method works through the realm field opened by the constructor, so calls belong on the
 * thread that built the object and close() comes last.
 */
package com.galnevo.converge.util.Realm;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.CareerInfoBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.FAQBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.InstructionsBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.ResourcesBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.ResourcesTabBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.SeminarBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.University_InfoBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.VideosBackgroundSync;
import com.galnevo.converge.dataset.ContentGroup;
import com.galnevo.converge.dataset.DashboardBackgroundSync;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.DashboardScreen;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.dataset.NotificationBackgroundSync;
import com.galnevo.converge.dataset.NotificationTab;
import com.galnevo.converge.dataset.SeminarModule;
import com.galnevo.converge.dataset.VideoCategoryDataDetail;
import com.galnevo.converge.util.Constant;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * Holds no cache of its own; each call goes straight to Realm, so two instances see the same
 * tables and one instance's writes are visible to the other's later queries.
 */
public class RealmOperationBackground {

    /**
     * Tag passed to Constant.log for the total and filtered row counts the fetch methods print.
     */
    private final String TAG = RealmOperationBackground.class.getSimpleName();
    /**
     * Opened by every constructor and released only by close(); the Transaction callbacks below
     * receive this same instance as their realm parameter. Realm instances are confined to the
     * thread that opened them.
     */
    private final Realm realm;

    private Context context;
    private Fragment mContext;

    /**
     * Each constructor calls Realm.getDefaultInstance(), so every instance built, whichever
     * constructor is used, needs its own matching close().
     */
    public RealmOperationBackground() {
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Keeps the Context in context and otherwise behaves like the no-argument constructor.
     */
    public RealmOperationBackground(Context mContext) {
        this.context = mContext;
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Keeps the Fragment in mContext and otherwise behaves like the no-argument constructor.
     */
    public RealmOperationBackground(Fragment mContext) {
        this.mContext = mContext;
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Managed rows held in the lists returned by the fetch methods belong to this Realm, so
     * callers must finish reading them before this runs.
     */
    public void close() {
        realm.close();
    }

    /*
     * Realm table Insert Instructions Background Sync Data in Table
     * */
    public void insertInstructionsData(final List<InstructionsBackgroundSync> tagModelList) {
        // executeTransaction runs the block synchronously inside a write transaction and cancels
        // it if the block throws. insertOrUpdate replaces rows whose primary key matches an
        // incoming item rather than failing on duplicates. Because a nested beginTransaction is
        // not allowed in Realm, this and the other executeTransaction methods must not be called
        // while a write transaction is already open.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Realm table Insert FAQ Background Sync Data in Table
     * */
    public void insertFAQData(final List<FAQBackgroundSync> tagModelList) {
        // Upsert only: FAQ rows not present in tagModelList stay in the table until deleteFAQData
        // or clearDB removes them.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Realm table Delete FAQ Background Sync Data of a module
     * */
    public void deleteFAQData(final String uid, final String mid) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Both user_id and module_id must match, so other users' and other modules' FAQ
                // rows are untouched; when nothing matches, the empty result deletes nothing.
                realm.where(FAQBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).findAll().deleteAllFromRealm();
            }
        });
    }

    /*
     * Realm table Insert University Info Background Sync Data in Table
     * */
    public void insertUniversity_Infoata(final List<University_InfoBackgroundSync> tagModelList) {
        // Same upsert pattern; fetchUniversity_InfoData later reads these rows back by six exact
        // fields.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Realm table Insert Career Info Background Sync Data in Table
     * */
    public void insertCareerInfoData(final List<CareerInfoBackgroundSync> tagModelList) {
        // Upserts career rows, which fetchPageWiseCareerInfo reads back by user_id and module_id.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Realm table Delete All Career Data
     * */
    public void deleteAllData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Empties the CareerInfoBackgroundSync table for every user at once; no other
                // table is touched.
                realm.delete(CareerInfoBackgroundSync.class);

            }
        });
    }

    /*
     * Realm table Insert Resources Background Sync Data in Table
     * */
    public void insertResourcesData(final List<ResourcesBackgroundSync> tagModelList) {
        // Upserts resources rows that fetchPageWiseResources pages through.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Realm table Insert Resources Tab Background Sync Data in Table
     * */
    public void insertResourcesTabData(final List<ResourcesTabBackgroundSync> tagModelList) {
        // Upserts tab rows read back whole by fetchPageWiseTabResources.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }


    /*
     * Realm table Insert All Dashboard Background Sync Data in Table
     * */
    public void insertAllDashboardData(final List<DashboardBackgroundSync> tagModelList) {
        // Upserts dashboard rows; these are also the rows updateLikeCountData and
        // updateCommentCountData later find by id.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Realm table Insert All Notification Background Sync Data in Table
     * */
    public void insertAllNotification(final List<NotificationBackgroundSync> tagModelList) {
        // Upserts notification rows that fetchPageWiseNotificationData pages through by
        // edited_date.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Fetch Page wise Dashboard data from Realm
     * */
    public RealmList<DashboardBackgroundSync> fetchPageWiseDashboardData(String uid, int Count, int limit) {
        // A standalone RealmList used as a plain container; it holds the managed rows from the
        // query, so they are only readable while this instance's Realm is open.
        RealmList<DashboardBackgroundSync> dashboardModelArrayList = new RealmList<>();

        // Newest first by created_date, leaving out rows whose status is 1. The query runs again
        // on every call, so successive pages line up only while the table is unchanged between
        // calls.
        RealmResults<DashboardBackgroundSync> info = realm.where(DashboardBackgroundSync.class).equalTo("user_id", uid).sort("created_date", Sort.DESCENDING).notEqualTo("status", 1).findAll();
        Constant.log(TAG, "Total Db Count: " + info.size());
        // Count is the offset of the first row wanted. If fewer than limit rows remain after it,
        // all of them are returned; otherwise a fixed block of 15 is taken. Example: 25 rows,
        // Count 20, limit 10 leaves 5, which is below 10, so rows 20..24 come back; 50 rows with
        // the same Count and limit leave 30, so rows 20..34 come back. An offset at or past the
        // size returns an empty list.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    // The loop stops at the first null from get rather than skipping it, so rows
                    // after a null are not returned.
                    if (info.get(k) != null)
                        dashboardModelArrayList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 15; k++) {
                    if (info.get(k) != null)
                        dashboardModelArrayList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }
        // Logs the page size actually returned, which can be smaller than limit on the last page.
        Constant.log(TAG, "Filtered Db Count: " + dashboardModelArrayList.size());
        return dashboardModelArrayList;
    }

    /*
     * Update like count of a dashboard item and of the matching article
     * */
    public void updateLikeCountData(String id, int count, int liked) {

        // Lets the method run inside a caller's open write transaction or on its own. When one is
        // already open, neither block begins, commits or cancels, leaving that to the caller;
        // otherwise each of the two blocks begins and commits its own transaction. The flag is
        // taken once, before either block runs.
        final boolean ownTransaction = !realm.isInTransaction();
        try {
            // findFirst returns null when no dashboard row has this id; the getDictInfo call then
            // throws, the catch only logs it, and the article block below still runs.
            DashboardBackgroundSync carrerObj = realm.where(DashboardBackgroundSync.class).equalTo("id", id).findFirst();

            // dictInfo stores the item as a JSON string, so the like data is changed by parsing it
            // into DashboardScreen, setting fields and serialising it back. Parsing comes before
            // beginTransaction, so a parse failure leaves no transaction to cancel.
            DashboardScreen myBlog = new Gson().fromJson(carrerObj.getDictInfo(), DashboardScreen.class);
            if (ownTransaction) {
                realm.beginTransaction();
            }
            myBlog.setLikeCount(String.valueOf(count));
            myBlog.setAlreadyLiked(liked);
            // Writing dictInfo changes a managed object, which Realm allows only inside a write
            // transaction, so this must stay after beginTransaction or inside the caller's own
            // transaction.
            carrerObj.setDictInfo(new Gson().toJson(myBlog));
            realm.copyToRealmOrUpdate(carrerObj);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            Constant.log("nana5", e.toString());
            // Only a transaction this method began is cancelled; the isInTransaction check covers
            // failures thrown before beginTransaction, when none is open.
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }


        // A separate try, so the article row with the same id is updated even when the dashboard
        // block failed, and a missing article row does not undo the dashboard change already
        // committed.
        try {
            ArticlesBackgroundSync carrerObj = realm.where(ArticlesBackgroundSync.class).equalTo("id", id).findFirst();

            ArticlesCategorywiseDataDetail myBlog = new Gson().fromJson(carrerObj.getDictInfo(), ArticlesCategorywiseDataDetail.class);
            if (ownTransaction) {
                realm.beginTransaction();
            }
            // The article JSON keeps both values as strings: count 12 and liked 1 are stored as
            // "12" in likescount and "1" in likes.
            myBlog.setLikescount(String.valueOf(count));
            myBlog.setLikes(String.valueOf(liked));
            carrerObj.setDictInfo(new Gson().toJson(myBlog));
            realm.copyToRealmOrUpdate(carrerObj);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            Constant.log("nana5", e.toString());
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    /*
     * Update comment count of a dashboard item and of the matching article
     * */
    public void updateCommentCountData(String id, int commentsCount) {

        // Same transaction handling as updateLikeCountData: join a caller's open transaction,
        // otherwise begin and commit once per block.
        boolean ownTransaction = !realm.isInTransaction();
        try {
            DashboardBackgroundSync carrerObj = realm.where(DashboardBackgroundSync.class).equalTo("id", id).findFirst();

            DashboardScreen myBlog = new Gson().fromJson(carrerObj.getDictInfo(), DashboardScreen.class);
            Constant.log("nana5", myBlog.toString());
            if (ownTransaction) {
                realm.beginTransaction();
            }
            // The dashboard JSON holds the comment count as an int.
            myBlog.setComments_count(commentsCount);
            carrerObj.setDictInfo(new Gson().toJson(myBlog));
            realm.copyToRealmOrUpdate(carrerObj);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            Constant.log("nana5", e.toString());
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }


        // Runs even if the dashboard update failed; a missing article row throws at getDictInfo
        // and is only logged.
        try {
            ArticlesBackgroundSync carrerObj = realm.where(ArticlesBackgroundSync.class).equalTo("id", id).findFirst();
            Constant.log("iid", id);
            ArticlesCategorywiseDataDetail myBlog = new Gson().fromJson(carrerObj.getDictInfo(), ArticlesCategorywiseDataDetail.class);
            Constant.log("nana4", myBlog.toString());
            if (ownTransaction) {
                realm.beginTransaction();
            }
            // The article JSON holds the count as a string, so 7 comments are stored as "7".
            myBlog.setTotalcomments(String.valueOf(commentsCount));
            carrerObj.setDictInfo(new Gson().toJson(myBlog));
            realm.copyToRealmOrUpdate(carrerObj);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        } catch (Exception e) {
            Constant.log("nana5", e.toString());
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }


    }


    /*
     * Fetch Page wise Notification data from Realm
     * */
    public RealmList<NotificationBackgroundSync> fetchPageWiseNotificationData(String uid, int Count, int limit) {
        RealmList<NotificationBackgroundSync> notificationModelArrayList = new RealmList<>();

        // Newest first by edited_date, with no status filter, unlike the dashboard query.
        RealmResults<NotificationBackgroundSync> info = realm.where(NotificationBackgroundSync.class).equalTo("user_id", uid).sort("edited_date", Sort.DESCENDING).findAll();
        Constant.log(TAG, "Total Db Count: " + info.size());
        // Same paging as fetchPageWiseDashboardData but with a full block of 10: 25 rows, Count
        // 10, limit 10 leaves 15, which is not below 10, so rows 10..19 are returned.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    if (info.get(k) != null)
                        notificationModelArrayList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 10; k++) {
                    if (info.get(k) != null)
                        notificationModelArrayList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }
        Constant.log(TAG, "Filtered Db Count: " + notificationModelArrayList.size());
        return notificationModelArrayList;
    }

    /*
     * Check dashboard exist or not
     * */
    public boolean checkUserDashboardDataExists(String uid) {

        // Conditional Query.
        DashboardBackgroundSync info = realm.where(DashboardBackgroundSync.class).equalTo("user_id", uid).findFirst();

        // Returns true when no data exists.
        return info == null;
    }

    /*
     * Realm table Delete Dashboard data in Table
     * */
    public void deleteAllDashboardData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    realm.delete(DashboardBackgroundSync.class);
                    realm.delete(DashboardModuleDetail.class);
                    realm.delete(ArticlesBackgroundSync.class);
                    realm.delete(ContentGroup.class);
                    realm.delete(VideosBackgroundSync.class);
                    realm.delete(VideoCategoryDataDetail.class);
                    realm.delete(SeminarBackgroundSync.class);
                    realm.delete(SeminarModule.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /*
     * Realm table Delete Dashboard data in Table
     * */
    public void deleteDashboardData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.delete(DashboardBackgroundSync.class);

            }
        });
    }


    /*
     * Realm table Insert All Dashboard Slider Data in Table
     * */
    public void insertAllDashboardSliderData(final List<DashboardModuleDetail> tagModelList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     *  Dashboard Slider data from Realm
     * */
    public RealmList<DashboardModuleDetail> fetchSliderDashboardData(String uid) {
        // Not paged: every matching row is returned.
        RealmList<DashboardModuleDetail> notificationModelArrayList = new RealmList<>();

        // Matches on the userId field, while the other tables here use user_id; no sort is
        // applied, so rows come in the order the unsorted query gives.
        RealmResults<DashboardModuleDetail> info = realm.where(DashboardModuleDetail.class).equalTo("userId", uid).findAll();
        Constant.log(TAG, "Total Db Count: " + info.size());

        notificationModelArrayList.addAll(info);

        Constant.log(TAG, "Filtered Db Count: " + notificationModelArrayList.size());
        return notificationModelArrayList;
    }

    /*
     *  University Info data from Realm
     * */
    public RealmList<University_InfoBackgroundSync> fetchUniversity_InfoData(String id, String course_id, String specialization_id, String department_name, String uid, String university_id) {
        // Returns every row matching all six values, unpaged and unsorted.
        RealmList<University_InfoBackgroundSync> dataList = new RealmList<>();

        // Every one of the six fields must be equal, so a single differing value, such as another
        // department_name, leaves the result empty.
        RealmResults<University_InfoBackgroundSync> info = realm.where(University_InfoBackgroundSync.class).equalTo("id", id).equalTo("course_id", course_id).equalTo("university_id", university_id).equalTo("specialization_id", specialization_id)
                .equalTo("department_name", department_name).equalTo("user_id", uid).findAll();
        Constant.log(TAG, "Total Db Count: " + info.size());

        dataList.addAll(info);

        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }


    /*
     * Realm table Insert All Article Background Sync Data in Table
     * */
    public void insertAllArticlesData(final List<ArticlesBackgroundSync> tagModelList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Fetch Page wise Articles Modules data from Realm
     * */
    public RealmList<ArticlesBackgroundSync> fetchPageWiseArticlesModuleData(String uid, int Count, int limit, String ID, String typeID) {
        // Paged like the dashboard fetch, but choosing articles by module and sid.
        RealmList<ArticlesBackgroundSync> dataList = new RealmList<>();

        RealmResults<ArticlesBackgroundSync> info;
        // Rows whose status is 2 are excluded here, while fetchPageWiseArticlesData keeps only
        // status 0 rows.
        Integer Status = 2;

        // A null or empty ID, or the word Content in any letter case, selects all of the user's
        // articles with one row kept per articleId; any other ID narrows to that content_module
        // with sid equal to typeID.
        if (ID != null && !ID.isEmpty() && !ID.equalsIgnoreCase("Content"))
            info = realm.where(ArticlesBackgroundSync.class).equalTo("user_id", uid).equalTo("content_module", ID).equalTo("sid", typeID).notEqualTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();
        else
            info = realm.where(ArticlesBackgroundSync.class).equalTo("user_id", uid).distinct("articleId").notEqualTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());
        Constant.log(TAG, "Count: " + Count);

        // Same paging with a full block of 10: 12 rows, Count 10, limit 10 leaves 2, so rows 10
        // and 11 are returned.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 10; k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }
        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Fetch Page wise Articles data from Realm
     * */
    public RealmList<ArticlesBackgroundSync> fetchPageWiseArticlesData(String uid, int Count, int limit, String ID) {
        // Same shape as fetchPageWiseArticlesModuleData, filtering by content group instead of
        // module.
        RealmList<ArticlesBackgroundSync> dataList = new RealmList<>();
        Constant.log("nnanan", ID);
        RealmResults<ArticlesBackgroundSync> info;
        Integer Status = 0;
        // A specific ID filters on content_group_id; the fallback is the distinct-by-articleId
        // query, and both branches keep only status 0.
        if (ID != null && !ID.isEmpty() && !ID.equalsIgnoreCase("Content"))
            info = realm.where(ArticlesBackgroundSync.class).equalTo("content_group_id", ID).equalTo("user_id", uid).equalTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();
        else
            info = realm.where(ArticlesBackgroundSync.class).equalTo("user_id", uid).distinct("articleId").equalTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());
        Constant.log(TAG, "Count: " + Count);

        // Offsets past the end return an empty list; a full page is 10 rows from Count.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 10; k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }
        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Check User Info Exists or not
     * */
    public boolean checkUserArticleDataExists(String uid) {

        // Conditional Query.
        ArticlesBackgroundSync info = realm.where(ArticlesBackgroundSync.class).equalTo("user_id", uid).findFirst();

        // Returns true when no data exists.
        return info == null;
    }

    /*
     * Realm table Delete Articles and Content Group data in Table
     * */
    public void deleteAllArticlesData() {
        // Empties ArticlesBackgroundSync and ContentGroup for every user in one transaction, so
        // either both are cleared or, if one delete throws, neither is.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ArticlesBackgroundSync.class);
                realm.delete(ContentGroup.class);
            }
        });
    }

    /*
     * Realm table Insert All Seminar Background Sync Data in Table
     * */
    public void insertAllSeminarData(final List<SeminarBackgroundSync> tagModelList) {
        // Upserts seminar rows read back by the two seminar fetch methods.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Fetch Page wise Module wise data from Realm
     * */
    public RealmList<SeminarBackgroundSync> fetchModuleWiseSeminarData(String uid, int Count, int limit, String ID) {
        // Paged seminar read chosen by module.
        RealmList<SeminarBackgroundSync> dataList = new RealmList<>();
        Constant.log(TAG, "ID: " + ID);
        RealmResults<SeminarBackgroundSync> info;
        // Rows whose status is 1 are excluded; a specific ID filters on module_id, otherwise one
        // row per seminarId is kept, newest first.
        Integer Status = 1;
        if (ID != null && !ID.isEmpty() && !ID.equalsIgnoreCase("Content"))
            info = realm.where(SeminarBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", ID).notEqualTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();
        else
            info = realm.where(SeminarBackgroundSync.class).equalTo("user_id", uid).distinct("seminarId").notEqualTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());
        Constant.log(TAG, "Count: " + Count);

        // Same paging with a full block of 10, as in the article fetches.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 10; k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }
        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Fetch Page wise Seminar data from Realm
     * */
    public RealmList<SeminarBackgroundSync> fetchPageWiseSeminarData(String uid, int Count, int limit, String ID) {
        // Paged seminar read chosen by content group.
        RealmList<SeminarBackgroundSync> dataList = new RealmList<>();
        Constant.log(TAG, "ID: " + ID);
        RealmResults<SeminarBackgroundSync> info;
        Integer Status = 1;

        // Oldest first by created_date, the one ascending date sort among the paged queries;
        // status 1 rows are excluded and a specific ID filters on content_group_id.
        if (ID != null && !ID.isEmpty() && !ID.equalsIgnoreCase("Content"))
            info = realm.where(SeminarBackgroundSync.class).equalTo("content_group_id", ID).equalTo("user_id", uid).notEqualTo("status", Status).sort("created_date", Sort.ASCENDING).findAll();
        else
            info = realm.where(SeminarBackgroundSync.class).equalTo("user_id", uid).distinct("seminarId").notEqualTo("status", Status).sort("created_date", Sort.ASCENDING).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());
        Constant.log(TAG, "Count: " + Count);

        // Same paging with a full block of 10: 30 rows, Count 20, limit 10 leaves 10, not below
        // 10, so rows 20..29 are returned.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 10; k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }
        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Check User Info Exists or not
     * */
    public boolean checkUserSeminarDataExists(String uid) {

        // Conditional Query.
        SeminarBackgroundSync info = realm.where(SeminarBackgroundSync.class).equalTo("user_id", uid).findFirst();

        // Returns true when no data exists.
        return info == null;
    }

    /*
     * Realm table Delete Seminar and Content Group data in Table
     * */
    public void deleteAllSeminarData() {
        // Clears seminar rows and content groups for all users.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Any exception here is caught and dropped, so executeTransaction sees a normal
                // return and commits whatever deletes finished; if the first delete throws,
                // ContentGroup is left as it was.
                try {
                    realm.delete(SeminarBackgroundSync.class);
                    realm.delete(ContentGroup.class);
                } catch (Exception e) {
                    // Ignored
                }
            }
        });
    }


    /*
     * Realm table Insert All Content Group Data in Table
     * */
    public void insertAllContentData(final List<ContentGroup> tagModelList) {
        // Upserts content groups, which fetchPageWiseContentData reads back ordered by sequence.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Fetch Page wise Content data from Realm
     * */
    public RealmList<ContentGroup> fetchPageWiseContentData(String uid, int Count, int limit) {
        // Starts at index Count and returns every later row, with no page cap.
        RealmList<ContentGroup> contentModelArrayList = new RealmList<>();


        // Ordered by sequence, ascending.
        RealmResults<ContentGroup> info = realm.where(ContentGroup.class).equalTo("user_id", uid).sort("sequence", Sort.ASCENDING).findAll();

        Constant.log(TAG, "Total Db Countnnnn: " + info.size());

        for (int k = Count; k < info.size(); k++) {

            // Each row named Recent Articles, in any letter case, is inserted at index 0: sequence
            // order A, Recent Articles, B read from Count 0 yields Recent Articles, A, B. When
            // several rows share that name, the last one reached ends up first.
            if (info.get(k).getName().equalsIgnoreCase("Recent Articles")) {
                contentModelArrayList.add(0, info.get(k));
                Constant.log("nana", "kkkkkkkkkkkk");
            } else
                contentModelArrayList.add(info.get(k));
        }


        return contentModelArrayList;
    }

    /*
     * Realm table Insert All Notification Tab Data in Table
     * */
    public void insertAllGroupTabData(final List<NotificationTab> tagModelList) {
        // Upserts notification tab rows.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Fetch Notification Tab data from Realm
     * */
    public RealmList<NotificationTab> fetchPageWiseNotificationTab(String uid, int Count, int limit) {
        // Returns every tab from index Count on, without a page cap.
        RealmList<NotificationTab> contentModelArrayList = new RealmList<>();


        // No sort is applied, so apart from the tab moved to the front the order is whatever the
        // unsorted query yields.
        RealmResults<NotificationTab> info = realm.where(NotificationTab.class).equalTo("user_id", uid).findAll();

        Constant.log(TAG, "Total Db Countnnnn: " + info.size());

        for (int k = Count; k < info.size(); k++) {

            // A tab named All, in any letter case, is moved to index 0 in the same way as Recent
            // Articles in fetchPageWiseContentData.
            if (info.get(k).getName().equalsIgnoreCase("All")) {
                contentModelArrayList.add(0, info.get(k));
                Constant.log("nana", "kkkkkkkkkkkk");
            } else
                contentModelArrayList.add(info.get(k));
        }


        return contentModelArrayList;
    }


    /*
     * Check User Info Exists or not
     * */
    public boolean checkUserContentDataExists(String uid) {

        // Conditional Query.
        DashboardBackgroundSync info = realm.where(DashboardBackgroundSync.class).equalTo("user_id", uid).findFirst();

        // Returns true when no data exists.
        return info == null;
    }

    /*
     * Realm table Delete Content Group and Seminar data in Table
     * */
    public void deleteAllContentData() {
        // Empties ContentGroup and SeminarBackgroundSync for all users in one transaction; either
        // both are cleared or neither is.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.delete(ContentGroup.class);
                realm.delete(SeminarBackgroundSync.class);

            }
        });
    }


    /*
     * Realm table Insert All Seminar Module Data in Table
     * */
    public void insertAllSemiContentData(final List<SeminarModule> tagModelList) {
        // Upserts seminar module rows that fetchPageWiseSemiContentData orders for display.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Fetch Page wise Seminar Content data from Realm
     * */
    public RealmList<SeminarModule> fetchPageWiseSemiContentData(String uid, int Count, int limit) {
        // Walks every matching module from index 0, so the Count offset does not apply here.
        RealmList<SeminarModule> seminarModelArrayList = new RealmList<>();


        // Sorted by module_name ascending so that the modules not moved to the front stay
        // alphabetical.
        RealmResults<SeminarModule> info = realm.where(SeminarModule.class).equalTo("user_id", uid).sort("module_name", Sort.ASCENDING).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());

        for (int k = 0; k < info.size(); k++) {

            // "Featured" goes to position 0 and "My Events" to position 1, or 0 when nothing
            // precedes it. Every other module keeps its alphabetical order after them.
            if (info.get(k).getModule_name().equalsIgnoreCase("Featured")) {
                seminarModelArrayList.add(0, info.get(k));
            } else if (info.get(k).getModule_name().equalsIgnoreCase("My Events")) {
                // Example: sorted names Alpha, Featured, My Events, Zeta build as [Alpha], then
                // [Featured, Alpha], then My Events at min(1, 2) = 1 giving [Featured, My Events,
                // Alpha], then Zeta is appended. The min keeps the index at 0 when the list is
                // still empty, where index 1 would be out of range.
                seminarModelArrayList.add(Math.min(1, seminarModelArrayList.size()), info.get(k));
            } else
                seminarModelArrayList.add(info.get(k));
        }


        return seminarModelArrayList;
    }

    /*
     * Check User Info Exists or not
     * */
    public boolean checkUserSemiContentDataExists(String uid) {

        // Conditional Query.
        DashboardBackgroundSync info = realm.where(DashboardBackgroundSync.class).equalTo("user_id", uid).findFirst();

        // Returns true when no data exists.
        return info == null;
    }

    /*
     * Realm table Delete Content Group and Articles data in Table
     * */
    public void deleteAllSemiContentData() {
        // Empties ContentGroup and ArticlesBackgroundSync for all users in one transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.delete(ContentGroup.class);
                realm.delete(ArticlesBackgroundSync.class);

            }
        });
    }

    /*
     * Realm table Insert All Video Category Data in Table
     * */
    public void insertAllCategoryData(final List<VideoCategoryDataDetail> tagModelList) {
        // Upserts video category rows read back by fetchPageWiseCategoryData.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }

    /*
     * Fetch Page wise Category data from Realm
     * */
    public RealmList<VideoCategoryDataDetail> fetchPageWiseCategoryData(String uid, int Count, int limit) {
        // Returns every category from index Count on, without a page cap.
        RealmList<VideoCategoryDataDetail> categoryDataDetailRealmList = new RealmList<>();


        // Unsorted query; a category named Featured, in any letter case, is moved to index 0 the
        // way fetchPageWiseContentData moves Recent Articles.
        RealmResults<VideoCategoryDataDetail> info = realm.where(VideoCategoryDataDetail.class).equalTo("user_id", uid).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());

        for (int k = Count; k < info.size(); k++) {

            if (info.get(k).getName().equalsIgnoreCase("Featured")) {
                categoryDataDetailRealmList.add(0, info.get(k));
            } else
                categoryDataDetailRealmList.add(info.get(k));
        }


        return categoryDataDetailRealmList;
    }

    /*
     * Fetch Career Info data from Realm
     * */
    public RealmList<CareerInfoBackgroundSync> fetchPageWiseCareerInfo(String uid, String mid) {
        // Returns every career row of the given user and module, unpaged.
        RealmList<CareerInfoBackgroundSync> dataList = new RealmList<>();

        // Both user_id and module_id must match; no match gives an empty list.
        RealmResults<CareerInfoBackgroundSync> info = realm.where(CareerInfoBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).findAll();
        Constant.log(TAG, "Total Db Count: " + info.size());

        dataList.addAll(info);

        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Fetch FAQ data from Realm
     * */
    public RealmList<FAQBackgroundSync> fetchPageWiseFAQ(String uid, String mid, String smid) {
        // Returns FAQ rows for a user and module, optionally narrowed to a submodule.
        RealmList<FAQBackgroundSync> dataList = new RealmList<>();

        RealmResults<FAQBackgroundSync> info;
        // A non-empty smid adds a submodule_id match; a null or empty smid returns every FAQ row
        // of the module.
        if (smid != null && !smid.isEmpty() && !smid.equalsIgnoreCase(""))
            info = realm.where(FAQBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).equalTo("submodule_id", smid).findAll();
        else
            info = realm.where(FAQBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());
        dataList.addAll(info);

        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Fetch Resources Tab data from Realm
     * */
    public RealmList<ResourcesTabBackgroundSync> fetchPageWiseTabResources(String uid, String mid, String smid) {
        // Returns all tab rows of one user and module, unpaged.
        RealmList<ResourcesTabBackgroundSync> dataList = new RealmList<>();

        RealmResults<ResourcesTabBackgroundSync> info;
        // In either branch the query matches on user_id and module_id only, so smid has no part in
        // the result.
        if (smid != null && !smid.isEmpty() && !smid.equalsIgnoreCase(""))
            info = realm.where(ResourcesTabBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).findAll();
        else
            info = realm.where(ResourcesTabBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());
        dataList.addAll(info);

        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Fetch Page wise Resources data from Realm
     * */
    public RealmList<ResourcesBackgroundSync> fetchPageWiseResources(String uid, String mid, String ID, int Count, int limit) {
        // Paged read of resources, optionally narrowed to one content group.
        RealmList<ResourcesBackgroundSync> resourcesModelArrayList = new RealmList<>();

        RealmResults<ResourcesBackgroundSync> info;
        // A non-empty ID adds a content_group_id match; both branches sort newest first by
        // created_date.
        if (ID != null && !ID.isEmpty() && !ID.equalsIgnoreCase("")) {
            info = realm.where(ResourcesBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).equalTo("content_group_id", ID).sort("created_date", Sort.DESCENDING).findAll();
        } else {
            info = realm.where(ResourcesBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).sort("created_date", Sort.DESCENDING).findAll();

        }
        Constant.log(TAG, "Total Db Count: " + info.size());

        // Same paging with a full block of 16: 40 rows, Count 16, limit 16 leaves 24, not below
        // 16, so rows 16..31 come back; with Count 32 only 8 remain and rows 32..39 are returned.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    if (info.get(k) != null)
                        resourcesModelArrayList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 16; k++) {
                    if (info.get(k) != null)
                        resourcesModelArrayList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }

        // Unlike the other paged reads, no filtered count is logged before returning.
        return resourcesModelArrayList;
    }


    /*
     * Fetch Instructions data from Realm
     * */
    public RealmList<InstructionsBackgroundSync> fetchPageWiseInst(String uid, String mid, String smid) {
        // Returns instruction rows for a user and module, optionally narrowed to a submodule.
        RealmList<InstructionsBackgroundSync> dataList = new RealmList<>();

        RealmResults<InstructionsBackgroundSync> info;
        // Same submodule rule as fetchPageWiseFAQ: a non-empty smid adds a submodule_id match,
        // otherwise every row of the module is returned.
        if (smid != null && !smid.isEmpty() && !smid.equalsIgnoreCase(""))
            info = realm.where(InstructionsBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).equalTo("submodule_id", smid).findAll();
        else
            info = realm.where(InstructionsBackgroundSync.class).equalTo("user_id", uid).equalTo("module_id", mid).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());
        dataList.addAll(info);

        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Check Category Info Exists or not
     * */
    public boolean checkUserCategoryDataExists(String uid) {

        // Conditional Query.
        DashboardBackgroundSync info = realm.where(DashboardBackgroundSync.class).equalTo("user_id", uid).findFirst();

        // Returns true when no data exists.
        return info == null;
    }

    /*
     * Realm table Delete Content Group data in Table
     * */
    public void deleteAllCategoryData() {
        // Empties only ContentGroup, for all users.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // ContentGroup is also emptied by deleteAllDashboardData, deleteAllArticlesData,
                // deleteAllSeminarData, deleteAllContentData, deleteAllSemiContentData and
                // deleteAllVideosData, so any of those clears the groups the content fetch reads.
                realm.delete(ContentGroup.class);

            }
        });
    }

    /*
     * Realm table Insert All Videos Background Sync Data in Table
     * */
    public void insertAllVideosData(final List<VideosBackgroundSync> tagModelList) {
        // Upserts video rows read back by the two video fetch methods.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(tagModelList);
            }
        });
    }


    /*
     * Fetch Page wise Module wise data from Realm
     * */
    public RealmList<VideosBackgroundSync> fetchPageWiseVideosModuleData(String uid, int Count, int limit, String ID) {
        // Paged video read chosen by category.
        RealmList<VideosBackgroundSync> dataList = new RealmList<>();

        RealmResults<VideosBackgroundSync> info;
        // Rows whose status is 2 are excluded; a specific ID filters on category_id, otherwise one
        // row per videoId is kept.
        Integer Status = 2;
        if (ID != null && !ID.isEmpty() && !ID.equalsIgnoreCase("Content"))
            info = realm.where(VideosBackgroundSync.class).equalTo("category_id", ID).equalTo("user_id", uid).notEqualTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();
        else
            info = realm.where(VideosBackgroundSync.class).equalTo("user_id", uid).distinct("videoId").notEqualTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());

        // Same paging with a full block of 10 as the article fetches.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 10; k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }
        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Fetch Page wise Videos data from Realm
     * */
    public RealmList<VideosBackgroundSync> fetchPageWiseVideosData(String uid, int Count, int limit, String ID) {
        // Paged video read chosen by content group.
        RealmList<VideosBackgroundSync> dataList = new RealmList<>();

        RealmResults<VideosBackgroundSync> info;
        // Only status 0 rows are kept; a specific ID filters on content_group_id, otherwise one
        // row per videoId.
        Integer Status = 0;
        if (ID != null && !ID.isEmpty() && !ID.equalsIgnoreCase("Content"))
            info = realm.where(VideosBackgroundSync.class).equalTo("content_group_id", ID).equalTo("user_id", uid).equalTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();
        else
            info = realm.where(VideosBackgroundSync.class).equalTo("user_id", uid).distinct("videoId").equalTo("status", Status).sort("created_date", Sort.DESCENDING).findAll();

        Constant.log(TAG, "Total Db Count: " + info.size());

        // Offsets past the end give an empty list; a full page is 10 rows from Count.
        if (info.size() > Count) {
            if (info.size() - Count < limit) {
                for (int k = Count; k < info.size(); k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            } else {
                for (int k = Count; k < Count + 10; k++) {
                    if (info.get(k) != null)
                        dataList.add(info.get(k));
                    else {
                        break;
                    }
                }
            }
        }
        Constant.log(TAG, "Filtered Db Count: " + dataList.size());
        return dataList;
    }

    /*
     * Check User Info Exists or not
     * */
    public boolean checkUserVideosDataExists(String uid) {

        // Conditional Query.
        VideosBackgroundSync info = realm.where(VideosBackgroundSync.class).equalTo("user_id", uid).findFirst();

        // Returns true when no data exists.
        return info == null;
    }

    /*
     * Realm table Delete Videos and Content Group data in Table
     * */
    public void deleteAllVideosData() {
        // Empties VideosBackgroundSync and ContentGroup for all users in one transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(VideosBackgroundSync.class);
                realm.delete(ContentGroup.class);
            }
        });
    }

    //////////////////////////////////////Delete Database ///////////////////////////////////////////////
    public void clearDB() {
        // All deletions share one transaction: if any delete throws, executeTransaction cancels it
        // and rethrows, so no table ends up cleared, unlike deleteAllDashboardData, which catches
        // errors and commits partial deletes.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Constant.log("DB", "Delete process started");
                // Walks every model class registered in the Realm configuration, so tables added
                // to the schema later are cleared without changing this method.
                for (Class className : realm.getConfiguration().getRealmObjectClasses()) {
                    // NotificationModuleCount is the single class skipped, so its rows survive a
                    // full clear while every other table is emptied.
                    if (className != NotificationModuleCount.class) {
                        Constant.log("DB", "Table Name: " + className.getSimpleName());
                        realm.delete(className);
                    } else {
                        Constant.log("DB", "Table Name Not Deleted: " + className.getSimpleName());
                    }
                }
                Constant.log("DB", "Delete process completed");
            }
        });
    }

}
