package network;

/**
 * Result of one request: the response body, or the reason it failed.
 */
public abstract class ResponseCallback {

    /**
     * HttpClient calls exactly one of these two for each request.
     */
    public abstract void onSuccess(String response);

    public abstract void onFailure(String message);
}
