/*
 * Fetches app data from the server with asynchronous Retrofit calls and writes the results into a
 * local store (through BaseActivityNew.realmOperationBackground) or into preferences (through
 * Constant's save helpers). DashboardScreen starts a chain in which each step enqueues the next
 * from its success callback: dashboard, then instructions for module "126", then loan instructions
 * and article sync side by side, then latest groups, popular groups and the welcome screen.
 * callArticleSyncApi also starts the video and notification syncs as soon as its own request is
 * queued, without waiting for the reply. A non-200 reply, a failed check or a caught exception
 * ends that branch of the chain, and nothing is retried. Every method reads the static session
 * objects on BaseActivityNew or DashboardActivity, so those must be set before any call.
 */
package com.galnevo.converge.util.BackgroundApi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.dataset.ArticlesDataDetail;
import com.galnevo.converge.dataset.ArticlesFeaturedData;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.InstructionsBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.University_InfoBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.VideosBackgroundSync;
import com.galnevo.converge.dataset.ContentGroup;
import com.galnevo.converge.dataset.DashboardScreenFullNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.Group.GroupExploreFull;
import com.galnevo.converge.dataset.Group.GroupsFull;
import com.galnevo.converge.dataset.InstructionData;
import com.galnevo.converge.dataset.InstructionDataDetail;
import com.galnevo.converge.dataset.LoadNotificationsData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.NotificationTab;
import com.galnevo.converge.dataset.Premium.PremiumInfo;
import com.galnevo.converge.dataset.UniversityInfo;
import com.galnevo.converge.dataset.VideoCategoryDataDetail;
import com.galnevo.converge.dataset.VideoData;
import com.galnevo.converge.dataset.VideoDataDetail;
import com.galnevo.converge.dataset.WelcomeScreenData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no instance state and all members are static. Each method returns before its reply
 * arrives, so callers never get a result back and must read what the callbacks wrote to the store
 * or to preferences.
 */
public class BackgroundApiCalling {
    /**
     * Log tag passed to Constant.log by the article and video sync callbacks.
     */
    private static final String TAG = BackgroundApiCalling.class.getSimpleName();

