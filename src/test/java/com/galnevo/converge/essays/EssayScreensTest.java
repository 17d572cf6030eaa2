package com.galnevo.converge.essays;

import static com.galnevo.converge.essays.EssaysVisaTest.open;
import static com.galnevo.converge.essays.EssaysVisaTest.row;
import static com.galnevo.converge.essays.EssaysVisaTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.appointments.PartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** P11 essay screens: the additional essays list and the essay detail tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EssayScreensTest extends PartTest {

    @Before
    public void signIn() throws Exception {
        startPortal("src/test/resources/portal/p10p11");
        login("6", "1011");
    }

    /** Additional essays: the essays tab lists the student's essays; one is deleted by its meta id. */
    @Test
    public void deletesAnAdditionalEssay() throws Exception {
        Activity a = open(CustomizedEssayActivity.class, "modulename", "additional");
        await(() -> texts(a.findViewById(R.id.mainframe)).contains("Why this program"));
        assertEquals("51", last("mobapi/Sop/loadSelectedEssaysUniversity").field("module"));
        row(a.findViewById(R.id.rv_customization), 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> !server.requests("mobapi/sop/deleteUniEssayType").isEmpty());
        assertEquals("7", last("mobapi/sop/deleteUniEssayType").field("metaid"));
    }
}
