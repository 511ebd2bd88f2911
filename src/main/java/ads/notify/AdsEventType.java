/*
 * Kinds of callback that AdsCallbackDispatcher.dispatch switches on, each selecting one listener
 * method.
 */
package ads.notify;

public enum AdsEventType {

    CONFIGURE_PREPARE,
    CONFIGURE_SUCCESS,
    ADS_REQUEST_STORE_PREPARED,
    ADS_REQUEST_FAIL,
    ADS_REQUEST_SUCCESS,
    ADS_BLOCK,
    CLOSE_ACTIVITY,
    LOGIN,
    SHARE,
    SHOW_CLOSE_POPUP,
    ACTIVE_STATE,
    LIMIT_POPUP,
    REQUEST_COMPLETE,
    CATFISH_STATE,
    WELCOME_ADS_CLICK

}
