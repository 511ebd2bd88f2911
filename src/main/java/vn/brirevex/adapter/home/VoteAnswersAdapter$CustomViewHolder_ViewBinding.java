/*
 * Binds the check icon, answer text and underline view of a vote-answer row to
 * VoteAnswersAdapter.CustomViewHolder, and nulls them again on unbind.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class VoteAnswersAdapter$CustomViewHolder_ViewBinding implements Unbinder {

    private VoteAnswersAdapter.CustomViewHolder target;

    @UiThread
    public VoteAnswersAdapter$CustomViewHolder_ViewBinding(VoteAnswersAdapter.CustomViewHolder target, View source) {
        this.target = target;

        target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        // The underline is looked up as a plain View without a type check. The other two views are
        // checked against their field types.
        target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteAnswersAdapter.CustomViewHolder target = this.target;
        // The holder reference is cleared before the fields, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivChecked = null;
        target.tvAnswer = null;
        target.vUnderline = null;
    }
}
