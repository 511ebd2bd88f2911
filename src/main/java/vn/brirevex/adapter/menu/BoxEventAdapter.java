/*
 * Shows event news items as RecyclerView rows, each with an image, a title and a date, and opens a
 * post details screen for the tapped item. The adapter holds the list and context; the inner
 * holder binds one position at a time, resetting every view so that recycled rows carry no old
 * data. The context must be an Activity, since the tap handler casts it to one.
 */
package vn.brirevex.adapter.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.models.news.News;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class BoxEventAdapter extends RecyclerView.Adapter<BoxEventAdapter.CustomViewHolder> {
    /**
     * Read by reference on every bind and never copied.
     */
    private ArrayList<News> mNewsList;
    private Context mContext;

    public BoxEventAdapter(Context context, ArrayList<News> newsList) {
        mContext = context;
        mNewsList = newsList;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A new LayoutInflater lookup from the context happens for each created row; parent gives
        // the layout params and RecyclerView attaches the view itself.
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_box_event_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder viewHolder, int position) {
        CustomViewHolder.bindData(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.layout_time)
        public LinearLayout layoutTime;

        public static void bindData(CustomViewHolder holder, int position) {
            holder.setData(position);
        }

        /**
         * The constructor is private, so only code inside BoxEventAdapter can create this holder.
         */
        private CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(int position) {
            // position must be a valid index into the current list.
            News news = mNewsList.get(position);
            // When the avatar is null bg_splash is loaded, so a recycled row does not keep the
            // picture it showed before.
            String imgUrl = news.getAvatar();
            if (imgUrl != null) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }

            String newsTitle = news.getTitle();
            if (newsTitle != null && !newsTitle.isEmpty()) {
                tvTitle.setText(newsTitle);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

             /* bind data time */
            String newsTime = news.getDistributionDate();
            if (newsTime != null && !newsTime.isEmpty()) {
                // Date formatting uses Utils.convertDateTimeToDateTime with arguments 5 and 6, and
                // its result goes into tvTime.
                tvTime.setText(Utils.convertDateTimeToDateTime(newsTime, 5, 6));
                // The whole time container is hidden or shown, so its contents disappear along
                // with the text.
                layoutTime.setVisibility(View.VISIBLE);
            } else {
                layoutTime.setVisibility(View.GONE);
            }

            // Only position 0 gets the margin_10 left margin, set on the row's RecyclerView layout
            // params in place; other positions do not touch the margin.
            if (position == 0) {
                RecyclerView.LayoutParams layout = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layout.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_10);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PostDetailsActivity.class);
                    // The News object goes into the Intent as an extra under the key news, so News
                    // must be Serializable or Parcelable for this putExtra overload.
                    intent.putExtra("news", news);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }
    }
}