    /**
     * Stores the detail data for one university, department, course and specialization as a single
     * record. The four arguments are sent as given and also copied onto the record.
     */
    public static void getUniversityData(String university_id, String department, String course_id, String specialization_id) {
        try {

            // A new service proxy is built from the shared client on each call. The same pattern
            // is repeated in every method below.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The token is read from DashboardActivity.session, not BaseActivityNew.session, so
            // that static must be initialised before this call.
            Call<UniversityInfo> call = apiService.getUniversityDetail(DashboardActivity.session.getTokenId(), university_id, department, course_id, specialization_id);
            call.enqueue(new Callback<UniversityInfo>() {
                @Override
                public void onResponse(Call<UniversityInfo> call, Response<UniversityInfo> response) {
                    int statusCode = response.code();
                    // Only a 200 reply is stored. Any other code is dropped without logging, and
                    // any earlier record for these keys is left unchanged.
                    if (statusCode == 200) {
                        try
                        {
                            ArrayList<University_InfoBackgroundSync> infoBackground = new ArrayList<>();

                            University_InfoBackgroundSync infoBack = new University_InfoBackgroundSync();

                            // The record id joins course, specialization and university with "_".
                            // For example, course "4", specialization "9" and university "2" give
                            // "4_9_2", so repeat fetches for the same combination produce the same
                            // id.
                            infoBack.setId(course_id+"_"+specialization_id+"_"+university_id);
                            infoBack.setCourse_id(course_id);
                            infoBack.setDepartment_name(department);
                            infoBack.setUniversity_id(university_id);
                            infoBack.setSpecialization_id(specialization_id);
                            // Tags the row with the current user, so rows from different users can
                            // coexist in the store.
                            infoBack.setUser_id(Constant.getUserIds());
                            Gson gC = new Gson();
                            // The whole data section is kept as one JSON string rather than as
                            // separate fields. A missing body throws here, and the catch below
                            // prints the error and stores nothing.
                            String dictionary = gC.toJson(response.body().getData());

                            infoBack.setDictInfo(dictionary);

                            infoBackground.add(infoBack);

                            // Inserts a one-element list, because the store method takes a list.
                            BaseActivityNew.realmOperationBackground.insertUniversity_Infoata(infoBackground);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();

                        }

                    }



                }

                @Override
                public void onFailure(Call<UniversityInfo> call, Throwable t) {
                    // Network or parsing failures are only logged. Nothing is stored and no retry
                    // follows.
                    Constant.log("API Error", t.toString());


                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Head of the background sync chain. It fetches the dashboard listings, caches them under
     * "dashboard" plus the student id, and then hands off to loadInstructionUndirect.
     */
    public static void DashboardScreen(final Context context) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Only the first two elements of the version array are sent, so getVersionDetails must
            // return at least two.
            String[] version = Constant.getVersionDetails(context);
            Call<DashboardScreenFullNew> call2 = apiService.getDashboardListingsNew(BaseActivityNew.session.getTokenId(), "0", BaseActivityNew.session.getStudentId(), "6", version[0], version[1]);

            call2.enqueue(new Callback<DashboardScreenFullNew>() {
                @Override
                public void onResponse(Call<DashboardScreenFullNew> call, Response<DashboardScreenFullNew> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            // An empty list is not saved, so the dashboard cached by an earlier
                            // run stays in place.
                            if (response.body().getData().size() > 0) {
                                Constant.saveDashboard(response.body().getData(), "dashboard" + BaseActivityNew.session.getStudentId(), context);
                            }
                            // The chain continues even when the list was empty. It stops only on a
                            // non-200 reply or on an exception in this block, such as a missing
                            // body.
                            loadInstructionUndirect(context);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<DashboardScreenFullNew> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Makes the same request and cache write as DashboardScreen but starts no follow-up call. Use
     * this one when only the dashboard cache needs refreshing.
     */
    public static void DashboardScreenOne(final Context context) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String[] version = Constant.getVersionDetails(context);
            Call<DashboardScreenFullNew> call2 = apiService.getDashboardListingsNew(BaseActivityNew.session.getTokenId(), "0", BaseActivityNew.session.getStudentId(), "6", version[0], version[1]);

            call2.enqueue(new Callback<DashboardScreenFullNew>() {
                @Override
                public void onResponse(Call<DashboardScreenFullNew> call, Response<DashboardScreenFullNew> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            if (response.body().getData().size() > 0) {
                                Constant.saveDashboard(response.body().getData(), "dashboard" + BaseActivityNew.session.getStudentId(), context);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<DashboardScreenFullNew> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Caches the latest groups under "groups" plus the student id, then continues the chain with
     * loadPopularGroups.
     */
    public static void loadLatestGroups(final Context context) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<GroupsFull> call2 = apiService.loadLatestGroups(BaseActivityNew.session.getTokenId(), BaseActivityNew.session.getStudentId(), BaseActivityNew.session.getUserGroup());
            call2.enqueue(new Callback<GroupsFull>() {
                @Override
                public void onResponse(Call<GroupsFull> call, Response<GroupsFull> response) {

                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            // The server status is a string compared without regard to case. Any
                            // value other than "true" ends the chain here.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData().size()>0) {
                                    Constant.saveGroupsFull(response.body().getData(), "groups" + BaseActivityNew.session.getStudentId(), context);
                                    // Popular groups, and the welcome screen after them, are
                                    // fetched only when the latest-groups list is non-empty. An
                                    // empty list stops the chain at this point.
                                    loadPopularGroups(context);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                // Failures in this step are silent: neither this callback nor the outer catch logs
                // anything.
                @Override
                public void onFailure(Call<GroupsFull> call, Throwable t) {
                }
            });


        } catch (Exception e) {
        }
    }

    /**
     * Caches popular groups under "populargroups" plus the student id and then fetches the welcome
     * screen.
     */
    public static void loadPopularGroups(final Context context) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<GroupExploreFull> call2 = apiService.loadpopularGroups(BaseActivityNew.session.getTokenId(), BaseActivityNew.session.getStudentId(), BaseActivityNew.session.getUserGroup());
            call2.enqueue(new Callback<GroupExploreFull>() {
                @Override
                public void onResponse(Call<GroupExploreFull> call, Response<GroupExploreFull> response) {

                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData().size()>0) {
                                    // Cached only when the status is "true" and the list is
                                    // non-empty. Otherwise the earlier cache is kept.
                                    Constant.saveGroupExploreOutsideFull(response.body().getData(), "populargroups" + BaseActivityNew.session.getStudentId(), context);
                                }
                            }
                            // Unlike loadLatestGroups, this step continues on any 200 reply, even
                            // when the status is not "true" or the list is empty. It does not
                            // continue when an exception is thrown above.
                            getWelcomeScreen(context);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<GroupExploreFull> call, Throwable t) {
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches and stores instruction entries for the fixed module id "126". On success it starts
     * loadInstructionloan and callArticleSyncApi.
     */
    public static void loadInstructionUndirect(final Context context ) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<InstructionData> call2 = apiService.loadInstruction(BaseActivityNew.session.getTokenId(), BaseActivityNew.session.getStudentId(), "126");

            call2.enqueue(new Callback<InstructionData>() {
                @Override
                public void onResponse(Call<InstructionData> call, Response<InstructionData> response) {


                    // The body is logged before the status code is checked. On an error reply the
                    // body is null, and Gson writes it as "null".
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    // On 401 the parsed error is passed to Constant.getToken with the session.
                    // This call is not repeated, and because the 200 branch below is skipped,
                    // nothing is stored and the chain stops.
                    if (statusCode == 401)
                    {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(BaseActivityNew.session, error.getError());

                    }
                    if (statusCode == 200) {

                        // A null detail list ends the chain here, since both follow-up calls are
                        // made only inside this block.
                        if (response.body().getInstructionDataDetail()!=null)
                        {
                            ArrayList<InstructionsBackgroundSync> allInstructionList = new ArrayList<>();
                            for (int i = 0; i < response.body().getInstructionDataDetail().size(); i++)
                            {
                                InstructionDataDetail data = response.body().getInstructionDataDetail().get(i);

                                // One row is built per instruction. Its JSON comes from that
                                // element alone, its module is "126" and its timestamp is an empty
                                // string.
                                InstructionsBackgroundSync instructionsData = new InstructionsBackgroundSync();
                                instructionsData.setModule_id("126");
                                instructionsData.setUser_id(Constant.getUserIds());
                                Gson gC = new Gson();
                                String dictionary = gC.toJson(response.body().getInstructionDataDetail().get(i));
                                instructionsData.setDictInfo(dictionary);
                                instructionsData.setTimestamp("");
                                allInstructionList.add(instructionsData);

                            }
                            // Rows are inserted before the follow-ups are queued, so stored
                            // instructions are in place before later steps run.
                            BaseActivityNew.realmOperationBackground.insertInstructionsData(allInstructionList);
                            // Both follow-ups are enqueued back to back and run independently.
                            // Their callbacks may arrive in either order, and one failing does not
                            // stop the other.
                            loadInstructionloan(context);
                            callArticleSyncApi(context);
                        }

                    }
                }

                @Override
                public void onFailure(Call<InstructionData> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same as loadInstructionUndirect, but the module id comes from the static
     * MainActivity.moduleID_loan, and on success it continues with loadLatestGroups instead.
     */
    public static void loadInstructionloan(final Context context ) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<InstructionData> call2 = apiService.loadInstruction(BaseActivityNew.session.getTokenId(), BaseActivityNew.session.getStudentId(), MainActivity.moduleID_loan);

            call2.enqueue(new Callback<InstructionData>() {
                @Override
                public void onResponse(Call<InstructionData> call, Response<InstructionData> response) {


                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    if (statusCode == 401)
                    {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(BaseActivityNew.session, error.getError());

                    }
                    if (statusCode == 200) {

                        if (response.body().getInstructionDataDetail()!=null)
                        {
                            ArrayList<InstructionsBackgroundSync> allInstructionList = new ArrayList<>();
                            for (int i = 0; i < response.body().getInstructionDataDetail().size(); i++)
                            {
                                InstructionDataDetail data = response.body().getInstructionDataDetail().get(i);

                                InstructionsBackgroundSync instructionsData = new InstructionsBackgroundSync();
                                // Rows are tagged with the loan module id, so they can be told
                                // apart from the module "126" rows written by the other
                                // instruction call.
                                instructionsData.setModule_id(MainActivity.moduleID_loan);
                                instructionsData.setUser_id(Constant.getUserIds());
                                Gson gC = new Gson();
                                String dictionary = gC.toJson(response.body().getInstructionDataDetail().get(i));
                                instructionsData.setDictInfo(dictionary);
                                instructionsData.setTimestamp("");
                                allInstructionList.add(instructionsData);

                            }
                            BaseActivityNew.realmOperationBackground.insertInstructionsData(allInstructionList);
                            // The groups branch starts only after loan instructions arrive with a
                            // non-null list.
                            loadLatestGroups(context);
                        }

                    }
                }

                @Override
                public void onFailure(Call<InstructionData> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches featured articles and their content groups, stores them, and then starts the video
     * and notification syncs without waiting for the article reply.
     */
    public static void callArticleSyncApi(final Context context) {

        // Both limits are sent as strings: "1" for the display limit and "10" for the article
        // limit.
        final String limit_articles = "10";
        String displayLimit = "1";
        List<ArticlesBackgroundSync> allFeaturedData = new ArrayList<>();
        // Reads stored article rows for this user with these paging arguments. The first row's
        // created date is sent to the server, and an empty string is sent when no rows are stored.
        allFeaturedData = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), 0, 10, "");

        String last_modified_date = "";

        if (allFeaturedData != null && allFeaturedData.size() > 0) {
            // Rows written by this class hold the modified date in created_date when the server
            // gave a valid one, so this value can be a modification time rather than a creation
            // time.
            last_modified_date = allFeaturedData.get(0).getCreated_date();

        }

        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Token and student id come from DashboardActivity.session. The trailing "0" is sent
            // as given.
            Call<ArticlesFeaturedData> call2 = apiService.loadFeaturedArticles(DashboardActivity.session.getTokenId(), DashboardActivity.session.getStudentId(), displayLimit, limit_articles, last_modified_date, "0");
            call2.enqueue(new Callback<ArticlesFeaturedData>() {
                @Override
                public void onResponse(Call<ArticlesFeaturedData> call, Response<ArticlesFeaturedData> response) {
                    int statusCode = response.code();
                    // On 401 the error is parsed but not acted on. Unlike the instruction calls,
                    // no token refresh is attempted here.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);

                    }
                    if (statusCode == 200) {
                        try
                        {
                            //Checking for missing categories
                            if (response.body().getContent_groups() != null)
                            {
                                // The Calendar instance is created but not used in the steps that
                                // follow.
                                Calendar c = Calendar.getInstance();
                                Constant.log(TAG, "Content Group" + new Gson().toJson(response.body().getContent_groups()));

                                // The stored list always starts with a local "Recent Articles"
                                // entry that has an empty id and no sequence set. Server groups
                                // follow, with sequence equal to their index: groups A and B are
                                // stored as Recent Articles, A with sequence 0, then B with
                                // sequence 1.
                                ArrayList<ContentGroup> contentData = new ArrayList<>();
                                ContentGroup firstData = new ContentGroup();
                                firstData.setName("Recent Articles");
                                firstData.setId("");
                                firstData.setIs_country("0");
                                firstData.setSort_order("");
                                firstData.setUser_id(Constant.getUserIds());
                                contentData.add(firstData);
                                for (int i = 0; i < response.body().getContent_groups().size(); i++) {

                                    ContentGroup content = response.body().getContent_groups().get(i);
                                    // Server group objects are changed in place to add the user id
                                    // and sequence before they are stored.
                                    content.setUser_id(Constant.getUserIds());
                                    content.setSequence(i);
                                    contentData.add(content);

                                }
                                BaseActivityNew.realmOperationBackground.insertAllContentData(contentData);


                            }

                            //Structure the data
                            List<ArticlesBackgroundSync> allFeaturedData = new ArrayList<>();

                            // Any exception inside this loop, such as a null content_group_id or a
                            // non-numeric status, jumps to the catch below. The whole batch is
                            // then dropped, including rows built for earlier items.
                            for (int i = 0; i < response.body().getData().size(); i++) {

                                ArticlesDataDetail data = response.body().getData().get(i);

                                // An item listed under several content groups is stored once per
                                // group. For example, "3,7" gives two rows with content_group_id
                                // "3" and "7". Both rows carry the same id and the same full JSON,
                                // so the store keeps the last one.
                                if (data.getContent_group_id().contains(",")) {
                                    String[] arrOfStr = data.getContent_group_id().split(",");
                                    for (int ik = 0; ik < arrOfStr.length; ik++) {
                                        ArticlesBackgroundSync genData = new ArticlesBackgroundSync();
                                        genData.setId(data.getId());
                                        genData.setArticleId(data.getId());
                                        genData.setContent_module(data.getContent_module());
                                        genData.setContent_group(data.getContent_group());
                                        genData.setContent_group_id(arrOfStr[ik]);
                                        genData.setUser_id(Constant.getUserIds());
                                        Gson gC = new Gson();
                                        String dictionary = gC.toJson(response.body().getData().get(i));
                                        genData.setDictInfo(dictionary);
                                        // The modified date is used only when it is non-null,
                                        // non-empty and not the all-zero value "0000-00-00
                                        // 00:00:00"; otherwise the created date is kept. The
                                        // stored modified_date is then cleared.
                                        if (data.getModified_date()!=null&&!"0000-00-00 00:00:00".equals(data.getModified_date())&&data.getModified_date().length()!=0) {
                                            genData.setCreated_date(data.getModified_date());
                                        }
                                        else {
                                            genData.setCreated_date(data.getCreated_date());
                                        }
                                        genData.setModified_date("");
                                        // Status is parsed as an int, and a missing or empty
                                        // status becomes 0. A value such as "1" is stored as 1,
                                        // while a non-numeric value throws and aborts the batch.
                                        if (data.getStatus() != null && !data.getStatus().isEmpty()) {
                                            genData.setStatus(Integer.parseInt(data.getStatus()));
                                        } else {
                                            genData.setStatus(0);
                                        }
                                        allFeaturedData.add(genData);
                                    }
                                } else {

                                    // An item with a single group id gets one row, using the same
                                    // field and date rules as the split branch above.
                                    ArticlesBackgroundSync genData = new ArticlesBackgroundSync();
                                    genData.setId(data.getId());
                                    genData.setArticleId(data.getId());
                                    genData.setContent_module(data.getContent_module());
                                    genData.setContent_group(data.getContent_group());
                                    genData.setContent_group_id(data.getContent_group_id());
                                    genData.setUser_id(Constant.getUserIds());
                                    Gson gC = new Gson();
                                    String dictionary = gC.toJson(response.body().getData().get(i));
                                    genData.setDictInfo(dictionary);
                                    if (data.getModified_date()!=null&&!"0000-00-00 00:00:00".equals(data.getModified_date())&&data.getModified_date().length()!=0) {
                                        genData.setCreated_date(data.getModified_date());
                                    }
                                    else {
                                        genData.setCreated_date(data.getCreated_date());
                                    }
                                    genData.setModified_date("");
                                    if (data.getStatus() != null && !data.getStatus().isEmpty()) {
                                        genData.setStatus(Integer.parseInt(data.getStatus()));
                                    } else {
                                        genData.setStatus(0);
                                    }

                                    allFeaturedData.add(genData);
                                }
                            }
                            // The whole response is inserted in one call after the loop, so a
                            // partial batch is never stored.
                            BaseActivityNew.realmOperationBackground.insertAllArticlesData(allFeaturedData);
                            Constant.log(TAG, "Data Fea from Server: " + response.body().getData().size());

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ArticlesFeaturedData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();

                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or queueing the request is only printed. The
            // three sync calls below still run.
            try {
                e.printStackTrace();

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // These three calls run as soon as the article request is queued, not after its reply.
        // They run even when that request later fails.
        callSeminarSyncApi(context);
        callVideoSyncApi(context);
        callNotificationSyncApi(context);


    }

    public static void callSeminarSyncApi(Context context) {

    }

    /**
     * Fetches the notification tab categories and stores each one as a NotificationTab row for the
     * current user.
     */
    public static void callNotificationSyncApi(final Context context ) {
        try {
            // Created once per call and filled only inside the callback, so each call writes its
            // own list.
            final ArrayList<NotificationTab> tabDatas = new ArrayList<>();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Uses the session's user id and user group rather than the student id. The empty
            // string and "1" are sent as given.
            Call<LoadNotificationsData> call2 = apiService.loadNotificationsnew(BaseActivityNew.session.getTokenId(), BaseActivityNew.session.getUserId(), BaseActivityNew.session.getUserGroup(),"", "1");

            call2.enqueue(new Callback<LoadNotificationsData>() {
                @Override
                public void onResponse(Call<LoadNotificationsData> call, Response<LoadNotificationsData> response) {

                    int statusCode = response.code();
                    // On 401 the token helper is called, and then the 200 check below fails, so
                    // nothing is stored.
                    if (statusCode == 401)
                    {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(BaseActivityNew.session, error.getError());

                    }
                    try {

                        // A missing body at 200 throws here and is caught below, so nothing is
                        // stored.
                        if (statusCode == 200&&response.body().tabCategories!=null) {


                            // The server sends a list of maps, which are merged into one map.
                            // LinkedHashMap keeps the first-seen key order, while a repeated key
                            // takes the later value: {"1":"All"},{"2":"Jobs"},{"1":"News"} gives
                            // 1→News, then 2→Jobs.
                            LinkedHashMap<String,String> map = new LinkedHashMap<>();
                            for(HashMap<String,String> x:response.body().tabCategories) {
                                map.putAll(x);
                            }


                            for(Map.Entry<String, String> entry:map.entrySet()) {
                                NotificationTab notificationTab = new NotificationTab();
                                notificationTab.setUser_id(Constant.getUserIds());
                                // The map key becomes the tab id and the value becomes its display
                                // name.
                                notificationTab.setId(entry.getKey());
                                notificationTab.setName(entry.getValue());
                                tabDatas.add(notificationTab);
                            }


                            // All tabs are inserted in one call. An empty category list still
                            // reaches this call, with an empty list.
                            BaseActivityNew.realmOperationBackground.insertAllGroupTabData(tabDatas);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<LoadNotificationsData> call, Throwable t) {

                   // Failures are only printed. Any stored tabs from earlier runs are left
                   // unchanged.
                   t.printStackTrace();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches featured videos and their categories and stores them the same way callArticleSyncApi
     * stores articles, with a different row id scheme.
     */
    public static void callVideoSyncApi(final Context context) {

        final String limit_articles = "10";
        String displayLimit = "1";

        List<VideosBackgroundSync> allFeaturedData = new ArrayList<>();

        String last_modified_date = "";

        // Reads stored video rows with the same paging arguments as the article sync. The first
        // row's created date is sent as the last-modified value, or an empty string when none is
        // found.
        allFeaturedData = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), 0, 10, "");
        Constant.log(TAG, "First Tym Featured Data: " + allFeaturedData.size());

        if (allFeaturedData != null && allFeaturedData.size() > 0) {
            last_modified_date = allFeaturedData.get(0).getCreated_date();

        }

        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String[] version = Constant.getVersionDetails(context);
            // Unlike the article call, this request also sends the app version pair and an empty
            // third argument.
            Call<VideoData> call2 = apiService.loadFeatredVideos(DashboardActivity.session.getTokenId(), DashboardActivity.session.getStudentId(), "", displayLimit, limit_articles, version[0], version[1], last_modified_date, "0");
            call2.enqueue(new Callback<VideoData>() {
                @Override
                public void onResponse(Call<VideoData> call, Response<VideoData> response) {
                    int statusCode = response.code();
                    // The parsed 401 error is discarded: nothing is stored and no token refresh
                    // happens.
                    if (statusCode == 401) {
                        ErrorUtils.parseError(response);

                    }
                    if (statusCode == 200) {
                        try
                        {
                            if (response.body().getCategory() != null)
                            {
                                Constant.log(TAG, "Category" + new Gson().toJson(response.body().getCategory()));

                                // Categories are stored behind a local "Featured" entry with an
                                // empty id and no sequence. Server categories get sequence 0, 1
                                // and so on, in reply order.
                                ArrayList<VideoCategoryDataDetail> videoCategory = new ArrayList<>();
                                VideoCategoryDataDetail firstData = new VideoCategoryDataDetail();
                                firstData.setName("Featured");
                                firstData.setId("");
                                firstData.setIs_country("0");
                                firstData.setSort_order("");
                                firstData.setUser_id(Constant.getUserIds());
                                videoCategory.add(firstData);
                                for (int i = 0; i < response.body().getCategory().size(); i++) {

                                    VideoCategoryDataDetail content = response.body().getCategory().get(i);
                                    content.setUser_id(Constant.getUserIds());
                                    content.setSequence(i);
                                    videoCategory.add(content);

                                }

                                BaseActivityNew.realmOperationBackground.insertAllCategoryData(videoCategory);
                            }

                            ArrayList<VideosBackgroundSync> allFeaturedData = new ArrayList<>();

                            // An exception in this loop, such as a null group id or a non-numeric
                            // status, drops the whole batch, as in the article sync.
                            for (int i = 0; i < response.body().getData().size(); i++) {

                                VideoDataDetail data = response.body().getData().get(i);
                                // One row per content group, as with articles. Here the row id is
                                // the topic ID and the group ID joined with "_". For example,
                                // topic "12" in groups "3,7" gives ids "12_3" and "12_7".
                                if (data.getContent_group_id().contains(",")) {
                                    String[] arrOfStr = data.getContent_group_id().split(",");
                                    for (int ik = 0; ik < arrOfStr.length; ik++) {

                                        VideosBackgroundSync genData = new VideosBackgroundSync();
                                        genData.setId(data.getTopic_id()+"_"+arrOfStr[ik]);
                                        genData.setVideoId(data.getTopic_id());
                                        genData.setCategory_id(data.getCategory_id());
                                        genData.setContent_group_id(arrOfStr[ik]);
                                        genData.setUser_id(Constant.getUserIds());
                                        Gson gC = new Gson();
                                        String dictionary = gC.toJson(response.body().getData().get(i));
                                        genData.setDictInfo(dictionary);

                                        // Same date rule as for articles: a valid modified date
                                        // replaces the created date, and the all-zero or empty
                                        // value falls back to the created date.
                                        if (data.getModified_date()!=null&&!"0000-00-00 00:00:00".equals(data.getModified_date())&&data.getModified_date().length()!=0) {
                                            genData.setCreated_date(data.getModified_date());
                                        }
                                        else {
                                            genData.setCreated_date(data.getCreated_date());
                                        }
                                        genData.setModified_date("");
                                        // A missing or empty status is stored as 0. A non-numeric
                                        // value throws and aborts the batch.
                                        if (data.getStatus() != null && !data.getStatus().isEmpty()) {
                                            genData.setStatus(Integer.parseInt(data.getStatus()));
                                        } else {
                                            genData.setStatus(0);
                                        }
                                        allFeaturedData.add(genData);
                                    }
                                } else {

                                    VideosBackgroundSync genData = new VideosBackgroundSync();
                                    // A single-group video still gets the composite id. For
                                    // example, topic "12" in group "3" gives "12_3", so it matches
                                    // the ids produced by the split branch.
                                    genData.setId(data.getTopic_id()+"_"+data.getContent_group_id());
                                    genData.setVideoId(data.getTopic_id());
                                    genData.setCategory_id(data.getCategory_id());
                                    genData.setContent_group_id(data.getContent_group_id());
                                    genData.setUser_id(Constant.getUserIds());
                                    Gson gC = new Gson();
                                    String dictionary = gC.toJson(response.body().getData().get(i));
                                    genData.setDictInfo(dictionary);


                                    if (data.getModified_date()!=null&&!"0000-00-00 00:00:00".equals(data.getModified_date())&&data.getModified_date().length()!=0) {
                                        genData.setCreated_date(data.getModified_date());
                                    }
                                    else {
                                        genData.setCreated_date(data.getCreated_date());
                                    }
                                    genData.setModified_date("");
                                    if (data.getStatus() != null && !data.getStatus().isEmpty()) {
                                        genData.setStatus(Integer.parseInt(data.getStatus()));
                                    } else {
                                        genData.setStatus(0);
                                    }

                                    allFeaturedData.add(genData);
                                }
                            }
                            // All video rows from this reply are written in a single insert after
                            // the loop.
                            BaseActivityNew.realmOperationBackground.insertAllVideosData(allFeaturedData);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();

                        }
                    }

                }

                @Override
                public void onFailure(Call<VideoData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last step of the chain. It fetches the welcome screen for platform "android" and caches it,
     * together with its module list, in preferences.
     */
    public static void getWelcomeScreen(final Context context) {
        try {


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<WelcomeScreenData> call2 = apiService.getWelcomeScreens(DashboardActivity.session.getTokenId(), DashboardActivity.session.getStudentId(), "android");

            call2.enqueue(new Callback<WelcomeScreenData>() {
                @Override
                public void onResponse(Call<WelcomeScreenData> call, Response<WelcomeScreenData> response) {


                    if (response.code() == 200) {

                        // The body is wrapped in a one-element list because the save helper takes
                        // a list.
                        ArrayList<WelcomeScreenData> dashDatas = new ArrayList<>();
                        dashDatas.add(response.body());

                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = pref.edit();
                        // The old "application" and "slider" entries for this student are removed
                        // first. The two save calls below then write fresh values under the same
                        // prefixes.
                        editor.remove("application" + BaseActivityNew.session.getStudentId());
                        editor.remove("slider" + BaseActivityNew.session.getStudentId());
                        editor.apply();
                        editor.commit();


                        // The whole body is cached under "application" plus the student id. The
                        // body's modules are cached separately under "slider" plus the student id.
                        Constant.saveApplicationprocessList(dashDatas, "application" + DashboardActivity.session.getStudentId(), context);
                        Constant.saveDashboardModuleList(response.body().getModules(), "slider" + BaseActivityNew.session.getStudentId(), context);

                    }

                }

                @Override
                public void onFailure(Call<WelcomeScreenData> call, Throwable t) {


                }
            });

        } catch (Exception e) {
            Log.e("resp", "1called");
            e.printStackTrace();

        }
    }


    /**
     * Sends a notification to the server. On a 200 reply it sets the "notification" flag to "true"
     * in the "MyPrefs" preferences.
     */
    public static void addNotification(final Context context, String title, String description, String n_url, String data) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Token, user id and user group are read from private preferences rather than the
            // session. Each one defaults to an empty string when it is absent.
            SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
            final Call<MSGStatus> call = apiService.addNotification(sp.getString("token", ""), sp.getString("userid", ""), sp.getString("usergroup", ""), title, description, n_url, data);
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {

                    // Only the HTTP code is checked. The MSGStatus body is never read, so a 200
                    // reply sets the flag whatever status it carries.
                    if (response.code() == 200) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("notification", "true");
                        editor.commit();
                    }

                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            Log.e("resp", "1called");
            e.printStackTrace();

        }
    }

    /**
     * Fetches one subscription's details and caches them under "subscription" plus s_id.
     */
    public static void getIndSubscription(final Context context, String s_id) {
        try {


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The id is sent after passing through Constant.checkNull, and the user id comes from
            // Constant.getUserIds.
            Call<PremiumInfo> call2 = apiService.getIndSubscription(DashboardActivity.session.getTokenId(), Constant.getUserIds(), Constant.checkNull(s_id));

            call2.enqueue(new Callback<PremiumInfo>() {
                @Override
                public void onResponse(Call<PremiumInfo> call, Response<PremiumInfo> response) {


                    if (response.code() == 200) {

                        try {

                            ArrayList<PremiumInfo> subscriptionData = new ArrayList<>();

                            subscriptionData.add(response.body());

                            // The cache key uses the raw s_id, not the checked one: s_id "5" gives
                            // "subscription5", while a null s_id gives "subscriptionnull" by Java
                            // string concatenation.
                            Constant.saveSubscriptionList(subscriptionData, "subscription" + s_id, context);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }

                @Override
                public void onFailure(Call<PremiumInfo> call, Throwable t) {


                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
