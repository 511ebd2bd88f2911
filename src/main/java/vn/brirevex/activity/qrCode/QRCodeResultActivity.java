/*
 * Loads event results from QRCodeService one page at a time into mEventList, which the
 * QRCodeEventAdapter shows in rvResult. initUI sets up pull-to-refresh and a scroll listener, then
 * shows the shimmer and asks for page 1. getEventResult keeps isLoading set while a request is in
 * flight, and its callback hands a non-empty page to setData or a message to showError.
 * mPageIndex, isLoading and the trailing load-more row decide when the next page is fetched: only
 * when scrolling is idle, the row is fully in view and paging has not been stopped by -1.
 */
package vn.brirevex.activity.qrCode;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import vn.brirevex.adapter.qrCode.QRCodeEventAdapter;
import vn.brirevex.models.qrCode.EventInfo;
import vn.brirevex.service.retrofit.QRCodeService;
import vn.brirevex.service.retrofit.response.qrcode.GetEventResultResponse;
import vn.brirevex.utils.Utils;

/**
 * Lists the results of the QR-code events in pages; a row opens QRCodeResultDetailsActivity with
 * the event's prizes and winners. Paging works as in QRCodeHistoryActivity: a trailing load-more
 * EventInfo stands in for the next page while more may exist.
 */
public class QRCodeResultActivity extends AppCompatActivity {

    /**
     * Bound views are filled in by ButterKnife.bind in onCreate and stay null until then; they are
     * public because the binding class assigns them directly.
     */
    @BindView(R.id.btn_back)
    public ImageView btnBack;

    @BindView(R.id.toolbar)
    public RelativeLayout toolbar;

