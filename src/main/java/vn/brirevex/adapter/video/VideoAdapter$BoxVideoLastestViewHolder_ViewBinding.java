/*
 * Fills the four view fields of a latest-videos box row from its inflated layout: the top video's
 * image, title and container, and the strip of further videos. Unbind nulls them again. The
 * constructor is marked for the UI thread and runs before the holder is bound.
 */
package vn.brirevex.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class VideoAdapter$BoxVideoLastestViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.BoxVideoLastestViewHolder target;

  @UiThread
  public VideoAdapter$BoxVideoLastestViewHolder_ViewBinding(
      VideoAdapter.BoxVideoLastestViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view cannot be
    // cast to the requested class, such as the custom font view on the next line.
    target.ivImageVideoTop = Utils.findRequiredViewAsType(source, R.id.iv_image_video_top, "field 'ivImageVideoTop'", ImageView.class);
    target.tvTitleVideoTop = Utils.findRequiredViewAsType(source, R.id.tv_title_video_top, "field 'tvTitleVideoTop'", SanFranciscoDisplaySemibold.class);
    target.layoutVideoTop = Utils.findRequiredViewAsType(source, R.id.layout_video_top, "field 'layoutVideoTop'", LinearLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.BoxVideoLastestViewHolder target = this.target;
    // Only the first unbind succeeds, because the target is set to null before the fields are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageVideoTop = null;
    target.tvTitleVideoTop = null;
    target.layoutVideoTop = null;
    target.rvVideos = null;
  }
}
