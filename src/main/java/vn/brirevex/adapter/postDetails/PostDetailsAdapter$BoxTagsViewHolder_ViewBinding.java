/*
 * Looks up the tag layout in an inflated item view and stores it in the BoxTagsViewHolder's
 * tagLayout field; unbind sets that field back to null and can run only once.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.TagLayout;

public class PostDetailsAdapter$BoxTagsViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.BoxTagsViewHolder target;

  @UiThread
  public PostDetailsAdapter$BoxTagsViewHolder_ViewBinding(PostDetailsAdapter.BoxTagsViewHolder target,
      View source) {
    this.target = target;

    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.BoxTagsViewHolder target = this.target;
    // The first unbind nulls target before clearing the field, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagLayout = null;
  }
}
