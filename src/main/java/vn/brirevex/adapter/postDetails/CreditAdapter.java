/*
 * Shows a list of credit lines in a RecyclerView. The adapter keeps the caller's list and inflates
 * one row per item, and each holder's setDataView reads the item at its position to fill a single
 * text view. The list is read at bind time, so its size and contents must match what the
 * RecyclerView was last told.
 */
package vn.brirevex.adapter.postDetails;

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
import vn.brirevex.models.news.body.BodyCredit;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.MyViewHolder> {

    private ArrayList<BodyCredit.Item> mCreditList;

    public CreditAdapter(ArrayList<BodyCredit.Item> mCreditList) {
        this.mCreditList = mCreditList;
    }

    @Override
    public int getItemCount() {
        return mCreditList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CreditAdapter.MyViewHolder holder, int pos) {
        holder.setDataView(pos);
    }

    @NonNull
    @Override
    public CreditAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_native_body_credit_item, parent, false);
        return new CreditAdapter.MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_credit)
        public SanFranciscoDisplayBold tvCredit;
        /**
         * This field hides RecyclerView.ViewHolder.itemView, so inside the holder itemView means
         * the item_view LinearLayout found by the binding, not necessarily the row root.
         */
        @BindView(R.id.item_view)
        public LinearLayout itemView;

        public MyViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setDataView(int pos) {
            BodyCredit.Item item = mCreditList.get(pos);
            String label = item.getLabel();
            String value = item.getText();

            // Label and text are joined with no separator. For example, label "Photo: " and text
            // "Staff" show "Photo: Staff". With no label the view becomes INVISIBLE, so it keeps
            // its space in the row.
            if (label != null && !label.isEmpty()) {
                tvCredit.setText(label + value);
                tvCredit.setVisibility(View.VISIBLE);
            } else {
                tvCredit.setVisibility(View.INVISIBLE);
            }

            // Lấy layout params hiện tại và thay đổi giá trị margin-top
            if (pos == 0) {
                RecyclerView.LayoutParams layoutParamsItemView = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParamsItemView.topMargin = 0; // Đặt margin-top là 0
            }
        }
    }
}
