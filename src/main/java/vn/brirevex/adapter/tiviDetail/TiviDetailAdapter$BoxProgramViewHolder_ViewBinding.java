/*
 * Looks up eleven views of the program box holder by id inside the root view and assigns each one
 * to the matching holder field. On unbind it sets every one of those fields back to null. The
 * holder reference lives only from construction to the first unbind, and is then dropped so that a
 * repeated unbind can be detected.
 */
package vn.brirevex.adapter.tiviDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class TiviDetailAdapter$BoxProgramViewHolder_ViewBinding implements Unbinder {
  private TiviDetailAdapter.BoxProgramViewHolder target;

  /**
   * Must run on the main thread, as the annotation declares, since it reads the inflated view
   * tree.
   */
  @UiThread
  public TiviDetailAdapter$BoxProgramViewHolder_ViewBinding(
      TiviDetailAdapter.BoxProgramViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view with that id and of the stated class. The quoted field name is
    // used only in the message reported when a lookup fails, so a layout missing any of these ids
    // stops construction.
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", SanFranciscoDisplayBold.class);
    target.ivVideoTopImage = Utils.findRequiredViewAsType(source, R.id.iv_video_top_image, "field 'ivVideoTopImage'", ImageView.class);
    target.btnVideoTopPlay = Utils.findRequiredViewAsType(source, R.id.btn_video_top_play, "field 'btnVideoTopPlay'", ImageView.class);
    target.tvVideoTopDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_top_duration, "field 'tvVideoTopDuration'", TextView.class);
    target.layoutVideoTopPlayer = Utils.findRequiredViewAsType(source, R.id.layout_video_top_player, "field 'layoutVideoTopPlayer'", RelativeLayout.class);
    target.tvVideoTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_top_title, "field 'tvVideoTopTitle'", SanFranciscoDisplayBold.class);
    target.tvVideoTopZoneName = Utils.findRequiredViewAsType(source, R.id.tv_video_top_zone_name, "field 'tvVideoTopZoneName'", SanFranciscoDisplaySemibold.class);
    target.tvVideoTopViewCount = Utils.findRequiredViewAsType(source, R.id.tv_video_top_view_count, "field 'tvVideoTopViewCount'", SanFranciscoDisplayRegular.class);
    target.layoutVideoTop = Utils.findRequiredViewAsType(source, R.id.layout_video_top, "field 'layoutVideoTop'", LinearLayout.class);
    target.rvVideoInProgram = Utils.findRequiredViewAsType(source, R.id.rv_video_in_program, "field 'rvVideoInProgram'", RecyclerView.class);
    target.btnViewAllVideoInProgram = Utils.findRequiredViewAsType(source, R.id.btn_view_all_video_in_program, "field 'btnViewAllVideoInProgram'", RippleViewLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiviDetailAdapter.BoxProgramViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so a second call is rejected by the check
    // above. The holder itself stays reachable through the local variable until the method ends.
    this.target = null;

    target.tvProgramName = null;
    target.ivVideoTopImage = null;
    target.btnVideoTopPlay = null;
    target.tvVideoTopDuration = null;
    target.layoutVideoTopPlayer = null;
    target.tvVideoTopTitle = null;
    target.tvVideoTopZoneName = null;
    target.tvVideoTopViewCount = null;
    target.layoutVideoTop = null;
    target.rvVideoInProgram = null;
    target.btnViewAllVideoInProgram = null;
  }
}
