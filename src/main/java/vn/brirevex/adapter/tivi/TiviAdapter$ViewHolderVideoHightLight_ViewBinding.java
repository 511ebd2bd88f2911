/*
 * Does the same four lookups as the zone-row binding, for the highlight holder, which inflates the
 * same row layout. The views are found by id and cast to their declared types when
 * ButterKnife.bind runs in the holder's constructor, and all four are set to null on unbind.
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

public class TiviAdapter$ViewHolderVideoHightLight_ViewBinding implements Unbinder {
  private TiviAdapter.ViewHolderVideoHightLight target;

  @UiThread
  public TiviAdapter$ViewHolderVideoHightLight_ViewBinding(
      TiviAdapter.ViewHolderVideoHightLight target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw while the
    // holder is built, with the quoted field name in its message.
    target.ivZoneLogo = Utils.findRequiredViewAsType(source, R.id.iv_zone_logo, "field 'ivZoneLogo'", ImageView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplayHeavy.class);
    target.layoutBoxHeader = Utils.findRequiredViewAsType(source, R.id.layout_box_header, "field 'layoutBoxHeader'", RelativeLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiviAdapter.ViewHolderVideoHightLight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above instead of
    // nulling the fields twice.
    this.target = null;

    target.ivZoneLogo = null;
    target.tvZoneName = null;
    target.layoutBoxHeader = null;
    target.rvVideos = null;
  }
}
