/*
 * Wires the history-row holder to its underline, event name, code and time views, found by id in
 * the row, and unbind releases the same four fields. Each lookup throws an exception naming the
 * quoted field if the layout lacks that id or the view has another type, so the layout and the
 * field types must agree.
 */
package vn.brirevex.adapter.qrCode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class QRCodeEventAdapter$TypeHistoryViewHolder_ViewBinding implements Unbinder {
  private QRCodeEventAdapter.TypeHistoryViewHolder target;

  @UiThread
  public QRCodeEventAdapter$TypeHistoryViewHolder_ViewBinding(
      QRCodeEventAdapter.TypeHistoryViewHolder target, View source) {
    this.target = target;

    target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", SanFranciscoDisplaySemibold.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", SanFranciscoDisplaySemibold.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeEventAdapter.TypeHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.vUnderline = null;
    target.tvEventName = null;
    target.tvCode = null;
    target.tvTime = null;
  }
}
