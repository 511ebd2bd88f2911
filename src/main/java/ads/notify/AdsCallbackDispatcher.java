/*
 * Fans one ad event out to every listener stored in a shared map. dispatch takes an AdsEventType
 * and a varargs array of strings, locks the map, and for each non-null listener calls the listener
 * method chosen by the type. The notify helpers unpack positional strings from that array and,
 * when too few are given, log a warning and skip that listener instead of calling it. One instance
 * is shared through getInstance, and the listener map is the only state that dispatch calls share.
 */
package ads.notify;

import java.util.Collection;
import java.util.HashMap;

import vcc.viv.ads.transport.TransportLogger;
import vcc.viv.ads.transport.VccAdsListener;

public final class AdsCallbackDispatcher {

    public static AdsCallbackDispatcher instance;
    /**
     * Only the values of this map are read, cast to VccAdsListener, and dispatch also uses the map
     * itself as the lock while iterating.
     */
    public final HashMap listeners = new HashMap<>();
    public final TransportLogger logger = TransportLogger.getInstance();

    /**
     * Creates the dispatcher on the first call and returns that same object on every later call.
     */
    public static AdsCallbackDispatcher getInstance() {
        if (instance == null) {
            instance = new AdsCallbackDispatcher();
        }

        return instance;
    }

    /**
     * Expects actions[0] to hold the state; an empty array logs a warning and skips only this
     * listener, so dispatch moves on to the rest.
     */
    public final void notifyActiveState(VccAdsListener listener, String[] actions) {
        if (actions.length < 1) {
            logger.warning(String.format("[%s] : Null", "action"));
            return;
        }
        listener.sdkActiveState(actions[0]);
    }

    /**
     * Needs four positional values in the order site code, sundry name, ads number, ad type name;
     * with three or fewer nothing is sent. isSuccess picks adRequestSuccess or adRequestFail with
     * identical arguments, so ADS_REQUEST_FAIL passes false and reaches adRequestFail.
     */
    public final void notifyAdRequest(VccAdsListener listener, String[] actions, boolean isSuccess) {
        if (actions.length < 4) {
            logger.warning(String.format("[%s] : Null", "action"));
            return;
        }
        String siteCode = actions[0];
        String sundryName = actions[1];
        String adsNo = actions[2];
        String adTypeName = actions[3];

        if (isSuccess) {
            listener.adRequestSuccess(siteCode, sundryName, adsNo, adTypeName);
        } else {
            listener.adRequestFail(siteCode, sundryName, adsNo, adTypeName);
        }
    }

    public final void dispatch(AdsEventType type, String... actions) {
        logger.info("verify");

        // An empty map returns early with a warning, before the lock is taken.
        if (listeners.size() == 0) {
            logger.warning(String.format("%s : Empty", "vccAdsListeners"));
            return;
        }

        // Holding the map's monitor keeps this loop from interleaving with any other block
        // synchronized on the same map.
        synchronized (listeners) {
            logger.info("send callback");
            for (VccAdsListener listener : (Collection<VccAdsListener>) listeners.values()) {
                // Null values in the map are skipped, not invoked.
                if (listener == null) continue;
                logger.info("send action");
                switch (type) {
                    case CONFIGURE_PREPARE: {
                        listener.initPrepare();
                        break;
                    }
                    case ACTIVE_STATE: {
                        notifyActiveState(listener, actions);
                        break;
                    }
                    case ADS_REQUEST_STORE_PREPARED: {
                        listener.adStorePrepared();
                        break;
                    }
                    case ADS_REQUEST_SUCCESS: {
                        notifyAdRequest(listener, actions, true);
                        break;
                    }
                    case ADS_REQUEST_FAIL: {
                        notifyAdRequest(listener, actions, false);
                        break;
                    }
                    case REQUEST_COMPLETE: {
                        // Reads actions[0] with no length check, so callers must pass at least one
                        // value for this type; CATFISH_STATE below follows the same rule.
                        listener.requestComplete(actions[0]);
                        break;
                    }
                    case CONFIGURE_SUCCESS: {
                        listener.initSuccess();
                        break;
                    }
                    case CLOSE_ACTIVITY: {
                        notifyCloseAd(listener, actions);
                        break;
                    }
                    case LOGIN: {
                        listener.login();
                        break;
                    }
                    case SHARE: {
                        notifyShareUrl(listener, actions);
                        break;
                    }
                    case ADS_BLOCK: {
                        // A blocked ad is reported as an SDK init failure.
                        listener.initSdkFail();
                        break;
                    }
                    case SHOW_CLOSE_POPUP: {
                        notifyClosePopup(listener, actions);
                        break;
                    }
                    case LIMIT_POPUP: {
                        notifyLimitPopup(listener, actions);
                        break;
                    }
                    case CATFISH_STATE: {
                        listener.catfishState(actions[0]);
                        break;
                    }
                    case WELCOME_ADS_CLICK: {
                        notifyWelcomeAdClick(listener, actions);
                        break;
                    }
                    // Every AdsEventType constant has a case above, so this only logs for a
                    // constant added without a matching case.
                    default: {
                        logger.warning(String.format("%s[%s] : invalid type", "action", type));
                    }
                }
            }
        }
    }

    /**
     * Three positional values: site code, sundry name, ad type name; fewer logs a warning and
     * skips this listener.
     */
    public final void notifyCloseAd(VccAdsListener listener, String[] actions) {
        if (actions.length < 3) {
            logger.warning(String.format("[%s] : Null", "action"));
            return;
        }

        String siteCode = actions[0];
        String sundryName = actions[1];
        String adTypeName = actions[2];

        listener.closeAd(siteCode, sundryName, adTypeName);
    }

    /**
     * Same three-value layout and short-array rule as notifyCloseAd, forwarded to limitPopup.
     */
    public final void notifyLimitPopup(VccAdsListener listener, String[] actions) {
        if (actions.length < 3) {
            logger.warning(String.format("[%s] : Null", "action"));
            return;
        }

        String siteCode = actions[0];
        String sundryName = actions[1];
        String adTypeName = actions[2];

        listener.limitPopup(siteCode, sundryName, adTypeName);
    }

    public final void notifyShareUrl(VccAdsListener listener, String[] actions) {
        if (actions.length < 1) {
            logger.warning(String.format("[%s] : Null", "action"));
            return;
        }

        listener.shareUrl(actions[0]);
    }

    /**
     * actions[0] must be a decimal integer string, e.g. "2" reaches showClosePopup as 2; other
     * text makes Integer.parseInt throw NumberFormatException, which is not caught here and leaves
     * dispatch mid-loop, so later listeners are not called.
     */
    public final void notifyClosePopup(VccAdsListener listener, String[] actions) {
        if (actions.length < 1) {
            logger.warning(String.format("[%s] : Null", "action"));
            return;
        }

        listener.showClosePopup(Integer.parseInt(actions[0]));
    }

    /**
     * Third value is the ads number, unlike notifyCloseAd, whose third value is the ad type name.
     */
    public final void notifyWelcomeAdClick(VccAdsListener listener, String[] actions) {
        if (actions.length < 3) {
            logger.warning(String.format("[%s] : Null", "action"));
            return;
        }

        String siteCode = actions[0];
        String sundryName = actions[1];
        String adsNo = actions[2];

        listener.welcomeAdClick(siteCode, sundryName, adsNo);
    }

}
