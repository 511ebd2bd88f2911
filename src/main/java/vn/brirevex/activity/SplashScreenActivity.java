/*
 * Shows a full-screen splash while it fetches server config and checks for a newer build, then
 * opens MainActivity. onCreate reads an optional event_id extra and requests config. onResume
 * schedules goMainRunnable after 3 seconds and checks for updates, and onPause cancels that
 * navigation. When an update applies, alertUpdate cancels the pending navigation, and the user's
 * choice decides between opening the update link and continuing. The advertising id is fetched on
 * a background thread at every onStart.
 */
package vn.brirevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.CheckUpdateResponse;
import vn.brirevex.service.retrofit.response.GetConfigResponse;
import vn.brirevex.utils.Constants;
import vn.brirevex.utils.Utils;

public class SplashScreenActivity extends AppCompatActivity {
    @BindView(R.id.iv_loading_image)
    public ImageView ivLoadingImage;
    /**
     * Created while the activity is constructed, so runnables posted to it run on that thread's
     * looper. It only posts and cancels the delayed navigation.
     */
    private Handler mHandler = new Handler();
    /**
     * Optional id from the launch intent, forwarded to MainActivity under the same extra key.
     */
    private String mEventId;

    private MainService mainService;

    private Runnable goMainRunnable = new Runnable() {
        @Override
        public void run() {
            goMain();
        }
    };

    /**
     * Cancels the pending navigation so the non-cancelable dialog stays until answered. Accept
     * opens url with ACTION_VIEW and finishes. Only a normal update also gets a remind-later
     * button, which records the time and continues to MainActivity. Exceptions while building or
     * showing the dialog are logged.
     */
    private void alertUpdate(boolean isNormalUpdate, final String url) {
        mHandler.removeCallbacks(goMainRunnable);
        String message = isNormalUpdate
                ? "Daily Herald đã có bản cập nhật mới, bạn có muốn tải về không?"
                : "Daily Herald cần tải cập nhật để tiếp tục sử dụng";
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            finish();
                        }
                    });
            if (isNormalUpdate) {
                builder.setNegativeButton("Nhắc sau", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Stored as a string of epoch milliseconds, which goUpdate parses back
                        // with Long.parseLong.
                        String lastTimeAlert = "" + System.currentTimeMillis();
                        Utils.saveString(SplashScreenActivity.this, "lastTimeAlert", lastTimeAlert);
                        goMain();
                        dialog.cancel();
                    }
                });
            }
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null body or a null update leaves the scheduled navigation in place. Failures are only
     * logged.
     */
    private void checkUpdate() {
        mainService.checkUpdate().enqueue(new Callback<CheckUpdateResponse>() {
            @Override
            public void onResponse(Call<CheckUpdateResponse> call, Response<CheckUpdateResponse> response) {
                CheckUpdateResponse res = response.body();
                if (res != null) {
                    CheckUpdateResponse.Update update = res.getUpdate();
                    if (update != null) {
                        goUpdate(update);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckUpdateResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * AdvertisingIdClient must not be called on the main thread, so the lookup runs on a new
     * thread. On error Constants.ifads keeps its previous value.
     */
    private void getAdvertisingId(Context context) {
        Context baseContext = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Constants.ifads = AdvertisingIdClient.getAdvertisingIdInfo(baseContext).getId();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Stores the whole config in Utils.configResponse for later screens such as sign-up. It saves
     * color_app only when the color contains '#', and black also swaps in the dark splash image.
     * Any exception, such as one from a null color section, is caught and logged.
     */
    private void getConfig() {
        mainService.getConfig(Utils.sck(1)).enqueue(new Callback<GetConfigResponse>() {
            @Override
            public void onResponse(Call<GetConfigResponse> call, Response<GetConfigResponse> response) {
                GetConfigResponse mGetConfigResponse = response.body();
                if (mGetConfigResponse != null) {
                    try {
                        Utils.configResponse = mGetConfigResponse;
                        String colorApp = mGetConfigResponse.getColor().getColorApp();
                        if (colorApp != null && !colorApp.isEmpty() && colorApp.contains("#")) {
                            Utils.saveString(SplashScreenActivity.this, "color_app", colorApp);
                            if (colorApp.equals("#000000")) {
                                ivLoadingImage.setImageResource(R.drawable.bg_splash_dark);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetConfigResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Finishing removes the splash, so going back from MainActivity does not return here.
     */
    private void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        if (mEventId != null && !mEventId.isEmpty()) {
            intent.putExtra("event_id", mEventId);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Compares installed versionCode with update.version as integers: 10 against "12" continues.
     * For is_forced_update "0", the alert reappears only once remind_day days have passed since
     * lastTimeAlert. With remind_day "3" the gap must reach 3 * 86400000 = 259200000 ms, and the
     * default "0" means no earlier reminder, so it shows at once. The long literal keeps the
     * product from overflowing int. Any other is_forced_update value always shows the forced
     * alert.
     */
    private void goUpdate(CheckUpdateResponse.Update update) {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            if (info.versionCode < Integer.parseInt(update.getVersion())) {
                boolean showAlert = true;
                if (update.getIs_forced_update().equals("0")) {
                    int daysForShow = Integer.parseInt(update.getRemind_day());
                    String lastTime = Utils.getString(SplashScreenActivity.this, "lastTimeAlert", "0");
                    long lastTimeLong = Long.parseLong(lastTime);
                    long currentTime = System.currentTimeMillis();
                    showAlert = lastTimeLong == 0 || ((currentTime - lastTimeLong) >= (daysForShow * 86400000L));
                }
                if (showAlert) {
                    alertUpdate(update.getIs_forced_update().equals("0"), update.getUpdate_url());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainService = MyApplication.getInstance().getMainService();
        boolean isDarkMode = Utils.getBoolean(this, "dark_mode", false);
        if (isDarkMode) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        // Window features and flags must be set before setContentView. This removes the title and
        // draws the splash full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("event_id")) {
                mEventId = intent.getStringExtra("event_id");
            }
        }

        getConfig();
    }

    @Override
    public void onResume() {
        mHandler.removeCallbacks(goMainRunnable); // cancel any pending navigation before scheduling a new one
        // Navigation fires after 3000 ms unless alertUpdate or onPause removes it first. Both this
        // and checkUpdate repeat on every resume.
        mHandler.postDelayed(goMainRunnable, 3000);
        checkUpdate();
        super.onResume();
    }

    @Override
    public void onPause() {
        mHandler.removeCallbacks(goMainRunnable);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        getAdvertisingId(this);
    }
}
