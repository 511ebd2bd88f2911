/*
 * Connects the view fields of a PostDetailsActivity to the views of its window and later clears
 * them. One constructor takes the activity alone and uses its window's decor view as the root. The
 * other looks up each field's view under a given root by resource id and checks its type. unbind
 * releases the activity, nulls every field the constructor set, and may run only once per binding;
 * after it, activity code reading these fields sees null.
 */
package vn.brirevex.activity.posts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;

public class PostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, which sets it to null and
   * later relies on that to detect a second call.
   */
  private PostDetailsActivity target;

  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this runs, or the lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class. A
    // missing view, or one of another type, raises an IllegalStateException whose message names
    // the field through the description string. Fields are filled in this order, so a failure
    // part-way leaves the earlier ones set and the later ones untouched.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.btnOpenMenuMore = Utils.findRequiredViewAsType(source, R.id.btn_open_menu_more, "field 'btnOpenMenuMore'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.btnCloseBottom = Utils.findRequiredViewAsType(source, R.id.btn_close_bottom, "field 'btnCloseBottom'", LinearLayout.class);
    target.rippleBtnShare = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share, "field 'rippleBtnShare'", RippleView.class);
    target.rippleBtnShareBottom = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_bottom, "field 'rippleBtnShareBottom'", RippleViewLinear.class);
    target.rippleBtnCommentBottom = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment_bottom, "field 'rippleBtnCommentBottom'", RippleViewLinear.class);
    target.layoutMenuBottom = Utils.findRequiredViewAsType(source, R.id.layout_menu_bottom, "field 'layoutMenuBottom'", LinearLayout.class);
    target.frameDetails = Utils.findRequiredViewAsType(source, R.id.frame_details, "field 'frameDetails'", FrameLayout.class);
    target.layoutMenuMore = Utils.findRequiredViewAsType(source, R.id.layout_menu_more, "field 'layoutMenuMore'", RelativeLayout.class);
    target.btnCoppyLink = Utils.findRequiredViewAsType(source, R.id.btn_coppy_link, "field 'btnCoppyLink'", LinearLayout.class);
    target.btnOpenBrowser = Utils.findRequiredViewAsType(source, R.id.btn_open_browser, "field 'btnOpenBrowser'", LinearLayout.class);
    target.ivThreeDot = Utils.findRequiredViewAsType(source, R.id.iv_three_dot, "field 'ivThreeDot'", ImageView.class);
    target.ivVZineLogo = Utils.findRequiredViewAsType(source, R.id.iv_v_zine_logo, "field 'ivVZineLogo'", ImageView.class);
    target.layoutMiniumScreen = Utils.findRequiredViewAsType(source, R.id.layout_minium_screen, "field 'layoutMiniumScreen'", RelativeLayout.class);
    target.playerViewFull = Utils.findRequiredViewAsType(source, R.id.player_view_full, "field 'playerViewFull'", PlayerView.class);
    target.btnPlayLandscape = Utils.findRequiredViewAsType(source, R.id.btn_play_landscape, "field 'btnPlayLandscape'", ImageView.class);
    target.progressLoadingLandscape = Utils.findRequiredViewAsType(source, R.id.progress_loading_landscape, "field 'progressLoadingLandscape'", ProgressBar.class);
    target.playerViewMini = Utils.findRequiredViewAsType(source, R.id.player_view_mini, "field 'playerViewMini'", PlayerView.class);
    target.btnCloseMinium = Utils.findRequiredViewAsType(source, R.id.btn_close_minium, "field 'btnCloseMinium'", ImageView.class);
    target.vArrowDown = Utils.findRequiredViewAsType(source, R.id.v_arrow_down, "field 'vArrowDown'", ImageView.class);
    target.progressLoadingMinium = Utils.findRequiredViewAsType(source, R.id.progress_loading_minium, "field 'progressLoadingMinium'", ProgressBar.class);
    target.layoutFullScreen = Utils.findRequiredViewAsType(source, R.id.layout_full_screen, "field 'layoutFullScreen'", RelativeLayout.class);
    target.layoutActionbarMain = Utils.findRequiredViewAsType(source, R.id.layout_actionbar_main, "field 'layoutActionbarMain'", RelativeLayout.class);
    target.layoutControlMinium = Utils.findRequiredViewAsType(source, R.id.layout_control_minium, "field 'layoutControlMinium'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the view fields below can still
    // be nulled once this.target is gone; a second call finds null and throws.
    PostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the activity stops holding the window's
    // views after unbinding; a field added to the constructor needs a matching line here.
    target.appbar = null;
    target.btnOpenMenuMore = null;
    target.btnClose = null;
    target.btnCloseBottom = null;
    target.rippleBtnShare = null;
    target.rippleBtnShareBottom = null;
    target.rippleBtnCommentBottom = null;
    target.layoutMenuBottom = null;
    target.frameDetails = null;
    target.layoutMenuMore = null;
    target.btnCoppyLink = null;
    target.btnOpenBrowser = null;
    target.ivThreeDot = null;
    target.ivVZineLogo = null;
    target.layoutMiniumScreen = null;
    target.playerViewFull = null;
    target.btnPlayLandscape = null;
    target.progressLoadingLandscape = null;
    target.playerViewMini = null;
    target.btnCloseMinium = null;
    target.vArrowDown = null;
    target.progressLoadingMinium = null;
    target.layoutFullScreen = null;
    target.layoutActionbarMain = null;
    target.layoutControlMinium = null;
  }
}
