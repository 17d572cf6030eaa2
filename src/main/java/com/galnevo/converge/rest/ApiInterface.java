/*
 * Declares the Retrofit contract the app uses for HTTP: each abstract method maps one Java call
 * onto a path, a verb, and a set of form fields, multipart parts, headers, query values or a JSON
 * body, and returns an unexecuted Call typed to the model the response is decoded into. Retrofit
 * builds the implementation at runtime from these annotations, so nothing here runs until a caller
 * executes or enqueues the returned Call. Most endpoints sit under mobapi/ or api/ and take the
 * session token as an Authorization header argument. A separate group of .json paths uses Api-Key
 * and Api-Username headers with JSON bodies, and a few methods take a caller-supplied URL. Many
 * server actions are reached through several overloads or differently named methods that post
 * different field subsets to the same path, so the method chosen, not the path, decides what the
 * server receives.
 */
package com.galnevo.converge.rest;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.adapter_model_applyLoan.ApplyLoanModel;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetailsModel;
import com.galnevo.converge.dataset.BookAppointmentData;
import com.galnevo.converge.dataset.BookSeminarData;
import com.galnevo.converge.dataset.Fourms.BookmarkTopicResponse;
import com.galnevo.converge.dataset.GREMockUpdateData;
import com.galnevo.converge.dataset.GroupAddCommentData;
import com.galnevo.converge.dataset.GroupAddQuestionData;
import com.galnevo.converge.dataset.GroupFavoriteData;
import com.galnevo.converge.dataset.GroupUpDownVoteData;
import com.galnevo.converge.dataset.LORRecommenderMSGData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.MSGStatusObjectData;
import com.galnevo.converge.dataset.SOPCustomizationAddMSGStatuData;
import com.galnevo.converge.dataset.TOEFLMockUpdateData;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeAddData;
import com.galnevo.converge.dataset.VisaFinanceMSGData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.dataset.unidirect.CityStateCountry;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import com.galnevo.converge.fragment.UniversityAddMSGStatuData;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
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
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Url;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails.Lender_Detail_Model;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments.CoBorrower_Edit_Model;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower.CoBorrowerModel;
import com.galnevo.converge.activity.LoanModule.MyDocuments.DocumentsModel;
import com.galnevo.converge.activity.LoanModule.MyDocuments.StudentDocuments;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.StudentDetails_Loan;
import com.galnevo.converge.activity.LoanModule.UniversityDetails.UniversityModel_AutoFill;
import com.galnevo.converge.dataset.ForgotMSGStatuData;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponse;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponseNew;
import com.galnevo.converge.dataset.Fourms.SiteData;
import com.galnevo.converge.dataset.InstitutionMSGData;
import com.galnevo.converge.dataset.InterestAreaData;
import com.galnevo.converge.dataset.InterviewCourse;
import com.galnevo.converge.dataset.InterviewUniversityData;
import com.galnevo.converge.dataset.InterviewsTypeData;
import com.galnevo.converge.dataset.LOADQuestionnaireData;
import com.galnevo.converge.dataset.LOADSwotAnalysisData;
import com.galnevo.converge.dataset.Loan.VendorsFull;
import com.galnevo.converge.dataset.LoginResponse;
import com.galnevo.converge.dataset.MSGStripe;
import com.galnevo.converge.dataset.ModInfoStarted;
import com.galnevo.converge.dataset.ModuleData;
import com.galnevo.converge.dataset.Premium.PaymentOrderId;
import com.galnevo.converge.dataset.Premium.PremiumInfo;
import com.galnevo.converge.dataset.ProfileData;
import com.galnevo.converge.dataset.QualificationMSGData;
import com.galnevo.converge.dataset.Scalelist;
import com.galnevo.converge.dataset.SignUpData;
import com.galnevo.converge.dataset.SlotDuration;
import com.galnevo.converge.dataset.SpecCourses;
import com.galnevo.converge.dataset.StateCityData;
import com.galnevo.converge.dataset.StudentActivity;
import com.galnevo.converge.dataset.StudentDetail;
import com.galnevo.converge.dataset.TaskGridListing;
import com.galnevo.converge.dataset.TaskGridListingAll;
import com.galnevo.converge.dataset.TaskGridListingAllTeam;
import com.galnevo.converge.dataset.TaskGridListingCompleted;
import com.galnevo.converge.dataset.TaskGridListingPendingWithStudent;
import com.galnevo.converge.dataset.TaskGridListingUnassigned;
import com.galnevo.converge.dataset.UniversityMyList;
import com.galnevo.converge.dataset.UniversitySearch;
import com.galnevo.converge.dataset.ValidUserMSGStatuData;
import java.util.LinkedHashMap;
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
import com.galnevo.converge.dataset.Fourms.SearchResponse;
import com.galnevo.converge.dataset.Fourms.SearchTopicResponse;
import com.galnevo.converge.dataset.Fourms.SerachTopicResponse;
import com.galnevo.converge.dataset.Group.GroupChatDataFull;
import com.galnevo.converge.dataset.GroupJoinGroupData;
import com.galnevo.converge.dataset.History;
import com.galnevo.converge.dataset.LOADArticleDetailData;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.OTPCodeCheckData;
import com.galnevo.converge.dataset.ProfileType;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.dataset.TaskGridTeamListing;
import com.galnevo.converge.dataset.TaskgridModules;
import com.galnevo.converge.dataset.TokenData;
import com.galnevo.converge.dataset.TrendingCareers;
import com.galnevo.converge.dataset.UTCStatus;
import com.galnevo.converge.dataset.UniversityDeadline;
import com.galnevo.converge.dataset.UniversityInfo;
import com.galnevo.converge.dataset.UniversityMyListData;
import com.galnevo.converge.dataset.UniversityResearch;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.dataset.VisaFinanceCurrencyData;
import com.galnevo.converge.dataset.VisaFinanceData;
import com.galnevo.converge.dataset.WelcomeScreenData;
import com.galnevo.converge.dataset.WorkData;
import com.galnevo.converge.dataset.unidirect.UniDirectAllTask;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversity;
import okhttp3.RequestBody;
import retrofit2.http.Query;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.GetRelationShip_Model;
import com.galnevo.converge.activity.LoanModule.adapter_model_Instructions.InstuctionsModel;
import com.galnevo.converge.dataset.AppointmentMeetingSlot;
import com.galnevo.converge.dataset.AppointmentPurposeData;
import com.galnevo.converge.dataset.ArticlesFeaturedData;
import com.galnevo.converge.dataset.CareerMentorCompanyInfoData;
import com.galnevo.converge.dataset.CareerMentorUniversityInfoData;
import com.galnevo.converge.dataset.CounsellorList;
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
import com.galnevo.converge.dataset.UniversityCountry;
import com.galnevo.converge.dataset.UniversityCourse;
import com.galnevo.converge.dataset.UniversityExStudentData;
import com.galnevo.converge.dataset.UniversityExstudentSearchFormData;
import com.galnevo.converge.dataset.VideoData;
import com.galnevo.converge.dataset.VisaMockInterviewDecisionMsgData;
import com.galnevo.converge.dataset.unidirect.UniDirectCountry;
import com.galnevo.converge.adapter.SWOTSubject;
import com.galnevo.converge.dataset.ApplicationFormFillingUniversityData;
import com.galnevo.converge.dataset.ApplicationFormFillingUniversityDeadline;
import com.galnevo.converge.dataset.CareerMentorCompanyData;
import com.galnevo.converge.dataset.CareerSalaryData;
import com.galnevo.converge.dataset.CounsellorRecommendCourseSpecializationData;
import com.galnevo.converge.dataset.CounsellorRecommendData;
import com.galnevo.converge.dataset.CourseActSpecializationMsgData;
import com.galnevo.converge.dataset.Fourms.FourmsMainCategory;
import com.galnevo.converge.dataset.Fourms.PostUpdateModel;
import com.galnevo.converge.dataset.Group.GroupExploreFull;
import com.galnevo.converge.dataset.GroupUniversityMsgData;
import com.galnevo.converge.dataset.LOADPostCommentArticleMSG;
import com.galnevo.converge.dataset.LOADShareStats;
import com.galnevo.converge.dataset.LOADSharingStatus;
import com.galnevo.converge.dataset.LORRecommenderData;
import com.galnevo.converge.dataset.LoadSubjectData;
import com.galnevo.converge.dataset.MSGStatuData1;
import com.galnevo.converge.dataset.RemoveSubjectSwot;
import com.galnevo.converge.dataset.ResumeDraftData;
import com.galnevo.converge.dataset.ResumeTemplateData;
import com.galnevo.converge.dataset.SOPAddCustomisationData;
import com.galnevo.converge.dataset.SOPCustomisationData;
import com.galnevo.converge.dataset.Search;
import com.galnevo.converge.dataset.SeminarPastData;
import com.galnevo.converge.dataset.SeminarVenue;
import com.galnevo.converge.dataset.SpecializationData;
import com.galnevo.converge.dataset.TOEFLMockScoreData;
import com.galnevo.converge.dataset.TOEFLUniversityData;
import com.galnevo.converge.dataset.TOEFLUniversityDataDetail;
import com.galnevo.converge.dataset.TaskGridStudentPayment;
import com.galnevo.converge.dataset.UniversityCategory;
import com.galnevo.converge.dataset.UniversityData;
import com.galnevo.converge.dataset.VideoCommentsData;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeYearwiseMSGData;
import com.galnevo.converge.dataset.VisaMockInterviewUniveristMSGData;
import com.galnevo.converge.dataset.WebinarData;
import com.galnevo.converge.dataset.unidirect.loadUsersList;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import com.galnevo.converge.dataset.FeedbackStatusData;
import com.galnevo.converge.dataset.Premium.MyPurchasesFull;
import com.galnevo.converge.dataset.SAVEQuestionnaireData;
import com.galnevo.converge.dataset.UploadAdminChatData;
import com.galnevo.converge.dataset.UploadChatData;
import com.galnevo.converge.dataset.VisaScheduledMockInterviewMSGData;
import com.galnevo.converge.dataset.ZoomMeetingAppointment;
import com.galnevo.converge.dataset.unidirect.UniDirectCourseData;
import com.galnevo.converge.groupchannel.SearchMessageResponse;
import retrofit2.http.PartMap;
import com.galnevo.converge.dataset.Premium.PaymentSuccessFull;
import com.galnevo.converge.dataset.UploadFileFull;
import java.util.ArrayList;
public interface ApiInterface {

    /**
     * Sends student_id, user_group and is_admin to Unidirect/applicationDetails and decodes
     * ApplicationDetails. getapplicationDetails further down builds exactly the same request with
     * the same fields in the same order, so editing one of the two leaves the other unchanged.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/applicationDetails")
    Call<ApplicationDetails> AcademicQualificationsForm
            (
                    @Header("Authorization") String api,
                    @Field("student_id") String student_id,
                    @Field("user_group") String user_group,
                    @Field("is_admin") String is_admin
            );


    /**
     * Carries no Authorization header, so the request is identified only by the username form
     * field. A null username is dropped by Retrofit, which leaves an empty form body on the
     * bookmarks path.
     */
    @FormUrlEncoded
    @POST("api/Discourse/getBookmarksList")
    Call<BookmarkTopicResponse> BookmarkTopicResponse
            (
                    @Field("username") String username
            );

    /**
     * Same path and response type as BookmarkTopicResponse, with category_id and is_direct_forum
     * appended after username. Retrofit sends the fields in parameter order. Like its sibling, it
     * sends no Authorization header.
     */
    @FormUrlEncoded
    @POST("api/Discourse/getBookmarksList")
    Call<BookmarkTopicResponse> BookmarkTopicResponsenew
            (
                    @Field("username") String username,
                    @Field("category_id") String category_id,
                    @Field("is_direct_forum") String is_direct_forum
            );

    /**
     * Posts the search text under the key search and decodes a CityStateCountry. The path starts
     * with api/Login rather than mobapi/, so it resolves to a different location under the same
     * base URL as most calls here.
     */
    @FormUrlEncoded
    @POST("api/Login/getCityList")
    Call<CityStateCountry> CityStateCountry
            (
                    @Header("Authorization") String api,
                    @Field("search") String search
            );

    /**
     * One of six methods that post to Unidirect/updateAddApplicationDetails. Each sends one
     * section's data as a single String under its own form key, here contact_details_form. That
     * key, not the path, is what distinguishes this request from its siblings on the wire.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> Contactinfo(@Header("Authorization") String api,
                                      @Field("student_id") String student_id,
                                      @Field("contact_details_form") String contact_details_form
    );

    /**
     * Sends the answer text in gr_answer for the question id in gr_question_id, along with the
     * caller's user_id and user_group. Decodes into the MSGStatuData wrapper shared by many write
     * calls in this interface.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addAnswer")
    Call<MSGStatuData> addAnswer(
            @Header("Authorization") String api,
            @Field("user_id") String user_id,
            @Field("user_group") String user_group,
            @Field("gr_question_id") String gr_question_id,
            @Field("gr_answer") String gr_answer
    );

    /**
     * All thirteen chat attributes, including upvote_count, answer_count, status and created_date,
     * come from the client as Strings and are forwarded unchanged. The result is
     * MSGStatusObjectData rather than the MSGStatuData that most other Groups writes return.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addChat")
    Call<MSGStatusObjectData> addChat(
            @Header("Authorization") String api,
            @Field("user_group") String user_group,
            @Field("group_id") String group_id,
            @Field("gr_chat") String gr_chat,
            @Field("chat_machine_id") String chat_machine_id,
            @Field("question_category_id") String question_category_id,
            @Field("chat_type") String chat_type,
            @Field("upvote_count") String upvote_count,
            @Field("question_id") String question_id,
            @Field("answer_count") String answer_count,
            @Field("sender_id") String sender_id,
            @Field("sender_name") String sender_name,
            @Field("status") String status,
            @Field("created_date") String created_date
    );

    /**
     * The bracketed keys travel as written, percent-encoded on the wire as select_course%5Bid%5D
     * and select_course%5Bname%5D, so a parser that understands bracket syntax sees one
     * select_course entry holding an id and a name. The trailing logintype field is what separates
     * this request from addCourseCounsellor.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/addCourse")
    Call<MSGStatuData> addCourse(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("course_specialization") String course_specialization,
            @Field("select_course[id]") String select_course_id,
            @Field("select_course[name]") String select_course_name,
            @Field("logintype") String logintype
    );
    /**
     * Same path and course fields as addCourse, but the last field is user_id instead of
     * logintype. The two methods have identical parameter lists apart from their names, so calling
     * the wrong one compiles cleanly and sends the other key.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/addCourse")
    Call<MSGStatuData> addCourseCounsellor(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("course_specialization") String course_specialization,
            @Field("select_course[id]") String select_course_id,
            @Field("select_course[name]") String select_course_name,
            @Field("user_id") String user_id
    );

    /**
     * Profile/educationalUpdate is shared by addCourseDetails, addEducationDetails and
     * addWorkDetails. Each sends student_id, user_group and module_id first, then its own group of
     * fields; here those are course_description, course_name and course_type.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/educationalUpdate")
    Call<MSGStatuData> addCourseDetails(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("module_id") String module_id,
            @Field("course_description") String course_description,
            @Field("course_name") String course_name,
            @Field("course_type") String course_type
    );

    /**
     * Sends twelve educational_ fields after the three common ones, in parameter order. Retrofit
     * omits a null argument from the body instead of sending it empty, so an explicit empty value
     * needs an empty String. updateEducationDetails sends the same keys plus matching ids[...]
     * entries.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/educationalUpdate")
    Call<MSGStatuData> addEducationDetails(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("module_id") String module_id,
            @Field("educational_marks") String educational_marks,
            @Field("educational_aggPercent") String educational_aggPercent,
            @Field("educational_backlogs") String educational_backlogs,
            @Field("educational_department") String educational_department,
            @Field("educational_graddate") String educational_graddate,
            @Field("educational_instname") String educational_instname,
            @Field("educational_level") String educational_level,
            @Field("educational_othercomments") String educational_othercomments,
            @Field("educational_qualification") String educational_qualification,
            @Field("educational_rank") String educational_rank,
            @Field("educational_scale") String educational_scale

    );


    /**
     * Every finance field comes from the caller's map, in the map's iteration order. When the
     * request is built, Retrofit rejects a null map, a null key or a null value with
     * IllegalArgumentException, so blank inputs have to be put in as empty Strings.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/addFinance")
    Call<VisaFinanceMSGData> addFinance(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );


    /**
     * Saves a GMAT mock score set. Unlike the GRE save it also sends ir and total. It decodes into
     * GREMockUpdateData, the type the GRE and IELTS mock saves also return.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/saveGmatMock")
    Call<GREMockUpdateData> addGMATMockExam(@Header("Authorization") String api,
                                            @Field("examname") String examname,
                                            @Field("date") String date,
                                            @Field("quant") String quant,
                                            @Field("verbal") String verbal,
                                            @Field("awa") String awa,
                                            @Field("ir") String ir,
                                            @Field("total") String total,
                                            @Field("student_id") String student_id


    );

    /**
     * The GPA payload is carried entirely in post_fields: the caller's map fixes the keys, and its
     * iteration order fixes their order in the body. Null keys or values make Retrofit throw
     * before anything is sent. submitGPA posts a map of the same kind to a Taskgrid path.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/addGpaCalculation")
    Call<MSGStatuData> addGPA(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * GRE mock save with examname, date, quant, verbal, awa and student_id. Unlike the GMAT save,
     * it sends no ir or total field. updateGREMockExam sends the same keys plus id.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/saveMock")
    Call<GREMockUpdateData> addGREMockExam(@Header("Authorization") String api,
                                           @Field("examname") String examname,
                                           @Field("date") String date,
                                           @Field("quant") String quant,
                                           @Field("verbal") String verbal,
                                           @Field("awa") String awa,
                                           @Field("student_id") String student_id

    );

    /**
     * Sends one university as universityList[id] and universityList[name]; for id 12 the body
     * carries universityList%5Bid%5D=12 followed by the name pair. The signature holds exactly one
     * university, so adding several means several calls.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/addGreUniversity")
    Call<MSGStatuData> addGREUniversityCounsellor(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("universityList[id]") String id,
            @Field("universityList[name]") String name

    );

    /**
     * The exam-detail methods use path suffixes /3/2 for GMAT, /3/1 for GRE, /3/3 for TOEFL and
     * /3/4 for IELTS. This GMAT completed-test form sends the date, the scheduled flag, five score
     * fields and gmat_interest_area. updateGmatDetail posts to the same path with ids[...]
     * companions instead of interest area.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/2")
    Call<MSGStatuData> addGmatCompletedDetail(@Header("Authorization") String api,
                                              @Field("student_id") String student_id,
                                              @Field("user_group") String user_group,
                                              @Field("gmat_test_date") String gmat_test_date,
                                              @Field("gmat_test_scheduled") String gmat_test_scheduled,
                                              @Field("gmat_total_score") String gmat_total_score,
                                              @Field("gmat_essay_score") String gmat_essay_score,
                                              @Field("gmat_quants_score") String gmat_quants_score,
                                              @Field("gmat_verbal_score") String gmat_verbal_score,
                                              @Field("gmat_ir_score") String gmat_ir_score,
                                              @Field("gmat_interest_area") String gmat_interest_area
    );


    /**
     * GMAT scheduled-test form on /3/2. It sends only the test date and the scheduled flag beside
     * student_id and user_group, so no score keys appear in this body.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/2")
    Call<MSGStatuData> addGmatScheduledDetail(@Header("Authorization") String api,
                                              @Field("student_id") String student_id,
                                              @Field("user_group") String user_group,
                                              @Field("gmat_test_date") String gmat_test_date,
                                              @Field("gmat_test_scheduled") String gmat_test_scheduled
    );

    /**
     * GMAT not-yet-scheduled form. The body carries only student_id, user_group and
     * gmat_test_scheduled, with no date or score keys.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/2")
    Call<MSGStatuData> addGmatYetToScheduleDetail(@Header("Authorization") String api,
                                                  @Field("student_id") String student_id,
                                                  @Field("user_group") String user_group,
                                                  @Field("gmat_test_scheduled") String gmat_test_scheduled
    );

    /**
     * GRE completed form on /3/1. It sends three section scores, the date, the scheduled flag, the
     * total, and four fixed university-name slots gre_university1_name to gre_university4_name.
     * Passing null for an unused slot leaves that key out of the body.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/1")
    Call<MSGStatuData> addGreCompletedDetail(@Header("Authorization") String api,
                                             @Field("student_id") String student_id,
                                             @Field("user_group") String user_group,
                                             @Field("gre_verbal_score") String gre_verbal_score,
                                             @Field("gre_awa_score") String gre_awa_score,
                                             @Field("gre_quants_score") String gre_quants_score,
                                             @Field("gre_test_date") String gre_test_date,
                                             @Field("gre_test_scheduled") String gre_test_scheduled,
                                             @Field("gre_test_total") String gre_test_total,
                                             @Field("gre_university1_name") String gre_university1_name,
                                             @Field("gre_university2_name") String gre_university2_name,
                                             @Field("gre_university3_name") String gre_university3_name,
                                             @Field("gre_university4_name") String gre_university4_name
    );

    /**
     * GRE scheduled form on /3/1: only the date and the scheduled flag are sent beside the two
     * identity fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/1")
    Call<MSGStatuData> addGreScheduledDetail(@Header("Authorization") String api,
                                             @Field("student_id") String student_id,
                                             @Field("user_group") String user_group,
                                             @Field("gre_test_date") String gre_test_date,
                                             @Field("gre_test_scheduled") String gre_test_scheduled
    );

    /**
     * GRE not-yet-scheduled form: gre_test_scheduled is the only field besides student_id and
     * user_group.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/1")
    Call<MSGStatuData> addGreYetToScheduleDetail(@Header("Authorization") String api,
                                                 @Field("student_id") String student_id,
                                                 @Field("user_group") String user_group,
                                                 @Field("gre_test_scheduled") String gre_test_scheduled
    );

    /**
     * Posts the caller's income-summary map to Visa/addItsummary and decodes
     * VisaFinanceGrossIncomeAddData. getGrossIncomeData posts to the matching getItSummaryDetails
     * path with only student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/addItsummary")
    Call<VisaFinanceGrossIncomeAddData> addGrossIncome(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * Sends parent_id next to group_id and question_id. The value is forwarded as given, and a
     * null parent_id drops the key entirely rather than sending an empty one.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addComment")
    Call<GroupAddCommentData> addGroupComment(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("group_id") String group_id,
            @Field("question_id") String question_id,
            @Field("parent_id") String parent_id,
            @Field("comment") String comment
    );

    /**
     * Adds a question to a group from student_id, group_id and the question text. Decodes
     * GroupAddQuestionData, which is distinct from the GroupAddCommentData that addGroupComment
     * returns.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addQuestion")
    Call<GroupAddQuestionData> addGroupQuestion(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("group_id") String group_id,
            @Field("question") String question
    );

    /**
     * IELTS mock save with four band scores plus total. Like the GRE and GMAT saves it returns
     * GREMockUpdateData, whereas the TOEFL save returns TOEFLMockUpdateData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/saveIeltsMock")
    Call<GREMockUpdateData> addIELTSMockExam(@Header("Authorization") String api,
                                             @Field("examname") String examname,
                                             @Field("date") String date,
                                             @Field("listening") String listening,
                                             @Field("reading") String reading,
                                             @Field("writing") String writing,
                                             @Field("speaking") String speaking,
                                             @Field("total") String total,
                                             @Field("student_id") String student_id


    );

    /**
     * IELTS completed form on /3/4. Its final field is sent under the key gmat_interest_area, the
     * same key addGmatCompletedDetail uses, so that is the name the server sees for this value.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/4")
    Call<MSGStatuData> addIeltsCompletedDetail(@Header("Authorization") String api,
                                               @Field("student_id") String student_id,
                                               @Field("user_group") String user_group,
                                               @Field("ielts_test_date") String ielts_test_date,
                                               @Field("ielts_test_scheduled") String ielts_test_scheduled,
                                               @Field("ielts_test_total") String ielts_test_total,
                                               @Field("ielts_test_listening") String ielts_test_listening,
                                               @Field("ielts_test_reading") String ielts_test_reading,
                                               @Field("ielts_test_speaking") String ielts_test_speaking,
                                               @Field("ielts_test_writing") String ielts_test_writing,
                                               @Field("gmat_interest_area") String gmat_interest_area
                                      );


    /**
     * IELTS scheduled form on /3/4: only the date and the scheduled flag are sent beside the
     * identity fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/4")
    Call<MSGStatuData> addIeltsScheduledDetail(@Header("Authorization") String api,
                                              @Field("student_id") String student_id,
                                              @Field("user_group") String user_group,
                                              @Field("ielts_test_date") String ielts_test_date,
                                              @Field("ielts_test_scheduled") String ielts_test_scheduled

                                             );

    /**
     * IELTS not-yet-scheduled form: only ielts_test_scheduled is sent beside student_id and
     * user_group.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/4")
    Call<MSGStatuData> addIeltsYetToScheduleDetail(@Header("Authorization") String api,
                                                  @Field("student_id") String student_id,
                                                  @Field("user_group") String user_group,
                                                  @Field("ielts_test_scheduled") String ielts_test_scheduled

    );






    /**
     * Creates a recommender record for student_id from five descriptive fields. Returns
     * LORRecommenderMSGData, the type shared with the counsellor add, delete, confirm, unconfirm
     * and update recommender calls.
     */
    @FormUrlEncoded
    @POST("mobapi/Lor/addnewLorRecommendation")
    Call<LORRecommenderMSGData> addLORRecommender(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("lor_academic") String lor_academic,
            @Field("lor_organisation_name") String lor_organisation_name,
            @Field("lor_recommender_name") String lor_recommender_name,
            @Field("lor_designation") String lor_designation,
            @Field("lor_relationship") String lor_relationship
    );

