/*
 * Binds ZoneChildAdapter's news row into ViewHolderNew: title, short content, time, time icon,
 * image and zone label. It sets all six fields to null on unbind. The ids and view types match
 * those of HotAdapter's news row, so a layout that satisfies one binding satisfies the other.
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
 * Holds the holder only from construction until unbind, after which target is null.
 */
public class ZoneChildAdapter$ViewHolderNew_ViewBinding implements Unbinder {
  private ZoneChildAdapter.ViewHolderNew target;

  @UiThread
  public ZoneChildAdapter$ViewHolderNew_ViewBinding(ZoneChildAdapter.ViewHolderNew target,
      View source) {
    this.target = target;

    // Each lookup throws on its own if its id is missing or has the wrong class. Lookup order does
    // not matter.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvShortContent = Utils.findRequiredViewAsType(source, R.id.tv_short_content, "field 'tvShortContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplayMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneChildAdapter.ViewHolderNew target = this.target;
    // A null target means the binding was released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvShortContent = null;
    target.tvTime = null;
    target.icTime = null;
    target.ivImage = null;
    target.tvZoneName = null;
  }
}
