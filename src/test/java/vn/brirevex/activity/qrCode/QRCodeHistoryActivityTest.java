/*
 * Robolectric tests of QRCodeHistoryActivity for a logged-in user against the newsApi server. By
 * default the history comes from the QR code service. When the cached config enables the festival,
 * the history comes from the vote service and pages with a load-more row. A request signed with
 * another key shows the server's refusal in tvError. The setup clears the cached config and the
 * teardown clears the signing key property, so neither leaks into other tests.
 */
package vn.brirevex.activity.qrCode;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.service.retrofit.response.GetConfigResponse;
import vn.brirevex.utils.Utils;

public class QRCodeHistoryActivityTest extends StandInTestBase {

    @Before
    public void logIn() {
        // Static cached config; cleared so the festival branch runs only in the test that sets it.
        Utils.configResponse = null;
        Utils.saveString(RuntimeEnvironment.getApplication(), "user_info", "{\"id\":\"u100\",\"name\":\"Nguyễn Văn An\"}");
    }

    @After
    public void restoreKey() {
        // The signing key is read from this system property; clearing it keeps the wrong key out
        // of later tests.
        System.clearProperty("brirevex.secret.hmac");
    }

    private QRCodeHistoryActivity open() {
        return Robolectric.buildActivity(QRCodeHistoryActivity.class).setup().get();
    }

    private static String text(QRCodeHistoryActivity screen, int row, int id) {
        // getChildAt counts laid-out children, so row equals the adapter position only while the
        // list is scrolled to the top.
        return ((TextView) screen.rvHistory.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void historyIsListed() throws Exception {
        QRCodeHistoryActivity screen = open();
        waitUntil(() -> screen.rvHistory.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.rvHistory.getAdapter().getItemCount());
        assertEquals("Dự đoán kết quả trận đấu", text(screen, 0, R.id.tv_event_name));
        assertEquals("Mã số dự thưởng: QR-1102", text(screen, 0, R.id.tv_code));
        assertEquals("12/05/2024 20:00", text(screen, 0, R.id.tv_time));
    }

    @Test
    public void festivalHistoryComesWholeFromTheVoteService() throws Exception {
        // Config that enables the festival and names its channel, which sends the history request
        // to the vote service.
        Utils.configResponse = new Gson().fromJson("{\"tvsong_festival\":{\"channel_id\":\"ch-festival\",\"enable\":true}}", GetConfigResponse.class);
        JsonArray votes = newsApi.data.getAsJsonObject("vote").getAsJsonArray("lucky");
        for (int i = 0; i < 8; i++) {
            // deepCopy gives each appended vote its own JSON object, so the list runs past one
            // screen.
            votes.add(votes.get(1).deepCopy());
        }
        QRCodeHistoryActivity screen = open();
        waitUntil(() -> screen.rvHistory.getVisibility() == View.VISIBLE);
        assertEquals("Đêm chung kết", text(screen, 0, R.id.tv_event_name));
        assertEquals("Mã số dự thưởng: TS-0712", text(screen, 0, R.id.tv_code));

        // The list runs past the screen, so a load-more row follows; at the end no page repeats it
        waitUntil(() -> screen.rvHistory.getAdapter().getItemCount() == 11);
        screen.rvHistory.smoothScrollToPosition(10);
        waitUntil(() -> screen.rvHistory.getAdapter().getItemCount() == 10);
        runFor(1500);
        assertEquals(10, screen.rvHistory.getAdapter().getItemCount());
    }

    @Test
    public void requestSignedWithAnotherKeyIsRefused() throws Exception {
        // The server checks signatures with its own key, so this one is refused.
        System.setProperty("brirevex.secret.hmac", "not the server's key");
        QRCodeHistoryActivity screen = open();
        waitUntil(() -> screen.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Sai chữ ký", screen.tvError.getText().toString());
    }
}
