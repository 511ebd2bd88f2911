/*
 * Connects a FragmentTiviDetail to the views of its inflated layout, including a media player
 * view, playback controls, two lists and the loading and error views. The constructor finds each
 * view by id under the given root and stores it in the fragment's field, and unbind nulls them
 * again. Holding the fragment in target between the calls lets unbind run once and reject a second
 * call.
 */
package vn.brirevex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class FragmentTiviDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private FragmentTiviDetail target;

  /**
   * Runs on the main thread. Each lookup is required, so a missing id or a view of another class
   * makes findRequiredViewAsType throw, and fields bound before the failure remain set.
   */
  @UiThread
  public FragmentTiviDetail_ViewBinding(FragmentTiviDetail target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // playerView is typed as the ExoPlayer PlayerView, so the layout's view at player_view must be
    // that class or a subclass.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.btnFullScreen = Utils.findRequiredViewAsType(source, R.id.btn_full_screen, "field 'btnFullScreen'", ImageView.class);
    target.rippleFullScreen = Utils.findRequiredViewAsType(source, R.id.ripple_full_screen, "field 'rippleFullScreen'", RippleView.class);
    target.layoutControlBottom = Utils.findRequiredViewAsType(source, R.id.layout_control_bottom, "field 'layoutControlBottom'", LinearLayout.class);
    target.layoutPlayerControl = Utils.findRequiredViewAsType(source, R.id.layout_player_control, "field 'layoutPlayerControl'", RelativeLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", RippleViewLinear.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewCalendar = Utils.findRequiredViewAsType(source, R.id.tv_view_calendar, "field 'tvViewCalendar'", TextView.class);
    target.btnViewCalendar = Utils.findRequiredViewAsType(source, R.id.btn_view_calendar, "field 'btnViewCalendar'", LinearLayout.class);
    // Two separate RecyclerViews are bound, one for today's schedules and one for the detail list;
    // each needs its own adapter from the fragment.
    target.rvSchedulesToday = Utils.findRequiredViewAsType(source, R.id.rv_schedules_today, "field 'rvSchedulesToday'", RecyclerView.class);
    target.rvTiviDetail = Utils.findRequiredViewAsType(source, R.id.rv_tivi_detail, "field 'rvTiviDetail'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // Requested as SanFranciscoDisplayMedium rather than TextView, so the layout must declare that
    // exact view class at this id.
    target.tvShowingTitle = Utils.findRequiredViewAsType(source, R.id.tv_showing_title, "field 'tvShowingTitle'", SanFranciscoDisplayMedium.class);
    target.tvShowingContent = Utils.findRequiredViewAsType(source, R.id.tv_showing_content, "field 'tvShowingContent'", TextView.class);
    target.layoutShowing = Utils.findRequiredViewAsType(source, R.id.layout_showing, "field 'layoutShowing'", LinearLayout.class);
  }

  /**
   * Overrides must call this version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentTiviDetail target = this.target;
    // The local copy and the nulling of target happen before the views are cleared, so a repeated
    // call throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the fragment holding no references into this layout after
    // unbinding.
    target.ivImage = null;
    target.playerView = null;
    target.progressLoading = null;
    target.btnPlay = null;
    target.btnFullScreen = null;
    target.rippleFullScreen = null;
    target.layoutControlBottom = null;
    target.layoutPlayerControl = null;
    target.btnShare = null;
    target.tvTitle = null;
    target.tvViewCalendar = null;
    target.btnViewCalendar = null;
    target.rvSchedulesToday = null;
    target.rvTiviDetail = null;
    target.scrollView = null;
    target.shimmerLayout = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.ivVideo = null;
    target.tvShowingTitle = null;
    target.tvShowingContent = null;
    target.layoutShowing = null;
  }
}
