package vcc.viv.ads.business.vcc.presenter.activity.popup;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a popup ad over the app. Only its start is here; the screen comes with the SDK's screens.
 */
public class PopupActivity extends AppCompatActivity {

    public static void start(Context context, String tag, String requestId, String adId) {
        Intent intent = new Intent(context, PopupActivity.class);
        intent.putExtra("TAG", tag);
        intent.putExtra("REQUEST_ID", requestId);
        intent.putExtra("AD_ID", adId);
        context.startActivity(intent);
    }
}
