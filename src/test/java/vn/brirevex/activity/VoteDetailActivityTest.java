/*
 * Opens the poll screen with a Vote that Gson builds from the API data's first poll, and checks
 * how results, sending and errors show. The same JSON object is read again after sending, so its
 * counts show what the server recorded.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.models.Vote;

public class VoteDetailActivityTest extends StandInTestBase {

    private JsonObject poll() {
        return newsApi.data.getAsJsonObject("vote").getAsJsonArray("polls").get(0).getAsJsonObject();
    }

    /** Opens the poll screen as the home tab's poll box does, with the poll as extra "vote". */
    private VoteDetailActivity open(Vote vote) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteDetailActivity.class).putExtra("vote", vote);
        return Robolectric.buildActivity(VoteDetailActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void voteIsCountedOncePerMinuteAndResultsShown() throws Exception {
        VoteDetailActivity screen = open(new Gson().fromJson(poll(), Vote.class));
        waitUntil(() -> screen.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("10", screen.tvTotalVote.getText().toString());
        // Result rows show the answer with its count and its share: 5 of 10 votes is 50.00%.
        assertEquals("Buổi trưa (5 bình chọn)", text(screen.rvResult.getChildAt(1), R.id.tv_result));
        assertEquals("50.00%", text(screen.rvResult.getChildAt(1), R.id.tv_rate));

        // A second tap before the reply sends nothing more
        screen.rvAnswers.getChildAt(2).performClick();
        // Two taps in a row; the total rising from 10 to 11 shows only one vote was counted.
        screen.btnSendAnswer.performClick();
        screen.btnSendAnswer.performClick();
        waitUntil(() -> "Gửi ý kiến thành công!".equals(ShadowToast.getTextOfLatestToast()));
        runFor(300);
        JsonObject evening = poll().getAsJsonArray("Answers").get(2).getAsJsonObject();
        assertEquals(3, evening.get("VoteRate").getAsInt());
        assertEquals("11", screen.tvTotalVote.getText().toString());
        assertEquals("Buổi tối (3 bình chọn)", text(screen.rvResult.getChildAt(2), R.id.tv_result));

        // A second answer within the minute is not sent
        screen.rvAnswers.getChildAt(0).performClick();
        screen.btnSendAnswer.performClick();
        runFor(300);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bạn đã đóng góp ý kiến, có thể bình chọn tiếp sau"));
        runFor(500);
        // The first answer still has 3 votes, so the second vote within the minute never reached
        // the server.
        assertEquals(3, poll().getAsJsonArray("Answers").get(0).getAsJsonObject().get("VoteRate").getAsInt());
    }

    @Test
    public void unknownPollShowsTheServerMessageAndNoPollClosesTheScreen() throws Exception {
        Vote unknown = new Gson().fromJson(poll(), Vote.class);
        // Id 999 is not a poll the server knows, so it answers with its own message.
        unknown.setId(999);
        VoteDetailActivity screen = open(unknown);
        waitUntil(() -> screen.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Không tìm thấy khảo sát", screen.tvError.getText().toString());

        // Without a vote extra the screen finishes at once.
        assertTrue(open(null).isFinishing());
    }
}
