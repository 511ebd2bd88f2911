/*
 * Fills a FragmentVodChild's list, error text, pull-to-refresh and shimmer fields from an inflated
 * view, then clears them on request. The constructor looks up each view by resource id and checks
 * its type, writing the result straight into the fragment; unbind nulls the same four fields and
 * drops the fragment reference.
 */
package vn.brirevex.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.brirevex.R;

public class FragmentVodChild_ViewBinding implements Unbinder {
  private FragmentVodChild target;

  @UiThread
  public FragmentVodChild_ViewBinding(FragmentVodChild target, View source) {
    this.target = target;

    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVodChild target = this.target;
    // A second unbind on the same binding throws here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.shimmerLayout = null;
  }
}
