package com.galnevo.converge.unidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.EmergencyContactDetailsActivity;
import com.galnevo.converge.activity.Uniconnect.NationalityActivity;
import com.galnevo.converge.activity.Uniconnect.UniversityApplyNowActivity;
import com.galnevo.converge.profile.PartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** UniDirect application form sections, each opened as My application opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationFormsTest extends PartTest {
    @Before
    public void setUp() throws Exception {
        start("p08p13p14");
    }

    /** Emergency contact: the saved contact shows; a changed relationship is sent as a complete form. */
    @Test
    public void emergencyContactSave() throws Exception {
        EmergencyContactDetailsActivity a = Robolectric.buildActivity(EmergencyContactDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmergencyContactDetailsActivity.class)).setup().get();
        TextView name = a.findViewById(R.id.et_contact_name);
        await(() -> "Meera Rao".contentEquals(name.getText()));
        ((TextView) a.findViewById(R.id.et_Relationship)).setText("Aunt");
        a.findViewById(R.id.btn_next).performClick();
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("contact_details_form");
        assertTrue(form, form.contains("\"applicant_relationship\":\"Aunt\"") && form.contains("\"contact_no\":\"9812345678\"")
                && form.contains("\"contact_phone_code\":\"91\"") && form.contains("\"is_completed\":\"1\""));
        await(a::isFinishing);
    }

    /** Nationality: the saved passport shows; a new passport number is sent with the rest as a complete form. */
    @Test
    public void nationalitySave() throws Exception {
        NationalityActivity a = Robolectric.buildActivity(NationalityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NationalityActivity.class)).setup().get();
        TextView no = a.findViewById(R.id.et_passport_no);
        await(() -> "K1234567".contentEquals(no.getText()));
        no.setText("Z7654321");
        a.findViewById(R.id.btn_next).performClick();
        String form = sent("mobapi/Unidirect/updateAddApplicationDetails").field("nationality_form");
        assertTrue(form, form.contains("\"passport_no\":\"Z7654321\"") && form.contains("\"passport_expiry\":\"31\\/01\\/2040\"")
                && form.contains("\"birth_country\":\"India\"") && form.contains("\"is_completed\":\"1\""));
        await(a::isFinishing);
    }

    /** A country's partner universities: the applied one can't be ticked; ticking another and Apply sends it with its fees. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void countryUniversitiesApply() throws Exception {
        UniversityApplyNowActivity a = Robolectric.buildActivity(UniversityApplyNowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UniversityApplyNowActivity.class)
                        .putExtra("univId", "1").putExtra("moduleid", "126").putExtra("From", "dashboard")).setup().get();
        assertEquals("1", sent("mobapi/Unidirect/university").field("country"));
        RecyclerView list = a.findViewById(R.id.rv_research);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals(android.view.View.INVISIBLE, list.getChildAt(0).findViewById(R.id.cb_child).getVisibility());
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((CompoundButton) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_child)).setChecked(true);
        a.findViewById(R.id.btn_shortlist).performClick();
        com.galnevo.converge.stubs.PortalServer.Request r = sent("mobapi/Unidirect/applyUniversity");
        assertEquals("12", r.field("university[0][university_id]"));
        assertEquals("90", r.field("university[0][discounted_fees]"));
        assertEquals(null, r.field("university[1][university_id]"));
    }
}
