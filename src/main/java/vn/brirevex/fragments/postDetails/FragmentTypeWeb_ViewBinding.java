package vn.brirevex.fragments.postDetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.TagLayout;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

/**
 * Wires FragmentTypeWeb's view fields to the views of its inflated layout and releases them on
 * unbind. The constructor resolves each field by id with a required, typed lookup, covering the
 * header texts, comment and share buttons, image and video player, sapo text, web content, tags,
 * latest-news list, scroll and refresh containers, loading, error and live indicators, and two ad
 * containers. unbind nulls the same fields one for one. Adding a field means adding it in both
 * places, or unbind will leave a stale view reference behind.
 */
public class FragmentTypeWeb_ViewBinding implements Unbinder {
  private FragmentTypeWeb target;

  @UiThread
  public FragmentTypeWeb_ViewBinding(FragmentTypeWeb target, View source) {
    this.target = target;

    // The title, author and time fields use the app's own font view classes, so the layout has to
    // declare those exact classes, or subclasses of them, for these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", SanFranciscoDisplayBold.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayRegular.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // The comment and share buttons are RippleViewLinear views from the app's utils, not plain
    // buttons.
    target.rippleBtnComment = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment, "field 'rippleBtnComment'", RippleViewLinear.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.rippleBtnShareFb = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_fb, "field 'rippleBtnShareFb'", RippleViewLinear.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // The player view type comes from the ExoPlayer UI library, so the layout must declare that
    // exact class or a subclass.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
    target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", SanFranciscoDisplaySemibold.class);
    target.layoutBoxTopDetails = Utils.findRequiredViewAsType(source, R.id.layout_box_top_details, "field 'layoutBoxTopDetails'", LinearLayout.class);
    // The article body is shown in a WebView. Unbind only clears this field and does not destroy
    // the WebView, so freeing it is left to the fragment.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagLayout.class);
    target.rvLatestNews = Utils.findRequiredViewAsType(source, R.id.rv_latest_news, "field 'rvLatestNews'", RecyclerView.class);
    target.layoutLastestNews = Utils.findRequiredViewAsType(source, R.id.layout_lastest_news, "field 'layoutLastestNews'", LinearLayout.class);
    // The NestedScrollView and the SwipeRefreshLayout are separate fields, so the fragment can
    // scroll the page and control the refresh spinner independently.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // Here layoutContent is a RelativeLayout, while the native binding expects a ConstraintLayout
    // under the same id; each layout must match its own fragment's field type.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    // The top and bottom ad containers are ConstraintLayouts placed in the layout. The binding
    // only locates them and never fills them.
    target.layoutAdsBannerDetailTop = Utils.findRequiredViewAsType(source, R.id.layout_ads_banner_detail_top, "field 'layoutAdsBannerDetailTop'", ConstraintLayout.class);
    target.layoutAdsBannerDetailBottom = Utils.findRequiredViewAsType(source, R.id.layout_ads_banner_detail_bottom, "field 'layoutAdsBannerDetailBottom'", ConstraintLayout.class);
    target.layoutLoadingWebView = Utils.findRequiredViewAsType(source, R.id.layout_loading_web_view, "field 'layoutLoadingWebView'", LinearLayout.class);
    target.layoutPlayerControl = Utils.findRequiredViewAsType(source, R.id.layout_player_control, "field 'layoutPlayerControl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTypeWeb target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled so the fragment no longer holds views after its
    // view is destroyed.
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvCommentCount = null;
    target.rippleBtnComment = null;
    target.tvShareCount = null;
    target.rippleBtnShareFb = null;
    target.ivImage = null;
    // Only the reference to the player view is dropped; any player attached to it is not released
    // by this binding.
    target.playerView = null;
    target.progressLoading = null;
    target.btnPlay = null;
    target.layoutPlayer = null;
    target.tvSapo = null;
    target.layoutBoxTopDetails = null;
    target.webView = null;
    target.tagLayout = null;
    target.rvLatestNews = null;
    target.layoutLastestNews = null;
    target.scrollView = null;
    target.shimmerLayout = null;
    target.tvError = null;
    target.layoutContent = null;
    target.swipeRefresh = null;
    target.tvLive = null;
    target.layoutAdsBannerDetailTop = null;
    target.layoutAdsBannerDetailBottom = null;
    target.layoutLoadingWebView = null;
    target.layoutPlayerControl = null;
  }
}
