/*
 * Binds a HomeAdapter.NewsDontSkipViewHolder row's title, image and short-content text from the
 * row view into the holder, and nulls them in unbind(), which throws IllegalStateException if the
 * bindings are already cleared.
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

public class HomeAdapter$NewsDontSkipViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.NewsDontSkipViewHolder target;

  @UiThread
  public HomeAdapter$NewsDontSkipViewHolder_ViewBinding(HomeAdapter.NewsDontSkipViewHolder target,
      View source) {
    this.target = target;

    // tv_title is also bound by the weather box row, where it is expected as
    // SanFranciscoDisplayMedium. Here the same id must be a SanFranciscoDisplayBold, since each
    // binder checks the class against its own source view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvShortContent = Utils.findRequiredViewAsType(source, R.id.tv_short_content, "field 'tvShortContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.NewsDontSkipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvShortContent = null;
  }
}
