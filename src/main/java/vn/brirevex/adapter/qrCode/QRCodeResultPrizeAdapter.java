/*
 * Lists an event's prizes. Each row shows the prize label and a nested vertical list of winners
 * drawn by QRCodeUserWinPrizeAdapter. The adapter reads prizes from the caller's list by position.
 * Each holder sets up its inner layout manager once when created and gets a fresh inner adapter on
 * every bind.
 */
package vn.brirevex.adapter.qrCode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.models.qrCode.EventPrize;
import vn.brirevex.models.qrCode.QrCodeUserInfo;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class QRCodeResultPrizeAdapter extends RecyclerView.Adapter<QRCodeResultPrizeAdapter.PrizeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private ArrayList<EventPrize> mPrizeList;

    public QRCodeResultPrizeAdapter(Context context, ArrayList<EventPrize> prizeList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPrizeList = prizeList;
    }

    @Override
    public int getItemCount() {
        return mPrizeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PrizeViewHolder holder, int position) {
        holder.setData(position);
    }

    @NonNull
    @Override
    public PrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_qrcode_result_prize, parent, false);
        return new PrizeViewHolder(view);
    }

    public class PrizeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_prize_name)
        public SanFranciscoDisplaySemibold tvPrizeName;
        @BindView(R.id.rv_user_win_prize)
        public RecyclerView rvUserWinPrize;
        @BindView(R.id.item_view)
        public LinearLayout itemView;

        public PrizeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Set once here rather than in setData because holders are reused. Disabling nested
            // scrolling keeps the inner list from scrolling on its own inside the outer one.
            rvUserWinPrize.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvUserWinPrize.setNestedScrollingEnabled(false);
        }

        public void setData(int position) {
            EventPrize data = mPrizeList.get(position);
            if (data != null) {
                // String concatenation turns a null name or product name into the text "null", for
                // example "First: null".
                tvPrizeName.setText(data.getName() + ": " + data.getProductName());

                ArrayList<QrCodeUserInfo> users = data.getUser();
                if (users != null && !users.isEmpty()) {
                    // A new inner adapter is created on each bind so the reused row shows this
                    // prize's winners; with no winners the inner list is hidden.
                    rvUserWinPrize.setAdapter(new QRCodeUserWinPrizeAdapter(mContext, users));
                    rvUserWinPrize.setVisibility(View.VISIBLE);
                } else {
                    rvUserWinPrize.setVisibility(View.GONE);
                }

                // Only the first row gets its top margin set, to margin_5, so the list starts with
                // a gap; the params are edited in place.
                if (position == 0) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    layoutParams.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_5);
                }
            }
        }
    }
}
