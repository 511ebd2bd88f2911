/*
 * Connects a Commentdapter.ViewHolderComment to its comment row: the constructor looks up the
 * circular avatar, name, content, time and reply ripple views by id in the source view and stores
 * each in the holder, and unbind nulls all five fields so the holder drops its references to the
 * row's views.
 */
package vn.brirevex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class Commentdapter$ViewHolderComment_ViewBinding implements Unbinder {
  private Commentdapter.ViewHolderComment target;

  @UiThread
  public Commentdapter$ViewHolderComment_ViewBinding(Commentdapter.ViewHolderComment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout has no view with that id or the view is
    // not of the requested class.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SanFranciscoDisplayMedium.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayMedium.class);
    target.rippleBtnReply = Utils.findRequiredViewAsType(source, R.id.ripple_btn_reply, "field 'rippleBtnReply'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Commentdapter.ViewHolderComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rippleBtnReply = null;
  }
}
