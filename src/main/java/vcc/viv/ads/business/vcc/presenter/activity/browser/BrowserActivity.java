package vcc.viv.ads.business.vcc.presenter.activity.browser;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import model.UserInfo;

/**
 * The SDK's in-app browser for an ad's landing page. Only its start is here; the screen comes with
 * the SDK's screens.
 */
public class BrowserActivity extends AppCompatActivity {

    /**
     * Opens the browser on url. The header and footer read "URL", "LOGO" and "TYPE" from the
     * extras.
     */
    public static void start(Context context, UserInfo userInfo, String logo, String title, String js, String url,
            int delay, int type) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("LOGO", logo);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }
}
