/*
 * Binds the load-more row's spinner and label into a LoadmoreViewHolder and clears both on unbind;
 * either lookup throws if its id is missing from the row.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class PostDetailsAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.LoadmoreViewHolder target;

  @UiThread
  public PostDetailsAdapter$LoadmoreViewHolder_ViewBinding(PostDetailsAdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    // ProgressWheel is the app's own view class, so progress_loadmore in the row layout must be
    // that class for the cast to succeed.
    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.LoadmoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
