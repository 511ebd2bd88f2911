/*
 * Shows an ad in a popup screen: start packs the tag, request id and ad id into an intent, and
 * onCreate reads them back, inflates the layout and hands its popup layout to the VccAds singleton
 * to fill. Tapping the close icon finishes the activity.
 */
package vcc.viv.ads.business.vcc.presenter.activity.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.core.AdsLogger;

import app.databinding.PopupBinding;

import vcc.viv.ads.transport.VccAds;

/**
 * Shows a popup ad over the app, with a close icon.
 */
public class PopupActivity extends AppCompatActivity {
    public AdsLogger logger;
    public PopupBinding binding;
    public String tag;
    public String requestId;
    public String adId;

    /**
     * The extra keys must match the ones onCreate reads. A null argument is stored as a null extra
     * and read back as null.
     */
    public static void start(Context context, String tag, String requestId, String adId) {
        Intent intent = new Intent(context, PopupActivity.class);
        intent.putExtra("TAG", tag);
        intent.putExtra("REQUEST_ID", requestId);
        intent.putExtra("AD_ID", adId);
        context.startActivity(intent);
    }

    /**
     * The popup's ad, requested for the tag's screen, goes into the popup layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = AdsLogger.getInstance();
        binding = PopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        tag = intent.getStringExtra("TAG");
        requestId = intent.getStringExtra("REQUEST_ID");
        adId = intent.getStringExtra("AD_ID");
        binding.closeIcon.setOnClickListener(v -> finish());

        logger.info("show popup");
        // This runs last, after the three ids are read from the intent, because adAdd takes them
        // as arguments.
        VccAds.getInstance().adAdd(binding.popupLayout, tag, requestId, adId);
    }
}
