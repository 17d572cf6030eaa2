package com.galnevo.converge.rest;
import com.galnevo.converge.activity.LoanModule.LoanStatus.Adapter.adapter_model_applyLoan.LoanStatusModel;
import com.galnevo.converge.dataset.AddSubjectSwot;
import com.galnevo.converge.dataset.ArticleCommentData;
import com.galnevo.converge.dataset.Citylist;
import com.galnevo.converge.dataset.CourseCertificateData;
import com.galnevo.converge.dataset.DashboardScreenFull;
import com.galnevo.converge.dataset.DashboardScreenFullNew;
import com.galnevo.converge.dataset.Documents;
import com.galnevo.converge.dataset.EducationalData;
import com.galnevo.converge.dataset.FaovouriteData;
import com.galnevo.converge.dataset.Fourms.CategoryDetailsResponse;
import com.galnevo.converge.dataset.Fourms.CategoryListResponse;
import com.galnevo.converge.dataset.Fourms.CategoryResponse;
import com.galnevo.converge.dataset.Fourms.EditTopicModel;
import com.galnevo.converge.dataset.Fourms.LikeTopicModel;
import com.galnevo.converge.dataset.Fourms.MsgTopicResponse;
import com.galnevo.converge.dataset.Fourms.PostEditModel;
import com.galnevo.converge.dataset.Fourms.PostModel;
import com.galnevo.converge.dataset.Fourms.SingalTopicResponse;
import com.galnevo.converge.dataset.Fourms.TagsResponse;
import com.galnevo.converge.dataset.GPAUserDegreeMsgData;
import com.galnevo.converge.dataset.GREMockDeleteData;
import com.galnevo.converge.dataset.GroupDeleteCommentData;
import com.galnevo.converge.dataset.GroupFollowAdminData;
import com.galnevo.converge.dataset.LORRecommenderMSGData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.MSGStatusChatbox;
import com.galnevo.converge.dataset.QualificationData;
import com.galnevo.converge.dataset.SOPDashboard;
import com.galnevo.converge.dataset.TOEFLMockDeleteData;
import com.galnevo.converge.dataset.TestData;
import com.galnevo.converge.dataset.UniversityType;
import com.galnevo.converge.dataset.UserTypeData;
import com.galnevo.converge.dataset.VisaCurrencyRate;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeMSGData;
import com.galnevo.converge.dataset.VisaMockCourseMSGData;
import com.galnevo.converge.dataset.VisaMockCourseNewData;
import com.galnevo.converge.dataset.VisaMockInterviewConsulantMSGData;
import com.galnevo.converge.dataset.VisaModules;
import com.galnevo.converge.fragment.UniversityAddMSGStatuData;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * This request is posted with an empty body and carries only the Authorization header. The
     * reply is parsed as a plain list of strings.
     */
    @POST("mobapi/Universityselection/getUnivIntakes")
    Call<List<String>> getAppyears(@Header("Authorization") String token);

    @GET("tags.json")
    retrofit2.Call<TagsResponse> fetchTags(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType);

    @GET("categories.json")
    retrofit2.Call<CategoryResponse> fetchCategory(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType);


    @GET("c/{id}/show.json")
    retrofit2.Call<CategoryDetailsResponse> categorydetails(@Header("Api-Key") String apiKey,
                                                            @Header("Api-Username") String apiUsername,
                                                            @Header("Content-Type") String contentType, @Path("id") int id);


    @GET("t/{topicId}.json")
    retrofit2.Call<SingalTopicResponse> fetchSingleTopic(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType, @Path("topicId") int topicId);

    /**
     * With a Call<Void> return type the response body is discarded, so success can only be judged
     * from the HTTP status.
     */
    @DELETE("t/{topicId}.json")
    retrofit2.Call<Void> delete(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType, @Path("topicId") int topicId);


    @DELETE("posts/{id}.json")
    retrofit2.Call<Void> deletepost(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType, @Path("id") int id);



    /**
     * The result is returned as a raw ResponseBody rather than a parsed model, so the caller must
     * read the reply itself.
     */
    @POST("posts.json")
    Call<ResponseBody> createTopic(@Header("Api-Key") String apiKey,
                                   @Header("Api-Username") String apiUsername,
                                   @Header("Content-Type") String contentType,
                                   @Body PostModel postModel);


    /**
     * The topic_id argument fills the {post_id} path segment, so the caller must pass a post id
     * here, not a topic id.
     */
    @PUT("posts/{post_id}.json")
    Call<MsgTopicResponse> editpost(@Header("Api-Key") String apiKey,
                                            @Header("Api-Username") String apiUsername,
                                            @Header("Content-Type") String contentType,
                                            @Path("post_id") int topic_id,
                                            @Body PostEditModel postModel);




    /**
     * The leading slash makes this path absolute. Retrofit resolves it against the host of the
     * base URL and drops any path segments the base URL carries, unlike the relative paths used
     * everywhere else in this interface. The literal "-" segment is sent as written; only {id} is
     * substituted from topicId.
     */
    @PUT("/t/-/{id}.json")
    Call<ResponseBody> edittopic(@Header("Api-Key") String apiKey,
                                 @Header("Api-Username") String apiUsername,
                                 @Header("Content-Type") String contentType,
                                 @Path("id") int topicId,
                                 @Body EditTopicModel postModel2
                            );




    /**
     * This variant must send university_check. The overload below posts to the same endpoint with
     * no form fields at all.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/countryList")
    Call<UserTypeData> getCountryList(@Header("Authorization") String token, @Field("university_check") String study_check);

    @POST("mobapi/Profile/countryList")
    Call<UserTypeData> getCountryList(@Header("Authorization") String token);

    @GET
    Call<List<Citylist>> getCityList(@Url String url, @Header("Authorization") String token);

    @GET("mobapi/Universityselection/loadDegreeTypes")
    Call<UniversityType> getDegreeType(@Header("Authorization") String token);

    /**
     * This method and getDashboardListingsNew post to the same endpoint with different field sets
     * and different response models. Each response must be parsed with the model of the method
     * that sent it.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/getDashboardListings")
    Call<DashboardScreenFull> getDashboardListings(@Header("Authorization") String token,
                                                   @Field("is_admin") String is_admin,
                                                   @Field("user_id") String user_id, @Field("page_no") String page_no,
                                                   @Field("entries") String entries, @Field("from_date") String from_date,
                                                   @Field("load_more") String load_more
    );


    /**
     * version_no and version_code are posted alongside the user fields, so the server receives the
     * client version with every dashboard request.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/getDashboardListings")
    Call<DashboardScreenFullNew> getDashboardListingsNew(@Header("Authorization") String token,
                                                   @Field("is_admin") String is_admin,
                                                   @Field("user_id") String user_id, @Field("user_group") String user_group ,
                                                   @Field("version_no") String version_no ,
                                                   @Field("version_code") String version_code
    );


    /**
     * Unlike most endpoints here, this path has no mobapi/ prefix, so it resolves to a different
     * location under the base URL. The same is true for confirmLORRecommender and
     * deleteSuggestedUniversity.
     */
    @FormUrlEncoded
    @POST("universityselection/deleteUniversity")
    Call<MSGStatus> deleteUniversity(@Header("Authorization") String token, @Field("universityid") String universityid);


    @POST("mobapi/Profile/getEducationLevel")
    Call<QualificationData> getEducationLevelList(@Header("Authorization") String token);

    @POST("mobapi/Profile/getDepartment")
    Call<QualificationData> getDepartmentList(@Header("Authorization") String token);


    @FormUrlEncoded
    @POST("mobapi/Profile/getGreResults")
    Call<TestData> getGREList(@Header("Authorization") String token, @Field("student_id") String user_id, @Field("user_group") String user_group);


    @FormUrlEncoded
    @POST("mobapi/Profile/getGmatResults")
    Call<TestData> getGmatList(@Header("Authorization") String token, @Field("student_id") String user_id, @Field("user_group") String user_group);

    @FormUrlEncoded
    @POST("mobapi/Gpa/getAllEducational")
    Call<GPAUserDegreeMsgData> getAllDegreeDetail(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("educationalids") String educationalids);

    /**
     * All score values are sent back along with the id, each as a separate form field, even though
     * the call deletes the entry.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/deleteMockScore")
    Call<GREMockDeleteData> deleteGREMockExam(@Header("Authorization") String token, @Field("id") String id, @Field("examname") String examname, @Field("date") String date, @Field("quant") String quant, @Field("verbal") String verbal, @Field("awa") String awa, @Field("student_id") String student_id);

    /**
     * Same shape as the GRE call above, plus the ir and total fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/deleteGmatMockScore")
    Call<GREMockDeleteData> deleteGMATMockExam(@Header("Authorization") String token, @Field("id") String id, @Field("examname") String examname, @Field("date") String date, @Field("quant") String quant, @Field("verbal") String verbal, @Field("awa") String awa, @Field("ir") String ir, @Field("total") String total, @Field("student_id") String student_id);

    /**
     * This call posts the four section scores and the total instead of the quant, verbal and awa
     * fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/deleteIeltsMockScore")
    Call<GREMockDeleteData> deleteIELTSMockExam(@Header("Authorization") String token, @Field("id") String id, @Field("examname") String examname, @Field("date") String date, @Field("listening") String listening, @Field("reading") String reading, @Field("writing") String writing, @Field("speaking") String speaking, @Field("total") String total, @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Applications/deleteTOEFLMockScore")
    Call<TOEFLMockDeleteData> deleteTOEFLMockExam(@Header("Authorization") String token, @Field("id") String id, @Field("examname") String examname, @Field("date") String date, @Field("listening") String listening, @Field("reading") String reading, @Field("writing") String writing, @Field("speaking") String speaking, @Field("student_id") String student_id);


    @FormUrlEncoded
    @POST("mobapi/Frontend/getRequiredDocuments")
    Call<Documents> getDocuments(@Header("Authorization") String token, @Field("module_id") String module_id);

    @FormUrlEncoded
    @POST("mobapi/Chatbox/getEnableDisableChatStatus")
    Call<MSGStatusChatbox> getEnableDisableChatStatus(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("module_id") String module_id);


    @FormUrlEncoded
    @POST("mobapi/Visa/getCountryVisaModules")
    Call<VisaModules> getCountryVisaModules(@Header("Authorization") String token, @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Visa/convertCurrency")
    Call<VisaCurrencyRate> convertCurrency(@Header("Authorization") String token, @Field("currency_sign") String currency_sign);

    @FormUrlEncoded
    @POST("mobapi/Visa/getItSummaryDetails")
    Call<VisaFinanceGrossIncomeMSGData> getGrossIncomeData(@Header("Authorization") String token, @Field("student_id") String student_id);


    @FormUrlEncoded
    @POST("mobapi/Visa/getConsulates")
    Call<VisaMockInterviewConsulantMSGData> getConsulates(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("country_id") String country_id);

    @FormUrlEncoded
    @POST("mobapi/Careers/getListingSearchCourseName")
    Call<VisaMockCourseMSGData> getCourses(@Header("Authorization") String token, @Field("level_type") String level_type, @Field("search_text") String search_text);


    @FormUrlEncoded
    @POST("mobapi/Visa/getActualCourseByUniversity")
    Call<VisaMockCourseNewData> getCoursesVisa(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("university_id") String university_id);


    @FormUrlEncoded
    @POST("mobapi/Profile/EducationDetails")
    Call<EducationalData> getEducationDetails(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("user_group") String user_group);

    @FormUrlEncoded
    @POST("mobapi/Profile/deleteDetails")
    Call<MSGStatuData> getDeleteDetails(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("user_group") String user_group, @Field("ids") String ids);

    @FormUrlEncoded
    @POST("mobapi/Profile/courseCertificate")
    Call<CourseCertificateData> getCourseCertificateDetails(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("user_group") String user_group);


    @FormUrlEncoded
    @POST("mobapi/Interviews/deleteInterviews")
    Call<MSGStatuData> deleteInterviews(@Header("Authorization") String token, @Field("interviewid") String interviewid);

    /**
     * The argument named student_id is sent under the form key user_id. start, end and the
     * recurrence and notification values all go to the server as plain strings, unchanged.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/createStudentEvent")
    Call<MSGStatuData> createStudentEvent(@Header("Authorization") String token, @Field("user_id") String student_id, @Field("start") String start, @Field("end") String end, @Field("title") String title ,
                                           @Field("recur_type") String recur_type, @Field("recur_interval") String recur_interval, @Field("notification_type") String notification_type,@Field("notification_time") String notification_time ,@Field("is_admin") String is_admin);

    @FormUrlEncoded
    @POST("mobapi/Schedule/deleteStudentEvent")
    Call<MSGStatuData> deleteStudentEvent(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("event_id") String event_id);

    /**
     * The argument named student_id is sent under the form key counsellor_id. The field map adds
     * any further form keys the caller supplies, and the same null rules apply as for the map in
     * deleteChat.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/deleteSlot")
    Call<MSGStatuData> deleteOpenSlot(@Header("Authorization") String token, @Field("counsellor_id") String student_id , @Field("slot_date") String slot_date, @FieldMap Map<String, String> field);


    @FormUrlEncoded
    @POST("mobapi/sop/confirmUniEssayType")
    Call<MSGStatuData> confirmSOPCustomization(@Header("Authorization") String token, @Field("metaid") String metaid);

    @FormUrlEncoded
    @POST("mobapi/sop/deleteUniEssayType")
    Call<MSGStatuData> deleteSOPCustomization(@Header("Authorization") String token, @Field("metaid") String metaid, @Field("student_id") String student_id);


    @FormUrlEncoded
    @POST("mobapi/Profile/checkConfirmedCourses")
    Call<MSGStatus> checkConfirmedCourses(@Header("Authorization") String token , @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Lor/deletelorRecommendation")
    Call<LORRecommenderMSGData> deleteLORRecommender(@Header("Authorization") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("mobapi/Groups/deleteComment")
    Call<GroupDeleteCommentData> deleteGroupComment(@Header("Authorization") String token, @Field("student_id") String student_id , @Field("comment_id") String comment_id);

    @FormUrlEncoded
    @POST("mobapi/Groups/deleteChat")
    Call<MSGStatuData> deleteChat(@Header("Authorization") String token, @Field("user_id") String user_id , @Field("user_group") String user_group, @Field("group_id") String group_id, @Field("chat_machine_id") String chat_machine_id, @Field("chat_type") String chat_type, @Field("question_id") String question_id);
    @FormUrlEncoded
    @POST("mobapi/Loan/getAppliedLendersLoanStatus")
    Call<LoanStatusModel> getAppliedLendersLoanStatus(@Header("Authorization") String token, @Field("module_id") String module_id , @Field("user_group") String user_group, @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Loan/deleteCoSponsor")
    Call<MSGStatus> deleteCoSponsor(@Header("Authorization") String token, @Field("student_id") String student_id , @Field("cosponsor_ids") String cosponsor_ids);

    @FormUrlEncoded
    @POST("mobapi/Unidirect/deleteAppliedUniversity")
    Call<UniversityAddMSGStatuData> deleteAppliedUniversity(@Header("Authorization") String token, @Field("student_id") String student_id , @Field("id") String id,
                                                            @Field("module_id") String module_id, @Field("user_group") String user_group, @Field("is_student") String is_student);

    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectdailytask/createNote")
    Call<MSGStatus> createNote(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("user_id")String user_id,
                                                           @Field("user_group")String user_group, @Field("module_id") String module_id, @Field("task_description")String  task_description,
                                                           @Field("id") String  id, @Field("lead_id")String  lead_id, @Field("followup_date")String  followup_date,
                                                           @Field("assigned_to")String  assigned_to);

    /**
     * This posts to updateNoteStatus. Removal depends on the is_delete value the caller sends.
     */
    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectdailytask/updateNoteStatus")
    Call<MSGStatus> deleteNoteStatus(@Header("Authorization") String token, @Field("user_id") String user_id,
                                                           @Field("user_group")String user_group, @Field("module_id") String module_id, @Field("note_id")String  note_id,
                                                           @Field("is_delete") String  is_delete);



    @FormUrlEncoded
    @POST("lor/addRecommendation")
    Call<LORRecommenderMSGData> confirmLORRecommender(@Header("Authorization") String token, @Field("id") String id);


    /**
     * mobile_verification and verification_code are separate form fields, and both are sent as the
     * caller supplies them.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/checkValidCode")
    Call<MSGStatus> checkValidCode(@Header("Authorization") String token, @Field("mobile_verification") String mobile_verification,
                                                             @Field("mobileno") String mobileno, @Field("user_id") String user_id, @Field("is_admin") String is_admin, @Field("verification_code") String verification_code);

    @FormUrlEncoded
    @POST("mobapi/Login/generateOtp")
    Call<MSGStatus> generateOtp(@Header("Authorization") String token, @Field("first_name") String first_name,
                                                           @Field("mobile_no") String mobile_no, @Field("user_id") String user_id, @Field("is_admin") String is_admin,
                                                           @Field("phone_code") String phone_code);


    @FormUrlEncoded
    @POST("mobapi/Webinar/favouriteTopic")
    Call<FaovouriteData> favoriteVideo(@Header("Authorization") String token, @Field("student_id") String student_id,
                                                                    @Field("topic_id") String topic_id);


    @FormUrlEncoded
    @POST("mobapi/Articles/getComments")
    Call<ArticleCommentData> getArticleComment(@Header("Authorization") String token, @Field("student_id") String student_id,
                                             @Field("article_id") String article_id);



    @FormUrlEncoded
    @POST("mobapi/Articles/deleteComment")
    Call<MSGStatuData> deleteUserComments(@Header("Authorization") String token, @Field("student_id") String student_id,
                                               @Field("comment_id") String comment_id);







    @FormUrlEncoded
    @POST("mobapi/Sop/checkSOPQuestionnaireFinalised")
    Call<SOPDashboard> checkSOPQuestionnaireFinalised(@Header("Authorization") String token, @Field("student_id") String student_id,
                                                      @Field("module_id") String module_id,
                                                      @Field("sop_id") String sop_id);

    @FormUrlEncoded
    @POST("mobapi/Universityselection/confirmUniversity")
    Call<MSGStatuData> confirmUniversity(@Header("Authorization") String token, @Field("universityid") String universityid,
                                                        @Field("actunivid") String actunivid, @Field("universityname") String universityname, @Field("course_name") String course_name, @Field("actcourseName") String actcourseName,
                                                        @Field("specializationName") String specializationName);

    @FormUrlEncoded
    @POST("mobapi/Careers/confirmSpecialization")
    Call<MSGStatuData> confirmSpecialization(@Header("Authorization") String token, @Field("student_id") String student_id,
                                             @Field("courseIds") String courseIds, @Field("is_admin") String is_admin, @Field("admin_id") String admin_id);

    @FormUrlEncoded
    @POST("mobapi/Careers/deleteSpecialization")
    Call<MSGStatuData> deleteSpecialization(@Header("Authorization") String token, @Field("student_id") String student_id,
                                             @Field("courseIds") String courseIds);

    /**
     * This uses the same endpoint as deleteSpecialization but sends no student_id field, so only
     * courseIds reaches the server.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/deleteSpecialization")
    Call<MSGStatuData> deleteSpecializationCounsellor(@Header("Authorization") String token,
                                            @Field("courseIds") String courseIds);

    @FormUrlEncoded
    @POST("gre/removeGreUniversity")
    Call<MSGStatuData> deleteSuggestedUniversity(@Header("Authorization") String token,@Field("metaid") String metaid);

    /**
     * Entries in the map are sent as extra form fields beside the named ones. Retrofit rejects a
     * null map, a null key or a null value, so callers must filter these out first. Reusing a key
     * that is already a named field sends that field twice.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/deleteChat")
    Call<MSGStatuData> deleteChat(@Header("Authorization") String token, @Field("user_id") String user_id, @Field("user_group") String user_group, @Field("group_id") String group_id, @FieldMap Map<String, String> field);

    @FormUrlEncoded
    @POST("mobapi/Taskgrid/deleteChatTemplate")
    Call<MSGStatuData> deleteChatTemplate(@Header("Authorization") String token, @Field("user_id") String user_id, @Field("id") String id);


    @FormUrlEncoded
    @POST("mobapi/Visa/deleteOtherUniversity")
    Call<MSGStatuData> deleteOtherUniversities(@Header("Authorization") String token,
                                                                 @Field("id") String id);



    @FormUrlEncoded
    @POST("mobapi/Loan/createLeadWhenChat")
    Call<MSGStatuData> createLeadWhenChat(@Header("Authorization") String token,
                                      @Field("student_id") String student_id,
                                      @Field("module_id") String module_id);


    @FormUrlEncoded
    @POST("mobapi/Admits/finalizeUniversity")
    Call<MSGStatuData> finalizeUniversity(@Header("Authorization") String token,
                                          @Field("admits_isfinal_id") String admits_isfinal_id,
                                          @Field("admits_isfinal_status_id") String admits_isfinal_status_id,
                                          @Field("student_id") String student_id);

    /**
     * The category is an int and is form-encoded as its decimal text. Entries in the field map are
     * appended as extra form fields, and the map must not be null or contain null keys or values.
     */
    @FormUrlEncoded
    @POST("api/Discourse/createTopicPost")
    retrofit2.Call<MSGStatus> createtTopic(@Header("Authorization") String token,
                                           @Field("username") String username, @Field("title") String title, @Field("raw") String raw , @Field("category") int category,  @FieldMap Map<String, String> field);

    /**
     * Unlike the other non-forum endpoints, this call sends no Authorization header. Only username
     * and category are posted.
     */
    @FormUrlEncoded
    @POST("api/Discourse/getCatSubcategories")
    retrofit2.Call<CategoryListResponse> getCatSubcategories(@Field("username") String username, @Field("category") String category);


    @HTTP(method = "DELETE", path = "post_actions/{id}.json", hasBody = true)
    retrofit2.Call<Void> dislikepost(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType,@Path("id") int pId, @Body LikeTopicModel likeTopicModel);



    @FormUrlEncoded
    @POST("mobapi/Groups/followAdmin")
    retrofit2.Call<GroupFollowAdminData> followGroupAdmin(@Header("Authorization") String token,
                                           @Field("user_id") String user_id, @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Careers/addSubject")
    Call<AddSubjectSwot> getAddSubject(@Header("Authorization") String Authorization,
                                       @Field("student_id") String student_id,
                                       @Field("subject_name") String subject_name,
                                       @Field("subject_proficiency") String subject_proficiency);


}
