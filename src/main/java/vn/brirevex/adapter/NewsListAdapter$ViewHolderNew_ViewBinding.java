/*
 * Connects the six views of a standard news row to the fields of a ViewHolderNew, then nulls them
 * again on unbind. The constructor runs on the UI thread after the row is inflated, because each
 * lookup searches source for an id and casts the view it finds.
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

public class NewsListAdapter$ViewHolderNew_ViewBinding implements Unbinder {
  private NewsListAdapter.ViewHolderNew target;

  @UiThread
  public NewsListAdapter$ViewHolderNew_ViewBinding(NewsListAdapter.ViewHolderNew target,
      View source) {
    this.target = target;

    // The quoted field names only appear in the error raised when a required view is missing or
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvShortContent = Utils.findRequiredViewAsType(source, R.id.tv_short_content, "field 'tvShortContent'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplayMedium.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ViewHolderNew target = this.target;
    // Throws on a second unbind, since the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvShortContent = null;
    target.tvZoneName = null;
    target.icTime = null;
    target.tvTime = null;
  }
}
