/*
 * Binds the video row's image and title into ViewHolderVideo and sets both to null on unbind. A
 * second unbind throws because target is cleared first.
 */
package vn.brirevex.adapter.hot;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

/**
 * Fills the video row holder's image and title from its layout.
 */
public class HotAdapter$ViewHolderVideo_ViewBinding implements Unbinder {
  private HotAdapter.ViewHolderVideo target;

  @UiThread
  public HotAdapter$ViewHolderVideo_ViewBinding(HotAdapter.ViewHolderVideo target, View source) {
    this.target = target;

    // iv_image and tv_title are the same ids the news row uses. Each holder searches only under
    // its own row root, so the lookups don't meet.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdapter.ViewHolderVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
