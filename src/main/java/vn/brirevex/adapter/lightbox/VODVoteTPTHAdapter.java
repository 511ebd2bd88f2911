/*
 * Feeds a RecyclerView with video rows and load-more rows, choosing the row type from each item's
 * isLoadmore flag. It drives one shared PlayerController for whichever row is in focus. The host
 * moves the focus with setCurrentPositionFocus, which re-binds the old row at once and the new one
 * 300 ms later. setData on the focused row then asks for an ad, lifts its dim overlay, and either
 * starts playback or pauses the controller, depending on the auto-play flag. The playing holder
 * registers itself as the controller's listener, so player callbacks update only that row, and at
 * the end of a clip it schedules the host's goNextItem. Each video row also sends votes, opens
 * comments, shares its link, and collapses or expands its description through a clickable icon.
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
import vn.brirevex.activity.LoginActivity;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.lightbox.ListVoteTPTHActivity;
import vn.brirevex.models.User;
import vn.brirevex.models.VideoMain;
import vn.brirevex.player.AdsVideo;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.PlayerListener;
import vn.brirevex.player.RequestModelAdsVideo;
import vn.brirevex.player.ResponseVideoAds;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.VoteResponse;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.utils.ViewUtils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VODVoteTPTHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes used by getItemViewType and onCreateViewHolder; any type other than
     * load-more gets the video layout.
     */
    private static final int VIEW_TYPE_Video = 0;
    private static final int VIEW_TYPE_Loadmore = 1;
    private PlayerController playerController;
    private Context mContext;
    private ArrayList<VideoMain> mListVideo;
    /**
     * Index of the row that owns the player, compared with each holder's position in setData; -1
     * means no row. It starts at 0, so the first row counts as focused until the host calls
     * setCurrentPositionFocus.
     */
    private int mCurrentPositionFocus;
    private ListVoteTPTHActivity.ItemListener mItemListener;
    private MainService mainService;
    private boolean mAutoPlay;
    private Html.ImageGetter mImageGetter;
    private MainService mainServiceV2;
    private int mCurrentProgress;
    private final int STATE_RELEASED = 0;
    private int mCurrentState;
    private User mUser;
    /**
     * Handler on the constructing thread's looper; the delayed re-bind and the auto-advance are
     * posted through it so each can be cancelled before it fires.
     */
    private Handler mHandler = new Handler();
    /**
     * Re-binds the position that is focused when the runnable runs, not when it was posted, so
     * quick focus changes re-bind only the latest row.
     */
    private Runnable notifyItemChangeRunnable = new Runnable() {
        @Override
        public void run() {
            notifyItemChanged(mCurrentPositionFocus);
        }
    };
    /**
     * Asks the host to move on to the next row; posted from onFinishPlayer.
     */
    private Runnable goNextItemRunnable = new Runnable() {
        @Override
        public void run() {
            mItemListener.goNextItem();
        }
    };

    /**
     * Services and the logged-in user are read once here. The list is kept by reference, so the
     * host's later changes to it are seen, but the host must notify the adapter itself.
     */
    public VODVoteTPTHAdapter(Context context, ArrayList<VideoMain> listVideo,
                              boolean autoPlay, ListVoteTPTHActivity.ItemListener itemListener) {
        mContext = context;
        mListVideo = listVideo;
        mainService = MyApplication.getInstance().getMainService();
        mUser = Utils.getUser(mContext);
        mAutoPlay = autoPlay;
        mItemListener = itemListener;
        mImageGetter = MyApplication.getInstance().getImageGetter();
        mainServiceV2 = MyApplication.getInstance().getMainServiceV2();
        playerController = PlayerController.getInstance(mContext);
    }

    @Override
    public int getItemCount() {
        return mListVideo.size();
    }

    /**
     * Video rows and load-more rows share one list; an item whose isLoadmore is true is drawn as a
     * spinner instead of a video.
     */
    @Override
    public int getItemViewType(int position) {
        if (mListVideo.get(position).isLoadmore()) {
            return VIEW_TYPE_Loadmore;
        }
        return VIEW_TYPE_Video;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = null;
        if (viewType == VIEW_TYPE_Loadmore) {
            view = inflater.inflate(R.layout.item_loadmore_dark, parent, false);
            return new LoadmoreViewHolder(view);
        }
        view = inflater.inflate(R.layout.item_vod_lightbox, parent, false);
        return new VODLightBoxViewHolder(view);
    }

    /**
     * Load-more rows need no data, so only video holders are filled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VODLightBoxViewHolder) {
            ((VODLightBoxViewHolder) holder).setData(position);
        }
    }

    public int getCurrentPositionFocus() {
        return mCurrentPositionFocus;
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * Acts only on a real change. The old row is re-bound at once so it drops the player and shows
     * its overlay. The new row is re-bound after 300 ms, and any re-bind still pending is
     * cancelled first. Example: moving the focus from 2 to 3 re-binds row 2 now and row 3 300 ms
     * later; moving it from 3 to -1 re-binds row 3 and schedules nothing.
     */
    public void setCurrentPositionFocus(int currentPositionFocus, int currentProgress) {
        if (mCurrentPositionFocus != currentPositionFocus) {
            int tempPositionFocus = mCurrentPositionFocus;
            mCurrentPositionFocus = currentPositionFocus;
            if (tempPositionFocus != -1) {
                notifyItemChanged(tempPositionFocus);
            }
            if (mCurrentPositionFocus != -1) {
                mHandler.removeCallbacks(notifyItemChangeRunnable);
                mHandler.postDelayed(notifyItemChangeRunnable, 300);
            }
        }
    }

    public void releasePlayer() {
    }

    /**
     * Holder for a load-more row; it shows only the progress wheel and its label.
     */
    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;

        /**
         * Starts the wheel at halfway; whenever it reports reaching 0 it is sent to 1, and at 1
         * back to 0, so it keeps swinging between the two ends.
         */
        public LoadmoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0) {
                        progressLoadmore.setProgress(1f);
                    } else if (progress == 1) {
                        progressLoadmore.setProgress(0f);
                    }
                }
            });
        }
    }

    public class VODLightBoxViewHolder extends RecyclerView.ViewHolder
            implements PlayerListener {
        /**
         * Item and position from the last setData call; click handlers and player callbacks all
         * read these, so they follow the holder when it is recycled.
         */
        private VideoMain mVideo;
        private int mPosition;

        @BindView(R.id.iv_background)
        public ImageView ivBackground;
        @BindView(R.id.player_view_small)
        public PlayerView playerView;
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

        private Handler mHideControlHandler = new Handler();
        /**
         * Number of description lines shown while the description is collapsed.
         */
        private int mMaxLineSapo = 3;
        private int likeCount;
        private int dislikeCount;
        /**
         * Listeners are attached once and read mVideo when the click happens, so they act on
         * whatever item the holder was last bound to.
         */
        private VODLightBoxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivBackground.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setupPlayer();
                }
            });
            viewOverlayAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showViewOverlayAction();
                }
            });
            // Clicks are filtered through ViewUtils.canClick. A guest is sent to login, and the
            // user is re-read here rather than using the mUser captured at construction. A user
            // whose check_voted is 1 gets a toast; anyone else triggers requestVote.
            rippleBtnLike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    if (!ViewUtils.getInstance().canClick()) {
                        return;
                    }
                    User user = Utils.getUser(mContext);
                    if (user == null) {
                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(loginIntent);
                    } else {
                        String temp = "v---" + mVideo.getCheck_voted();
                        if (mVideo.getCheck_voted() == 1) {
                            Toast.makeText(mContext, "Bạn  đã vote video này.", Toast.LENGTH_LONG).show();
                        } else {
                            requestVote(String.valueOf(mVideo.getId()), user.getId(), mVideo.getName());
                        }
                    }
                }
            });
            // This list offers only a vote, so the dislike button is hidden here and again on
            // every bind.
            rippleBtnDislike.setVisibility(View.GONE);
            rippleBtnComment.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    // Opens the comment screen with the video's id, title, url and zone as string
                    // extras, plus a type of 2.
                    Intent intent = new Intent(mContext, CommentActivity2.class);
                    intent.putExtra("id", String.valueOf(mVideo.getId()));
                    intent.putExtra("title", mVideo.getName());
                    intent.putExtra("url", mVideo.getUrl());
                    intent.putExtra("zone", String.valueOf(mVideo.getZoneId()));
                    intent.putExtra("type", 2);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up_over_screen, 0);
                }
            });
            rippleBtnShareFb.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    // Shares only when a url exists; a null or empty url gives a failure toast.
                    if (mVideo.getUrl() != null && !mVideo.getUrl().isEmpty()) {
                        Utils.shareUrl(mContext, "com.facebook.katana", mVideo.getName(), mVideo.getUrl());
                    } else {
                        Toast.makeText(mContext, "Chia sẻ thất bại, xin thử lại.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        private void setData(final int position) {
            // Cover and play button are restored because a recycled holder may have hidden them
            // while it was playing.
            ivBackground.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);

            mPosition = position;
            mVideo = mListVideo.get(mPosition);
            // The file name is copied into the base url on the item each time it is bound.
            mVideo.setBaseUrl(mVideo.getFileName());
            // Only the focused row requests an ad, and it does so on every bind for as long as
            // isBaseIsShowAds stays false.
            if (!mVideo.isBaseIsShowAds() && mCurrentPositionFocus == position) {
                callAdsVideo(mVideo);
            }
            if (mVideo.getAvatar() != null) {
                Glide.with(mContext.getApplicationContext()).load(mVideo.getAvatar()).error(R.drawable.bg_splash).into(ivBackground);
            }
            if (mVideo.getName() != null) {
                tvTitle.setText(mVideo.getName());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            String sapoDes = mVideo.getDescription();
            if (sapoDes != null && !sapoDes.isEmpty()) {
                tvSapo.setText(sapoDes);
                // The expanded state is kept on the list item, so a row scrolled back into view
                // keeps its expanded or collapsed description.
                if (!mVideo.isExpanding()) {
                    makeTextViewResizable(tvSapo, mMaxLineSapo, " <img src=\"ic_more_sapo_grey\"/>", true);
                } else {
                    makeTextViewResizable(tvSapo, -1, " <img src=\"ic_less_sapo_grey\"/>", false);
                }
                tvSapo.setVisibility(View.VISIBLE);
            } else {
                tvSapo.setVisibility(View.GONE);
            }
            String zoneName = mVideo.getZoneName();
            if (zoneName != null && !zoneName.isEmpty()) {
                tvZoneName.setText(zoneName);
                tvZoneName.setVisibility(View.VISIBLE);
            } else {
                tvZoneName.setVisibility(View.GONE);
            }
            String date = mVideo.getDistributionDate();
            if (date != null && !date.isEmpty()) {
                String dateString = Utils.convertDateTimeToDateTime(date, 5, 5);
                tvTime.setText(dateString);
                tvTime.setVisibility(View.VISIBLE);
                vSeparator.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
                vSeparator.setVisibility(View.GONE);
            }
            // Counts are formatted by Utils.convertCountNumberToString with a label suffix; the
            // view count gets an empty one.
            int viewCount = mVideo.getViews();
            String vCount = Utils.convertCountNumberToString(viewCount, "");
            tvViewCount.setText(vCount);
            int commentCount = mVideo.getComments();
            String cCount = Utils.convertCountNumberToString(commentCount, "Bình luận");
            tvCommentCount.setText(cCount);
            rippleBtnDislike.setVisibility(View.GONE);
            // The like widget shows the vote total; it turns white once check_voted is anything
            // but 0 and stays grey at 0.
            tvLikeCount.setText(""+mVideo.getCount_voted());
            if(mVideo.getCheck_voted()==0){
                icLike.setImageResource(R.drawable.ic_like_grey);
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
            }
            else {
                icLike.setImageResource(R.drawable.ic_like_white2);
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            String fileName = mVideo.getFileName();
            // Rows without a file name keep their cover and play button and skip all focus
            // handling.
            if (fileName != null && !fileName.isEmpty()) {
                seekProgress.setVisibility(View.GONE);
                progressLoading.setVisibility(View.GONE);

                // The focused row loses its dim overlay, then plays or pauses the shared
                // controller according to mAutoPlay. Every other row is dimmed and has its action
                // overlay hidden.
                if (mPosition == mCurrentPositionFocus) {
                    viewOverlay.setVisibility(View.GONE);

                    if (mAutoPlay) {
                        setupPlayer();
                    } else {
                        playerController.pause();
                    }
                } else {
                    viewOverlayAction.setVisibility(View.GONE);
                    viewOverlay.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Sends a vote for the video to the channel id from the loaded festival config. If the
         * config, its festival entry or the channel id is missing, it falls back to the fixed id
         * below.
         */
        private void requestVote(String id,String userid,String name){
            String  ZONE = "c1bb6610-9a2d-11e8-9325-a91776019405";
            if(Utils.configResponse!=null && Utils.configResponse.getTvsong_festival()!=null
                    && Utils.configResponse.getTvsong_festival().getChannel_id()!=null){
                ZONE = Utils.configResponse.getTvsong_festival().getChannel_id();
            }
            MyApplication.getInstance().getVoteService().voteanswerlucky(Utils.sck(8),ZONE,id,userid,name).
                    enqueue(new Callback<VoteResponse>() {
                        @Override
                        public void onResponse(Call<VoteResponse> call, Response<VoteResponse> response) {
                            // A null body and any status other than 1 both end in the error toast.
                            VoteResponse voteResponse = response.body();
                            if(voteResponse!=null  && voteResponse.getStatus() == 1) {
                                // On success the count is raised locally rather than re-read, and
                                // the item is marked as voted, so a later tap is stopped by the
                                // check in the like handler. Example: a count of 12 becomes 13.
                                mVideo.setCount_voted(mVideo.getCount_voted() + 1);
                                tvLikeCount.setText("" + mVideo.getCount_voted());
                                mVideo.setCheck_voted(1);
                                icLike.setImageResource(R.drawable.ic_like_white2);
                                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
                                mListVideo.set(mPosition, mVideo);
                                String temp = "Bạn  đã vote video thành công.";
                                // A non-empty vote code in the reply replaces the default success
                                // text shown in the dialog.
                                if(voteResponse.getMessage().getItemVote()!=null && !voteResponse.getMessage().getItemVote().getValue().isEmpty()) {
                                    temp = "Mã số dự thưởng của bạn là " + voteResponse.getMessage().getItemVote().getValue();
                                }
                                Utils.showDialog(mContext, temp);
                            }
                            else{
                                Toast.makeText(mContext, "Có lỗi xảy ra, bạn vui lòng vote lại.", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<VoteResponse> call, Throwable t) {
                            // A network failure gets the same toast as a rejected vote, so the
                            // user is told to try again either way.
                            Toast.makeText(mContext, "Có lỗi xảy ra, bạn vui lòng vote lại.", Toast.LENGTH_LONG).show();
                            t.printStackTrace();
                        }
                    });

        }

        /**
         * Claims the shared controller for this row. It hides the cover and play button, shows the
         * spinner and registers this holder as the listener, so callbacks now reach only this row.
         * If an ad for this item is already running it is resumed; otherwise the item is loaded
         * into this row's PlayerView.
         */
        private void setupPlayer() {
            showViewOverlayAction();
            viewOverlayAction.setVisibility(View.GONE);
            btnPlay.setVisibility(View.GONE);
            ivBackground.setVisibility(View.GONE);
            progressLoading.setVisibility(View.VISIBLE);
            playerController.setPlayerListener(this);
            if (playerController.checkRunningAds(mVideo)) {
                playerController.resumeAds();
            } else {
                playerController.setDataVideoMain(mVideo, playerView);
            }
        }

        /**
         * Hides the action overlay now and shows it again 3 s later. Each call posts its own
         * runnable on the main looper and none is cancelled, so every call within those 3 s
         * re-shows the overlay when its own delay ends.
         */
        private void showViewOverlayAction() {
            viewOverlayAction.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewOverlayAction.setVisibility(View.VISIBLE);
                }
            }, 3000);
        }

        /**
         * When a clip ends with auto-play on and this is not the last list entry, the host is
         * asked to advance after 3 s. Any advance still pending is cancelled first, so only one
         * fires. Example: with 10 entries, rows 0 to 8 advance and row 9 stops.
         */
        @Override
        public void onFinishPlayer() {
            progressLoading.setVisibility(View.GONE);
            showViewOverlayAction();
            if (mAutoPlay && mPosition < getItemCount() - 1) {
                mHandler.removeCallbacks(goNextItemRunnable);
                mHandler.postDelayed(goNextItemRunnable, 3000);
            }
        }

        @Override
        public void onFullScreenPlayer(boolean isFullScreen) {
            // The screen enters or leaves full screen by its own full view, whatever another
            // screen left the shared flag at; the last known progress is passed on.
            mItemListener.goFullScreen(mPosition, mCurrentProgress);
        }

        /**
         * When the player goes idle, the row shows its cover image again in place of the player
         * view.
         */
        @Override
        public void onIdle() {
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

        /**
         * The spinner goes at once, but the cover stays up for 700 ms after playback starts before
         * the player view replaces it.
         */
        @Override
        public void onRunPlayer() {
            progressLoading.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivBackground.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                }
            }, 700);
        }

        @Override
        public void onStopPlayer() {
            progressLoading.setVisibility(View.GONE);
        }

        @Override
        public void onShowControllerPlayer(boolean isShowMyControl) {

        }

        @Override
        public void success() {

        }

        @Override
        public void failed() {

        }

        /**
         * Asks the ad service for a video ad and stores the first source url of the first result
         * on the item as its ad data. An empty url leaves the item unchanged. Exceptions while
         * reading the reply, such as an empty result list, are caught and printed, and a failed
         * request is ignored.
         */
        private void callAdsVideo(final VideoMain videoMain) {
            RequestModelAdsVideo requestModelAdsVideo = new RequestModelAdsVideo(mContext);
            mainServiceV2.requestVideoAds(requestModelAdsVideo.getMap()).enqueue(new Callback<ResponseVideoAds>() {
                @Override
                public void onResponse(Call<ResponseVideoAds> call, Response<ResponseVideoAds> response) {
                    try {
                        ResponseVideoAds body = response.body();
                        if (null != body) {
                            // Only the first result and its first source are read.
                            AdsVideo adsVideo = body.getResult().get(0);
                            if (null != adsVideo.getSrc().get(0)
                                    && !adsVideo.getSrc().get(0).isEmpty()) {
                                String baseAdsUrl = adsVideo.getSrc().get(0);
                                videoMain.setBaseAdsData(baseAdsUrl);
                            }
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
         * The work waits for the next layout pass, because line counts are known only after
         * layout; the listener removes itself so it runs once. With maxLine above 0, text longer
         * than maxLine lines is cut at the end of that line and the more icon is added as HTML.
         * With maxLine below 0, the whole text gets the less icon. The resulting state is written
         * to both mVideo and the list item. Example: with maxLine 3 and a 5-line text, the cut
         * falls at getLineEnd(2).
         */
        private void makeTextViewResizable(final TextView textView, final int maxLine, final String expandText, final boolean viewMore) {
            // Keeps the full text in the tag before it is cut; the icon's click handler restores
            // the text from here.
            textView.setTag(textView.getText());
            ViewTreeObserver vto = textView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = textView.getViewTreeObserver();
                    obs.removeGlobalOnLayoutListener(this);
                    try {
                        // Text that already fits in maxLine lines is left as it is, and the
                        // expanding flag is not touched.
                        if (maxLine > 0 && textView.getLineCount() > maxLine) {
                            int lineEndIndex = textView.getLayout().getLineEnd(maxLine - 1);
                            String text = textView.getText().subSequence(0, lineEndIndex) + expandText;
                            // The HTML is set once and then replaced by the same HTML carrying the
                            // clickable span; the link movement method is what makes the span
                            // respond to taps.
                            textView.setText(Html.fromHtml(text, mImageGetter, null));
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            textView.setText(addClickablePartTextViewResizable(Html.fromHtml(text, mImageGetter, null),
                                    textView, maxLine, expandText, viewMore), TextView.BufferType.SPANNABLE);
                            mVideo.setExpanding(false);
                            mListVideo.get(mPosition).setExpanding(false);
                        } else if (maxLine < 0) {
                            // The last line's end is used as the cut, so the expanded form keeps
                            // all the laid-out text before the less icon.
                            int lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                            String text = textView.getText().subSequence(0, lineEndIndex) + expandText;
                            textView.setText(Html.fromHtml(text, mImageGetter, null));
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            textView.setText(addClickablePartTextViewResizable(Html.fromHtml(text, mImageGetter, null),
                                    textView, lineEndIndex, expandText, viewMore), TextView.BufferType.SPANNABLE);
                            mVideo.setExpanding(true);
                            mListVideo.get(mPosition).setExpanding(true);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }

        /**
         * Looks for the converted icon text inside the converted string and makes one character
         * clickable there. A click restores the full text from the tag and calls
         * makeTextViewResizable again with the opposite state. If the icon text is not found, the
         * text comes back with no span.
         */
        private SpannableStringBuilder addClickablePartTextViewResizable(Spanned strSpanned, final TextView textView,
                                                            final int maxLine, final String spanableText, final boolean viewMore) {
            String str = strSpanned.toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
            if (str.contains(Html.fromHtml(spanableText, mImageGetter, null).toString())) {
                ssb.setSpan(new MySpannable() {

                    @Override
                    public void onClick(View widget) {
                        if (viewMore) {
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            makeTextViewResizable(textView, -1, " <img src=\"ic_less_sapo_grey\"/>", false);
                        } else {
                            textView.setLayoutParams(textView.getLayoutParams());
                            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                            textView.invalidate();
                            makeTextViewResizable(textView, mMaxLineSapo, " <img src=\"ic_more_sapo_grey\"/>", true);
                        }
                    }
                }, str.indexOf(Html.fromHtml(spanableText, mImageGetter, null).toString()),
                        str.indexOf(Html.fromHtml(spanableText, mImageGetter, null).toString()) + 1, 0);
            }
            return ssb;
        }

        /**
         * Clickable span drawn without an underline; the instances created above supply the real
         * onClick.
         */
        public class MySpannable extends ClickableSpan {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        }
    }
}
