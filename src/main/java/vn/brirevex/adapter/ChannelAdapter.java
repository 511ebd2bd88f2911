/*
 * Shows a list of Channel objects in a RecyclerView, one row per channel with its logo and name,
 * and passes a tapped channel to a DialogChannel.ItemClickListener. onCreateViewHolder inflates
 * item_dialog_channel into a CustomViewHolder whose fields ButterKnife fills, and onBindViewHolder
 * hands the position to setData, which reads the channel straight from the shared list.
 */
package vn.brirevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.models.Channel;
import vn.brirevex.view.DialogChannel;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.CustomViewHolder> {
    private ArrayList<Channel> mChannelsList;
    private Context mContext;
    public DialogChannel.ItemClickListener itemClickListener;

    public ChannelAdapter(Context context, ArrayList<Channel> channelsList, DialogChannel.ItemClickListener itemClickListener) {
        this.mContext = context;
        // The list is kept by reference, so getItemCount reports whatever the caller's list holds
        // at the time it is asked.
        this.mChannelsList = channelsList;
        this.itemClickListener = itemClickListener;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_channel_logo)
        public ImageView ivChannelLogo;
        @BindView(R.id.tv_channel_title)
        public TextView tvChannelTitle;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(int position) {
            final Channel channel = mChannelsList.get(position);

            String avatar = channel.getAvatar();
            // If the avatar fails to load, the splash drawable is shown in its place.
            Glide.with(mContext)
                    .load(avatar)
                    .error(R.drawable.bg_splash)
                    .into(ivChannelLogo);

            String fullname = channel.getFullName();

            if (fullname != null && !fullname.isEmpty()) {
                tvChannelTitle.setText(fullname);
                // Visibility is set back to VISIBLE because a recycled row may have been hidden by
                // the empty-name branch.
                tvChannelTitle.setVisibility(View.VISIBLE);
            } else {
                tvChannelTitle.setVisibility(View.GONE);
            }

            // A new listener is set on every bind so a recycled row opens the channel now at its
            // position; itemClickListener must be non-null by the time a row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    itemClickListener.OpenChannel(channel);
                }


            });
        }
    }

    @Override
    public ChannelAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_channel, parent, false);
        return new CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        customViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mChannelsList.size();
    }
}
