package com.galnevo.converge.rest;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.GetRelationShip_Model;
import com.galnevo.converge.activity.LoanModule.adapter_model_Instructions.InstuctionsModel;
import com.galnevo.converge.dataset.AppointmentMeetingSlot;
import com.galnevo.converge.dataset.AppointmentPurposeData;
import com.galnevo.converge.dataset.ArticlesFeaturedData;
import com.galnevo.converge.dataset.CareerMentorCompanyInfoData;
import com.galnevo.converge.dataset.CareerMentorUniversityInfoData;
import com.galnevo.converge.dataset.CounsellorList;
import com.galnevo.converge.dataset.CounsellorRecommendCourseData;
import com.galnevo.converge.dataset.CourseListData;
import com.galnevo.converge.dataset.DashboardHome;
import com.galnevo.converge.dataset.EventDetail;
import com.galnevo.converge.dataset.FAQData;
import com.galnevo.converge.dataset.GPADegreeMSGData;
import com.galnevo.converge.dataset.GPAEducationLevelMsgData;
import com.galnevo.converge.dataset.GPAEducationalLevelMSGData;
import com.galnevo.converge.dataset.GPAGradingScaleMSGData;
import com.galnevo.converge.dataset.GPATypeMSGData;
import com.galnevo.converge.dataset.GREMockScoreData;
import com.galnevo.converge.dataset.GRETestnamesData;
import com.galnevo.converge.dataset.GraphData;
import com.galnevo.converge.dataset.Group.GroupCategoriesFull;
import com.galnevo.converge.dataset.Group.GroupChatDataFull;
import com.galnevo.converge.dataset.Group.GroupQuestionCategoriesFull;
import com.galnevo.converge.dataset.Group.GroupsFull;
import com.galnevo.converge.dataset.GroupConnectWithMentorsMSGData;
import com.galnevo.converge.dataset.GroupMentorCompanyData;
import com.galnevo.converge.dataset.GroupMentorCompanyInfoData;
import com.galnevo.converge.dataset.GroupMentorUniversityInfoData;
import com.galnevo.converge.dataset.GroupQuestionMentorwiseData;
import com.galnevo.converge.dataset.GroupSingleQuestionMSGData;
import com.galnevo.converge.dataset.InstructionData;
import com.galnevo.converge.dataset.InterviewsData;
import com.galnevo.converge.dataset.LOADLORQuestionniareAnswer;
import com.galnevo.converge.dataset.LOADLikeArticle;
import com.galnevo.converge.dataset.LOADModuleWiseArticles;
import com.galnevo.converge.dataset.LOADPostCommentArticle;
import com.galnevo.converge.dataset.LOADQuestionniareAnswer;
import com.galnevo.converge.dataset.LORSuggestionData;
import com.galnevo.converge.dataset.LoadNotificationsData;
import com.galnevo.converge.dataset.ModuleWiseVideosData;
import com.galnevo.converge.dataset.MySeminarStatusData;
import com.galnevo.converge.dataset.NoOfSOPData;
import com.galnevo.converge.dataset.NotificationCount;
import com.galnevo.converge.dataset.NotificationData;
import com.galnevo.converge.dataset.PendingWithMe;
import com.galnevo.converge.dataset.Resources;
import com.galnevo.converge.dataset.ResumeDraftHistoryData;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.dataset.UniversityCountry;
import com.galnevo.converge.dataset.UniversityCourse;
import com.galnevo.converge.dataset.UniversityExStudentData;
import com.galnevo.converge.dataset.UniversityExstudentSearchFormData;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.dataset.VideoData;
import com.galnevo.converge.dataset.VisaMockInterviewDecisionMsgData;
import com.galnevo.converge.dataset.unidirect.UniDirectCountry;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit interface over the app's REST endpoints. Every path lacks a leading slash, so each one
 * resolves relative to the base URL given to the Retrofit builder, keeping that URL's path, and
 * that base URL must end with a slash. Retrofit accepts overloaded methods here because each
 * Method is parsed on its own. Each returned Call runs once only; clone it to retry. Passing null
 * as the Authorization token makes Retrofit leave the header out.
 */