    @BindView(R.id.rv_result)
    public RecyclerView rvResult;

    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.tv_error)
    public TextView tvError;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Kept so that the scroll listener and the delayed check in setData can ask which row is the
     * last fully visible one.
     */
    private LinearLayoutManager mLayoutManager;
    private QRCodeEventAdapter mResultAdapter;
    /**
     * The adapter is built on this same list instance, so rows are added and removed here and then
     * announced with notify calls at matching positions.
     */
    private ArrayList<EventInfo> mEventList = new ArrayList<>();
    private QRCodeService qrCodeService;
    /**
     * True from the start of a request until its callback ends; refresh and load-more are refused
     * while it is set, so these paths never run two page requests at once.
     */
    private boolean isLoading = false;
    /**
     * Pages are 1-based; -1 marks that no more pages exist.
     */
    private int mPageIndex = 1;
    /**
     * One marker row, reused each time it is appended; the code tells it apart from real events
     * through isLoadmore().
     */
    private EventInfo itemLoadmore = new EventInfo(true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        qrCodeService = MyApplication.getInstance().getQrCodeService();

        // The theme is chosen before setContentView so the inflated views take the dark or light
        // style.
        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_qrcode_result);

        // Binding must follow setContentView, and initUI must follow binding, since initUI uses
        // the bound views.
        ButterKnife.bind(QRCodeResultActivity.this);

        initUI();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    private void initUI() {
        String color_app = Utils.getString(QRCodeResultActivity.this, "color_app", "");
        // Only the exact stored value "#000000" changes the toolbar; an empty or any other value
        // keeps the layout's own background.
        if (!color_app.isEmpty() && color_app.equals("#000000")) {
            toolbar.setBackground(getResources().getDrawable(R.color.black_3));
        }

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1. The list is emptied and the adapter told before
                // the new request, so the next setData inserts from position 0. Resetting
                // mPageIndex also lifts the -1 stop, so paging works again.
                if (Utils.isInternetOn(QRCodeResultActivity.this)) {
                    if (!isLoading) {
                        mPageIndex = 1;
                        mEventList.clear();
                        if (mResultAdapter != null) {
                            mResultAdapter.notifyDataSetChanged();
                        }
                        getEventResult();
                    } else {
                        // A request is already running; only the spinner is stopped, and that
                        // request's result is still applied.
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    // Offline, the rows are kept and the message goes through showError, whose
                    // effect depends on mPageIndex.
                    showError("Không có kết nối mạng.");
                }
            }
        });

        btnBack.setOnClickListener(view -> onBackPressed());

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvResult.setLayoutManager(mLayoutManager);
        rvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is asked for when the load-more row at the end is fully shown.
                int last = mLayoutManager.findLastCompletelyVisibleItemPosition();
                // Example: with 10 events plus the marker, getItemCount() is 11. Once scrolling is
                // idle and position 10 is fully visible and is the marker, page 2 is requested.
                // mPageIndex is raised before the call, so the request carries the new page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mResultAdapter != null
                        && last != -1 && last == mResultAdapter.getItemCount() - 1
                        && mEventList.get(mResultAdapter.getItemCount() - 1).isLoadmore() && mPageIndex != -1 && !isLoading) {
                    mPageIndex = mPageIndex + 1;
                    getEventResult();
                }
            }
        });

        showLoading();
        getEventResult();
    }

    private void getEventResult() {
        // Set before enqueue; both callbacks clear it as their last step.
        isLoading = true;
        qrCodeService.getEventRessult(Utils.sck(2), Utils.sck(7), mPageIndex).enqueue(new Callback<GetEventResultResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetEventResultResponse> call, @NonNull Response<GetEventResultResponse> response) {
                // Stops the pull-to-refresh spinner whatever the outcome, including load-more
                // requests where it was not showing.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                GetEventResultResponse body = response.body();
                if (body != null) {
                    // Status 1 with a non-empty list is the only case that adds rows. Status 1
                    // with a null or empty list is handled like an error, which after page 1 ends
                    // paging.
                    if (body.getStatus() == 1) {
                        ArrayList<EventInfo> mListData = body.getEventList();
                        if (mListData != null && !mListData.isEmpty()) {
                            setData(mListData);
                        } else {
                            showError("Hiện chưa có kết quả nào.");
                        }
                    } else {
                        String message = "Không tìm thấy dữ liệu.";
                        // The server's message is shown when it is present and non-empty,
                        // otherwise a fixed text.
                        if (body.getMessage() != null && !body.getMessage().isEmpty()) {
                            message = body.getMessage();
                        }
                        showError(message);
                    }
                } else {
                    showError("Không tìm thấy dữ liệu.");
                }

                isLoading = false;
            }

            @Override
            public void onFailure(@NonNull Call<GetEventResultResponse> call, @NonNull Throwable t) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                t.printStackTrace();
                // A failed call is handled like an empty result: on page 1 the message replaces
                // the list, and later it stops paging.
                showError("Không tìm thấy dữ liệu.");
                isLoading = false;
            }
        });
    }

    /**
     * Appends one page after removing the load-more row; the row is added again once layout shows
     * that the list runs past the screen.
     */
    private void setData(ArrayList<EventInfo> mListData) {
        // The marker is removed before new rows are appended, so it never sits between two pages.
        removeLoadmore();
        showContent();

        // lastNumber is the position of the first new row; with 10 existing rows and 10 new ones
        // the call is notifyItemRangeInserted(10, 10).
        int lastNumber = mEventList.size();
        mEventList.addAll(mListData);

        // The adapter is created on the first non-empty page and kept across refreshes, which only
        // notify it.
        if (mResultAdapter == null) {
            mResultAdapter = new QRCodeEventAdapter(QRCodeResultActivity.this, mEventList, QRCodeEventAdapter.TYPE_RESULT);
            rvResult.setAdapter(mResultAdapter);
        } else {
            mResultAdapter.notifyItemRangeInserted(lastNumber, mListData.size());
        }

        // Waits one second so the new rows are laid out before measuring. The marker is added only
        // when the last fully visible row comes before the end, that is, when the list runs past
        // the screen. If every row fits, no marker is added and scrolling never asks for another
        // page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLayoutManager.findLastCompletelyVisibleItemPosition() != -1 && mLayoutManager.findLastCompletelyVisibleItemPosition() < mResultAdapter.getItemCount() - 1) {
                    mEventList.add(itemLoadmore);
                    mResultAdapter.notifyItemInserted(mEventList.size() - 1);
                }
            }
        }, 1000);
    }

    private void removeLoadmore() {
        // Loops instead of removing once, so every trailing marker goes. Each removal is notified
        // at its own index so the adapter stays in step with the list.
        while (!mEventList.isEmpty() && mEventList.get(mEventList.size() - 1).isLoadmore()) {
            int index = mEventList.size() - 1;
            mEventList.remove(index);
            if (mResultAdapter != null) {
                mResultAdapter.notifyItemRemoved(index);
            }
        }
    }

    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvResult.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    private void showLoading() {
        shimmerLayout.startShimmer();
        rvResult.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * After page 1 an error means the end of the list: the rows stay and paging stops.
     */
    private void showError(String mError) {
        if (mPageIndex > 1) {
            removeLoadmore();
            // -1 blocks the scroll listener until a refresh sets the page back to 1.
            mPageIndex = -1;
        } else {
            // Reached on page 1, and also when paging was already stopped at -1: the list is
            // hidden and the message is shown in its place.
            rvResult.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(mError);
        }
    }
}
