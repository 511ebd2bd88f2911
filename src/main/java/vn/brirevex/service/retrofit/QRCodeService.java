/*
 * Declares the form-encoded POST calls of a QR code event API and builds its Retrofit client. Four
 * calls authenticate with a policy and signature pair plus os. getUserInfo, getEventInfo and
 * getEventRessult send secret_key with os instead. Each factory call builds a new client with
 * 30-second timeouts, and Gson maps its JSON responses onto the qrcode response classes.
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
import retrofit2.http.POST;

import vn.brirevex.service.retrofit.response.qrcode.GetCaptchaResponse;
import vn.brirevex.service.retrofit.response.qrcode.GetCodeResponse;
import vn.brirevex.service.retrofit.response.qrcode.GetEventInfoResponse;
import vn.brirevex.service.retrofit.response.qrcode.GetEventResultResponse;
import vn.brirevex.service.retrofit.response.qrcode.GetHistoryResponse;
import vn.brirevex.service.retrofit.response.qrcode.GetUserInfoResponse;
import vn.brirevex.service.retrofit.response.qrcode.SaveUserInfoResponse;

public interface QRCodeService {
    /**
     * getCode and getCapCha send the same three fields and differ only in path and response type.
     */
    @FormUrlEncoded
    @POST("get-code")
    Call<GetCodeResponse> getCode(
            @Field("policy") String policy,
            @Field("signature") String signature,
            @Field("os") String os
    );

    @FormUrlEncoded
    @POST("get-captcha")
    Call<GetCaptchaResponse> getCapCha(
            @Field("policy") String policy,
            @Field("signature") String signature,
            @Field("os") String os
    );

    /**
     * Adds an int page_index after the three signing fields.
     */
    @FormUrlEncoded
    @POST("get-history-user")
    Call<GetHistoryResponse> getHistory(
            @Field("policy") String policy,
            @Field("signature") String signature,
            @Field("os") String os,
            @Field("page_index") int pageIndex
    );

    @FormUrlEncoded
    @POST("get-user-info")
    Call<GetUserInfoResponse> getUserInfo(
            @Field("secret_key") String secretKey,
            @Field("user_id") String userId,
            @Field("os") String os
    );

    @FormUrlEncoded
    @POST("save-user-info")
    Call<SaveUserInfoResponse> saveUserInfo(
            @Field("policy") String policy,
            @Field("signature") String signature,
            @Field("os") String os
    );

    @FormUrlEncoded
    @POST("config-app")
    Call<GetEventInfoResponse> getEventInfo(
            @Field("secret_key") String secretKey,
            @Field("os") String os
    );

    /**
     * Like getHistory, this call pages with an int page_index, but it authenticates with
     * secret_key instead of a signature.
     */
    @FormUrlEncoded
    @POST("get-result")
    Call<GetEventResultResponse> getEventRessult(
            @Field("secret_key") String secretKey,
            @Field("os") String os,
            @Field("page_index") int pageIndex
    );

    class Factory {
        public static QRCodeService create() {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // request bodies carry secret keys and signatures, so they are not logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = okHttpBuilder
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addInterceptor(logging)
                    .build();
            // The brirevex.api.qrcode system property overrides this base URL, and its value must
            // end with a slash for the relative paths above to append to it.
            return new Retrofit.Builder().baseUrl(System.getProperty("brirevex.api.qrcode", "https://p3.api-backend.example/news-api/qrcode/app/news/event/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(QRCodeService.class);
        }
    }
}
