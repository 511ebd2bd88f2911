/*
 * Binds the load-more row of HomeAdapter: a ProgressWheel and a bold text label are looked up in
 * the row view, stored in the LoadmoreViewHolder, and then nulled by unbind().
 */
package vn.brirevex.adapter.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class HomeAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.LoadmoreViewHolder target;

  @UiThread
  public HomeAdapter$LoadmoreViewHolder_ViewBinding(HomeAdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    // ProgressWheel is one of this app's view classes; the view at progress_loadmore must be of
    // that class for the cast check to pass.
    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.LoadmoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
