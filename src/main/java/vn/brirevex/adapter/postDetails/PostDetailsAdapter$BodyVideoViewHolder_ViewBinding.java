/*
 * Binds eight views of a video block into BodyVideoViewHolder and sets them to null on unbind.
 * These are the item_view container, the player frame, an ExoPlayer PlayerView, its control
 * overlay, the still image, the play button, a ProgressBar and the caption.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;

public class PostDetailsAdapter$BodyVideoViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.BodyVideoViewHolder target;

  @UiThread
  public PostDetailsAdapter$BodyVideoViewHolder_ViewBinding(PostDetailsAdapter.BodyVideoViewHolder target,
      View source) {
    this.target = target;

    // This writes the holder's own itemView field, which hides ViewHolder's final itemView. Here
    // item_view is a RelativeLayout, unlike the image block's LinearLayout.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
    // PlayerView comes from ExoPlayer 2's UI library. The layout must declare that class or a
    // subclass, or the cast check throws when binding runs.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.layoutPlayerControl = Utils.findRequiredViewAsType(source, R.id.layout_player_control, "field 'layoutPlayerControl'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    // progress_loading must be a platform ProgressBar here, not the app's ProgressWheel used by
    // the load-more row.
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.BodyVideoViewHolder target = this.target;
    // A cleared target means already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.layoutPlayer = null;
    // This clears only the field reference. unbind does nothing to any player attached to the
    // PlayerView.
    target.playerView = null;
    target.layoutPlayerControl = null;
    target.ivImage = null;
    target.btnPlay = null;
    target.progressLoading = null;
    target.tvCaption = null;
  }
}
