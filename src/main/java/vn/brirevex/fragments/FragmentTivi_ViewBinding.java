/*
 * Copies four views from an inflated layout into a FragmentTivi's fields and later clears them.
 * The constructor looks up each view by id and expected type, failing when one is missing, and
 * unbind nulls the fields.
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

public class FragmentTivi_ViewBinding implements Unbinder {
  private FragmentTivi target;

  @UiThread
  public FragmentTivi_ViewBinding(FragmentTivi target, View source) {
    this.target = target;

    target.rclContent = Utils.findRequiredViewAsType(source, R.id.rclContent, "field 'rclContent'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTivi target = this.target;
    // Throwing here makes unbind a one-shot call: target is nulled just below, so any repeated
    // call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclContent = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.shimmerLayout = null;
  }
}