    /**
     * Counsellor variant of addLORRecommender. It sends id instead of student_id and posts to
     * lor/addlorRecommendation, which lacks the mobapi/ segment, so it reaches a different
     * location under the base URL.
     */
    @FormUrlEncoded
    @POST("lor/addlorRecommendation")
    Call<LORRecommenderMSGData> addLORRecommenderCounsellor(
            @Header("Authorization") String api,
            @Field("id") String id,
            @Field("lor_academic") String lor_academic,
            @Field("lor_organisation_name") String lor_organisation_name,
            @Field("lor_recommender_name") String lor_recommender_name,
            @Field("lor_designation") String lor_designation,
            @Field("lor_relationship") String lor_relationship
    );

    /**
     * Creates an in-app notification. noti_data is a single String, so any structured payload has
     * to be serialised by the caller. tab_category is the same key loadNotificationsnew sends.
     */
    @FormUrlEncoded
    @POST("mobapi/Notifications/addNotification")
    Call<MSGStatus> addNotification(@Header("Authorization") String api,
                                    @Field("user_id") String user_id,
                                    @Field("user_group") String user_group,
                                    @Field("title") String title,
                                    @Field("description") String description,
                                    @Field("noti_data") String noti_data,
                                    @Field("tab_category") String tab_category
    );

    /**
     * No field says whether to add or remove the downvote: the body holds only student_id and
     * comment_id, so the server decides which of the two happens.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addremoveDownvote")
    Call<GroupUpDownVoteData> addRemoveDownvote(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("comment_id") String comment_id
    );

    /**
     * Same add-or-remove shape as the vote calls, keyed by question_id instead of comment_id, and
     * decoded into GroupFavoriteData.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addremoveFavorite")
    Call<GroupFavoriteData> addRemoveFovorite(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("question_id") String question_id
    );

    /**
     * Upvote counterpart of addRemoveDownvote, with the same two fields and the same
     * GroupUpDownVoteData result type.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addremoveUpvote")
    Call<GroupUpDownVoteData> addRemoveUpvote(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("comment_id") String comment_id
    );

    /**
     * Sends the chosen university, specialization and essay as bracketed keys such as
     * selecteduniversity[id] and selectedessay[machine_name], each percent-encoded on the wire.
     * The essay text itself travels in selectedessay[essay], followed by a free-text comment.
     */
    @FormUrlEncoded
    @POST("mobapi/sop/addUniEssayToStudent")
    Call<SOPCustomizationAddMSGStatuData> addSOPCustomization(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("module") String module,
            @Field("selecteduniversity[id]") String selecteduniversity_id,
            @Field("selectedspecialization[id]") String selectedspecialization_id,
            @Field("selectedessay[id]") String selectedessay_id,
            @Field("selectedessay[machine_name]") String selectedessay_machine_name,
            @Field("selectedessay[essay]") String selectedessay_essay,
            @Field("comment") String comment
    );

    /**
     * student_id is sent as its own field before the map entries. If post_fields also contains a
     * student_id key, both pairs go into the body, because form bodies allow repeated keys.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/addUniversity")
    Call<UniversityAddMSGStatuData> addShortlistedUniversity(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * TOEFL mock save with four section scores and no total field. Decodes TOEFLMockUpdateData
     * rather than the GREMockUpdateData the other mock saves use.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/saveTOEFLMock")
    Call<TOEFLMockUpdateData> addTOEFLMockExam(@Header("Authorization") String api,
                                               @Field("examname") String examname,
                                               @Field("date") String date,
                                               @Field("listening") String listening,
                                               @Field("reading") String reading,
                                               @Field("writing") String writing,
                                               @Field("speaking") String speaking,
                                               @Field("student_id") String student_id


    );

    /**
     * Same shape as addGREUniversityCounsellor, one university per call through universityList[id]
     * and universityList[name], but posted to Taskgrid/addToeflUniversity.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/addToeflUniversity")
    Call<MSGStatuData> addTOEFLUniversityCounsellor(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("universityList[id]") String id,
            @Field("universityList[name]") String name

    );

    /**
     * TOEFL completed form on /3/3: four section scores, date, total, scheduled flag and four
     * fixed university-name slots. updateToeflDetail sends the same keys in the same order, plus
     * one ids[...] entry per key.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/3")
    Call<MSGStatuData> addToeflCompletedDetail(@Header("Authorization") String api,
                                               @Field("student_id") String student_id,
                                               @Field("user_group") String user_group,
                                               @Field("toefl_test_listening") String toefl_test_listening,
                                               @Field("toefl_test_speaking") String toefl_test_speaking,
                                               @Field("toefl_test_writing") String toefl_test_writing,
                                               @Field("toefl_test_reading") String toefl_test_reading,
                                               @Field("toefl_test_date") String toefl_test_date,
                                               @Field("toefl_test_total") String toefl_test_total,
                                               @Field("toefl_test_scheduled") String toefl_test_scheduled,
                                               @Field("toefl_test_universityname1") String toefl_test_universityname1,
                                               @Field("toefl_test_universityname2") String toefl_test_universityname2,
                                               @Field("toefl_test_universityname3") String toefl_test_universityname3,
                                               @Field("toefl_test_universityname4") String toefl_test_universityname4

                                              );


    /**
     * TOEFL scheduled form on /3/3: only the date and the scheduled flag are sent beside the
     * identity fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/3")
    Call<MSGStatuData> addToeflScheduledDetail(@Header("Authorization") String api,
                                               @Field("student_id") String student_id,
                                               @Field("user_group") String user_group,
                                               @Field("toefl_test_date") String toefl_test_date,
                                               @Field("toefl_test_scheduled") String toefl_test_scheduled

    );

    /**
     * TOEFL not-yet-scheduled form: only toefl_test_scheduled is sent beside student_id and
     * user_group.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/3")
    Call<MSGStatuData> addToeflYetToScheduleDetail(@Header("Authorization") String api,
                                                   @Field("student_id") String student_id,
                                                   @Field("user_group") String user_group,
                                                   @Field("toefl_test_scheduled") String toefl_test_scheduled

    );


    /**
     * Posts to Applications/addUniversity, a different path from the
     * Universityselection/addUniversity that addShortlistedUniversity uses. Every field,
     * student_id included, has to be in the map, which Retrofit rejects if it is null.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/addUniversity")
    Call<MSGStatuData> addUniversity(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );





    @FormUrlEncoded
    @POST("mobapi/Loan/addUpdateCoBorrowerDetails")
    Call<PersonalDetailsModel> addUpdateCoBorrowerDetails(@Header("Authorization") String api,
                                                          @Field("personal_details") JSONObject personal_details,
                                                          @Field("module_id") String module_id,
                                                          @Field("user_group") String user_group,
                                                          @Field("is_student") String is_student,
                                                          @Field("student_id") String student_id
    );

    /**
     * Identical to the six-argument overload except for the trailing co_borrower_id field. Java
     * picks this one when seven arguments are passed, so the argument count decides whether the id
     * reaches the server.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/addUpdateCoBorrowerDetails")
    Call<PersonalDetailsModel> addUpdateCoBorrowerDetails(@Header("Authorization") String api,
                                                          @Field("personal_details") JSONObject personal_details,
                                                          @Field("module_id") String module_id,
                                                          @Field("user_group") String user_group,
                                                          @Field("is_student") String is_student,
                                                          @Field("student_id") String student_id,
                                                          @Field("co_borrower_id") String co_borrower_id
    );

    /**
     * Map-based post to Visa/addUniversityDetails. scheduleVisaMockInterview posts to the same
     * path with five fixed fields and decodes VisaScheduledMockInterviewMSGData instead of
     * MSGStatuData.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/addUniversityDetails")
    Call<MSGStatuData> addUpdateInterview(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * Saves other-university details from a caller map to Visa/saveOtherUniversityDetails.
     * deleteOtherUniversities is its removal counterpart and takes only an id.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/saveOtherUniversityDetails")
    Call<MSGStatuData> addUpdateOtherUniversities(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * Third user of Profile/educationalUpdate: the common three fields followed by five work_
     * fields. updateWorkDetails posts the same keys plus ids[...] entries to
     * Profile/updateEducationDetails.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/educationalUpdate")
    Call<MSGStatuData> addWorkDetails(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("module_id") String module_id,
            @Field("work_company_name") String work_company_name,
            @Field("work_course_name") String work_course_name,
            @Field("work_description") String work_description,
            @Field("work_designation") String work_designation,
            @Field("work_duration") String work_duration
    );


    /**
     * The map supplies every field, including any record id, so its contents are the whole request
     * apart from the Authorization header. A null map, key or value throws before sending.
     */
    @FormUrlEncoded
    @POST("mobapi/Interviews/addupdateInterviews")
    Call<MSGStatuData> addupdateInterviews(@Header("Authorization") String api,
                                           @FieldMap Map<String, String> post_fields
    );


    /**
     * Despite its name, posts to Universityselection/applyUniversity with the university and
     * course ids and names. No module_id, user_group or is_student is sent, unlike the Unidirect
     * applyUniversity.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/applyUniversity")
    Call<MSGStatuData> applyFeeWaiver(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("universityid") String universityid,
            @Field("universityname") String universityname,
            @Field("course_id") String course_id,
            @Field("course_name") String course_name
    );

    /**
     * Only index 0 of the lenders array is filled, as lenders[0][lender_id], so each call applies
     * to a single lender. The response decodes into ApplyLoanModel, the same type getLenders
     * returns.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/applyLoan")
    Call<ApplyLoanModel> applyLoan(@Header("Authorization") String api,
                                   @Field("lenders[0][lender_id]") String lender_id,
                                   @Field("module_id") String module_id,
                                   @Field("student_id") String student_id,
                                   @Field("user_group") String user_group,
                                   @Field("is_student") String is_student
    );

    /**
     * Body order follows the parameters: student_id, then each map entry in the map's iteration
     * order, then module_id, user_group and is_student. A map key that equals one of those names
     * produces a duplicate pair.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/applyUniversity")
    Call<UniDirectUniversityApply> applyUniversity(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @FieldMap Map<String, String> post_fields,
            @Field("module_id") String module_id,
            @Field("user_group") String user_group,
            @Field("is_student") String is_student
    );



    /**
     * Posts the background section as one String under background_Information_form. Unlike
     * nationality or updateAddApplicationDetails, it sends no module_id, user_group or is_student.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> background_Information_form(@Header("Authorization") String api,
                                                   @Field("student_id") String student_id,
                                                   @Field("background_Information_form") String background_Information_form
    );

    /**
     * Books a slot using counsellor, date, meeting type, slot, branch and topic.
     * updateAppointmentSlot posts to the same path with appointment_id, old_slot_id and
     * schedule_id added, and those three keys are the only difference between the two requests.
     */
    @FormUrlEncoded
    @POST("mobapi/Appointment/bookSlot")
    Call<BookAppointmentData> bookAppointmentSlot
            (@Header("Authorization") String api,
             @Field("student_id") String student_id,
             @Field("module_id") String module_id,
             @Field("counsellor_id") String counsellor_id,
             @Field("date") String date,
             @Field("meeting_type") String meeting_type,
             @Field("slot_id") String slot_id,
             @Field("branch_id") String branch_id,
             @Field("topic_discussion") String topic_discussion
            );

    /**
     * bookStudentSeminar is shared by bookSeminars, cancelSeminars and rebookSeminars. This
     * booking variant is the only one that sends payment_data, and type is forwarded exactly as
     * the caller supplies it.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/bookStudentSeminar")
    Call<BookSeminarData> bookSeminars
            (
                    @Header("Authorization") String api,
                    @Field("student_id") String student_id,
                    @Field("no_of_seat") String no_of_seat,
                    @Field("seminar_id") String seminar_id,
                    @Field("schedule_id") String schedule_id,
                    @Field("type") String type,
                    @Field("payment_data") String payment_data
            );

    /**
     * The leading slash makes Retrofit resolve this path against the host root, ignoring any path
     * in the base URL. With a base path of /forum/, id 7 goes to /t/7/bookmark.json, not
     * /forum/t/7/bookmark.json. The parameter named post_id fills {id}, and Call<Void> discards
     * the response body.
     */
    @PUT("/t/{id}/bookmark.json")
    Call<Void> bookmark(
            @Header("Api-Key") String api_key,
            @Header("Api-Username") String api_username,
            @Header("Content-Type") String content_type,
            @Path("id") int post_id
    );

    /**
     * Identifies the appointment several ways at once: id, date, schedule_id, slot_id and
     * time_slot are all sent, together with is_admin and the free-text cancel_reason. Decodes
     * MSGStatus rather than MSGStatuData.
     */
    @FormUrlEncoded
    @POST("mobapi/Appointment/cancelAppointment")
    Call<MSGStatus> cancelAppointment
            (
                    @Header("Authorization") String api,
                    @Field("id") String id,
                    @Field("date") String date,
                    @Field("schedule_id") String schedule_id,
                    @Field("slot_id") String slot_id,
                    @Field("time_slot") String time_slot,
                    @Field("is_admin") String is_admin,
                    @Field("cancel_reason") String cancel_reason
            );

    /**
     * Cancel variant on the shared bookStudentSeminar path. It omits seminar_id and payment_data,
     * so only student_id, the seat count, schedule_id and type describe what is cancelled.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/bookStudentSeminar")
    Call<BookSeminarData> cancelSeminars
            (
                    @Header("Authorization") String api,
                    @Field("student_id") String student_id,
                    @Field("no_of_seat") String no_of_seat,
                    @Field("schedule_id") String schedule_id,
                    @Field("type") String type
            );



    /**
     * Has neither a form annotation nor a body parameter, so Retrofit sends the POST with an empty
     * body. The decoded result is a plain List of Strings rather than a wrapper model.
     */
    @POST("mobapi/Universityselection/getUnivIntakes")
    Call<List<String>> getAppyears(@Header("Authorization") String token);

    /**
     * A GET with a Content-Type header but no body: Retrofit still sends the header, and the value
     * must parse as a media type or building the request throws. Api-Key and Api-Username take the
     * place of the Authorization header the mobapi calls use.
     */
    @GET("tags.json")
    retrofit2.Call<TagsResponse> fetchTags(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType);

    /**
     * Same three-header pattern as fetchTags, decoding the category list into CategoryResponse.
     */
    @GET("categories.json")
    retrofit2.Call<CategoryResponse> fetchCategory(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType);


    /**
     * The int id is converted to text for the {id} segment, so id 12 requests c/12/show.json
     * relative to the base URL.
     */
    @GET("c/{id}/show.json")
    retrofit2.Call<CategoryDetailsResponse> categorydetails(@Header("Api-Key") String apiKey,
                                                            @Header("Api-Username") String apiUsername,
                                                            @Header("Content-Type") String contentType, @Path("id") int id);


    /**
     * The {topicId} segment is filled from the int argument. fetchSingleTopic and delete use the
     * same t/{topicId}.json path and differ only in HTTP verb and result type.
     */
    @GET("t/{topicId}.json")
    retrofit2.Call<SingalTopicResponse> fetchSingleTopic(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType, @Path("topicId") int topicId);

    /**
     * DELETE on the same path fetchSingleTopic reads. Call<Void> leaves only the status code for
     * the caller to inspect.
     */
    @DELETE("t/{topicId}.json")
    retrofit2.Call<Void> delete(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType, @Path("topicId") int topicId);


    /**
     * Deletes a post rather than a topic. The id fills posts/{id}.json, the same path editpost
     * writes with PUT.
     */
    @DELETE("posts/{id}.json")
    retrofit2.Call<Void> deletepost(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType, @Path("id") int id);



    /**
     * Returns the raw ResponseBody instead of a decoded model, so the caller has to read and close
     * it. replyTopic posts to the same posts.json with a PostUpdateModel body and receives a
     * decoded MsgTopicResponse.
     */
    @POST("posts.json")
    Call<ResponseBody> createTopic(@Header("Api-Key") String apiKey,
                                   @Header("Api-Username") String apiUsername,
                                   @Header("Content-Type") String contentType,
                                   @Body PostModel postModel);


    /**
     * The parameter named topic_id fills the {post_id} placeholder, so a post id belongs there
     * despite the Java name. The PostEditModel body is serialised by the converter of the Retrofit
     * instance this interface is created on.
     */
    @PUT("posts/{post_id}.json")
    Call<MsgTopicResponse> editpost(@Header("Api-Key") String apiKey,
                                            @Header("Api-Username") String apiUsername,
                                            @Header("Content-Type") String contentType,
                                            @Path("post_id") int topic_id,
                                            @Body PostEditModel postModel);




    /**
     * An absolute path with a literal - segment: id 5 becomes /t/-/5.json at the host root,
     * bypassing any base path. Returns the raw ResponseBody, which the caller must close.
     */
    @PUT("/t/-/{id}.json")
    Call<ResponseBody> edittopic(@Header("Api-Key") String apiKey,
                                 @Header("Api-Username") String apiUsername,
                                 @Header("Content-Type") String contentType,
                                 @Path("id") int topicId,
                                 @Body EditTopicModel postModel2
                            );




    /**
     * The Java parameter study_check is sent under the key university_check. The token-only
     * overload below hits the same path with no fields at all.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/countryList")
    Call<UserTypeData> getCountryList(@Header("Authorization") String token, @Field("university_check") String study_check);

    @POST("mobapi/Profile/countryList")
    Call<UserTypeData> getCountryList(@Header("Authorization") String token);

    @GET
    Call<List<Citylist>> getCityList(@Url String url, @Header("Authorization") String token);

    /**
     * GET with only the Authorization header; no query parameters are sent, so the request carries
     * nothing beyond the token.
     */
    @GET("mobapi/Universityselection/loadDegreeTypes")
    Call<UniversityType> getDegreeType(@Header("Authorization") String token);

    /**
     * Paging is described by four String fields, page_no, entries, from_date and load_more, which
     * are passed through untouched. getDashboardListingsNew posts to the same path with version
     * fields instead and decodes a different model.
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
     * Same path as getDashboardListings, but sends user_group, version_no and version_code with no
     * paging fields, and decodes DashboardScreenFullNew. The field set is the only difference
     * between the two requests.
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
     * The path universityselection/deleteUniversity has neither the mobapi/ segment nor the
     * capital U the other university calls use, so it resolves to a separate location under the
     * base URL.
     */
    @FormUrlEncoded
    @POST("universityselection/deleteUniversity")
    Call<MSGStatus> deleteUniversity(@Header("Authorization") String token, @Field("universityid") String universityid);


    /**
     * Empty-body POST. The levels decode into QualificationData, the wrapper also returned by
     * getDepartmentList, the token-only getQualificationList, getInstitutionList and
     * getUniversityList.
     */
    @POST("mobapi/Profile/getEducationLevel")
    Call<QualificationData> getEducationLevelList(@Header("Authorization") String token);

    /**
     * Empty-body POST like getEducationLevelList, decoded into the shared QualificationData.
     */
    @POST("mobapi/Profile/getDepartment")
    Call<QualificationData> getDepartmentList(@Header("Authorization") String token);


    /**
     * The Java parameter user_id is sent as student_id. getTestResults reaches a generic results
     * path and takes an explicit test_type instead.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getGreResults")
    Call<TestData> getGREList(@Header("Authorization") String token, @Field("student_id") String user_id, @Field("user_group") String user_group);


    /**
     * GMAT counterpart of getGREList, with the same student_id and user_group keys and the same
     * TestData result.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getGmatResults")
    Call<TestData> getGmatList(@Header("Authorization") String token, @Field("student_id") String user_id, @Field("user_group") String user_group);

    /**
     * educationalids is a single String, so several ids have to be joined by the caller into one
     * value before sending.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/getAllEducational")
    Call<GPAUserDegreeMsgData> getAllDegreeDetail(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("educationalids") String educationalids);

    /**
     * The delete sends the whole mock record, not just id: examname, date, quant, verbal and awa
     * travel too, so the caller needs the full row at hand.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/deleteMockScore")
    Call<GREMockDeleteData> deleteGREMockExam(@Header("Authorization") String token, @Field("id") String id, @Field("examname") String examname, @Field("date") String date, @Field("quant") String quant, @Field("verbal") String verbal, @Field("awa") String awa, @Field("student_id") String student_id);

    /**
     * GMAT delete with the same full-record shape as the GRE one, plus ir and total, posted to
     * deleteGmatMockScore.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/deleteGmatMockScore")
    Call<GREMockDeleteData> deleteGMATMockExam(@Header("Authorization") String token, @Field("id") String id, @Field("examname") String examname, @Field("date") String date, @Field("quant") String quant, @Field("verbal") String verbal, @Field("awa") String awa, @Field("ir") String ir, @Field("total") String total, @Field("student_id") String student_id);

    /**
     * IELTS delete: id plus the four band scores and total. Returns GREMockDeleteData, like the
     * GRE and GMAT deletes.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/deleteIeltsMockScore")
    Call<GREMockDeleteData> deleteIELTSMockExam(@Header("Authorization") String token, @Field("id") String id, @Field("examname") String examname, @Field("date") String date, @Field("listening") String listening, @Field("reading") String reading, @Field("writing") String writing, @Field("speaking") String speaking, @Field("total") String total, @Field("student_id") String student_id);

    /**
     * TOEFL delete: four section scores without a total, decoded into TOEFLMockDeleteData rather
     * than the shared GREMockDeleteData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/deleteTOEFLMockScore")
    Call<TOEFLMockDeleteData> deleteTOEFLMockExam(@Header("Authorization") String token, @Field("id") String id, @Field("examname") String examname, @Field("date") String date, @Field("listening") String listening, @Field("reading") String reading, @Field("writing") String writing, @Field("speaking") String speaking, @Field("student_id") String student_id);


    /**
     * Required documents are requested by module_id alone; no student field is sent.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/getRequiredDocuments")
    Call<Documents> getDocuments(@Header("Authorization") String token, @Field("module_id") String module_id);

    /**
     * Sends student_id and module_id to Chatbox/getEnableDisableChatStatus. It is the only method
     * here decoding MSGStatusChatbox.
     */
    @FormUrlEncoded
    @POST("mobapi/Chatbox/getEnableDisableChatStatus")
    Call<MSGStatusChatbox> getEnableDisableChatStatus(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("module_id") String module_id);


    /**
     * Only student_id is sent; the visa modules decode into VisaModules.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/getCountryVisaModules")
    Call<VisaModules> getCountryVisaModules(@Header("Authorization") String token, @Field("student_id") String student_id);

    /**
     * The currency sign is the only field, and the result decodes into VisaCurrencyRate.
     * getVisaCurrencies fetches the currency list with a bodiless GET.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/convertCurrency")
    Call<VisaCurrencyRate> convertCurrency(@Header("Authorization") String token, @Field("currency_sign") String currency_sign);

    /**
     * Read side of addGrossIncome: posts only student_id to Visa/getItSummaryDetails and decodes
     * VisaFinanceGrossIncomeMSGData.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/getItSummaryDetails")
    Call<VisaFinanceGrossIncomeMSGData> getGrossIncomeData(@Header("Authorization") String token, @Field("student_id") String student_id);


    /**
     * Reads consulates for a student and country. setConsulates writes to Visa/updateConsulate and
     * decodes the same VisaMockInterviewConsulantMSGData type.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/getConsulates")
    Call<VisaMockInterviewConsulantMSGData> getConsulates(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("country_id") String country_id);

    /**
     * Careers/getListingSearchCourseName with only level_type and search_text. loadCourses hits
     * the same path with university_id and req_from added and decodes
     * CounsellorRecommendCourseData instead of VisaMockCourseMSGData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getListingSearchCourseName")
    Call<VisaMockCourseMSGData> getCourses(@Header("Authorization") String token, @Field("level_type") String level_type, @Field("search_text") String search_text);


    /**
     * Courses for one university in the visa flow. Returns VisaMockCourseNewData, distinct from
     * the VisaMockCourseMSGData of getCourses.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/getActualCourseByUniversity")
    Call<VisaMockCourseNewData> getCoursesVisa(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("university_id") String university_id);


    /**
     * Reads educational records. The calls that add and update the same records post to
     * Profile/educationalUpdate and Profile/updateEducationDetails.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/EducationDetails")
    Call<EducationalData> getEducationDetails(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("user_group") String user_group);

    /**
     * Despite the get prefix, this posts to Profile/deleteDetails. ids is one String, so multiple
     * record ids have to be combined by the caller.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/deleteDetails")
    Call<MSGStatuData> getDeleteDetails(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("user_group") String user_group, @Field("ids") String ids);

    /**
     * Uses the same student_id and user_group pair as getEducationDetails but decodes into
     * CourseCertificateData.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/courseCertificate")
    Call<CourseCertificateData> getCourseCertificateDetails(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("user_group") String user_group);


    /**
     * Deletes one interview by interviewid; no student field is sent.
     */
    @FormUrlEncoded
    @POST("mobapi/Interviews/deleteInterviews")
    Call<MSGStatuData> deleteInterviews(@Header("Authorization") String token, @Field("interviewid") String interviewid);

