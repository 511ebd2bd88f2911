/*
 * Fills the three view fields of a vote-result row holder by looking each one up by id in the row
 * view, and sets them back to null on unbind. Each lookup throws if the view is missing or has
 * another type.
 */
package vn.brirevex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class VoteResultAdapter$CustomeViewHolder_ViewBinding implements Unbinder {
  private VoteResultAdapter.CustomeViewHolder target;

  @UiThread
  public VoteResultAdapter$CustomeViewHolder_ViewBinding(VoteResultAdapter.CustomeViewHolder target,
      View source) {
    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.layoutRate = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'layoutRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteResultAdapter.CustomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind call fails the null check above.
    this.target = null;

    target.tvResult = null;
    target.tvRate = null;
    target.layoutRate = null;
  }
}