public interface ApiInterface {
    /**
     * Path under api/ rather than mobapi/, resolved against the same base URL.
     */
    @FormUrlEncoded
    @POST("api/chatbox/getAppAdmins")
    Call<CounsellorList> loadCounsellorList(@Header("Authorization") String token,
                                            @Field("module_id") String module_id ,
                                            @Field("user_type") String user_type);
    @FormUrlEncoded
    @POST("mobapi/Unidirect/loadCountry")
    Call<UniDirectCountry> loadCountry(@Header("Authorization") String token,
                                       @Field("student_id") String student_id);

    @POST("mobapi/Universityselection/loadCountryStates")
    Call<UniversityCountry> loadCountryStates(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("mobapi/Applications/getCourseList")
    Call<CourseListData> loadCourseList(@Header("Authorization") String token,
                                        @Field("user_id") String user_id,
                                        @Field("universityid") String universityid);

    /**
     * req_from and level_type are passed through unchanged; null omits the field.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getListingSearchCourseName")
    Call<CounsellorRecommendCourseData> loadCourses(@Header("Authorization") String token,
                                                    @Field("level_type") String level_type ,
                                                    @Field("search_text") String search_text ,
                                                    @Field("university_id") String university_id ,
                                                    @Field("req_from") String req_from);
    @FormUrlEncoded
    @POST("mobapi/Universityselection/loadCourses")
    Call<UniversityCourse> loadCoursesSpecialization(@Header("Authorization") String token,
                                                     @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Frontend/loadApplicationTracker")
    Call<DashboardHome> loadDashboard(@Header("Authorization") String token,
                                      @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Visa/loadDecisions")
    Call<VisaMockInterviewDecisionMsgData> loadDecisions(@Header("Authorization") String token,
                                                         @Field("student_id") String student_id);

    /**
     * This method and loadGPAEducationalLevel send the key id, not student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/loadDegreeTypesByStudent")
    Call<GPAEducationLevelMsgData> loadDegreeTypesByStudent(@Header("Authorization") String token,
                                                            @Field("id") String id);

    @FormUrlEncoded
    @POST("mobapi/Gpa/loadDegreesList")
    Call<GPADegreeMSGData> loadDegrees(@Header("Authorization") String token,
                                       @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Resume/loadResumeDraftHistory")
    Call<ResumeDraftHistoryData> loadDraftHistoryData(@Header("Authorization") String token,
                                                      @Field("student_id") String student_id);

    /**
     * is_admin is sent as a string flag; the same key also goes to the notification endpoints.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/getCalendarEventDetails")
    Call<EventDetail> loadEventDetail(@Header("Authorization") String token,
                                      @Field("event_type") String event_type ,
                                      @Field("event_id") String event_id ,
                                      @Field("user_id") String user_id ,
                                      @Field("is_admin") String is_admin);

    /**
     * Field names with square brackets are sent under those literal names; Retrofit
     * percent-encodes the brackets in the form body. A null argument drops that field from the
     * body, while an empty string sends it with no value.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/exstudentDetails")
    Call<UniversityExStudentData> loadExStudentList(@Header("Authorization") String token,
                                               @Field("student_id") String student_id ,
                                               @Field("length") String length,
                                               @Field("search[value]") String search_value,
                                               @Field("search[regex]") String search_regex,
                                                    @Field("unisearch") String unisearch);
    /**
     * Same endpoint as the overload above, but the caller builds the whole form. With encoded =
     * true Retrofit writes keys and values as given, so the caller must percent-encode them first,
     * including bracketed names such as search[value]. A null map, or a null key or value in it,
     * makes Retrofit throw instead of sending.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/exstudentDetails")
    Call<UniversityExStudentData> loadExStudentList(@Header("Authorization") String token,
                                                    @FieldMap(encoded = true) Map<String,String> CreateJson);
    @FormUrlEncoded
    @POST("mobapi/Universityselection/exstudentSearchFormData")
    Call<UniversityExstudentSearchFormData> loadExStudentUniListFilter(@Header("Authorization") String token,
                                             @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/FAQ/getFaqDetails")
    Call<FAQData> loadFAQ(@Header("Authorization") String token,
                          @Field("student_id") String student_id,
                          @Field("module") String module);

    /**
     * Fields go into the form body in parameter order. from_date and load_more travel as plain
     * strings, and a null in either drops that field.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/loadWebinars")
    Call<VideoData> loadFeatredVideos(@Header("Authorization") String token,
                                      @Field("student_id") String student_id,
                                      @Field("query") String query,
                                      @Field("page_no") String page_no,
                                      @Field("entries") String entries,
                                      @Field("version_no") String version_no,
                                      @Field("version_code") String version_code,
                                      @Field("from_date") String from_date,
                                      @Field("load_more") String load_more);
    /**
     * The from_date and load_more keys differ from the Java parameter names fromdate and loadMore;
     * only the annotation value is sent.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/loadFeaturedArticles")
    Call<ArticlesFeaturedData> loadFeaturedArticles(@Header("Authorization") String token,
                                                    @Field("student_id") String student_id,
                                                    @Field("page_no") String page_no ,
                                                    @Field("entries") String entries,
                                                    @Field("from_date") String fromdate ,
                                                    @Field("load_more") String loadMore);

    /**
     * The caller supplies every field of this seminarsList request. This map is not marked
     * encoded, so Retrofit encodes keys and values itself; putting already-encoded text here gets
     * it encoded twice. A null map, key or value throws.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/seminarsList")
    Call<SeminarUpcomingStatusData> loadFilteredSeminars(@Header("Authorization") String token,
                                               @FieldMap Map<String,String> CreateJson);

    /**
     * Returns ResumeDraftHistoryData, the same class loadDraftHistoryData uses.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/loadFinalDocs")
    Call<ResumeDraftHistoryData> loadFinalDocs(@Header("Authorization") String token,
                                               @Field("student_id") String student_id ,
                                               @Field("doc_type") String doc_type ,
                                               @Field("university_id") String university_id ,
                                               @Field("specialization_id") String specialization_id);

    /**
     * Sends the key id, as loadDegreeTypesByStudent does.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/educationalLevels")
    Call<GPAEducationalLevelMSGData> loadGPAEducationalLevel(@Header("Authorization") String token,
                                       @Field("id") String id);

    /**
     * The reply must convert straight into a list, so the body has to be a top-level array rather
     * than an object wrapping one. The path has no mobapi/ prefix and is still resolved against
     * the same base URL.
     */
    @FormUrlEncoded
    @POST("gre/getListingSearchCourseName")
    Call<List<GRETestnamesData>> loadGRETestNames(@Header("Authorization") String token,
                                                    @Field("search_text") String search_text);

    @FormUrlEncoded
    @POST("mobapi/Gpa/loadGpaTypes")
    Call<GPATypeMSGData> loadGpaTypes(@Header("Authorization") String token,
                                      @Field("student_id") String student_id);

    /**
     * GET with only the header; there is no body and no query parameters.
     */
    @GET("mobapi/Gpa/getScales")
    Call<GPAGradingScaleMSGData> loadGradingScales(@Header("Authorization") String token);

    /**
     * The form keys universityname and linkcoursename are what gets sent, whatever the Java
     * parameter names.
     */
    @FormUrlEncoded
    @POST("mobapi/universityselection/admitProfile")
    Call<GraphData> loadGraphData(@Header("Authorization") String token,
                                  @Field("universityname") String universityName,
                                  @Field("linkcoursename") String courseName);

    @FormUrlEncoded
    @POST("mobapi/Groups/loadGroupCategories")
    Call<GroupCategoriesFull> loadGroupCategories(@Header("Authorization") String token,
                                                  @Field("user_id") String user_id,
                                                  @Field("user_group") String user_group,
                                                  @Field("parent_id") String parent_id);

    @FormUrlEncoded
    @POST("mobapi/Groups/loadGroupChats")
    Call<GroupChatDataFull> loadGroupChats(@Header("Authorization") String token,
                                        @Field("user_id") String user_id,
                                        @Field("user_group") String user_group,
                                        @Field("group_id") String group_id);

    /**
     * Same path as loadGroups below, but it sends only student_id and reads the reply as
     * PendingWithMe.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadGroups")
    Call<PendingWithMe> loadGroupListData(@Header("Authorization") String token,
                                @Field("student_id") String student_id);
    /**
     * Four methods post to mobapi/Careers/loadMentors: company or university filter, each under a
     * Group or a Career data class. The request shape is the same for the company pair and for the
     * university pair; only the class the reply is parsed into changes.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadMentors")
    Call<GroupMentorCompanyInfoData> loadGroupMentorsCompany(@Header("Authorization") String token,
                                                    @Field("filter_by") String filter_by,
                                                    @Field("company_id") String company_id);
    /**
     * University variant of the loadMentors endpoint; university_id is sent where the company
     * variant sends company_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadMentors")
    Call<GroupMentorUniversityInfoData> loadGroupMentorsUniversity(@Header("Authorization") String token,
                                                        @Field("filter_by") String filter_by,
                                                        @Field("university_id") String university_id);

    @FormUrlEncoded
    @POST("mobapi/Groups/singleQuestionDetails")
    Call<GroupSingleQuestionMSGData> loadGroupSingleQuestionDetail(@Header("Authorization") String token,
                                           @Field("student_id") String student_id,
                                           @Field("question_id") String question_id);

    /**
     * GET with only the Authorization header, so no filter is sent.
     */
    @GET("mobapi/Careers/loadUniversityCompanies")
    Call<GroupMentorCompanyData> loadGroupUniversityCompanies(@Header("Authorization") String token);

    /**
     * Every value is passed as a String, so numeric ids and flags must be converted by the caller,
     * for example category_id "5".
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadGroups")
    Call<GroupsFull> loadGroups(@Header("Authorization") String token,
                            @Field("user_id") String user_id,
                            @Field("user_group") String user_group,
                            @Field("category_id") String category_id,
                            @Field("module_id") String module_id);

    /**
     * Three methods share mobapi/FAQ/getInstructions. This one and loadInstruction2 send identical
     * fields and differ only in the class the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/getInstructions")
    Call<InstructionData> loadInstruction(@Header("Authorization") String token,
                                    @Field("student_id") String student_id,
                                    @Field("module") String module);
    /**
     * Identical request to loadInstruction(token, student_id, module), read into InstuctionsModel.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/getInstructions")
    Call<InstuctionsModel> loadInstruction2(@Header("Authorization") String token,
                                          @Field("student_id") String student_id,
                                          @Field("module") String module);
    /**
     * Overload that adds essay_type. A null essay_type omits the field, making the request match
     * the two-field form.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/getInstructions")
    Call<InstructionData> loadInstruction(@Header("Authorization") String token,
                                          @Field("student_id") String student_id,
                                          @Field("module") String module,
                                          @Field("essay_type") String essay_type);

    @FormUrlEncoded
    @POST("mobapi/Interviews/getInterviewList")
    Call<InterviewsData> loadInterviews(@Header("Authorization") String token,
                                  @Field("student_id") String student_id);

    /**
     * Path sits outside mobapi/ and sends studentid with no underscore, unlike the student_id used
     * elsewhere; field names go on the wire exactly as written.
     */
    @FormUrlEncoded
    @POST("lor/loadAnswers")
    Call<LOADLORQuestionniareAnswer> loadLORQuestionnaireAnswer(@Header("Authorization") String token,
                                                                @Field("studentid") String studentid,
                                                                @Field("module_id") String module_id,
                                                                @Field("lor_id") String lor_id);


    /**
     * Like loadGRETestNames, the reply must be a top-level array for the converter to produce a
     * List.
     */
    @FormUrlEncoded
    @POST("mobapi/Lor/getListingSearchLorName")
    Call<List<LORSuggestionData>> loadLORRecommenderSuggestions(@Header("Authorization") String token,
                                               @Field("search_id") String search_id,
                                               @Field("search_text") String search_text);

    /**
     * Reply uses GroupsFull, like loadGroups, but no category_id or module_id is sent.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/latestGroups")
    Call<GroupsFull> loadLatestGroups(@Header("Authorization") String token,
                            @Field("user_id") String user_id,
                            @Field("user_group") String user_group);


    /**
     * user_type is sent here as it is for loadCounsellorList; values are passed through as given.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/likeArticle")
    Call<LOADLikeArticle> loadLikeArticle(@Header("Authorization") String token,
                                          @Field("student_id") String student_id,
                                          @Field("article_id") String article_id,
                                          @Field("user_type") String user_type);

    /**
     * date is sent as a plain string; Retrofit applies no date formatting.
     */
    @FormUrlEncoded
    @POST("mobapi/Appointment/appointmentMeetingSlots")
    Call<AppointmentMeetingSlot> loadMeetingSlots(@Header("Authorization") String token,
                                                  @Field("counsellor_id") String counsellor_id,
                                                  @Field("date") String date,
                                                  @Field("meeting_type") String meeting_type,
                                                  @Field("module") String module);

    /**
     * Same request as loadGroupMentorsCompany, parsed into CareerMentorCompanyInfoData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadMentors")
    Call<CareerMentorCompanyInfoData> loadMentorsCompany(@Header("Authorization") String token,
                                                         @Field("filter_by") String filter_by,
                                                         @Field("company_id") String company_id);
    /**
     * Same request as loadGroupMentorsUniversity, parsed into CareerMentorUniversityInfoData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadMentors")
    Call<CareerMentorUniversityInfoData> loadMentorsUniversity(@Header("Authorization") String token,
                                                               @Field("filter_by") String filter_by,
                                                               @Field("university_id") String university_id);

    /**
     * The GRE, GMAT and IELTS variants below all read their reply into GREMockScoreData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getGreResultswithMock")
    Call<GREMockScoreData> loadMockExamsWithResults(@Header("Authorization") String token,
                                     @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Applications/getGmatResultswithMock")
    Call<GREMockScoreData> loadMockExamsWithResultsGMAT(@Header("Authorization") String token,
                                                   @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Applications/getIeltsResultswithMock")
    Call<GREMockScoreData> loadMockExamsWithResultsIelts(@Header("Authorization") String token,
                                                    @Field("student_id") String student_id);

    /**
     * query is sent as a form field; it is not a URL query string.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/loadModulewiseArticles")
    Call<LOADModuleWiseArticles> loadModuleWiseArticles(@Header("Authorization") String token,
                                                        @Field("student_id") String student_id,
                                                        @Field("module_id") String module_id,
                                                        @Field("query") String query);

    /**
     * Five methods post to mobapi/Seminar/seminarsList. Only the declared response type and the
     * set of fields differ, so each caller sees the parts of the same reply that its data class
     * maps. This overload sends no from_date or load_more fields at all, which is different from
     * sending them empty.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/seminarsList")
    Call<SeminarUpcomingStatusData> loadModulewiseSeminars(@Header("Authorization") String token,
                                                 @Field("rtype") String rtype,
                                                 @Field("rfrom") String rfrom,
                                                 @Field("entries") String entries,
                                                 @Field("page") String page,
                                                 @Field("sortby") String sortby,
                                                 @Field("sortval") String sortval,
                                                 @Field("search") String search,
                                                 @Field("student_id") String student_id,
                                                 @Field("module_id") String module_id);

    /**
     * Same as the overload above plus from_date and load_more. Pass null for either to omit it.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/seminarsList")
    Call<SeminarUpcomingStatusData> loadModulewiseSeminars(@Header("Authorization") String token,
                                                @Field("rtype") String rtype,
                                                @Field("rfrom") String rfrom,
                                                @Field("entries") String entries,
                                                @Field("page") String page,
                                                @Field("sortby") String sortby,
                                                @Field("sortval") String sortval,
                                                @Field("search") String search,
                                                @Field("student_id") String student_id,
                                                @Field("module_id") String module_id,
                                                @Field("from_date") String fromdate,
                                                @Field("load_more") String loadMore);

    /**
     * Sends course_id and specialization_id where loadModulewiseWebinars sends module_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/loadCategorywiseWebiners")
    Call<VideoCategorywiseData> loadModulewiseVideos(@Header("Authorization") String token,
                                                     @Field("student_id") String student_id,
                                                     @Field("query") String query,
                                                     @Field("page_no") String page_no,
                                                     @Field("entries") String entries,
                                                     @Field("course_id") String course_id,
                                                     @Field("specialization_id") String specialization_id,
                                                     @Field("from_date") String from_date,
                                                     @Field("load_more") String load_more);

    /**
     * Fields as in loadModulewiseVideos, but module_id replaces the course and specialization ids.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/loadModulewiseWebinars")
    Call<ModuleWiseVideosData> loadModulewiseWebinars(@Header("Authorization") String token,
                                                     @Field("student_id") String student_id,
                                                     @Field("query") String query,
                                                     @Field("page_no") String page_no,
                                                     @Field("entries") String entries,
                                                     @Field("module_id") String module_id,
                                                     @Field("from_date") String from_date,
                                                     @Field("load_more") String load_more);

    /**
     * Same seminarsList endpoint, parsed into MySeminarStatusData instead of
     * SeminarUpcomingStatusData.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/seminarsList")
    Call<MySeminarStatusData> loadMyEventsSeminarsModuleWise(@Header("Authorization") String token,
                                                             @Field("rtype") String rtype,
                                                             @Field("rfrom") String rfrom,
                                                             @Field("entries") String entries,
                                                             @Field("page") String page,
                                                             @Field("sortby") String sortby,
                                                             @Field("sortval") String sortval,
                                                             @Field("search") String search,
                                                             @Field("student_id") String student_id,
                                                             @Field("module_id") String module_id);

    /**
     * Same as loadMyEventsSeminarsModuleWise without module_id; the field is left out of the
     * request, not sent empty.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/seminarsList")
    Call<MySeminarStatusData> loadMySeminars(@Header("Authorization") String token,
                                                @Field("rtype") String rtype,
                                                @Field("rfrom") String rfrom,
                                                @Field("entries") String entries,
                                                @Field("page") String page,
                                                @Field("sortby") String sortby,
                                                @Field("sortval") String sortval,
                                                @Field("search") String search,
                                                @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Sop/getNoofSop")
    Call<NoOfSOPData> loadNoofSOP(@Header("Authorization") String token,
                                  @Field("student_id") String student_id);

    /**
     * os_type and version_no go in the form body, not in headers.
     */
    @FormUrlEncoded
    @POST("mobapi/Chatbox/getNotificationsCount")
    Call<NotificationCount> loadNotificationCount(@Header("Authorization") String token,
                                                  @Field("user_id") String user_id,
                                                  @Field("is_admin") String is_admin,
                                                  @Field("os_type") String os_type,
                                                  @Field("version_no") String version_no);

    /**
     * page_no and entries are strings, for example "1" and "10"; a null in any field leaves it
     * out.
     */
    @FormUrlEncoded
    @POST("mobapi/Chatbox/getInAppNotifications")
    Call<NotificationData> loadNotifications(@Header("Authorization") String token,
                                             @Field("user_id") String user_id,
                                             @Field("page_no") String page_no,
                                             @Field("entries") String entries,
                                             @Field("is_admin") String is_admin,
                                             @Field("from_date") String from_date,
                                             @Field("load_more") String load_more);
    /**
     * Different endpoint and response class from loadNotifications, even though both list
     * notifications.
     */
    @FormUrlEncoded
    @POST("mobapi/Notifications/loadNotifications")
    Call<LoadNotificationsData> loadNotificationsnew(@Header("Authorization") String token,
                                                     @Field("user_id") String user_id,
                                                     @Field("user_group") String user_group,
                                                     @Field("tab_category") String tab_category,
                                                     @Field("page_no") String page_no);

    /**
     * The comment text is form-encoded by Retrofit, so spaces and symbols are escaped
     * automatically; do not pre-encode it.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/postcomment")
    Call<LOADPostCommentArticle> loadPostArticle(@Header("Authorization") String token,
                                                 @Field("student_id") String student_id,
                                                 @Field("article_id") String article_id,
                                                 @Field("comment") String comment);

    @FormUrlEncoded
    @POST("mobapi/Appointment/appointmentPurpose")
    Call<AppointmentPurposeData> loadPurpose(@Header("Authorization") String token,
                                             @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Groups/loadQuestionCategories")
    Call<GroupQuestionCategoriesFull> loadQuestionCategories(@Header("Authorization") String token,
                                                             @Field("user_id") String user_id,
                                                             @Field("user_group") String user_group,
                                                             @Field("group_id") String group_id);

    /**
     * search_text is form-encoded by Retrofit; an empty string sends the key with no value, while
     * null omits it.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadQuestionSearch")
    Call<GroupChatDataFull> loadQuestionSearch(@Header("Authorization") String token,
                                               @Field("user_id") String user_id,
                                               @Field("user_group") String user_group,
                                               @Field("group_id") String group_id,
                                               @Field("search_text") String search_text);

    /**
     * Sop answers; the LOR counterpart lives at lor/loadAnswers with different field names.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/loadAnswers")
    Call<LOADQuestionniareAnswer> loadQuestionnaireAnswer(@Header("Authorization") String token,
                                                          @Field("student_id") String student_id,
                                                          @Field("module_id") String module_id);

    @FormUrlEncoded
    @POST("mobapi/Groups/loadQuestionsGroupwise")
    Call<GroupConnectWithMentorsMSGData> loadQuestionsGroupwise(@Header("Authorization") String token,
                                                                @Field("student_id") String student_id,
                                                                @Field("group_id") String group_id);

    @FormUrlEncoded
    @POST("mobapi/Groups/loadQuestionsMentorwise")
    Call<GroupQuestionMentorwiseData> loadQuestionsMentorwise(@Header("Authorization") String token,
                                                              @Field("mentor_id") String mentor_id);

    /**
     * GET with only the Authorization header.
     */
    @GET("mobapi/Common/loadRelationships")
    Call<GetRelationShip_Model> loadRelationships(@Header("Authorization") String token);

    /**
     * Fourteen positional String parameters with neighbouring names (sortby and sortval, page and
     * entries); swapping two arguments still compiles and sends wrong values. moduleId is the only
     * camelCase field name and must stay that way on the wire.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getCMSListing")
    Call<Resources> loadResource(@Header("Authorization") String token,
                                 @Field("student_id") String student_id,
                                 @Field("moduleId") String moduleId,
                                 @Field("type") String type,
                                 @Field("type_id") String type_id,
                                 @Field("search") String search,
                                 @Field("page") String page,
                                 @Field("entries") String entries,
                                 @Field("sortby") String sortby,
                                 @Field("sortval") String sortval,
                                 @Field("level") String level,
                                 @Field("content_group") String content_group,
                                 @Field("from_date") String from_date,
                                 @Field("load_more") String load_more);

}
