/*
 * Connects a sign-up screen's widgets to the matching fields of a SignUpActivity and later
 * releases them, using ButterKnife's Unbinder contract. A constructor looks up each view by
 * resource id inside a root view and assigns it to the activity's field; unbind() then clears
 * those same fields. The target field is the shared state between the two: it is set while views
 * are bound and null after unbind(), so each binding can be cleared only once.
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
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.ProgressWheel;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null means the bindings are already cleared.
   */
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and checks the view against the given class; the
    // quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.btnSeePassword = Utils.findRequiredViewAsType(source, R.id.btn_see_password, "field 'btnSeePassword'", ImageView.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
    target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'edtPasswordAgain'", EditText.class);
    target.layoutPasswordAgain = Utils.findRequiredViewAsType(source, R.id.layout_password_again, "field 'layoutPasswordAgain'", LinearLayout.class);
    target.rippleBtnSignUp = Utils.findRequiredViewAsType(source, R.id.ripple_btn_sign_up, "field 'rippleBtnSignUp'", RippleView.class);
    target.tvAlert1 = Utils.findRequiredViewAsType(source, R.id.tv_alert_1, "field 'tvAlert1'", TextView.class);
    target.tvAlert2 = Utils.findRequiredViewAsType(source, R.id.tv_alert_2, "field 'tvAlert2'", TextView.class);
    target.tvAlert3 = Utils.findRequiredViewAsType(source, R.id.tv_alert_3, "field 'tvAlert3'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressWheel.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind() is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind() call hits the check above.
    this.target = null;

    // Dropping every view reference stops the activity from holding the old view tree after
    // unbinding; fields read after this point are null.
    target.btnBack = null;
    target.toolbar = null;
    target.edtName = null;
    target.layoutName = null;
    target.edtEmail = null;
    target.layoutEmail = null;
    target.edtPassword = null;
    target.btnSeePassword = null;
    target.layoutPassword = null;
    target.edtPasswordAgain = null;
    target.layoutPasswordAgain = null;
    target.rippleBtnSignUp = null;
    target.tvAlert1 = null;
    target.tvAlert2 = null;
    target.tvAlert3 = null;
    target.scrollView = null;
    target.progressLoading = null;
    target.layoutLoading = null;
  }
}
