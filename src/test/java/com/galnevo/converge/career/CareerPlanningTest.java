/*
 * Robolectric tests for the career planning tabs (SWOT analysis, GPA calculator and career
 * recommendations), run against a recording portal server. Each test calls start with two ids, and
 * its returned session can change the token or the name. It then opens the module on one or more
 * tab values and waits for the first list to bind. From there it types into fields, taps buttons
 * or dialog buttons, and checks the fields of the recorded requests and the screen that remains.
 * Some tests replace a server answer with serve before opening the module, to feed rows the
 * default data lacks. Two tests keep the ActivityController so they can call recreate.
 */
package com.galnevo.converge.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CareerPlanningTest extends ModuleTestBase {

    /** SWOT analysis: a subject is added with the id of the chosen proficiency. */
    @Test
    public void swotSubjectAdded() throws Exception {
        start("6", "821");
        // The module is opened with two tab values, so the SWOT tab is reached as the second of
        // two sections rather than as the only one.
        CustomActivity activity = openModule("1", new String[]{"trending_careers", "swot_analysis"}, "Career");
        RecyclerView groups = activity.findViewById(R.id.swotsubject);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        ((EditText) activity.findViewById(R.id.edt_subject_name)).setText("Physics");
        ((EditText) activity.findViewById(R.id.edt_subject)).setText("Average Performance");
        activity.findViewById(R.id.btn_add_new1).performClick();
        await(() -> !requests("mobapi/Careers/addSubject").isEmpty());
        PortalServer.Request add = requests("mobapi/Careers/addSubject").get(0);
        assertEquals("Physics", add.field("subject_name"));
        assertEquals("2", add.field("subject_proficiency"));
        // The student_id sent is the second argument given to start, "821".
        assertEquals("821", add.field("student_id"));
    }

    /** SWOT analysis: adding a subject with an expired token keeps the screen up. */
    @Test
    public void swotSubjectAddedWithExpiredToken() throws Exception {
        SessionManagement session = start("6", "824");
        CustomActivity activity = openModule("1", new String[]{"trending_careers", "swot_analysis"}, "Career");
        RecyclerView groups = activity.findViewById(R.id.swotsubject);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        // The token is changed only after the subject list has loaded, so the expired token
        // reaches just the add call.
        session.setToken("Bearer expired");
        ((EditText) activity.findViewById(R.id.edt_subject_name)).setText("Physics");
        ((EditText) activity.findViewById(R.id.edt_subject)).setText("Average Performance");
        activity.findViewById(R.id.btn_add_new1).performClick();
        await(() -> !requests("mobapi/Careers/addSubject").isEmpty());
        // idle runs the queued main-looper work, so the handler for the add answer has run before
        // the activity is checked for finishing.
        idle();
        assertFalse(activity.isFinishing());
    }

    /** SWOT analysis: removing a subject with an expired token keeps the screen up. */
    @Test
    public void swotSubjectRemovedWithExpiredToken() throws Exception {
        SessionManagement session = start("6", "825");
        CustomActivity activity = openModule("1", new String[]{"trending_careers", "swot_analysis"}, "Career");
        RecyclerView groups = activity.findViewById(R.id.swotsubject);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        session.setToken("Bearer expired");
        // Subjects sit in a nested list: the first group row holds its own loadsubjectrecycler,
        // and the close button of that list's first row sends removeSubject.
        row(row(groups, 0).findViewById(R.id.loadsubjectrecycler), 0).findViewById(R.id.close).performClick();
        await(() -> !requests("mobapi/Careers/removeSubject").isEmpty());
        idle();
        assertFalse(activity.isFinishing());
    }

    /** SWOT analysis: a subject without a name is not sent. */
    @Test
    public void swotSubjectWithoutNameRefused() throws Exception {
        start("6", "822");
        CustomActivity activity = openModule("1", new String[]{"trending_careers", "swot_analysis"}, "Career");
        await(() -> !requests("mobapi/Careers/getSubjectList").isEmpty());
        idle();
        ((EditText) activity.findViewById(R.id.edt_subject)).setText("Average Performance");
        activity.findViewById(R.id.btn_add_new1).performClick();
        idle();
        // getError returns a CharSequence, possibly null, so it is turned into a String before
        // comparing; a missing error fails as the text "null".
        assertEquals("Please Fill the Subject", String.valueOf(((EditText) activity.findViewById(R.id.edt_subject_name)).getError()));
        // No addSubject request is recorded, so validation stops the call before anything is sent.
        assertTrue(requests("mobapi/Careers/addSubject").isEmpty());
    }

    /** GPA calculator: degrees are listed with their scores; a degree is deleted after confirmation. */
    @Test
    public void gpaDegreeListedAndDeleted() throws Exception {
        start("6", "823");
        CustomActivity activity = openModule("1", "gpa_form", "GPA");
        RecyclerView list = activity.findViewById(R.id.rv_gpaform);
        // The two degree rows are not assumed to be in any order, so the loop finds the Bachelors
        // row by its level label.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View bachelors = null;
        for (int i = 0; i < 2; i++) {
            View r = row(list, i);
            if ("Bachelors".contentEquals(((TextView) r.findViewById(R.id.txt_level_val)).getText())) bachelors = r;
        }
        assertEquals("8.2", ((TextView) bachelors.findViewById(R.id.txt_score_val)).getText().toString());
        bachelors.findViewById(R.id.img_delete).performClick();
        // Deleting asks for confirmation first; only the dialog's positive button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !requests("mobapi/Gpa/addDegreeCourse").isEmpty());
        // The delete goes through addDegreeCourse with the degree's id, "4" for Bachelors.
        assertEquals("4", requests("mobapi/Gpa/addDegreeCourse").get(0).field("ids"));
        // A second loadDegreesList request shows that the list is fetched again after the delete.
        await(() -> requests("mobapi/Gpa/loadDegreesList").size() == 2);
    }

    /** GPA calculator: two degrees of one education level are both listed with their scores. */
    @Test
    public void gpaTwoDegreesOfOneLevelListed() throws Exception {
        start("6", "828");
        // Both served degrees share educationalids "4" and the name "Bachelors" but have different
        // scores, 8.2 and 7.9.
        serve("mobapi/Gpa/loadDegreesList/828.json", "{\"status\":\"true\",\"data\":["
                + "{\"educationalids\":\"4\",\"edname\":\"Bachelors\",\"gpa_scores\":[{\"type\":\"Semester\",\"score\":\"8.2\",\"value\":\"82\"}]},"
                + "{\"educationalids\":\"4\",\"edname\":\"Bachelors\",\"gpa_scores\":[{\"type\":\"Semester\",\"score\":\"7.9\",\"value\":\"79\"}]}]}");
        CustomActivity activity = openModule("1", "gpa_form", "GPA");
        RecyclerView list = activity.findViewById(R.id.rv_gpaform);
        await(() -> !requests("mobapi/Gpa/loadDegreesList").isEmpty() && list.getAdapter() != null);
        idle();
        // The scores are joined with spaces so the check does not depend on row order, and the
        // whole string becomes the failure message.
        StringBuilder scores = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            scores.append(((TextView) row(list, i).findViewById(R.id.txt_score_val)).getText()).append(' ');
        }
        // The two served entries are expected to give three adapter rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(scores.toString(), scores.toString().contains("8.2") && scores.toString().contains("7.9"));
    }

    /** Add a GPA entry: the form's values are saved under the keys of the chosen GPA type. */
    @Test
    public void gpaEntryAdded() throws Exception {
        start("6", "825");
        CustomActivity activity = openModule("1", "gpa_form", "GPA");
        // The form is opened only after the first degree list load, so the page is settled before
        // fab_add is clicked.
        await(() -> requests("mobapi/Gpa/loadDegreesList").size() == 1);
        activity.findViewById(R.id.fab_add).performClick();
        idle();
        // ids and values are parallel arrays: index i of one names the view that gets index i of
        // the other, for example et_avg_perc gets "82".
        int[] ids = {R.id.txt_edu_level, R.id.txt_gpatype, R.id.et_degree, R.id.et_insti_name, R.id.et_gard_date,
                R.id.et_grad_scale, R.id.et_avg_perc, R.id.et_rank, R.id.et_highest_score, R.id.et_no_of_stud,
                R.id.et_kt, R.id.et_remarks};
        String[] values = {"Bachelors", "Overall", "B.Tech", "City College", "May 2024", "0 - 10", "82", "5", "95",
                "120", "0", "Good"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        }
        activity.findViewById(R.id.btn_submit).performClick();
        await(() -> !requests("mobapi/Gpa/addGpaCalculation").isEmpty());
        PortalServer.Request save = requests("mobapi/Gpa/addGpaCalculation").get(0);
        assertEquals("Bachelors", save.field("gpa_selected_educational_level"));
        assertEquals("B.Tech", save.field("gpa_selected_course"));
        // With "Overall" as the GPA type, the average percentage "82" and the rank "5" go out
        // under the gpa_overall_ keys.
        assertEquals("82", save.field("gpa_overall_avg_score"));
        assertEquals("5", save.field("gpa_overall_rank"));
        assertEquals("825", save.field("student_id"));
    }

    /** The GPA entry form, once the screen is recreated (e.g. on rotation): the screen comes back instead of crashing. */
    @Test
    public void gpaEntryFormAfterRecreation() throws Exception {
        start("6", "825");
        // A single gpa_form tab is served, so the recreated activity rebuilds only the GPA page.
        serve("mobapi/Taskgrid/getModuleTabsApp.json", "{\"status\":\"true\",\"data\":{\"id\":\"1\",\"name\":\"GPA\",\"tab_sections\":\"["
                + "{\\\"value\\\":\\\"gpa_form\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"GPA\\\"}]\"}}");
        org.robolectric.android.controller.ActivityController<CustomActivity> c = org.robolectric.Robolectric.buildActivity(CustomActivity.class,
                new android.content.Intent().putExtra("moduleid", "1").putExtra("modulename", "GPA")).setup();
        await(() -> requests("mobapi/Gpa/loadDegreesList").size() == 1);
        c.get().findViewById(R.id.fab_add).performClick();
        idle();
        // The entry form is open when the activity is recreated, which is the state being checked.
        c.recreate();
        awaitCall("mobapi/Taskgrid/getModuleTabsApp");
        // btn_submit belongs to the entry form, so finding it after the tabs reload shows the form
        // came back.
        assertTrue(c.get().findViewById(R.id.btn_submit) != null);
    }

    /** The GPA degree picker shows its back arrow first, above the list and the search box. */
    @Test
    public void gpaDegreePickerBackArrowFirst() throws Exception {
        start("6", "827");
        CustomActivity activity = openModule("1", "gpa_form", "GPA");
        activity.findViewById(R.id.fab_add).performClick();
        idle();
        activity.findViewById(R.id.et_degree).performClick();
        android.app.Dialog picker = dialogWith(R.id.img_cut);
        // The checks below read laid-out positions, so the picker's decor view is passed to screen
        // first.
        screen(picker.getWindow().getDecorView());
        // The back arrow's bottom edge must sit at or above the list's top edge.
        assertTrue(picker.findViewById(R.id.img_back).getBottom() <= picker.findViewById(R.id.rv_venues).getTop());
        Drawable list = picker.findViewById(R.id.rv_venues).getBackground(); // the names sit on white, not on the blue
        assertTrue(list instanceof ColorDrawable && ((ColorDrawable) list).getColor() == Color.WHITE);
        // A luminance above 0.5 means a light hint color for the search box.
        assertTrue(Color.luminance(((android.widget.TextView) picker.findViewById(R.id.et_search)).getCurrentHintTextColor()) > 0.5f);
    }

    /** Career recommendations: a course and specialization picked from the lists are added. */
    @Test
    public void recommendationAdded() throws Exception {
        start("6", "824");
        CustomActivity activity = openModule("1", new String[]{"trending_careers", "career_recommendation"}, "Career");
        RecyclerView list = activity.findViewById(R.id.rv_recommend);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        await(() -> !requests("mobapi/Careers/getListingSearchCourseName").isEmpty());
        idle();
        activity.findViewById(R.id.atxt_course2).performClick();
        ((ListView) dialogWith(R.id.list_view).findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        await(() -> !requests("mobapi/Careers/getCourseList").isEmpty());
        assertEquals("12", requests("mobapi/Careers/getCourseList").get(0).field("courseid"));
        idle();
        activity.findViewById(R.id.et_specialization).performClick();
        ((ListView) dialogWith(R.id.list_view).findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        activity.findViewById(R.id.btn_add_new).performClick();
        await(() -> !requests("mobapi/Careers/addCourse").isEmpty());
        PortalServer.Request add = requests("mobapi/Careers/addCourse").get(0);
        // The chosen course goes out as two bracketed form fields, select_course[id] and
        // select_course[name].
        assertEquals("12", add.field("select_course[id]"));
        assertEquals("Data Science", add.field("select_course[name]"));
        assertEquals("Statistics", add.field("course_specialization"));
        // A second getCompleteCourseList request shows that the recommendations are reloaded after
        // the add.
        await(() -> requests("mobapi/Careers/getCompleteCourseList").size() == 2);
    }

    /** Career recommendations: a row the counsellor has not confirmed shows its own specialization. */
    @Test
    public void unconfirmedRecommendationShowsItsSpecialization() throws Exception {
        start("6", "827");
        // The served row has counsellor_confirm "0" and specialization_status "0", the unconfirmed
        // case this test covers.
        serve("mobapi/Careers/getCompleteCourseList/827.json", "{\"data\":[{\"ids\":\"43\",\"select_course\":\"Data Science\","
                + "\"course_specialization_value\":\"Statistics\",\"specialization_status\":\"0\",\"counsellor_confirm\":\"0\"}]}");
        CustomActivity activity = openModule("1", new String[]{"trending_careers", "career_recommendation"}, "Career");
        RecyclerView list = activity.findViewById(R.id.rv_recommend);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Statistics", ((TextView) row(list, 0).findViewById(R.id.txt_coursename)).getText().toString());
    }

    /** Career recommendations: a student with a one-word name confirms a course, and the chat notice is sent. */
    @Test
    public void recommendationConfirmedByOneWordName() throws Exception {
        // setName on the session returned by start gives the student the one-word name "Asha".
        start("6", "828").setName("Asha");
        serve("mobapi/Careers/getCompleteCourseList/828.json", "{\"data\":[{\"ids\":\"44\",\"select_course\":\"Data Science\","
                + "\"course_specialization_value\":\"Statistics\",\"specialization_status\":\"0\",\"counsellor_confirm\":\"0\"}]}");
        serve("mobapi/Careers/confirmSpecialization.json", "{\"status\":\"true\",\"message\":\"Course confirmed\"}");
        // The chat answer is served so that the send after confirmation gets a success reply.
        serve("mobapi/Chatbox/send_chat_message.json", "{\"status\":\"true\",\"singledata\":{\"id\":\"31\",\"receiver_id\":\"501\","
                + "\"userinfo\":{\"first_name\":\"Asha\"}}}");
        CustomActivity activity = openModule("1", new String[]{"trending_careers", "career_recommendation"}, "Career");
        RecyclerView list = activity.findViewById(R.id.rv_recommend);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.iv_save).performClick();
        dialogWith(R.id.btn_positive).findViewById(R.id.btn_positive).performClick();
        // The OkHttp dispatcher behind ApiClient's Retrofit client counts calls still in flight;
        // the wait needs both the chat request recorded and no running calls, so its answer has
        // arrived.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        await(() -> !requests("mobapi/Chatbox/send_chat_message").isEmpty() && calls.runningCallsCount() == 0);
        idle(); // the answer is handled on the main looper
        // The chat message is built from the row's course and specialization, "Data Science -
        // Statistics".
        assertEquals("Student has confirmed Data Science - Statistics course.",
                requests("mobapi/Chatbox/send_chat_message").get(0).field("chat_message"));
    }

    /** Career recommendations: a missing course is named in its error; a student confirms a course from its row. */
    @Test
    public void recommendationConfirmedByStudent() throws Exception {
        start("6", "826");
        serve("mobapi/Careers/getCompleteCourseList/826.json", "{\"data\":[{\"ids\":\"42\",\"select_course\":\"Data Science\","
                + "\"course_specialization_value\":\"Statistics\",\"specialization_status\":\"0\",\"counsellor_confirm\":\"0\"}]}");
        serve("mobapi/Careers/confirmSpecialization.json", "{\"status\":\"true\",\"message\":\"Course confirmed\"}");
        CustomActivity activity = openModule("1", new String[]{"trending_careers", "career_recommendation"}, "Career");
        RecyclerView list = activity.findViewById(R.id.rv_recommend);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Clicking add with no course picked shows the error in txt_course and sends nothing.
        activity.findViewById(R.id.btn_add_new).performClick();
        TextView error = activity.findViewById(R.id.txt_course);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Please select a course", error.getText().toString());
        row(list, 0).findViewById(R.id.iv_save).performClick();
        dialogWith(R.id.btn_positive).findViewById(R.id.btn_positive).performClick();
        await(() -> !requests("mobapi/Careers/confirmSpecialization").isEmpty());
        // courseIds carries the row's served ids "42", and is_admin "0" marks the confirmation as
        // made by the student.
        assertEquals("42", requests("mobapi/Careers/confirmSpecialization").get(0).field("courseIds"));
        assertEquals("0", requests("mobapi/Careers/confirmSpecialization").get(0).field("is_admin"));
        // A second getCompleteCourseList request shows that the list is reloaded after the
        // confirmation.
        await(() -> requests("mobapi/Careers/getCompleteCourseList").size() == 2);
    }
}
