/*
 * Lists related news in a RecyclerView. Each row shows an HTML title and a picture loaded with
 * Glide, and when a link exists, a tap opens it through the listener's openBrowser. The adapter
 * keeps the caller's list and the app-wide image getter. onBindViewHolder passes the position to
 * setDataView, which reads the list at bind time and sets or clears every view, so recycled
 * holders keep nothing from earlier rows.
 */
package vn.brirevex.adapter.postDetails;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.fragments.postDetails.FragmentTypeNative;
import vn.brirevex.models.news.body.BodyRelatedNews;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RelatedNewsAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<BodyRelatedNews.RelatedNews> mNewsList;
    private FragmentTypeNative.ItemListener mItemClickListener;
    /**
     * Fetched once from MyApplication and given to Html.fromHtml so that img tags inside titles
     * become drawables.
     */
    private Html.ImageGetter mImageGetter;

    public RelatedNewsAdapter(Context context, ArrayList<BodyRelatedNews.RelatedNews> mListNews,
                          FragmentTypeNative.ItemListener itemClickListener
    ) {
        mContext = context;
        mNewsList = mListNews;
        mItemClickListener = itemClickListener;
        MyApplication app = MyApplication.getInstance();
        mImageGetter = app.getImageGetter();
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        holder.setDataView(pos);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_native_body_relatednews_item, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplaySemibold tvTitle;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Forwards the link to openBrowser on the listener given to the adapter. That listener
         * must be non-null whenever a linked row is tapped.
         */
        private void openLink(String link, View view) {
            mItemClickListener.openBrowser(link);
        }

        private void setDataView(int pos) {
            BodyRelatedNews.RelatedNews news = mNewsList.get(pos);
            String title = news.getTitle();
            if (title != null && !title.isEmpty()) {
                // The title is parsed as HTML, with img sources sent to mImageGetter and unknown
                // tags left unhandled by the null tag handler. A null or empty title collapses the
                // view with GONE.
                tvTitle.setText(Html.fromHtml(title, mImageGetter, null));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            String img = news.getImg();
            // With a null image bg_splash is loaded, so a reused holder does not keep the
            // previous row's picture.
            if (img != null) {
                // error swaps in bg_splash when Glide cannot load img, so a failed URL shows the
                // same placeholder as a missing one.
                Glide.with(mContext).load(img)
                        .error(R.drawable.bg_splash)
                        .into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivImage);
            }

            String link = news.getLink();
            // With no link the listener is cleared, so a reused holder does not keep the listener
            // from its earlier row.
            if (link != null && !link.isEmpty()) {
                // The lambda captures this row's link, so a tap opens the link bound last to this
                // holder.
                itemView.setOnClickListener(view -> {
                    openLink(link, view);
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}
