package vn.brirevex.adapter.tivi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class VideoByZoneAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private VideoByZoneAdapter.CustomViewHolder target;

  @UiThread
  public VideoByZoneAdapter$CustomViewHolder_ViewBinding(
      VideoByZoneAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoByZoneAdapter.CustomViewHolder target = this.target;
    // Bindings can be cleared only once, and this throws on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
