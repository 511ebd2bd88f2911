/*
 * Lists the answers of a vote as radio-style rows and reports a tap on an unchecked answer to the
 * given ItemClickListener by its position. Each bind reads the VoteAnswers at that position, shows
 * its text and a checked or unchecked radio icon, and hides rows whose text is null or empty. The
 * adapter never changes the checked flags itself. Icons reflect the flags only as of the last
 * bind, so after a selection the list must be rebound before the icons change.
 */
package vn.brirevex.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.listener.ItemClickListener;
import vn.brirevex.models.VoteAnswers;

/**
 * Answers of vote
 *
 */

public class VoteAnswersAdapter extends RecyclerView.Adapter<VoteAnswersAdapter.CustomViewHolder> {
    private Context mContext;
    private ArrayList<VoteAnswers> mAnswersList;
    /**
     * Stays false unless the four-argument constructor sets it; it decides whether every visible
     * row shows its underline.
     */
    private boolean mShowUnderline = false;
    /**
     * Called without a null check when an unchecked row is tapped, so a null listener would throw
     * at tap time.
     */
    private ItemClickListener mItemClickListener;

    /**
     * Constructor
     *
     * @param answersList Answers list
     */
    public VoteAnswersAdapter(Context context, ArrayList<VoteAnswers> answersList, ItemClickListener itemClickListener) {
        this.mContext = context;
        this.mAnswersList = answersList;
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Constructor
     *
     * @param answersList Answers list
     */
    public VoteAnswersAdapter(Context context, ArrayList<VoteAnswers> answersList, ItemClickListener itemClickListener, boolean showUnderline) {
        this.mContext = context;
        this.mAnswersList = answersList;
        this.mItemClickListener = itemClickListener;
        this.mShowUnderline = showUnderline;
    }

    @Override
    public int getItemCount() {
        return mAnswersList.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        customViewHolder.setData(i);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemViewLayout = LayoutInflater.from(mContext).inflate(R.layout.home_layout_box_vote_item, viewGroup, false);
        return new CustomViewHolder(itemViewLayout);
    }

    /**
     * Custom view-holder
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Butter knife
         */
        @BindView(R.id.iv_checked)
        public ImageView ivChecked;

        @BindView(R.id.tv_answer)
        public TextView tvAnswer;

        @BindView(R.id.v_underline)
        public View vUnderline;

        /**
         * Constructor
         *
         * @param view
         */
        private CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Set data for each item
         *
         * @param position
         */
        private void setData(int position) {
            // position must be below getItemCount, since the list is indexed directly.
            final VoteAnswers answer = mAnswersList.get(position);

            // Answer
            String answerText = answer.getValue();
            if (answerText != null && !answerText.isEmpty()) {
                // Set back to VISIBLE because a recycled holder may have been hidden for an
                // earlier empty answer.
                itemView.setVisibility(View.VISIBLE);
                tvAnswer.setText(answerText);

                // Checked or not
                if (answer.isChecked()) {
                    ivChecked.setImageResource(R.drawable.ic_radio_checked);
                } else {
                    ivChecked.setImageResource(R.drawable.ic_radio);
                }

                // Set onClick item
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the already-checked answer is ignored, so re-selecting the
                        // current choice never reaches the listener.
                        if (!answer.isChecked()) {
                            mItemClickListener.selectItem(position);
                        }
                    }
                });

                // Applied on every bind, so the underline always follows the adapter flag rather
                // than a recycled row's earlier state.
                if (mShowUnderline) {
                    vUnderline.setVisibility(View.VISIBLE);
                } else {
                    vUnderline.setVisibility(View.GONE);
                }
            } else {
                // An empty or null answer hides the holder's root row view.
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
