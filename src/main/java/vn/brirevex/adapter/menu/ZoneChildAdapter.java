/*
 * Feeds a RecyclerView from one mixed list that holds two kinds of horizontal news box, ad slots
 * and News items. getItemViewType picks each row's type from the element's class, and for News
 * from its position and load-more flag. onCreateViewHolder maps each type to a layout and holder,
 * and onBindViewHolder passes the adapter position to that holder's setData or runAds. Every
 * holder reads its element back from the shared mListZoneDetails. Normal rows can cut the sapo
 * text to a line count with a tappable icon, and store the expanded state on the News object so a
 * rebind restores it.
 */
package vn.brirevex.adapter.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Map;

import vcc.viv.ads.transport.VccAds;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.models.ads.AdsConfig;
import vn.brirevex.models.news.News;
import vn.brirevex.service.retrofit.response.GetZoneDetailResponse;
import vn.brirevex.utils.LogUtils;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class ZoneChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so the caller must use the usual notify calls after changing it. Any
     * element that is not one of the two box classes or ZoneAds is cast to News by getItemViewType
     * and the holders.
     */
    private ArrayList<Object> mListZoneDetails;
    private boolean mHasTopItem = false;
    private boolean mShowSapo = false;
    /**
     * Taken from the application and passed to every Html.fromHtml call, where it resolves the
     * inline img tags appended to titles and sapo text.
     */
    private Html.ImageGetter mImageGetter;
    private String tagName;
    private String adsRequestId;
    /**
     * Assigned from VccAds.getInstance on each runAds call, not in the constructor.
     */
    private VccAds vccAds;
    private Map<String, Boolean> checkZone;
    private AdsConfig adsConfig;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder, so the ids that
     * are in use must stay distinct from each other.
     */
    private int TYPE_ADS = 10;
    private int TYPE_Loadmore = -1;
    private int TYPE_Item_Top = 0;
    private int TYPE_Item_Normal = 1;
    private int TYPE_BoxEventsToday = 2;
    private int TYPE_BoxMostReadNews = 3;
    private static final int TYPE_BoxCategorySport = 4;
    private static final int TYPE_BoxExpert = 5;
    private static final int TYPE_BoxVideoBroadcasted = 6;
    private static final int TYPE_NewsByZone = 7;

    /**
     * tagName and adsRequestId are stored as given; if either is null, runAds returns before
     * placing any ad.
     */
    public ZoneChildAdapter(Context context, ArrayList<Object> listZoneDetails, boolean hasTopItem, boolean showSapo,String tagName,String adsRequestId) {
        this.mContext = context;
        this.mListZoneDetails = listZoneDetails;
        this.mHasTopItem = hasTopItem;
        this.mShowSapo = showSapo;
        this.mImageGetter = MyApplication.getInstance().getImageGetter();
        this.tagName=tagName;
        this.adsRequestId=adsRequestId;
    }

    @Override
    public int getItemCount() {
        return mListZoneDetails.size();
    }


    /**
     * The class checks run first, so box and ad objects keep their type at any position, including
     * position 1. Only the remaining elements reach the News cast, and a different class there
     * throws ClassCastException.
     */
    @Override
    public int getItemViewType(int position) {
        if (mListZoneDetails.get(position) instanceof GetZoneDetailResponse.Data.BoxEventsToday) {
            return TYPE_BoxEventsToday;
        }
        if (mListZoneDetails.get(position) instanceof GetZoneDetailResponse.Data.BoxMostReadNews) {
            return TYPE_BoxMostReadNews;
        }
        if (mListZoneDetails.get(position) instanceof ZoneAds) {
            return TYPE_ADS;
        }
        // Position 1 skips the load-more check. Example: with mHasTopItem true, a News at index 1
        // gives TYPE_Item_Top (0), while a News at index 2 whose isLoadmore is true gives
        // TYPE_Loadmore (-1).
        if (position == 1) {
            if (mHasTopItem) {
                return TYPE_Item_Top;
            } else {
                return TYPE_Item_Normal;
            }
        } else {
            News news = (News) mListZoneDetails.get(position);
            if (news.isLoadmore()) {
                return TYPE_Loadmore;
            } else {
                return TYPE_Item_Normal;
            }
        }
    }

    /**
     * LoadmoreViewHolder has no branch here, so a load-more row keeps what its constructor set up
     * and needs no per-position data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderTop) {
            ((ViewHolderTop) holder).setData(position);
        } else if (holder instanceof ViewHolderNew) {
            ((ViewHolderNew) holder).setData(position);
        } else if (holder instanceof BoxEventsTodayViewHolder) {
            ((BoxEventsTodayViewHolder) holder).setData(position);
        } else if (holder instanceof BoxMostReadNewsViewHolder) {
            ((BoxMostReadNewsViewHolder) holder).setData(position);
        } else if (holder instanceof ADSViewHolder) {
            ((ADSViewHolder) holder).runAds(position);
        }
    }

    /**
     * Both box types inflate layout_box_event and differ only in the title their holder's
     * constructor writes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_Item_Top) {
            view = inflater.inflate(R.layout.item_top_news, parent, false);
            return new ZoneChildAdapter.ViewHolderTop(view);
        } else if (viewType == TYPE_Item_Normal) {
            if (mShowSapo) {
                view = inflater.inflate(R.layout.item_newstream_hide_sapo, parent, false);
            } else {
                view = inflater.inflate(R.layout.item_newstream_hide_sapo, parent, false);
            }
            return new ZoneChildAdapter.ViewHolderNew(view);
        } else if (viewType == TYPE_Loadmore) {
            view = inflater.inflate(R.layout.item_loadmore, parent, false);
            return new ZoneChildAdapter.LoadmoreViewHolder(view);
        } else if (viewType == TYPE_BoxEventsToday) {
            view = inflater.inflate(R.layout.layout_box_event, parent, false);
            return new ZoneChildAdapter.BoxEventsTodayViewHolder(view);
        } else if (viewType == TYPE_BoxMostReadNews) {
            view = inflater.inflate(R.layout.layout_box_event, parent, false);
            return new ZoneChildAdapter.BoxMostReadNewsViewHolder(view);
        } else if (viewType == TYPE_ADS) {
            view = inflater.inflate(R.layout.item_ads_banner_simple_category, parent, false);
            return new ZoneChildAdapter.ADSViewHolder(view);
        }
        return null;
    }

    /**
     * Shows a spinner for the load-more row; it is set up in the constructor and never rebound.
     */
    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;

        public LoadmoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starts at half progress. The callback below sets the opposite end whenever the wheel
            // reports exactly 0 or exactly 1.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0.0f) {
                        progressLoadmore.setProgress(1f);
                    } else if (progress == 1.0f) {
                        progressLoadmore.setProgress(0f);
                    }
                }
            });
        }
    }

    public class BoxMostReadNewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_box_name)
        public SanFranciscoDisplayBold tvBoxName;
        @BindView(R.id.rv_news)
        public RecyclerView rvNews;

        /**
         * Layout manager, fixed size and disabled nested scrolling are set once per holder.
         * setData only swaps the adapter, so a recycled holder keeps these settings.
         */
        public BoxMostReadNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            rvNews.setLayoutManager(linearLayoutManager);
            rvNews.setHasFixedSize(true);
            rvNews.setNestedScrollingEnabled(false);
            tvBoxName.setText("Đọc nhiều nhất");
        }

        /**
         * Builds a new BoxEventAdapter from the box's most-read list on every bind, replacing the
         * one from the item this holder showed before.
         */
        public void setData(int position) {
            GetZoneDetailResponse.Data.BoxMostReadNews boxMostReadNews = (GetZoneDetailResponse.Data.BoxMostReadNews) mListZoneDetails.get(position);
            ArrayList<News> newsArrayList = boxMostReadNews.getMostReadNews();
            BoxEventAdapter adapter = new BoxEventAdapter(mContext, newsArrayList);
            rvNews.setAdapter(adapter);
        }

    }

    public class BoxEventsTodayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_box_name)
        public SanFranciscoDisplayBold tvBoxName;
        @BindView(R.id.rv_news)
        public RecyclerView rvNews;

        public BoxEventsTodayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            rvNews.setLayoutManager(linearLayoutManager);
            rvNews.setHasFixedSize(true);
            rvNews.setNestedScrollingEnabled(false);
            tvBoxName.setText("Sự kiện hay");
        }

        /**
         * Same flow as the most-read box, but it reads getEventsToday from a BoxEventsToday
         * element.
         */
        public void setData(int position) {
            GetZoneDetailResponse.Data.BoxEventsToday box = (GetZoneDetailResponse.Data.BoxEventsToday) mListZoneDetails.get(position);
            ArrayList<News> newsArrayList = box.getEventsToday();
            BoxEventAdapter adapter = new BoxEventAdapter(mContext, newsArrayList);
            rvNews.setAdapter(adapter);
        }

    }

    public class ViewHolderNew extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tv_short_content)
        public TextView tvShortContent;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.ic_time)
        public ImageView icTime;
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_zone_name)
        public SanFranciscoDisplayMedium tvZoneName;
        /**
         * Number of lines the sapo keeps while collapsed. The collapse branch of the toggle also
         * uses it.
         */
        private int mMaxLineSapo = 3;
        /**
         * Set by setData and read later by the layout listener and the click handler, so both act
         * on the item this holder was last bound to.
         */
        private News mNews;
        private int mPosition;

        private ViewHolderNew(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A ClickableSpan that draws no underline. Its own onClick does nothing; the anonymous
         * subclass in addClickablePartTextViewResizable supplies the toggle action.
         */
        public class MySpannable extends ClickableSpan {

            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // set to false to remove underline
            }

        }

        /**
         * Looks for the rendered plain-text form of spanableText inside strSpanned and makes one
         * character clickable, starting at its first match. If the text is not found, the builder
         * comes back with no span added. The maxLine argument is not read here.
         */
        private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv, final int maxLine, final String spanableText, final boolean viewMore) {
            String strTitle = strSpanned.toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

             if (strTitle.contains(Html.fromHtml(spanableText,mImageGetter, null).toString())) {
                // the toggle icon toggles between the collapsed and the expanded sapo
                ssb.setSpan(new MySpannable() {
                    @Override
                    public void onClick(View widget) {
                        // Both branches first restore the untruncated text saved in the tag.
                        // viewMore true then reruns layout with maxLine -1 and the less icon to
                        // expand; false collapses back to mMaxLineSapo lines with the more icon.
                        if (viewMore) {
                            // Setting the view's own layout params requests a new layout pass, and
                            // makeTextViewResizable's listener waits for that pass.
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
                }, strTitle.indexOf(Html.fromHtml(spanableText,mImageGetter, null).toString()), strTitle.indexOf(Html.fromHtml(spanableText,mImageGetter, null).toString()) + 1, 0);


            }

            return ssb;
        }

        // Cuts the text to maxLine lines (maxLine < 0 keeps all lines) and appends the toggle icon
        private void makeTextViewResizable(final TextView tv, final int maxLine, final String spanableText, final boolean viewMore) {

            // The full text is saved before the listener rewrites the view. It is what the toggle
            // restores, so it must be stored here and not inside the listener.
            tv.setTag(tv.getText());
            ViewTreeObserver vto = tv.getViewTreeObserver();
            // Line counts and getLayout are only valid once the view has been laid out, so the
            // cutting waits for the next global layout pass.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {

                    ViewTreeObserver obs = tv.getViewTreeObserver();
                    // The listener removes itself first, so each call cuts the text once. Without
                    // this, the setText calls below would trigger layouts that run it again on
                    // already-cut text.
                    obs.removeGlobalOnLayoutListener(this);


                    try {
                        // Example: with maxLine 3 and a five-line sapo, getLineEnd(2) gives the
                        // offset just past the third line. The text up to there gets the icon tag
                        // appended. A sapo of three lines or fewer is left unchanged and its flag
                        // untouched; maxLine 0 matches neither branch.
                        if (maxLine > 0 && tv.getLineCount() > maxLine) {
                            int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                            CharSequence strLastLine = tv.getText().subSequence(0, lineEndIndex);
                            // Joining with a String drops any spans in the cut text. The whole
                            // string, icon tag included, is then parsed as HTML.
                            String strFinal = strLastLine + spanableText;

                            tv.setText(Html.fromHtml(strFinal,mImageGetter, null));
                            // LinkMovementMethod is what lets the ClickableSpan on the icon
                            // receive taps.
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(
                                    addClickablePartTextViewResizable(Html.fromHtml(strFinal,mImageGetter, null), tv, maxLine, spanableText, viewMore),
                                    TextView.BufferType.SPANNABLE);
                            // mNews was read from the same list slot in setData, so both writes
                            // normally reach one object. setData reads this flag on the next bind
                            // to choose collapsed or expanded mode.
                            mNews.setExpanding(false);
                            ((News)mListZoneDetails.get(mPosition)).setExpanding(false);

                        } else if (maxLine < 0) {
                            // A negative maxLine keeps every line. lineEndIndex is the end of the
                            // last laid-out line, so the whole text is kept before the less icon
                            // is appended.
                            int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                            CharSequence strLastLine = tv.getText().subSequence(0, lineEndIndex);
                            String strFinal = strLastLine + spanableText;
                            tv.setText(Html.fromHtml(strFinal,mImageGetter, null));
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(
                                    addClickablePartTextViewResizable(Html.fromHtml(strFinal,mImageGetter, null), tv, lineEndIndex, spanableText, viewMore),
                                    TextView.BufferType.SPANNABLE);
                            mNews.setExpanding(true);
                            ((News)mListZoneDetails.get(mPosition)).setExpanding(true);
                        }
                    } catch (Exception ex) {
                        // Any failure in this pass, for example getLayout returning null, is only
                        // printed, and the view keeps the text it had.
                        ex.printStackTrace();
                    }
                }
            });

        }

        /**
         * Binds one News row. It refreshes the title, image, sapo, zone name and time, and
         * replaces the click listener so the row opens the item now bound.
         */
        private void setData(int mPosition) {
            this.mPosition = mPosition;
            mNews = (News) mListZoneDetails.get(mPosition);
            String title = mNews.getTitle();

            if (title != null && !title.isEmpty()) {
                // Types 3 and 13 always get an icon. Types 9, 10 and 11 get one only while
                // getMatchFinished equals "0", and a null value there throws NullPointerException.
                // Any other type keeps the plain title.
                switch (mNews.getType()) {
                    case 3:
                        title += " <img src=\"ic_news_type_image\"/>";
                        break;
                    case 11:
                        if (mNews.getMatchFinished().equals("0"))
                            title += " <img src=\"ic_news_type_bongda\"/>";
                        break;
                    case 10:
                        if (mNews.getMatchFinished().equals("0"))
                            title += " <img src=\"ic_news_type_tructiep\"/>";
                        break;
                    case 9:
                        if (mNews.getMatchFinished().equals("0"))
                            title += " <img src=\"ic_news_type_tructuyen\"/>";
                        break;
                    case 13:
                        title += " <img src=\"ic_news_type_video\"/>";
                        break;
                    default:
                        break;
                }
                // Html.fromHtml turns the appended img tag into an inline image through
                // mImageGetter.
                tvTitle.setText(Html.fromHtml(title,mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String avatar = mNews.getAvatar();
            // A null avatar loads bg_splash, so a recycled row does not keep the image of its
            // earlier item.
            if (avatar != null) {
                Glide.with(mContext)
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }
            String sapo = mNews.getSapo();
            // The sapo is only resized when mShowSapo is set. isExpanding picks the mode, so a row
            // expanded before recycling comes back expanded.
            if (sapo != null && !sapo.isEmpty() && mShowSapo) {
                tvShortContent.setText(sapo);
                if (!mNews.isExpanding())
                    makeTextViewResizable(tvShortContent, mMaxLineSapo, " <img src=\"ic_more_sapo_grey\"/>", true);
                else
                    makeTextViewResizable(tvShortContent, -1, " <img src=\"ic_less_sapo_grey\"/>", false);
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
            String time = mNews.getDistributionDate();
            if (time != null && !time.isEmpty()) {
                // The stored string goes through Utils.convertDateTimeToDateTime for display. When
                // it is empty, the time text and icon are both hidden.
                tvTime.setText(Utils.convertDateTimeToDateTime(time, 5, 5));
                icTime.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            } else {
                icTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }
            // Reads the mNews field when tapped. mContext is cast to Activity for the transition,
            // so the adapter must be built with an Activity context.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, PostDetailsActivity.class);
                    i.putExtra("news", mNews);
                    mContext.startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
    }

    /**
     * Binds the top row with a larger layout; its title, zone and time rules match ViewHolderNew.
     */
    public class ViewHolderTop extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAvatar)
        public ImageView imgAvatar;
        @BindView(R.id.btn_play)
        public ImageView btnPlay;
        @BindView(R.id.tvTitle)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tvDes)
        public TextView tvDes;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvCategory)
        public SanFranciscoDisplayMedium tvCategory;
        @BindView(R.id.ic_time)
        public ImageView icTime;

        private ViewHolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads one News at the given position and fills the top layout. The click listener
         * captures that News, not a field.
         */
        private void setData(int mPosition) {
            News news = (News) mListZoneDetails.get(mPosition);
            String title = news.getTitle();

            if (title != null && !title.isEmpty()) {
                switch (news.getType()) {
                    case 3:
                        title += " <img src=\"ic_news_type_image\"/>";
                        break;
                    case 11:
                        if (news.getMatchFinished().equals("0"))
                            title += " <img src=\"ic_news_type_bongda\"/>";
                        break;
                    case 10:
                        if (news.getMatchFinished().equals("0"))
                            title += " <img src=\"ic_news_type_tructiep\"/>";
                        break;
                    case 9:
                        if (news.getMatchFinished().equals("0"))
                            title += " <img src=\"ic_news_type_tructuyen\"/>";
                        break;
                    case 13:
                        title += " <img src=\"ic_news_type_video\"/>";
                        break;
                    default:
                        break;
                }
                tvTitle.setText(Html.fromHtml(title,mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            // A null avatar makes no Glide call, so imgAvatar is left as the view already shows
            // it.
            String avatar = news.getAvatar();
            if (avatar != null) {
                Glide.with(mContext)
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(imgAvatar);
            }
            String sapo = news.getSapo();
            if (sapo != null && !sapo.isEmpty()) {
                tvDes.setText(sapo);
                tvDes.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the description's space in the layout when
                // there is no sapo.
                tvDes.setVisibility(View.INVISIBLE);
            }
            String zoneName = news.getZoneName();
            if (zoneName != null && !zoneName.isEmpty()) {
                tvCategory.setText(zoneName);
                tvCategory.setVisibility(View.VISIBLE);
            } else {
                tvCategory.setVisibility(View.GONE);
            }
            String time = news.getDistributionDate();
            if (time != null && !time.isEmpty()) {
                tvTime.setText(Utils.convertDateTimeToDateTime(time, 5, 5));
                icTime.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            } else {
                icTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, PostDetailsActivity.class);
                    i.putExtra("news", news);
                    mContext.startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
    }

    /**
     * Hosts one ad slot: the holder supplies a container and runAds hands it to VccAds.
     */
    public class ADSViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layoutAdsBanner;
        public ADSViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout layoutAdsAll = itemView.findViewById(R.id.layout_ads_banner_all);
            layoutAdsBanner = itemView.findViewById(R.id.layout_ads_banner);
        }

        /**
         * Returns early, leaving the container as it was, when there is no VccAds instance or
         * either constructor string is null.
         */
        public void runAds(int position){
            vccAds = VccAds.getInstance();
            LogUtils.d("ZoneChildAdapter => runAds => tagName:" + tagName + "--- requestId: " + adsRequestId + "--- adSlot:");
            if (vccAds == null || tagName == null || adsRequestId == null)
                return;
            // Clears views left from the slot this holder showed earlier, before a new one is
            // added.
            layoutAdsBanner.removeAllViews();
            ZoneAds zoneAds = (ZoneAds) mListZoneDetails.get(position);
            LogUtils.d("ZoneChildAdapter => runAds => adSlot " + zoneAds.getAdsId() + "--- requestId: " + adsRequestId + "--- adSlot:" + zoneAds);
            // Passes the container, tag name, request id and this element's ad id to adAdd.
            vccAds.adAdd(layoutAdsBanner, tagName, adsRequestId, zoneAds.getAdsId());
        }
    }
}
