/*
 * Drives the university predictor inside a module screen. The module is opened and its course and
 * score lists load. Ranges are set through a two-picker dialog, and Next then either sends a
 * filtering request or is held back. The activity field set by open is read by pickRange, so open
 * must run before any range is picked.
 */
package com.galnevo.converge.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.stubs.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniversityPredictorTest extends ModuleTestBase {

    private CustomActivity activity;

    /**
     * Waits until both list requests have been made, then idles so their results are in place
     * before any tap.
     */
    private CustomActivity open(String id) throws Exception {
        start("6", id);
        activity = openModule("9", new String[]{"trending_careers", "university_predictor"}, "University Finder");
        await(() -> !requests("mobapi/Profile/loadTestValues").isEmpty()
                && !requests("mobapi/Careers/getListingSearchCourseName").isEmpty());
        idle();
        return activity;
    }

    /**
     * Opens the range dialog of the given field, sets the start picker to from and the end picker
     * to to, and confirms; the arguments are picker values, not scores.
     */
    private void pickRange(int field, int from, int to) {
        activity.findViewById(field).performClick();
        Dialog dialog = dialogWith(R.id.np_one);
        ((NumberPicker) dialog.findViewById(R.id.np_one)).setValue(from);
        ((NumberPicker) dialog.findViewById(R.id.np_two)).setValue(to);
        dialog.findViewById(R.id.btn_positive).performClick();
    }

    /** University predictor: course, GRE range and academics range lead to the predicted universities. */
    @Test
    public void predictsFromCourseGreAndAcademics() throws Exception {
        open("831");
        activity.findViewById(R.id.atxt_course1).performClick();
        ((ListView) dialogWith(R.id.list_view).findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        pickRange(R.id.edt_GRE, 1, 2);
        pickRange(R.id.edt_Acads, 2, 3);
        // Picker values 1 and 2 show as "300 - 320" with spaces, while the request below carries
        // "300-320"; academics values 2 and 3 are sent as "8.0-9.0".
        assertEquals("300 - 320", ((TextView) activity.findViewById(R.id.edt_GRE)).getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        await(() -> !requests("mobapi/Universityselection/filteringUniversityList").isEmpty());
        PortalServer.Request search = requests("mobapi/Universityselection/filteringUniversityList").get(0);
        assertEquals("12", search.field("filter[course][0]"));
        assertEquals("300-320", search.field("gre_range"));
        assertEquals("8.0-9.0", search.field("acads_range"));
    }

    /** The predictor as the page the module opens on: its course and score lists load without a swipe. */
    @Test
    public void firstPageLoadsItsLists() throws Exception {
        // Opens the module with the predictor as its only listed page, so its lists must load on
        // the first page without a page change.
        start("6", "833");
        openModule("9", "university_predictor", "University Finder");
        await(() -> !requests("mobapi/Profile/loadTestValues").isEmpty()
                && !requests("mobapi/Careers/getListingSearchCourseName").isEmpty());
    }

    /** A GRE range whose start is above its end is refused. */
    @Test
    public void reversedGreRangeRefused() throws Exception {
        open("832");
        // Start value 3 is above end value 1, so the field must stay empty, Next must send no
        // filtering request, and no fragment tagged "univresearchdetail" may be added.
        pickRange(R.id.edt_GRE, 3, 1);
        assertEquals("", ((TextView) activity.findViewById(R.id.edt_GRE)).getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(0, requests("mobapi/Universityselection/filteringUniversityList").size());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("univresearchdetail"));
    }
}
