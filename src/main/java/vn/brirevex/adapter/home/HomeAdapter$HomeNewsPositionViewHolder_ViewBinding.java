/*
 * Binds the eighteen views of a HomeAdapter.HomeNewsPositionViewHolder row into the holder and
 * clears them in unbind(). The first news slot carries media: an ExoPlayer PlayerView, a still
 * image, a loading ProgressBar, a play button, mute and full-screen ripple buttons, and their
 * control layouts. The second and third slots have only an image, a title and a layout. All
 * lookups run in the constructor, and unbind() releases the same eighteen fields, once per binder.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class HomeAdapter$HomeNewsPositionViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeNewsPositionViewHolder target;

  @UiThread
  public HomeAdapter$HomeNewsPositionViewHolder_ViewBinding(
      HomeAdapter.HomeNewsPositionViewHolder target, View source) {
    this.target = target;

    // PlayerView is the ExoPlayer UI class; only the view is stored here, and this binder attaches
    // no player to it.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    // The news-slot ids such as iv_1st_news_image and tv_1st_news_title are the same ones the
    // event box row uses. Each binder searches only its own source view, so the two row types stay
    // independent.
    target.iv1stNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_1st_news_image, "field 'iv1stNewsImage'", ImageView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.ivMute = Utils.findRequiredViewAsType(source, R.id.iv_mute, "field 'ivMute'", ImageView.class);
    target.rippleBtnmute = Utils.findRequiredViewAsType(source, R.id.ripple_btn_mute, "field 'rippleBtnmute'", RippleView.class);
    target.rippleFullScreen = Utils.findRequiredViewAsType(source, R.id.ripple_full_screen, "field 'rippleFullScreen'", RippleView.class);
    target.layoutControlBottom = Utils.findRequiredViewAsType(source, R.id.layout_control_bottom, "field 'layoutControlBottom'", LinearLayout.class);
    target.layoutPlayerControl = Utils.findRequiredViewAsType(source, R.id.layout_player_control, "field 'layoutPlayerControl'", RelativeLayout.class);
    target.layout1stNewsMedia = Utils.findRequiredViewAsType(source, R.id.layout_1st_news_media, "field 'layout1stNewsMedia'", RelativeLayout.class);
    target.tv1stNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_1st_news_title, "field 'tv1stNewsTitle'", SanFranciscoDisplayBold.class);
    target.layout1stNews = Utils.findRequiredViewAsType(source, R.id.layout_1st_news, "field 'layout1stNews'", LinearLayout.class);
    target.iv2ndNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_2nd_news_image, "field 'iv2ndNewsImage'", ImageView.class);
    // Titles in slots two and three must be SanFranciscoDisplaySemibold here, unlike the Regular
    // class the event box expects under the same ids.
    target.tv2ndNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_2nd_news_title, "field 'tv2ndNewsTitle'", SanFranciscoDisplaySemibold.class);
    target.layout2ndNews = Utils.findRequiredViewAsType(source, R.id.layout_2nd_news, "field 'layout2ndNews'", LinearLayout.class);
    target.iv3rdNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_3rd_news_image, "field 'iv3rdNewsImage'", ImageView.class);
    target.tv3rdNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_3rd_news_title, "field 'tv3rdNewsTitle'", SanFranciscoDisplaySemibold.class);
    target.layout3rdNews = Utils.findRequiredViewAsType(source, R.id.layout_3rd_news, "field 'layout3rdNews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeNewsPositionViewHolder target = this.target;
    // Throws if this binder was already unbound; a holder needs a new binder to get its views back
    // after unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The player view is released along with the rest, but this method neither stops nor releases
    // any player still attached to it.
    target.playerView = null;
    target.iv1stNewsImage = null;
    target.progressLoading = null;
    target.btnPlay = null;
    target.ivMute = null;
    target.rippleBtnmute = null;
    target.rippleFullScreen = null;
    target.layoutControlBottom = null;
    target.layoutPlayerControl = null;
    target.layout1stNewsMedia = null;
    target.tv1stNewsTitle = null;
    target.layout1stNews = null;
    target.iv2ndNewsImage = null;
    target.tv2ndNewsTitle = null;
    target.layout2ndNews = null;
    target.iv3rdNewsImage = null;
    target.tv3rdNewsTitle = null;
    target.layout3rdNews = null;
  }
}
