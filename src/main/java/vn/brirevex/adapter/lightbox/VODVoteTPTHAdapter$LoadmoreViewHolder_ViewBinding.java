/*
 * Binds the load-more row holder: the constructor finds the progress wheel and label in the given
 * view and stores them on the holder, and unbind clears them.
 */
package vn.brirevex.adapter.lightbox;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VODVoteTPTHAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private VODVoteTPTHAdapter.LoadmoreViewHolder target;

  @UiThread
  public VODVoteTPTHAdapter$LoadmoreViewHolder_ViewBinding(VODVoteTPTHAdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another class, naming the
    // field in the message.
    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VODVoteTPTHAdapter.LoadmoreViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
