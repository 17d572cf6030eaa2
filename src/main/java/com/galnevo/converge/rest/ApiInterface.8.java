package com.galnevo.converge.rest;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetailsModel;
import com.galnevo.converge.dataset.BookAppointmentData;
import com.galnevo.converge.dataset.GREMockUpdateData;
import com.galnevo.converge.dataset.Group.GroupChatDataFull;
import com.galnevo.converge.dataset.LORRecommenderMSGData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.Premium.PaymentSuccessFull;
import com.galnevo.converge.dataset.TOEFLMockUpdateData;
import com.galnevo.converge.dataset.UploadFileFull;
import com.galnevo.converge.dataset.ValidUserMSGStatuData;
import com.galnevo.converge.fragment.UniversityAddMSGStatuData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service for the app's POST endpoints. Every path is relative with no leading slash, so
 * it is resolved under the base URL's path, which Retrofit requires to end in "/". Each returned
 * Call runs only once; clone it to retry.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> updateAddApplicationDetails(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("academic_qualifications_form") String academic_qualifications_form ,@Field("module_id") String module_id ,@Field("user_group") String user_group ,@Field("is_student") String is_student);

    /**
     * One call carries both new-slot fields and old_slot_id/appointment_id. Any of them left null
     * are omitted from the body.
     */
    @FormUrlEncoded
    @POST("mobapi/Appointment/bookSlot")
    Call<BookAppointmentData> updateAppointmentSlot(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("module_id") String module_id ,@Field("counsellor_id") String counsellor_id ,@Field("date") String date ,@Field("meeting_type") String meeting_type ,@Field("slot_id") String slot_id ,@Field("branch_id") String branch_id ,@Field("appointment_id") String appointment_id ,@Field("old_slot_id") String old_slot_id ,@Field("schedule_id") String schedule_id ,@Field("topic_discussion") String topic_discussion);

    /**
     * cosponsor_ids is a single string field. Several ids must already be joined into it by the
     * caller.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/updateCosponsors")
    Call<MSGStatuData> updateCosponsors(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("cosponsor_name") String cosponsor_name ,@Field("cosponsor_inc_source") String cosponsor_inc_source ,@Field("cosponsor_relation") String cosponsor_relation ,@Field("cosponsor_ids") String cosponsor_ids);

    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateCourse")
    Call<UniversityAddMSGStatuData> updateCourse(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("course") String course ,@Field("id") String id ,@Field("module_id") String module_id ,@Field("user_group") String user_group ,@Field("is_student") String is_student);

    /**
     * Same path as updateEducationDetails and updateWorkDetails. Only the field set tells the
     * server which section is being saved, so these three methods must not share field names.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/updateEducationDetails")
    Call<MSGStatuData> updateCourseDetails(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("course_description") String course_description ,@Field("course_name") String course_name ,@Field("course_type") String course_type ,@Field("ids[course_description]") String ids_course_description ,@Field("ids[course_name]") String ids_course_name ,@Field("ids[course_type]") String ids_course_type);

    @FormUrlEncoded
    @POST("mobapi/Universityselection/updateDeptCourseSpec")
    Call<MSGStatus> updateDeptCourseSpec(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("meta_date") String meta_date ,@Field("created_date") String created_date ,@Field("university_name") String university_name ,@Field("selecteduniversity") String selecteduniversity ,@Field("universityselection_category") String universityselection_category ,@Field("selectedcourse") String selectedcourse ,@Field("act_course") String act_course ,@Field("department") String department ,@Field("selectedspecialization") String selectedspecialization ,@Field("act_specialization") String act_specialization ,@Field("courseid") String courseid ,@Field("specializationid") String specializationid);

    @FormUrlEncoded
    @POST("mobapi/Profile/updateEducationDetails")
    Call<MSGStatuData> updateEducationDetails(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("educational_marks") String educational_marks ,@Field("educational_aggPercent") String educational_aggPercent ,@Field("educational_backlogs") String educational_backlogs ,@Field("educational_department") String educational_department ,@Field("educational_graddate") String educational_graddate ,@Field("educational_instname") String educational_instname ,@Field("educational_level") String educational_level ,@Field("educational_othercomments") String educational_othercomments ,@Field("educational_qualification") String educational_qualification ,@Field("educational_rank") String educational_rank ,@Field("educational_scale") String educational_scale ,@Field("ids[educational_marks]") String ids_educational_marks ,@Field("ids[educational_aggPercent]") String ids_educational_aggPercent ,@Field("ids[educational_backlogs]") String ids_educational_backlogs ,@Field("ids[educational_department]") String ids_educational_department ,@Field("ids[educational_graddate]") String ids_educational_graddate ,@Field("ids[educational_instname]") String ids_educational_instname ,@Field("ids[educational_level]") String ids_educational_level ,@Field("ids[educational_othercomments]") String ids_educational_othercomments ,@Field("ids[educational_qualification]") String ids_educational_qualification ,@Field("ids[educational_rank]") String ids_educational_rank ,@Field("ids[educational_scale]") String ids_educational_scale);

    /**
     * The token is sent as-is. Call again whenever the device token changes, since each call only
     * updates this one value.
     */
    @FormUrlEncoded
    @POST("mobapi/Chatbox/updateFcmToken")
    Call<MSGStatuData> updateFcmToken(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("is_admin") String is_admin ,@Field("fcm_token") String fcm_token);

    @FormUrlEncoded
    @POST("mobapi/Applications/updateGmatMock")
    Call<GREMockUpdateData> updateGMATMockExam(@Header("Authorization") String authorization ,@Field("id") String id ,@Field("examname") String examname ,@Field("date") String date ,@Field("quant") String quant ,@Field("verbal") String verbal ,@Field("awa") String awa ,@Field("ir") String ir ,@Field("total") String total ,@Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Applications/updateMock")
    Call<GREMockUpdateData> updateGREMockExam(@Header("Authorization") String authorization ,@Field("id") String id ,@Field("examname") String examname ,@Field("date") String date ,@Field("quant") String quant ,@Field("verbal") String verbal ,@Field("awa") String awa ,@Field("student_id") String student_id);

    /**
     * The last path segment differs per exam: 1 for GRE, 2 for GMAT, 3 for TOEFL and 4 for IELTS.
     * The segment before it is 3 for all four. Unlike the TOEFL and IELTS calls, this one and the
     * GRE one send no module_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/2")
    Call<MSGStatuData> updateGmatDetail(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("gmat_test_date") String gmat_test_date ,@Field("gmat_test_scheduled") String gmat_test_scheduled ,@Field("gmat_total_score") String gmat_total_score ,@Field("gmat_essay_score") String gmat_essay_score ,@Field("gmat_ir_score") String gmat_ir_score ,@Field("gmat_quants_score") String gmat_quants_score ,@Field("gmat_verbal_score") String gmat_verbal_score ,@Field("ids[gmat_test_date]") String ids_gmat_test_date ,@Field("ids[gmat_test_scheduled]") String ids_gmat_test_scheduled ,@Field("ids[gmat_total_score]") String ids_gmat_total_score ,@Field("ids[gmat_essay_score]") String ids_gmat_essay_score ,@Field("ids[gmat_quants_score]") String ids_gmat_quants_score ,@Field("ids[gmat_verbal_score]") String ids_gmat_verbal_score ,@Field("ids[gmat_ir_score]") String ids_gmat_ir_score);

    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/1")
    Call<MSGStatuData> updateGreDetail(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("gre_verbal_score") String gre_verbal_score ,@Field("gre_awa_score") String gre_awa_score ,@Field("gre_quants_score") String gre_quants_score ,@Field("gre_test_date") String gre_test_date ,@Field("gre_test_scheduled") String gre_test_scheduled ,@Field("gre_test_total") String gre_test_total ,@Field("gre_university1_name") String gre_university1_name ,@Field("gre_university2_name") String gre_university2_name ,@Field("gre_university3_name") String gre_university3_name ,@Field("gre_university4_name") String gre_university4_name ,@Field("ids[gre_verbal_score]") String ids_gre_verbal_score ,@Field("ids[gre_awa_score]") String ids_gre_awa_score ,@Field("ids[gre_quants_score]") String ids_gre_quants_score ,@Field("ids[gre_test_date]") String ids_gre_test_date ,@Field("ids[gre_test_scheduled]") String ids_gre_test_scheduled ,@Field("ids[gre_university1_name]") String ids_gre_university1_name ,@Field("ids[gre_university2_name]") String ids_gre_university2_name ,@Field("ids[gre_university3_name]") String ids_gre_university3_name ,@Field("ids[gre_university4_name]") String ids_gre_university4_name ,@Field("ids[gre_test_total]") String ids_gre_test_total);

    @FormUrlEncoded
    @POST("mobapi/Applications/updateIeltsMock")
    Call<GREMockUpdateData> updateIELTSMockExam(@Header("Authorization") String authorization ,@Field("id") String id ,@Field("examname") String examname ,@Field("date") String date ,@Field("listening") String listening ,@Field("reading") String reading ,@Field("writing") String writing ,@Field("speaking") String speaking ,@Field("total") String total ,@Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/4")
    Call<MSGStatuData> updateIeltsDetail(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("ielts_test_date") String ielts_test_date ,@Field("ielts_test_scheduled") String ielts_test_scheduled ,@Field("ielts_test_total") String ielts_test_total ,@Field("ielts_test_listening") String ielts_test_listening ,@Field("ielts_test_reading") String ielts_test_reading ,@Field("ielts_test_speaking") String ielts_test_speaking ,@Field("ielts_test_writing") String ielts_test_writing ,@Field("ids[ielts_test_date]") String ids_ielts_test_date ,@Field("ids[ielts_test_scheduled]") String ids_ielts_test_scheduled ,@Field("ids[ielts_test_total]") String ids_ielts_test_total ,@Field("ids[ielts_test_listening]") String ids_ielts_test_listening ,@Field("ids[ielts_test_reading]") String ids_ielts_test_reading ,@Field("ids[ielts_test_speaking]") String ids_ielts_test_speaking ,@Field("ids[ielts_test_writing]") String ids_ielts_test_writing);

    @FormUrlEncoded
    @POST("mobapi/Interviews/updateInterviewExp")
    Call<MSGStatuData> updateInterviewExp(@Header("Authorization") String authorization, @FieldMap Map<String, String> fields);

    /**
     * notification_id is a single string, so one call marks one entry, or whatever set that string
     * names.
     */
    @FormUrlEncoded
    @POST("mobapi/Notifications/updateIsUnread")
    Call<MSGStatus> updateIsUnread(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("notification_id") String notification_id);

    /**
     * Five fixed name/value slots, indexed 0 to 4. Slots left null are dropped, so the server may
     * see gaps, for example slots 0 and 3 only.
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

    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectdailytask/updateNoteStatus")
    Call<MSGStatus> updateNoteStatus(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("task_description") String task_description ,@Field("note_id") String note_id ,@Field("lead_id") String lead_id ,@Field("parent_id") String parent_id ,@Field("is_complete") String is_complete);

    /**
     * Same path as updateNoteStatus but without is_complete, so the server gets no completion flag
     * from this call.
     */
    @FormUrlEncoded
    @POST("mobapi/Admin/Unidirectdailytask/updateNoteStatus")
    Call<MSGStatus> updateNoteStatus1(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("task_description") String task_description ,@Field("note_id") String note_id ,@Field("lead_id") String lead_id ,@Field("parent_id") String parent_id);

    /**
     * payment_details is one string field. Structured data must be serialised by the caller before
     * the call.
     */
    @FormUrlEncoded
    @POST("mobapi/Subscription/updatePaymentStatus")
    Call<PaymentSuccessFull> updatePaymentStatus(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("subscription_id") String subscription_id ,@Field("payment_details") String payment_details);

    /**
     * The LinkedHashMap fields are appended after student_id, user_group and module_id, in
     * insertion order. Retrofit does not remove duplicates, so a map key such as "student_id" is
     * sent a second time.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/updateProfileDetails")
    Call<MSGStatuData> updateProfileDetails(@Header("Authorization") String authorization, @Field("student_id") String student_id, @Field("user_group") String user_group, @Field("module_id") String module_id, @FieldMap LinkedHashMap<String, String>fields);

    /**
     * Same map rules as updateProfileDetails, but module_id is not sent.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/updateProfileExamDetails")
    Call<MSGStatuData> updateProfileExamDetails(@Header("Authorization") String authorization, @Field("student_id") String student_id, @Field("user_group") String user_group, @FieldMap LinkedHashMap<String, String>fields);

    /**
     * The JSONObject is turned into a string and sent as one form field. The server receives JSON
     * text, not nested form fields.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/updateStudentApplicationDetails")
    Call<PersonalDetailsModel> updateStudentApplicationDetails(@Header("Authorization") String authorization, @Field("student_id") String student_id, @Field("user_group") String user_group, @Field("module_id") String module_id, @Field("personal_details_form") JSONObject personal_details_form);

    /**
     * Same path as updateStudentApplicationDetails. The only difference is that the JSON goes in
     * university_details instead of personal_details_form.
     */
    @FormUrlEncoded
    @POST("mobapi/Loan/updateStudentApplicationDetails")
    Call<PersonalDetailsModel> updateStudentApplicationDetails2(@Header("Authorization") String authorization, @Field("student_id") String student_id, @Field("user_group") String user_group, @Field("module_id") String module_id, @Field("university_details") JSONObject university_details);

    @FormUrlEncoded
    @POST("mobapi/Schedule/createStudentEvent")
    Call<MSGStatuData> updateStudentEvent(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("start") String start ,@Field("end") String end ,@Field("title") String title ,@Field("recur_type") String recur_type ,@Field("recur_interval") String recur_interval ,@Field("notification_type") String notification_type ,@Field("notification_time") String notification_time ,@Field("is_admin") String is_admin ,@Field("event_id") String event_id);

    @FormUrlEncoded
    @POST("mobapi/Applications/updateTOEFLMock")
    Call<TOEFLMockUpdateData> updateTOEFLMockExam(@Header("Authorization") String authorization ,@Field("id") String id ,@Field("examname") String examname ,@Field("date") String date ,@Field("listening") String listening ,@Field("reading") String reading ,@Field("writing") String writing ,@Field("speaking") String speaking ,@Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/3")
    Call<MSGStatuData> updateToeflDetail(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("toefl_test_listening") String toefl_test_listening ,@Field("toefl_test_speaking") String toefl_test_speaking ,@Field("toefl_test_writing") String toefl_test_writing ,@Field("toefl_test_reading") String toefl_test_reading ,@Field("toefl_test_date") String toefl_test_date ,@Field("toefl_test_total") String toefl_test_total ,@Field("toefl_test_scheduled") String toefl_test_scheduled ,@Field("toefl_test_universityname1") String toefl_test_universityname1 ,@Field("toefl_test_universityname2") String toefl_test_universityname2 ,@Field("toefl_test_universityname3") String toefl_test_universityname3 ,@Field("toefl_test_universityname4") String toefl_test_universityname4 ,@Field("ids[toefl_test_listening]") String ids_toefl_test_listening ,@Field("ids[toefl_test_speaking]") String ids_toefl_test_speaking ,@Field("ids[toefl_test_writing]") String ids_toefl_test_writing ,@Field("ids[toefl_test_reading]") String ids_toefl_test_reading ,@Field("ids[toefl_test_date]") String ids_toefl_test_date ,@Field("ids[toefl_test_total]") String ids_toefl_test_total ,@Field("ids[toefl_test_scheduled]") String ids_toefl_test_scheduled ,@Field("ids[toefl_test_universityname1]") String ids_toefl_test_universityname1 ,@Field("ids[toefl_test_universityname2]") String ids_toefl_test_universityname2 ,@Field("ids[toefl_test_universityname3]") String ids_toefl_test_universityname3 ,@Field("ids[toefl_test_universityname4]") String ids_toefl_test_universityname4);

    /**
     * Uses the "api/" prefix, not "mobapi/" like every other call here. topic_id is a primitive
     * int, so it is always sent and cannot be dropped by passing null. Map entries follow the
     * named fields, and null map values throw.
     */
    @FormUrlEncoded
    @POST("api/Discourse/updateTopic")
    Call<MSGStatus> updateTopic(@Header("Authorization") String authorization, @Field("username") String username, @Field("title") String title, @Field("category_id") String category_id, @Field("topic_id") int topic_id, @Field("topic_slug") String topic_slug, @FieldMap Map<String,String> fields);

    @FormUrlEncoded
    @POST("mobapi/Admits/updateUniversityDecision")
    Call<MSGStatuData> updateUniversityDecision(@Header("Authorization") String authorization ,@Field("university_decision") String university_decision ,@Field("university_decision_id") String university_decision_id ,@Field("student_id") String student_id);

    /**
     * upvote and following are independent string fields. Leaving one null omits it from the body.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/updateUserChatRel")
    Call<MSGStatuData> updateUserChatRel(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("group_id") String group_id ,@Field("chat_machine_id") String chat_machine_id ,@Field("upvote") String upvote ,@Field("following") String following);

    @FormUrlEncoded
    @POST("mobapi/Webinar/updateViews")
    Call<MSGStatuData> updateWebinarViews(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("topic_id") String topic_id);

    @FormUrlEncoded
    @POST("mobapi/Profile/updateEducationDetails")
    Call<MSGStatuData> updateWorkDetails(@Header("Authorization") String authorization ,@Field("student_id") String student_id ,@Field("user_group") String user_group ,@Field("module_id") String module_id ,@Field("work_company_name") String work_company_name ,@Field("work_course_name") String work_course_name ,@Field("work_description") String work_description ,@Field("work_designation") String work_designation ,@Field("work_duration") String work_duration ,@Field("ids[work_company_name]") String ids_work_company_name ,@Field("ids[work_course_name]") String ids_work_course_name ,@Field("ids[work_description]") String ids_work_description ,@Field("ids[work_designation]") String ids_work_designation ,@Field("ids[work_duration]") String ids_work_duration);

    /**
     * This overload sends a single pair, and its index starts at 1, not 0. Java picks it over the
     * four-pair overload by argument count.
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
     * Four pairs indexed 1 to 4. Pass null for unused pairs, and they are left out of the body.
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
     * The documents list is unnamed. Each MultipartBody.Part must carry its own form name and
     * filename, for example one built with MultipartBody.Part.createFormData. Only one additional
     * title/description pair, index 0, can be sent.
     */
    @Multipart
    @POST("mobapi/Documents/uploadDocuments")
    Call<MSGStatuData> uploadDocuments(@Header("Authorization") String authorization ,@Part("student_id") RequestBody student_id ,@Part("module_id") RequestBody module_id ,@Part("user_group") RequestBody user_group ,@Part("is_student") RequestBody is_student ,@Part ArrayList<MultipartBody.Part> documents ,@Part("additional_documents_title[0]") RequestBody additional_documents_title0 ,@Part("additional_documents_description[0]") RequestBody additional_documents_description0);

    /**
     * Same path and parts as uploadDocuments, plus user_type and user_type_id.
     */
    @Multipart
    @POST("mobapi/Documents/uploadDocuments")
    Call<MSGStatuData> uploadDocumentsCoBo(@Header("Authorization") String authorization ,@Part("student_id") RequestBody student_id ,@Part("module_id") RequestBody module_id ,@Part("user_group") RequestBody user_group ,@Part("user_type") RequestBody user_type ,@Part("user_type_id") RequestBody user_type_id ,@Part("is_student") RequestBody is_student ,@Part ArrayList<MultipartBody.Part> documents ,@Part("additional_documents_title[0]") RequestBody additional_documents_title0 ,@Part("additional_documents_description[0]") RequestBody additional_documents_description0);

    /**
     * Same parts as uploadDocuments, sent to the Unidirect path instead.
     */
    @Multipart
    @POST("mobapi/Unidirect/uploadDocuments")
    Call<MSGStatuData> uploadDocumentsUnidirect(@Header("Authorization") String authorization ,@Part("student_id") RequestBody student_id ,@Part("module_id") RequestBody module_id ,@Part("user_group") RequestBody user_group ,@Part("is_student") RequestBody is_student ,@Part ArrayList<MultipartBody.Part> documents ,@Part("additional_documents_title[0]") RequestBody additional_documents_title0 ,@Part("additional_documents_description[0]") RequestBody additional_documents_description0);

    /**
     * The file parts come from the unnamed documents list, not from the "file" part.
     */
    @Multipart
    @POST("mobapi/Chatbox/uploadFiles")
    Call<UploadFileFull> uploadFileStudent(@Header("Authorization") String authorization ,@Part("message_id") RequestBody message_id ,@Part("module_id") RequestBody module_id ,@Part("student_id") RequestBody student_id ,@Part ArrayList<MultipartBody.Part> documents ,@Part("file") String file);

    /**
     * img is unnamed, so its form name must come from the MultipartBody.Part itself.
     */
    @Multipart
    @POST("mobapi/Profile/uploadStudentProfile")
    Call<MSGStatuData> uploadStudentProfilePicture(@Header("Authorization") String authorization ,@Part("is_admin") RequestBody is_admin ,@Part("user_id") RequestBody user_id ,@Part MultipartBody.Part img);

    /**
     * cosponsor_ids is sent as its own part alongside the files. Its format is whatever the caller
     * writes into the RequestBody.
     */
    @Multipart
    @POST("mobapi/Loan/updateLoanDocuments")
    Call<MSGStatuData> uploaddoc(@Header("Authorization") String authorization ,@Part("student_id") RequestBody student_id ,@Part("upload_from") RequestBody upload_from ,@Part("upload_type") RequestBody upload_type ,@Part("cosponsor_ids") RequestBody cosponsor_ids ,@Part ArrayList<MultipartBody.Part> documents);

    @FormUrlEncoded
    @POST("mobapi/Groups/userProfileDiscussions")
    Call<GroupChatDataFull> userProfileDiscussions(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("user_group") String user_group ,@Field("group_id") String group_id ,@Field("profile_user_id") String profile_user_id ,@Field("profile_user_group") String profile_user_group);

    /**
     * Both verification codes and phone_code go in one request. Null codes are omitted rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("mobapi/Login/verifyEmailMobile")
    Call<ValidUserMSGStatuData> verifyEmailMobile(@Header("Authorization") String authorization ,@Field("user_id") String user_id ,@Field("email") String email ,@Field("mobile_no") String mobile_no ,@Field("email_verification_code") String email_verification_code ,@Field("mobile_verification_code") String mobile_verification_code ,@Field("phone_code") String phone_code);
}
