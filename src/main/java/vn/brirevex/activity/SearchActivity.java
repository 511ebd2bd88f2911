/*
 * Runs a paged keyword search for either news or videos and shows the results in one RecyclerView.
 * A search starts from the intent extras in onCreate, or from the search button or keyboard action
 * through prepareSearch, which resets paging. search() then sends the request and passes a
 * non-empty page to setDataNews or setDataVideo, which append it to the current type's list. A
 * placeholder row added a second later lets the scroll listener detect the bottom and request the
 * next page. mPageIndex, isLoading and mRequestId are shared by these paths.
 */
package vn.brirevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.adapter.NewsListAdapter;
import vn.brirevex.adapter.VideoListdapter;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.news.News;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetAListVideoResponse;
import vn.brirevex.service.retrofit.response.SearchNewsResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;

public class SearchActivity extends AppCompatActivity {

    /**
     * Values of the search_type intent extra; search() sends any value other than TYPE_NEWS down
     * the video branch.
     */
    public static final int TYPE_VIDEO=1;
    public static final int TYPE_NEWS=0;
    private MainService mainService;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoading=false;
    /**
     * 1-based page sent with each request. prepareSearch resets it to 1 and the scroll listener
     * increments it. showError sets it to -1 after a later page fails or comes back empty, which
     * stops paging until the next new search.
     */
    private int mPageIndex=1;
    /**
     * Incremented by each request. A callback whose captured id no longer matches belongs to a
     * superseded request and returns without touching the UI.
     */
    private int mRequestId=0;
    private int mSearchType=TYPE_NEWS;
    private String mSearchKey;
    /**
     * Backing lists for the adapters. They may end with placeholder rows whose isLoadmore() is
     * true, and removeLoadmore strips these before new items are appended.
     */
    private ArrayList<News> mNewsList=new ArrayList<>();
    private ArrayList<VideoMain> mVideoList=new ArrayList<>();

