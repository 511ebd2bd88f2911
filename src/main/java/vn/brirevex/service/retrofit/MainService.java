/*
 * Describes the app's main JSON API as a Retrofit interface and builds clients for it. Almost
 * every call is a form-encoded POST whose first field is secret_key; requestVideoAds and
 * checkUpdate are the only GETs. Callers get an instance from Factory or FactoryV2, which build
 * identical OkHttp clients but point at different base URLs. They then execute or enqueue the
 * returned Call, and Gson maps its JSON body onto the named response class.
 */
package vn.brirevex.service.retrofit;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import vn.brirevex.player.ResponseVideoAds;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.service.retrofit.response.CheckUpdateResponse;
import vn.brirevex.service.retrofit.response.GetAListNewsResponse;
import vn.brirevex.service.retrofit.response.GetAListVideoResponse;
import vn.brirevex.service.retrofit.response.GetBreakingNewsResponse;
import vn.brirevex.service.retrofit.response.GetChannelsResponse;
import vn.brirevex.service.retrofit.response.GetCommentReponse;
import vn.brirevex.service.retrofit.response.GetConfigResponse;
import vn.brirevex.service.retrofit.response.GetHomeponse;
import vn.brirevex.service.retrofit.response.GetHotResponse;
import vn.brirevex.service.retrofit.response.GetMenuResponse;
import vn.brirevex.service.retrofit.response.GetNewsDetailsResponse;
import vn.brirevex.service.retrofit.response.GetScheduleResponse;
import vn.brirevex.service.retrofit.response.GetTiviDetailResponse;
import vn.brirevex.service.retrofit.response.GetTiviResponse;
import vn.brirevex.service.retrofit.response.GetVideoDetailResponse;
import vn.brirevex.service.retrofit.response.GetVodResponse;
import vn.brirevex.service.retrofit.response.GetVoteDetailResponse;
import vn.brirevex.service.retrofit.response.GetVoteResultResponse;
import vn.brirevex.service.retrofit.response.GetZoneDetailResponse;
import vn.brirevex.service.retrofit.response.LoginResponse;
import vn.brirevex.service.retrofit.response.SearchNewsResponse;
import vn.brirevex.service.retrofit.response.SendCommentResponse;

public interface MainService {
    /**
     * Relative paths such as home resolve against the base URL of whichever factory built the
     * instance, so the same method reaches a different host when the instance comes from
     * FactoryV2.
     */
    @FormUrlEncoded
    @POST("home")
    Call<GetHomeponse> getHome(@Field("secret_key") String secretKey);

    /**
     * Sends only page_index and leaves the page size to the server, unlike getLastestNewsPaging
     * below.
     */
    @FormUrlEncoded
    @POST("news/stream-home/paging")
    Call<GetAListNewsResponse> getNewsStream(@Field("secret_key") String secretKey,
                                             @Field("page_index") int pageIndex);

    /**
     * Both paging ints are sent as decimal text, so page 2 of size 20 posts
     * page_index=2&page_size=20.
     */
    @FormUrlEncoded
    @POST("news/lastest/paging")
    Call<GetAListNewsResponse> getLastestNewsPaging(@Field("secret_key") String secretKey,
                                                    @Field("page_index") int pageIndex,
                                                    @Field("page_size") int pageSize);

    /**
     * Fetches a zone's detail; further pages of that zone's news come from getZoneDetailPaging
     * with the same zone_id.
     */
    @FormUrlEncoded
    @POST("zone")
    Call<GetZoneDetailResponse> getZoneDetail(@Field("secret_key") String secretKey,
                                              @Field("zone_id") int zoneId);

    @FormUrlEncoded
    @POST("zone/paging")
    Call<GetAListNewsResponse> getZoneDetailPaging(@Field("secret_key") String secretKey,
                                                   @Field("zone_id") int zoneId,
                                                   @Field("page_index") int pageIndex);

    /**
     * The zoneId argument is sent under the form field id, not zone_id.
     */
    @FormUrlEncoded
    @POST("newsInThread/paging")
    Call<GetAListNewsResponse> getTrendDetail(@Field("secret_key") String secretKey,
                                              @Field("id") int zoneId,
                                              @Field("page_index") int pageIndex);

    /**
     * getNewsDetails and getNewsDetailsNative take the same news_id and parse into the same
     * response class; they differ only in the path they post to.
     */
    @FormUrlEncoded
    @POST("news/detail")
    Call<GetNewsDetailsResponse> getNewsDetails(@Field("secret_key") String secretKey,
                                                @Field("news_id") String newsId);

    @FormUrlEncoded
    @POST("news/detail-native")
    Call<GetNewsDetailsResponse> getNewsDetailsNative(@Field("secret_key") String secretKey,
                                                      @Field("news_id") String newsId);

    /**
     * The objectIid argument becomes object_id, and object_type is sent as an int, as in
     * sendComment and the like calls.
     */
    @FormUrlEncoded
    @POST("get-comment-pagging")
    Call<GetCommentReponse> getCommentPaging(@Field("secret_key") String secretKey,
                                             @Field("object_id") String objectIid,
                                             @Field("object_type") int objectType,
                                             @Field("page_index") int pageIndex);

