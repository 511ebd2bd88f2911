package ads.base;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import ads.api.AdListener;
import ads.core.AdsLogger;

import model.AdInfo;
import model.ExtraInfo;
import model.UserInfo;

/**
 * Base of an ad business: it requests ads for the core and hears the app's lifecycle. The base
 * serves no ads.
 */
public abstract class AdsBase {
    public final AdsLogger logger;
    public final Gson gson;
    /**
     * Not final, so the listener can be replaced after construction.
     */
    public AdListener listener;

    public AdsBase(AdListener listener) {
        this.logger = AdsLogger.getInstance();
        this.gson = new Gson();
        this.listener = listener;
    }

    /**
     * This base serves nothing and only logs. A business overrides this to fetch ads for the core.
     */
    public void requestAds(AdInfo adInfo, ExtraInfo extraInfo, UserInfo userInfo) {
        logger.info("no ads");
    }

    public void onStartEvent(Lifecycle.Event event) {
    }

    public void onStopEvent(Lifecycle.Event event) {
    }
}
