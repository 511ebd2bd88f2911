/*
 * Binds twelve views of HotAdapter's top row into ViewHolderTop and sets all twelve to null on
 * unbind. Eleven are looked up and cast to the field's type. vUnderline is fetched without a type
 * check. The row uses camelCase ids for its title, category, time and description, unlike the
 * snake_case tv_title and tv_time bound by the news row.
 */
package vn.brirevex.adapter.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

/**
 * Fills the top row holder's fields, the breaking-news banner among them, from its layout. The
 * holder's own itemView field is the layout's item_view, not the RecyclerView root.
 */
public class HotAdapter$ViewHolderTop_ViewBinding implements Unbinder {
  private HotAdapter.ViewHolderTop target;

  @UiThread
  public HotAdapter$ViewHolderTop_ViewBinding(HotAdapter.ViewHolderTop target, View source) {
    this.target = target;

    // This writes the holder's own itemView field, which hides RecyclerView.ViewHolder's final
    // itemView. Holder code that says itemView gets this LinearLayout, while RecyclerView keeps
    // the inflated root.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    // imgAvatar, tvTitle, tvCategory, tvTime and tvDes are separate resource ids from tv_title and
    // tv_time. The top row's layout must declare these exact names.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", SanFranciscoDisplayMedium.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    // The banner container must be a RelativeLayout or a subclass of it. Any other layout class
    // fails the cast check when binding runs.
    target.layoutBreakingNews = Utils.findRequiredViewAsType(source, R.id.layout_breaking_news, "field 'layoutBreakingNews'", RelativeLayout.class);
    target.tvBreakingNews = Utils.findRequiredViewAsType(source, R.id.tv_breaking_news, "field 'tvBreakingNews'", TextView.class);
    // findRequiredView returns a plain View with no cast, so any view class passes here. Only a
    // missing v_underline id throws.
    target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdapter.ViewHolderTop target = this.target;
    // A cleared target means this binding was already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.layoutContent = null;
    target.imgAvatar = null;
    target.btnPlay = null;
    target.tvTitle = null;
    target.tvCategory = null;
    target.icTime = null;
    target.tvTime = null;
    target.tvDes = null;
    target.layoutBreakingNews = null;
    target.tvBreakingNews = null;
    target.vUnderline = null;
  }
}
