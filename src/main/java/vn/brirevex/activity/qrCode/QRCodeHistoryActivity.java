/*
 * Shows a paged history list for the signed-in user, with a shimmer while the first page loads,
 * pull-to-refresh, and loading of further pages on scroll. initUI wires the refresh and scroll
 * listeners and starts the first getQrCodeHistory call. Each response ends in setData on success
 * or in showError, and both switch which of the list, the shimmer and the error text is visible.
 * mEventList is the list the adapter shows, so each change to it is followed by a notify call.
 * isLoading keeps refresh and paging from overlapping a running request, and mPageIndex tracks the
 * page to ask for.
 */
package vn.brirevex.activity.qrCode;

import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.adapter.qrCode.QRCodeEventAdapter;
import vn.brirevex.models.ItemVote;
import vn.brirevex.models.User;
import vn.brirevex.models.qrCode.EventInfo;
import vn.brirevex.service.retrofit.QRCodeService;
import vn.brirevex.service.retrofit.response.GetConfigResponse;
import vn.brirevex.service.retrofit.response.HistoryVoteResponse;
import vn.brirevex.service.retrofit.response.qrcode.GetHistoryResponse;
import vn.brirevex.utils.Utils;

public class QRCodeHistoryActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    public ImageView btnBack;

    @BindView(R.id.toolbar)
    public RelativeLayout toolbar;

    @BindView(R.id.rv_history)
    public RecyclerView rvHistory;

    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.tv_error)
    public TextView tvError;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    private User mUser;
    private LinearLayoutManager mLayoutManager;
    /**
     * Stays null until the first non-empty data reaches setData, which is why the refresh and
     * scroll listeners check it before use.
     */
    private QRCodeEventAdapter mHistoryAdapter;
    /**
     * Backing list handed to the adapter; besides real rows it may end with the shared load-more
     * placeholder.
     */
    private ArrayList<EventInfo> mEventList = new ArrayList<>();
    private QRCodeService qrCodeService;
    /**
     * Set at the start of every request and cleared in each callback; refresh and scroll paging do
     * nothing while it is true.
     */
    private boolean isLoading = false;
    /**
     * Page sent with the next request: starts at 1, grows by one per scroll-triggered load,
     * returns to 1 on refresh, and becomes -1 when a later page fails or comes back empty, which
     * stops scroll paging.
     */
    private int mPageIndex = 1;
    /**
     * Single placeholder row that setData appends at the end of the list and removeLoadmore strips
     * again; the scroll listener looks for it to decide when to fetch the next page.
     */
    private EventInfo itemLoadmore = new EventInfo(true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        qrCodeService = MyApplication.getInstance().getQrCodeService();

        // The theme has to be set before setContentView so the layout is inflated with it.
        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_qrcode_history);

        // Binding must follow setContentView, because the views it looks up only exist after
        // inflation.
        ButterKnife.bind(QRCodeHistoryActivity.this);

        mUser = Utils.getUser(QRCodeHistoryActivity.this);

        // Without a user id there is nothing to request, so a toast is shown and the screen is
        // closed instead of building the UI.
        if (mUser != null && mUser.getId() != null && !mUser.getId().isEmpty()) {
            initUI();
        } else {
            Toast.makeText(this, "Lỗi thông tin đăng nhập.", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide animation replaces the default transition of the closing
        // activity.
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    private void initUI() {

        String color_app = Utils.getString(QRCodeHistoryActivity.this, "color_app", "");

        if (!color_app.isEmpty()) {
            // Only the black app color changes the toolbar; any other stored value keeps the
            // layout's background.
            switch (color_app) {
                case "#000000":
                    this.toolbar.setBackground(getResources().getDrawable(R.color.black_3));
                    break;
                default:
                    break;
            }
        }

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isInternetOn(QRCodeHistoryActivity.this)) {
                    if (!isLoading) {

                        // Refresh starts over: page 1, an emptied list, and the adapter told
                        // before the new request fills it again.
                        mPageIndex = 1;
                        mEventList.clear();
                        if(mHistoryAdapter != null) {
                            mHistoryAdapter.notifyDataSetChanged();
                        }

                        getQrCodeHistory();

                    } else {
                        // A request is already running, so the spinner is stopped and its result
                        // is left to arrive.
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    showError("Không có kết nối mạng.");
                }
            }
        });

        btnBack.setOnClickListener(view -> onBackClicked(view));

        mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rvHistory.setLayoutManager(mLayoutManager);
        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Fires only when scrolling stops with the last adapter item fully visible;
                    // for example, with 20 rows plus the placeholder (21 items), reaching position
                    // 20 asks for the next page.
                    if(mHistoryAdapter != null && mLayoutManager.findLastCompletelyVisibleItemPosition() != -1 && mLayoutManager.findLastCompletelyVisibleItemPosition() == mHistoryAdapter.getItemCount() - 1) {

                        // A last item that is not the placeholder, or a page index of -1, means
                        // there is nothing more to fetch.
                        if(mEventList.get(mHistoryAdapter.getItemCount()-1).isLoadmore() && mPageIndex != -1 && !isLoading){
                            mPageIndex = mPageIndex + 1;
                            getQrCodeHistory();
                        }
                    }
                }
            }
        });

        // The shimmer stays until setData or showError replaces it.
        showLoading();
        getQrCodeHistory();
    }

    private void getQrCodeHistory(){

        try {
            isLoading = true;

            GetConfigResponse configResponse = Utils.configResponse;

            // When festival config exists, vote history is loaded instead. That call has no pages:
            // it returns the whole list, so a later page adds nothing.
            if(configResponse != null && configResponse.getTvsong_festival() != null){
                User user = Utils.getUser(QRCodeHistoryActivity.this);
                // The user is read again here and a missing user sends a null id.
                MyApplication.getInstance().getVoteService().historyVote(Utils.configResponse.getTvsong_festival().getChannel_id(),user != null ? user.getId() : null).enqueue(new Callback<HistoryVoteResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<HistoryVoteResponse> call, @NonNull Response<HistoryVoteResponse> response) {

                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }

                        HistoryVoteResponse response2 = response.body();
                        if (response2 != null) {
                            if (response2.getStatus() == 1) {

                                ArrayList<ItemVote> lstVote = response2.getLstVote();
                                ArrayList<EventInfo> lstNew = new ArrayList<>();
                                // Each vote becomes an EventInfo: its comment as the name, its
                                // value as the code and its vote date as the end date.
                                for(int i=0;i<lstVote.size();i++){
                                    EventInfo item = new EventInfo();
                                    item.setEventName(lstVote.get(i).getComment());
                                    item.setCode(lstVote.get(i).getValue());
                                    item.setEndDate(lstVote.get(i).getVoted_date());
                                    lstNew.add(item);
                                }
                                // On a later page the empty list makes setData only drop the
                                // placeholder, so no further page is requested until a refresh.
                                setData(mPageIndex > 1 ? new ArrayList<>() : lstNew);
                            } else {
                                showError("Không tìm thấy dữ liệu.");
                            }
                        } else {
                            showError("Không tìm thấy dữ liệu.");
                        }

                        isLoading = false;
                    }

                    @Override
                    public void onFailure(@NonNull Call<HistoryVoteResponse> call, @NonNull Throwable t) {

                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }

                        t.printStackTrace();

                        showError("Không tìm thấy dữ liệu.");
                        isLoading = false;
                    }
                });
            }else {
                // The id is spliced into a JSON text; for id 42 this gives {"user_id":"42"}.
                String data = "{\"user_id\":\"" + mUser.getId() + "\"}";

                // Base64.DEFAULT breaks its output into lines, so all whitespace is removed to
                // keep the value on one line.
                String base64DataEncrypt = Base64.encodeToString(data.getBytes(), Base64.DEFAULT).trim().replaceAll("\\s+", "");

                String sck = Utils.sck(3);

                // The Mac algorithm name and key both come from Utils.sck values and are used
                // exactly as returned.
                Mac sha256_HMAC = Mac.getInstance(Utils.sck(4));
                SecretKeySpec secret_key = new SecretKeySpec(sck.getBytes(), Utils.sck(4));
                sha256_HMAC.init(secret_key);

                // The Mac is computed over the bytes of the base64 payload rather than the raw
                // JSON, and its result is base64-encoded and stripped of whitespace the same way.
                String base64DataDecrypt = Base64.encodeToString(sha256_HMAC.doFinal(base64DataEncrypt.trim().replaceAll("\\s+", "").getBytes()), Base64.DEFAULT).trim().replaceAll("\\s+", "");

                // The payload, its signature, another Utils.sck value and the current page index
                // go into the request.
                qrCodeService.getHistory(base64DataEncrypt, base64DataDecrypt, Utils.sck(7), mPageIndex).enqueue(new Callback<GetHistoryResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GetHistoryResponse> call, @NonNull Response<GetHistoryResponse> response) {

                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }

                        GetHistoryResponse body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {

                                ArrayList<EventInfo> mListData = body.getEventList();
                                // An empty page is treated as an error: on page 1 it shows the
                                // error text, and on later pages showError ends paging.
                                if (mListData != null && !mListData.isEmpty()) {
                                    setData(mListData);
                                } else {
                                    showError("Không tìm thấy dữ liệu.");
                                }
                            } else {
                                // The server's own message is preferred, and the default text is
                                // used only when it is null or empty.
                                String message = "Không tìm thấy dữ liệu.";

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
                    public void onFailure(@NonNull Call<GetHistoryResponse> call, @NonNull Throwable t) {

                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }

                        t.printStackTrace();

                        showError("Không tìm thấy dữ liệu.");
                        isLoading = false;
                    }
                });

            }

        } catch (Exception e) {
            // Failures while building the payload or the Mac end here and are only logged, so no
            // request is sent.
            e.printStackTrace();
        }
    }

    private void setData(ArrayList<EventInfo> mListData) {

        // The placeholder is removed first so new rows follow the real data and not the load-more
        // row.
        removeLoadmore();

        if(!mListData.isEmpty()){
            showContent();

            // Insert position for the adapter; for example, 20 rows with the placeholder removed
            // plus 20 new ones gives notifyItemRangeInserted(20, 20).
            int lastNumber = mEventList.size();

            mEventList.addAll(mListData);

            // The first non-empty data creates the adapter over mEventList; later pages only
            // report the inserted range.
            if (mHistoryAdapter == null) {
                mHistoryAdapter = new QRCodeEventAdapter(QRCodeHistoryActivity.this,mEventList,0);
                rvHistory.setAdapter(mHistoryAdapter);
            } else {
                mHistoryAdapter.notifyItemRangeInserted(lastNumber, mListData.size());
            }

            // Waits one second so the visibility check sees the layout after the rows just
            // inserted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The placeholder is added only when the list runs past the screen; a list
                    // that fits fully gets none, so the scroll listener never asks for another
                    // page.
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() != -1 && mLayoutManager.findLastCompletelyVisibleItemPosition() < mHistoryAdapter.getItemCount() - 1) {
                        mEventList.add(itemLoadmore);
                        mHistoryAdapter.notifyItemInserted(mEventList.size() - 1);
                    }
                }
            }, 1000);

        }else {
            // An empty result shows the "no history" text only when nothing is listed yet;
            // otherwise the existing rows stay as they are.
            if(mEventList.isEmpty()){
                showError("Hiện không có lịch sử dự thưởng nào.");
            }
        }
    }

    private void removeLoadmore(){

        // Loops so that several trailing placeholders are all removed, notifying the adapter one
        // removal at a time.
        while (!mEventList.isEmpty() && mEventList.get(mEventList.size() - 1).isLoadmore()) {
            int index = mEventList.size() - 1;
            mEventList.remove(index);

            if (mHistoryAdapter != null) {
                mHistoryAdapter.notifyItemRemoved(index);
            }
        }
    }

    /**
     * Shows the list and hides the shimmer and error text.
     */
    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvHistory.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Shows the shimmer while hiding the list and error text.
     */
    private void showLoading() {
        shimmerLayout.startShimmer();
        rvHistory.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    private void showError(String mError) {
        // A failure on a later page keeps the listed rows, drops the placeholder and sets the page
        // to -1 to stop paging; on page 1 the list is replaced by the message.
        if (mPageIndex > 1) {
            removeLoadmore();
            mPageIndex = -1;
        } else {
            rvHistory.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(mError);
        }
    }

    private void onBackClicked(View view) {
        // Behaves like the system back key, including the slide animation.
        QRCodeHistoryActivity.this.onBackPressed();
    }
}
