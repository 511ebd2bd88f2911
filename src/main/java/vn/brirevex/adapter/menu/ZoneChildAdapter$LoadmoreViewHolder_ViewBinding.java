/*
 * Binds the load-more row's label and ProgressWheel from the row's layout, and sets both to null
 * on unbind.
 */
package vn.brirevex.adapter.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

/**
 * Fills the load-more row's wheel and text from its layout.
 */
public class ZoneChildAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private ZoneChildAdapter.LoadmoreViewHolder target;

  @UiThread
  public ZoneChildAdapter$LoadmoreViewHolder_ViewBinding(ZoneChildAdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
    // ProgressWheel is the app's own view class, and the cast is checked. The layout must declare
    // exactly that class or a subclass; a platform ProgressBar would throw.
    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneChildAdapter.LoadmoreViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
    target.progressLoadmore = null;
  }
}
