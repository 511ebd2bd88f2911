/*
 * Displays a list of Comment objects in a RecyclerView, mixing ordinary comment rows with
 * load-more rows. getItemViewType picks the row kind from each item's isLoadmore flag,
 * onCreateViewHolder inflates item_comment or item_loadmore for that kind, and onBindViewHolder
 * fills only comment rows through setData, which reads the comment at that position from the
 * shared list. Load-more rows only show a label and a progress wheel set up once in their
 * constructor.
 */
package vn.brirevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.models.Comment;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class Commentdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Comment> mListComment;
    private LayoutInflater layoutInflater;
    /**
     * The two view-type codes only need to differ from each other; getItemViewType and
     * onCreateViewHolder both compare against these same fields.
     */
    private int TYPE_COMMENT = 2;
    private int TYPE_Loadmore = 3;

    public Commentdapter(Context context, ArrayList<Comment> listComment) {
        this.mContext = context;
        this.mListComment = listComment;
        // One inflater is created from the context here and reused for every row instead of being
        // looked up on each call.
        layoutInflater = LayoutInflater.from(context);
    }

    public class ViewHolderComment extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_avatar)
        public CircleImageView civAvatar;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_content)
        public SanFranciscoDisplayMedium tvContent;
        @BindView(R.id.tv_time)
        public SanFranciscoDisplayMedium tvTime;
        @BindView(R.id.ripple_btn_reply)
        public RippleView rippleBtnReply;

        private void setData(int pos) {
            Comment comment = mListComment.get(pos);

            String avatar = comment.getSender_avatar();
            // With a null avatar the default image is loaded, so a recycled row never keeps the
            // previous comment's image.
            if (avatar != null) {
                Glide.with(mContext)
                        .load(avatar)
                        .error(R.drawable.bg_splash)
                        .into(civAvatar);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.bg_splash)
                        .into(civAvatar);
            }
            String fullname = comment.getSender_fullname();
            // A null or empty sender name falls back to the unamed string resource rather than
            // leaving the previous row's name in place.
            if (fullname != null && !fullname.isEmpty()) {
                tvName.setText(fullname);
            } else {
                tvName.setText(R.string.unamed);
            }

            String content = comment.getContent();
            if (content != null && !content.isEmpty()) {
                tvContent.setText(content);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                // Empty content hides the text view with GONE so it takes no space; the other
                // branch restores VISIBLE for recycled rows.
                tvContent.setVisibility(View.GONE);
            }

        }

        private ViewHolderComment(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;
        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;

        public LoadmoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starting at half progress puts the wheel between the two values the callback reacts
            // to.
            progressLoadmore.setProgress(0.5f);
            // Keep the wheel spinning by flipping between empty and full
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float v) {
                    // Only the exact values 0 and 1.0f trigger a flip; any value in between is
                    // left alone.
                    if (v == 0) {
                        progressLoadmore.setProgress(1.0f);
                    } else if (v == 1.0f) {
                        progressLoadmore.setProgress(0.0f);
                    }
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return mListComment.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 20 comments followed by one item whose isLoadmore is true, positions 0
        // to 19 return TYPE_COMMENT (2) and position 20 returns TYPE_Loadmore (3).
        if (mListComment.get(position).isLoadmore()) {
            return TYPE_Loadmore;
        } else {
            return TYPE_COMMENT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Load-more holders are left as built, since their view shows no per-item data.
        if (holder instanceof ViewHolderComment)
            ((ViewHolderComment) holder).setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COMMENT) {
            View view = layoutInflater.inflate(R.layout.item_comment, parent, false);
            return new ViewHolderComment(view);
        } else if (viewType == TYPE_Loadmore) {
            View view = layoutInflater.inflate(R.layout.item_loadmore, parent, false);
            return new LoadmoreViewHolder(view);
        } else {
            return null;
        }
    }


}
