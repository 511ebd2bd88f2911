/*
 * Connects the views of a normal schedule row to ScheduleAdapter.ViewHolderNormal. The constructor
 * finds four views by id in the row and assigns them, including the time text view that the live
 * row lacks, and unbind nulls them again. A lookup throws when the id is missing or the view is
 * not of the requested type.
 */
package vn.brirevex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class ScheduleAdapter$ViewHolderNormal_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolderNormal target;

  @UiThread
  public ScheduleAdapter$ViewHolderNormal_ViewBinding(ScheduleAdapter.ViewHolderNormal target,
      View source) {
    this.target = target;

    target.tvTimeItemSchedule = Utils.findRequiredViewAsType(source, R.id.tv_time_item_schedule, "field 'tvTimeItemSchedule'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitleItemSchedule = Utils.findRequiredViewAsType(source, R.id.tv_title_item_schedule, "field 'tvTitleItemSchedule'", SanFranciscoDisplayMedium.class);
    target.tvContentItemSchedule = Utils.findRequiredViewAsType(source, R.id.tv_content_item_schedule, "field 'tvContentItemSchedule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.ViewHolderNormal target = this.target;
    // Only one unbind is allowed: the holder reference is dropped first, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeItemSchedule = null;
    target.ivVideo = null;
    target.tvTitleItemSchedule = null;
    target.tvContentItemSchedule = null;
  }
}
