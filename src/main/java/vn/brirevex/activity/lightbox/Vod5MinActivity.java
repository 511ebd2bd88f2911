/*
 * Shows one video, chosen by the "mVideoID" intent extra, with its details, like and dislike
 * buttons, related news and a list of other videos that can be extended page by page. onCreate
 * binds the views and calls initUI, which attaches the handlers, switches to full screen and calls
 * getVideoDetail. A usable reply sets mVideo, and setDataVideo then fills the views, builds the
 * list adapters and hands the video to the shared PlayerController through setupPlayer. Picking a
 * video from a list swaps mVideoId and fetches again through refresh, while the load-more button
 * appends further pages, fetched by the video's zone id, through getMoreVideo and setDataMore. The
 * controller reports back through the PlayerListener callbacks, and mVideo, mPageIndex and
 * isLoading are the state these paths share.
 */
package vn.brirevex.activity.lightbox;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.CommentActivity2;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.adapter.lightbox.Vod5MinOtherVideoAdapter;
import vn.brirevex.adapter.lightbox.Vod5MinRelatedNewsAdapter;
import vn.brirevex.models.LikeStatus;
import vn.brirevex.models.User;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.news.News;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.PlayerListener;
import vn.brirevex.player.RequestModelAdsVideo;
import vn.brirevex.player.ResponseVideoAds;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.service.retrofit.response.GetAListVideoResponse;
import vn.brirevex.service.retrofit.response.GetVideoDetailResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

/**
 * Registers itself as the PlayerListener of the shared PlayerController in setupPlayer, so the
 * controller's loading, run, idle and full-screen events drive this screen's spinner, cover image
 * and player size.
 */
public class Vod5MinActivity extends AppCompatActivity implements PlayerListener {

    /**
     * Created in setDataVideo only when the reply carries other videos; load-more pages are
     * appended through it, and the load-more row is shown only in that same case.
     */
    private Vod5MinOtherVideoAdapter mOtherVideosAdapter;

    /**
     * Drag state for resizing the player: the raw Y and player height at ACTION_DOWN, and the
     * height computed on the latest move, which ACTION_UP then snaps.
     */
    private float downY;
    private int height;
    private int lastHeight;

    /**
     * When false, touches on the scroll view resize the player instead of scrolling; it turns true
     * only after a drag snaps the player to its small height, and false again on leaving full
     * screen or when the content scrolls back to the top.
     */
    private boolean enableScrollView;
    private boolean isFullScreen;
    /**
     * Set while a detail or page request is in flight; the load-more button does nothing while it
     * is true.
     */
    private boolean isLoading;
    private boolean isMenuMoreOpenning;

    /**
     * Counts shown beside the like and dislike icons, kept in step with mVideo by addLike and
     * removeLike and reset from the server's values in setDataVideo.
     */
    private int dislikeCount;
    private int likeCount;
    private int screenHeight;
    private int mChangeViewProgress;
    private int mCurrentProgress;
    private int mCurrentState;
    private final int STATE_RELEASED = 0;

    private ArrayList<News> mListRelatedNews = new ArrayList<>();
    private ArrayList<VideoMain> mListOtherVideos = new ArrayList<>();

    /**
     * Id of the video to show, read from the launching intent and replaced when another video is
     * picked from a list.
     */
    private String mVideoId;
    /**
     * Last requested page of other videos, starting at 1; -1 means no more pages, which blocks the
     * load-more button until refresh sets it back to 1.
     */
    private int mPageIndex = 1;
    /**
     * Video whose data is on screen and that was last handed to the player; the like, share,
     * comment and paging paths read it, and releasePlayer and the play button compare it by
     * reference with the controller's current video.
     */
    private VideoMain mVideo;
    /**
     * User read in onCreate; when it is null, the like and unlike requests send a null user id.
     */
    private User mUser;

    /**
     * Two service clients from the application: the first serves the detail, paging and like
     * calls, the second only the video ads request.
     */
    private MainService mainService;
    private MainService mainServiceV2;
    /**
     * Obtained through PlayerController.getInstance rather than created here; releasePlayer and
     * the play button check which video it currently holds before acting on it.
     */
    private PlayerController playerController;

