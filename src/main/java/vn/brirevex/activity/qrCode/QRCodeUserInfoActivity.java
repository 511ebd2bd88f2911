/*
 * Shows the signed-in user's profile form for QR code use and lets the user fill in missing fields
 * and save them with a captcha. onCreate loads the stored user and, if it has an id, initUI wires
 * the buttons and starts two independent requests: one fetches a captcha image and the other
 * fetches the server's saved profile. getUserInfo locks each field the server already holds and
 * shows the save button and captcha only while at least one of the four server fields is still
 * open. Saving runs through validateForm and then saveInfo, which Base64-encodes a JSON body,
 * signs it with a Mac keyed from Utils.sck and fetches a new captcha after any failure.
 */
package vn.brirevex.activity.qrCode;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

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

/**
 * The screen finishes with its slide animation on success or when no usable login is stored, and
 * stays open on any other outcome.
 */
public class QRCodeUserInfoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.layout_loading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.progress_loading)
    public ProgressWheel progressLoading;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.civ_avatar)
    public CircleImageView civAvatar;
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
    @BindView(R.id.iv_captcha)
    public ImageView ivCaptcha;
    @BindView(R.id.ripple_btn_reload_captcha)
    public RippleView rippleBtnReloadCaptcha;
    @BindView(R.id.ripple_btn_save)
    public RippleView rippleBtnSave;
    @BindView(R.id.layout_captcha)
    public LinearLayout layoutCaptcha;

    /**
     * Loaded from local storage in onCreate. It supplies the user id for every request and the
     * fallback values for fields the server leaves empty.
     */
    private User mUser;
    /**
     * Obtained from the application singleton in onCreate and shared by the captcha, profile and
     * save requests.
     */
    private QRCodeService qrCodeService;

    /**
     * Requests a new captcha image and clears any code already typed, because an old code would
     * not match the new image. It runs once at startup, on the reload button and after every
     * failed save.
     */
    private void getCaptcha() {
        try {
            edtCaptcha.setText("");
            // Base64.DEFAULT breaks lines and adds a trailing newline, so all whitespace is
            // stripped. The exact string that is sent must also be the string that gets signed.
            String json = Base64.encodeToString(("{" + "\"user_id\":\"" + mUser.getId() + "\"" + "}").getBytes(), Base64.DEFAULT).trim().replaceAll("\\s+", "");
            // The key bytes and the Mac algorithm name both come from Utils.sck. The same name is
            // passed to SecretKeySpec and to Mac.getInstance so the key and the Mac agree.
            String salt = Utils.sck(3);
            Mac mac = Mac.getInstance(Utils.sck(4));
            SecretKeySpec key = new SecretKeySpec(salt.getBytes(), Utils.sck(4));
            mac.init(key);
            String mData = json.trim().replaceAll("\\s+", "");
            // The signature is Base64 of the Mac output over the stripped payload. It is stripped
            // again below so no newline goes into the request parameter.
            String mRes = Base64.encodeToString(mac.doFinal(mData.getBytes()), Base64.DEFAULT);
            mData = mRes.trim().replaceAll("\\s+", "");
            String sApp = Utils.sck(7);
            qrCodeService
                    .getCapCha(json, mData, sApp)
                    .enqueue(new Callback<GetCaptchaResponse>() {
                        @Override
                        public void onResponse(Call<GetCaptchaResponse> call, Response<GetCaptchaResponse> response) {
                            // The image is loaded only when the body, its data and its URL are all
                            // present. In any other case the previous captcha image stays on
                            // screen.
                            if (response.body() != null && response.body().getData() != null) {
                                String url = response.body().getData().getImage();
                                if (url != null) {
                                    // The application context is passed to Glide instead of the
                                    // activity.
                                    Glide.with(QRCodeUserInfoActivity.this.getApplicationContext())
                                            .load(url)
                                            .into(ivCaptcha)
                                    ;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetCaptchaResponse> call, Throwable t) {
                            t.printStackTrace();
                        }
                    })
            ;
        } catch (Exception e) {
            // getInstance and init throw checked exceptions on an unknown algorithm or a bad key.
            // These are caught here, so no request is sent and the captcha field is simply left
            // cleared.
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader, then fills the four server-backed fields and decides whether saving is
     * still possible. Email is excluded, because initUI fills it only from the local user.
     */
    private void getUserInfo() {
        layoutLoading.setVisibility(View.VISIBLE);
        qrCodeService.getUserInfo(Utils.sck(2), mUser.getId(), Utils.sck(7)).enqueue(new Callback<GetUserInfoResponse>() {
            @Override
            public void onResponse(Call<GetUserInfoResponse> call, Response<GetUserInfoResponse> response) {
                // The form is revealed on every response. If the body or its info is null, the
                // fields and the save controls keep their layout defaults.
                scrollView.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                GetUserInfoResponse result = response.body();
                if (result != null && result.getQrCodeUserInfo() != null) {
                    QrCodeUserInfo user = result.getQrCodeUserInfo();
                    // number of fields already filled in on the server (these become read-only)
                    int sizeEmptyInfo = 0;
                    // Each field follows the same rule. A non-empty server value is shown on the
                    // blocked background, made non-focusable and counted. Otherwise the local
                    // user's value is shown and stays editable.
                    if (user.getName() != null && !user.getName().isEmpty()) {
                        edtName.setText(user.getName());
                        edtName.setBackgroundResource(R.drawable.bg_edt_update_info_block);
                        edtName.setFocusable(false);
                        // Padding is set again after every background change, because setting a
                        // background drawable can replace the view's padding with the drawable's
                        // own.
                        edtName.setPadding(
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0,
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0
                        );
                        sizeEmptyInfo += 1;
                    } else {
                        edtName.setText(mUser.getName());
                        edtName.setBackgroundResource(R.drawable.bg_edt_update_info);
                        edtName.setFocusable(true);
                        edtName.setPadding(
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0,
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0
                        );
                    }
                    // The phone number is locked only when the server value also passes
                    // Utils.isValidPhone. A non-empty but invalid number is still shown, stays
                    // editable and is not counted, so the user can correct it.
                    if (user.getSDT() != null && !user.getSDT().isEmpty()) {
                        edtPhoneNumber.setText(user.getSDT());
                        if (Utils.isValidPhone(user.getSDT())) {
                            edtPhoneNumber.setBackgroundResource(R.drawable.bg_edt_update_info_block);
                            edtPhoneNumber.setFocusable(false);
                            edtPhoneNumber.setPadding(
                                    getResources().getDimensionPixelSize(R.dimen.margin_10),
                                    0,
                                    getResources().getDimensionPixelSize(R.dimen.margin_10),
                                    0
                            );
                            sizeEmptyInfo += 1;
                        } else {
                            edtPhoneNumber.setBackgroundResource(R.drawable.bg_edt_update_info);
                            edtPhoneNumber.setFocusable(true);
                            edtPhoneNumber.setPadding(
                                    getResources().getDimensionPixelSize(R.dimen.margin_10),
                                    0,
                                    getResources().getDimensionPixelSize(R.dimen.margin_10),
                                    0
                            );
                        }
                    } else {
                        edtPhoneNumber.setText(mUser.getPhone());
                        edtPhoneNumber.setBackgroundResource(R.drawable.bg_edt_update_info);
                        edtPhoneNumber.setFocusable(true);
                        edtPhoneNumber.setPadding(
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0,
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0
                        );
                    }
                    if (user.getCMT() != null && !user.getCMT().isEmpty()) {
                        edtCmnd.setText(user.getCMT());
                        edtCmnd.setBackgroundResource(R.drawable.bg_edt_update_info_block);
                        edtCmnd.setFocusable(false);
                        edtCmnd.setPadding(
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0,
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0
                        );
                        sizeEmptyInfo += 1;
                    } else {
                        // The ID card field falls back to the local user's getCmt value when the
                        // server has none.
                        edtCmnd.setText(mUser.getCmt());
                        edtCmnd.setBackgroundResource(R.drawable.bg_edt_update_info);
                        edtCmnd.setFocusable(true);
                        edtCmnd.setPadding(
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0,
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                0
                        );
                    }
                    // The address uses extra top and bottom padding in both branches, unlike the
                    // single-line fields.
                    if (user.getAddress() != null && !user.getAddress().isEmpty()) {
                        edtAddress.setText(user.getAddress());
                        edtAddress.setBackgroundResource(R.drawable.bg_edt_update_info_block);
                        edtAddress.setFocusable(false);
                        edtAddress.setPadding(
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                getResources().getDimensionPixelSize(R.dimen.margin_5),
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                getResources().getDimensionPixelSize(R.dimen.margin_8)
                        );
                        sizeEmptyInfo += 1;
                    } else {
                        // The address has no local fallback, so an empty server value leaves it
                        // blank for the user to type.
                        edtAddress.setText("");
                        edtAddress.setBackgroundResource(R.drawable.bg_edt_update_info);
                        edtAddress.setFocusable(true);
                        edtAddress.setPadding(
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                getResources().getDimensionPixelSize(R.dimen.margin_5),
                                getResources().getDimensionPixelSize(R.dimen.margin_10),
                                getResources().getDimensionPixelSize(R.dimen.margin_8)
                        );
                    }
                    // At most four fields can be counted here, so only a fully populated server
                    // profile hides saving. Example: name, ID card and address filled with an
                    // invalid phone gives 3, so the save button and captcha are shown.
                    if (sizeEmptyInfo >= 4) {
                        rippleBtnSave.setVisibility(View.GONE);
                        layoutCaptcha.setVisibility(View.GONE);
                    } else {
                        rippleBtnSave.setVisibility(View.VISIBLE);
                        layoutCaptcha.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserInfoResponse> call, Throwable t) {
                // On a network failure the form is filled from local data only, every field keeps
                // its editability from the layout, and the save controls keep their layout
                // visibility.
                t.printStackTrace();
                scrollView.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                edtName.setText(mUser.getName());
                edtPhoneNumber.setText(mUser.getPhone());
                edtCmnd.setText(mUser.getCmt());
                edtAddress.setText("");
            }
        });
    }

    /**
     * Has the View signature so it can be passed as a method reference to setOnClickListener.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The service is taken before any view exists, because initUI can start requests that use
        // it.
        super.onCreate(savedInstanceState);
        qrCodeService = MyApplication.getInstance().getQrCodeService();
        // The theme must be set before setContentView, or the inflated layout would not pick it
        // up.
        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_qrcode_user_info);

        ButterKnife.bind(this);

        mUser = Utils.getUser(this);
        // A missing or empty id means requests cannot be built, so the screen shows an error toast
        // and closes without calling initUI.
        if (mUser != null && mUser.getId() != null && !mUser.getId().isEmpty()) {
            initUI();
        } else {
            Toast.makeText(this, "Lỗi thông tin đăng nhập.", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit path goes through here so the slide animation always plays, including the
        // automatic close after a successful save.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    private void initUI() {
        // The toolbar is recolored only when the stored color_app is exactly "#000000". Any other
        // value keeps the layout's color.
        String colorApp = Utils.getString(this, "color_app", "");
        if (!colorApp.isEmpty() && colorApp.equals("#000000")) {
            toolbar.setBackground(getResources().getDrawable(R.color.black_3));
        }

        btnBack.setOnClickListener(this::onBackClicked);

        // The wheel starts halfway. Each time it reports reaching 0 or 1, its target is flipped to
        // the opposite end, so the loader keeps animating while it is visible.
        progressLoading.setProgress(0.5f);
        progressLoading.setCallback(new ProgressWheel.ProgressCallback() {
            @Override
            public void onProgressUpdate(float progress) {
                if(progress == 0.0f){
                    progressLoading.setProgress(1.0f);
                }else if(progress == 1.0f){
                    progressLoading.setProgress(0.0f);
                }
            }
        });

        rippleBtnSave.setOnRippleCompleteListener(this::onSaveClicked);
        rippleBtnReloadCaptcha.setOnRippleCompleteListener(this::onReloadCaptchaClicked);
        // Email is filled only from the local user here, and getUserInfo never changes it.
        edtEmail.setText(mUser.getEmail());
        // The two requests are not ordered against each other, and each one updates only its own
        // views.
        getCaptcha();
        getUserInfo();
    }

    /**
     * Has the RippleView listener signature, so it can be passed as a method reference.
     */
    private void onReloadCaptchaClicked(RippleView rippleView) {
        getCaptcha();
    }

    /**
     * Saving always goes through validation first and never calls saveInfo directly.
     */
    private void onSaveClicked(RippleView rippleView) {
        validateForm();
    }

    /**
     * Sends the profile and the typed captcha. The loader stays up until the response arrives.
     */
    private void saveInfo(String name, String email, String phone, String cmnd, String address, String captcha) {
        layoutLoading.setVisibility(View.VISIBLE);
        try {
            // JSONObject.quote escapes each user-entered value and adds the surrounding quotes.
            // For example, a name of A"B is sent as "A\"B". The user id is placed inside literal
            // quotes without escaping.
            String json = Base64.encodeToString((
                    "{" +
                            "\"user_id\":\"" + mUser.getId() + "\"," +
                            "\"name\":" + JSONObject.quote(name) + "," +
                            "\"email\":" + JSONObject.quote(email) + "," +
                            "\"sdt\":" + JSONObject.quote(phone) + "," +
                            "\"cmt\":" + JSONObject.quote(cmnd) + "," +
                            "\"address\":" + JSONObject.quote(address) + "," +
                            "\"captcha\":" + JSONObject.quote(captcha) +
                            "}")
                    .getBytes(), Base64.DEFAULT).trim().replaceAll("\\s+", "");
            // The signing steps match getCaptcha: the same key, the same algorithm and the same
            // whitespace stripping. The server can therefore check the Base64 payload against the
            // signature.
            String salt = Utils.sck(3);
            Mac mac = Mac.getInstance(Utils.sck(4));
            SecretKeySpec key = new SecretKeySpec((salt).getBytes(), Utils.sck(4));
            mac.init(key);
            String mData = json.trim().replaceAll("\\s+", "");
            String mRes = Base64.encodeToString(mac.doFinal(mData.getBytes()), Base64.DEFAULT);
            mData = mRes.trim().replaceAll("\\s+", "");
            String sApp = Utils.sck(7);
            qrCodeService
                    .saveUserInfo(json, mData, sApp)
                    .enqueue(new Callback<SaveUserInfoResponse>() {
                        @Override
                        public void onResponse(Call<SaveUserInfoResponse> call, Response<SaveUserInfoResponse> response) {
                            if (response.body() != null) {
                                // Only status 1 counts as success. Success hides the loader, shows
                                // a toast and closes the screen through onBackPressed.
                                if (response.body().getStatus() == 1) {
                                    layoutLoading.setVisibility(View.GONE);
                                    Toast.makeText(QRCodeUserInfoActivity.this, "Lưu thông tin thành công!", Toast.LENGTH_SHORT).show();
                                    onBackPressed();
                                } else {
                                    // The server's message is shown when it has one. A null or
                                    // empty message falls back to a generic error text.
                                    String message = response.body().getMessage();
                                    if (message == null || message.isEmpty()) {
                                        message = "Lỗi dữ liệu, xin thử lại.";
                                    }
                                    Toast.makeText(QRCodeUserInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                                    layoutLoading.setVisibility(View.GONE);
                                    // After a rejected save a new captcha is fetched, which also
                                    // clears the typed code, so the next attempt needs a fresh
                                    // code.
                                    getCaptcha();
                                }
                            } else {
                                Toast.makeText(QRCodeUserInfoActivity.this, "Lỗi dữ liệu, xin thử lại.", Toast.LENGTH_SHORT).show();
                                layoutLoading.setVisibility(View.GONE);
                                getCaptcha();
                            }
                        }

                        @Override
                        public void onFailure(Call<SaveUserInfoResponse> call, Throwable t) {
                            // A transport failure is handled like a rejected save: error toast,
                            // loader hidden and captcha reloaded.
                            Toast.makeText(QRCodeUserInfoActivity.this, "Lỗi dữ liệu, xin thử lại.", Toast.LENGTH_SHORT).show();
                            layoutLoading.setVisibility(View.GONE);
                            getCaptcha();
                        }
                    })
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in screen order and shows a toast only for the first one that fails.
     * Nothing is trimmed, so a value made only of spaces passes the emptiness checks.
     */
    private void validateForm() {
        String name = edtName.getText().toString();
        String email = edtEmail.getText().toString();
        String sdt = edtPhoneNumber.getText().toString();
        String cmnd = edtCmnd.getText().toString();
        String address = edtAddress.getText().toString();
        String captcha = edtCaptcha.getText().toString();
        if (name.isEmpty()) {
            Toast.makeText(this, "Vui lòng nhập Họ và Tên", Toast.LENGTH_SHORT).show();
        } else if (email.isEmpty()) {
            Toast.makeText(this, "Vui lòng nhập Email hợp lệ", Toast.LENGTH_SHORT).show();
        } else if (!Utils.isValidPhone(sdt)) {
            Toast.makeText(this, "Vui lòng nhập SĐT hợp lệ", Toast.LENGTH_SHORT).show();
        } else if (cmnd.isEmpty()) {
            Toast.makeText(this, "Vui lòng nhập số CMND", Toast.LENGTH_SHORT).show();
        } else if (address.isEmpty()) {
            Toast.makeText(this, "Vui lòng nhập Địa chỉ", Toast.LENGTH_SHORT).show();
        } else if (captcha.isEmpty()) {
            Toast.makeText(this, "Vui lòng nhập Mã xác nhận", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when all six checks pass. The raw field texts are passed on unchanged.
            saveInfo(name, email, sdt, cmnd, address, captcha);
        }
    }

}
