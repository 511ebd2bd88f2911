/*
 * Connects each @BindView field of DialogQRcodeUpdateInfo to the matching view inside the given
 * source view, and clears those references again on unbind.
 */
package vn.brirevex.view.qrCode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.ProgressWheel;

public class DialogQRcodeUpdateInfo_ViewBinding implements Unbinder {
  private DialogQRcodeUpdateInfo target;

  @UiThread
  public DialogQRcodeUpdateInfo_ViewBinding(DialogQRcodeUpdateInfo target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.edtCmnd = Utils.findRequiredViewAsType(source, R.id.edt_cmnd, "field 'edtCmnd'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    target.rippleBtnReloadCaptcha = Utils.findRequiredViewAsType(source, R.id.ripple_btn_reload_captcha, "field 'rippleBtnReloadCaptcha'", RippleView.class);
    target.ivCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    target.layoutCaptcha = Utils.findRequiredViewAsType(source, R.id.layout_captcha, "field 'layoutCaptcha'", LinearLayout.class);
    target.rippleBtnConfirm = Utils.findRequiredViewAsType(source, R.id.ripple_btn_confirm, "field 'rippleBtnConfirm'", RippleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of silently doing nothing.
    DialogQRcodeUpdateInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to its views once unbound.
    target.btnClose = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtPhoneNumber = null;
    target.edtCmnd = null;
    target.edtAddress = null;
    target.edtCaptcha = null;
    target.rippleBtnReloadCaptcha = null;
    target.ivCaptcha = null;
    target.layoutCaptcha = null;
    target.rippleBtnConfirm = null;
    target.scrollView = null;
    target.layoutContent = null;
    target.progressLoading = null;
  }
}
