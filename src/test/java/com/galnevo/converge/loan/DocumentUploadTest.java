/*
 * Tests the document screens of two modules. In the loan module a MyDocumentsFragment row opens
 * CustomDocumentActivity, and in UniConnect a row opens MyDocumentActivity; the PDF viewer
 * MyDocumentFullActivity is also covered. Shared helpers open a document from its checklist, and
 * pick a generated PNG by answering the recorded gallery request. A third helper deletes the first
 * listed upload through its confirm dialog. The tests then check the fields of the recorded upload
 * or remove request and that the screen finishes. Before each test the profileunidirectloan
 * fixtures are loaded and storage permissions are granted.
 */
package com.galnevo.converge.loan;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.MyDocuments.CustomDocumentActivity;
import com.galnevo.converge.activity.LoanModule.MyDocuments.MyDocumentsFragment;
import com.galnevo.converge.activity.MyDocumentFullActivity;
import com.galnevo.converge.activity.Uniconnect.MyDocumentActivity;
import com.galnevo.converge.profile.SignedInStudentTest;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.Callbacks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Loan and UniDirect documents: a checklist row opens its document, which can be replaced from the gallery or removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentUploadTest extends SignedInStudentTest {
    SessionManagement session;

    @Before
    public void setUp() throws Exception {
        session = start("profileunidirectloan");
        // Granted up front so that any permission check in the gallery or upload code finds both
        // permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    /** The loan checklist's PAN Card row, opened. */
    static CustomDocumentActivity openLoanDocument() throws InterruptedException {
        // Passes "-" as the co-borrower argument; coBorrowerDocumentRemoved passes a co-borrower
        // id instead.
        return openLoanDocument("-");
    }

    static CustomDocumentActivity openLoanDocument(String coBorrower) throws InterruptedException {
        // Hosts the loan checklist, built with the arguments 2, the application, the co-borrower,
        // an empty string and "student", inside a test activity.
        AppCompatActivity a = host(MyDocumentsFragment.newInstance(2, RuntimeEnvironment.getApplication(), coBorrower, "", "student"));
        RecyclerView list = a.findViewById(R.id.rvDocuments);
        await(() -> list.getChildCount() > 0);
        // Waits for the checklist to fill, then opens the first row, which is the PAN Card row.
        list.getChildAt(0).findViewById(R.id.relativeSemester_mark_sheets).performClick();
        return Robolectric.buildActivity(CustomDocumentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /** Picks a photo through the gallery button. */
    public static void pickPhoto(Activity a) throws Exception {
        // A real 4 by 4 PNG is written to a temporary file, so code that reads the picked file
        // finds a valid image.
        File photo = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.ll_gallery).performClick();
        // The gallery click only records a startActivityForResult call; receiveResult hands
        // RESULT_OK and the file's URI back to the activity, as a completed pick would.
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps Delete on the document shown and confirms. */
    static void delete(Activity a) throws InterruptedException {
        RecyclerView rows = a.findViewById(R.id.rvListUpload);
        await(() -> rows.getChildCount() > 0);
        // Waits for the uploaded file rows and deletes the first one.
        rows.getChildAt(0).findViewById(R.id.txt_Delete).performClick();
        // On this dialog btn_negative is the button that confirms the delete.
        LoanApplicationTest.showing(R.id.btn_negative).findViewById(R.id.btn_negative).performClick();
    }

    /** Loan document: a photo picked in place of the uploaded PAN card is uploaded for the student, and the screen closes. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void loanDocumentReplaced() throws Exception {
        CustomDocumentActivity a = openLoanDocument();
        pickPhoto(a);
        a.findViewById(R.id.btn_submit).performClick();
        // The upload must name the student and module from the fixtures, and carry a non-empty
        // file under the part name pan_card[0].
        PortalServer.Request up = sent("mobapi/Documents/uploadDocuments");
        assertEquals("801", up.field("student_id"));
        assertEquals("106", up.field("module_id"));
        assertTrue(up.files.keySet().toString(), up.files.containsKey("pan_card[0]") && up.files.get("pan_card[0]").length() > 0);
        // The screen closing after the server's answer is the sign that the upload succeeded.
        await(a::isFinishing);
    }

    /** Loan document: Delete removes the uploaded PAN card file. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void loanDocumentRemoved() throws Exception {
        CustomDocumentActivity a = openLoanDocument();
        delete(a);
        PortalServer.Request rm = sent("mobapi/Documents/removeDocuments");
        // The remove request names the document by its machine name and its stored file name.
        assertEquals("pan_card", rm.field("machine_name"));
        assertEquals("pan.pdf", rm.field("doc_name"));
        assertEquals("106", rm.field("module_id"));
        await(a::isFinishing);
    }

    /** Loan document of a co-borrower: Delete removes it with the student's group. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void coBorrowerDocumentRemoved() throws Exception {
        CustomDocumentActivity a = openLoanDocument("41");
        delete(a);
        PortalServer.Request rm = sent("mobapi/Documents/removeDocuments");
        // For a co-borrower's document, the co-borrower id goes in user_type_id, together with the
        // user group 6.
        assertEquals("41", rm.field("user_type_id"));
        assertEquals("6", rm.field("user_group"));
    }

    /** The UniDirect checklist ticks the uploaded documents and counts them; the passport row opens that document. */
    static MyDocumentActivity openPassport(SessionManagement session) throws InterruptedException {
        // Hosts the UniConnect checklist, built with the arguments 1, the session, module "126"
        // and origin "dashboard".
        AppCompatActivity a = host(com.galnevo.converge.fragment.UniConnect.MyDocumentsFragment.newInstance(1, session, "126", "dashboard"));
        TextView counted = a.findViewById(R.id.tvTitle1);
        // The count line is filled after the server answers, so it is awaited; afterwards the
        // passport tick is visible and the GRE tick is gone.
        await(() -> "You have uploaded 2 out of 9 Documents".contentEquals(counted.getText()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivPassport).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ivGRE).getVisibility());
        a.findViewById(R.id.rl_Passport).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The passport row passes the uploaded file's URL to the document screen.
        assertEquals("https://files.example/passport.pdf", next.getStringExtra("data"));
        return Robolectric.buildActivity(MyDocumentActivity.class, next).setup().get();
    }

    /** UniDirect documents: a photo picked for the passport copy is uploaded to UniDirect for the student. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void uniDirectChecklistAndUpload() throws Exception {
        MyDocumentActivity a = openPassport(login("6", "807"));
        pickPhoto(a);
        a.findViewById(R.id.btn_submit).performClick();
        PortalServer.Request up = sent("mobapi/Unidirect/uploadDocuments");
        assertEquals("807", up.field("student_id"));
        assertEquals("126", up.field("module_id"));
        // UniDirect uploads use a different file part name, passport_copy_file[0], from the loan
        // uploads.
        assertTrue(up.files.keySet().toString(), up.files.containsKey("passport_copy_file[0]"));
        await(a::isFinishing);
    }

    /** UniDirect documents: Delete removes the passport copy. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void uniDirectDocumentRemoved() throws Exception {
        MyDocumentActivity a = openPassport(login("6", "807"));
        delete(a);
        PortalServer.Request rm = sent("mobapi/Unidirect/removeDocuments");
        // UniDirect removals name the document type and student instead of the loan fields.
        assertEquals("passport_copy", rm.field("doc_type"));
        assertEquals("807", rm.field("student_id"));
        await(a::isFinishing);
    }

    /** UniDirect documents: a type saved with an empty file list opens its upload screen with no document. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void uniDirectEmptyDocumentTypeOpens() throws Exception {
        AppCompatActivity a = host(com.galnevo.converge.fragment.UniConnect.MyDocumentsFragment.newInstance(1, login("6", "807"), "126", "dashboard"));
        TextView counted = a.findViewById(R.id.tvTitle1);
        await(() -> "You have uploaded 2 out of 9 Documents".contentEquals(counted.getText()));
        a.findViewById(R.id.rl_Consolidated).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The row passes its document type, and with no saved file there is no data extra.
        assertEquals("consolidated_transcript", next.getStringExtra("doc_type"));
        assertNull(next.getStringExtra("data"));
    }

    /** UniDirect documents, once the app's process was ended in the background (the checklist's static session, module and origin lost): the checklist loads again and a row opens for its module. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void uniDirectChecklistAfterProcessDeath() throws Exception {
        // The activity is built without setup so that the app theme can be set before it is
        // created.
        org.robolectric.android.controller.ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        // Uses the origin "module", unlike the other UniDirect tests, which use "dashboard".
        c.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.galnevo.converge.fragment.UniConnect.MyDocumentsFragment.newInstance(1, login("6", "807"), "126", "module")).commitNow();
        // Two applicationDetails requests are expected on the first load; awaitCall then lets the
        // last one finish before the fields are cleared.
        await(() -> count("mobapi/Unidirect/applicationDetails") == 2);
        awaitCall("mobapi/Unidirect/applicationDetails");
        // The fragment's static session, moduleid and from are set to null by reflection; the null
        // target is allowed because the fields are static.
        for (String name : new String[]{"session", "moduleid", "from"}) {
            Field f = com.galnevo.converge.fragment.UniConnect.MyDocumentsFragment.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // Recreating the activity makes the fragment manager restore the fragment without the
        // static values.
        c.recreate();
        // Two more requests, four in all, and the count line filled again show that the restored
        // checklist reloaded.
        await(() -> count("mobapi/Unidirect/applicationDetails") == 4
                && "You have uploaded 2 out of 9 Documents".contentEquals(((TextView) c.get().findViewById(R.id.tvTitle1)).getText()));
        awaitCall("mobapi/Unidirect/applicationDetails");
        c.get().findViewById(R.id.rl_Passport).performClick();
        // The row still passes module "126", although the static module id was cleared.
        assertEquals("126", shadowOf(c.get()).getNextStartedActivity().getStringExtra("moduleid"));
    }

    /** A picked PDF, viewed: the PDF fills the screen under the toolbar that holds its name, and the view reports its pages to the screen, whose bar then reads "name 1 / 5". */
    @Test
    public void pdfDocumentViewer() throws Exception {
        File doc = File.createTempFile("offer", ".pdf");
        // Only a PDF header is written, which is enough for the viewer to be given a file path.
        Files.write(doc.toPath(), "%PDF-1.4".getBytes());
        // The replacement executor runs nothing, so queued background decoding never starts.
        ShadowPausedAsyncTask.overrideExecutor(decoding -> { }); // pdfium can't decode on this host: its failure would drop the listeners
        // The intent extras name the download type, the shown file name, the local file path and
        // the file name as this viewer reads them.
        MyDocumentFullActivity f = Robolectric.buildActivity(MyDocumentFullActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDocumentFullActivity.class)
                .putExtra("dwnname", "pdfurl").putExtra("name", "offer.pdf").putExtra("downloadUrl", doc.getPath()).putExtra("filename", "pdfurl")).setup().get();
        screen(f.getWindow().getDecorView());
        // The toolbar has to hold a visible title, and the PDF view has to start at the toolbar's
        // bottom and reach the bottom of its parent.
        View bar = f.findViewById(R.id.seminartoolbar), pdf = f.findViewById(R.id.pdfView);
        View title = bar.findViewById(R.id.toolbar_title);
        assertTrue(title != null && title.isShown());
        assertEquals(bar.getBottom(), pdf.getTop());
        assertEquals(((View) pdf.getParent()).getHeight(), pdf.getBottom());
        // The viewer's listeners are reached through its private callbacks field, so a page change
        // can be reported with no real rendering.
        Field callbacks = PDFView.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        ((Callbacks) callbacks.get(pdf)).callOnPageChange(0, 5);
        assertEquals("offer.pdf 1 / 5", f.getTitle().toString());
    }
}
