/*
 * Binds five views of an image block in a post body into BodyImgViewHolder: the item_view
 * container, the image, two GIF-named image views and the caption. It sets all five to null on
 * unbind.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class PostDetailsAdapter$BodyImgViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.BodyImgViewHolder target;

  @UiThread
  public PostDetailsAdapter$BodyImgViewHolder_ViewBinding(PostDetailsAdapter.BodyImgViewHolder target,
      View source) {
    this.target = target;

    // This writes the holder's own itemView field, which hides RecyclerView.ViewHolder's final
    // itemView. Holder code that uses itemView gets this LinearLayout, not the row root
    // RecyclerView tracks.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // btn_gif and ic_gif are both checked as ImageView, so both must be image views in the layout.
    target.btnGif = Utils.findRequiredViewAsType(source, R.id.btn_gif, "field 'btnGif'", ImageView.class);
    target.icGif = Utils.findRequiredViewAsType(source, R.id.ic_gif, "field 'icGif'", ImageView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.BodyImgViewHolder target = this.target;
    // A cleared target marks a released binding, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.btnGif = null;
    target.icGif = null;
    target.tvCaption = null;
  }
}
