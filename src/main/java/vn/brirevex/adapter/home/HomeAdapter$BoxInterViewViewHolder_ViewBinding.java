/*
 * Binds the ten views of a HomeAdapter.BoxInterViewViewHolder row from a row view into the
 * holder's fields and releases them in unbind(). The row has a banner with a view count, an avatar
 * and a title, plus one comment preview with a more-comments button. All lookups happen once in
 * the constructor, and unbind() may follow at most once.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class HomeAdapter$BoxInterViewViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BoxInterViewViewHolder target;

  @UiThread
  public HomeAdapter$BoxInterViewViewHolder_ViewBinding(HomeAdapter.BoxInterViewViewHolder target,
      View source) {
    this.target = target;

    target.ivGiaoluuBanner = Utils.findRequiredViewAsType(source, R.id.iv_giaoluu_banner, "field 'ivGiaoluuBanner'", ImageView.class);
    target.tvGiaoluuViewNumber = Utils.findRequiredViewAsType(source, R.id.tv_giaoluu_view_number, "field 'tvGiaoluuViewNumber'", TextView.class);
    target.ivGiaoluuAvatar = Utils.findRequiredViewAsType(source, R.id.iv_giaoluu_avatar, "field 'ivGiaoluuAvatar'", CircleImageView.class);
    target.tvGiaoluuTitle = Utils.findRequiredViewAsType(source, R.id.tv_giaoluu_title, "field 'tvGiaoluuTitle'", SanFranciscoDisplayBold.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", SanFranciscoDisplaySemibold.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.btnViewMoreComment = Utils.findRequiredViewAsType(source, R.id.btn_view_more_comment, "field 'btnViewMoreComment'", TextView.class);
    // Looked up without a type, so any View class under v_underline is accepted and only a missing
    // id throws.
    target.vUnderLine = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderLine'");
    target.layoutGiaoluuComments = Utils.findRequiredViewAsType(source, R.id.layout_giaoluu_comments, "field 'layoutGiaoluuComments'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BoxInterViewViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so the owner must call it exactly
    // once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be garbage-collected while the holder object lives
    // on; the holder must not use these fields after this point.
    target.ivGiaoluuBanner = null;
    target.tvGiaoluuViewNumber = null;
    target.ivGiaoluuAvatar = null;
    target.tvGiaoluuTitle = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.btnViewMoreComment = null;
    target.vUnderLine = null;
    target.layoutGiaoluuComments = null;
  }
}
