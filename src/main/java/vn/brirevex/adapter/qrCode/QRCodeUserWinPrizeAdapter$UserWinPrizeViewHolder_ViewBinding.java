/*
 * Binds the winner row holder to its number, name, address and phone labels, and unbind clears the
 * same four fields. Each lookup throws with the quoted field name if the layout lacks the id or
 * the view is not a SanFranciscoDisplayRegular. ButterKnife.bind locates this class by the
 * holder's binary name plus "_ViewBinding".
 */
package vn.brirevex.adapter.qrCode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class QRCodeUserWinPrizeAdapter$UserWinPrizeViewHolder_ViewBinding implements Unbinder {
  private QRCodeUserWinPrizeAdapter.UserWinPrizeViewHolder target;

  @UiThread
  public QRCodeUserWinPrizeAdapter$UserWinPrizeViewHolder_ViewBinding(
      QRCodeUserWinPrizeAdapter.UserWinPrizeViewHolder target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", SanFranciscoDisplayRegular.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SanFranciscoDisplayRegular.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SanFranciscoDisplayRegular.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", SanFranciscoDisplayRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeUserWinPrizeAdapter.UserWinPrizeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail with the exception above.
    this.target = null;

    target.tvNo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
  }
}
