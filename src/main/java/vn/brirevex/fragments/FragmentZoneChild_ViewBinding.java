/*
 * Fills a FragmentZoneChild's detail list, shimmer, error text, pull-to-refresh and content
 * container fields from an inflated view, and clears them on unbind. The constructor writes each
 * found, type-checked view into the fragment; unbind nulls those five fields and drops the
 * fragment, so it works only once.
 */
package vn.brirevex.fragments;

import android.view.View;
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

public class FragmentZoneChild_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private FragmentZoneChild target;

  @UiThread
  public FragmentZoneChild_ViewBinding(FragmentZoneChild target, View source) {
    this.target = target;

    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // This id is spelled layoutContent, not in the snake case of the other ids here, so renaming
    // it in the layout means changing this line too.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZoneChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetails = null;
    target.shimmerLayout = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.layoutContent = null;
  }
}
