/*
 * Fills a VTVDialogFragment's channel title, close button, date spinner and schedule pager fields
 * from its inflated layout, and clears them on unbind. Each view is found by resource id and
 * type-checked before being written into the dialog; unbind nulls the same four fields and drops
 * the dialog reference.
 */
package vn.brirevex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class VTVDialogFragment_ViewBinding implements Unbinder {
  private VTVDialogFragment target;

  @UiThread
  public VTVDialogFragment_ViewBinding(VTVDialogFragment target, View source) {
    this.target = target;

    target.tvNameChannel = Utils.findRequiredViewAsType(source, R.id.tv_name_channel, "field 'tvNameChannel'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.spinnerCalender = Utils.findRequiredViewAsType(source, R.id.spinner_calender, "field 'spinnerCalender'", Spinner.class);
    target.viewPagerSchedule = Utils.findRequiredViewAsType(source, R.id.view_pager_schedule, "field 'viewPagerSchedule'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VTVDialogFragment target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameChannel = null;
    target.btnClose = null;
    target.spinnerCalender = null;
    target.viewPagerSchedule = null;
  }
}
