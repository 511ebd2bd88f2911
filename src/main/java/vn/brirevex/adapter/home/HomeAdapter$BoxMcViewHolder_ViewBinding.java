/*
 * Fills the seven view fields of a HomeAdapter.BoxMcViewHolder from a row view. One top item is
 * shown with a banner, name, avatar, title and date inside a RelativeLayout, alongside a
 * RecyclerView for further entries. The constructor binds everything at once and unbind() nulls
 * the same fields, so the two lists must stay in step when a field is added.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class HomeAdapter$BoxMcViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BoxMcViewHolder target;

  @UiThread
  public HomeAdapter$BoxMcViewHolder_ViewBinding(HomeAdapter.BoxMcViewHolder target, View source) {
    this.target = target;

    target.ivTop1McBanner = Utils.findRequiredViewAsType(source, R.id.iv_top1_mc_banner, "field 'ivTop1McBanner'", ImageView.class);
    target.tvTop1McName = Utils.findRequiredViewAsType(source, R.id.tv_top1_mc_name, "field 'tvTop1McName'", TextView.class);
    // CircleImageView comes from the de.hdodenhof circleimageview library; the view at this id
    // must be that class or a subclass, or binding throws.
    target.ivTop1McAvatar = Utils.findRequiredViewAsType(source, R.id.iv_top1_mc_avatar, "field 'ivTop1McAvatar'", CircleImageView.class);
    target.tvTop1McTitle = Utils.findRequiredViewAsType(source, R.id.tv_top1_mc_title, "field 'tvTop1McTitle'", SanFranciscoDisplayBold.class);
    target.tvTop1McDate = Utils.findRequiredViewAsType(source, R.id.tv_top1_mc_date, "field 'tvTop1McDate'", TextView.class);
    target.layoutTop1Mc = Utils.findRequiredViewAsType(source, R.id.layout_top1_mc, "field 'layoutTop1Mc'", RelativeLayout.class);
    // Only the RecyclerView itself is stored; its layout manager and adapter are not set here.
    target.rvTop3Mc = Utils.findRequiredViewAsType(source, R.id.rv_top3_mc, "field 'rvTop3Mc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BoxMcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop1McBanner = null;
    target.tvTop1McName = null;
    target.ivTop1McAvatar = null;
    target.tvTop1McTitle = null;
    target.tvTop1McDate = null;
    target.layoutTop1Mc = null;
    target.rvTop3Mc = null;
  }
}
