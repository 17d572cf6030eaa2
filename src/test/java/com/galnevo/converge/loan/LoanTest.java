/*
 * Covers the rest of the loan module: lender details, co-borrowers, documents, applying,
 * instructions and applicant details. Activities are built directly with the intent extras they
 * read, while fragments go through hostWith, which hands the fragment factory the hosting activity
 * as its context. Each case waits for portal data to reach the views and then acts. It finishes by
 * checking what was posted to a portal path, the intent of the next activity, or a toast.
 */
package com.galnevo.converge.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.ApplyLoanFragment;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails.LenderName;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.CoBorrowerDetailsFragment;
import com.galnevo.converge.activity.LoanModule.MyDocuments.CustomDocumentActivity;
import com.galnevo.converge.activity.LoanModule.MyDocuments.MyDocumentsFragment;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.LoanModule.adapter_model_Instructions.InstructionsFragment;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetails;
import com.galnevo.converge.activity.MyDocumentFullActivity;
import com.galnevo.converge.profile.SignedInStudentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoanTest extends SignedInStudentTest {
    /**
     * Application context from setUp, used to build explicit intents.
     */
    Context app;

    @Before
    public void setUp() throws Exception {
        start("profileunidirectloan");
        app = RuntimeEnvironment.getApplication();
    }

    /** A lender's page shows the portal's description of it. */
    @Test
    public void lenderDetails() throws Exception {
        // The page reads the lender id and name from its intent, and id 5 must come back as
        // lender_id in the details request.
        LenderName a = Robolectric.buildActivity(LenderName.class,
                new Intent(app, LenderName.class).putExtra("id", "5").putExtra("name", "City Bank")).setup().get();
        TextView d = a.findViewById(R.id.txt_subD);
        // The description arrives with the portal answer, so the check waits for the text.
        await(() -> d.getText().toString().contains("Study loans up to 40 lakh"));
        assertEquals("5", sent("mobapi/Loan/getLenderDetails").field("lender_id"));
    }

    /** Co-borrowers tab lists the student's co-borrowers. */
    @Test
    public void coBorrowersList() throws Exception {
        // CoBorrowerDetailsFragment has a constructor that takes a Context, so its method
        // reference fits hostWith.
        AppCompatActivity a = hostWith(CoBorrowerDetailsFragment::new);
        // The name view may not exist until the co-borrower list is inflated, hence the null check
        // before reading it.
        await(() -> a.findViewById(R.id.txt_coborrowerFName) != null
                && "Ravi".contentEquals(((TextView) a.findViewById(R.id.txt_coborrowerFName)).getText()));
        assertEquals("Father", ((TextView) a.findViewById(R.id.txt_relation)).getText().toString());
    }

    /** A picked document opens full screen, and Save copies it into Downloads. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void viewAndSaveDocument() throws Exception {
        // A temporary file with a PDF header gives the screen a local document to list and gives
        // Save bytes to copy.
        File doc = File.createTempFile("pan", ".pdf");
        Files.write(doc.toPath(), "%PDF-1.4".getBytes());
        // The file path goes in as the data extra, along with the title, moduleid and type extras.
        CustomDocumentActivity a = Robolectric.buildActivity(CustomDocumentActivity.class,
                new Intent(app, CustomDocumentActivity.class).putExtra("title", "PAN Card").putExtra("data", doc.getPath())
                        .putExtra("moduleid", "106").putExtra("type", "My Documents")).setup().get();
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.txt_View).performClick();
        // View does not open the file itself: it starts MyDocumentFullActivity with the same path
        // as downloadUrl. That intent is then used to build the full-screen activity.
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(MyDocumentFullActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(doc.getPath(), full.getStringExtra("downloadUrl"));
        MyDocumentFullActivity f = Robolectric.buildActivity(MyDocumentFullActivity.class, full).setup().get();
        // img_menu starts the save. Success shows as the toast and as any file now in the public
        // Downloads directory, whatever its name.
        f.findViewById(R.id.img_menu).performClick();
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertTrue(saved != null && saved.length > 0);
    }

    /** Shows the fragment made for an activity context, as the loan tabs do. */
    AppCompatActivity hostWith(Function<Context, Fragment> f) {
        // The factory receives the hosting activity as its Context. commitNow makes the fragment's
        // views findable once this returns.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f.apply(a)).commitNow();
        return a;
    }

    /** Apply for loans: the lenders show; ticking one and Apply sends it to the portal. */
    @Test
    public void applyToLender() throws Exception {
        // The list of lenders comes from the portal, so rows are awaited before any checkbox is
        // touched.
        AppCompatActivity a = hostWith(c -> ApplyLoanFragment.newInstance(0, c));
        RecyclerView list = a.findViewById(R.id.applyLoanList);
        await(() -> list.getChildCount() > 0);
        ((CompoundButton) list.getChildAt(0).findViewById(R.id.cb_child)).setChecked(true);
        a.findViewById(R.id.applyLoan).performClick();
        assertEquals("5", sent("mobapi/Loan/applyLoan").field("lenders[0][lender_id]"));
    }

    /** Loan documents: required types show with what the student uploaded; a tap opens that document. */
    @Test
    public void documentsChecklistOpensUploadedDocument() throws Exception {
        AppCompatActivity a = hostWith(c -> MyDocumentsFragment.newInstance(2, c, "-", "", "student"));
        RecyclerView list = a.findViewById(R.id.rvDocuments);
        await(() -> list.getChildCount() > 0);
        // Required document types carry a trailing asterisk in their name, as PAN Card* shows.
        assertEquals("PAN Card*", ((TextView) list.getChildAt(0).findViewById(R.id.txt_cname)).getText().toString());
        // Tapping a row that has an upload starts CustomDocumentActivity with the uploaded file's
        // URL as data.
        list.getChildAt(0).findViewById(R.id.relativeSemester_mark_sheets).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomDocumentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://files.example/pan.pdf", next.getStringExtra("data"));
    }

    /** Loan instructions (a page no tab hosts) list the portal's instructions. */
    @Test
    public void instructionsList() throws Exception {
        // This fragment takes the static DashboardActivity.session and module id 106 instead of a
        // Context.
        AppCompatActivity a = hostWith(c -> InstructionsFragment.newInstance(0, DashboardActivity.session, "106", "dashboard"));
        RecyclerView list = a.findViewById(R.id.instructionList);
        await(() -> list.getChildCount() > 0);
        assertEquals("How to apply", ((TextView) list.getChildAt(0).findViewById(R.id.tv_Title)).getText().toString());
    }

    /** Loan applicant details start from the student's own profile; the chosen title and gender are saved with it as a draft. */
    @Test
    public void applicantDetailsPrefilled() throws Exception {
        PersonalDetails a = Robolectric.buildActivity(PersonalDetails.class,
                new Intent(app, PersonalDetails.class).putExtra("moduleid", "106")).setup().get();
        TextView email = a.findViewById(R.id.et_Email);
        // The fields are filled from the profile load, so the test waits for the email before
        // reading any of them.
        await(() -> "asha@example.com".contentEquals(email.getText()));
        assertEquals("Asha", ((TextView) a.findViewById(R.id.et_fname)).getText().toString());
        assertEquals("9876543210", ((TextView) a.findViewById(R.id.et_mobnum)).getText().toString());
        // Two radios are tapped in each group and the later tap wins, so the draft carries title
        // Ms from rb3 and gender Female.
        a.findViewById(R.id.rb1).performClick();
        a.findViewById(R.id.rb3).performClick();
        a.findViewById(R.id.rbMale).performClick();
        a.findViewById(R.id.rbFemale).performClick();
        // Save draft posts the form with is_completed 0, unlike the submitted university section's
        // 1.
        a.findViewById(R.id.btn_savedarft).performClick();
        String form = sent("mobapi/Loan/updateStudentApplicationDetails").field("personal_details_form");
        assertTrue(form, form.contains("\"pre_title\":\"Ms\"") && form.contains("\"gender\":\"Female\"")
                && form.contains("\"first_name\":\"Asha\"") && form.contains("\"email\":\"asha@example.com\"")
                && form.contains("\"is_completed\":0"));
    }
}
