/*
 * Finds the schedule list under the fragment's root view and stores it in ScheduleFragment's
 * rclSchedule field; unbind sets it back to null and refuses to run twice.
 */
package vn.brirevex.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

/**
 * Binds the schedule page's list into ScheduleFragment.
 */
public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  @UiThread
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    // Throws if rcl_schedule is absent under source or is not a RecyclerView.
    target.rclSchedule = Utils.findRequiredViewAsType(source, R.id.rcl_schedule, "field 'rclSchedule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclSchedule = null;
  }
}
