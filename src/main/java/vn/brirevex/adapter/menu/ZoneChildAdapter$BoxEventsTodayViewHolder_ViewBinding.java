/*
 * Binds the events box holder's title label and its nested news RecyclerView from the holder's
 * row, and sets both to null on unbind.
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
 * Fills the events box's title and news list from its layout.
 */
public class ZoneChildAdapter$BoxEventsTodayViewHolder_ViewBinding implements Unbinder {
  private ZoneChildAdapter.BoxEventsTodayViewHolder target;

  @UiThread
  public ZoneChildAdapter$BoxEventsTodayViewHolder_ViewBinding(ZoneChildAdapter.BoxEventsTodayViewHolder target,
      View source) {
    this.target = target;

    target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tvBoxName'", SanFranciscoDisplayBold.class);
    // The nested list is only found here. It comes without an adapter or layout manager, and a
    // RecyclerView missing either lays out no rows.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneChildAdapter.BoxEventsTodayViewHolder target = this.target;
    // target is set to null before the fields, so a second unbind throws rather than clear the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoxName = null;
    target.rvNews = null;
  }
}
