/*
 * Feeds a RecyclerView from one mixed list of objects: video entries, load-more markers, two kinds
 * of video boxes and ad slots. getItemViewType chooses a row kind from each element's class, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then hands the position to the
 * holder, which reads its element straight from the shared list. Video rows show counters and
 * handle like, dislike, vote, comment, share and open actions; each action updates the element and
 * the views at once and sends the change to the server. The context must be an Activity, since
 * several click handlers cast it to start screen transitions.
 */
package vn.brirevex.adapter.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vcc.viv.ads.transport.VccAds;

import vn.brirevex.R;
import vn.brirevex.activity.CommentActivity2;
import vn.brirevex.activity.LoginActivity;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.lightbox.ListVoteTPTHActivity;
import vn.brirevex.activity.lightbox.Vod5MinActivity;
import vn.brirevex.adapter.home.VideoHotAdapter;
import vn.brirevex.adapter.tiviDetail.BoxProgramVideoAdapter;
import vn.brirevex.models.LikeStatus;
import vn.brirevex.models.User;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.models.ads.AdsConfig;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.service.retrofit.response.GetVodResponse;
import vn.brirevex.service.retrofit.response.VoteResponse;
import vn.brirevex.utils.LogUtils;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.utils.ViewUtils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is shared by the adapter and all holders. Holders read elements by position and
     * write changed VideoMain objects back into the same slots, so the caller's list sees like and
     * vote changes.
     */
    private ArrayList<Object> mListVod;
    private Context mContext;
    /**
     * These are the row kinds returned by getItemViewType; the values only need to be distinct,
     * because onCreateViewHolder switches on them.
     */
    private static final int VIEW_TYPE_Video = 0;
    private static final int VIEW_TYPE_Loadmore = 1;
    private static final int VIEW_TYPE_BoxVideoInterested = 2;
    private static final int VIEW_TYPE_BoxVideoLastest = 3;
    private static final int VIEW_TYPE_ADS = 4;
    /**
     * Stays 0 unless a zone constructor sets it; 9999 switches video rows from like/dislike mode
     * to vote mode.
     */
    private int zone_id = 0;
    /**
     * Read once in the constructor from the stored "dark_mode" setting, so a changed setting needs
     * a new adapter before icons and colors follow it.
     */
    private boolean isDarkMode;

    private AdsConfig adsConfig;
    /**
     * Assigned in runAds from the ads singleton each time an ad row is bound.
     */
    private VccAds vccAds;


    /**
     * Captured at construction. Like and dislike requests send this user's id, or null when no
     * user is stored, while voting reads the user fresh on each click.
     */
    private User mUser;
    private MainService mainService;
    private Map<String, Boolean> checkZone;
    /**
     * Both stay null with the two- and three-argument constructors, and then ad rows request
     * nothing.
     */
    private String tagName;
    private String adsRequestId;

    /**
     * Plain list without zone or ads; zone_id stays 0, so video rows use like/dislike mode.
     */
    public VideoAdapter(Context mContext, ArrayList<Object> mListVod) {
        this.mContext = mContext;
        this.mListVod = mListVod;
        isDarkMode = Utils.getBoolean(mContext, "dark_mode", false);
        mainService = MyApplication.getInstance().getMainService();
        mUser = Utils.getUser(mContext);

    }

    /**
     * Enables ad rows by supplying the tag and request id that runAds passes to the ads call.
     */
    public VideoAdapter(Context mContext, ArrayList<Object> mListVod, String tagName, String adsRequestId) {
        this.mContext = mContext;
        this.mListVod = mListVod;
        isDarkMode = Utils.getBoolean(mContext, "dark_mode", false);
        mainService = MyApplication.getInstance().getMainService();
        mUser = Utils.getUser(mContext);

        this.tagName = tagName;
        this.adsRequestId = adsRequestId;
    }

    /**
     * Zone-aware list; passing 9999 gives vote rows.
     */
    public VideoAdapter(Context mContext, ArrayList<Object> mListVod, int zone_id) {
        this.mContext = mContext;
        this.mListVod = mListVod;
        isDarkMode = Utils.getBoolean(mContext, "dark_mode", false);
        mainService = MyApplication.getInstance().getMainService();
        mUser = Utils.getUser(mContext);
        this.zone_id = zone_id;
    }

    /**
     * Combines a zone id with the ad settings.
     */
    public VideoAdapter(Context mContext, ArrayList<Object> mListVod, int zone_id, String tagName, String adsRequestId) {
        this.mContext = mContext;
        this.mListVod = mListVod;
        isDarkMode = Utils.getBoolean(mContext, "dark_mode", false);
        mainService = MyApplication.getInstance().getMainService();
        mUser = Utils.getUser(mContext);

        this.zone_id = zone_id;
        this.tagName = tagName;
        this.adsRequestId = adsRequestId;
    }

    @Override
    public int getItemCount() {
        // Counts every element, including box, ad and load-more entries.
        return mListVod.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: the two box classes and the ad class are tested first, and
        // any other element is cast to VideoMain. An element of another class therefore throws
        // ClassCastException, and a null element throws NullPointerException on isLoadmore.
        if (mListVod.get(position) instanceof GetVodResponse.Data.VideosInterested)
            return VIEW_TYPE_BoxVideoInterested;
        else if (mListVod.get(position) instanceof GetVodResponse.Data.VideosLatest)
            return VIEW_TYPE_BoxVideoLastest;
        else if (mListVod.get(position) instanceof ZoneAds) {
            return VIEW_TYPE_ADS;
        } else if (((VideoMain) mListVod.get(position)).isLoadmore())
            return VIEW_TYPE_Loadmore;
        else return VIEW_TYPE_Video;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Load-more rows have nothing to bind here; their wheel is set up once in their
        // constructor.
        if (holder instanceof VideoViewHolder)
            VideoViewHolder.bind((VideoViewHolder) holder, position);
        else if (holder instanceof BoxVideoInterestedViewHolder)
            BoxVideoInterestedViewHolder.bind((BoxVideoInterestedViewHolder) holder, position);
        else if (holder instanceof BoxVideoLastestViewHolder)
            BoxVideoLastestViewHolder.bind((BoxVideoLastestViewHolder) holder, position);

        // Ad rows are checked in a separate if, but no holder class matches both branches, so no
        // row runs two binders.
        if (holder instanceof ADSViewHolder) {
            ((ADSViewHolder) holder).runAds(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Unknown view types fall back to a plain video row.
        switch (viewType) {
            case VIEW_TYPE_Video:
                View viewVideo = inflater.inflate(R.layout.item_tab_video, parent, false);
                return new VideoViewHolder(viewVideo);
            case VIEW_TYPE_Loadmore:
                View viewLoadmore = inflater.inflate(R.layout.item_loadmore, parent, false);
                return new LoadmoreViewHolder(viewLoadmore);
            case VIEW_TYPE_BoxVideoInterested:
                View viewVideoInterrested = inflater.inflate(R.layout.layout_vod_box_videointerested, parent, false);
                return new BoxVideoInterestedViewHolder(viewVideoInterrested);
            case VIEW_TYPE_BoxVideoLastest:
                View viewVideoLastest = inflater.inflate(R.layout.layout_vod_box_videolastest, parent, false);
                return new BoxVideoLastestViewHolder(viewVideoLastest);
            case VIEW_TYPE_ADS:
                View viewADs = inflater.inflate(R.layout.item_ads_banner_simple, parent, false);
                return new ADSViewHolder(viewADs);
            default:
                View view = inflater.inflate(R.layout.item_tab_video, parent, false);
                return new VideoViewHolder(view);
        }
    }

    /**
     * HOLDER VIDEO
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        public ImageView ivBanner;
        @BindView(R.id.iv_play)
        public ImageView ivPlay;
        @BindView(R.id.iv_pined)
        public ImageView ivPined;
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
        @BindView(R.id.tv_view_count)
        public TextView tvViewCount;
        @BindView(R.id.layout_view_count)
        public LinearLayout layoutViewCount;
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
        /**
         * Hides the ViewHolder's own itemView field. Inside this holder, itemView means the
         * LinearLayout with id item_view, which gets the top margin and the open-video click.
         */
        @BindView(R.id.item_view)
        public LinearLayout itemView;

        /**
         * Per-binding state: the bound element, and the counters derived in setData and changed by
         * the add and remove helpers. It also keeps the last bound index, which the vote callback
         * uses to write the element back.
         */
        private VideoMain mVideo;
        private int likeCount;
        private int dislikeCount;
        private int position;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view; this must happen before setData
            // touches them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Used by onBindViewHolder; it only forwards the position to setData.
         */
        public static void bind(VideoViewHolder holder, int position) {
            holder.setData(position);
        }

        private void setData(final int index) {
            position = index;
            // The element at this position is a VideoMain, because getItemViewType routed it to
            // this row kind.
            mVideo = (VideoMain) mListVod.get(index);
            // A null element sets no text, images or click listeners on this bind.
            if (mVideo != null) {
                // Glide loads the avatar asynchronously and shows the splash background if loading
                // fails.
                Glide.with(mContext)
                        .load(mVideo.getAvatar())
                        .error(R.drawable.bg_splash)
                        .into(ivBanner);

                String name = mVideo.getName();
                if (name != null && !name.isEmpty()) {
                    tvTitle.setText(name);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                // Only the value 1 shows the pin icon; any other value hides it.
                int isGim = mVideo.getIsGim();

                if (isGim == 1) {
                    ivPined.setVisibility(View.VISIBLE);
                } else {
                    ivPined.setVisibility(View.GONE);
                }

                String zoneName = mVideo.getZoneName();
                if (zoneName != null && !zoneName.isEmpty()) {
                    tvZoneName.setText(zoneName);
                    tvZoneName.setVisibility(View.VISIBLE);
                } else {
                    tvZoneName.setVisibility(View.GONE);
                }

                // The date and the separator show or hide together, so the separator never stands
                // beside an empty time.
                String time = mVideo.getDistributionDate();
                if (time != null && !time.isEmpty()) {
                    tvTime.setText(Utils.convertDateTimeToDateTime(time, 5, 5));
                    tvTime.setVisibility(View.VISIBLE);
                    vSeparator.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                    vSeparator.setVisibility(View.GONE);
                }

                int views = mVideo.getViews();
                // Both counters go through Utils.convertCountNumberToString; comments get a label
                // suffix, views none.
                tvViewCount.setText(Utils.convertCountNumberToString(views, ""));

                int comments = mVideo.getComments();
                tvCommentCount.setText(Utils.convertCountNumberToString(comments, "Bình luận"));


                // In vote mode the like button shows count_voted and check_voted instead of likes,
                // and the dislike button is hidden.
                if (zone_id == 9999) {
                    rippleBtnDislike.setVisibility(View.GONE); // zone 9999 khong show nut dislike
                    tvLikeCount.setText(mVideo.getCount_voted() + "");


                    if (mVideo.getCheck_voted() == 0) { // 0 chua voted, 1 da voted
                        icLike.setImageResource(R.drawable.ic_like_grey);
                        tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                    } else {
                        // A voted video gets the filled icon and the text color that match the
                        // theme read at construction.
                        if (VideoAdapter.this.isDarkMode) {
                            icLike.setImageResource(R.drawable.ic_like_white2);
                            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            icLike.setImageResource(R.drawable.ic_like_black);
                            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
                        }
                    }
                } else {
                    // In like mode, negative server counts are clamped to 0 for both counters, so
                    // a count of -3 shows as 0.
                    rippleBtnDislike.setVisibility(View.VISIBLE);

                    // VIDEO ZONE IDs != 9999
                    likeCount = mVideo.getCount_like() > 0 ? mVideo.getCount_like() : 0;
                    dislikeCount = mVideo.getCount_dislike() > 0 ? mVideo.getCount_dislike() : 0;

                    // A reaction stored on the device for this video, with object type 2,
                    // overrides the liked and disliked flags from the server: type 1 means liked,
                    // type 0 means disliked. The counter of the stored reaction is raised to at
                    // least 1, so a like count of 0 with a stored like shows 1.
                    LikeStatus likeStatus = Utils.getLikeStatus(mContext, String.valueOf(mVideo.getId()), 2);
                    if (likeStatus != null) {
                        if (likeStatus.getLikeType() == 1) {
                            mVideo.setLiked(true);
                            mVideo.setDisliked(false);
                            likeCount = likeCount <= 0 ? 1 : likeCount;
                            if (VideoAdapter.this.isDarkMode) {
                                icLike.setImageResource(R.drawable.ic_like_white2);
                                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
                            } else {
                                icLike.setImageResource(R.drawable.ic_like_black);
                                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
                            }
                            icDislike.setImageResource(R.drawable.ic_dislike_grey);
                            tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                        } else if (likeStatus.getLikeType() == 0) {
                            mVideo.setLiked(false);
                            mVideo.setDisliked(true);
                            dislikeCount = dislikeCount <= 0 ? 1 : dislikeCount;
                            if (VideoAdapter.this.isDarkMode) {
                                icDislike.setImageResource(R.drawable.ic_dislike_white);
                                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
                            } else {
                                icDislike.setImageResource(R.drawable.ic_dislike_black);
                                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
                            }
                            icLike.setImageResource(R.drawable.ic_like_grey);
                            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                        }

                        // Puts the element with its updated flags back at its slot.
                        mListVod.set(index, mVideo);
                    } else {
                        // With no stored reaction both buttons start grey, and the flags from the
                        // server are left as they are.
                        icLike.setImageResource(R.drawable.ic_like_grey);
                        tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                        icDislike.setImageResource(R.drawable.ic_dislike_grey);
                        tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                    }

                    // The counters are shown only after the stored-status adjustment above.
                    tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
                    tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
                }

                // Listeners are replaced on every bind and capture this bind's index, so clicks
                // act on the element bound last.
                rippleBtnLike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void onComplete(RippleViewLinear rippleViewLinear) {
                        if (zone_id == 9999) {
                            // Rapid repeated taps are dropped by the shared click throttle before
                            // any login check.
                            if (!ViewUtils.getInstance().canClick()) {
                                return;
                            }
                            // The user is read at click time, so a login made after the list was
                            // built lets the next tap vote; without a user, the login screen
                            // opens.
                            User user = Utils.getUser(mContext);
                            if (user == null) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                // An already voted video only gets a notice toast, and no request
                                // is sent.
                                if (mVideo.getCheck_voted() == 1) {
                                    Toast.makeText(mContext, "Bạn  đã vote video này.", Toast.LENGTH_LONG).show();

                                } else {
                                    requestVote(String.valueOf(mVideo.getId()), user.getId(), mVideo.getName());
                                }
                            }

                        } else {
                            // Toggles the like. Example: a liked video with 5 likes shows 4 after
                            // removeLike and sends a removal of type 1. A disliked video with 3
                            // dislikes gains a like, drops to 2 dislikes, and sends one add
                            // request with isChange 1; with no prior dislike, isChange is -1.
                            if (mVideo.isLiked()) {
                                removeLike();
                                removeLikeOrDislike(1);
                            } else {
                                addLike();
                                if (mVideo.isDisliked()) {
                                    removeDislike();
                                    addLikeOrDislike(1, 1);
                                } else {
                                    addLikeOrDislike(1, -1);
                                }
                            }

                            // Keeps the list element in step with the toggled counts and flags.
                            mListVod.set(index, mVideo);
                        }
                    }
                });

                rippleBtnDislike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinear rippleViewLinear) {
                        // Mirrors the like toggle: switching away from a like sends isChange 0,
                        // and a fresh dislike sends -1. In both handlers isChange is either -1 or
                        // the new reaction type.
                        if (mVideo.isDisliked()) {
                            removeLikeOrDislike(0);
                            removeDislike();
                        } else {
                            addDislike();
                            if (mVideo.isLiked()) {
                                removeLike();
                                addLikeOrDislike(0, 0);
                            } else {
                                addLikeOrDislike(0, -1);
                            }
                        }

                        mListVod.set(index, mVideo);
                    }
                });

                // Opens the comment screen for this video with type 2, the same object type the
                // like records use; the context is cast to Activity for the slide-up transition.
                rippleBtnComment.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinear rippleViewLinear) {
                        Intent intent = new Intent(mContext, CommentActivity2.class);
                        intent.putExtra("id", String.valueOf(mVideo.getId()));
                        intent.putExtra("title",  mVideo.getName());
                        intent.putExtra("url", mVideo.getUrl());
                        intent.putExtra("zone", String.valueOf(mVideo.getZoneId()));
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up_over_screen, 0);

                    }
                });

                rippleBtnShareFb.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinear rippleViewLinear) {
                        // A null or empty URL shows a failure toast instead of calling the share
                        // helper.
                        if (mVideo.getUrl() != null && !mVideo.getUrl().isEmpty()) {
                            // Shares the name and URL through Utils.shareUrl, aimed at a fixed
                            // target app package.
                            Utils.shareUrl(mContext, "com.facebook.katana", mVideo.getName(), mVideo.getUrl());
                        } else {
                            Toast.makeText(mContext, "Chia sẻ thất bại, xin thử lại.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Only the first row's top margin is cleared here.
                if (index == 0) {
                    ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = 0;
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        // Chooses the target screen. Vote mode opens the vote list with the whole
                        // list and this index, zone 1631 opens Vod5MinActivity, and every other
                        // video opens LightBoxActivity by its id.
                        if (zone_id == 9999) {
                            intent = new Intent(mContext, ListVoteTPTHActivity.class);
                            intent.putExtra("listVideo", mListVod);
                            intent.putExtra("position", index);
                        } else if (mVideo.getZoneId() == 1631) {
                            intent = new Intent(mContext, Vod5MinActivity.class);
                            intent.putExtra("mVideoID", String.valueOf(mVideo.getId()));
                        } else {
                            intent = new Intent(mContext, LightBoxActivity.class);
                            intent.putExtra("mVideoID", String.valueOf(mVideo.getId()));
                        }
                        if (mContext != null) {
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                        }
                    }
                });
            }
        }

        /**
         * Local half of removing a like: it lowers the holder counter, stores it on the element
         * and greys the icon. The server call is made separately by removeLikeOrDislike.
         */
        private void removeLike() {
            mVideo.setCount_like(--likeCount);
            mVideo.setLiked(false);
            tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
            icLike.setImageResource(R.drawable.ic_like_grey);
        }

        /**
         * Local half of adding a like; the icon and color follow the theme read at construction.
         */
        private void addLike() {
            mVideo.setCount_like(++likeCount);
            mVideo.setLiked(true);
            tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
            if (VideoAdapter.this.isDarkMode) {
                icLike.setImageResource(R.drawable.ic_like_white2);
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                icLike.setImageResource(R.drawable.ic_like_black);
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
            }
        }

        /**
         * Dislike counterpart of removeLike; it lowers the dislike counter and greys the icon.
         */
        private void removeDislike() {
            mVideo.setCount_dislike(--dislikeCount);
            mVideo.setDisliked(false);
            tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
            tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
            icDislike.setImageResource(R.drawable.ic_dislike_grey);
        }

        /**
         * Dislike counterpart of addLike, with a theme-dependent icon.
         */
        private void addDislike() {
            mVideo.setCount_dislike(++dislikeCount);
            mVideo.setDisliked(true);
            tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
            if (VideoAdapter.this.isDarkMode) {
                icDislike.setImageResource(R.drawable.ic_dislike_white);
                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                icDislike.setImageResource(R.drawable.ic_dislike_black);
                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
            }
        }

        /**
         * Sends a reaction to the server with the element's like_id, object type 2 and the
         * captured user id. likeType is 1 for a like and 0 for a dislike. isChange is -1 for a
         * fresh reaction, or equals likeType when switching from the opposite one. The caller has
         * already updated the views.
         */
        private void addLikeOrDislike(final int likeType, int isChange) {
            final String videoId = String.valueOf(mVideo.getId());
            mainService.addLike(
                    Utils.sck(1),
                    mVideo.getLike_id(),
                    likeType,
                    isChange,
                    videoId,
                    2,
                    mUser != null ? mUser.getId() : null
            ).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    // Only a body with status 1 records the reaction on the device, and setData
                    // reads that record on later binds. Other statuses and failures leave the
                    // views as the caller set them but store nothing.
                    if (body != null) {
                        if (body.getStatus() == 1) {
                            LikeStatus likeStatus = new LikeStatus();
                            likeStatus.setObjectId(videoId);
                            likeStatus.setObjectType(2);
                            likeStatus.setLikeType(likeType);
                            Utils.addLikeStatus(mContext, likeStatus);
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
         * Withdraws a reaction of the given type on the server. On status 1 the matching device
         * record is removed, so later binds no longer force that flag.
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
                    if (body != null) {
                        if (body.getStatus() == 1) {
                            LikeStatus likeStatus = new LikeStatus();
                            likeStatus.setObjectId(videoId);
                            likeStatus.setObjectType(2);
                            likeStatus.setLikeType(likeType);
                            Utils.removeLikeStatus(mContext, likeStatus);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }

        // VOTE
        private void requestVote(String idObject, String appUserID, String title) {
            // Starts from a fixed default channel id, which is replaced by the festival channel id
            // from the loaded config when every link of that chain is non-null.
            String mZoneId = "c1bb6610-9a2d-11e8-9325-a91776019405";
            if (Utils.configResponse != null && Utils.configResponse.getTvsong_festival() != null && Utils.configResponse.getTvsong_festival().getChannel_id() != null)
                mZoneId = Utils.configResponse.getTvsong_festival().getChannel_id();
            // The request key comes from Utils.sck(8), while the like calls use Utils.sck(1).
            MyApplication.getInstance().getVoteService().voteanswerlucky(Utils.sck(8), mZoneId, idObject, appUserID, title).enqueue(new Callback<VoteResponse>() {
                @Override
                public void onResponse(Call<VoteResponse> call, Response<VoteResponse> response) {
                    VoteResponse voteResponse = response.body();
                    // A successful vote raises the count by one, marks the video voted and fills
                    // the icon. The element is then written back at position, the index saved by
                    // the latest setData.
                    if (voteResponse != null && voteResponse.getStatus() == 1) {
                        mVideo.setCount_voted(mVideo.getCount_voted() + 1);
                        tvLikeCount.setText(mVideo.getCount_voted() + "");
                        mVideo.setCheck_voted(1);
                        if (VideoAdapter.this.isDarkMode) {
                            icLike.setImageResource(R.drawable.ic_like_white2);
                            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            icLike.setImageResource(R.drawable.ic_like_black);
                            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
                        }

                        mListVod.set(position, mVideo);
                        // The dialog shows the returned item vote value when it is present and
                        // non-empty, and a plain success message otherwise.
                        Utils.showDialog(mContext, (voteResponse.getMessage().getItemVote() != null && !voteResponse.getMessage().getItemVote().getValue().isEmpty()) ? "Mã số dự thưởng của bạn là " + voteResponse.getMessage().getItemVote().getValue() : "Bạn  đã vote video thành công.");
                    } else {
                        // A null body or any other status gives the same error toast as a network
                        // failure.
                        Toast.makeText(mContext, "Có lỗi xảy ra, bạn vui lòng vote lại.", Toast.LENGTH_LONG).show();

                    }
                }

                @Override
                public void onFailure(Call<VoteResponse> call, Throwable t) {
                    Toast.makeText(mContext, "Có lỗi xảy ra, bạn vui lòng vote lại.", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * HOLDER LOADMORE
     */
    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;

        public LoadmoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starts the wheel at half. Through the callback, the progress is set to 1 when the
            // wheel reports 0 and to 0 when it reports 1, so each end reached points it at the
            // other end.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0) {
                        progressLoadmore.setProgress(1.0f);
                    } else if (progress == 1.0f) {
                        progressLoadmore.setProgress(0.0f);
                    }
                }
            });
        }
    }

    /**
     * HOLDER BOX VIDEO INTERESTED
     */
    public class BoxVideoInterestedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_videos)
        public RecyclerView rvVideos;
        @BindView(R.id.item_view)
        public LinearLayout itemView;


        public BoxVideoInterestedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strip is made horizontal with nested scrolling off once per holder; each bind
            // only swaps the adapter.
            rvVideos.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            rvVideos.setNestedScrollingEnabled(false);
        }

        public static void bind(BoxVideoInterestedViewHolder holder, int position) {
            holder.setData(position);
        }

        private void setData(int index) {
            GetVodResponse.Data.VideosInterested videosInterested = (GetVodResponse.Data.VideosInterested) mListVod.get(index);
            ArrayList<VideoMain> videos = videosInterested.getVideos();

            // A new VideoHotAdapter is created on every bind with the box's video list.
            rvVideos.setAdapter(new VideoHotAdapter(mContext, videos));
        }
    }

    /**
     * HOLDER BOX VIDEO LASTEST
     */
    public class BoxVideoLastestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image_video_top)
        public ImageView ivImageVideoTop;
        @BindView(R.id.tv_title_video_top)
        public SanFranciscoDisplaySemibold tvTitleVideoTop;
        @BindView(R.id.layout_video_top)
        public LinearLayout layoutVideoTop;
        @BindView(R.id.rv_videos)
        public RecyclerView rvVideos;


        public BoxVideoLastestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rvVideos.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            rvVideos.setNestedScrollingEnabled(false);
        }

        public static void bind(BoxVideoLastestViewHolder holder, int position) {
            holder.setData(position);
        }


        private void setData(int index) {
            GetVodResponse.Data.VideosLatest videosLatest = (GetVodResponse.Data.VideosLatest) mListVod.get(index);
            // The first video becomes the large top item, so the box must hold at least one video
            // or get(0) throws.
            final VideoMain video = videosLatest.getVideos().get(0);

            String name = video.getName();
            if (name != null && !name.isEmpty()) {
                tvTitleVideoTop.setText(name);
                tvTitleVideoTop.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the title's space, unlike the GONE used in video rows.
                tvTitleVideoTop.setVisibility(View.INVISIBLE);
            }

            String avatar = video.getAvatar();
            // A null avatar skips the image load.
            if (avatar != null) {
                Glide.with(mContext)
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImageVideoTop);
            }

            // Opens LightBoxActivity with the top video's id, whatever its zone.
            layoutVideoTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (video.getZoneId() == 1631) {
                        intent = new Intent(mContext, LightBoxActivity.class);
                    } else {
                        intent = new Intent(mContext, LightBoxActivity.class);
                    }
                    intent.putExtra("mVideoID", String.valueOf(video.getId()));
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });

            // The videos from the second one on go to the strip through a copy, so removing the
            // first item leaves the box's own list unchanged. Example: 4 videos give a top item
            // plus a strip of 3, while a single video hides the strip.
            if (videosLatest.getVideos().size() > 1) {
                ArrayList<VideoMain> arlist = new ArrayList<>(videosLatest.getVideos());
                arlist.remove(0);
                rvVideos.setAdapter(new BoxProgramVideoAdapter(mContext, arlist));
                rvVideos.setVisibility(View.VISIBLE);
            } else {
                rvVideos.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holds the banner container, which is found directly by id rather than through ButterKnife.
     */
    public class ADSViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layoutAdsBanner;

        public ADSViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutAdsBanner = (ConstraintLayout) itemView.findViewById(R.id.layout_ads_banner);
        }

        /**
         * Requires the ads singleton plus both tagName and adsRequestId; otherwise the container
         * is left as it was. When all are present, the old banner views are removed first so the
         * previous slot's views do not remain. The slot's ad id is then requested into the
         * container.
         */
        public void runAds(int index) {
            vccAds = VccAds.getInstance();
            if (vccAds != null && tagName != null && adsRequestId != null) {
                layoutAdsBanner.removeAllViews();
                ZoneAds adSlot = (ZoneAds) mListVod.get(index);
                LogUtils.d("VideoAdapter => runAds => adSlot " + adSlot.getAdsId() + "--- requestId: " + adsRequestId + "--- adSlot:" + adSlot);
                vccAds.adAdd(layoutAdsBanner, tagName, adsRequestId, adSlot.getAdsId());

            }
        }
    }
}