    /**
     * The Java parameter student_id is sent under user_id. updateStudentEvent posts the same
     * fields to the same createStudentEvent path with event_id appended, so event_id is the only
     * difference between the two requests.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/createStudentEvent")
    Call<MSGStatuData> createStudentEvent(@Header("Authorization") String token, @Field("user_id") String student_id, @Field("start") String start, @Field("end") String end, @Field("title") String title ,
                                           @Field("recur_type") String recur_type, @Field("recur_interval") String recur_interval, @Field("notification_type") String notification_type,@Field("notification_time") String notification_time ,@Field("is_admin") String is_admin);

    /**
     * Removes an event by event_id for student_id; none of the event's own fields are sent.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/deleteStudentEvent")
    Call<MSGStatuData> deleteStudentEvent(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("event_id") String event_id);

    /**
     * The parameter named student_id is sent as counsellor_id. Any further keys come from the map,
     * which Retrofit rejects if it is null or holds a null key or value.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/deleteSlot")
    Call<MSGStatuData> deleteOpenSlot(@Header("Authorization") String token, @Field("counsellor_id") String student_id , @Field("slot_date") String slot_date, @FieldMap Map<String, String> field);


    /**
     * Confirms one essay assignment by metaid alone. deleteSOPCustomization takes the same metaid
     * plus student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/sop/confirmUniEssayType")
    Call<MSGStatuData> confirmSOPCustomization(@Header("Authorization") String token, @Field("metaid") String metaid);

    /**
     * Deletes by metaid and student_id, whereas confirmSOPCustomization sends the metaid alone.
     */
    @FormUrlEncoded
    @POST("mobapi/sop/deleteUniEssayType")
    Call<MSGStatuData> deleteSOPCustomization(@Header("Authorization") String token, @Field("metaid") String metaid, @Field("student_id") String student_id);


    /**
     * Only student_id is sent; the status comes back as MSGStatus rather than MSGStatuData.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/checkConfirmedCourses")
    Call<MSGStatus> checkConfirmedCourses(@Header("Authorization") String token , @Field("student_id") String student_id);

    /**
     * Deletes a recommender by id alone on the mobapi/Lor path and decodes the shared
     * LORRecommenderMSGData.
     */
    @FormUrlEncoded
    @POST("mobapi/Lor/deletelorRecommendation")
    Call<LORRecommenderMSGData> deleteLORRecommender(@Header("Authorization") String token, @Field("id") String id);

    /**
     * Deletes a group comment; student_id is sent next to comment_id, and the result is
     * GroupDeleteCommentData.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/deleteComment")
    Call<GroupDeleteCommentData> deleteGroupComment(@Header("Authorization") String token, @Field("student_id") String student_id , @Field("comment_id") String comment_id);

    /**
     * Seven-argument overload carrying chat_machine_id, chat_type and question_id as fixed fields.
     * The five-argument overload on the same path takes a map for everything after group_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/deleteChat")
    Call<MSGStatuData> deleteChat(@Header("Authorization") String token, @Field("user_id") String user_id , @Field("user_group") String user_group, @Field("group_id") String group_id, @Field("chat_machine_id") String chat_machine_id, @Field("chat_type") String chat_type, @Field("question_id") String question_id);
    /**
     * Sends module_id, user_group and student_id. The result type LoanStatusModel comes from the
     * loan-status adapter package, unlike the VendorsFull that getLoanStatusDetails returns.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getAppliedLendersLoanStatus")
    Call<LoanStatusModel> getAppliedLendersLoanStatus(@Header("Authorization") String token, @Field("module_id") String module_id , @Field("user_group") String user_group, @Field("student_id") String student_id);

    /**
     * cosponsor_ids is one String. The same cosponsor_ids key also appears in updateCosponsors and
     * in the uploaddoc multipart.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/deleteCoSponsor")
    Call<MSGStatus> deleteCoSponsor(@Header("Authorization") String token, @Field("student_id") String student_id , @Field("cosponsor_ids") String cosponsor_ids);

    /**
     * Removes an applied university by id. Decodes UniversityAddMSGStatuData, the type also
     * returned by addShortlistedUniversity and updateCourse.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/deleteAppliedUniversity")
    Call<UniversityAddMSGStatuData> deleteAppliedUniversity(@Header("Authorization") String token, @Field("student_id") String student_id , @Field("id") String id,
                                                            @Field("module_id") String module_id, @Field("user_group") String user_group, @Field("is_student") String is_student);

    /**
     * Creates a note from nine fields, including lead_id, followup_date and assigned_to.
     * updateNoteStatus, updateNoteStatus1 and deleteNoteStatus all post to
     * Unidirectdailytask/updateNoteStatus instead.
     */
    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectdailytask/createNote")
    Call<MSGStatus> createNote(@Header("Authorization") String token, @Field("student_id") String student_id, @Field("user_id")String user_id,
                                                           @Field("user_group")String user_group, @Field("module_id") String module_id, @Field("task_description")String  task_description,
                                                           @Field("id") String  id, @Field("lead_id")String  lead_id, @Field("followup_date")String  followup_date,
                                                           @Field("assigned_to")String  assigned_to);

    /**
     * Shares the updateNoteStatus path with updateNoteStatus and updateNoteStatus1. This variant
     * is the only one sending is_delete, and it omits student_id, task_description, lead_id and
     * parent_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectdailytask/updateNoteStatus")
    Call<MSGStatus> deleteNoteStatus(@Header("Authorization") String token, @Field("user_id") String user_id,
                                                           @Field("user_group")String user_group, @Field("module_id") String module_id, @Field("note_id")String  note_id,
                                                           @Field("is_delete") String  is_delete);



    /**
     * Posts to lor/addRecommendation, outside mobapi/, with only the recommender id.
     * addLORRecommenderCounsellor uses the sibling lor/addlorRecommendation.
     */
    @FormUrlEncoded
    @POST("lor/addRecommendation")
    Call<LORRecommenderMSGData> confirmLORRecommender(@Header("Authorization") String token, @Field("id") String id);


    /**
     * Login/checkValidCode is reached by three methods. This one sends mobile_verification,
     * mobileno, user_id, is_admin and the code, and decodes MSGStatus. getcheckCodeEmail and
     * getcheckCodeMobile send only two fields and decode OTPCodeCheckData.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/checkValidCode")
    Call<MSGStatus> checkValidCode(@Header("Authorization") String token, @Field("mobile_verification") String mobile_verification,
                                                             @Field("mobileno") String mobileno, @Field("user_id") String user_id, @Field("is_admin") String is_admin, @Field("verification_code") String verification_code);

    /**
     * Sends mobile_no with its phone_code as a separate field, alongside first_name, user_id and
     * is_admin, and decodes MSGStatus.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/generateOtp")
    Call<MSGStatus> generateOtp(@Header("Authorization") String token, @Field("first_name") String first_name,
                                                           @Field("mobile_no") String mobile_no, @Field("user_id") String user_id, @Field("is_admin") String is_admin,
                                                           @Field("phone_code") String phone_code);


    /**
     * Webinar/favouriteTopic with student_id and topic_id. Returns FaovouriteData, the same type
     * makefavouriteArticle and the Webinar likeTopic return.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/favouriteTopic")
    Call<FaovouriteData> favoriteVideo(@Header("Authorization") String token, @Field("student_id") String student_id,
                                                                    @Field("topic_id") String topic_id);


    /**
     * Reads comments for one article_id, with student_id, and decodes ArticleCommentData.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/getComments")
    Call<ArticleCommentData> getArticleComment(@Header("Authorization") String token, @Field("student_id") String student_id,
                                             @Field("article_id") String article_id);



    /**
     * Deletes an article comment by comment_id, with student_id sent alongside, on
     * Articles/deleteComment.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/deleteComment")
    Call<MSGStatuData> deleteUserComments(@Header("Authorization") String token, @Field("student_id") String student_id,
                                               @Field("comment_id") String comment_id);







    /**
     * Sends student_id, module_id and sop_id, and decodes an SOPDashboard.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/checkSOPQuestionnaireFinalised")
    Call<SOPDashboard> checkSOPQuestionnaireFinalised(@Header("Authorization") String token, @Field("student_id") String student_id,
                                                      @Field("module_id") String module_id,
                                                      @Field("sop_id") String sop_id);

    /**
     * No student or user id field is sent: only university ids and names, course names and
     * specializationName are in the body, so the only caller identity on the request is the
     * Authorization header.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/confirmUniversity")
    Call<MSGStatuData> confirmUniversity(@Header("Authorization") String token, @Field("universityid") String universityid,
                                                        @Field("actunivid") String actunivid, @Field("universityname") String universityname, @Field("course_name") String course_name, @Field("actcourseName") String actcourseName,
                                                        @Field("specializationName") String specializationName);

    /**
     * courseIds is one String, so several courses have to be joined by the caller. is_admin and
     * admin_id travel alongside student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/confirmSpecialization")
    Call<MSGStatuData> confirmSpecialization(@Header("Authorization") String token, @Field("student_id") String student_id,
                                             @Field("courseIds") String courseIds, @Field("is_admin") String is_admin, @Field("admin_id") String admin_id);

    /**
     * Student variant with student_id and courseIds. deleteSpecializationCounsellor posts to the
     * same path without student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/deleteSpecialization")
    Call<MSGStatuData> deleteSpecialization(@Header("Authorization") String token, @Field("student_id") String student_id,
                                             @Field("courseIds") String courseIds);

    /**
     * Same path as deleteSpecialization but sends courseIds alone, with no student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/deleteSpecialization")
    Call<MSGStatuData> deleteSpecializationCounsellor(@Header("Authorization") String token,
                                            @Field("courseIds") String courseIds);

    /**
     * gre/removeGreUniversity lacks the mobapi/ segment, and the entry is identified by metaid
     * only.
     */
    @FormUrlEncoded
    @POST("gre/removeGreUniversity")
    Call<MSGStatuData> deleteSuggestedUniversity(@Header("Authorization") String token,@Field("metaid") String metaid);

    /**
     * Map overload of deleteChat: user_id, user_group and group_id are fixed fields, and any other
     * key, such as chat_machine_id, has to come from the map, which Retrofit rejects if null.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/deleteChat")
    Call<MSGStatuData> deleteChat(@Header("Authorization") String token, @Field("user_id") String user_id, @Field("user_group") String user_group, @Field("group_id") String group_id, @FieldMap Map<String, String> field);

    /**
     * Removes one chat template by id for user_id. saveChatTemplate writes templates through
     * Taskgrid/saveTemplate.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/deleteChatTemplate")
    Call<MSGStatuData> deleteChatTemplate(@Header("Authorization") String token, @Field("user_id") String user_id, @Field("id") String id);


    /**
     * Deletes by id alone; it is the removal counterpart of addUpdateOtherUniversities on the Visa
     * paths.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/deleteOtherUniversity")
    Call<MSGStatuData> deleteOtherUniversities(@Header("Authorization") String token,
                                                                 @Field("id") String id);



    /**
     * Sends student_id and module_id to Loan/createLeadWhenChat and decodes the generic
     * MSGStatuData.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/createLeadWhenChat")
    Call<MSGStatuData> createLeadWhenChat(@Header("Authorization") String token,
                                      @Field("student_id") String student_id,
                                      @Field("module_id") String module_id);


    /**
     * Sends the record id and a status id under admits_isfinal_id and admits_isfinal_status_id.
     * unfinalizeUniversity sends the record id alone.
     */
    @FormUrlEncoded
    @POST("mobapi/Admits/finalizeUniversity")
    Call<MSGStatuData> finalizeUniversity(@Header("Authorization") String token,
                                          @Field("admits_isfinal_id") String admits_isfinal_id,
                                          @Field("admits_isfinal_status_id") String admits_isfinal_status_id,
                                          @Field("student_id") String student_id);

    /**
     * category is an int, converted to text. username, title and raw are fixed fields, and the map
     * adds any others after them. Authorization is sent as a header even though this is an api/
     * path.
     */
    @FormUrlEncoded
    @POST("api/Discourse/createTopicPost")
    retrofit2.Call<MSGStatus> createtTopic(@Header("Authorization") String token,
                                           @Field("username") String username, @Field("title") String title, @Field("raw") String raw , @Field("category") int category,  @FieldMap Map<String, String> field);

    /**
     * No Authorization header is sent. category is a String here, while createtTopic sends its
     * category key as an int.
     */
    @FormUrlEncoded
    @POST("api/Discourse/getCatSubcategories")
    retrofit2.Call<CategoryListResponse> getCatSubcategories(@Field("username") String username, @Field("category") String category);


    @HTTP(method = "DELETE", path = "post_actions/{id}.json", hasBody = true)
    retrofit2.Call<Void> dislikepost(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String contentType,@Path("id") int pId, @Body LikeTopicModel likeTopicModel);



    /**
     * Sends user_id and student_id and decodes GroupFollowAdminData.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/followAdmin")
    retrofit2.Call<GroupFollowAdminData> followGroupAdmin(@Header("Authorization") String token,
                                           @Field("user_id") String user_id, @Field("student_id") String student_id);

    /**
     * subject_name and subject_proficiency are sent as text for student_id. removeSubjectSwot
     * removes an entry by the subject field.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/addSubject")
    Call<AddSubjectSwot> getAddSubject(@Header("Authorization") String Authorization,
                                       @Field("student_id") String student_id,
                                       @Field("subject_name") String subject_name,
                                       @Field("subject_proficiency") String subject_proficiency);



    /**
     * Token-only overload sending an empty-body POST. The LinkedHashMap overload on the same path
     * sends filters, and getQualification decodes the same empty request into
     * QualificationMSGData.
     */
    @POST("mobapi/Profile/getQualification")
    Call<QualificationData> getQualificationList(@Header("Authorization") String headers);

    /**
     * GET with only the Authorization header. loadStudentInterestAreas returns the same
     * InterestAreaData type for a single student.
     */
    @GET("mobapi/Profile/loadInterestArea")
    Call<InterestAreaData> getInterestArea(@Header("Authorization") String headers);

    /**
     * Empty-body POST decoded into QualificationData. getInstitution sends student_id to the same
     * path and decodes InstitutionMSGData.
     */
    @POST("mobapi/Profile/getInstitution")
    Call<QualificationData> getInstitutionList(@Header("Authorization") String headers);

    /**
     * Same path and same empty body as the token-only getQualificationList; only the decoded model
     * differs.
     */
    @POST("mobapi/Profile/getQualification")
    Call<QualificationMSGData> getQualification(@Header("Authorization") String headers);

    /**
     * Adds student_id to the getInstitution path and decodes InstitutionMSGData, the type
     * getUniversities also uses.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getInstitution")
    Call<InstitutionMSGData> getInstitution(@Header("Authorization") String headers, @Field("student_id") String student_id);

    /**
     * Empty-body POST decoded into Scalelist.
     */
    @POST("mobapi/Profile/getScale")
    Call<Scalelist> getScale(@Header("Authorization") String headers);

    @GET
    Call<StateCityData> getStateCityList(@Url String url, @Header("Authorization") String headers);

    /**
     * Sends master_type_id and student_id only. getSOPQuestionnaireData posts to the same path
     * with six more selector fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/loadQuestionnaire")
    Call<LOADQuestionnaireData> getQuestionnaireData(@Header("Authorization") String headers, @Field("master_type_id") String master_type_id,
                                                     @Field("student_id") String student_id);

    /**
     * Eight selector fields follow the token. Any passed as null are left out of the body, so this
     * one method also covers requests with fewer selectors.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/loadQuestionnaire")
    Call<LOADQuestionnaireData> getSOPQuestionnaireData(@Header("Authorization") String headers, @Field("master_type_id") String master_type_id,
                                                        @Field("student_id") String student_id,
                                                        @Field("sop_id") String sop_id,
                                                        @Field("course_id") String course_id,
                                                        @Field("specialization_id") String specialization_id,
                                                        @Field("doc_type") String doc_type,
                                                        @Field("university_id") String university_id,
                                                        @Field("lor_type") String lor_type);

    @FormUrlEncoded
    @POST("mobapi/Profile/getQualification")
    Call<QualificationData> getQualificationList(@Header("Authorization") String headers, @FieldMap() LinkedHashMap<String,String> qual_map);

    /**
     * Despite the Java name qual_map, this is a single String sent as the one qualification field.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getQualification")
    Call<QualificationData> getQualificationListUnidirect(@Header("Authorization") String headers, @Field("qualification") String qual_map);

    /**
     * The Java parameter student_id is sent as module_id, so the value passed here reaches the
     * server as a module id.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getModuleTabsApp")
    Call<ModuleData> getModuleTabsApp(@Header("Authorization") String headers, @Field("module_id") String student_id);

    /**
     * Posts module_id alone and decodes ModInfoStarted.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/getModInfoStarted")
    Call<ModInfoStarted> getModInfoStarted(@Header("Authorization") String headers, @Field("module_id") String module_id);

    /**
     * Base task-grid query with seven selector fields and no filter_type or page. The other
     * getTaskGridListing* methods post to the same path, adding filter_type, page and query in
     * various combinations, and each decodes a different model.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListing> getTaskGridListing(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                             @Field("module_id") String module_id, @Field("type") String type,
                                             @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                             @Field("sub_group_val") String sub_group_val, @Field("intake") String intake);

    /**
     * Adds filter_type and page to the base selectors; the response decodes into
     * TaskGridListingPendingWithStudent.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingPendingWithStudent> getTaskGridListingPendingWithStudent(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                           @Field("module_id") String module_id, @Field("type") String type,
                                                                           @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                           @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                                           @Field("intake") String intake,@Field("page") String page);

    /**
     * Same ten fields as getTaskGridListingPendingWithStudent, with query appended last. A null
     * query drops the key, which makes the body identical to the non-search method's.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingPendingWithStudent> getTaskGridListingPendingWithStudentSearch(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                                 @Field("module_id") String module_id, @Field("type") String type,
                                                                                 @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                                 @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                                                 @Field("intake") String intake,@Field("page") String page, @Field("query") String query);

    /**
     * Ten-argument form of the completed listing. The overload below adds query, and Java chooses
     * between them by argument count.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingCompleted> getTaskGridListingCompleted(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                               @Field("module_id") String module_id, @Field("type") String type,
                                                               @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                               @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                               @Field("intake") String intake,@Field("page") String page);

    /**
     * Eleven-argument overload of getTaskGridListingCompleted; the trailing query is the only
     * extra field.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingCompleted> getTaskGridListingCompleted(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                               @Field("module_id") String module_id, @Field("type") String type,
                                                               @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                               @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                               @Field("intake") String intake,@Field("page") String page, @Field("query") String query);

    /**
     * Ten-argument form decoding TaskGridListingAll; the eleven-argument overload below adds
     * query.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingAll> getTaskGridListingForAll(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                      @Field("module_id") String module_id, @Field("type") String type,
                                                      @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                      @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                      @Field("intake") String intake, @Field("page") String page);

    /**
     * Eleven-argument overload of getTaskGridListingForAll, with query appended after page.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingAll> getTaskGridListingForAll(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                      @Field("module_id") String module_id, @Field("type") String type,
                                                      @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                      @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                      @Field("intake") String intake, @Field("page") String page, @Field("query") String query);

    /**
     * Unassigned listing without filter_type. Three overloads take 8, 9 and 10 arguments, adding
     * page and then query.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingUnassigned> getTaskGridListingUnassigned(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                 @Field("module_id") String module_id, @Field("type") String type,
                                                                 @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                 @Field("sub_group_val") String sub_group_val, @Field("intake") String intake);

    /**
     * Nine-argument overload: page is appended after intake.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingUnassigned> getTaskGridListingUnassigned(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                 @Field("module_id") String module_id, @Field("type") String type,
                                                                 @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                 @Field("sub_group_val") String sub_group_val, @Field("intake") String intake,
                                                                 @Field("page") String page);

    /**
     * Ten-argument overload: page and then query follow intake.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingUnassigned> getTaskGridListingUnassigned(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                 @Field("module_id") String module_id, @Field("type") String type,
                                                                 @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                 @Field("sub_group_val") String sub_group_val, @Field("intake") String intake,
                                                                 @Field("page") String page, @Field("query") String query);

    /**
     * The parameter type_all is sent under the key type. This variant has page but no filter_type
     * or query, and decodes TaskGridListingAllTeam.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingAllTeam> getTaskGridListingForTeam(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                           @Field("module_id") String module_id, @Field("type") String type_all,
                                                           @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                           @Field("sub_group_val") String sub_group_val, @Field("intake") String intake,
                                                           @Field("page") String page);

    //to get student details

    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getStudentDetails")
    Call<StudentDetail> getStudentDetail(@Header("Authorization") String headers, @Field("id") String studdetail_id);

    /**
     * The parameter id_type is sent as user_group and studdetail_id as student_id. getProfileData
     * posts to the same path with is_admin added and decodes ProfileData instead of
     * StudentDetails_Loan.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getStudentDetails")
    Call<StudentDetails_Loan> getStudentDetails(@Header("Authorization") String headers, @Field("user_group") String id_type,
                                                @Field("student_id") String studdetail_id);

    /**
     * Same two fields as getGREList; the IELTS results decode into the shared TestData.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getIELTSResults")
    Call<TestData> getIELTSList(@Header("Authorization") String headers, @Field("student_id") String studentId,
                                @Field("user_group") String userGroup);

    /**
     * TOEFL results, with the same request shape and TestData result as getIELTSList.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getTOEFLResults")
    Call<TestData> getTOEFLList(@Header("Authorization") String headers, @Field("student_id") String studentId,
                                @Field("user_group") String userGroup);

    /**
     * Reads a student's activity by student_id into StudentActivity.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/loadStudentActivity")
    Call<StudentActivity> getStudentActivty(@Header("Authorization") String headers, @Field("student_id") String studentId);

    //for forgot
    @FormUrlEncoded
    @POST("mobapi/Login/resetPassword")
    Call<ForgotMSGStatuData> getResetPassword(@Header("Authorization") String headers, @Field("email") String email, @Field("mobileno") String mobile, @Field("phone_code") String phoneCode);

    @POST("mobapi/Appointment/getSlotDuration")
    @FormUrlEncoded
    Call<SlotDuration> getSlotDuration(@Header("Authorization") String apiKey, @Field("user_id") String user_id);


    /**
     * Eighteen fields in one form, including password, the push token fcm_token, and version_no
     * and version_code for the app build. getSignSocialUp hits the same path with no password and
     * carries the social login type in logintype.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/signUp")
    Call<SignUpData> getSignUp(@Header("Authorization") String headers, @Field("email") String email, @Field("first_name") String firstName,
                               @Field("last_name") String lastName, @Field("password") String password, @Field("mobile_no") String mobile,
                               @Field("user_group") String userGroup, @Field("logintype") String signIntype, @Field("country") String country,
                               @Field("state") String state, @Field("city") String city, @Field("fcm_token") String fcmToken,
                               @Field("os_type") String osType, @Field("version_no") String versionName,
                               @Field("version_code") String versionCode, @Field("phone_code") String phoneCode,
                               @Field("application_year") String application_year, @Field("intake") String intake,
                               @Field("country_code") String countryCode);




    //search
    @FormUrlEncoded
    @POST("mobapi/Universityselection/filteringUniversityList")
    Call<UniversitySearch> getResearchUniversity(@Header("Authorization") String headers, @Field("filter[course][0]") String course, @Field("filter[specialization][0]") String specialization,
                                                 @Field("is_research") String is_research, @Field("gre_range") String gre_range, @Field("acads_range") String acads_range);

    /**
     * Four-argument overload sending course, specialization and is_research only, without the
     * gre_range and acads_range that the six-argument form adds.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/filteringUniversityList")
    Call<UniversitySearch> getResearchUniversity(@Header("Authorization") String headers, @Field("filter[course][0]") String course, @Field("filter[specialization][0]") String specialization,
                                                 @Field("is_research") String is_research);

    /**
     * Two-argument form posting only user_id; the overload below adds request_from.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/myuniversityList")
    Call<UniversityMyList> getMyList(@Header("Authorization") String headers, @Field("user_id") String user_id);

    /**
     * Adds request_from to the same myuniversityList request; Java picks it when three arguments
     * are passed.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/myuniversityList")
    Call<UniversityMyList> getMyList(@Header("Authorization") String headers, @Field("user_id") String user_id, @Field("request_from") String request_from);

    /**
     * Two-argument form posting student_id to Loan/getListOfCoBorrowers. The six-argument overload
     * of the same name goes to Loan/getCoBorrowerDetails and decodes a different model.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getListOfCoBorrowers")
    Call<CoBorrowerModel> getListOfCoBorrowers(@Header("Authorization") String headers, @Field("student_id") String userid);

    /**
     * Lenders come back in ApplyLoanModel, the same type applyLoan decodes its result into.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getLenders")
    Call<ApplyLoanModel> getLenders(@Header("Authorization") String headers, @Field("student_id") String student_id);

    /**
     * Reads one lender by lender_id into Lender_Detail_Model.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getLenderDetails")
    Call<Lender_Detail_Model> getLendersDetails(@Header("Authorization") String headers, @Field("lender_id") String lender_id);

    /**
     * The second argument is sent as module_id and the third as student_id, whatever their Java
     * names, so callers pass the module id first. getStudentApplicationDetails_Uni, getTestDetails
     * and getTickDetails post the same two keys to this path, each decoding a different model.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getStudentApplicationDetails")
    Call<PersonalDetailsModel> getStudentApplicationDetails(@Header("Authorization") String headers, @Field("module_id") String student_id, @Field("student_id") String Module_Id);

    /**
     * Same argument-to-key mapping as getStudentApplicationDetails, module id second and student
     * id third, with the JSON decoded into UniversityModel_AutoFill.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getStudentApplicationDetails")
    Call<UniversityModel_AutoFill> getStudentApplicationDetails_Uni(@Header("Authorization") String headers, @Field("module_id") String student_id, @Field("student_id") String Module_Id);

    /**
     * Six-argument overload that shares the getListOfCoBorrowers name but posts to
     * Loan/getCoBorrowerDetails for one co_borrower_id. Java chooses it by argument count.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getCoBorrowerDetails")
    Call<CoBorrower_Edit_Model> getListOfCoBorrowers(@Header("Authorization") String headers, @Field("co_borrower_id") String co_borrower_id, @Field("module_id") String module_id,
                                                     @Field("user_group") String user_group, @Field("is_student") String is_student, @Field("student_id") String student_id);

    /**
     * The parameter user_id is sent as student_id and Module_Id as module_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/getStudentDocuments")
    Call<StudentDocuments> getStudentDocuments(@Header("Authorization") String headers, @Field("student_id") String user_id, @Field("module_id") String Module_Id);

    /**
     * The parameter user_id is sent as module_id. user_type and user_type_id are sent in addition
     * to is_student and student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/getStudentDocuments")
    Call<StudentDocuments> getStudentDocumentsCoBo(@Header("Authorization") String headers, @Field("module_id") String user_id, @Field("is_student") String is_student,
                                                   @Field("user_type") String user_type,
                                                   @Field("user_type_id") String user_type_id, @Field("student_id") String student_id);

    /**
     * Lists documents for one student and module. The co-borrower variant below adds
     * document_type, document_for, co_borrower_id and user_group.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/getListOfDocuments")
    Call<DocumentsModel> getListOfDocuments(@Header("Authorization") String headers, @Field("student_id") String student_id, @Field("module_id") String module_id);

    /**
     * Seven fields starting with module_id; decodes the same DocumentsModel as getListOfDocuments.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/getListOfDocuments")
    Call<DocumentsModel> getListOfDocumentsCoBo(@Header("Authorization") String headers, @Field("module_id") String module_id, @Field("document_type") String document_type,
                                                @Field("document_for") String document_for,
                                                @Field("co_borrower_id") String co_borrower_id, @Field("student_id") String student_id, @Field("user_group") String user_group);

    /**
     * The apiname argument becomes the last path segment, so one signature can reach several
     * server actions; passing getForumsList targets the same path as the two-argument overload.
     * page_no is an int converted to text, and no Authorization header is sent.
     */
    @FormUrlEncoded
    @POST("api/Discourse/{apiname}")
    Call<LatestTopicResponse> getMentorTopics(@Field("username") String username, @Field("category") String category, @Path("apiname") String getForumsList, @Field("category_id") String category_id, @Field("category_slug") String category_slug,
                                              @Field("subcat_id") String subcat_id, @Field("subcat_slug") String subcat_slug, @Field("page_no") int page_no);

