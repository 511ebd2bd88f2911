/*
 * Binds the seven view fields of QRCodeResultDetailsActivity by resource id and clears them again
 * in unbind, which may run only once. tvEventName, tvTime and tvDescription are looked up as the
 * app's SanFrancisco font view classes. The layout must therefore declare views of those classes
 * or subclasses of them, or the type check raises an IllegalStateException naming the field.
 */
package vn.brirevex.activity.qrCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class QRCodeResultDetailsActivity_ViewBinding implements Unbinder {
  private QRCodeResultDetailsActivity target;

  @UiThread
  public QRCodeResultDetailsActivity_ViewBinding(QRCodeResultDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeResultDetailsActivity_ViewBinding(QRCodeResultDetailsActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", SanFranciscoDisplaySemibold.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayRegular.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", SanFranciscoDisplayRegular.class);
    target.rvPrize = Utils.findRequiredViewAsType(source, R.id.rv_prize, "field 'rvPrize'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes any later unbind call fail with "Bindings already
    // cleared."
    QRCodeResultDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.toolbar = null;
    target.tvEventName = null;
    target.tvTime = null;
    target.tvDescription = null;
    target.rvPrize = null;
    target.tvError = null;
  }
}
