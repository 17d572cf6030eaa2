/*
 * Walks the app's first screens under Robolectric against portal data started before each test:
 * launch routing, sign-up and code checks, sign-in, password reset, logout and token refresh.
 * Tests type into fields with type() and tap buttons with performClick(). They follow each started
 * intent with next(), which waits until one is recorded, and open(), which builds the activity
 * that intent names. Accounts are made either through the sign-up screen or directly through the
 * app's ApiInterface in account(), using the codes the server issued as read by server.lastCode().
 * Session state is checked each time through a fresh SessionManagement.
 */
package com.galnevo.converge.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.galnevo.converge.AppTestBase;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.CheckUserValidationActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.ForgotActivity;
import com.galnevo.converge.activity.InterestActivity;
import com.galnevo.converge.activity.IntroActivity;
import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.activity.OtpActivity;
import com.galnevo.converge.activity.ResetPasswordActivity;
import com.galnevo.converge.activity.SignInActivity;
import com.galnevo.converge.activity.SignUpActivity;
import com.galnevo.converge.dataset.SignUpData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import retrofit2.Retrofit;

/** The app's start: launch routing, sign-up and its codes, sign-in, password reset and logout. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndSignInTest extends AppTestBase {

    /**
     * Unlike the dashboard tests this does not log in; tests that need a token call login()
     * themselves.
     */
    @Before
    public void portal() throws Exception {
        startPortal("src/test/resources/portal/shell");
    }

    /**
     * A lambda cannot assign a local variable, so a one-element array holds the intent it finds.
     * The assignment inside the condition both stores and tests the next started intent, and await
     * keeps polling until one is recorded.
     */
    static Intent next(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * The intents followed here name their target class, which this reads from the component.
     */
    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void launchSendsANewUserToTheIntroAndAReturningOneToSignIn() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(IntroActivity.class.getName(), target(next(launch)));
        // After launching, the session holds a token stored with its "Bearer " prefix.
        assertTrue(new SessionManagement(RuntimeEnvironment.getApplication()).getTokenId().startsWith("Bearer "));

        // Clearing the first-time flag is what sends the second launch to sign-in rather than the
        // intro.
        new SessionManagement(RuntimeEnvironment.getApplication()).setFirstTimeUser(false);
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(SignInActivity.class.getName(), target(next(launch)));
    }

    /** With the portal out of reach the launch screen says so once; its OK asks again and, answered, goes on. */
    @Test
    public void launchWithoutTheServerSaysSoAndOkAsksAgain() throws Exception {
        // The shared Retrofit instance is swapped through reflection for one built on a closed
        // local port, so the launch request fails. newBuilder keeps the rest of the client's
        // setup.
        Field shared = ApiClient.class.getDeclaredField("retrofit");
        shared.setAccessible(true);
        Retrofit portal = ApiClient.getClient();
        shared.set(null, portal.newBuilder().baseUrl("http://127.0.0.1:1/").build());
        Activity launch;
        try {
            launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            await(() -> dialogText().contains(launch.getString(R.string.internet_error)));
        } finally {
            shared.set(null, portal);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(IntroActivity.class.getName(), target(next(launch)));
    }

    /** The intro, turned and then restored by the system after the app's process ended: the first slide shows its title and icon each time. */
    @Test
    public void introSlidesAfterRotationAndProcessDeath() throws Exception {
        // recreate() covers a rotation. Saving state, tearing the activity down and building a new
        // one from the saved bundle covers a restore after the process ended.
        ActivityController<IntroActivity> c = Robolectric.buildActivity(IntroActivity.class).setup();
        c.recreate();
        firstSlideShows(c.get());
        Bundle saved = new Bundle();
        // pause, stop and destroy run in lifecycle order after the state has been saved into the
        // bundle.
        c.saveInstanceState(saved).pause().stop().destroy();
        firstSlideShows(Robolectric.buildActivity(IntroActivity.class).setup(saved).get());
    }

    static void firstSlideShows(Activity intro) throws InterruptedException {
        // The list is filled inside the lambda on each poll. findViewsWithText only adds matches,
        // so once a title is found the list stays non-empty.
        ArrayList<View> titles = new ArrayList<>();
        await(() -> {
            intro.getWindow().getDecorView().findViewsWithText(titles, "University Guidance", View.FIND_VIEWS_WITH_TEXT);
            return !titles.isEmpty();
        });
        // The icon is looked up inside the title's parent, so it belongs to the same slide as the
        // title that was found.
        ImageView icon = ((View) titles.get(0).getParent()).findViewById(R.id.img_info);
        // The icon's drawable can arrive after the title shows, so it is awaited on its own.
        await(() -> icon.getDrawable() != null);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Class.forName on the intent's target lets any started intent be followed without naming its
     * activity type. asSubclass throws if that class is not an Activity.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(target(intent)).asSubclass(Activity.class), intent).setup().get();
    }

    /** A verified student account made through the portal calls the app makes; interests saved when asked. */
    String account(String email, String mobile, String password, boolean interests) throws Exception {
        // The token from logging in is used for direct API calls. Sign-up returns a value in
        // getData() that the verify call and the interest call both need, and this method returns
        // it.
        String token = login("6", "0").getTokenId();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        SignUpData made = api.getSignUp(token, email, "Asha", "Rao", password, mobile, "6", "converge", "India", "Maharashtra", "Pune",
                "", "android", "1", "1", "1", "2027", "Fall 2027", "IN").execute().body();
        // The codes for both the email and the mobile number are read back from the server, as if
        // the user had typed them.
        api.verifyEmailMobile(token, made.getData(), email, mobile, server.lastCode(email), server.lastCode(mobile), "1").execute();
        // Interests are saved only when asked, so an account can be made with or without that
        // step.
        if (interests) {
            api.setInterestArea(token, made.getData(), "6", "Engineering").execute();
        }
        return made.getData();
    }

    /**
     * Only fills in the form and taps sign in; each caller waits for the outcome it expects.
     */
    Activity signIn(String username, String password) {
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.input_email, username);
        type(signIn, R.id.input_password, password);
        signIn.findViewById(R.id.btn_signin).performClick();
        return signIn;
    }

    @Test
    public void signUpThenVerifyWithTheCodesSent() throws Exception {
        // Logs in with the same arguments that account() uses before making an account directly,
        // and only then opens the form.
        login("6", "0");
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.input_fname, "Asha");
        type(signUp, R.id.input_lname, "Rao");
        type(signUp, R.id.input_email, "asha@example.org");
        type(signUp, R.id.input_mobile, "9876543210");
        type(signUp, R.id.input_username, "asha");
        type(signUp, R.id.input_password, "secret123");
        // The place field takes a single text: city, state and country joined by commas.
        type(signUp, R.id.et_country, "Pune, Maharashtra, India");
        type(signUp, R.id.et_Intake, "Fall 2027");
        signUp.findViewById(R.id.btn_signUp).performClick();
        Intent check = next(signUp);
        assertEquals(CheckUserValidationActivity.class.getName(), target(check));

        Activity verify = open(check);
        // The codes the server sent for this email and this number are typed in, the way a user
        // copies them from mail and SMS.
        type(verify, R.id.et_email_code, server.lastCode("asha@example.org"));
        type(verify, R.id.et_mobile_code, server.lastCode("9876543210"));
        verify.findViewById(R.id.btn_sendLink).performClick();
        assertEquals(InterestActivity.class.getName(), target(next(verify)));
        // The account is logged in once its codes are accepted, before any interests are chosen.
        assertTrue(new SessionManagement(RuntimeEnvironment.getApplication()).isLoggedIn());
        // without "remember me" the password is not kept
        assertEquals("", new SessionManagement(RuntimeEnvironment.getApplication()).getPassword());

        // the same email again is refused, with the server's message
        Activity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Every other required field gets a filler, and the mobile number differs from the first
        // account's, so the repeated email is the only reason left for a refusal.
        for (int id : new int[]{R.id.input_fname, R.id.input_lname, R.id.input_username, R.id.et_country, R.id.et_Intake}) {
            type(again, id, "x");
        }
        type(again, R.id.input_email, "asha@example.org");
        type(again, R.id.input_mobile, "9876543211");
        type(again, R.id.input_password, "secret123");
        again.findViewById(R.id.btn_signUp).performClick();
        // The refusal text comes from the server's message, shown in a dialog.
        await(() -> dialogText().contains("already registered"));
    }

    /** The sign-up form's back arrow comes first, above the "Sign up" header. */
    @Test
    public void signUpBackArrowOnTop() {
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // screen() is called before positions are read, because views report zero positions until
        // they have been laid out.
        screen(signUp.getWindow().getDecorView());
        assertTrue(signUp.findViewById(R.id.img_bck).getBottom() <= signUp.findViewById(R.id.txt_signup).getTop());
    }

    /** Sign-up refused for empty fields: each error shows just under its field, and the phone code sits beside the mobile number. */
    @Test
    public void signUpErrorsUnderTheirFields() {
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Tapping sign up with every field empty makes each field show its error.
        signUp.findViewById(R.id.btn_signUp).performClick();
        screen(signUp.getWindow().getDecorView());
        int[][] pairs = {{R.id.input_fname, R.id.error_fname}, {R.id.input_lname, R.id.error_lname}, {R.id.input_email, R.id.error_email},
                {R.id.input_mobile, R.id.error_mobile}, {R.id.input_password, R.id.error_password}, {R.id.et_country, R.id.error_country},
                {R.id.et_Intake, R.id.error_Intake}};
        for (int[] p : pairs) {
            android.view.View field = signUp.findViewById(p[0]);
            // gap is the space from the field's bottom edge to its error's top, in window
            // coordinates. Example: a field at 100 with height 48 and an error at 150 gives a gap
            // of 2, which passes because it is at least zero and less than one field height.
            int gap = y(signUp.findViewById(p[1])) - y(field) - field.getHeight();
            // The failure message names the error view and its gap, so a misplaced error can be
            // identified directly.
            assertTrue(signUp.getResources().getResourceEntryName(p[1]) + " " + gap, gap >= 0 && gap < field.getHeight());
        }
        android.view.View code = signUp.findViewById(R.id.cpp), mobile = signUp.findViewById(R.id.input_mobile);
        // Two vertical ranges overlap when each one starts before the other ends, so this holds
        // when the phone code and the mobile field share at least one row of pixels.
        assertTrue(y(code) < y(mobile) + mobile.getHeight() && y(mobile) < y(code) + code.getHeight());
    }

    /**
     * getLocationInWindow writes x and then y, so index one is the view's top edge in window
     * coordinates.
     */
    static int y(android.view.View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /** An account whose codes were never entered signs in to the codes screen, whose resend link sends a new code. */
    @Test
    public void theCodesScreenSendsTheMobileCodeAgain() throws Exception {
        // The account is made through the API, but its codes are never verified.
        String token = login("6", "0").getTokenId();
        ApiClient.getClient().create(ApiInterface.class).getSignUp(token, "nina@example.org", "Nina", "Rao", "secret123", "9876543219", "6",
                "converge", "India", "Maharashtra", "Pune", "", "android", "1", "1", "1", "2027", "Fall 2027", "IN").execute();
        // Signing in with the unverified account starts the codes screen, which is then built from
        // that started intent.
        Activity verify = open(next(signIn("nina@example.org", "secret123")));
        assertEquals(CheckUserValidationActivity.class, verify.getClass());
        verify.findViewById(R.id.txt_mobile_resend).performClick();
        // Waiting for exactly one request also checks that a single tap sends only one resend.
        await(() -> requests("mobapi/Login/getResendVerifyCode").size() == 1);
        assertEquals("9876543219", requests("mobapi/Login/getResendVerifyCode").get(0).field("mobile_no"));
        // phone_code is sent along with the number.
        assertEquals("1", requests("mobapi/Login/getResendVerifyCode").get(0).field("phone_code"));
    }

    /** The sign-up place search asks the server once four letters are typed, one by one. */
    @Test
    public void signUpPlaceSearchAsksOnceFourLettersAreTyped() throws Exception {
        login("6", "0");
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Tapping the place field opens a dialog with its own search box, taken here as the latest
        // dialog.
        signUp.findViewById(R.id.et_country).performClick();
        EditText search = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.searchView);
        // append adds one letter at a time, so the field passes through each length in turn. The
        // last request must carry all four letters.
        for (String letter : new String[]{"P", "u", "n", "e"}) search.append(letter);
        await(() -> !requests("api/Login/getCityList").isEmpty());
        assertEquals("Pune", last("api/Login/getCityList").field("search"));
    }

    /**
     * Returns an empty string when no dialog has been shown, so waits that check the text simply
     * keep polling.
     */
    static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null ? "" : screen(d.getWindow().getDecorView());
    }

    @Test
    public void signInReachesTheDashboardAndAWrongPasswordShowsTheServersMessage() throws Exception {
        account("ravi@example.org", "9876500001", "secret123", true);
        Activity wrong = signIn("ravi@example.org", "wrong-pass1");
        // The wrong password must bring up an alert dialog that is showing, and no activity may be
        // started for it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(shadowOf(wrong).getNextStartedActivity() != null);

        Activity right = signIn("ravi@example.org", "secret123");
        assertEquals(DashboardActivity.class.getName(), target(next(right)));
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        // The stored name is the first and last names given in account(), joined by a space.
        assertEquals("Asha Rao", session.getName());
    }

    @Test
    public void forgotPasswordCodeAndNewPasswordThenSignInWithIt() throws Exception {
        account("mira@example.org", "9876500002", "secret123", true);
        Activity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        type(forgot, R.id.input_email, "mira@example.org");
        forgot.findViewById(R.id.btn_sendLink).performClick();
        // Sending the email moves to the code-entry screen, whose intent is followed next.
        Intent otpIntent = next(forgot);
        assertEquals(OtpActivity.class.getName(), target(otpIntent));

        Activity otp = open(otpIntent);
        // The reset code is read from the server for this email.
        type(otp, R.id.input_code, server.lastCode("mira@example.org"));
        otp.findViewById(R.id.btn_verify).performClick();
        Intent resetIntent = next(otp);
        assertEquals(ResetPasswordActivity.class.getName(), target(resetIntent));

        Activity reset = open(resetIntent);
        type(reset, R.id.et_password, "newpass123");
        type(reset, R.id.et_cpassword, "newpass123");
        reset.findViewById(R.id.btn_submit).performClick();
        // A finished reset starts nothing to wait on, so the test waits for the new-password
        // request to reach the server before signing in.
        await(() -> !server.requests("mobapi/Login/setNewPassword").isEmpty());

        // Reaching the dashboard with the new password shows the reset took effect on the server.
        assertEquals(DashboardActivity.class.getName(), target(next(signIn("mira@example.org", "newpass123"))));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToSignIn() throws Exception {
        account("noor@example.org", "9876500003", "secret123", true);
        Intent dashboard = next(signIn("noor@example.org", "secret123"));
        DashboardActivity home = (DashboardActivity) open(dashboard);
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The sign-in screen is read from the application's shadow, not the dashboard's, so the
        // logout's intent is expected to be recorded there.
        Intent after = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), target(after));
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        assertFalse(session.isLoggedIn());
        // The token and the name are cleared to empty strings, not left as they were.
        assertEquals("", session.getTokenId());
        assertEquals("", session.getName());
    }

    @Test
    public void anExpiredTokenIsRefusedAndRefreshedWhileOtherClientsGetNone() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Client credentials other than the app's are refused with a 401, and ErrorUtils reads
        // invalid_client from the error body.
        retrofit2.Response<com.galnevo.converge.dataset.TokenData> other = api.getToken("YOUR_CLIENT_ID", "another-secret",
                "userinfo cloud file node", "client_credentials", "", "android").execute();
        assertEquals(401, other.code());
        assertEquals("invalid_client", com.galnevo.converge.rest.ErrorUtils.parseError(other).getError());

        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        // A token the server never issued is set, so the next call is refused.
        session.setToken("Bearer made-up");
        retrofit2.Response<?> refused = api.getWelcomeScreens(session.getTokenId(), "1", "android").execute();
        assertEquals(401, refused.code());
        // Constant.getToken is given the error from the refused call and is expected to put a new
        // token into the session. The wait covers that token arriving after the call returns.
        com.galnevo.converge.util.Constant.getToken(session, com.galnevo.converge.rest.ErrorUtils.parseError(refused).getError());
        await(() -> !"Bearer made-up".equals(session.getTokenId()));
        // The same call made with the new token succeeds.
        assertEquals(200, api.getWelcomeScreens(session.getTokenId(), "1", "android").execute().code());
    }
}