    /**
     * Two-field overload on the fixed getForumsList path, decoded into LatestTopicResponseNew
     * rather than LatestTopicResponse.
     */
    @FormUrlEncoded
    @POST("api/Discourse/getForumsList")
    Call<LatestTopicResponseNew> getMentorTopics(@Field("category_id") String category_id,@Field("is_direct_forum") String is_direct_forum);

    /**
     * Loan status by student_id, decoded into VendorsFull. getAppliedLendersLoanStatus uses a
     * different Loan path and model.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getLoanStatus")
    Call<VendorsFull> getLoanStatusDetails(@Header("Authorization") String headers, @Field("student_id") String studentId);

    /**
     * GET site.json with the three forum headers, decoded into SiteData.
     */
    @GET("site.json")
    Call<SiteData> getSiteData(@Header("Api-Key") String apiKey, @Header("Api-Username") String apiUsername, @Header("Content-Type") String CONTENT_TYPE);


    //sign social login/reg
    @FormUrlEncoded
    @POST("mobapi/Login/signUp")
    Call<SignUpData> getSignSocialUp(@Header("Authorization") String headers, @Field("email") String email, @Field("first_name") String firstName,
                                     @Field("last_name") String lastName, @Field("mobile_no") String mobile,
                                     @Field("user_group") String userGroup, @Field("country") String country,
                                     @Field("state") String state, @Field("city") String city, @Field("logintype") String id_token,
                                     @Field("fcm_token") String fcmToken);


    //Social Login
    @FormUrlEncoded
    @POST("mobapi/Login/signIn")
    Call<LoginResponse> getSocialLogin(@Header("Authorization") String headers, @Field("username") String email,
                                       @Field("logintype") String id_token, @Field("fcm_token") String fcm_token);

    //Login For User
    @FormUrlEncoded
    @POST("mobapi/Login/signIn")
    Call<LoginResponse> getLogin(@Header("Authorization") String headers, @Field("username") String email,
                                 @Field("password") String Password, @Field("logintype") String logintype,
                                 @Field("fcm_token") String fcmToken, @Field("os_type") String osType,
                                 @Field("version_no") String versionNo, @Field("version_code") String versionCode,
                                 @Field("is_admin") String is_admin);

    //Resend Code
    @FormUrlEncoded
    @POST("mobapi/Login/getResendVerifyCode")
    Call<ValidUserMSGStatuData> getResendVerifyCode(@Header("Authorization") String headers, @Field("email") String email, @Field("user_id") String userid);


    /**
     * The parameter named email carries the mobile number and is sent as mobile_no, with
     * phone_code alongside. getResendVerifyCode is the email-based sibling on the same path.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/getResendVerifyCode")
    Call<ValidUserMSGStatuData> getResendVerifyCodeMobile(@Header("Authorization") String headers, @Field("mobile_no") String email, @Field("user_id") String userid,
                                                          @Field("phone_code") String phoneCode);

    /**
     * The parameter masterIDTOGen is sent as user_id. amount and request_type are Strings, so the
     * amount arrives in exactly the format the caller writes it.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/getPaymentOrderId")
    Call<PaymentOrderId> getPaymentOrderId(@Header("Authorization") String headers, @Field("user_id") String masterIDTOGen,
                                           @Field("amount") String paymentAmt, @Field("request_type") String reqType);

    /**
     * currency, user_id, subscription_id, amount and description are all Strings. amount is passed
     * through as the caller formats it, and the Java parameter des fills the description key.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/getStripeSecKey")
    Call<MSGStripe> getStripeSecKey(@Header("Authorization") String headers, @Field("currency") String currency,
                                    @Field("user_id") String user_id, @Field("subscription_id") String subscription_id,
                                    @Field("amount") String amount, @Field("description") String des);

    /**
     * Reads one subscription by user_id and subscription_id into PremiumInfo.
     */
    @FormUrlEncoded
    @POST("mobapi/Subscription/getIndSubscription")
    Call<PremiumInfo> getIndSubscription(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                         @Field("subscription_id") String subscription_id);

    /**
     * Despite the name, posts to Careers/getSubjectList with only student_id and decodes
     * LOADSwotAnalysisData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getSubjectList")
    Call<LOADSwotAnalysisData> getSwotAnalysisData(@Header("Authorization") String headers, @Field("student_id") String studentId);

    /**
     * The parameter offset is sent as page_no, so whatever value the caller passes arrives under
     * that key.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getSpecCourses")
    Call<SpecCourses> getSpecCourses(@Header("Authorization") String headers, @Field("course_id") String course_id,@Field("page_no") String offset);

    /**
     * The path uses a lower-case interviews segment where the other interview calls use
     * Interviews; whether both reach the same handler depends on the server's path matching.
     */
    @FormUrlEncoded
    @POST("mobapi/interviews/getUniversityList")
    Call<InterviewUniversityData> getInterviewUniversities(@Header("Authorization") String token, @Field("student_id") String studentId);

    /**
     * The path has no mobapi/ prefix, unlike its neighbours, so it resolves to a different
     * location under the base URL. The body must be a top-level JSON array because the return type
     * is a List.
     */
    @FormUrlEncoded
    @POST("interviews/getListingSearchInterviewType")
    Call<List<InterviewsTypeData>> getInterviewType(@Header("Authorization") String token, @Field("search_id") String searchId,
                                                    @Field("search_text") String searchText);

    /**
     * Universityselection/loadActualCourseList keyed by university_id only, decoded into
     * InterviewCourse.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/loadActualCourseList")
    Call<InterviewCourse> getInterviewCourses(@Header("Authorization") String token, @Field("university_id") String universityId);

    /**
     * Same path as getStudentDetails with is_admin added; decodes ProfileData.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getStudentDetails")
    Call<ProfileData> getProfileData(@Header("Authorization") String headers, @Field("student_id") String student_id, @Field("user_group") String usergroup,@Field("is_admin") String is_admin);


	/**
	 * Carries no Authorization header, so it can be issued before any token is held. The client
	 * id, secret, scope, grant type, email and OS type all travel as form fields in the body.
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
	
	
	/**
	 * GET with only the Authorization header, decoded into LoadTestData.
	 */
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
	 * Empty-body POST to Schedule/getUsersList. The three-argument loadCounsellorList overload
	 * reaches api/chatbox/getAppAdmins and decodes CounsellorList instead of AdminList.
	 */
	@POST("mobapi/Schedule/getUsersList")
	Call<AdminList> loadCounsellorList(@Header("Authorization") String auth);
	
	
	/**
	 * Empty-body POST decoded into UserTypeData, the type getCountryList also returns.
	 */
	@POST("mobapi/Login/loadUserGroups")
	Call<UserTypeData> getUserTypeList(@Header("Authorization") String auth);
	
	
	/**
	 * Empty-body POST. getDegreeType returns the same UniversityType model by GET from
	 * loadDegreeTypes.
	 */
	@POST("mobapi/Universityselection/loadUniversityTypes")
	Call<UniversityType> getUniversityTypes(@Header("Authorization") String auth);
	
	
	/**
	 * Sends student_id and os_type and decodes WelcomeScreenData.
	 */
	@FormUrlEncoded
	@POST("mobapi/Profile/loadApplicationSlider")
	Call<WelcomeScreenData> getWelcomeScreens(@Header("Authorization") String auth,
	                                          @Field("student_id") String student_id,
	                                          @Field("os_type") String os_type
	
	);
	
	/**
	 * GET v2/users with the email as a query value. No header parameter is declared, so any
	 * credentials must come from the client this interface is built on. The raw body is returned
	 * as a String, which needs a converter able to produce String.
	 */
	@GET("v2/users")
	Call<String> getZoomUserId(@Query("email") String email);
	
	
	/**
	 * appointment_purpose is sent as given with student_id. loadPurpose reads
	 * AppointmentPurposeData from a sibling Appointment path.
	 */
	@FormUrlEncoded
	@POST("mobapi/Appointment/appointmentCounsellors")
	
	Call<AppointmentCounsellorData> loadCounsellor(@Header("Authorization") String auth,
	                                               @Field("student_id") String student_id,
	                                               @Field("appointment_purpose") String appointment_purpose
	
	);
	
	/**
	 * Three-field overload including search; the two-field overload below omits it. A null search
	 * here also drops the key.
	 */
	@FormUrlEncoded
	@POST("mobapi/Schedule/getCalendarListings")
	Call<AppointmentCalendarData> loadCalendarEvents(@Header("Authorization") String auth,
	                                                 @Field("user_id") String user_id,
	                                                 @Field("is_admin") String is_admin,
	                                                 @Field("search") String search

	);
	
	/**
	 * Two-field overload of loadCalendarEvents without search; Java picks it by argument count.
	 */
	@FormUrlEncoded
	@POST("mobapi/Schedule/getCalendarListings")
	Call<AppointmentCalendarData> loadCalendarEvents(@Header("Authorization") String auth,
	                                                 @Field("user_id") String user_id,
	                                                 @Field("is_admin") String is_admin

	);
	
	/**
	 * One of eight methods on Seminar/seminarsList. rtype, rfrom, entries, page, sortby, sortval,
	 * search and student_id are shared by the fixed-field variants; this one adds
	 * content_group_id, from_date and load_more.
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
	 * Two-argument overload; the three-argument loadAppointment adds module_id to the same path.
	 */
	@FormUrlEncoded
	@POST("mobapi/Appointment/loadbookedAppointments")
	Call<BookedAppointmentData> loadAppointment(@Header("Authorization") String auth,
	                                            @Field("student_id") String student_id

	);
	
	/**
	 * Paged article list: page_no and entries are Strings, and module_id is sent last after query.
	 */
	@FormUrlEncoded
	@POST("mobapi/Articles/loadArticles")
	Call<ArticlesModulewiseData> loadArticles(@Header("Authorization") String auth,
	                                          @Field("student_id") String student_id,
	                                          @Field("query") String query,
	                                          @Field("page_no") String page_no,
	                                          @Field("entries") String entries,
	                                          @Field("module_id") String module_id
	
	
	);
	
	/**
	 * Sends student_id, category_id, article_id and related_article_type, and decodes
	 * LOADArticleDetailData.
	 */
	@FormUrlEncoded
	@POST("mobapi/Articles/loadArticleData")
	Call<LOADArticleDetailData> loadArticleDetailData(@Header("Authorization") String auth,
	                                                  @Field("student_id") String student_id,
	                                                  @Field("category_id") String category_id,
	                                                  @Field("article_id") String article_id,
	                                                  @Field("related_article_type") String related_article_type
	                                                  
	                                                  
	);
	
	/**
	 * Annotation order is irrelevant. A single type field is sent, and the result decodes into
	 * ProfileType.
	 */
	@POST("mobapi/Profile/loadTypes")
	@FormUrlEncoded
	Call<ProfileType> getType(@Header("Authorization") String auth, @Field("type") String type);
	
	/**
	 * Third reader of Loan/getStudentApplicationDetails. Here the parameter names match their
	 * keys: module_id first, then student_id.
	 */
	@FormUrlEncoded
	@POST("mobapi/Loan/getStudentApplicationDetails")
	Call<TestDetailsModel> getTestDetails(@Header("Authorization") String auth,
	                                      @Field("module_id") String module_id,
	                                      @Field("student_id") String student_id

	);
	
	/**
	 * Twelve String fields. sop_id, sub_module_id, university, sop_doc_type and lor_id carry the
	 * same context keys the send_chat_message uploads use, and page_no, entries, from_date and
	 * load_more handle paging.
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
	
	/**
	 * Chat templates for one user_id. saveChatTemplate and deleteChatTemplate write to sibling
	 * Taskgrid paths.
	 */
	@FormUrlEncoded
	@POST("mobapi/Taskgrid/loadTemplates")
	Call<ChatTemplate> loadChatTemplate(@Header("Authorization") String auth,
	                                    @Field("user_id") String user_id

	);
	
	/**
	 * Two field maps are merged into one body in parameter order: mMapChat entries first, then
	 * assigned_to, group, assigned_priority and edited_date, then map_filter entries, then the
	 * version fields. A key present in both maps is sent twice.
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
	                                       @Field("version_no") String version_no,
	                                       @Field("version_code") String version_code

	);
	
	/**
	 * Sends university_id with four course selectors and decodes UniversityDeadline.
	 */
	@FormUrlEncoded
	@POST("mobapi/Universityselection/loadUniversityDeadlines")
	Call<UniversityDeadline> getUniversityDeadlines(@Header("Authorization") String auth,
	                                                @Field("university_id") String university_id,
	                                                @Field("course") String course,
	                                                @Field("specialization") String specialization,
	                                                @Field("department") String department,
	                                                @Field("act_course") String act_course
	
	);
	
	/**
	 * Same individualUniversityDetails path as getUniversityDetailUniDirect; this variant sends
	 * department, course and specialization.
	 */
	@FormUrlEncoded
	@POST("mobapi/Universityselection/individualUniversityDetails")
	Call<UniversityInfo> getUniversityDetail(@Header("Authorization") String auth,
	                                         @Field("university_id") String university_id,
	                                         @Field("department") String department,
	                                         @Field("course") String course,
	                                         @Field("specialization") String specialization


	);
	
	
	/**
	 * Same path with student_id, is_research and unidirect_department instead of course selectors;
	 * both variants decode UniversityInfo.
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
	 * Ten-argument search. filter[country][0] and filter[state][0] hold one country and one state,
	 * four maps add further keys in parameter order, and course, specialization and is_research
	 * follow. Retrofit rejects a null map, so an unused filter still needs an empty map.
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
	 * Bodiless GET decoded into VisaFinanceCurrencyData. convertCurrency posts a currency_sign to
	 * a sibling Visa path.
	 */
	@GET("mobapi/Visa/getCurrencies")
	Call<VisaFinanceCurrencyData> getVisaCurrencies(@Header("Authorization") String auth
	

	);
	
	
	/**
	 * Empty-body POST to Unidirect/loadBoardUniversities, decoded into the shared
	 * QualificationData.
	 */
	@POST("mobapi/Unidirect/loadBoardUniversities")
	Call<QualificationData> getloadBoardUniversities(@Header("Authorization") String auth
	
	);
	
	/**
	 * Fourth reader of Loan/getStudentApplicationDetails, decoding MyApplication_Model; here the
	 * names match their keys.
	 */
	@FormUrlEncoded
	@POST("mobapi/Loan/getStudentApplicationDetails")
	Call<MyApplication_Model> getTickDetails(@Header("Authorization") String auth,
	                                         @Field("module_id") String module_id,
	                                         @Field("student_id") String student_id

	);
	
	/**
	 * Finance details by student_id into VisaFinanceData. addFinance writes through
	 * Visa/addFinance.
	 */
	@FormUrlEncoded
	@POST("mobapi/Visa/getFinanceDetails")
	Call<VisaFinanceData> getVisaFinanceDetails(@Header("Authorization") String auth,
	                                            @Field("student_id") String student_id

	);
	
	
	/**
	 * Builds the same request as AcademicQualificationsForm, under a different method name.
	 */
	@FormUrlEncoded
	@POST("mobapi/Unidirect/applicationDetails")
	Call<ApplicationDetails> getapplicationDetails(@Header("Authorization") String auth,
	                                                                       @Field("student_id") String student_id,
	                                                                       @Field("user_group") String user_group,
	                                                                       @Field("is_admin") String is_admin

	);
	/**
	 * Sends user_id, intake, module_id and qc_available, and decodes TaskgridModules.
	 */
	@FormUrlEncoded
	@POST("mobapi/Taskgrid/getIndModuleTaskgrid")
	Call<TaskgridModules> getTaskgridModules(@Header("Authorization") String auth,
	                                         @Field("user_id") String user_id,
	                                         @Field("intake") String intake,
	                                         @Field("module_id") String module_id,
	                                         @Field("qc_available") String qc_available

	);
	
	/**
	 * Sends module_id, sub_group, intake and user_id, and decodes TaskGridTeamListing.
	 */
	@FormUrlEncoded
	@POST("mobapi/Taskgrid/loadModuleTeam")
	Call<TaskGridTeamListing> getTaskgridTeamList(@Header("Authorization") String auth,
	                                              @Field("module_id") String module_id,
	                                              @Field("sub_group") String sub_group,
	                                              @Field("intake") String intake,
	                                              @Field("user_id") String user_id

	);
	
	/**
	 * Sends user_id and intake only, and decodes AdminTaskgrid.
	 */
	@FormUrlEncoded
	@POST("mobapi/Taskgrid/getAdminTaskgrid")
	Call<AdminTaskgrid> getTaskgridAdmin(@Header("Authorization") String auth,
	                                     @Field("user_id") String user_id,
	                                     @Field("intake") String intake

	);
	
	/**
	 * Seven-argument overload with course_id and specialization_id. The nine-argument
	 * loadCareerArticles below sends module_id, from_date and load_more instead, and Java picks
	 * between them by argument count.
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
	
	/**
	 * Takes nine Strings like the nine-argument loadCareerArticles, but sends course_id and
	 * specialization_id where that one sends module_id, so calling the wrong name compiles and
	 * sends different keys.
	 */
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
	
	/**
	 * Sends content_group in place of course or module keys, with the same page_no, entries,
	 * from_date and load_more paging fields.
	 */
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
	
	
	/**
	 * Nine-argument overload: module_id, from_date and load_more follow entries.
	 */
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
	
	
	/**
	 * Generic results endpoint with test_type chosen by the caller; getGREList and its siblings
	 * use dedicated per-exam paths.
	 */
	@POST("mobapi/Profile/getTestResults")
	@FormUrlEncoded
	Call<TestData> getTestResults(@Header("Authorization") String auth, @Field("student_id") String student_id, @Field("user_group") String user_group,
	                              @Field("test_type") String test_type
	
	);
	
	/**
	 * Work records for student_id and user_group, decoded into WorkData.
	 */
	@POST("mobapi/Profile/workDetails")
	@FormUrlEncoded
	Call<WorkData> getWorkDetails(@Header("Authorization") String auth,
	                              @Field("student_id") String student_id,
	                              @Field("user_group") String user_group
	
	);
	
	/**
	 * Answers to one question_id, decoded into GroupChatDataFull, the same type loadGroupChats and
	 * loadQuestionSearch return.
	 */
	@FormUrlEncoded
	@POST("mobapi/Groups/getQuestionAnswers")
	Call<GroupChatDataFull> loadAnswersChats(@Header("Authorization") String auth,
	                                         @Field("user_id") String user_id,
	                                         @Field("user_group") String user_group,
	                                         @Field("question_id") String question_id
	
	

	    );
	
	/**
	 * Empty-body POST to Profile/getUniversities. getUniversities posts student_id and country_id
	 * to the same path and decodes InstitutionMSGData.
	 */
	@POST("mobapi/Profile/getUniversities")
	Call<QualificationData> getUniversityList(@Header("Authorization") String auth);
	
	
	/**
	 * Field-carrying form of the getUniversities path, keyed by student_id and country_id.
	 */
	@FormUrlEncoded
	@POST("mobapi/Profile/getUniversities")
	Call<InstitutionMSGData> getUniversities(@Header("Authorization") String auth,
	                                         @Field("student_id") String student_id,
	                                         @Field("country_id") String country_id
	
	);
	
	/**
	 * Sends page_no together with version_no and version_code beside the course, and decodes
	 * TrendingCareers.
	 */
	@FormUrlEncoded
	@POST("mobapi/Careers/getTrendingCareers")
	Call<TrendingCareers> getTrendingCareers(@Header("Authorization") String auth,
	                                         @Field("course") String course,
	                                         @Field("page_no") String page_no,
	                                         @Field("version_no") String version_no,
	                                         @Field("version_code") String version_code
	
	);
	
