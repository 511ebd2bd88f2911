/*
 * Wires the three views of a live-TV row holder to that holder's fields, and clears them again.
 * ButterKnife.bind, called in the holder's constructor, reaches this class by its name. The
 * constructor looks up each view in the row by id, and unbind drops the references, so the binding
 * can be undone only once.
 */
package vn.brirevex.adapter.tivi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class TiviAdapter$LiveTvBoxViewHolder_ViewBinding implements Unbinder {
  private TiviAdapter.LiveTvBoxViewHolder target;

  @UiThread
  public TiviAdapter$LiveTvBoxViewHolder_ViewBinding(TiviAdapter.LiveTvBoxViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another
    // class, so the layout must define all three views with these types.
    target.rvListLiveTivi = Utils.findRequiredViewAsType(source, R.id.rv_list_live_tivi, "field 'rvListLiveTivi'", RecyclerView.class);
    target.tvViewMoreTivi = Utils.findRequiredViewAsType(source, R.id.tv_view_more_tivi, "field 'tvViewMoreTivi'", SanFranciscoDisplayRegular.class);
    target.rippleBtnViewMoreTivi = Utils.findRequiredViewAsType(source, R.id.ripple_btn_view_more_tivi, "field 'rippleBtnViewMoreTivi'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiviAdapter.LiveTvBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListLiveTivi = null;
    target.tvViewMoreTivi = null;
    target.rippleBtnViewMoreTivi = null;
  }
}
