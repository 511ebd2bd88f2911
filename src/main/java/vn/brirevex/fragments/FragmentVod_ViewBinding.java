/*
 * Fills a FragmentVod's tab strip, app bar, underline, pager, content container, shimmer, error
 * text and pull-to-refresh fields from an inflated view, and clears them on unbind. Each lookup is
 * by resource id and writes directly into the fragment, so the layout must contain all eight
 * views; unbind nulls the same eight fields and forgets the fragment.
 */
package vn.brirevex.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import vn.brirevex.R;

public class FragmentVod_ViewBinding implements Unbinder {
  private FragmentVod target;

  @UiThread
  public FragmentVod_ViewBinding(FragmentVod target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Unlike the others, underline is looked up with no type check, so whatever view carries this
    // id is accepted as a plain View.
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVod target = this.target;
    // Once unbind has run, target is null and any further call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.appbar = null;
    target.underline = null;
    target.mViewPager = null;
    target.layoutContent = null;
    target.shimmerLayout = null;
    target.tvError = null;
    target.swipeRefresh = null;
  }
}
