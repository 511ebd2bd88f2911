/*
 * Binds the header logo, zone name, header layout and inner video list of a zone row holder to its
 * fields, found by id in the view that ButterKnife.bind passes in, and nulls them on unbind. The
 * highlight holder inflates the same row layout, so the ids and types match that binding.
 */
package vn.brirevex.adapter.tivi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayHeavy;

public class TiviAdapter$ViewHolderVideoByZone_ViewBinding implements Unbinder {
  private TiviAdapter.ViewHolderVideoByZone target;

  @UiThread
  public TiviAdapter$ViewHolderVideoByZone_ViewBinding(TiviAdapter.ViewHolderVideoByZone target,
      View source) {
    this.target = target;

    // Each lookup throws while the holder is being built if its id is missing or the view has
    // another class.
    target.ivZoneLogo = Utils.findRequiredViewAsType(source, R.id.iv_zone_logo, "field 'ivZoneLogo'", ImageView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplayHeavy.class);
    target.layoutBoxHeader = Utils.findRequiredViewAsType(source, R.id.layout_box_header, "field 'layoutBoxHeader'", RelativeLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiviAdapter.ViewHolderVideoByZone target = this.target;
    // unbind may run only once: target is cleared before the fields, so a second call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZoneLogo = null;
    target.tvZoneName = null;
    target.layoutBoxHeader = null;
    target.rvVideos = null;
  }
}
