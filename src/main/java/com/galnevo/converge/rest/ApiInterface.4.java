package com.galnevo.converge.rest;
import com.galnevo.converge.activity.LoanModule.MyApplication.MyApplication_Model;
import com.galnevo.converge.activity.LoanModule.TestDetails.TestDetailsModel;
import com.galnevo.converge.activity.LoanModule.UniversityDetails.UniversityModel;
import com.galnevo.converge.activity.LoanModule.UniversityDetails.UniversityModel_Course;
import com.galnevo.converge.dataset.AdminList;
import com.galnevo.converge.dataset.AdminTaskgrid;
import com.galnevo.converge.dataset.AppointmentCalendarData;
import com.galnevo.converge.dataset.AppointmentCounsellorData;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ArticlesModulewiseData;
import com.galnevo.converge.dataset.AssignData;
import com.galnevo.converge.dataset.BookedAppointmentData;
import com.galnevo.converge.dataset.CategoryList;
import com.galnevo.converge.dataset.ChatData;
import com.galnevo.converge.dataset.ChatTemplate;
import com.galnevo.converge.dataset.CounsellorRecommendCourseData;
import com.galnevo.converge.dataset.FaovouriteData;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponse;
import com.galnevo.converge.dataset.Fourms.LikeTopicModel;
import com.galnevo.converge.dataset.Fourms.SearchResponse;
import com.galnevo.converge.dataset.Fourms.SearchTopicResponse;
import com.galnevo.converge.dataset.Fourms.SerachTopicResponse;
import com.galnevo.converge.dataset.Group.GroupChatDataFull;
import com.galnevo.converge.dataset.GroupJoinGroupData;
import com.galnevo.converge.dataset.History;
import com.galnevo.converge.dataset.InstitutionMSGData;
import com.galnevo.converge.dataset.LOADArticleDetailData;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.OTPCodeCheckData;
import com.galnevo.converge.dataset.ProfileType;
import com.galnevo.converge.dataset.QualificationData;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.dataset.TaskGridTeamListing;
import com.galnevo.converge.dataset.TaskgridModules;
import com.galnevo.converge.dataset.TestData;
import com.galnevo.converge.dataset.TokenData;
import com.galnevo.converge.dataset.TrendingCareers;
import com.galnevo.converge.dataset.UTCStatus;
import com.galnevo.converge.dataset.UniversityDeadline;
import com.galnevo.converge.dataset.UniversityInfo;
import com.galnevo.converge.dataset.UniversityMyListData;
import com.galnevo.converge.dataset.UniversityResearch;
import com.galnevo.converge.dataset.UniversitySearch;
import com.galnevo.converge.dataset.UniversityType;
import com.galnevo.converge.dataset.UserTypeData;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.dataset.VisaFinanceCurrencyData;
import com.galnevo.converge.dataset.VisaFinanceData;
import com.galnevo.converge.dataset.WelcomeScreenData;
import com.galnevo.converge.dataset.WorkData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.dataset.unidirect.UniDirectAllTask;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversity;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
	/**
	 * This call takes no Authorization header; the client credentials and grant type travel as
	 * form fields.
	 */
	@POST("Oauth2/ClientCredentials/getAccesstoken")
	@FormUrlEncoded
	Call<TokenData> getToken(@Field("client_id") String clientId,
	                         @Field("client_secret") String clientSecret,
	                         @Field("scope") String scope,
	                         @Field("grant_type") String grantType,
	                         @Field("email_id") String emailId,
	                         @Field("os_type") String OS_type

	);
	
	
	@GET("mobapi/Profile/loadTestValues")
	Call<LoadTestData> getTestData(@Header("Authorization") String auth);
	
	//Test_AWA
	@POST("mobapi/Common/loadCommonDetails")
	@FormUrlEncoded
	Call<TestDetailsModel> getTestData_awa(@Header("Authorization") String auth,
	                                       @Field("module_id") String module_id,
	                                       @Field("student_id") String student_id

	);
	
	/**
	 * This POST has no form annotation and no body parameters, so it sends an empty body with only
	 * the Authorization header. The same holds for the other body-less POSTs in this interface.
	 */
	@POST("mobapi/Schedule/getUsersList")
	Call<AdminList> loadCounsellorList(@Header("Authorization") String auth);
	
	
	@POST("mobapi/Login/loadUserGroups")
	Call<UserTypeData> getUserTypeList(@Header("Authorization") String auth);
	
	
	@POST("mobapi/Universityselection/loadUniversityTypes")
	Call<UniversityType> getUniversityTypes(@Header("Authorization") String auth);
	
	
	@FormUrlEncoded
	@POST("mobapi/Profile/loadApplicationSlider")
	Call<WelcomeScreenData> getWelcomeScreens(@Header("Authorization") String auth,
	                                          @Field("student_id") String student_id,
	                                          @Field("os_type") String os_type
	
	);
	
	/**
	 * The email goes in the query string, and no header parameter is declared, so any credentials
	 * must come from the client this interface is built on.
	 */
	@GET("v2/users")
	Call<String> getZoomUserId(@Query("email") String email);
	
	
	@FormUrlEncoded
	@POST("mobapi/Appointment/appointmentCounsellors")
	
	Call<AppointmentCounsellorData> loadCounsellor(@Header("Authorization") String auth,
	                                               @Field("student_id") String student_id,
	                                               @Field("appointment_purpose") String appointment_purpose
	
	);
	
	/**
	 * Same path as the next overload, which never sends "search". Passing null here produces the
	 * same request, because null fields are dropped.
	 */
	@FormUrlEncoded
	@POST("mobapi/Schedule/getCalendarListings")
	Call<AppointmentCalendarData> loadCalendarEvents(@Header("Authorization") String auth,
	                                                 @Field("user_id") String user_id,
	                                                 @Field("is_admin") String is_admin,
	                                                 @Field("search") String search

	);
	
	@FormUrlEncoded
	@POST("mobapi/Schedule/getCalendarListings")
	Call<AppointmentCalendarData> loadCalendarEvents(@Header("Authorization") String auth,
	                                                 @Field("user_id") String user_id,
	                                                 @Field("is_admin") String is_admin

	);
	
	/**
	 * Twelve positional String fields of the same type. Arguments swapped between them still
	 * compile, so the order of the call-site arguments must match this declaration exactly.
	 */
	@FormUrlEncoded
	@POST("mobapi/Seminar/seminarsList")
	Call<SeminarUpcomingStatusData> loadCategorywiseSeminars(@Header("Authorization") String auth,
	                                                         @Field("rtype") String rtype,
	                                                         @Field("rfrom") String rfrom,
	                                                         @Field("entries") String entries,
	                                                         @Field("page") String page,
	                                                         @Field("sortby") String sortby,
	                                                         @Field("sortval") String sortval,
	                                                         @Field("search") String search,
	                                                         @Field("student_id") String student_id,
	                                                         @Field("content_group_id") String content_group_id,
	                                                         @Field("from_date") String from_date,
	                                                         @Field("load_more") String load_more

	);
	
	/**
	 * Overloaded at 660 with an extra module_id. The arity alone decides which overload runs, and
	 * both hit the same path.
	 */
	@FormUrlEncoded
	@POST("mobapi/Appointment/loadbookedAppointments")
	Call<BookedAppointmentData> loadAppointment(@Header("Authorization") String auth,
	                                            @Field("student_id") String student_id

	);
	
	@FormUrlEncoded
	@POST("mobapi/Articles/loadArticles")
	Call<ArticlesModulewiseData> loadArticles(@Header("Authorization") String auth,
	                                          @Field("student_id") String student_id,
	                                          @Field("query") String query,
	                                          @Field("page_no") String page_no,
	                                          @Field("entries") String entries,
	                                          @Field("module_id") String module_id
	
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Articles/loadArticleData")
	Call<LOADArticleDetailData> loadArticleDetailData(@Header("Authorization") String auth,
	                                                  @Field("student_id") String student_id,
	                                                  @Field("category_id") String category_id,
	                                                  @Field("article_id") String article_id,
	                                                  @Field("related_article_type") String related_article_type
	                                                  
	                                                  
	);
	
	@POST("mobapi/Profile/loadTypes")
	@FormUrlEncoded
	Call<ProfileType> getType(@Header("Authorization") String auth, @Field("type") String type);
	
	/**
	 * The same path is decoded into MyApplication_Model by getTickDetails; both use the same two
	 * fields and differ only in the response type.
	 */
	@FormUrlEncoded
	@POST("mobapi/Loan/getStudentApplicationDetails")
	Call<TestDetailsModel> getTestDetails(@Header("Authorization") String auth,
	                                      @Field("module_id") String module_id,
	                                      @Field("student_id") String student_id

	);
	
	/**
	 * page_no/entries and from_date/load_more are separate paging fields. Whichever the caller
	 * leaves null is simply not sent.
	 */
	@FormUrlEncoded
	@POST("mobapi/Chatbox/getstudentchatmessages")
	Call<ChatData> loadChat(@Header("Authorization") String auth,
	                        @Field("module_id") String module_id,
	                        @Field("student_id") String student_id,
	                        @Field("task_for") String task_for,
	                        @Field("sop_id") String sop_id,
	                        @Field("sub_module_id") String sub_module_id,
	                        @Field("university") String university,
	                        @Field("sop_doc_type") String sop_doc_type,
	                        @Field("lor_id") String lor_id,
	                        @Field("page_no") String page_no,
	                        @Field("entries") String entries,
	                        @Field("from_date") String from_date,
	                        @Field("load_more") String load_more
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Taskgrid/loadTemplates")
	Call<ChatTemplate> loadChatTemplate(@Header("Authorization") String auth,
	                                    @Field("user_id") String user_id

	);
	
	/**
	 * The two maps are merged into the one form body, after the fixed fields before them and in
	 * parameter order. A key present in both maps, or matching a fixed field, is sent twice rather
	 * than replaced. A null map, or a null key or value inside one, makes the call throw before
	 * any request is sent.
	 */
	@FormUrlEncoded
	@POST("api/chatbox/assignBulkTask")
	Call<AssignData> getTaskgridAssignTask(@Header("Authorization") String auth,
	                                       @FieldMap Map<String, String> mMapChat,
	                                       @Field("assigned_to") String assigned_to,
	                                       @Field("group") String group,
	                                       @Field("assigned_priority") String assigned_priority,
	                                       @Field("edited_date") String edited_date,
	                                       @FieldMap Map<String, String> map_filter,
	                                       @Field("version_no") RequestBody version_no,
	                                       @Field("version_code") RequestBody version_code

	);
	
	@FormUrlEncoded
	@POST("mobapi/Universityselection/loadUniversityDeadlines")
	Call<UniversityDeadline> getUniversityDeadlines(@Header("Authorization") String auth,
	                                                @Field("university_id") String university_id,
	                                                @Field("course") String course,
	                                                @Field("specialization") String specialization,
	                                                @Field("department") String department,
	                                                @Field("act_course") String act_course
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Universityselection/individualUniversityDetails")
	Call<UniversityInfo> getUniversityDetail(@Header("Authorization") String auth,
	                                         @Field("university_id") String university_id,
	                                         @Field("department") String department,
	                                         @Field("course") String course,
	                                         @Field("specialization") String specialization


	);
	
	
	/**
	 * Same path as getUniversityDetail but with a different field set. The server receives
	 * student_id, is_research and unidirect_department instead of department, course and
	 * specialization.
	 */
	@FormUrlEncoded
	@POST("mobapi/Universityselection/individualUniversityDetails")
	Call<UniversityInfo> getUniversityDetailUniDirect(@Header("Authorization") String auth,
	                                         @Field("university_id") String university_id,
	                                         @Field("student_id") String student_id,
	                                         @Field("is_research") String is_research,
	                                         @Field("unidirect_department") String unidirect_department


	);
	

	
	
	
	//Research Universtiy Get List
	@FormUrlEncoded
	@POST("mobapi/Universityselection/universityResearchList")
	Call<UniversityResearch> getuniversityResearchList(@Header("Authorization") String auth,
	                                                               @Field("student_id") String student_id
			
	);
	
	//Research Universtiy Get List
	@FormUrlEncoded
	@POST("mobapi/Universityselection/universityResearchList")
	Call<UniversityResearch> getuniversityResearchList(@Header("Authorization") String auth,
	                                                               @Field("student_id") String student_id,
	                                                               @FieldMap Map<String, String> department

	);
	
	/**
	 * Bracketed field names such as "filter[country][0]" are percent-encoded on the wire and sent
	 * as one key each. Every fixed field here carries only index 0; further values can only arrive
	 * through the maps, which go in the order the parameters are declared. An overload on this
	 * same path takes fewer arguments, and in it the parameters named filter_country and
	 * filter_state fill the course and specialization keys.
	 */
	@FormUrlEncoded
	@POST("mobapi/Universityselection/filteringUniversityList")
	Call<UniversitySearch> getUniversitySearch(@Header("Authorization") String auth,
	                                           @Field("filter[country][0]") String filter_country,
	                                           @Field("filter[state][0]") String filter_state,
	                                           @FieldMap Map<String, String> filter_type,
	                                           @FieldMap Map<String, String> filter_active,
	                                           @FieldMap Map<String, String> filter_univ_name,
	                                           @FieldMap Map<String, String> filter_group,
	                                           @Field("filter[course][0]") String filter_course,
	                                           @Field("filter[specialization][0]") String filter_specialization,
	                                           @Field("is_research") String is_research
			
	);
	
	
	//from Course
	@FormUrlEncoded
	@POST("mobapi/Universityselection/filteringUniversityList")
	Call<UniversitySearch> getUniversitySearch(@Header("Authorization") String auth,
	                                           @Field("filter[course][0]") String filter_country,
	                                           @Field("filter[specialization][0]") String filter_state,
	                                           @FieldMap Map<String, String> department,
	                                           @Field("is_research") String is_research
	
	);
	
	
	/**
	 * GET with only the Authorization header; any filtering has to happen on the returned data.
	 */
	@GET("mobapi/Visa/getCurrencies")
	Call<VisaFinanceCurrencyData> getVisaCurrencies(@Header("Authorization") String auth
	

	);
	
	
	/**
	 * Another body-less POST that returns QualificationData, from a different path than
	 * getUniversityList.
	 */
	@POST("mobapi/Unidirect/loadBoardUniversities")
	Call<QualificationData> getloadBoardUniversities(@Header("Authorization") String auth
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Loan/getStudentApplicationDetails")
	Call<MyApplication_Model> getTickDetails(@Header("Authorization") String auth,
	                                         @Field("module_id") String module_id,
	                                         @Field("student_id") String student_id

	);
	
	@FormUrlEncoded
	@POST("mobapi/Visa/getFinanceDetails")
	Call<VisaFinanceData> getVisaFinanceDetails(@Header("Authorization") String auth,
	                                            @Field("student_id") String student_id

	);
	
	
	@FormUrlEncoded
	@POST("mobapi/Unidirect/applicationDetails")
	Call<ApplicationDetails> getapplicationDetails(@Header("Authorization") String auth,
	                                                                       @Field("student_id") String student_id,
	                                                                       @Field("user_group") String user_group,
	                                                                       @Field("is_admin") String is_admin

	);
	@FormUrlEncoded
	@POST("mobapi/Taskgrid/getIndModuleTaskgrid")
	Call<TaskgridModules> getTaskgridModules(@Header("Authorization") String auth,
	                                         @Field("user_id") String user_id,
	                                         @Field("intake") String intake,
	                                         @Field("module_id") String module_id,
	                                         @Field("qc_available") String qc_available

	);
	
	@FormUrlEncoded
	@POST("mobapi/Taskgrid/loadModuleTeam")
	Call<TaskGridTeamListing> getTaskgridTeamList(@Header("Authorization") String auth,
	                                              @Field("module_id") String module_id,
	                                              @Field("sub_group") String sub_group,
	                                              @Field("intake") String intake,
	                                              @Field("user_id") String user_id

	);
	
	@FormUrlEncoded
	@POST("mobapi/Taskgrid/getAdminTaskgrid")
	Call<AdminTaskgrid> getTaskgridAdmin(@Header("Authorization") String auth,
	                                     @Field("user_id") String user_id,
	                                     @Field("intake") String intake

	);
	
	/**
	 * Overloaded by arity with 434 under the same name. This one sends course_id and
	 * specialization_id, the other module_id plus from_date and load_more. Both reach the same
	 * path as loadCareerArticlesCourse and loadCategorywiseArticles.
	 */
	@FormUrlEncoded
	@POST("mobapi/Articles/loadCategorywiseArticles")
	Call<ArticlesCategorywiseData> loadCareerArticles(@Header("Authorization") String auth,
	                                                  @Field("student_id") String student_id,
	                                                  @Field("query") String query,
	                                                  @Field("page_no") String page_no,
	                                                  @Field("entries") String entries,
	                                                  @Field("course_id") String course_id,
	                                                  @Field("specialization_id") String specialization_id
	

	);
	
	@FormUrlEncoded
	@POST("mobapi/Articles/loadCategorywiseArticles")
	Call<ArticlesCategorywiseData> loadCareerArticlesCourse(@Header("Authorization") String auth,
	                                                        @Field("student_id") String student_id,
	                                                        @Field("query") String query,
	                                                        @Field("page_no") String page_no,
	                                                        @Field("entries") String entries,
	                                                        @Field("course_id") String course_id,
	                                                        @Field("specialization_id") String specialization_id,
	                                                        @Field("from_date") String from_date,
	                                                        @Field("load_more") String load_more
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Articles/loadCategorywiseArticles")
	Call<ArticlesCategorywiseData> loadCategorywiseArticles(@Header("Authorization") String auth,
	                                                        @Field("student_id") String student_id,
	                                                        @Field("query") String query,
	                                                        @Field("content_group") String content_group,
	                                                        @Field("page_no") String page_no,
	                                                        @Field("entries") String entries,
	                                                        @Field("from_date") String from_date,
	                                                        @Field("load_more") String load_more

	);
	
	
	@FormUrlEncoded
	@POST("mobapi/Articles/loadCategorywiseArticles")
	Call<ArticlesCategorywiseData> loadCareerArticles(@Header("Authorization") String auth,
	                                                  @Field("student_id") String student_id,
	                                                  @Field("query") String query,
	                                                  @Field("page_no") String page_no,
	                                                  @Field("entries") String entries,
	                                                  @Field("module_id") String module_id,
	                                                  @Field("from_date") String from_date,
	                                                  @Field("load_more") String load_more

	);
	
	
	@POST("mobapi/Profile/getTestResults")
	@FormUrlEncoded
	Call<TestData> getTestResults(@Header("Authorization") String auth, @Field("student_id") String student_id, @Field("user_group") String user_group,
	                              @Field("test_type") String test_type
	
	);
	
	@POST("mobapi/Profile/workDetails")
	@FormUrlEncoded
	Call<WorkData> getWorkDetails(@Header("Authorization") String auth,
	                              @Field("student_id") String student_id,
	                              @Field("user_group") String user_group
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Groups/getQuestionAnswers")
	Call<GroupChatDataFull> loadAnswersChats(@Header("Authorization") String auth,
	                                         @Field("user_id") String user_id,
	                                         @Field("user_group") String user_group,
	                                         @Field("question_id") String question_id
	
	

	    );
	
	/**
	 * Same path as getUniversities below. This overload sends no form body, and its response is
	 * decoded into QualificationData instead of InstitutionMSGData.
	 */
	@POST("mobapi/Profile/getUniversities")
	Call<QualificationData> getUniversityList(@Header("Authorization") String auth);
	
	
	@FormUrlEncoded
	@POST("mobapi/Profile/getUniversities")
	Call<InstitutionMSGData> getUniversities(@Header("Authorization") String auth,
	                                         @Field("student_id") String student_id,
	                                         @Field("country_id") String country_id
	
	);
	
	/**
	 * version_no and version_code go as plain form fields on this call, as on
	 * getTrendingCoursesList and loadCategorywiseVideos.
	 */
	@FormUrlEncoded
	@POST("mobapi/Careers/getTrendingCareers")
	Call<TrendingCareers> getTrendingCareers(@Header("Authorization") String auth,
	                                         @Field("course") String course,
	                                         @Field("page_no") String page_no,
	                                         @Field("version_no") String version_no,
	                                         @Field("version_code") String version_code
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Common/getUTCTime")
	Call<UTCStatus> getUTCTime(@Header("Authorization") String auth, @Field("user_id") String user_id

	);

	
	/**
	 * These forum calls authenticate with Api-Key and Api-Username headers instead of
	 * Authorization. Their paths have no "mobapi/" prefix, so they resolve directly under the base
	 * URL of whichever Retrofit instance creates this interface.
	 */
	@GET("latest.json")
	Call<LatestTopicResponse> getTopiclisting(@Header("Api-Key") String auth,
	                                          @Header("Api-Username") String Api_UserName,
	                                          @Header("Content-Type") String Api_ContentType

	);
	
	
	@GET("search.json")
	Call<SearchResponse> getTopicSearch(@Header("Api-Key") String auth,
	                                    @Header("Api-Username") String Api_UserName,
	                                    @Query("q") String search_query

	);
	/**
	 * No Authorization or Api-Key header is sent; the request carries only the two form fields.
	 */
	@FormUrlEncoded
	@POST("api/Discourse/searchForums")
	Call<SerachTopicResponse> getTopicSearchnew(@Field("category_id") String category_id,
	                                            @Field("q") String search_query
	
	);
	@GET("search.json")
	Call<SearchTopicResponse> getTopicSearchTags(@Header("Api-Key") String auth,
	                                             @Header("Api-Username") String Api_UserName,
	                                             @Query("q") String search_query

	);
	
	/**
	 * The Content-Type header value is parsed as a media type and becomes the body's type. A value
	 * that cannot be parsed makes the call throw while the request is being built. The response is
	 * Void, so only the status code tells success from failure. This method and the later
	 * likeTopic differ in parameter types, so overload resolution keeps them apart.
	 */
	@POST("post_actions.json")
	Call<Void> likeTopic(@Header("Api-Key") String auth,
	                     @Header("Api-Username") String Api_UserName,
	                     @Header("Content-Type") String Api_ContentType,
	                     @Body LikeTopicModel topicid

	);
	
	@FormUrlEncoded
	@POST("mobapi/Careers/getTrendingCoursesList")
	Call<CounsellorRecommendCourseData> getTrendingCoursesList(@Header("Authorization") String auth,
	                                                           @Field("version_no") String version_no,
	                                                           @Field("version_code") String version_code
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Universityselection/listUniversityBasedOnCountry")
	Call<UniversityModel> listUniversityBasedOnCountry(@Header("Authorization") String auth, @Field("country") String country

	);
	
	
	@FormUrlEncoded
	@POST("mobapi/Universityselection/listCoursesBasedOnUniversity")
	Call<UniversityModel_Course> listCoursesBasedOnUniversity(@Header("Authorization") String auth, @Field("university_id") String university_id

	);

	@FormUrlEncoded
	@POST("mobapi/Unidirect/loadAppliedUniversities")
	Call<UniDirectUniversityApply> loadAppliedUniversities(@Header("Authorization") String auth, @Field("student_id") String student_id

	);
	
	/**
	 * The response is decoded straight into a list, not into a wrapper object like the other
	 * calls, so the body must be a top-level array.
	 */
	@FormUrlEncoded
	@POST("mobapi/Appointment/getStudentModSchedule")
	Call<List<History>> loadAllAppointment(@Header("Authorization") String auth,
	                                       @Field("student_id") String student_id
	
	);
	
	@FormUrlEncoded
	@POST("mobapi/Admin/Unidirectdailytask/loadAllTask")
	Call<UniDirectAllTask> loadAllTask(@Header("Authorization") String auth,
	                                   @Field("user_id") String user_id,
	                                   @Field("user_group") String user_group,
	                                   @Field("module_id") String module_id,
	                                   @Field("task_status") String task_status,
	                                   @Field("assigned_to") String assigned_to,
	                                   @Field("filter") String filter
	
	);
	
	/**
	 * The "type" value goes through as a string exactly as the caller gives it; the interface
	 * accepts any value.
	 */
	@FormUrlEncoded
	@POST("mobapi/Chatbox/hideChatMsg")
	Call<MSGStatus> hideChatMsg_post(@Header("Authorization") String auth,
	                                 @Field("message_id") String message_id,
	                                 @Field("type") String type);
	
	//Application fee waiver
	@FormUrlEncoded
	@POST("mobapi/Universityselection/getUniversityDetails")
	Call<UniversityMyListData> loadApplicationFeeWaiverList(@Header("Authorization") String auth, @Field("student_id") String student_id
	
	);
	
	
	
	/**
	 * Index 0 travels in its own field. The map's keys go out exactly as given, so a map entry
	 * keyed "chat_message_id[0]" sends a second value for that same key. An empty map sends only
	 * index 0.
	 */
	@FormUrlEncoded
	@POST("api/Chatbox/hideMessage")
	Call<MSGStatuData> hideChat(@Header("Authorization") String auth,
	                                           @Field("chat_message_id[0]") String chat_message_id_array,
	                                           @FieldMap Map<String, String> chat_message_id);
	
	@FormUrlEncoded
	@POST("mobapi/Webinar/loadCategorywiseWebiners")
	Call<VideoCategorywiseData> loadCategorywiseVideos(@Header("Authorization") String auth,
	                                                   @Field("student_id") String student_id,
	                                                   @Field("query") String query,
	                                                   @Field("category_id") String category_id,
	                                                   @Field("page_no") String page_no,
	                                                   @Field("entries") String entries,
	                                                   @Field("version_no") String version_no,
	                                                   @Field("version_code") String version_code,
	                                                   @Field("from_date") String from_date,
	                                                   @Field("load_more") String load_more

	);
	
	@POST("mobapi/Unidirect/university")
	@FormUrlEncoded
	Call<UniDirectUniversity> getUniDirectUniversity(@Header("Authorization") String auth,
	                                                 @Field("country") String country,
	                                                 @Field("student_id") String student_id

	);
	
	
	@FormUrlEncoded
	@POST("mobapi/Seminar/loadContentGroups")
	Call<CategoryList> loadCategory(@Header("Authorization") String auth, @Field("student_id") String student_id

	);
	
	@FormUrlEncoded
	@POST("mobapi/Webinar/likeTopic")
	Call<FaovouriteData> likeTopic(@Header("Authorization") String auth,
	                               @Field("student_id") String student_id,
	                               @Field("topic_id") String topic_id,
	                               @Field("user_type") String user_type);
	
	/**
	 * Same path as joinLeaveGroup. The two send disjoint field sets and decode into different
	 * response types.
	 */
	@FormUrlEncoded
	@POST("mobapi/Groups/joinGroup")
	Call<GroupJoinGroupData> joinGroup(@Header("Authorization") String auth,
	                                   @Field("group_id") String group_id,
	                                   @Field("student_id") String student_id,
	                                   @Field("type") String type
	);
	
	/**
	 * The unjoin field is the only field that separates this request's meaning from the other join
	 * requests on this path. The value is passed through exactly as the caller gives it.
	 */
	@FormUrlEncoded
	@POST("mobapi/Groups/joinGroup")
	Call<MSGStatuData> joinLeaveGroup(@Header("Authorization") String auth,
	                                  @Field("user_id") String user_id,
	                                  @Field("user_group") String user_group,
	                                  @Field("sendbird_id") String sendbird_id,
	                                  @Field("unjoin") String unjoin
	);
	
	
	@FormUrlEncoded
	@POST("mobapi/Appointment/loadbookedAppointments")
	Call<BookedAppointmentData> loadAppointment(@Header("Authorization") String auth,
	                                            @Field("student_id") String student_id,
	                                            @Field("module_id") String module_id
	
	);
	
	
	/**
	 * Same path as getcheckCodeMobile. Only the identifier field differs ("email" here, "mobileno"
	 * there), so each request carries exactly one of them.
	 */
	@FormUrlEncoded
	@POST("mobapi/Login/checkValidCode")
	Call<OTPCodeCheckData> getcheckCodeEmail(@Header("Authorization") String auth,
	                                         @Field("email") String email,
	                                         @Field("verification_code") String verification_code

	);
	
	
	@FormUrlEncoded
	@POST("mobapi/Login/checkValidCode")
	Call<OTPCodeCheckData> getcheckCodeMobile(@Header("Authorization") String auth,
	                                          @Field("mobileno") String mobileno,
	                                          @Field("verification_code") String verification_code
	
	);

}
