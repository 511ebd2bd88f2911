/*
 * Shows trending hashtags in a RecyclerView, one name label per row. onCreateViewHolder inflates a
 * row, and the holder binds its label right away. onBindViewHolder passes only the position to the
 * holder. The holder reads the Trend from the adapter's list and either shows or hides the label.
 */
package vn.brirevex.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.models.Trend;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

/**
 * Trending hashtags
 *
 */

public class TrendAdapter extends RecyclerView.Adapter<TrendAdapter.CustomViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list object and is not copied. It must not be null, because
     * getItemCount calls size on it.
     */
    private ArrayList<Trend> mTrendList;

    /**
     * Constructor
     *
     * @param trendList Trend list
     */
    public TrendAdapter(Context context, ArrayList<Trend> trendList) {
        this.mContext = context;
        this.mTrendList = trendList;
    }

    @Override
    public int getItemCount() {
        return mTrendList.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        customViewHolder.setData(i);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout's params can resolve against it.
        View itemViewLayout = LayoutInflater.from(mContext).inflate(R.layout.home_layout_box_trend_item, viewGroup, false);
        return new CustomViewHolder(itemViewLayout);
    }

    /**
     * Custom view-holder
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Butter knife
         */
        @BindView(R.id.tv_name)
        public SanFranciscoDisplayMedium tvName;

        /**
         * Constructor
         *
         * @param view
         */
        private CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Set data for each item
         *
         * @param position
         */
        private void setData(int position) {
            // The position comes straight from onBindViewHolder, so it lies in 0..size-1 of the
            // list as the adapter last knew it.
            final Trend trend = mTrendList.get(position);

            // A hashtag without a name is hidden with GONE.
            String name = trend.getName();
            if (name != null && !name.isEmpty()) {
                tvName.setText(name);
                tvName.setVisibility(View.VISIBLE);
            } else {
                // GONE, not INVISIBLE, so an empty or null name takes no space. The VISIBLE branch
                // is still needed because a recycled holder may keep GONE from an earlier row.
                tvName.setVisibility(View.GONE);
            }
        }
    }
}
