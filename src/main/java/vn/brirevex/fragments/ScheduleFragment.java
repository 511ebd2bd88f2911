/*
 * Loads one day's broadcast schedule for one channel from the server and shows it in a vertical
 * list, scrolled to the programme airing now. newInstance and onCreate fix the channel id and
 * date, onCreate also takes the shared MainService, and onViewCreated gives the list its layout
 * manager. Fetching needs both a ready view and the page being visible, tracked by two flags, so
 * whichever of initUI and setUserVisibleHint runs second starts getData. A successful response
 * goes to setData, which scrolls, attaches the adapter and clears the ready flag.
 */
package vn.brirevex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.adapter.ScheduleAdapter;
import vn.brirevex.models.Schedule;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetScheduleResponse;
import vn.brirevex.utils.TimeDateUtil;
import vn.brirevex.utils.Utils;

public class ScheduleFragment extends Fragment {

    @BindView(R.id.rcl_schedule)
    public RecyclerView rclSchedule;

    private int mChannelId;
    private ArrayList<Schedule> mListSchedules;
    private String mDate;
    private LinearLayoutManager layoutManager;
    private ScheduleAdapter scheduleAdapter;
    /**
     * Last value passed to setUserVisibleHint; false until the pager reports this page visible.
     */
    private boolean isViewVisible = false;
    /**
     * True once the list has a layout manager and no schedule has been shown yet; setData sets it
     * back to false, so later visibility changes do not fetch again.
     */
    private boolean isViewRefreshed = false;
    private MainService mainService;

    public ScheduleFragment() {
    }

    private void getData() {
        // The request carries the channel id and the date string exactly as handed to newInstance.
        Call<GetScheduleResponse> callGetData = mainService.getScheduleByDate(Utils.sck(1), mChannelId, mDate);
        callGetData.enqueue(new Callback<GetScheduleResponse>() {
            @Override
            public void onResponse(Call<GetScheduleResponse> call, Response<GetScheduleResponse> response) {
                // An empty body, like a failure, leaves isViewRefreshed true, so the page fetches
                // again the next time it becomes visible.
                if (response.body() == null || response.body().getData() == null)
                    return;

                mListSchedules = response.body().getData().getSchedules();
                if (mListSchedules == null || mListSchedules.isEmpty())
                    return;

                setData();
            }

            @Override
            public void onFailure(Call<GetScheduleResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void init(int channelId, String date) {
        mChannelId = channelId;
        mDate = date;
    }

    private void initUI() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rclSchedule.setLayoutManager(layoutManager);

        isViewRefreshed = true;

        if (isViewVisible) {
            getData();
        }
    }

    public static ScheduleFragment newInstance(int channelId, String date) {
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.init(channelId, date);
        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        args.putString("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes each start time as the text after 'T', joins hour and minute into an integer, and
     * scrolls to the item whose start is before now and whose next item's start is after now, on
     * today's date only. For example, starts 08:30 and 09:15 give 830 and 915, so a current value
     * of 900 picks the 08:30 item. A time equal to a start matches neither strict comparison, and
     * if several items match, the last scroll call wins.
     */
    private void setData() {
        //Scroll to current time in schedule
        int currentTime = TimeDateUtil.getCurrentTimeonDateHHnn();
        String[] currentSchTime;
        String currentDate = TimeDateUtil.getCurrentDateToDay();
        String scheduleDate;
        for (int i = 0; i < mListSchedules.size(); i++) {
            String[] splitScheduleTime = mListSchedules.get(i).getScheduleTime().split("T");
            currentSchTime = splitScheduleTime[1].split(":");
            scheduleDate = splitScheduleTime[0];
            int currentHHNN = Integer.parseInt(String.format("%s%s", currentSchTime[0], currentSchTime[1]));
            if (i < mListSchedules.size() - 1) {
                String[] splitNextSchTime = mListSchedules.get(i + 1).getScheduleTime().split("T");
                String[] nextSchTime = splitNextSchTime[1].split(":");
                int nextHHNN = Integer.parseInt(String.format("%s%s", nextSchTime[0], nextSchTime[1]));
                if (currentTime > currentHHNN && currentTime < nextHHNN && scheduleDate.equals(currentDate)) {
                    layoutManager.scrollToPosition(i);
                }
            } else {
                if (i == mListSchedules.size() - 1) {
                    // The last item has no following start, so any time after its start on today's
                    // date selects it.
                    if (currentTime > currentHHNN && scheduleDate.equals(currentDate)) {
                        layoutManager.scrollToPosition(i);
                    }
                }
            }
        }
        if (mListSchedules.size() > 0) {
            rclSchedule.setVisibility(View.VISIBLE);
            scheduleAdapter = new ScheduleAdapter(getActivity(), mListSchedules);
            rclSchedule.setAdapter(scheduleAdapter);
        } else {
            rclSchedule.setVisibility(View.GONE);
        }
        isViewRefreshed = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page the system recreates through the empty constructor gets its channel and date back
        init(getArguments().getInt("channelId"), getArguments().getString("date"));
        mainService = MyApplication.getInstance().getMainService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(ScheduleFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI needs rclSchedule, which is only set by the bind in onCreateView.
        initUI();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isViewVisible = isVisibleToUser;
        // If the view is not ready yet, initUI starts the fetch itself once it sees that the page
        // is visible.
        if (isViewVisible && isViewRefreshed) {
            getData();
        }
    }
}
