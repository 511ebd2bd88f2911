package ads2;

/**
 * Results of the config and ad requests: onResponse with the body, onCallback with a failure.
 */
public interface AdEventListener {

    /**
     * params is varargs, so it may be empty but is not null when called with no extras.
     */
    void onCallback(LogTag type, String message, Object... params);

    void onResponse(LogTag type, String response, Object... params);
}
