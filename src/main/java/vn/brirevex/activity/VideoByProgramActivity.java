/*
 * Shows a paged, pull-to-refresh list of videos for the one program passed in the launching intent
 * under "program". onCreate picks the theme and binds the views. initUI then wires the refresh,
 * scroll and back handlers, and loadData fetches page mPageIndex through MainService. Each
 * successful page goes through setData, which appends the videos plus a shared load-more footer
 * row to mListVideo, the list the adapter reads. Scrolling onto that footer while idle requests
 * the next page. isLoading and mPageIndex are the shared state that keeps fetches from overlapping
 * and stops paging once a later page fails, with -1 meaning no further pages.
 */
package vn.brirevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.models.Program;
import vn.brirevex.models.VideoMain;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetAListVideoResponse;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class VideoByProgramActivity extends AppCompatActivity {
    @BindView(R.id.rv_videos)
    public RecyclerView rvVideos;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btn_back)
    public LinearLayout btnBack;
    @BindView(R.id.tv_program_name)
    public SanFranciscoDisplaySemibold tvProgramName;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.toolbar)
    public LinearLayout toolbar;

    private Program mProgram;
    private MainService mainService;
    /**
     * Backing list the adapter reads directly; it holds VideoMain items and, after each successful
     * page, ends with itemLoadmore.
     */
    private ArrayList<Object> mListVideo = new ArrayList<>();
    private VideoAdapter mVideoAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Next page to request, starting at 1; showError sets it to -1 after a failed later page so
     * the scroll listener stops paging, and a refresh resets it to 1.
     */
    private int mPageIndex = 1;
    /**
     * One footer instance, appended after every page and taken off again by removeLoadmore before
     * new items are added.
     */
    private VideoMain itemLoadmore = new VideoMain(true);
    private Gson gson = new Gson();
    /**
     * Set by loadData and cleared at the end of either callback; refresh and scroll paging are
     * ignored while it is true.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainService = MyApplication.getInstance().getMainService();

        // setTheme has to run before setContentView, or the inflated views would keep the theme
        // declared for the activity.
        boolean isDarkMode = Utils.getBoolean(this, "dark_mode", false); //mặc định là light
        if(isDarkMode){
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        }else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }

        setContentView(R.layout.activity_video_by_program);
        // Binding needs the layout inflated first; it fills the @BindView fields used from here
        // on.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without a program there is nothing to query, so a missing intent or extra shows a toast
        // and closes the screen.
        if(intent != null){
            mProgram = intent.getParcelableExtra("program");
            if(mProgram != null){
                initUI();
                showLoading();
                loadData();
            }else {
                Toast.makeText(this, "Không có thông tin chương trình", Toast.LENGTH_SHORT).show();
                finish();
            }
        }else {
            Toast.makeText(this, "Không có thông tin chương trình", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initUI(){
        String color = Utils.getString(this, "color_app", "");
        if(!color.isEmpty()){
            // Only a stored colour of exactly "#000000" changes the toolbar; an empty or any other
            // value keeps the layout's background.
            if(color.equals("#000000")){
                toolbar.setBackground(getResources().getDrawable(R.color.black_3));
            }
        }

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(Utils.isInternetOn(VideoByProgramActivity.this)){
                    // A refresh during a fetch just hides the spinner instead of starting a second
                    // request. Otherwise it restarts at page 1 with an emptied list, so setData
                    // later inserts from position 0.
                    if(!isLoading){
                        mPageIndex = 1;
                        mListVideo.clear();
                        if(mVideoAdapter != null){
                            mVideoAdapter.notifyDataSetChanged();
                        }
                        loadData();
                    }else {
                        swipeRefresh.setRefreshing(false);
                    }
                }else {
                    swipeRefresh.setRefreshing(false);
                    // With mPageIndex above 1 this only drops the footer and stops paging rather
                    // than showing the message.
                    showError("Không có kết nối mạng.");
                }
            }
        });

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvVideos.setLayoutManager(mLayoutManager);

        rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling settles. The last fully visible row must
                // be the final item and the load-more footer, paging must not be stopped, and no
                // fetch may be running. Example: 10 videos plus the footer give 11 items; seeing
                // position 10 raises mPageIndex from 1 to 2 and fetches page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mVideoAdapter != null && mLayoutManager.findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION &&
                            mLayoutManager.findLastCompletelyVisibleItemPosition() == mVideoAdapter.getItemCount() - 1 &&
                            ((VideoMain) mListVideo.get(mVideoAdapter.getItemCount() - 1)).isLoadmore() && mPageIndex != -1 && !isLoading) {
                        //load thêm
                        mPageIndex++;
                        loadData();
                    }
                }
            }
        });

        if(mProgram.getName() != null)
            tvProgramName.setText(mProgram.getName());

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void loadData(){
        isLoading = true;
        // Requests page mPageIndex for this program; Retrofit delivers the callbacks on the
        // Android main thread, so they update views directly.
        Call<GetAListVideoResponse> call = mainService.getVideoByProgram(Utils.sck(1),
                mProgram.getProgramId(), mPageIndex);
        call.enqueue(new Callback<GetAListVideoResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetAListVideoResponse> call, @NonNull Response<GetAListVideoResponse> response) {
                // Any finished request ends the pull-to-refresh spinner.
                if(swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }

                GetAListVideoResponse getAListVideoResponse = response.body();
                if(getAListVideoResponse != null){
                    // A status of 1 counts as success; otherwise a non-empty server message
                    // replaces the default error text.
                    if(getAListVideoResponse.getStatus() == 1){
                        if(getAListVideoResponse.getData() != null) {
                            ArrayList<VideoMain> videoMainArrayList = getAListVideoResponse.getData().getVideos();
                            // An empty page is routed to showError, which on a later page ends
                            // paging.
                            if(videoMainArrayList != null && !videoMainArrayList.isEmpty()) {
                                setData(videoMainArrayList);
                            } else {
                                showError("Không tìm thấy dữ liệu.");
                            }
                        }else
                            showError("Không tìm thấy dữ liệu.");
                    }else {
                        String message = "Không tìm thấy dữ liệu.";
                        if (getAListVideoResponse.getMessage() != null && !getAListVideoResponse.getMessage().isEmpty())
                            message = getAListVideoResponse.getMessage();
                        showError(message);
                    }
                }else
                    showError("Không tìm thấy dữ liệu.");

                // Reached on every path through the response, allowing the next refresh or page
                // request.
                isLoading = false;
            }

            @Override
            public void onFailure(@NonNull Call<GetAListVideoResponse> call, @NonNull Throwable t) {
                if(swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }

                t.printStackTrace();
                // A failure on page 1 shows the error text; on a later page it keeps the loaded
                // videos and stops paging.
                showError("Không tìm thấy dữ liệu.");
                isLoading = false;
            }
        });
    }

    private void removeLoadmore(){
        // Strips every trailing footer row and notifies the adapter of each removed position; an
        // empty list is left as is.
        while (!mListVideo.isEmpty() && ((VideoMain) mListVideo.get(mListVideo.size() - 1)).isLoadmore()){
            int pos = mListVideo.size() - 1;
            mListVideo.remove(pos);
            if (mVideoAdapter != null)
                mVideoAdapter.notifyItemRemoved(pos);
        }
    }

    /**
     * Example: 10 videos plus the footer; removeLoadmore leaves 10, a page of 10 is added at
     * posInsert 10, and 11 rows (10 videos plus the footer) are reported inserted, for 21 in all.
     * The adapter is created on the first page and only notified afterwards.
     */
    private void setData(ArrayList<VideoMain> list){
        removeLoadmore();
        if(!list.isEmpty()){
            showContent();
            int posInsert = mListVideo.size();
            mListVideo.addAll(list);
            mListVideo.add(itemLoadmore);
            if(mVideoAdapter == null){
                mVideoAdapter = new VideoAdapter(this, mListVideo);
                rvVideos.setAdapter(mVideoAdapter);
            }else {
                mVideoAdapter.notifyItemRangeInserted(posInsert, list.size() + 1);
            }
        }else {
            if(mListVideo.isEmpty())
                showError("Hiện không có video nào.");
        }
    }

    private void showContent(){
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);

        rvVideos.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    private void showError(String msg){
        // On page 1 the error text replaces the list and the shimmer. On a later page the loaded
        // videos stay, the footer is removed and mPageIndex becomes -1, so no more pages load
        // until a refresh resets it.
        if(mPageIndex > 1){
            removeLoadmore();
            mPageIndex = -1;
        }else {
            rvVideos.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(msg);
        }
    }

    private void showLoading(){
        // Shown once before the first fetch; showContent or showError ends it.
        rvVideos.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is set right after the default back handling finishes the activity,
        // so it applies to that exit.
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }
}
