/*
 * Fills the fields of a HomeAdapter.NewsStreamViewHolder from its row view and clears them again
 * later. The constructor finds each view in source by id and stores it on the holder, keeping the
 * holder in target. unbind then nulls those same six fields and drops target, so it can succeed
 * only once.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class HomeAdapter$NewsStreamViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.NewsStreamViewHolder target;

  @UiThread
  public HomeAdapter$NewsStreamViewHolder_ViewBinding(HomeAdapter.NewsStreamViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from source or the view has another class, so the row layout must contain all six views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvShortContent = Utils.findRequiredViewAsType(source, R.id.tv_short_content, "field 'tvShortContent'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplayMedium.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.NewsStreamViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvShortContent = null;
    target.tvZoneName = null;
    target.icTime = null;
    target.tvTime = null;
  }
}
