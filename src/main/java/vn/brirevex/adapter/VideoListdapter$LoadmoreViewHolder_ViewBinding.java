/*
 * Fills the two views of a load-more row, its progress wheel and its label, into
 * VideoListdapter.LoadmoreViewHolder, and unbind clears both. A lookup throws when its id is
 * missing or the view type differs.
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

public class VideoListdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private VideoListdapter.LoadmoreViewHolder target;

  @UiThread
  public VideoListdapter$LoadmoreViewHolder_ViewBinding(VideoListdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListdapter.LoadmoreViewHolder target = this.target;
    // A null target means unbind has already run, so calling it again is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
