/*
 * Puts the three toolbar views of ZoneDetailsActivity into its public fields and takes them away
 * again. The constructor looks up each id under a root view and casts the view to the field's
 * type. unbind sets the same three fields to null.
 */
package vn.brirevex.activity.zone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

/**
 * Copies the toolbar views from the layout into the activity's annotated fields; a missing id or
 * wrong type fails at bind time.
 */
public class ZoneDetailsActivity_ViewBinding implements Unbinder {
  private ZoneDetailsActivity target;

  @UiThread
  public ZoneDetailsActivity_ViewBinding(ZoneDetailsActivity target) {
    // With no root passed in, the search runs over the window's decor view. That means
    // setContentView must already have run, as it does in ZoneDetailsActivity.onCreate before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneDetailsActivity_ViewBinding(ZoneDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplaySemibold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneDetailsActivity target = this.target;
    // A null target marks the binding as already released, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnBack = null;
    target.tvZoneName = null;
  }
}
