/*
 * Renders the TV screen as a vertical list of mixed rows from one list of response objects.
 * getItemViewType picks a type from the class of each entry, and onCreateViewHolder inflates the
 * row for that type. onBindViewHolder then sends each holder to its own setData, which reads its
 * entry from the shared mListTivi by position. Each row holds its own inner RecyclerView: live-TV
 * boxes are listed vertically through ListLiveTvBoxAdapter, and highlight and zone videos scroll
 * sideways through VideoByZoneAdapter.
 */
package vn.brirevex.adapter.tivi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.VideoByZoneActivity;
import vn.brirevex.fragments.FragmentTivi;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.Zone;
import vn.brirevex.service.retrofit.response.GetTiviResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.font.SanFranciscoDisplayHeavy;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class TiviAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held as passed, not copied; each entry must be a ListLiveTvBox, a VideoHightLightBox or a
     * VideoByZone, because every holder casts its entry to the class that matches its type.
     */
    private ArrayList<Object> mListTivi;
    /**
     * getItemViewType returns these codes and onCreateViewHolder compares against them, so the two
     * methods must agree on the values.
     */
    private int TYPE_LiveTvBox = 0;
    private int TYPE_VideoHighlightBox = 1;
    private int TYPE_VideoByZone = 2;
    /**
     * Handed on only to ListLiveTvBoxAdapter; the other rows start their activities directly.
     */
    private FragmentTivi.ItemClickListener mItemClickListener;

    public TiviAdapter(Context mContext, ArrayList<Object> mListTivi, FragmentTivi.ItemClickListener listener) {
        this.mContext = mContext;
        this.mListTivi = mListTivi;
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mListTivi.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry that is neither a live-TV list nor a highlight box falls through to the zone
        // type, so an entry of any other class reaches ViewHolderVideoByZone.setData and fails its
        // cast there.
        Object object = mListTivi.get(position);
        if (object instanceof GetTiviResponse.Data.ListLiveTvBox) {
            return TYPE_LiveTvBox;
        }

        if (object instanceof GetTiviResponse.Data.VideoHightLightBox) {
            return TYPE_VideoHighlightBox;
        }
        return TYPE_VideoByZone;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder's class matches the view type, because onCreateViewHolder
        // builds exactly one holder class per type.
        if (holder instanceof LiveTvBoxViewHolder) {
            LiveTvBoxViewHolder.bindData((LiveTvBoxViewHolder) holder, position);
        } else if (holder instanceof ViewHolderVideoHightLight) {
            ViewHolderVideoHightLight.bindHighlight((ViewHolderVideoHightLight) holder, position);
        } else if (holder instanceof ViewHolderVideoByZone) {
            ViewHolderVideoByZone.bindZone((ViewHolderVideoByZone) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_LiveTvBox) {
            view = inflater.inflate(R.layout.tivi_layout_box_live_tivi, viewGroup, false);
            return new LiveTvBoxViewHolder(view);
        }

        if (viewType == TYPE_VideoHighlightBox) {
            // The highlight row reuses the zone layout; only the holder class and what its setData
            // fills in differ.
            view = inflater.inflate(R.layout.tivi_layout_box_video_by_zone, viewGroup, false);
            return new ViewHolderVideoHightLight(view);
        }

        if (viewType == TYPE_VideoByZone) {
            view = inflater.inflate(R.layout.tivi_layout_box_video_by_zone, viewGroup, false);
            return new ViewHolderVideoByZone(view);
        }

        return null;
    }

    /**
     * mLiveTvBoxes and listLiveTvBoxAdapter are replaced on every bind, and the view-more listener
     * reads them when tapped, so a tap acts on the entry bound most recently.
     */
    public class LiveTvBoxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list_live_tivi)
        public RecyclerView rvListLiveTivi;
        @BindView(R.id.tv_view_more_tivi)
        public SanFranciscoDisplayRegular tvViewMoreTivi;
        @BindView(R.id.ripple_btn_view_more_tivi)
        public RippleView rippleBtnViewMoreTivi;
        private ArrayList<GetTiviResponse.Data.LiveTvBox> mLiveTvBoxes;
        private ListLiveTvBoxAdapter listLiveTvBoxAdapter;

        public static void bindData(LiveTvBoxViewHolder holder, int position) {
            holder.setData(position);
        }

        private void setData(int position) {
            // The row is created fresh for each bind. The button is hidden when the list has
            // three boxes or fewer, so a recycled holder that once showed it does not keep it.
            GetTiviResponse.Data.ListLiveTvBox listLiveTvBox = (GetTiviResponse.Data.ListLiveTvBox) mListTivi.get(position);
            mLiveTvBoxes = listLiveTvBox.getListLiveTvBox();
            // Only the first three boxes are shown until "view more" is tapped
            if (mLiveTvBoxes.size() > 3) {
                // subList is only a view over mLiveTvBoxes, so it is copied into a new ArrayList
                // first. With five boxes, the inner adapter starts with boxes 0, 1 and 2.
                listLiveTvBoxAdapter = new ListLiveTvBoxAdapter(mContext,new ArrayList<>(mLiveTvBoxes.subList(0, 3)), mItemClickListener);
                rvListLiveTivi.setAdapter(listLiveTvBoxAdapter);
                rippleBtnViewMoreTivi.setVisibility(View.VISIBLE);
                rippleBtnViewMoreTivi.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // Appends the rest: with five boxes, subList(3, 5) adds boxes 3 and 4.
                        // Hiding the button afterwards stops a second tap from adding them again.
                        listLiveTvBoxAdapter.addLiveTvBox(new ArrayList<>(mLiveTvBoxes.subList(3, mLiveTvBoxes.size())));
                        rippleBtnViewMoreTivi.setVisibility(View.GONE);
                    }
                });
            } else {
                // With three boxes or fewer, the response's own list is passed without a copy and
                // every box shows at once.
                rvListLiveTivi.setAdapter(new ListLiveTvBoxAdapter(mContext, mLiveTvBoxes, mItemClickListener));
                rippleBtnViewMoreTivi.setVisibility(View.GONE);
            }
        }

        private LiveTvBoxViewHolder(View view) {
            super(view);
            // The binding must come first because it fills rvListLiveTivi; mContext is the outer
            // adapter's field, which this inner class can reach.
            ButterKnife.bind(this, view);
            rvListLiveTivi.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false));
            rvListLiveTivi.setNestedScrollingEnabled(false) ;
        }
    }

    /**
     * setData only swaps the inner adapter: logo, name and header stay as the layout defines them,
     * and the header gets no click.
     */
    public class ViewHolderVideoHightLight extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_zone_logo)
        public ImageView ivZoneLogo;
        @BindView(R.id.tv_zone_name)
        public SanFranciscoDisplayHeavy tvZoneName;
        @BindView(R.id.layout_box_header)
        public RelativeLayout layoutBoxHeader;
        @BindView(R.id.rv_videos)
        public RecyclerView rvVideos;
        private VideoByZoneAdapter mVideoByZoneAdapter;

        public static void bindHighlight(ViewHolderVideoHightLight holderVideoHightLight, int position) {
            holderVideoHightLight.setData(position);
        }

        private void setData(int position) {
            GetTiviResponse.Data.VideoHightLightBox videoHightLightBox = (GetTiviResponse.Data.VideoHightLightBox) mListTivi.get(position);
            ArrayList<VideoMain> videoHighlights = videoHightLightBox.getVideoHighlights();

            // A new adapter is built on every bind instead of updating the old one, so a recycled
            // holder drops the previous row's videos.
            mVideoByZoneAdapter = new VideoByZoneAdapter(mContext, videoHighlights);
            rvVideos.setAdapter(mVideoByZoneAdapter);
        }

        private ViewHolderVideoHightLight(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rvVideos.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Fills a zone row with the zone name, a logo chosen by zone id, the sideways video list and a
     * header click that opens the zone's screen.
     */
    public class ViewHolderVideoByZone extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_zone_logo)
        public ImageView ivZoneLogo;
        @BindView(R.id.tv_zone_name)
        public SanFranciscoDisplayHeavy tvZoneName;
        @BindView(R.id.layout_box_header)
        public RelativeLayout layoutBoxHeader;
        @BindView(R.id.rv_videos)
        public RecyclerView rvVideos;
        private VideoByZoneAdapter mVideoByZoneAdapter;

        public static void bindZone(ViewHolderVideoByZone holderVideoByZone, int position) {
            holderVideoByZone.setData(position);
        }

        /**
         * Starts VideoByZoneActivity with the zone under the extra key "zone".
         * overridePendingTransition follows startActivity so the slide animations apply to that
         * launch, and the cast needs mContext to be an Activity.
         */
        private void openZoneActivity(Zone zone, View view) {
            Intent intent = new Intent(mContext, VideoByZoneActivity.class);
            intent.putExtra("zone", zone);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in,
                    R.anim.slide_right_to_left_out);
        }

        private void setData(int position) {
            GetTiviResponse.Data.VideoByZone videoByZone = (GetTiviResponse.Data.VideoByZone) mListTivi.get(position);
            Zone zone = videoByZone.getZone();
            // With a null zone nothing in the row is set, so a recycled holder keeps the name,
            // videos, logo and click of the row it showed before.
            if (zone != null) {
                String zoneName = zone.getZoneName();
                tvZoneName.setText(zoneName);
                ArrayList<VideoMain> videos = videoByZone.getVideos();
                mVideoByZoneAdapter = new VideoByZoneAdapter(mContext, videos);
                rvVideos.setAdapter(mVideoByZoneAdapter);

                // Four listed zone ids get their own drawable and any other id gets the default
                // one; the drawable is set as the view's background.
                switch (zone.getZoneId()) {
                    case 1525: {
                        ivZoneLogo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_post_number_in_tivi));
                        break;
                    }
                    case 1561: {
                        ivZoneLogo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_word_in_tivi));
                        break;
                    }
                    case 872: {
                        ivZoneLogo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_cafe_in_tivi));
                        break;
                    }
                    case 1048: {
                        ivZoneLogo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.muc_24h));
                        break;
                    }
                    default:
                        ivZoneLogo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_tab_home_active));
                }

                // The listener is set again on each bind and captures this bind's zone, so a
                // recycled header opens the zone it now shows.
                layoutBoxHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openZoneActivity(zone, view);
                    }
                });
            }
        }

        private ViewHolderVideoByZone(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rvVideos.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
