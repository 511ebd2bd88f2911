/*
 * Shows a vertical list of TV content blocks loaded from a remote service, with a shimmer
 * placeholder while loading, an error text on failure and pull-to-refresh. onCreate takes the
 * context and service, onCreateView inflates and binds the views, and onViewCreated sets up the
 * list and refresh, shows the placeholder and starts loadData. The Retrofit callback either hands
 * the data to setData, which flattens it into mListTivi and installs a new TiviAdapter, or shows
 * an error. isLoading is shared between loadData and the refresh listener so that requests do not
 * overlap. List clicks open a VTVDialogFragment, and openPopupChannels opens TiviActivity for a
 * chosen channel.
 */
package vn.brirevex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.TiviActivity;
import vn.brirevex.adapter.tivi.TiviAdapter;
import vn.brirevex.models.Channel;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetTiviResponse;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.DialogChannel;

public class FragmentTivi extends Fragment {

    /**
     * Bound views are null until ButterKnife.bind runs in onCreateView, so none of the methods
     * that touch them may run earlier.
     */
    @BindView(R.id.rclContent)
    public RecyclerView rclContent;

    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.tv_error)
    public TextView tvError;

    /**
     * Stays null until the first successful load; the refresh listener checks for this before
     * notifying it.
     */
    private TiviAdapter tiviAdapter;
    private MainService mainService;
    private GetTiviResponse.Data mData;
    private Context mContext;
    /**
     * True from the start of loadData until either callback finishes.
     */
    private boolean isLoading = false;
    /**
     * Holds mixed element types: the live box object, the highlight box object and the individual
     * zone entries, in that order.
     */
    private ArrayList<Object> mListTivi = new ArrayList<>();

    /**
     * init is empty, so this returns the same fragment as the plain constructor.
     */
    public static FragmentTivi getInstance() {
        FragmentTivi fragment = new FragmentTivi();
        fragment.init();
        return fragment;
    }

    public void init() {

    }

    /**
     * Sets isLoading before enqueueing so a swipe during the request is turned away. Retrofit on
     * Android delivers these callbacks on the main thread, which is why they update views
     * directly.
     */
    private void loadData() {
        isLoading = true;

        mainService.getDataTivi(Utils.sck(1)).enqueue(new Callback<GetTiviResponse>() {
            @Override
            public void onFailure(Call<GetTiviResponse> call, Throwable t) {
                // Stops the spinner whether the load came from a swipe or from the first display.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                t.printStackTrace();
                // Every transport failure leads to the same fixed message, whatever the cause.
                showError("Không tìm thấy dữ liệu.");
                isLoading = false;
            }

            @Override
            public void onResponse(Call<GetTiviResponse> call, Response<GetTiviResponse> response) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                // body() is null for non-success HTTP responses, which then fall to the default
                // error.
                GetTiviResponse tiviResponse = response.body();
                if (tiviResponse != null) {

                    // Status 1 means success. Any other status shows the server's message, or the
                    // default text when that message is null or empty: status 0 with message ""
                    // shows the default.
                    if (tiviResponse.getStatus() == 1) {
                        if (tiviResponse.getData() != null) {
                            setData(tiviResponse.getData());
                        } else {
                            showError("Không tìm thấy dữ liệu.");
                        }

                    } else {
                        String message = tiviResponse.getMessage();
                        if (tiviResponse.getMessage() == null || tiviResponse.getMessage().isEmpty()) {
                            message = "Không tìm thấy dữ liệu.";
                        }
                        showError(message);
                    }
                } else {
                    showError("Không tìm thấy dữ liệu.");
                }
                // Reset only after all branches above, so the next refresh is allowed once this
                // response has been handled.
                isLoading = false;
            }
        });
    }

    /**
     * The handler acts only when msg.what equals DialogChannel.ACTION_SEND and msg.obj holds a
     * non-null Channel. It then starts TiviActivity with that channel's id under "channelId".
     * Other message codes are ignored.
     */
    public void openPopupChannels() {
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what != DialogChannel.ACTION_ClOSE && msg.what == DialogChannel.ACTION_SEND) {
                    Channel channel = (Channel) msg.obj;
                    if (channel != null) {
                        Intent intent = new Intent(mContext, TiviActivity.class);
                        intent.putExtra("channelId", channel.getId());
                        startActivity(intent);
                        // The slide transition is applied right after startActivity so it replaces
                        // the default animation for this switch.
                        getActivity().overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                    }
                }
            }
        };
        new DialogChannel(mContext, mHandler);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured once here and reused by the refresh check, the layout manager
        // and the channel dialog.
        mContext = getContext();
        mainService = MyApplication.getInstance().getMainService();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_tivi, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initUI runs before loadData so the layout manager and refresh listener exist before
        // setData attaches an adapter.
        initUI();
        showLoading();

        loadData();
    }

    /**
     * Adds the live box only if its inner list is non-empty, then the highlight box only if it has
     * highlights, then every zone entry. Example: a live box with 2 channels, a null highlight box
     * and 3 zones give a 4-item list, live box first.
     */
    private void setData(GetTiviResponse.Data data) {
        // A fresh list is built on each load, and a new adapter is created for it rather than the
        // old one being updated.
        mListTivi = new ArrayList<>();
        mData = data;

        GetTiviResponse.Data.ListLiveTvBox listLiveTvBox = mData.getListLiveTvBox();
        if (listLiveTvBox != null) {
            ArrayList<GetTiviResponse.Data.LiveTvBox> arrLiveTB = listLiveTvBox.getListLiveTvBox();
            if (arrLiveTB != null && !arrLiveTB.isEmpty()) {
                mListTivi.add(listLiveTvBox);
            }
        }

        GetTiviResponse.Data.VideoHightLightBox videoHightLightBox = mData.getVideoHightLightBox();
        if (videoHightLightBox != null && videoHightLightBox.getVideoHighlights() != null && !videoHightLightBox.getVideoHighlights().isEmpty()) {
            mListTivi.add(videoHightLightBox);
        }

        if (mData.getVideoByZone() != null && !mData.getVideoByZone().isEmpty()) {
            mListTivi.addAll(mData.getVideoByZone());
        }

        tiviAdapter = new TiviAdapter(getActivity(), mListTivi, mItemClickListener);
        rclContent.setAdapter(tiviAdapter);

        showContent();
    }

    /**
     * showContent, showError and showLoading each leave exactly one of the list, the shimmer and
     * the error text visible.
     */
    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rclContent.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * The shimmer is stopped as well as hidden, so its animation does not keep running behind the
     * error.
     */
    private void showError(String message) {
        rclContent.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    private void showLoading() {
        rclContent.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    public void initUI() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner stops and the error replaces the list. During a load,
                // the swipe is dropped. Otherwise the list is emptied and the adapter notified
                // before reloading, so old items vanish at once while the placeholder stays
                // hidden.
                if (Utils.isInternetOn(mContext)) {

                    if (!isLoading) {
                        mListTivi.clear();
                        if (tiviAdapter != null) {
                            tiviAdapter.notifyDataSetChanged();
                        }
                        loadData();
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    showError("Không có kết nối mạng.");
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rclContent.setLayoutManager(linearLayoutManager);
    }

    /**
     * Passed to TiviAdapter so that list items can ask the fragment to open a channel's schedule.
     */
    public interface ItemClickListener {
        void openSchedule(int channelId, String name);
    }

    private ItemClickListener mItemClickListener = new ItemClickListener() {
        @Override
        public void openSchedule(int channelId, String name) {
            VTVDialogFragment dialogFragment = VTVDialogFragment.newInstance(channelId, name);
            // Shown through the fragment's manager under an empty tag.
            dialogFragment.show(getFragmentManager(), "");
        }
    };
}
