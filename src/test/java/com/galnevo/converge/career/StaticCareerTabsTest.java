/*
 * Hosts the curriculum and skills career fragments one at a time, each with the same session and
 * arguments, and checks that each fills its list once it is marked visible. Each fragment gets its
 * own hosting activity, and its list is looked up in that activity's views.
 */
package com.galnevo.converge.career;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.Curriculum_Career_Fragment;
import com.galnevo.converge.fragment.Skills_Req_Career_Fragment;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The static career tabs (no screen hosts them): shown as a career pager page would show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StaticCareerTabsTest extends ModuleTestBase {

    @Test
    public void curriculumAndSkillsListed() throws Exception {
        // The session from start is handed to both fragments, so both load for the same student id
        // "871".
        SessionManagement session = start("6", "871");
        Curriculum_Career_Fragment curriculum = Curriculum_Career_Fragment.newInstance(1, session, "12", "5");
        AppCompatActivity a = host(curriculum);
        curriculum.setUserVisibleHint(true); // the pager shows the page
        RecyclerView courses = a.findViewById(R.id.careerContainer2);
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        assertTrue(screen(courses).contains("Master of Computer Science"));

        Skills_Req_Career_Fragment skills = Skills_Req_Career_Fragment.newInstance(1, session, "12", "5");
        AppCompatActivity b = host(skills);
        // The hint is set before the wait, as for the curriculum page; here the check ends once
        // the list has any row, and no text is compared.
        skills.setUserVisibleHint(true);
        RecyclerView list = b.findViewById(R.id.careerContainer);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }
}
