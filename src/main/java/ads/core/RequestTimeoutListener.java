package ads.core;

/**
 * Told the welcome request timeout once the SDK check has passed.
 */
public interface RequestTimeoutListener {

    /**
     * The timeout is in seconds and may be fractional, e.g. 1.5.
     */
    void setRequestTimeout(double sec);
}
