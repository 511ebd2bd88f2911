/*
 * Connects the video row holder's fields to the views of its inflated layout and lets them be
 * released again. The constructor runs once per holder, finding each view by id inside source and
 * writing it straight into the holder's public fields. unbind reverses this by nulling the stored
 * target and then every field. The field list here and the @BindView fields on the holder must
 * stay in step: a binding line that names a field the holder lacks will not compile, and a holder
 * field with no line here stays null.
 */
package vn.brirevex.adapter.lightbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VODVoteTPTHAdapter$VODLightBoxViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  private VODVoteTPTHAdapter.VODLightBoxViewHolder target;

  /**
   * Runs on the main thread because it reads the view tree.
   */
  @UiThread
  public VODVoteTPTHAdapter$VODLightBoxViewHolder_ViewBinding(VODVoteTPTHAdapter.VODLightBoxViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws here at
    // construction time, before the holder can use any field.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // The player widget comes from the player_view_small id, not from an id named after the field.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view_small, "field 'playerView'", PlayerView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
    // vSeparator, viewOverlayAction and viewOverlay are plain View fields, so they are found
    // without a class check.
    target.vSeparator = Utils.findRequiredView(source, R.id.v_separator, "field 'vSeparator'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    // The four ripple buttons are the row's click targets; their listeners are attached
    // afterwards, in the holder's own constructor.
    target.rippleBtnShareFb = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_fb, "field 'rippleBtnShareFb'", RippleViewLinear.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rippleBtnComment = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment, "field 'rippleBtnComment'", RippleViewLinear.class);
    target.icLike = Utils.findRequiredViewAsType(source, R.id.ic_like, "field 'icLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.rippleBtnLike = Utils.findRequiredViewAsType(source, R.id.ripple_btn_like, "field 'rippleBtnLike'", RippleViewLinear.class);
    target.icDislike = Utils.findRequiredViewAsType(source, R.id.ic_dislike, "field 'icDislike'", ImageView.class);
    target.tvDislikeCount = Utils.findRequiredViewAsType(source, R.id.tv_dislike_count, "field 'tvDislikeCount'", TextView.class);
    target.rippleBtnDislike = Utils.findRequiredViewAsType(source, R.id.ripple_btn_dislike, "field 'rippleBtnDislike'", RippleViewLinear.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.layoutViewCount = Utils.findRequiredViewAsType(source, R.id.layout_view_count, "field 'layoutViewCount'", LinearLayout.class);
    target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", LinearLayout.class);
    target.viewOverlayAction = Utils.findRequiredView(source, R.id.view_overlay_action, "field 'viewOverlayAction'");
    target.seekProgress = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'seekProgress'", SeekBar.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local and then cleared before the fields are nulled, so the binding no
    // longer refers to the holder whatever happens next.
    VODVoteTPTHAdapter.VODLightBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any holder code that touches these fields will see null.
    target.ivBackground = null;
    target.playerView = null;
    target.progressLoading = null;
    target.btnPlay = null;
    target.layoutPlayer = null;
    target.tvTitle = null;
    target.tvSapo = null;
    target.tvZoneName = null;
    target.vSeparator = null;
    target.tvTime = null;
    target.tvShareCount = null;
    target.rippleBtnShareFb = null;
    target.tvCommentCount = null;
    target.rippleBtnComment = null;
    target.icLike = null;
    target.tvLikeCount = null;
    target.rippleBtnLike = null;
    target.icDislike = null;
    target.tvDislikeCount = null;
    target.rippleBtnDislike = null;
    target.tvViewCount = null;
    target.layoutViewCount = null;
    target.layoutAction = null;
    target.viewOverlayAction = null;
    target.seekProgress = null;
    target.viewOverlay = null;
  }
}
