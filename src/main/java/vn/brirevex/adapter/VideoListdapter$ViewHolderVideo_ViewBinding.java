/*
 * Binds the image, title and clickable container of a video row into
 * VideoListdapter.ViewHolderVideo, and unbind resets them to null. The container goes into the
 * holder's own itemView field, which hides the one inherited from RecyclerView.ViewHolder, so the
 * holder's click listener is set on this LinearLayout.
 */
package vn.brirevex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VideoListdapter$ViewHolderVideo_ViewBinding implements Unbinder {
  private VideoListdapter.ViewHolderVideo target;

  @UiThread
  public VideoListdapter$ViewHolderVideo_ViewBinding(VideoListdapter.ViewHolderVideo target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListdapter.ViewHolderVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind throws at the check above.
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.itemView = null;
  }
}
