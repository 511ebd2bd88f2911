/*
 * Connects a NewsRelationAdapter URL row holder's title and item_view fields to views in its row,
 * and clears them on unbind. A second unbind throws because target is already null.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class NewsRelationAdapter$UrlViewHodler_ViewBinding implements Unbinder {
  private NewsRelationAdapter.UrlViewHodler target;

  @UiThread
  public NewsRelationAdapter$UrlViewHodler_ViewBinding(NewsRelationAdapter.UrlViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view's
    // class differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplaySemibold.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRelationAdapter.UrlViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemView = null;
  }
}
