package com.galnevo.converge.rest;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetailsModel;
import com.galnevo.converge.adapter.SWOTSubject;
import com.galnevo.converge.dataset.ApplicationFormFillingUniversityData;
import com.galnevo.converge.dataset.ApplicationFormFillingUniversityDeadline;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.BookSeminarData;
import com.galnevo.converge.dataset.CareerMentorCompanyData;
import com.galnevo.converge.dataset.CareerSalaryData;
import com.galnevo.converge.dataset.CounsellorRecommendCourseSpecializationData;
import com.galnevo.converge.dataset.CounsellorRecommendData;
import com.galnevo.converge.dataset.CourseActSpecializationMsgData;
import com.galnevo.converge.dataset.FaovouriteData;
import com.galnevo.converge.dataset.Fourms.FourmsMainCategory;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponse;
import com.galnevo.converge.dataset.Fourms.MsgTopicResponse;
import com.galnevo.converge.dataset.Fourms.PostUpdateModel;
import com.galnevo.converge.dataset.Group.GroupExploreFull;
import com.galnevo.converge.dataset.GroupUniversityMsgData;
import com.galnevo.converge.dataset.InterestAreaData;
import com.galnevo.converge.dataset.LOADPostCommentArticleMSG;
import com.galnevo.converge.dataset.LOADQuestionniareAnswer;
import com.galnevo.converge.dataset.LOADShareStats;
import com.galnevo.converge.dataset.LOADSharingStatus;
import com.galnevo.converge.dataset.LORRecommenderData;
import com.galnevo.converge.dataset.LoadSubjectData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatuData1;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.RemoveSubjectSwot;
import com.galnevo.converge.dataset.ResumeDraftData;
import com.galnevo.converge.dataset.ResumeTemplateData;
import com.galnevo.converge.dataset.SOPAddCustomisationData;
import com.galnevo.converge.dataset.SOPCustomisationData;
import com.galnevo.converge.dataset.Search;
import com.galnevo.converge.dataset.SeminarPastData;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.dataset.SeminarVenue;
import com.galnevo.converge.dataset.SpecializationData;
import com.galnevo.converge.dataset.TOEFLMockScoreData;
import com.galnevo.converge.dataset.TOEFLUniversityData;
import com.galnevo.converge.dataset.TOEFLUniversityDataDetail;
import com.galnevo.converge.dataset.TaskGridStudentPayment;
import com.galnevo.converge.dataset.UniversityCategory;
import com.galnevo.converge.dataset.UniversityData;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.dataset.VideoCommentsData;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeYearwiseMSGData;
import com.galnevo.converge.dataset.VisaMockInterviewUniveristMSGData;
import com.galnevo.converge.dataset.WebinarData;
import com.galnevo.converge.dataset.unidirect.loadUsersList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("mobapi/Sop/loadSelectedEssaysUniversity")
    Call<SOPCustomisationData> loadSOPCustomization(@Header("Authorization") String auth_key,
                                                    @Field("student_id") String student_id,
                                                    @Field("module") String module);

    /**
     * All eight ids travel in one form body. An id passed as null is dropped from the body rather
     * than sent as an empty string, so an unused id, such as lor_id for an SOP lookup, can simply
     * be left null.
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

    @FormUrlEncoded
    @POST("mobapi/Careers/loadSalaries")
    Call<CareerSalaryData> loadSalary(@Header("Authorization") String auth_key,
                                        @Field("course_id") String course_id,
                                        @Field("specialization_id") String specialization_id);

    /**
     * search is URL-encoded with the rest of the form. A null search is omitted, not sent empty.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/getSearchListing")
    Call<Search> loadSearchList(@Header("Authorization") String auth_key,
                                @Field("content_group_id") String content_group_id,
                                @Field("is_admin") String is_admin,
                                @Field("search") String search,
                                @Field("user_id") String user_id);


    @FormUrlEncoded
    @POST("mobapi/Careers/getCompleteCourseList")
    Call<CounsellorRecommendData> loadSelectedCourses(@Header("Authorization") String auth_key,
                                          @Field("student_id") String student_id);


    /**
     * The response body is converted straight into a list, not into a wrapper object.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/getBranches")
    Call<List<SeminarVenue>> loadSeminarsLocations(@Header("Authorization") String auth_key,
                                             @Field("meeting_type") String meeting_type);

    @FormUrlEncoded
    @POST("mobapi/Careers/updateSharestats")
    Call<LOADShareStats> loadShareStats(@Header("Authorization") String auth_key,
                                        @Field("student_id") String student_id,
                                        @Field("share_status") String share_status);

    @FormUrlEncoded
    @POST("mobapi/Careers/getSharingStatus")
    Call<LOADSharingStatus> loadSharingStatus(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id);

    /**
     * The form field here is "courseid", not the "course_id" used elsewhere. Names must match
     * exactly what the endpoint reads.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getCourseList")
    Call<CounsellorRecommendCourseSpecializationData> loadSpecialization(@Header("Authorization") String auth_key,
                                                 @Field("courseid") String courseid);

    /**
     * universityid and courseid are written without underscores, as the endpoint receives them.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/getSpecializationList")
    Call<SpecializationData> loadSpecializationList(@Header("Authorization") String auth_key,
                                                    @Field("universityid") String universityid,
                                                    @Field("courseid") String courseid

    );
    /**
     * The response converts to a list. course_name travels alongside the ids.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/getActCourseActSpecialization")
    Call<List<CourseActSpecializationMsgData>> loadSpecializationListDep(@Header("Authorization") String auth_key,
                                                          @Field("course_id") String course_id,
                                                          @Field("specialization_id") String specialization_id,
                                                          @Field("univ_id") String univ_id,
                                                          @Field("course_name") String course_name
    );


    @FormUrlEncoded
    @POST("mobapi/Profile/loadStudentInterestAreas")
    Call<InterestAreaData> loadStudentInterestAreas(@Header("Authorization") String auth_key,
                                                    @Field("student_id") String student_id);

    /**
     * search_text is sent as the user typed it, URL-encoded. The response converts to a bare list
     * of SWOTSubject.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getListingSearchAutosuggest")
    Call<List<SWOTSubject>> loadSubject(@Header("Authorization") String auth_key,
                                        @Field("student_id") String student_id,
                                        @Field("level_type") String level_type,
                                        @Field("search_text") String search_text);

    /**
     * A GET with only the Authorization header, so nothing about the student is sent.
     */
    @GET("mobapi/Careers/loadSubjects")
    Call<LoadSubjectData> loadSubjects(@Header("Authorization") String auth_key);

    @FormUrlEncoded
    @POST("mobapi/Applications/getTOEFLResultswithMock")
    Call<TOEFLMockScoreData>
    loadTOEFLMockExamsWithResults(@Header("Authorization") String auth_key,
                                  @Field("student_id") String student_id
    );


    @FormUrlEncoded
    @POST("mobapi/applications/listUniversity")
    Call<TOEFLUniversityData>
    loadTOEFLUniversity(@Header("Authorization") String auth_key,
                        @Field("student_id") String student_id,
                        @Field("universityType") String universityType
    );

    /**
     * This reuses the article response type for the read-articles list.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/loadReadArticles")
    Call<ArticlesCategorywiseData> loadTaskGridArticleRead(@Header("Authorization") String auth_key,
                                                           @Field("user_id") String user_id);

    /**
     * The response converts to a list, with no wrapper object.
     */
    @FormUrlEncoded
    @POST("mobapi/Seminar/getStudentModuleSeminar")
    Call<List<SeminarPastData>> loadTaskGridMySeminars(@Header("Authorization") String auth_key,
                                                       @Field("student_id") String student_id
    );

    @FormUrlEncoded
    @POST("mobapi/Profile/studentPaymentList")
    Call<TaskGridStudentPayment> loadTaskGridStudentPayment(@Header("Authorization") String auth_key,
                                                            @Field("student_id") String student_id);

    /**
     * This reuses the video response type for the watched-videos list.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/loadWatchedVideos")
    Call<VideoCategorywiseData> loadTaskGridVideosWatched(@Header("Authorization") String auth_key,
                                                          @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("mobapi/Applications/loadUniversityList")
    Call<UniversityData> loadUniversitiesList(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id);

    /**
     * A GET with no parameters beyond the Authorization header.
     */
    @GET("mobapi/Careers/loadUniversityCompanies")
    Call<CareerMentorCompanyData> loadUniversityCompanies(@Header("Authorization") String auth_key);

    /**
     * The result is a bare list, matched on search_text.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getListingSearchUniveristyName")
    Call<List<TOEFLUniversityDataDetail>> loadUniversityCounsellor(@Header("Authorization") String auth_key,
                                                                   @Field("student_id") String student_id,
                                                                   @Field("search_text") String search_text
    );

    @FormUrlEncoded
    @POST("mobapi/Visa/loadUniversityDetails")
    Call<VisaMockInterviewUniveristMSGData>
    loadUniversityDetails(@Header("Authorization") String auth_key,
                          @Field("student_id") String student_id,
                          @Field("country_id") String country_id);

    @FormUrlEncoded
    @POST("mobapi/Groups/loadUniversityWiseMentors")
    Call<GroupUniversityMsgData> loadUniversityWiseMentors(@Header("Authorization") String auth_key,
                                                           @Field("student_id") String student_id
    );

    /**
     * page_no and entries are strings. Page 3 of 20 entries is sent as page_no=3&entries=20.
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
     * This uses the same seminarsList endpoint as loadUpcomingSeminars, but narrows by
     * university_id instead of from_date, load_more and is_featured. Paging values are sent as
     * text, so entries "10" and page "2" become entries=10&page=2.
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
     * This takes the same parameters as loadUniversitywiseArticles, but hits the Webinar
     * controller and returns video data.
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
     * This shares the seminarsList endpoint with loadUniversitywiseSeminars. It adds from_date,
     * load_more and is_featured, and it sends no university_id.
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



    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectlead/loadUsersList")
    Call<loadUsersList> loadUsersList(@Header("Authorization") String auth_key,
                                      @Field("user_id") String user_id,
                                      @Field("user_group") String user_group,
                                      @Field("module_id") String module_id);


    /**
     * This differs from loadVideoComments by one letter in its name. It posts to the Frontend
     * controller instead of Webinar and also sends req_type, so the two calls reach different
     * endpoints.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/loadComments")
    Call<VideoCommentsData> loadVideoComment(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("topic_id") String topic_id,
                                              @Field("req_type") String req_type
    );

    /**
     * This is the Webinar comment listing. It takes no req_type, unlike loadVideoComment.
     */
    @FormUrlEncoded
    @POST("mobapi/Webinar/loadComments")
    Call<VideoCommentsData> loadVideoComments(@Header("Authorization") String auth_key,
                                             @Field("student_id") String student_id,
                                             @Field("topic_id") String topic_id
                                             );


    @FormUrlEncoded
    @POST("mobapi/Webinar/getWebinarDetails")
    Call<WebinarData> loadWebinarDeatilVideos(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("webinar_id") String webinar_id,
                                              @Field("related_webinar_type") String related_webinar_type);

    @FormUrlEncoded
    @POST("mobapi/Visa/loadYearwiseSponsors")
    Call<VisaFinanceGrossIncomeYearwiseMSGData> loadYearwiseSponsors(@Header("Authorization") String auth_key,
                                                                     @Field("student_id") String student_id,
                                                                     @Field("year") String year);

    @FormUrlEncoded
    @POST("mobapi/sop/loadEssaysUniversity")
    Call<SOPAddCustomisationData> loadaddSOPCustomization(@Header("Authorization") String auth_key,
                                                          @Field("essay") String essay);
    @POST("mobapi/Universityselection/loadUniversityCategories")
    Call<UniversityCategory> loadcategory(@Header("Authorization") String auth_key);

    /**
     * This has the same shape as loadcategory, but its path starts with api/ instead of mobapi/
     * and it returns a different response type.
     */
    @POST("api/Discourse/getCategories")
    Call<FourmsMainCategory> loadcategory1(@Header("Authorization") String auth_key);

    @FormUrlEncoded
    @POST("mobapi/Groups/popularGroups")
    Call<GroupExploreFull> loadpopularGroups(@Header("Authorization") String auth_key,
                                             @Field("user_id") String user_id,
                                             @Field("user_group") String user_group
    );

    @FormUrlEncoded
    @POST("mobapi/Lor/lorRecommendation")
    Call<LORRecommenderData> lorRecommender(@Header("Authorization") String auth_key,
                                            @Field("student_id") String student_id
    );

    @FormUrlEncoded
    @POST("mobapi/Articles/favouriteArticle")
    Call<FaovouriteData> makefavouriteArticle(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("article_id") String article_id);

    /**
     * is_mute is sent as a string, and no conversion from a boolean happens here.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/muteGroup")
    Call<MSGStatuData> muteGroup(@Header("Authorization") String auth_key,
                                 @Field("user_id") String user_id,
                                 @Field("user_group") String user_group,
                                 @Field("group_id") String group_id,
                                 @Field("is_mute") String is_mute
    );

    @FormUrlEncoded
    @POST("mobapi/Applications/getIndUniversity")
    Call<ApplicationFormFillingUniversityDeadline> myuniversityDeadLine(@Header("Authorization") String auth_key,
                                                                        @Field("university_id") String university_id);

    @FormUrlEncoded
    @POST("mobapi/Applications/myuniversityDetails")
    Call<ApplicationFormFillingUniversityData> myuniversityDetails(@Header("Authorization") String auth_key,
                                                                   @Field("user_id") String user_id);

    /**
     * nationality and personalInfo post to the same endpoint. They differ in which form field
     * carries the data: nationality_form here, personal_details_form there. Only this call also
     * sends module_id, user_group and is_student.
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
     * This and replyTopic authenticate with Api-Key and Api-Username instead of Authorization, and
     * their paths have no mobapi prefix. This is a GET with no body, so the Content-Type value is
     * sent only as a plain request header.
     */
    @GET("new.json")
    Call<LatestTopicResponse> newtopic(@Header("Api-Key") String apiKey,
                                       @Header("Api-Username") String apiUsername,
                                       @Header("Content-Type") String contentType);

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
     * This shares the endpoint with nationality. The payload goes in personal_details_form, and no
     * module, group or student flag is sent.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> personalInfo(@Header("Authorization") String auth_key,
                                    @Field("student_id") String student_id,
                                    @Field("personal_details_form") String personal_details);

    @FormUrlEncoded
    @POST("mobapi/Articles/postcomment")
    Call<LOADPostCommentArticleMSG> postArticleComment(@Header("Authorization") String auth_key,
                                                       @Field("student_id") String student_id,
                                                       @Field("article_id") String article_id,
                                                       @Field("comment") String comment,
                                                       @Field("parent_id") String parent_id,
                                                       @Field("user_type") String user_type);

    /**
     * The Webinar counterpart, postUserVideoComments, takes the identical field set.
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
     * This sends the same fields as postUserComments, routed to the Webinar controller instead of
     * Articles.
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
     * This posts to bookStudentSeminar and adds rebook_reason and type to the seat, seminar and
     * schedule ids. The seat count is text, so "2" is sent as no_of_seat=2.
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

    @FormUrlEncoded
    @POST("mobapi/Gpa/addDegreeCourse")
    Call<MSGStatuData> removeDegrees(@Header("Authorization") String auth_key,
                                     @Field("student_id") String student_id,
                                     @Field("name") String name,
                                     @Field("ids") String ids,
                                     @Field("listingtype") String listingtype
    );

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
     * removeDocumentsnewCoBo posts to this same endpoint with a wider field set.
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
     * This shares the removeDocuments endpoint with removeDocumentsnew, but sends a different
     * field set that adds user_type and user_type_id. Every field name goes out exactly as written
     * in its annotation.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/removeDocuments")
    Call<MSGStatus> removeDocumentsnewCoBo(@Header("Authorization") String auth_key,
                                            @Field("machine_name") String machine_name,
                                            @Field("doc_name") String doc_name,
                                            @Field("module_id") String module_id,
                                            @Field("student_id") String student_id,
                                            @Field("user_group ") String user_group,
                                            @Field("user_type") String user_type,
                                            @Field("user_type_id") String user_type_id
    );

    @FormUrlEncoded
    @POST("mobapi/Careers/removeSubject")
    Call<RemoveSubjectSwot> removeSubjectSwot(@Header("Authorization") String auth_key,
                                              @Field("student_id") String student_id,
                                              @Field("subject") String subject
    );

    /**
     * The contentType argument overrides the media type the converter gives the serialized
     * PostUpdateModel, so the server sees that value as the body type. A malformed value makes the
     * request fail to build.
     */
    @POST("posts.json")
    Call<MsgTopicResponse> replyTopic(@Header("Api-Key") String apiKey,
                                      @Header("Api-Username") String apiUsername,
                                      @Header("Content-Type") String contentType,
                                      @Body PostUpdateModel params);

    /**
     * Only the reporter and the chat message id are sent. No group id goes with the report.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/reportMessage")
    Call<MSGStatuData> reportGroupChats(@Header("Authorization") String auth_key,
                                        @Field("reporter_id") String reporter_id,
                                        @Field("reporter_user_group") String reporter_user_group,
                                        @Field("gr_chat_machine_id") String gr_chat_machine_id

    );

    /**
     * Every value is sent as text exactly as passed. For example, amount "15000.50" goes out as
     * amount=15000.50, and nothing here rounds or reformats it. disbursement_index is likewise
     * plain text.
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

    @FormUrlEncoded
    @POST("mobapi/Chatbox/resetNotificationsCount")
    Call<MSGStatuData> resetNotificationCount(
            @Header("Authorization") String auth_key,
            @Field("user_id") String user_id,
            @Field("is_admin") String is_admin
    );

    /**
     * This returns MSGStatuData1, not MSGStatuData, so the two responses convert into different
     * types.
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

    @Multipart
    @POST("mobapi/Resume/resumeUpload")
    Call<ResumeDraftData> resumeDraft(
            @Header("Authorization") String auth_key,
            @Part("student_id") RequestBody student_id,
            @Part MultipartBody.Part deletefilelist
    );

    /**
     * page_no and entries control paging as text values. content_group is passed through
     * unchanged.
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
     * id and message are sent as given. Leaving id null drops it from the body.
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
     * Field names are URL-encoded along with their values, so "sub_sections[0][sub_title]" goes
     * out as "sub_sections%5B0%5D%5Bsub_title%5D". The fixed fields fill index 0, and every entry
     * of hashMap is appended after them in the same body. Retrofit rejects a null map, a null key
     * or a null value with an IllegalArgumentException.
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
     * This is the same endpoint and field set as the overload above, except that this one never
     * sends sub_sections[0][sub_ordering]. The two overloads differ in parameter count, so a call
     * resolves to one of them without ambiguity.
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
}
