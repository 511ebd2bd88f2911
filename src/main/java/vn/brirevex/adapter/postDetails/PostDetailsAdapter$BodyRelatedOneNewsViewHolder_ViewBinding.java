/*
 * Binds a single related article's container, image, title and summary into
 * BodyRelatedOneNewsViewHolder, and sets all four to null on unbind.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class PostDetailsAdapter$BodyRelatedOneNewsViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.BodyRelatedOneNewsViewHolder target;

  @UiThread
  public PostDetailsAdapter$BodyRelatedOneNewsViewHolder_ViewBinding(PostDetailsAdapter.BodyRelatedOneNewsViewHolder target,
      View source) {
    this.target = target;

    // Here item_view must be a RelativeLayout, while the image block binds the same id as a
    // LinearLayout. Each holder's layout has to match its own field type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    // tv_sapo must be the SanFranciscoDisplayRegular view; a plain TextView fails the cast check.
    target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", SanFranciscoDisplayRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.BodyRelatedOneNewsViewHolder target = this.target;
    // A repeat unbind throws because target was cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSapo = null;
  }
}
