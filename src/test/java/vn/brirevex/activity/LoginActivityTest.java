/*
 * Tests the login screen: email login against the served user list, form checks that refuse before
 * any request is made, the fb and Google buttons starting their sign-in screens, and a Google
 * account the server does not know yet being registered. On success the screen finishes with
 * RESULT_CODE_SUCCESS, and Utils.getUser reads back the saved user. start and logIn are
 * package-visible static helpers, which SignUpActivityTest reuses.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.StandInTestBase;
import vn.brirevex.models.User;
import vn.brirevex.service.retrofit.response.GetConfigResponse;
import vn.brirevex.utils.Utils;

public class LoginActivityTest extends StandInTestBase {

    /** The config the splash screen stores before any screen opens. */
    @Before
    public void storeConfig() {
        Utils.configResponse = new Gson().fromJson(newsApi.data.getAsJsonObject("config").get("app"), GetConfigResponse.class);
    }

    static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void logIn(LoginActivity login, String email, String password) {
        login.edtEmail.setText(email);
        login.edtPassword.setText(password);
        login.rippleBtnLogin.performClick();
        // 250 ms lets a form-check toast or the login request be posted before the caller checks.
        runFor(250);
    }

    @Test
    public void emailLoginSavesUserInfoAndReturns112() throws Exception {
        LoginActivity login = start();
        logIn(login, "an.nguyen@example.com", "matkhau1");

        // The login answer comes back asynchronously, so the test polls until the screen finishes.
        waitUntil(login::isFinishing);
        assertEquals(LoginActivity.RESULT_CODE_SUCCESS, shadowOf(login).getResultCode());
        User user = Utils.getUser(login);
        // Id "1" is the account seeded in the served user list.
        assertEquals("1", user.getId());
        assertEquals("Nguyễn Văn An", user.getName());
        assertEquals("an.nguyen@example.com", user.getEmail());
    }

    @Test
    public void invalidOrWrongCredentialsAreRefused() throws Exception {
        LoginActivity login = start();
        // An address without a domain and an empty one both fail the email check. An empty
        // password fails its own check, which runs only after the email check.
        logIn(login, "an.nguyen", "matkhau1");
        assertEquals("Vui lòng nhập Email hợp lệ.", ShadowToast.getTextOfLatestToast());
        logIn(login, "", "matkhau1");
        assertEquals("Vui lòng nhập Email hợp lệ.", ShadowToast.getTextOfLatestToast());
        logIn(login, "an.nguyen@example.com", "");
        assertEquals("Vui lòng nhập Mật khẩu hợp lệ.", ShadowToast.getTextOfLatestToast());
        // layoutLoading staying GONE shows that none of the failed form checks started a request.
        assertEquals(View.GONE, login.layoutLoading.getVisibility());

        // A wrong password passes the form checks, so the server's refusal toast arrives later and
        // is polled for.
        logIn(login, "an.nguyen@example.com", "matkhau2");
        waitUntil(() -> "Email hoặc mật khẩu không đúng.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // After a refusal no user is saved.
        assertNull(Utils.getUser(login));
    }

    @Test
    public void socialButtonsStartTheirSignIn() {
        LoginActivity login = start();
        ShadowActivity shadow = shadowOf(login);

        login.fb.performClick();
        // fb starts its screen with plain startActivity, so getNextStartedActivity finds it
        // instead of the for-result queue.
        Intent facebook = shadow.getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());

        login.google.performClick();
        ShadowActivity.IntentForResult google = shadow.getNextStartedActivityForResult();
        // The Google button starts its sign-in for result under request code 430, using the
        // GOOGLE_SIGN_IN action.
        assertEquals(430, google.requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.intent.getAction());

        // A sign-in that did not succeed shows Google's own button again
        shadow.receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, login.btnSignIn.getVisibility());
    }

    @Test
    public void googleAccountUnknownToTheServerIsRegistered() throws Exception {
        LoginActivity login = start();
        login.google.performClick();
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();

        // The result as Google's sign-in screen hands it back
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-4242\",\"displayName\":\"Trần Bình\","
                + "\"expirationTime\":\"0\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g\"}");
        // The account goes under the "googleSignInAccount" extra, the key the Google sign-in
        // result is read from.
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        waitUntil(login::isFinishing);
        assertEquals(LoginActivity.RESULT_CODE_SUCCESS, shadowOf(login).getResultCode());
        User user = Utils.getUser(login);
        assertEquals("Trần Bình", user.getName());
        // Index 1 is a new row after the single seeded user, and it holds the Google id. The saved
        // user's id matching that row shows the account was registered, not matched to an existing
        // one.
        assertEquals("g-4242", newsApi.data.getAsJsonObject("users").getAsJsonArray("list").get(1)
                .getAsJsonObject().get("google_id").getAsString());
        assertEquals(newsApi.data.getAsJsonObject("users").getAsJsonArray("list").get(1)
                .getAsJsonObject().get("id").getAsString(), user.getId());
    }
}
