/*
 * Binds a paragraph row's one TextView, tv_content, into BodyPViewHolder, and sets it to null on
 * unbind.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class PostDetailsAdapter$BodyPViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.BodyPViewHolder target;

  @UiThread
  public PostDetailsAdapter$BodyPViewHolder_ViewBinding(PostDetailsAdapter.BodyPViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.BodyPViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
