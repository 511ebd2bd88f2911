/*
 * Looks up the six views of a related-news row inside a source view and stores them in the
 * holder's public fields, then sets those fields back to null on unbind. The constructor does
 * every lookup up front, so a layout that lacks one of these ids, or holds a view of another type
 * under it, fails while binding rather than on first use. unbind works only once; a second call
 * throws.
 */
package vn.brirevex.adapter.lightbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class Vod5MinRelatedNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private Vod5MinRelatedNewsAdapter.NewsViewHolder target;

  @UiThread
  public Vod5MinRelatedNewsAdapter$NewsViewHolder_ViewBinding(
      Vod5MinRelatedNewsAdapter.NewsViewHolder target, View source) {
    // The holder is kept so that unbind can later reach the same fields it fills here.
    this.target = target;

    // Each lookup is by id inside source, not the whole window; the quoted field name only labels
    // the error when the view is missing.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", SanFranciscoDisplaySemibold.class);
    target.icTime = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'icTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Vod5MinRelatedNewsAdapter.NewsViewHolder target = this.target;
    // Copying target to a local first lets the method both detect a repeated call and still clear
    // every view after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSapo = null;
    target.tvZoneName = null;
    target.icTime = null;
    target.tvTime = null;
  }
}
