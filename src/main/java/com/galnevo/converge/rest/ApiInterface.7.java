package com.galnevo.converge.rest;
import com.galnevo.converge.dataset.FeedbackStatusData;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponse;
import com.galnevo.converge.dataset.LORRecommenderMSGData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.Premium.MyPurchasesFull;
import com.galnevo.converge.dataset.SAVEQuestionnaireData;
import com.galnevo.converge.dataset.UploadAdminChatData;
import com.galnevo.converge.dataset.UploadChatData;
import com.galnevo.converge.dataset.VisaMockInterviewConsulantMSGData;
import com.galnevo.converge.dataset.VisaScheduledMockInterviewMSGData;
import com.galnevo.converge.dataset.ZoomMeetingAppointment;
import com.galnevo.converge.dataset.unidirect.UniDirectCourseData;
import com.galnevo.converge.groupchannel.SearchMessageResponse;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @POST("lor/unconfirmLor")
    @FormUrlEncoded
    Call<LORRecommenderMSGData> unconfirmLORRecommender(

            @Header("Authorization") String authorization,
            @Field("ids") String ids

    );

    /**
     * With encoded = true the keys and values of params are sent exactly as given, so the caller
     * must percent-encode them first. An unencoded "&" or "=" inside a value would split it into
     * extra fields. The map and every key and value in it must be non-null, or Retrofit throws
     * while building the request.
     */
    @POST("mobapi/Sop/saveQuestionnaire")
    @FormUrlEncoded
    Call<SAVEQuestionnaireData> saveQuestionnaireData(
            @Header("Authorization") String authorization,
            @FieldMap(encoded = true) Map<String, String> params
    );


    /**
     * Form fields are written in parameter order, so the entries of params land between meta_key
     * and field_name in the body. params may not hold a null key or value, while a null single
     * field is simply dropped.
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

    @POST("mobapi/Appointment/submitFeedback")
    @FormUrlEncoded
    Call<MSGStatuData> submitFeedback(
            @Header("Authorization") String authorization,
            @Field("id") String id,
            @Field("rating") String rating,
            @Field("comment") String comment
    );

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

    @FormUrlEncoded
    @POST("mobapi/Visa/addUniversityDetails")
    Call<VisaScheduledMockInterviewMSGData> scheduleVisaMockInterview(
            @Header("Authorization") String authorization,
            @Field("university_name") String university_name,
            @Field("course_name") String course_name,
            @Field("interview_date") String interview_date,
            @Field("living_expenses") String living_expenses,
            @Field("student_id") String student_id
    );

    @POST("mobapi/Unidirect/universityCourses")
    @FormUrlEncoded
    Call<UniDirectCourseData> universityCourses(

            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("university_id") String university_id

    );

    /**
     * The whole GPA form comes from params. Keys become field names unchanged, and a null map, key
     * or value throws when the request is built.
     */
    @POST("mobapi/Taskgrid/submitGpa")
    @FormUrlEncoded
    Call<MSGStatuData> submitGPA(

            @Header("Authorization") String authorization,
            @FieldMap Map<String, String> params

    );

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

    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    @FormUrlEncoded
    Call<MSGStatuData> test_details_form(

            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("test_details_form") String test_details_form
    );

    /**
     * The first id is sent under the literal name task_id[0]. Anything in params is written right
     * after it and before is_important and user_id. The map, its keys and its values must be
     * non-null.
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

    @POST("universityselection/unconfirmUniversity")
    @FormUrlEncoded
    Call<MSGStatuData> unconfirmUniversity(

            @Header("Authorization") String authorization,
            @Field("universityid") String universityid,
            @Field("user_id") String user_id

    );

    @POST("mobapi/Admits/unfinalizeUniversity")
    @FormUrlEncoded
    Call<MSGStatuData> unfinalizeUniversity(

            @Header("Authorization") String authorization,
            @Field("admits_isfinal_id") String admits_isfinal_id

    );

    @POST("mobapi/careers/unconfirmSpecialization")
    @FormUrlEncoded
    Call<MSGStatuData> unconfirmSpecialization(

            @Header("Authorization") String authorization,
            @Field("courseIds") String courseIds

    );


    /**
     * All thirty fields are positional Strings. Swapping two neighbouring arguments still compiles
     * but sends each value under the other's name. A null argument is omitted from the form.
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

    @POST("mobapi/Login/setNewPassword")
    @FormUrlEncoded
    Call<MSGStatuData> setNewPassword(
            @Header("Authorization") String authorization,
            @Field("id") String id,
            @Field("user_group") String user_group,
            @Field("password") String password
    );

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

    @POST("mobapi/Login/saveInterestArea")
    @FormUrlEncoded
    Call<MSGStatuData> setInterestArea(
            @Header("Authorization") String authorization,
            @Field("student_id") String student_id,
            @Field("user_group") String user_group,
            @Field("interest_area") String interest_area
    );

    /**
     * This posts to the same endpoint as the three-field overload above and adds the profile
     * fields. Overloads are chosen only by argument count here, so every argument is positional;
     * pass null for any field that should be left out of the body.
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

    @POST("mobapi/Subscription/studentPurchases")
    @FormUrlEncoded
    Call<MyPurchasesFull> studentPurchases(
            @Header("Authorization") String authorization,
            @Field("user_id") String user_id
    );

    /**
     * The send_chat_message methods all post to one endpoint and differ only in which parts they
     * send. Parts go out in parameter order, and a null RequestBody is skipped, so unused fields
     * can be passed as null.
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
     * Text-only chat send with version information and no SOP, LOR or university parts.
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
     * Same as the plain text send, plus lor_id placed between chat_message and edited_date.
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
     * file_info is a String, not a RequestBody. Retrofit therefore runs it through the instance's
     * request-body converter instead of writing the raw text, so its bytes depend on that
     * converter. The file part names itself, and a null file part is skipped.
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
     * Admin chat parts use the chatdata[0][...] form, so every field travels as index 0 of a
     * single chatdata entry. The file part takes its name from the MultipartBody.Part itself.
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
     * Shortest admin-chat overload, with no file, version or directory parts. Overloads share a
     * name, so the argument count alone picks this one.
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
     * Adds pwc_submit and chat_type to the admin-chat form. Parts follow parameter order, so
     * pwc_submit is written right after task_for.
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
     * Same parts as the plain text send. It exists under its own name so career screens call it
     * directly.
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
     * Sends SOP, LOR and university context without sender_id. The parameter order differs from
     * the overload below, so check the declaration before passing arguments positionally.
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
     * Like the overload above but with sender_id, and with sop_id, lor_id and university in a
     * different order. Both have the same count of RequestBody arguments apart from sender_id, so
     * an argument mix-up still compiles.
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
     * LOR text send that carries skip_status in place of the document parts.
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
     * Admin-chat text send with a random_dir part and no file part.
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
     * Forum calls authenticate with Api-Key and Api-Username headers instead of Authorization. A
     * null header is dropped, and the call then goes out without it. Content-Type is sent as an
     * ordinary header because a GET has no body.
     */
    @GET("top.json")
    Call<LatestTopicResponse> sortfunction( @Header("Api-Key") String Api_Key,
                                            @Header("Api-Username") String Api_Username,
                                            @Header("Content-Type") String Content_Type

    );

    @GET("unread.json")
    Call<LatestTopicResponse> unread(

            @Header("Api-Key") String Api_Key,
            @Header("Api-Username") String Api_Username,
            @Header("Content-Type") String Content_Type

    );

    /**
     * id is written into the path, so 12 gives c/12.json. Because it is an int, the path can never
     * be null.
     */
    @GET("c/{id}.json")
    Call<LatestTopicResponse> topicCategorywise(

            @Header("Api-Key") String Api_Key,
            @Header("Api-Username") String Api_Username,
            @Header("Content-Type") String Content_Type,
            @Path("id") int id

    );

    /**
     * Call<Void> discards the response body, so success can be judged only from the status code.
     */
    @DELETE("bookmarks/{id}.json")
    Call<Void> unbookmark(
            @Header("Api-Key") String Api_Key,
            @Header("Api-Username") String Api_Username,
            @Header("Content-Type") String Content_Type,
            @Path("id") int id
    );

    /**
     * Both query values are percent-encoded into the URL, and a null one is left out entirely.
     * This call authenticates with Api-Token instead of Authorization.
     */
    @GET("v3/search/messages")
    Call<SearchMessageResponse> searchmessage(
            @Header("Api-Token") String Api_Token,
            @Query("channel_url") String channel_url,
            @Query("query") String query
    );

    /**
     * Ratings are sent as Strings, so their range and format are whatever the caller builds. A
     * null rating or comment is omitted from the form.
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

}
