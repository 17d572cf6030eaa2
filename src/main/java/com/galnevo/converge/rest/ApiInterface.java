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

public interface ApiInterface {

    /**
     * Only the Authorization header and three flat fields are sent, so there is no map to fill.
     * This shares the mobapi/Unidirect prefix with Contactinfo and background_Information_form but
     * posts to a different endpoint.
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
     * This and BookmarkTopicResponsenew post to the same path, and neither sends an Authorization
     * header. This overload sends only username, so category_id and is_direct_forum never appear
     * in its body.
     */
    @FormUrlEncoded
    @POST("api/Discourse/getBookmarksList")
    Call<BookmarkTopicResponse> BookmarkTopicResponse
            (
                    @Field("username") String username
            );

    /**
     * Same endpoint as BookmarkTopicResponse with two extra keys. A null category_id or
     * is_direct_forum drops that key, which makes the body match the one-argument overload.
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
     * The path sits under api/Login rather than mobapi, unlike most calls here. The whole search
     * text goes in one field.
     */
    @FormUrlEncoded
    @POST("api/Login/getCityList")
    Call<CityStateCountry> CityStateCountry
            (
                    @Header("Authorization") String api,
                    @Field("search") String search
            );

    /**
     * Shares updateAddApplicationDetails with background_Information_form. Each sends exactly one
     * section key next to student_id, and the section arrives as a single string field, so the
     * caller serializes it first.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> Contactinfo(@Header("Authorization") String api,
                                      @Field("student_id") String student_id,
                                      @Field("contact_details_form") String contact_details_form
    );

    /**
     * Every value is a String, including the ids, so numeric formatting is the caller's job.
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
     * Counts, status and created_date all travel as strings exactly as the caller formats them.
     * This call does no conversion or validation.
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
     * addCourse and addCourseCounsellor post to the same path. This one identifies the caller with
     * logintype, the other with user_id, and neither sends both keys. The bracketed keys are sent
     * exactly as written after form encoding, so renaming a parameter leaves the wire key
     * unchanged, but editing the annotation text changes it.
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
     * Same endpoint and keys as addCourse, except user_id replaces logintype.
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
     * addCourseDetails, addEducationDetails and addWorkDetails all post to educationalUpdate. Only
     * module_id and the set of keys sent tell the requests apart, so module_id has to match the
     * fields being sent.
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
     * Marks, percentages, backlogs and rank are all strings, so the caller decides their precision
     * and format. The method sends them unchanged.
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


    @FormUrlEncoded
    @POST("mobapi/Visa/addFinance")
    Call<VisaFinanceMSGData> addFinance(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );


    /**
     * The GMAT mock sends ir and total, which addGREMockExam lacks. Both return GREMockUpdateData,
     * so one response type parses both.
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
     * Every GPA input travels through the map. For example, {"a": "1", "b": "2"} goes out as
     * a=1&b=2. The same null rules apply as for addFinance.
     */
    @FormUrlEncoded
    @POST("mobapi/Gpa/addGpaCalculation")
    Call<MSGStatuData> addGPA(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * Unlike the GMAT and IELTS mocks, this sends no total field.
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
     * Sends one university per call under universityList[id] and universityList[name]. Adding
     * several takes several requests.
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
     * The three GMAT methods share /3/2. Completed, scheduled and yet-to-schedule differ only in
     * which keys are present, and gmat_test_scheduled is the one key all three send.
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
     * Scheduled state sends a date but no scores. Passing null for the date drops the key
     * entirely.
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
     * Sends only the scheduled flag, with no date or score keys.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/2")
    Call<MSGStatuData> addGmatYetToScheduleDetail(@Header("Authorization") String api,
                                                  @Field("student_id") String student_id,
                                                  @Field("user_group") String user_group,
                                                  @Field("gmat_test_scheduled") String gmat_test_scheduled
    );

    /**
     * The three GRE methods share /3/1. Only the completed variant carries scores and the four
     * university name keys.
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
     * Same shape as addGmatScheduledDetail, under the GRE path and key prefix.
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
     * Only gre_test_scheduled is sent beyond the identifiers.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/1")
    Call<MSGStatuData> addGreYetToScheduleDetail(@Header("Authorization") String api,
                                                 @Field("student_id") String student_id,
                                                 @Field("user_group") String user_group,
                                                 @Field("gre_test_scheduled") String gre_test_scheduled
    );

    /**
     * Map-only body, returning VisaFinanceGrossIncomeAddData rather than VisaFinanceMSGData. The
     * null rules are the same as addFinance.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/addItsummary")
    Call<VisaFinanceGrossIncomeAddData> addGrossIncome(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * parent_id ties a reply to an earlier comment. A null parent_id drops the key, so the body
     * then matches a top-level comment with no parent given.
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
     * The question text goes as one form field, percent-encoded by the form encoder.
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
     * Four section scores plus total, all as caller-formatted strings.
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
     * The four IELTS methods share /3/4. The completed variant is the only one that sends section
     * scores and the total.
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
     * Same shape as the other scheduled variants, using the ielts_ prefix.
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
     * Sends only the scheduled flag for IELTS.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/4")
    Call<MSGStatuData> addIeltsYetToScheduleDetail(@Header("Authorization") String api,
                                                  @Field("student_id") String student_id,
                                                  @Field("user_group") String user_group,
                                                  @Field("ielts_test_scheduled") String ielts_test_scheduled

    );






    /**
     * Identifies the student by student_id, while addLORRecommenderCounsellor sends id instead.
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
     * The path has no mobapi prefix, so it resolves to a different place under the base URL than
     * addLORRecommender. Both return LORRecommenderMSGData.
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
     * noti_data is a single string field, so structured data has to be serialized by the caller.
     * tab_category is sent as given.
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
     * The name says it adds or removes the downvote, and this call sends no flag for which one, so
     * calling it twice sends two identical requests. Same body as addRemoveUpvote, different path.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addremoveDownvote")
    Call<GroupUpDownVoteData> addRemoveDownvote(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("comment_id") String comment_id
    );

    /**
     * Like the vote calls, it carries no flag for add versus remove, only student_id and
     * question_id.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addremoveFavorite")
    Call<GroupFavoriteData> addRemoveFovorite(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("question_id") String question_id
    );

    /**
     * Same body as addRemoveDownvote. Only the path differs.
     */
    @FormUrlEncoded
    @POST("mobapi/Groups/addremoveUpvote")
    Call<GroupUpDownVoteData> addRemoveUpvote(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("comment_id") String comment_id
    );

    /**
     * The essay text goes in a single field, selectedessay[essay], as the caller passes it.
     */
    @FormUrlEncoded
    @POST("mobapi/sop/addUniEssayToStudent")
    Call<SOPCustomizationAddMSGStatuData> addSOPCustomization(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @Field("module") String module,
            @Field("selecteduniversity[id]") String selecteduniversity_id,
            @Field(" selectedspecialization[id]") String selectedspecialization_id,
            @Field("selectedessay[id]") String selectedessay_id,
            @Field("selectedessay[machine_name]") String selectedessay_machine_name,
            @Field("selectedessay[essay]") String selectedessay_essay,
            @Field("comment") String comment
    );

    /**
     * student_id is a named field and the rest come from the map. If the map also holds
     * "student_id", both pairs are sent, because Retrofit does not merge them.
     */
    @FormUrlEncoded
    @POST("mobapi/Universityselection/addUniversity")
    Call<UniversityAddMSGStatuData> addShortlistedUniversity(
            @Header("Authorization") String api,
            @Field("student_id") String student_id,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * Unlike the IELTS mock, this sends no total, and it returns TOEFLMockUpdateData rather than
     * GREMockUpdateData.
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
     * Same body shape as addGREUniversityCounsellor, but on the Toefl path.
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
     * The four TOEFL methods share /3/3. Only this variant sends the scores, total and four
     * university name keys.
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
     * Sends a date and the scheduled flag, but no scores.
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
     * Sends only toefl_test_scheduled beyond the identifiers.
     */
    @FormUrlEncoded
    @POST("mobapi/Profile/addExamDetails/3/3")
    Call<MSGStatuData> addToeflYetToScheduleDetail(@Header("Authorization") String api,
                                                   @Field("student_id") String student_id,
                                                   @Field("user_group") String user_group,
                                                   @Field("toefl_test_scheduled") String toefl_test_scheduled

    );


    /**
     * Map-only body. Every key the endpoint needs, including any student identifier, has to be in
     * the map.
     */
    @FormUrlEncoded
    @POST("mobapi/Applications/addUniversity")
    Call<MSGStatuData> addUniversity(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );





    /**
     * The JSONObject goes through Retrofit's string conversion, which by default uses toString(),
     * so it is sent as one form field holding JSON text. This overload never sends co_borrower_id.
     */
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
     * Identical to the overload above except that it adds co_borrower_id. A null co_borrower_id
     * drops the key and makes the body the same as the other overload's.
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
     * Map-only body. The method name says interview, but it posts to the Visa university details
     * path.
     */
    @FormUrlEncoded
    @POST("mobapi/Visa/addUniversityDetails")
    Call<MSGStatuData> addUpdateInterview(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );

    @FormUrlEncoded
    @POST("mobapi/Visa/saveOtherUniversityDetails")
    Call<MSGStatuData> addUpdateOtherUniversities(
            @Header("Authorization") String api,
            @FieldMap Map<String, String> post_fields
    );

    /**
     * The third sender to educationalUpdate, after addCourseDetails and addEducationDetails. Its
     * work_* keys and module_id set it apart.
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
     * Map-only body on the Interviews path. Whether a call adds or updates depends entirely on
     * what the map holds.
     */
    @FormUrlEncoded
    @POST("mobapi/Interviews/addupdateInterviews")
    Call<MSGStatuData> addupdateInterviews(@Header("Authorization") String api,
                                           @FieldMap Map<String, String> post_fields
    );


    /**
     * Posts to applyUniversity under Universityselection. The method name does not match the path,
     * so keep the path when renaming.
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
     * Exactly one lender is sent, at index 0 of lenders. Sending more would take more keys, such
     * as lenders[1][lender_id].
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
     * Mixes named fields with a map. The request carries both, and duplicate keys in the map are
     * not removed. A null value in the map throws, while a null named field is just left out.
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
     * Same endpoint as Contactinfo, sending the background section as one string field.
     */
    @FormUrlEncoded
    @POST("mobapi/Unidirect/updateAddApplicationDetails")
    Call<MSGStatuData> background_Information_form(@Header("Authorization") String api,
                                                   @Field("student_id") String student_id,
                                                   @Field("background_Information_form") String background_Information_form
    );

    /**
     * Every slot and counsellor identifier is a string. date is sent in whatever format the caller
     * produces.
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
     * payment_data is one string field, so structured payment details must be serialized before
     * the call.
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
     * The leading slash makes the path resolve from the host root of the base URL, dropping any
     * path the base URL has. The call carries Api-Key and Api-Username headers rather than
     * Authorization. Call<Void> means the response body is not parsed, so only the status code is
     * usable. Content-Type is passed by the caller because there is no body parameter to set it.
     */
    @PUT("/t/{id}/bookmark.json")
    Call<Void> bookmark(
            @Header("Api-Key") String api_key,
            @Header("Api-Username") String api_username,
            @Header("Content-Type") String content_type,
            @Path("id") int post_id
    );

    /**
     * Cancelling identifies the booking by id, schedule_id, slot_id and time_slot together.
     * cancel_reason is left out of the body when null.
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
     * Posts to the same bookStudentSeminar path as bookSeminars. It differs by the type value and
     * by not sending seminar_id or payment_data, so type has to tell the server the two requests
     * apart.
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

}
