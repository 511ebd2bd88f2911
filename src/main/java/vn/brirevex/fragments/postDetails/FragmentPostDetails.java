/*
 * Base fragment for one post's detail screen. initData supplies the News item, the activity
 * listener and the shared MainService. onCreate caches the context and the "auto_play" setting,
 * onCreateView inflates the subclass layout and binds its views, and onViewCreated then hands over
 * to initUI. Subclasses only provide the layout id and the UI setup, while share() works from
 * whatever news item initData stored.
 */
package vn.brirevex.fragments.postDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.models.news.News;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.utils.Utils;

public abstract class FragmentPostDetails extends Fragment {
    public Context context;
    public News news;
    public boolean autoPlay;
    public MainService mainService;
    public PostDetailsActivity.PostDetailActivityListener listener;

    public boolean isDataLoaded = false;
    public boolean isRequestPending = false;
    public boolean isViewAttached = false;

    /**
     * Not tied to the lifecycle, so news stays null until a caller invokes this; share() copes
     * with that case.
     */
    public void initData(News news, PostDetailsActivity.PostDetailActivityListener listener) {
        this.news = news;
        mainService = MyApplication.getInstance().getMainService();
        this.listener = listener;
    }

    public News getNews() {
        return news;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        autoPlay = Utils.getBoolean(context, "auto_play", true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // ButterKnife runs the generated _ViewBinding for the subclass, so the layout from
        // getLayoutId must contain every id that class requires.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI is called only after binding, so subclasses can use their bound view fields here.
        initUI();
    }
    public void share() {
        // Share is refused, with a toast, when there is no news item or its share URL is null or
        // empty.
        if (news == null || news.getShareUrl() == null || news.getShareUrl().isEmpty()) {
            Toast.makeText(context, "Chia sẻ thất bại, xin thử lại.", Toast.LENGTH_SHORT).show();
            return;
        }

        Utils.shareUrl(context, "", news.getTitle(), news.getShareUrl());
    }
    public abstract void initUI();
    public abstract int getLayoutId();
}