	/**
	 * Posts user_id and decodes UTCStatus.
	 */
	@FormUrlEncoded
	@POST("mobapi/Common/getUTCTime")
	Call<UTCStatus> getUTCTime(@Header("Authorization") String auth, @Field("user_id") String user_id

	);

	
	/**
	 * GET latest.json with the forum headers. sortfunction, unread, newtopic and topicCategorywise
	 * decode the same LatestTopicResponse from other listing paths.
	 */
	@GET("latest.json")
	Call<LatestTopicResponse> getTopiclisting(@Header("Api-Key") String auth,
	                                          @Header("Api-Username") String Api_UserName,
	                                          @Header("Content-Type") String Api_ContentType

	);
	
	
	/**
	 * No Content-Type header here. The search text goes in the q query parameter, which Retrofit
	 * URL-encodes; a null value drops the parameter.
	 */
	@GET("search.json")
	Call<SearchResponse> getTopicSearch(@Header("Api-Key") String auth,
	                                    @Header("Api-Username") String Api_UserName,
	                                    @Query("q") String search_query

	);
	/**
	 * No headers at all; the search text is sent as the form field q rather than as a query
	 * parameter.
	 */
	@FormUrlEncoded
	@POST("api/Discourse/searchForums")
	Call<SerachTopicResponse> getTopicSearchnew(@Field("category_id") String category_id,
	                                            @Field("q") String search_query
	
	);
	/**
	 * Builds exactly the same request as getTopicSearch; only the response model
	 * SearchTopicResponse differs.
	 */
	@GET("search.json")
	Call<SearchTopicResponse> getTopicSearchTags(@Header("Api-Key") String auth,
	                                             @Header("Api-Username") String Api_UserName,
	                                             @Query("q") String search_query

	);
	
	/**
	 * POSTs the LikeTopicModel body; dislikepost sends the same model type with DELETE to
	 * post_actions/{id}.json. The Webinar likeTopic overload takes a String in fourth place, which
	 * is how Java tells the two apart.
	 */
	@POST("post_actions.json")
	Call<Void> likeTopic(@Header("Api-Key") String auth,
	                     @Header("Api-Username") String Api_UserName,
	                     @Header("Content-Type") String Api_ContentType,
	                     @Body LikeTopicModel topicid

	);
	
	/**
	 * Sends only version_no and version_code, and decodes CounsellorRecommendCourseData.
	 */
	@FormUrlEncoded
	@POST("mobapi/Careers/getTrendingCoursesList")
	Call<CounsellorRecommendCourseData> getTrendingCoursesList(@Header("Authorization") String auth,
	                                                           @Field("version_no") String version_no,
	                                                           @Field("version_code") String version_code
	
	);
	
	/**
	 * country is sent as given; decodes UniversityModel from the loan UniversityDetails package.
	 */
	@FormUrlEncoded
	@POST("mobapi/Universityselection/listUniversityBasedOnCountry")
	Call<UniversityModel> listUniversityBasedOnCountry(@Header("Authorization") String auth, @Field("country") String country

	);
	
	
	/**
	 * university_id only; decodes UniversityModel_Course.
	 */
	@FormUrlEncoded
	@POST("mobapi/Universityselection/listCoursesBasedOnUniversity")
	Call<UniversityModel_Course> listCoursesBasedOnUniversity(@Header("Authorization") String auth, @Field("university_id") String university_id

	);

	/**
	 * student_id only; decodes UniDirectUniversityApply, the type applyUniversity also returns.
	 */
	@FormUrlEncoded
	@POST("mobapi/Unidirect/loadAppliedUniversities")
	Call<UniDirectUniversityApply> loadAppliedUniversities(@Header("Authorization") String auth, @Field("student_id") String student_id

	);
	
	/**
	 * Decodes a top-level list of History entries for one student_id.
	 */
	@FormUrlEncoded
	@POST("mobapi/Appointment/getStudentModSchedule")
	Call<List<History>> loadAllAppointment(@Header("Authorization") String auth,
	                                       @Field("student_id") String student_id
	
	);
	
	/**
	 * task_status, assigned_to and filter are single Strings sent as given, alongside the user and
	 * module fields.
	 */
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
	 * Sends message_id and type. hideChat reaches api/Chatbox/hideMessage with an indexed id list
	 * instead.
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
	 * The first id is the fixed field chat_message_id[0], and further ids come from the map. For
	 * two ids the map holds chat_message_id[1], giving chat_message_id%5B0%5D and
	 * chat_message_id%5B1%5D in the body.
	 */
	@FormUrlEncoded
	@POST("api/Chatbox/hideMessage")
	Call<MSGStatuData> hideChat(@Header("Authorization") String auth,
	                                           @Field("chat_message_id[0]") String chat_message_id_array,
	                                           @FieldMap Map<String, String> chat_message_id);
	
	/**
	 * Webinar/loadCategorywiseWebiners keyed by category_id. loadModulewiseVideos and
	 * loadUniversitywiseVideos post to the same path with course or university keys instead.
	 */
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
	
	/**
	 * Sends country and student_id, and decodes UniDirectUniversity.
	 */
	@POST("mobapi/Unidirect/university")
	@FormUrlEncoded
	Call<UniDirectUniversity> getUniDirectUniversity(@Header("Authorization") String auth,
	                                                 @Field("country") String country,
	                                                 @Field("student_id") String student_id

	);
	
	
	/**
	 * Content groups for student_id, decoded into CategoryList.
	 */
	@FormUrlEncoded
	@POST("mobapi/Seminar/loadContentGroups")
	Call<CategoryList> loadCategory(@Header("Authorization") String auth, @Field("student_id") String student_id

	);
	
	/**
	 * Same name as the forum likeTopic, but posts String fields with an Authorization header to
	 * Webinar/likeTopic. user_type is sent as given.
	 */
	@FormUrlEncoded
	@POST("mobapi/Webinar/likeTopic")
	Call<FaovouriteData> likeTopic(@Header("Authorization") String auth,
	                               @Field("student_id") String student_id,
	                               @Field("topic_id") String topic_id,
	                               @Field("user_type") String user_type);
	
	/**
	 * joinGroup is also the path of joinLeaveGroup. This form sends group_id, student_id and type,
	 * and decodes GroupJoinGroupData.
	 */
	@FormUrlEncoded
	@POST("mobapi/Groups/joinGroup")
	Call<GroupJoinGroupData> joinGroup(@Header("Authorization") String auth,
	                                   @Field("group_id") String group_id,
	                                   @Field("student_id") String student_id,
	                                   @Field("type") String type
	);
	
	/**
	 * Same joinGroup path, but sends user_id, user_group, unjoin and one more id field instead of
	 * group_id, student_id and type, and decodes MSGStatuData.
	 */
	@FormUrlEncoded
	@POST("mobapi/Groups/joinGroup")
	Call<MSGStatuData> joinLeaveGroup(@Header("Authorization") String auth,
	                                  @Field("user_id") String user_id,
	                                  @Field("user_group") String user_group,
	                                  @Field("sendbird_id") String sendbird_id,
	                                  @Field("unjoin") String unjoin
	);
	
	
	/**
	 * Three-argument overload of loadAppointment that adds module_id.
	 */
	@FormUrlEncoded
	@POST("mobapi/Appointment/loadbookedAppointments")
	Call<BookedAppointmentData> loadAppointment(@Header("Authorization") String auth,
	                                            @Field("student_id") String student_id,
	                                            @Field("module_id") String module_id
	
	);
	
	
	/**
	 * Email check on checkValidCode: only email and verification_code are sent, and the result
	 * decodes into OTPCodeCheckData.
	 */
	@FormUrlEncoded
	@POST("mobapi/Login/checkValidCode")
	Call<OTPCodeCheckData> getcheckCodeEmail(@Header("Authorization") String auth,
	                                         @Field("email") String email,
	                                         @Field("verification_code") String verification_code

	);
	
	
	/**
	 * Mobile check on checkValidCode: only mobileno and verification_code are sent, with no phone
	 * code.
	 */
	@FormUrlEncoded
	@POST("mobapi/Login/checkValidCode")
	Call<OTPCodeCheckData> getcheckCodeMobile(@Header("Authorization") String auth,
	                                          @Field("mobileno") String mobileno,
	                                          @Field("verification_code") String verification_code
	
	);


    /**
     * Posts module_id and user_type to api/chatbox/getAppAdmins. It overloads the empty-body
     * loadCounsellorList and decodes CounsellorList instead of AdminList.
     */
    @FormUrlEncoded
    @POST("api/chatbox/getAppAdmins")
    Call<CounsellorList> loadCounsellorList(@Header("Authorization") String token,
                                            @Field("module_id") String module_id ,
                                            @Field("user_type") String user_type);
    /**
     * Countries for the Unidirect flow by student_id, decoded into UniDirectCountry.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/loadCountry")
    Call<UniDirectCountry> loadCountry(@Header("Authorization") String token,
                                       @Field("student_id") String student_id);

    /**
     * Empty-body POST decoded into UniversityCountry.
     */
    @POST("mobapi/Universityselection/loadCountryStates")
    Call<UniversityCountry> loadCountryStates(@Header("Authorization") String token);

    /**
     * Sends user_id and universityid, and decodes CourseListData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getCourseList")
    Call<CourseListData> loadCourseList(@Header("Authorization") String token,
                                        @Field("user_id") String user_id,
                                        @Field("universityid") String universityid);

    /**
     * Four-field form of getListingSearchCourseName; university_id and req_from are passed through
     * as given.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getListingSearchCourseName")
    Call<CounsellorRecommendCourseData> loadCourses(@Header("Authorization") String token,
                                                    @Field("level_type") String level_type ,
                                                    @Field("search_text") String search_text ,
                                                    @Field("university_id") String university_id ,
                                                    @Field("req_from") String req_from);
    /**
     * student_id only; decodes UniversityCourse.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/loadCourses")
    Call<UniversityCourse> loadCoursesSpecialization(@Header("Authorization") String token,
                                                     @Field("student_id") String student_id);

    /**
     * Dashboard data from Frontend/loadApplicationTracker for one student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/loadApplicationTracker")
    Call<DashboardHome> loadDashboard(@Header("Authorization") String token,
                                      @Field("student_id") String student_id);

    /**
     * Visa decisions for one student_id, decoded into VisaMockInterviewDecisionMsgData.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/loadDecisions")
    Call<VisaMockInterviewDecisionMsgData> loadDecisions(@Header("Authorization") String token,
                                                         @Field("student_id") String student_id);

    /**
     * Sends its one value under the key id and decodes GPAEducationLevelMsgData.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/loadDegreeTypesByStudent")
    Call<GPAEducationLevelMsgData> loadDegreeTypesByStudent(@Header("Authorization") String token,
                                                            @Field("id") String id);

    /**
     * Degrees for student_id, decoded into GPADegreeMSGData. removeDegrees posts names and ids to
     * Gpa/addDegreeCourse.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/loadDegreesList")
    Call<GPADegreeMSGData> loadDegrees(@Header("Authorization") String token,
                                       @Field("student_id") String student_id);

    /**
     * Draft history for student_id. loadFinalDocs decodes the same ResumeDraftHistoryData.
     */
    @FormUrlEncoded
    @POST("mobapi/Resume/loadResumeDraftHistory")
    Call<ResumeDraftHistoryData> loadDraftHistoryData(@Header("Authorization") String token,
                                                      @Field("student_id") String student_id);

    /**
     * Sends event_type, event_id, user_id and is_admin, and decodes EventDetail.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/getCalendarEventDetails")
    Call<EventDetail> loadEventDetail(@Header("Authorization") String token,
                                      @Field("event_type") String event_type ,
                                      @Field("event_id") String event_id ,
                                      @Field("user_id") String user_id ,
                                      @Field("is_admin") String is_admin);

    /**
     * length, the bracketed search[value] and search[regex] keys, and unisearch are sent with
     * student_id; the brackets are percent-encoded on the wire.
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
     * encoded = true tells Retrofit the keys and values are already form-encoded, so it sends them
     * untouched. The caller has to encode &, = and spaces itself, or a value like a&b splits into
     * two pairs.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/exstudentDetails")
    Call<UniversityExStudentData> loadExStudentList(@Header("Authorization") String token,
                                                    @FieldMap(encoded = true) Map<String,String> CreateJson);
    /**
     * Filter options for the ex-student search, requested by student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/exstudentSearchFormData")
    Call<UniversityExstudentSearchFormData> loadExStudentUniListFilter(@Header("Authorization") String token,
                                             @Field("student_id") String student_id);

    /**
     * Sends student_id and module. saveFAQ writes entries through FAQ/saveFaq.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/getFaqDetails")
    Call<FAQData> loadFAQ(@Header("Authorization") String token,
                          @Field("student_id") String student_id,
                          @Field("module") String module);

    /**
     * Webinar/loadWebinars with paging and version fields, decoded into VideoData.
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
     * Uses the same paging fields as the other article lists; the parameters fromdate and loadMore
     * fill from_date and load_more.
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
     * Map-only form of the seminarsList request: every key, including rtype and the paging fields,
     * has to be in the map.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/seminarsList")
    Call<SeminarUpcomingStatusData> loadFilteredSeminars(@Header("Authorization") String token,
                                               @FieldMap Map<String,String> CreateJson);

    /**
     * Sends doc_type, university_id and specialization_id with student_id, and decodes
     * ResumeDraftHistoryData like loadDraftHistoryData.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/loadFinalDocs")
    Call<ResumeDraftHistoryData> loadFinalDocs(@Header("Authorization") String token,
                                               @Field("student_id") String student_id ,
                                               @Field("doc_type") String doc_type ,
                                               @Field("university_id") String university_id ,
                                               @Field("specialization_id") String specialization_id);

    /**
     * Sends its one value under id and decodes GPAEducationalLevelMSGData.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/educationalLevels")
    Call<GPAEducationalLevelMSGData> loadGPAEducationalLevel(@Header("Authorization") String token,
                                       @Field("id") String id);

    /**
     * gre/getListingSearchCourseName lacks the mobapi/ segment; the result decodes as a list of
     * GRETestnamesData.
     */
    @FormUrlEncoded
    @POST("gre/getListingSearchCourseName")
    Call<List<GRETestnamesData>> loadGRETestNames(@Header("Authorization") String token,
                                                    @Field("search_text") String search_text);

    /**
     * student_id only; decodes GPATypeMSGData.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/loadGpaTypes")
    Call<GPATypeMSGData> loadGpaTypes(@Header("Authorization") String token,
                                      @Field("student_id") String student_id);

    /**
     * Bodiless GET decoded into GPAGradingScaleMSGData.
     */
    @GET("mobapi/Gpa/getScales")
    Call<GPAGradingScaleMSGData> loadGradingScales(@Header("Authorization") String token);

    /**
     * The path has a lower-case universityselection under mobapi/. The parameters universityName
     * and courseName fill the universityname and linkcoursename keys.
     */
    @FormUrlEncoded
    @POST("mobapi/universityselection/admitProfile")
    Call<GraphData> loadGraphData(@Header("Authorization") String token,
                                  @Field("universityname") String universityName,
                                  @Field("linkcoursename") String courseName);

    /**
     * parent_id is sent with user_id and user_group, and the result decodes into
     * GroupCategoriesFull.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadGroupCategories")
    Call<GroupCategoriesFull> loadGroupCategories(@Header("Authorization") String token,
                                                  @Field("user_id") String user_id,
                                                  @Field("user_group") String user_group,
                                                  @Field("parent_id") String parent_id);

    /**
     * Chats for one group_id, decoded into GroupChatDataFull.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadGroupChats")
    Call<GroupChatDataFull> loadGroupChats(@Header("Authorization") String token,
                                        @Field("user_id") String user_id,
                                        @Field("user_group") String user_group,
                                        @Field("group_id") String group_id);

    /**
     * Groups/loadGroups with only student_id, decoded into PendingWithMe. loadGroups sends user,
     * category and module fields to the same path and decodes GroupsFull.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadGroups")
    Call<PendingWithMe> loadGroupListData(@Header("Authorization") String token,
                                @Field("student_id") String student_id);
    /**
     * Careers/loadMentors is shared by four methods, each sending filter_by plus company_id or
     * university_id and each decoding a different mentor model.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadMentors")
    Call<GroupMentorCompanyInfoData> loadGroupMentorsCompany(@Header("Authorization") String token,
                                                    @Field("filter_by") String filter_by,
                                                    @Field("company_id") String company_id);
    /**
     * University filter on Careers/loadMentors, decoded into GroupMentorUniversityInfoData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadMentors")
    Call<GroupMentorUniversityInfoData> loadGroupMentorsUniversity(@Header("Authorization") String token,
                                                        @Field("filter_by") String filter_by,
                                                        @Field("university_id") String university_id);

    /**
     * One question by question_id for student_id, decoded into GroupSingleQuestionMSGData.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/singleQuestionDetails")
    Call<GroupSingleQuestionMSGData> loadGroupSingleQuestionDetail(@Header("Authorization") String token,
                                           @Field("student_id") String student_id,
                                           @Field("question_id") String question_id);

    /**
     * Same GET path as loadUniversityCompanies, decoded into GroupMentorCompanyData instead of
     * CareerMentorCompanyData.
     */
    @GET("mobapi/Careers/loadUniversityCompanies")
    Call<GroupMentorCompanyData> loadGroupUniversityCompanies(@Header("Authorization") String token);

    /**
     * The full loadGroups request with category_id and module_id, decoded into GroupsFull.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadGroups")
    Call<GroupsFull> loadGroups(@Header("Authorization") String token,
                            @Field("user_id") String user_id,
                            @Field("user_group") String user_group,
                            @Field("category_id") String category_id,
                            @Field("module_id") String module_id);

    /**
     * Three-argument FAQ/getInstructions. loadInstruction2 sends the same fields but decodes
     * InstuctionsModel, and the four-argument overload adds essay_type.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/getInstructions")
    Call<InstructionData> loadInstruction(@Header("Authorization") String token,
                                    @Field("student_id") String student_id,
                                    @Field("module") String module);
    /**
     * Same request as the three-argument loadInstruction; only the decoded model differs.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/getInstructions")
    Call<InstuctionsModel> loadInstruction2(@Header("Authorization") String token,
                                          @Field("student_id") String student_id,
                                          @Field("module") String module);
    /**
     * Four-argument overload that adds essay_type after module.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/getInstructions")
    Call<InstructionData> loadInstruction(@Header("Authorization") String token,
                                          @Field("student_id") String student_id,
                                          @Field("module") String module,
                                          @Field("essay_type") String essay_type);

    /**
     * Interview list for student_id, on a path with a capital I.
     */
    @FormUrlEncoded
    @POST("mobapi/Interviews/getInterviewList")
    Call<InterviewsData> loadInterviews(@Header("Authorization") String token,
                                  @Field("student_id") String student_id);

    /**
     * lor/loadAnswers lies outside mobapi/, and its student key is studentid with no underscore,
     * unlike loadQuestionnaireAnswer.
     */
    @FormUrlEncoded
    @POST("lor/loadAnswers")
    Call<LOADLORQuestionniareAnswer> loadLORQuestionnaireAnswer(@Header("Authorization") String token,
                                                                @Field("studentid") String studentid,
                                                                @Field("module_id") String module_id,
                                                                @Field("lor_id") String lor_id);


    /**
     * Sends search_id and search_text, and decodes a list of LORSuggestionData.
     */
    @FormUrlEncoded
    @POST("mobapi/Lor/getListingSearchLorName")
    Call<List<LORSuggestionData>> loadLORRecommenderSuggestions(@Header("Authorization") String token,
                                               @Field("search_id") String search_id,
                                               @Field("search_text") String search_text);

    /**
     * Groups/latestGroups with user_id and user_group, decoded into GroupsFull like loadGroups.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/latestGroups")
    Call<GroupsFull> loadLatestGroups(@Header("Authorization") String token,
                            @Field("user_id") String user_id,
                            @Field("user_group") String user_group);


    /**
     * user_type is sent as given with the student and article ids; the result decodes into
     * LOADLikeArticle.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/likeArticle")
    Call<LOADLikeArticle> loadLikeArticle(@Header("Authorization") String token,
                                          @Field("student_id") String student_id,
                                          @Field("article_id") String article_id,
                                          @Field("user_type") String user_type);

    /**
     * Sends counsellor_id, date, meeting_type and module. bookAppointmentSlot later sends a
     * slot_id with the same counsellor, date and meeting type keys.
     */
    @FormUrlEncoded
    @POST("mobapi/Appointment/appointmentMeetingSlots")
    Call<AppointmentMeetingSlot> loadMeetingSlots(@Header("Authorization") String token,
                                                  @Field("counsellor_id") String counsellor_id,
                                                  @Field("date") String date,
                                                  @Field("meeting_type") String meeting_type,
                                                  @Field("module") String module);

    /**
     * Career mentor list filtered by company, decoded into CareerMentorCompanyInfoData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadMentors")
    Call<CareerMentorCompanyInfoData> loadMentorsCompany(@Header("Authorization") String token,
                                                         @Field("filter_by") String filter_by,
                                                         @Field("company_id") String company_id);
    /**
     * Career mentor list filtered by university, decoded into CareerMentorUniversityInfoData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadMentors")
    Call<CareerMentorUniversityInfoData> loadMentorsUniversity(@Header("Authorization") String token,
                                                               @Field("filter_by") String filter_by,
                                                               @Field("university_id") String university_id);

    /**
     * GRE results together with mocks, decoded into GREMockScoreData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getGreResultswithMock")
    Call<GREMockScoreData> loadMockExamsWithResults(@Header("Authorization") String token,
                                     @Field("student_id") String student_id);

    /**
     * GMAT counterpart of loadMockExamsWithResults, with the same GREMockScoreData result.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getGmatResultswithMock")
    Call<GREMockScoreData> loadMockExamsWithResultsGMAT(@Header("Authorization") String token,
                                                   @Field("student_id") String student_id);

    /**
     * IELTS counterpart, also decoded into GREMockScoreData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getIeltsResultswithMock")
    Call<GREMockScoreData> loadMockExamsWithResultsIelts(@Header("Authorization") String token,
                                                    @Field("student_id") String student_id);

    /**
     * Sends student_id, module_id and query, and decodes LOADModuleWiseArticles.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/loadModulewiseArticles")
    Call<LOADModuleWiseArticles> loadModuleWiseArticles(@Header("Authorization") String token,
                                                        @Field("student_id") String student_id,
                                                        @Field("module_id") String module_id,
                                                        @Field("query") String query);

    /**
     * Ten-argument module-wise seminar list; the twelve-argument overload adds from_date and
     * load_more.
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
     * Twelve-argument overload; the parameters fromdate and loadMore fill from_date and load_more.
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
     * Shares loadCategorywiseWebiners with loadCategorywiseVideos but sends course_id and
     * specialization_id instead of category_id, with no version fields.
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
     * Webinar/loadModulewiseWebinars with module_id and paging, decoded into ModuleWiseVideosData.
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
     * Same ten fields as the short loadModulewiseSeminars but decodes MySeminarStatusData.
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
     * Nine fields with no module_id, decoded into MySeminarStatusData.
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

    /**
     * Returns NoOfSOPData for one student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/getNoofSop")
    Call<NoOfSOPData> loadNoofSOP(@Header("Authorization") String token,
                                  @Field("student_id") String student_id);

    /**
     * os_type and version_no travel with user_id and is_admin. resetNotificationCount posts to the
     * sibling reset path.
     */
    @FormUrlEncoded
    @POST("mobapi/Chatbox/getNotificationsCount")
    Call<NotificationCount> loadNotificationCount(@Header("Authorization") String token,
                                                  @Field("user_id") String user_id,
                                                  @Field("is_admin") String is_admin,
                                                  @Field("os_type") String os_type,
                                                  @Field("version_no") String version_no);

    /**
     * Chatbox/getInAppNotifications with the usual paging fields. loadNotificationsnew uses
     * Notifications/loadNotifications with tab_category.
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
     * tab_category is the key addNotification writes. Paging uses page_no only, with no entries
     * field.
     */
    @FormUrlEncoded
    @POST("mobapi/Notifications/loadNotifications")
    Call<LoadNotificationsData> loadNotificationsnew(@Header("Authorization") String token,
                                                     @Field("user_id") String user_id,
                                                     @Field("user_group") String user_group,
                                                     @Field("tab_category") String tab_category,
                                                     @Field("page_no") String page_no);

