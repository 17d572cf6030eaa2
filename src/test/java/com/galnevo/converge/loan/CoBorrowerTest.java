/*
 * Exercises the loan co-borrower screens. A hosted CoBorrowerDetailsFragment lists co-borrowers,
 * and its add button or a row's edit icon starts PersonalDetails, whose Next button posts
 * addUpdateCoBorrowerDetails. The shared open step builds that started page and waits for its
 * getCoBorrowerDetails request, and type fills a field directly. The tests assert on the fields of
 * recorded requests and on visible text. Each test starts from the profileunidirectloan fixtures,
 * and some replace one server answer before hosting the list.
 */
package com.galnevo.converge.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.CoBorrowerDetailsFragment;
import com.galnevo.converge.activity.LoanModule.MyDocuments.MyDocumentsFragment;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.PersonalDetails;
import com.galnevo.converge.profile.SignedInStudentTest;
import com.galnevo.converge.stubs.PortalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Co-borrowers: added from the list's add button, edited from a row, each on the details page then the documents page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoBorrowerTest extends SignedInStudentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the profileunidirectloan fixture set.
        start("profileunidirectloan");
    }

    /** Opens what the co-borrowers list starts, once its details page has asked for the co-borrower. */
    static PersonalDetails open(Intent next) throws InterruptedException {
        // Fails early if the list started some screen other than the details page.
        assertEquals(PersonalDetails.class.getName(), next.getComponent().getClassName());
        // The request count is taken before the page is built, so the wait below is met only by a
        // request from this page and not by earlier ones.
        int before = server.requests("mobapi/Loan/getCoBorrowerDetails").size();
        PersonalDetails p = Robolectric.buildActivity(PersonalDetails.class, next).setup().get();
        await(() -> server.requests("mobapi/Loan/getCoBorrowerDetails").size() > before);
        return p;
    }

    /**
     * Sets the text directly, with no key events; the cast to TextView also covers EditText
     * fields.
     */
    static void type(AppCompatActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Add: the details typed in are saved as a new co-borrower; the documents page then lists that co-borrower's documents. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void addCoBorrower() throws Exception {
        // The add tests log in before hosting the list; the edit tests use the session that setUp
        // left.
        login("6", "802");
        AppCompatActivity list = host(new CoBorrowerDetailsFragment(RuntimeEnvironment.getApplication()));
        // The add button starts the details page for a new co-borrower, so the save below must
        // carry no co_borrower_id.
        list.findViewById(R.id.co_fab).performClick();
        PersonalDetails p = open(shadowOf(list).getNextStartedActivity());
        // Choosing rb2 is what makes pre_title "Mrs" in the saved details.
        p.findViewById(R.id.rb2).performClick();
        type(p, R.id.et_fname, "Meena");
        type(p, R.id.et_lname, "Rao");
        type(p, R.id.et_email, "meena@example.com");
        type(p, R.id.et_mobnum, "9876543210");
        // The relationship field opens a dialog; showing finds the dialog that holds rb_mother,
        // and the choice is confirmed with its positive button, giving "Mother".
        p.findViewById(R.id.relationShip).performClick();
        LoanApplicationTest.showing(R.id.rb_mother).findViewById(R.id.rb_mother).performClick();
        LoanApplicationTest.showing(R.id.rb_mother).findViewById(R.id.btn_positive).performClick();
        type(p, R.id.et_yearly_income, "800000");
        p.findViewById(R.id.rd_EMI_No).performClick();
        p.findViewById(R.id.rd_Salaried).performClick();
        p.findViewById(R.id.btn_next).performClick();
        PortalServer.Request save = sent("mobapi/Loan/addUpdateCoBorrowerDetails");
        // A null co_borrower_id is what marks this save as an add rather than an edit.
        assertNull(save.field("co_borrower_id"));
        String details = save.field("personal_details");
        // Checks substrings of the JSON text instead of parsing it, so key order and other fields
        // don't matter; the full text is the failure message.
        assertTrue(details, details.contains("\"pre_title\":\"Mrs\"") && details.contains("\"first_name\":\"Meena\"")
                && details.contains("\"relationship_with_applicant\":\"Mother\"") && details.contains("\"yearly_income\":\"800000\"")
                && details.contains("\"monthly_emi\":\"No\"") && details.contains("\"income_source\":\"Salaried\""));
        // The toast confirms that the save's answer has been handled before the page is switched.
        await(() -> "Co-borrower details saved".equals(ShadowToast.getTextOfLatestToast()));

        ((ViewPager2) p.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        PortalServer.Request docs = sent("mobapi/Documents/getListOfDocuments");
        // The documents request carries co-borrower id 77, which was never typed, and the document
        // type Salaried that was chosen above.
        assertEquals("77", docs.field("co_borrower_id"));
        assertEquals("Salaried", docs.field("document_type"));
        // The rows arrive asynchronously, so this waits until the first row shows "PAN Card*".
        await(() -> {
            RecyclerView rv = p.findViewById(R.id.rvDocuments);
            return rv.getChildCount() > 0
                    && "PAN Card*".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.txt_cname)).getText());
        });
    }

    /** Edit: a row opens its co-borrower's saved details; a changed income is saved for that co-borrower. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void editCoBorrower() throws Exception {
        AppCompatActivity list = host(new CoBorrowerDetailsFragment(RuntimeEnvironment.getApplication()));
        RecyclerView rows = list.findViewById(R.id.coborrowerList);
        // Waits for the list to fill, then clicks the edit icon of the first row.
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        PersonalDetails p = open(shadowOf(list).getNextStartedActivity());
        // Waits until the saved first name has been loaded into the form before changing the
        // income, so the save carries the loaded values plus the change.
        await(() -> "Ravi".contentEquals(((TextView) p.findViewById(R.id.et_fname)).getText()));
        type(p, R.id.et_yearly_income, "900000");
        p.findViewById(R.id.btn_next).performClick();
        PortalServer.Request save = sent("mobapi/Loan/addUpdateCoBorrowerDetails");
        // A non-null id of "7", the row's co-borrower, marks the save as an update of that
        // co-borrower.
        assertEquals("7", save.field("co_borrower_id"));
        String details = save.field("personal_details");
        assertTrue(details, details.contains("\"pre_title\":\"Mr\"") && details.contains("\"first_name\":\"Ravi\"")
                && details.contains("\"yearly_income\":\"900000\"") && details.contains("\"monthly_emi\":\"No\""));
    }

    /** Edit: after a co-borrower's documents page, the student's own documents tab still asks for the student's documents. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void studentDocumentsAfterCoBorrowerDocuments() throws Exception {
        // Hosts the student's own documents tab in a separate activity, with "-" for the two
        // middle arguments, so that it stays alive while the co-borrower pages run.
        ActivityController<AppCompatActivity> tabs = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tabs.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new MyDocumentsFragment(tabs.get(), "-", "-", "student")).commitNow();
        awaitCall("mobapi/Documents/getListOfDocuments");
        // The tab is paused and stopped while a co-borrower's documents are loaded, as it would be
        // behind another screen.
        tabs.pause().stop();
        AppCompatActivity list = host(new CoBorrowerDetailsFragment(RuntimeEnvironment.getApplication()));
        RecyclerView rows = list.findViewById(R.id.coborrowerList);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        PersonalDetails p = open(shadowOf(list).getNextStartedActivity());
        ((ViewPager2) p.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        // Waits until the latest documents request is the one for co-borrower 7, and then until
        // that call has completed.
        await(() -> "7".equals(last("mobapi/Documents/getListOfDocuments").field("co_borrower_id")));
        awaitCall("mobapi/Documents/getListOfDocuments");
        // Counted before the tab comes back, so the wait below is met only by a request made on
        // resume.
        int before = server.requests("mobapi/Documents/getListOfDocuments").size();
        tabs.restart().resume();
        await(() -> server.requests("mobapi/Documents/getListOfDocuments").size() > before);
        // The request made on resume has no co_borrower_id, so it asks for the student's documents
        // and not for the co-borrower's last seen.
        assertNull(sent("mobapi/Documents/getListOfDocuments").field("co_borrower_id"));
        // Lets that request finish before the test ends.
        awaitCall("mobapi/Documents/getListOfDocuments");
    }

    /** Add: Next on an empty form shows each required field's error and saves nothing. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void emptyCoBorrowerRefused() throws Exception {
        login("6", "802");
        // Taken before the list is hosted, so any save sent by the list or the page would change
        // it.
        int before = server.requests("mobapi/Loan/addUpdateCoBorrowerDetails").size();
        AppCompatActivity list = host(new CoBorrowerDetailsFragment(RuntimeEnvironment.getApplication()));
        list.findViewById(R.id.co_fab).performClick();
        PersonalDetails p = open(shadowOf(list).getNextStartedActivity());
        p.findViewById(R.id.btn_next).performClick();
        // Each of these nine error labels must be visible after Next is pressed on the empty form.
        for (int id : new int[]{R.id.txt_pre_title, R.id.txt_fname, R.id.txt_lname, R.id.txt_email, R.id.txt_mobnum,
                R.id.txt_Relationship, R.id.txt_yearlyIncome, R.id.txt_EMI, R.id.txt_incomeSource}) {
            assertEquals(android.view.View.VISIBLE, p.findViewById(id).getVisibility());
        }
        // Only the email label's message is checked word for word.
        assertEquals("Please enter Email", ((TextView) p.findViewById(R.id.txt_email)).getText().toString());
        // An unchanged count shows that the refused form sent no save.
        assertEquals(before, server.requests("mobapi/Loan/addUpdateCoBorrowerDetails").size());
    }

    /** Edit: a salaried co-borrower opens with that income source, so its documents page lists salaried documents. */
    @Test
    public void editSalariedCoBorrower() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        // Serves a list holding one co-borrower, id 7, whose income source is Salaried.
        serve("mobapi/Loan/getListOfCoBorrowers.json", "{\"status\":\"true\",\"data\":[{\"id\":\"7\",\"personal_details\":{\"co_borrower_id\":\"7\","
                + "\"first_name\":\"Ravi\",\"last_name\":\"Rao\",\"relationship_with_applicant\":\"Father\",\"income_source\":\"Salaried\"}}]}");
        AppCompatActivity list = host(new CoBorrowerDetailsFragment(RuntimeEnvironment.getApplication()));
        RecyclerView rows = list.findViewById(R.id.coborrowerList);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        // The row's income source is passed to the details page as an intent extra.
        assertEquals("Salaried", shadowOf(list).getNextStartedActivity().getStringExtra("income_source"));
    }

    /** Edit: a save whose answer is cut off on the way closes its wait dialog again. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void failedSaveClosesWaitDialog() throws Exception {
        startPortalOnCopy("src/test/resources/portal/profileunidirectloan");
        // The answer ends in the middle of a string, so it cannot be parsed as JSON.
        serve("mobapi/Loan/addUpdateCoBorrowerDetails.json", "{\"status\":\"true\",\"message\":\"Co-borrower det");
        AppCompatActivity list = host(new CoBorrowerDetailsFragment(RuntimeEnvironment.getApplication()));
        RecyclerView rows = list.findViewById(R.id.coborrowerList);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        PersonalDetails p = open(shadowOf(list).getNextStartedActivity());
        await(() -> "Ravi".contentEquals(((TextView) p.findViewById(R.id.et_fname)).getText()));
        p.findViewById(R.id.btn_next).performClick();
        // Waits until the save request has been made and answered before the dialogs are checked.
        awaitCall("mobapi/Loan/addUpdateCoBorrowerDetails");
        // Goes through every dialog shown during the test; only one that is still showing with the
        // "Please Wait.." message fails it, and dialogs without that message are ignored.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            assertFalse(d.isShowing() && m != null && "Please Wait..".contentEquals(m.getText()));
        }
    }

    /** Edit: once the screen is recreated (e.g. on rotation) the details page shows the co-borrower again and saves for it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void detailsPageAfterRecreation() throws Exception {
        AppCompatActivity list = host(new CoBorrowerDetailsFragment(RuntimeEnvironment.getApplication()));
        RecyclerView rows = list.findViewById(R.id.coborrowerList);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        // Builds the page through its own controller instead of open, so that recreate can be
        // called on it.
        ActivityController<PersonalDetails> c = Robolectric.buildActivity(PersonalDetails.class, shadowOf(list).getNextStartedActivity()).setup();
        // Recreation destroys the activity and builds a new one from the same intent and saved
        // state.
        c.recreate();
        // Waits for the relationship "Father" to show on the new activity, which shows that the
        // co-borrower was loaded again.
        await(() -> "Father".contentEquals(((TextView) c.get().findViewById(R.id.relationShip)).getText()));
        c.get().findViewById(R.id.btn_next).performClick();
        // The save from the recreated page still carries the co-borrower's id.
        assertEquals("7", sent("mobapi/Loan/addUpdateCoBorrowerDetails").field("co_borrower_id"));
    }
}
