/*
 * Collects a name, email and password from a sign-up form, checks them locally and registers the
 * account through MainService. A tap on the sign-up ripple reaches validateInfo only when the
 * device is online and no request is pending. validateInfo builds mUser and calls signUp. signUp's
 * reply either triggers a verification email through requestEmail or stores the user and returns
 * RESULT_CODE_SUCCESS. Both network calls share isLoading and the layoutLoading overlay: they set
 * them before enqueueing and clear them in every callback branch.
 */
package vn.brirevex.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.models.User;
import vn.brirevex.service.retrofit.EmailService;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;

public class SignUpActivity extends AppCompatActivity {
    //region ---------- Init Variable ----------
    public static final int RESULT_CODE_CANCEL = 221;
    /**
     * Result codes for the caller. The back button sets RESULT_CODE_CANCEL, and a sign-up saved
     * without email verification sets RESULT_CODE_SUCCESS. The verification path finishes without
     * setting either.
     */
    public static final int RESULT_CODE_SUCCESS = 223;

    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.toolbar)
    public LinearLayout toolbar;
    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.layout_name)
    public LinearLayout layoutName;
    @BindView(R.id.edt_email)
    public EditText edtEmail;
    @BindView(R.id.layout_email)
    public LinearLayout layoutEmail;
    @BindView(R.id.edt_password)
    public EditText edtPassword;
    @BindView(R.id.btn_see_password)
    public ImageView btnSeePassword;
    @BindView(R.id.layout_password)
    public LinearLayout layoutPassword;
    @BindView(R.id.edt_password_again)
    public EditText edtPasswordAgain;
    @BindView(R.id.layout_password_again)
    public LinearLayout layoutPasswordAgain;
    @BindView(R.id.ripple_btn_sign_up)
    public RippleView rippleBtnSignUp;
    @BindView(R.id.tv_alert_1)
    public TextView tvAlert1;
    @BindView(R.id.tv_alert_2)
    public TextView tvAlert2;
    @BindView(R.id.tv_alert_3)
    public TextView tvAlert3;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.progress_loading)
    public ProgressWheel progressLoading;
    @BindView(R.id.layout_loading)
    public RelativeLayout layoutLoading;

    /**
     * Blocks a second request while one is pending. It is set true before each enqueue and reset
     * to false at the end of every response and failure callback.
     */
    private boolean isLoading = false;

    /**
     * Built by validateInfo from the form fields and read by signUp's callback. Its password is
     * nulled before the object is serialized into preferences.
     */
    private User mUser;
    //endregion

    //region ---------- Service ----------
    private MainService mainService;
    private EmailService emailService;
    //endregion

    //region ---------- Init Method ----------
    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        // A saved color of exactly #000000 switches the toolbar to a dark background. Any other
        // value, or the empty default when nothing was saved, keeps the layout's color.
        // SplashScreenActivity writes this value from the server config.
        String colorApp = Utils.getString(this, "color_app", "");
        if (!colorApp.isEmpty()) {
            if (colorApp.equals("#000000")) {
                toolbar.setBackground(getResources().getDrawable(R.color.black_3));
            }
        }
        // Starts the wheel at 0.5. Whenever the callback reports exactly 0 or 1, onProgressChanged
        // sets the opposite end.
        progressLoading.setProgress(0.5f);
        progressLoading.setCallback(progress -> SignUpActivity.this.onProgressChanged(progress));
        btnBack.setOnClickListener(view -> SignUpActivity.this.onBackClick(view));

        btnSeePassword.setOnTouchListener((view, motionEvent) -> SignUpActivity.this.onSeePasswordTouch(view, motionEvent));
        // Sign-up starts only after the ripple animation completes. Offline taps show a toast, and
        // taps while isLoading is true are ignored.
        rippleBtnSignUp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                if(Utils.isInternetOn(SignUpActivity.this)) {
                    if (!SignUpActivity.this.isLoading) {
                        validateInfo();
                    }
                } else {
                    Toast.makeText(SignUpActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reverses the wheel at each end: a reported 0.0 sets 1.0 and a reported 1.0 sets 0.0. Exact
     * float comparison means every other value is ignored.
     */
    private void onProgressChanged(float progress) {
        if (progress == 0.0f) {
            progressLoading.setProgress(1.0f);
        } else if (progress == 1.0f) {
            progressLoading.setProgress(0.0f);
        }
    }

    private void onBackClick(View view) {
        // Set before leaving so the caller receives RESULT_CODE_CANCEL.
        setResult(RESULT_CODE_CANCEL);
        onBackPressed();
    }

    /**
     * Shows the password as plain text only while the icon is held. DOWN makes it visible, and UP
     * or OUTSIDE masks it again. Returning true consumes DOWN, so the matching UP is delivered
     * here too.
     */
    private boolean onSeePasswordTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                // Changing the input type can change the font and cursor, so after each switch the
                // typeface is reapplied and the cursor moved to the end.
                edtPassword.setTypeface(Typeface.SANS_SERIF);
                edtPassword.setSelection(edtPassword.length());
                break;
            }
            case MotionEvent.ACTION_OUTSIDE: {
                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edtPassword.setTypeface(Typeface.SANS_SERIF);
                edtPassword.setSelection(edtPassword.length());
                break;
            }
            case MotionEvent.ACTION_UP: {
                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edtPassword.setTypeface(Typeface.SANS_SERIF);
                edtPassword.setSelection(edtPassword.length());
                break;
            }
        }
        return true;
    }

    /**
     * Runs after sign-up when the config requires verification and asks the email service to mail
     * the new account id. A body with status 200 shows a dialog whose OK button dismisses it and
     * finishes the activity. A null body, any other status or a network failure shows a generic
     * error toast.
     */
    private void requestEmail(String email, String id) {
        layoutLoading.setVisibility(View.VISIBLE);
        isLoading = true;

        emailService.requestEmail(email, id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                layoutLoading.setVisibility(View.GONE);
                BaseResponse mBaseResponse = response.body();
                if (mBaseResponse != null && mBaseResponse.getStatus() == 200) {
                    AlertDialog alertDialog = new AlertDialog.Builder(SignUpActivity.this).create();
                    alertDialog.setTitle("Thông báo");
                    alertDialog.setMessage("Bạn vui lòng vào mail đăng ký để xác thực tài khoản.");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    alertDialog.show();
                } else {
                    Toast.makeText(SignUpActivity.this, "Lỗi không xác định.", Toast.LENGTH_SHORT).show();
                }
                isLoading = false;
            }

            @Override
            public void onFailure(@NotNull Call<BaseResponse> call, Throwable t) {
                layoutLoading.setVisibility(View.GONE);
                t.printStackTrace();
                Toast.makeText(SignUpActivity.this, "Lỗi không xác định.", Toast.LENGTH_SHORT).show();
                isLoading = false;
            }
        });

    }

    /**
     * Sends mUser to MainService, with the app id from Utils.sck(1) and the fixed value 1. Status
     * 1 with a non-empty id in data calls requestEmail when verify_required is 1; otherwise the
     * user is saved locally and the activity returns RESULT_CODE_SUCCESS. Any other status shows
     * the server message, or the no-data text when that message is null or empty. A null body, a
     * missing id or a failure shows the no-data text.
     */
    private void signUp() {
        layoutLoading.setVisibility(View.VISIBLE);
        isLoading = true;
        String appId = Utils.sck(1);
        mainService.signUp(appId, 1, mUser.getName(), mUser.getEmail(), mUser.getPassword()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                layoutLoading.setVisibility(View.GONE);
                BaseResponse mBaseResponse = response.body();
                String msgNoData = "Không tìm thấy dữ liệu.";
                if (mBaseResponse != null) {
                    if (mBaseResponse.getStatus() == 1) {
                        if (mBaseResponse.getData() != null) {
                            String id = mBaseResponse.getData();
                            if (id != null && !id.isEmpty()) {
                                // Utils.configResponse is assigned by SplashScreenActivity's
                                // config callback.
                                int verify_required = Utils.configResponse.getVerify_required();
                                if (verify_required == 1) {
                                    requestEmail(mUser.getEmail(), id);
                                } else {
                                    // The id comes from the response, and the password is nulled
                                    // so the stored user_info JSON does not carry it.
                                    mUser.setId(id);
                                    mUser.setPassword(null);
                                    Utils.saveString(SignUpActivity.this, "user_info", new Gson().toJson(mUser));
                                    Toast.makeText(SignUpActivity.this, R.string.sign_up_success, Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_CODE_SUCCESS);
                                    onBackPressed();
                                }
                            } else {
                                Toast.makeText(SignUpActivity.this, msgNoData, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SignUpActivity.this, msgNoData, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String message = mBaseResponse.getMessage();
                        if (message == null || message.isEmpty())
                            message = msgNoData;
                        Toast.makeText(SignUpActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SignUpActivity.this, msgNoData, Toast.LENGTH_SHORT).show();
                }
                isLoading = false;
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                layoutLoading.setVisibility(View.GONE);
                t.printStackTrace();
                Toast.makeText(SignUpActivity.this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT).show();
                isLoading = false;
            }
        });
    }

    /**
     * Checks name, then email, then password, then confirmation, and stops at the first failure,
     * so each tap shows at most one toast. Only the name is trimmed; the email and passwords are
     * checked exactly as typed. Example: a non-empty name, a valid email, password "abc123" that
     * isValidPasswordSimple accepts and confirmation "abc124" fail at the mismatch step, so no
     * request is sent.
     */
    private void validateInfo() {
        String name = edtName.getText().toString().trim();
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        String passwordConfirm = edtPasswordAgain.getText().toString();
        boolean canRegister = false;
        if (name.isEmpty()) {
            Toast.makeText(this, "Vui lòng nhập Họ và Tên của bạn.", Toast.LENGTH_SHORT).show();

        } else canRegister = true;

        if (canRegister) {
            if (email.isEmpty() || !Utils.isValidEmail(email)) {
                Toast.makeText(this, "Vui lòng nhập Email hợp lệ.", Toast.LENGTH_SHORT).show();
                canRegister = false;
            }
        }
        if (canRegister) {
            if (password.isEmpty() || !Utils.isValidPasswordSimple(password)) {
                Toast.makeText(this, "Vui lòng nhập Mật khẩu hợp lệ.", Toast.LENGTH_SHORT).show();
                canRegister = false;

            } else if (passwordConfirm.isEmpty() || !passwordConfirm.equals(password)) {
                Toast.makeText(this, "Mật khẩu xác nhận không đồng nhất.", Toast.LENGTH_SHORT).show();
                canRegister = false;
            }
        }
        if (canRegister) {
            mUser = new User();
            mUser.setName(name);
            mUser.setEmail(email);
            mUser.setPassword(password);
            signUp();
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainService = MyApplication.getInstance().getMainService();
        emailService = MyApplication.getInstance().getEmailService();
        // The theme has to be applied before setContentView so the inflated views use the dark or
        // light style.
        boolean isDarkMode = Utils.getBoolean(this, "dark_mode", false);
        if (isDarkMode) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_sign_up);
        // Binding has to happen before initUI, which dereferences the bound views.
        ButterKnife.bind(this);
        initUI();
    }
}
