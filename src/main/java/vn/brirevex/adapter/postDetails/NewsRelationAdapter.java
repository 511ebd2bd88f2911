/*
 * Shows related news titles as tappable rows in a RecyclerView. The layout mode comes from the
 * viewType passed to the constructor, not from each item. onCreateViewHolder inflates the
 * related-news row only when that mode is TYPE_URL, and onBindViewHolder fills only UrlViewHodler
 * instances. Tapping a row sends its News to the listener's openNews.
 */
package vn.brirevex.adapter.postDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.fragments.postDetails.FragmentTypeNative;
import vn.brirevex.models.news.News;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class NewsRelationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_URL = 0;
    public static final int TYPE_ITEM = 1;

    private Context mContext;
    private ArrayList<News> mListNews;
    private FragmentTypeNative.ItemListener mItemClickListener;
    /**
     * Set once in the constructor. onCreateViewHolder checks this value instead of its own
     * viewType argument, so every row uses the same layout.
     */
    private int mViewType;
    private LayoutInflater mInflater;

    public NewsRelationAdapter(Context context, ArrayList<News> listNews, int viewType,
                               FragmentTypeNative.ItemListener itemClickListener) {
        mContext = context;
        mListNews = listNews;
        mViewType = viewType;
        mInflater = LayoutInflater.from(context);
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mListNews.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // Holders of any other class are left as inflated.
        if (holder instanceof UrlViewHodler) {
            ((UrlViewHodler) holder).setData(pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mViewType == TYPE_URL) {
            return new UrlViewHodler(mInflater.inflate(R.layout.layout_post_details_box_news_relation_item, parent, false));
        }
        return null;
    }

    public class UrlViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public SanFranciscoDisplaySemibold tvTitle;
        @BindView(R.id.item_view)
        public LinearLayout itemView;

        public UrlViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setData(int pos) {
            News news = mListNews.get(pos);
            String title = news.getTitle();
            // A null or empty title collapses item_view with GONE. Otherwise the listener captures
            // this row's News, so a tap opens the item bound last to this holder.
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
                itemView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.openNews(news);
                    }
                });
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
