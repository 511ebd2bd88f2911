/*
 * Covers the article comment screen: opening it with the extras an article passes, the log-in and
 * sign-up round trip that lets a comment be posted, paging of the list as it is scrolled, and the
 * refusals for a missing type, an empty list and a blank comment. Each test builds activities with
 * Robolectric, drives them through their views, advances time with runFor and polls with
 * waitUntil. The tests treat newsApi.data as the server's stored data, and read back what the
 * screens wrote into it. The config is parsed again before each test, so no test depends on what
 * an earlier one stored.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.service.retrofit.response.GetConfigResponse;
import vn.brirevex.utils.Utils;

public class CommentActivity2Test extends StandInTestBase {

    @Before
    public void storeConfig() {
        // Parses the "app" node of the served config into the static Utils.configResponse, which
        // the screens read once they open.
        Utils.configResponse = new Gson().fromJson(newsApi.data.getAsJsonObject("config").get("app"), GetConfigResponse.class);
    }

    /** Opened as an article's comment button opens it. */
    private static CommentActivity2 open(String newsId) {
        // "zone" goes as a string and "type" as an int. The last test shows that without "type"
        // the screen closes at once, so every caller that expects a working screen must send it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity2.class)
                .putExtra("id", newsId)
                .putExtra("title", "Giá xăng giảm mạnh")
                .putExtra("url", "https://news.example/gia-xang-giam-manh-" + newsId + ".htm")
                .putExtra("zone", "5")
                .putExtra("type", 1);
        // setup() runs create, start and resume, so the first page request is already on its way
        // when the activity is returned.
        return Robolectric.buildActivity(CommentActivity2.class, intent).setup().get();
    }

    private static String nameAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // scroll to the row or run the looper first; otherwise this line throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private static void send(CommentActivity2 comments, String text) {
        comments.edtComment.setText(text);
        comments.rippleBtnSend.performClick();
        // 250 ms lets the click's refusal toast or its request be posted before the caller checks
        // the result.
        runFor(250);
    }

    @Test
    public void commentIsSentAfterSigningUpAndLoggingIn() throws Exception {
        CommentActivity2 comments = open("1001");
        // The adapter is set only once comments arrive; the empty article in the last test never
        // gets one.
        waitUntil(() -> comments.rvComments.getAdapter() != null);
        // The log-in bar at the top shows while no user is saved.
        assertEquals(View.VISIBLE, comments.layoutTop.getVisibility());
        send(comments, "Giá giảm là tin vui.");
        // With no saved user, sending is refused with a toast instead of a request.
        assertEquals("Vui lòng đăng nhập để bình luận bài viết này.", ShadowToast.getTextOfLatestToast());

        // Log in -> no account yet -> sign up
        comments.rippleBtnLogin.performClick();
        runFor(250);
        // Robolectric records a started activity but does not launch it, so each next screen is
        // built by hand from the recorded intent.
        ShadowActivity.IntentForResult toLogin = shadowOf(comments).getNextStartedActivityForResult();
        assertEquals(CommentActivity2.REQUEST_CODE_LOGIN, toLogin.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        login.rippleBtnSignUp.performClick();
        runFor(250);
        ShadowActivity.IntentForResult toSignUp = shadowOf(login).getNextStartedActivityForResult();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, toSignUp.intent).setup().get();
        signUp.edtName.setText("Lê Thị Cúc");
        signUp.edtEmail.setText("cuc.le@example.com");
        signUp.edtPassword.setText("cuc12345");
        signUp.edtPasswordAgain.setText("cuc12345");
        signUp.rippleBtnSignUp.performClick();
        runFor(250);
        waitUntil(signUp::isFinishing);
        // Results go back by hand, innermost first: sign-up's code to the login screen, which
        // finishes on it, then the login screen's code to the comment screen.
        shadowOf(login).receiveResult(toSignUp.intent, shadowOf(signUp).getResultCode(), null);
        assertTrue(login.isFinishing());
        shadowOf(comments).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        // The log-in bar hides once a successful result comes back.
        assertEquals(View.GONE, comments.layoutTop.getVisibility());

        send(comments, "Giá giảm là tin vui.");
        // The box is cleared only after the server accepts the comment, so this wait marks the end
        // of the request.
        waitUntil(() -> comments.edtComment.getText().length() == 0);
        assertEquals("Bạn đã bình luận thành công. Tin Mẫu xin cảm ơn bạn và đang chờ duyệt.", ShadowToast.getTextOfLatestToast());
        // Index 13 is where the new comment lands after the seeded entries. user_id "2" is the
        // account just signed up, because the seeded user has id "1".
        JsonObject stored = newsApi.data.getAsJsonObject("comments").getAsJsonArray("list").get(13).getAsJsonObject();
        assertEquals("1001", stored.get("object_id").getAsString());
        assertEquals("5", stored.get("zone_id").getAsString());
        assertEquals("2", stored.get("user_id").getAsString());

        // Opened again, the article lists it first
        CommentActivity2 again = open("1001");
        waitUntil(() -> again.rvComments.getAdapter() != null);
        runFor(100);
        // Reopened, the article shows the new comment in its first row.
        assertEquals("Lê Thị Cúc", nameAt(again.rvComments, 0));
    }

    @Test
    public void pagesLoadAsTheListIsScrolledToItsEnd() throws Exception {
        CommentActivity2 comments = open("1001");
        waitUntil(() -> comments.rvComments.getAdapter() != null);
        runFor(100);
        // 11 rows come with the first load, and "Cao Sơn" heads them.
        assertEquals(11, comments.rvComments.getAdapter().getItemCount());
        assertEquals("Cao Sơn", nameAt(comments.rvComments, 0));

        // Scrolling to row 10, the last, asks for the next page, which brings the count to 13.
        comments.rvComments.smoothScrollToPosition(10);
        waitUntil(() -> comments.rvComments.getAdapter().getItemCount() == 13);
        runFor(100);
        // Row 11 is only bound once it has been scrolled into view.
        comments.rvComments.scrollToPosition(11);
        runFor(100);
        assertEquals("Trần Minh", nameAt(comments.rvComments, 11));
    }

    @Test
    public void missingObjectEmptyListAndEmptyComment() throws Exception {
        // This intent has "id" but no "type", which makes the screen finish at once with a toast.
        Intent noType = new Intent(RuntimeEnvironment.getApplication(), CommentActivity2.class).putExtra("id", "1001");
        CommentActivity2 closed = Robolectric.buildActivity(CommentActivity2.class, noType).setup().get();
        assertTrue(closed.isFinishing());
        assertEquals("Không thể lấy thông tin, xin thử lại.", ShadowToast.getTextOfLatestToast());

        // A user saved as JSON under "user_info" lets the send path get past the login check and
        // reach the check on the text.
        Utils.saveString(RuntimeEnvironment.getApplication(), "user_info", "{\"id\":\"1\",\"name\":\"Nguyễn Văn An\"}");
        CommentActivity2 comments = open("1002");
        // Article 1002 has no comments, so tvEmpty shows and the list never gets an adapter.
        waitUntil(() -> comments.tvEmpty.getVisibility() == View.VISIBLE);
        assertNull(comments.rvComments.getAdapter());
        // Text made only of spaces counts as empty, and layoutSending staying GONE shows that no
        // request was started.
        send(comments, "   ");
        assertEquals("Nội dung bình luận rỗng.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, comments.layoutSending.getVisibility());
    }
}
