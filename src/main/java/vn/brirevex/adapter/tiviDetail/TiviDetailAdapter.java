/*
 * Feeds channel detail boxes to a RecyclerView from a mixed list of response objects, choosing a
 * layout for each item by its runtime class. getItemViewType maps highlight boxes to one view type
 * and everything else to the program type. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the position to the holder's setData, which casts the item back and fills
 * the views. Each box nests a horizontal RecyclerView whose adapter is rebuilt on every bind, and
 * tap handlers open a video screen or the full program list with a slide transition.
 */
package vn.brirevex.adapter.tiviDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.VideoByProgramActivity;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.models.Program;
import vn.brirevex.models.VideoMain;
import vn.brirevex.service.retrofit.response.GetTiviDetailResponse;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class TiviDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both for inflation and to start activities. The click handlers cast it to Activity, so
     * it must be an Activity for taps to work.
     */
    private Context mContext;

    private LayoutInflater layoutInflater;
    /**
     * Shared by all holders and read by position at bind time. Items must be either highlight
     * boxes or program boxes, since anything else is sent to the program holder and fails its
     * cast.
     */
    private ArrayList<Object> mListTiviDetail;
    private String mChannelName;


    /**
     * The values only need to differ, because onCreateViewHolder treats any type other than the
     * highlight value as a program box.
     */
    private static final int VIEW_TYPE_BoxHighLight = 1;
    private static final int VIEW_TYPE_BoxProgram = 2;

    public TiviDetailAdapter(Context mContext, ArrayList<Object> propertyListTiviDetail, String channelName) {
        this.mContext = mContext;
        this.mListTiviDetail = propertyListTiviDetail;
        this.mChannelName = channelName;
        layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemCount() {
        return mListTiviDetail.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Only the class of the item decides the type. For example, a list holding one highlight
        // box followed by two program boxes yields the types 1, 2 and 2.
        return mListTiviDetail.get(position) instanceof GetTiviDetailResponse.Data.BoxHighLight ? VIEW_TYPE_BoxHighLight : VIEW_TYPE_BoxProgram;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class, not the view type, picks which setData runs. Both receive the adapter
        // position and read the item from the shared list themselves.
        if (holder instanceof BoxHighLightViewHolder) {
            ((BoxHighLightViewHolder) holder).setData(position);
        } else if (holder instanceof BoxProgramViewHolder) {
            ((BoxProgramViewHolder) holder).setData(position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        switch (viewType) {
            case VIEW_TYPE_BoxHighLight:
                v = layoutInflater.inflate(R.layout.tivi_detail_box_highlight, parent, false);
                return new BoxHighLightViewHolder(v);

            // Any unknown view type falls through to the program layout, matching the fallback in
            // getItemViewType.
            default:
                v = layoutInflater.inflate(R.layout.tivi_detail_box_program, parent, false);
                return new BoxProgramViewHolder(v);
        }
    }

    public class BoxHighLightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_highlight_video)
        public RecyclerView rvHighlightVideo;

        @BindView(R.id.tv_highlight_video_title)
        public SanFranciscoDisplayBold tvHighlightVideoTitle;

        private BoxHighLightVideoAdapter boxHighLightVideoAdapter;

        public BoxHighLightViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // With horizontal orientation the two spans become two rows, so highlight videos are
            // laid out in a two-row grid that scrolls sideways. The layout manager is set once per
            // holder and kept across rebinds.
            rvHighlightVideo.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
        }

        public void setData(int i) {

            // A null or empty channel name drops the trailing name and leaves the heading without
            // it.
            tvHighlightVideoTitle.setText(mChannelName != null && !mChannelName.isEmpty() ? "NHỮNG VIDEO ĐẶC SẮC TRÊN " + mChannelName : "NHỮNG VIDEO ĐẶC SẮC");

            GetTiviDetailResponse.Data.BoxHighLight property = (GetTiviDetailResponse.Data.BoxHighLight) mListTiviDetail.get(i);

            ArrayList<VideoMain> videoHighlightSlideBox = property.getVideoHighlightSlideBox();

            // A fresh inner adapter is created on every bind, so a recycled holder shows the
            // current item's videos rather than those of the box it last displayed.
            boxHighLightVideoAdapter = new BoxHighLightVideoAdapter(mContext, videoHighlightSlideBox);
            rvHighlightVideo.setAdapter(boxHighLightVideoAdapter);
        }
    }

    public class BoxProgramViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_program_name)
        public SanFranciscoDisplayBold tvProgramName;

        @BindView(R.id.iv_video_top_image)
        public ImageView ivVideoTopImage;

        @BindView(R.id.btn_video_top_play)
        public ImageView btnVideoTopPlay;

        @BindView(R.id.tv_video_top_duration)
        public TextView tvVideoTopDuration;

        @BindView(R.id.layout_video_top_player)
        public RelativeLayout layoutVideoTopPlayer;

        @BindView(R.id.tv_video_top_title)
        public SanFranciscoDisplayBold tvVideoTopTitle;

        @BindView(R.id.tv_video_top_zone_name)
        public SanFranciscoDisplaySemibold tvVideoTopZoneName;

        @BindView(R.id.tv_video_top_view_count)
        public SanFranciscoDisplayRegular tvVideoTopViewCount;

        @BindView(R.id.layout_video_top)
        public LinearLayout layoutVideoTop;

        @BindView(R.id.rv_video_in_program)
        public RecyclerView rvVideoInProgram;

        @BindView(R.id.btn_view_all_video_in_program)
        public RippleViewLinear btnViewAllVideoInProgram;


        private BoxProgramVideoAdapter boxProgramVideoAdapter;

        public BoxProgramViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            rvVideoInProgram.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        }

        public void setData(int i) {
            // The cast assumes every non-highlight item is a VideoInPrograms. The next lines also
            // assume its program is present, since getName is called on it without a check.
            GetTiviDetailResponse.Data.VideoInPrograms property = (GetTiviDetailResponse.Data.VideoInPrograms) mListTiviDetail.get(i);

            Program program = property.getProgram();
            String programName = program.getName();

            // The optional texts follow one pattern: show and fill them when non-empty, otherwise
            // hide them with GONE so the row collapses instead of keeping stale text from a
            // recycled holder.
            if (programName != null && !programName.isEmpty()) {
                tvProgramName.setText(programName);
                tvProgramName.setVisibility(View.VISIBLE);
            } else {
                tvProgramName.setVisibility(View.GONE);
            }

            VideoMain topVideo = property.getTop1Video();
            // Without a top video the whole top block is hidden. Its click listener from an
            // earlier bind stays attached, but it cannot be reached while the block is gone.
            if (topVideo != null) {
                layoutVideoTop.setVisibility(View.VISIBLE);

                String avatar = topVideo.getAvatar();
                // When the avatar is null no load is started. When loading fails, Glide shows the
                // splash background instead.
                if (avatar != null)
                    Glide.with(mContext).load(avatar)
                            .error(R.drawable.bg_splash).into(ivVideoTopImage);


                String duration = topVideo.getDuration();
                if (duration != null && !duration.isEmpty()) {
                    tvVideoTopDuration.setText(Utils.convertDateTimeToDateTime(duration, 6, 7));
                    tvVideoTopDuration.setVisibility(View.VISIBLE);
                } else {
                    tvVideoTopDuration.setVisibility(View.GONE);
                }

                String title = topVideo.getName();
                if (title != null && !title.isEmpty()) {
                    tvVideoTopTitle.setText(title);
                    tvVideoTopTitle.setVisibility(View.VISIBLE);
                } else {
                    tvVideoTopTitle.setVisibility(View.GONE);
                }

                String zoneName = topVideo.getZoneName();
                if (zoneName != null && !zoneName.isEmpty()) {
                    tvVideoTopZoneName.setText(zoneName);
                    tvVideoTopZoneName.setVisibility(View.VISIBLE);
                } else {
                    tvVideoTopZoneName.setVisibility(View.GONE);
                }

                int views = topVideo.getViews();
                // Zero counts are hidden too, so a video with 0 views shows no count line at all.
                if (views > 0) {
                    String strViews = Utils.convertCountNumberToString(views, "lượt xem");
                    tvVideoTopViewCount.setText(strViews);
                    tvVideoTopViewCount.setVisibility(View.VISIBLE);
                } else {
                    tvVideoTopViewCount.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind and captures this item's top video, so
                // tapping a recycled holder opens the video now shown. The id is passed as a
                // string extra.
                layoutVideoTopPlayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i;
                        if (topVideo.getZoneId() == 1631) {
                            i = new Intent(mContext, LightBoxActivity.class);
                        } else {
                            i = new Intent(mContext, LightBoxActivity.class);
                        }
                        i.putExtra("mVideoID", String.valueOf(topVideo.getId()));
                        mContext.startActivity(i);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                });

            } else {
                layoutVideoTop.setVisibility(View.GONE);
            }


            ArrayList<VideoMain> videoSlideBox = property.getVideoSlideBox();
            // When the list is null or empty the adapter is cleared, so a recycled holder does
            // not keep showing the strip from an earlier item.
            if (videoSlideBox != null && !videoSlideBox.isEmpty()) {
                boxProgramVideoAdapter = new BoxProgramVideoAdapter(mContext, videoSlideBox);
                rvVideoInProgram.setAdapter(boxProgramVideoAdapter);
            } else {
                boxProgramVideoAdapter = null;
                rvVideoInProgram.setAdapter(null);
            }

            // Captures this item's program and passes it whole in the intent, which requires
            // Program to be storable as an intent extra. The listener runs after the ripple
            // animation finishes rather than on the raw tap.
            btnViewAllVideoInProgram.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {
                    Intent intent = new Intent(mContext, VideoByProgramActivity.class);
                    intent.putExtra("program", program);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });

        }
    }

}
