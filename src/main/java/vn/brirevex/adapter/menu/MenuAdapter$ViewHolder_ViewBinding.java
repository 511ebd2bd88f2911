/*
 * Finds the icon, name and ripple container of a menu row inside a source view and stores them in
 * the holder's fields, then sets them to null on unbind. Every lookup runs in the constructor, so
 * a layout missing one of these ids fails at binding time; unbind throws on a second call.
 */
package vn.brirevex.adapter.menu;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  @UiThread
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SanFranciscoDisplayBold.class);
    // target.itemView is the holder's own RippleViewLinear field, which hides the itemView
    // inherited from RecyclerView.ViewHolder; this line does not change the inherited field.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RippleViewLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // The local copy lets the method detect a repeated call and still clear the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.itemView = null;
  }
}
