/*
 * Declares one form-encoded POST that sends an email address and a user id to a verify-email
 * endpoint. It also builds the Retrofit client for that call, with 30-second timeouts and Gson
 * response parsing.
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

import vn.brirevex.service.retrofit.response.BaseResponse;

public interface EmailService {
    @FormUrlEncoded
    @POST("verify-email.htm")
    Call<BaseResponse> requestEmail(
            @Field("email") String email,
            @Field("userid") String userId
    );

    class Factory {
        public static EmailService create() {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs headers and the full request and response bodies, so the email and userid
            // form fields appear in the log.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = okHttpBuilder
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addInterceptor(logging)
                    .build();
            // The base URL comes from the brirevex.api.mail system property, read on each create
            // call, and falls back to the default when the property is unset. The relative path
            // verify-email.htm is appended after the base URL's trailing slash.
            return new Retrofit.Builder().baseUrl(System.getProperty("brirevex.api.mail", "https://mail-api.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(EmailService.class);
        }
    }
}
