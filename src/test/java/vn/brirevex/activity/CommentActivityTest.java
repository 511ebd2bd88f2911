/*
 * Checks the comment input sheet: the send button is clickable only while the box holds text, and
 * a downward drag on layoutDragComment closes the screen only once it travels far enough.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import vn.brirevex.StandInTestBase;

public class CommentActivityTest extends StandInTestBase {

    private static void drag(CommentActivity comment, float toY) {
        long time = SystemClock.uptimeMillis();
        // Down, move and up at x 100, going from y 100 to toY, with event times 50 ms apart, all
        // sent to the drag layout.
        comment.layoutDragComment.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        comment.layoutDragComment.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        comment.layoutDragComment.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void draggingFarEnoughDismissesAndTextEnablesSend() {
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class).setup().get();
        comment.edtInputCommentText.setText("Hay");
        assertTrue(comment.rippleBtnSendText.isClickable());
        comment.edtInputCommentText.setText("");
        assertFalse(comment.rippleBtnSendText.isClickable());

        // A 40 px drag is too short; a drag of half the layout's height closes the screen.
        drag(comment, 140);
        assertFalse(comment.isFinishing());
        drag(comment, 100 + comment.layoutDragComment.getHeight() / 2f);
        assertTrue(comment.isFinishing());
    }
}
