/*
 * Connects the five view fields of a LatestNewsAdapter row holder to views in the inflated row,
 * then clears them on unbind. The constructor runs when ButterKnife.bind is called with the
 * holder. Unbind succeeds only once, because it nulls target before clearing the fields.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class LatestNewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LatestNewsAdapter.MyViewHolder target;

  @UiThread
  public LatestNewsAdapter$MyViewHolder_ViewBinding(LatestNewsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // of another class. For that reason tv_title, tv_author and tv_time must be the custom font
    // views.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", SanFranciscoDisplayRegular.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayRegular.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestNewsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.layoutTime = null;
  }
}
