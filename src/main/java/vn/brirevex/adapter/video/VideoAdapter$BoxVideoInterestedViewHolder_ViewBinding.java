/*
 * Binds the horizontal list and the root layout of an interested-videos box row to its holder's
 * fields by view id, and releases them again in unbind.
 */
package vn.brirevex.adapter.video;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class VideoAdapter$BoxVideoInterestedViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.BoxVideoInterestedViewHolder target;

  @UiThread
  public VideoAdapter$BoxVideoInterestedViewHolder_ViewBinding(
      VideoAdapter.BoxVideoInterestedViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent from the row or the view
    // found there is not a RecyclerView.
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.BoxVideoInterestedViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
    target.itemView = null;
  }
}
