package com.galnevo.converge.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails.LenderName;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.CoBorrowerDetailsFragment;
import com.galnevo.converge.activity.LoanModule.MyDocuments.CustomDocumentActivity;
import com.galnevo.converge.activity.MyDocumentFullActivity;
import com.galnevo.converge.profile.PartTest;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoanTest extends PartTest {
    Context app;

    @Before
    public void setUp() throws Exception {
        start("loan");
        app = RuntimeEnvironment.getApplication();
    }

    /** A lender's page shows the portal's description of it. */
    @Test
    public void lenderDetails() throws Exception {
        LenderName a = Robolectric.buildActivity(LenderName.class,
                new Intent(app, LenderName.class).putExtra("id", "5").putExtra("name", "City Bank")).setup().get();
        TextView d = a.findViewById(R.id.txt_subD);
        await(() -> d.getText().toString().contains("Study loans up to 40 lakh"));
        assertEquals("5", sent("mobapi/Loan/getLenderDetails").field("lender_id"));
    }

    /** Co-borrowers tab lists the student's co-borrowers. */
    @Test
    public void coBorrowersList() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CoBorrowerDetailsFragment(a)).commitNow();
        await(() -> a.findViewById(R.id.txt_coborrowerFName) != null
                && "Ravi".contentEquals(((TextView) a.findViewById(R.id.txt_coborrowerFName)).getText()));
        assertEquals("Father", ((TextView) a.findViewById(R.id.txt_relation)).getText().toString());
    }

    /** A picked document opens full screen, and Save copies it into Downloads. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void viewAndSaveDocument() throws Exception {
        File doc = File.createTempFile("pan", ".pdf");
        Files.write(doc.toPath(), "%PDF-1.4".getBytes());
        CustomDocumentActivity a = Robolectric.buildActivity(CustomDocumentActivity.class,
                new Intent(app, CustomDocumentActivity.class).putExtra("title", "PAN Card").putExtra("data", doc.getPath())
                        .putExtra("moduleid", "106").putExtra("type", "My Documents")).setup().get();
        RecyclerView list = a.findViewById(R.id.rvListUpload);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.txt_View).performClick();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(MyDocumentFullActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(doc.getPath(), full.getStringExtra("downloadUrl"));
        MyDocumentFullActivity f = Robolectric.buildActivity(MyDocumentFullActivity.class, full).setup().get();
        f.findViewById(R.id.img_menu).performClick();
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertTrue(saved != null && saved.length > 0);
    }
}
