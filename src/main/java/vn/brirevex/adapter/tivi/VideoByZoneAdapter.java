/*
 * Shows VideoMain items as thumbnail-and-title cards; TiviAdapter makes one for each highlight or
 * zone row and sets it on that row's sideways list. Each bind loads the thumbnail with Glide,
 * shows or hides the title, and sets a click that starts LightBoxActivity with the video's id.
 */
package vn.brirevex.adapter.tivi;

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
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class VideoByZoneAdapter extends RecyclerView.Adapter<VideoByZoneAdapter.CustomViewHolder> {

    private Context mContext;
    /**
     * Held as passed, not copied; a null entry is allowed and leaves its card as it was.
     */
    private ArrayList<VideoMain> mVideoList;
    private LayoutInflater layoutInflater;

    public VideoByZoneAdapter(Context context, ArrayList<VideoMain> videoMains) {
        this.mContext = context;
        this.mVideoList = videoMains;
        // Made once here and reused by every onCreateViewHolder call.
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        CustomViewHolder.bindData(customViewHolder, i);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.tivi_layout_box_video_by_zone_item, viewGroup, false);
        return new CustomViewHolder(view);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayMedium tvTitle;

        public static void bindData(CustomViewHolder customViewHolder, int i) {
            customViewHolder.setData(i);
        }

        private void setData(int i) {
            VideoMain videoMain = mVideoList.get(i);
            // A null entry skips all of setData, so a recycled card keeps the image, title and
            // click of its earlier item.
            if (videoMain != null) {
                String imageURL = videoMain.getAvatar();
                // With a null avatar bg_splash is loaded, so the old image does not stay in a
                // reused view.
                if (imageURL != null) {
                    // If the URL fails to load, Glide shows bg_splash in its place.
                    Glide.with(mContext)
                            .load(imageURL)
                            .error(R.drawable.bg_splash)
                            .into(ivImage);
                } else {
                    Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
                }

                String title = videoMain.getName();
                // A null or empty title makes the view GONE so it takes no space; a later title
                // makes it visible again on a recycled card.
                if (title != null && !title.isEmpty()) {
                    tvTitle.setText(title);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        if (videoMain.getZoneId() == 1631) {
                            intent = new Intent(mContext, LightBoxActivity.class);
                        } else {
                            intent = new Intent(mContext, LightBoxActivity.class);
                        }

                        // The id is sent as a String under the key "mVideoID"; for example, id 42
                        // becomes "42".
                        String mVideoID = String.valueOf(videoMain.getId());
                        intent.putExtra("mVideoID", mVideoID);
                        // The cast needs mContext to be an Activity; the slide animations apply to
                        // the launch just started.
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in,
                                R.anim.slide_right_to_left_out);
                    }
                });
            }
        }

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
