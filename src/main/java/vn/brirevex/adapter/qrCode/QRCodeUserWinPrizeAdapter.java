/*
 * Lists the winners of one prize inside a prize row, numbering them from 1 and hiding any detail
 * that is missing. The prize adapter builds it on each bind with that prize's user list. It keeps
 * that list by reference and reads it by position when each holder's setData runs.
 */
package vn.brirevex.adapter.qrCode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.models.qrCode.QrCodeUserInfo;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class QRCodeUserWinPrizeAdapter extends RecyclerView.Adapter<QRCodeUserWinPrizeAdapter.UserWinPrizeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private ArrayList<QrCodeUserInfo> mUserList;

    public QRCodeUserWinPrizeAdapter(Context context, ArrayList<QrCodeUserInfo> userList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mUserList = userList;
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserWinPrizeViewHolder holder, int position) {
        holder.setData(position);
    }

    @NonNull
    @Override
    public UserWinPrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_qrcode_user_win_prize, parent, false);
        return new UserWinPrizeViewHolder(view);
    }

    public class UserWinPrizeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_no)
        public SanFranciscoDisplayRegular tvNo;
        @BindView(R.id.tv_name)
        public SanFranciscoDisplayRegular tvName;
        @BindView(R.id.tv_address)
        public SanFranciscoDisplayRegular tvAddress;
        @BindView(R.id.tv_phone)
        public SanFranciscoDisplayRegular tvPhone;

        public UserWinPrizeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(int position) {
            QrCodeUserInfo data = mUserList.get(position);
            // A null entry skips all updates and leaves the views as the reused holder last set
            // them.
            if (data != null) {
                // Numbering is 1-based: position 0 shows "1." and position 4 shows "5.".
                tvNo.setText((position + 1) + ".");

                String name = data.getName();
                // Each detail field is shown only when it is non-null and non-empty; otherwise its
                // view is hidden instead of leaving a blank line.
                if (name != null && !name.isEmpty()) {
                    tvName.setText(name);
                    // Visibility is set in both branches because a reused holder may have hidden
                    // this view for an earlier user.
                    tvName.setVisibility(View.VISIBLE);
                } else {
                    tvName.setVisibility(View.GONE);
                }

                String address = data.getAddress();
                if (address != null && !address.isEmpty()) {
                    tvAddress.setText(address);
                    tvAddress.setVisibility(View.VISIBLE);
                } else {
                    tvAddress.setVisibility(View.GONE);
                }

                // The phone text is read from getSDT and follows the same show-or-hide rule.
                String phone = data.getSDT();
                if (phone != null && !phone.isEmpty()) {
                    tvPhone.setText(phone);
                    tvPhone.setVisibility(View.VISIBLE);
                } else {
                    tvPhone.setVisibility(View.GONE);
                }
            }
        }
    }
}
