/*
 * Holds the three identifiers that together name one ad (tag, request id and ad id) and checks
 * that none of them is null or empty. isValid tests them in that order and logs a warning only for
 * the first empty one, so a caller with several empty fields sees only one warning.
 */
package vcc.viv.ads.transport;

import android.text.TextUtils;

import app.log.Logger;

public class VccAdsInput {

    public String tag;
    public String requestId;
    public String id;

    public VccAdsInput(String tag, String requestId, String id) {
        this.tag = tag;
        this.requestId = requestId;
        this.id = id;
    }

    public boolean isValid() {
        Logger logger = TransportLogger.getInstance();
        if (TextUtils.isEmpty(tag)) {
            String logTag = String.format("%s : Value String Null", "tag");
            logger.warning(logTag);

            return false;
        }

        if (TextUtils.isEmpty(requestId)) {
            String logRequestId = String.format("%s : Value String Null", "requestId");
            logger.warning(logRequestId);

            return false;
        }

        if (TextUtils.isEmpty(id)) {
            String logId = String.format("%s : Value String Null", "id");
            logger.warning(logId);

            return false;
        }

        return true;
    }
}