    /**
     * Twelve fields travel in one form body, and eleven of them are Strings, so the compiler
     * cannot catch two swapped arguments; callers must keep this exact order. zone_id is a String
     * here, although getZoneDetail and the vod calls send it as an int.
     */
    @FormUrlEncoded
    @POST("add-comment")
    Call<SendCommentResponse> sendComment(@Field("secret_key") String secretKey,
                                          @Field("content") String content,
                                          @Field("parent_id") String parentComment,
                                          @Field("object_id") String objectId,
                                          @Field("object_title") String objectTitle,
                                          @Field("object_url") String objectUrl,
                                          @Field("object_type") int objectType,
                                          @Field("sender_email") String senderEmail,
                                          @Field("sender_fullname") String senderFullname,
                                          @Field("zone_id") String zoneId,
                                          @Field("user_id") String userId,
                                          @Field("ip_log") String ipLog);

    @FormUrlEncoded
    @POST("remove-like")
    Call<BaseResponse> removeLike(@Field("secret_key") String secretKey,
                                  @Field("like_id") String likeId,
                                  @Field("like_type") int likeType,
                                  @Field("object_id") String objectId,
                                  @Field("object_type") int objectType,
                                  @Field("user_id") @Nullable String userId);

    /**
     * Takes the same fields as removeLike plus the un_vote int, placed before object_id; a null
     * userId is dropped from the body in the same way.
     */
    @FormUrlEncoded
    @POST("add-like")
    Call<BaseResponse> addLike(@Field("secret_key") String secretKey,
                               @Field("like_id") String likeId,
                               @Field("like_type") int likeType,
                               @Field("un_vote") int unVote,
                               @Field("object_id") String objectId,
                               @Field("object_type") int objectType,
                               @Field("user_id") @Nullable String userId);

    /**
     * Returns GetHotResponse rather than the GetAListNewsResponse used by the other news paging
     * calls.
     */
    @FormUrlEncoded
    @POST("hot/paging")
    Call<GetHotResponse> getDataHotPaging(@Field("secret_key") String secretKey,
                                          @Field("page_index") int pageIndex);

    @FormUrlEncoded
    @POST("menu")
    Call<GetMenuResponse> getDataMenu(@Field("secret_key") String secretKey);

    @FormUrlEncoded
    @POST("video/home")
    Call<GetTiviResponse> getDataTivi(@Field("secret_key") String secretKey);


    /**
     * Needs both a channel_id and a zone_video_id, each an int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("video/channel")
    Call<GetTiviDetailResponse> getDataTiviChanel(@Field("secret_key") String secretKey,
                                                  @Field("channel_id") int channelId,
                                                  @Field("zone_video_id") int zoneVideoId);


    /**
     * The video id is a String here, while program, zone and channel ids elsewhere are ints.
     */
    @FormUrlEncoded
    @POST("video/detail")
    Call<GetVideoDetailResponse> getVideoDetail(@Field("secret_key") String secretKey,
                                                @Field("id") String id);

    /**
     * Takes no page; the two paging variants below return the same GetVodResponse type.
     */
    @FormUrlEncoded
    @POST("video/vod/home")
    Call<GetVodResponse> getVodHome(@Field("secret_key") String secretKey);

    @FormUrlEncoded
    @POST("video/vod/home/paging")
    Call<GetVodResponse> getVodHomePaging(@Field("secret_key") String secretKey,
                                          @Field("page_index") int pageIndex);

    @FormUrlEncoded
    @POST("video/vod/zone/paging")
    Call<GetVodResponse> getVodByZonePaging(@Field("secret_key") String secretKey,
                                            @Field("zone_id") int zoneId,
                                            @Field("page_index") int pageIndex);

    /**
     * Unlike getVodByZonePaging, this call also sends a user_id, placed between zone_id and
     * page_index.
     */
    @FormUrlEncoded
    @POST("video/vod/tvsongfestival/paging")
    Call<GetVodResponse> getVodTpthByZonePaging(@Field("secret_key") String secretKey,
                                                @Field("zone_id") int zoneId,
                                                @Field("user_id") String userId,
                                                @Field("page_index") int pageIndex);

    @FormUrlEncoded
    @POST("video/program/video-paging")
    Call<GetAListVideoResponse> getVideoByProgram(@Field("secret_key") String secretKey,
                                                  @Field("program_id") int programId,
                                                  @Field("page_index") int pageIndex);

    /**
     * searchVideo and searchNews post the same key_word and page_index fields to different paths
     * and parse into different response types.
     */
    @FormUrlEncoded
    @POST("video/search")
    Call<GetAListVideoResponse> searchVideo(@Field("secret_key") String secretKey,
                                            @Field("key_word") String query,
                                            @Field("page_index") int pageIndex);

    @FormUrlEncoded
    @POST("news/search")
    Call<SearchNewsResponse> searchNews(@Field("secret_key") String secretKey,
                                        @Field("key_word") String query,
                                        @Field("page_index") int pageIndex);

