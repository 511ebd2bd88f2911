/*
 * Shows a non-cancelable full-screen dialog that collects a user's name, email, phone, ID number,
 * address and, when enabled, a captcha, then submits them through QRCodeService and reports the
 * outcome to the caller's Handler. The constructor runs initUI, which binds the views, wires the
 * buttons and, when the stored user has an ID, starts getUserInfo and possibly getCaptcha before
 * showing the dialog. getUserInfo hands server data to setData, which locks fields the server
 * already holds and sends message 278 and dismisses when all four are filled. Confirm runs
 * validateForm and then saveInfo, which Base64-encodes a JSON body, signs it with an HMAC, and
 * sends 278 on status 1. Close sends 272.
 */
package vn.brirevex.view.qrCode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.models.User;
import vn.brirevex.models.qrCode.QrCodeUserInfo;
import vn.brirevex.service.retrofit.QRCodeService;
import vn.brirevex.service.retrofit.response.qrcode.GetCaptchaResponse;
import vn.brirevex.service.retrofit.response.qrcode.GetUserInfoResponse;
import vn.brirevex.service.retrofit.response.qrcode.SaveUserInfoResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;

public class DialogQRcodeUpdateInfo {
    @BindView(R.id.btn_close)
    public ImageView btnClose;
    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.edt_email)
    public EditText edtEmail;
    @BindView(R.id.edt_phone_number)
    public EditText edtPhoneNumber;
    @BindView(R.id.edt_cmnd)
    public EditText edtCmnd;
    @BindView(R.id.edt_address)
    public EditText edtAddress;
    @BindView(R.id.edt_captcha)
    public EditText edtCaptcha;
    @BindView(R.id.ripple_btn_reload_captcha)
    public RippleView rippleBtnReloadCaptcha;
    @BindView(R.id.iv_captcha)
    public ImageView ivCaptcha;
    @BindView(R.id.layout_captcha)
    public LinearLayout layoutCaptcha;
    @BindView(R.id.ripple_btn_confirm)
    public RippleView rippleBtnConfirm;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;
    @BindView(R.id.progress_loading)
    public ProgressWheel progressLoading;

    private Context mContext;
    /**
     * Receives message 272 when the user closes the dialog or has no login ID, and 278 when the
     * info is saved or was already complete.
     */
    private Handler mCallBackHandler;
    private User mUser;
    /**
     * The dialog this object builds and owns. Every path that finishes the flow dismisses it after
     * notifying the handler.
     */
    private Dialog mDialog;
    /**
     * Set only by a getUserInfo response that carries user info, and read only by setData.
     */
    private QrCodeUserInfo mQrCodeUserInfo;
    /**
     * Controls three things: whether the captcha row is visible, whether a captcha image is
     * fetched at start, and whether an empty captcha blocks submission in validateForm.
     */
    private boolean mHasCaptcha;
    private QRCodeService qrCodeService;

    /**
     * The dialog is built and, unless the user has no ID, shown from here, so callers need no
     * further call. mUser must be loaded before initUI runs, because initUI checks it.
     */
    public DialogQRcodeUpdateInfo(Context context, Handler handler, boolean hasCaptcha) {
        this.mContext = context;
        this.mCallBackHandler = handler;
        this.mHasCaptcha = hasCaptcha;
        qrCodeService = MyApplication.getInstance().getQrCodeService();
        mUser = Utils.getUser(mContext);
        initUI();
    }

    /**
     * Hides the form behind the spinner while the lookup runs. Success passes control to setData,
     * and any failure path restores the form filled from the local User.
     */
    private void getUserInfo() {
        layoutContent.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);

        qrCodeService.getUserInfo(Utils.sck(2),
                mUser.getId(), Utils.sck(7)).enqueue(new Callback<GetUserInfoResponse>() {
                    @Override
                    public void onResponse(Call<GetUserInfoResponse> call,
                                           Response<GetUserInfoResponse> response) {
                        GetUserInfoResponse infoResponse = response.body();
                        // A response with no body, or with a body but no user info, is handled
                        // like a network failure so the form is shown again.
                        if (infoResponse != null && infoResponse.getQrCodeUserInfo() != null) {
                            mQrCodeUserInfo = infoResponse.getQrCodeUserInfo();
                            setData();
                        } else {
                            onFailure(call, new IllegalStateException("No user info in response"));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserInfoResponse> call, Throwable t) {
                        t.printStackTrace();

                        layoutContent.setVisibility(View.VISIBLE);
                        progressLoading.setVisibility(View.GONE);

                        // Prefills from the locally stored User. The address is cleared because
                        // User offers no address here, and email is left alone because initUI
                        // already set it.
                        edtName.setText(mUser.getName());
                        edtPhoneNumber.setText(mUser.getPhone());
                        edtCmnd.setText(mUser.getCmt());
                        edtAddress.setText("");
                        Toast.makeText(mContext, "Vui lòng nhập thông tin cá nhân của bạn", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void onCloseClicked(View view) {
        // The message is queued to the handler before dismissing, so the caller hears of the close
        // even though the dialog goes away right after.
        Message msg = new Message();
        msg.what = 272;
        mCallBackHandler.sendMessage(msg);
        mDialog.dismiss();
    }

    void onReloadCaptchaClicked(RippleView view) {
        getCaptcha();
    }

    /**
     * Sends the request only when the HMAC setup succeeds. The body is {"user_id":"<id>"}.
     * Base64.DEFAULT breaks its output every 76 characters and ends with a newline, so every
     * whitespace character is stripped before the text is sent and signed.
     */
    private void getCaptcha() {
        try {
            //encode body
            String userInfo = "{\"user_id\":\"" + mUser.getId() + "\"}";
            String encodedParams = Base64.encodeToString(userInfo.getBytes(), Base64.DEFAULT)
                    .trim().replaceAll("\\s+", "");

            //encode data
            String key = Utils.sck(3);
            String algorithm = Utils.sck(4);

            //encode params
            Mac hmac = Mac.getInstance(algorithm);
            // The value from Utils.sck(3) becomes the HMAC key, and Utils.sck(4) names the Mac
            // algorithm for both the key spec and Mac.getInstance.
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), algorithm);
            hmac.init(secret_key);
            // The signature covers the exact Base64 text sent as encodedParams, not the raw JSON.
            // Its digest is itself Base64-encoded with all whitespace removed.
            String encodedApiKey = Base64.encodeToString(hmac.doFinal(encodedParams
                            .trim().replaceAll("\\s+", "").getBytes()),
                    Base64.DEFAULT).trim().replaceAll("\\s+", "");

            //call api
            qrCodeService.getCapCha(encodedParams, encodedApiKey,
                    Utils.sck(7)).enqueue(new Callback<GetCaptchaResponse>() {
                @Override
                public void onResponse(Call<GetCaptchaResponse> call, Response<GetCaptchaResponse> response) {
                    // The image loads only when the body, its data and the image string are all
                    // non-null. Otherwise the previous captcha image stays on screen.
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            String data = response.body().getData().getImage();
                            if (data != null) {
                                Glide.with(mContext).load(data)
                                        .into(ivCaptcha);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetCaptchaResponse> call, Throwable t) {
                    // A failed captcha request is only logged. The user can try again with the
                    // reload button.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // An unknown algorithm name or an unusable key thrown by Mac setup lands here, and
            // then no captcha request is sent.
            e.printStackTrace();
        }
    }

    void onConfirmClicked(RippleView view) {
        validateForm();
    }

    /**
     * Checks run in a fixed order and stop at the first failing field, so each tap shows at most
     * one toast. saveInfo runs only when every check passes.
     */
    private void validateForm() {
        //validate form
        String name = edtName.getText().toString();
        String email = edtEmail.getText().toString();
        String phone = edtPhoneNumber.getText().toString();
        String cmnd = edtCmnd.getText().toString();
        String address = edtAddress.getText().toString();
        String captcha = edtCaptcha.getText().toString();

        if (name.isEmpty()) {
            Toast.makeText(mContext, "Vui lòng nhập Họ và Tên", Toast.LENGTH_SHORT).show();
        } else if (!Utils.isValidEmail(email)) {
            Toast.makeText(mContext, "Vui lòng nhập Email hợp lệ", Toast.LENGTH_SHORT).show();
        } else if (!Utils.isValidPhone(phone)) {
            Toast.makeText(mContext, "Vui lòng nhập SĐT hợp lệ", Toast.LENGTH_SHORT).show();
        } else if (cmnd.isEmpty()) {
            Toast.makeText(mContext, "Vui lòng nhập số CMND", Toast.LENGTH_SHORT).show();
        } else if (address.isEmpty()) {
            Toast.makeText(mContext, "Vui lòng nhập Địa chỉ", Toast.LENGTH_SHORT).show();
        } else if (mHasCaptcha && captcha.isEmpty()) {
            Toast.makeText(mContext, "Vui lòng nhập Mã xác nhận", Toast.LENGTH_SHORT).show();
        } else {
            saveInfo(name, email, phone, cmnd, address, captcha);
        }
    }

    // Escapes a value for use inside a JSON string literal (without the surrounding quotes)
    private static String jsonEscape(String value) {
        // JSONObject.quote adds the surrounding quotes and escapes quotes, backslashes and control
        // characters, and the substring drops those outer quotes. Example: the input a"b quotes to
        // "a\"b" and returns a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Hides the form behind the spinner, builds and signs the body the same way as getCaptcha, and
     * submits it. Every non-success outcome restores the form and requests a new captcha image so
     * the user can retry.
     */
    private void saveInfo(String name, String email, String phone, String cmnd, String address, String captcha) {
        layoutContent.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);

        try {
            //encode body
            String userInfo = "{\"user_id\":\"" + mUser.getId() +
                    "\",\"name\":\"" + jsonEscape(name) +
                    "\",\"email\":\"" + jsonEscape(email) +
                    "\",\"sdt\":\"" + jsonEscape(phone) +
                    "\",\"cmt\":\"" + jsonEscape(cmnd) +
                    "\",\"address\":\"" + jsonEscape(address) +
                    "\",\"captcha\":\"" + jsonEscape(captcha) +
                    "\",\"os\":\"android\"}";
            String encodedParams = Base64.encodeToString(userInfo.getBytes(), Base64.DEFAULT)
                    .trim().replaceAll("\\s+", "");

            //encode data
            String key = Utils.sck(3);
            String algorithm = Utils.sck(4);

            //encode params
            Mac hmac = Mac.getInstance(algorithm);
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), algorithm);
            hmac.init(secret_key);
            String encodedApiKey = Base64.encodeToString(hmac.doFinal(encodedParams
                            .trim().replaceAll("\\s+", "").getBytes()),
                    Base64.DEFAULT).trim().replaceAll("\\s+", "");

            //call api
            qrCodeService.saveUserInfo(encodedParams, encodedApiKey,
                    Utils.sck(7)).enqueue(new Callback<SaveUserInfoResponse>() {
                @Override
                public void onResponse(Call<SaveUserInfoResponse> call,
                                       Response<SaveUserInfoResponse> response) {
                    // A generic error text is the default. A server message replaces it only when
                    // it is non-null and non-empty.
                    String errMsg = "Lỗi dữ liệu, xin thử lại.";
                    if (response.body() != null) {
                        // Only status 1 counts as success. Any other status shows the server's
                        // message, or the default, and reopens the form.
                        if (response.body().getStatus() == 1) {
                            //update info success
                            Toast.makeText(mContext, "Lưu thông tin thành công!", Toast.LENGTH_SHORT).show();
                            Message msg = new Message();
                            msg.what = 278;
                            mCallBackHandler.sendMessage(msg);
                            mDialog.dismiss();
                        } else {
                            String msg = response.body().getMessage();
                            if (msg != null) {
                                if (!msg.isEmpty()) {
                                    errMsg = msg;
                                }
                            }
                            Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                            layoutContent.setVisibility(View.VISIBLE);
                            progressLoading.setVisibility(View.GONE);
                            getCaptcha();
                        }
                    } else {
                        Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();

                        layoutContent.setVisibility(View.VISIBLE);
                        progressLoading.setVisibility(View.GONE);
                        getCaptcha();
                    }
                }

                @Override
                public void onFailure(Call<SaveUserInfoResponse> call, Throwable t) {
                    Toast.makeText(mContext, "Lỗi dữ liệu, xin thử lại.", Toast.LENGTH_SHORT).show();

                    layoutContent.setVisibility(View.VISIBLE);
                    progressLoading.setVisibility(View.GONE);
                    getCaptcha();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles four fields: name, phone, ID number and address. A non-empty server value is shown,
     * locked with the block background, made non-focusable and counted. Otherwise the field stays
     * editable and is filled from the local User, or left empty for the address. Padding is set
     * again after every background change because setting a background resource applies that
     * drawable's padding to the view.
     */
    private void setData() {
        int countValidField = 0;
        if (mQrCodeUserInfo.getName() != null && !mQrCodeUserInfo.getName().isEmpty()) {
            edtName.setText(mQrCodeUserInfo.getName());
            edtName.setBackgroundResource(R.drawable.bg_edt_update_info_block);
            edtName.setFocusable(false);
            edtName.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0);
            countValidField++;
        } else {
            edtName.setText(mUser.getName());
            edtName.setBackgroundResource(R.drawable.bg_edt_update_info);
            edtName.setFocusable(true);
            edtName.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0);
        }

        // A phone number that is present but invalid is shown but stays editable and does
        // not count toward the total.
        if (mQrCodeUserInfo.getSDT() != null && !mQrCodeUserInfo.getSDT().isEmpty()) {
            edtPhoneNumber.setText(mQrCodeUserInfo.getSDT());
            if (Utils.isValidPhone(mQrCodeUserInfo.getSDT())) {
                edtPhoneNumber.setBackgroundResource(R.drawable.bg_edt_update_info_block);
                edtPhoneNumber.setFocusable(false);
                edtPhoneNumber.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                        0,
                        mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                        0);
                countValidField++;
            } else {
                edtPhoneNumber.setBackgroundResource(R.drawable.bg_edt_update_info);
                edtPhoneNumber.setFocusable(true);
                edtPhoneNumber.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                        0,
                        mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                        0);
            }
        } else {
            edtPhoneNumber.setText(mUser.getPhone());
            edtPhoneNumber.setBackgroundResource(R.drawable.bg_edt_update_info);
            edtPhoneNumber.setFocusable(true);
            edtPhoneNumber.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0);
        }

        if (mQrCodeUserInfo.getCMT() != null && !mQrCodeUserInfo.getCMT().isEmpty()) {
            edtCmnd.setText(mQrCodeUserInfo.getCMT());
            edtCmnd.setBackgroundResource(R.drawable.bg_edt_update_info_block);
            edtCmnd.setFocusable(false);
            edtCmnd.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0);
            countValidField++;
        } else {
            edtCmnd.setText(mUser.getCmt());
            edtCmnd.setBackgroundResource(R.drawable.bg_edt_update_info);
            edtCmnd.setFocusable(true);
            edtCmnd.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    0);
        }

        if (mQrCodeUserInfo.getAddress() != null && !mQrCodeUserInfo.getAddress().isEmpty()) {
            edtAddress.setText(mQrCodeUserInfo.getAddress());
            edtAddress.setBackgroundResource(R.drawable.bg_edt_update_info_block);
            edtAddress.setFocusable(false);
            // The address field keeps vertical padding, margin_5 on top and margin_8 at the
            // bottom, while the single-line fields use zero.
            edtAddress.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_5),
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_8));
            countValidField++;
        } else {
            edtAddress.setText("");
            edtAddress.setBackgroundResource(R.drawable.bg_edt_update_info);
            edtAddress.setFocusable(true);
            edtAddress.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_5),
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_10),
                    mContext.getResources().getDimensionPixelSize(R.dimen.margin_8));
        }

        // Four fields can be counted, so this branch runs only when all four came from the server.
        // Example: name and ID present, phone invalid and address empty gives a count of 2, so the
        // form is shown instead.
        if (countValidField >= 4) {
            //all fields already filled, notify caller
            Message msg = new Message();
            msg.what = 278;
            mCallBackHandler.sendMessage(msg);
            mDialog.dismiss();
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            progressLoading.setVisibility(View.GONE);
            Toast.makeText(mContext, "Vui lòng nhập thông tin cá nhân của bạn", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The translucent theme and transparent window background let the layout draw its own
     * backdrop. requestWindowFeature has to come before setContentView, and setCancelable(false)
     * means the back key cannot close the dialog.
     */
    public void initUI() {
        mDialog = new Dialog(mContext, android.R.style.Theme_Translucent);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.layout_qrcode_update_info);
        ButterKnife.bind(this, mDialog);

        // The wheel starts half full. Each time reported progress reaches 0 it is set to 1, and at
        // 1 it is set back to 0, so it keeps cycling between the two ends.
        progressLoading.setProgress(0.5f);
        progressLoading.setCallback(new ProgressWheel.ProgressCallback() {
            @Override
            public void onProgressUpdate(float progress) {
                if (progress == 0f) {
                    progressLoading.setProgress(1f);
                } else if (progress == 1f) {
                    progressLoading.setProgress(0f);
                }
            }
        });

        btnClose.setOnClickListener(view -> onCloseClicked(view));
        rippleBtnReloadCaptcha.setOnRippleCompleteListener(view -> onReloadCaptchaClicked(view));
        rippleBtnConfirm.setOnRippleCompleteListener(view -> onConfirmClicked(view));

        // A user with no ID cannot be looked up or signed for, so the dialog reports 272 and
        // dismisses itself without being shown.
        if (mUser != null && mUser.getId() != null && !mUser.getId().isEmpty()) {
            // Email is filled only here, from the local User. setData never touches it, so it
            // always stays editable.
            edtEmail.setText(mUser.getEmail());
            // The user-info and captcha requests run at the same time, and their responses can
            // arrive in either order.
            getUserInfo();

            if (mHasCaptcha) {
                layoutCaptcha.setVisibility(View.VISIBLE);
                getCaptcha();
            } else {
                layoutCaptcha.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(mContext, "Lỗi thông tin đăng nhập, xin thử lại.", Toast.LENGTH_SHORT).show();
            Message msg = new Message();
            msg.what = 272;
            mCallBackHandler.sendMessage(msg);
            mDialog.dismiss();
            return;
        }

        // Reached only when the user has an ID. On the other branch the dialog is dismissed and
        // never shown.
        mDialog.show();
    }
}
