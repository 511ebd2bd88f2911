/*
 * RecyclerView adapter for a paged list of videos. Each row shows artwork, title, a collapsible
 * description, counts, and like, dislike, comment and share buttons, and plays its video through
 * the shared PlayerController into the row's own small PlayerView. List entries flagged as
 * load-more get a spinner row instead. The caller moves focus with setCurrentPositionFocus;
 * rebinding the focused row removes its overlay, requests an ad source, and either starts playback
 * or pauses the player, depending on the autoplay flag. Like and dislike taps change counts and
 * icons at once and then call the server, and only a successful reply is stored locally for later
 * binds to read. When a video finishes with autoplay on, the item listener is asked to move on
 * after three seconds.
 */
package vn.brirevex.adapter.lightbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.CommentActivity2;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.models.LikeStatus;
import vn.brirevex.models.User;
import vn.brirevex.models.VideoMain;
import vn.brirevex.player.AdsVideo;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.PlayerListener;
import vn.brirevex.player.RequestModelAdsVideo;
import vn.brirevex.player.ResponseVideoAds;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VODLightBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType. Only an entry whose isLoadmore is true gets the
     * load-more type.
     */
    private static final int VIEW_TYPE_Video = 0;
    private static final int VIEW_TYPE_Loadmore = 1;

    /**
     * The comment button casts this to Activity for its transition, so the adapter must be built
     * with an Activity context.
     */
    private Context mContext;

    /**
     * This is the caller's list itself, held by reference. Each set(...) made by a row writes into
     * that same list.
     */
    private ArrayList<VideoMain> mListVideo;

    /**
     * Read once, at construction. When it is null, like requests send a null user id.
     */
    private User mUser;

    private MainService mainService;

    private boolean mAutoPlay;

    private LightBoxActivity.ItemListener mItemListener;

    /**
     * Resolves the img tags that makeTextViewResizable appends as the more and less markers on
     * descriptions.
     */
    private Html.ImageGetter mImageGetter;


    /**
     * One controller serves every row. Each setupPlayer call registers its own holder as the
     * listener, so player callbacks reach whichever row started playback last.
     */
    private PlayerController playerController;

    private int mCurrentState = 0;

    /**
     * Index of the focused row, where -1 means none. It starts at 0, so the first row counts as
     * focused before any call to setCurrentPositionFocus.
     */
    private int mCurrentPositionFocus = 0;

    private int mCurrentProgress = 0;

    private final int STATE_RELEASED = 0;

    /**
     * Built with the no-argument Handler, so it posts to the looper of the thread that creates the
     * adapter. Create the adapter on the main thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Reads mCurrentPositionFocus when it runs, not when it was posted, so it always rebinds the
     * latest focused row.
     */
    private Runnable notifyItemChangeRunnable = new Runnable() {
        @Override
        public void run() {
            notifyItemChanged(mCurrentPositionFocus);
        }
    };

    /**
     * Posted by onFinishPlayer to move to the next item after playback ends.
     */
    private Runnable goNextItemRunnable = new Runnable() {
        @Override
        public void run() {
            mItemListener.goNextItem();
        }
    };


    private MainService mainServiceV2;


    /**
     * Takes its services, image getter and player controller from the application instance. The
     * user is read from storage at this point, so a later login is not seen by this adapter.
     */
    public VODLightBoxAdapter(Context context, ArrayList<VideoMain> listVideo, boolean autoPlay, LightBoxActivity.ItemListener itemListener) {
        mContext = context;
        mListVideo = listVideo;
        mainService = MyApplication.getInstance().getMainService();
        mUser = Utils.getUser(context);
        mAutoPlay = autoPlay;
        mItemListener = itemListener;
        mImageGetter = MyApplication.getInstance().getImageGetter();
        playerController = PlayerController.getInstance(context);

        // Used only for the video ad request made in callAdsVideo.
        mainServiceV2 = MyApplication.getInstance().getMainServiceV2();
    }

    public int getCurrentPositionFocus() {
        return mCurrentPositionFocus;
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    @Override
    public int getItemCount() {
        return mListVideo.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row type comes from the entry's load-more flag. Every other entry gets the video layout.
        return mListVideo.get(position).isLoadmore() ? VIEW_TYPE_Loadmore : VIEW_TYPE_Video;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Load-more rows are skipped here because they have no per-position data to show.
        if (holder instanceof VODLightBoxViewHolder) {
            ((VODLightBoxViewHolder) holder).setData(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        if (viewType == VIEW_TYPE_Loadmore) {
            View view = layoutInflater.inflate(R.layout.item_loadmore_dark, parent, false);
            return new LoadmoreViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.item_vod_lightbox, parent, false);
            return new VODLightBoxViewHolder(view);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * Does nothing when the position is unchanged. Otherwise the old row is rebound at once so it
     * shows its overlay again, and the new row is rebound 300 ms later; any pending rebind is
     * cancelled first. Example: focus going 2 to 3 to 4 inside 300 ms rebinds rows 2 and 3 at
     * once, and row 4 only once, after the delay.
     */
    public void setCurrentPositionFocus(int currentPositionFocus, int progress) {
        if (mCurrentPositionFocus != currentPositionFocus) {
            int oldPositionFocus = mCurrentPositionFocus;
            mCurrentPositionFocus = currentPositionFocus;

            // A value of -1 means no row was focused, so there is nothing old to refresh.
            if (oldPositionFocus != -1) {
                notifyItemChanged(oldPositionFocus);
            }

            if (mCurrentPositionFocus != -1) {
                // Bind hot item focus with delay
                mHandler.removeCallbacks(notifyItemChangeRunnable);
                mHandler.postDelayed(notifyItemChangeRunnable, 300);
            }
        }

    }

    public void releasePlayer() {
    }

    /**
     * One video row. It binds a VideoMain by position, handles the row's buttons, and receives
     * player callbacks while it is the listener registered on the shared controller.
     */
    public class VODLightBoxViewHolder extends RecyclerView.ViewHolder implements PlayerListener {

        @BindView(R.id.iv_background)
        public ImageView ivBackground;

        @BindView(R.id.progress_loading)
        public ProgressBar progressLoading;

        @BindView(R.id.btn_play)
        public ImageView btnPlay;

        @BindView(R.id.layout_player)
        public RelativeLayout layoutPlayer;

        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;

        @BindView(R.id.tv_sapo)
        public TextView tvSapo;

        @BindView(R.id.tv_zone_name)
        public TextView tvZoneName;

        @BindView(R.id.v_separator)
        public View vSeparator;

        @BindView(R.id.tv_time)
        public TextView tvTime;

        @BindView(R.id.tv_share_count)
        public TextView tvShareCount;

        @BindView(R.id.ripple_btn_share_fb)
        public RippleViewLinear rippleBtnShareFb;

        @BindView(R.id.tv_comment_count)
        public TextView tvCommentCount;

        @BindView(R.id.ripple_btn_comment)
        public RippleViewLinear rippleBtnComment;

        @BindView(R.id.ic_like)
        public ImageView icLike;

        @BindView(R.id.tv_like_count)
        public TextView tvLikeCount;

        @BindView(R.id.ripple_btn_like)
        public RippleViewLinear rippleBtnLike;

        @BindView(R.id.ic_dislike)
        public ImageView icDislike;

        @BindView(R.id.tv_dislike_count)
        public TextView tvDislikeCount;

        @BindView(R.id.ripple_btn_dislike)
        public RippleViewLinear rippleBtnDislike;

        @BindView(R.id.tv_view_count)
        public TextView tvViewCount;

        @BindView(R.id.layout_view_count)
        public LinearLayout layoutViewCount;

        @BindView(R.id.layout_action)
        public LinearLayout layoutAction;

        @BindView(R.id.view_overlay_action)
        public View viewOverlayAction;

        @BindView(R.id.seek_progress)
        public SeekBar seekProgress;

        @BindView(R.id.view_overlay)
        public View viewOverlay;


        /**
         * Both are set by setData. The click handlers read them, so a recycled holder acts on the
         * video it currently shows.
         */
        private int mPosition;
        private VideoMain mVideo;
        private Handler mHideControlHandler = new Handler();
        /**
         * Counters shown next to the icons. Binding clamps negatives to 0, and the like and
         * dislike handlers then adjust them by one.
         */
        private int likeCount;
        private int dislikeCount;

        /**
         * Line count of the collapsed description before the more marker.
         */
        private int mMaxLineSapo = 3;
        /**
         * Found with findViewById rather than a binding annotation. It is the surface passed to
         * the controller in setupPlayer.
         */
        private PlayerView playerViewSmall;

        /**
         * Adds the listeners once per holder. Each listener reads mVideo and mPosition when
         * tapped, not at construction time.
         */
        private VODLightBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            playerViewSmall = itemView.findViewById(R.id.player_view_small);

            ivBackground.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);

            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupPlayer();
                }
            });

            viewOverlayAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showViewOverlayAction();
                }
            });

            // If the video is liked, the tap drops the like locally and asks the server to remove
            // it. Otherwise it adds a like, and if the video was disliked it also drops the
            // dislike locally and sends preLike 1; with no earlier reaction it sends preLike -1.
            // The counts change before the server answers.
            rippleBtnLike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    if (mVideo.isLiked()) {
                        // Liked, remove like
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

                    // Stores the changed video back at this row's position in the shared list.
                    mListVideo.set(mPosition, mVideo);
                }
            });

            // Mirror of the like handler. Removing a dislike calls the server first and then the
            // local update. Switching from a like sends preLike 0, and a fresh dislike sends -1.
            rippleBtnDislike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    if (mVideo.isDisliked()) {
                        // DisLiked, remove dislike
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

                    mListVideo.set(mPosition, mVideo);
                }
            });

            // Opens comments for this video, with id and zone passed as strings and type 2. The
            // cast of mContext to Activity throws if the adapter was built with any other context.
            rippleBtnComment.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    Intent aIntentCmt = new Intent(mContext, CommentActivity2.class);
                    aIntentCmt.putExtra("id", String.valueOf(mVideo.getId()));
                    aIntentCmt.putExtra("title", mVideo.getName());
                    aIntentCmt.putExtra("url", mVideo.getUrl());
                    aIntentCmt.putExtra("zone", String.valueOf(mVideo.getZoneId()));
                    aIntentCmt.putExtra("type", 2);
                    mContext.startActivity(aIntentCmt);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up_over_screen, 0);
                }
            });


            // With a null or empty URL only a failure toast is shown. Otherwise the name and URL
            // go to Utils.shareUrl along with the app package string shown.
            rippleBtnShareFb.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    if (mVideo.getUrl() == null || mVideo.getUrl().isEmpty()) {
                        Toast.makeText(mContext,
                                "Chia sẻ thất bại, xin thử lại.", Toast.LENGTH_SHORT).show();
                    } else {
                        Utils.shareUrl(mContext, "com.facebook.katana", mVideo.getName(), mVideo.getUrl());
                    }
                }
            });

        }


        /**
         * Rebinds every part of the row from the list entry at the position. Artwork and the play
         * button are shown first, so a recycled holder never keeps the player state of its
         * previous video.
         */
        private void setData(int position) {
            ivBackground.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);

            this.mPosition = position;

            mVideo = mListVideo.get(mPosition);
            // The base URL is reset from the file name on every bind.
            mVideo.setBaseUrl(mVideo.getFileName());

            // Ads are requested only for the focused row, and only while the video's ad flag is
            // false. Because the focused row is rebound after each focus change, the request can
            // be repeated until something sets that flag.
            if (!mVideo.isBaseIsShowAds() && mCurrentPositionFocus == position) {
                callAdsVideo(mVideo);
            }

            if (mVideo.getAvatar() != null) {
                // Loads with the application context, so the request follows the application's
                // lifecycle rather than the screen's. A failed load shows bg_splash.
                Glide.with(mContext.getApplicationContext())
                        .load(mVideo.getAvatar())
                        .error(R.drawable.bg_splash)
                        .into(ivBackground);
            }

            // Handle title
            String title = mVideo.getName();
            if (title != null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            // Handle des
            String description = mVideo.getDescription();
            if (description != null && !description.isEmpty()) {
                tvSapo.setText(description);

                // The expanded state lives on the video, so a row rebuilt after scrolling keeps
                // the choice the user made.
                if (!mVideo.isExpanding()) {
                    // The marker is an img tag that mImageGetter resolves to the more icon. It is
                    // added after the layout shows the line count.
                    makeTextViewResizable(tvSapo, mMaxLineSapo, " " + "<img src=\"" + "ic_more_sapo_grey" + "\"/>", true);
                } else {
                    makeTextViewResizable(tvSapo, -1, " " + "<img src=\"" + "ic_less_sapo_grey" + "\"/>", false);
                }
                tvSapo.setVisibility(View.VISIBLE);
            } else {
                tvSapo.setVisibility(View.GONE);
            }

            // Handle zone name
            String zoneName = mVideo.getZoneName();
            if (zoneName != null && !zoneName.isEmpty()) {
                tvZoneName.setText(zoneName);
                tvZoneName.setVisibility(View.VISIBLE);
            } else {
                tvZoneName.setVisibility(View.GONE);
            }

            // Handle time
            String date = mVideo.getDistributionDate();
            if (date != null && !date.isEmpty()) {
                tvTime.setText(Utils.convertDateTimeToDateTime(date, 5, 5));
                tvTime.setVisibility(View.VISIBLE);
                vSeparator.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
                vSeparator.setVisibility(View.GONE);
            }

            // Handle view count;
            int viewCount = mVideo.getViews();
            tvViewCount.setText(Utils.convertCountNumberToString(viewCount, ""));

            // Handle comment count
            int commentCount = mVideo.getComments();
            tvCommentCount.setText(Utils.convertCountNumberToString(commentCount, "Bình luận"));

            // Handle like
            likeCount = mVideo.getCount_like() > 0 ? mVideo.getCount_like() : 0;
            dislikeCount = mVideo.getCount_dislike() > 0 ? mVideo.getCount_dislike() : 0;


            // Like state is stored locally per object id with object type 2. This local record
            // overrides the server's liked and disliked flags, and bumps a zero count to 1 so the
            // user's own reaction is visible. With no record, the icons are reset to the neutral
            // state.
            LikeStatus likeStatus = Utils.getLikeStatus(mContext, String.valueOf(mVideo.getId()), 2);
            if (likeStatus != null) {
                if (likeStatus.getLikeType() == 1) {
                    mVideo.setLiked(true);
                    mVideo.setDisliked(false);
                    if (likeCount <= 0) {
                        likeCount = 1;
                    }
                    icLike.setImageResource(R.drawable.ic_like_white2);
                    tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));

                    icDislike.setImageResource(R.drawable.ic_dislike_grey);
                    tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                } else if (likeStatus.getLikeType() == 0) {
                    mVideo.setLiked(false);
                    mVideo.setDisliked(true);
                    if (dislikeCount <= 0) {
                        dislikeCount = 1;
                    }

                    icDislike.setImageResource(R.drawable.ic_dislike_white);
                    tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.white));

                    icLike.setImageResource(R.drawable.ic_like_grey);
                    tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                }

                // Writes the video back so the local like state also stays on the list entry.
                mListVideo.set(mPosition, mVideo);
            } else {
                icLike.setImageResource(R.drawable.ic_like_grey);
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                icDislike.setImageResource(R.drawable.ic_dislike_grey);
                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
            }
            tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
            tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));


            String urlVideo = mVideo.getFileName();
            // Rows with no file name skip all player and overlay handling.
            if (urlVideo != null && !urlVideo.isEmpty()) {
                seekProgress.setVisibility(View.GONE);
                progressLoading.setVisibility(View.GONE);

                // Only the focused row uncovers itself and touches the player.
                if (mPosition == mCurrentPositionFocus) {
                    viewOverlay.setVisibility(View.GONE);

                    if (mAutoPlay) {
                        // If this is the item we want to focus on
                        setupPlayer();
                    } else {
                        // With autoplay off, the shared player is paused, even if another row had
                        // started it.
                        playerController.pause();
                    }
                } else {
                    // Reset focus
                    viewOverlayAction.setVisibility(View.GONE);
                    // Unfocused rows stay covered by the overlay, and their action overlay is
                    // hidden.
                    viewOverlay.setVisibility(View.VISIBLE);
                }

            }
        }

        /**
         * Asks the ad service for a video ad and saves the first source URL on the given video
         * through setBaseAdsData. Failed calls, null bodies and null or empty URLs leave the video
         * unchanged.
         */
        private void callAdsVideo(final VideoMain video) {
            RequestModelAdsVideo requestModel = new RequestModelAdsVideo(mContext);
            mainServiceV2.requestVideoAds(requestModel.getMap()).enqueue(new Callback<ResponseVideoAds>() {
                @Override
                public void onResponse(Call<ResponseVideoAds> call, Response<ResponseVideoAds> response) {
                    try {
                        ResponseVideoAds body = response.body();
                        // This chain takes the first entry of result and of src. An empty list or
                        // a null result throws, and the catch below absorbs it.
                        if (body != null && ((AdsVideo) body.getResult().get(0)).getSrc().get(0) != null
                                && !((String) ((AdsVideo) body.getResult().get(0)).getSrc().get(0)).isEmpty()) {
                            video.setBaseAdsData((String) ((AdsVideo) body.getResult().get(0)).getSrc().get(0));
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
         * Hides the overlay, play button, spinner and artwork, then makes this row the
         * controller's listener. If an ad is already running for this video it is resumed;
         * otherwise the video and this row's PlayerView go to the controller.
         */
        private void setupPlayer() {
            // Schedules the action overlay to reappear 3 seconds from now, though the next line
            // hides it straight away.
            showViewOverlayAction();
            viewOverlayAction.setVisibility(View.GONE);
            btnPlay.setVisibility(View.GONE);
            progressLoading.setVisibility(View.GONE);
            ivBackground.setVisibility(View.GONE);

            playerController.setPlayerListener(this);
            if(playerController.checkRunningAds(mVideo)){
                playerController.resumeAds();
            } else {
                playerController.setDataVideoMain(mVideo, playerViewSmall);
            }
        }


        /**
         * likeType 1 changes the like side and 0 the dislike side; any other value does nothing.
         * Example: a count of 4 becomes 5, the icon turns white, and the count and flag are saved
         * on the video.
         */
        private void addLike(int likeType) {
            if (likeType == 1) {
                // Like
                likeCount = ++likeCount;
                mVideo.setCount_like(likeCount);
                mVideo.setLiked(true);
                tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
                icLike.setImageResource(R.drawable.ic_like_white2);
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (likeType == 0) {
                // Dislike
                dislikeCount = ++dislikeCount;
                mVideo.setCount_dislike(dislikeCount);
                mVideo.setDisliked(true);
                tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
                icDislike.setImageResource(R.drawable.ic_dislike_white);
                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        /**
         * Reverses addLike for the same type. The count drops by one with no lower bound, the flag
         * is cleared and the icon turns grey.
         */
        private void removeLike(int likeType) {

            if (likeType == 1) {
                likeCount = --likeCount;
                mVideo.setCount_like(likeCount);
                mVideo.setLiked(false);
                tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                icLike.setImageResource(R.drawable.ic_like_grey);
            } else if (likeType == 0) {
                dislikeCount = --dislikeCount;
                mVideo.setCount_dislike(dislikeCount);
                mVideo.setDisliked(false);
                tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                icDislike.setImageResource(R.drawable.ic_dislike_grey);
            }
        }

        /**
         * Sends the video's like id, the reaction type, preLike, the video id, object type 2 and
         * the user id, or null with no user. Only a reply with status 1 stores a LikeStatus
         * locally. A failure is just logged and the counts already shown are kept.
         */
        private void addLikeOrDislike(final int likeType, final int preLike) {
            final String videoId = String.valueOf(mVideo.getId());

            mainService.addLike(
                    Utils.sck(1),
                    mVideo.getLike_id(),
                    likeType,
                    preLike,
                    videoId,
                    2,
                    mUser != null ? mUser.getId() : null

            ).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null && body.getStatus() == 1) {
                        LikeStatus likeStatus = new LikeStatus();
                        likeStatus.setObjectId(videoId);
                        likeStatus.setObjectType(2);
                        likeStatus.setLikeType(likeType);

                        Utils.addLikeStatus(mContext, likeStatus);
                    }

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        }

        /**
         * Same request shape without preLike. Only a status 1 reply deletes the stored LikeStatus
         * for this video and type.
         */
        private void removeLikeOrDislike(final int likeType) {
            final String videoId = String.valueOf(mVideo.getId());
            mainService.removeLike(
                    Utils.sck(1),
                    mVideo.getLike_id(),
                    likeType,
                    videoId,
                    2,
                    mUser != null ? mUser.getId() : null

            ).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null && body.getStatus() == 1) {
                        LikeStatus likeStatus = new LikeStatus();
                        likeStatus.setObjectId(videoId);
                        likeStatus.setObjectType(2);
                        likeStatus.setLikeType(likeType);

                        Utils.removeLikeStatus(mContext, likeStatus);
                    }

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }

        /**
         * Trims or restores the description once the TextView has been laid out, because the line
         * count is only known then. A positive maxLine collapses text longer than maxLine lines; a
         * negative one shows all of it. Either way expandText is appended as a tappable marker.
         * Text that already fits in maxLine lines is left as it is, and the expanded flag is not
         * touched.
         */
        private void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {
            // The tag keeps the full untrimmed text, which the marker's click handler restores
            // before each toggle.
            tv.setTag(tv.getText());
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first, so the relayout caused by setText below does
                    // not run this code again.
                    tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    try {
                        if (maxLine > 0 && tv.getLineCount() > maxLine) {
                            // Example: 5 laid-out lines with maxLine 3 keep the text up to the end
                            // of the third line, index 2, and then add the more marker.
                            int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                            String text = (tv.getText().subSequence(0, lineEndIndex)) + expandText;
                            tv.setText(Html.fromHtml(text, mImageGetter, null));
                            // LinkMovementMethod is needed for the ClickableSpan on the marker to
                            // get taps.
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(
                                    addClickablePartTextViewResizable(
                                            Html.fromHtml(text, mImageGetter, null), tv, maxLine, expandText,
                                            viewMore), TextView.BufferType.SPANNABLE);

                            mVideo.setExpanding(false);
                            // Sets the flag both on the bound video and on the list entry, so a
                            // rebind picks the same state.
                            mListVideo.get(mPosition).setExpanding(false);

                        } else if (maxLine < 0) {
                            // The expanded form keeps every laid-out line, up to the end of the
                            // last one.
                            int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                            String text = tv.getText().subSequence(0, lineEndIndex) + expandText;

                            tv.setText(Html.fromHtml(text, mImageGetter, null));
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(addClickablePartTextViewResizable(Html.fromHtml(text, mImageGetter, null), tv, lineEndIndex, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);

                            mVideo.setExpanding(true);
                            mListVideo.get(mPosition).setExpanding(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Html.fromHtml turns the marker into plain text, and its image becomes one object
         * character. The span covers one character at the first place that text occurs. If the
         * text is not found, the result is returned with no clickable part.
         */
        private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                         final int maxLine, final String spanableText, final boolean viewMore) {

            String strSpanableText = Html.fromHtml(spanableText, mImageGetter, null).toString();
            String str = strSpanned.toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

            if (str.contains(strSpanableText)) {
                ssb.setSpan(new MySpannable() {
                    @Override
                    public void onClick(View widget) {
                        // The viewMore marker restores the full text and lays it out expanded with
                        // the less marker. The other marker restores it and collapses it back to
                        // mMaxLineSapo lines.
                        if (viewMore) {
                            // Setting the same layout params requests a new layout, which fires
                            // the global layout listener that the resize call adds.
                            tv.setLayoutParams(tv.getLayoutParams());
                            tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                            tv.invalidate();
                            makeTextViewResizable(tv, -1, " <img src=\"ic_less_sapo_grey\"/>", false);
                        } else {
                            tv.setLayoutParams(tv.getLayoutParams());
                            tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                            tv.invalidate();
                            makeTextViewResizable(tv, mMaxLineSapo, " <img src=\"ic_more_sapo_grey\"/>", true);
                        }
                    }
                }, str.indexOf(Html.fromHtml(spanableText, mImageGetter, null).toString()),
                        str.indexOf(Html.fromHtml(spanableText, mImageGetter, null).toString()) + 1, 0);
            }

            return ssb;

        }

        @Override
        public void onShowControllerPlayer(boolean show) {
        }

        /**
         * Shows the row's spinner only while the player reports loading.
         */
        @Override
        public void onLoading(boolean loading) {
            if (loading) {
                progressLoading.setVisibility(View.VISIBLE);
            } else {
                progressLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void success() {

        }

        @Override
        public void failed() {
        }

        /**
         * Sent when the player goes idle. The small player view is hidden and the artwork comes
         * back.
         */
        @Override
        public void onIdle() {
            playerViewSmall.setVisibility(View.GONE);
            ivBackground.setVisibility(View.VISIBLE);
        }

        /**
         * The spinner is hidden at once. Artwork and the player view swap 700 ms later on the main
         * thread, so the artwork stays up while playback starts.
         */
        @Override
        public void onRunPlayer() {
            progressLoading.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivBackground.setVisibility(View.GONE);
                    playerViewSmall.setVisibility(View.VISIBLE);
                }
            }, 700);

        }

        @Override
        public void onStopPlayer() {
            progressLoading.setVisibility(View.GONE);
        }

        /**
         * Hides the action overlay now and shows it 3 seconds later. Each call posts on a new
         * handler with no way to cancel, so every earlier post still fires.
         */
        private void showViewOverlayAction() {
            viewOverlayAction.setVisibility(View.GONE);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewOverlayAction.setVisibility(View.VISIBLE);
                }
            }, 3000);
        }

        /**
         * Playback has ended, so the action overlay comes back after 3 seconds. The move to the
         * next item is skipped on the last position; with 10 entries, position 9 stops. The count
         * includes any load-more entry.
         */
        @Override
        public void onFinishPlayer() {
            progressLoading.setVisibility(View.GONE);
            showViewOverlayAction();

            // Auto play next item
            if (mAutoPlay && mPosition < getItemCount() - 1) {
                // A pending move is cancelled first, so repeated finish events still move only
                // once.
                mHandler.removeCallbacks(goNextItemRunnable);
                mHandler.postDelayed(goNextItemRunnable, 3000);
            }
        }

        @Override
        public void onFullScreenPlayer(boolean isFull) {
            // The screen enters or leaves full screen by its own full view, whatever another
            // screen left the shared flag at. It passes mCurrentProgress, which this adapter
            // never updates.
            mItemListener.goFullScreen(mPosition, mCurrentProgress);
        }


        /**
         * Base for the marker span. It removes the underline, and the anonymous subclass in
         * addClickablePartTextViewResizable supplies the click.
         */
        public class MySpannable extends ClickableSpan {

            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }
    }

    /**
     * Row shown for a load-more entry. It has no data to bind.
     */
    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;

        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;

        public LoadmoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Starts at the midpoint. The callback below flips the target whenever progress
            // reaches 0 or 1, so the wheel swings back and forth for as long as it runs.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0) {
                        progressLoadmore.setProgress(1f);
                    } else if (progress == 1f) {
                        progressLoadmore.setProgress(0f);
                    }
                }
            });
        }
    }

}
