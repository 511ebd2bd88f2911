/*
 * Fills DialogChannel's four view fields and clears them again. The constructor looks up each id
 * in the source view with findRequiredViewAsType, which throws, naming the field, if the view is
 * missing or has another type. unbind drops the stored target and nulls the same four fields.
 */
package vn.brirevex.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vn.brirevex.R;

public class DialogChannel_ViewBinding implements Unbinder {
  private DialogChannel target;

  @UiThread
  public DialogChannel_ViewBinding(DialogChannel target, View source) {
    this.target = target;

    target.flbtnClose = Utils.findRequiredViewAsType(source, R.id.flbtn_close, "field 'flbtnClose'", FloatingActionButton.class);
    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
    target.layoutChannel = Utils.findRequiredViewAsType(source, R.id.layout_channel, "field 'layoutChannel'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChannel target = this.target;
    // Clearing target right after reading it makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flbtnClose = null;
    target.rvChannel = null;
    target.layoutChannel = null;
    target.tvError = null;
  }
}
