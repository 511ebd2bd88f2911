/*
 * Login screen that signs a user in through email and password, Facebook or Google, with every
 * route ending in a backend call through mainService. The social routes take the provider's
 * account id and name, pass them to login with mode 2 or 3, then sign out of the provider. If the
 * backend answers code 451 for those modes, signUp registers the account instead. A successful
 * login or sign-up stores the user as JSON under "user_info", returns RESULT_CODE_SUCCESS and
 * finishes the activity. Every network call shows layoutLoading and sets isLoading when it starts,
 * and clears both in each of its callbacks.
 */
package vn.brirevex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.models.User;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.service.retrofit.response.LoginResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;

public class LoginActivity extends AppCompatActivity
        implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
  /**
   * Request code for the Google sign-in intent, matched in onActivityResult. The sign-up screen
   * uses the literal 222 instead.
   */
  private static final int RC_SIGN_IN = 430;
  /**
   * Result codes reported to whichever activity started this one.
   */
  public static final int RESULT_CODE_CANCEL = 110;
  public static final int RESULT_CODE_SUCCESS = 112;

  @BindView(R.id.btn_back)
  public ImageView btnBack;
  @BindView(R.id.btn_see_password)
  public ImageView btnSeePassword;
  @BindView(R.id.btn_sign_in)
  public SignInButton btnSignIn;
  @BindView(R.id.edt_email)
  public EditText edtEmail;
  @BindView(R.id.edt_password)
  public EditText edtPassword;
  @BindView(R.id.fb)
  public Button fb;
  @BindView(R.id.google)
  public Button google;
  @BindView(R.id.layout_email)
  public LinearLayout layoutEmail;
  @BindView(R.id.layout_loading)
  public RelativeLayout layoutLoading;
  @BindView(R.id.layout_password)
  public LinearLayout layoutPassword;
  @BindView(R.id.login_button)
  public LoginButton loginButton;
  @BindView(R.id.progress_loading)
  public ProgressWheel progressLoading;
  @BindView(R.id.ripple_btn_login)
  public RippleView rippleBtnLogin;
  @BindView(R.id.ripple_btn_sign_up)
  public RippleView rippleBtnSignUp;
  @BindView(R.id.toolbar)
  public LinearLayout toolbar;

  private MainService mainService;
  /**
   * Receives Facebook login results forwarded from onActivityResult. It must exist before initUI
   * registers loginButton's callback on it.
   */
  public CallbackManager callbackManager;
  /**
   * Only the email login button checks this flag, so a second tap is ignored while any request
   * started here is still running.
   */
  private boolean isLoading = false;
  private GoogleApiClient mGoogleApiClient;
  private final Gson gson = new Gson();

  /**
   * Last user taken from a login or sign-up response, kept before it is serialized to preferences.
   */
  private User mUser;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mainService = MyApplication.getInstance().getMainService();
    // The theme must be applied before setContentView, or the inflated views would not use it.
    if (Utils.getBoolean(this, "dark_mode", false)) {
      setTheme(R.style.AppTheme_NoActionBar_Dark);
    } else {
      setTheme(R.style.AppTheme_NoActionBar_Light);
    }
    setContentView(R.layout.activity_login);
    // Binding has to come before initUI, because initUI uses the bound fields right away.
    ButterKnife.bind(this);

    callbackManager = CallbackManager.Factory.create();
    initUI();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When the sign-up screen (request 222) returns 223, the new account counts as a login, so
    // success is passed on to the caller.
    if (requestCode == 222 && resultCode == 223) {
      setResult(RESULT_CODE_SUCCESS);
      finish();
    } else if (requestCode == RC_SIGN_IN) {
      // Google returns its result in the intent, which is parsed here and handed to
      // handleGPlusSignInResult.
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      handleGPlusSignInResult(result);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
      // Any other request code is passed to the Facebook CallbackManager, which delivers it to the
      // FacebookCallback registered in initUI.
      callbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    setResult(RESULT_CODE_CANCEL);
  }

  @Override
  public void onClick(View v) {
    if (v == fb) {
      // The fb button only forwards a click to Facebook's LoginButton, so its registered callback
      // handles the result.
      loginButton.performClick();
    } else if (v == google) {
      signIn();
    }
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    String logMessage = "onConnectionFailed:" + connectionResult;
  }

  @SuppressLint("ClickableViewAccessibility")
  private void initUI() {
    String colorApp = Utils.getString(this, "color_app", "");
    // Only the exact value "#000000" changes the toolbar, and the empty default leaves it as it
    // is.
    if (!colorApp.isEmpty() && colorApp.equals("#000000")) {
      toolbar.setBackground(getResources().getDrawable(R.color.black_3));
    }

    // The wheel starts halfway, and handleProgress then keeps moving its target between 0 and 1.
    progressLoading.setProgress(0.5f);
    progressLoading.setCallback(this::handleProgress);

    btnBack.setOnClickListener(this::onBackClick);

    btnSeePassword.setOnTouchListener(this::onPasswordTouch);

    rippleBtnLogin.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView view) {
        // Connectivity is checked before anything else. When a request is already loading, the tap
        // does nothing and shows no message.
        if (!Utils.isInternetOn(LoginActivity.this)) {
          Toast.makeText(LoginActivity.this, R.string.no_internet, Toast.LENGTH_SHORT)
                  .show();
        } else if (!isLoading) {
          validateInfo();
        }
      }
    });
    rippleBtnSignUp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView view) {
        Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
        // Request code 222 is matched in onActivityResult, where result 223 finishes this screen
        // as a success.
        startActivityForResult(intent, 222);
      }
    });

    loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(final LoginResult loginResult) {

        // After Facebook login, a Graph "me" request fetches the profile. The callback below reads
        // only id and name.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                  @Override
                  public void onCompleted(JSONObject object, GraphResponse response) {
                    Log.i("login---LoginActivity", response.toString());
                    try {
                      String id = object.getString("id");
                      String name = object.getString("name");
                      // Facebook uses mode 2 with the account id in the phone slot, an empty id
                      // and the fixed password "@123456". For example, Facebook id 987 becomes
                      // login(2, null, "@123456", "987", "", name).
                      login(2,
                              null, "@123456", id,
                              "", name);
                      // The Facebook session is closed as soon as the backend call is queued,
                      // since the id has already been captured.
                      logoutFB();
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }

                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender, birthday");
        request.setParameters(parameters);
        request.executeAsync();
      }

      @Override
      public void onCancel() {

      }

      @Override
      public void onError(FacebookException e) {
        String error = e.getMessage();
      }
    });

    initializeControls();
    initializeGPlusSettings();
  }

  private void initializeControls() {
    btnSignIn = findViewById(R.id.btn_sign_in);
    btnSignIn.setOnClickListener(this);
    fb.setOnClickListener(this);
    google.setOnClickListener(this);
  }

  private void initializeGPlusSettings() {
    GoogleSignInOptions gso =
            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

    // enableAutoManage ties the client's connection to this activity's lifecycle and reports
    // failures to onConnectionFailed.
    mGoogleApiClient = new GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build();
    btnSignIn.setSize(SignInButton.SIZE_STANDARD);
    btnSignIn.setScopes(gso.getScopeArray());
  }

  private void handleGPlusSignInResult(GoogleSignInResult result) {
    String message = "handleSignInResult:" + result.isSuccess();
    if (result.isSuccess()) {
      GoogleSignInAccount acct = result.getSignInAccount();
      String id = acct.getId();
      // Google sign-in sends no email. The Google id goes in the id slot with mode 3, and phone is
      // left as "".
      String email = "";
      String name = acct.getDisplayName();
      Log.e("login---", "id:  " + id + "Name: " + name);
      login(3, null,
              "@123456", email, id,
              name);
      updateUI(true);
      // The Google session is signed out after the backend call is queued, the same as the
      // Facebook route does.
      signOut();
    } else {
      updateUI(false);
    }
  }

  private void signIn() {
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    startActivityForResult(signInIntent, RC_SIGN_IN);
  }

  private void signOut() {
    GoogleSignInOptions gso =
            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
    GoogleSignIn.getClient(this, gso).signOut();
  }

  private void updateUI(boolean isLogin) {
    if (isLogin) {
      btnSignIn.setVisibility(View.GONE);
    } else {
      btnSignIn.setVisibility(View.VISIBLE);
    }
  }

  private void logoutFB() {
    LoginManager.getInstance().logOut();
  }

  // loginMode: 1 = email, 2 = Facebook (account id in phone), 3 = Google (account id in id)
  private void login(int loginMode, String email, String password, String phone,
                     String id, String name) {
    // The keyboard is hidden and isLoading is set before the request, so later taps on the login
    // button are ignored until a callback clears it.
    Utils.hideKeyboard(this);
    layoutLoading.setVisibility(View.VISIBLE);
    isLoading = true;
    Call<LoginResponse> call;
    if (loginMode == 1) {
      call = mainService.login(Utils.sck(1),
              loginMode, email, password);
    } else if (loginMode == 2) {
      // For both social modes the sixth argument is the provider account id. Facebook supplies it
      // through phone and Google through id, for example "987" for Facebook or id "555" for
      // Google.
      call = mainService.loginFB(Utils.sck(1),
              loginMode, phone, id,
              name, phone, password);
    } else {
      call = mainService.loginFB(Utils.sck(1),
              loginMode, phone, id,
              name, id, password);
    }
    // Retrofit's enqueue runs the request off the main thread and, on Android, delivers these
    // callbacks on the main thread, so they can update views directly.
    call.enqueue(new Callback<LoginResponse>() {
      @Override
      public void onFailure(Call<LoginResponse> call, Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        t.printStackTrace();
        Toast.makeText(LoginActivity.this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT)
                .show();
        isLoading = false;

      }

      @Override
      public void onResponse(Call<LoginResponse> call,
                             Response<LoginResponse> response) {
        layoutLoading.setVisibility(View.GONE);

        LoginResponse loginResponse = response.body();
        if (loginResponse != null) {
          // Status 1 means success, but the user is only saved when the returned data carries a
          // non-empty id.
          if (loginResponse.getStatus() == 1) {
            if (loginResponse.getData() != null) {
              mUser = loginResponse.getData();
              if (mUser != null
                      && mUser.getId() != null
                      && !mUser.getId().isEmpty()) {
                // The whole User object is stored as JSON under "user_info", the same key signUp
                // writes.
                String userInfo = gson.toJson(mUser);
                Utils.saveString(LoginActivity.this, "user_info",
                        userInfo);

                Toast.makeText(LoginActivity.this, R.string.login_success, Toast.LENGTH_SHORT)
                        .show();
                setResult(RESULT_CODE_SUCCESS);
                finish();
              } else {
                Toast.makeText(LoginActivity.this,
                        "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(LoginActivity.this, "Không tìm thấy dữ liệu.",
                      Toast.LENGTH_SHORT)
                      .show();
            }
          } else {
            // Code 451 on a social login starts a sign-up. phone and id are passed on in signUp's
            // email and phone slots, so Facebook's id lands in email and Google's id lands in
            // phone.
            if ((loginMode == 2
                    || loginMode == 3)
                    && loginResponse.getCode() == 451) {
              signUp(loginMode, phone, id, name);
            } else if (loginResponse.getCode() ==
                    423
                    && Utils.configResponse.getVerify_required() == 1) {
              // Code 423 leads to a verification email only when the server configuration requires
              // verification. The response message is passed as the code that holds the token.
              requestEmail(email, loginResponse.getMessage());
            } else {
              String message = loginResponse.getMessage();
              if (message == null || message.isEmpty()) {
                message = "Không tìm thấy dữ liệu.";
              }
              Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT)
                      .show();
            }
          }
        } else {
          Toast.makeText(LoginActivity.this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT)
                  .show();
        }

        // Reached after every branch of the response, so the button is usable again even after an
        // error message.
        isLoading = false;
      }
    });
  }

  private void requestEmail(String email, String code) {
    layoutLoading.setVisibility(View.VISIBLE);
    isLoading = true;
    // The token is taken from the message split on "#". If the message starts with "#", the first
    // piece is empty and the token is the second piece. For example, "#abc#x" gives "abc" and
    // "abc#x" also gives "abc".
    String[] s = code.split("#");
    String token;
    if (code.startsWith("#")) {
      token = s[1];
    } else {
      token = s[0];
    }
    Call<BaseResponse> call = MyApplication.getInstance().getEmailService()
            .requestEmail(email, token);
    call.enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(@NotNull Call<BaseResponse> call, Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        t.printStackTrace();
        Toast.makeText(LoginActivity.this, "Lỗi không xác định.", Toast.LENGTH_SHORT)
                .show();
        isLoading = false;

      }

      @Override
      public void onResponse(@NotNull Call<BaseResponse> call,
                             @NotNull Response<BaseResponse> response) {
        layoutLoading.setVisibility(View.GONE);

        BaseResponse loginResponse = response.body();
        // This endpoint counts status 200 as success, unlike the login endpoints, which use 1.
        if (loginResponse != null && loginResponse.getStatus() == 200) {
          Utils.showDialog(LoginActivity.this,
                  "Bạn vui lòng vào mail đăng ký để xác thực tài khoản.");
        } else {
          Toast.makeText(LoginActivity.this, "Lỗi không xác định.", Toast.LENGTH_SHORT)
                  .show();
        }

        isLoading = false;
      }
    });
  }

  private void signUp(int loginMode, String email, String phone, String name) {
    layoutLoading.setVisibility(View.VISIBLE);
    isLoading = true;
    Call<BaseResponse> call;
    // Mode 2 sends its account id in the third slot with an empty fourth. Any other mode sends an
    // empty third slot and its id in the fourth.
    if (loginMode == 2) {
      call = mainService.signUp3(Utils.sck(1),
              loginMode, email, "",
              name, "@123456");
    } else {
      call = mainService.signUp3(Utils.sck(1),
              loginMode, "", phone,
              name, "@123456");
    }
    call.enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        t.printStackTrace();
        Toast.makeText(LoginActivity.this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT)
                .show();
        isLoading = false;
      }

      @Override
      public void onResponse(Call<BaseResponse> call,
                             Response<BaseResponse> response) {
        layoutLoading.setVisibility(View.GONE);
        BaseResponse baseResponse = response.body();
        if (baseResponse != null) {
          // Status 1 with a non-empty id string in data is the only path that saves the user and
          // finishes the screen.
          if (baseResponse.getStatus() == 1) {
            if (baseResponse.getData() != null) {
              String userId = baseResponse.getData();
              if (userId != null
                      && !userId.isEmpty()) {
                mUser = new User();
                mUser.setName(name);
                mUser.setId(userId);
                String userInfo = new Gson().toJson(mUser);
                Utils.saveString(LoginActivity.this, "user_info",
                        userInfo);

                Toast.makeText(LoginActivity.this, R.string.sign_up_success,
                        Toast.LENGTH_SHORT)
                        .show();
                setResult(RESULT_CODE_SUCCESS);
                finish();
              } else {
                Toast.makeText(LoginActivity.this,
                        "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(LoginActivity.this, "Không tìm thấy dữ liệu.",
                      Toast.LENGTH_SHORT)
                      .show();
            }
          } else {
            String message = baseResponse.getMessage();
            if (message == null || message.isEmpty()) {
              message = "Không tìm thấy dữ liệu.";
            }
            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT)
                    .show();
          }
        } else {
          Toast.makeText(LoginActivity.this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT)
                  .show();
        }

        isLoading = false;
      }
    });
  }

  private void handleProgress(float value) {
    // Float values are compared exactly. When the wheel reports 0 the target becomes 1, and at 1
    // it becomes 0, so it keeps cycling, while any value in between is ignored.
    if (value == 0) {
      progressLoading.setProgress(1);
    } else if (value == 1) {
      progressLoading.setProgress(0);
    }
  }

  private void onBackClick(View v) {
    onBackPressed();
  }

  // Shows the password while the button is held down, hides it again on release
  private boolean onPasswordTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        edtPassword.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Changing the input type can switch the font, so the sans-serif typeface is set again to
        // keep the text looking the same.
        edtPassword.setTypeface(Typeface.SANS_SERIF);
        // Changing the input type resets the cursor, so it is moved back to the end of the text.
        edtPassword.setSelection(edtPassword.length());
        break;
      case MotionEvent.ACTION_OUTSIDE:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        edtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edtPassword.setTypeface(Typeface.SANS_SERIF);
        edtPassword.setSelection(edtPassword.length());
        break;
    }
    // Returning true consumes every touch event, so the button's own click handling never runs.
    return true;
  }

  private void validateInfo() {
    boolean isValid = true;
    String email = edtEmail.getText().toString();
    String password = edtPassword.getText().toString();
    // Email is checked first, and isValid stops the password check, so at most one error toast
    // appears per tap.
    if (email.isEmpty() || !Utils.isValidEmail(email)) {
      Toast.makeText(LoginActivity.this, "Vui lòng nhập Email hợp lệ.",
              Toast.LENGTH_SHORT)
              .show();
      isValid = false;
    }
    if (isValid && password.isEmpty()) {
      Toast.makeText(LoginActivity.this, "Vui lòng nhập Mật khẩu hợp lệ.",
              Toast.LENGTH_SHORT)
              .show();
      isValid = false;

    }
    if (isValid) {
      // Email login is mode 1, and the social-only arguments are passed as null.
      login(1, email,
              password, null, null, null);
    }
  }

}
