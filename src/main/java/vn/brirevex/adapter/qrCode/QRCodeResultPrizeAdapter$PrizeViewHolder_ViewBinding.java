/*
 * Connects a prize row holder to its prize name label, its nested list of winners and its
 * item_view container, and unbind clears those three fields. Each lookup throws, naming the quoted
 * field, when the id is absent or the view has another type. The class name must equal the
 * holder's binary name plus "_ViewBinding" for ButterKnife.bind to find it.
 */
package vn.brirevex.adapter.qrCode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class QRCodeResultPrizeAdapter$PrizeViewHolder_ViewBinding implements Unbinder {
  private QRCodeResultPrizeAdapter.PrizeViewHolder target;

  @UiThread
  public QRCodeResultPrizeAdapter$PrizeViewHolder_ViewBinding(
      QRCodeResultPrizeAdapter.PrizeViewHolder target, View source) {
    this.target = target;

    target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", SanFranciscoDisplaySemibold.class);
    target.rvUserWinPrize = Utils.findRequiredViewAsType(source, R.id.rv_user_win_prize, "field 'rvUserWinPrize'", RecyclerView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeResultPrizeAdapter.PrizeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrizeName = null;
    target.rvUserWinPrize = null;
    target.itemView = null;
  }
}
