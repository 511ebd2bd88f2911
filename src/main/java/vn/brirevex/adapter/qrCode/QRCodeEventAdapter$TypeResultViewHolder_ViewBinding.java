/*
 * Binds the result-row holder to its underline, event name, time and description views and its
 * clickable container, and unbind nulls those five fields again. ButterKnife.bind finds this class
 * from the holder's class name, so the two names must stay in step.
 */
package vn.brirevex.adapter.qrCode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class QRCodeEventAdapter$TypeResultViewHolder_ViewBinding implements Unbinder {
  private QRCodeEventAdapter.TypeResultViewHolder target;

  @UiThread
  public QRCodeEventAdapter$TypeResultViewHolder_ViewBinding(
      QRCodeEventAdapter.TypeResultViewHolder target, View source) {
    this.target = target;

    // The underline is kept as a plain View, so only its presence is checked; the other lookups
    // also check the view's type.
    target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", SanFranciscoDisplaySemibold.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayRegular.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", SanFranciscoDisplayRegular.class);
    // This field shadows the ViewHolder's own itemView; it holds the inner LinearLayout with id
    // item_view, which the holder uses as its click target.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeEventAdapter.TypeResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vUnderline = null;
    target.tvEventName = null;
    target.tvTime = null;
    target.tvDescription = null;
    target.itemView = null;
  }
}
