/*
 * Binds each view field of CommentActivity2 by finding its id under a root view, and clears those
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * the root, so it must run after setContentView; the two-argument form accepts any root that holds
 * the same ids. Each lookup is required, so a missing id or a view of the wrong type throws,
 * naming the field in the message. unbind sets every field and the stored target to null, so a
 * second call throws.
 */
package vn.brirevex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.ProgressWheel;

public class CommentActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; after that it is null, and that null is what the double-unbind check tests
   * for.
   */
  private CommentActivity2 target;

  @UiThread
  public CommentActivity2_ViewBinding(CommentActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity2_ViewBinding(CommentActivity2 target, View source) {
    this.target = target;

    // The AsType lookups also check the view's class against the declared field type before
    // assigning it.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.layoutActionbarMain = Utils.findRequiredViewAsType(source, R.id.layout_actionbar_main, "field 'layoutActionbarMain'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rippleBtnLogin = Utils.findRequiredViewAsType(source, R.id.ripple_btn_login, "field 'rippleBtnLogin'", RippleViewLinear.class);
    target.rippleBtnSignUp = Utils.findRequiredViewAsType(source, R.id.ripple_btn_sign_up, "field 'rippleBtnSignUp'", RippleViewLinear.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // The plain View fields need no type check, so only the presence of the id is required.
    target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.vUnderline2 = Utils.findRequiredView(source, R.id.v_underline2, "field 'vUnderline2'");
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.rippleBtnSend = Utils.findRequiredViewAsType(source, R.id.ripple_btn_send, "field 'rippleBtnSend'", RippleView.class);
    target.layoutInputComment = Utils.findRequiredViewAsType(source, R.id.layout_input_comment, "field 'layoutInputComment'", RelativeLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressWheel.class);
    target.layoutSending = Utils.findRequiredViewAsType(source, R.id.layout_sending, "field 'layoutSending'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity2 target = this.target;
    // Guards against a second unbind, after which the activity fields would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.btnClose = null;
    target.layoutActionbarMain = null;
    target.appbar = null;
    target.rippleBtnLogin = null;
    target.rippleBtnSignUp = null;
    target.layoutTop = null;
    target.vUnderline = null;
    target.rvComments = null;
    target.vUnderline2 = null;
    target.edtComment = null;
    target.rippleBtnSend = null;
    target.layoutInputComment = null;
    target.shimmerLayout = null;
    target.tvError = null;
    target.swipeRefresh = null;
    target.layoutContent = null;
    target.tvEmpty = null;
    target.progressLoading = null;
    target.layoutSending = null;
  }
}
