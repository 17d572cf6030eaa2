/*
 * Robolectric test of a module's Getting started page: it waits for the explainer title and
 * description loaded through getModInfoStarted, then picks a country from the dialog that the
 * course field opens.
 */
package com.galnevo.converge.career;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GettingStartedTest extends ModuleTestBase {

    /** Getting started: the explainer of the module shows, and a country can be picked. */
    @Test
    public void explainerShownAndCountryPicked() throws Exception {
        start("6", "851");
        CustomActivity activity = openModule("9", "GettingStarted", "University Finder");
        TextView title = activity.findViewById(R.id.txt_title);
        // getText returns a CharSequence, so contentEquals compares it with the expected title
        // without converting it.
        await(() -> "Finding your university".contentEquals(title.getText()));
        assertEquals("Shortlist universities by course and country.", ((TextView) activity.findViewById(R.id.txt_desc)).getText().toString());
        assertEquals("4", requests("mobapi/Frontend/getModInfoStarted").get(0).field("module_id"));
        await(() -> !requests("mobapi/Universityselection/loadCountryStates").isEmpty());
        // The country list has to be applied before the tap, or the dialog would have no rows;
        // list position 1 is expected to be Germany.
        idle();
        activity.findViewById(R.id.atxt_course).performClick();
        ((ListView) dialogWith(R.id.list_view).findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        assertEquals("Germany", ((TextView) activity.findViewById(R.id.atxt_course)).getText().toString());
    }
}