    /**
     * Articles/postcomment without parent_id or user_type, decoding LOADPostCommentArticle.
     * postArticleComment posts to the same path with both and decodes LOADPostCommentArticleMSG.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/postcomment")
    Call<LOADPostCommentArticle> loadPostArticle(@Header("Authorization") String token,
                                                 @Field("student_id") String student_id,
                                                 @Field("article_id") String article_id,
                                                 @Field("comment") String comment);

    /**
     * Appointment purposes for one student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Appointment/appointmentPurpose")
    Call<AppointmentPurposeData> loadPurpose(@Header("Authorization") String token,
                                             @Field("student_id") String student_id);

    /**
     * Question categories for one group_id, decoded into GroupQuestionCategoriesFull.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadQuestionCategories")
    Call<GroupQuestionCategoriesFull> loadQuestionCategories(@Header("Authorization") String token,
                                                             @Field("user_id") String user_id,
                                                             @Field("user_group") String user_group,
                                                             @Field("group_id") String group_id);

    /**
     * search_text follows group_id, and the result decodes into GroupChatDataFull.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadQuestionSearch")
    Call<GroupChatDataFull> loadQuestionSearch(@Header("Authorization") String token,
                                               @Field("user_id") String user_id,
                                               @Field("user_group") String user_group,
                                               @Field("group_id") String group_id,
                                               @Field("search_text") String search_text);

    /**
     * Two-field Sop/loadAnswers; loadSOPQuestionnaireAnswer adds seven selectors on the same path.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/loadAnswers")
    Call<LOADQuestionniareAnswer> loadQuestionnaireAnswer(@Header("Authorization") String token,
                                                          @Field("student_id") String student_id,
                                                          @Field("module_id") String module_id);

    /**
     * Sends student_id and group_id, and decodes GroupConnectWithMentorsMSGData.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadQuestionsGroupwise")
    Call<GroupConnectWithMentorsMSGData> loadQuestionsGroupwise(@Header("Authorization") String token,
                                                                @Field("student_id") String student_id,
                                                                @Field("group_id") String group_id);

    /**
     * mentor_id only, decoded into GroupQuestionMentorwiseData.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadQuestionsMentorwise")
    Call<GroupQuestionMentorwiseData> loadQuestionsMentorwise(@Header("Authorization") String token,
                                                              @Field("mentor_id") String mentor_id);

    /**
     * Bodiless GET of relationship options, decoded into GetRelationShip_Model.
     */
    @GET("mobapi/Common/loadRelationships")
    Call<GetRelationShip_Model> loadRelationships(@Header("Authorization") String token);

    /**
     * Thirteen fields. moduleId is camel case here while most calls use module_id, so this path
     * receives moduleId, not module_id.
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



    /**
     * Sends student_id and module, and decodes SOPCustomisationData.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/loadSelectedEssaysUniversity")
    Call<SOPCustomisationData> loadSOPCustomization(@Header("Authorization") String auth_key,
                                                    @Field("student_id") String student_id,
                                                    @Field("module") String module);

    /**
     * Nine fields ending with lor_id on the same Sop/loadAnswers path as the two-field method.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/loadAnswers")
    Call<LOADQuestionniareAnswer> loadSOPQuestionnaireAnswer(@Header("Authorization") String auth_key,
                                                             @Field("student_id") String student_id,
                                                             @Field("module_id") String module_id,
                                                             @Field("sop_id") String sop_id,
                                                             @Field("course_id") String course_id,
                                                             @Field("specialization_id") String specialization_id,
                                                             @Field("doc_type") String doc_type,
                                                             @Field("university_id") String university_id,
                                                             @Field("lor_id") String lor_id);

    /**
     * Sends course_id and specialization_id, and decodes CareerSalaryData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/loadSalaries")
    Call<CareerSalaryData> loadSalary(@Header("Authorization") String auth_key,
                                        @Field("course_id") String course_id,
                                        @Field("specialization_id") String specialization_id);

    /**
     * Sends content_group_id, is_admin, search and user_id, and decodes Search.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/getSearchListing")
    Call<Search> loadSearchList(@Header("Authorization") String auth_key,
                                @Field("content_group_id") String content_group_id,
                                @Field("is_admin") String is_admin,
                                @Field("search") String search,
                                @Field("user_id") String user_id);


    /**
     * Careers/getCompleteCourseList for one student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getCompleteCourseList")
    Call<CounsellorRecommendData> loadSelectedCourses(@Header("Authorization") String auth_key,
                                          @Field("student_id") String student_id);


    /**
     * Login/getBranches with meeting_type as the only field, decoded into a list of SeminarVenue.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/getBranches")
    Call<List<SeminarVenue>> loadSeminarsLocations(@Header("Authorization") String auth_key,
                                             @Field("meeting_type") String meeting_type);

    /**
     * Despite the load prefix, this posts share_status to Careers/updateSharestats.
     * loadSharingStatus reads the stored value back.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/updateSharestats")
    Call<LOADShareStats> loadShareStats(@Header("Authorization") String auth_key,
                                        @Field("student_id") String student_id,
                                        @Field("share_status") String share_status);

    /**
     * Reads the sharing status for one student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getSharingStatus")
    Call<LOADSharingStatus> loadSharingStatus(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id);

    /**
     * The course key is courseid with no underscore; decodes
     * CounsellorRecommendCourseSpecializationData.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getCourseList")
    Call<CounsellorRecommendCourseSpecializationData> loadSpecialization(@Header("Authorization") String auth_key,
                                                 @Field("courseid") String courseid);

    /**
     * Sends universityid and courseid, and decodes SpecializationData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getSpecializationList")
    Call<SpecializationData> loadSpecializationList(@Header("Authorization") String auth_key,
                                                    @Field("universityid") String universityid,
                                                    @Field("courseid") String courseid

    );
    /**
     * Decodes a list of CourseActSpecializationMsgData; the university key here is univ_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/getActCourseActSpecialization")
    Call<List<CourseActSpecializationMsgData>> loadSpecializationListDep(@Header("Authorization") String auth_key,
                                                          @Field("course_id") String course_id,
                                                          @Field("specialization_id") String specialization_id,
                                                          @Field("univ_id") String univ_id,
                                                          @Field("course_name") String course_name
    );


    /**
     * Interest areas for one student_id, decoded into InterestAreaData. setInterestArea writes
     * them.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/loadStudentInterestAreas")
    Call<InterestAreaData> loadStudentInterestAreas(@Header("Authorization") String auth_key,
                                                    @Field("student_id") String student_id);

    /**
     * Decodes a list of SWOTSubject, a type from the adapter package.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getListingSearchAutosuggest")
    Call<List<SWOTSubject>> loadSubject(@Header("Authorization") String auth_key,
                                        @Field("student_id") String student_id,
                                        @Field("level_type") String level_type,
                                        @Field("search_text") String search_text);

    /**
     * Bodiless GET decoded into LoadSubjectData.
     */
    @GET("mobapi/Careers/loadSubjects")
    Call<LoadSubjectData> loadSubjects(@Header("Authorization") String auth_key);

    /**
     * TOEFL results with mocks decode into TOEFLMockScoreData, while the GRE, GMAT and IELTS
     * versions share GREMockScoreData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getTOEFLResultswithMock")
    Call<TOEFLMockScoreData>
    loadTOEFLMockExamsWithResults(@Header("Authorization") String auth_key,
                                  @Field("student_id") String student_id
    );


    /**
     * The path has a lower-case applications under mobapi/; universityType is sent as given.
     */
    @FormUrlEncoded
    @POST("mobapi/applications/listUniversity")
    Call<TOEFLUniversityData>
    loadTOEFLUniversity(@Header("Authorization") String auth_key,
                        @Field("student_id") String student_id,
                        @Field("universityType") String universityType
    );

    /**
     * Articles read by one user_id, decoded into ArticlesCategorywiseData.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/loadReadArticles")
    Call<ArticlesCategorywiseData> loadTaskGridArticleRead(@Header("Authorization") String auth_key,
                                                           @Field("user_id") String user_id);

    /**
     * Decodes a list of SeminarPastData for one student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/getStudentModuleSeminar")
    Call<List<SeminarPastData>> loadTaskGridMySeminars(@Header("Authorization") String auth_key,
                                                       @Field("student_id") String student_id
    );

    /**
     * Payments for one student_id, decoded into TaskGridStudentPayment.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/studentPaymentList")
    Call<TaskGridStudentPayment> loadTaskGridStudentPayment(@Header("Authorization") String auth_key,
                                                            @Field("student_id") String student_id);

    /**
     * Videos watched by one user_id, decoded into VideoCategorywiseData like the category-wise
     * video lists.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/loadWatchedVideos")
    Call<VideoCategorywiseData> loadTaskGridVideosWatched(@Header("Authorization") String auth_key,
                                                          @Field("user_id") String user_id);

    /**
     * Applications/loadUniversityList for student_id, decoded into UniversityData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/loadUniversityList")
    Call<UniversityData> loadUniversitiesList(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id);

    /**
     * Bodiless GET. loadGroupUniversityCompanies uses the same path with GroupMentorCompanyData.
     */
    @GET("mobapi/Careers/loadUniversityCompanies")
    Call<CareerMentorCompanyData> loadUniversityCompanies(@Header("Authorization") String auth_key);

    /**
     * Search by search_text, decoded into a list of TOEFLUniversityDataDetail.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getListingSearchUniveristyName")
    Call<List<TOEFLUniversityDataDetail>> loadUniversityCounsellor(@Header("Authorization") String auth_key,
                                                                   @Field("student_id") String student_id,
                                                                   @Field("search_text") String search_text
    );

    /**
     * Visa university details for one student and country.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/loadUniversityDetails")
    Call<VisaMockInterviewUniveristMSGData>
    loadUniversityDetails(@Header("Authorization") String auth_key,
                          @Field("student_id") String student_id,
                          @Field("country_id") String country_id);

    /**
     * student_id only, decoded into GroupUniversityMsgData.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/loadUniversityWiseMentors")
    Call<GroupUniversityMsgData> loadUniversityWiseMentors(@Header("Authorization") String auth_key,
                                                           @Field("student_id") String student_id
    );

    /**
     * university_id follows query, with no from_date or load_more fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/loadCategorywiseArticles")
    Call<ArticlesCategorywiseData> loadUniversitywiseArticles(@Header("Authorization") String auth_key,
                                                              @Field("student_id") String student_id,
                                                              @Field("query") String query,
                                                              @Field("university_id") String university_id,
                                                              @Field("page_no") String page_no,
                                                              @Field("entries") String entries);

    /**
     * Ten seminarsList fields ending with university_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/seminarsList")
    Call<SeminarUpcomingStatusData> loadUniversitywiseSeminars(@Header("Authorization") String auth_key,
                                                             @Field("rtype") String rtype,
                                                             @Field("rfrom") String rfrom,
                                                             @Field("entries") String entries,
                                                             @Field("page") String page,
                                                             @Field("sortby") String sortby,
                                                             @Field("sortval") String sortval,
                                                             @Field("search") String search,
                                                             @Field("student_id") String student_id,
                                                             @Field("university_id") String university_id
    );

    /**
     * Same path as the category-wise video list, keyed by university_id, without version or
     * load_more fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/loadCategorywiseWebiners")
    Call<VideoCategorywiseData> loadUniversitywiseVideos(@Header("Authorization") String auth_key,
                                                         @Field("student_id") String student_id,
                                                         @Field("query") String query,
                                                         @Field("university_id") String university_id,
                                                         @Field("page_no") String page_no,
                                                         @Field("entries") String entries);

    /**
     * Twelve fields ending with is_featured; this is the only seminar list here that sends
     * is_featured.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/seminarsList")
    Call<SeminarUpcomingStatusData> loadUpcomingSeminars(@Header("Authorization") String auth_key,
                                                         @Field("rtype") String rtype,
                                                         @Field("rfrom") String rfrom,
                                                         @Field("entries") String entries,
                                                         @Field("page") String page,
                                                         @Field("sortby") String sortby,
                                                         @Field("sortval") String sortval,
                                                         @Field("search") String search,
                                                         @Field("student_id") String student_id,
                                                         @Field("from_date") String from_date,
                                                         @Field("load_more") String load_more,
                                                         @Field("is_featured") String is_featured);



    /**
     * Admin/Unidirectlead/loadUsersList. The result type is loadUsersList, a class with the same
     * lower-case name as the method.
     */
    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectlead/loadUsersList")
    Call<loadUsersList> loadUsersList(@Header("Authorization") String auth_key,
                                      @Field("user_id") String user_id,
                                      @Field("user_group") String user_group,
                                      @Field("module_id") String module_id);


    /**
     * Frontend/loadComments with req_type. loadVideoComments reaches Webinar/loadComments without
     * it; both decode VideoCommentsData.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/loadComments")
    Call<VideoCommentsData> loadVideoComment(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("topic_id") String topic_id,
                                              @Field("req_type") String req_type
    );

    /**
     * Two-field variant on the Webinar path, sending student_id and topic_id only.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/loadComments")
    Call<VideoCommentsData> loadVideoComments(@Header("Authorization") String auth_key,
                                             @Field("student_id") String student_id,
                                             @Field("topic_id") String topic_id
                                             );


    /**
     * Sends related_webinar_type alongside the student and webinar ids, and decodes WebinarData.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/getWebinarDetails")
    Call<WebinarData> loadWebinarDeatilVideos(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("webinar_id") String webinar_id,
                                              @Field("related_webinar_type") String related_webinar_type);

    /**
     * Sends student_id and year, and decodes VisaFinanceGrossIncomeYearwiseMSGData.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/loadYearwiseSponsors")
    Call<VisaFinanceGrossIncomeYearwiseMSGData> loadYearwiseSponsors(@Header("Authorization") String auth_key,
                                                                     @Field("student_id") String student_id,
                                                                     @Field("year") String year);

    /**
     * Sends essay only, and decodes SOPAddCustomisationData.
     */
    @FormUrlEncoded
    @POST("mobapi/sop/loadEssaysUniversity")
    Call<SOPAddCustomisationData> loadaddSOPCustomization(@Header("Authorization") String auth_key,
                                                          @Field("essay") String essay);
    /**
     * Empty-body POST to loadUniversityCategories, decoded into UniversityCategory.
     */
    @POST("mobapi/Universityselection/loadUniversityCategories")
    Call<UniversityCategory> loadcategory(@Header("Authorization") String auth_key);

    /**
     * Empty-body POST on an api/ path with the Authorization header, decoded into
     * FourmsMainCategory.
     */
    @POST("api/Discourse/getCategories")
    Call<FourmsMainCategory> loadcategory1(@Header("Authorization") String auth_key);

    /**
     * Sends user_id and user_group, and decodes GroupExploreFull.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/popularGroups")
    Call<GroupExploreFull> loadpopularGroups(@Header("Authorization") String auth_key,
                                             @Field("user_id") String user_id,
                                             @Field("user_group") String user_group
    );

    /**
     * Recommenders for one student_id, decoded into LORRecommenderData.
     */
    @FormUrlEncoded
    @POST("mobapi/Lor/lorRecommendation")
    Call<LORRecommenderData> lorRecommender(@Header("Authorization") String auth_key,
                                            @Field("student_id") String student_id
    );

    /**
     * Articles/favouriteArticle; the FaovouriteData result type is shared with favoriteVideo.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/favouriteArticle")
    Call<FaovouriteData> makefavouriteArticle(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("article_id") String article_id);

    /**
     * is_mute is sent as given with the user and group ids.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/muteGroup")
    Call<MSGStatuData> muteGroup(@Header("Authorization") String auth_key,
                                 @Field("user_id") String user_id,
                                 @Field("user_group") String user_group,
                                 @Field("group_id") String group_id,
                                 @Field("is_mute") String is_mute
    );

    /**
     * Applications/getIndUniversity keyed by university_id only.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getIndUniversity")
    Call<ApplicationFormFillingUniversityDeadline> myuniversityDeadLine(@Header("Authorization") String auth_key,
                                                                        @Field("university_id") String university_id);

    /**
     * user_id only, decoded into ApplicationFormFillingUniversityData.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/myuniversityDetails")
    Call<ApplicationFormFillingUniversityData> myuniversityDetails(@Header("Authorization") String auth_key,
                                                                   @Field("user_id") String user_id);

    /**
     * Sends nationality_form plus module_id, user_group and is_student on the shared Unidirect
     * application path.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> nationality(@Header("Authorization") String auth_key,
                                   @Field("student_id") String student_id,
                                   @Field("nationality_form") String nationality_form,
                                   @Field("module_id") String module_id,
                                   @Field("user_group") String user_group,
                                   @Field("is_student") String is_student);

    /**
     * GET new.json with the forum headers, decoded into LatestTopicResponse.
     */
    @GET("new.json")
    Call<LatestTopicResponse> newtopic(@Header("Api-Key") String apiKey,
                                       @Header("Api-Username") String apiUsername,
                                       @Header("Content-Type") String contentType);

    /**
     * Eight fields: a date range, a time range, meeting_type and branch_id. deleteOpenSlot removes
     * slots through Schedule/deleteSlot.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/openSlots")
    Call<MSGStatus> openSlot(@Header("Authorization") String auth_key,
                             @Field("user_id") String user_id,
                             @Field("counsellor_id") String counsellor_id,
                             @Field("start_date") String start_date,
                             @Field("end_date") String end_date,
                             @Field("start_time") String start_time,
                             @Field("end_time") String end_time,
                             @Field("meeting_type") String meeting_type,
                             @Field("branch_id") String branch_id
    );

    /**
     * The parameter personal_details is sent as personal_details_form; no module or group fields
     * are included.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> personalInfo(@Header("Authorization") String auth_key,
                                    @Field("student_id") String student_id,
                                    @Field("personal_details_form") String personal_details);

    /**
     * Full article comment with parent_id and user_type, decoded into LOADPostCommentArticleMSG.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/postcomment")
    Call<LOADPostCommentArticleMSG> postArticleComment(@Header("Authorization") String auth_key,
                                                       @Field("student_id") String student_id,
                                                       @Field("article_id") String article_id,
                                                       @Field("comment") String comment,
                                                       @Field("parent_id") String parent_id,
                                                       @Field("user_type") String user_type);

    /**
     * Articles/postUserComments keyed by topic_id. postUserVideoComments uses the Webinar path
     * with identical fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Articles/postUserComments")
    Call<MSGStatuData> postUserComments(@Header("Authorization") String auth_key,
                                        @Field("student_id") String student_id,
                                        @Field("topic_id") String topic_id,
                                        @Field("user_type") String user_type,
                                        @Field("parent_id") String parent_id,
                                        @Field("comment") String comment
    );

    /**
     * Same field list as postUserComments, but posted to the Webinar path.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/postUserComments")
    Call<MSGStatuData> postUserVideoComments(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("topic_id") String topic_id,
                                              @Field("user_type") String user_type,
                                              @Field("parent_id") String parent_id,
                                              @Field("comment") String comment
    );

    /**
     * Rebook variant on bookStudentSeminar: it adds rebook_reason, and type comes last.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/bookStudentSeminar")
    Call<BookSeminarData> rebookSeminars(@Header("Authorization") String auth_key,
                                                @Field("student_id") String student_id,
                                                @Field("no_of_seat") String no_of_seat,
                                                @Field("seminar_id") String seminar_id,
                                                @Field("schedule_id") String schedule_id,
                                                @Field("rebook_reason") String rebook_reason,
                                                @Field("type") String type
    );

    /**
     * Despite the name, posts to Gpa/addDegreeCourse. name and ids are single Strings, and
     * listingtype is sent as given.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/addDegreeCourse")
    Call<MSGStatuData> removeDegrees(@Header("Authorization") String auth_key,
                                     @Field("student_id") String student_id,
                                     @Field("name") String name,
                                     @Field("ids") String ids,
                                     @Field("listingtype") String listingtype
    );

    /**
     * Unidirect/removeDocuments keyed by doc_type and doc_name, with module_id, user_group and
     * is_student.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/removeDocuments")
    Call<MSGStatus> removeDocuments(@Header("Authorization") String auth_key,
                                    @Field("student_id") String student_id,
                                    @Field("doc_type") String doc_type,
                                    @Field("doc_name") String doc_name,
                                    @Field("module_id") String module_id,
                                    @Field("user_group") String user_group,
                                    @Field("is_student") String is_student
    );

    /**
     * Documents/removeDocuments keyed by machine_name and doc_name.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/removeDocuments")
    Call<MSGStatus> removeDocumentsnew(@Header("Authorization") String auth_key,
                                       @Field("student_id") String student_id,
                                       @Field("machine_name") String machine_name,
                                       @Field("doc_name") String doc_name,
                                       @Field("module_id") String module_id,
                                       @Field("user_group") String user_group
    );

    /**
     * Co-borrower form of Documents/removeDocuments with user_type and user_type_id; the body
     * starts with machine_name.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/removeDocuments")
    Call<MSGStatus> removeDocumentsnewCoBo(@Header("Authorization") String auth_key,
                                            @Field("machine_name") String machine_name,
                                            @Field("doc_name") String doc_name,
                                            @Field("module_id") String module_id,
                                            @Field("student_id") String student_id,
                                            @Field("user_group") String user_group,
                                            @Field("user_type") String user_type,
                                            @Field("user_type_id") String user_type_id
    );

    /**
     * Removes a subject by its subject field for student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/removeSubject")
    Call<RemoveSubjectSwot> removeSubjectSwot(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("subject") String subject
    );

    /**
     * Same posts.json as createTopic, but with a PostUpdateModel body and a decoded
     * MsgTopicResponse.
     */
    @POST("posts.json")
    Call<MsgTopicResponse> replyTopic(@Header("Api-Key") String apiKey,
                                      @Header("Api-Username") String apiUsername,
                                      @Header("Content-Type") String contentType,
                                      @Body PostUpdateModel params);

    /**
     * Sends reporter_id, reporter_user_group and gr_chat_machine_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/reportMessage")
    Call<MSGStatuData> reportGroupChats(@Header("Authorization") String auth_key,
                                        @Field("reporter_id") String reporter_id,
                                        @Field("reporter_user_group") String reporter_user_group,
                                        @Field("gr_chat_machine_id") String gr_chat_machine_id

    );

    /**
     * disbursement_index and modified_from travel as Strings, and the result decodes into
     * PersonalDetailsModel like other Loan writes.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/requestForDisbursement")
    Call<PersonalDetailsModel> requestForDisbursement(
            @Header("Authorization") String auth_key,
            @Field("application_id") String application_id,
            @Field("requested_date") String requested_date,
            @Field("amount") String amount,
            @Field("disbursement_index") String disbursement_index,
            @Field("student_id") String student_id,
            @Field("modified_from") String modified_from,
            @Field("user_group") String user_group,
            @Field("module_id") String module_id
    );

    /**
     * Sends user_id and is_admin to the reset path.
     */
    @FormUrlEncoded
    @POST("mobapi/Chatbox/resetNotificationsCount")
    Call<MSGStatuData> resetNotificationCount(
            @Header("Authorization") String auth_key,
            @Field("user_id") String user_id,
            @Field("is_admin") String is_admin
    );

    /**
     * Decodes MSGStatuData1, not MSGStatuData.
     */
    @FormUrlEncoded
    @POST("mobapi/Chatbox/resetUnreadMsgTaskgrid")
    Call<MSGStatuData1> resetUnreadMsgTaskgrid(
            @Header("Authorization") String auth_key,
            @Field("user_id") String user_id,
            @Field("requested_by") String requested_by,
            @Field("modified_date") String modified_date,
            @Field("taskgrid_id") String taskgrid_id,
            @Field("assigned_to") String assigned_to
    );

    /**
     * Multipart: student_id is a RequestBody part, and the file is a MultipartBody.Part that must
     * carry its own name and filename because the annotation has none. A null file part is
     * skipped.
     */
    @Multipart
    @POST("mobapi/Resume/resumeUpload")
    Call<ResumeDraftData> resumeDraft(
            @Header("Authorization") String auth_key,
            @Part("student_id") RequestBody student_id,
            @Part MultipartBody.Part deletefilelist
    );

    /**
     * Paging through page_no and entries, with content_group, decoded into ResumeTemplateData.
     */
    @FormUrlEncoded
    @POST("mobapi/Resume/getResumeTemplates")
    Call<ResumeTemplateData> resumeTemplate(
            @Header("Authorization") String auth_key,
            @Field("student_id") String student_id,
            @Field("page_no") String page_no,
            @Field("entries") String entries,
            @Field("content_group") String content_group
    );

