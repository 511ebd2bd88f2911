/*
 * Binds the most-read box's title and nested news list, using the same tv_box_name and rv_news ids
 * as the events box, and sets both to null on unbind.
 */
package vn.brirevex.adapter.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

/**
 * Fills the most-read box's title and news list from its layout.
 */
public class ZoneChildAdapter$BoxMostReadNewsViewHolder_ViewBinding implements Unbinder {
  private ZoneChildAdapter.BoxMostReadNewsViewHolder target;

  @UiThread
  public ZoneChildAdapter$BoxMostReadNewsViewHolder_ViewBinding(ZoneChildAdapter.BoxMostReadNewsViewHolder target,
      View source) {
    this.target = target;

    target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tvBoxName'", SanFranciscoDisplayBold.class);
    // rv_news must be a RecyclerView or a subclass of it. Any other class fails the cast check
    // when binding runs, so this box cannot use a plain container.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneChildAdapter.BoxMostReadNewsViewHolder target = this.target;
    // unbind is single-use: after target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoxName = null;
    target.rvNews = null;
  }
}
