/*
 * Binds four views of a HomeAdapter.VideoHotViewHolder from the row view onto the holder's fields:
 * a top image, its title, their container and a RecyclerView. The constructor keeps the holder so
 * that unbind can later null those same four fields. unbind works once and throws on any later
 * call.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class HomeAdapter$VideoHotViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.VideoHotViewHolder target;

  @UiThread
  public HomeAdapter$VideoHotViewHolder_ViewBinding(HomeAdapter.VideoHotViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if its id is absent or the view has another
    // class, so a layout lacking any of the four views fails at construction.
    target.ivImageVideoTop = Utils.findRequiredViewAsType(source, R.id.iv_image_video_top, "field 'ivImageVideoTop'", ImageView.class);
    target.tvTitleVideoTop = Utils.findRequiredViewAsType(source, R.id.tv_title_video_top, "field 'tvTitleVideoTop'", SanFranciscoDisplayBold.class);
    target.layoutVideoTop = Utils.findRequiredViewAsType(source, R.id.layout_video_top, "field 'layoutVideoTop'", LinearLayout.class);
    target.rvVideoHot = Utils.findRequiredViewAsType(source, R.id.rv_video_hot, "field 'rvVideoHot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.VideoHotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageVideoTop = null;
    target.tvTitleVideoTop = null;
    target.layoutVideoTop = null;
    target.rvVideoHot = null;
  }
}
