/*
 * Turns an HttpRequest into a GET with its params as query parameters and its headers set, queues
 * it on one shared OkHttp client, and reports through ResponseCallback from OkHttp's background
 * thread. release shuts down that client's dispatcher executor and evicts its connections.
 */
package network;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs requests in the background; the callback gets the body of a 2xx reply, else the failure.
 */
public final class HttpClient {
    public final OkHttpClient client = new OkHttpClient();

    public final void execute(HttpRequest request, ResponseCallback callback) {
        // A url OkHttp cannot parse, such as one without an http or https scheme, fails at once on
        // the calling thread, before any request is sent.
        HttpUrl url = HttpUrl.parse(request.url);
        if (url == null) {
            callback.onFailure("invalid url " + request.url);
            return;
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        if (request.params != null) {
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        // Only GET is built; the request's method and body fields are not read here.
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                // header replaces any earlier value under the same name.
                builder.header(header.getKey(), header.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body whatever the outcome, and a missing body
                // counts as empty text.
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        callback.onSuccess(text);
                    } else {
                        // A non-2xx reply reports the status code and the body together, for
                        // example "404 not found".
                        callback.onFailure(String.format("%s %s", response.code(), text));
                    }
                }
            }
        });
    }

    /**
     * Stops the client's threads and drops its idle connections.
     */
    public final void release() {
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }
}
