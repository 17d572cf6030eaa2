package com.galnevo.converge.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;

import com.galnevo.converge.TestPortal;
import com.galnevo.converge.dataset.Premium.PaymentOrderId;
import com.galnevo.converge.dataset.SignUpData;
import com.galnevo.converge.dataset.TokenData;
import com.galnevo.converge.dataset.ValidUserMSGStatuData;
import com.galnevo.converge.stubs.PortalServer;
import com.galnevo.converge.util.SessionManagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** The portal's server rules, called through the app's ApiInterface with the app's session token. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PortalRulesTest {

    private PortalServer server;
    private ApiInterface api;
    private SessionManagement session;

    @Before
    public void setUp() throws Exception {
        server = TestPortal.get();
        api = ApiClient.getClient().create(ApiInterface.class);
        session = new SessionManagement(ApplicationProvider.getApplicationContext());
        // As LaunchActivity.getToken does.
        TokenData token = api.getToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "userinfo cloud file node",
                "client_credentials", "", "android").execute().body();
        session.setToken(token.getTokenType() + ' ' + token.getAccessToken());
    }

    @Test
    public void tokenNeedsTheAppsClientCredentials() throws Exception {
        Response<TokenData> r = api.getToken("YOUR_CLIENT_ID", "other", "userinfo cloud file node",
                "client_credentials", "", "android").execute();
        assertEquals(401, r.code());
        assertEquals("invalid_client", ErrorUtils.parseError(r).getError());
    }

    @Test
    public void callWithoutAnIssuedTokenIsRefused() throws Exception {
        TestPortal.put("mobapi/Profile/loadApplicationSlider/77.json", "{\"modules\":[]}");
        assertEquals(200, api.getWelcomeScreens(session.getTokenId(), "77", "android").execute().code());
        Response<?> r = api.getWelcomeScreens("Bearer made-up", "77", "android").execute();
        assertEquals(401, r.code());
        assertEquals("invalid_token", ErrorUtils.parseError(r).getError());
    }

    @Test
    public void secondSignUpWithTheSameEmailIsRefused() throws Exception {
        assertEquals("1", signUp("dup@example.org").getStatus().toString());
        SignUpData again = signUp("DUP@example.org");
        assertEquals("0", again.getStatus().toString());
        assertNotNull(again.getMessage());
    }

    @Test
    public void verificationNeedsTheCodesSent() throws Exception {
        SignUpData s = signUp("codes@example.org");
        ValidUserMSGStatuData wrong = api.verifyEmailMobile(session.getTokenId(), s.getData(), "codes@example.org",
                "5550001", "000000x", "000000x", "91").execute().body();
        assertEquals("false", wrong.getStatus().toString());
        ValidUserMSGStatuData right = api.verifyEmailMobile(session.getTokenId(), s.getData(), "codes@example.org",
                "5550001", server.lastCode("codes@example.org"), server.lastCode("5550001"), "91").execute().body();
        assertEquals("true", right.getStatus().toString());
        assertEquals(s.getData(), right.getData().getId());
    }

    @Test
    public void unverifiedPaymentIsRefused() throws Exception {
        PaymentOrderId order = api.getPaymentOrderId(session.getTokenId(), "1", "1500", "live").execute().body();
        assertEquals("created", order.status);
        String details = "{\"transaction_id\":\"pay_x\",\"status\":\"1\",\"amount\":\"" + order.amount
                + "\",\"currency\":\"" + order.currency + "\",\"razorpay_signature\":\"sig\"}";
        assertFalse(api.updatePaymentStatus(session.getTokenId(), "1", "3", details).execute().body().getStatus());
    }

    private SignUpData signUp(String email) throws Exception {
        return api.getSignUp(session.getTokenId(), email, "Ann", "Lee", "Secret12", "5550001", "6", "converge",
                "India", "MH", "Pune", "", "android", "1.0", "1", "91", "Fall 2027", "Fall 2027", "in").execute().body();
    }
}
