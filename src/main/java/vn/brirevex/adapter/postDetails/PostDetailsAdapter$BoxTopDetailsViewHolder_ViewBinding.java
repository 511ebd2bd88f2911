/*
 * Fills the fifteen view fields of a BoxTopDetailsViewHolder from an inflated item view and later
 * sets every one of them back to null. The constructor has to run before the holder reads any of
 * these fields. unbind may run only once, because it clears target first and a second call throws.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class PostDetailsAdapter$BoxTopDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private PostDetailsAdapter.BoxTopDetailsViewHolder target;

  @UiThread
  public PostDetailsAdapter$BoxTopDetailsViewHolder_ViewBinding(PostDetailsAdapter.BoxTopDetailsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the given
    // class, and the quoted field name goes into that message. So the item layout must contain all
    // fifteen ids below, each with a matching view class.
    target.layoutBoxTopDetails = Utils.findRequiredViewAsType(source, R.id.layout_box_top_details, "field 'layoutBoxTopDetails'", LinearLayout.class);
    // Title and author are both looked up as SanFranciscoDisplayBold. Changing either view's class
    // in the layout makes this cast fail when the holder is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", SanFranciscoDisplayBold.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayRegular.class);
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", SanFranciscoDisplaySemibold.class);
    // Only the related-news list view is stored here; no layout manager or adapter is set on it in
    // this binding.
    target.rvNewsRelations = Utils.findRequiredViewAsType(source, R.id.rv_news_relations, "field 'rvNewsRelations'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rippleBtnComment = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment, "field 'rippleBtnComment'", RippleViewLinear.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.rippleBtnShareFb = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_fb, "field 'rippleBtnShareFb'", RippleViewLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be nulled first while the holder's fields below can still be
    // reached.
    PostDetailsAdapter.BoxTopDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the item's views, so any field the
    // holder reads after unbind is null.
    target.layoutBoxTopDetails = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.layoutPlayer = null;
    target.playerView = null;
    target.ivImage = null;
    target.btnPlay = null;
    target.progressLoading = null;
    target.tvSapo = null;
    target.rvNewsRelations = null;
    target.tvCommentCount = null;
    target.rippleBtnComment = null;
    target.tvShareCount = null;
    target.rippleBtnShareFb = null;
  }
}
