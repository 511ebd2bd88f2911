/*
 * Shows a tabbed pager of video sections. Once the view is bound it shows a shimmer placeholder
 * and requests data from the main service. On a good response, setData adds one child page per
 * zone, plus a leading "all" page when the response carries videos, and the tabs follow those
 * pages. A missing body, a non-success status or a network failure shows an error text and enables
 * pull-to-refresh. Child pages call back through VODListener to have their Zone set again from the
 * current pager position.
 */
package vn.brirevex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.models.Zone;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetVodResponse;
import vn.brirevex.utils.Utils;

public class FragmentVod extends Fragment {

    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.layout_content)
    public RelativeLayout layoutContent;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.underline)
    public View underline;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Joins the class name with the creation time in milliseconds, so instances created at
     * different moments get different tags.
     */
    private String tagName = FragmentVod.class.getSimpleName() + System.currentTimeMillis();

    private Context mContext;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * True from the start of getVideosHome until either callback runs; onRefresh reads it so a
     * pull does not start a second request.
     */
    private boolean isLoading = false;
    private GetVodResponse.Data mData;
    private ArrayList<Zone> mListZone = new ArrayList<>();
    private MainService mainService;

    /**
     * Sets the Zone on the page currently shown. When the data has videos, page 0 is the "all"
     * zone with id -1 and every other page is shifted by one: page 3 maps to mListZone.get(2).
     * Without videos, page 3 maps to mListZone.get(3).
     */
    private VODListener vodListener = new VODListener() {
        @Override
        public void requestZone() {
            // Returns early until setData has stored a non-empty zone list and initUI has created
            // the adapter, so calls made while loading do nothing.
            if (mListZone == null || mListZone.isEmpty() || mViewPagerAdapter == null || mViewPager == null)
                return;
            int index = mViewPager.getCurrentItem();
            boolean hasAll = mData != null && mData.getVideos() != null && !mData.getVideos().isEmpty();
            if (hasAll && index == 0) {
                // A new Zone with the same id -1 and localized name is built here, rather than
                // keeping the one made in setData.
                Zone zone = new Zone();
                zone.setZoneId(-1);
                zone.setZoneName(mContext.getString(R.string.all));
                mViewPagerAdapter.getFrag(0).setZone(zone);
            } else {
                mViewPagerAdapter.getFrag(index).setZone(mListZone.get(hasAll ? index - 1 : index));
            }
        }
    };

    public static FragmentVod newInstance() {
        FragmentVod fragmentHome = new FragmentVod();
        return fragmentHome;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI has to run before getVideosHome, because it creates the adapter that setData adds
        // pages to.
        initUI();
        showLoading();
        getVideosHome();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is later cast to MainActivity, so this fragment expects to be hosted by that
        // activity.
        mContext = getContext();
        mainService = MyApplication.getInstance().getMainService();
    }

    private void setData() {
        // The response's zone list replaces the field, so requestZone indexes into the same list
        // the pages were built from.
        mListZone = mData.getZones();
        if (mListZone == null || mListZone.isEmpty()) {
            showError("Không tìm thấy dữ liệu.");
            ((MainActivity) mContext).hideTabNotif(2);
            return;
        }

        showContent();
        // The "all" page is added first so it sits at position 0, which gives the index shift in
        // requestZone; only this page receives the full response data, while zone pages get an
        // empty Data.
        if (mData.getVideos() != null && !mData.getVideos().isEmpty()) {
            Zone zone = new Zone();
            zone.setZoneId(-1);
            zone.setZoneName(mContext.getString(R.string.all));
            FragmentVodChild fragment = FragmentVodChild.newInstance(zone, mData, vodListener);
            mViewPagerAdapter.addFrag(fragment, zone.getZoneName());
        }

        for (Zone zone : mListZone) {
            FragmentVodChild fragment = FragmentVodChild.newInstance(zone, new GetVodResponse.Data(), vodListener);
            mViewPagerAdapter.addFrag(fragment, zone.getZoneName());
        }
        mViewPagerAdapter.notifyDataSetChanged();

        // Tab 0 shows an icon instead of a title; that is the "all" page when videos exist,
        // otherwise the first zone.
        tabs.getTabAt(0).setIcon(R.drawable.ic_house_red).setText("");
        ((MainActivity) mContext).showTabNotif(2);
    }

    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // Pull-to-refresh is turned off once content shows and turned on again only by showError
        // and initUI.
        swipeRefresh.setEnabled(false);
        layoutContent.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    private void showError(String error) {
        layoutContent.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(error);
        swipeRefresh.setEnabled(true);
    }

    private void showLoading() {
        layoutContent.setVisibility(View.GONE);
        // Unlike the other two states, loading leaves the enabled state of swipeRefresh unchanged.
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    public void getVideosHome() {
        isLoading = true;
        // Retrofit on Android delivers these callbacks on the main thread, which is why they
        // update views directly.
        mainService.getVodHome(Utils.sck(1)).enqueue(new Callback<GetVodResponse>() {
            @Override
            public void onResponse(Call<GetVodResponse> call, Response<GetVodResponse> response) {
                GetVodResponse body = response.body();
                // Default message; a non-success status replaces it with the server message when
                // that is non-empty.
                String errorMessage = "Không tìm thấy dữ liệu.";
                if (body != null) {
                    if (body.getStatus() == 1) {
                        if (body.getData() != null) {
                            mData = body.getData();
                            setData();
                        } else
                            showError(errorMessage);
                    } else {
                        errorMessage = body.getMessage();
                        if (body.getMessage() == null || body.getMessage().isEmpty())
                            errorMessage = "Không tìm thấy dữ liệu.";
                        showError(errorMessage);
                    }
                } else {
                    showError(errorMessage);
                }
                // isLoading and the refresh spinner are reset after every branch above, including
                // the success path through setData.
                isLoading = false;
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<GetVodResponse> call, Throwable t) {
                t.printStackTrace();
                showError("Không tìm thấy dữ liệu.");
                isLoading = false;
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
            }
        });

    }

    public void initUI() {
        swipeRefresh.setEnabled(true);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The offline check comes first: it stops the spinner and shows an error without
                // starting a request or changing isLoading.
                if (!Utils.isInternetOn(mContext)) {
                    swipeRefresh.setRefreshing(false);
                    showError("Không có kết nối mạng.");
                    return;
                }
                // While a request is running, only the spinner is stopped; that request's callback
                // will update the screen.
                if (!isLoading)
                    getVideosHome();
                else
                    swipeRefresh.setRefreshing(false);
            }
        });

        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        // Up to four pages on each side of the current one stay alive, so nearby child pages are
        // not torn down while swiping.
        mViewPager.setOffscreenPageLimit(4);
        // Tabs take their labels from getPageTitle, so they follow the titles passed to addFrag.
        tabs.setupWithViewPager(mViewPager);
    }


    public interface VODListener {
        void requestZone();
    }

    /**
     * Keeps pages in insertion order, with the title at index i belonging to the fragment at index
     * i because addFrag appends to both lists together. getItem returns the stored instances
     * instead of creating new ones.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<FragmentVodChild> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public FragmentVodChild getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public FragmentVodChild getFrag(int position) {
            return mFragmentList.get(position);
        }


        public void addFrag(FragmentVodChild fragment, String title) {
            // The child page receives the same title that is shown on its tab.
            fragment.setTitle(title);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
