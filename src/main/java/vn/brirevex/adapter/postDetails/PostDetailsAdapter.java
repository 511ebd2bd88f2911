/*
 * Renders a news article as a RecyclerView list of mixed model objects: header box, tags,
 * paragraphs, images, videos, related links, credits, ad zones, latest-news rows and a load-more
 * marker. Each object class maps to a view type and an inner view holder that binds it. All video
 * holders share one PlayerController taken in the constructor. The host moves the focused item
 * with focusToPosition, which saves the old video's time and rebinds both items, so the newly
 * bound holder decides whether to start playing. Autoplay, return from full screen and return from
 * the mini screen are flags that the holders read and clear while binding, and calls back to the
 * host go through the ItemListener.
 */
package vn.brirevex.adapter.postDetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vcc.viv.ads.transport.VccAds;

import vn.brirevex.R;
import vn.brirevex.activity.CommentActivity2;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.SearchActivity;
import vn.brirevex.fragments.postDetails.FragmentTypeNative;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.models.news.News;
import vn.brirevex.models.news.NewsComponents;
import vn.brirevex.models.news.Tags;
import vn.brirevex.models.news.body.BodyCredit;
import vn.brirevex.models.news.body.BodyImage;
import vn.brirevex.models.news.body.BodyP;
import vn.brirevex.models.news.body.BodyRelatedNews;
import vn.brirevex.models.news.body.BodyRelatedOneNews;
import vn.brirevex.models.news.body.BodyVideo;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.PlayerListener;
import vn.brirevex.player.RequestModelAdsVideo;
import vn.brirevex.player.ResponseVideoAds;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.utils.LogUtils;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.TagLayout;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

/**
 * The holders are inner classes, so they read the adapter's list, inflater, Glide manager, player
 * controller and flags directly. The static helpers at the end expose the same state when given an
 * adapter.
 */