    @FormUrlEncoded
    @POST("channels")
    Call<GetChannelsResponse> getChannels(@Field("secret_key") String secretKey);

    /**
     * The date is sent as a String exactly as passed; no formatting happens here.
     */
    @FormUrlEncoded
    @POST("schedule-by-date")
    Call<GetScheduleResponse> getScheduleByDate(@Field("secret_key") String secretKey,
                                                @Field("channel_id") int channelId,
                                                @Field("date") String date);

    @FormUrlEncoded
    @POST("config-app")
    Call<GetConfigResponse> getConfig(@Field("secret_key") String secretKey);

    @FormUrlEncoded
    @POST("get-notify")
    Call<GetBreakingNewsResponse> getBreakingNews(@Field("secret_key") String secretKey);

    /**
     * Shares the user/login path with login but sends facebook_id, google_id and name, and the
     * id_token argument goes under the field user_key. A null id is omitted from the body, so
     * either social id can be left out.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponse> loginFB(@Field("secret_key") String secretKey,
                                @Field("type") int typeLogin,
                                @Field("facebook_id") String facebookId,
                                @Field("google_id") String googleId,
                                @Field("name") String name,
                                @Field("user_key") String id_token,
                                @Field("password") String password);

    /**
     * secret_key, type and password are the only fields the two login methods have in common.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponse> login(@Field("secret_key") String secretKey,
                              @Field("type") int typeLogin,
                              @Field("email") String email,
                              @Field("password") String password);

    /**
     * signUp and signUp3 both post to user/register. This one sends name and email, while signUp3
     * sends facebook_id and google_id and no email.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<BaseResponse> signUp(@Field("secret_key") String secretKey,
                              @Field("type") int typeLogin,
                              @Field("name") String name,
                              @Field("email") String email,
                              @Field("password") String password);

    @FormUrlEncoded
    @POST("user/register")
    Call<BaseResponse> signUp3(@Field("secret_key") String secretKey,
                               @Field("type") int typeLogin,
                               @Field("facebook_id") String facebookId,
                               @Field("google_id") String googleId,
                               @Field("name") String name,
                               @Field("password") String password);

    /**
     * Each vote call sends the vote id as the int form field id, and addVoteAnswers adds the
     * chosen answer as rate_answers.
     */
    @FormUrlEncoded
    @POST("vote/result")
    Call<GetVoteResultResponse> getVoteResult(@Field("secret_key") String secretKey,
                                              @Field("id") int voteId);

    @FormUrlEncoded
    @POST("vote/add")
    Call<BaseResponse> addVoteAnswers(@Field("secret_key") String secretKey,
                                      @Field("id") int voteId,
                                      @Field("rate_answers") int answersId);

    @FormUrlEncoded
    @POST("vote/get-by-id")
    Call<GetVoteDetailResponse> getVoteDetail(@Field("secret_key") String secretKey,
                                              @Field("id") int voteId);

    /**
     * With encoded = true, Retrofit puts the map's keys and values into the query string without
     * percent-encoding them, so callers must encode spaces and reserved characters first. A
     * HashMap has no fixed order, so the order of the parameters is not stable. A null key or
     * value makes Retrofit throw.
     */
    @GET("video/app")
    Call<ResponseVideoAds> requestVideoAds(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * An absolute URL overrides the base URL, so this call ignores the factory's host. The URL is
     * a setting of the build.
     */
    default Call<CheckUpdateResponse> checkUpdate() {
        // The property is read on every call, so a change to brirevex.api.update takes effect on
        // the next checkUpdate without rebuilding the service.
        return checkUpdate(System.getProperty("brirevex.api.update", "https://update-host.example/api_v2/menu/76.html"));
    }

    @GET
    Call<CheckUpdateResponse> checkUpdate(@Url String url);

    /**
     * Each create call builds a new OkHttpClient and Retrofit, so two returned instances share no
     * connection pool or dispatcher.
     */
    class Factory {
        public static MainService create() {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // request bodies carry secret keys and passwords, so they are not logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // All three timeouts are 30000 ms, that is 30 seconds each for connecting, sending the
            // body and waiting for response data.
            OkHttpClient client = okHttpBuilder
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addInterceptor(logging)
                    .build();
            return new Retrofit.Builder().baseUrl(System.getProperty("brirevex.api.main", "https://p2.api-backend.example/news-api/v2/app/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(MainService.class);
        }
    }

    /**
     * Builds the same client as Factory but against another base URL, so every method of the
     * interface resolves its path there; for example, requestVideoAds fetches video/app under that
     * base.
     */
    class FactoryV2 {
        public static MainService create() {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // request bodies carry secret keys and passwords, so they are not logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = okHttpBuilder
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addInterceptor(logging)
                    .build();
            // The brirevex.api.ads property replaces the default base and, like the others, is
            // read once per create call.
            return new Retrofit.Builder().baseUrl(System.getProperty("brirevex.api.ads", "https://ads-api.example/ssp_request/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(MainService.class);
        }
    }
}
