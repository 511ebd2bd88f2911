/*
 * Connects VideoByZoneActivity's view fields to the views with the matching ids, by casting
 * lookups into the given root view. The unbind method sets those same fields back to null and
 * drops the activity reference.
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

public class VideoByZoneActivity_ViewBinding implements Unbinder {
  private VideoByZoneActivity target;

  @UiThread
  public VideoByZoneActivity_ViewBinding(VideoByZoneActivity target) {
    // With only an activity given, lookups search its window's decor view, the root of the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoByZoneActivity_ViewBinding(VideoByZoneActivity target, View source) {
    this.target = target;

    // Each lookup is checked against the field's declared type. The quoted field name identifies
    // the field when a view is missing or of the wrong type.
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
    VideoByZoneActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
