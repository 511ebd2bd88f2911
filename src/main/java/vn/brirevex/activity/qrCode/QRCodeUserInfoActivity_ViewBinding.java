/*
 * Fills the sixteen view fields of QRCodeUserInfoActivity by resource id, and nulls them again in
 * unbind. The views include RelativeLayouts, an ImageView back button, a ProgressWheel, a
 * NestedScrollView, a CircleImageView, six EditTexts, a captcha ImageView, two RippleViews and a
 * LinearLayout. Each lookup checks the declared class, so changing a view's type in the layout
 * means changing it here and in the activity's field.
 */
package vn.brirevex.activity.qrCode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.ProgressWheel;

public class QRCodeUserInfoActivity_ViewBinding implements Unbinder {
  private QRCodeUserInfoActivity target;

  @UiThread
  public QRCodeUserInfoActivity_ViewBinding(QRCodeUserInfoActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeUserInfoActivity_ViewBinding(QRCodeUserInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class stops binding with an IllegalStateException naming
    // the field; the fields assigned before it stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressWheel.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.edtCmnd = Utils.findRequiredViewAsType(source, R.id.edt_cmnd, "field 'edtCmnd'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    target.ivCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    target.rippleBtnReloadCaptcha = Utils.findRequiredViewAsType(source, R.id.ripple_btn_reload_captcha, "field 'rippleBtnReloadCaptcha'", RippleView.class);
    target.rippleBtnSave = Utils.findRequiredViewAsType(source, R.id.ripple_btn_save, "field 'rippleBtnSave'", RippleView.class);
    target.layoutCaptcha = Utils.findRequiredViewAsType(source, R.id.layout_captcha, "field 'layoutCaptcha'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeUserInfoActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the activity no longer holds its
    // views after unbinding.
    target.toolbar = null;
    target.btnBack = null;
    target.layoutLoading = null;
    target.progressLoading = null;
    target.scrollView = null;
    target.civAvatar = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtPhoneNumber = null;
    target.edtCmnd = null;
    target.edtAddress = null;
    target.edtCaptcha = null;
    target.ivCaptcha = null;
    target.rippleBtnReloadCaptcha = null;
    target.rippleBtnSave = null;
    target.layoutCaptcha = null;
  }
}
