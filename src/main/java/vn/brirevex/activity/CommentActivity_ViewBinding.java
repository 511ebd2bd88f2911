/*
 * Connects a CommentActivity's view fields to the views in its layout, and later disconnects them.
 * The constructor looks up each view by id under a root view and assigns it to the matching field
 * of the target. unbind() sets every one of those fields back to null and drops the target. An
 * instance can be unbound once only, because a second unbind() call throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.DragDismissRelativeLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), which sets this to null and so marks the binding as
   * cleared.
   */
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the lookup root, so the id searches cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent under source or the view is not of
    // the given class, so a layout change that drops or retypes a view fails here at bind time.
    target.rvListComment = Utils.findRequiredViewAsType(source, R.id.rv_list_comment, "field 'rvListComment'", RecyclerView.class);
    target.tvListCommentIsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_comment_is_empty, "field 'tvListCommentIsEmpty'", TextView.class);
    target.layoutDragComment = Utils.findRequiredViewAsType(source, R.id.layout_drag_comment, "field 'layoutDragComment'", DragDismissRelativeLayout.class);
    // The two gradient views are looked up without a type check, so their fields only need to be
    // plain View.
    target.viewPopupCommentTopGradien = Utils.findRequiredView(source, R.id.view_popup_comment_top_gradien, "field 'viewPopupCommentTopGradien'");
    target.viewInputCommentTopGradien = Utils.findRequiredView(source, R.id.view_input_comment_top_gradien, "field 'viewInputCommentTopGradien'");
    target.edtInputCommentText = Utils.findRequiredViewAsType(source, R.id.edt_input_comment_text, "field 'edtInputCommentText'", EditText.class);
    target.ivBtnSendText = Utils.findRequiredViewAsType(source, R.id.iv_btn_send_text, "field 'ivBtnSendText'", ImageView.class);
    target.rippleBtnSendText = Utils.findRequiredViewAsType(source, R.id.ripple_btn_send_text, "field 'rippleBtnSendText'", RippleViewLinear.class);
    target.rippleInputText = Utils.findRequiredViewAsType(source, R.id.ripple_input_text, "field 'rippleInputText'", RippleViewLinear.class);
    target.layoutInputComment = Utils.findRequiredViewAsType(source, R.id.layout_input_comment, "field 'layoutInputComment'", LinearLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // Guards against a second unbind() call, which would otherwise null the fields of an activity
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as used up even if a later
    // line fails.
    this.target = null;

    target.rvListComment = null;
    target.tvListCommentIsEmpty = null;
    target.layoutDragComment = null;
    target.viewPopupCommentTopGradien = null;
    target.viewInputCommentTopGradien = null;
    target.edtInputCommentText = null;
    target.ivBtnSendText = null;
    target.rippleBtnSendText = null;
    target.rippleInputText = null;
    target.layoutInputComment = null;
    target.layoutContainer = null;
  }
}
