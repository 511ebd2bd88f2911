/*
 * Attaches the highlight box holder's title text and video list to the views with matching ids
 * inside a given root view, and clears both references again on unbind. The holder is kept in a
 * field only from construction until the first unbind call.
 */
package vn.brirevex.adapter.tiviDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class TiviDetailAdapter$BoxHighLightViewHolder_ViewBinding implements Unbinder {
  private TiviDetailAdapter.BoxHighLightViewHolder target;

  @UiThread
  public TiviDetailAdapter$BoxHighLightViewHolder_ViewBinding(
      TiviDetailAdapter.BoxHighLightViewHolder target, View source) {
    this.target = target;

    target.tvHighlightVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_highlight_video_title, "field 'tvHighlightVideoTitle'", SanFranciscoDisplayBold.class);
    target.rvHighlightVideo = Utils.findRequiredViewAsType(source, R.id.rv_highlight_video, "field 'rvHighlightVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiviDetailAdapter.BoxHighLightViewHolder target = this.target;
    // A second unbind finds the field already null and fails here instead of clearing nothing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHighlightVideoTitle = null;
    target.rvHighlightVideo = null;
  }
}
