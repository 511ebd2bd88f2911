/*
 * Shows each vote answer as a row with a label, a bar whose width is proportional to the answer's
 * share of the total votes, and that share as a percentage. The adapter holds the answer list, the
 * total and the full bar width. Each holder reads these when it is bound.
 */
package vn.brirevex.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.models.VoteAnswers;

public class VoteResultAdapter extends RecyclerView.Adapter<VoteResultAdapter.CustomeViewHolder> {
    private Context mContext;
    private int fullSize;
    private LayoutInflater mInflater;
    private ArrayList<VoteAnswers> mAnswersList;
    private int mTotalVote;

    /**
     * mTotalVote is the denominator for every bar, so a bar stays within fullSize only when the
     * answer's count does not exceed it.
     */
    public VoteResultAdapter(Context mContext, ArrayList<VoteAnswers> mAnswersList, int mTotalVote) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mAnswersList = mAnswersList;
        this.mTotalVote = mTotalVote;
        // Full bar width: screen width minus the left and right margins
        this.fullSize = Resources.getSystem().getDisplayMetrics().widthPixels
                - this.mContext.getResources().getDimensionPixelSize(R.dimen.margin_10) * 2;
    }

    @Override
    public CustomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_vote_result, parent, false);
        return new CustomeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomeViewHolder holder, int position) {
        // Binding by position means the holder reads the adapter's current list and total each
        // time a row is bound or rebound.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mAnswersList.size();
    }

    public class CustomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_result)
        public TextView tvResult;
        @BindView(R.id.tv_rate)
        public TextView tvRate;
        @BindView(R.id.layout_rate)
        public RelativeLayout layoutRate;

        public CustomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int num) {
            VoteAnswers item = mAnswersList.get(num);

            // The vote rate is used as this answer's raw vote count: it is shown in the label and
            // divided by the total below.
            int voteRate = item.getVoteRate();

            tvResult.setText(item.getValue() + " (" + voteRate + " b\u00ecnh ch\u1ecdn)");

            // The cast forces float division. With 3 of 12 votes the rate is 0.25, so a 1000 px
            // full width gives a 250 px bar and the text 25.00%.
            float rate = (float) voteRate / mTotalVote;

            ((RelativeLayout.LayoutParams) layoutRate.getLayoutParams()).width = (int) (fullSize * rate);

            // String.format uses the default locale, so the decimal separator may be a comma.
            tvRate.setText(String.format("%.02f", rate * 100) + "%");
        }
    }

    /**
     * Only the stored total changes. Rows already on screen keep their old widths and percentages
     * until they are bound again.
     */
    public void setTotalVote(int totalVote) {
        mTotalVote = totalVote;
    }
}
