/*
 * Connects a BoxHighLightVideoAdapter row holder to its three child views, and ButterKnife.bind in
 * the holder's constructor is what leads here. The constructor looks up each view by id in the
 * inflated row, checks its type and stores it in the holder's public fields. unbind reverses this
 * by nulling the fields and forgetting the holder.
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

public class BoxHighLightVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoxHighLightVideoAdapter.ViewHolder target;

  @UiThread
  public BoxHighLightVideoAdapter$ViewHolder_ViewBinding(BoxHighLightVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RippleViewLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxHighLightVideoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.itemView = null;
  }
}