    @BindView(R.id.rv_result)
    public RecyclerView rvResult;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.progress_loading)
    public ProgressWheel progressLoading;
    @BindView(R.id.btn_back)
    public RippleView btnBack;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.edt_search)
    public EditText edtSearch;
    @BindView(R.id.btn_search)
    public RippleView btnSearch;
    @BindView(R.id.radio_search_news)
    public RadioButton radioSearchNews;
    @BindView(R.id.radio_search_video)
    public RadioButton radioSearchVideo;
    @BindView(R.id.layout_container)
    public LinearLayout layoutContainer;
    @BindView(R.id.layout_actionbar_main)
    public LinearLayout layoutActionbarMain;

    /**
     * Null until the first page of a search arrives. prepareSearch nulls it so the next
     * setDataNews creates and sets a new adapter instead of notifying an insert.
     */
    private NewsListAdapter mNewsListAdapter=null;

    private VideoListdapter mVideoListdapter=null;

    //INIT UI
    private void initUI(){
        // Only a stored colour of exactly #000000 gives the app bar the dark background; an empty
        // or any other value keeps the layout's own.
        String COLOR_APP= Utils.getString(this, "color_app","");
        if (!COLOR_APP.isEmpty()){
            if (COLOR_APP.equals("#000000")){
                appbar.setBackground(this.getResources().getDrawable(R.color.black_3));
            }
        }
        btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
        // Starting at 0.5, each time the reported progress reaches one end, the other end is set,
        // so the wheel keeps moving back and forth while it is visible.
        progressLoading.setProgress(0.5f);
        progressLoading.setCallback(new ProgressWheel.ProgressCallback() {
            @Override
            public void onProgressUpdate(float progress) {
                if (progress==0){
                    progressLoading.setProgress(1f);
                }
                else if (progress==1f){
                    progressLoading.setProgress(0f);
                }
            }
        });
        mLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rvResult.setLayoutManager(mLayoutManager);
        rvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging fires only when scrolling has stopped (state 0 is idle), paging is still
                // open and no request is in flight.
                if (newState==0
                        && mPageIndex!=-1
                        && !isLoading){
                    // itemCount becomes the index of the last adapter row, or stays 0 when the
                    // current type has no adapter yet.
                    int itemCount = 0;
                    if (mSearchType == TYPE_NEWS){
                        if (mNewsListAdapter!=null){
                            itemCount=mNewsListAdapter.getItemCount()-1;
                        }
                    }
                    else if (mSearchType==TYPE_VIDEO){
                        if (mVideoListdapter!=null){
                            itemCount=mVideoListdapter.getItemCount()-1;
                        }
                    }
                    // Loads the next page once that last row is completely visible. Example: 10
                    // results plus the placeholder give 11 rows and itemCount 10; when row 10 is
                    // fully shown, mPageIndex goes from 1 to 2. A list with a single row (last
                    // index 0) never pages.
                    if (itemCount!=0
                            && itemCount==mLayoutManager.findLastCompletelyVisibleItemPosition()
                            && mLayoutManager.findLastCompletelyVisibleItemPosition()!=RecyclerView.NO_POSITION){
                        mPageIndex++;
                        search();
                    }
                }
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    prepareSearch();
                }
                return false;
            }
        });
        btnSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                prepareSearch();
            }
        });
        // Shows the type from the intent in the radio buttons; prepareSearch later reads the type
        // back from them.
        if (mSearchType == TYPE_NEWS) {
            radioSearchNews.setChecked(true);
        } else {
            radioSearchVideo.setChecked(true);
        }
        // A key passed in the intent starts the first search at once, without the empty-input and
        // connectivity checks of prepareSearch.
        if (mSearchKey != null && !mSearchKey.isEmpty()) {
            edtSearch.setText(mSearchKey);
            showLoading();
            search();
        }
    }

    /**
     * Starts a new search from the typed text. An empty field or no network only shows an error.
     * Otherwise it stores the key, page 1 and the checked type, empties that type's list and drops
     * its adapter, and then sends the request.
     */
    private void prepareSearch() {
        String key=edtSearch.getText().toString();
        if (!key.isEmpty()){
            if (Utils.isInternetOn(this)){
                mSearchKey=key;
                mPageIndex=1;
                if (radioSearchVideo.isChecked()){
                    mSearchType = TYPE_VIDEO;
                    mVideoList.clear();
                    if (mVideoListdapter!=null){
                        // The old adapter is told the list is now empty before it is dropped,
                        // because the RecyclerView keeps showing it until setDataVideo sets a new
                        // one.
                        mVideoListdapter.notifyDataSetChanged();
                        mVideoListdapter=null;
                    }
                }
                else {
                    mSearchType = TYPE_NEWS;
                    mNewsList.clear();
                    if (mNewsListAdapter!=null){
                        mNewsListAdapter.notifyDataSetChanged();
                        mNewsListAdapter=null;
                    }
                }
                showLoading();
                search();
            }
            else{
                showError("Không có kết nối mạng.");
            }
        }
        else{
            showError("Nội dung tìm kiếm rỗng.");
        }
    }

    //REMOVER LOADMORE
    private void removeLoadmore(){
        if (mSearchType==TYPE_NEWS){
            while (!mNewsList.isEmpty()
                    && mNewsList.get(mNewsList.size()-1).isLoadmore()){
                int lastPosition=mNewsList.size()-1;
                mNewsList.remove(lastPosition);
                if (mNewsListAdapter!=null){
                    mNewsListAdapter.notifyItemRemoved(lastPosition);
                }
            }
        }
        else {
            while (!mVideoList.isEmpty()
                    && mVideoList.get(mVideoList.size()-1).isLoadmore()){
                int lastPosition=mVideoList.size()-1;
                mVideoList.remove(lastPosition);
                if (mVideoListdapter!=null){
                    mVideoListdapter.notifyItemRemoved(lastPosition);
                }
            }
        }
    }

    //SEARCH
    private void search() {
        // isLoading blocks the scroll listener from starting an overlapping request. Every
        // response and failure path of the latest request clears it; older requests are ignored.
        isLoading=true;
        final int requestId=++mRequestId;
        if (mSearchType == TYPE_NEWS){
            mainService.searchNews(Utils.sck(1),mSearchKey,mPageIndex)
                    .enqueue(new Callback<SearchNewsResponse>() {
                @Override
                public void onResponse(Call<SearchNewsResponse> call, Response<SearchNewsResponse> response) {
                    // A superseded response returns here without clearing isLoading; the newer
                    // request has already set it and clears it itself.
                    if (requestId!=mRequestId) return;
                    SearchNewsResponse apiResponse=response.body();
                    // Default text for a missing body. A status other than 1 uses the server's
                    // message instead when that message is non-empty.
                    String message="Không tìm thấy dữ liệu.";
                    if (apiResponse!=null){
                        if (apiResponse.getStatus()==1){
                            ArrayList<News> newsList = apiResponse.getData();
                            if (newsList!=null
                                    && !newsList.isEmpty()){
                                setDataNews(newsList);
                            }
                            else{
                                // An empty page goes through showError, which on page 2 or later
                                // only ends paging and leaves the loaded list in place.
                                showError("Không tìm thấy kết quả.");
                            }
                        }
                        else{
                            message=(apiResponse.getMessage()!=null && !apiResponse.getMessage().isEmpty())
                                    ?apiResponse.getMessage()
                                    :message;
                            showError(message);
                        }
                    }
                    else{
                        showError(message);
                    }
                    isLoading=false;
                }

                @Override
                public void onFailure(Call<SearchNewsResponse> call, Throwable t) {
                    if (requestId!=mRequestId) return;
                    t.printStackTrace();
                    showError("Không tìm thấy dữ liệu.");
                    isLoading=false;
                }
            });
        }
        else {
            mainService.searchVideo(Utils.sck(1),mSearchKey,mPageIndex)
                    .enqueue(new Callback<GetAListVideoResponse>() {
                @Override
                public void onResponse(Call<GetAListVideoResponse> call, Response<GetAListVideoResponse> response) {
                    if (requestId!=mRequestId) return;
                    GetAListVideoResponse apiResponse = response.body();
                    String message="Không tìm thấy dữ liệu.";
                    if (apiResponse!=null){
                        // The videos sit inside a data object, so a null data object is treated
                        // like a status other than 1.
                        if (apiResponse.getStatus()==1
                                && apiResponse.getData()!=null){
                            ArrayList<VideoMain> videoList = apiResponse.getData().getVideos();
                            if (videoList!=null
                                    && !videoList.isEmpty()){
                                setDataVideo(videoList);
                            }
                            else{
                                showError("Không tìm thấy kết quả.");
                            }
                        }
                        else{
                            message=(apiResponse.getMessage()!=null && !apiResponse.getMessage().isEmpty())
                                    ?apiResponse.getMessage()
                                    :message;
                            showError(message);
                        }
                    }
                    else{
                        showError(message);
                    }
                    isLoading=false;
                }

                @Override
                public void onFailure(Call<GetAListVideoResponse> call, Throwable t) {
                    if (requestId!=mRequestId) return;
                    t.printStackTrace();
                    showError("Không tìm thấy dữ liệu.");
                    isLoading=false;
                }
            });
        }
    }

    /**
     * Appends one page of news. It shows the list and strips the old placeholder so new rows
     * follow the last real item, then creates the adapter for the first page or notifies the
     * inserted range. Example: with 10 real rows, the placeholder is removed, positionStart is 10,
     * and 10 new rows are notified at 10 to 19.
     */
    private void setDataNews(ArrayList<News> newsList){
        showContent();
        removeLoadmore();
        int positionStart = mNewsList.size();
        mNewsList.addAll(newsList);
        if (mNewsListAdapter==null){
            mNewsListAdapter = new NewsListAdapter(this,mNewsList,false,true);
            rvResult.setAdapter(mNewsListAdapter);
        }
        else{
            mNewsListAdapter.notifyItemRangeInserted(positionStart,newsList.size());
        }
        // The cache grows with the list, so every row can keep its view while it is scrolled off
        // screen.
        rvResult.setItemViewCacheSize(mNewsList.size());
        // After a second, a placeholder is added only if the last row is not completely visible,
        // that is, the list is longer than the screen; a list that fits gets none. The Handler
        // posts to the looper of the thread running this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNewsListAdapter != null &&
                        mLayoutManager.findLastCompletelyVisibleItemPosition() < (mNewsListAdapter.getItemCount() - 1)) {
                    mNewsList.add(new News(true));
                    mNewsListAdapter.notifyItemInserted(mNewsList.size() - 1);
                }
            }
        }, 1000);
    }

    /**
     * Same paging steps as setDataNews, applied to videos, without enlarging the item view cache.
     */
    private void setDataVideo(ArrayList<VideoMain> videoList){
        showContent();
        removeLoadmore();
        int positionStart=mVideoList.size();
        mVideoList.addAll(videoList);
        if (mVideoListdapter==null){
            mVideoListdapter = new VideoListdapter(this,mVideoList);
            rvResult.setAdapter(mVideoListdapter);
        }
        else {
            mVideoListdapter.notifyItemRangeInserted(positionStart,videoList.size());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoListdapter != null &&
                        mLayoutManager.findLastCompletelyVisibleItemPosition() < (mVideoListdapter.getItemCount() - 1)) {
                    mVideoList.add(new VideoMain(true));
                    mVideoListdapter.notifyItemInserted(mVideoList.size() - 1);
                }
            }
        }, 1000);
    }

    //SHOW VIEWS
    private void showContent(){
        rvResult.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * On page 2 or later the message is not shown: the placeholder is removed and paging is closed
     * with -1, so the loaded results stay visible. On the first page the list and spinner are
     * hidden and the message is shown instead.
     */
    private void showError(String error){
        if (mPageIndex>1){
            removeLoadmore();
            mPageIndex=-1;
        }
        else{
            rvResult.setVisibility(View.GONE);
            progressLoading.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(error);
        }
    }

    private void showLoading(){
        rvResult.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide transition for the activity that super has just started to finish.
        overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainService = MyApplication.getInstance().getMainService();
        // The theme is picked from the stored dark_mode flag before setContentView, because a
        // theme set after inflation does not restyle views that already exist.
        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }
        setContentView(R.layout.activity_search);
        // Binding has to follow setContentView so the annotated fields find their views, and
        // initUI uses those fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent!=null){
            // Extras are read before initUI, which uses mSearchKey and mSearchType to check a
            // radio button and start the first search.
            mSearchKey = intent.getStringExtra("search_key");
            mSearchType = intent.getIntExtra("search_type", TYPE_NEWS);
        }
        initUI();
    }
}
