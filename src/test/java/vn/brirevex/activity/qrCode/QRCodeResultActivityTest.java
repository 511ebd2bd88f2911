/*
 * Robolectric tests of QRCodeResultActivity and QRCodeResultDetailsActivity against the newsApi
 * server. The results list shows two events. openDetails taps one of them, checks the intent it
 * starts and builds the details screen from that intent. For the first event, the details list
 * prizes, each with its own nested list of numbered winners. The second event has no prizes and
 * shows tvError.
 */
package vn.brirevex.activity.qrCode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;

public class QRCodeResultActivityTest extends StandInTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps result row and opens the details screen it asks for. */
    private static QRCodeResultDetailsActivity openDetails(QRCodeResultActivity results, int row) {
        // getChildAt counts laid-out views; with two rows both are visible, so row matches the
        // adapter position.
        results.rvResult.getChildAt(row).performClick();
        Intent next = shadowOf(results).getNextStartedActivity();
        // Checks the target before building, so a wrong screen fails here rather than at a cast.
        assertEquals(QRCodeResultDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QRCodeResultDetailsActivity.class, next).setup().get();
    }

    @Test
    public void resultOpensItsPrizesAndWinners() throws Exception {
        QRCodeResultActivity results = Robolectric.buildActivity(QRCodeResultActivity.class).setup().get();
        waitUntil(() -> results.rvResult.getVisibility() == View.VISIBLE);
        assertEquals(2, results.rvResult.getAdapter().getItemCount());
        assertEquals("Quét mã nhận quà", text(results.rvResult.getChildAt(1), R.id.tv_event_name));

        QRCodeResultDetailsActivity details = openDetails(results, 0);
        assertEquals("Dự đoán kết quả trận đấu", details.tvEventName.getText().toString());
        View second = details.rvPrize.getChildAt(1);
        assertEquals("Giải nhì: Tai nghe", text(second, R.id.tv_prize_name));
        // Each prize row holds its own RecyclerView of winners.
        RecyclerView winners = second.findViewById(R.id.rv_user_win_prize);
        assertEquals(2, winners.getAdapter().getItemCount());
        // Numbering starts at 1, so the winner at index 1 shows "2.".
        assertEquals("2.", text(winners.getChildAt(1), R.id.tv_no));
        assertEquals("Phạm Thu Dung", text(winners.getChildAt(1), R.id.tv_name));

        // An event with no prizes yet says so
        QRCodeResultDetailsActivity open = openDetails(results, 1);
        assertEquals(View.VISIBLE, open.tvError.getVisibility());
    }
}
