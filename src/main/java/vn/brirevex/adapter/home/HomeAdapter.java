/*
 * Feeds the home screen's RecyclerView from one mixed ArrayList<Object>. getItemViewType picks a
 * view type from each entry's runtime class, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder passes the position to that holder's static bindData, which casts
 * the entry back and fills the views. Most boxes build a child adapter for a nested list, and taps
 * on stories, videos or the event card start an activity with a slide transition. The live news
 * box shares a PlayerController: setCurrentFocusPosition rebinds position 0 when focus enters or
 * leaves it, that bind either asks the host for a stream or starts playback, and releasePlayer
 * pauses through mLiveHolder.
 */
package vn.brirevex.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.WebviewActivity;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.fragments.FragmentHome;
import vn.brirevex.listener.ItemClickListener;
import vn.brirevex.models.Interview;
import vn.brirevex.models.Loadmore;
import vn.brirevex.models.MC;
import vn.brirevex.models.Setting;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.Vote;
import vn.brirevex.models.VoteAnswers;
import vn.brirevex.models.news.News;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.PlayerListener;
import vn.brirevex.player.VideoConfig;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetHomeponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

/**
 * The holders are inner classes, so every bind reads mContext, mImageGetter, isMuted, the focus
 * position and the host listener straight from the adapter instance that created them; one
 * adapter's mute flag or focus never affects another adapter's rows.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each constant pairs one model class in getItemViewType with one layout and holder in
     * onCreateViewHolder, so adding a box means editing both methods and onBindViewHolder
     * together; the values only need to be distinct from each other and from the load-more type.
     */
    private static final int VIEW_TYPE_Trend = 0;
    private static final int VIEW_TYPE_HomeNewsPosition = 1;
    private static final int VIEW_TYPE_Weather = 2;
    private static final int VIEW_TYPE_NewsStream = 3;
    private static final int VIEW_TYPE_VideoHot = 4;
    private static final int VIEW_TYPE_NewsDontSkip = 5;
    private static final int VIEW_TYPE_ReadMost = 6;
    private static final int VIEW_TYPE_OldNews = 7;
    private static final int VIEW_TYPE_Vote = 8;
    private static final int VIEW_TYPE_InterviewBox = 9;
    private static final int VIEW_TYPE_McBox = 10;
    private static final int VIEW_TYPE_EventBox = 11;

    /**
     * Negative so it cannot collide with the box types; getItemViewType also returns it for any
     * entry whose class it does not recognise, so such an entry gets a load-more row rather than
     * an exception.
     */
    private static final int VIEW_TYPE_Loadmore = -1;
    private PlayerController playerController;
    /**
     * The list position the host last reported as focused. It starts at 0, so the live news box
     * counts as focused from the first bind until setCurrentFocusPosition moves focus elsewhere.
     */
    private int mCurrentFocusPosition;
    private final int STATE_RELEASED = 0;
    private int mCurrentState = STATE_RELEASED;

    /**
     * Adapter-wide, so every live news holder shows the same mute icon and applies the same mute
     * setting, even after a holder is recycled or a new one is created; it starts true.
     */
    private boolean isMuted = true;
    /**
     * The live news row that last handed its video to the shared player.
     */
    private HomeNewsPositionViewHolder mLiveHolder;

    private Context mContext;
    private MainService mainServiceV2;
    /**
     * Held by reference, not copied, so this is the caller's own list: after the caller adds or
     * removes entries it has to call the matching notify method before the next layout, or
     * positions passed to bindData will point at the wrong entries.
     */
    private ArrayList<Object> mListHome;
    /**
     * Html.ImageGetter from the application object; Html.fromHtml asks it for a drawable for each
     * <img src> name that the title code appends, which is how the type icons appear inline after
     * the text.
     */
    private Html.ImageGetter mImageGetter;
    /**
     * Host callbacks for stream requests, vote submission, vote results, full screen and the
     * nested news lists. Only the live-stream request checks it for null; every other use calls it
     * directly, so a null listener is only tolerated until one of those paths runs.
     */
    private FragmentHome.ItemClickListener mItemClickListener;

    public HomeAdapter(Context context, ArrayList<Object> listHome, FragmentHome.ItemClickListener itemClickListener) {
        this.mContext = context;
        this.mListHome = listHome;
        this.mItemClickListener = itemClickListener;
        // Both are fetched once per adapter; the PlayerController obtained here is the one
        // releasePlayer, setupPlayer and the mute and play buttons talk to.
        this.mImageGetter = MyApplication.getInstance().getImageGetter();
        this.playerController = PlayerController.getInstance(context);
        this.mainServiceV2 = MyApplication.getInstance().getMainServiceV2();
    }

    @Override
    public int getItemCount() {
        return this.mListHome.size();
    }

    /**
     * Pauses the shared player while it plays this adapter's live news; another screen may have
     * taken it since, or only taken its listener. The box's button shows play either way, as its
     * own pause does.
     */
    public void releasePlayer() {
        if (mLiveHolder != null) {
            // Compared by identity with the holder's own VideoConfig object, so only the exact
            // config this box handed over counts as still playing.
            if (PlayerController.getCurrentVideo(getPlayerController()) == mLiveHolder.videoConfig) {
                getPlayerController().pause();
            }
            mLiveHolder.onStopPlayer();
        }
    }

    /**
     * Tests the entry's class in a fixed order and returns the first match; News maps to the plain
     * stream row. Example: a GetHomeponse.Data.VideoHot entry gives 4, a BoxMc entry gives 10, and
     * a Loadmore entry or any unrecognised object gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        Object currentObject = this.mListHome.get(position);
        if (currentObject instanceof GetHomeponse.Data.BoxTrend) {
            return VIEW_TYPE_Trend;
        } else if (currentObject instanceof GetHomeponse.Data.HomeNewsPosition) {
            return VIEW_TYPE_HomeNewsPosition;
        } else if (currentObject instanceof GetHomeponse.Data.BoxWeather) {
            return VIEW_TYPE_Weather;
        } else if (currentObject instanceof News) {
            return VIEW_TYPE_NewsStream;
        } else if (currentObject instanceof GetHomeponse.Data.VideoHot) {
            return VIEW_TYPE_VideoHot;
        } else if (currentObject instanceof GetHomeponse.Data.NewsDontSkip) {
            return VIEW_TYPE_NewsDontSkip;
        } else if (currentObject instanceof GetHomeponse.Data.ReadMost) {
            return VIEW_TYPE_ReadMost;
        } else if (currentObject instanceof GetHomeponse.Data.OldNews) {
            return VIEW_TYPE_OldNews;
        } else if (currentObject instanceof GetHomeponse.Data.BoxVote) {
            return VIEW_TYPE_Vote;
        } else if (currentObject instanceof GetHomeponse.Data.BoxInterview) {
            return VIEW_TYPE_InterviewBox;
        } else if (currentObject instanceof GetHomeponse.Data.BoxMc) {
            return VIEW_TYPE_McBox;
        } else if (currentObject instanceof GetHomeponse.Data.BoxEvent) {
            return VIEW_TYPE_EventBox;
        } else if (currentObject instanceof Loadmore) {
            return VIEW_TYPE_Loadmore;
        }
        return VIEW_TYPE_Loadmore;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. LoadmoreViewHolder has no
     * branch, so load-more rows keep exactly what their constructor set; every other holder
     * receives the position and reads its own entry from getListHome().
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof BoxTrendViewHolder) {
                BoxTrendViewHolder.bindData((BoxTrendViewHolder) holder, position);
            } else if (holder instanceof HomeNewsPositionViewHolder) {
                HomeNewsPositionViewHolder.bindData((HomeNewsPositionViewHolder) holder, position);
            } else if (holder instanceof BoxWeatherViewHolder) {
                BoxWeatherViewHolder.bindData((BoxWeatherViewHolder) holder, position);
            } else if (holder instanceof NewsStreamViewHolder) {
                NewsStreamViewHolder.bindData((NewsStreamViewHolder) holder, position);
            } else if (holder instanceof VideoHotViewHolder) {
                VideoHotViewHolder.bindData((VideoHotViewHolder) holder, position);
            } else if (holder instanceof NewsDontSkipViewHolder) {
                NewsDontSkipViewHolder.bindData((NewsDontSkipViewHolder) holder, position);
            } else if (holder instanceof ReadMostViewHolder) {
                ReadMostViewHolder.bindData((ReadMostViewHolder) holder, position);
            } else if (holder instanceof OldNewsViewHolder) {
                OldNewsViewHolder.bindData((OldNewsViewHolder) holder, position);
            } else if (holder instanceof BoxVoteViewHolder) {
                BoxVoteViewHolder.bindData((BoxVoteViewHolder) holder, position);
            } else if (holder instanceof BoxMcViewHolder) {
                BoxMcViewHolder.bindData((BoxMcViewHolder) holder, position);
            } else if (holder instanceof BoxEventViewHolder) {
                BoxEventViewHolder.bindData((BoxEventViewHolder) holder, position);
            } else if (holder instanceof BoxInterViewViewHolder) {
                BoxInterViewViewHolder.bindData((BoxInterViewViewHolder) holder, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_Loadmore:
                view = mLayoutInflater.inflate(R.layout.item_loadmore, parent, false);
                return new LoadmoreViewHolder(view);
            case VIEW_TYPE_Trend:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_trend, parent, false);
                return new BoxTrendViewHolder(view);
            case VIEW_TYPE_HomeNewsPosition:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_homenewsposition, parent, false);
                return new HomeNewsPositionViewHolder(view);
            case VIEW_TYPE_Weather:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_weather, parent, false);
                return new BoxWeatherViewHolder(view);
            case VIEW_TYPE_NewsStream:
                view = mLayoutInflater.inflate(R.layout.item_newstream_hide_sapo, parent, false);
                return new NewsStreamViewHolder(view);
            case VIEW_TYPE_VideoHot:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_videohot, parent, false);
                return new VideoHotViewHolder(view);
            case VIEW_TYPE_NewsDontSkip:
                view = mLayoutInflater.inflate(R.layout.home_layout_item_newsdontskip, parent, false);
                return new NewsDontSkipViewHolder(view);
            case VIEW_TYPE_ReadMost:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_readmost, parent, false);
                return new ReadMostViewHolder(view);
            case VIEW_TYPE_OldNews:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_oldnews, parent, false);
                return new OldNewsViewHolder(view);
            case VIEW_TYPE_Vote:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_vote, parent, false);
                return new BoxVoteViewHolder(view);
            case VIEW_TYPE_InterviewBox:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_interview, parent, false);
                return new BoxInterViewViewHolder(view);
            case VIEW_TYPE_McBox:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_mc, parent, false);
                return new BoxMcViewHolder(view);
            case VIEW_TYPE_EventBox:
                view = mLayoutInflater.inflate(R.layout.home_layout_box_event, parent, false);
                return new BoxEventViewHolder(view);
        }
        return null;
    }

    /**
     * Only moves onto or off position 0 trigger a rebind, because the live news box compares the
     * focus with 0 and nothing else reads it. Example: 0 to 3 rebinds position 0, whose
     * setDataFirstNews then calls releasePlayer; 3 to 5 rebinds nothing; 5 to 0 rebinds position
     * 0, which then requests a stream or starts playback. Setting the same value again does
     * nothing.
     */
    public void setCurrentFocusPosition(int currentFocusPosition) {
        if (this.mCurrentFocusPosition != currentFocusPosition) {
            int oldFocusPosition = this.mCurrentFocusPosition;
            this.mCurrentFocusPosition = currentFocusPosition;
            if (oldFocusPosition == 0 || currentFocusPosition == 0) {
                notifyItemChanged(0);
            }
        }
    }

    /**
     * Row for Loadmore entries and for any unrecognised entry; the adapter never binds it, so all
     * of its state is set up once in the constructor.
     */
    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;

        public LoadmoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starts at the midpoint; the callback then sends the wheel to 1 whenever it reports 0
            // and to 0 whenever it reports 1, so each time it reaches an end it is set towards the
            // other and keeps moving.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float v) {
                    if (v == 0.0f) {
                        progressLoadmore.setProgress(1.0f);
                    } else if (v == 1.0f) {
                        progressLoadmore.setProgress(0.0f);
                    }
                }
            });
        }
    }

    /**
     * Event box: a coloured heading taken from the entry's Setting, one lead story and four
     * smaller story slots, and a card-wide tap that opens the setting's URL in WebviewActivity.
     */
    public class BoxEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_box_name)
        public SanFranciscoDisplayBold tvBoxName;
        @BindView(R.id.layout_1st_news)
        public LinearLayout layout1stNews;
        @BindView(R.id.iv_1st_news_image)
        public ImageView iv1stNewsImage;
        @BindView(R.id.tv_1st_news_title)
        public SanFranciscoDisplayBold tv1stNewsTitle;
        @BindView(R.id.layout_2nd_news)
        public LinearLayout layout2ndNews;
        @BindView(R.id.iv_2nd_news_image)
        public ImageView iv2ndNewsImage;
        @BindView(R.id.tv_2nd_news_title)
        public SanFranciscoDisplayRegular tv2ndNewsTitle;
        @BindView(R.id.layout_3rd_news)
        public LinearLayout layout3rdNews;
        @BindView(R.id.iv_3rd_news_image)
        public ImageView iv3rdNewsImage;
        @BindView(R.id.tv_3rd_news_title)
        public SanFranciscoDisplayRegular tv3rdNewsTitle;
        @BindView(R.id.layout_4th_news)
        public LinearLayout layout4thNews;
        @BindView(R.id.iv_4th_news_image)
        public ImageView iv4thNewsImage;
        @BindView(R.id.tv_4th_news_title)
        public SanFranciscoDisplayRegular tv4thNewsTitle;
        @BindView(R.id.layout_5th_news)
        public LinearLayout layout5thNews;
        @BindView(R.id.iv_5th_news_image)
        public ImageView iv5thNewsImage;
        @BindView(R.id.tv_5th_news_title)
        public SanFranciscoDisplayRegular tv5thNewsTitle;

        public BoxEventViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Static entry point called from onBindViewHolder; it only forwards the position to this
         * holder's setData.
         */
        public static void bindData(BoxEventViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        /**
         * Passes the URL and title as the "url" and "title" extras. The cast to Activity means the
         * context given to the adapter must be an Activity; any other Context throws
         * ClassCastException here and in every other tap handler that applies the slide
         * transition.
         */
        private void openWebPage(Setting setting, View v) {
            Intent intent = new Intent(mContext, WebviewActivity.class);
            intent.putExtra("url", setting.getUrl());
            intent.putExtra("title", setting.getTitle());
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
        }

        /**
         * Reads indexes 0 to 4 of data.getData() without a size check, so the list needs at least
         * five entries or get throws IndexOutOfBoundsException. Entries 1 to 4 may be null and
         * their slot is then made invisible, but entry 0 must be non-null. The colour must be a
         * string Color.parseColor accepts, such as "#RRGGBB", or it throws
         * IllegalArgumentException; a null or empty colour skips the call, so the heading keeps
         * whatever background it already had.
         */
        private void setData(int position) {
            GetHomeponse.Data.BoxEvent data = (GetHomeponse.Data.BoxEvent) getListHome().get(position);
            Setting setting = data.getSetting();
            tvBoxName.setText(setting.getTitle());
            String color = setting.getColor();
            if (color != null && !color.isEmpty()) {
                tvBoxName.setBackgroundColor(Color.parseColor(color));
            }
            setDataFirstNews(data.getData().get(0));
            setData2ndNews(data.getData().get(1));
            setData3rdNews(data.getData().get(2));
            setData4thNews(data.getData().get(3));
            setData5thNews(data.getData().get(4));
            // Covers the card as a whole; the story slots register their own listeners, and a
            // clickable child takes taps inside its own bounds, so only taps outside the slots
            // reach this one.
            itemView.setOnClickListener(v -> {
                openWebPage(setting, v);
            });
        }

        /**
         * Second slot. A null story hides the slot with INVISIBLE so the remaining slots do not
         * shift; a null or empty avatar skips the image load, so the ImageView keeps the image it
         * showed before.
         */
        private void setData2ndNews(News news) {
            if (news != null) {
                layout2ndNews.setVisibility(View.VISIBLE);
                String title = news.getTitle();
                if (title != null && !title.isEmpty()) {
                    int type = news.getType();
                    // Appends an inline icon tag for certain type codes: 9, 10 and 11 only while
                    // getMatchFinished() returns "0" (a null there throws NullPointerException), 3
                    // and 13 always, and any other type gets nothing. Example: type 13 with title
                    // T becomes T followed by the video icon tag, which Html.fromHtml renders as
                    // the text plus the drawable mImageGetter returns for that name.
                    switch (type) {
                        case 9:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                            }
                            break;
                        case 10:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructiep\"/>";
                            }
                            break;
                        case 11:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_bongda\"/>";
                            }
                            break;
                        case 3:
                            title = title + " <img src=\"ic_news_type_image\"/>";
                            break;
                        case 13:
                            title = title + " <img src=\"ic_news_type_video\"/>";
                            break;
                    }
                    // Html.fromHtml parses the whole string, so any markup already inside the
                    // title is rendered as HTML too, not shown as literal text.
                    tv2ndNewsTitle.setText(Html.fromHtml(title, mImageGetter, null));
                    tv2ndNewsTitle.setVisibility(View.VISIBLE);
                } else {
                    tv2ndNewsTitle.setVisibility(View.GONE);
                }
                String avatar = news.getAvatar();
                if (avatar != null && !avatar.isEmpty()) {
                    // The current drawable serves as placeholder, so a recycled slot keeps its
                    // last image on screen until the new one arrives instead of flashing blank; a
                    // failed load shows bg_splash.
                    Glide.with(getContext())
                            .load(avatar)
                            .placeholder(iv2ndNewsImage.getDrawable())
                            .error(R.drawable.bg_splash)
                            .into(iv2ndNewsImage);
                }
                // The listener captures this bind's News, so a tap opens the story the slot showed
                // when it was last bound. putExtra with a News compiles only because News is
                // Parcelable or Serializable, and PostDetailsActivity reads it back under the
                // "news" key.
                layout2ndNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                        intent.putExtra("news", news);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so a missing story leaves a
                // gap instead of resizing the box.
                layout2ndNews.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Same rules as the second slot, except that an empty avatar string is still handed to
         * Glide; only a null avatar skips the load.
         */
        private void setData3rdNews(News news) {
            if (news != null) {
                layout3rdNews.setVisibility(View.VISIBLE);
                String title = news.getTitle();
                if (title != null && !title.isEmpty()) {
                    int type = news.getType();
                    switch (type) {
                        case 9:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                            }
                            break;
                        case 10:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructiep\"/>";
                            }
                            break;
                        case 11:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_bongda\"/>";
                            }
                            break;
                        case 3:
                            title = title + " <img src=\"ic_news_type_image\"/>";
                            break;
                        case 13:
                            title = title + " <img src=\"ic_news_type_video\"/>";
                            break;
                    }
                    // The third, fourth and fifth slots each repeat this title decoration; a
                    // change to the icon rules has to be made in every slot method of both boxes
                    // and in the stream row to keep them consistent.
                    tv3rdNewsTitle.setText(Html.fromHtml(title, mImageGetter, null));
                    tv3rdNewsTitle.setVisibility(View.VISIBLE);
                } else {
                    tv3rdNewsTitle.setVisibility(View.GONE);
                }
                String avatar = news.getAvatar();
                if (avatar != null) {
                    Glide.with(getContext())
                            .load(avatar)
                            .placeholder(iv3rdNewsImage.getDrawable())
                            .error(R.drawable.bg_splash)
                            .into(iv3rdNewsImage);
                }
                layout3rdNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                        intent.putExtra("news", news);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                });
            } else {
                layout3rdNews.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Fourth slot, identical to the third for its own views: null story hides the slot, null
         * title collapses the title, null avatar keeps the previous image.
         */
        private void setData4thNews(News news) {
            if (news != null) {
                layout4thNews.setVisibility(View.VISIBLE);
                String title = news.getTitle();
                if (title != null && !title.isEmpty()) {
                    int type = news.getType();
                    switch (type) {
                        case 9:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                            }
                            break;
                        case 10:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructiep\"/>";
                            }
                            break;
                        case 11:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_bongda\"/>";
                            }
                            break;
                        case 3:
                            title = title + " <img src=\"ic_news_type_image\"/>";
                            break;
                        case 13:
                            title = title + " <img src=\"ic_news_type_video\"/>";
                            break;
                    }
                    tv4thNewsTitle.setText(Html.fromHtml(title, mImageGetter, null));
                    tv4thNewsTitle.setVisibility(View.VISIBLE);
                } else {
                    tv4thNewsTitle.setVisibility(View.GONE);
                }
                String avatar = news.getAvatar();
                if (avatar != null) {
                    Glide.with(getContext())
                            .load(avatar)
                            .placeholder(iv4thNewsImage.getDrawable())
                            .error(R.drawable.bg_splash)
                            .into(iv4thNewsImage);
                }
                layout4thNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                        intent.putExtra("news", news);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                });
            } else {
                layout4thNews.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Fifth slot, same rules as the third and fourth; when entry 4 is null the slot stays in
         * the layout but invisible.
         */
        private void setData5thNews(News news) {
            if (news != null) {
                layout5thNews.setVisibility(View.VISIBLE);
                String title = news.getTitle();
                if (title != null && !title.isEmpty()) {
                    int type = news.getType();
                    switch (type) {
                        case 9:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                            }
                            break;
                        case 10:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructiep\"/>";
                            }
                            break;
                        case 11:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_bongda\"/>";
                            }
                            break;
                        case 3:
                            title = title + " <img src=\"ic_news_type_image\"/>";
                            break;
                        case 13:
                            title = title + " <img src=\"ic_news_type_video\"/>";
                            break;
                    }
                    tv5thNewsTitle.setText(Html.fromHtml(title, mImageGetter, null));
                    tv5thNewsTitle.setVisibility(View.VISIBLE);
                } else {
                    tv5thNewsTitle.setVisibility(View.GONE);
                }
                String avatar = news.getAvatar();
                if (avatar != null) {
                    Glide.with(getContext())
                            .load(avatar)
                            .placeholder(iv5thNewsImage.getDrawable())
                            .error(R.drawable.bg_splash)
                            .into(iv5thNewsImage);
                }
                layout5thNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                        intent.putExtra("news", news);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                });
            } else {
                layout5thNews.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Lead story of the event box. Unlike the other slots it neither checks the story for null
         * nor sets layout1stNews visible, so the entry at index 0 must be present and the lead
         * layout's visibility comes from the XML.
         */
        private void setDataFirstNews(News news) {
            String title = news.getTitle();
            if (title != null && !title.isEmpty()) {
                int type = news.getType();
                switch (type) {
                    case 9:
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                        }
                        break;
                    case 10:
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructiep\"/>";
                        }
                        break;
                    case 11:
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_bongda\"/>";
                        }
                        break;
                    case 3:
                        title = title + " <img src=\"ic_news_type_image\"/>";
                        break;
                    case 13:
                        title = title + " <img src=\"ic_news_type_video\"/>";
                        break;
                }
                tv1stNewsTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tv1stNewsTitle.setVisibility(View.VISIBLE);
            } else {
                tv1stNewsTitle.setVisibility(View.GONE);
            }
            String avatar = news.getAvatar();
            if (avatar != null && !avatar.isEmpty()) {
                Glide.with(getContext())
                        .load(avatar)
                        .placeholder(iv1stNewsImage.getDrawable())
                        .error(R.drawable.bg_splash)
                        .into(iv1stNewsImage);
            }
            // Set on every bind so the captured story always matches the data currently displayed
            // in this recycled holder.
            layout1stNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                    intent.putExtra("news", news);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
    }

    /**
     * Shows one entry from getTop1MC() as a banner with cover, avatar, name, title and date, and
     * the getTop3MC() list in a horizontal strip driven by McAdapter.
     */
    public class BoxMcViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_top1_mc_banner)
        public ImageView ivTop1McBanner;
        @BindView(R.id.iv_top1_mc_avatar)
        public CircleImageView ivTop1McAvatar;
        @BindView(R.id.tv_top1_mc_name)
        public TextView tvTop1McName;
        @BindView(R.id.tv_top1_mc_title)
        public SanFranciscoDisplayBold tvTop1McTitle;
        @BindView(R.id.tv_top1_mc_date)
        public TextView tvTop1McDate;
        @BindView(R.id.layout_top1_mc)
        public RelativeLayout layoutTop1Mc;
        @BindView(R.id.rv_top3_mc)
        public RecyclerView rvTop3Mc;
        private McAdapter mcAdapter;

        public BoxMcViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is created once per holder; only the adapter is replaced on each
            // bind.
            rvTop3Mc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        public static void bindData(BoxMcViewHolder vh, int position) {
            vh.setData(position);
        }

        /**
         * getTop1MC() must not return null. The cover and avatar loads skip only a null URL, and
         * each text field is hidden with GONE when null or empty. The date is formatted by
         * Utils.convertDateTimeToDateTime with arguments 5 and 5, the same call the stream row
         * makes, so both show dates the same way.
         */
        private void setData(int position) {
            GetHomeponse.Data.BoxMc data = (GetHomeponse.Data.BoxMc) getListHome().get(position);
            MC top1MC = data.getTop1MC();
            String avatarCover = top1MC.getAvatarCover();
            if (avatarCover != null) {
                Glide.with(mContext)
                        .load(avatarCover)
                        .error(R.drawable.bg_splash)
                        .into(ivTop1McBanner);
            }

            String avatar = top1MC.getAvatar();
            if (avatar != null) {
                Glide.with(mContext)
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivTop1McAvatar);
            }

            String mCName = top1MC.getMCName();
            if (mCName != null && !mCName.isEmpty()) {
                tvTop1McName.setText(mCName);
                tvTop1McName.setVisibility(View.VISIBLE);
            } else {
                tvTop1McName.setVisibility(View.GONE);
            }

            String title = top1MC.getTitle();
            if (title != null && !title.isEmpty()) {
                tvTop1McTitle.setText(title);
                tvTop1McTitle.setVisibility(View.VISIBLE);
            } else {
                tvTop1McTitle.setVisibility(View.GONE);
            }

            String distributionDate = top1MC.getDistributionDate();
            if (distributionDate != null && !distributionDate.isEmpty()) {
                tvTop1McDate.setText(Utils.convertDateTimeToDateTime(distributionDate, 5, 5));
                tvTop1McDate.setVisibility(View.VISIBLE);
            } else {
                tvTop1McDate.setVisibility(View.GONE);
            }

            ArrayList<MC> top3MC = data.getTop3MC();
            // A new McAdapter is created on every bind and replaces the previous one, so the strip
            // always reflects the entry now at this position, at the cost of rebuilding its rows.
            mcAdapter = new McAdapter(mContext, top3MC);
            rvTop3Mc.setAdapter(mcAdapter);
        }
    }

    /**
     * Interview box: a banner image, the first guest's avatar, the title, and a preview of the
     * first comment with a count of the remaining comments.
     */
    public class BoxInterViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_giaoluu_banner)
        public ImageView ivGiaoluuBanner;
        @BindView(R.id.iv_giaoluu_avatar)
        public CircleImageView ivGiaoluuAvatar;
        @BindView(R.id.tv_giaoluu_view_number)
        public TextView tvGiaoluuViewNumber;
        @BindView(R.id.tv_giaoluu_title)
        public SanFranciscoDisplayBold tvGiaoluuTitle;
        @BindView(R.id.tv_comment_name)
        public SanFranciscoDisplaySemibold tvCommentName;
        @BindView(R.id.tv_comment_time)
        public TextView tvCommentTime;
        @BindView(R.id.tv_comment_content)
        public TextView tvCommentContent;
        @BindView(R.id.btn_view_more_comment)
        public TextView btnViewMoreComment;
        @BindView(R.id.layout_giaoluu_comments)
        public RelativeLayout layoutGiaoluuComments;
        @BindView(R.id.v_underline)
        public View vUnderLine;

        public BoxInterViewViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static void bindData(BoxInterViewViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        /**
         * getNews() must not return null. The banner skips only a null URL; the guest avatar is
         * loaded only when the guest list has at least one entry with a non-null avatar, and
         * otherwise the ImageView keeps whatever it showed before.
         */
        private void setData(int position) {
            GetHomeponse.Data.BoxInterview data = (GetHomeponse.Data.BoxInterview) getListHome().get(position);
            Interview news = data.getNews();

            String avatar = news.getAvatar();
            if (avatar != null) {
                Glide.with(getContext())
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivGiaoluuBanner);
            }

            ArrayList<Interview.Guest> guests = news.getGuests();
            if (guests != null && !guests.isEmpty()) {
                String guestAvatar = guests.get(0).getAvatar();
                if (guestAvatar != null) {
                    Glide.with(getContext())
                            .load(guestAvatar)
                            .error(R.drawable.bg_splash)
                            .into(ivGiaoluuAvatar);
                }
            }

            String title = news.getTitle();
            if (title != null && !title.isEmpty()) {
                tvGiaoluuTitle.setText(title);
                tvGiaoluuTitle.setVisibility(View.VISIBLE);
            } else {
                tvGiaoluuTitle.setVisibility(View.GONE);
            }

            // The divider and the comment block are shown or hidden together. A missing sender
            // name or content is replaced by fixed fallback strings, and the time, when present,
            // is wrapped in parentheses around the result of
            // Utils.converDateTimeToTimeAgo(createdDate, 6).
            ArrayList<Interview.Comment> comments = news.getComments();
            if (comments != null && !comments.isEmpty()) {
                vUnderLine.setVisibility(View.VISIBLE);
                layoutGiaoluuComments.setVisibility(View.VISIBLE);
                Interview.Comment comment = comments.get(0);
                String senderFullname = comment.getSenderFullname();
                if (senderFullname == null || senderFullname.isEmpty()) {
                    senderFullname = "Khách";
                }
                tvCommentName.setText(senderFullname);
                String content = comment.getContent();
                String createdDate = comment.getCreatedDate();
                if (createdDate != null && !createdDate.isEmpty()) {
                    tvCommentTime.setText("( " + Utils.converDateTimeToTimeAgo(createdDate, 6) + " )");
                    tvCommentTime.setVisibility(View.VISIBLE);
                } else {
                    tvCommentTime.setVisibility(View.GONE);
                }
                if (content == null || content.isEmpty()) {
                    content = "Đã gửi 1 bình luận.";
                }
                tvCommentContent.setText(content);
                // Counts the comments beyond the one previewed: with 5 comments the label ends in
                // ( +4 ), and with a single comment it ends in ( +0 ).
                String btnViewMore = "Xem thêm ( +" + (comments.size() - 1) + " )";
                btnViewMoreComment.setText(btnViewMore);
                btnViewMoreComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                vUnderLine.setVisibility(View.GONE);
                layoutGiaoluuComments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Vote box: the question, a single-choice answer list, a send button that submits one checked
     * answer's id to the host, and a button that asks the host to open the results.
     */
    public class BoxVoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        public SanFranciscoDisplayMedium tvQuestion;
        @BindView(R.id.rv_answers)
        public RecyclerView rvAnswers;
        @BindView(R.id.btn_send_answer)
        public RippleView btnSendAnswer;
        @BindView(R.id.btn_view_answers)
        public RippleView btnViewAnswers;

        private LinearLayoutManager layoutManager;
        private VoteAnswersAdapter mVoteAnswersAdapter;
        /**
         * Answers of the vote bound last. The checked flags live on these VoteAnswers objects, not
         * in the views, and both checkAnswer and the send button read them from here.
         */
        private ArrayList<VoteAnswers> mAnswersList;

        public BoxVoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvAnswers.setLayoutManager(layoutManager);
            // Nested scrolling is off so drags over the answer list scroll the outer home list
            // instead of being consumed by this inner one.
            rvAnswers.setNestedScrollingEnabled(false);

        }

        public static void bindData(BoxVoteViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        /**
         * Handed to each VoteAnswersAdapter created in setData; selectItem routes a tapped
         * answer's position to checkAnswer, which keeps the choice exclusive.
         */
        public ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void selectItem(int position) {
                checkAnswer(position);
            }

            @Override
            public void openNews(News news) {

            }
        };

        /**
         * Rebuilds the answers adapter on every bind around vote.getAnswers(). getData() on the
         * entry must not return null, and the answer list must be set before checkAnswer or the
         * send button can run.
         */
        private void setData(int position) {
            GetHomeponse.Data.BoxVote data = (GetHomeponse.Data.BoxVote) getListHome().get(position);
            Vote vote = data.getData();
            String title = vote.getTitle();
            if (title != null && !title.isEmpty()) {
                tvQuestion.setText(title);
                tvQuestion.setVisibility(View.VISIBLE);
            } else {
                tvQuestion.setVisibility(View.GONE);
            }
            mAnswersList = vote.getAnswers();
            mVoteAnswersAdapter = new VoteAnswersAdapter(mContext, mAnswersList, itemClickListener);
            rvAnswers.setAdapter(mVoteAnswersAdapter);

            btnSendAnswer.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // Walks the answers in list order and submits only the first checked id; with
                    // nothing checked no call reaches the host. After any checkAnswer call only
                    // one answer is checked, so first and only coincide.
                    for (VoteAnswers answer : mAnswersList) {
                        if (answer.isChecked()) {
                            getItemClickListener().addVoteAnswers(answer.getId());
                            break;
                        }
                    }
                }
            });

            btnViewAnswers.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    getItemClickListener().openVoteResult();
                }
            });
        }

        /**
         * Makes the choice exclusive: checks the tapped answer, then clears every other checked
         * answer, notifying the chosen row and each row whose flag changed. Example: with answers
         * 0, 1 and 2 and answer 1 checked, tapping 2 checks 2 and notifies it, then unchecks 1 and
         * notifies 1, leaving row 0 untouched. Tapping the already checked row only notifies it
         * again.
         */
        public void checkAnswer(int position) {
            mAnswersList.get(position).setChecked(true);
            mVoteAnswersAdapter.notifyItemChanged(position);
            int size = mAnswersList.size();
            for (int i = 0; i < size; i++) {
                if (mAnswersList.get(i).isChecked() && i != position) {
                    mAnswersList.get(i).setChecked(false);
                    mVoteAnswersAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Horizontal strip of older stories built by HomeLatestNewsAdapter, which also receives the
     * host listener.
     */
    public class OldNewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_oldnews)
        public RecyclerView rvOldNews;
        private LinearLayoutManager layoutManager;
        private HomeLatestNewsAdapter oldNewsAdapter;

        public OldNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvOldNews.setLayoutManager(layoutManager);
        }

        public static void bindData(OldNewsViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        /**
         * Takes the entry's getData() list as is and builds a new adapter on each bind, replacing
         * the previous one.
         */
        private void setData(int position) {
            ArrayList<News> listOldDaysNews = ((GetHomeponse.Data.OldNews) getListHome().get(position)).getData();
            oldNewsAdapter = new HomeLatestNewsAdapter(getContext(), listOldDaysNews, getItemClickListener());
            rvOldNews.setAdapter(oldNewsAdapter);
        }
    }

    /**
     * Vertical list nested inside the vertical home list, built by HomeLatestNewsAdapter with the
     * host listener.
     */
    public class ReadMostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_read_most)
        public RecyclerView rvReadMost;
        private LinearLayoutManager layoutManager;
        private HomeLatestNewsAdapter readMostAdapter;

        public ReadMostViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvReadMost.setLayoutManager(layoutManager);
            // With nested scrolling off, drags over this list move the outer home list, so the
            // inner list behaves as part of the page.
            rvReadMost.setNestedScrollingEnabled(false);
        }

        public static void bindData(ReadMostViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        private void setData(int position) {
            ArrayList<News> listReadMost = ((GetHomeponse.Data.ReadMost) getListHome().get(position)).getData();
            readMostAdapter = new HomeLatestNewsAdapter(getContext(), listReadMost, getItemClickListener());
            rvReadMost.setAdapter(readMostAdapter);
        }
    }

    /**
     * Single featured story with image, title and summary; the title is set as plain text, so it
     * gets none of the type icons the other rows append.
     */
    public class NewsDontSkipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_short_content)
        public TextView tvShortContent;

        public NewsDontSkipViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static void bindData(NewsDontSkipViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        /**
         * A null or empty title is hidden with GONE; a null avatar skips the load and keeps the
         * previous image.
         */
        private void setData(int position) {
            News news = ((GetHomeponse.Data.NewsDontSkip) getListHome().get(position)).getNews();
            String title = news.getTitle();
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String avatar = news.getAvatar();
            if (avatar != null) {
                Glide.with(getContext())
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            }

            String sapo = news.getSapo();
            if (sapo != null && !sapo.isEmpty()) {
                tvShortContent.setText(sapo);
                tvShortContent.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the summary's space when the text is missing, unlike the GONE
                // used for the title.
                tvShortContent.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                    intent.putExtra("news", news);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
    }

    /**
     * Hot video box: the first video as a large tile and the remaining videos in a horizontal
     * strip driven by VideoHotAdapter.
     */
    public class VideoHotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_video_top)
        public LinearLayout layoutVideoTop;
        @BindView(R.id.iv_image_video_top)
        public ImageView ivImageVideoTop;
        @BindView(R.id.tv_title_video_top)
        public SanFranciscoDisplayBold tvTitleVideoTop;
        @BindView(R.id.rv_video_hot)
        public RecyclerView rvVideoHot;

        private LinearLayoutManager layoutManager;
        private VideoHotAdapter videoHotAdapter;

        public VideoHotViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvVideoHot.setLayoutManager(layoutManager);

        }

        public static void bindData(VideoHotViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        /**
         * The entry's videos must be a non-empty ArrayList: index 0 is read unconditionally, and
         * the cast throws ClassCastException for any other List type. A missing name hides the
         * title with INVISIBLE so the tile keeps its height.
         */
        private void setData(int position) {
            ArrayList<VideoMain> listVideos = (ArrayList<VideoMain>) ((GetHomeponse.Data.VideoHot) getListHome().get(position)).getVideos();
            VideoMain videoTop1 = listVideos.get(0);
            String name = videoTop1.getName();
            if (name != null && !name.isEmpty()) {
                tvTitleVideoTop.setText(name);
                tvTitleVideoTop.setVisibility(View.VISIBLE);
            } else {
                tvTitleVideoTop.setVisibility(View.INVISIBLE);
            }
            String avatar = videoTop1.getAvatar();
            if (avatar != null) {
                Glide.with(getContext())
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImageVideoTop);
            }
            // Opens LightBoxActivity with the lead video's id converted to a string under the
            // "mVideoID" key.
            layoutVideoTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (videoTop1.getZoneId() == 1631) {
                        intent = new Intent(getContext(), LightBoxActivity.class);
                    } else {
                        intent = new Intent(getContext(), LightBoxActivity.class);
                    }
                    intent.putExtra("mVideoID", String.valueOf(videoTop1.getId()));
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
            // Copies the list before removing index 0, so the entry's own list keeps all its
            // videos for the next bind. Example: 4 videos give the tile plus a 3-item strip;
            // exactly 1 video hides the strip.
            if (listVideos.size() > 1) {
                ArrayList<VideoMain> listAttachment2 = new ArrayList<>(listVideos);
                listAttachment2.remove(0);
                videoHotAdapter = new VideoHotAdapter(getContext(), listAttachment2);
                rvVideoHot.setAdapter(videoHotAdapter);
                rvVideoHot.setVisibility(View.VISIBLE);
            } else {
                rvVideoHot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Plain story row for News entries, whose summary can be collapsed to mMaxLineSapo lines or
     * expanded, with the choice stored on the News object so a rebound row restores it.
     */
    public class NewsStreamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tv_short_content)
        public TextView tvShortContent;
        @BindView(R.id.tv_zone_name)
        public SanFranciscoDisplayMedium tvZoneName;
        @BindView(R.id.ic_time)
        public ImageView icTime;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        /**
         * Line limit for the collapsed summary; the collapse tap in
         * addClickablePartTextViewResizable uses it too.
         */
        private int mMaxLineSapo = 3;
        /**
         * Set on each bind and read later by the tap handler and by the layout callback in
         * makeTextViewResizable, which runs after setData has returned.
         */
        private News mNews;
        private int mPosition;

        public NewsStreamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static void bindData(NewsStreamViewHolder vh, int position) {
            vh.setData(position);
        }

        /**
         * Title decoration follows the same type rules as the box slots. A null or empty zone name
         * hides it; a missing date hides both the clock icon and the time so they stay together.
         */
        private void setData(int position) {
            this.mPosition = position;
            mNews = (News) getListHome().get(mPosition);
            String title = mNews.getTitle();
            if (title != null && !title.isEmpty()) {
                int type = mNews.getType();
                switch (type) {
                    case 9:
                        if (mNews.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                        }
                        break;
                    case 10:
                        if (mNews.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructiep\"/>";
                        }
                        break;
                    case 11:
                        if (mNews.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_bongda\"/>";
                        }
                        break;
                    case 3:
                        title = title + " <img src=\"ic_news_type_image\"/>";
                        break;
                    case 13:
                        title = title + " <img src=\"ic_news_type_video\"/>";
                        break;
                }
                tvTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String avatar = mNews.getAvatar();
            if (avatar != null) {
                Glide.with(getContext())
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            }

            // Chooses the collapsed or expanded rendering from the News object's own flag, so
            // scrolling away and back restores the state the reader left.
            String sapo = mNews.getSapo();
            if (sapo != null && !sapo.isEmpty()) {
                tvShortContent.setText(sapo);
                if (!mNews.isExpanding()) {
                    makeTextViewResizable(tvShortContent, mMaxLineSapo, " <img src=\"ic_more_sapo_grey\"/>", true);
                } else {
                    makeTextViewResizable(tvShortContent, -1, " <img src=\"ic_less_sapo_grey\"/>", false);
                }
                tvShortContent.setVisibility(View.VISIBLE);
            } else {
                tvShortContent.setVisibility(View.GONE);
            }
            tvShortContent.setVisibility(View.GONE);

            String zoneName = mNews.getZoneName();
            if (zoneName != null && !zoneName.isEmpty()) {
                tvZoneName.setText(zoneName);
                tvZoneName.setVisibility(View.VISIBLE);
            } else {
                tvZoneName.setVisibility(View.GONE);
            }

            String distributionDate = mNews.getDistributionDate();
            if (distributionDate != null && !distributionDate.isEmpty()) {
                tvTime.setText(Utils.convertDateTimeToDateTime(distributionDate, 5, 5));
                icTime.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            } else {
                icTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }

            // Reads mNews when tapped, so it opens the story from this holder's latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                    intent.putExtra("news", mNews);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }

        /**
         * Saves the current full text in the view's tag, then waits for the next global layout,
         * when line counts are known. With maxLine above 0 and more lines than that, the text is
         * cut at the end of line maxLine and the suffix icon appended; with maxLine below 0 the
         * whole text gets the suffix; otherwise nothing changes and the expanded flag keeps its
         * value. Example: 5 laid-out lines with maxLine 3 keep the characters up to getLineEnd(2),
         * add the more icon and set expanding to false.
         */
        private void makeTextViewResizable(final TextView tv, final int maxLine, final String suffix, final boolean expandText) {
            tv.setTag(tv.getText());
            ViewTreeObserver vto = tv.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = tv.getViewTreeObserver();
                    // Removed before any work so the setText calls below, which trigger another
                    // layout pass, do not run this callback a second time.
                    obs.removeGlobalOnLayoutListener(this);
                    try {
                        if (maxLine > 0 && tv.getLineCount() > maxLine) {
                            // getLineEnd takes a zero-based line index, so maxLine - 1 gives the
                            // offset just past the last character of line number maxLine counting
                            // from 1.
                            int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                            String newText = tv.getText().subSequence(0, lineEndIndex) + suffix;
                            tv.setText(Html.fromHtml(newText, mImageGetter, null));
                            // LinkMovementMethod routes taps on the text to the ClickableSpan
                            // added next; without it the span would never receive clicks.
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(addClickablePartTextViewResizable(Html.fromHtml(newText, mImageGetter, null), tv, maxLine, suffix, expandText), TextView.BufferType.SPANNABLE);
                            // Written both to mNews and to the list entry at mPosition; setData
                            // reads this flag the next time the position is bound, which is how
                            // the expanded or collapsed state survives recycling.
                            mNews.setExpanding(false);
                            ((News) getListHome().get(mPosition)).setExpanding(false);
                        } else if (maxLine < 0) {
                            // Takes the end offset of the last laid-out line, i.e. the whole text,
                            // and passes that offset on in the line-count parameter.
                            int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                            String newText = tv.getText().subSequence(0, lineEndIndex) + suffix;
                            tv.setText(Html.fromHtml(newText, mImageGetter, null));
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(addClickablePartTextViewResizable(Html.fromHtml(newText, mImageGetter, null), tv, lineEndIndex, suffix, expandText), TextView.BufferType.SPANNABLE);
                            mNews.setExpanding(true);
                            ((News) getListHome().get(mPosition)).setExpanding(true);
                        }
                    } catch (Exception ex) {
                        // Any exception, for example getLayout() returning null when the view has
                        // not been laid out, is printed and leaves the text as it was.
                        ex.printStackTrace();
                    }
                }
            });
        }

        /**
         * Renders the suffix to plain text, finds its first occurrence in the cut text and puts a
         * one-character clickable span at that offset; if it is not found the text is returned
         * without a span. The span's click switches mode: expand when expandText is true, collapse
         * to mMaxLineSapo otherwise.
         */
        private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv, final int maxLine, final String readmorenCode, final boolean expandText) {
            String str = strSpanned.toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
            String readBtn = Html.fromHtml(readmorenCode, mImageGetter, null).toString();
            if (str.contains(readBtn)) {
                ssb.setSpan(new MySpannable() {
                    @Override
                    public void onClick(View widget) {
                        if (expandText) {
                            tv.setLayoutParams(tv.getLayoutParams());
                            // The full text from the tag is put back before makeTextViewResizable
                            // runs, because that method saves the current text as the new tag and
                            // measures it; calling it on the cut text would save and measure only
                            // the shortened version.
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
                }, str.indexOf(readBtn), str.indexOf(readBtn) + 1, 0);
            }
            return ssb;
        }

        /**
         * ClickableSpan with the default underline removed, so the icon does not look like a link;
         * callers override onClick with the real action.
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

    /**
     * Weather box: a fixed logo, a lead video tile, and a horizontal list built by WeatherAdapter
     * from the entry's data.
     */
    public class BoxWeatherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo_weather)
        public ImageView ivLogoWeather;
        @BindView(R.id.layout_video_top1)
        public LinearLayout layoutVideoTop1;
        @BindView(R.id.iv_video_image)
        public ImageView ivVideoImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayMedium tvVideoTitle;
        @BindView(R.id.layout_weather)
        public LinearLayout layoutWeather;
        @BindView(R.id.rv_list_weather_of_city)
        public RecyclerView rvListWeatherOfCity;

        private LinearLayoutManager layoutManager;
        private WeatherAdapter weatherAdapter;

        public BoxWeatherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvListWeatherOfCity.setLayoutManager(layoutManager);
            // The logo is a fixed drawable, so it is loaded once per holder instead of on every
            // bind.
            Glide.with(mContext).load(R.drawable.ic_weather).into(ivLogoWeather);
        }

        public static void bindData(BoxWeatherViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        /**
         * getVideoTop1() must not return null. A null or empty name falls back to a fixed heading
         * so the tile never shows an empty title; a null avatar keeps the previous image.
         */
        private void setData(int position) {
            GetHomeponse.Data.BoxWeather data = (GetHomeponse.Data.BoxWeather) getListHome().get(position);
            VideoMain videoMainTop1 = data.getVideoTop1();
            String name = videoMainTop1.getName();
            if (name == null || name.isEmpty()) {
                name = "Bản tin thời tiết";
            }
            tvVideoTitle.setText(name);
            String avatar = videoMainTop1.getAvatar();
            if (avatar != null) {
                Glide.with(getContext())
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivVideoImage);
            }
            layoutVideoTop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            weatherAdapter = new WeatherAdapter(getContext(), data.getData());
            rvListWeatherOfCity.setAdapter(weatherAdapter);

            // Set last, so this is the tile's active listener: it opens LightBoxActivity with the
            // lead video's id as a string under "mVideoID".
            layoutVideoTop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), LightBoxActivity.class);
                    intent.putExtra("mVideoID", String.valueOf(videoMainTop1.getId()));
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
    }

    /**
     * Top news box with three stories. When the lead story is a live channel, its media area grows
     * to player height and plays the stream through the shared PlayerController, receiving
     * loading, start and stop events as its PlayerListener.
     */
    public class HomeNewsPositionViewHolder extends RecyclerView.ViewHolder implements PlayerListener {

        @BindView(R.id.layout_1st_news)
        public LinearLayout layout1stNews;
        @BindView(R.id.iv_1st_news_image)
        public ImageView iv1stNewsImage;
        @BindView(R.id.tv_1st_news_title)
        public SanFranciscoDisplayBold tv1stNewsTitle;
        @BindView(R.id.layout_2nd_news)
        public LinearLayout layout2ndNews;
        @BindView(R.id.iv_2nd_news_image)
        public ImageView iv2ndNewsImage;
        @BindView(R.id.tv_2nd_news_title)
        public SanFranciscoDisplaySemibold tv2ndNewsTitle;
        @BindView(R.id.layout_3rd_news)
        public LinearLayout layout3rdNews;
        @BindView(R.id.iv_3rd_news_image)
        public ImageView iv3rdNewsImage;
        @BindView(R.id.tv_3rd_news_title)
        public SanFranciscoDisplaySemibold tv3rdNewsTitle;
        @BindView(R.id.player_view)
        public PlayerView playerView;
        @BindView(R.id.btn_play)
        public ImageView btnPlay;
        @BindView(R.id.iv_mute)
        public ImageView ivMute;
        @BindView(R.id.progress_loading)
        public ProgressBar progressLoading;
        @BindView(R.id.ripple_btn_mute)
        public RippleView rippleBtnmute;
        @BindView(R.id.ripple_full_screen)
        public RippleView rippleFullScreen;
        @BindView(R.id.layout_control_bottom)
        public LinearLayout layoutControlBottom;
        @BindView(R.id.layout_player_control)
        public RelativeLayout layoutPlayerControl;
        @BindView(R.id.layout_1st_news_media)
        public RelativeLayout layout1stNewsMedia;

        /**
         * Stream address used by setupPlayer. It starts empty and is only read in this adapter;
         * while it is empty the live branch asks the host for a stream instead of playing.
         */
        public String mLiveUrl = "";
        /**
         * Bound to the looper of the thread that creates the holder, the main thread for holders
         * made in onCreateViewHolder; it runs the delayed control hide.
         */
        private Handler mHandler = new Handler();
        /**
         * Tracks whether the mute button and bottom bar are showing, so a tap on the overlay knows
         * whether to hide or show them.
         */
        private boolean isControlVisible;
        /**
         * One config per holder; setupPlayer puts the URL into it and releasePlayer compares the
         * controller's current video with it by identity to tell whether this box still owns the
         * player.
         */
        private VideoConfig videoConfig = new VideoConfig();

        public HomeNewsPositionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each tap on the overlay toggles the controls; showing them also queues a hide 2
            // seconds later.
            layoutPlayerControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isControlVisible) {
                        hideControl();
                    } else {
                        showControl();
                    }
                }
            });
            // The icon follows the adapter-wide isMuted, so a newly created holder matches the
            // state set from any other holder.
            ivMute.setImageResource(isMuted ? R.drawable.ic_muted_white : R.drawable.ic_unmuted_white);
            rippleBtnmute.setOnRippleCompleteListener(rippleView -> onMuteClick(rippleView));
            rippleFullScreen.setOnRippleCompleteListener(rippleView -> onFullScreenClick(rippleView));
            btnPlay.setOnClickListener(view -> onPlayClick(view));
        }

        public static void bindData(HomeNewsPositionViewHolder vh, int position) {
            vh.setData(position);
        }

        /**
         * Flips the adapter-wide flag, then updates the controller and the icon together; with a
         * null controller neither the flag nor the icon changes, so they cannot drift apart from
         * the player.
         */
        private void onMuteClick(RippleView rippleView) {
            if (getPlayerController() != null) {
                isMuted = !isMuted;
                getPlayerController().setMute(!isMuted);
                ivMute.setImageResource(isMuted ? R.drawable.ic_muted_white : R.drawable.ic_unmuted_white);
            }
        }

        /**
         * Hands the current live URL to the host, which is still empty if no stream has been set
         * for this box.
         */
        private void onFullScreenClick(RippleView rippleView) {
            getItemClickListener().openFullScreen(mLiveUrl);
        }

        /**
         * Checks the shared controller's state, not this holder's, so a tap pauses whatever the
         * controller is playing and otherwise starts this box's stream through setupPlayer.
         */
        private void onPlayClick(View view) {
            if (getPlayerController().isPlaying()) {
                getPlayerController().pause();
            } else {
                setupPlayer();
            }
        }

        private void autoHideControl() {
            hideControl();
        }

        private Runnable mHideRunnable = () -> autoHideControl();

        /**
         * Removing the pending runnable first keeps at most one hide queued, so each call restarts
         * the 2000 ms countdown instead of stacking hides.
         */
        private void delayedHide() {
            mHandler.removeCallbacks(mHideRunnable);
            mHandler.postDelayed(mHideRunnable, 2 * 1000);
        }

        /**
         * Hides only the mute button and bottom bar; the overlay itself stays visible so the next
         * tap on it can show them again.
         */
        private void hideControl() {
            isControlVisible = false;
            rippleBtnmute.setVisibility(View.GONE);
            layoutControlBottom.setVisibility(View.GONE);
        }

        /**
         * data.getData() must hold at least three entries. The first must be non-null, while a
         * null second or third story hides that slot with INVISIBLE.
         */
        private void setData(int position) {
            GetHomeponse.Data.HomeNewsPosition data = (GetHomeponse.Data.HomeNewsPosition) getListHome().get(position);
            setDataFirstNews(data.getData().get(0), position);
            setDataSecondNews(data.getData().get(1));
            setDataThirdNews(data.getData().get(2));
        }

        /**
         * Besides title and image, decides whether the lead area is a live player, which needs
         * getIsLiveTv() equal to 1 and a non-zero channel. Each live bind first resets the views
         * to the idle look (play icon, cover image shown, player and spinner hidden) and then acts
         * on the focus.
         */
        private void setDataFirstNews(News news, int position) {
            String title = news.getTitle();
            if (title != null && !title.isEmpty()) {
                int type = news.getType();
                switch (type) {
                    case 9:
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                        }
                        break;
                    case 10:
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructiep\"/>";
                        }
                        break;
                    case 11:
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_bongda\"/>";
                        }
                        break;
                    case 3:
                        title = title + " <img src=\"ic_news_type_image\"/>";
                        break;
                    case 13:
                        title = title + " <img src=\"ic_news_type_video\"/>";
                        break;
                }
                tv1stNewsTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tv1stNewsTitle.setVisibility(View.VISIBLE);
            } else {
                tv1stNewsTitle.setVisibility(View.GONE);
            }
            if (news.getIsLiveTv() == 1 && news.getChannelLiveTv() != 0) {
                layout1stNewsMedia.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.layout_player_h);
                layoutPlayerControl.setVisibility(View.VISIBLE);
                layoutControlBottom.setVisibility(View.VISIBLE);
                btnPlay.setImageResource(R.drawable.ic_play_white);
                playerView.setVisibility(View.GONE);
                iv1stNewsImage.setVisibility(View.VISIBLE);
                progressLoading.setVisibility(View.GONE);
                // Only a host focus of 0 starts anything: with no URL yet the box asks the host
                // for the channel's stream, passing its adapter position, and with a URL it plays.
                // Any other focus goes through releasePlayer, which pauses the controller only
                // while it still plays this adapter's stream.
                if (getCurrentFocusPosition() == 0) {
                    if (mLiveUrl == null || mLiveUrl.isEmpty()) {
                        if (getItemClickListener() != null) {
                            getItemClickListener().requestDataStream(news.getChannelLiveTv(), position);
                        }
                    } else {
                        setupPlayer();
                    }
                } else {
                    releasePlayer();
                }
            } else {
                // A lead story that is not live keeps the fixed image height for its media area.
                layout1stNewsMedia.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.layout_height_239);
            }

            String avatar = news.getAvatar();
            if (avatar != null && !avatar.isEmpty()) {
                Glide.with(getContext())
                        .load(avatar)
                        .placeholder(iv1stNewsImage.getDrawable())
                        .error(R.drawable.bg_splash)
                        .into(iv1stNewsImage);
            }
            layout1stNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                    intent.putExtra("news", news);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }

        /**
         * Second slot, with the shared title rules; a null story hides the slot with INVISIBLE and
         * a null or empty avatar keeps the previous image.
         */
        private void setDataSecondNews(News news) {
            if (news != null) {
                layout2ndNews.setVisibility(View.VISIBLE);
                String title = news.getTitle();
                if (title != null && !title.isEmpty()) {
                    int type = news.getType();
                    switch (type) {
                        case 9:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                            }
                            break;
                        case 10:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructiep\"/>";
                            }
                            break;
                        case 11:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_bongda\"/>";
                            }
                            break;
                        case 3:
                            title = title + " <img src=\"ic_news_type_image\"/>";
                            break;
                        case 13:
                            title = title + " <img src=\"ic_news_type_video\"/>";
                            break;
                    }
                    tv2ndNewsTitle.setText(Html.fromHtml(title, mImageGetter, null));
                    tv2ndNewsTitle.setVisibility(View.VISIBLE);
                } else {
                    tv2ndNewsTitle.setVisibility(View.GONE);
                }
                String avatar = news.getAvatar();
                if (avatar != null && !avatar.isEmpty()) {
                    Glide.with(getContext())
                            .load(avatar)
                            .placeholder(iv2ndNewsImage.getDrawable())
                            .error(R.drawable.bg_splash)
                            .into(iv2ndNewsImage);
                }
                layout2ndNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                        intent.putExtra("news", news);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                });
            } else {
                layout2ndNews.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Third slot; as in the event box's later slots, only a null avatar skips the image load,
         * and an empty string still goes to Glide.
         */
        private void setDataThirdNews(News news) {
            if (news != null) {
                layout3rdNews.setVisibility(View.VISIBLE);
                String title = news.getTitle();
                if (title != null && !title.isEmpty()) {
                    int type = news.getType();
                    switch (type) {
                        case 9:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                            }
                            break;
                        case 10:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_tructiep\"/>";
                            }
                            break;
                        case 11:
                            if (news.getMatchFinished().equals("0")) {
                                title = title + " <img src=\"ic_news_type_bongda\"/>";
                            }
                            break;
                        case 3:
                            title = title + " <img src=\"ic_news_type_image\"/>";
                            break;
                        case 13:
                            title = title + " <img src=\"ic_news_type_video\"/>";
                            break;
                    }
                    tv3rdNewsTitle.setText(Html.fromHtml(title, mImageGetter, null));
                    tv3rdNewsTitle.setVisibility(View.VISIBLE);
                } else {
                    tv3rdNewsTitle.setVisibility(View.GONE);
                }
                String avatar = news.getAvatar();
                if (avatar != null) {
                    Glide.with(getContext())
                            .load(avatar)
                            .placeholder(iv3rdNewsImage.getDrawable())
                            .error(R.drawable.bg_splash)
                            .into(iv3rdNewsImage);
                }
                layout3rdNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                        intent.putExtra("news", news);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                });
            } else {
                layout3rdNews.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Only sets the flag and shows the views; showControl adds the timed hide on top.
         */
        private void show() {
            isControlVisible = true;
            rippleBtnmute.setVisibility(View.VISIBLE);
            layoutControlBottom.setVisibility(View.VISIBLE);
        }

        /**
         * Same queuing as delayedHide: the pending hide is removed before a new one is posted, so
         * repeated taps keep the controls up for 2 seconds after the last tap.
         */
        private void showControl() {
            show();
            mHandler.removeCallbacks(mHideRunnable);
            mHandler.postDelayed(mHideRunnable, 2 * 1000);
        }

        /**
         * Keeps the spinner in step with the loading state the controller reports for this
         * holder's stream.
         */
        @Override
        public void onLoading(boolean isLoading) {
            if (isLoading) {
                progressLoading.setVisibility(View.VISIBLE);
            } else {
                progressLoading.setVisibility(View.GONE);
            }
        }

        /**
         * Called when playback starts. The cover image stays up for another 700 ms before the
         * player view replaces it; the Handler is bound to the main looper, so the swap runs on
         * the UI thread whichever thread delivers this callback.
         */
        @Override
        public void onRunPlayer() {
            progressLoading.setVisibility(View.GONE);
            btnPlay.setImageResource(R.drawable.ic_pause_white);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    playerView.setVisibility(View.VISIBLE);
                    iv1stNewsImage.setVisibility(View.GONE);
                }
            }, 700);
        }

        @Override
        public void onStopPlayer() {
            progressLoading.setVisibility(View.GONE);
            btnPlay.setImageResource(R.drawable.ic_play_white);
        }

        @Override
        public void success() {

        }

        @Override
        public void failed() {

        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onShowControllerPlayer(boolean isShow) {

        }

        @Override
        public void onFinishPlayer() {

        }

        @Override
        public void onFullScreenPlayer(boolean isFullScreen) {

        }

        /**
         * First puts the views into the loading look, shows the pause icon and queues the 2-second
         * control hide. Only with a non-empty mLiveUrl does it register this holder as the
         * listener, load videoConfig into playerView, apply the mute flag and record itself as
         * mLiveHolder. The listener is set before the video is handed over, so loading events for
         * this stream reach this holder rather than the previous listener.
         */
        public void setupPlayer() {
            progressLoading.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.VISIBLE);
            btnPlay.setImageResource(R.drawable.ic_pause_white);
            delayedHide();
            isControlVisible = true;
            if (mLiveUrl != null && !mLiveUrl.isEmpty()) {
                videoConfig.setBaseUrl(mLiveUrl);
                getPlayerController().setPlayerListener(this);
                getPlayerController().setDataVideoLive(videoConfig, playerView);
                getPlayerController().setMute(!isMuted);
                // Recorded last, so releasePlayer only targets a holder that has actually handed a
                // stream to the controller.
                mLiveHolder = this;
            }
        }
    }

    /**
     * Trend box: a single horizontal list built by TrendAdapter from the entry's data, with the
     * adapter replaced on each bind.
     */
    public class BoxTrendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_hash_tag)
        public RecyclerView rvHashTag;

        private LinearLayoutManager layoutManager;
        private TrendAdapter trendAdapter;

        public BoxTrendViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvHashTag.setLayoutManager(layoutManager);
        }

        public static void bindData(BoxTrendViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        private void setData(int position) {
            GetHomeponse.Data.BoxTrend dataHomeTrend = (GetHomeponse.Data.BoxTrend) getListHome().get(position);
            trendAdapter = new TrendAdapter(getContext(), dataHomeTrend.getData());
            rvHashTag.setAdapter(trendAdapter);
        }
    }

    /**
     * Accessors the inner holders use; each returns the adapter field as it is, so holders always
     * see the current list, listener, focus and controller rather than copies.
     */
    private Context getContext() {
        return mContext;
    }

    private FragmentHome.ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    private ArrayList<Object> getListHome() {
        return mListHome;
    }

    private int getCurrentFocusPosition() {
        return mCurrentFocusPosition;
    }

    private PlayerController getPlayerController() {
        return playerController;
    }

}
