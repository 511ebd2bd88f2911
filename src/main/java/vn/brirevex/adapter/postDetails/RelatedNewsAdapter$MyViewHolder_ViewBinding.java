/*
 * Connects a RelatedNewsAdapter row holder's image and title fields to views in its row, and
 * releases them on unbind. After one unbind the target is null, and another call throws.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class RelatedNewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RelatedNewsAdapter.MyViewHolder target;

  @UiThread
  public RelatedNewsAdapter$MyViewHolder_ViewBinding(RelatedNewsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view's
    // class differs.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplaySemibold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedNewsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
