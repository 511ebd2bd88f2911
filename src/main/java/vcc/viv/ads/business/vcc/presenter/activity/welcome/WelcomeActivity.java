package vcc.viv.ads.business.vcc.presenter.activity.welcome;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import model.WelcomeData;

/**
 * Shows a welcome (splash) ad. Only its launch is here; the screen comes with the SDK's screens.
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * @param config the raw config JSON
     */
    public static void launch(Activity activity, String config, WelcomeData welcomeData, String tag, String requestId,
            String adId) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtra("CONFIG", config);
        intent.putExtra("WELCOME", new Gson().toJson(welcomeData));
        intent.putExtra("TAG", tag);
        intent.putExtra("REQUEST_ID", requestId);
        intent.putExtra("AD_ID", adId);
        activity.startActivity(intent);
    }
}
