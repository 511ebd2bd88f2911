/*
 * Tests the sign-up screen: a good sign-up saves the user and finishes, the stored password then
 * works for login, the form checks refuse bad input in a fixed order, a taken email is refused by
 * the server, and when verification is required a mail goes out at sign-up and again at login
 * while no user is saved. Registrations are read back from newsApi.data's users node.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.StandInTestBase;
import vn.brirevex.service.retrofit.response.GetConfigResponse;
import vn.brirevex.utils.Utils;

public class SignUpActivityTest extends StandInTestBase {

    @Before
    public void storeConfig() {
        // Parsed before each test; the verification test changes the served node and calls this
        // again.
        Utils.configResponse = new Gson().fromJson(newsApi.data.getAsJsonObject("config").get("app"), GetConfigResponse.class);
    }

    private static SignUpActivity start() {
        return Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    private static void signUp(SignUpActivity signUp, String name, String email, String password, String again) {
        signUp.edtName.setText(name);
        signUp.edtEmail.setText(email);
        signUp.edtPassword.setText(password);
        signUp.edtPasswordAgain.setText(again);
        signUp.rippleBtnSignUp.performClick();
        // 250 ms lets the form-check toast or the request be posted.
        runFor(250);
    }

    @Test
    public void signUpThenLogIn() throws Exception {
        SignUpActivity signUp = start();
        signUp(signUp, "Lê Thị Cúc", "cuc.le@example.com", "cuc12345", "cuc12345");

        waitUntil(signUp::isFinishing);
        assertEquals(SignUpActivity.RESULT_CODE_SUCCESS, shadowOf(signUp).getResultCode());
        assertEquals("Lê Thị Cúc", Utils.getUser(signUp).getName());
        // Id "2" follows the single seeded user.
        assertEquals("2", Utils.getUser(signUp).getId());

        // Removing "user_info" logs the user out, so the login below has to go to the server with
        // the password just stored.
        Utils.removeString(signUp, "user_info");
        LoginActivity login = LoginActivityTest.start();
        LoginActivityTest.logIn(login, "cuc.le@example.com", "cuc12345");
        waitUntil(login::isFinishing);
        assertEquals("2", Utils.getUser(login).getId());
    }

    @Test
    public void formRulesAndTakenEmailAreRefused() throws Exception {
        SignUpActivity signUp = start();
        // A name of only spaces is refused, so the name is checked after trimming.
        signUp(signUp, " ", "cuc.le@example.com", "cuc12345", "cuc12345");
        assertEquals("Vui lòng nhập Họ và Tên của bạn.", ShadowToast.getTextOfLatestToast());
        signUp(signUp, "Cúc", "cuc.le@", "cuc12345", "cuc12345");
        assertEquals("Vui lòng nhập Email hợp lệ.", ShadowToast.getTextOfLatestToast());
        // "cuc12" is too short while "cuc12345" passes; a space also makes a password invalid even
        // at a valid length.
        signUp(signUp, "Cúc", "cuc.le@example.com", "cuc12", "cuc12");
        assertEquals("Vui lòng nhập Mật khẩu hợp lệ.", ShadowToast.getTextOfLatestToast());
        signUp(signUp, "Cúc", "cuc.le@example.com", "cuc 12345", "cuc 12345");
        assertEquals("Vui lòng nhập Mật khẩu hợp lệ.", ShadowToast.getTextOfLatestToast());
        signUp(signUp, "Cúc", "cuc.le@example.com", "cuc12345", "cuc12346");
        // The mismatch check comes only after each field on its own has passed.
        assertEquals("Mật khẩu xác nhận không đồng nhất.", ShadowToast.getTextOfLatestToast());

        // A taken email passes the form, so only the server refuses it; the user list stays at its
        // one seeded entry.
        signUp(signUp, "Cúc", "an.nguyen@example.com", "cuc12345", "cuc12345");
        waitUntil(() -> "Email đã được sử dụng.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());
        assertEquals(1, newsApi.data.getAsJsonObject("users").getAsJsonArray("list").size());
    }

    @Test
    public void unverifiedAccountIsSentTheMailAtSignUpAndAtLogin() throws Exception {
        // The flag is changed in the served data and then parsed again; in the other order the
        // screens would keep the old config.
        newsApi.data.getAsJsonObject("config").getAsJsonObject("app").addProperty("verify_required", 1);
        storeConfig();
        // The "mails" array records each verification mail the server sends.
        JsonArray mails = newsApi.data.getAsJsonObject("users").getAsJsonArray("mails");

        SignUpActivity signUp = start();
        signUp(signUp, "Lê Thị Cúc", "cuc.le@example.com", "cuc12345", "cuc12345");
        waitUntil(() -> mails.size() == 1);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bạn vui lòng vào mail đăng ký để xác thực tài khoản.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // An unverified account is not saved on the device.
        assertNull(Utils.getUser(signUp));
        JsonObject mail = mails.get(0).getAsJsonObject();
        assertEquals("cuc.le@example.com", mail.get("to").getAsString());
        assertEquals("2", mail.get("userid").getAsString());

        // Resetting lets the next wait see only a dialog that the login screen opens.
        ShadowDialog.reset();
        LoginActivity login = LoginActivityTest.start();
        LoginActivityTest.logIn(login, "cuc.le@example.com", "cuc12345");
        // Logging in to an unverified account sends a second mail and shows the dialog instead of
        // finishing.
        waitUntil(() -> mails.size() == 2);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(Utils.getUser(login));
    }
}
