package com.galnevo.converge.rest;

import com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails.Lender_Detail_Model;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.adapter_model_applyLoan.ApplyLoanModel;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments.CoBorrower_Edit_Model;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower.CoBorrowerModel;
import com.galnevo.converge.activity.LoanModule.MyDocuments.DocumentsModel;
import com.galnevo.converge.activity.LoanModule.MyDocuments.StudentDocuments;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetailsModel;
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
import com.galnevo.converge.dataset.QualificationData;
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
import com.galnevo.converge.dataset.TestData;
import com.galnevo.converge.dataset.UniversityMyList;
import com.galnevo.converge.dataset.UniversitySearch;
import com.galnevo.converge.dataset.ValidUserMSGStatuData;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * getQualification and the two overloads below hit this same endpoint, each parsed into its
     * own model. A change to the response JSON has to be mirrored in QualificationData and
     * QualificationMSGData. This variant sends no form fields.
     */
    @POST("mobapi/Profile/getQualification")
    Call<QualificationData> getQualificationList(@Header("Authorization") String headers);

    @GET("mobapi/Profile/loadInterestArea")
    Call<InterestAreaData> getInterestArea(@Header("Authorization") String headers);

    /**
     * It shares the getInstitution endpoint but sends no student_id and parses into
     * QualificationData rather than InstitutionMSGData.
     */
    @POST("mobapi/Profile/getInstitution")
    Call<QualificationData> getInstitutionList(@Header("Authorization") String headers);

    /**
     * This is the same request as getQualificationList with no fields, parsed into
     * QualificationMSGData instead.
     */
    @POST("mobapi/Profile/getQualification")
    Call<QualificationMSGData> getQualification(@Header("Authorization") String headers);

    @FormUrlEncoded
    @POST("mobapi/Profile/getInstitution")
    Call<InstitutionMSGData> getInstitution(@Header("Authorization") String headers, @Field("student_id") String student_id);

    @POST("mobapi/Profile/getScale")
    Call<Scalelist> getScale(@Header("Authorization") String headers);

    /**
     * The GET annotation carries no path, so the whole address comes from url. An absolute url
     * replaces the base URL, and a relative one resolves against it.
     */
    @GET
    Call<StateCityData> getStateCityList(@Url String url, @Header("Authorization") String headers);

    @FormUrlEncoded
    @POST("mobapi/Sop/loadQuestionnaire")
    Call<LOADQuestionnaireData> getQuestionnaireData(@Header("Authorization") String headers, @Field("master_type_id") String master_type_id,
                                                     @Field("student_id") String student_id);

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

    /**
     * Retrofit throws IllegalArgumentException if the map holds a null key or value. LinkedHashMap
     * keeps insertion order, so the fields are encoded in the order they were put.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getQualification")
    Call<QualificationData> getQualificationList(@Header("Authorization") String headers, @FieldMap() LinkedHashMap<String,String> qual_map);

    /**
     * Despite the parameter name qual_map, a single string is sent in the qualification field.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getQualification")
    Call<QualificationData> getQualificationListUnidirect(@Header("Authorization") String headers, @Field("qualification") String qual_map);

    /**
     * The argument named student_id is sent as module_id, so pass the module id here.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getModuleTabsApp")
    Call<ModuleData> getModuleTabsApp(@Header("Authorization") String headers, @Field("module_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Frontend/getModInfoStarted")
    Call<ModInfoStarted> getModInfoStarted(@Header("Authorization") String headers, @Field("module_id") String module_id);

    /**
     * This is the base listing: it sends neither filter_type nor page, so the server receives no
     * paging for it.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListing> getTaskGridListing(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                             @Field("module_id") String module_id, @Field("type") String type,
                                             @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                             @Field("sub_group_val") String sub_group_val, @Field("intake") String intake);

    /**
     * The PendingWithStudent, Completed, All, Unassigned and Team variants all hit
     * getTaskGridListing. Only the Java return type decides which model the JSON is parsed into.
     * page is a String and goes out verbatim.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingPendingWithStudent> getTaskGridListingPendingWithStudent(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                           @Field("module_id") String module_id, @Field("type") String type,
                                                                           @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                           @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                                           @Field("intake") String intake,@Field("page") String page);

    /**
     * This takes the same fields as the overload above plus query. A null query leaves the field
     * out, making the two requests identical.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingPendingWithStudent> getTaskGridListingPendingWithStudentSearch(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                                 @Field("module_id") String module_id, @Field("type") String type,
                                                                                 @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                                 @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                                                 @Field("intake") String intake,@Field("page") String page, @Field("query") String query);

    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingCompleted> getTaskGridListingCompleted(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                               @Field("module_id") String module_id, @Field("type") String type,
                                                               @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                               @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                               @Field("intake") String intake,@Field("page") String page);

    /**
     * This adds query to the Completed listing above. A null query sends the same request.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingCompleted> getTaskGridListingCompleted(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                               @Field("module_id") String module_id, @Field("type") String type,
                                                               @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                               @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                               @Field("intake") String intake,@Field("page") String page, @Field("query") String query);

    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingAll> getTaskGridListingForAll(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                      @Field("module_id") String module_id, @Field("type") String type,
                                                      @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                      @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                      @Field("intake") String intake, @Field("page") String page);

    /**
     * This adds query to the For-All listing above. A null query sends the same request.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingAll> getTaskGridListingForAll(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                      @Field("module_id") String module_id, @Field("type") String type,
                                                      @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                      @Field("sub_group_val") String sub_group_val, @Field("filter_type") String filter_type,
                                                      @Field("intake") String intake, @Field("page") String page, @Field("query") String query);

    /**
     * This Unassigned overload sends neither page nor filter_type, and the two below add page and
     * then query. None of the Unassigned variants send filter_type.
     */
    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingUnassigned> getTaskGridListingUnassigned(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                 @Field("module_id") String module_id, @Field("type") String type,
                                                                 @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                 @Field("sub_group_val") String sub_group_val, @Field("intake") String intake);

    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingUnassigned> getTaskGridListingUnassigned(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                 @Field("module_id") String module_id, @Field("type") String type,
                                                                 @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                 @Field("sub_group_val") String sub_group_val, @Field("intake") String intake,
                                                                 @Field("page") String page);

    @FormUrlEncoded
    @POST("mobapi/Taskgrid/getTaskGridListing")
    Call<TaskGridListingUnassigned> getTaskGridListingUnassigned(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                                                 @Field("module_id") String module_id, @Field("type") String type,
                                                                 @Field("task_for") String task_for, @Field("assigned_to") String assigned_to,
                                                                 @Field("sub_group_val") String sub_group_val, @Field("intake") String intake,
                                                                 @Field("page") String page, @Field("query") String query);

    /**
     * type_all goes out under the plain "type" field, like the other task grid listings. This
     * overload sends page but no filter_type.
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
     * getProfileData shares this endpoint, sends is_admin as well, and parses into ProfileData.
     * Field order differs between the two, but the fields are matched by name.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getStudentDetails")
    Call<StudentDetails_Loan> getStudentDetails(@Header("Authorization") String headers, @Field("user_group") String id_type,
                                                @Field("student_id") String studdetail_id);

    /**
     * The IELTS and TOEFL lists both parse into TestData, so that model has to fit both responses.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getIELTSResults")
    Call<TestData> getIELTSList(@Header("Authorization") String headers, @Field("student_id") String studentId,
                                @Field("user_group") String userGroup);

    @FormUrlEncoded
    @POST("mobapi/Profile/getTOEFLResults")
    Call<TestData> getTOEFLList(@Header("Authorization") String headers, @Field("student_id") String studentId,
                                @Field("user_group") String userGroup);

    @FormUrlEncoded
    @POST("mobapi/Taskgrid/loadStudentActivity")
    Call<StudentActivity> getStudentActivty(@Header("Authorization") String headers, @Field("student_id") String studentId);

    //for forgot
    @FormUrlEncoded
    @POST("mobapi/Login/resetPassword")
    Call<ForgotMSGStatuData> getResetPassword(@Header("Authorization") String headers, @Field("email") String email, @Field("mobileno") String mobile, @Field("phone_code") String phoneCode);

    /**
     * Annotation order makes no difference to Retrofit. The parameter named apiKey is still sent
     * as the Authorization header.
     */
    @POST("mobapi/Appointment/getSlotDuration")
    @FormUrlEncoded
    Call<SlotDuration> getSlotDuration(@Header("Authorization") String apiKey, @Field("user_id") String user_id);


    /**
     * The password travels as a plain form field in the request body. signIntype is sent as
     * logintype, while version_no and version_code are separate fields.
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
     * This sends only one course and one specialization, at index 0 of the bracketed filter
     * arrays. The longer overload adds gre_range and acads_range. Field names are form-encoded, so
     * the brackets go out as %5B and %5D.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/filteringUniversityList")
    Call<UniversitySearch> getResearchUniversity(@Header("Authorization") String headers, @Field("filter[course][0]") String course, @Field("filter[specialization][0]") String specialization,
                                                 @Field("is_research") String is_research);

    @FormUrlEncoded
    @POST("mobapi/Universityselection/myuniversityList")
    Call<UniversityMyList> getMyList(@Header("Authorization") String headers, @Field("user_id") String user_id);

    /**
     * This is the same as getMyList above plus request_from. A null request_from sends the same
     * request as that overload.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/myuniversityList")
    Call<UniversityMyList> getMyList(@Header("Authorization") String headers, @Field("user_id") String user_id, @Field("request_from") String request_from);

    @FormUrlEncoded
    @POST("mobapi/Loan/getListOfCoBorrowers")
    Call<CoBorrowerModel> getListOfCoBorrowers(@Header("Authorization") String headers, @Field("student_id") String userid);

    @FormUrlEncoded
    @POST("mobapi/Loan/getLenders")
    Call<ApplyLoanModel> getLenders(@Header("Authorization") String headers, @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Loan/getLenderDetails")
    Call<Lender_Detail_Model> getLendersDetails(@Header("Authorization") String headers, @Field("lender_id") String lender_id);

    /**
     * The first value argument, named student_id, is sent as the module_id field, and the second,
     * named Module_Id, is sent as student_id. Callers must pass the module id first and the
     * student id second.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getStudentApplicationDetails")
    Call<PersonalDetailsModel> getStudentApplicationDetails(@Header("Authorization") String headers, @Field("module_id") String student_id, @Field("student_id") String Module_Id);

    /**
     * This uses the same field mapping as getStudentApplicationDetails: module id first, student
     * id second. It hits the same endpoint but parses into UniversityModel_AutoFill, so both
     * models have to match one response JSON.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getStudentApplicationDetails")
    Call<UniversityModel_AutoFill> getStudentApplicationDetails_Uni(@Header("Authorization") String headers, @Field("module_id") String student_id, @Field("student_id") String Module_Id);

    /**
     * This overloads getListOfCoBorrowers by arity but targets getCoBorrowerDetails and parses one
     * co-borrower into CoBorrower_Edit_Model rather than the list.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/getCoBorrowerDetails")
    Call<CoBorrower_Edit_Model> getListOfCoBorrowers(@Header("Authorization") String headers, @Field("co_borrower_id") String co_borrower_id, @Field("module_id") String module_id,
                                                     @Field("user_group") String user_group, @Field("is_student") String is_student, @Field("student_id") String student_id);

    /**
     * The student id is sent first here, while getStudentDocumentsCoBo below sends the module id
     * first.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/getStudentDocuments")
    Call<StudentDocuments> getStudentDocuments(@Header("Authorization") String headers, @Field("student_id") String user_id, @Field("module_id") String Module_Id);

    /**
     * The argument named user_id is sent as module_id. The student id goes last, in student_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/getStudentDocuments")
    Call<StudentDocuments> getStudentDocumentsCoBo(@Header("Authorization") String headers, @Field("module_id") String user_id, @Field("is_student") String is_student,
                                                   @Field("user_type") String user_type,
                                                   @Field("user_type_id") String user_type_id, @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Documents/getListOfDocuments")
    Call<DocumentsModel> getListOfDocuments(@Header("Authorization") String headers, @Field("student_id") String student_id, @Field("module_id") String module_id);

    /**
     * This uses the same endpoint as getListOfDocuments but adds document_type, document_for,
     * co_borrower_id and user_group.
     */
    @FormUrlEncoded
    @POST("mobapi/Documents/getListOfDocuments")
    Call<DocumentsModel> getListOfDocumentsCoBo(@Header("Authorization") String headers, @Field("module_id") String module_id, @Field("document_type") String document_type,
                                                @Field("document_for") String document_for,
                                                @Field("co_borrower_id") String co_borrower_id, @Field("student_id") String student_id, @Field("user_group") String user_group);

    /**
     * apiname fills the path segment after api/Discourse/. Retrofit URL-encodes path values by
     * default, so a "/" inside it becomes %2F rather than adding a segment. No Authorization
     * header is sent. page_no is an int, so it is always in the body, while null String fields are
     * left out.
     */
    @FormUrlEncoded
    @POST("api/Discourse/{apiname}")
    Call<LatestTopicResponse> getMentorTopics(@Field("username") String username, @Field("category") String category, @Path("apiname") String getForumsList, @Field("category_id") String category_id, @Field("category_slug") String category_slug,
                                              @Field("subcat_id") String subcat_id, @Field("subcat_slug") String subcat_slug, @Field("page_no") int page_no);

    /**
     * This overload of getMentorTopics has a fixed path and takes only two fields. It also sends
     * no Authorization header.
     */
    @FormUrlEncoded
    @POST("api/Discourse/getForumsList")
    Call<LatestTopicResponseNew> getMentorTopics(@Field("category_id") String category_id,@Field("is_direct_forum") String is_direct_forum);

    @FormUrlEncoded
    @POST("mobapi/Loan/getLoanStatus")
    Call<VendorsFull> getLoanStatusDetails(@Header("Authorization") String headers, @Field("student_id") String studentId);

    /**
     * It authenticates through Api-Key and Api-Username instead of Authorization. The relative
     * path has no mobapi/ prefix, so it resolves directly under the base URL.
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
     * The argument named email is sent as mobile_no, so pass the mobile number here, with
     * phone_code alongside it. getResendVerifyCode shares this endpoint but sends email instead.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/getResendVerifyCode")
    Call<ValidUserMSGStatuData> getResendVerifyCodeMobile(@Header("Authorization") String headers, @Field("mobile_no") String email, @Field("user_id") String userid,
                                                          @Field("phone_code") String phoneCode);

    /**
     * The argument named masterIDTOGen is sent as user_id. amount is a String, so its formatting
     * reaches the server exactly as the caller built it.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/getPaymentOrderId")
    Call<PaymentOrderId> getPaymentOrderId(@Header("Authorization") String headers, @Field("user_id") String masterIDTOGen,
                                           @Field("amount") String paymentAmt, @Field("request_type") String reqType);

    /**
     * Every value, including amount and currency, is a String passed through unchanged, and the
     * response parses into MSGStripe.
     */
    @FormUrlEncoded
    @POST("mobapi/Frontend/getStripeSecKey")
    Call<MSGStripe> getStripeSecKey(@Header("Authorization") String headers, @Field("currency") String currency,
                                    @Field("user_id") String user_id, @Field("subscription_id") String subscription_id,
                                    @Field("amount") String amount, @Field("description") String des);

    /**
     * It takes the user id and subscription id and parses into PremiumInfo.
     */
    @FormUrlEncoded
    @POST("mobapi/Subscription/getIndSubscription")
    Call<PremiumInfo> getIndSubscription(@Header("Authorization") String headers, @Field("user_id") String user_id,
                                         @Field("subscription_id") String subscription_id);

    @FormUrlEncoded
    @POST("mobapi/Careers/getSubjectList")
    Call<LOADSwotAnalysisData> getSwotAnalysisData(@Header("Authorization") String headers, @Field("student_id") String studentId);

    /**
     * The argument named offset is sent as page_no, as a String.
     */
    @FormUrlEncoded
    @POST("mobapi/Careers/getSpecCourses")
    Call<SpecCourses> getSpecCourses(@Header("Authorization") String headers, @Field("course_id") String course_id,@Field("page_no") String offset);

    /**
     * The path has the mobapi/ prefix, while getInterviewType below does not.
     */
    @FormUrlEncoded
    @POST("mobapi/interviews/getUniversityList")
    Call<InterviewUniversityData> getInterviewUniversities(@Header("Authorization") String token, @Field("student_id") String studentId);

    /**
     * The path has no mobapi/ prefix, unlike its neighbours, so it resolves to a different
     * location under the base URL. The body must be a top-level JSON array because the return type
     * is a List. The argument named dummy_data is sent as search_id.
     */
    @FormUrlEncoded
    @POST("interviews/getListingSearchInterviewType")
    Call<List<InterviewsTypeData>> getInterviewType(@Header("Authorization") String token, @Field("search_id") String dummy_data,
                                                    @Field("search_text") String searchText);

    /**
     * It shares the Universityselection path with the university search but parses into
     * InterviewCourse.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/loadActualCourseList")
    Call<InterviewCourse> getInterviewCourses(@Header("Authorization") String token, @Field("university_id") String universityId);

    /**
     * This is the same endpoint as getStudentDetails with is_admin added, parsed into ProfileData
     * rather than StudentDetails_Loan.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/getStudentDetails")
    Call<ProfileData> getProfileData(@Header("Authorization") String headers, @Field("student_id") String student_id, @Field("user_group") String usergroup,@Field("is_admin") String is_admin);

}
