package ads.request;

/**
 * Result of the SDK check: the reply to parse, or the check failed.
 */
public interface CheckCallback {

    void response(String response);

    /**
     * Carries no reason, so a caller cannot tell why the check failed.
     */
    void blocked();
}
