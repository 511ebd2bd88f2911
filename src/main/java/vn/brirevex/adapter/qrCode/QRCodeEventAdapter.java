/*
 * Shows events as RecyclerView rows in one layout chosen for the whole list, either history or
 * result, mixed with load-more rows. getItemViewType returns the load-more type for flagged items
 * and the adapter's fixed type for the rest. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the position to the holder's setData. Holders read the caller's list
 * directly, so changes to that list need an adapter notification. Result rows open a details
 * screen when tapped.
 */
package vn.brirevex.adapter.qrCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.activity.qrCode.QRCodeResultDetailsActivity;
import vn.brirevex.models.qrCode.EventInfo;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class QRCodeEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_LOADMORE = -1;
    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_RESULT = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Returned as the view type of every item not marked as load-more; a value other than 0 or 1
     * falls to the load-more layout in onCreateViewHolder.
     */
    private int mType;

    /**
     * Kept by reference, so the caller's later edits show up here once the adapter is notified.
     */
    private ArrayList<EventInfo> mEventList;

    public QRCodeEventAdapter(Context context, ArrayList<EventInfo> eventList, int type) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventList = eventList;
        mType = type;
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with type TYPE_RESULT, an item whose isLoadmore() is true gives -1 and any
        // other item gives 1.
        return mEventList.get(position).isLoadmore() ? TYPE_LOADMORE : mType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Load-more holders get no call, because their row carries no item data.
        if (holder instanceof TypeHistoryViewHolder) {
            ((TypeHistoryViewHolder) holder).setData(position);
        } else if (holder instanceof TypeResultViewHolder) {
            ((TypeResultViewHolder) holder).setData(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HISTORY: {
                View view = mInflater.inflate(R.layout.item_qrcode_history, parent, false);
                return new TypeHistoryViewHolder(view);
            }
            case TYPE_RESULT: {
                View view = mInflater.inflate(R.layout.item_qrcode_result, parent, false);
                return new TypeResultViewHolder(view);
            }
            default: {
                View view = mInflater.inflate(R.layout.item_loadmore, parent, false);
                return new LoadmoreViewHolder(view);
            }
        }
    }

    public class TypeHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_underline)
        public View vUnderline;
        @BindView(R.id.tv_event_name)
        public SanFranciscoDisplaySemibold tvEventName;
        @BindView(R.id.tv_code)
        public SanFranciscoDisplaySemibold tvCode;
        @BindView(R.id.tv_time)
        public SanFranciscoDisplayRegular tvTime;

        public TypeHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null item skips all updates and leaves the views as the reused holder last set them.
         */
        public void setData(int position) {
            EventInfo data = mEventList.get(position);
            if (data != null) {
                String name = data.getEventName();
                tvEventName.setText(name == null || name.isEmpty() ? "Chương trình dự đoán" : name);

                String code = data.getCode();
                // The code follows a fixed label. When the code is null or empty, a fixed
                // placeholder follows the label instead; code "A12" gives the label then "A12".
                tvCode.setText(code == null || code.isEmpty() ?
                        "Mã số dự thưởng: Đang cập nhật" : "Mã số dự thưởng: " + code);

                String endDate = data.getEndDate();
                if (endDate != null && !endDate.isEmpty()) {
                    // The two numeric arguments go to the project's date helper unchanged, and the
                    // result row passes the same pair.
                    tvTime.setText(Utils.convertDateTimeToDateTime(endDate, 5, 8));
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    // Both branches set visibility because a reused holder may still carry an
                    // earlier row's state.
                    tvTime.setVisibility(View.GONE);
                }

                // Only the last position hides its underline: with 10 items, position 9 gives 9 >=
                // 9, so the line is gone.
                vUnderline.setVisibility(position >= mEventList.size() -1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    public class TypeResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_underline)
        public View vUnderline;
        @BindView(R.id.tv_event_name)
        public SanFranciscoDisplaySemibold tvEventName;
        @BindView(R.id.tv_time)
        public SanFranciscoDisplayRegular tvTime;
        @BindView(R.id.tv_description)
        public SanFranciscoDisplayRegular tvDescription;
        @BindView(R.id.item_view)
        public LinearLayout itemView;

        public TypeResultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(int position) {
            EventInfo data = mEventList.get(position);

            if (data != null) {
                String name = data.getEventName();
                // Unlike the history row, the name and description here are parsed as HTML before
                // display.
                tvEventName.setText(name != null && !name.isEmpty() ? Html.fromHtml(name) : "Chương trình dự đoán");

                String description = data.getDescription();
                if (description != null && !description.isEmpty()) {
                    tvDescription.setText(Html.fromHtml(description));
                    tvDescription.setVisibility(View.VISIBLE);
                } else {
                    tvDescription.setVisibility(View.GONE);
                }

                String endDate = data.getEndDate();
                if (endDate != null && !endDate.isEmpty()) {
                    tvTime.setText(Utils.convertDateTimeToDateTime(endDate, 5, 8));
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }

                vUnderline.setVisibility(position >= mEventList.size() - 1 ? View.GONE : View.VISIBLE);
                // Rebinding replaces the listener, so the row opens the item captured in data at
                // bind time, not an earlier one.
                itemView.setOnClickListener(view -> openResultDetails(data, view));
            }
        }

        /**
         * The whole event goes in the "event" extra, so EventInfo must be a type an Intent can
         * carry. The cast to Activity for the slide animation means result rows need an Activity
         * as context.
         */
        private void openResultDetails(EventInfo data, View view) {
            Intent intent = new Intent(mContext, QRCodeResultDetailsActivity.class);
            intent.putExtra("event", data);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
        }
    }

    public class LoadmoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_loadmore)
        public ProgressWheel progressLoadmore;
        @BindView(R.id.tv_loadmore)
        public SanFranciscoDisplayBold tvLoadmore;

        public LoadmoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The wheel starts halfway. The callback then sets progress to 1 whenever 0 is
            // reported and to 0 whenever 1 is reported, so each end flips the target to the other.
            progressLoadmore.setProgress(0.5f);
            progressLoadmore.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 0.0f) {
                        progressLoadmore.setProgress(1.0f);
                    } else if (progress == 1.0f) {
                        progressLoadmore.setProgress(0.0f);
                    }
                }
            });
        }
    }
}
