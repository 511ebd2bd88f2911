/*
 * Requests a stream for a named channel through one form-encoded POST that carries its credential
 * in the Authorization header. It also builds the Retrofit client for that call, with 30-second
 * timeouts and Gson parsing.
 */
package vn.brirevex.service.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import vn.brirevex.service.retrofit.response.StreamResponse;

public interface StreamService {
    /**
     * The header value is sent exactly as passed on each call, so callers add any scheme prefix
     * themselves; a null value makes Retrofit omit the header.
     */
    @FormUrlEncoded
    @POST("get-stream-app")
    Call<StreamResponse> requestStream(
            @Header("Authorization") String authorization,
            @Field("channel") String channel
    );

    class Factory {
        public static StreamService create() {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // the Authorization header is not logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = okHttpBuilder
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addInterceptor(logging)
                    .build();
            // The brirevex.api.stream property overrides this base URL and is read once per create
            // call.
            return new Retrofit.Builder().baseUrl(System.getProperty("brirevex.api.stream", "https://stream-api.example/api/v1/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(StreamService.class);
        }
    }
}
