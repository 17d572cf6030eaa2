/*
 * Robolectric tests that drive the career explorer module against a recording portal server and
 * check both the screens and the requests they send. Each test calls start with two ids, opens the
 * module on a tab, then waits on recorded requests or adapter counts before tapping views, because
 * the answers arrive asynchronously. Item picks go through the list dialog found by dialogWith,
 * and rows are read with row. The last two tests reach private state by reflection: one fires the
 * swipe listener directly, and one clears the tabs' static sessions before recreating the
 * activity.
 */
package com.galnevo.converge.career;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CareerCounsellorReadInfoActivity;
import com.galnevo.converge.activity.CustomActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CareerExplorerTest extends ModuleTestBase {

    /** Trending careers: a trending specialization opens its detail with about page and salaries. */
    @Test
    public void trendingCareerOpensDetailWithSalaries() throws Exception {
        start("6", "811");
        CustomActivity activity = openModule("1", "trending_careers", "Career Explorer");
        // The course picker opens from this answer, so the test waits for the request to be
        // recorded and then runs idle so the main-looper work that binds it has happened before
        // atxt_course is clicked.
        await(() -> !requests("mobapi/Careers/getTrendingCoursesList").isEmpty());
        idle();
        activity.findViewById(R.id.atxt_course).performClick();
        ((ListView) dialogWith(R.id.list_view).findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        await(() -> !requests("mobapi/Careers/getTrendingCareers").isEmpty());
        assertEquals("Data Science", requests("mobapi/Careers/getTrendingCareers").get(0).field("course"));
        RecyclerView list = activity.findViewById(R.id.rv_trending);
        // Waiting on the item count, not just a non-null adapter, keeps the row lookup from
        // running before the one trending specialization is bound.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("Machine Learning", ((TextView) row.findViewById(R.id.textcourse_spec)).getText().toString());
        row.findViewById(R.id.rl_video).performClick();
        // The row click starts a separate activity, so its intent is taken from the shadow's queue
        // of started activities and then built into a real CareerCounsellorReadInfoActivity to
        // follow the salary request.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CareerCounsellorReadInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("course_id"));

        CareerCounsellorReadInfoActivity info = Robolectric.buildActivity(CareerCounsellorReadInfoActivity.class, detail).setup().get();
        await(() -> !requests("mobapi/Careers/loadSalaries").isEmpty());
        assertEquals("12", requests("mobapi/Careers/loadSalaries").get(0).field("course_id"));
        // Both ids in the salary request come from the tapped row through the intent: course "12"
        // and specialization "5".
        assertEquals("5", requests("mobapi/Careers/loadSalaries").get(0).field("specialization_id"));
        RecyclerView salaries = info.findViewById(R.id.rv_salary);
        await(() -> salaries.getAdapter() != null && salaries.getAdapter().getItemCount() == 1);
        assertEquals("ML Engineer", ((TextView) row(salaries, 0).findViewById(R.id.txt_jobposition)).getText().toString());
    }

    /** Trending careers: a swipe for more before any course is chosen lists the careers (it crashed the screen). */
    @Test
    public void trendingSwipeBeforeChoosingACourse() throws Exception {
        start("6", "811");
        CustomActivity activity = openModule("1", "trending_careers", "Career Explorer");
        await(() -> !requests("mobapi/Careers/getTrendingCoursesList").isEmpty());
        idle();
        // SwipyRefreshLayout keeps its listener in the private field mListener; reading it lets
        // the test fire a refresh without simulating a touch gesture.
        java.lang.reflect.Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_container))).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        await(() -> !requests("mobapi/Careers/getTrendingCareers").isEmpty());
        RecyclerView list = activity.findViewById(R.id.rv_trending);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** Career search: choosing a course lists its specializations. */
    @Test
    public void careerSearchByCourse() throws Exception {
        start("6", "812");
        CustomActivity activity = openModule("1", "career_search", "Career Explorer");
        await(() -> !requests("mobapi/Careers/getListingSearchCourseName").isEmpty());
        idle();
        activity.findViewById(R.id.atxt_course1).performClick();
        Dialog dialog = dialogWith(R.id.list_view);
        ListView courses = dialog.findViewById(R.id.list_view);
        // Position 1 picks "Data Science", whose id "12" the wait below looks for among all
        // recorded getSpecCourses requests, not only the first.
        courses.performItemClick(null, 1, 1);
        await(() -> requests("mobapi/Careers/getSpecCourses").stream().anyMatch(r -> "12".equals(r.field("course_id"))));
        RecyclerView list = activity.findViewById(R.id.rv_search0);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Data Science", ((TextView) activity.findViewById(R.id.atxt_course1)).getText().toString());
    }

    /** Career explorer, once the app's process was ended in the background (the tabs' static sessions lost): the trending and search tabs ask for their courses again. */
    @Test
    public void tabsAfterProcessDeath() throws Exception {
        start("6", "811");
        // tab_sections is a JSON array held inside a JSON string, which is why its quotes are
        // escaped twice: once for the outer JSON and once for the Java literal.
        serve("mobapi/Taskgrid/getModuleTabsApp.json", "{\"status\":\"true\",\"data\":{\"id\":\"1\",\"name\":\"Career Explorer\",\"tab_sections\":\"["
                + "{\\\"value\\\":\\\"trending_careers\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"Trending\\\"},"
                + "{\\\"value\\\":\\\"career_search\\\",\\\"status\\\":\\\"true\\\",\\\"title\\\":\\\"Search\\\"}]\"}}");
        // The controller is kept instead of using openModule, so the same activity can be
        // recreated later.
        org.robolectric.android.controller.ActivityController<CustomActivity> c = Robolectric.buildActivity(CustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class).putExtra("moduleid", "1").putExtra("modulename", "Career Explorer")).setup();
        await(() -> !requests("mobapi/Careers/getTrendingCoursesList").isEmpty() && !requests("mobapi/Careers/getListingSearchCourseName").isEmpty());
        awaitCall("mobapi/Careers/getListingSearchCourseName");
        // session is static on each tab fragment, so Field.set takes null as the instance; nulling
        // it mimics the process being killed while the activity state survives.
        for (Class<?> tab : new Class<?>[]{com.galnevo.converge.fragment.Career.TrendingCareerFragment.class, com.galnevo.converge.fragment.Career.CareerSearchFragment.class}) {
            java.lang.reflect.Field f = tab.getDeclaredField("session");
            f.setAccessible(true);
            f.set(null, null);
        }
        // The counts are taken after both first loads, so the plus-one checks below show that each
        // tab asked for its courses exactly once more after recreation.
        int trending = requests("mobapi/Careers/getTrendingCoursesList").size(), search = requests("mobapi/Careers/getListingSearchCourseName").size();
        c.recreate();
        awaitCall("mobapi/Taskgrid/getModuleTabsApp");
        assertEquals(trending + 1, requests("mobapi/Careers/getTrendingCoursesList").size());
        assertEquals(search + 1, requests("mobapi/Careers/getListingSearchCourseName").size());
    }
}
