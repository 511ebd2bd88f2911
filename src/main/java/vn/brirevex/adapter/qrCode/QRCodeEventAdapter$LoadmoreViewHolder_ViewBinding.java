/*
 * Connects a load-more row holder to its views: the constructor finds the progress wheel and label
 * inside the row and stores them in the holder's fields, and unbind clears them. ButterKnife.bind
 * locates this class by the holder's binary name plus "_ViewBinding", so the name must keep
 * matching.
 */
package vn.brirevex.adapter.qrCode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class QRCodeEventAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private QRCodeEventAdapter.LoadmoreViewHolder target;

  @UiThread
  public QRCodeEventAdapter$LoadmoreViewHolder_ViewBinding(
      QRCodeEventAdapter.LoadmoreViewHolder target, View source) {
    this.target = target;

    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeEventAdapter.LoadmoreViewHolder target = this.target;
    // A second unbind fails here, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
