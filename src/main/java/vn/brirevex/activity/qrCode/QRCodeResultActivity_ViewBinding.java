/*
 * Assigns the six view fields of QRCodeResultActivity from its window by resource id, and clears
 * them in unbind. The content view must be set first, because the lookups start at the decor view.
 * A missing view, or one of the wrong type, raises an IllegalStateException naming the field.
 */
package vn.brirevex.activity.qrCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.brirevex.R;

public class QRCodeResultActivity_ViewBinding implements Unbinder {
  private QRCodeResultActivity target;

  @UiThread
  public QRCodeResultActivity_ViewBinding(QRCodeResultActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeResultActivity_ViewBinding(QRCodeResultActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor; a field added there needs a line here too.
    target.btnBack = null;
    target.toolbar = null;
    target.rvResult = null;
    target.shimmerLayout = null;
    target.tvError = null;
    target.swipeRefresh = null;
  }
}
