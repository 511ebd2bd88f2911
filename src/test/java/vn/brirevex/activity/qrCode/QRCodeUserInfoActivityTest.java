/*
 * Robolectric tests of QRCodeUserInfoActivity, the form that saves a logged-in user's prize
 * details under a captcha. The form starts from the stored user_info and loads a captcha that the
 * server records under the user id. A wrong answer keeps the form open and gets a new captcha. A
 * right one saves and closes the form. Opened again, the form shows the saved details read-only,
 * with saving and the captcha hidden. Without a stored user the screen closes at once with a
 * toast.
 */
package vn.brirevex.activity.qrCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.StandInTestBase;
import vn.brirevex.stub.NewsApiServer;
import vn.brirevex.utils.Utils;

public class QRCodeUserInfoActivityTest extends StandInTestBase {

    /**
     * The server's own qrcode data object, read live, so the test can see which captcha answer the
     * server expects.
     */
    private JsonObject qrcode;

    @Before
    public void logIn() {
        qrcode = newsApi.data.getAsJsonObject("qrcode");
        Utils.saveString(RuntimeEnvironment.getApplication(), "user_info",
                "{\"id\":\"u100\",\"name\":\"Nguyễn Văn An\",\"email\":\"an@example.com\",\"phone\":\"0901234567\"}");
    }

    private QRCodeUserInfoActivity open() throws InterruptedException {
        QRCodeUserInfoActivity screen = Robolectric.buildActivity(QRCodeUserInfoActivity.class).setup().get();
        // Waits for both the shown form and a captcha issued for u100, the id saved in user_info.
        waitUntil(() -> screen.scrollView.getVisibility() == View.VISIBLE && qrcode.getAsJsonObject("captcha").has("u100"));
        return screen;
    }

    @Test
    public void infoIsSavedWithTheCaptchaAndReadBack() throws Exception {
        QRCodeUserInfoActivity screen = open();
        // Nothing saved yet: the form starts from the stored user and stays editable
        assertEquals("Nguyễn Văn An", screen.edtName.getText().toString());
        assertEquals("an@example.com", screen.edtEmail.getText().toString());
        // A focusable field means the form is still editable, since nothing is saved yet.
        assertTrue(screen.edtName.isFocusable());
        waitUntil(() -> screen.ivCaptcha.getDrawable() != null);

        screen.edtCmnd.setText("079123456");
        screen.edtAddress.setText("1 Tràng Tiền, Hà Nội");
        // Not the issued answer, so the save is refused.
        screen.edtCaptcha.setText("abcd");
        screen.rippleBtnSave.performClick();
        waitUntil(() -> "Mã xác nhận không đúng".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The used captcha is replaced by a new one, whose image the form loads and shows
        waitUntil(() -> qrcode.getAsJsonObject("captcha").has("u100")
                && newsApi.requestCount(NewsApiServer.QRCODE + "captcha.png") == 2);

        // The server's expected answer, read from its data, lets the save succeed.
        screen.edtCaptcha.setText(qrcode.getAsJsonObject("captcha").get("u100").getAsString());
        screen.rippleBtnSave.performClick();
        waitUntil(screen::isFinishing);
        assertEquals("Lưu thông tin thành công!", ShadowToast.getTextOfLatestToast());

        QRCodeUserInfoActivity again = open();
        assertEquals("1 Tràng Tiền, Hà Nội", again.edtAddress.getText().toString());
        assertEquals("0901234567", again.edtPhoneNumber.getText().toString());
        // Once saved, the fields are no longer focusable, and the save button and captcha are
        // hidden.
        assertFalse(again.edtAddress.isFocusable());
        assertEquals(View.GONE, again.rippleBtnSave.getVisibility());
        assertEquals(View.GONE, again.layoutCaptcha.getVisibility());
    }

    @Test
    public void withoutALoggedInUserTheScreenCloses() {
        Utils.removeString(RuntimeEnvironment.getApplication(), "user_info");
        // The screen finishes during setup itself when no user is stored.
        assertTrue(Robolectric.buildActivity(QRCodeUserInfoActivity.class).setup().get().isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