    @BindView(R.id.player_view) public PlayerView playerView;
    @BindView(R.id.iv_background) public ImageView ivBackground;
    @BindView(R.id.tv_title) public SanFranciscoDisplayBold tvTitle;
    @BindView(R.id.tv_sapo) public TextView tvSapo;
    @BindView(R.id.tv_author) public TextView tvAuthor;
    @BindView(R.id.tv_zone_name) public TextView tvZoneName;
    @BindView(R.id.tv_time) public TextView tvTime;
    @BindView(R.id.tv_view_count) public TextView tvViewCount;
    @BindView(R.id.tv_comment_count) public TextView tvCommentCount;
    @BindView(R.id.tv_share_count) public TextView tvShareCount;
    @BindView(R.id.tv_error) public TextView tvError;
    @BindView(R.id.v_separator) public View vSeparator;
    @BindView(R.id.layout_content) public RelativeLayout layoutContent;
    @BindView(R.id.layout_related_news) public LinearLayout layoutRelatedNews;
    @BindView(R.id.layout_player) public RelativeLayout layoutPlayer;
    @BindView(R.id.layout_player_controler) public RelativeLayout layoutPlayerControler;
    @BindView(R.id.rv_related_news) public RecyclerView rvRelatedNews;
    @BindView(R.id.rv_other_videos) public RecyclerView rvOtherVideos;
    @BindView(R.id.ic_like) public ImageView icLike;
    @BindView(R.id.ic_dislike) public ImageView icDislike;
    @BindView(R.id.tv_like_count) public TextView tvLikeCount;
    @BindView(R.id.tv_dislike_count) public TextView tvDislikeCount;
    @BindView(R.id.ripple_btn_loadmore) public RippleView rippleBtnLoadmore;
    @BindView(R.id.ripple_btn_like) public RippleViewLinear rippleBtnLike;
    @BindView(R.id.ripple_btn_dislike) public RippleViewLinear rippleBtnDislike;
    @BindView(R.id.ripple_btn_comment) public RippleViewLinear rippleBtnComment;
    @BindView(R.id.ripple_btn_share_fb) public RippleViewLinear rippleBtnShareFb;
    @BindView(R.id.btn_play) public ImageView btnPlay;
    @BindView(R.id.progress_loading) public ProgressBar progressLoading;
    @BindView(R.id.scrollView) public NestedScrollView scrollView;
    @BindView(R.id.layout_loadmore) public RelativeLayout layoutLoadmore;
    @BindView(R.id.btn_close_bottom) public LinearLayout btnCloseBottom;
    @BindView(R.id.ripple_btn_share_bottom) public RippleViewLinear rippleBtnShareBottom;
    @BindView(R.id.ripple_btn_comment_bottom) public RippleViewLinear rippleBtnCommentBottom;
    @BindView(R.id.layout_menu_bottom) public LinearLayout layoutMenuBottom;
    @BindView(R.id.shimmerLayout) public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.layout_action) public LinearLayout layoutAction;
    @BindView(R.id.layout_menu_more) public RelativeLayout layoutMenuMore;
    @BindView(R.id.v_arrow_down) public ImageView vArrowDown;
    @BindView(R.id.btn_open_menu_more) public LinearLayout btnOpenMenuMore;
    @BindView(R.id.iv_three_dot) public ImageView ivThreeDot;
    @BindView(R.id.btn_coppy_link) public LinearLayout btnCoppyLink;
    @BindView(R.id.btn_open_browser) public LinearLayout btnOpenBrowser;
    @BindView(R.id.layout_view_count) public LinearLayout layoutViewCount;

    /**
     * Handed to both list adapters so a tapped row can open a news article or switch this screen
     * to another video.
     */
    public interface ItemClickListener {
        void openNews(News news);
        void openVideo(String obj);
    }

    public ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void openNews(News item) {
            // Pauses this screen's video before the article screen covers it; this activity is not
            // finished, so it stays beneath.
            releasePlayer();
            Intent intent = new Intent(Vod5MinActivity.this, PostDetailsActivity.class);
            intent.putExtra("news", item);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
        }

        @Override
        public void openVideo(String id) {
            // Reuses this activity for the new video: changePlayerSize flips the full-screen mode,
            // so from the normal layout it goes full screen as on first open, then refresh resets
            // paging and fetches the details.
            mVideoId = id;
            changePlayerSize();
            refresh();
        }
    };

    /**
     * Hides the play button; hideController schedules it three seconds after the button is shown.
     */
    private Runnable mHideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            btnPlay.setVisibility(View.GONE);
        }
    };

    /**
     * Applies a like (liveType 1) or dislike (liveType 0) to the count, the model flag and the
     * icon locally, before the server answers; any other value changes nothing. With likeCount 4,
     * addLike(1) shows 5 and marks mVideo liked.
     */
    private void addLike(int liveType) {
        if (liveType == 1) {
            ++likeCount;
            mVideo.setCount_like(likeCount);
            mVideo.setLiked(true);
            tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
            icLike.setImageResource(R.drawable.ic_like_white2);
            tvLikeCount.setTextColor(getResources().getColor(R.color.white));
        } else if (liveType == 0) {
            ++dislikeCount;
            mVideo.setCount_dislike(dislikeCount);
            mVideo.setDisliked(true);
            tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
            icDislike.setImageResource(R.drawable.ic_dislike_white);
            tvDislikeCount.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Sends the vote for object type 2 with the video's like id; the handlers pass -1 as the
     * second argument for a fresh vote and likeType itself when switching from the opposite vote.
     * The screen was already changed by addLike, and a failed or rejected call leaves it so and
     * records nothing locally.
     */
    private void addLikeOrDislike(int likeType, int likeValue) {
        mainService.addLike(Utils.sck(1),
                mVideo.getLike_id(),
                likeType,
                likeValue,
                String.valueOf(mVideo.getId()),
                2,
                mUser != null ? mUser.getId() : null
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // Only a status of 1 stores the vote on the device, which setDataVideo later
                    // reads to restore the icon state for this video.
                    if (baseResponse.getStatus() == 1) {
                        LikeStatus likeStatus = new LikeStatus();
                        likeStatus.setObjectId(String.valueOf(mVideo.getId()));
                        likeStatus.setObjectType(2);
                        likeStatus.setLikeType(likeType);
                        Utils.addLikeStatus(Vod5MinActivity.this, likeStatus);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks the second service for an ad and stores the first source of the first result on the
     * given video as its ad data; setupPlayer hands the video to the player without waiting for
     * this reply.
     */
    private void callAdsVideo(VideoMain video) {
        RequestModelAdsVideo requestModelAdsVideo = new RequestModelAdsVideo(getBaseContext());
        Call<ResponseVideoAds> callAdsVideo = mainServiceV2.requestVideoAds(requestModelAdsVideo.getMap());
        callAdsVideo.enqueue(new Callback<ResponseVideoAds>() {
            @Override
            public void onResponse(Call<ResponseVideoAds> call, Response<ResponseVideoAds> response) {
                // An empty result or source list throws inside the check; the catch logs it and
                // the video keeps no ad data, as it does after a network failure below.
                try {
                    ResponseVideoAds responseData = response.body();
                    if (responseData != null && responseData.getResult().get(0).getSrc().get(0) != null && !responseData.getResult().get(0).getSrc().get(0).isEmpty()) {
                        video.setBaseAdsData(responseData.getResult().get(0).getSrc().get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseVideoAds> call, Throwable t) {

            }
        });
    }


    /**
     * Toggles between full screen, where the scroll view and bottom bar are hidden and the player
     * takes the whole display height, and the normal layout with the player at player_h_450.
     * isFullScreen starts false, so the call in initUI opens the screen in full screen, and each
     * later call from openVideo or onFullScreenPlayer flips it again.
     */
    private void changePlayerSize() {
        if (isFullScreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            scrollView.setVisibility(View.VISIBLE);
            // The bottom bar acts on the shown video, so it stays hidden under an error.
            layoutMenuBottom.setVisibility(tvError.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            layoutPlayer.getLayoutParams().height = (int) getResources().getDimensionPixelSize(R.dimen.player_h_450);
            // Leaving full screen starts with scrolling off, so the first drag on the content
            // resizes the player.
            enableScrollView = false;
            isFullScreen = false;
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            scrollView.setVisibility(View.GONE);
            layoutMenuBottom.setVisibility(View.GONE);
            // screenHeight comes from the display metrics read at the start of initUI, before the
            // first call here.
            layoutPlayer.getLayoutParams().height = screenHeight;
            isFullScreen = true;
        }
    }

    /**
     * Fetches page mPageIndex of videos for the current video's zone; the button handler has
     * already advanced the index before this runs.
     */
    private void getMoreVideo() {
        isLoading = true;
        mainService.getVideoByProgram(Utils.sck(1),
                mVideo.getZoneId(),
                mPageIndex
        ).enqueue(new Callback<GetAListVideoResponse>() {
            @Override
            public void onResponse(Call<GetAListVideoResponse> call, Response<GetAListVideoResponse> response) {
                GetAListVideoResponse responseData = response.body();
                // Each unusable reply below, like a network failure, ends paging: mPageIndex
                // becomes -1 and the load-more row is hidden.
                if (responseData != null) {
                    if (responseData.getStatus() == 1) {
                        if (responseData.getData() != null) {
                            ArrayList<VideoMain> itemList = responseData.getData().getVideos();
                            if (itemList != null && !itemList.isEmpty()) {
                                // setDataMore appends behind the existing rows and notifies only
                                // the inserted range.
                                setDataMore(itemList);
                            } else {
                                mPageIndex = -1;
                                layoutLoadmore.setVisibility(View.GONE);
                            }
                        } else {
                            mPageIndex = -1;
                            layoutLoadmore.setVisibility(View.GONE);
                        }
                    } else {
                        mPageIndex = -1;
                        layoutLoadmore.setVisibility(View.GONE);
                    }
                } else {
                    mPageIndex = -1;
                    layoutLoadmore.setVisibility(View.GONE);
                }
                // Cleared on each response path so the load-more button works again.
                isLoading = false;
            }

            @Override
            public void onFailure(Call<GetAListVideoResponse> call, Throwable t) {
                t.printStackTrace();
                layoutLoadmore.setVisibility(View.GONE);
                mPageIndex = -1;
                isLoading = false;
            }
        });
    }

    /**
     * Loads the details of mVideoId; a playable video is rendered through setDataVideo, any other
     * outcome goes to showError, and isLoading is cleared on each path.
     */
    private void getVideoDetail() {
        isLoading = true;

        mainService.getVideoDetail(Utils.sck(1),
                mVideoId
        ).enqueue(new Callback<GetVideoDetailResponse>() {
            @Override
            public void onResponse(Call<GetVideoDetailResponse> call, Response<GetVideoDetailResponse> response) {
                GetVideoDetailResponse responseData = response.body();

                // Default message used when the body, data or video file is missing.
                String errorMessage = "Không tìm thấy dữ liệu.";
                if (responseData != null) {
                    if (responseData.getStatus() == 1 && responseData.getData() != null) {
                        // mVideo stays the video handed to the player until one with a file comes.
                        VideoMain video = responseData.getData().getVideo();
                        // The lists are replaced even when the video then lacks a file; they are
                        // only rendered when setDataVideo runs.
                        mListRelatedNews = responseData.getData().getNewsRelation();
                        mListOtherVideos = responseData.getData().getOtherVideos();

                        // A video counts as playable only with a non-empty file name, which
                        // setupPlayer uses as the playback URL.
                        if (video != null && video.getFileName() != null && !video.getFileName().isEmpty()) {
                            mVideo = video;
                            setDataVideo();
                        } else {
                            showError(errorMessage);
                        }
                    } else {
                        // A status other than 1 shows the server's own message, falling back to
                        // the default when it is null or empty.
                        String message = responseData.getMessage();
                        if (message == null || message.isEmpty()) {
                            message = errorMessage;
                        }
                        showError(message);
                    }
                } else {
                    showError(errorMessage);
                }
                isLoading = false;
            }

            @Override
            public void onFailure(Call<GetVideoDetailResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(Vod5MinActivity.this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT).show();
                // On a network failure a toast with the default text appears as well, and the
                // bottom bar is hidden before showError runs.
                layoutMenuBottom.setVisibility(View.GONE);
                showError("Không tìm thấy dữ liệu.");
                isLoading = false;
            }
        });
    }

    /**
     * Removing the pending runnable first makes each tap restart the three-second delay instead of
     * queueing another hide.
     */
    private void hideController() {
        mHideControlHandler.removeCallbacks(mHideControllerRunnable);
        mHideControlHandler.postDelayed(mHideControllerRunnable, 3000);
    }

    /**
     * Created while the activity is constructed on the main thread, so the hide runnable runs on
     * that thread's looper.
     */
    private Handler mHideControlHandler = new Handler();
    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        // Both lists sit inside the scroll view with nested scrolling off, so the scroll view
        // moves them with the rest of the page.
        rvOtherVideos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRelatedNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        rvOtherVideos.setNestedScrollingEnabled(false);
        rvRelatedNews.setNestedScrollingEnabled(false);

        btnPlay.setOnClickListener(v -> {
            // While its video plays, the button leaves it playing.
            if (PlayerController.getCurrentVideo(playerController) == mVideo && playerController.isPlaying()) {
                return;
            }
            // When resume reports false, setupPlayer hands mVideo to the player again, or resumes
            // a running ad for it.
            if (!playerController.resume(mVideo)) {
                setupPlayer();
            }
        });

        layoutPlayerControler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showController();
            }
        });

        rippleBtnLike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // A like tap undoes an existing like or adds one; when the video was disliked, the
                // dislike is also undone locally and the request carries value 1 instead of -1, so
                // one call switches the vote.
                if (mVideo.isLiked()) {
                    removeLike(1);
                    removeLikeOrDislike(1);
                } else {
                    addLike(1);
                    if (mVideo.isDisliked()) {
                        removeLike(0);
                        addLikeOrDislike(1, 1);
                    } else {
                        addLikeOrDislike(1, -1);
                    }
                }
            }
        });

        rippleBtnDislike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // Mirrors the like handler: undoing a dislike removes it, and switching from a
                // like sends value 0 rather than -1.
                if (mVideo.isDisliked()) {
                    removeLikeOrDislike(0);
                    removeLike(0);
                } else {
                    addLike(0);
                    if (mVideo.isLiked()) {
                        removeLike(1);
                        addLikeOrDislike(0, 0);
                    } else {
                        addLikeOrDislike(0, -1);
                    }
                }
            }
        });

        rippleBtnComment.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // Opens the comments for this video with type 2, the same object type the like
                // calls use.
                Intent intent = new Intent(Vod5MinActivity.this, CommentActivity2.class);
                intent.putExtra("id", String.valueOf(mVideo.getId()));
                intent.putExtra("title", mVideo.getName());
                intent.putExtra("url", mVideo.getUrl());
                intent.putExtra("zone", String.valueOf(mVideo.getZoneId()));
                intent.putExtra("type", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up_over_screen, 0);
            }
        });

        rippleBtnShareFb.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // Shares through the package named here; without a URL only a toast is shown.
                if (mVideo.getUrl() != null && !mVideo.getUrl().isEmpty()) {
                    Utils.shareUrl(Vod5MinActivity.this,
                            "com.facebook.katana",
                            mVideo.getName(), mVideo.getUrl());
                } else {
                    Toast.makeText(Vod5MinActivity.this, "Chia sẻ thất bại, xin thử lại.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rippleBtnLoadmore.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Blocked while a request runs or after paging has ended; the index is advanced
                // first, so getMoreVideo asks for the next page.
                if (!isLoading && mPageIndex != -1) {
                    ++mPageIndex;
                    getMoreVideo();
                }
            }
        });

        btnCloseBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing from the bottom bar takes the same path as the back button.
                onBackPressed();
            }
        });

        rippleBtnShareBottom.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // Unlike the top share button, this one also checks mVideo for null and passes an
                // empty string where the top one passes a package name.
                if (mVideo != null && mVideo.getUrl() != null && !mVideo.getUrl().isEmpty()) {
                    Utils.shareUrl(Vod5MinActivity.this,
                            "",
                            mVideo.getName(), mVideo.getUrl());
                } else {
                    Toast.makeText(Vod5MinActivity.this, "Chia sẻ thất bại, xin thử lại.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rippleBtnCommentBottom.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // Does nothing until a video has been loaded.
                if (mVideo != null) {
                    Intent intent = new Intent(Vod5MinActivity.this, CommentActivity2.class);
                    intent.putExtra("id", String.valueOf(mVideo.getId()));
                    intent.putExtra("title", mVideo.getName());
                    intent.putExtra("url", mVideo.getUrl());
                    intent.putExtra("zone", String.valueOf(mVideo.getZoneId()));
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up_over_screen, 0);
                }
            }
        });

        btnOpenMenuMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the overflow menu and the button's look together; the copy, browser and
                // overlay handlers below close it the same way and reset the flag.
                if (isMenuMoreOpenning) {
                    layoutMenuMore.setVisibility(View.GONE);
                    btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_grey);
                    ivThreeDot.setImageResource(R.drawable.three_dot_grey);
                    isMenuMoreOpenning = false;
                } else {
                    layoutMenuMore.setVisibility(View.VISIBLE);
                    btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_dark);
                    ivThreeDot.setImageResource(R.drawable.three_dot_white);
                    isMenuMoreOpenning = true;
                }
            }
        });

        btnCoppyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only a non-empty URL, but closes the menu either way.
                if (mVideo.getUrl() != null && !mVideo.getUrl().isEmpty()) {
                    Utils.copyTextToClipboard(Vod5MinActivity.this, mVideo.getUrl());
                }

                layoutMenuMore.setVisibility(View.GONE);
                btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_grey);
                ivThreeDot.setImageResource(R.drawable.three_dot_grey);
                isMenuMoreOpenning = false;
            }
        });

        btnOpenBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideo.getUrl() != null && !mVideo.getUrl().isEmpty()) {
                    // Opens the URL with an ACTION_VIEW intent; a missing URL gets a toast, and
                    // the menu closes in both cases.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mVideo.getUrl()));
                    startActivity(intent);
                } else {
                    Toast.makeText(Vod5MinActivity.this, "Mở trình duyệt thất bại, vui lòng thử lại sau.", Toast.LENGTH_SHORT).show();
                }

                layoutMenuMore.setVisibility(View.GONE);
                btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_grey);
                ivThreeDot.setImageResource(R.drawable.three_dot_grey);
                isMenuMoreOpenning = false;
            }
        });

        // Tapping the overlay itself closes the menu.
        layoutMenuMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutMenuMore.setVisibility(View.GONE);
                btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_grey);
                ivThreeDot.setImageResource(R.drawable.three_dot_grey);
                isMenuMoreOpenning = false;
            }
        });

        // While scrolling is disabled, dragging resizes the player instead
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (enableScrollView) {
                    return false;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:{
                        // The drag is measured from this raw Y against the height the player had
                        // at touch-down.
                        downY = event.getRawY();
                        lastHeight = layoutPlayer.getLayoutParams().height;
                        height = lastHeight;
                        break;
                    }

                    case MotionEvent.ACTION_UP:{
                        // On release the player snaps: at or below layout_height_300 it collapses
                        // to layout_player_h and scrolling turns on, otherwise it returns to
                        // player_h_450 and scrolling stays off.
                        if (height <= getResources().getDimensionPixelSize(R.dimen.layout_height_300)) {
                            height = getResources().getDimensionPixelSize(R.dimen.layout_player_h);
                            enableScrollView = true;
                        } else {
                            height = getResources().getDimensionPixelSize(R.dimen.player_h_450);
                            enableScrollView = false;
                        }
                        layoutPlayer.getLayoutParams().height = height;
                        layoutPlayer.requestLayout();
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:{
                        int deltaY = (int) (event.getRawY() - downY);
                        // The player follows the finger from its touch-down height, clamped
                        // between layout_player_h and player_h_450. With those at, say, 600 and
                        // 1200 px and a start of 1200, a 400 px upward drag gives 800, and a 900
                        // px one gives 300, clamped to 600.
                        height = lastHeight + deltaY;
                        if (height < getResources().getDimensionPixelSize(R.dimen.layout_player_h)) {
                            height = getResources().getDimensionPixelSize(R.dimen.layout_player_h);
                        } else if (height > getResources().getDimensionPixelSize(R.dimen.player_h_450)) {
                            height = getResources().getDimensionPixelSize(R.dimen.player_h_450);
                        }
                        layoutPlayer.getLayoutParams().height = height;
                        layoutPlayer.requestLayout();

                        break;
                    }

                    default:
                        break;
                }
                // Consuming the event while scrolling is off keeps the scroll view still during a
                // resize.
                return true;
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Back at the top, scrolling turns off so the next drag resizes the player again.
                if (scrollY == 0) {
                    enableScrollView = false;
                }
            }
        });

        // Full screen and the placeholder are set before the fetch starts, so its reply can
        // replace the placeholder with content or an error.
        changePlayerSize();
        showLoading();
        getVideoDetail();
    }

    /**
     * Starts over for the new mVideoId: paging returns to page 1 and the details are fetched; with
     * a null or empty id nothing is requested.
     */
    private void refresh() {
        try {
            mChangeViewProgress = 0;
            mPageIndex = 1;
            if (mVideoId != null && !mVideoId.isEmpty()) {
                getVideoDetail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses addLike for the given type, decrementing the count and greying the icon and text;
     * any other value changes nothing.
     */
    private void removeLike(int liveType) {
        if (liveType == 1) {
            --likeCount;
            mVideo.setCount_like(likeCount);
            mVideo.setLiked(false);

            tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
            tvLikeCount.setTextColor(getResources().getColor(R.color.black_9));
            icLike.setImageResource(R.drawable.ic_like_grey);
        } else if (liveType == 0) {
            --dislikeCount;
            mVideo.setCount_dislike(dislikeCount);
            mVideo.setDisliked(false);

            tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
            tvDislikeCount.setTextColor(getResources().getColor(R.color.black_9));
            icDislike.setImageResource(R.drawable.ic_dislike_grey);
        }
    }

    /**
     * Withdraws the vote of likeType on the server; as with addLikeOrDislike, the screen has
     * already changed, and a status of 1 removes the status stored on the device.
     */
    private void removeLikeOrDislike(int likeType) {
        mainService.removeLike(Utils.sck(1),
                mVideo.getLike_id(),
                likeType,
                String.valueOf(mVideo.getId()),
                2,
                mUser != null ? mUser.getId() : null
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 1) {
                        LikeStatus likeStatus = new LikeStatus();
                        likeStatus.setObjectId(String.valueOf(mVideo.getId()));
                        likeStatus.setObjectType(2);
                        likeStatus.setLikeType(likeType);
                        Utils.removeLikeStatus(Vod5MinActivity.this, likeStatus);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Appends a page behind the current rows and notifies the adapter of only that range: with 10
     * rows and 5 new videos, positions 10 to 14 are reported as inserted.
     */
    private void setDataMore(ArrayList<VideoMain> listNews) {
        if (!listNews.isEmpty()) {
            int length = mListOtherVideos.size();
            mListOtherVideos.addAll(listNews);
            mOtherVideosAdapter.notifyItemRangeInserted(length, listNews.size());
        }
    }

    /**
     * Renders mVideo after a successful detail load: text fields with missing values are hidden,
     * the like state is restored, the player is set up, and each list gets a new adapter or is
     * hidden when empty.
     */
    private void setDataVideo() {
        showContent();
        if (mVideo.getAvatar() != null) {
            Glide.with(getApplicationContext())
                    .load(mVideo.getAvatar()).error(R.drawable.bg_splash)
                    .into(ivBackground);
        }
        String s = mVideo.getName();
        if (s != null) {
            tvTitle.setText(s);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        s = mVideo.getDescription();
        if (s != null && !s.isEmpty()) {
            tvSapo.setText(s);
            tvSapo.setVisibility(View.VISIBLE);
        } else {
            tvSapo.setVisibility(View.GONE);
        }
        s = mVideo.getAuthor();
        if (s != null && !s.isEmpty()) {
            tvAuthor.setText(s);
            tvAuthor.setVisibility(View.VISIBLE);
        } else {
            tvAuthor.setVisibility(View.GONE);
        }
        s = mVideo.getZoneName();
        if (s != null && !s.isEmpty()) {
            tvZoneName.setText(s);
            tvZoneName.setVisibility(View.VISIBLE);
        } else {
            tvZoneName.setVisibility(View.GONE);
        }
        s = mVideo.getDistributionDate();
        if (s != null && !s.isEmpty()) {
            tvTime.setText(Utils.convertDateTimeToDateTime(s, 5, 5));
            tvTime.setVisibility(View.VISIBLE);
            vSeparator.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
            vSeparator.setVisibility(View.GONE);
        }

        int count = mVideo.getViews();
        tvViewCount.setText(Utils.convertCountNumberToString(count, ""));
        count = mVideo.getComments();
        tvCommentCount.setText(Utils.convertCountNumberToString(count, "Bình luận"));

        // Negative counts from the server show as 0, so -2 becomes 0.
        likeCount = mVideo.getCount_like() > 0 ? mVideo.getCount_like() : 0;
        dislikeCount = mVideo.getCount_dislike() > 0 ? mVideo.getCount_dislike() : 0;

        // A vote stored on this device for object type 2 overrides the server's flags and ensures
        // its own count is at least 1; a stored like on a video the server reports with 0 likes
        // shows 1.
        LikeStatus lastStatus = Utils.getLikeStatus(this, String.valueOf(mVideo.getId()), 2);
        if (lastStatus != null) {
            if (lastStatus.getLikeType() == 1) {
                mVideo.setLiked(true);
                mVideo.setDisliked(false);
                if (likeCount <= 0) likeCount = 1;

                icLike.setImageResource(R.drawable.ic_like_white2);
                tvLikeCount.setTextColor(getResources().getColor(R.color.white));

                icDislike.setImageResource(R.drawable.ic_dislike_grey);
                tvDislikeCount.setTextColor(getResources().getColor(R.color.black_9));
            } else if (lastStatus.getLikeType() == 0) {
                mVideo.setLiked(false);
                mVideo.setDisliked(true);
                if (dislikeCount <= 0) dislikeCount = 1;

                icDislike.setImageResource(R.drawable.ic_dislike_white);
                tvDislikeCount.setTextColor(getResources().getColor(R.color.white));

                icLike.setImageResource(R.drawable.ic_like_grey);
                tvLikeCount.setTextColor(getResources().getColor(R.color.black_9));
            }
        } else {
            // Without a stored vote, the icons and colours follow the flags the server sent.
            icLike.setImageResource(mVideo.isLiked() ? R.drawable.ic_like_white2 : R.drawable.ic_like_grey);
            tvLikeCount.setTextColor(getResources().getColor(mVideo.isLiked() ? R.color.white : R.color.black_9));
            icDislike.setImageResource(mVideo.isDisliked() ? R.drawable.ic_dislike_white : R.drawable.ic_dislike_grey);
            tvDislikeCount.setTextColor(getResources().getColor(mVideo.isDisliked() ? R.color.white : R.color.black_9));
        }

        tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
        tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));

        // The play button is shown with the play image here, but setupPlayer, called next, hides
        // it again and shows the spinner.
        layoutPlayerControler.setVisibility(android.view.View.VISIBLE);
        btnPlay.setVisibility(View.VISIBLE);
        btnPlay.setImageResource(R.drawable.ic_play_button);
        progressLoading.setVisibility(View.GONE);

        setupPlayer();

        // New adapters are built on each load, so a newly opened video replaces the old rows
        // instead of adding to them.
        if (!mListRelatedNews.isEmpty()) {
            Vod5MinRelatedNewsAdapter adapter = new Vod5MinRelatedNewsAdapter(this, mListRelatedNews, itemClickListener);
            rvRelatedNews.setAdapter(adapter);
            layoutRelatedNews.setVisibility(View.VISIBLE);
        } else {
            layoutRelatedNews.setVisibility(View.GONE);
        }

        if (!mListOtherVideos.isEmpty()) {
            Vod5MinOtherVideoAdapter adapter = new Vod5MinOtherVideoAdapter(this, mListOtherVideos, itemClickListener);
            mOtherVideosAdapter = adapter;
            rvOtherVideos.setAdapter(adapter);
            rvOtherVideos.setVisibility(View.VISIBLE);
            layoutLoadmore.setVisibility(View.VISIBLE);
        } else {
            rvOtherVideos.setVisibility(View.GONE);
            layoutLoadmore.setVisibility(View.GONE);
        }
    }

    /**
     * Hands mVideo to the shared player: its file name becomes the playback URL, an ad is
     * requested when isBaseIsShowAds is false, and if the controller reports a running ad for this
     * video that ad resumes instead of the video being set again.
     */
    private void setupPlayer() {
        btnPlay.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);
        mVideo.setBaseUrl(mVideo.getFileName());
        if (!mVideo.isBaseIsShowAds()) {
            callAdsVideo(mVideo);
        }
        // Registering before playback starts lets the loading and run callbacks reach this screen.
        playerController.setPlayerListener(this);
        if (playerController.checkRunningAds(mVideo)) {
            playerController.resumeAds();
        } else {
            playerController.setDataVideoMain(mVideo, playerView);
        }

    }

    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * A tap on the player area shows the play button for three seconds.
     */
    private void showController() {
        btnPlay.setVisibility(View.VISIBLE);
        hideController();
    }

    /**
     * A failure while paging (mPageIndex above 1) only stops paging and keeps the content on
     * screen; otherwise the content is replaced by the error text.
     */
    private void showError(String message) {
        if (mPageIndex > 1) {
            layoutLoadmore.setVisibility(View.GONE);
            mPageIndex = -1;
        } else {
            // The video handed to the player pauses and the bottom bar goes with the content.
            releasePlayer();
            layoutMenuBottom.setVisibility(View.GONE);
            layoutContent.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(message);
        }
    }

    /**
     * Placeholder shown before the detail reply; showContent and showError stop the shimmer again.
     */
    private void showLoading() {
        layoutContent.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Pauses the shared player while it plays this screen's video.
     */
    private void releasePlayer() {
        // The check is by reference, so a different video object in the controller, even one with
        // the same id, is left playing.
        if (PlayerController.getCurrentVideo(playerController) == mVideo) {
            playerController.pause();
        }
    }

    @Override
    public void onStopPlayer() {
        // Playback stopping or finishing only clears the spinner.
        progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void onShowControllerPlayer(boolean isShow) {

    }

    @Override
    public void onFinishPlayer() {
        progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void onIdle() {
        // While idle, the cover image takes the player view's place; onRunPlayer swaps them back.
        playerView.setVisibility(View.GONE);
        ivBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            progressLoading.setVisibility(View.VISIBLE);
        } else {
            progressLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFullScreenPlayer(boolean isFullScreen) {
        // The argument is not consulted; changePlayerSize picks the mode from isFullScreen.
        changePlayerSize();
    }

    @Override
    public void onRunPlayer() {
        progressLoading.setVisibility(View.GONE);
        // The cover image stays for 700 ms after playback starts before the player view replaces
        // it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ivBackground.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
            }
        }, 700L);
    }

    @Override
    public void success() {

    }

    @Override
    public void failed() {

    }



    /**
     * Set in onRestart and cleared in the onResume that follows it, so it is true only between
     * those two callbacks.
     */
    public boolean restarted = false;

    @Override
    public void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(restarted) {
            restarted = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with a slide-down exit animation and no enter animation for the screen beneath.
        getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The services, shared player and user are fetched before the layout, since initUI starts
        // a request at once.
        super.onCreate(savedInstanceState);

        mainService = MyApplication.getInstance().getMainService();
        mainServiceV2 = MyApplication.getInstance().getMainServiceV2();
        playerController = PlayerController.getInstance(getBaseContext());

        mUser = Utils.getUser(Vod5MinActivity.this);

        // The layout is inflated only for a non-empty "mVideoID" extra; an intent with other
        // extras but no id shows a toast and finishes, and one with no extras at all reaches
        // neither branch.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mVideoId = getIntent().getStringExtra("mVideoID");
            if (mVideoId != null && !mVideoId.isEmpty()) {
                setContentView(R.layout.activity_vod5_min);
                ButterKnife.bind(this);
                // Keeps the display on while this window is visible.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                initUI();
            } else {
                Toast.makeText(this, "Không có thông tin video", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        // Pauses the player, if it still holds this screen's video, whenever the activity stops,
        // including when another activity covers it.
        releasePlayer();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
