/*
 * Feeds a RecyclerView with video rows built from a shared list and lets the user like, dislike,
 * comment on, share and open each video. Each holder's setData reads one list item, fills texts
 * and visibility, merges the locally stored vote for that video into the counts and icons, and
 * installs click listeners. Vote taps change the counts and icons at once through addLike,
 * addDislike, removeLike and removeDislike, then call the server through addLikeOrDislike or
 * removeLikeOrDislike, whose success callbacks record or erase the local vote that later binds
 * read back. Dark mode and the current user are read once, when the adapter is built.
 */
package vn.brirevex.adapter.lightbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.CommentActivity2;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.lightbox.Vod5MinActivity;
import vn.brirevex.models.LikeStatus;
import vn.brirevex.models.User;
import vn.brirevex.models.VideoMain;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.BaseResponse;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class Vod5MinOtherVideoAdapter extends RecyclerView.Adapter<Vod5MinOtherVideoAdapter.VideoViewHolder> {

    /**
     * Used to inflate rows, load resources and start activities; the click handlers cast it to
     * Activity, so it must be one.
     */
    private Context mContext;
    /**
     * Held by reference, not copied: holders write updated items back at their bound position, so
     * the caller's list sees the changed vote flags and counts.
     */
    private ArrayList<VideoMain> mListVod;
    private Vod5MinActivity.ItemClickListener mItemClickListener;
    private MainService mainService;
    /**
     * Read once in the constructor; a later change to the stored setting is not seen until a new
     * adapter is created.
     */
    private boolean isDarkMode;
    /**
     * May be null, in which case the server calls send a null user id.
     */
    private User mUser;

    public Vod5MinOtherVideoAdapter(Context context, ArrayList<VideoMain> listVod,
                                    Vod5MinActivity.ItemClickListener itemClickListener) {
        mContext = context;
        mListVod = listVod;
        mItemClickListener = itemClickListener;
        isDarkMode = Utils.getBoolean(mContext, "dark_mode", false);
        mainService = MyApplication.getInstance().getMainService();
        mUser = Utils.getUser(mContext);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mListVod.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // All binding, listener setup included, happens in the holder so its handlers can use that
        // row's own like and dislike counts.
        holder.setData(position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_video, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Holds one row's views plus the video it shows and working copies of its like and dislike
     * counts; the vote helpers keep these copies, the video object and the views in step.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public ImageView ivBanner;
        @BindView(R.id.iv_play)
        public ImageView ivPlay;
        @BindView(R.id.iv_pined)
        public ImageView ivPined;
        @BindView(R.id.tv_title)
        public SanFranciscoDisplayBold tvTitle;
        @BindView(R.id.tv_sapo)
        public TextView tvSapo;
        @BindView(R.id.tv_zone_name)
        public TextView tvZoneName;
        @BindView(R.id.v_separator)
        public View vSeparator;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_share_count)
        public TextView tvShareCount;
        @BindView(R.id.ripple_btn_share_fb)
        public RippleViewLinear rippleBtnShareFb;
        @BindView(R.id.tv_comment_count)
        public TextView tvCommentCount;
        @BindView(R.id.ripple_btn_comment)
        public RippleViewLinear rippleBtnComment;
        @BindView(R.id.tv_view_count)
        public TextView tvViewCount;
        @BindView(R.id.layout_view_count)
        public LinearLayout layoutViewCount;
        @BindView(R.id.ic_like)
        public ImageView icLike;
        @BindView(R.id.tv_like_count)
        public TextView tvLikeCount;
        @BindView(R.id.ripple_btn_like)
        public RippleViewLinear rippleBtnLike;
        @BindView(R.id.ic_dislike)
        public ImageView icDislike;
        @BindView(R.id.tv_dislike_count)
        public TextView tvDislikeCount;
        @BindView(R.id.ripple_btn_dislike)
        public RippleViewLinear rippleBtnDislike;
        /**
         * Hides the inherited itemView field of RecyclerView.ViewHolder; uses of itemView inside
         * this class refer to this bound LinearLayout.
         */
        @BindView(R.id.item_view)
        public LinearLayout itemView;

        /**
         * Set by setData; the tap listeners read these fields when fired, so they act on whatever
         * video and counts the holder holds at that moment.
         */
        private VideoMain mVideo;
        private int likeCount;
        private int dislikeCount;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Binds the item at position; a null item leaves every view and listener from the previous
         * binding as it was.
         */
        private void setData(final int position) {
            mVideo = mListVod.get(position);
            if (mVideo != null) {
                // If the image fails to load, Glide shows the splash background instead.
                Glide.with(mContext)
                        .load(mVideo.getAvatar())
                        .error(R.drawable.bg_splash)
                        .into(ivBanner);
                String title = mVideo.getName();
                if (title != null && !title.isEmpty()) {
                    tvTitle.setText(title);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
                // Only the value 1 shows the pin icon; any other value hides it.
                if (mVideo.getIsGim() == 1) {
                    ivPined.setVisibility(View.VISIBLE);
                } else {
                    ivPined.setVisibility(View.GONE);
                }
                String zone = mVideo.getZoneName();
                if (zone != null && !zone.isEmpty()) {
                    tvZoneName.setText(zone);
                    tvZoneName.setVisibility(View.VISIBLE);
                } else {
                    tvZoneName.setVisibility(View.GONE);
                }
                String publishDate = mVideo.getDistributionDate();
                if (publishDate != null && !publishDate.isEmpty()) {
                    // The separator is shown and hidden together with the time, so it appears only
                    // when a time is shown.
                    tvTime.setText(Utils.convertDateTimeToDateTime(publishDate, 5, 5));
                    tvTime.setVisibility(View.VISIBLE);
                    vSeparator.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                    vSeparator.setVisibility(View.GONE);
                }
                int viewCount = mVideo.getViews();
                tvViewCount.setText(Utils.convertCountNumberToString(viewCount, ""));
                int commentCount = mVideo.getComments();
                tvCommentCount.setText(Utils.convertCountNumberToString(commentCount, "Bình luận"));
                // Negative server counts are clamped to 0, e.g. -3 becomes 0; positive values pass
                // through unchanged.
                likeCount = mVideo.getCount_like() > 0 ? mVideo.getCount_like() : 0;
                dislikeCount = mVideo.getCount_dislike() > 0 ? mVideo.getCount_dislike() : 0;
                // The stored status wins over the server flags. If the server reports 0 likes but
                // the user liked the video, the count shown is raised to 1. If no status is
                // stored, the icons and colours are reset to the neutral grey state.
                LikeStatus likeStatus = Utils.getLikeStatus(mContext, String.valueOf(mVideo.getId()), 2);
                if (likeStatus != null) {
                    // Type 1 is a like and type 0 a dislike, the same likeType values the server
                    // helpers store; any other stored type leaves flags and icons as they were.
                    if (likeStatus.getLikeType() == 1) {
                        mVideo.setLiked(true);
                        mVideo.setDisliked(false);
                        if (likeCount <= 0) {
                            likeCount = 1;
                        }

                        if (isDarkMode) {
                            icLike.setImageResource(R.drawable.ic_like_white2);
                            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            icLike.setImageResource(R.drawable.ic_like_black);
                            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
                        }
                        // The opposite button is set to grey explicitly, because a recycled holder
                        // may still show the other vote's colours.
                        icDislike.setImageResource(R.drawable.ic_dislike_grey);
                        tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                    } else if (likeStatus.getLikeType() == 0) {
                        mVideo.setLiked(false);
                        mVideo.setDisliked(true);
                        if (dislikeCount <= 0) {
                            dislikeCount = 1;
                        }

                        if (isDarkMode) {
                            icDislike.setImageResource(R.drawable.ic_dislike_white);
                            tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            icDislike.setImageResource(R.drawable.ic_dislike_black);
                            tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
                        }
                        icLike.setImageResource(R.drawable.ic_like_grey);
                        tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                    }
                    // Writes the item with its updated liked and disliked flags back into the
                    // shared list at the bound position.
                    mListVod.set(position, mVideo);
                } else {
                    icLike.setImageResource(R.drawable.ic_like_grey);
                    tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                    icDislike.setImageResource(R.drawable.ic_dislike_grey);
                    tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
                }

                // Set after the status merge so the adjusted counts are shown, e.g. a stored like
                // with a server count of 0 displays 1.
                tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
                tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
                rippleBtnLike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinear v) {
                        // If already liked, the count drops and the like is removed on the server.
                        // Otherwise the count rises, an existing dislike is taken back locally,
                        // and the server receives the like with second value 1 when switching from
                        // a dislike or -1 when there was no vote. Example: 5 likes and 3 dislikes
                        // with a dislike set become 6 and 2.
                        if (mVideo.isLiked()) {
                            removeLike();
                            removeLikeOrDislike(1);
                        } else {
                            addLike();
                            if (mVideo.isDisliked()) {
                                removeDislike();
                                addLikeOrDislike(1, 1);
                            } else {
                                addLikeOrDislike(1, -1);
                            }
                        }
                        // Uses the position captured when the row was bound, not the holder's
                        // current adapter position.
                        mListVod.set(position, mVideo);
                    }
                });

                rippleBtnDislike.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinear v) {
                        // Mirror of the like tap for type 0; switching from a like sends 0 as the
                        // second value, while a fresh dislike sends -1.
                        if (mVideo.isDisliked()) {
                            removeLikeOrDislike(0);
                            removeDislike();
                        } else {
                            addDislike();
                            if (mVideo.isLiked()) {
                                removeLike();
                                addLikeOrDislike(0, 0);
                            } else {
                                addLikeOrDislike(0, -1);
                            }
                        }
                        mListVod.set(position, mVideo);
                    }
                });

                rippleBtnComment.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinear v) {
                        // All extras are strings except type, which is an int, so the receiving
                        // screen must read each with the matching type.
                        Intent commentActivity = new Intent(mContext, CommentActivity2.class);
                        commentActivity.putExtra("id", String.valueOf(mVideo.getId()));
                        commentActivity.putExtra("title", mVideo.getName());
                        commentActivity.putExtra("url", mVideo.getUrl());
                        commentActivity.putExtra("zone", String.valueOf(mVideo.getZoneId()));
                        commentActivity.putExtra("type", 2);
                        // The following cast requires mContext to be an Activity; the comment
                        // screen slides up over this one with no exit animation.
                        mContext.startActivity(commentActivity);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up_over_screen, 0);
                    }
                });

                rippleBtnShareFb.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleViewLinear v) {
                        // Sharing goes through the app package passed to Utils.shareUrl; a null or
                        // empty url shows a failure toast instead.
                        String url = mVideo.getUrl();
                        if (url != null && !url.isEmpty()) {
                            Utils.shareUrl(mContext, "com.facebook.katana", mVideo.getName(),
                                    mVideo.getUrl());
                        } else {
                            Toast.makeText(mContext, "Chia sẻ thất bại, xin thử lại.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Only the first row has its top margin cleared; the params object is changed in
                // place, with no new setLayoutParams call.
                if (position == 0) {
                    RecyclerView.LayoutParams p =
                            (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    p.topMargin = 0;
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Videos of zone 1631 are opened by the listener instead of the light box
                        if (mVideo.getZoneId() == 1631) {
                            mItemClickListener.openVideo(String.valueOf(mVideo.getId()));
                        } else {
                            Intent lightBoxIntent = new Intent(mContext, LightBoxActivity.class);
                            lightBoxIntent.putExtra("mVideoID", String.valueOf(mVideo.getId()));
                            mContext.startActivity(lightBoxIntent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
                        }
                    }
                });
            }
        }

        /**
         * Raises the held like count by one, mirrors it into the video, and paints the like button
         * in the active colour for the current theme; the dislike side is left to the caller.
         */
        private void addLike() {
            likeCount ++;
            mVideo.setCount_like(likeCount);
            mVideo.setLiked(true);
            tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
            if (isDarkMode) {
                icLike.setImageResource(R.drawable.ic_like_white2);
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                icLike.setImageResource(R.drawable.ic_like_black);
                tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
            }
        }

        /**
         * Same as addLike for the dislike count and button.
         */
        private void addDislike() {
            dislikeCount ++;
            mVideo.setCount_dislike(dislikeCount);
            mVideo.setDisliked(true);
            tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
            if (isDarkMode) {
                icDislike.setImageResource(R.drawable.ic_dislike_white);
                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                icDislike.setImageResource(R.drawable.ic_dislike_black);
                tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_3));
            }
        }

        /**
         * Lowers the like count by one and returns the like button to grey; callers invoke it only
         * while the video is marked liked.
         */
        private void removeLike() {
            likeCount --;
            mVideo.setCount_like(likeCount);
            mVideo.setLiked(false);
            tvLikeCount.setText(Utils.convertCountNumberToString(likeCount, ""));
            tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
            icLike.setImageResource(R.drawable.ic_like_grey);
        }

        /**
         * Same as removeLike for the dislike count and button; callers invoke it only while the
         * video is marked disliked.
         */
        private void removeDislike() {
            dislikeCount --;
            mVideo.setCount_dislike(dislikeCount);
            mVideo.setDisliked(false);
            tvDislikeCount.setText(Utils.convertCountNumberToString(dislikeCount, ""));
            tvDislikeCount.setTextColor(mContext.getResources().getColor(R.color.black_9));
            icDislike.setImageResource(R.drawable.ic_dislike_grey);
        }

        /**
         * Sends a vote with the video's like id, object type 2 and the user id; likeType is 1 for
         * like or 0 for dislike. Only a response whose body has status 1 stores the vote locally,
         * and that stored vote is what setData reads on later binds.
         */
        private void addLikeOrDislike(final int likeType, int like) {
            final String videoId = String.valueOf(mVideo.getId());
            mainService.addLike(Utils.sck(1), mVideo.getLike_id(), likeType, like,
                    videoId, 2,
                    mUser != null ? mUser.getId() : null)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null && baseResponse.getStatus() == 1) {
                                LikeStatus likeStatus = new LikeStatus();
                                // The video id is taken when the request is sent, so a rebind in
                                // the meantime does not change which video the status is for.
                                likeStatus.setObjectId(videoId);
                                likeStatus.setObjectType(2);
                                likeStatus.setLikeType(likeType);
                                Utils.addLikeStatus(mContext, likeStatus);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Failures are only logged; the counts and icons changed before the
                            // call stay as shown, and nothing is stored locally.
                            t.printStackTrace();
                        }
                    });
        }

        /**
         * Counterpart of addLikeOrDislike: on a status 1 response the stored vote of this type for
         * the video is removed, so later binds fall back to the neutral grey state.
         */
        private void removeLikeOrDislike(final int likeType) {
            final String videoId = String.valueOf(mVideo.getId());
            mainService.removeLike(Utils.sck(1), mVideo.getLike_id(), likeType,
                    videoId, 2,
                    mUser != null ? mUser.getId() : null)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null && baseResponse.getStatus() == 1) {
                                LikeStatus likeStatus = new LikeStatus();
                                likeStatus.setObjectId(videoId);
                                likeStatus.setObjectType(2);
                                likeStatus.setLikeType(likeType);
                                Utils.removeLikeStatus(mContext, likeStatus);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        }
    }
}