public class PostDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. An object
     * that matches none of them gets -1, which falls through to the blank holder.
     */
    private final int
            TYPE_boxTopDetails = 0,
            TYPE_boxTags = 1,
            TYPE_lastestNews = 2,
            TYPE_bodyP = 3,
            TYPE_bodyImg = 4,
            TYPE_bodyVideo = 5,
            TYPE_bodyRelatedNews = 6,
            TYPE_bodyRelatedOneNews = 7,
            TYPE_bodyCredit = 8,
            TYPE_loadMore = 9,
            TYPE_ADS = 10;
    private final int STATE_RELEASED = 0;
    private final Handler mHideHandler = new Handler();
    private Context mContext;
    private ArrayList<Object> mListDetails;
    private LayoutInflater mInflater;
    /**
     * Glide manager built from the application context, so image loads follow the application's
     * lifecycle rather than the hosting screen's.
     */
    private RequestManager mRequestManager;
    private int mCurrentState = STATE_RELEASED;
    /**
     * Resolves the img src names that LastestNewsViewHolder appends to titles into drawables.
     */
    private Html.ImageGetter mImageGetter;
    /**
     * Target width for image and video boxes; their heights are scaled to keep the aspect ratio.
     */
    private int mScreenWidth;
    /**
     * Host callbacks for opening news, links, the browser, the mini screen and full screen.
     */
    private FragmentTypeNative.ItemListener mItemListener;
    /**
     * Index of the item whose video may play. -1 means none, which is how focusToPosition treats
     * it. It starts at 0, so the first item counts as focused before any call.
     */
    private int mCurrentPositionFocus = 0;
    /**
     * Written into the previously focused video as its time when focus leaves that video.
     */
    private int mCurrentProgress = 0;
    /**
     * Set once from the constructor. When true, a focused video starts as soon as it is bound.
     */
    private boolean mAutoPlay;
    private PlayerController playerController;
    /**
     * True while the top video is shown in the host's mini screen. It is set by the delayed task
     * in focusToPosition and cleared when the top holder rebinds at focus. Body videos do not
     * autoplay while it is set.
     */
    private boolean mIsMiniuming = false;
    /**
     * One-shot flag: the next focused video bound while it is set starts playing and then clears
     * it.
     */
    private boolean mIsFullscreening = false;
    /**
     * Service that receives the video ad request each video holder makes for the focused item.
     */
    private MainService mainServiceV2;
    /**
     * Passed with each ad zone to VccAds in runAds. If either value is null, no ad is requested.
     */
    private String tagName, adsRequestId;

    /**
     * Keeps the given list by reference, so a caller that changes it must notify the adapter.
     * Image loads go through a Glide manager tied to the application context, not the context
     * passed in.
     */
    public PostDetailsAdapter(Context context, ArrayList<Object> list, boolean autoplay, FragmentTypeNative.ItemListener itemListener, String tagName, String requestId) {
        mContext = context;
        mListDetails = list;
        mInflater = LayoutInflater.from(mContext);
        mRequestManager = Glide.with(mContext.getApplicationContext());
        mScreenWidth = Utils.getScreenWidth(mContext);
        mAutoPlay = autoplay;
        mItemListener = itemListener;
        mImageGetter = MyApplication.getInstance().getImageGetter();
        if (list != null && list.size() > 0 && list.get(0) instanceof ZoneAds) {
            mCurrentPositionFocus = 0;
        }
        // Every video holder in this adapter drives this one controller and registers itself as
        // its listener before playing.
        playerController = PlayerController.getInstance(mContext);
        mainServiceV2 = MyApplication.getInstance().getMainServiceV2();

        this.tagName = tagName;
        this.adsRequestId = requestId;
    }

    private boolean isBodyVideo(int position) {
        return mListDetails.get(position) instanceof BodyVideo;
    }

    /**
     * A top box counts as a video only when its news type is 13. The same test selects the player
     * path in BoxTopDetailsViewHolder.setData.
     */
    private boolean isTopDetailsVideo(int position) {
        return mListDetails.get(position) instanceof NewsComponents.BoxTopDetails && ((NewsComponents.BoxTopDetails) mListDetails.get(position)).getNews().getType() == 13;
    }


    @Override
    public int getItemCount() {
        return mListDetails.size();
    }

    /**
     * The checks run in order and the first match wins. A News is split into load-more or
     * latest-news by its isLoadmore flag. Example: a News with isLoadmore true gives 9, a ZoneAds
     * gives 10, and any unlisted class gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mListDetails.get(position) instanceof NewsComponents.BoxTopDetails) {
            return TYPE_boxTopDetails;
        }
        if (mListDetails.get(position) instanceof NewsComponents.BoxTags) {
            return TYPE_boxTags;
        }
        if (mListDetails.get(position) instanceof News) {
            if (((News) mListDetails.get(position)).isLoadmore()) {
                return TYPE_loadMore;
            }
            return TYPE_lastestNews;
        }

        if (mListDetails.get(position) instanceof BodyP) {
            return TYPE_bodyP;
        }
        if (mListDetails.get(position) instanceof BodyImage) {
            return TYPE_bodyImg;
        }
        if (mListDetails.get(position) instanceof BodyVideo) {
            return TYPE_bodyVideo;
        }
        if (mListDetails.get(position) instanceof BodyRelatedNews) {
            return TYPE_bodyRelatedNews;
        }
        if (mListDetails.get(position) instanceof BodyRelatedOneNews) {
            return TYPE_bodyRelatedOneNews;
        }
        if (mListDetails.get(position) instanceof BodyCredit) {
            return TYPE_bodyCredit;
        }
        if (mListDetails.get(position) instanceof ZoneAds) {
            return TYPE_ADS;
        }
        return -1;
    }

    /**
     * Dispatches on the holder's class, not on the view type. LoadmoreViewHolder matches no
     * branch, so it is never bound and only shows what its constructor set up.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof BoxTopDetailsViewHolder) {
                ((BoxTopDetailsViewHolder) holder).setData(position);
            } else if (holder instanceof BoxTagsViewHolder) {
                ((BoxTagsViewHolder) holder).setData(position);
            } else if (holder instanceof LastestNewsViewHolder) {
                LastestNewsViewHolder.bindData(((LastestNewsViewHolder) holder), position);
            } else if (holder instanceof BodyPViewHolder) {
                ((BodyPViewHolder) holder).setData(position);
            } else if (holder instanceof BodyImgViewHolder) {
                ((BodyImgViewHolder) holder).setData(position);
            } else if (holder instanceof BodyVideoViewHolder) {
                BodyVideoViewHolder.bindData(((BodyVideoViewHolder) holder), position);
            } else if (holder instanceof BodyRelatedNewsViewHolder) {
                ((BodyRelatedNewsViewHolder) holder).setData(position);
            } else if (holder instanceof BodyRelatedOneNewsViewHolder) {
                ((BodyRelatedOneNewsViewHolder) holder).setData(position);
            } else if (holder instanceof BodyCreditViewHolder) {
                ((BodyCreditViewHolder) holder).setData(position);
            } else if (holder instanceof ADSViewHolder) {
                ((ADSViewHolder) holder).runAds(position);
            } else if (holder instanceof BlankViewHolder) {
                ((BlankViewHolder) holder).setBlankHolder();
            }
        }
    }

    /**
     * Inflates against the parent without attaching, as RecyclerView requires. View type -1, or
     * any unknown code, gets the blank layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_boxTopDetails:
                viewHolder = new BoxTopDetailsViewHolder(mInflater.inflate(R.layout.layout_post_details_box_top_details, parent, false));
                break;

            case TYPE_boxTags:
                viewHolder = new BoxTagsViewHolder(mInflater.inflate(R.layout.layout_post_details_box_tags, parent, false));
                break;

            case TYPE_lastestNews:
                viewHolder = new LastestNewsViewHolder(mInflater.inflate(R.layout.item_latest_news_post_detail, parent, false));
                break;

            case TYPE_bodyP:
                viewHolder = new BodyPViewHolder(mInflater.inflate(R.layout.item_news_native_body_p, parent, false));
                break;

            case TYPE_bodyImg:
                viewHolder = new BodyImgViewHolder(mInflater.inflate(R.layout.item_news_native_body_img, parent, false));
                break;

            case TYPE_bodyVideo:
                viewHolder = new BodyVideoViewHolder(mInflater.inflate(R.layout.item_news_native_body_video, parent, false));
                break;

            case TYPE_bodyRelatedNews:
                viewHolder = new BodyRelatedNewsViewHolder(mInflater.inflate(R.layout.item_news_native_body_relatednews, parent, false));
                break;

            case TYPE_bodyRelatedOneNews:
                viewHolder = new BodyRelatedOneNewsViewHolder(mInflater.inflate(R.layout.item_news_native_body_relatedonenews, parent, false));
                break;

            case TYPE_bodyCredit:
                viewHolder = new BodyCreditViewHolder(mInflater.inflate(R.layout.item_news_native_body_credit, parent, false));
                break;

            case TYPE_loadMore:
                viewHolder = new LoadmoreViewHolder(mInflater.inflate(R.layout.item_loadmore, parent, false));
                break;

            case TYPE_ADS:
                viewHolder = new ADSViewHolder(mInflater.inflate(R.layout.item_ads_banner_simple, parent, false));
                break;
            default:
                viewHolder = new BlankViewHolder(mInflater.inflate(R.layout.item_blank, parent, false));
        }

        return viewHolder;
    }

    /**
     * Moves focus from the old item to position. If the old item is a video, mCurrentProgress
     * becomes its time and it is rebound. If it was the top video and the player is still playing,
     * the mini screen opens 500 ms later with that time and the avatar5 URL. If the new item is a
     * video, a positive currentProgress becomes its start time and it is rebound after 500 ms, and
     * its holder's setData decides whether to play. Example: moving focus from 0 (top video
     * playing) to 4 (a paragraph) opens the mini screen and rebinds nothing at 4.
     */
    public void focusToPosition(int position, int currentProgress) {
        // Kept because mCurrentPositionFocus is overwritten before the old item is handled, and
        // the delayed task below still needs the old index.
        int fakeOldPosition = mCurrentPositionFocus;

        mCurrentPositionFocus = position;

        if (fakeOldPosition != -1) {
            if (isTopDetailsVideo(fakeOldPosition)) {
                ((NewsComponents.BoxTopDetails) mListDetails.get(fakeOldPosition)).getNews().setCurrentTime(mCurrentProgress);
                notifyItemChanged(fakeOldPosition);

                // A new focus of -1 clears focus. The old video is still saved and rebound, but no
                // mini screen opens.
                if (playerController.isPlaying() && mCurrentPositionFocus != -1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setIsMiniuming(true);
                            // Reads the time stored just above, so the mini screen resumes where
                            // the list video was.
                            mItemListener.openMiniumScreen(((NewsComponents.BoxTopDetails) mListDetails.get(fakeOldPosition)).getNews().getCurrentTime(),
                                    ((NewsComponents.BoxTopDetails) mListDetails.get(fakeOldPosition)).getNews().getAvatar5());
                        }
                    }, 500);
                }

            } else if (isBodyVideo(fakeOldPosition)) {
                ((BodyVideo) mListDetails.get(fakeOldPosition)).setCurrentTime(mCurrentProgress);
                notifyItemChanged(fakeOldPosition);
            }
        }

        if (mCurrentPositionFocus != -1 && (isTopDetailsVideo(mCurrentPositionFocus) || isBodyVideo(mCurrentPositionFocus))) {

            if (isTopDetailsVideo(mCurrentPositionFocus)) {
                // A zero or negative progress leaves the item's stored time unchanged.
                if (currentProgress > 0) {
                    ((NewsComponents.BoxTopDetails) mListDetails.get(mCurrentPositionFocus)).getNews().setCurrentTime(currentProgress);
                }

            } else if (isBodyVideo(mCurrentPositionFocus)) {
                if (currentProgress > 0) {
                    ((BodyVideo) mListDetails.get(mCurrentPositionFocus)).setCurrentTime(currentProgress);
                }
            }

            // The task reads mCurrentPositionFocus when it runs. If focus changes again within 500
            // ms, the newer focus is rebound instead.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(mCurrentPositionFocus);
                }
            }, 500);
        }

    }

    public int getCurrentPositionFocus() {
        return mCurrentPositionFocus;
    }

    /**
     * Stores a resume time on a video item only; any other position is ignored. Nothing is rebound
     * here, so the time takes effect on the next bind.
     */
    public void setCurrentTime(int position, int currentTime) {
        if (isTopDetailsVideo(position)) {
            ((NewsComponents.BoxTopDetails) mListDetails.get(position)).getNews().setCurrentTime(currentTime);
        } else if (isBodyVideo(position)) {
            ((BodyVideo) mListDetails.get(position)).setCurrentTime(currentTime);
        }
    }

    public void pausePlayer() {
    }

    public void releasePlayer() {
    }

    /**
     * Read during the next bind of the focused video, which starts playing and then clears the
     * flag.
     */
    public void setIsFullscreening(boolean isFullscreening) {
        mIsFullscreening = isFullscreening;
    }

    /**
     * Set by focusToPosition's delayed task, and cleared by the top holder when it rebinds at
     * focus.
     */
    public void setIsMiniuming(boolean isMiniuming) {
        mIsMiniuming = isMiniuming;
    }

    /**
     * Fallback for view type -1. It binds nothing, and its constructor never calls ButterKnife, so
     * blankHolder stays unset.
     */
    public class BlankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.blankHolder)
        public ConstraintLayout blankHolder;

        public BlankViewHolder(View itemView) {
            super(itemView);

        }

        public void setBlankHolder() {

        }
    }

    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;

        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;

        public LoadmoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Starts half-way. The callback then sends progress to the opposite end each time it
            // reports exactly 0 or 1, so the wheel keeps moving while shown.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0f) {
                        progressLoadmore.setProgress(1.0f);
                    } else if (progress == 1.0f) {
                        progressLoadmore.setProgress(0f);
                    }
                }
            });
        }
    }

    public class ADSViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found by id rather than through ButterKnife; VccAds places its ad views inside it.
         */
        public ConstraintLayout layoutAds;


        public ADSViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutAds = itemView.findViewById(R.id.layout_ads_banner);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void runAds(int position) {
            VccAds vccAds = VccAds.getInstance();
            if (vccAds != null && tagName != null && adsRequestId != null) {
                layoutAds.removeAllViews();
                //Get adSlot
                ZoneAds zoneAds = (ZoneAds) mListDetails.get(position);

                LogUtils.d("PostDetailsAdapter => runAds => adSlot " + zoneAds.getAdsId() + "--- requestId: " + adsRequestId + "--- adSlot:" + zoneAds + "layoutAds " + layoutAds);

                vccAds.adAdd(layoutAds, tagName, adsRequestId, zoneAds.getAdsId(), position);
            }
        }
    }

    public class BodyCreditViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        public SanFranciscoDisplayRegular tvTime;

        @BindView(R.id.rv_credit)
        public RecyclerView rvCredit;

        @BindView(R.id.v_separator)
        public View vSeparator;

        public BodyCreditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Nested scrolling is off, so the inner list scrolls with the article list rather than
            // on its own.
            rvCredit.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvCredit.setNestedScrollingEnabled(false);
        }

        /**
         * Builds a new CreditAdapter on each bind. A null or empty credit list hides the list, and
         * an empty publish date hides the time, so a recycled holder shows nothing stale.
         */
        public void setData(int position) {
            BodyCredit bodyCredit = (BodyCredit) mListDetails.get(position);

            if (bodyCredit.getItem() != null && !bodyCredit.getItem().isEmpty()) {
                CreditAdapter creditAdapter = new CreditAdapter(bodyCredit.getItem());
                rvCredit.setAdapter(creditAdapter);
                rvCredit.setVisibility(View.VISIBLE);
            } else {
                rvCredit.setVisibility(View.GONE);
            }

            String publishDate = bodyCredit.getPublishDate();

            if (publishDate != null && !publishDate.isEmpty()) {
                tvTime.setText(publishDate);
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
    }

    public class BodyRelatedOneNewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        public RelativeLayout itemView;

        @BindView(R.id.iv_image)
        public ImageView ivImage;

        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;

        @BindView(R.id.tv_sapo)
        public SanFranciscoDisplayRegular tvSapo;

        public BodyRelatedOneNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            BodyRelatedOneNews bodyRelatedOneNews = (BodyRelatedOneNews) mListDetails.get(position);

            // Requires a link. Otherwise nothing is bound, and a recycled holder shows its
            // previous content; its listener is cleared first, so a tap never opens an earlier
            // item's link.
            itemView.setOnClickListener(null);
            if (bodyRelatedOneNews != null && bodyRelatedOneNews.getValue() != null && bodyRelatedOneNews.getValue().getLink() != null) {

                //Image
                String imageUrl = bodyRelatedOneNews.getValue().getImg();
                if (imageUrl != null) {
                    mRequestManager
                            .load(imageUrl)
                            .error(R.drawable.bg_splash)
                            .into(ivImage);
                }

                //Title
                String title = bodyRelatedOneNews.getValue().getLink().getTextValue();
                if (title != null && !title.isEmpty()) {
                    tvTitle.setText(title);
                }

                //Sapo
                String sapo = bodyRelatedOneNews.getValue().getSapo();
                if (sapo != null && !sapo.isEmpty()) {
                    tvSapo.setText(sapo);
                }

                //Link
                String link = bodyRelatedOneNews.getValue().getLink().getHref();
                if (link != null && !link.isEmpty()) {
                    itemView.setOnClickListener(v -> openLink(link, v));
                }
            }
        }

        /**
         * Hands the link to the host listener, which opens it in a browser.
         */
        private void openLink(String link, View view) {
            mItemListener.openBrowser(link);
        }
    }

    public class BodyRelatedNewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_related_news)
        public RecyclerView rvRelatedNews;

        public BodyRelatedNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //Config RecyclerView
            rvRelatedNews.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvRelatedNews.setNestedScrollingEnabled(false);
        }

        public void setData(int position) {

            BodyRelatedNews bodyRelatedNews = (BodyRelatedNews) mListDetails.get(position);

            // When there are no related items, the adapter is cleared, so a recycled holder does
            // not keep showing an earlier item's list.
            if (bodyRelatedNews != null && bodyRelatedNews.getRelatedNews() != null && !bodyRelatedNews.getRelatedNews().isEmpty()) {
                // A new adapter on each bind, given the host listener so taps on related items
                // reach the hosting screen.
                RelatedNewsAdapter relatedNewsAdapter = new RelatedNewsAdapter(mContext, bodyRelatedNews.getRelatedNews(), mItemListener);
                rvRelatedNews.setAdapter(relatedNewsAdapter);
            } else {
                rvRelatedNews.setAdapter(null);
            }
        }
    }

    /**
     * Shows a body video's thumbnail, caption and play button. When playback starts it becomes the
     * shared controller's listener, and the PlayerListener callbacks then switch between
     * thumbnail, spinner and player view.
     */
    public class BodyVideoViewHolder extends RecyclerView.ViewHolder implements PlayerListener {

        @BindView(R.id.item_view)
        public RelativeLayout itemView;

        @BindView(R.id.layout_player)
        public RelativeLayout layoutPlayer;

        @BindView(R.id.player_view)
        public PlayerView playerView;

        @BindView(R.id.layout_player_control)
        public RelativeLayout layoutPlayerControl;

        @BindView(R.id.iv_image)
        public ImageView ivImage;

        @BindView(R.id.btn_play)
        public ImageView btnPlay;

        @BindView(R.id.progress_loading)
        public ProgressBar progressLoading;

        @BindView(R.id.tv_caption)
        public TextView tvCaption;

        /**
         * Position from the last bind, compared with the focus to decide whether to request an ad
         * and whether to autoplay.
         */
        private int mPosition;
        private String mUrl;
        private boolean isControlVisible = false;

        /**
         * Item from the last bind. The play button uses it through setupPlayer, so a tap acts on
         * the item currently shown.
         */
        private BodyVideo mBodyVideo;

        private BodyVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            layoutPlayerControl.setVisibility(View.VISIBLE);
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupPlayer();
                }
            });
        }

        public static void bindData(BodyVideoViewHolder holder, int position) {
            holder.setData(position);
        }

        /**
         * Requests a video ad with the parameters from RequestModelAdsVideo. On a response, it
         * stores the first source of the first result on the item. The try block absorbs a missing
         * result or source list. A failed call is ignored and the item keeps no ad data. The
         * holder only stores the answer and does not play it.
         */
        private void callAdsVideo(BodyVideo bodyVideo) {
            RequestModelAdsVideo requestModelAdsVideo = new RequestModelAdsVideo(mContext);
            mainServiceV2.requestVideoAds(requestModelAdsVideo.getMap()).enqueue(new Callback<ResponseVideoAds>() {
                @Override
                public void onResponse(Call<ResponseVideoAds> call, Response<ResponseVideoAds> response) {
                    try {
                        ResponseVideoAds body = response.body();
                        if (body != null && body.getResult().get(0).getSrc().get(0) != null && !body.getResult().get(0).getSrc().get(0).isEmpty()) {
                            bodyVideo.setBaseAdsData(body.getResult().get(0).getSrc().get(0));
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

        private void setData(int position) {
            mPosition = position;

            mBodyVideo = (BodyVideo) mListDetails.get(position);

            try {
                // Scales the box to screen width and keeps the aspect ratio. It multiplies before
                // dividing, so integer division loses less than a pixel. Example: 640x360 on a
                // 1080 screen gives 360*1080/640 = 388800/640 = 607, so the box is 1080x607. A
                // missing size throws into the catch and the layout keeps its earlier size. Zero
                // or negative sizes are skipped.
                int vW = mBodyVideo.getSize().getWidth();
                int vH = mBodyVideo.getSize().getHeight();

                if (vW > 0 && vH > 0) {
                    if (vW != mScreenWidth) {
                        vH = (vH * mScreenWidth) / vW;
                        vW = mScreenWidth;
                    }

                    layoutPlayer.getLayoutParams().width = vW;
                    layoutPlayer.getLayoutParams().height = vH;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Image
            String imageUrl = mBodyVideo.getAvatar();
            if (imageUrl != null) {
                // Glide shows the error drawable when the thumbnail fails to load.
                mRequestManager
                        .load(imageUrl)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            }

            //Caption
            String caption = mBodyVideo.getCaption();
            if (caption != null && !caption.isEmpty()) {
                // The caption is HTML, and LinkMovementMethod makes its links tappable.
                tvCaption.setText(Html.fromHtml(caption));
                tvCaption.setMovementMethod(LinkMovementMethod.getInstance());
                tvCaption.setVisibility(View.VISIBLE);
            } else {
                tvCaption.setVisibility(View.GONE);
            }

            //Url
            mUrl = mBodyVideo.getFilename();
            if (mUrl != null && !mUrl.isEmpty()) {
                // The filename is the playable URL. It is copied into the item's base URL before
                // any ad request or playback uses the item.
                mBodyVideo.setBaseUrl(mUrl);

                // Only the focused item asks for an ad, and only while isBaseIsShowAds is false,
                // so videos that merely scroll past send no request.
                if (!mBodyVideo.isBaseIsShowAds()) {
                    if (getFocusPosition(PostDetailsAdapter.this) == mPosition) {
                        callAdsVideo(mBodyVideo);
                    }
                }

                // Resets the thumbnail and play button on every bind, because a recycled holder
                // may have been left showing its player.
                layoutPlayerControl.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.VISIBLE);
                btnPlay.setImageResource(R.drawable.ic_play_button);

                // Starts only when focused and not in the mini screen, and only when returning
                // from full screen or when autoplay is on. Example: autoplay off, focus here,
                // returning from full screen: the video plays and the flag is cleared, so a later
                // rebind shows the play button instead.
                if (mPosition == getFocusPosition(PostDetailsAdapter.this) && !isMiniuming(PostDetailsAdapter.this) && (isFullscreening(PostDetailsAdapter.this) || isAutoPlay(PostDetailsAdapter.this))) {
                    isControlVisible = true;
                    btnPlay.setVisibility(View.GONE);
                    progressLoading.setVisibility(View.VISIBLE);
                    setupPlayer();
                    if (isFullscreening(PostDetailsAdapter.this)) {
                        updateIsFullscreening(PostDetailsAdapter.this, false);
                    }
                }
            } else {
                layoutPlayerControl.setVisibility(View.GONE);
            }

            // The first item gets no top margin; other positions keep the layout's margin.
            if (mPosition == 0) {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = 0;
            }
        }

        /**
         * Swaps the thumbnail for the player view and makes this holder the controller's listener
         * before loading, so loading callbacks reach this holder's views. If the controller
         * reports an ad running for this item, the ad is resumed; otherwise the main video is
         * loaded into this holder's PlayerView.
         */
        private void setupPlayer() {
            btnPlay.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);

            playerController.setPlayerListener(this);

            if (playerController.checkRunningAds(mBodyVideo)) {
                playerController.resumeAds();
            } else {
                playerController.setDataVideoMain(mBodyVideo, playerView);
            }
        }

        @Override
        public void onLoading(boolean isLoading) {
            // The loading spinner follows the controller's loading state directly.
            if (isLoading) {
                progressLoading.setVisibility(View.VISIBLE);

            } else {
                progressLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRunPlayer() {
            // Hides the spinner at once but waits 700 ms before swapping the thumbnail for the
            // player view. Posting to the main looper makes the swap run on the main thread.
            progressLoading.setVisibility(View.GONE);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivImage.setVisibility(View.GONE);
                    btnPlay.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                }
            }, 700);
        }

        @Override
        public void onStopPlayer() {
            // Stopping only hides the spinner; the thumbnail and player view stay as they were.
            progressLoading.setVisibility(View.GONE);
        }

        @Override
        public void onFullScreenPlayer(boolean isFullScreen) {

        }

        @Override
        public void onShowControllerPlayer(boolean isShow) {

        }

        @Override
        public void onFinishPlayer() {

        }

        @Override
        public void success() {

        }

        @Override
        public void onIdle() {
            // An idle player puts the thumbnail back and hides the player view. The play button is
            // not restored here.
            ivImage.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);

        }

        @Override
        public void failed() {

        }
    }

    public class BodyImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        public LinearLayout itemView;

        @BindView(R.id.iv_image)
        public ImageView ivImage;

        @BindView(R.id.btn_gif)
        public ImageView btnGif;

        @BindView(R.id.ic_gif)
        public ImageView icGif;

        @BindView(R.id.tv_caption)
        public TextView tvCaption;

        public BodyImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expects getImg() to be non-null. A non-empty src shows the image at screen width, with
         * its height scaled by the same ratio as in the video holder. An empty src hides the
         * image.
         */
        public void setData(int position) {
            BodyImage bodyImage = (BodyImage) mListDetails.get(position);

            //Image
            BodyImage.Img img = bodyImage.getImg();
            String url = img.getSrc();
            if (url != null && !url.isEmpty()) {
                try {
                    int vW = img.getSize().getWidth();
                    int vH = img.getSize().getHeight();

                    if (vW > 0 && vH > 0) {
                        if (vW != mScreenWidth) {
                            vH = (vH * mScreenWidth) / vW;
                            vW = mScreenWidth;
                        }

                        ivImage.getLayoutParams().width = vW;
                        ivImage.getLayoutParams().height = vH;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (url.contains(".mp4")) {
                    url = url.replaceAll(".mp4", "");
                }

                mRequestManager
                        .load(url)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
                ivImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.GONE);
            }

            //Caption
            String caption = bodyImage.getCaption();
            // The caption is HTML with tappable links; an empty caption hides the view.
            if (caption != null && !caption.isEmpty()) {
                tvCaption.setText(Html.fromHtml(caption));
                tvCaption.setMovementMethod(LinkMovementMethod.getInstance());
                tvCaption.setVisibility(View.VISIBLE);
            } else {
                tvCaption.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> {

            });
        }
    }

    public class BodyPViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        public TextView tvContent;

        public BodyPViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            BodyP bodyP = (BodyP) mListDetails.get(position);

            //val
            String val = bodyP.getValue();
            // The paragraph is HTML with tappable links; empty text hides the view.
            if (val != null && !val.isEmpty()) {
                tvContent.setText(Html.fromHtml(val));
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setVisibility(View.GONE);
            }

        }
    }

    public class LastestNewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        public RelativeLayout itemView;

        @BindView(R.id.iv_image)
        public ImageView ivImage;

        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;

        @BindView(R.id.tv_author)
        public SanFranciscoDisplayRegular tvAuthor;

        @BindView(R.id.tv_time)
        public SanFranciscoDisplayRegular tvTime;

        @BindView(R.id.layout_time)
        public LinearLayout layoutTime;

        @BindView(R.id.layout_header)
        public LinearLayout layoutHeader;

        public LastestNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static void bindData(LastestNewsViewHolder holder, int position) {
            holder.setData(position);

        }

        /**
         * Appends an inline img tag chosen by news type, which Html.fromHtml resolves by its src
         * name through the shared ImageGetter. Types 3 and 13 always get an icon. Types 9, 10 and
         * 11 get one only while getMatchFinished() is "0". Example: type 10 with "0" shows its
         * icon after the title, while type 10 with "1" shows the title alone.
         */
        private void setData(int position) {
            News news = (News) mListDetails.get(position);

            //Set title
            String title = news.getTitle();
            if (title != null && !title.isEmpty()) {
                switch (news.getType()) {
                    case 3:
                        title += " <img src=\"ic_news_type_image\"/>";
                        break;

                    case 9:
                        if (news.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_tructuyen\"/>";
                        }
                        break;

                    case 10:
                        if (news.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_tructiep\"/>";
                        }
                        break;

                    case 11:
                        if (news.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_bongda\"/>";
                        }
                        break;

                    case 13:
                        title += " <img src=\"ic_news_type_video\"/>";
                        break;
                }

                tvTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String avatar = news.getAvatar();
            if (avatar != null) {
                // Uses the adapter's own context here, not the application-context manager the
                // other holders use.
                Glide.with(mContext)
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            }

            String author = news.getZoneName();
            if (author != null && !author.isEmpty()) {
                tvAuthor.setText(author);
                tvAuthor.setVisibility(View.VISIBLE);
            } else {
                tvAuthor.setVisibility(View.INVISIBLE);
            }

            String time = news.getDistributionDate();
            if (time != null && !time.isEmpty()) {
                tvTime.setText(Utils.convertDateTimeToDateTime(time, 5, 6));
                layoutTime.setVisibility(View.VISIBLE);
            } else {
                layoutTime.setVisibility(View.GONE);
            }

            // The listener captures this bind's News, so a tap opens the row that is shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemListener.openNews(news);
                }
            });

            // Shows the section header only on the first of a run of News rows, that is, when the
            // previous item is not a News. This reads position - 1, so such a row cannot be first
            // in the list. Example: for [BoxTags, News, News] the header shows at position 1 only.
            if (!(mListDetails.get(position - 1) instanceof News)) {
                layoutHeader.setVisibility(View.VISIBLE);
            } else {
                layoutHeader.setVisibility(View.GONE);
            }
        }
    }

    public class BoxTagsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_layout)
        public TagLayout tagLayout;

        public BoxTagsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the tag views from scratch on each bind. Empty names are skipped, and every tag
         * except the last in the list gets a trailing comma: A, B, C shows as "A," "B," "C". A tap
         * opens SearchActivity with the tag as search_key and search_type 0. The transition call
         * casts the context to Activity, so the adapter must be built with an Activity.
         */
        public void setData(int position) {
            tagLayout.removeAllViews();
            ArrayList<Tags> tags = ((NewsComponents.BoxTags) mListDetails.get(position)).getTags();
            for (int i = 0; i < tags.size(); i++) {
                String content = tags.get(i).getName();
                if (content != null && !content.isEmpty()) {

                    // Inflated without a parent, so the root's layout_ attributes are not applied
                    // and addView gives it the TagLayout's default parameters.
                    View tag = mInflater.inflate(R.layout.item_tag_post_details, null, false);
                    TextView tvTag = tag.findViewById(R.id.tv_tag);

                    if (i == tags.size() - 1) {
                        tvTag.setText("" + content);
                    } else {
                        tvTag.setText(content + ",");
                    }
                    tagLayout.addView(tag);

                    tvTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, SearchActivity.class);
                            intent.putExtra("search_key", content);
                            intent.putExtra("search_type", 0);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                        }
                    });
                }
            }
        }
    }

    /**
     * Binds the article header: title, author, time, avatar, sapo, related news, and comment and
     * share counts. For type-13 news it also drives a video player through the shared controller
     * and supports the mini-screen and full-screen returns.
     */
    public class BoxTopDetailsViewHolder extends RecyclerView.ViewHolder implements PlayerListener {

        @BindView(R.id.layout_box_top_details)
        public LinearLayout layoutBoxTopDetails;

        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;

        @BindView(R.id.tv_author)
        public SanFranciscoDisplayBold tvAuthor;

        @BindView(R.id.tv_time)
        public SanFranciscoDisplayRegular tvTime;

        @BindView(R.id.layout_player)
        public RelativeLayout layoutPlayer;

        @BindView(R.id.player_view)
        public PlayerView playerView;

        @BindView(R.id.iv_image)
        public ImageView ivImage;

        @BindView(R.id.btn_play)
        public ImageView btnPlay;

        @BindView(R.id.progress_loading)
        public ProgressBar progressLoading;

        @BindView(R.id.tv_sapo)
        public SanFranciscoDisplaySemibold tvSapo;

        @BindView(R.id.rv_news_relations)
        public RecyclerView rvNewsRelations;

        @BindView(R.id.tv_comment_count)
        public TextView tvCommentCount;

        @BindView(R.id.ripple_btn_comment)
        public RippleViewLinear rippleBtnComment;

        @BindView(R.id.tv_share_count)
        public TextView tvShareCount;

        @BindView(R.id.ripple_btn_share_fb)
        public RippleViewLinear rippleBtnShareFb;

        private boolean isControlVisible = false;
        private int mPosition = 0;

        /**
         * Set by setData and read by the comment, share and play handlers, so they act on the last
         * bound article and expect a bind before any tap.
         */
        private News mNews;
        private String mUrl;

        public BoxTopDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ivImage.setVisibility(View.VISIBLE);
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPlayer(BoxTopDetailsViewHolder.this);
                }
            });

            rvNewsRelations.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvNewsRelations.setNestedScrollingEnabled(false);

            // Opens the comment screen for the bound article with its id, title, URL, zone id as
            // text and type 1. The transition call needs an Activity context.
            rippleBtnComment.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    Intent intent = new Intent(mContext, CommentActivity2.class);
                    intent.putExtra("id", mNews.getNewsId());
                    intent.putExtra("title", mNews.getTitle());
                    intent.putExtra("url", mNews.getUrl());
                    intent.putExtra("zone", String.valueOf(mNews.getZoneId()));
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up_over_screen, 0);
                }
            });

            rippleBtnShareFb.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    // Shares the title and share URL through Utils.shareUrl, aimed at a fixed app
                    // package. setData shows this button only when the share URL is non-empty.
                    Utils.shareUrl(mContext, "com.facebook.katana", mNews.getTitle(), mNews.getShareUrl());
                }
            });
        }

        /**
         * Takes the holder explicitly. The play button uses it, as does the delayed restart after
         * the mini screen closes.
         */
        public static void startPlayer(BoxTopDetailsViewHolder holder) {
            holder.setupPlayer();
        }

        /**
         * Returns the article last bound to the holder, or null before the first bind.
         */
        public static News getNews(BoxTopDetailsViewHolder holder) {
            return holder.mNews;
        }

        /**
         * Makes the same ad request as the body video holder, but stores the first source on the
         * News.
         */
        private void callAdsVideo(News news) {
            RequestModelAdsVideo requestModelAdsVideo = new RequestModelAdsVideo(mContext);
            mainServiceV2.requestVideoAds(requestModelAdsVideo.getMap()).enqueue(new Callback<ResponseVideoAds>() {
                @Override
                public void onResponse(Call<ResponseVideoAds> call, Response<ResponseVideoAds> response) {
                    try {
                        ResponseVideoAds body = response.body();
                        if (body != null && body.getResult().get(0).getSrc().get(0) != null && !body.getResult().get(0).getSrc().get(0).isEmpty()) {
                            news.setBaseAdsData(body.getResult().get(0).getSrc().get(0));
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

        public void setData(int position) {
            // Shows the thumbnail first, so a recycled holder that was showing its player starts
            // again from the still image.
            ivImage.setVisibility(View.VISIBLE);

            mPosition = position;

            mNews = ((NewsComponents.BoxTopDetails) mListDetails.get(position)).getNews();

            //Title
            String title = mNews.getTitle();
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(mNews.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            //Author
            String author = mNews.getAuthor();
            // A missing author falls back to the unknown-author string rather than hiding the
            // view.
            if (author != null && !author.isEmpty()) {
                tvAuthor.setText(mNews.getAuthor());
            } else {
                tvAuthor.setText(mContext.getString(R.string.unknow));
            }

            //Time
            tvTime.setText(Utils.convertDateTimeToDateTime(mNews.getDistributionDate(), 5, 4));

            //Image
            if (mNews.getAvatar() != null) {
                mRequestManager
                        .load(mNews.getAvatar())
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            }

            //Share FB
            String textShare = mNews.getShareUrl();
            if (textShare != null && !textShare.isEmpty()) {
                rippleBtnShareFb.setVisibility(View.VISIBLE);
            } else {
                rippleBtnShareFb.setVisibility(View.GONE);
            }

            //showShare
            tvCommentCount.setText(Utils.convertCountNumberToString(mNews.getCommentCount(), "Bình luận"));
            tvShareCount.setText(Utils.convertCountNumberToString(mNews.getShareCount(), "Chia sẻ"));

            //Player
            if (mNews.getType() == 13) {
                // For type-13 news, avatar5 holds the video URL. Only a non-empty value turns on
                // the play button and the player path.
                mUrl = mNews.getAvatar5();
                if (mUrl != null && !mUrl.isEmpty()) {
                    btnPlay.setVisibility(View.VISIBLE);

                    mNews.setBaseUrl(mUrl);
                    // Requests an ad only for the focused article and only while isBaseIsShowAds
                    // is false, as in the body holder.
                    if (!mNews.isBaseIsShowAds()) {
                        if (getFocusPosition(PostDetailsAdapter.this) == mPosition) {
                            callAdsVideo(mNews);
                        }
                    }

                    // Unlike body videos, a return from the mini screen also starts the top video.
                    // Example: the top video is in the mini screen and focus comes back to it. The
                    // mini screen is closed, the flag is cleared and playback starts 500 ms later.
                    // With autoplay or a return from full screen, it starts at once.
                    if (mPosition == getFocusPosition(PostDetailsAdapter.this) && (isMiniuming(PostDetailsAdapter.this) || isFullscreening(PostDetailsAdapter.this) || isAutoPlay(PostDetailsAdapter.this))) {
                        isControlVisible = true;
                        btnPlay.setVisibility(View.GONE);
                        progressLoading.setVisibility(View.VISIBLE);
                        if (isMiniuming(PostDetailsAdapter.this)) {
                            mItemListener.closeMiniumScreen();
                            updateIsMiniuming(PostDetailsAdapter.this, false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startPlayer(BoxTopDetailsViewHolder.this);
                                }
                            }, 500);
                        } else {
                            setupPlayer();
                        }
                        // The full-screen return is one-shot, as in the body holder.
                        if (isFullscreening(PostDetailsAdapter.this)) {
                            updateIsFullscreening(PostDetailsAdapter.this, false);
                        }
                    }
                }
            }

            //Sapo
            String sapo = mNews.getSapo();
            if (sapo != null && !sapo.isEmpty()) {
                tvSapo.setText(mNews.getSapo());
                tvSapo.setVisibility(View.VISIBLE);
            } else {
                tvSapo.setVisibility(View.GONE);
            }

            //Related news
            ArrayList<News> newsRelation = mNews.getNewsRelation();
            if (newsRelation != null && !newsRelation.isEmpty()) {
                rvNewsRelations.setVisibility(View.VISIBLE);
                // A new adapter on each bind, with mode 0 and the host listener. No related news
                // hides the list.
                NewsRelationAdapter newsRelationAdapter = new NewsRelationAdapter(mContext, newsRelation, 0, mItemListener);
                rvNewsRelations.setAdapter(newsRelationAdapter);
            } else {
                rvNewsRelations.setVisibility(View.GONE);
            }
        }

        /**
         * Same sequence as the body holder's setupPlayer. The thumbnail and button are hidden and
         * this holder becomes the listener. Then either a running ad for this article is resumed
         * or the main video is loaded into this PlayerView.
         */
        private void setupPlayer() {
            btnPlay.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);

            playerController.setPlayerListener(this);
            // Taking the player, the top video is not full screen, whatever another screen left.
            PlayerController.setFullScreen(playerController, false);

            if (playerController.checkRunningAds(mNews)) {
                playerController.resumeAds();
            } else {
                playerController.setDataVideoMain(mNews, playerView);
            }
        }

        @Override
        public void failed() {

        }

        @Override
        public void success() {

        }

        @Override
        public void onIdle() {
            // An idle player puts the thumbnail back and hides the player view.
            ivImage.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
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
        public void onRunPlayer() {
            // Same delayed swap as the body holder: the spinner hides now, and the player view
            // shows after 700 ms on the main thread.
            progressLoading.setVisibility(View.GONE);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivImage.setVisibility(View.GONE);
                    btnPlay.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                }
            }, 700);
        }

        @Override
        public void onFullScreenPlayer(boolean isFullScreen) {
            // Only the top holder acts on this callback. When the controller reports not full
            // screen, the host is asked to open full screen for the focused position and this
            // article's video URL.
            if (!isFullScreen) {
                //Call full screen
                mItemListener.openFullScreen(mCurrentPositionFocus, mUrl);
            }
        }

        @Override
        public void onShowControllerPlayer(boolean isShow) {

        }

        @Override
        public void onStopPlayer() {
            // Stopping only hides the spinner.
            progressLoading.setVisibility(View.GONE);
        }

        @Override
        public void onFinishPlayer() {

        }
    }

    /**
     * These static accessors take the adapter explicitly. The update methods return the value they
     * just assigned.
     */
    public static int getFocusPosition(PostDetailsAdapter adapter) {
        return adapter.mCurrentPositionFocus;
    }

    public static boolean isMiniuming(PostDetailsAdapter adapter) {
        return adapter.mIsMiniuming;
    }

    public static boolean updateIsMiniuming(PostDetailsAdapter adapter, boolean b) {
        return adapter.mIsMiniuming = b;
    }

    public static boolean isFullscreening(PostDetailsAdapter adapter) {
        return adapter.mIsFullscreening;
    }

    public static boolean updateIsFullscreening(PostDetailsAdapter adapter, boolean b) {
        return adapter.mIsFullscreening = b;
    }

    public static boolean isAutoPlay(PostDetailsAdapter adapter) {
        return adapter.mAutoPlay;
    }

    public static FragmentTypeNative.ItemListener getItemListener(PostDetailsAdapter adapter) {
        return adapter.mItemListener;
    }

    public static PlayerController getPlayerController(PostDetailsAdapter adapter) {
        return adapter.playerController;
    }

    public static MainService getMainService(PostDetailsAdapter adapter) {
        return adapter.mainServiceV2;
    }

    public static LayoutInflater getInflater(PostDetailsAdapter adapter) {
        return adapter.mInflater;
    }

    public static Html.ImageGetter getImageGetter(PostDetailsAdapter adapter) {
        return adapter.mImageGetter;
    }

    public static int getScreenWidth(PostDetailsAdapter adapter) {
        return adapter.mScreenWidth;
    }

    public static String getTagName(PostDetailsAdapter adapter) {
        return adapter.tagName;
    }

    public static String getAdsRequestId(PostDetailsAdapter adapter) {
        return adapter.adsRequestId;
    }

    /**
     * Returns the adapter's live list as a raw ArrayList, the same object given to the
     * constructor.
     */
    public static ArrayList getListDetails(PostDetailsAdapter adapter) {
        return adapter.mListDetails;
    }

    public static Context getContext(PostDetailsAdapter adapter) {
        return adapter.mContext;
    }

    public static RequestManager getRequestManager(PostDetailsAdapter adapter) {
        return adapter.mRequestManager;
    }
}
