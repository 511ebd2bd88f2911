/*
 * Shows a channel's broadcast schedule as a frameless dialog with a day pager and a matching day
 * spinner, covering 30 days back through 4 days ahead. newInstance and onCreate set the channel id
 * and name, onCreateView inflates and binds the layout, and initUI then builds one
 * ScheduleFragment page and one spinner label per day. Both lists come from the same offsets, -30
 * to 4, so position i means the same day in each and today sits at position 30. Each control's
 * listener moves the other to the selected position.
 */
package vn.brirevex.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import vn.brirevex.R;
import vn.brirevex.models.DateSchedule;

public class VTVDialogFragment extends DialogFragment {

    @BindView(R.id.btn_close)
    public ImageView btnClose;
    @BindView(R.id.spinner_calender)
    public Spinner spinnerCalender;

    @BindView(R.id.tv_name_channel)
    public TextView tvNameChannel;

    @BindView(R.id.view_pager_schedule)
    public ViewPager viewPagerSchedule;

    private String channelName;
    private int channelId;
    private ArrayList<DateSchedule> dateScheduleArrayList;
    private ArrayList<String> listSchedule = new ArrayList<>();


    /**
     * Builds 35 entries, one per offset from -30 to 4, each from a fresh Calendar set to now and
     * moved by that many days, so month and year rollovers come from Calendar.add. The weekday is
     * the first word of Date.toString(), an English three-letter abbreviation. Day and month are
     * unpadded, and month gets +1 because Calendar.MONTH counts from zero. The list is also kept
     * in dateScheduleArrayList.
     */
    private ArrayList<DateSchedule> getDateArrayList() {
        int formatDay = -30;
        dateScheduleArrayList = new ArrayList<>();
        for (int i = formatDay; i < 5; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);

            DateSchedule dateSchedule = new DateSchedule();
            String sessionOfWeek = calendar.getTime().toString().split(Pattern.quote(" "))[0];
            String day = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
            String month = Integer.toString(calendar.get(Calendar.MONTH) + 1);
            String year = Integer.toString(calendar.get(Calendar.YEAR));

            dateSchedule.setSessionOfWeek(sessionOfWeek);
            dateSchedule.setDay(day);
            dateSchedule.setMonth(month);
            dateSchedule.setYear(year);

            dateScheduleArrayList.add(dateSchedule);
        }

        return dateScheduleArrayList;
    }

    /**
     * Produces the spinner labels over the same 35 offsets as getDateArrayList, so label i names
     * the same day as pager page i; offset 0, at index 30, gets its own today prefix instead of a
     * weekday name.
     */
    private ArrayList<String> getListSchedule() {

        listSchedule = new ArrayList<>();

        for (int i = -30; i < 5; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);

            String sessionOfWeek = calendar.getTime().toString().split(Pattern.quote(" "))[0];
            String day = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
            String month = Integer.toString(calendar.get(Calendar.MONTH) + 1);
            String year = Integer.toString(calendar.get(Calendar.YEAR));

            String calenderDay = getVneDayName(sessionOfWeek);

            String date = String.format("%s ngày %s/%s/%s", calenderDay, day, month, year);

            if (i == 0) {
                listSchedule.add("Hôm nay, " + day +"/"+month+"/"+year);
            } else {
                listSchedule.add(date);
            }
        }

        return listSchedule;
    }

    /**
     * Maps the English weekday abbreviation from Date.toString() to a Vietnamese name; any other
     * input returns an empty string, leaving the label with no weekday.
     */
    private String getVneDayName(String sessionOfWeek) {
        switch (sessionOfWeek) {
            case "Mon":
                return "Thứ Hai";
            case "Tue":
                return "Thứ Ba";
            case "Wed":
                return "Thứ Tư";
            case "Thu":
                return "Thứ Năm";
            case "Fri":
                return "Thứ Sáu";
            case "Sat":
                return "Thứ Bảy";
            case "Sun":
                return "Chủ Nhật";
        }
        return "";
    }


    /**
     * Creates every day's ScheduleFragment up front in its constructor, in list order, and getItem
     * hands back those same instances, so page count and order follow the date list passed in.
     */
    public class ViewPagerScheduleAdapter extends FragmentStatePagerAdapter {

        private List<ScheduleFragment> mFragmentList = new ArrayList<>();
        private List<DateSchedule> mDataList;
        private int mChannelId;

        public ViewPagerScheduleAdapter(FragmentManager fm, List<DateSchedule> dataList, int channelId) {
            super(fm);
            mChannelId = channelId;
            mDataList = dataList;

            for (DateSchedule dateSchedule : dataList) {
                // Each page gets its date as year/month/day with unpadded parts, e.g. day 5 of
                // month 3 ends in /3/5; ScheduleFragment sends this string in its request.
                mFragmentList.add(ScheduleFragment.newInstance(mChannelId,
                        String.format("%s/%s/%s",
                                dateSchedule.getYear(), dateSchedule.getMonth(), dateSchedule.getDay())));
            }
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Only the day-of-month number is compared with today's; other entries show the
            // weekday abbreviation above day/month on two lines.
            String toDay = Integer.toString(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

            DateSchedule dateSchedule = mDataList.get(position);
            String sessionOfWeek = dateSchedule.getSessionOfWeek();
            String day = dateSchedule.getDay();
            String month = dateSchedule.getMonth();

           if (day.equals(toDay)) {
               return "today";
           }
           return String.format("%s\n%s/%s", sessionOfWeek, day, month);
        }
    }

    private void init(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    private void initUI() {

        tvNameChannel.setText(String.format("Lịch phát sóng kênh %s", channelName));

        ViewPagerScheduleAdapter viewPagerScheduleAdapter = new ViewPagerScheduleAdapter(getChildFragmentManager(), getDateArrayList(), channelId);

        viewPagerSchedule.setAdapter(viewPagerScheduleAdapter);
        // Keeps up to four pages on each side of the current one alive, so their ScheduleFragments
        // keep their views and loaded lists when the user swipes nearby.
        viewPagerSchedule.setOffscreenPageLimit(4);

        viewPagerSchedule.setCurrentItem(5);
        viewPagerSchedule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Pager to spinner; this works because both adapters are built from the same 35
                // offsets.
                spinnerCalender.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_calender_item, getListSchedule());
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinnerCalender.setAdapter(adapter);
        // Index 30 is offset 0, today's label.
        spinnerCalender.setSelection(30);
        spinnerCalender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Spinner to pager, using the same position numbering.
                viewPagerSchedule.setCurrentItem(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public static VTVDialogFragment newInstance(int channelId, String channelName) {
        VTVDialogFragment fragment = new VTVDialogFragment();
        fragment.init(channelId, channelName);
        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        args.putString("channelName", channelName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system recreates through the empty constructor gets its channel back
        init(getArguments().getInt("channelId"), getArguments().getString("channelName"));
        // Frameless style with the Holo light theme; it is set in onCreate so it applies when the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vtv_dialog, container, false);
        // The dialog already exists by the time onCreateView runs, so it can be configured here;
        // its window gets a transparent background so only the inflated layout shows.
        getDialog().setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        ButterKnife.bind(VTVDialogFragment.this, rootView);
        // initUI uses the bound views, so it must follow the bind.
        initUI();
        return rootView;
    }
}
