/*
 * Lists VideoMain items in a RecyclerView. An item flagged as load-more becomes a spinner row, and
 * every other item becomes a video row with an image and title. onCreateViewHolder picks the
 * layout from getItemViewType, and onBindViewHolder fills only video rows, each reading its item
 * from the shared list by position. Tapping a video row opens LightBoxActivity with the video id.
 * The constructor's Context inflates the rows, loads images through Glide and starts the activity.
 */
package vn.brirevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.models.VideoMain;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VideoListdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<VideoMain> mListVideo;
    /**
     * Made once in the constructor, unlike ScheduleAdapter's lazy inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * View type codes. Any item whose isLoadmore is true gets the load-more code, so placeholder
     * items in the list itself produce the spinner row.
     */
    private int TYPE_VIDEO = 2;

    private int TYPE_Loadmore = 3;

    public VideoListdapter(Context mContext, ArrayList<VideoMain> mList) {
        this.mContext = mContext;
        this.mListVideo = mList;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mListVideo.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mListVideo.get(position).isLoadmore()) {
            return TYPE_Loadmore;
        } else {
            return TYPE_VIDEO;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Load-more rows need no data, so only video holders are bound. The holder receives the
        // position and looks up the item itself.
        if (holder instanceof VideoListdapter.ViewHolderVideo) {
            ViewHolderVideo.bindData((VideoListdapter.ViewHolderVideo) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            View view = this.layoutInflater.inflate(R.layout.item_video_list, parent, false);
            return new ViewHolderVideo(view);
        } else if (viewType == TYPE_Loadmore) {
            View view = this.layoutInflater.inflate(R.layout.item_loadmore, parent, false);
            return new VideoListdapter.LoadmoreViewHolder(view);
        }
        return null;
    }

    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;

        public LoadmoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starts the wheel at half. When the callback reports exactly 0 it sets 1, and when it
            // reports exactly 1 it sets 0; any other reported value leaves it unchanged.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0f) {
                        progressLoadmore.setProgress(1.000000000f);
                    } else if (progress == 1.00000000f) {
                        progressLoadmore.setProgress(0f);
                    }
                }
            });
        }
    }

    public class ViewHolderVideo extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        /**
         * This field hides the itemView inherited from RecyclerView.ViewHolder, so the click
         * listener below goes on this bound LinearLayout.
         */
        @BindView(R.id.item_view)
        public LinearLayout itemView;

        private ViewHolderVideo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(int position) {
            // The list accessor returns a raw ArrayList, which is why the cast is needed. The
            // position must be in range when the row is bound.
            VideoMain videoMain = (VideoMain) getListVideo(VideoListdapter.this).get(position);
            String title = videoMain.getName();

            // A null or empty name hides the title view rather than leaving a blank line.
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String ivVideo = videoMain.getAvatar();
            // With a null avatar bg_splash is loaded, so a recycled view does not keep the
            // previous row's image.
            if (ivVideo != null) {
                // If the avatar URL fails to load, Glide shows bg_splash as the error image.
                Glide.with(getContext(VideoListdapter.this)).load(ivVideo).error(R.drawable.bg_splash).into(ivImage);
            } else {
                Glide.with(getContext(VideoListdapter.this)).load(R.drawable.bg_splash).into(ivImage);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (videoMain.getZoneId() == 1631) {
                        intent = new Intent(getContext(VideoListdapter.this), LightBoxActivity.class);
                    } else {
                        intent = new Intent(getContext(VideoListdapter.this), LightBoxActivity.class);
                    }
                    // The id is passed as a String under mVideoID. The Context must be an Activity
                    // because of the transition cast that follows.
                    intent.putExtra("mVideoID", String.valueOf(videoMain.getId()));
                    getContext(VideoListdapter.this).startActivity(intent);

                    ((Activity) getContext(VideoListdapter.this)).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);

                }
            });

        }

        /**
         * Called by onBindViewHolder. Each call rebuilds the title, image and click listener for
         * the given position.
         */
        public static void bindData(ViewHolderVideo holder, int postion) {
            holder.setData(postion);
        }
    }

    public static Context getContext(VideoListdapter mAdapter) {
        return mAdapter.mContext;
    }

    /**
     * Returns the adapter's own list, which ViewHolderVideo uses to read its item.
     */
    public static ArrayList getListVideo(VideoListdapter mAdapter) {
        return mAdapter.mListVideo;
    }
}
