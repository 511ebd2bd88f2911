/*
 * Connects a load-more row's progress wheel and label to the holder's fields, then releases them
 * later. The constructor looks up each view by id under source and casts it to the field's type,
 * and unbind clears those fields.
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

public class NewsListAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.LoadmoreViewHolder target;

  @UiThread
  public NewsListAdapter$LoadmoreViewHolder_ViewBinding(NewsListAdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.LoadmoreViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
