/*
 * Connects the seven views of the top news row to a ViewHolderTop, then nulls them again on
 * unbind. Lookups run in field order against source, and each one casts the found view to the
 * field's type. Several ids here are camel-case, such as tvTitle and tvTime, so the inflated
 * layout must define these exact ids.
 */
package vn.brirevex.adapter;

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

public class NewsListAdapter$ViewHolderTop_ViewBinding implements Unbinder {
  private NewsListAdapter.ViewHolderTop target;

  @UiThread
  public NewsListAdapter$ViewHolderTop_ViewBinding(NewsListAdapter.ViewHolderTop target,
      View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup throw, so binding stops at the first id the
    // layout lacks.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", SanFranciscoDisplayMedium.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ViewHolderTop target = this.target;
    // The same single-use rule applies: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.btnPlay = null;
    target.tvTitle = null;
    target.tvCategory = null;
    target.icTime = null;
    target.tvTime = null;
    target.tvDes = null;
  }
}