    /**
     * Sends user_id, id and message.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/saveTemplate")
    Call<MSGStatuData> saveChatTemplate(
            @Header("Authorization") String auth_key,
            @Field("user_id") String user_id,
            @Field("id") String id,
            @Field("message") String message
    );

    /**
     * Eight-argument overload: the first sub-section is fixed at index 0 with title, description
     * and ordering, and any further keys come from the map, appended after the fixed ones.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/saveFaq")
    Call<MSGStatuData> saveFAQ(
            @Header("Authorization") String auth_key,
            @Field("user_id") String user_id,
            @Field("module") String module,
            @Field("content_id") String content_id,
            @Field("sub_sections[0][sub_title]") String sub_title,
            @Field("sub_sections[0][sub_description]") String sub_description,
            @Field("sub_sections[0][sub_ordering]") String sub_ordering,
            @FieldMap Map<String, String> hashMap
    );

    /**
     * Seven-argument overload without sub_sections[0][sub_ordering]; Java picks it by argument
     * count.
     */
    @FormUrlEncoded
    @POST("mobapi/FAQ/saveFaq")
    Call<MSGStatuData> saveFAQ(
            @Header("Authorization") String auth_key,
            @Field("user_id") String user_id,
            @Field("module") String module,
            @Field("content_id") String content_id,
            @Field("sub_sections[0][sub_title]") String sub_title,
            @Field("sub_sections[0][sub_description]") String sub_description,
            @FieldMap Map<String, String> hashMap
);



    /**
     * lor/unconfirmLor lies outside mobapi/; ids is one String.
     */
    @POST("lor/unconfirmLor")
    @FormUrlEncoded
    Call<LORRecommenderMSGData> unconfirmLORRecommender(

            @Header("Authorization") String authorization,
            @Field("ids") String ids

    );

    /**
     * encoded = true: keys and values go out exactly as given, so the caller must pre-encode them.
     * Retrofit still rejects null keys or values.
     */
    @POST("mobapi/Sop/saveQuestionnaire")
    @FormUrlEncoded
    Call<SAVEQuestionnaireData> saveQuestionnaireData(
            @Header("Authorization") String authorization,
            @FieldMap(encoded = true) Map<String, String> params
    );


    /**
     * student_id, university_id and meta_key come before the map entries, and field_name and
     * university_meta_id come after them.
     */
    @POST("mobapi/Universityselection/saveStudentUniversityData")
    @FormUrlEncoded
    Call<MSGStatuData> saveStudentUniversityData(
            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("university_id") String university_id,
            @Field("meta_key") String meta_key,
            @FieldMap Map<String, String> params,
            @Field("field_name") String field_name,
            @Field("university_meta_id") String university_meta_id
    );

    /**
     * Sends id, rating and comment to Appointment/submitFeedback.
     */
    @POST("mobapi/Appointment/submitFeedback")
    @FormUrlEncoded
    Call<MSGStatuData> submitFeedback(
            @Header("Authorization") String authorization,
            @Field("id") String id,
            @Field("rating") String rating,
            @Field("comment") String comment
    );

    /**
     * Posts to v1/meeting/create with an Authorization header and also api_key and api_secret as
     * form fields. Every value, including start_time and duration, is a String in whatever format
     * the caller supplies.
     */
    @POST("v1/meeting/create")
    @FormUrlEncoded
    Call<ZoomMeetingAppointment> scheduleMeeting(
            @Header("Authorization") String authorization,
            @Field("host_id") String host_user,
            @Field("type") String type,
            @Field("topic") String topic,
            @Field("start_time") String start_time,
            @Field("duration") String duration,
            @Field("timezone") String timezone,
            @Field("api_key") String api_key,
            @Field("api_secret") String api_secret
    );

    /**
     * Five fixed fields on Visa/addUniversityDetails, the path addUpdateInterview posts a map to.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/addUniversityDetails")
    Call<VisaScheduledMockInterviewMSGData> scheduleVisaMockInterview(
            @Header("Authorization") String authorization,
            @Field("university_name") String university_name,
            @Field("course_name") String course_name,
            @Field("university_tuition_fee") String university_tuition_fee,
            @Field("living_expenses") String living_expenses,
            @Field("student_id") String student_id
    );

    /**
     * Sends student_id and university_id, and decodes UniDirectCourseData.
     */
    @POST("mobapi/Unidirect/universityCourses")
    @FormUrlEncoded
    Call<UniDirectCourseData> universityCourses(

            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("university_id") String university_id

    );

    /**
     * Map-only post to Taskgrid/submitGpa, while addGPA uses Gpa/addGpaCalculation.
     */
    @POST("mobapi/Taskgrid/submitGpa")
    @FormUrlEncoded
    Call<MSGStatuData> submitGPA(

            @Header("Authorization") String authorization,
            @FieldMap Map<String, String> params

    );

    /**
     * f_attachment is a RequestBody part and the file is a separate unnamed MultipartBody.Part, so
     * both are sent; f_type follows the file part.
     */
    @POST("mobapi/Groups/sendUserFeedback")
    @Multipart
    Call<MSGStatuData> sendUserFeedback(
            @Header("Authorization") String authorization,
            @Part("user_id") RequestBody user_id,
            @Part("user_group") RequestBody user_group,
            @Part("group_id") RequestBody group_id,
            @Part("f_source") RequestBody f_source,
            @Part("f_experience") RequestBody f_experience,
            @Part("f_comment") RequestBody f_comment,
            @Part("f_attachment") RequestBody f_attachment,
            @Part MultipartBody.Part file,
            @Part("f_type") RequestBody f_type
    );

    /**
     * Loan/updateStudentApplicationDetails with test_details as one String.
     * updateStudentApplicationDetails sends JSONObject fields to the same path.
     */
    @POST("mobapi/Loan/updateStudentApplicationDetails")
    @FormUrlEncoded
    Call<MSGStatuData> test_details_formSubmit(
            @Header("Authorization") String authorization,
            @Field("user_group") String user_group,
            @Field("student_id") String student_id,
            @Field("module_id") String module_id,
            @Field("is_student") String is_student,
            @Field("test_details") String test_details
    );

    /**
     * test_details_form on the shared Unidirect application path, with no module or group fields.
     */
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    @FormUrlEncoded
    Call<MSGStatuData> test_details_form(

            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("test_details_form") String test_details_form
    );

    /**
     * task_id[0] is fixed and further ids come from the map. The parameter is_importance fills the
     * is_important key.
     */
    @POST("mobapi/Taskgrid/updateTaskImportantance")
    @FormUrlEncoded
    Call<MSGStatuData> taskgridupdateTaskImportantance(

            @Header("Authorization") String authorization,
            @Field("task_id[0]") String task_id,
            @FieldMap Map<String, String> params,
            @Field("is_important") String is_importance,
            @Field("user_id") String user_id

    );

    /**
     * universityselection/unconfirmUniversity lies outside mobapi/.
     */
    @POST("universityselection/unconfirmUniversity")
    @FormUrlEncoded
    Call<MSGStatuData> unconfirmUniversity(

            @Header("Authorization") String authorization,
            @Field("universityid") String universityid,
            @Field("user_id") String user_id

    );

    /**
     * Sends admits_isfinal_id only.
     */
    @POST("mobapi/Admits/unfinalizeUniversity")
    @FormUrlEncoded
    Call<MSGStatuData> unfinalizeUniversity(

            @Header("Authorization") String authorization,
            @Field("admits_isfinal_id") String admits_isfinal_id

    );

    /**
     * The path uses a lower-case careers under mobapi/.
     */
    @POST("mobapi/careers/unconfirmSpecialization")
    @FormUrlEncoded
    Call<MSGStatuData> unconfirmSpecialization(

            @Header("Authorization") String authorization,
            @Field("courseIds") String courseIds

    );


    /**
     * Thirty fields in one form. Any null argument is omitted, so a partial update leaves those
     * keys out rather than sending blanks.
     */
    @POST("mobapi/Profile/personalInfoUpdate")
    @FormUrlEncoded
    Call<MSGStatuData> setPersonalInfo(
            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("first_name") String first_name,
            @Field("middle_name") String middle_name,
            @Field("last_name") String last_name,
            @Field("mobile_no") String mobile_no,
            @Field("email") String email,
            @Field("dob") String dob,
            @Field("gender") String gender,
            @Field("address") String address,
            @Field("address2") String address2,
            @Field("pincode") String pincode,
            @Field("country") String country,
            @Field("state") String state,
            @Field("city") String city,
            @Field("parent_email") String parent_email,
            @Field("parent_mobile_no") String parent_mobile_no,
            @Field("phone_code") String phone_code,
            @Field("parent_phone_code") String parent_phone_code,
            @Field("mobile_verified") String mobile_verified,
            @Field("work_exp") String work_exp,
            @Field("field_of_study") String field_of_study,
            @Field("application_year") String application_year,
            @Field("intake") String intake,
            @Field("highest_education") String highest_education,
            @Field("preferred_course") String preferred_course,
            @Field("preferred_country") String preferred_country,
            @Field("planning_to_take_loan") String planning_to_take_loan,
            @Field("pursuing_graduated") String pursuing_graduated,
            @Field("country_code") String country_code
    );

    /**
     * Sends id, user_group and password.
     */
    @POST("mobapi/Login/setNewPassword")
    @FormUrlEncoded
    Call<MSGStatuData> setNewPassword(
            @Header("Authorization") String authorization,
            @Field("id") String id,
            @Field("user_group") String user_group,
            @Field("password") String password
    );

    /**
     * Sends three notification preference flags as Strings for student_id and user_group.
     */
    @POST("mobapi/Profile/saveNotifications")
    @FormUrlEncoded
    Call<MSGStatuData> setAlertData(
            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("emailNotify") String emailNotify,
            @Field("smsNotify") String smsNotify,
            @Field("whatsappNotify") String whatsappNotify
    );

    /**
     * Sends six social-profile fields as Strings for student_id and user_group.
     */
    @POST("mobapi/Profile/saveSocialData")
    @FormUrlEncoded
    Call<MSGStatuData> setSocialData(
            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("googlePlus") String googlePlus,
            @Field("skypeId") String skypeId,
            @Field("facebook") String facebook,
            @Field("linkedIn") String linkedIn,
            @Field("twitter") String twitter,
            @Field("instagram") String instagram
    );

    /**
     * Four-argument overload sending interest_area only.
     */
    @POST("mobapi/Login/saveInterestArea")
    @FormUrlEncoded
    Call<MSGStatuData> setInterestArea(
            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("interest_area") String interest_area
    );

    /**
     * Fourteen-argument overload that adds ten more profile fields, such as work_exp, toefl_taken
     * and preferred_country.
     */
    @POST("mobapi/Login/saveInterestArea")
    @FormUrlEncoded
    Call<MSGStatuData> setInterestArea(
            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("planning_to_take_loan") String planning_to_take_loan,
            @Field("work_exp") String work_exp,
            @Field("gre_gmat_taken") String gre_gmat_taken,
            @Field("toefl_taken") String toefl_taken,
            @Field("pte_taken") String pte_taken,
            @Field("planning_to_retake") String planning_to_retake,
            @Field("interest_area") String interest_area,
            @Field("highest_education") String highest_education,
            @Field("preferred_course") String preferred_course,
            @Field("preferred_country") String preferred_country,
            @Field("pursuing_graduated") String pursuing_graduated
    );

    /**
     * user_id only, decoded into MyPurchasesFull.
     */
    @POST("mobapi/Subscription/studentPurchases")
    @FormUrlEncoded
    Call<MyPurchasesFull> studentPurchases(
            @Header("Authorization") String authorization,
            @Field("user_id") String user_id
    );

    /**
     * send_chat_message is shared by eight multipart methods that differ in which parts they
     * include. This one matches the sixteen-part sendchatmessage plus a trailing skip_status part,
     * and any null RequestBody part is skipped.
     */
    @POST("mobapi/Chatbox/send_chat_message")
    @Multipart
    Call<UploadChatData> sendchatmsg(
            @Header("Authorization") String authorization,
            @Part("module_id") RequestBody module_id,
            @Part("student_id") RequestBody student_id,
            @Part("task_for") RequestBody task_for,
            @Part("message_to") RequestBody message_to,
            @Part("sent_by") RequestBody sent_by,
            @Part("chat_message") RequestBody chat_message,
            @Part("sop_doc_type") RequestBody sop_doc_type,
            @Part("university") RequestBody university,
            @Part("sub_module_id") RequestBody sub_module_id,
            @Part("lor_id") RequestBody lor_id,
            @Part("sop_id") RequestBody sop_id,
            @Part("edited_date") RequestBody edited_date,
            @Part("message_id") RequestBody message_id,
            @Part("version_no") RequestBody version_no,
            @Part("version_code") RequestBody version_code,
            @Part("skip_status") RequestBody skip_status
    );

    /**
     * Eleven-argument overload with no context parts; sendchatmessagecareer sends exactly the same
     * parts.
     */
    @POST("mobapi/Chatbox/send_chat_message")
    @Multipart
    Call<UploadChatData> sendchatmessage(
            @Header("Authorization") String authorization,
            @Part("module_id") RequestBody module_id,
            @Part("student_id") RequestBody student_id,
            @Part("task_for") RequestBody task_for,
            @Part("message_to") RequestBody message_to,
            @Part("sent_by") RequestBody sent_by,
            @Part("chat_message") RequestBody chat_message,
            @Part("edited_date") RequestBody edited_date,
            @Part("message_id") RequestBody message_id,
            @Part("version_no") RequestBody version_no,
            @Part("version_code") RequestBody version_code
    );

    /**
     * Adds a lor_id part after chat_message. sendchatmessageLOR has the same size but sends
     * skip_status in that position.
     */
    @POST("mobapi/Chatbox/send_chat_message")
    @Multipart
    Call<UploadChatData> sendlorchatmessage(
            @Header("Authorization") String authorization,
            @Part("module_id") RequestBody module_id,
            @Part("student_id") RequestBody student_id,
            @Part("task_for") RequestBody task_for,
            @Part("message_to") RequestBody message_to,
            @Part("sent_by") RequestBody sent_by,
            @Part("chat_message") RequestBody chat_message,
            @Part("lor_id") RequestBody lor_id,
            @Part("edited_date") RequestBody edited_date,
            @Part("message_id") RequestBody message_id,
            @Part("version_no") RequestBody version_no,
            @Part("version_code") RequestBody version_code
    );

    /**
     * The file goes as an unnamed MultipartBody.Part. file_info is a plain String part, so it
     * passes through the request-body converter of the Retrofit instance instead of being a
     * prebuilt RequestBody.
     */
    @POST("mobapi/Chatbox/send_chat_message")
    @Multipart
    Call<UploadChatData> sendchatattach(
            @Header("Authorization") String authorization,
            @Part("module_id") RequestBody module_id,
            @Part("student_id") RequestBody student_id,
            @Part("task_for") RequestBody task_for,
            @Part("message_to") RequestBody message_to,
            @Part("sent_by") RequestBody sent_by,
            @Part("chat_message") RequestBody chat_message,
            @Part MultipartBody.Part file,
            @Part("file_info") String file_info,

            @Part("sop_id") RequestBody sop_id,
            @Part("lor_id") RequestBody lor_id,
            @Part("sub_module_id") RequestBody sub_module_id,
            @Part("university") RequestBody university,
            @Part("sop_doc_type") RequestBody sop_doc_type,
            @Part("sender_id") RequestBody sender_id,
            @Part("file_directory") RequestBody file_directory,
            @Part("edited_date") RequestBody edited_date,
            @Part("message_id") RequestBody message_id,
            @Part("version_no") RequestBody version_no,
            @Part("version_code") RequestBody version_code,
            @Part("chat_type") RequestBody chat_type


    );

    /**
     * sendAdminChatMessage uses chatdata[0][...] part names; this variant carries a file part and
     * sender_id.
     */
    @POST("mobapi/Chatbox/sendAdminChatMessage")
    @Multipart
    Call<UploadAdminChatData> sendchatattachCounsellor(
            @Header("Authorization") String authorization,
            @Part("chatdata[0][module_id]") RequestBody module_id,
            @Part("chatdata[0][student_id]") RequestBody student_id,
            @Part("chatdata[0][task_for]") RequestBody task_for,
            @Part("chatdata[0][message_to]") RequestBody message_to,
            @Part("chatdata[0][sent_by]") RequestBody sent_by,
            @Part("chatdata[0][chat_message]") RequestBody chat_message,

            @Part MultipartBody.Part filePart,
            @Part("chatdata[0][sender_id]")RequestBody sender_id
    );
    /**
     * Twenty-argument overload: the PartMap adds caller-named parts before the file part, and the
     * edited_date, message_id, version and file_directory parts follow.
     */
    @POST("mobapi/Chatbox/sendAdminChatMessage")
    @Multipart
    Call<UploadAdminChatData> sendchatmessageMultiple(
            @Header("Authorization") String authorization,
            @Part("chatdata[0][module_id]") RequestBody module_id,
            @Part("chatdata[0][student_id]") RequestBody student_id,
            @Part("chatdata[0][task_for]") RequestBody task_for,
            @Part("chatdata[0][message_to]") RequestBody message_to,
            @Part("chatdata[0][sent_by]") RequestBody sent_by,
            @Part("chatdata[0][chat_message]") RequestBody chat_message,
            @Part("chatdata[0][sop_id]")RequestBody sop_id,
            @Part("chatdata[0][lor_id]")RequestBody lor_id,
            @Part("chatdata[0][sub_module_id]")RequestBody sub_module_id,
            @Part("chatdata[0][university]")RequestBody university,
            @Part("chatdata[0][sop_doc_type]")RequestBody sop_doc_type,
            @Part("chatdata[0][sender_id]")RequestBody sender_id,

            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part filePart,
            @Part("chatdata[0][edited_date]")RequestBody edited_date,
            @Part("chatdata[0][message_id]")RequestBody message_id,
            @Part("chatdata[0][version_no]")RequestBody version_no,
            @Part("chatdata[0][version_code]")RequestBody version_code,
            @Part("chatdata[0][file_directory]")RequestBody file_directory


    );

    /**
     * Thirteen-argument overload with no file, PartMap or version parts.
     */
    @POST("mobapi/Chatbox/sendAdminChatMessage")
    @Multipart
    Call<UploadAdminChatData> sendchatmessageMultiple(
            @Header("Authorization") String authorization,
            @Part("chatdata[0][module_id]") RequestBody module_id,
            @Part("chatdata[0][student_id]") RequestBody student_id,
            @Part("chatdata[0][task_for]") RequestBody task_for,
            @Part("chatdata[0][message_to]") RequestBody message_to,
            @Part("chatdata[0][sent_by]") RequestBody sent_by,
            @Part("chatdata[0][chat_message]") RequestBody chat_message,
            @Part("chatdata[0][sop_id]")RequestBody sop_id,
            @Part("chatdata[0][lor_id]")RequestBody lor_id,
            @Part("chatdata[0][sub_module_id]")RequestBody sub_module_id,
            @Part("chatdata[0][university]")RequestBody university,
            @Part("chatdata[0][sop_doc_type]")RequestBody sop_doc_type,
            @Part("chatdata[0][sender_id]")RequestBody sender_id


    );

    /**
     * Twenty-one-argument overload with pwc_submit after task_for and a trailing chat_type.
     */
    @POST("mobapi/Chatbox/sendAdminChatMessage")
    @Multipart
    Call<UploadAdminChatData> sendchatmessageMultiple(
            @Header("Authorization") String authorization,
            @Part("chatdata[0][module_id]") RequestBody module_id,
            @Part("chatdata[0][student_id]") RequestBody student_id,
            @Part("chatdata[0][task_for]") RequestBody task_for,
            @Part("chatdata[0][pwc_submit]")RequestBody pwc_submit,
            @Part("chatdata[0][message_to]") RequestBody message_to,
            @Part("chatdata[0][sent_by]") RequestBody sent_by,
            @Part("chatdata[0][chat_message]") RequestBody chat_message,
            @Part("chatdata[0][sop_id]")RequestBody sop_id,
            @Part("chatdata[0][lor_id]")RequestBody lor_id,
            @Part("chatdata[0][sub_module_id]")RequestBody sub_module_id,
            @Part("chatdata[0][university]")RequestBody university,
            @Part("chatdata[0][sop_doc_type]")RequestBody sop_doc_type,
            @Part("chatdata[0][sender_id]")RequestBody sender_id,
            @Part MultipartBody.Part filePart,
            @Part("chatdata[0][edited_date]")RequestBody edited_date,
            @Part("chatdata[0][message_id]")RequestBody message_id,
            @Part("chatdata[0][version_no]")RequestBody version_no,
            @Part("chatdata[0][version_code]")RequestBody version_code,
            @Part("chatdata[0][file_directory]")RequestBody file_directory,
            @Part("chatdata[0][chat_type]")RequestBody chat_type




    );

    /**
     * Sends exactly the same parts as the eleven-argument sendchatmessage.
     */
    @POST("mobapi/Chatbox/send_chat_message")
    @Multipart
    Call<UploadChatData> sendchatmessagecareer(
            @Header("Authorization") String authorization,
            @Part("module_id") RequestBody module_id,
            @Part("student_id") RequestBody student_id,
            @Part("task_for") RequestBody task_for,
            @Part("message_to") RequestBody message_to,
            @Part("sent_by") RequestBody sent_by,
            @Part("chat_message") RequestBody chat_message,
            @Part("edited_date") RequestBody edited_date,
            @Part("message_id") RequestBody message_id,
            @Part("version_no") RequestBody version_no,
            @Part("version_code") RequestBody version_code

    );

    /**
     * Sixteen-argument overload whose context parts start with sop_doc_type.
     */
    @POST("mobapi/Chatbox/send_chat_message")
    @Multipart
    Call<UploadChatData> sendchatmessage(
            @Header("Authorization") String authorization,
            @Part("module_id") RequestBody module_id,
            @Part("student_id") RequestBody student_id,
            @Part("task_for") RequestBody task_for,
            @Part("message_to") RequestBody message_to,
            @Part("sent_by") RequestBody sent_by,
            @Part("chat_message") RequestBody chat_message,
            @Part("sop_doc_type") RequestBody sop_doc_type,
            @Part("university") RequestBody university,
            @Part("sub_module_id") RequestBody sub_module_id,
            @Part("lor_id") RequestBody lor_id,
            @Part("sop_id") RequestBody sop_id,
            @Part("edited_date") RequestBody edited_date,
            @Part("message_id") RequestBody message_id,
            @Part("version_no") RequestBody version_no,
            @Part("version_code") RequestBody version_code
    );

    /**
     * Seventeen-argument overload: context parts start with sop_id and include sender_id. All
     * parameters are RequestBody apart from the token, so Java chooses by argument count.
     */
    @POST("mobapi/Chatbox/send_chat_message")
    @Multipart
    Call<UploadChatData> sendchatmessage(
            @Header("Authorization") String authorization,
            @Part("module_id") RequestBody module_id,
            @Part("student_id") RequestBody student_id,
            @Part("task_for") RequestBody task_for,
            @Part("message_to") RequestBody message_to,
            @Part("sent_by") RequestBody sent_by,
            @Part("chat_message") RequestBody chat_message,
            @Part("sop_id") RequestBody sop_id,
            @Part("lor_id") RequestBody lor_id,
            @Part("sub_module_id") RequestBody sub_module_id,
            @Part("university") RequestBody university,
            @Part("sop_doc_type") RequestBody sop_doc_type,
            @Part("sender_id") RequestBody sender_id,
            @Part("edited_date") RequestBody edited_date,
            @Part("message_id") RequestBody message_id,
            @Part("version_no") RequestBody version_no,
            @Part("version_code") RequestBody version_code
    );

    /**
     * Sends skip_status where sendlorchatmessage sends lor_id.
     */
    @POST("mobapi/Chatbox/send_chat_message")
    @Multipart
    Call<UploadChatData> sendchatmessageLOR(
            @Header("Authorization") String authorization,
            @Part("module_id") RequestBody module_id,
            @Part("student_id") RequestBody student_id,
            @Part("task_for") RequestBody task_for,
            @Part("message_to") RequestBody message_to,
            @Part("sent_by") RequestBody sent_by,
            @Part("chat_message") RequestBody chat_message,
            @Part("skip_status") RequestBody skip_status,
            @Part("edited_date") RequestBody edited_date,
            @Part("message_id") RequestBody message_id,
            @Part("version_no") RequestBody version_no,
            @Part("version_code") RequestBody version_code

    );

    /**
     * Both sender_id and senderd_id are sent under chatdata[0][sender_id], so the body carries
     * that part name twice, with random_dir between them.
     */
    @POST("mobapi/Chatbox/sendAdminChatMessage")
    @Multipart
    Call<UploadAdminChatData> sendchatAdminMessage(
            @Header("Authorization") String authorization,
            @Part("chatdata[0][module_id]") RequestBody module_id,
            @Part("chatdata[0][student_id]") RequestBody student_id,
            @Part("chatdata[0][task_for]") RequestBody task_for,
            @Part("chatdata[0][message_to]") RequestBody message_to,
            @Part("chatdata[0][sent_by]") RequestBody sent_by,
            @Part("chatdata[0][chat_message]") RequestBody chat_message,
            @Part("chatdata[0][sender_id]")RequestBody sender_id,
            @Part("chatdata[0][random_dir]")RequestBody random_dir,
            @Part("chatdata[0][sender_id]")RequestBody senderd_id
    );


