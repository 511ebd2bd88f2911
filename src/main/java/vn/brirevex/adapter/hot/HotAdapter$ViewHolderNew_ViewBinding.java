/*
 * Binds the six views of a HotAdapter news row into ViewHolderNew's fields and sets them all to
 * null on unbind. Each view is found by id under the row's root and cast to the field's type. The
 * fields are null before the constructor runs and again after unbind, so holder code that uses
 * them relies on the binding being live.
 */
package vn.brirevex.adapter.hot;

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
 * Fills the news row holder's fields from its layout; the layout must contain all six ids with
 * these view types.
 */
public class HotAdapter$ViewHolderNew_ViewBinding implements Unbinder {
  private HotAdapter.ViewHolderNew target;

  @UiThread
  public HotAdapter$ViewHolderNew_ViewBinding(HotAdapter.ViewHolderNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the id is missing or the view has another class.
    // The layout and the field types must therefore change together.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvShortContent = Utils.findRequiredViewAsType(source, R.id.tv_short_content, "field 'tvShortContent'", TextView.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplayMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdapter.ViewHolderNew target = this.target;
    // Once target is cleared, any further unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvShortContent = null;
    target.icTime = null;
    target.tvTime = null;
    target.tvZoneName = null;
  }
}
