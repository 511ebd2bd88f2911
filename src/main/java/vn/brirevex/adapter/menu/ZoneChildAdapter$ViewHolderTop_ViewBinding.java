/*
 * Binds seven views of ZoneChildAdapter's top row into ViewHolderTop and sets them to null on
 * unbind. It uses the same camelCase ids as HotAdapter's top row (imgAvatar, tvTitle, tvDes,
 * tvTime, tvCategory). It binds none of that row's container, banner or underline views.
 */
package vn.brirevex.adapter.menu;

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

/**
 * Fills the top row holder's fields from its layout.
 */
public class ZoneChildAdapter$ViewHolderTop_ViewBinding implements Unbinder {
  private ZoneChildAdapter.ViewHolderTop target;

  @UiThread
  public ZoneChildAdapter$ViewHolderTop_ViewBinding(ZoneChildAdapter.ViewHolderTop target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    // tvTitle must be the SanFranciscoDisplayBold view and tvCategory the
    // SanFranciscoDisplayMedium one. A plain TextView in the layout fails the cast check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", SanFranciscoDisplayMedium.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneChildAdapter.ViewHolderTop target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.btnPlay = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
    target.tvCategory = null;
    target.icTime = null;
  }
}
