/*
 * Connects the views of a live schedule row to the fields of ScheduleAdapter.ViewHolderLive, and
 * disconnects them later. The constructor looks up five views by id in the row's root view and
 * stores each one in the holder. unbind sets all five back to null and may run only once. A lookup
 * throws when its id is absent or the view has another type, and the quoted field name goes into
 * that error message.
 */
package vn.brirevex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class ScheduleAdapter$ViewHolderLive_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolderLive target;

  @UiThread
  public ScheduleAdapter$ViewHolderLive_ViewBinding(ScheduleAdapter.ViewHolderLive target,
      View source) {
    this.target = target;

    target.tvLiveNow = Utils.findRequiredViewAsType(source, R.id.tv_live_now, "field 'tvLiveNow'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitleItemSchedule = Utils.findRequiredViewAsType(source, R.id.tv_title_item_schedule, "field 'tvTitleItemSchedule'", SanFranciscoDisplayMedium.class);
    target.tvContentItemSchedule = Utils.findRequiredViewAsType(source, R.id.tv_content_item_schedule, "field 'tvContentItemSchedule'", TextView.class);
    target.relTitleSchedule = Utils.findRequiredViewAsType(source, R.id.rel_title_schedule, "field 'relTitleSchedule'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.ViewHolderLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so a repeated unbind finds null at the
    // check above and throws instead of clearing the fields twice.
    this.target = null;

    target.tvLiveNow = null;
    target.ivVideo = null;
    target.tvTitleItemSchedule = null;
    target.tvContentItemSchedule = null;
    target.relTitleSchedule = null;
  }
}
