/*
 * Copies the load-more row's progress wheel and label from the inflated view into the holder's
 * fields; unbind nulls them again. ButterKnife.bind reaches this class through the holder's binary
 * name plus "_ViewBinding".
 */
package vn.brirevex.adapter.hot;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class HotAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private HotAdapter.LoadmoreViewHolder target;

  @UiThread
  public HotAdapter$LoadmoreViewHolder_ViewBinding(HotAdapter.LoadmoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdapter.LoadmoreViewHolder target = this.target;
    // Works once: target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
