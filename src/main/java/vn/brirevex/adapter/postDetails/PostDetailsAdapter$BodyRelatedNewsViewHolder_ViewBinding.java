/*
 * Binds the related-news row's nested RecyclerView into BodyRelatedNewsViewHolder, and sets it to
 * null on unbind.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class PostDetailsAdapter$BodyRelatedNewsViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.BodyRelatedNewsViewHolder target;

  @UiThread
  public PostDetailsAdapter$BodyRelatedNewsViewHolder_ViewBinding(PostDetailsAdapter.BodyRelatedNewsViewHolder target,
      View source) {
    this.target = target;

    // The nested list is only found here. It shows rows only once an adapter and layout manager
    // are set on it.
    target.rvRelatedNews = Utils.findRequiredViewAsType(source, R.id.rv_related_news, "field 'rvRelatedNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.BodyRelatedNewsViewHolder target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelatedNews = null;
  }
}
