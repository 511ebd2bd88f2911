/*
 * Shows one poll passed in through the intent: its title and summary, the vote count per answer
 * fetched from the server, and a list of answers the user can pick and submit. onCreate reads the
 * Vote extra, sets up the views in initUI, shows the shimmer placeholder and calls getVoteResult.
 * That callback merges the server counts into mAnswersList and rebuilds both lists through
 * setData. Both adapters are handed the same mAnswersList, whose elements carry the checked flag
 * and the vote count. Sending goes through sendAnswers, which allows one pending request and one
 * successful vote per 60 seconds, then updates the counts locally without refetching.
 */
package vn.brirevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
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
import vn.brirevex.adapter.VoteResultAdapter;
import vn.brirevex.adapter.home.VoteAnswersAdapter;
import vn.brirevex.listener.ItemClickListener;
import vn.brirevex.models.Vote;
import vn.brirevex.models.VoteAnswers;
import vn.brirevex.models.news.News;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.service.retrofit.response.GetVoteDetailResponse;
import vn.brirevex.service.retrofit.response.GetVoteResultResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayLight;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class VoteDetailActivity extends AppCompatActivity {

    /**
     * Views are assigned by ButterKnife.bind in onCreate and stay null until then; they are
     * non-private so the binder can set them directly.
     */
    @BindView(R.id.btn_back) public LinearLayout btnBack;
    @BindView(R.id.tv_zone_name) public SanFranciscoDisplaySemibold tvZoneName;
    @BindView(R.id.tv_title) public SanFranciscoDisplayBold tvTitle;
    @BindView(R.id.tv_total_share) public SanFranciscoDisplayLight tvTotalShare;
    @BindView(R.id.ripple_btn_share_fb) public RippleViewLinear btShare;
    @BindView(R.id.tv_total_cmt) public SanFranciscoDisplayLight tvTotalCmt;
    @BindView(R.id.ripple_btn_comment) public RippleViewLinear btCmt;
    @BindView(R.id.tv_sapo) public TextView tvSapo;
    @BindView(R.id.rv_result) public RecyclerView rvResult;
    @BindView(R.id.tv_total_vote) public SanFranciscoDisplaySemibold tvTotalVote;
    @BindView(R.id.scrollView) public NestedScrollView scrollView;
    @BindView(R.id.tv_error) public TextView tvError;
    @BindView(R.id.swipe_refresh) public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_answers) public RecyclerView rvAnswers;
    @BindView(R.id.btn_send_answer) public RippleView btnSendAnswer;
    @BindView(R.id.shimmerLayout) public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.toolbar) public LinearLayout toolbar;
    @BindView(R.id.rv_other_vote) public RecyclerView rvOtherVote;
    @BindView(R.id.layout_other_vote) public LinearLayout layoutOtherVote;

    /**
     * Answer picked on the latest send, found by scanning mAnswersList for the first checked item.
     */
    private VoteAnswers checkedAnswer;
    /**
     * Wall-clock millis of the last successful vote; it starts at 0, so the first send always
     * passes the 60-second check.
     */
    private long mLastTimeVote;
    /**
     * Blocks a second addVoteAnswers request while one is pending; both callbacks clear it.
     */
    private boolean isSending = false;
    /**
     * True while a detail or result request is pending; the pull-to-refresh handler skips starting
     * another one while it is set.
     */
    private boolean isLoading = false;
    private Vote mVote;
    /**
     * Starts empty but is replaced in onCreate by mVote.getAnswers(), so its elements are the
     * answer objects of the passed Vote.
     */
    private ArrayList<VoteAnswers> mAnswersList = new ArrayList<>();
    private VoteResultAdapter mVoteResultAdapter;
    private VoteAnswersAdapter mVoteAnswersAdapter;
    private MainService mainService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainService = MyApplication.getInstance().getMainService();
        // The theme must be chosen before setContentView so the inflated layout uses its
        // attributes; the stored flag defaults to the light theme.
        boolean isDarkMode  = Utils.getBoolean(this, "dark_mode", false);
        if (isDarkMode) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_vote_detail);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            mVote = intent.getParcelableExtra("vote");
            // initUI and getVoteResult both dereference mVote, so they run only when the extra
            // exists; otherwise a toast is shown and the screen is closed.
            if (mVote != null) {
                mAnswersList = mVote.getAnswers();
                initUI();
                // The placeholder stays visible until a callback calls setData or showError.
                showLoading();
                getVoteResult();
            } else {
                Toast.makeText(VoteDetailActivity.this, "Không có thông tin khảo sát", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        } else {
            Toast.makeText(VoteDetailActivity.this, "Không có thông tin khảo sát", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void initUI() {
        String appcolor = Utils.getString(VoteDetailActivity.this, "color_app", "");
        // Only the exact stored value "#000000" changes the toolbar background; an empty or other
        // value keeps the layout's own.
        if (!appcolor.isEmpty() && appcolor.equals("#000000")) {
            toolbar.setBackground(getResources().getDrawable(R.color.black_3));
        }

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // With no connection the spinner stops and an error is shown; with a request already
        // running the spinner just stops; otherwise results are refetched and the callback stops
        // the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                boolean isConnected = Utils.isInternetOn(VoteDetailActivity.this);
                if (isConnected) {
                    if (!isLoading) {
                        getVoteResult();
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    showError("Không có kết nối mạng.");
                }
            }
        });

        btnBack.setOnClickListener(this::onBackClicked);

        String title = mVote.getTitle();
        // A null or empty title or sapo hides its view instead of showing a blank line.
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        String sapo = mVote.getSapo();
        if (sapo != null && !sapo.isEmpty()) {
            tvSapo.setText(sapo);
            tvSapo.setVisibility(View.VISIBLE);
        } else {
            tvSapo.setVisibility(View.GONE);
        }

        rvResult.setLayoutManager(new LinearLayoutManager(VoteDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        rvAnswers.setLayoutManager(new LinearLayoutManager(VoteDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so both lists move with the enclosing NestedScrollView rather
        // than scrolling on their own.
        rvResult.setNestedScrollingEnabled(false);
        rvAnswers.setNestedScrollingEnabled(false);
        // Adapters are not attached here; that waits for setData once results arrive.
        btnSendAnswer.setOnRippleCompleteListener(this::onSendClicked);
    }

    /**
     * Keeps a single selection: marks the tapped row, then clears any other checked row, notifying
     * the adapter for each changed row. With row 1 checked and a tap on row 3, rows 3 and 1 are
     * redrawn and only 3 stays checked. position must lie within mAnswersList and the answers
     * adapter must exist, which holds since taps come from that adapter.
     */
    private void checkAnswers(int position) {
        mAnswersList.get(position).setChecked(true);
        mVoteAnswersAdapter.notifyItemChanged(position);
        for (int i = 0, l = mAnswersList.size(); i < l; i++) {
            if (mAnswersList.get(i).isChecked() && i != position) {
                mAnswersList.get(i).setChecked(false);
                mVoteAnswersAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Fetches the full Vote by id; on status 1 with data it replaces mVote and chains
     * getVoteResult, which reads mVote.getId(). Other outcomes show the server message when the
     * status is not 1 and the message is non-empty, else a fixed message.
     */
    private void getVoteDetail(int id) {
        this.isLoading = true;
        Call<GetVoteDetailResponse> call = mainService.getVoteDetail(Utils.sck(1), id);
        call.enqueue(new Callback<GetVoteDetailResponse>() {
            @Override
            public void onResponse(Call<GetVoteDetailResponse> call, Response<GetVoteDetailResponse> response) {
                // The spinner is stopped on every outcome because pull-to-refresh may have started
                // this call.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                GetVoteDetailResponse body = response.body();
                if (body != null) {
                    if (body.getStatus() == 1) {
                        if (body.getData() != null) {
                            Vote vote = body.getData().getData();
                            if (vote != null) {
                                mVote = vote;
                                getVoteResult();
                            } else {
                                showError("Không tìm thấy dữ liệu.");
                            }
                        } else {
                            showError("Không tìm thấy dữ liệu.");
                        }
                    } else {
                        String msg = body.getMessage();
                        if (body.getMessage() == null || body.getMessage().isEmpty()) {
                            msg = "Không tìm thấy dữ liệu.";
                        }
                        showError(msg);
                    }
                } else {
                    showError("Không tìm thấy dữ liệu.");
                }
                isLoading = false;
            }
            @Override
            public void onFailure(Call<GetVoteDetailResponse> call, Throwable t) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                t.printStackTrace();
                showError("Không tìm thấy dữ liệu.");
                isLoading = false;
            }
        });
    }

    /**
     * Requests per-answer counts for mVote.getId(). Retrofit on Android runs these callbacks on
     * the main thread, so views can be updated here.
     */
    private void getVoteResult() {
        isLoading = true;
        Call<GetVoteResultResponse> call = mainService.getVoteResult(Utils.sck(1), mVote.getId());
        call.enqueue(new Callback<GetVoteResultResponse>() {
            @Override
            public void onResponse(Call<GetVoteResultResponse> call, Response<GetVoteResultResponse> response) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                GetVoteResultResponse body = response.body();
                if (body != null) {
                    if (body.getStatus() == 1) {
                        if (body.getData() != null) {
                            ArrayList<VoteAnswers> list = body.getData().getData();
                            if (list != null && !list.isEmpty()) {
                                // Each local answer takes the voteRate of the first server entry
                                // with the same id; local answers with no match keep their value
                                // and unmatched server entries are ignored. Local ids [5, 7] with
                                // server entries {7: 12, 5: 3} give 5 → 3 and 7 → 12.
                                for (int i = 0, l = mAnswersList.size(); i < l; i++) {
                                    for (int j = 0, k = list.size(); j < k; j++) {
                                        if (list.get(j).getId() == mAnswersList.get(i).getId()) {
                                            mAnswersList.get(i).setVoteRate(list.get(j).getVoteRate());
                                            break;
                                        }
                                    }
                                }
                                setData();
                            } else {
                                // A null or empty server list shows an error even when local
                                // answers exist.
                                showError("Không tìm thấy dữ liệu.");
                            }
                        } else {
                            showError("Không tìm thấy dữ liệu.");
                        }
                    } else {
                        String msg = body.getMessage();
                        if (body.getMessage() == null || body.getMessage().isEmpty()) {
                            msg = "Không tìm thấy dữ liệu.";
                        }
                        showError(msg);
                    }
                } else {
                    showError("Không tìm thấy dữ liệu.");
                }
                isLoading = false;
            }
            @Override
            public void onFailure(Call<GetVoteResultResponse> call, Throwable t) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                t.printStackTrace();
                showError("Không tìm thấy dữ liệu.");
                isLoading = false;
            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSendClicked(RippleView rippleView) {
        sendAnswers();
    }

    private void sendAnswers() {
        long time = System.currentTimeMillis();
        // Taps during a pending send are ignored without feedback.
        if (isSending) {
            return;
        }
        // The first send passes because mLastTimeVote is 0; later sends wait 60 000 ms after the
        // last success.
        if (time - mLastTimeVote >= 60 * 1000) {
            for (VoteAnswers item : mAnswersList) {
                if (item.isChecked()) {
                    checkedAnswer = item;
                    break;
                }
            }
            if (checkedAnswer != null) {
                // A final copy lets the callback update the answer that was actually sent even if
                // checkedAnswer changes meanwhile.
                final VoteAnswers answer = checkedAnswer;
                isSending = true;
                Call<BaseResponse> call = mainService.addVoteAnswers(Utils.sck(1), mVote.getId(), answer.getId());
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        isSending = false;
                        BaseResponse body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                Toast.makeText(VoteDetailActivity. this, "Gửi ý kiến thành công!", Toast.LENGTH_SHORT).show();
                                // Only a status-1 reply bumps the count and restarts the cooldown;
                                // failures leave mLastTimeVote unchanged, so the user may retry at
                                // once.
                                updateAnswersVote(answer.getId());
                                mLastTimeVote = System.currentTimeMillis();
                            } else {
                                String msg = body.getMessage();
                                if (body.getMessage() == null || body.getMessage().isEmpty()) {
                                    msg = "Không tìm thấy dữ liệu.";
                                }
                                Toast.makeText(VoteDetailActivity. this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(VoteDetailActivity. this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        isSending = false;
                        t.printStackTrace();
                        Toast.makeText(VoteDetailActivity. this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // Remaining seconds use integer division: 23 500 ms elapsed gives 23, so "37" is
            // shown.
            Toast.makeText(VoteDetailActivity. this, "Bạn đã đóng góp ý kiến, có thể bình chọn tiếp sau " + (60 - (time - mLastTimeVote) / 1000) + " giây nữa", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passed to VoteAnswersAdapter in setData; selectItem routes a tapped row position to
     * checkAnswers.
     */
    public ItemClickListener answerClickListener = new ItemClickListener() {
        @Override
        public void openNews(News n) {

        }

        @Override
        public void selectItem(int position) {
            checkAnswers(position);
        }
    };

    /**
     * Sums voteRate over all answers, e.g. 3, 12 and 5 give 20, and passes that total to the
     * result adapter and tvTotalVote. Both adapters are created anew on each call, so a refresh
     * replaces earlier ones and the drawn selection comes from the isChecked flags in
     * mAnswersList.
     */
    private void setData() {
        showContent();
        int total = 0;
        for (VoteAnswers m : mAnswersList) {
            total = total + m.getVoteRate();
        }
        mVoteResultAdapter = new VoteResultAdapter(VoteDetailActivity. this, mAnswersList, total);
        rvResult.setAdapter(mVoteResultAdapter);
        tvTotalVote.setText(total + "");
        mVoteAnswersAdapter = new VoteAnswersAdapter(VoteDetailActivity. this, mAnswersList, answerClickListener, true);
        rvAnswers.setAdapter(mVoteAnswersAdapter);
    }

    /**
     * Content, error and loading are exclusive states; each of these three methods sets the scroll
     * view, shimmer and error text together.
     */
    private void showContent() {
        scrollView.setVisibility(View.VISIBLE);
        // The shimmer animation is stopped whenever its layout is hidden.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }
    
    private void showError(String err) {
        scrollView.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(err);
    }
    
    private void showLoading() {
        scrollView.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Adds one to the answer with the given id and recomputes the total in the same pass: counts
     * [3, 12] voting for the second give [3, 13] and total 16.
     */
    private void updateAnswersVote(int id) {
        int total = 0;
        for (int i = 0, l = mAnswersList.size(); i < l; i++) {
            if (mAnswersList.get(i).getId() == id) {
                mAnswersList.get(i).setVoteRate(mAnswersList.get(i).getVoteRate() + 1);
            }
            total = total + mAnswersList.get(i).getVoteRate();
        }

        // The existing result adapter is reused when present; otherwise one is created so the
        // counts still appear.
        if (mVoteResultAdapter != null) {
            mVoteResultAdapter.setTotalVote(total);
            mVoteResultAdapter.notifyDataSetChanged();
        } else {
            mVoteResultAdapter = new VoteResultAdapter(VoteDetailActivity. this, mAnswersList, total);
            rvResult.setAdapter(mVoteResultAdapter);
        }

        tvTotalVote.setText(total + "");
    }
}
