package network;

import java.util.HashMap;

/**
 * One request: the parameters go into the query string of a GET.
 */
public final class HttpRequest {
    public HttpMethod method;
    public String url;
    /**
     * headers and params may be null; HttpClient then adds none.
     */
    public HashMap<String, String> headers;
    public String body;
    public HashMap<String, String> params;
}
