/*
 * Shows a list of related news items as RecyclerView rows and reports a tap on a row to the
 * listener given at construction. The adapter owns the list and the listener; the inner holder
 * reads both when it binds a position. Each bind sets every view of the row, both showing and
 * hiding, because RecyclerView reuses rows for other positions.
 */
package vn.brirevex.adapter.lightbox;

import android.content.Context;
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
import vn.brirevex.activity.lightbox.Vod5MinActivity;
import vn.brirevex.models.news.News;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class Vod5MinRelatedNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter reads this list by reference and never copies it, so changes made by the caller
     * show up on the next bind.
     */
    private ArrayList<News> mNewsList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Called from every row's click listener; a null listener would only fail when a row is
     * tapped.
     */
    private Vod5MinActivity.ItemClickListener mItemClickListener;

    public Vod5MinRelatedNewsAdapter(Context context, ArrayList<News> newsList, Vod5MinActivity.ItemClickListener itemClickListener) {
        mContext = context;
        mNewsList = newsList;
        mItemClickListener = itemClickListener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new NewsViewHolder(mLayoutInflater.inflate(R.layout.item_vod5min_related_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row comes from onCreateViewHolder as a NewsViewHolder, so this check passes for
        // each position.
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder.bindData(((NewsViewHolder) holder), position);
        }
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    /**
     * An inner, non-static class, so it can read the adapter's list, context and listener
     * directly.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tv_sapo)
        public TextView tvSapo;
        @BindView(R.id.tv_zone_name)
        public SanFranciscoDisplaySemibold tvZoneName;
        @BindView(R.id.ic_time)
        public ImageView icTime;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static void bindData(NewsViewHolder holder, int position) {
            holder.setDataView(position);
        }

        private void setDataView(int position) {
            // position must lie in 0..size-1 of the current list; get throws otherwise.
            News news = mNewsList.get(position);

            /* bind data */
            String newsTitle = news.getTitle();
            // An empty title counts the same as a null title: the view is hidden with GONE, so it
            // also takes no space in the row.
            if (newsTitle != null && !newsTitle.isEmpty()) {
                tvTitle.setText(newsTitle);
                // VISIBLE is set again on every bind because a recycled row may have hidden this
                // view for an earlier item.
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String imgUrl = news.getAvatar();
            // A null avatar or a failed load shows bg_splash, so a recycled row does not keep
            // the last item's picture.
            if (imgUrl != null) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }

            String newsSapo = news.getSapo();
            if (newsSapo != null && !newsSapo.isEmpty()) {
                tvSapo.setText(newsSapo);
                tvSapo.setVisibility(View.VISIBLE);
            } else {
                tvSapo.setVisibility(View.GONE);
            }

            String zoneName = news.getZoneName();
            if (zoneName != null && !zoneName.isEmpty()) {
                tvZoneName.setText(zoneName);
                tvZoneName.setVisibility(View.VISIBLE);
            } else {
                tvZoneName.setVisibility(View.GONE);
            }

            String distributionDate = news.getDistributionDate();
            if (distributionDate != null && !distributionDate.isEmpty()) {
                // The date string is reformatted by Utils.convertDateTimeToDateTime with arguments
                // 5 and 5; BoxEventAdapter calls it with 5 and 6.
                tvTime.setText(Utils.convertDateTimeToDateTime(distributionDate, 5, 5));
                tvTime.setVisibility(View.VISIBLE);
                // The clock icon and the time text are shown or hidden together, so the icon never
                // appears without a time.
                icTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
                icTime.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each bind, so a recycled row opens the item
            // it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // news is the item read for this bind, captured by the listener.
                    mItemClickListener.openNews(news);
                }
            });
        }
    }
}
