/*
 * Feeds a list of News items into a RecyclerView using three row kinds: a large top row, a
 * standard news row and a load-more row. getItemViewType picks the kind from the position,
 * mHasTopItem and each item's load-more flag. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the position to the holder's setData, which reads the item straight from
 * mNewsList. Titles get a type icon appended as an img tag that Html.fromHtml resolves through the
 * shared image getter. Tapping a news row opens PostDetailsActivity with that item, and the
 * standard row also carries logic to collapse or expand its summary through a clickable marker,
 * storing that state on the item.
 */
package vn.brirevex.adapter;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.models.news.News;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

/**
 * Adapter for displaying the list
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating, Glide loads and starting activities; the click handlers cast it to
     * Activity, so it must be one.
     */
    private Context mContext;
    /**
     * Held by reference, not copied: every count and bind reads this list directly, so the owner's
     * changes show up on the next bind.
     */
    private ArrayList<News> mNewsList;
    private boolean mHasTopItem;
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder; they only need
     * to be distinct.
     */
    private int TYPE_Item_Top = 0;
    private int TYPE_Item_Normal = 1;
    private int TYPE_Loadmore = 2;
    /**
     * When false, standard rows hide the summary text whatever its content.
     */
    private boolean mShowSapo;
    /**
     * Turns the src names of the img tags appended to titles and summaries into drawables when
     * Html.fromHtml renders them.
     */
    private Html.ImageGetter mImageGetter;

    public NewsListAdapter(Context context, ArrayList<News> newsList, boolean hasTopItem, boolean showSapo) {
        mContext = context;
        mNewsList = newsList;
        mHasTopItem = hasTopItem;
        mShowSapo = showSapo;
        mImageGetter = MyApplication.getInstance().getImageGetter();
    }

    /**
     * Position 0 is the top row when mHasTopItem is set and a normal row otherwise, even if that
     * item is flagged load-more; from position 1 on, an item's isLoadmore flag selects the
     * load-more row. Example: with mHasTopItem false and the list [a, b, loadmore], the types are
     * 1, 1, 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (mHasTopItem) {
                return TYPE_Item_Top;
            } else {
                return TYPE_Item_Normal;
            }
        } else {
            if (mNewsList.get(position).isLoadmore()) {
                return TYPE_Loadmore;
            }
            return TYPE_Item_Normal;
        }
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Load-more rows get nothing bound here; their views are set up once in the holder's
        // constructor.
        if (holder instanceof ViewHolderTop) {
            ((ViewHolderTop) holder).setData(position);
        } else if (holder instanceof ViewHolderNew) {
            ((ViewHolderNew) holder).setData(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;

        // A view type other than the three constants would return null, but getItemViewType
        // produces only these three.
        if (viewType == TYPE_Item_Top) {
            view = inflater.inflate(R.layout.item_top_news, parent, false);
            viewHolder = new ViewHolderTop(view);
        } else if (viewType == TYPE_Item_Normal) {
            if (mShowSapo) {
                view = inflater.inflate(R.layout.item_newstream_hide_sapo, parent, false);
            } else {
                view = inflater.inflate(R.layout.item_newstream_hide_sapo, parent, false);
            }
            viewHolder = new ViewHolderNew(view);
        } else if (viewType == TYPE_Loadmore) {
            view = inflater.inflate(R.layout.item_loadmore, parent, false);
            viewHolder = new LoadmoreViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Holds a standard news row; setData keeps the bound item and its position so the summary
     * toggle can write its expanded state back to the list.
     */
    public class ViewHolderNew extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_short_content)
        public TextView tvShortContent;
        @BindView(R.id.tv_zone_name)
        public SanFranciscoDisplayMedium tvZoneName;
        @BindView(R.id.ic_time)
        public ImageView icTime;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        private News mNews;
        private int mPosition;
        /**
         * Number of summary lines shown while collapsed.
         */
        private int mMaxLineSapo = 3;

        private ViewHolderNew(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(int position) {
            this.mPosition = position;
            mNews = mNewsList.get(position);

            String title = mNews.getTitle();
            if (title == null || title.isEmpty()) {
                tvTitle.setVisibility(View.GONE);
            } else {
                // Types 11, 10 and 9 get their icon only while getMatchFinished equals "0"; types
                // 13 and 3 always get one; any other type leaves the title unchanged. Example:
                // type 13 with the title Goal becomes Goal followed by an img tag naming
                // ic_news_type_video, which renders as an inline icon.
                switch (mNews.getType()) {
                    case 11:
                        if (mNews.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_bongda\"/>";
                        }
                        break;
                    case 10:
                        if (mNews.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_tructiep\"/>";
                        }
                        break;
                    case 9:
                        if (mNews.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_tructuyen\"/>";
                        }
                        break;
                    case 13:
                        title += " <img src=\"ic_news_type_video\"/>";
                        break;
                    case 3:
                        title += " <img src=\"ic_news_type_image\"/>";
                        break;
                }

                tvTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            }

            String image = mNews.getAvatar();
            // A null avatar loads bg_splash, so a recycled row does not keep the previous row's
            // image.
            if (image != null) {
                Glide.with(mContext)
                        .load(image)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }

            final String sapo = mNews.getSapo();
            if (sapo == null || sapo.isEmpty() || !mShowSapo) {
                tvShortContent.setVisibility(View.GONE);
            } else {
                tvShortContent.setText(sapo);
                // The item's expanding flag, set by the layout callback in makeTextViewResizable,
                // decides how a rebound row starts: collapsed to mMaxLineSapo lines with a more
                // marker, or in full with a less marker.
                if(!mNews.isExpanding()) {
                    makeTextViewResizable(tvShortContent, mMaxLineSapo, " <img src=\"ic_more_sapo_grey\"/>", true);
                } else {
                    makeTextViewResizable(tvShortContent, -1, " <img src=\"ic_less_sapo_grey\"/>", false);
                }
                tvShortContent.setVisibility(View.VISIBLE);
            }
            tvShortContent.setVisibility(View.GONE);

            String zoneName = mNews.getZoneName();
            if (zoneName == null || zoneName.isEmpty()) {
                tvZoneName.setVisibility(View.GONE);
            } else {
                tvZoneName.setText(zoneName);
                tvZoneName.setVisibility(View.VISIBLE);
            }

            // The icon and the time are shown or hidden together, so the clock icon never appears
            // without a time.
            String date = mNews.getDistributionDate();
            if (date == null || date.isEmpty()) {
                icTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setText(Utils.convertDateTimeToDateTime(date, 5, 5));
                icTime.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on each bind and reads mNews only when tapped, so it opens
            // whichever item was bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostDetailsActivity.class);
                    intent.putExtra("news", mNews);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }

        /**
         * Base span for the more or less marker: it has no underline, and its empty onClick is
         * overridden by the subclass in addClickablePartTextViewResizable.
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

        /**
         * Wraps the rendered text in a builder and, if the text contains the rendered marker, puts
         * a clickable span on its first occurrence. The marker renders to a single image
         * placeholder character, which is why the span ends one position after its start. Clicking
         * restores the full text saved in the tag and reruns makeTextViewResizable in the opposite
         * mode: expanded with a less marker when viewMore is true, collapsed to mMaxLineSapo lines
         * otherwise.
         */
        private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                         final int maxLine, String spanableText, final boolean viewMore) {
            String str = strSpanned.toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

            if (str.contains(Html.fromHtml(spanableText, mImageGetter, null).toString())) {
                ssb.setSpan(new MySpannable() {
                                @Override
                                public void onClick(View widget) {
                                    if (viewMore) {
                                        // Reassigning the same layout params requests layout, so
                                        // the listener registered by the following
                                        // makeTextViewResizable call fires.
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
                            }, str.indexOf(Html.fromHtml(spanableText, mImageGetter, null).toString()), str.indexOf(Html.fromHtml(spanableText, mImageGetter, null).toString()) + 1,
                        0);
            }
            return ssb;
        }

        /**
         * Saves the current, untruncated text in the view's tag, then waits for the next layout so
         * the line counts are known. A positive maxLine truncates only when the text needs more
         * lines than that, while a negative one keeps every line. In both cases expandText is
         * appended, the result is parsed as HTML and given a clickable marker, and the item's
         * expanding flag records which form is shown.
         */
        private void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText,
                                           final boolean viewMore) {
            tv.setTag(tv.getText());
            ViewTreeObserver vto = tv.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {

                    ViewTreeObserver obs = tv.getViewTreeObserver();
                    // Removing the listener first makes it run once per call; otherwise the
                    // setText calls below would trigger more layouts that re-enter it.
                    obs.removeGlobalOnLayoutListener(this);

                    try {
                        // Example: with maxLine 3 and text laid out on five lines, getLineEnd(2)
                        // is the index just past the third line, say 120, so the first 120
                        // characters are kept and the more marker follows. Text that fits within
                        // maxLine lines is left as it is, and the flag is not changed.
                        if (maxLine > 0 && tv.getLineCount() > maxLine) {
                            int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                            String text = tv.getText().subSequence(0, lineEndIndex) + expandText;
                            tv.setText(Html.fromHtml(text, mImageGetter, null));
                            // LinkMovementMethod routes touches to the ClickableSpan on the
                            // marker.
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(addClickablePartTextViewResizable(Html.fromHtml(text, mImageGetter, null), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                            mNews.setExpanding(false);
                            mNewsList.get(mPosition).setExpanding(false);
                        } else if (maxLine < 0) {
                            // Expanded mode keeps the text up to the end of its last laid-out
                            // line, which is the whole laid-out text, before appending the less
                            // marker.
                            int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                            String text = tv.getText().subSequence(0, lineEndIndex) + expandText;
                            tv.setText(Html.fromHtml(text, mImageGetter, null));
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(addClickablePartTextViewResizable(Html.fromHtml(text, mImageGetter, null), tv, lineEndIndex, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);

                            mNews.setExpanding(true);
                            mNewsList.get(mPosition).setExpanding(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Footer row with a progress wheel; its views are set once here and never rebound.
     */
    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;

        public LoadmoreViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The wheel starts at half progress; the callback then moves the target to the
            // opposite end whenever the reported progress reaches 0 or 1.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0.0f) {
                        progressLoadmore.setProgress(1.0f);
                    } else if (progress == 1.0f) {
                        progressLoadmore.setProgress(0);
                    }
                }
            });
        }
    }

    /**
     * Large first row; it binds title, image, summary, category and time like ViewHolderNew, but
     * without the collapsible summary.
     */
    public class ViewHolderTop extends RecyclerView.ViewHolder {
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

        private ViewHolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(int position) {
            final News news = mNewsList.get(position);

            String title = news.getTitle();
            if (title == null || title.isEmpty()) {
                tvTitle.setVisibility(View.GONE);
            } else {
                switch (news.getType()) {
                    case 11:
                        if (news.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_bongda\"/>";
                        }
                        break;
                    case 10:
                        if (news.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_tructiep\"/>";
                        }
                        break;
                    case 9:
                        if (news.getMatchFinished().equals("0")) {
                            title += " <img src=\"ic_news_type_tructuyen\"/>";
                        }
                        break;
                    case 13:
                        title += " <img src=\"ic_news_type_video\"/>";
                        break;
                    case 3:
                        title += " <img src=\"ic_news_type_image\"/>";
                        break;
                }

                tvTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            }

            String image = news.getAvatar();
            // Unlike ViewHolderNew, a null avatar starts no load and leaves whatever the ImageView
            // already shows.
            if (image != null) {
                Glide.with(mContext)
                        .load(image)
                        .error(R.drawable.bg_splash)
                        .into(imgAvatar);
            }

            String sapo = news.getSapo();
            if (sapo == null || sapo.isEmpty()) {
                // INVISIBLE rather than GONE keeps the summary's space in the layout when it is
                // empty.
                tvDes.setVisibility(View.INVISIBLE);
            } else {
                tvDes.setText(sapo);
                tvDes.setVisibility(View.VISIBLE);
            }

            String zoneName = news.getZoneName();
            if (zoneName == null || zoneName.isEmpty()) {
                tvCategory.setVisibility(View.GONE);
            } else {
                tvCategory.setText(zoneName);
                tvCategory.setVisibility(View.VISIBLE);
            }

            String date = news.getDistributionDate();
            if (date == null || date.isEmpty()) {
                icTime.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setText(Utils.convertDateTimeToDateTime(date, 5, 5));
                icTime.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            }

            // Captures the final local news, so a tap opens the item bound here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostDetailsActivity.class);
                    intent.putExtra("news", news);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }

    }
}