    /**
     * GET top.json with the forum headers.
     */
    @GET("top.json")
    Call<LatestTopicResponse> sortfunction( @Header("Api-Key") String Api_Key,
                                            @Header("Api-Username") String Api_Username,
                                            @Header("Content-Type") String Content_Type

    );

    /**
     * GET unread.json with the forum headers.
     */
    @GET("unread.json")
    Call<LatestTopicResponse> unread(

            @Header("Api-Key") String Api_Key,
            @Header("Api-Username") String Api_Username,
            @Header("Content-Type") String Content_Type

    );

    /**
     * id 3 requests c/3.json relative to the base URL.
     */
    @GET("c/{id}.json")
    Call<LatestTopicResponse> topicCategorywise(

            @Header("Api-Key") String Api_Key,
            @Header("Api-Username") String Api_Username,
            @Header("Content-Type") String Content_Type,
            @Path("id") int id

    );

    /**
     * DELETE bookmarks/{id}.json relative to the base path, whereas bookmark PUTs to the absolute
     * /t/{id}/bookmark.json.
     */
    @DELETE("bookmarks/{id}.json")
    Call<Void> unbookmark(
            @Header("Api-Key") String Api_Key,
            @Header("Api-Username") String Api_Username,
            @Header("Content-Type") String Content_Type,
            @Path("id") int id
    );

    /**
     * Api-Token header, with channel_url and query as URL query parameters; the path is relative
     * to the base URL.
     */
    @GET("v3/search/messages")
    Call<SearchMessageResponse> searchmessage(
            @Header("Api-Token") String Api_Token,
            @Query("channel_url") String channel_url,
            @Query("query") String query
    );

    /**
     * Four rating fields plus comments for one schedule_id.
     */
    @POST("mobapi/Seminar/submitFeedbackForm")
    @FormUrlEncoded
    Call<FeedbackStatusData> seminarFeedback(
            @Header("Authorization") String Api_Token,
            @Field("student_id") String student_id,
            @Field("schedule_id") String schedule_id,
            @Field("presenter_rating") String presenter_rating,
            @Field("content_rating") String content_rating,
            @Field("technology_rating") String technology_rating,
            @Field("doubts_solving") String doubts_solving,
            @Field("comments") String comments
    );



    ///////////////////////////////////// ANDROID VISA /////////////////////////////////////////////

    @POST("mobapi/Visa/updateConsulate")
    @FormUrlEncoded
    Call<VisaMockInterviewConsulantMSGData> setConsulates(

            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("current_consulate") String current_consulate,
            @Field("country_id") String country_id,
            @Field("visa_interview_date") String visa_interview_date,
            @Field("visa_interview_experience") String visa_interview_experience

    );



    /**
     * Sends academic_qualifications_form on the shared Unidirect application path, with module_id,
     * user_group and is_student.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> updateAddApplicationDetails(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("academic_qualifications_form") String academic_qualifications_form ,@Field("module_id") String module_id ,@Field("user_group") String user_group ,@Field("is_student") String is_student);

    /**
     * Same path and fields as bookAppointmentSlot, plus appointment_id, old_slot_id and
     * schedule_id before topic_discussion.
     */
    @FormUrlEncoded
    @POST("mobapi/Appointment/bookSlot")
    Call<BookAppointmentData> updateAppointmentSlot(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("module_id") String module_id ,@Field("counsellor_id") String counsellor_id ,@Field("date") String date ,@Field("meeting_type") String meeting_type ,@Field("slot_id") String slot_id ,@Field("branch_id") String branch_id ,@Field("appointment_id") String appointment_id ,@Field("old_slot_id") String old_slot_id ,@Field("schedule_id") String schedule_id ,@Field("topic_discussion") String topic_discussion);

    /**
     * cosponsor_name, cosponsor_inc_source, cosponsor_relation and cosponsor_ids are each a single
     * String.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/updateCosponsors")
    Call<MSGStatuData> updateCosponsors(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("cosponsor_name") String cosponsor_name ,@Field("cosponsor_inc_source") String cosponsor_inc_source ,@Field("cosponsor_relation") String cosponsor_relation ,@Field("cosponsor_ids") String cosponsor_ids);

    /**
     * Sends course and id for the Unidirect entry and decodes UniversityAddMSGStatuData.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateCourse")
    Call<UniversityAddMSGStatuData> updateCourse(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("course") String course ,@Field("id") String id ,@Field("module_id") String module_id ,@Field("user_group") String user_group ,@Field("is_student") String is_student);

    /**
     * Each course field has an ids[...] companion, such as ids[course_name], sent after the
     * values.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/updateEducationDetails")
    Call<MSGStatuData> updateCourseDetails(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("course_description") String course_description ,@Field("course_name") String course_name ,@Field("course_type") String course_type ,@Field("ids[course_description]") String ids_course_description ,@Field("ids[course_name]") String ids_course_name ,@Field("ids[course_type]") String ids_course_type);

    /**
     * Sends university, course and specialization names and ids together in one form.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/updateDeptCourseSpec")
    Call<MSGStatus> updateDeptCourseSpec(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("meta_date") String meta_date ,@Field("created_date") String created_date ,@Field("university_name") String university_name ,@Field("selecteduniversity") String selecteduniversity ,@Field("universityselection_category") String universityselection_category ,@Field("selectedcourse") String selectedcourse ,@Field("act_course") String act_course ,@Field("department") String department ,@Field("selectedspecialization") String selectedspecialization ,@Field("act_specialization") String act_specialization ,@Field("courseid") String courseid ,@Field("specializationid") String specializationid);

    /**
     * Twelve educational values followed by twelve ids[...] companions in the same key order.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/updateEducationDetails")
    Call<MSGStatuData> updateEducationDetails(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("educational_marks") String educational_marks ,@Field("educational_aggPercent") String educational_aggPercent ,@Field("educational_backlogs") String educational_backlogs ,@Field("educational_department") String educational_department ,@Field("educational_graddate") String educational_graddate ,@Field("educational_instname") String educational_instname ,@Field("educational_level") String educational_level ,@Field("educational_othercomments") String educational_othercomments ,@Field("educational_qualification") String educational_qualification ,@Field("educational_rank") String educational_rank ,@Field("educational_scale") String educational_scale ,@Field("ids[educational_marks]") String ids_educational_marks ,@Field("ids[educational_aggPercent]") String ids_educational_aggPercent ,@Field("ids[educational_backlogs]") String ids_educational_backlogs ,@Field("ids[educational_department]") String ids_educational_department ,@Field("ids[educational_graddate]") String ids_educational_graddate ,@Field("ids[educational_instname]") String ids_educational_instname ,@Field("ids[educational_level]") String ids_educational_level ,@Field("ids[educational_othercomments]") String ids_educational_othercomments ,@Field("ids[educational_qualification]") String ids_educational_qualification ,@Field("ids[educational_rank]") String ids_educational_rank ,@Field("ids[educational_scale]") String ids_educational_scale);

    /**
     * Sends the push token fcm_token with user_id and is_admin.
     */
    @FormUrlEncoded
    @POST("mobapi/Chatbox/updateFcmToken")
    Call<MSGStatuData> updateFcmToken(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("is_admin") String is_admin ,@Field("fcm_token") String fcm_token);

    /**
     * Same keys as addGMATMockExam, with id first, posted to updateGmatMock.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/updateGmatMock")
    Call<GREMockUpdateData> updateGMATMockExam(@Header("Authorization") String authorization ,@Field("id") String id ,@Field("examname") String examname ,@Field("date") String date ,@Field("quant") String quant ,@Field("verbal") String verbal ,@Field("awa") String awa ,@Field("ir") String ir ,@Field("total") String total ,@Field("student_id") String student_id);

    /**
     * Same keys as addGREMockExam, with id first, posted to updateMock.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/updateMock")
    Call<GREMockUpdateData> updateGREMockExam(@Header("Authorization") String authorization ,@Field("id") String id ,@Field("examname") String examname ,@Field("date") String date ,@Field("quant") String quant ,@Field("verbal") String verbal ,@Field("awa") String awa ,@Field("student_id") String student_id);

    /**
     * Same /3/2 path as the GMAT add forms; seven values, then seven ids[...] companions.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/2")
    Call<MSGStatuData> updateGmatDetail(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("gmat_test_date") String gmat_test_date ,@Field("gmat_test_scheduled") String gmat_test_scheduled ,@Field("gmat_total_score") String gmat_total_score ,@Field("gmat_essay_score") String gmat_essay_score ,@Field("gmat_ir_score") String gmat_ir_score ,@Field("gmat_quants_score") String gmat_quants_score ,@Field("gmat_verbal_score") String gmat_verbal_score ,@Field("ids[gmat_test_date]") String ids_gmat_test_date ,@Field("ids[gmat_test_scheduled]") String ids_gmat_test_scheduled ,@Field("ids[gmat_total_score]") String ids_gmat_total_score ,@Field("ids[gmat_essay_score]") String ids_gmat_essay_score ,@Field("ids[gmat_quants_score]") String ids_gmat_quants_score ,@Field("ids[gmat_verbal_score]") String ids_gmat_verbal_score ,@Field("ids[gmat_ir_score]") String ids_gmat_ir_score);

    /**
     * Same /3/1 path as the GRE add forms; the ids[...] companions follow the values.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/1")
    Call<MSGStatuData> updateGreDetail(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("gre_verbal_score") String gre_verbal_score ,@Field("gre_awa_score") String gre_awa_score ,@Field("gre_quants_score") String gre_quants_score ,@Field("gre_test_date") String gre_test_date ,@Field("gre_test_scheduled") String gre_test_scheduled ,@Field("gre_test_total") String gre_test_total ,@Field("gre_university1_name") String gre_university1_name ,@Field("gre_university2_name") String gre_university2_name ,@Field("gre_university3_name") String gre_university3_name ,@Field("gre_university4_name") String gre_university4_name ,@Field("ids[gre_verbal_score]") String ids_gre_verbal_score ,@Field("ids[gre_awa_score]") String ids_gre_awa_score ,@Field("ids[gre_quants_score]") String ids_gre_quants_score ,@Field("ids[gre_test_date]") String ids_gre_test_date ,@Field("ids[gre_test_scheduled]") String ids_gre_test_scheduled ,@Field("ids[gre_university1_name]") String ids_gre_university1_name ,@Field("ids[gre_university2_name]") String ids_gre_university2_name ,@Field("ids[gre_university3_name]") String ids_gre_university3_name ,@Field("ids[gre_university4_name]") String ids_gre_university4_name ,@Field("ids[gre_test_total]") String ids_gre_test_total);

    /**
     * Same keys as addIELTSMockExam, with id first.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/updateIeltsMock")
    Call<GREMockUpdateData> updateIELTSMockExam(@Header("Authorization") String authorization ,@Field("id") String id ,@Field("examname") String examname ,@Field("date") String date ,@Field("listening") String listening ,@Field("reading") String reading ,@Field("writing") String writing ,@Field("speaking") String speaking ,@Field("total") String total ,@Field("student_id") String student_id);

    /**
     * Same /3/4 path as the IELTS add forms, with ids[...] companions.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/4")
    Call<MSGStatuData> updateIeltsDetail(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("ielts_test_date") String ielts_test_date ,@Field("ielts_test_scheduled") String ielts_test_scheduled ,@Field("ielts_test_total") String ielts_test_total ,@Field("ielts_test_listening") String ielts_test_listening ,@Field("ielts_test_reading") String ielts_test_reading ,@Field("ielts_test_speaking") String ielts_test_speaking ,@Field("ielts_test_writing") String ielts_test_writing ,@Field("ids[ielts_test_date]") String ids_ielts_test_date ,@Field("ids[ielts_test_scheduled]") String ids_ielts_test_scheduled ,@Field("ids[ielts_test_total]") String ids_ielts_test_total ,@Field("ids[ielts_test_listening]") String ids_ielts_test_listening ,@Field("ids[ielts_test_reading]") String ids_ielts_test_reading ,@Field("ids[ielts_test_speaking]") String ids_ielts_test_speaking ,@Field("ids[ielts_test_writing]") String ids_ielts_test_writing);

    /**
     * The map alone supplies every interview field.
     */
    @FormUrlEncoded
    @POST("mobapi/Interviews/updateInterviewExp")
    Call<MSGStatuData> updateInterviewExp(@Header("Authorization") String authorization, @FieldMap Map<String, String> fields);

    /**
     * Sends user_id, user_group and notification_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Notifications/updateIsUnread")
    Call<MSGStatus> updateIsUnread(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("notification_id") String notification_id);

    /**
     * Five fixed name/value pairs indexed 0 to 4; passing null for a pair omits it, so unused
     * slots can be left out.
     */
    @FormUrlEncoded
    @POST("mobapi/Lor/updateRecommendation")
    Call<LORRecommenderMSGData> updateLORRecommender(
            @Header("Authorization") String authorization,
            @Field("id") String id,
            @Field("field_name[0]") String field_name0,
            @Field("field_value[0]") String field_value0,
            @Field("field_name[1]") String field_name1,
            @Field("field_value[1]") String field_value1,
            @Field("field_name[2]") String field_name2,
            @Field("field_value[2]") String field_value2,
            @Field("field_name[3]") String field_name3,
            @Field("field_value[3]") String field_value3,
            @Field("field_name[4]") String field_name4,
            @Field("field_value[4]") String field_value4
    );

    /**
     * Ten-argument variant ending with is_complete.
     */
    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectdailytask/updateNoteStatus")
    Call<MSGStatus> updateNoteStatus(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("task_description") String task_description ,@Field("note_id") String note_id ,@Field("lead_id") String lead_id ,@Field("parent_id") String parent_id ,@Field("is_complete") String is_complete);

    /**
     * Same fields as updateNoteStatus without is_complete.
     */
    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectdailytask/updateNoteStatus")
    Call<MSGStatus> updateNoteStatus1(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("task_description") String task_description ,@Field("note_id") String note_id ,@Field("lead_id") String lead_id ,@Field("parent_id") String parent_id);

    /**
     * payment_details is one String, sent with user_id and subscription_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Subscription/updatePaymentStatus")
    Call<PaymentSuccessFull> updatePaymentStatus(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("subscription_id") String subscription_id ,@Field("payment_details") String payment_details);

    /**
     * The LinkedHashMap entries follow module_id in insertion order.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/updateProfileDetails")
    Call<MSGStatuData> updateProfileDetails(@Header("Authorization") String authorization, @Field("student_id") String student_id, @Field("user_group") String user_group, @Field("module_id") String module_id, @FieldMap LinkedHashMap<String, String>fields);

    /**
     * The LinkedHashMap entries follow user_group in insertion order.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/updateProfileExamDetails")
    Call<MSGStatuData> updateProfileExamDetails(@Header("Authorization") String authorization, @Field("student_id") String student_id, @Field("user_group") String user_group, @FieldMap LinkedHashMap<String, String>fields);

    /**
     * personal_details_form is a JSONObject sent as its text form.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/updateStudentApplicationDetails")
    Call<PersonalDetailsModel> updateStudentApplicationDetails(@Header("Authorization") String authorization, @Field("student_id") String student_id, @Field("user_group") String user_group, @Field("module_id") String module_id, @Field("personal_details_form") JSONObject personal_details_form);

    /**
     * university_details is a JSONObject sent as its text form.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/updateStudentApplicationDetails")
    Call<PersonalDetailsModel> updateStudentApplicationDetails2(@Header("Authorization") String authorization, @Field("student_id") String student_id, @Field("user_group") String user_group, @Field("module_id") String module_id, @Field("university_details") JSONObject university_details);

    /**
     * Same path and fields as createStudentEvent plus event_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Schedule/createStudentEvent")
    Call<MSGStatuData> updateStudentEvent(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("start") String start ,@Field("end") String end ,@Field("title") String title ,@Field("recur_type") String recur_type ,@Field("recur_interval") String recur_interval ,@Field("notification_type") String notification_type ,@Field("notification_time") String notification_time ,@Field("is_admin") String is_admin ,@Field("event_id") String event_id);

    /**
     * Same keys as addTOEFLMockExam, with id first.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/updateTOEFLMock")
    Call<TOEFLMockUpdateData> updateTOEFLMockExam(@Header("Authorization") String authorization ,@Field("id") String id ,@Field("examname") String examname ,@Field("date") String date ,@Field("listening") String listening ,@Field("reading") String reading ,@Field("writing") String writing ,@Field("speaking") String speaking ,@Field("student_id") String student_id);

    /**
     * Same /3/3 path as the TOEFL add forms, with ids[...] companions.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/3")
    Call<MSGStatuData> updateToeflDetail(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("toefl_test_listening") String toefl_test_listening ,@Field("toefl_test_speaking") String toefl_test_speaking ,@Field("toefl_test_writing") String toefl_test_writing ,@Field("toefl_test_reading") String toefl_test_reading ,@Field("toefl_test_date") String toefl_test_date ,@Field("toefl_test_total") String toefl_test_total ,@Field("toefl_test_scheduled") String toefl_test_scheduled ,@Field("toefl_test_universityname1") String toefl_test_universityname1 ,@Field("toefl_test_universityname2") String toefl_test_universityname2 ,@Field("toefl_test_universityname3") String toefl_test_universityname3 ,@Field("toefl_test_universityname4") String toefl_test_universityname4 ,@Field("ids[toefl_test_listening]") String ids_toefl_test_listening ,@Field("ids[toefl_test_speaking]") String ids_toefl_test_speaking ,@Field("ids[toefl_test_writing]") String ids_toefl_test_writing ,@Field("ids[toefl_test_reading]") String ids_toefl_test_reading ,@Field("ids[toefl_test_date]") String ids_toefl_test_date ,@Field("ids[toefl_test_total]") String ids_toefl_test_total ,@Field("ids[toefl_test_scheduled]") String ids_toefl_test_scheduled ,@Field("ids[toefl_test_universityname1]") String ids_toefl_test_universityname1 ,@Field("ids[toefl_test_universityname2]") String ids_toefl_test_universityname2 ,@Field("ids[toefl_test_universityname3]") String ids_toefl_test_universityname3 ,@Field("ids[toefl_test_universityname4]") String ids_toefl_test_universityname4);

    /**
     * topic_id is an int; the map adds keys after topic_slug.
     */
    @FormUrlEncoded
    @POST("api/Discourse/updateTopic")
    Call<MSGStatus> updateTopic(@Header("Authorization") String authorization, @Field("username") String username, @Field("title") String title, @Field("category_id") String category_id, @Field("topic_id") int topic_id, @Field("topic_slug") String topic_slug, @FieldMap Map<String,String> fields);

    /**
     * Sends university_decision, university_decision_id and student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Admits/updateUniversityDecision")
    Call<MSGStatuData> updateUniversityDecision(@Header("Authorization") String authorization ,@Field("university_decision") String university_decision ,@Field("university_decision_id") String university_decision_id ,@Field("student_id") String student_id);

    /**
     * upvote and following are sent as given.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/updateUserChatRel")
    Call<MSGStatuData> updateUserChatRel(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("group_id") String group_id ,@Field("chat_machine_id") String chat_machine_id ,@Field("upvote") String upvote ,@Field("following") String following);

    /**
     * Sends student_id and topic_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/updateViews")
    Call<MSGStatuData> updateWebinarViews(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("topic_id") String topic_id);

    /**
     * Five work values, then ids[...] companions.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/updateEducationDetails")
    Call<MSGStatuData> updateWorkDetails(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("work_company_name") String work_company_name ,@Field("work_course_name") String work_course_name ,@Field("work_description") String work_description ,@Field("work_designation") String work_designation ,@Field("work_duration") String work_duration ,@Field("ids[work_company_name]") String ids_work_company_name ,@Field("ids[work_course_name]") String ids_work_course_name ,@Field("ids[work_description]") String ids_work_description ,@Field("ids[work_designation]") String ids_work_designation ,@Field("ids[work_duration]") String ids_work_duration);

    /**
     * The index starts at 1.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/updateEssay")
    Call<MSGStatuData> updateaddSOPCustomization(
            @Header("Authorization") String authorization,
            @Field("id") String id,
            @Field("field_name[1]") String field_name1,
            @Field("field_value[1]") String field_value1
    );

    /**
     * Four pairs, indexed 1 to 4.
     */
    @FormUrlEncoded
    @POST("mobapi/Sop/updateEssay")
    Call<MSGStatuData> updateaddSOPCustomization(
            @Header("Authorization") String authorization,
            @Field("id") String id,
            @Field("field_name[1]") String field_name1,
            @Field("field_value[1]") String field_value1,
            @Field("field_name[2]") String field_name2,
            @Field("field_value[2]") String field_value2,
            @Field("field_name[3]") String field_name3,
            @Field("field_value[3]") String field_value3,
            @Field("field_name[4]") String field_name4,
            @Field("field_value[4]") String field_value4
    );

    /**
     * Each element of documents is an unnamed part; title and description use index [0].
     */
    @Multipart
    @POST("mobapi/Documents/uploadDocuments")
    Call<MSGStatuData> uploadDocuments(@Header("Authorization") String authorization ,@Part("student_id") RequestBody student_id ,@Part("module_id") RequestBody module_id ,@Part("user_group") RequestBody user_group ,@Part("is_student") RequestBody is_student ,@Part ArrayList<MultipartBody.Part> documents ,@Part("additional_documents_title[0]") RequestBody additional_documents_title0 ,@Part("additional_documents_description[0]") RequestBody additional_documents_description0);

    /**
     * Adds user_type and user_type_id parts.
     */
    @Multipart
    @POST("mobapi/Documents/uploadDocuments")
    Call<MSGStatuData> uploadDocumentsCoBo(@Header("Authorization") String authorization ,@Part("student_id") RequestBody student_id ,@Part("module_id") RequestBody module_id ,@Part("user_group") RequestBody user_group ,@Part("user_type") RequestBody user_type ,@Part("user_type_id") RequestBody user_type_id ,@Part("is_student") RequestBody is_student ,@Part ArrayList<MultipartBody.Part> documents ,@Part("additional_documents_title[0]") RequestBody additional_documents_title0 ,@Part("additional_documents_description[0]") RequestBody additional_documents_description0);

    /**
     * Same parts as uploadDocuments, posted to the Unidirect path.
     */
    @Multipart
    @POST("mobapi/Unidirect/uploadDocuments")
    Call<MSGStatuData> uploadDocumentsUnidirect(@Header("Authorization") String authorization ,@Part("student_id") RequestBody student_id ,@Part("module_id") RequestBody module_id ,@Part("user_group") RequestBody user_group ,@Part("is_student") RequestBody is_student ,@Part ArrayList<MultipartBody.Part> documents ,@Part("additional_documents_title[0]") RequestBody additional_documents_title0 ,@Part("additional_documents_description[0]") RequestBody additional_documents_description0);

    /**
     * file is a plain String part.
     */
    @Multipart
    @POST("mobapi/Chatbox/uploadFiles")
    Call<UploadFileFull> uploadFileStudent(@Header("Authorization") String authorization ,@Part("message_id") RequestBody message_id ,@Part("module_id") RequestBody module_id ,@Part("student_id") RequestBody student_id ,@Part ArrayList<MultipartBody.Part> documents ,@Part("file") String file);

    /**
     * img is an unnamed part.
     */
    @Multipart
    @POST("mobapi/Profile/uploadStudentProfile")
    Call<MSGStatuData> uploadStudentProfilePicture(@Header("Authorization") String authorization ,@Part("is_admin") RequestBody is_admin ,@Part("user_id") RequestBody user_id ,@Part MultipartBody.Part img);

    /**
     * The documents list is appended as parts after cosponsor_ids.
     */
    @Multipart
    @POST("mobapi/Loan/updateLoanDocuments")
    Call<MSGStatuData> uploaddoc(@Header("Authorization") String authorization ,@Part("student_id") RequestBody student_id ,@Part("upload_from") RequestBody upload_from ,@Part("upload_type") RequestBody upload_type ,@Part("cosponsor_ids") RequestBody cosponsor_ids ,@Part ArrayList<MultipartBody.Part> documents);

    @FormUrlEncoded
    @POST("mobapi/Groups/userProfileDiscussions")
    Call<GroupChatDataFull> userProfileDiscussions(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("group_id") String group_id ,@Field("profile_user_id") String profile_user_id ,@Field("profile_user_group") String profile_user_group);

    @FormUrlEncoded
    @POST("mobapi/Login/verifyEmailMobile")
    Call<ValidUserMSGStatuData> verifyEmailMobile(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("email") String email ,@Field("mobile_no") String mobile_no ,@Field("email_verification_code") String email_verification_code ,@Field("mobile_verification_code") String mobile_verification_code ,@Field("phone_code") String phone_code);
}
