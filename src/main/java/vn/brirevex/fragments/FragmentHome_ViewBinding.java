/*
 * Wires FragmentHome's views from the fragment's inflated layout in the constructor. These are the
 * home list with its refresh, error and placeholder views, and the latest-news list with its own
 * placeholder, container and error text. unbind nulls those same nine fields and throws if it is
 * called a second time.
 */
package vn.brirevex.fragments;

import android.view.View;
import android.widget.LinearLayout;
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

/**
 * Binds the home list and the latest-news panel of FragmentHome from an inflated layout and clears
 * them again on unbind.
 */
public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here means the fields were
   * already cleared.
   */
  private FragmentHome target;

  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // Every lookup throws when its id is absent or its view has another class, so the fragment
    // layout must hold all nine ids.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The two placeholder ids, shimmerLayout and shimmerLayoutLastestNews, are camel case unlike
    // the other ids, and the layout must use exactly these names.
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.shimmerLayoutLastestNews = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutLastestNews, "field 'shimmerLayoutLastestNews'", ShimmerFrameLayout.class);
    target.rvLastestNews = Utils.findRequiredViewAsType(source, R.id.rv_lastest_news, "field 'rvLastestNews'", RecyclerView.class);
    target.layoutLastestNewsContent = Utils.findRequiredViewAsType(source, R.id.layout_lastest_news_content, "field 'layoutLastestNewsContent'", LinearLayout.class);
    // layoutLastestNews is found by the item_view id, the same id the latest-news row binding uses
    // for its own item view; here it must be a RelativeLayout.
    target.layoutLastestNews = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'layoutLastestNews'", RelativeLayout.class);
    target.tvErrorLastestNews = Utils.findRequiredViewAsType(source, R.id.tv_error_lastest_news, "field 'tvErrorLastestNews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    // Nulling target below makes this check fail on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.shimmerLayout = null;
    target.shimmerLayoutLastestNews = null;
    target.rvLastestNews = null;
    target.layoutLastestNewsContent = null;
    target.layoutLastestNews = null;
    target.tvErrorLastestNews = null;
  }
}
