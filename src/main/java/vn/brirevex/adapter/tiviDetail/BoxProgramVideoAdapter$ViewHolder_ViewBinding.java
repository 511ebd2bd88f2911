/*
 * Connects a BoxProgramVideoAdapter row holder to its three child views when ButterKnife binds the
 * holder. Each view is found by id, checked against the field's type and stored. unbind nulls the
 * fields and drops the holder.
 */
package vn.brirevex.adapter.tiviDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class BoxProgramVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoxProgramVideoAdapter.ViewHolder target;

  @UiThread
  public BoxProgramVideoAdapter$ViewHolder_ViewBinding(BoxProgramVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RippleViewLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxProgramVideoAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.itemView = null;
  }
}
