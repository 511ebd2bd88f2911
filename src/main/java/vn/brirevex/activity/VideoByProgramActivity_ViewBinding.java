/*
 * Connects VideoByProgramActivity to its layout. The constructor looks up each view by id and
 * assigns it to the matching public field, and unbind sets those fields back to null. The
 * one-argument constructor searches the activity's window decor view, so the layout must already
 * be set. findRequiredViewAsType throws when an id is absent or the view has another type, naming
 * the field in the message.
 */
package vn.brirevex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class VideoByProgramActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run.
   */
  private VideoByProgramActivity target;

  @UiThread
  public VideoByProgramActivity_ViewBinding(VideoByProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoByProgramActivity_ViewBinding(VideoByProgramActivity target, View source) {
    this.target = target;

    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", SanFranciscoDisplaySemibold.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoByProgramActivity target = this.target;
    // A second unbind call is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference is what marks the bindings as released for the check above.
    this.target = null;

    target.rvVideos = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.btnBack = null;
    target.tvProgramName = null;
    target.shimmerLayout = null;
    target.toolbar = null;
  }
}
