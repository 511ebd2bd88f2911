/*
 * Sends lucky-vote answers and reads a user's vote history for a channel. The Retrofit client's
 * interceptor stamps an x-secret-key header on every request, and the vote POST also carries a key
 * in its secret_key form field. Each create call builds a fresh client with 30-second timeouts and
 * Gson parsing.
 */
package vn.brirevex.service.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import vn.brirevex.service.retrofit.response.HistoryVoteResponse;
import vn.brirevex.service.retrofit.response.VoteResponse;
import vn.brirevex.utils.Utils;

public interface VoteService {
    /**
     * The auth argument is sent as the secret_key form field, and all five fields are Strings, so
     * the compiler does not check argument order.
     */
    @FormUrlEncoded
    @POST("voteanswerlucky/add")
    Call<VoteResponse> voteanswerlucky(@Field("secret_key") String auth,
                                       @Field("channel_id") String channelId,
                                       @Field("vote_id") String voteId,
                                       @Field("user_id") String userId,
                                       @Field("comment") String comment);

    /**
     * This is a GET, so channel_id and user_id go into the query string, and a null value drops
     * that parameter.
     */
    @GET("voteanswerlucky/history")
    Call<HistoryVoteResponse> historyVote(
            @Query("channel_id") String channelId,
            @Query("user_id") String userId);


    class Factory {
        public static VoteService create() {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // the secret key header and body field are not logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = okHttpBuilder
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new Interceptor() {
                        // Application interceptors run in the order they are added, so this header
                        // is set before the logging interceptor sees the request.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // addHeader appends rather than replaces, so a request that already
                            // had x-secret-key would carry two values.
                            Request.Builder requestBuilder = request.newBuilder()
                                    .addHeader("x-secret-key", Utils.SECRET_KEY_TPTH);

                            request = requestBuilder.build();
                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(logging)
                    .build();
            // The brirevex.api.vote property overrides this base URL; the relative voteanswerlucky
            // paths resolve under vote-api/.
            return new Retrofit.Builder().baseUrl(System.getProperty("brirevex.api.vote", "https://g6live.api-backend.example/vote-api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(VoteService.class);
        }
    }
}
