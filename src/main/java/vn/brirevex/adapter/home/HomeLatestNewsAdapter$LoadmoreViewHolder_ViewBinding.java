/*
 * Binds the progress wheel and label of a HomeLatestNewsAdapter.LoadmoreViewHolder from its row
 * view and nulls them on unbind. The holder's constructor calls ButterKnife.bind before it touches
 * progressLoadmore, so both fields are already set when its callback is installed.
 */
package vn.brirevex.adapter.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class HomeLatestNewsAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
  private HomeLatestNewsAdapter.LoadmoreViewHolder target;

  @UiThread
  public HomeLatestNewsAdapter$LoadmoreViewHolder_ViewBinding(
      HomeLatestNewsAdapter.LoadmoreViewHolder target, View source) {
    this.target = target;

    // The wheel must be a ProgressWheel and the label the bold font view, or an
    // IllegalStateException names the failing field.
    target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLatestNewsAdapter.LoadmoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadmore = null;
    target.tvLoadmore = null;
  }
}
