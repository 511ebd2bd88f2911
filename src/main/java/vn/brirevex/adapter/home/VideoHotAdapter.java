/*
 * Shows hot videos as RecyclerView rows, each with a thumbnail, title, zone label and view count,
 * and opens other screens from taps. onCreateViewHolder inflates a row and its holder binds the
 * widgets by id. onBindViewHolder passes the position to setData, which reads that VideoMain from
 * the shared list and fills the row. A tap on the zone label opens that zone's video list, and a
 * tap on the row opens LightBoxActivity for the video. Both click handlers cast the context to
 * Activity for the slide animation, so the adapter must be given an Activity.
 */
package vn.brirevex.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.VideoByZoneActivity;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.Zone;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

/**
 * Home video hot list adapter
 *
 */

public class VideoHotAdapter extends RecyclerView.Adapter<VideoHotAdapter.CustomViewHolder> {
    /**
     * Used for inflating rows, loading thumbnails through Glide, starting activities and reading
     * dimensions.
     */
    private Context mContext;
    /**
     * Held by reference, not copied. The row count and every bind read it live, so a change to it
     * needs a notify call on this adapter before the list redraws.
     */
    private ArrayList<VideoMain> mVideosList;

    /**
     * Constructor
     *
     * @param videosList Video list
     */
    public VideoHotAdapter(Context context, ArrayList<VideoMain> videosList) {
        this.mContext = context;
        this.mVideosList = videosList;
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return mVideosList.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        customViewHolder.setData(i);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View itemViewLayout = LayoutInflater.from(mContext).inflate(R.layout.home_layout_box_videohot_item, viewGroup, false);
        return new CustomViewHolder(itemViewLayout);
    }

    /**
     * Custom view-holder
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Butter knife
         */
        @BindView(R.id.iv_image)
        public ImageView ivImage;

        @BindView(R.id.iv_play)
        public ImageView ivPlay;

        @BindView(R.id.tv_title)
        public SanFranciscoDisplaySemibold tvTitle;

        @BindView(R.id.tv_zone_name)
        public TextView tvZoneName;

        @BindView(R.id.ripple_btn_zone_name)
        public RippleView rippleBtnZoneName;

        @BindView(R.id.tv_view_count)
        public TextView tvViewCount;

        @BindView(R.id.item_view)
        public LinearLayout itemView;

        /**
         * Constructor
         *
         * @param view
         */
        private CustomViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class. The returned
            // Unbinder is not kept, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, view);
        }

        /**
         * Set data for each item
         *
         * @param position
         */
        private void setData(int position) {
            // position comes from onBindViewHolder and must be below getItemCount.
            final VideoMain video = mVideosList.get(position);

            // Set video thumbnail
            String avatar = video.getAvatar();

            // With a null avatar bg_splash is loaded, so a recycled holder does not keep the
            // previous item's thumbnail.
            if (avatar != null) {
                Glide.with(mContext).load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                // With a null avatar, bg_splash is loaded, so a recycled holder does not keep the
                // previous item's thumbnail.
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }

            // Title video
            String title = video.getName();
            // A null or empty name hides the title with GONE, so the row closes up the space.
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            // Set zone name
            final String zoneName = video.getZoneName();
            if (zoneName != null && !zoneName.isEmpty()) {
                tvZoneName.setText(zoneName);
                // The listener is replaced on every bind, so a recycled holder opens the current
                // item's zone, not an earlier one.
                rippleBtnZoneName.setVisibility(View.VISIBLE);

                // Show zone video
                rippleBtnZoneName.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // Open VideoByZoneActivity
                        Zone zone = new Zone();
                        // Only the id and the name are set on the Zone that is passed to
                        // VideoByZoneActivity under the key "zone".
                        zone.setZoneId(video.getZoneId());
                        zone.setZoneName(zoneName);

                        Intent intent = new Intent(mContext, VideoByZoneActivity.class);
                        intent.putExtra("zone", zone);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                });
            } else {
                // INVISIBLE keeps the label's space in the row, unlike GONE.
                rippleBtnZoneName.setVisibility(View.INVISIBLE);
            }

            // Set view count
            tvViewCount.setText(Utils.convertCountNumberToString(video.getViews(), ""));

            // Set onClick item
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play video
                    Intent intent = null;
                    if (video.getZoneId() == 1631) {
                        intent = new Intent(mContext, LightBoxActivity.class);
                    } else {
                        intent = new Intent(mContext, LightBoxActivity.class);
                    }
                    // The id is sent as a String under "mVideoID", so the receiving activity must
                    // read a string extra.
                    intent.putExtra("mVideoID", String.valueOf(video.getId()));
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);

                }
            });

            // First item
            if (position == 0) {
                // Only the row at position 0 gets a left margin of margin_10, taken from resources
                // in pixels.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_10);
            }
        }
    }
}
