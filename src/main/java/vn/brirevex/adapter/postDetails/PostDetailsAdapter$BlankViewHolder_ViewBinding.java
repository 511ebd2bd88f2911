/*
 * Binds the blank row's one ConstraintLayout, blankHolder, into BlankViewHolder, and sets it to
 * null on unbind.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

/**
 * The layout's blankHolder must be a ConstraintLayout or a subclass of it.
 */
public class PostDetailsAdapter$BlankViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.BlankViewHolder target;

  @UiThread
  public PostDetailsAdapter$BlankViewHolder_ViewBinding(PostDetailsAdapter.BlankViewHolder target,
      View source) {
    this.target = target;

    target.blankHolder = Utils.findRequiredViewAsType(source, R.id.blankHolder, "field 'blankHolder'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.BlankViewHolder target = this.target;
    // A repeat unbind throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankHolder = null;
  }
}
