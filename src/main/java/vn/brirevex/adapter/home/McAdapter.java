/*
 * Shows a list of MC entries in a RecyclerView, each row with a Glide-loaded avatar and a name.
 * onCreateViewHolder inflates home_layout_box_mc_item, and onBindViewHolder passes the position to
 * CustomViewHolder.setData. setData reads mListMc and also gives the last row extra right spacing.
 * The list is kept as the caller's reference, without copying.
 */
package vn.brirevex.adapter.home;

import android.content.Context;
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
import vn.brirevex.models.MC;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class McAdapter extends RecyclerView.Adapter<McAdapter.CustomViewHolder> {

    private Context mContext;
    private ArrayList<MC> mListMc;

    public McAdapter(Context mContext, ArrayList<MC> mListMc) {
        this.mContext = mContext;
        this.mListMc = mListMc;
    }

    @Override
    public int getItemCount() {
        return mListMc.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        CustomViewHolder.bindData(holder, position);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.home_layout_box_mc_item, parent, false);
        return new CustomViewHolder(view);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mc_avatar)
        public ImageView ivMcAvatar;
        @BindView(R.id.tv_mc_name)
        public SanFranciscoDisplayMedium tvMcName;
        @BindView(R.id.item_view)
        public RippleViewLinear itemView;

        public static void bindData(CustomViewHolder viewHolder, int position) {
            viewHolder.setData(position);
        }

        private CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            // After this call, itemView inside this holder means the bound RippleViewLinear, not
            // the row root passed to super.
            ButterKnife.bind(this, itemView);
        }

        private void setData(int position) {
            final MC mc = mListMc.get(position);
            String avatar = mc.getAvatar();
            // A null avatar loads bg_splash, so a recycled row does not keep the image of an
            // earlier item.
            if (avatar != null) {
                Glide.with(mContext).load(avatar).error(R.drawable.bg_splash).into(ivMcAvatar);
            } else {
                Glide.with(mContext).load(R.drawable.bg_splash).into(ivMcAvatar);
            }
            String mcName = mc.getMCName();
            // A null or empty name hides the label, and a later non-empty name on a recycled row
            // shows it again.
            if (mcName != null && !mcName.isEmpty()) {
                tvMcName.setText(mcName);
                tvMcName.setVisibility(View.VISIBLE);
            } else {
                tvMcName.setVisibility(View.GONE);
            }
            // Each bind replaces the listener with one that does nothing when the ripple
            // completes.
            itemView.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleViewLinear rippleView) {

                }
            });
            // extra right margin after the last item
            if (position == getItemCount() - 1) {
                // Only the last position matches; with 5 entries, that is position 4. margin_10 is
                // read as pixels and set as the right margin on the ripple view's layout params,
                // which must be RecyclerView.LayoutParams for the cast to succeed.
                int resId = mContext.getResources().getDimensionPixelSize(R.dimen.margin_10);
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).rightMargin = resId;
            }
        }
    }
}
