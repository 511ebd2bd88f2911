/*
 * Looks up fifteen views of a LoginActivity by resource id and stores each in a field of that
 * activity, then clears those fields on unbind. The constructor does every lookup at once, so the
 * activity's layout must already be inflated and must hold every id. unbind may run once; after it
 * the binder keeps no reference to the activity.
 */
package vn.brirevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.ProgressWheel;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so a view anywhere in the window is found, but
    // only once setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the quoted text, if the id is
    // absent or its view is not of the given class. A failure part way leaves the earlier fields
    // set.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.btnSeePassword = Utils.findRequiredViewAsType(source, R.id.btn_see_password, "field 'btnSeePassword'", ImageView.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
    target.rippleBtnSignUp = Utils.findRequiredViewAsType(source, R.id.ripple_btn_sign_up, "field 'rippleBtnSignUp'", RippleView.class);
    target.rippleBtnLogin = Utils.findRequiredViewAsType(source, R.id.ripple_btn_login, "field 'rippleBtnLogin'", RippleView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressWheel.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // btnSignIn and loginButton are typed to the Google Play services and Facebook login widget
    // classes, so the layout must use exactly those classes under these ids.
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", SignInButton.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", Button.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so they are not held
    // after unbind.
    target.btnBack = null;
    target.edtEmail = null;
    target.layoutEmail = null;
    target.edtPassword = null;
    target.btnSeePassword = null;
    target.layoutPassword = null;
    target.rippleBtnSignUp = null;
    target.rippleBtnLogin = null;
    target.progressLoading = null;
    target.layoutLoading = null;
    target.toolbar = null;
    target.btnSignIn = null;
    target.loginButton = null;
    target.google = null;
    target.fb = null;
  }
}
