/*
 * Supplies a RecyclerView with highlight video cards built from a list of VideoMain items.
 * onCreateViewHolder inflates one card layout, and the ViewHolder constructor binds its image,
 * title and ripple container through ButterKnife. onBindViewHolder then passes the position to
 * setData, which fills the card and sets what a tap does. The list is held by reference, so the
 * item count and every bind read what it contains at that moment. Tapping a card opens
 * LightBoxActivity for that video.
 */
package vn.brirevex.adapter.tiviDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.models.VideoMain;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class BoxHighLightVideoAdapter extends RecyclerView.Adapter<BoxHighLightVideoAdapter.ViewHolder> {

    /**
     * Kept as passed in, not copied, so outside changes to it show up only after the adapter is
     * told through a notify call.
     */
    private ArrayList<VideoMain> mVideoList;
    private Context mContext;
    private LayoutInflater inflater;

    public BoxHighLightVideoAdapter(Context context, ArrayList<VideoMain> mVideoList) {
        mContext = context;
        this.mVideoList = mVideoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the card RecyclerView layout
        // params, which setData later casts, and still leaves attaching the card to RecyclerView.
        View view;
        ViewHolder viewHolder;
        //Lấy view từ layout
        view = inflater.inflate(R.layout.tivi_detail_box_hight_light_video, parent, false);
        //Trả về view holder để binding dữ liệu
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        /**
         * Hides the base ViewHolder.itemView, so inside this class itemView means the ripple
         * container with id item_view, not the inflated root.
         */
        @BindView(R.id.item_view)
        public RippleViewLinear itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(final int position) {
            final VideoMain video = mVideoList.get(position);
            String avatar = video.getAvatar();

            //set image
            if (avatar != null)
                Glide.with(mContext).load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);

            //set video name
            String videoName = video.getName();
            // Null and empty names both set the title to GONE, so it takes no space. VISIBLE is
            // set again each time because a recycled holder may arrive with the title hidden.
            if (videoName != null && !videoName.isEmpty()) {
                tvTitle.setText(videoName);
                tvTitle.setVisibility(View.VISIBLE);
            }else
                tvTitle.setVisibility(View.GONE);

            //set on click item
            itemView.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    Intent intent;
                    if (video.getZoneId() == 1631) {
                        intent = new Intent(mContext, LightBoxActivity.class);
                    } else {
                        intent = new Intent(mContext, LightBoxActivity.class);
                    }
                    // The id is sent as a string under the key mVideoID, so id 42 arrives as "42".
                    intent.putExtra("mVideoID", String.valueOf(video.getId()));
                    mContext.startActivity(intent);
                    ((Activity) mContext)
                            .overridePendingTransition(R.anim.slide_right_to_left_in,
                                    R.anim.slide_right_to_left_out);
                }
            });

            //Set left margin for the first two items
            if (position == 0 || position == 1) {
                // The cast works because the card was inflated with the RecyclerView as parent.
                // Only positions 0 and 1 get the margin_10 left margin.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_10);
            }
        }
    }
}
