/*
 * Shows Schedule entries in a RecyclerView as either live rows or normal timed rows. For each
 * position, getItemViewType compares the clock and today's date with the entry's start and the
 * next entry's start. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands
 * the entry to that holder's bindData. Both holders show the title, description and a video icon,
 * and a tap opens VideoByProgramActivity with a Program built from the entry's zone id and zone
 * name.
 */
package vn.brirevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.VideoByProgramActivity;
import vn.brirevex.models.Program;
import vn.brirevex.models.Schedule;
import vn.brirevex.utils.TimeDateUtil;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_LIVE = 1;
    private final int TYPE_NORMAL = 2;

    /**
     * Created lazily from mContext on the first onCreateViewHolder call and reused after that.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept by reference. Every entry's schedule time needs a T followed by at least HH:mm.
     */
    private ArrayList<Schedule> mDataList;

    /**
     * The context must be an Activity: both click handlers start the program screen with it and
     * cast it to Activity to set the slide transition.
     */
    public ScheduleAdapter(Context mContext, ArrayList<Schedule> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    public class ViewHolderLive extends RecyclerView.ViewHolder {

        /**
         * The Schedule last bound to this holder. The click listener reads it through
         * getVideoInPrograms, so a recycled holder opens the entry it currently shows.
         */
        private Schedule videoInPrograms;

        @BindView(R.id.tv_live_now)
        public TextView tvLiveNow;
        @BindView(R.id.iv_video)
        public ImageView ivVideo;
        @BindView(R.id.tv_title_item_schedule)
        public SanFranciscoDisplayMedium tvTitleItemSchedule;
        @BindView(R.id.tv_content_item_schedule)
        public TextView tvContentItemSchedule;
        @BindView(R.id.rel_title_schedule)
        public RelativeLayout relTitleSchedule;

        public ViewHolderLive(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        private void setData(Schedule video) {
            videoInPrograms = video;
            String time = videoInPrograms.getScheduleTime();
            String[] split = time.split("T");
            String[] date = split[1].split(":");

            tvTitleItemSchedule.setText(videoInPrograms.getTitle());
            // A blank or whitespace-only description hides the text view. The description must not
            // be null, because trim is called on it.
            if (videoInPrograms.getDescription().trim().isEmpty()) {
                tvContentItemSchedule.setVisibility(View.GONE);
            } else {
                tvContentItemSchedule.setVisibility(View.VISIBLE);
                tvContentItemSchedule.setText(videoInPrograms.getDescription());
            }

            // The video icon shows only for a non-zero zone video id, which is also the id that
            // the click passes on.
            if (videoInPrograms.getZoneVideoId() != 0) {
                ivVideo.setVisibility(View.VISIBLE);
            } else {
                ivVideo.setVisibility(View.GONE);
            }

            // Unlike the normal row, the live row opens the program screen without checking the
            // zone id, so the screen opens even when the id is 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(ScheduleAdapter.this), VideoByProgramActivity.class);
                    Program mProgram = new Program();
                    // Only the id and name are set on the new Program. It travels as the program
                    // extra, which needs Program to be Parcelable or Serializable.
                    mProgram.setProgramId(getVideoInPrograms(ViewHolderLive.this).getZoneVideoId());
                    mProgram.setName(getVideoInPrograms(ViewHolderLive.this).getZoneName());
                    intent.putExtra("program", mProgram);
                    getContext(ScheduleAdapter.this).startActivity(intent);

                    ((Activity) getContext(ScheduleAdapter.this)).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                }
            });
        }

        public static void bindData(ViewHolderLive holder, Schedule video) {
            holder.setData(video);
        }

        public static Schedule getVideoInPrograms(ViewHolderLive holder) {
            return holder.videoInPrograms;
        }
    }

    public class ViewHolderNormal extends RecyclerView.ViewHolder {

        private Schedule videoInPrograms;

        @BindView(R.id.tv_time_item_schedule)
        public TextView tvTimeItemSchedule;
        @BindView(R.id.iv_video)
        public ImageView ivVideo;
        @BindView(R.id.tv_title_item_schedule)
        public SanFranciscoDisplayMedium tvTitleItemSchedule;
        @BindView(R.id.tv_content_item_schedule)
        public TextView tvContentItemSchedule;

        public ViewHolderNormal(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        private void setData(Schedule video) {
            videoInPrograms = video;
            String time = videoInPrograms.getScheduleTime();
            String[] split = time.split("T");
            String[] date = split[1].split(":");

            // Shows the hours and minutes from the time part. For a time part of 08:30:00 the
            // split gives 08, 30 and 00, and the text becomes 08:30.
            tvTimeItemSchedule.setText(String.format("%s:%s", date[0], date[1]));
            tvTitleItemSchedule.setText(videoInPrograms.getTitle());
            if (videoInPrograms.getDescription().trim().isEmpty()) {
                tvContentItemSchedule.setVisibility(View.GONE);
            } else {
                tvContentItemSchedule.setVisibility(View.VISIBLE);
                tvContentItemSchedule.setText(videoInPrograms.getDescription());
            }

            if (videoInPrograms.getZoneVideoId() != 0) {
                ivVideo.setVisibility(View.VISIBLE);
            } else {
                ivVideo.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click does nothing when the zone video id is 0, which matches the hidden
                    // video icon.
                    if (getVideoInPrograms(ViewHolderNormal.this).getZoneVideoId() != 0) {
                        Intent intent = new Intent(getContext(ScheduleAdapter.this), VideoByProgramActivity.class);
                        Program mProgram = new Program();
                        mProgram.setProgramId(getVideoInPrograms(ViewHolderNormal.this).getZoneVideoId());
                        mProgram.setName(getVideoInPrograms(ViewHolderNormal.this).getZoneName());
                        intent.putExtra("program", mProgram);
                        getContext(ScheduleAdapter.this).startActivity(intent);

                        ((Activity) getContext(ScheduleAdapter.this)).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                }
            });
        }

        public static void bindData(ViewHolderNormal holder, Schedule video) {
            holder.setData(video);
        }

        public static Schedule getVideoInPrograms(ViewHolderNormal holder) {
            return holder.videoInPrograms;
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    // An entry is live when it is scheduled today and the current time falls between its start and the next entry's start.
    @Override
    public int getItemViewType(int position) {
        // The clock is read on every call, so a position's type can change each time RecyclerView
        // asks for it. The value is compared below with the entry's hours and minutes packed as
        // HHmm.
        int currentDate = TimeDateUtil.getCurrentTimeonDateHHnn();

        String scheduleTime = mDataList.get(position).getScheduleTime();
        String[] scheduleTimeAfterSplit = scheduleTime.split("T");
        String[] currentTimeSplit = scheduleTimeAfterSplit[1].split(":");
        String scheduleDate = scheduleTimeAfterSplit[0];
        String currentDateToDay = TimeDateUtil.getCurrentDateToDay();

        // Hours and minutes are joined and parsed as one number: 08:30 gives 830 and 10:00 gives
        // 1000, so numeric order matches time order within a day. A time part without two
        // colon-separated fields throws.
        int currentHHmm = Integer.parseInt(String.format("%s%s", currentTimeSplit[0], currentTimeSplit[1]));
        // Every entry except the last is bounded by the next entry's start. With entries at 830
        // and 1000, a clock value of 915 makes the first entry live if its date part equals today,
        // while a value of 1000 makes it normal.
        if (position < mDataList.size() - 1) {
            String formatScheduleTimeAfterSplit = mDataList.get(position + 1).getScheduleTime();
            String[] nextTimeAfterSplit = formatScheduleTimeAfterSplit.split("T");
            String[] nextTimeSplit = nextTimeAfterSplit[1].split(":");

            int nextHHmm = Integer.parseInt(String.format("%s%s", nextTimeSplit[0], nextTimeSplit[1]));
            if (currentDate >= currentHHmm && currentDate < nextHHmm && scheduleDate.equals(currentDateToDay)) {
                return TYPE_LIVE;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            // The last entry has no end, so it is live for any later time on its own day. At
            // exactly its start time it stays normal, because the comparison is strict.
            if (position == mDataList.size() - 1 && currentDate > currentHHmm && scheduleDate.equals(currentDateToDay)) {
                return TYPE_LIVE;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type, so the holder created for
        // the row decides which bindData runs.
        Schedule scheduleType = mDataList.get(position);
        if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal.bindData((ViewHolderNormal) holder, scheduleType);
        } else if (holder instanceof ViewHolderLive) {
            ViewHolderLive.bindData((ViewHolderLive) holder, scheduleType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        if (viewType == TYPE_NORMAL) {
            // Passing false keeps inflate from attaching the row to parent now, while the parent's
            // layout params still apply. RecyclerView attaches the row itself.
            View view = mInflater.inflate(R.layout.item_schedule, parent, false);
            return new ViewHolderNormal(view);
        } else if (viewType == TYPE_LIVE) {
            View view = mInflater.inflate(R.layout.item_sch_live, parent, false);
            return new ViewHolderLive(view);
        }
        return null;
    }

    public static Context getContext(ScheduleAdapter mAdapter) {
        return mAdapter.mContext;
    }
}
