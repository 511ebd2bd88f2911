/*
 * Binds the seven views of a LastestNewsViewHolder row from an inflated item view and clears them
 * again on unbind; each lookup throws if its id is absent or has another class.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class PostDetailsAdapter$LastestNewsViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.LastestNewsViewHolder target;

  @UiThread
  public PostDetailsAdapter$LastestNewsViewHolder_ViewBinding(PostDetailsAdapter.LastestNewsViewHolder target,
      View source) {
    this.target = target;

    // The holder's itemView field gets the RelativeLayout with id item_view found under source,
    // which can be a child of the row rather than the row view itself.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    // Author is looked up here as SanFranciscoDisplayRegular, not Bold as in the top details box,
    // so the row layout must use the Regular class for this id.
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", SanFranciscoDisplayRegular.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayRegular.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.LastestNewsViewHolder target = this.target;
    // target is null only after an earlier unbind, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.layoutHeader = null;
  }
}
