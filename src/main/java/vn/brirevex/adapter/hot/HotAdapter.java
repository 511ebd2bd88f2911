/*
 * Feeds a RecyclerView from one mixed list of News and VideoMain objects, giving each item a row
 * layout: a large first story, ordinary news rows, video rows, or a load-more spinner row.
 * getItemViewType picks the type from the item's class, its position and its load-more flag.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes only the position
 * to the holder, which reads the item back from the shared list. News rows write their sapo expand
 * state back into those list items. Row taps start detail or video screens and cast the context to
 * Activity for the slide transition.
 */
package vn.brirevex.adapter.hot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.lightbox.Vod5MinActivity;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.news.News;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's own list, not a copy; holders read items from it by position, and ViewHolderNew
     * writes each item's expand state back into it.
     */
    private ArrayList<Object> mListHot;
    private Html.ImageGetter mImageGetter;
    /**
     * Fixed for the adapter's life; only the first-story row reads it, both for its dark styling
     * and to choose where a tap goes.
     */
    private boolean mHasBreakingNews;

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private int TYPE_TOP_NEWS = 0;
    private int TYPE_NEWS = 1;
    private int TYPE_VIDEO = 2;
    private int TYPE_Loadmore = 3;

    public HotAdapter(Context context, ArrayList<Object> newsList, boolean hasBreakingNews) {
        mContext = context;
        mListHot = newsList;
        // Html.fromHtml uses this to turn the <img> tags appended to titles and sapo into
        // drawables.
        mImageGetter = MyApplication.getInstance().getImageGetter();
        mHasBreakingNews = hasBreakingNews;
    }

    @Override
    public int getItemCount() {
        return mListHot.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the large first-story row whenever it holds News, even News flagged
        // load-more; any other item there is drawn as a video. Example: [News, News, VideoMain,
        // News with isLoadmore] gives types 0, 1, 2, 3.
        if (position == 0) {
            return mListHot.get(position) instanceof News ? TYPE_TOP_NEWS : TYPE_VIDEO;
        } else {
            if (mListHot.get(position) instanceof VideoMain) {
                return TYPE_VIDEO;
            } else {
                // Past position 0, every item that is not a VideoMain is treated as News.
                News news = (News) mListHot.get(position);
                if (news.isLoadmore()) {
                    return TYPE_Loadmore;
                } else {
                    return TYPE_NEWS;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Load-more rows get no per-position binding; their views are set up once in the
        // LoadmoreViewHolder constructor.
        if (holder instanceof ViewHolderTop) {
            ViewHolderTop.bindData((ViewHolderTop) holder, position);
        } else if (holder instanceof ViewHolderNew) {
            ViewHolderNew.bindData((ViewHolderNew) holder, position);
        } else if (holder instanceof ViewHolderVideo) {
            ViewHolderVideo.bindData((ViewHolderVideo) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType yields only these four codes, so one branch always assigns viewHolder.
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // without attaching it, which RecyclerView expects.
        if (viewType == TYPE_TOP_NEWS) {
            final View topLayout = layoutInflater.inflate(R.layout.item_top_news, parent, false);
            viewHolder = new ViewHolderTop(topLayout);
        } else if (viewType == TYPE_NEWS) {
            final View vnewview = layoutInflater.inflate(R.layout.item_newstream_hide_sapo, parent, false);
            viewHolder = new ViewHolderNew(vnewview);
        } else if (viewType == TYPE_VIDEO) {
            final View videoLayout = layoutInflater.inflate(R.layout.home_layout_item_videoonstream, parent, false);
            viewHolder = new ViewHolderVideo(videoLayout);
        } else if (viewType == TYPE_Loadmore) {
            final View loadmoreLayout = layoutInflater.inflate(R.layout.item_loadmore, parent, false);
            viewHolder = new LoadmoreViewHolder(loadmoreLayout);
        }
        return viewHolder;
    }

    /**
     * Large first-story row; its colors, banner and tap target switch on mHasBreakingNews.
     */
    public class ViewHolderTop extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        public LinearLayout itemView;
        @BindView(R.id.layout_content)
        public LinearLayout layoutContent;
        @BindView(R.id.imgAvatar)
        public ImageView imgAvatar;
        @BindView(R.id.btn_play)
        public ImageView btnPlay;
        @BindView(R.id.tvTitle)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tvCategory)
        public SanFranciscoDisplayMedium tvCategory;
        @BindView(R.id.ic_time)
        public ImageView icTime;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvDes)
        public TextView tvDes;
        @BindView(R.id.layout_breaking_news)
        public RelativeLayout layoutBreakingNews;
        @BindView(R.id.tv_breaking_news)
        public TextView tvBreakingNews;
        @BindView(R.id.v_underline)
        public View vUnderline;

        /**
         * Entry point for onBindViewHolder; it only forwards the position to setData, which reads
         * the item from mListHot.
         */
        public static void bindData(ViewHolderTop holder, int position) {
            holder.setData(position);
        }

        private ViewHolderTop(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

        private void setData(int position) {
            final News news = (News) mListHot.get(position);
            String title = news.getTitle();
            // A missing or empty title hides the view. Otherwise a type-specific <img> badge may
            // be appended, and the whole title is parsed as HTML, so tags or entities inside the
            // title are rendered rather than shown literally.
            if (title != null && !title.isEmpty()) {
                switch (news.getType()) {
                    case 3:
                        title = title + " <img src=\"ic_news_type_image\"/>";
                        break;
                    case 9:
                        // For these three types, the badge is added only while getMatchFinished()
                        // is "0".
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                        }
                        break;
                    case 11:
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_bongda\"/>";
                        }
                        break;
                    case 10:
                        if (news.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructiep\"/>";
                        }
                        break;
                    case 13:
                        title = title + " <img src=\"ic_news_type_video\"/>";
                        break;
                    default:
                        break;
                }
                tvTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            // A null avatar loads the bg_splash placeholder directly; a non-null one falls back to
            // it through error() if the load fails.
            String imgae = news.getAvatar();
            if (imgae != null) {
                Glide.with(mContext).load(imgae)
                        .error(R.drawable.bg_splash)
                        .into(imgAvatar);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(imgAvatar);
            }

            String sapo = news.getSapo();
            if (sapo != null && !sapo.isEmpty()) {
                tvDes.setText(sapo);
                tvDes.setVisibility(View.VISIBLE);
            } else {
                // Unlike title and category, an empty sapo keeps its space (INVISIBLE, not GONE),
                // so the row height does not change.
                tvDes.setVisibility(View.INVISIBLE);
            }

            String zoneName = news.getZoneName();
            if (zoneName != null && !zoneName.isEmpty()) {
                tvCategory.setText(zoneName);
                tvCategory.setVisibility(View.VISIBLE);
            } else {
                tvCategory.setVisibility(View.GONE);
            }

            // The distribution date is preferred. The publish date is used only when the
            // distribution date is null or empty, and the time row hides when both are.
            String publisedDate = news.getDistributionDate();
            if (publisedDate == null || publisedDate.isEmpty()) {
                publisedDate = news.getPublishDate();
            }

            if (publisedDate != null && !publisedDate.isEmpty()) {
                String datetimeConvert = Utils.convertDateTimeToDateTime(publisedDate, 5, 5);
                tvTime.setText(datetimeConvert);
                icTime.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            } else {
                icTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }

            // Breaking-news mode recolors the row dark and shows the breaking banner; the else
            // branch toggles only the banner and underline.
            if (mHasBreakingNews) {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.black_3));
                layoutContent.setBackgroundResource(R.drawable.bg_item_selector_dark);
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                tvCategory.setTextColor(mContext.getResources().getColor(R.color.black_c));
                tvTime.setTextColor(mContext.getResources().getColor(R.color.black_c));
                tvDes.setTextColor(mContext.getResources().getColor(R.color.black_f1));
                layoutBreakingNews.setVisibility(View.VISIBLE);
                vUnderline.setVisibility(View.GONE);
            } else {
                layoutBreakingNews.setVisibility(View.GONE);
                vUnderline.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With breaking news, a News carrying avatar5 opens as a video rather than an
                    // article. Otherwise, the article screen gets the whole News as the "news"
                    // extra.
                    if (mHasBreakingNews) {
                        if (TextUtils.isEmpty(news.getAvatar5())) {
                            Intent intent = new Intent(mContext, PostDetailsActivity.class);
                            intent.putExtra("news", news);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                        } else {
                            try {
                                VideoMain video = new VideoMain();
                                // newsId must parse as an int. A NumberFormatException, like any
                                // other exception in this block, is only logged, and no screen
                                // opens.
                                video.setId(Integer.parseInt(news.getNewsId()));
                                video.setName(news.getTitle());
                                video.setFileName(news.getAvatar5());
                                video.setZoneId(news.getZoneId());

                                Intent intent;
                                // Zone 1631 picks Vod5MinActivity; every other zone opens
                                // LightBoxActivity. Only the id travels, as a string: newsId "123"
                                // becomes mVideoID "123".
                                if (video.getZoneId() == 1631) {
                                    intent = new Intent(mContext, Vod5MinActivity.class);
                                } else {
                                    intent = new Intent(mContext, LightBoxActivity.class);
                                }
                                intent.putExtra("mVideoID", String.valueOf(video.getId()));
                                mContext.startActivity(intent);
                                ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                            } catch (Exception e) {
                                Log.e("", "Exception" + e.toString());
                            }
                        }
                    } else {
                        Intent intent = new Intent(mContext, PostDetailsActivity.class);
                        intent.putExtra("news", news);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                }
            });
        }
    }

    /**
     * Video row; the item at its position must be a VideoMain, since setData casts it.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;

        public static void bindData(ViewHolderVideo holder, int position) {
            holder.setData(position);
        }

        private ViewHolderVideo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(int position) {
            final VideoMain video = (VideoMain) mListHot.get(position);
            //Name
            String title = video.getName();
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            //Image
            String avatar = video.getAvatar();
            if (avatar != null) {
                Glide.with(mContext)
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }

            // Go to detail video
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (video.getZoneId() == 1631) {
                        intent = new Intent(mContext, LightBoxActivity.class);
                    } else {
                        intent = new Intent(mContext, LightBoxActivity.class);
                    }
                    // The player screen receives only the video id, as a String extra under
                    // "mVideoID".
                    intent.putExtra("mVideoID", String.valueOf(video.getId()));
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
    }

    /**
     * Regular news row whose sapo can be cut to mMaxLineSapo lines or shown in full by tapping an
     * inline icon. The choice lives on the News item, so it survives rebinding.
     */
    public class ViewHolderNew extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tv_short_content)
        public TextView tvShortContent;
        @BindView(R.id.ic_time)
        public ImageView icTime;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_zone_name)
        public SanFranciscoDisplayMedium tvZoneName;

        /**
         * Position and item from the latest bind, kept so the deferred layout callback and the tap
         * handler act on the item this holder now shows.
         */
        private int mPosition;
        private News mNews;
        /**
         * Lines kept when collapsed; a negative maxLine passed to makeTextViewResizable means show
         * every line.
         */
        private int mMaxLineSapo = 3;

        public static void bindData(ViewHolderNew holder, int position) {
            holder.setData(position);
        }

        private ViewHolderNew(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(int position) {
            mPosition = position;
            mNews = (News) mListHot.get(position);
            String title = mNews.getTitle();
            if (title != null && !title.isEmpty()) {
                switch (mNews.getType()) {
                    case 3:
                        title = title + " <img src=\"ic_news_type_image\"/>";
                        break;
                    case 9:
                        if (mNews.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructuyen\"/>";
                        }
                        break;
                    case 11:
                        if (mNews.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_bongda\"/>";
                        }
                        break;
                    case 10:
                        if (mNews.getMatchFinished().equals("0")) {
                            title = title + " <img src=\"ic_news_type_tructiep\"/>";
                        }
                        break;
                    case 13:
                        title = title + " <img src=\"ic_news_type_video\"/>";
                        break;
                    default:
                        break;
                }
                tvTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String imgae = mNews.getAvatar();
            if (imgae != null) {
                Glide.with(mContext).load(imgae)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }

            String sapo = mNews.getSapo();
            if (sapo != null && !sapo.isEmpty()) {
                tvShortContent.setText(sapo);
                // The item's isExpanding flag, set by earlier layout passes, decides between the
                // collapsed text with a more icon and the full text with a less icon.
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

            //Distribution date
            String distributionDate = mNews.getDistributionDate();
            // Only the distribution date is shown here; unlike the first-story row, there is no
            // publish-date fallback.
            if (distributionDate != null && !distributionDate.isEmpty()) {
                String datetimeConvert = Utils.convertDateTimeToDateTime(distributionDate, 5, 5);
                tvTime.setText(datetimeConvert);
                icTime.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            } else {
                icTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }

            // Go to detail
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mNews is read when the row is tapped, so the holder opens whichever item it
                    // was last bound to.
                    Intent intent = new Intent(mContext, PostDetailsActivity.class);
                    intent.putExtra("news", mNews);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
        /**
         * Cuts or restores the text after the TextView is laid out, because line counts and line
         * ends are known only then. The full text is parked in the view tag so later toggles can
         * restore it. A positive maxLine collapses longer text to that many lines; a negative one
         * shows all lines; a positive maxLine on text that already fits changes nothing, not even
         * the stored flag.
         */
        private void makeTextViewResizable(final TextView textView, final int maxLine, final String expandText,
                                   final boolean expanding) {
            // Every call starts from uncut text (setData and the span taps set it first), so the
            // tag always holds the full sapo.
            textView.setTag(textView.getText());
            ViewTreeObserver vto = textView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = textView.getViewTreeObserver();
                    // Removed first so the callback runs once per call; otherwise each later
                    // layout pass would cut the text again.
                    obs.removeGlobalOnLayoutListener(this);
                    try {
                        // Example: maxLine 3 on a five-line sapo. getLineEnd(2) gives the offset
                        // just past the third line, and the text is cut there before the more
                        // marker is appended.
                        if (maxLine > 0 && textView.getLineCount() > maxLine) {
                            int lineEndIndex = textView.getLayout().getLineEnd(maxLine - 1);
                            // The cut text is parsed as HTML so the appended <img> becomes an
                            // image drawn through mImageGetter.
                            String text = textView.getText().subSequence(0, lineEndIndex) + expandText;
                            textView.setText(Html.fromHtml(text, mImageGetter, null));
                            // LinkMovementMethod lets the ClickableSpan set next receive taps.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            // The text is replaced by a copy that carries the clickable span on
                            // the marker.
                            textView.setText(
                                    addClickablePartTextViewResizable(Html.fromHtml(text, mImageGetter, null), textView
                                            , maxLine, expandText,
                                            expanding), TextView.BufferType.SPANNABLE);
                            // Recorded on both the held item and the list entry so the next bind
                            // draws this row collapsed.
                            mNews.setExpanding(false);
                            ((News) mListHot.get(mPosition)).setExpanding(false);
                        } else if (maxLine < 0) {
                            // The end of the last laid-out line is the text length, so the full
                            // sapo is kept and the less marker appended.
                            int lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                            String text = textView.getText().subSequence(0, lineEndIndex) + expandText;
                            textView.setText(Html.fromHtml(text, mImageGetter, null));
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            textView.setText(
                                    addClickablePartTextViewResizable(Html.fromHtml(text, mImageGetter, null), textView
                                            , lineEndIndex, expandText,
                                            expanding), TextView.BufferType.SPANNABLE);

                            mNews.setExpanding(true);
                            ((News) mListHot.get(mPosition)).setExpanding(true);
                        }
                    } catch (Exception ex) {
                        // Any failure is only printed; the text stays as last set and the flag
                        // unchanged.
                        ex.printStackTrace();
                    }
                }

            });
        }

        /**
         * Wraps the rendered text in a SpannableStringBuilder and, when the text contains the
         * marker's rendered form, puts a tap target there. viewmore true makes the tap expand, and
         * false makes it collapse.
         */
        private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView textView,
                                                                         final int maxLine, final String spanableText, final boolean viewmore) {
            String str = strSpanned.toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

            // The marker is rendered the same way as the text so the plain-string search can
            // match. The span covers one character, starting at the marker's first occurrence.
            if (str.contains(Html.fromHtml(spanableText, mImageGetter, null).toString())) {
                ssb.setSpan(new MySpannable() {
                                @Override
                                public void onClick(View widget) {
                                    // Each tap restores the full text from the tag and reruns
                                    // makeTextViewResizable in the opposite mode, so the icons
                                    // alternate more, less, more.
                                    if (viewmore) {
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
         * ClickableSpan drawn without an underline; its own onClick is empty, and the anonymous
         * subclass in addClickablePartTextViewResizable supplies the behavior.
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
     * Spinner row for an item flagged isLoadmore; it shows no item data.
     */
    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;

        public LoadmoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starts midway. The callback then sets the wheel to 1 whenever it reports 0 and to 0
            // whenever it reports 1, so each end reached sends it toward the other, with no
            // binding needed.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0) {
                        progressLoadmore.setProgress(1.0f);
                    } else if (progress == 1) {
                        progressLoadmore.setProgress(0.0f);
                    }
                }
            });
        }
    }
}
