/*
 * Connects a ChannelAdapter.CustomViewHolder to its row view: the constructor looks up the logo
 * image and the title text by id in the source view and stores them in the holder's fields, and
 * unbind clears them again.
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

public class ChannelAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ChannelAdapter.CustomViewHolder target;

  @UiThread
  public ChannelAdapter$CustomViewHolder_ViewBinding(ChannelAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.ivChannelLogo = Utils.findRequiredViewAsType(source, R.id.iv_channel_logo, "field 'ivChannelLogo'", ImageView.class);
    target.tvChannelTitle = Utils.findRequiredViewAsType(source, R.id.tv_channel_title, "field 'tvChannelTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelAdapter.CustomViewHolder target = this.target;
    // A second unbind finds target already null and fails, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannelLogo = null;
    target.tvChannelTitle = null;
  }
}
