/*
 * Copies five views of a HomeLatestNewsAdapter.NewsViewHolder from its row view into the holder's
 * fields: the image, title, zone name, time icon and time text. setDataView then reads these
 * fields on every bind. unbind nulls all five and clears target, so it can succeed only once.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class HomeLatestNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private HomeLatestNewsAdapter.NewsViewHolder target;

  @UiThread
  public HomeLatestNewsAdapter$NewsViewHolder_ViewBinding(HomeLatestNewsAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // source is the view inflated from home_layout_item_latest_news. Each id must be present there
    // with the stated class, or construction throws an IllegalStateException.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplayMedium.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLatestNewsAdapter.NewsViewHolder target = this.target;
    // Rejects a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvZoneName = null;
    target.icTime = null;
    target.tvTime = null;
  }
}
