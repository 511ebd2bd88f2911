/*
 * Shows a paged comment list for one news or video item named by intent extras, and lets a
 * logged-in user post a new comment. onCreate checks the extras. It then has initUI wire the
 * refresh, paging, login and send handlers before the first loadData call. loadData and
 * sendComment share the isLoading flag, and every handler checks it, so those handlers never start
 * a second request while one is running. Each fetched page is appended to mListComment, which the
 * adapter reads directly, and a load-more placeholder row follows each non-empty page.
 * showLoading, showContent and showError switch between the shimmer, the list and the error text.
 */
package vn.brirevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.adapter.Commentdapter;
import vn.brirevex.models.Comment;
import vn.brirevex.models.User;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetCommentReponse;
import vn.brirevex.service.retrofit.response.SendCommentResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;

public class CommentActivity2 extends AppCompatActivity {
    @BindView(R.id.btn_close)
    public ImageView btnClose;
    @BindView(R.id.layout_actionbar_main)
    public RelativeLayout layoutActionbarMain;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.ripple_btn_login)
    public RippleViewLinear rippleBtnLogin;
    @BindView(R.id.ripple_btn_sign_up)
    public RippleViewLinear rippleBtnSignUp;
    @BindView(R.id.layout_top)
    public LinearLayout layoutTop;
    @BindView(R.id.v_underline)
    public View vUnderline;
    @BindView(R.id.rv_comments)
    public RecyclerView rvComments;
    @BindView(R.id.v_underline2)
    public View vUnderline2;
    @BindView(R.id.edt_comment)
    public EditText edtComment;
    @BindView(R.id.ripple_btn_send)
    public RippleView rippleBtnSend;
    @BindView(R.id.layout_input_comment)
    public RelativeLayout layoutInputComment;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.layout_content)
    public RelativeLayout layoutContent;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.progress_loading)
    public ProgressWheel progressLoading;
    @BindView(R.id.layout_sending)
    public LinearLayout layoutSending;
    /**
     * Request codes for the login and sign-up screens; onActivityResult pairs each with its own
     * result code.
     */
    public static final int REQUEST_CODE_LOGIN = 111;
    public static final int REQUEST_CODE_SIGN_UP = 222;
    /**
     * Values come from the launching intent. Only mObjectId and mObjectType are required; the
     * others go to the service unchanged and may be null.
     */
    private String mObjectId, mObjectUrl, mObjectTitle, mZoneId;
    private int mObjectType;
    /**
     * Values a caller may put in the "type" extra; onCreate only rejects the missing-extra default
     * of -1 and does not check for these.
     */
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_VIDEO = 2;
    private Commentdapter mCommentdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * A null mUser means nobody is logged in, and prepareSend then refuses to send.
     */
    private User mUser;
    /**
     * True while a page load or a send is running; the refresh, scroll and send paths all check it
     * before starting a request.
     */
    private boolean isLoading;
    // -1 means there are no more pages to load
    private int mPageIndex = 1;
    // placeholder row kept at the end of the list while more pages may follow
    private Comment itemLoadmore = new Comment(true);
    private MainService mainService;
    /**
     * The adapter is built on this same list object, so every change here must be followed by a
     * matching notify call.
     */
    private ArrayList<Comment> mListComment = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainService = MyApplication.getInstance().getMainService();
        // The theme is chosen before setContentView so that the layout inflates with the dark or
        // light attributes.
        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_comment2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            mObjectId = intent.getStringExtra("id");
            mObjectTitle = intent.getStringExtra("title");
            mObjectUrl = intent.getStringExtra("url");
            mZoneId = intent.getStringExtra("zone");
            mObjectType = intent.getIntExtra("type", -1);
            // If the id or type is missing (getIntExtra falls back to -1), a toast is shown and
            // the screen closes without building the UI or loading anything.
            if (mObjectId == null || mObjectId.isEmpty() || mObjectType == -1) {
                Toast.makeText(this, "Không thể lấy thông tin, xin thử lại.", Toast.LENGTH_SHORT).show();
                onBackPressed();
            } else {
                // initUI must come before loadData, because the load callbacks use swipeRefresh
                // and the list views it sets up.
                initUI();
                showLoading();
                loadData();
            }
        }

    }

    private void initUI() {
        String color = Utils.getString(this, "color_app", "");
        // The app bar is darkened only when the stored app colour is exactly "#000000".
        if (!color.isEmpty() && color.equals("#000000")) {
            appbar.setBackground(getResources().getDrawable(R.color.black_3));
        }

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging to page 1 and empties the list before reloading. If a
                // request is already running, the spinner is dismissed instead, so refreshes never
                // overlap a load. Without a network connection the error goes through showError.
                // When paging has ended (mPageIndex -1), that error replaces the whole list.
                if (Utils.isInternetOn(CommentActivity2.this)) {
                    if (!isLoading) {
                        mPageIndex = 1;
                        mListComment.clear();
                        if (mCommentdapter != null) mCommentdapter.notifyDataSetChanged();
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
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvComments.setLayoutManager(mLayoutManager);
        rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is fetched only when scrolling stops with the last adapter row
                // fully visible, paging has not ended and no request is running. For example, with
                // 10 comments plus the placeholder, position 10 must be fully visible to request
                // page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        mCommentdapter != null &&
                        mLayoutManager.findLastCompletelyVisibleItemPosition() == mCommentdapter.getItemCount() - 1 &&
                        mPageIndex != -1 &&
                        !isLoading) {
                    // The index is raised before loadData, which reads mPageIndex when it builds
                    // the request.
                    mPageIndex++;
                    loadData();
                }
            }
        });

        progressLoading.setProgress(0.5f);
        // When the wheel reports either end of its range, the target is flipped to the other end,
        // which keeps the indicator cycling between 0 and 1.
        progressLoading.setCallback(new ProgressWheel.ProgressCallback() {
            @Override
            public void onProgressUpdate(float progress) {
                if (progress == 0.0f) {
                    progressLoading.setProgress(1.0f);
                } else if (progress == 1.0f) {
                    progressLoading.setProgress(0.0f);
                }
            }
        });

        // The stored user is JSON. An empty string or "{}" counts as logged out and shows the
        // login and sign-up bar; anything else hides the bar and is parsed into mUser.
        String userInfo = Utils.getString(this, "user_info", "");
        if (userInfo.isEmpty() || userInfo.equals("{}")) {
            layoutTop.setVisibility(View.VISIBLE);
        } else {
            layoutTop.setVisibility(View.GONE);
            mUser = new Gson().fromJson(userInfo, User.class);
        }

        rippleBtnLogin.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleViewLinear) {
                startActivityForResult(new Intent(CommentActivity2.this, LoginActivity.class), REQUEST_CODE_LOGIN);
            }
        });
        rippleBtnSignUp.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleViewLinear) {
                startActivityForResult(new Intent(CommentActivity2.this, SignUpActivity.class), REQUEST_CODE_SIGN_UP);
            }
        });
        // The keyboard's send action and the send button both go through prepareSend. Returning
        // false leaves the editor's default action handling in place.
        edtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    prepareSend();
                }
                return false;
            }
        });
        rippleBtnSend.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                prepareSend();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored user is re-read only for result 223 from sign-up or result 112 from login;
        // any other result leaves the login bar and mUser as they were.
        if ((requestCode == REQUEST_CODE_SIGN_UP && resultCode == 223) ||
                (requestCode == REQUEST_CODE_LOGIN && resultCode == 112)) {
            String userInfo = Utils.getString(this, "user_info", "");
            if (userInfo.isEmpty() || userInfo.equals("{}")) {
                layoutTop.setVisibility(View.VISIBLE);
            } else {
                layoutTop.setVisibility(View.GONE);
                mUser = new Gson().fromJson(userInfo, User.class);
            }
        }
    }

    /**
     * Removes every trailing placeholder row, not just one, and notifies the adapter of each
     * removed index. An empty list or a list without a placeholder at the end is left unchanged.
     */
    private void removeLoadmore() {
        int indexRemove;
        while (!mListComment.isEmpty() &&
                mListComment.get(mListComment.size() - 1).isLoadmore()) {
            indexRemove = mListComment.size() - 1;
            mListComment.remove(indexRemove);
            if (mCommentdapter != null) {
                mCommentdapter.notifyItemRemoved(indexRemove);
            }
        }
    }

    /**
     * Checks run in order: logged in, non-empty trimmed text, network, then no running request. A
     * tap made while a request is running is dropped without any message.
     */
    private void prepareSend() {
        if (mUser == null) {
            Toast.makeText(this, "Vui lòng đăng nhập để bình luận bài viết này.", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = edtComment.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "Nội dung bình luận rỗng.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isInternetOn(this)) {
            if (!isLoading) {
                sendComment(content);
            }
        } else {
            Toast.makeText(this, "Không có kết nối mạng.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * prepareSend guarantees mUser is non-null here. The sending overlay and isLoading are set
     * together and cleared together in both callbacks.
     */
    private void sendComment(String content) {
        isLoading = true;
        layoutSending.setVisibility(View.VISIBLE);
        mainService.sendComment(Utils.sck(1), content, "0",
                mObjectId, mObjectTitle, mObjectUrl, mObjectType, mUser.getEmail(),
                mUser.getName(), mZoneId, mUser.getId(), "").enqueue(
                new Callback<SendCommentResponse>() {
                    @Override
                    public void onResponse(Call<SendCommentResponse> call, Response<SendCommentResponse> response) {
                        isLoading = false;
                        layoutSending.setVisibility(View.GONE);
                        SendCommentResponse dataReponse = response.body();
                        String errBackEnd = "Không tìm thấy dữ liệu.";
                        if (dataReponse != null) {
                            // On success the input is cleared, but the list is not reloaded, so
                            // the new comment does not appear in it.
                            if (dataReponse.getStatus() == 1) {
                                Toast.makeText(CommentActivity2.this, "Bạn đã bình luận thành công. Tin Mẫu xin cảm ơn bạn và đang chờ duyệt.", Toast.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        edtComment.setText("");
                                    }
                                });
                            } else {
                                // A non-empty message from the server replaces the default error
                                // text.
                                if (dataReponse.getMessage() != null && !dataReponse.getMessage().isEmpty()) {
                                    errBackEnd = dataReponse.getMessage();
                                }
                                Toast.makeText(CommentActivity2.this, errBackEnd, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CommentActivity2.this, errBackEnd, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendCommentResponse> call, Throwable t) {
                        t.printStackTrace();
                        isLoading = false;
                        layoutSending.setVisibility(View.GONE);
                        Toast.makeText(CommentActivity2.this, "Không tìm thấy dữ liệu.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Requests page mPageIndex for the current item. isLoading is cleared only after the response
     * has been handled, so a scroll or refresh cannot start a second load while the list is being
     * updated.
     */
    private void loadData() {
        isLoading = true;
        mainService.getCommentPaging(Utils.sck(1),
                mObjectId, mObjectType, mPageIndex).enqueue(
                new Callback<GetCommentReponse>() {
                    @Override
                    public void onResponse(Call<GetCommentReponse> call, Response<GetCommentReponse> response) {
                        // Any pull-to-refresh spinner is stopped before the result is handled,
                        // whether it succeeded or failed.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        GetCommentReponse dataReponse = response.body();
                        String errBackEnd = "Không tìm thấy dữ liệu.";
                        if (dataReponse != null) {
                            // Only status 1 with non-null data reaches setData; every other
                            // outcome goes to showError, which uses the server's message when
                            // there is one.
                            if (dataReponse.getStatus() == 1) {
                                if (dataReponse.getData() != null) {
                                    ArrayList<Comment> listData = dataReponse.getData();
                                    if (listData != null) {
                                        setData(listData);
                                    } else {
                                        showError(errBackEnd);
                                    }
                                } else {
                                    showError(errBackEnd);
                                }
                            } else {
                                if (dataReponse.getMessage() != null && !dataReponse.getMessage().isEmpty()) {
                                    errBackEnd = dataReponse.getMessage();
                                }
                                showError(errBackEnd);
                            }
                        } else {
                            showError(errBackEnd);
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(Call<GetCommentReponse> call, Throwable t) {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        t.printStackTrace();
                        showError("Không tìm thấy dữ liệu.");
                        isLoading = false;
                    }
                }
        );
    }

    /**
     * Strips the old placeholder, then appends the page plus the shared placeholder and notifies
     * the inserted range. For example, with 10 comments plus the placeholder (11 rows), removal
     * leaves 10; a page of 5 then gives positionStart 10 and 6 rows inserted at 10 to 15. The
     * first non-empty page creates the adapter instead.
     */
    private void setData(ArrayList<Comment> listData) {
        showContent();
        int positionStart;
        removeLoadmore();
        if (!listData.isEmpty()) {
            positionStart = mListComment.size();
            mListComment.addAll(listData);
            mListComment.add(itemLoadmore);
            if (mCommentdapter == null) {
                mCommentdapter = new Commentdapter(this, mListComment);
                rvComments.setAdapter(mCommentdapter);
            } else {
                mCommentdapter.notifyItemRangeInserted(positionStart, listData.size() + 1);
            }
            rvComments.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            // An empty page switches to the empty message only when nothing is shown at all;
            // otherwise the existing rows stay visible.
            if(mListComment.isEmpty()){
                rvComments.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the content and the error text and starts the shimmer; this is used only for the first
     * load in onCreate.
     */
    private void showLoading() {
        layoutContent.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Stops the shimmer and shows the list area; setData calls this for every page, including
     * empty ones.
     */
    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * On page 1, and also after paging has ended (-1 is not greater than 1), the message replaces
     * the whole content area and stops the shimmer.
     */
    private void showError(String message) {
        if (mPageIndex > 1) {
            // a later page failed: keep the shown list and stop paging
            removeLoadmore();
            mPageIndex = -1;
        } else {
            layoutContent.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(message);
        }
    }
}
