/*
 * Connects the views of Vod5MinActivity's layout to its fields and releases them. The constructor
 * looks up forty-four ids under the given root, checking the class of every one but the separator.
 * unbind clears target first, then nulls the same forty-four fields, so the activity stops holding
 * the layout's views.
 */
package vn.brirevex.activity.lightbox;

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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

/**
 * ButterKnife.bind on the activity creates this class. Each field name here must match a field in
 * the activity, or this class no longer compiles.
 */
public class Vod5MinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; set in the constructor and null once unbind has run.
   */
  private Vod5MinActivity target;

  @UiThread
  public Vod5MinActivity_ViewBinding(Vod5MinActivity target) {
    // The window's decor view is the search root, so the content view must already be set when the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Vod5MinActivity_ViewBinding(Vod5MinActivity target, View source) {
    // target is stored before any lookup, so unbind can later reach the same activity.
    this.target = target;

    // Lookups run top to bottom. The first view that is missing or of another class throws with
    // its quoted field name, and the fields after it stay unset.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // The title must be the custom bold font class in the layout; any other TextView fails the
    // type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The separator uses findRequiredView, which checks only that the id exists and returns it as
    // a plain View.
    target.vSeparator = Utils.findRequiredView(source, R.id.v_separator, "field 'vSeparator'");
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutRelatedNews = Utils.findRequiredViewAsType(source, R.id.layout_related_news, "field 'layoutRelatedNews'", LinearLayout.class);
    // Two player containers are bound: the one holding the player and a separate one for its
    // controls, both RelativeLayout.
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
    target.layoutPlayerControler = Utils.findRequiredViewAsType(source, R.id.layout_player_controler, "field 'layoutPlayerControler'", RelativeLayout.class);
    // Related news and other videos each get their own RecyclerView. Each list is also wrapped by
    // a layout bound separately above.
    target.rvRelatedNews = Utils.findRequiredViewAsType(source, R.id.rv_related_news, "field 'rvRelatedNews'", RecyclerView.class);
    target.rvOtherVideos = Utils.findRequiredViewAsType(source, R.id.rv_other_videos, "field 'rvOtherVideos'", RecyclerView.class);
    // The like and dislike pairs each bind an icon and a count text.
    target.icLike = Utils.findRequiredViewAsType(source, R.id.ic_like, "field 'icLike'", ImageView.class);
    target.icDislike = Utils.findRequiredViewAsType(source, R.id.ic_dislike, "field 'icDislike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvDislikeCount = Utils.findRequiredViewAsType(source, R.id.tv_dislike_count, "field 'tvDislikeCount'", TextView.class);
    // The load-more ripple is a RippleView, while the like, dislike, comment and share ripples are
    // RippleViewLinear. The layout must use the same classes or the cast check throws.
    target.rippleBtnLoadmore = Utils.findRequiredViewAsType(source, R.id.ripple_btn_loadmore, "field 'rippleBtnLoadmore'", RippleView.class);
    target.rippleBtnLike = Utils.findRequiredViewAsType(source, R.id.ripple_btn_like, "field 'rippleBtnLike'", RippleViewLinear.class);
    target.rippleBtnDislike = Utils.findRequiredViewAsType(source, R.id.ripple_btn_dislike, "field 'rippleBtnDislike'", RippleViewLinear.class);
    target.rippleBtnComment = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment, "field 'rippleBtnComment'", RippleViewLinear.class);
    target.rippleBtnShareFb = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_fb, "field 'rippleBtnShareFb'", RippleViewLinear.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    // The scrollView and shimmerLayout ids are camel case, unlike the rest. The R names are used
    // exactly as declared in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.layoutLoadmore = Utils.findRequiredViewAsType(source, R.id.layout_loadmore, "field 'layoutLoadmore'", RelativeLayout.class);
    // The bottom menu's close, share and comment controls are bound here, with the bottom menu
    // container after them.
    target.btnCloseBottom = Utils.findRequiredViewAsType(source, R.id.btn_close_bottom, "field 'btnCloseBottom'", LinearLayout.class);
    target.rippleBtnShareBottom = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_bottom, "field 'rippleBtnShareBottom'", RippleViewLinear.class);
    target.rippleBtnCommentBottom = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment_bottom, "field 'rippleBtnCommentBottom'", RippleViewLinear.class);
    target.layoutMenuBottom = Utils.findRequiredViewAsType(source, R.id.layout_menu_bottom, "field 'layoutMenuBottom'", LinearLayout.class);
    // ShimmerFrameLayout comes from the Facebook shimmer library, so the layout must declare that
    // class for this id.
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", LinearLayout.class);
    // The "more" menu, its arrow, the button that opens it, the three-dot icon and its two actions
    // are all required. The menu must be in the layout even while hidden.
    target.layoutMenuMore = Utils.findRequiredViewAsType(source, R.id.layout_menu_more, "field 'layoutMenuMore'", RelativeLayout.class);
    target.vArrowDown = Utils.findRequiredViewAsType(source, R.id.v_arrow_down, "field 'vArrowDown'", ImageView.class);
    target.btnOpenMenuMore = Utils.findRequiredViewAsType(source, R.id.btn_open_menu_more, "field 'btnOpenMenuMore'", LinearLayout.class);
    target.ivThreeDot = Utils.findRequiredViewAsType(source, R.id.iv_three_dot, "field 'ivThreeDot'", ImageView.class);
    target.btnCoppyLink = Utils.findRequiredViewAsType(source, R.id.btn_coppy_link, "field 'btnCoppyLink'", LinearLayout.class);
    target.btnOpenBrowser = Utils.findRequiredViewAsType(source, R.id.btn_open_browser, "field 'btnOpenBrowser'", LinearLayout.class);
    // The view-count container is bound apart from its count text, which is looked up earlier.
    target.layoutViewCount = Utils.findRequiredViewAsType(source, R.id.layout_view_count, "field 'layoutViewCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Vod5MinActivity target = this.target;
    // Rejects a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. The order has no effect, as
    // nothing reads the fields here.
    target.playerView = null;
    target.ivBackground = null;
    target.tvTitle = null;
    target.tvSapo = null;
    target.tvAuthor = null;
    target.tvZoneName = null;
    target.tvTime = null;
    target.tvViewCount = null;
    target.tvCommentCount = null;
    target.tvShareCount = null;
    target.tvError = null;
    target.vSeparator = null;
    target.layoutContent = null;
    target.layoutRelatedNews = null;
    target.layoutPlayer = null;
    target.layoutPlayerControler = null;
    target.rvRelatedNews = null;
    target.rvOtherVideos = null;
    target.icLike = null;
    target.icDislike = null;
    target.tvLikeCount = null;
    target.tvDislikeCount = null;
    target.rippleBtnLoadmore = null;
    target.rippleBtnLike = null;
    target.rippleBtnDislike = null;
    target.rippleBtnComment = null;
    target.rippleBtnShareFb = null;
    target.btnPlay = null;
    target.progressLoading = null;
    target.scrollView = null;
    target.layoutLoadmore = null;
    target.btnCloseBottom = null;
    target.rippleBtnShareBottom = null;
    target.rippleBtnCommentBottom = null;
    target.layoutMenuBottom = null;
    target.shimmerLayout = null;
    target.layoutAction = null;
    target.layoutMenuMore = null;
    target.vArrowDown = null;
    target.btnOpenMenuMore = null;
    target.ivThreeDot = null;
    target.btnCoppyLink = null;
    target.btnOpenBrowser = null;
    target.layoutViewCount = null;
  }
}
