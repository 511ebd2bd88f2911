/*
 * Connects a CreditAdapter row holder's fields to views in its inflated row and later releases
 * them. ButterKnife.bind runs the constructor, and unbind may then be called once.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class CreditAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreditAdapter.MyViewHolder target;

  @UiThread
  public CreditAdapter$MyViewHolder_ViewBinding(CreditAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in its message.
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", SanFranciscoDisplayBold.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCredit = null;
    target.itemView = null;
  }
}
