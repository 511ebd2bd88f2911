/*
 * Shows a list of News items in a RecyclerView, drawing ordinary entries as news rows and entries
 * whose isLoadmore is true as a load-more row with a progress wheel. getItemViewType picks the row
 * type for each entry, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * only news rows, through NewsViewHolder.setDataView, which reads the shared mNewsList by
 * position. Tapping a news row opens PostDetailsActivity with that News as the "news" extra.
 */
package vn.brirevex.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.fragments.FragmentHome;
import vn.brirevex.models.news.News;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class HomeLatestNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_Item = 0;
    private static final int TYPE_Loadmore = 1;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Kept as the caller's reference, not a copy, so entries the caller adds or removes change
     * what getItemCount reports.
     */
    private ArrayList<News> mNewsList;

    private FragmentHome.ItemClickListener mItemClicklistener;

    public HomeLatestNewsAdapter(Context mContext, ArrayList<News> mNewsList, FragmentHome.ItemClickListener itemClicklistener) {
        this.mContext = mContext;
        this.mNewsList = mNewsList;
        this.mItemClicklistener = itemClicklistener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the entry's flag, not on its position, so a flagged entry in
        // the middle of the list also gets a load-more row.
        if (mNewsList.get(position).isLoadmore()) {
            return TYPE_Loadmore;
        }
        return TYPE_Item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Load-more rows show no per-item data, so only news rows are bound.
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            NewsViewHolder.bindData(newsViewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_Item) {
            View view = mLayoutInflater.inflate(R.layout.home_layout_item_latest_news, parent, false);
            return new NewsViewHolder(view);
        } else {
            // Any type other than TYPE_Item reaches here; getItemViewType only ever returns
            // TYPE_Loadmore otherwise.
            View view = mLayoutInflater.inflate(R.layout.item_loadmore, parent, false);
            return new LoadmoreViewHolder(view);
        }
    }

    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;

        public LoadmoreViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must come before the next lines, which use progressLoadmore.
            ButterKnife.bind(this, itemView);
            progressLoadmore.setProgress(.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    // Reaching 0 sets the wheel to 1 and reaching 1 sets it back to 0, so it never
                    // settles at either end. The start value of 0.5 lies between the two.
                    if (progress == 0) {
                        progressLoadmore.setProgress(1);
                    } else if (progress == 1) {
                        progressLoadmore.setProgress(0);
                    }
                }
            });
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tv_zone_name)
        public SanFranciscoDisplayMedium tvZoneName;
        @BindView(R.id.ic_time)
        public ImageView icTime;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static void bindData(NewsViewHolder viewHolder, int position) {
            viewHolder.setDataView(position);
        }

        private void setDataView(int position) {
            // position comes from onBindViewHolder and must lie between 0 and getItemCount() - 1.
            final News news = mNewsList.get(position);
            //setup title
            String title = news.getTitle();
            // Each text is shown only when it is non-null and non-empty and set GONE otherwise.
            // Both branches are needed because a recycled row may still show the previous item's
            // state; for example, a title of "" hides tvTitle even if the row showed one before.
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            //setup image
            String imageUrl = news.getAvatar();
            // With a null avatar no load is made, and the recycled ImageView is hidden.
            if (imageUrl != null) {
                // An empty or failing URL is still passed to Glide, which then shows bg_splash.
                Glide.with(mContext).load(imageUrl).error(R.drawable.bg_splash).into(ivImage);
                ivImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.GONE);
            }
            //setup zoneName
            String zoneName = news.getZoneName();
            if (zoneName != null && !zoneName.isEmpty()) {
                tvZoneName.setText(zoneName);
                tvZoneName.setVisibility(View.VISIBLE);
            } else {
                tvZoneName.setVisibility(View.GONE);
            }
            //setup time
            String timeString = news.getDistributionDate();
            if (timeString != null && !timeString.isEmpty()) {
                String time = Utils.convertDateTimeToDateTime(timeString, 5, 5);
                tvTime.setText(time);
                tvTime.setVisibility(View.VISIBLE);
                // The icon follows the time text in both branches, so it never appears without a
                // time.
                icTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
                icTime.setVisibility(View.GONE);
            }

            // Each bind replaces the listener, and the new one captures this position's news, so a
            // tap opens the item the row currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostDetailsActivity.class);
                    intent.putExtra("news", news);
                    // mContext must be an Activity; otherwise the cast on the next line throws
                    // after startActivity. overridePendingTransition then applies the
                    // right-to-left slide to the activity just started.
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
    }
}
