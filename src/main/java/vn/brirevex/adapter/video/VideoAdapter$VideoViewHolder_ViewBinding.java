/*
 * Connects all twenty-one view fields of a single video row to views in the row layout, and clears
 * every one in unbind. These fields are the banner, play and pin images, the text fields, the
 * counters, and the share, comment, like and dislike buttons. The constructor takes the holder and
 * the root view holding those ids. Unbind may run once, after which the holder's view fields are
 * null.
 */
package vn.brirevex.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoViewHolder target;

  @UiThread
  public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivPined = Utils.findRequiredViewAsType(source, R.id.iv_pined, "field 'ivPined'", ImageView.class);
    // The title is looked up as the custom bold-font view class, so the layout must declare that
    // class at this id or the type check fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
    // The separator is only used as a plain View for visibility changes, so no type is checked.
    target.vSeparator = Utils.findRequiredView(source, R.id.v_separator, "field 'vSeparator'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.rippleBtnShareFb = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_fb, "field 'rippleBtnShareFb'", RippleViewLinear.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rippleBtnComment = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment, "field 'rippleBtnComment'", RippleViewLinear.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.layoutViewCount = Utils.findRequiredViewAsType(source, R.id.layout_view_count, "field 'layoutViewCount'", LinearLayout.class);
    target.icLike = Utils.findRequiredViewAsType(source, R.id.ic_like, "field 'icLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.rippleBtnLike = Utils.findRequiredViewAsType(source, R.id.ripple_btn_like, "field 'rippleBtnLike'", RippleViewLinear.class);
    target.icDislike = Utils.findRequiredViewAsType(source, R.id.ic_dislike, "field 'icDislike'", ImageView.class);
    target.tvDislikeCount = Utils.findRequiredViewAsType(source, R.id.tv_dislike_count, "field 'tvDislikeCount'", TextView.class);
    target.rippleBtnDislike = Utils.findRequiredViewAsType(source, R.id.ripple_btn_dislike, "field 'rippleBtnDislike'", RippleViewLinear.class);
    // This assigns the holder's own itemView field, the LinearLayout with id item_view, not the
    // root view kept by RecyclerView.ViewHolder.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw rather than repeat the clearing.
    this.target = null;

    target.ivBanner = null;
    target.ivPlay = null;
    target.ivPined = null;
    target.tvTitle = null;
    target.tvSapo = null;
    target.tvZoneName = null;
    target.vSeparator = null;
    target.tvTime = null;
    target.tvShareCount = null;
    target.rippleBtnShareFb = null;
    target.tvCommentCount = null;
    target.rippleBtnComment = null;
    target.tvViewCount = null;
    target.layoutViewCount = null;
    target.icLike = null;
    target.tvLikeCount = null;
    target.rippleBtnLike = null;
    target.icDislike = null;
    target.tvDislikeCount = null;
    target.rippleBtnDislike = null;
    target.itemView = null;
  }
}
