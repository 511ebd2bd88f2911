/*
 * Binds the progress wheel and the text of a load-more row to its holder by view id, and releases
 * both on unbind. A missing or wrongly typed view makes construction fail with an exception naming
 * the field.
 */
package vn.brirevex.adapter.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VideoAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.LoadmoreViewHolder target;

  @UiThread
  public VideoAdapter$LoadmoreViewHolder_ViewBinding(VideoAdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.LoadmoreViewHolder target = this.target;
    // A second unbind call throws here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
