/*
 * Connects a Commentdapter.LoadmoreViewHolder to its row view: the constructor finds the progress
 * wheel and the bold load-more label by id and casts each to its own view class, and unbind sets
 * both holder fields back to null.
 */
package vn.brirevex.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class Commentdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private Commentdapter.LoadmoreViewHolder target;

  @UiThread
  public Commentdapter$LoadmoreViewHolder_ViewBinding(Commentdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Commentdapter.LoadmoreViewHolder target = this.target;
    // Calling unbind a second time throws, since target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
