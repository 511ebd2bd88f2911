/*
 * Fills a RecyclerView with live-TV rows, one row layout per entry in a list shared with the
 * caller, which can grow through addLiveTvBox. Each bind reads the entry's live data to set the
 * channel label, the thumbnail, the current title and the description. It also attaches three tap
 * handlers: the player area opens TiviActivity for the channel, the showing area opens
 * VideoByProgramActivity when a program id is set, and the calendar button passes the channel to
 * the item click listener. Those handlers cast the context to Activity, so the adapter must be
 * built with an Activity.
 */
package vn.brirevex.adapter.tivi;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.TiviActivity;
import vn.brirevex.activity.VideoByProgramActivity;
import vn.brirevex.fragments.FragmentTivi;
import vn.brirevex.models.LiveTivi;
import vn.brirevex.models.Program;
import vn.brirevex.service.retrofit.response.GetTiviResponse;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class ListLiveTvBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so appends here and changes made by the caller
     * affect the same rows.
     */
    private ArrayList<GetTiviResponse.Data.LiveTvBox> mListLiveTvBox;
    /**
     * Receives schedule requests from the calendar button; it must not be null when that button is
     * tapped.
     */
    private FragmentTivi.ItemClickListener mItemClickListener;

    public ListLiveTvBoxAdapter(Context mContext, ArrayList<GetTiviResponse.Data.LiveTvBox> mListLiveTvBox, FragmentTivi.ItemClickListener mItemClickListener) {
        this.mContext = mContext;
        this.mListLiveTvBox = mListLiveTvBox;
        this.mItemClickListener = mItemClickListener;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public void addLiveTvBox(ArrayList<GetTiviResponse.Data.LiveTvBox> mDatas){
        // The size is taken before addAll so the inserted range starts at the old end. For
        // example, 3 rows plus 2 new ones gives notifyItemRangeInserted(3, 2), and an empty batch
        // gives a count of 0.
        int oldSize = mListLiveTvBox.size();
        mListLiveTvBox.addAll(mDatas);
        notifyItemRangeInserted(oldSize, mDatas.size());
    }

    @Override
    public int getItemCount() {
        return mListLiveTvBox.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates BoxLiveTiviViewHolder, so this check passes for every
        // holder it created.
        if (holder instanceof BoxLiveTiviViewHolder) {
            BoxLiveTiviViewHolder boxLiveTiviViewHolder = (BoxLiveTiviViewHolder) holder;
            boxLiveTiviViewHolder.setData(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // the layout params.
        View view = layoutInflater.inflate(R.layout.tivi_layout_box_live_tivi_item, parent, false);
        return new BoxLiveTiviViewHolder(view);
    }

    public class BoxLiveTiviViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_channel_name)
        public SanFranciscoDisplayBold tvChannelName;
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.layout_player)
        public RelativeLayout layoutPlayer;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplaySemibold tvTitle;
        @BindView(R.id.tv_view_calendar)
        public TextView tvViewCalendar;
        @BindView(R.id.btn_view_calendar)
        public LinearLayout btnViewCalendar;
        @BindView(R.id.iv_video)
        public ImageView ivVideo;
        @BindView(R.id.tv_showing_title)
        public SanFranciscoDisplayMedium tvShowingTitle;
        @BindView(R.id.tv_showing_content)
        public TextView tvShowingContent;
        @BindView(R.id.layout_showing)
        public LinearLayout layoutShowing;
        /**
         * This hides ViewHolder.itemView, so itemView inside this class means the LinearLayout
         * found by id, not the root view passed to super.
         */
        @BindView(R.id.item_view)
        public LinearLayout itemView;

        public BoxLiveTiviViewHolder(View itemView) {
            super(itemView);
            // This fills the @BindView fields, so it must run before setData touches any view.
            ButterKnife.bind(this, itemView);
        }

        public void setData(final int position) {
            // setData runs on every bind, including for recycled holders, so every branch below
            // sets each view's text, visibility or listener for this row.
            final LiveTivi liveTivi = mListLiveTvBox.get(position).getLiveTv();
            final String channelName = liveTivi.getChannelName();
            if (channelName != null && !channelName.isEmpty()) {
                tvChannelName.setText("Đang phát trên " + channelName);
            } else {
                tvChannelName.setText("Đang phát");
            }

            String image = liveTivi.getLiveThumb();
            // A null thumbnail shows the bg_splash drawable directly, and a failed load falls back
            // to the same drawable through error().
            if (image != null) {
                // Timestamp query forces a fresh thumbnail instead of a cached one
                Glide.with(mContext.getApplicationContext()).load(image + "?t=" + System.currentTimeMillis())
                        .error(R.drawable.bg_splash).into(ivImage);
            } else {
                Glide.with(mContext.getApplicationContext()).load(R.drawable.bg_splash).into(ivImage);
            }

            // A non-empty title feeds both the header title and the showing section; otherwise
            // both are hidden.
            final String title = liveTivi.getTitle();
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
                tvShowingTitle.setText(title);
                layoutShowing.setVisibility(View.VISIBLE);
                // A program id of 0 means there is no linked program, so the video icon and the
                // tap handler are both left off.
                if (liveTivi.getZoneVideoProgramId() != 0) {
                    ivVideo.setVisibility(View.VISIBLE);
                    layoutShowing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The handler builds a Program holding only the id and the title,
                            // passes it as the "program" extra, and then applies the slide
                            // animation through a cast that needs an Activity context.
                            Intent intent = new Intent(mContext, VideoByProgramActivity.class);
                            Program program = new Program();
                            program.setProgramId(liveTivi.getZoneVideoProgramId());
                            program.setName(title);
                            intent.putExtra("program", program);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                        }
                    });
                } else {
                    // The listener set by an earlier row is cleared from layoutShowing here.
                    ivVideo.setVisibility(View.GONE);
                    layoutShowing.setOnClickListener(null);
                }
            } else {
                tvTitle.setVisibility(View.GONE);
                layoutShowing.setVisibility(View.GONE);
            }

            String content = liveTivi.getDescription();
            // Hiding the description when it is null or empty keeps a recycled row from showing
            // the previous entry's text.
            if (content != null && !content.isEmpty()) {
                tvShowingContent.setText(content);
                tvShowingContent.setVisibility(View.VISIBLE);
            } else {
                tvShowingContent.setVisibility(View.GONE);
            }

            // The label uses the same channel-name check as the header, so both show either the
            // named or the generic text.
            if (channelName != null && !channelName.isEmpty()) {
                tvViewCalendar.setText("Xem lịch phát trong trên " + channelName);
            } else {
                tvViewCalendar.setText("Xem lịch phát sóng");
            }

            // The listener is replaced on every bind and captures this row's liveTivi, so a
            // recycled row opens the schedule for its current channel.
            btnViewCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.openSchedule(liveTivi.getChannelId(), liveTivi.getChannelName());
                }
            });

            layoutPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TiviActivity.class);
                    // Only the channel id is passed to TiviActivity.
                    intent.putExtra("channelId", liveTivi.getChannelId());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });

            if (position == 0) {
                // The cast only succeeds if the LinearLayout bound as item_view has
                // RecyclerView.LayoutParams, that is, if it is the view attached directly to the
                // RecyclerView.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // The params object is changed in place, which sets the first row's top margin to
                // 0.
                params.topMargin = 0;
            }
        }
    }
}
