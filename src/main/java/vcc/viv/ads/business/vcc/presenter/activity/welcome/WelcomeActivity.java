package vcc.viv.ads.business.vcc.presenter.activity.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import ads.core.AdsLogger;
import ads.notify.AdsCallbackDispatcher;

import app.databinding.WelcomeBinding;
import app.welcome.WelcomeCountdown;

import model.WelcomeData;

import vcc.viv.ads.business.vcc.entity.config.Config;
import vcc.viv.ads.transport.VccAds;

/**
 * Shows a welcome (splash) ad, counting down to its close.
 */
public class WelcomeActivity extends AppCompatActivity {
    public AdsLogger logger;
    public WelcomeBinding binding;
    /**
     * The remote config, as launched with
     */
    public Config config;
    /**
     * Channel the close is reported on
     */
    public AdsCallbackDispatcher settings;
    /**
     * Seconds left before the ad closes
     */
    public int countdownTime;
    public String tag;
    public String requestId;
    public String adId;
    public WelcomeCountdown countDownTimer;

    /**
     * @param config the raw config JSON
     */
    public static void launch(Activity activity, String config, WelcomeData welcomeData, String tag, String requestId,
            String adId) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtra("CONFIG", config);
        // WelcomeData goes into the intent as JSON and is read back with Gson in onCreate.
        intent.putExtra("WELCOME", new Gson().toJson(welcomeData));
        intent.putExtra("TAG", tag);
        intent.putExtra("REQUEST_ID", requestId);
        intent.putExtra("AD_ID", adId);
        activity.startActivity(intent);
    }

    /**
     * The ad goes into the web container, within the paddings set by initWelcome; the countdown of
     * the config's welcome part closes it, as does the close button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = AdsLogger.getInstance();
        settings = AdsCallbackDispatcher.getInstance();
        binding = WelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        config = new Config();
        // Parsed first, because the countdown below reads config.web.welcome.
        config.parseData(intent.getStringExtra("CONFIG"));
        tag = intent.getStringExtra("TAG");
        requestId = intent.getStringExtra("REQUEST_ID");
        adId = intent.getStringExtra("AD_ID");
        WelcomeData welcomeData = new Gson().fromJson(intent.getStringExtra("WELCOME"), WelcomeData.class);
        // Gson gives null when the WELCOME extra is missing; the container then keeps its layout
        // padding.
        if (welcomeData != null) {
            binding.webContainer.setPadding(welcomeData.paddingLeft, welcomeData.paddingTop, welcomeData.paddingRight,
                    welcomeData.paddingBottom);
        }

        logger.info("show welcome");
        // The ad is added before the countdown starts, so its loading time counts against the
        // countdown.
        VccAds.getInstance().adAdd(binding.webContainer, tag, requestId, adId);
        countdownTime = config.web.welcome.countdownTime;
        // Seconds to milliseconds: a countdown of 5 gives 5000 ms, and the long literal keeps the
        // product from overflowing int.
        countDownTimer = new WelcomeCountdown(this, countdownTime * 1000L);
        // The close button takes the same path as the timer running out, without waiting for it.
        binding.closeButton.setOnClickListener(v -> countDownTimer.onFinish());
        countDownTimer.start();
    }
}
