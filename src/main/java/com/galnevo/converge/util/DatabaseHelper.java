/*
 * Manages one SQLite database through SQLiteOpenHelper. It holds a per-module notification counter
 * table plus tables for article, video, video category, content group and seminar records. Batch
 * writers put a whole list into a table inside one transaction with a compiled INSERT OR REPLACE,
 * so a later row with the same primary key overwrites the earlier one. Readers run a query and map
 * every cursor row into a model object; the two page-wise fetches then cut a page out of the full
 * result in memory. The positional VALUES lists in the batch inserts depend on the column order of
 * the matching CREATE strings, and every data method opens its own handle from the helper.
 */
package com.galnevo.converge.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.VideosBackgroundSync;
import com.galnevo.converge.dataset.ContentGroup;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.dataset.SeminarModule;
import com.galnevo.converge.dataset.VideoCategoryDataDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened as notification_db at schema version 2. SQLiteOpenHelper calls onCreate for a new file
 * and onUpgrade when the stored version is lower, so raising DATABASE_VERSION is what triggers
 * onUpgrade on existing installs.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "notification_db";

    // Table Name
    private static final String TABLE_NAME = "notification_count";

    // Table columns
    private static final String COLUMN_ID = "id";
    /**
     * These columns back notification_count, whose text id is the primary key; insertNotification
     * with an id already present makes db.insert return -1 instead of replacing the row.
     */
    private static final String COLUMN_MODULE_ID = "moduleId";
    private static final String COLUMN_SUBMODULE_ID = "subModuleId";
    private static final String COLUMN_MODULE_NAME = "moduleName";
    private static final String COLUMN_NOTI_COUNT = "notificationCount";
    private static final String COLUMN_TIMESTAMP = "recentDatetime";

    //video sync details
    private static final String TABLE_VIDEO_SYNC_MODULE = "video_sync_data";
    /**
     * Column-name constants from here down are shared by several table definitions (user_id and
     * content_group_id appear in most of them), so renaming one changes every table that uses it
     * and no longer matches tables already on disk.
     */
    private static final String VideoId = "videoId";
    private static final String Category_id = "category_id";
    private static final String content_group_id = "content_group_id";

    /**
     * content_data holds id, name and user_id in that order, which insertAllContentData relies on.
     */
    private static final String TABLE_CONTENT_MODULE = "content_data";
    private static final String name = "name";
    private static final String user_id = "user_id";

    // seminar module
    private static final String TABLE_SEMINAR_MODULE = "seminar_data";

    // video details module
    private static final String TABLE_VIDEO_DETAILS_MODULE = "video_details_data";

    // artical Module
    private static final String TABLE_ARTICAL_MODULE = "artical_data";
    private static final String articleId = "article_id";
    private static final String content_module = "content_module";
    private static final String content_group = "content_group";
    private static final String dictInfoFeatured = "dictInfoFeatured";
    private static final String dictInfo = "dictInfo";
    private static final String created_date = "created_date";
    private static final String modified_date = "modified_date";
    private static final String status = "status";


    // dashboard module
    private static final String TABLE_DASHBOARD_MODULE = "dashboard_data_module";
    private static final String iconurl = "iconurl";
    private static final String icon = "icon";
    private static final String moduleid = "moduleid";
    private static final String tabsection = "tabsection";
    private static final String notificationCount = "notificationCount";

    // dashboard data
    private static final String TABLE_DASHBOARD = "dashboard_data";

    //seminar sync details
    private static final String TABLE_SEMINAL_SYNC_MODULE = "seminar_sync_data";
    /**
     * Module_id is the primary key of seminar_data, so seminar rows are keyed by module rather
     * than by user.
     */
    private static final String SeminarId = "seminarId";
    private static final String Module_id = "module_id";
    private static final String Module_name = "module_name";

    // Create table SQL query
    public static final String CREATE_NOTIFICATION_COUNT_TABLE = "CREATE TABLE " + TABLE_NAME
            + "("
            + COLUMN_ID + " TEXT PRIMARY KEY,"
            + COLUMN_MODULE_ID + " TEXT,"
            + COLUMN_SUBMODULE_ID + " TEXT,"
            + COLUMN_MODULE_NAME + " TEXT,"
            + COLUMN_NOTI_COUNT + " INTEGER,"
            + COLUMN_TIMESTAMP + " TEXT"
            + ")";

    /**
     * Same shape as the video sync table, with seminarId in place of videoId and category_id.
     */
    public static final String CREATE_SEMINAR_SYNC_TABLE = "CREATE TABLE " + TABLE_SEMINAL_SYNC_MODULE
            + "("
            + COLUMN_ID + " TEXT PRIMARY KEY,"
            + SeminarId + " TEXT,"
            + Module_id + " TEXT,"
            + content_group_id + " TEXT,"
            + user_id + " TEXT,"
            + dictInfoFeatured + " TEXT,"
            + dictInfo + " TEXT,"
            + created_date + " TIMESTAMP,"
            + modified_date + " TIMESTAMP,"
            + status + " INTEGER"
            + ")";

    /**
     * Eleven columns; the article fetch reads them by name, so its mapping does not depend on this
     * order.
     */
    public static final String CREATE_ARTICAL_TABLE = "CREATE TABLE " + TABLE_ARTICAL_MODULE
            + "("
            + COLUMN_ID + " TEXT PRIMARY KEY,"
            + articleId + " TEXT,"
            + content_module + " TEXT,"
            + content_group + " TEXT,"
            + content_group_id + " TEXT,"
            + user_id + " TEXT,"
            + dictInfoFeatured + " TEXT,"
            + dictInfo + " TEXT,"
            + created_date + " TIMESTAMP,"
            + modified_date + " TIMESTAMP,"
            + status + " INTEGER"
            + ")";

    /**
     * Unlike the other tables, this one is keyed by name rather than id.
     */
    public static final String CREATE_DASHBOARD_MODEL_TABLE = "CREATE TABLE " + TABLE_DASHBOARD_MODULE
            + "("
            + name + " TEXT PRIMARY KEY,"
            + iconurl + " TEXT,"
            + icon + " INTEGER,"
            + moduleid + " TEXT,"
            + tabsection + " TEXT,"
            + notificationCount + " INTEGER,"
            + user_id + " TEXT"
            + ")";

    public static final String CREATE_DASHBOARD_TABLE = "CREATE TABLE " + TABLE_DASHBOARD
            + "("
            + COLUMN_ID + " TEXT PRIMARY KEY,"
            + content_group_id + " TEXT,"
            + user_id + " TEXT,"
            + dictInfo + " TEXT,"
            + created_date + " TIMESTAMP,"
            + status + " INTEGER,"
            + modified_date + " TIMESTAMP"
            + ")";

    SQLiteDatabase db;

    /**
     * Opening is lazy: the file is only created or upgraded on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only notification_count is created here; each other CREATE_* string must be executed on
        // the database before its insert or fetch method runs, or SQLite reports that the table
        // does not exist.
        db.execSQL(CREATE_NOTIFICATION_COUNT_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored notification count is lost on upgrade: the table is dropped and recreated
        // empty whatever oldVersion and newVersion are.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);

    }

    /**
     * Ten columns in this order; insertAllVideosData binds positions 1 to 10 against exactly this
     * order, with status the only INTEGER.
     */
    public static final String CREATE_VIDEO_SYNC_TABLE = "CREATE TABLE " + TABLE_VIDEO_SYNC_MODULE
            + "("
            + COLUMN_ID + " TEXT PRIMARY KEY,"
            + VideoId + " TEXT,"
            + Category_id + " TEXT,"
            + content_group_id + " TEXT,"
            + user_id + " TEXT,"
            + dictInfoFeatured + " TEXT,"
            + dictInfo + " TEXT,"
            + created_date + " TIMESTAMP,"
            + modified_date + " TIMESTAMP,"
            + status + " INTEGER"
            + ")";


    //page wise fetch articles data
    public List<ArticlesBackgroundSync> fetchPageWiseArticlesData(String userId, int countStart, int countEnd, String content) {

        // groupList collects every matching row; contentGroupList receives only the requested page
        // of it.
        List<ArticlesBackgroundSync> contentGroupList = new ArrayList<ArticlesBackgroundSync>();
        List<ArticlesBackgroundSync> groupList = new ArrayList<ArticlesBackgroundSync>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        String query;
        String[] args;

        // A non-empty content other than "Content" (case-insensitive) is used as a
        // content_group_id filter that also hides rows with status 1. Otherwise all of the user's
        // articles are returned, one row per article_id, with no status filter.
        if (content != null && !content.isEmpty() && !content.equalsIgnoreCase("Content")) {
            query = "SELECT  * FROM " + TABLE_ARTICAL_MODULE + " where " + content_group_id + " = ? and " + this.user_id + " = ? and " + status + " != 1 ORDER BY " + created_date + " DESC";
            // The placeholders bind in order, content first and then userId. String.valueOf turns
            // a null userId into the text "null" instead of a null argument.
            args = new String[]{content, String.valueOf(userId)};
        } else {
            query = "SELECT  * FROM " + TABLE_ARTICAL_MODULE + " where " + this.user_id + " = ? GROUP BY "+articleId+ " ORDER BY " + created_date + " DESC";
            args = new String[]{String.valueOf(userId)};
        }

        cursor = db.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
                ArticlesBackgroundSync articlesBackgroundSync = new ArticlesBackgroundSync();
                // Columns are looked up by name, so the column order produced by SELECT * does not
                // matter here.
                articlesBackgroundSync.setId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                articlesBackgroundSync.setArticleId(cursor.getString(cursor.getColumnIndex(articleId)));
                articlesBackgroundSync.setContent_module(cursor.getString(cursor.getColumnIndex(this.content_module)));
                articlesBackgroundSync.setContent_group(cursor.getString(cursor.getColumnIndex(this.content_group)));
                articlesBackgroundSync.setContent_group_id(cursor.getString(cursor.getColumnIndex(this.content_group_id)));
                articlesBackgroundSync.setUser_id(cursor.getString(cursor.getColumnIndex(this.user_id)));
                articlesBackgroundSync.setDictInfoFeatured(cursor.getString(cursor.getColumnIndex(this.dictInfoFeatured)));
                articlesBackgroundSync.setDictInfo(cursor.getString(cursor.getColumnIndex(this.dictInfo)));
                articlesBackgroundSync.setCreated_date(cursor.getString(cursor.getColumnIndex(this.created_date)));
                articlesBackgroundSync.setModified_date(cursor.getString(cursor.getColumnIndex(this.modified_date)));
                // status is read as an int; both dates come back as the stored text.
                articlesBackgroundSync.setStatus(cursor.getInt(cursor.getColumnIndex(this.status)));

                groupList.add(articlesBackgroundSync);
            } while (cursor.moveToNext());
        }
        db.close();
        cursor.close();

        Constant.log("TAG", "Total Db Count: " + groupList.size());
        Constant.log("TAG", "Count: " + countStart);

        // Example with countEnd 10 and 25 rows: countStart 20 gives 25-20=5 < 10, so rows 20 to 24
        // are copied; countStart 0 gives 25 >= 10, so rows 0 to 9 are copied. A countStart at or
        // beyond the list size returns an empty list.
        if (groupList.size() > countStart) {
            if (groupList.size() - countStart < countEnd) {
                for (int index = countStart; index < groupList.size(); index++) {
                    if (groupList.get(index) != null) {
                        contentGroupList.add(groupList.get(index));
                    } else {
                        break;
                    }
                }
            } else {
                // This branch takes ten rows from countStart whatever countEnd is; countEnd only
                // decides which branch runs.
                int end = countStart + 10;
                for (int index = countStart; index < end; index++) {
                    if (groupList.get(index) != null) {
                        contentGroupList.add(groupList.get(index));
                    } else {
                        break;
                    }
                }
            }
        }

        Constant.log("TAG", "Filtered Db Count: " + contentGroupList.size());

        return contentGroupList;
    }


    //insert all content data
    public void insertAllContentData(List<ContentGroup> list) {
        // The list is written atomically. If any row fails, the exception is logged and rethrown
        // wrapped in RuntimeException, and endTransaction without setTransactionSuccessful rolls
        // back every row of the batch.
        SQLiteDatabase db = this.getWritableDatabase();

        // Positional VALUES rely on content_data being declared as id, name, user_id; INSERT OR
        // REPLACE overwrites a row whose id already exists.
        String sql = "INSERT OR REPLACE INTO " + TABLE_CONTENT_MODULE + " VALUES (?,?,?);";

        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();

        try {
            // An empty list commits an empty transaction and leaves the table unchanged.
            for (ContentGroup articlesData : list) {
                // The single compiled statement is reused for every item, so its bindings are
                // reset before each one.
                statement.clearBindings();
                // Android's bindString rejects null, so an item with a null id, name or user id
                // throws and aborts the whole batch.
                statement.bindString(1, articlesData.getId());
                statement.bindString(2, articlesData.getName());
                statement.bindString(3, articlesData.getUser_id());

                statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            // Failures are logged and passed on to the caller.
            Log.e("Problemcontent_data", ex + " ");
            throw new RuntimeException(ex);
        } finally {
            db.endTransaction();
        }
    }

    public static final String CREATE_CONTENT_TABLE = "CREATE TABLE " + TABLE_CONTENT_MODULE
            + "("
            + COLUMN_ID + " TEXT PRIMARY KEY,"
            + name + " TEXT,"
            + user_id + " TEXT"
            + ")";


    //insert all seminar content data
    public void insertAllSemiContentData(List<SeminarModule> list) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Bound as module_id, module_name, user_id, the column order of seminar_data. A repeated
        // module id replaces the earlier row even when it came from another user.
        String sql = "INSERT OR REPLACE INTO " + TABLE_SEMINAR_MODULE + " VALUES (?,?,?);";

        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();

        try {
            for (SeminarModule articlesData : list) {
                statement.clearBindings();
                statement.bindString(1, articlesData.getModule_id());
                statement.bindString(2, articlesData.getModule_name());
                statement.bindString(3, articlesData.getUser_id());

                statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("Problemseminar_data", ex + " ");
            // Same log, rollback and rethrow handling as insertAllContentData.
            throw new RuntimeException(ex);
        } finally {
            db.endTransaction();
        }
    }

    public static final String CREATE_SEMINAR_TABLE = "CREATE TABLE " + TABLE_SEMINAR_MODULE
            + "("
            + Module_id + " TEXT PRIMARY KEY,"
            + Module_name + " TEXT,"
            + user_id + " TEXT"
            + ")";

    //insert all category data
    public void insertAllCategoryData(List<VideoCategoryDataDetail> list) {
        SQLiteDatabase db = this.getWritableDatabase();

        // video_details_data is keyed by id, so when the list repeats an id only its last item
        // remains.
        String sql = "INSERT OR REPLACE INTO " + TABLE_VIDEO_DETAILS_MODULE + " VALUES (?,?,?);";

        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();

        try {
            for (VideoCategoryDataDetail videosBackgroundSync : list) {
                statement.clearBindings();
                statement.bindString(1, videosBackgroundSync.getId());
                statement.bindString(2, videosBackgroundSync.getName());
                statement.bindString(3, videosBackgroundSync.getUser_id());

                statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("errvideo_details_data", ex + " ");
            throw new RuntimeException(ex);
        } finally {
            db.endTransaction();
        }
    }

    public static final String CREATE_VIDEO_DETAILS_TABLE = "CREATE TABLE " + TABLE_VIDEO_DETAILS_MODULE
            + "("
            + COLUMN_ID + " TEXT PRIMARY KEY,"
            + name + " TEXT,"
            + user_id + " TEXT"
            + ")";

    //insert all videos data
    public void insertAllVideosData(List<VideosBackgroundSync> list) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Ten placeholders match the CREATE_VIDEO_SYNC_TABLE column order; an item whose id is
        // already stored replaces that row.
        String sql = "INSERT OR REPLACE INTO " + TABLE_VIDEO_SYNC_MODULE + " VALUES (?,?,?,?,?,?,?,?,?,?);";

        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();

        try {
            for (VideosBackgroundSync videosBackgroundSync : list) {
                Log.e("list", videosBackgroundSync.toString());
                statement.clearBindings();
                statement.bindString(1, videosBackgroundSync.getId());
                statement.bindString(2, videosBackgroundSync.getVideoId());
                statement.bindString(3, videosBackgroundSync.getCategory_id());
                statement.bindString(4, videosBackgroundSync.getContent_group_id());
                statement.bindString(5, videosBackgroundSync.getUser_id());
                statement.bindString(6, videosBackgroundSync.getDictInfoFeatured());
                statement.bindString(7, videosBackgroundSync.getDictInfo());
                statement.bindString(8, videosBackgroundSync.getCreated_date());
                statement.bindString(9, videosBackgroundSync.getModified_date());
                // status is bound as a long to match its INTEGER column. Every other value, dates
                // included, is bound as text, so a null from any getter throws and rolls back the
                // batch.
                statement.bindLong(10, videosBackgroundSync.getStatus());

                statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("Problemvideo_sync_data", ex + " ");
            throw new RuntimeException(ex);
        } finally {
            db.endTransaction();
        }
    }

    //page wise fetch videos data
    public List<VideosBackgroundSync> fetchPageWiseVideosData(String userId, int countStart, int countEnd, String content) {

        List<VideosBackgroundSync> contentGroupList = new ArrayList<VideosBackgroundSync>();
        List<VideosBackgroundSync> groupList = new ArrayList<VideosBackgroundSync>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        String query;
        String[] args;
        Constant.log("TAG", "ID: " + content);
        // Same selection rule as the article fetch. A real content id filters by content_group_id
        // and hides status 1; null, empty or "Content" returns one row per videoId for the user.
        if (content != null && !content.isEmpty() && !content.equalsIgnoreCase("Content")) {
            query = "SELECT  * FROM " + TABLE_VIDEO_SYNC_MODULE + " where " + content_group_id + " = ? and " + this.user_id + " = ? and " + status + " != 1 ORDER BY " + this.created_date + " DESC";
            args = new String[]{content, String.valueOf(userId)};
        } else {
            query = "SELECT  * FROM " + TABLE_VIDEO_SYNC_MODULE + " where " + this.user_id + " = ? GROUP BY "+VideoId+" ORDER BY " + this.created_date + " DESC";
            args = new String[]{String.valueOf(userId)};
        }

        cursor = db.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
                VideosBackgroundSync sync = new VideosBackgroundSync();
                sync.setId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                sync.setVideoId(cursor.getString(cursor.getColumnIndex(this.VideoId)));
                sync.setCategory_id(cursor.getString(cursor.getColumnIndex(this.Category_id)));
                sync.setContent_group_id(cursor.getString(cursor.getColumnIndex(this.content_group_id)));
                sync.setUser_id(cursor.getString(cursor.getColumnIndex(this.user_id)));
                sync.setDictInfoFeatured(cursor.getString(cursor.getColumnIndex(this.dictInfoFeatured)));
                sync.setDictInfo(cursor.getString(cursor.getColumnIndex(this.dictInfo)));
                sync.setCreated_date(cursor.getString(cursor.getColumnIndex(this.created_date)));
                sync.setModified_date(cursor.getString(cursor.getColumnIndex(this.modified_date)));
                sync.setStatus(cursor.getInt(cursor.getColumnIndex(this.status)));

                groupList.add(sync);
            } while (cursor.moveToNext());
        }

        Constant.log("TAG", "Total Db Count: " + groupList.size());

        // Same in-memory paging as the article fetch: ten rows from countStart, unless fewer than
        // countEnd rows remain, in which case the remaining tail is returned.
        if (groupList.size() > countStart) {
            if (groupList.size() - countStart < countEnd) {
                for (int index = countStart; index < groupList.size(); index++) {
                    if (groupList.get(index) != null) {
                        contentGroupList.add(groupList.get(index));
                    } else {
                        break;
                    }
                }
            } else {
                int end = countStart + 10;
                for (int index = countStart; index < end; index++) {
                    if (groupList.get(index) != null) {
                        contentGroupList.add(groupList.get(index));
                    } else {
                        break;
                    }
                }
            }
        }

        Constant.log("TAG", "Filtered Db Count: " + contentGroupList.size());
        cursor.close();
        db.close();
        return contentGroupList;
    }

    // Insert
    public long insertNotification(NotificationModuleCount notification) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, notification.getId());
        values.put(COLUMN_MODULE_ID, notification.getModuleId());
        values.put(COLUMN_SUBMODULE_ID, notification.getSubModuleId());
        values.put(COLUMN_MODULE_NAME, notification.getModuleName());
        // A new row always starts at count 1, whatever count the model carries; changing it
        // afterwards needs updateNotification.
        values.put(COLUMN_NOTI_COUNT, 1);
        values.put(COLUMN_TIMESTAMP, notification.getRecentDatetime());

        // insert row
        long id = db.insert(TABLE_NAME, null, values);
        db.close();
        // db.insert gives the new row id, or -1 when the insert fails, for example on a duplicate
        // id.
        return id;
    }

    // Get By Id
    public NotificationModuleCount getNotification(String id) {
        // Stays null when no row has this id, so callers must check the result before use.
        NotificationModuleCount notesModel = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME,
                new String[]{
                        COLUMN_ID,
                        COLUMN_MODULE_ID,
                        COLUMN_SUBMODULE_ID,
                        COLUMN_MODULE_NAME,
                        COLUMN_NOTI_COUNT,
                        COLUMN_TIMESTAMP},
                COLUMN_ID + "=?",
                new String[]{id},
                null, null, null, null
        );

        // A primary-key lookup yields at most one row, so only the first is read.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            notesModel = new NotificationModuleCount();
            notesModel.setId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
            notesModel.setModuleId(cursor.getString(cursor.getColumnIndex(COLUMN_MODULE_ID)));
            notesModel.setSubModuleId(cursor.getString(cursor.getColumnIndex(COLUMN_SUBMODULE_ID)));
            notesModel.setModuleName(cursor.getString(cursor.getColumnIndex(COLUMN_MODULE_NAME)));
            notesModel.setNotificationCount(cursor.getInt(cursor.getColumnIndex(COLUMN_NOTI_COUNT)));
            notesModel.setRecentDatetime(cursor.getString(cursor.getColumnIndex(COLUMN_TIMESTAMP)));

        }
        if (cursor != null) {
            cursor.close();
        }
        return notesModel;
    }

    // Get All
    public List<NotificationModuleCount> getAllNotification() {
        // Rows are ordered by recentDatetime compared as text, so newest-first only holds if the
        // stored timestamps sort lexically, such as a fixed-width year-first format.
        List<NotificationModuleCount> contactList = new ArrayList<NotificationModuleCount>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + COLUMN_TIMESTAMP + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                NotificationModuleCount notesModel = new NotificationModuleCount();
                notesModel.setId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                notesModel.setModuleId(cursor.getString(cursor.getColumnIndex(COLUMN_MODULE_ID)));
                notesModel.setSubModuleId(cursor.getString(cursor.getColumnIndex(COLUMN_SUBMODULE_ID)));
                notesModel.setModuleName(cursor.getString(cursor.getColumnIndex(COLUMN_MODULE_NAME)));
                notesModel.setNotificationCount(cursor.getInt(cursor.getColumnIndex(COLUMN_NOTI_COUNT)));
                notesModel.setRecentDatetime(cursor.getString(cursor.getColumnIndex(COLUMN_TIMESTAMP)));

                // add note to list
                contactList.add(notesModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return notes list
        return contactList;
    }

    // Get Count
    public int getNotesCount() {
        // The row count comes from loading every row into a cursor and taking getCount.
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    // Update
    public int updateNotification(NotificationModuleCount contact) {
        // The row is matched by id, and the other five columns, notificationCount included, are
        // overwritten with the model's values.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_MODULE_ID, contact.getModuleId());
        values.put(COLUMN_SUBMODULE_ID, contact.getSubModuleId());
        values.put(COLUMN_MODULE_NAME, contact.getModuleName());
        values.put(COLUMN_NOTI_COUNT, contact.getNotificationCount());
        values.put(COLUMN_TIMESTAMP, contact.getRecentDatetime());

        // Returns the number of rows changed: 1 for a stored id, 0 when the id is not present.
        return db.update(TABLE_NAME, values, COLUMN_ID + " = ?", new String[]{contact.getId()});
    }
}
