/*
 * Binds the avatar, name and ripple container views of a McAdapter.CustomViewHolder from its row
 * view and nulls them on unbind, which can succeed only once.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class McAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private McAdapter.CustomViewHolder target;

  @UiThread
  public McAdapter$CustomViewHolder_ViewBinding(McAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.ivMcAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mc_avatar, "field 'ivMcAvatar'", ImageView.class);
    target.tvMcName = Utils.findRequiredViewAsType(source, R.id.tv_mc_name, "field 'tvMcName'", SanFranciscoDisplayMedium.class);
    // This writes the holder's own itemView field, the RippleViewLinear with id item_view, which
    // hides RecyclerView.ViewHolder's itemView inside CustomViewHolder.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RippleViewLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    McAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMcAvatar = null;
    target.tvMcName = null;
    target.itemView = null;
  }
}
