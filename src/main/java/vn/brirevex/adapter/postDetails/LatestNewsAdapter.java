/*
 * Lists news items in a RecyclerView. Each row shows a title with an optional type icon, a
 * picture, a zone name and a formatted distribution time, and a tap opens the item through the
 * listener. The adapter keeps the caller's list and the app-wide image getter, and
 * onBindViewHolder hands the position to setDataView, which reads the list at that moment. Titles
 * are parsed as HTML, so the img tags appended to them are resolved by the image getter.
 */
package vn.brirevex.adapter.postDetails;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.fragments.postDetails.FragmentTypeNative;
import vn.brirevex.models.news.News;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class LatestNewsAdapter extends RecyclerView.Adapter<LatestNewsAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<News> mNewsList;
    /**
     * Receives openNews for a tapped row. It must be non-null, because each bind installs a click
     * listener that calls it.
     */
    private FragmentTypeNative.ItemListener mItemClickListener;
    /**
     * Taken once from MyApplication and used by Html.fromHtml to turn the img sources appended to
     * titles into drawables.
     */
    private Html.ImageGetter mImageGetter;

    public LatestNewsAdapter(Context context, ArrayList<News> mListNews,
                          FragmentTypeNative.ItemListener itemClickListener
    ) {
        mContext = context;
        mNewsList = mListNews;
        mItemClickListener = itemClickListener;
        MyApplication app = MyApplication.getInstance();
        mImageGetter = app.getImageGetter();
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        holder.setDataView(pos);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_news_home, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Every view is either filled with data or hidden on each call, so a recycled holder
         * carries nothing over from its previous row.
         */
        private void setDataView(int pos) {
            News news = mNewsList.get(pos);
            String title = news.getTitle();
            if (title != null && !title.isEmpty()) {
                int type = news.getType();
                // The type code picks one icon tag, which is appended after a space. Types 9, 10
                // and 11 add their tag only while getMatchFinished is "0", and other codes add
                // none. For example, type 13 with title "Goal" yields "Goal <img
                // src="ic_news_type_video"/>".
                switch (type) {
                    case 3:
                        title += " <img src=\"ic_news_type_image\"/>";
                        break;
                    case 13:
                        title += " <img src=\"ic_news_type_video\"/>";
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
                    default:
                        break;
                }
                // Markup already in the title is rendered as well. Each img source is passed to
                // mImageGetter, and with a null tag handler any tag fromHtml does not know is left
                // unhandled.
                tvTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String avatar = news.getAvatar();
            // With a null avatar bg_splash is loaded, so a reused holder does not keep the
            // previous row's image.
            if (avatar != null) {
                Glide.with(mContext).load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }

            String author = news.getZoneName();
            if (author != null && !author.isEmpty()) {
                tvAuthor.setText(author);
                tvAuthor.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the author's space, so rows without a zone name
                // keep the same layout.
                tvAuthor.setVisibility(View.INVISIBLE);
            }

            String distributionDate = news.getDistributionDate();
            if (distributionDate != null && !distributionDate.isEmpty()) {
                // The date string is reformatted by Utils.convertDateTimeToDateTime with arguments
                // 5 and 6. When there is no date, the whole time layout is hidden.
                String time = Utils.convertDateTimeToDateTime(distributionDate, 5, 6);
                tvTime.setText(time);
                layoutTime.setVisibility(View.VISIBLE);
            } else {
                layoutTime.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and captures this row's news object, so a tap
            // opens the item bound last to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.openNews(news);
                }
            });
        }
    }
}
