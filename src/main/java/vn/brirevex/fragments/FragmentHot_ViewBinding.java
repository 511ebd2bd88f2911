/*
 * Wires FragmentHot's four view fields to views looked up by id in the given root view, and sets
 * them back to null on unbind. The stored target doubles as a once-only guard, so unbind can
 * succeed only a single time per binding.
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

public class FragmentHot_ViewBinding implements Unbinder {
  private FragmentHot target;

  @UiThread
  public FragmentHot_ViewBinding(FragmentHot target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type. A
    // layout without any of these four views therefore fails here, at bind time. Note that rvHot
    // is bound to the rv_news id.
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvHot'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.rvHot = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.shimmerLayout = null;
  }
}
