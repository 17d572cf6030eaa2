package com.galnevo.converge.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.fragment.TaskStudentInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Student360Test extends PortalTest {

    @Before
    public void setUp() throws Exception {
        startPortal();
        login("3", "900");
    }

    /** A counsellor opened for one student sees the student's overview: name, contact, place, courses. */
    @Test
    public void counsellorSeesTheStudentsOverview() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("studentid", "501");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, in).setup().resume().get();
        View[] info = new View[1];
        await(() -> (info[0] = overview(activity)) != null
                && "Riya Shah".contentEquals(((TextView) info[0].findViewById(R.id.txt_stud_name)).getText()));
        assertEquals("riya@student.example", ((TextView) info[0].findViewById(R.id.txt_stud_email)).getText().toString());
        assertEquals("Pune, India", ((TextView) info[0].findViewById(R.id.txt_stud_location)).getText().toString());
        assertEquals(View.VISIBLE, info[0].findViewById(R.id.ll_coursedetail).getVisibility());
    }

    private static View overview(DashboardActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskStudentInfoFragment) return f.getView();
        }
        return null;
    }
}
